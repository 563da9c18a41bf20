/*
 * Tests the CPG space history and CPG filter endpoints against the simulated array, through a
 * dispatcher that has only CPGRestV1 registered. History requests are answered asynchronously, so
 * poll asks again every 100 ms while srStatStatus is RUNNING and hands the finished body to the
 * test. The refused compareBy case is checked with a plain get, since a 400 comes back at once.
 * The filter test matches fields in the raw JSON text.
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



/** CPG space history, answered from the simulated array's cpgspace rows (MiB, shown in GiB). */
public class CPGRestV1Test extends RestTestSupport {

    /**
     * Query shared by the history tests; others append compareBy, or swap VSTIME for ATTIME and
     * TOTAL_USED for ALL through String.replace, which replaces every occurrence.
     */
    private static final String SPACE = "/performancereportsservice/cpg/space/historical?selectedSystems=" + SYSTEM_A
            + "&reportType=VSTIME&period=ONE_DAY&metricType=TOTAL_USED";

    /**
     * JUnit 4 creates a new test instance for each test method, so each test gets its own
     * dispatcher.
     */
    private final Dispatcher dispatcher = dispatcher(CPGRestV1.class);

    @Test
    public void spaceHistoryAddsTheCpgRowsOfEachSample() throws Exception {
        // path never returns null, so a missing element gives a missing node and the assertion,
        // not a NullPointerException, reports it.
        JsonNode totalUsed = poll(SPACE).path("data").path(0).path("spaceData").path(0).path("totalUsed");

        // a day ago: 101729.28 + 488483.84 + 966886.4 MiB; now: 113664 + 545792 + 1080320 MiB
        assertEquals(1521.0, totalUsed.path(0).path("value").getDoubleValue(), 0);
        // The last sample is the newest: 1739776 MiB / 1024 is exactly 1699 GiB, while the day-old
        // 1557099.52 MiB is about 1520.6 GiB, so the zero tolerance above means the service rounds
        // it to 1521.
        assertEquals(1699.0, totalUsed.path(totalUsed.size() - 1).path("value").getDoubleValue(), 0);
    }

    @Test
    public void compareByKeepsTheTopCpgsByTheChosenMetric() throws Exception {
        JsonNode spaceData = poll(SPACE + "&compareBy=TOP,2,TOTAL_USED").path("data").path(0).path("spaceData");

        // compareBy is direction, count and metric; TOP,2 cuts the CPG list to two entries.
        assertEquals(2, spaceData.size());
        // Checked by position, so the kept CPGs must come in ranking order, the largest TOTAL_USED
        // first.
        assertEquals("NL_r6", spaceData.path(0).path("id").getTextValue());
        assertEquals("FC_r5", spaceData.path(1).path("id").getTextValue());
    }

    @Test
    public void compareByWithoutItsThreePartsIsRefused() throws Exception {
        MockHttpResponse response = get(dispatcher, SPACE + "&compareBy=TOP,2", ADMIN_TOKEN);

        // The two-part compareBy is rejected before any fetch starts, so no polling is needed.
        assertEquals(400, response.getStatus());
    }

    @Test
    public void allMetricsSampleEachRatioOnce() throws Exception {
        JsonNode cpg = poll(SPACE.replace("VSTIME", "ATTIME").replace("TOTAL_USED", "ALL"))
                .path("data").path(0).path("spaceData").path(0);

        // At-time with metricType ALL gives each ratio series a single sample; the size check on
        // compressionRatio guards against a duplicate.
        assertEquals(1.4, cpg.path("compactionRatio").path(0).path("value").getDoubleValue(), 0);
        assertEquals(1, cpg.path("compressionRatio").size());
    }

    private JsonNode poll(String path) throws Exception {
        for (int i = 0; ; i++) {
            MockHttpResponse response = get(dispatcher, path, ADMIN_TOKEN);
            // The body is the failure message, so a refused request shows the server's reason.
            assertEquals(response.getContentAsString(), 200, response.getStatus());
            JsonNode body = new ObjectMapper().readTree(response.getContentAsString());
            // Constant-first equals copes with a missing status; at i == 100 the loop stops after
            // 101 requests and about ten seconds of sleeps, and the next assertion fails a fetch
            // still RUNNING.
            if (!"RUNNING".equals(body.path("srStatStatus").getTextValue()) || i == 100) {
                assertEquals("COMPLETED", body.path("srStatStatus").getTextValue());
                return body;
            }
            Thread.sleep(100);
        }
    }


    @Test
    public void cpgFilterListsTheCpgsWithSpaceInGiB() throws Exception {
        MockHttpResponse response = get(dispatcher,
                "/performancereportsservice/cpg/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);

        String body = response.getContentAsString();
        assertEquals(body, 200, response.getStatus());
        // Matching the comma after the number pins whole values, so 200 cannot also match 2000 or
        // 200.5.
        assertTrue(body, body.contains("\"freeSpace\":200,"));
        assertTrue(body, body.contains("\"usedSpace\":100,"));
        assertTrue(body, body.contains("\"name\":\"SSD_r1\""));
        assertTrue(body, body.contains("\"aoConfigurationName\":\"ao_cfg1\""));
        assertTrue(body, body.contains("\"raidDeviceTypeText\":\"RAID 6 Nearline\""));
    }
}
