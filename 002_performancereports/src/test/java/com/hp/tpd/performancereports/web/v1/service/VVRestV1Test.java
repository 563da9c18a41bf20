package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancereports.web.RestTestSupport;

import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;

/** J28: the volume list of a system comes from the simulated array's volumes, sizes in the user's unit (GiB). */
public class VVRestV1Test extends RestTestSupport {

    private final Dispatcher dispatcher = dispatcher(VVRestV1.class);

    @Test
    public void vvFilterListsTheVolumesWithTheirSizes() throws Exception {
        MockHttpResponse response = get(dispatcher,
                "/performancereportsservice/vv/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);

        String body = response.getContentAsString();
        assertEquals(body, 200, response.getStatus());
        assertTrue(body, body.contains("\"userCpg\":\"FC_r5\",\"snapCpg\":\"FC_r5\",\"virtualSize\":\"200.0\",\"reservedUserSize\":\"100\""));
        assertTrue(body, body.contains("\"name\":\"vol1\""));
        assertTrue(body, body.contains("\"provisioning\":\"Full\",\"userCpg\":\"NL_r6\""));
    }
}
