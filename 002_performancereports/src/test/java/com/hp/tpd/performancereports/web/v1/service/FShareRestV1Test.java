/*
 * Tests the file-share SMB and NFS performance endpoints and the file-service node filter, all
 * through a dispatcher with only FShareRestV1. The performance tests poll until the fetch
 * finishes, take the first object of the first system's performanceData and check the value that
 * last reads from each metric series. The filter test reads the raw response body.
 */
package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;
import com.hp.tpd.performancereports.web.PerformanceDataTestSupport;
import org.codehaus.jackson.JsonNode;
import org.jboss.resteasy.core.Dispatcher;
import org.junit.Test;
import static org.junit.Assert.assertTrue;
import com.hp.tpd.performancereports.web.RestTestSupport;
import org.jboss.resteasy.mock.MockHttpResponse;



/** File-share SMB and NFS performance from the simulated fssmb and fsnfs rows. */
public class FShareRestV1Test extends PerformanceDataTestSupport {

    private static final String SHARES = "/performancereportsservice/fshare/";
    /**
     * Shared tail after the protocol segment: SHARES + "smb" + AT_NODE_1 gives
     * /performancereportsservice/fshare/smb/perf/historical?selectedSystems=...&reportType=ATTIME&nodes=1.
     */
    private static final String AT_NODE_1 = "/perf/historical?selectedSystems=" + SYSTEM_A + "&reportType=ATTIME&nodes=1";

    private final Dispatcher dispatcher = dispatcher(FShareRestV1.class);

    @Test
    public void smbAtTimeGivesTheNewestRowOfTheNode() throws Exception {
        JsonNode node = poll(dispatcher, SHARES + "smb" + AT_NODE_1).get("data").get(0).get("performanceData").get(0);

        // The object id is the node number as text, matching nodes=1.
        assertEquals("1", node.get("id").getTextValue());
        assertEquals(12.0, last(node.get("connections")), 0);
        assertEquals(140.0, last(node.get("openFiles")), 0);
    }

    @Test
    public void nfsAtTimeGivesTheNewestRowOfTheNode() throws Exception {
        JsonNode node = poll(dispatcher, SHARES + "nfs" + AT_NODE_1).get("data").get(0).get("performanceData").get(0);

        assertEquals("1", node.get("id").getTextValue());
        assertEquals(300.0, last(node.get("v3Read")), 0);
        assertEquals(200.0, last(node.get("v4Read")), 0);
    }


    @Test
    public void fileShareNodeFilterListsTheFileServiceNodes() throws Exception {
        MockHttpResponse response = get(dispatcher,
                "/performancereportsservice/fshare/fsnodes/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);

        String body = response.getContentAsString();
        assertEquals(body, 200, response.getStatus());
        // Both nodes must be listed, each with its own id and NIC position.
        assertTrue(body, hasObject(body, "nodeName", "node0", "nodeId", "0", "nic", "0:3:1"));
        assertTrue(body, hasObject(body, "nodeName", "node1", "nodeId", "1", "nic", "1:3:1"));
    }
}
