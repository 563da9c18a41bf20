package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancereports.web.RestTestSupport;

import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;

/** J28: the QoS rule list of a system comes from the simulated array's QoS rules. */
public class QoSRestV1Test extends RestTestSupport {

    private final Dispatcher dispatcher = dispatcher(QoSRestV1.class);

    @Test
    public void qosFilterListsTheQosRules() throws Exception {
        MockHttpResponse response = get(dispatcher,
                "/performancereportsservice/qos/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);

        String body = response.getContentAsString();
        assertEquals(body, 200, response.getStatus());
        assertTrue(body, body.contains("\"ruleType\":\"VVSet\""));
        assertTrue(body, body.contains("\"maxLimitIops\":5000"));
        assertTrue(body, body.contains("\"name\":\"vvset1\""));
        assertTrue(body, body.contains("\"name\":\"all_others\""));
    }
}
