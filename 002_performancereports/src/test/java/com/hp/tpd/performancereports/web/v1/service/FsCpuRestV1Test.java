package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancereports.web.RestTestSupport;

import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;

/** J28: the file-service node list of the file-service CPU reports comes from the simulated array. */
public class FsCpuRestV1Test extends RestTestSupport {

    private final Dispatcher dispatcher = dispatcher(FsCpuRestV1.class);

    @Test
    public void fsCpuNodeFilterListsTheFileServiceNodes() throws Exception {
        MockHttpResponse response = get(dispatcher,
                "/performancereportsservice/fscpu/fsnodes/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);

        String body = response.getContentAsString();
        assertEquals(body, 200, response.getStatus());
        assertTrue(body, body.contains("\"nodeName\":\"node0\",\"nodeId\":\"0\",\"nic\":\"0:3:1\""));
        assertTrue(body, body.contains("\"fileservicesStatus\":\"NORMAL\""));
    }
}
