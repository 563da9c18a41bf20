/*
 * Saves remote-copy reports with createReport from PerformanceDataTestSupport, then reads them
 * back through the remote-copy view with poll. It checks the values against the simulated rows. A
 * volume report must hold only its requested stat type and metric. A link report asked for at one
 * time must give the newest throughput row.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancereports.web.PerformanceDataTestSupport;

import org.codehaus.jackson.JsonNode;
import org.jboss.resteasy.core.Dispatcher;
import org.junit.Test;

/** Saved remote-copy volume and link reports read back from the simulated rows. */
public class RemoteCopyViewRestV1Test extends PerformanceDataTestSupport {

    private static final String VIEW = "/performancereportsviewservice/remotecopy/systems/" + SYSTEM_A;

    private final Dispatcher dispatcher = dispatcher(RemoteCopyViewRestV1.class);

    @Test
    public void savedVolumeReportShowsOnlyItsStatTypeAndMetric() throws Exception {
        String uid = createReport("\"component\":\"RC\",\"subComponentName\":\"RC_VOLUME\","
                + "\"selectedObjectSelectionOption\":\"ALL\",\"statType\":\"REMOTE\",\"metricType\":\"TOTAL_IOPS\"");

        JsonNode volume = poll(dispatcher, VIEW + "/volumes/perf/historical/report/" + uid).get("data").get(0)
                .get("rcVVPerfData").get(0);

        // A delta of 0 requires exactly 75. A report made for REMOTE and TOTAL_IOPS must carry no
        // readIops series and no local block at all.
        assertEquals(75.0, last(volume.get("remote").get("totalIops")), 0);
        assertFalse(volume.get("remote").has("readIops"));
        assertFalse(volume.has("local"));
    }

    @Test
    public void savedLinkReportAtTimeGivesTheNewestRow() throws Exception {
        String uid = createReport("\"component\":\"RC\",\"subComponentName\":\"RC_LINK\","
                + "\"selectedObjectSelectionOption\":\"ALL\"");

        // The reportType and metricType query parameters narrow the saved link report to one
        // at-time throughput reading per link. SIM-B is the first link's id.
        JsonNode link = poll(dispatcher, VIEW + "/links/perf/historical/report/" + uid
                + "?reportType=ATTIME&metricType=THROUGHPUT").get("data").get(0).get("performanceData").get(0);

        assertEquals("SIM-B", link.get("id").getTextValue());
        assertEquals(560.0, last(link.get("throughput")), 0);
    }
}
