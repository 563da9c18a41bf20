package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancereports.web.RestTestSupport;

import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;

/** J28: the drive list of a system comes from the simulated array's disks, for the systems the user may see. */
public class PDRestV1Test extends RestTestSupport {

    private static final String VIEWER_TOKEN = "sim-viewer-token";

    private final Dispatcher dispatcher = dispatcher(PDRestV1.class);

    @Test
    public void pdFilterListsTheDrivesOfTheSystem() throws Exception {
        MockHttpResponse response = get(dispatcher,
                "/performancereportsservice/pd/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);

        String body = response.getContentAsString();
        assertEquals(body, 200, response.getStatus());
        assertTrue(body, body.contains("\"position\":\"0:3:0\",\"deviceType\":\"SSD\",\"deviceSpeed\":\"150K\",\"name\":\"pd3\""));
        assertTrue(body, body.contains("\"deviceType\":\"NL\",\"deviceSpeed\":\"7K\",\"name\":\"pd2\""));
    }

    @Test
    public void withoutSelectedSystemsOnlyTheUsersSystemsAreListedAndOthersAreRefused() throws Exception {
        MockHttpResponse all = get(dispatcher, "/performancereportsservice/pd/filter", VIEWER_TOKEN);
        String body = all.getContentAsString();
        assertEquals(body, 200, all.getStatus());
        assertTrue(body, body.contains("\"systemWWN\":\"" + SYSTEM_A + "\""));
        assertFalse(body, body.contains(SYSTEM_B));

        MockHttpResponse other = get(dispatcher,
                "/performancereportsservice/pd/filter?selectedSystems=" + SYSTEM_B, VIEWER_TOKEN);
        assertEquals(403, other.getStatus());
    }
}
