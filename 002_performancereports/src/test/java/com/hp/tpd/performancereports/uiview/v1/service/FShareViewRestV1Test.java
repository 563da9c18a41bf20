/*
 * Checks that saved file-share reports on SYSTEM_A return the expected latest sample: SMB
 * connections of one selected node, and NFS v3 reads with every node selected. Each test builds a
 * report from a JSON fragment with the inherited createReport. It then reads the first
 * performanceData entry of the first data element that poll returns from a dispatcher holding only
 * FShareViewRestV1, and compares the last point of one series exactly.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import static org.junit.Assert.assertEquals;

import com.hp.tpd.performancereports.web.PerformanceDataTestSupport;

import org.codehaus.jackson.JsonNode;
import org.jboss.resteasy.core.Dispatcher;
import org.junit.Test;

/** Saved SMB and NFS reports read back from the simulated rows. */
public class FShareViewRestV1Test extends PerformanceDataTestSupport {

    /**
     * Base path for SYSTEM_A; each test appends the smb or nfs segment and the saved report's
     * path.
     */
    private static final String VIEW = "/performancereportsviewservice/fshare/systems/" + SYSTEM_A;

    private final Dispatcher dispatcher = dispatcher(FShareViewRestV1.class);

    @Test
    public void savedSmbReportOfOneNodeShowsItsConnections() throws Exception {
        String uid = createReport("\"component\":\"FS_SMB\",\"selectedObjectSelectionOption\":\"SELECTED\","
                + "\"fsNodes\":\"1\",\"metricType\":\"CONNECTIONS\"");

        JsonNode smb = poll(dispatcher, VIEW + "/smb/perf/historical/report/" + uid).get("data").get(0)
                .get("performanceData").get(0);

        assertEquals(12.0, last(smb.get("connections")), 0);
    }

    @Test
    public void savedNfsReportAddsTheReadsOfAllNodes() throws Exception {
        String uid = createReport("\"component\":\"FS_NFS\",\"selectedObjectSelectionOption\":\"ALL\","
                + "\"metricType\":\"V3_READ\"");

        JsonNode nfs = poll(dispatcher, VIEW + "/nfs/perf/historical/report/" + uid).get("data").get(0)
                .get("performanceData").get(0);

        // With ALL selected, the one entry read at get(0) must still carry 600 as its last v3Read
        // point.
        assertEquals(600.0, last(nfs.get("v3Read")), 0);
    }
}
