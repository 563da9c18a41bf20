/*
 * Checks that a saved FS_NET report for device eth0 on node 1 of SYSTEM_A returns its traffic. The
 * report is created with the inherited createReport, and the last rxBytes and txPackets points of
 * the first performanceData entry from poll are compared.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import static org.junit.Assert.assertEquals;

import com.hp.tpd.performancereports.web.PerformanceDataTestSupport;

import org.codehaus.jackson.JsonNode;
import org.jboss.resteasy.core.Dispatcher;
import org.junit.Test;

/** A saved file-service network report of one node's device read back from the simulated rows. */
public class FsNetViewRestV1Test extends PerformanceDataTestSupport {

    private final Dispatcher dispatcher = dispatcher(FsNetViewRestV1.class);

    @Test
    public void savedReportOfOneNodeShowsItsDeviceTraffic() throws Exception {
        // Both fsNodes and devNames narrow the selection, so only one node's device remains.
        String uid = createReport("\"component\":\"FS_NET\",\"selectedObjectSelectionOption\":\"SELECTED\","
                + "\"fsNodes\":\"1\",\"devNames\":\"eth0\"");

        JsonNode traffic = poll(dispatcher, "/performancereportsviewservice/fsnet/systems/" + SYSTEM_A
                + "/perf/historical/report/" + uid).get("data").get(0).get("performanceData").get(0);

        assertEquals(5000000.0, last(traffic.get("rxBytes")), 0);
        assertEquals(3000.0, last(traffic.get("txPackets")), 0);
    }
}
