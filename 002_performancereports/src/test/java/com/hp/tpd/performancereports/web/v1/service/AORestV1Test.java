package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancereports.web.RestTestSupport;

import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;

/** J28: the AO configuration list of a system comes from the simulated array's AO configurations. */
public class AORestV1Test extends RestTestSupport {

    private final Dispatcher dispatcher = dispatcher(AORestV1.class);

    @Test
    public void aoFilterListsTheAOConfigurationsWithTheirTiers() throws Exception {
        MockHttpResponse response = get(dispatcher,
                "/performancereportsservice/ao/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);

        String body = response.getContentAsString();
        assertEquals(body, 200, response.getStatus());
        assertTrue(body, body.contains("\"name\":\"ao_cfg1\""));
        assertTrue(body, body.contains("\"tier0CpgName\":\"SSD_r1\""));
        assertTrue(body, body.contains("\"tier2CpgName\":\"NL_r6\""));
        assertTrue(body, body.contains("\"mode\":\"Balanced\""));
    }
}
