package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancereports.web.RestTestSupport;

import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;

/** J28: the file provisioning group list comes from the simulated array's pools and their volumes. */
public class FsFpgRestV1Test extends RestTestSupport {

    private final Dispatcher dispatcher = dispatcher(FsFpgRestV1.class);

    @Test
    public void fsFpgFilterListsThePoolsWithTheirCapacity() throws Exception {
        MockHttpResponse response = get(dispatcher,
                "/performancereportsservice/fsfpg/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);

        String body = response.getContentAsString();
        assertEquals(body, 200, response.getStatus());
        assertTrue(body, body.contains("\"fspName\":\"fpg1\""));
        assertTrue(body, body.contains("\"vvs\":[\"fpg1_vol\"]"));
        assertTrue(body, body.contains("\"capacity\":\"102400\""));
        assertTrue(body, body.contains("\"usedCapacity\":\"20480\""));
    }
}
