/*
 * Tests the file-service memory endpoint through a dispatcher with only FsMemRestV1, using at-time
 * requests polled to completion. One test narrows the report to a single node, and the other ranks
 * the two nodes by USAGE_PCT with topn and bottomn.
 */
package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;

import com.hp.tpd.performancereports.web.PerformanceDataTestSupport;

import org.codehaus.jackson.JsonNode;
import org.jboss.resteasy.core.Dispatcher;
import org.junit.Test;

/** File-service memory performance from the simulated fsmem rows. */
public class FsMemRestV1Test extends PerformanceDataTestSupport {

    private static final String MEMORY = "/performancereportsservice/fsmem/perf/historical?selectedSystems=" + SYSTEM_A
            + "&reportType=ATTIME";

    private final Dispatcher dispatcher = dispatcher(FsMemRestV1.class);

    @Test
    public void selectedNodeAtTimeGivesItsNewestRow() throws Exception {
        JsonNode nodes = poll(dispatcher, MEMORY + "&nodes=1").get("data").get(0).get("performanceData");

        assertEquals(1, nodes.size());
        assertEquals("1", nodes.get(0).get("id").getTextValue());
        // Metric fields here are snake_case (usage_pct, swap_pct, free_pct), unlike the camelCase
        // names of the other endpoints.
        assertEquals(60.0, last(nodes.get(0).get("usage_pct")), 0);
        assertEquals(2.0, last(nodes.get(0).get("swap_pct")), 0);
        assertEquals(38.0, last(nodes.get(0).get("free_pct")), 0);
    }

    @Test
    public void topAndBottomOneByUsageKeepTheFullerAndTheEmptierNode() throws Exception {
        JsonNode top = poll(dispatcher, MEMORY + "&topn=1&orderBy=USAGE_PCT").get("data").get(0).get("performanceData");
        JsonNode bottom = poll(dispatcher, MEMORY + "&bottomn=1&orderBy=USAGE_PCT").get("data").get(0)
                .get("performanceData");

        assertEquals(1, top.size());
        // Top one is node 1 and bottom one is node 0, so node 1's usage_pct must exceed node 0's;
        // each list holds a single entry because n is 1.
        assertEquals("1", top.get(0).get("id").getTextValue());
        assertEquals(1, bottom.size());
        assertEquals("0", bottom.get(0).get("id").getTextValue());
    }
}
