/*
 * Checks that a saved FS_CPU report comparing the top two CPUs by usage percentage, grouped by
 * node and CPU, returns just those CPUs. The report is created with the inherited createReport,
 * its view is fetched with poll, and each CPU id is mapped to its last usagePercentage point.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import static org.junit.Assert.assertEquals;

import com.hp.tpd.performancereports.web.PerformanceDataTestSupport;

import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.JsonNode;
import org.jboss.resteasy.core.Dispatcher;
import org.junit.Test;

/** A saved file-service CPU report with its compare-by read back from the simulated rows. */
public class FsCpuViewRestV1Test extends PerformanceDataTestSupport {

    private final Dispatcher dispatcher = dispatcher(FsCpuViewRestV1.class);

    @Test
    public void savedCompareByReportShowsTheBusiestCpus() throws Exception {
        String uid = createReport("\"component\":\"FS_CPU\",\"selectedObjectSelectionOption\":\"ALL\","
                + "\"isCompareBySelected\":true,\"compareBy\":\"TOP,2,USAGE_PERCENTAGE\",\"groupBys\":\"NODE,CPU\"");

        Map<String, Double> usage = new HashMap<>();
        for (JsonNode cpu : poll(dispatcher, "/performancereportsviewservice/fscpu/systems/" + SYSTEM_A
                + "/perf/historical/report/" + uid).get("data").get(0).get("performanceData")) {
            usage.put(cpu.get("id").getTextValue(), last(cpu.get("usagePercentage")));
        }

        // Map equality fails if a third CPU is returned, if an id differs, or if either value is
        // not 30.
        assertEquals(Map.of("0:1", 30.0, "1:1", 30.0), usage);
    }
}
