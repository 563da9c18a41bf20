/*
 * Checks the system space history endpoint on the simulated array. An over-time query must sum
 * used space over disk types and average the compaction ratio in its newest sample. An at-time
 * query is grouped by disk type and limited to two of them. Each query is polled until it leaves
 * RUNNING.
 */
package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;

import com.hp.tpd.performancereports.web.RestTestSupport;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;

/** System space history, answered from the simulated array's sysspace rows (one series per disk type). */
public class SysSpaceRestV1Test extends RestTestSupport {

    private final Dispatcher dispatcher = dispatcher(SysSpaceRestV1.class);

    @Test
    public void spaceHistoryAddsTheDiskTypesAndAveragesTheirRatios() throws Exception {
        JsonNode space = poll("/performancereportsservice/system/space/historical?selectedSystems=" + SYSTEM_A
                + "&reportType=VSTIME&period=ONE_DAY&metricType=USED_SPACE,COMPACTION_RATIO")
                .path("data").path(0).path("spaceData").path(0);

        JsonNode used = space.path("usedSpace");
        JsonNode compaction = space.path("compaction");
        // now: 1143808 + 1907723.5 + 457600 MiB; each disk type compacts 1.4 times
        assertEquals(3427.0, used.path(used.size() - 1).path("value").getDoubleValue(), 0);
        assertEquals(1.4, compaction.path(compaction.size() - 1).path("value").getDoubleValue(), 0);
    }

    @Test
    public void atTimeGroupsByDiskTypeWithinTheDiskTypeFilter() throws Exception {
        JsonNode spaceData = poll("/performancereportsservice/system/space/historical?selectedSystems=" + SYSTEM_A
                + "&reportType=ATTIME&groupBy=DISK_TYPE&diskTypes=FC,NL&metricType=USED_SPACE")
                .path("data").path(0).path("spaceData");

        assertEquals(2, spaceData.size());
        assertEquals("FC", spaceData.path(0).path("id").getTextValue());
        // 1117 GiB is exactly 1143808 MiB / 1024, and the rows come in the order FC, then NL.
        assertEquals(1117.0, spaceData.path(0).path("usedSpace").path(0).path("value").getDoubleValue(), 0);
        assertEquals("NL", spaceData.path(1).path("id").getTextValue());
    }

    /**
     * Asks up to 101 times, 100 ms apart, and returns at the first answer that is not RUNNING. It
     * fails unless that answer is COMPLETED, and on the last try a RUNNING answer fails too.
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
}
