/*
 * Creates a system report through the report service with two internal reports: host VLUNs grouped
 * by host name and drives grouped by disk type. It then reads the report's component-category view
 * and checks which objects it shows and their metric values. createReport posts the report and
 * polls the data store for its UID. getCompleted polls the view until its body holds no RUNNING.
 * ids and values pull row ids and key/value metric pairs out of the view's performanceData. Each
 * test posts its own report, so the two tests share nothing but the data store.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import static org.junit.Assert.assertEquals;

import com.hp.tpd.performancereports.web.RestTestSupport;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.templates.TPDSystemHealthReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;

/**
 * A system report made of internal host (VLUN) and drive (PD) reports shows, per component
 * category, the top objects computed from the simulated array's rows.
 */
public class SystemViewRestV1Test extends RestTestSupport {

    /**
     * One mapper serves every getCompleted call, which only reads trees with it.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Settings shared by both internal reports and pasted into each of them in SYSTEM_REPORT. They
     * are written with single quotes, which createReport turns into double quotes before sending.
     */
    private static final String INTERNAL = "'templateCategory':'Performance','topn':'5','compareByMetric':'TOTAL_IOPS',"
            + "'perfDataType':'SUMMARY','period':'SIX_HOURS','isPeriodSelected':true,'resolution':'HIRES',"
            + "'selectedObjectSelectionOption':'ALL'";

    /**
     * createReport replaces the 'NAME' value with a unique report name, so both tests can post
     * this same body without a name clash.
     */
    private static final String SYSTEM_REPORT = "{'reportName':'NAME','component':'MULTIPLE','type':'Historical',"
            + "'template':'custom','templateCategory':'Performance','perfDataType':'SUMMARY','reportType':'VSTIME',"
            + "'systemWWN':'" + SYSTEM_A + "','period':'SIX_HOURS','isPeriodSelected':true,'resolution':'HIRES',"
            + "'internalReports':[{'component':'VLUN','componentCategory':'system-hosts','metricType':'TOTAL_IOPS',"
            + "'groupBys':'HOST_NAME'," + INTERNAL + "},{'component':'PD','componentCategory':'drives',"
            + "'metricType':'TOTAL_IOPS','groupBys':'DISK_TYPE'," + INTERNAL + "}]}";

    /**
     * ReportTemplateRestV1 sits beside the view resource because createReport posts to its report
     * path through this same dispatcher.
     */
    private final Dispatcher dispatcher = dispatcher(SystemViewRestV1.class, ReportTemplateRestV1.class);

    @Test
    public void defaultCategoryShowsTheHostsWithTheirIopsFromTheArray() throws Exception {
        String report = createReport(dispatcher, TPDSystemHealthReportTemplate.class, SYSTEM_REPORT);

        // The first data entry's performanceData holds one row per object of the default category.
        JsonNode rows = getCompleted(dispatcher, "/performancereportsviewservice/sys/systems/" + SYSTEM_A
                + "/report/" + report + "/componentCategory").path("data").path(0).path("performanceData");

        // ids sorts the row ids, so this check does not depend on the order of rows in the answer.
        assertEquals("[esx1, host1, host2]", ids(rows).toString());
        // host1 is exported through two paths: 292.5 + 286 IOPS six hours ago, 180 + 176 one hour ago
        Map<String, Double> host1 = values(rows, "host1", "totalIops");
        assertEquals(578.5, host1.get("max"), 0.001);
        assertEquals(356.0, host1.get("min"), 0.001);
    }

    @Test
    public void chosenCategoryKeepsTheTopNObjectsByTheCompareMetric() throws Exception {
        String report = createReport(dispatcher, TPDSystemHealthReportTemplate.class, SYSTEM_REPORT);

        // The query parameters pick the drives category and keep only the top 2 objects by
        // TOTAL_IOPS, not the 5 stored in the internal report.
        JsonNode rows = getCompleted(dispatcher, "/performancereportsviewservice/sys/systems/" + SYSTEM_A + "/report/"
                + report + "/componentCategory?category=drives&topn=2&compareByMetric=TOTAL_IOPS")
                .path("data").path(0).path("performanceData");

        // FC (pd0 + pd1: 312 IOPS at most) and NL (117) beat SSD (91)
        assertEquals("[FC, NL]", ids(rows).toString());
        assertEquals(312.0, values(rows, "FC", "totalIops").get("max"), 0.001);
    }

    /** Creates a report through the report service and waits for the data store to hold it. */
    static String createReport(Dispatcher dispatcher, Class<? extends TPDBaseObject> type, String json)
            throws Exception {
        // nanoTime keeps names distinct between calls in one run, so getByName finds only this
        // call's report.
        String name = "report-" + System.nanoTime();
        // The name is replaced before the quote swap because it matches the single-quoted 'NAME'.
        // Any apostrophe inside a value would also become a double quote.
        MockHttpResponse response = send(dispatcher, "POST", "/performancereportsviewservice/report", ADMIN_TOKEN,
                json.replace("'NAME'", "'" + name + "'").replace('\'', '"'));
        // The create is accepted as a task (202), so the report may not exist yet when the call
        // returns.
        assertEquals(response.getContentAsString(), 202, response.getStatus());
        // Up to 200 lookups 50 ms apart, about 10 seconds, before the test fails.
        for (int i = 0; i < 200; i++) {
            TPDBaseObject report = TPDDataStore.getInstance().getByName(type, SYSTEM_A, name);
            if (report != null) {
                return report.getUID();
            }
            Thread.sleep(50);
        }
        throw new AssertionError("report " + name + " was not created");
    }

    /** Polls a statistics endpoint until nothing in its answer is RUNNING any more. */
    static JsonNode getCompleted(Dispatcher dispatcher, String path) throws Exception {
        for (int i = 0; i < 200; i++) {
            MockHttpResponse response = get(dispatcher, path, ADMIN_TOKEN);
            String body = response.getContentAsString();
            assertEquals(body, 200, response.getStatus());
            // Matches the quoted word anywhere in the body, so any entry or field still RUNNING
            // makes it poll again.
            if (!body.contains("\"RUNNING\"")) {
                return JSON.readTree(body);
            }
            Thread.sleep(50);
        }
        throw new AssertionError(path + " stays RUNNING");
    }

    static TreeSet<String> ids(JsonNode rows) {
        TreeSet<String> ids = new TreeSet<>();
        rows.forEach(row -> ids.add(row.path("id").asText()));
        return ids;
    }

    /** The values of one metric of the row with this id, by their key (avg, min, max, 50%, ...). */
    static Map<String, Double> values(JsonNode rows, String id, String metric) {
        Map<String, Double> values = new HashMap<>();
        rows.forEach(row -> {
            // A null id matches every row. When several rows match, a later row's value overwrites
            // an earlier one under the same key.
            if (id == null || id.equals(row.path("id").getTextValue())) {
                row.path(metric).forEach(value -> values.put(value.path("key").asText(), value.path("value").asDouble()));
            }
        });
        return values;
    }
}
