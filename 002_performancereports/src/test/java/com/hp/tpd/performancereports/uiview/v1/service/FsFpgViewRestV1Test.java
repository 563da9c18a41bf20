/*
 * Checks that a saved FS_FPG latency report for the pool fpg1 on SYSTEM_A returns that pool's read
 * and write latency. The report comes from the inherited createReport and poll fetches the view;
 * the last points of the first performanceData entry are then compared exactly.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import static org.junit.Assert.assertEquals;

import com.hp.tpd.performancereports.web.PerformanceDataTestSupport;

import org.codehaus.jackson.JsonNode;
import org.jboss.resteasy.core.Dispatcher;
import org.junit.Test;

/** A saved file provisioning group report read back from the simulated rows. */
public class FsFpgViewRestV1Test extends PerformanceDataTestSupport {

    private final Dispatcher dispatcher = dispatcher(FsFpgViewRestV1.class);

    @Test
    public void savedLatencyReportShowsThePoolLatencies() throws Exception {
        // SELECTED with fpgs naming only fpg1 limits the report to one pool, so get(0) below is
        // that pool.
        String uid = createReport("\"component\":\"FS_FPG\",\"selectedObjectSelectionOption\":\"SELECTED\","
                + "\"fpgs\":\"fpg1\",\"metricType\":\"LATENCY\"");

        JsonNode pool = poll(dispatcher, "/performancereportsviewservice/fsfpg/systems/" + SYSTEM_A
                + "/perf/historical/report/" + uid).get("data").get(0).get("performanceData").get(0);

        assertEquals(2.5, last(pool.get("readLatency")), 0);
        assertEquals(3.5, last(pool.get("writeLatency")), 0);
    }
}
