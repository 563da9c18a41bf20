/*
 * Checks the node CPU and cache views of SYSTEM_A built from simulated rows, the compare-by top-n
 * filter, and the refusal of bad input. completed re-GETs a path until the body's srStatStatus is
 * no longer RUNNING and returns the first data entry. firstValues reduces that entry to node id
 * against the first sample of one metric, in a TreeMap, so the expected strings have a fixed
 * order.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.hp.tpd.performancereports.web.RestTestSupport;

import java.util.Map;
import java.util.TreeMap;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;

/** Node CPU and cache performance of a system, computed from the simulated array's rows. */
public class NodeViewRestV1Test extends RestTestSupport {

    private static final String SYSTEM_VIEW = "/performancereportsviewservice/node/systems/" + SYSTEM_A;

    private final Dispatcher dispatcher = dispatcher(NodeViewRestV1.class);

    @Test
    public void cpuViewAveragesPercentagesAndAddsRatesOfEachNodesCpus() throws Exception {
        // Both a percentage and a rate metric are requested, so one response carries both series
        // checked below.
        String path = SYSTEM_VIEW + "/cpu/sys/performance?reportType=ATTIME&metricType=CPU_PERCENTAGE,CPU_INTERRUPTS_PER_SECOND";

        JsonNode data = completed(path);

        assertEquals("{0=22.0, 1=26.0}", firstValues(data, "userCpuPercentage").toString());
        assertEquals("{0=8000.0, 1=8000.0}", firstValues(data, "cpuInterrupts").toString());
    }

    @Test
    public void cacheViewGivesEachNodesAccessCounts() throws Exception {
        JsonNode data = completed(SYSTEM_VIEW + "/cache/sys/performance?reportType=ATTIME&metricType=ACCESS_COUNTS");

        assertEquals("{0=300.0, 1=340.0}", firstValues(data, "readHits").toString());
        assertEquals("{0=540.0, 1=590.0}", firstValues(data, "totalCounts").toString());
    }

    @Test
    public void compareByKeepsTheTopNodeOfTheMetric() throws Exception {
        // topn=1 with USER_CPU_PERCENTAGE keeps only the top node; in the ATTIME test node 1 has
        // the higher user CPU, 26.0 against 22.0, which matches the single key 1 expected here.
        String path = SYSTEM_VIEW + "/cpu/sys/performance?timeIntervals=ONE_HOUR&metricType=CPU_PERCENTAGE"
                + "&compareByMetric=USER_CPU_PERCENTAGE&topn=1";

        assertEquals("[1]", firstValues(completed(path), "userCpuPercentage").keySet().toString());
    }

    @Test
    public void badCompareByAndUnknownNodeAreRefused() throws Exception {
        // An unknown compare-by metric and a topn of 0 both get 400, while an unknown node id gets
        // 403.
        assertEquals(400, get(dispatcher, SYSTEM_VIEW + "/cpu/sys/performance?compareByMetric=NOPE&topn=1", ADMIN_TOKEN).getStatus());
        assertEquals(400, get(dispatcher, SYSTEM_VIEW + "/cpu/sys/performance?compareByMetric=USER_CPU_PERCENTAGE&topn=0",
                ADMIN_TOKEN).getStatus());
        assertEquals(403, get(dispatcher, SYSTEM_VIEW + "/nodes/no-such-node/performance", ADMIN_TOKEN).getStatus());
    }

    /** The first system's data once the statistics have been fetched. */
    private JsonNode completed(String path) throws Exception {
        // Up to 100 attempts 100 ms apart, about 10 seconds, and every attempt must itself answer
        // 200.
        for (int attempt = 0; attempt < 100; attempt++) {
            MockHttpResponse response = get(dispatcher, path, ADMIN_TOKEN);
            assertEquals(response.getContentAsString(), 200, response.getStatus());
            JsonNode body = new ObjectMapper().readTree(response.getContentAsString());
            if (!"RUNNING".equals(body.path("srStatStatus").asText())) {
                return body.path("data").path(0);
            }
            Thread.sleep(100);
        }
        // fail throws AssertionError, so the null return after it is never reached.
        fail("still RUNNING: " + path);
        return null;
    }

    /** Object id to the first sample of the metric. */
    private static Map<String, Double> firstValues(JsonNode data, String metric) {
        // A TreeMap orders the ids as strings, so toString gives {0=..., 1=...} whatever order
        // performanceData has.
        Map<String, Double> values = new TreeMap<>();
        for (JsonNode object : data.path("performanceData")) {
            values.put(object.path("id").asText(), object.path(metric).path(0).path("value").asDouble());
        }
        return values;
    }
}
