package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancereports.web.RestTestSupport;

import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;

/** J28: the VLUN list of a system comes from the simulated array's exports. */
public class VLUNRestV1Test extends RestTestSupport {

    private final Dispatcher dispatcher = dispatcher(VLUNRestV1.class);

    @Test
    public void vlunFilterListsTheExportsOfTheSystem() throws Exception {
        MockHttpResponse response = get(dispatcher,
                "/performancereportsservice/vlun/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);

        String body = response.getContentAsString();
        assertEquals(body, 200, response.getStatus());
        assertTrue(body, body.contains("\"volumeName\":\"vol2\",\"hostName\":\"host2\",\"port\":\"0:2:1\""));
        assertTrue(body, body.contains("\"name\":\"vol1-host1-1:1:1\""));
    }
}
