/*
 * Checks that a saved FS_MEM report for node 1 on SYSTEM_A returns its usage percentage. The
 * report is created with the inherited createReport, and the last usage_pct point of the first
 * performanceData entry from poll is compared exactly.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import static org.junit.Assert.assertEquals;

import com.hp.tpd.performancereports.web.PerformanceDataTestSupport;

import org.codehaus.jackson.JsonNode;
import org.jboss.resteasy.core.Dispatcher;
import org.junit.Test;

/** A saved file-service memory report of one node read back from the simulated rows. */
public class FsMemViewRestV1Test extends PerformanceDataTestSupport {

    private final Dispatcher dispatcher = dispatcher(FsMemViewRestV1.class);

    @Test
    public void savedReportOfTheSelectedNodeShowsItsMemory() throws Exception {
        // SELECTED with fsNodes set to 1 leaves a single node, so the first entry is that node.
        String uid = createReport("\"component\":\"FS_MEM\",\"selectedObjectSelectionOption\":\"SELECTED\","
                + "\"fsNodes\":\"1\",\"metricType\":\"USAGE_PCT\"");

        JsonNode memory = poll(dispatcher, "/performancereportsviewservice/fsmem/systems/" + SYSTEM_A
                + "/perf/historical/report/" + uid).get("data").get(0).get("performanceData").get(0);

        assertEquals(60.0, last(memory.get("usage_pct")), 0);
    }
}
