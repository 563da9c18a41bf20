/*
 * Saves drive and remote-copy reports through the report-template service and reads their
 * percentile view back from SYSTEM_A. getCompleted polls until the statistics finish, and values
 * turns the first entry's performanceData into a map from percentile label to value. path builds
 * the view URL and appends the query string as given, so an empty query asks for no percentiles.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import static com.hp.tpd.performancereports.uiview.v1.service.SystemViewRestV1Test.createReport;
import static com.hp.tpd.performancereports.uiview.v1.service.SystemViewRestV1Test.getCompleted;
import static com.hp.tpd.performancereports.uiview.v1.service.SystemViewRestV1Test.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancereports.web.RestTestSupport;
import com.tpd.inform.data.sysreporter.templates.TPDPhysicalDiskReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRemoteCopyReportTemplate;

import java.util.Map;
import java.util.TreeSet;

import org.codehaus.jackson.JsonNode;
import org.jboss.resteasy.core.Dispatcher;
import org.junit.Test;

/** The percentiles of a saved drive report are computed from the simulated array's samples. */
public class PercentileViewRestV1Test extends RestTestSupport {

    /**
     * Single-quoted JSON for a six-hour HIRES total-IOPS report on every drive of SYSTEM_A; other
     * tests reuse it and swap the component by replacing the text 'component':'PD', so that text
     * must stay exactly as written.
     */
    static final String PD_REPORT = "{'reportName':'NAME','component':'PD','type':'Historical','template':'custom',"
            + "'templateCategory':'PERFORMANCE_REPORT_CATEGORY','systemWWN':'" + SYSTEM_A + "','reportType':'VSTIME',"
            + "'period':'SIX_HOURS','isPeriodSelected':true,'resolution':'HIRES','metricType':'TOTAL_IOPS',"
            + "'selectedObjectSelectionOption':'ALL'}";

    private final Dispatcher dispatcher = dispatcher(PercentileViewRestV1.class, ReportTemplateRestV1.class);

    @Test
    public void percentilesOfTheDrivesIopsComeFromTheSamples() throws Exception {
        String report = createReport(dispatcher, TPDPhysicalDiskReportTemplate.class, PD_REPORT);

        // values receives null and the metric name totalIops and returns a map keyed by percentile
        // label such as "10%".
        Map<String, Double> iops = values(percentile(report, "?percentile=10,50"), null, "totalIops");

        // all four drives: 91+117+143+169 for five of the six hours, 56+72+88+104 in the last one
        assertEquals(320.0, iops.get("10%"), 0.001);
        // The two sums are 91+117+143+169 = 520 and 56+72+88+104 = 320; with five samples at 520
        // and one at 320, the 10th percentile falls on 320 and the median on 520.
        assertEquals(520.0, iops.get("50%"), 0.001);
    }

    @Test
    public void allTakesTheUsersPercentilesAndNoneAnswersWithoutData() throws Exception {
        String report = createReport(dispatcher, TPDPhysicalDiskReportTemplate.class, PD_REPORT);

        Map<String, Double> iops = values(percentile(report, "?percentile=ALL"), null, "totalIops");
        // ALL gives the labels 50%, 90% and 95%; a TreeSet sorts the keys so the string does not
        // depend on map order.
        assertEquals("[50%, 90%, 95%]", new TreeSet<>(iops.keySet()).toString());

        JsonNode none = getCompleted(dispatcher, path(report, ""));
        assertEquals("COMPLETED", none.path("srStatStatus").asText());
        // A request without a percentile still reaches COMPLETED, but data is either absent or
        // JSON null.
        assertTrue(none.toString(), none.path("data").isMissingNode() || none.path("data").isNull());
    }

    @Test
    public void percentilesOfRemoteCopyVolumesFollowTheRequestedStatType() throws Exception {
        // The saved RC_VOLUME report asks for LOCAL figures, and the request then asks for REMOTE.
        String report = createReport(dispatcher, TPDRemoteCopyReportTemplate.class, PD_REPORT
                .replace("'component':'PD'", "'component':'RC','subComponentName':'RC_VOLUME','statType':'LOCAL'"));

        JsonNode volume = getCompleted(dispatcher, path(report, "?percentile=50&statType=REMOTE")).path("data").path(0)
                .path("rcVVPerfData").path(0);

        // The query's statType wins over the saved one: the first volume carries remote data and
        // no local data.
        assertTrue(volume.toString(), volume.has("remote"));
        assertFalse(volume.toString(), volume.has("local"));
    }

    private JsonNode percentile(String report, String query) throws Exception {
        return getCompleted(dispatcher, path(report, query)).path("data").path(0).path("performanceData");
    }

    private static String path(String report, String query) {
        return "/performancereportsviewservice/percentile/systems/" + SYSTEM_A + "/report/" + report + "/percentile"
                + query;
    }
}
