package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancereports.web.RestTestSupport;

import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;

/** J28: the file-service node list of the file-share reports comes from the simulated array's nodes and file ports. */
public class FShareRestV1Test extends RestTestSupport {

    private final Dispatcher dispatcher = dispatcher(FShareRestV1.class);

    @Test
    public void fileShareNodeFilterListsTheFileServiceNodes() throws Exception {
        MockHttpResponse response = get(dispatcher,
                "/performancereportsservice/fshare/fsnodes/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);

        String body = response.getContentAsString();
        assertEquals(body, 200, response.getStatus());
        assertTrue(body, body.contains("\"nodeName\":\"node0\",\"nodeId\":\"0\",\"nic\":\"0:3:1\""));
        assertTrue(body, body.contains("\"nodeName\":\"node1\",\"nodeId\":\"1\",\"nic\":\"1:3:1\""));
    }
}
