/*
 * Reads the performance of the hostset1 host set through the VLUN view at a single time. It checks
 * that the host set's read IOPS are the sum over the VLUNs of its member hosts, which is 410 on
 * the simulated array.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import static com.hp.tpd.performancereports.web.v1.service.PortRestV1Test.completed;
import static org.junit.Assert.assertEquals;

import com.hp.tpd.performancereports.web.RestTestSupport;
import com.tpd.inform.data.objset.TPDObjectSet;
import com.tpd.inform.datastore.TPDDataStore;

import org.codehaus.jackson.JsonNode;
import org.jboss.resteasy.core.Dispatcher;
import org.junit.Test;

/** The performance of one host set on the system's view. */
public class VLUNViewRestV1Test extends RestTestSupport {

    private final Dispatcher dispatcher = dispatcher(VLUNViewRestV1.class);

    @Test
    public void hostSetPerformanceAddsTheVlunsOfItsMemberHosts() throws Exception {
        // The host set is looked up by name in the data store because the view path needs its UID.
        String hostSetUID = TPDDataStore.getInstance().getByName(TPDObjectSet.class, SYSTEM_A, "hostset1").getUID();

        JsonNode view = completed(dispatcher, "/performancereportsviewservice/vlun/systems/" + SYSTEM_A + "/hostsets/"
                + hostSetUID + "/performance?reportType=ATTIME&metricType=READ_IOPS");

        assertEquals("COMPLETED", view.path("srStatStatus").getTextValue());
        JsonNode readIops = view.path("data").path(0).path("performanceData").path(0).path("readIops");
        assertEquals(410.0, readIops.path(0).path("value").getDoubleValue(), 0);
    }
}
