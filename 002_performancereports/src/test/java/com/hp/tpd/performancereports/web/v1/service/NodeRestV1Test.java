/*
 * Tests node CPU performance and the node and node-link filters through a dispatcher with only
 * NodeRestV1, and also the refusal of an unknown session. Performance data is polled until the
 * fetch finishes. The filters are read straight from the raw JSON body, whose fields are matched
 * as substrings.
 */
package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancereports.web.PerformanceDataTestSupport;

import org.codehaus.jackson.JsonNode;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.jboss.resteasy.core.Dispatcher;
import org.junit.Test;

/**
 * Node CPU performance of a system; the node and node-link filter lists of a system come
 * from the simulated array's nodes.
 */
public class NodeRestV1Test extends PerformanceDataTestSupport {

    private final Dispatcher dispatcher = dispatcher(NodeRestV1.class);

    @Test
    public void cpuAtTimeCountsEachNodeAsAnObject() throws Exception {
        JsonNode system = poll(dispatcher, "/performancereportsservice/node/cpu/perf/historical?selectedSystems=" + SYSTEM_A
                + "&reportType=ATTIME&metricType=CPU_PERCENTAGE").get("data").get(0);

        // Two nodes give two objects, and numberOfObjects reports the same count, as a string.
        assertEquals(2, system.get("performanceData").size());
        assertEquals("2", system.get("numberOfObjects").getTextValue());
    }

    @Test
    public void nodeFilterListsTheNodesOfTheSelectedSystem() throws Exception {
        MockHttpResponse response = get(dispatcher,
                "/performancereportsservice/node/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);

        assertEquals(response.getContentAsString(), 200, response.getStatus());
        String body = response.getContentAsString();
        assertTrue(body, body.contains("\"name\":\"node0\"") && body.contains("\"name\":\"node1\""));
        assertTrue(body, body.contains("\"systemWWN\":\"" + SYSTEM_A + "\""));
        // SYSTEM_B's WWN must not appear anywhere, so nodes of systems that were not selected are
        // left out.
        assertTrue(body, !body.contains(SYSTEM_B));
    }

    @Test
    public void unknownSessionTokenIsRefused() throws Exception {
        MockHttpResponse response = get(dispatcher,
                "/performancereportsservice/node/filter?selectedSystems=" + SYSTEM_A, "no-such-token");

        // An unknown token gets 401, unlike the viewer in PDRestV1Test, who is known but gets 403
        // for a system outside its set.
        assertEquals(401, response.getStatus());
    }

    @Test
    public void nodeLinkFilterListsTheLinksBetweenTheNodes() throws Exception {
        MockHttpResponse response = get(dispatcher,
                "/performancereportsservice/node/link/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);

        String body = response.getContentAsString();
        assertEquals(body, 200, response.getStatus());
        // Links run both ways, 0 to 1 and 1 to 0; each check looks for its nodeId and toNode
        // values anywhere in the body.
        assertTrue(body, body.contains("\"nodeId\":\"0\"") && body.contains("\"toNode\":\"1\""));
        assertTrue(body, body.contains("\"nodeId\":\"1\"") && body.contains("\"toNode\":\"0\""));
    }
}
