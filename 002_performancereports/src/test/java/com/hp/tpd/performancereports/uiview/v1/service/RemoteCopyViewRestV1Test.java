/*
 * Two tests read saved remote-copy volume and link reports through RemoteCopyViewRestV1, saving
 * them with PerformanceDataTestSupport's createReport and reading them with its poll. The third
 * test calls RemoteCopyStatType.REMOTE's chart builder directly from two threads.
 * compareByRemoteTotalIops wraps N volumes that carry only remote data and returns the chart map
 * it fills. An anonymous QueryParameters runs a second build while the first is still in progress.
 * The test checks that each build numbers its own volumes from zero.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.constants.RemoteCopyStatType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.PerformanceDataTestSupport;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.RCopyVolumePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BasePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.remotecopy.RCopyVolumePerformanceDataWrapper;
import com.hp.tpd.performancereports.web.v1.wrappers.remotecopy.SystemRCopyVolumePerformanceDataWrapperV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.JsonNode;
import org.jboss.resteasy.core.Dispatcher;
import org.junit.Test;

/** Saved remote-copy volume and link reports read back from the simulated rows. */
public class RemoteCopyViewRestV1Test extends PerformanceDataTestSupport {

    private static final String VIEW = "/performancereportsviewservice/remotecopy/systems/" + SYSTEM_A;

    private final Dispatcher dispatcher = dispatcher(RemoteCopyViewRestV1.class);

    @Test
    public void savedVolumeReportShowsOnlyItsStatTypeAndMetric() throws Exception {
        // This createReport takes only a fragment of JSON fields, here a REMOTE, TOTAL_IOPS report
        // on every volume.
        String uid = createReport("\"component\":\"RC\",\"subComponentName\":\"RC_VOLUME\","
                + "\"selectedObjectSelectionOption\":\"ALL\",\"statType\":\"REMOTE\",\"metricType\":\"TOTAL_IOPS\"");

        // poll waits for the view to complete; the path leads through the first system's entry to
        // its first volume.
        JsonNode volume = poll(dispatcher, VIEW + "/volumes/perf/historical/report/" + uid).get("data").get(0)
                .get("rcVVPerfData").get(0);

        // last gives the series' final value; only the saved metric and stat type are present, so
        // readIops and the local part are absent.
        assertEquals(75.0, last(volume.get("remote").get("totalIops")), 0);
        assertFalse(volume.get("remote").has("readIops"));
        assertFalse(volume.has("local"));
    }

    @Test
    public void savedLinkReportAtTimeGivesTheNewestRow() throws Exception {
        String uid = createReport("\"component\":\"RC\",\"subComponentName\":\"RC_LINK\","
                + "\"selectedObjectSelectionOption\":\"ALL\"");

        // The report type ATTIME and the metric THROUGHPUT come in the query, and the first link
        // answers with id SIM-B and a newest throughput of 560.
        JsonNode link = poll(dispatcher, VIEW + "/links/perf/historical/report/" + uid
                + "?reportType=ATTIME&metricType=THROUGHPUT").get("data").get(0).get("performanceData").get(0);

        assertEquals("SIM-B", link.get("id").getTextValue());
        assertEquals(560.0, last(link.get("throughput")), 0);
    }

    @Test
    public void aCompareByChartBuiltMeanwhileOnAnotherThreadLeavesTheVolumeIndexesAlone() throws Exception {
        // The other request's chart is built while this one is between two of its volumes.
        QueryParameters interleaved = new QueryParameters() {
            // Makes the interleaving happen once; later calls go straight to the inherited answer.
            private boolean done;

            @Override
            public String getPerfDataType() {
                if (!done) {
                    done = true;
                    Thread other = new Thread(() -> {
                        try {
                            compareByRemoteTotalIops(3, new QueryParameters());
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    });
                    other.start();
                    try {
                        // join blocks until the inner build has finished, so its effects are
                        // complete before the outer build continues.
                        other.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
                return super.getPerfDataType();
            }
        };

        List<String> indexes = new ArrayList<>();
        for (ChartSeriesV1 series : compareByRemoteTotalIops(2, interleaved).get("TOTAL_IOPS").getChartSeriesLabels()) {
            indexes.add(series.getVsTimeDataIndex());
        }
        // The outer volumes must be indexed "0" and "1"; the inner three-volume build that ran
        // between them must not move the second index.
        assertEquals(List.of("0", "1"), indexes);
    }

    /**
     * Volumes are named vol0, vol1 and so on, and only their remote data is set, so the REMOTE
     * stat type has a series for each one.
     */
    private static Map<String, ChartMetaDataV1> compareByRemoteTotalIops(int volumes, QueryParameters queryParameters)
            throws Exception {
        List<RCopyVolumePerformanceDataV1> performanceData = new ArrayList<>();
        for (int i = 0; i < volumes; i++) {
            BasePerformanceDataWrapperV1 remote = new BasePerformanceDataWrapperV1();
            remote.setId("vol" + i);
            RCopyVolumePerformanceDataWrapper volume = new RCopyVolumePerformanceDataWrapper();
            volume.setRemotePerformanceData(remote);
            performanceData.add(volume);
        }
        SystemRCopyVolumePerformanceDataWrapperV1 viewData = new SystemRCopyVolumePerformanceDataWrapperV1();
        viewData.setPerformanceData(performanceData);
        Map<String, ChartMetaDataV1> charts = new HashMap<>();
        // The builder fills the charts map in place, keyed by metric name, which is why the test
        // reads the "TOTAL_IOPS" entry.
        RemoteCopyStatType.REMOTE.getChartMetaDataAndChartSerise(charts, "VSTIME", "VV_NAME", "SIM-A", "now",
                List.<ReportMetricInterface>of(PerformanceMetrics.TOTAL_IOPS), viewData, true, false, false, null,
                PerfDataType.DETAIL, queryParameters);
        return charts;
    }
}
