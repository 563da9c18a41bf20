package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancereports.web.RestTestSupport;

import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;

/** J28: the remote-copy target and volume lists come from the simulated array's remote copy. */
public class RemoteCopyRestV1Test extends RestTestSupport {

    private final Dispatcher dispatcher = dispatcher(RemoteCopyRestV1.class);

    @Test
    public void linkFilterListsTheTargetsAndVolumeFilterTheReplicatedVolumes() throws Exception {
        MockHttpResponse links = get(dispatcher,
                "/performancereportsservice/remotecopy/links/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);
        String body = links.getContentAsString();
        assertEquals(body, 200, links.getStatus());
        assertTrue(body, body.contains("\"name\":\"SIM-B\""));

        MockHttpResponse volumes = get(dispatcher,
                "/performancereportsservice/remotecopy/volumes/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);
        body = volumes.getContentAsString();
        assertEquals(body, 200, volumes.getStatus());
        assertTrue(body, body.contains("\"target\":\"SIM-B\",\"mode\":\"periodic\""));
        assertTrue(body, body.contains("\"remoteCopyGroup\":\"rcg1\""));
        assertTrue(body, body.contains("\"name\":\"vol1\""));
        assertTrue(body, body.contains("\"remoteVolumeName\":\"vol1.r\""));
    }
}
