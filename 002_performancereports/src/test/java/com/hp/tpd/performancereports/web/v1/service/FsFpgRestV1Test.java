/*
 * Tests the file provisioning group endpoint and its filter through a dispatcher with only
 * FsFpgRestV1. The performance test narrows by node, FPG and metric list, then checks both the
 * requested metrics and the absence of one not requested. The filter test checks the pool's volume
 * list and capacities in the raw JSON.
 */
package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import com.hp.tpd.performancereports.web.PerformanceDataTestSupport;
import org.codehaus.jackson.JsonNode;
import org.jboss.resteasy.core.Dispatcher;
import org.junit.Test;
import com.hp.tpd.performancereports.web.RestTestSupport;
import org.jboss.resteasy.mock.MockHttpResponse;



/** File provisioning group performance from the simulated fsfpg rows. */
public class FsFpgRestV1Test extends PerformanceDataTestSupport {

    private final Dispatcher dispatcher = dispatcher(FsFpgRestV1.class);

    @Test
    public void poolAtTimeGivesTheAskedMetricsOfItsNewestRow() throws Exception {
        // metricType takes a comma-separated list; only reads and readLatency should come back.
        JsonNode pool = poll(dispatcher, "/performancereportsservice/fsfpg/perf/historical?selectedSystems=" + SYSTEM_A
                + "&reportType=ATTIME&nodes=0&fpgs=fpg1&metricType=READS,READ_LATENCY").get("data").get(0)
                .get("performanceData").get(0);

        assertEquals("fpg1", pool.get("id").getTextValue());
        assertEquals(800.0, last(pool.get("reads")), 0);
        assertEquals(2.5, last(pool.get("readLatency")), 0);
        // has tests for the field itself, so a metric outside metricType must be left out
        // entirely, not sent empty.
        assertFalse(pool.has("bytesRead"));
    }


    @Test
    public void fsFpgFilterListsThePoolsWithTheirCapacity() throws Exception {
        MockHttpResponse response = get(dispatcher,
                "/performancereportsservice/fsfpg/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);

        String body = response.getContentAsString();
        assertEquals(body, 200, response.getStatus());
        assertTrue(body, body.contains("\"fspName\":\"fpg1\""));
        assertTrue(body, body.contains("\"vvs\":[\"fpg1_vol\"]"));
        // Capacities are quoted strings in this response, unlike the numeric space fields of the
        // CPG filter.
        assertTrue(body, body.contains("\"capacity\":\"102400\""));
        assertTrue(body, body.contains("\"usedCapacity\":\"20480\""));
    }
}
