/*
 * Helpers for tests of historical performance resources. poll repeats a GET until the answer's
 * srStatStatus field holds something other than RUNNING. values and last read the value fields of
 * a metric's sample array. createReport saves a report through the report service and finds it in
 * the report list by name. Both polling loops allow about 10 seconds of background work before the
 * test fails.
 */
package com.hp.tpd.performancereports.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.hp.tpd.performancereports.uiview.v1.service.ReportTemplateRestV1;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;

/**
 * Reads historical performance answers, which come from a background System Reporter fetch
 * (RUNNING first, then COMPLETED), and saves reports of system A to read them back.
 */
public abstract class PerformanceDataTestSupport extends RestTestSupport {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /** The answer of a GET once it is no longer RUNNING. */
    protected static JsonNode poll(Dispatcher dispatcher, String path) throws Exception {
        for (int attempt = 0; attempt < 100; attempt++) {
            MockHttpResponse response = get(dispatcher, path, ADMIN_TOKEN);
            // Every answer must be 200, RUNNING ones included; any other status fails at once
            // instead of being polled again.
            assertEquals(response.getContentAsString(), 200, response.getStatus());
            JsonNode body = MAPPER.readTree(response.getContentAsString());
            // Only the top-level srStatStatus is read. A missing field reads as null and counts as
            // finished.
            if (!"RUNNING".equals(body.path("srStatStatus").getTextValue())) {
                return body;
            }
            Thread.sleep(100);
        }
        // fail throws, so the return below it is never reached; it is there only to satisfy the
        // compiler.
        fail("still RUNNING: " + path);
        return null;
    }

    /** The sample values of a metric's series. */
    protected static List<Double> values(JsonNode series) {
        List<Double> values = new ArrayList<>();
        for (JsonNode sample : series) {
            values.add(sample.get("value").getDoubleValue());
        }
        return values;
    }

    /** The newest sample value of a metric's series. */
    protected static double last(JsonNode series) {
        // The series must hold at least one sample; the newest is taken to be the last element of
        // the array.
        return series.get(series.size() - 1).get("value").getDoubleValue();
    }

    /**
     * Saves a historical report of system A over the last hour at 5-minute resolution with the
     * given extra JSON fields, and returns its UID once the create task has stored it.
     */
    protected static String createReport(String fields) throws Exception {
        Dispatcher reports = dispatcher(ReportTemplateRestV1.class);
        // A random UUID keeps the name unique, so the lookup by name below matches only this
        // call's report.
        String name = "test " + UUID.randomUUID();
        // fields is pasted after the fixed members and a comma. It must therefore be one or more
        // complete JSON members, with no leading or trailing comma.
        MockHttpResponse created = send(reports, "POST", "/performancereportsviewservice/report", ADMIN_TOKEN,
                "{\"systemWWN\":\"" + SYSTEM_A + "\",\"reportName\":\"" + name + "\",\"type\":\"Historical\","
                        + "\"template\":\"custom\",\"templateCategory\":\"PERFORMANCE_REPORT_CATEGORY\","
                        + "\"reportType\":\"VSTIME\",\"resolution\":\"HIRES\",\"period\":\"ONE_HOUR\","
                        + "\"isPeriodSelected\":true," + fields + "}");
        assertEquals(created.getContentAsString(), 202, created.getStatus());
        for (int attempt = 0; attempt < 100; attempt++) {
            MockHttpResponse list = get(reports, "/performancereportsviewservice/reports?selectedSystems=" + SYSTEM_A,
                    ADMIN_TOKEN);
            // The report counts as stored once the report list for system A names it; its uid is
            // read from that list entry.
            for (JsonNode report : MAPPER.readTree(list.getContentAsString()).path("members")) {
                if (name.equals(report.path("name").getTextValue())) {
                    return report.get("uid").getTextValue();
                }
            }
            Thread.sleep(100);
        }
        fail("report not stored: " + name);
        return null;
    }
}
