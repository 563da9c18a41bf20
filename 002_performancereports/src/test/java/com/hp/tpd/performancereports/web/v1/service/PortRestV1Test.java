package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancereports.web.RestTestSupport;

import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;

/** J28: the port list of a system comes from the simulated array's ports, each with its WWN or MAC address. */
public class PortRestV1Test extends RestTestSupport {

    private final Dispatcher dispatcher = dispatcher(PortRestV1.class);

    @Test
    public void portFilterListsThePortsWithTheirWwnOrMac() throws Exception {
        MockHttpResponse response = get(dispatcher,
                "/performancereportsservice/port/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);

        String body = response.getContentAsString();
        assertEquals(body, 200, response.getStatus());
        assertTrue(body, body.contains("\"protocol\":\"FC\",\"mode\":\"target\",\"partnerPort\":\"1:1:1\",\"connectedDevice\":\"host1\",\"name\":\"0:1:1\""));
        assertTrue(body, body.contains("\"portWWN\":\"20110002AC01A001\""));
        assertTrue(body, body.contains("\"portWWN\":\"2C:44:FD:10:00:21\""));
        assertTrue(body, body.contains("\"protocol\":\"FCOE\""));
    }
}
