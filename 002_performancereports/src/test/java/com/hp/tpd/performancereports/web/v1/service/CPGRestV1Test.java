package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancereports.web.RestTestSupport;

import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;

/** J28: the CPG list of a system comes from the simulated array's CPGs, sizes in the user's unit (GiB). */
public class CPGRestV1Test extends RestTestSupport {

    private final Dispatcher dispatcher = dispatcher(CPGRestV1.class);

    @Test
    public void cpgFilterListsTheCpgsWithSpaceInGiB() throws Exception {
        MockHttpResponse response = get(dispatcher,
                "/performancereportsservice/cpg/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);

        String body = response.getContentAsString();
        assertEquals(body, 200, response.getStatus());
        assertTrue(body, body.contains("\"freeSpace\":200,"));
        assertTrue(body, body.contains("\"usedSpace\":100,"));
        assertTrue(body, body.contains("\"name\":\"SSD_r1\""));
        assertTrue(body, body.contains("\"aoConfigurationName\":\"ao_cfg1\""));
        assertTrue(body, body.contains("\"raidDeviceTypeText\":\"RAID 6 Nearline\""));
    }
}
