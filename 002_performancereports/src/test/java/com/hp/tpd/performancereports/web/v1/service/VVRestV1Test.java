/*
 * Checks the virtual-volume space history and filter endpoints on the simulated array. It covers
 * the at-time used space of the volumes in one volume set, the empty answer for another system id,
 * and the volume listing with CPGs, sizes and provisioning.
 */
package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;
import com.hp.tpd.performancereports.web.RestTestSupport;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;
import static org.junit.Assert.assertTrue;



/** Virtual-volume space history, answered from the simulated array's vvspace rows. */
public class VVRestV1Test extends RestTestSupport {

    private final Dispatcher dispatcher = dispatcher(VVRestV1.class);

    @Test
    public void atTimeSpaceOfTheVolumesOfAVolumeSet() throws Exception {
        JsonNode spaceData = poll("/performancereportsservice/vv/space/historical?selectedSystems=" + SYSTEM_A
                + "&reportType=ATTIME&groupBy=VV_NAME&vvSets=vvset1&metricType=TOTAL_USED")
                .path("data").path(0).path("spaceData");

        // vvset1 holds vol1 (77056 MiB used) and vol2 (38656 MiB); vol3 is in no set
        assertEquals(2, spaceData.size());
        assertEquals("vol1", spaceData.path(0).path("id").getTextValue());
        // 77056 MiB / 1024 = 75.25 and 38656 / 1024 = 37.75 are reported as 75 and 38. Values are
        // therefore rounded to the nearest whole GiB, not cut down.
        assertEquals(75.0, spaceData.path(0).path("totalUsed").path(0).path("value").getDoubleValue(), 0);
        assertEquals("vol2", spaceData.path(1).path("id").getTextValue());
        assertEquals(38.0, spaceData.path(1).path("totalUsed").path(0).path("value").getDoubleValue(), 0);
    }

    @Test
    public void noAccessibleSystemGivesEmptyData() throws Exception {
        // The selected id is not SYSTEM_A, yet the answer is still 200, with no entries in data
        // rather than an error status, and it is read without polling.
        MockHttpResponse response = get(dispatcher, "/performancereportsservice/vv/space/historical?selectedSystems="
                + "2FF70002AC01FFFF&reportType=ATTIME&groupBy=VV_NAME&metricType=TOTAL_USED", ADMIN_TOKEN);

        assertEquals(response.getContentAsString(), 200, response.getStatus());
        assertEquals(0, new ObjectMapper().readTree(response.getContentAsString()).path("data").size());
    }

    /**
     * Repeats the GET up to 101 times with 100 ms pauses and stops at the first answer whose
     * srStatStatus is not RUNNING. Whatever it stops on must be COMPLETED, so a FAILED query, or
     * one still running after about 10 s, fails the test.
     */
    private JsonNode poll(String path) throws Exception {
        for (int i = 0; ; i++) {
            MockHttpResponse response = get(dispatcher, path, ADMIN_TOKEN);
            assertEquals(response.getContentAsString(), 200, response.getStatus());
            JsonNode body = new ObjectMapper().readTree(response.getContentAsString());
            if (!"RUNNING".equals(body.path("srStatStatus").getTextValue()) || i == 100) {
                assertEquals("COMPLETED", body.path("srStatStatus").getTextValue());
                return body;
            }
            Thread.sleep(100);
        }
    }


    @Test
    public void vvFilterListsTheVolumesWithTheirSizes() throws Exception {
        MockHttpResponse response = get(dispatcher,
                "/performancereportsservice/vv/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);

        String body = response.getContentAsString();
        assertEquals(body, 200, response.getStatus());
        // vol1 is checked as plain text, while the two pair checks pick volumes out by their CPG,
        // size and provisioning values.
        assertTrue(body, hasObject(body, "userCpg", "FC_r5", "snapCpg", "FC_r5", "virtualSize", "200.0", "reservedUserSize", "100"));
        assertTrue(body, body.contains("\"name\":\"vol1\""));
        assertTrue(body, hasObject(body, "provisioning", "Full", "userCpg", "NL_r6"));
    }
}
