/*
 * Drives live performance reports end to end through an in-process RESTEasy dispatcher that hosts
 * the report-template, real-time view and application-task resources. A report is created with a
 * POST whose application task is awaited. Its uid is then found by matching its unique name in the
 * system's report list. Samples are read by polling the latest-data and all-data endpoints until
 * the sampler has produced values. The tests stop and restart sampling, check create-time
 * validation, and make the singleton time-out watcher act on a sampler whose last access time has
 * been pushed back by reflection. Every wait is bounded by a wall-clock deadline.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.automation.web.v1.service.ApplicationTaskRestV1;
import com.hp.tpd.performancereports.logic.tpd.realtime.RealTimeReportTimeOutWatcher;
import com.hp.tpd.performancereports.web.RestTestSupport;
import com.hp.tpd.realtime.RealTimeFactory;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;

/**
 * Live reports and their time-out watcher: a live report created over REST samples the
 * simulated array's physical disks on a timer until it is stopped.
 */
public class RealTimeViewRestV1Test extends RestTestSupport {

    /**
     * Shared Jackson 1 mapper. It parses every response body and also builds the empty array that
     * series returns for an unknown id.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    private static final String PVS = "/performancereportsviewservice";

    /** SIM-A's disks pd0 and pd2. */
    private static final String PD0_PD2 = "15f25037-6198-3564-963b-eb348589688c,804559ac-47fe-3b3f-b0d0-1e4da7f95c29";

    /**
     * The template resource creates and validates reports, and the task resource answers the
     * polling done by task.
     */
    private final Dispatcher dispatcher = dispatcher(ReportTemplateRestV1.class, RealTimeViewRestV1.class,
            ApplicationTaskRestV1.class);

    {
        // Every method of this proxied request returns the string 127.0.0.1. Only calls whose
        // return type accepts a String, such as a remote-address lookup, get a usable answer from
        // it.
        dispatcher.getDefaultContextObjects().put(HttpServletRequest.class, Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (proxy, method, args) -> "127.0.0.1"));
    }

    @Test
    public void liveReportSamplesTheArrayUntilStopped() throws Exception {
        String uid = createLiveReport("live");

        // SIM-A's newest rows: read IOPS 90+75+60+45 over all disks, total IOPS 130+90 on pd0 and pd2
        JsonNode latest = latestSample(uid);
        // 270 is 90+75+60+45 and 220 is 130+90. A drift of up to 3 is allowed around each. The
        // series ids are the labels the view gives the aggregated series and the pd0/pd2 series.
        assertEquals(270, value(latest, "ObjectSelectionOption (Value type)", "readIops"), 3);
        assertEquals(220, value(latest, "0,2 (Value type)", "totalIops"), 3);

        JsonNode all = getJson(PVS + "/realtime/systems/" + SYSTEM_A + "/perf/live/data/report/" + uid);
        // Polls the full-history endpoint every 200 ms until srStatStatus reads COMPLETED or 5
        // seconds pass. The assertion below then needs at least two points in the pd0/pd2 series.
        for (long end = System.currentTimeMillis() + 5000; !"COMPLETED".equals(all.path("srStatStatus").getTextValue())
                && System.currentTimeMillis() < end; Thread.sleep(200)) {
            all = getJson(PVS + "/realtime/systems/" + SYSTEM_A + "/perf/live/data/report/" + uid);
        }
        assertTrue(all.toString(), series(all, "0,2 (Value type)", "totalIops").size() >= 2);

        // Stopping answers 202 with an application task, which task waits on until it leaves
        // RUNNING.
        assertEquals("COMPLETED", task(send(dispatcher, "PUT", PVS + "/stop/live/report/" + uid, ADMIN_TOKEN, null)));
        // The 300 ms pause lets a sample already under way land before the stop timestamp is
        // taken. The later 1.5 s pause is longer than the one-second polling interval, so an
        // unchanged newest timestamp shows sampling has really stopped.
        Thread.sleep(300);
        long stoppedAt = timestamp(latestSample(uid));
        Thread.sleep(1500);
        assertEquals(stoppedAt, timestamp(latestSample(uid)));

        // After the restart, the newest timestamp is polled for up to 5 seconds until it moves
        // past the stop-time value.
        assertEquals("COMPLETED", task(send(dispatcher, "PUT", PVS + "/start/live/report/" + uid, ADMIN_TOKEN, null)));
        long restartedAt = stoppedAt;
        for (long end = System.currentTimeMillis() + 5000; restartedAt == stoppedAt && System.currentTimeMillis() < end;
                Thread.sleep(200)) {
            restartedAt = timestamp(latestSample(uid));
        }
        assertTrue(restartedAt > stoppedAt);
    }

    @Test
    public void liveReportValidationChecksEachSeries() throws Exception {
        MockHttpResponse valid = send(dispatcher, "POST", PVS + "/validateCreateReport", ADMIN_TOKEN, body("valid", PD0_PD2));
        assertEquals(valid.getContentAsString(), 200, valid.getStatus());
        assertEquals("NORMAL", JSON.readTree(valid.getContentAsString()).path("overallValidationState").getTextValue());

        JsonNode unselected = JSON.readTree(send(dispatcher, "POST", PVS + "/validateCreateReport", ADMIN_TOKEN,
                body("no objects", null)).getContentAsString());
        assertEquals("DEGRADED", unselected.path("overallValidationState").getTextValue());
        assertTrue(unselected.toString(), unselected.path("objectSelectionValidationMessage").getTextValue() != null);
    }

    @Test
    public void timeOutWatcherStopsOnlyReportsIdleForThirtyMinutes() throws Exception {
        // Three reports: one never read, one read and then aged, and one read recently. Only the
        // aged one may be stopped.
        String neverRead = createLiveReport("never read");
        String idle = createLiveReport("idle");
        latestSample(idle);
        // Reaches the factory's private samplers map, looked up by report uid. It sets the idle
        // sampler's lastAccessedTime to 31 minutes ago, one minute past the thirty-minute limit.
        Object sampler = ((Map<?, ?>) field(RealTimeFactory.class, "samplers").get(RealTimeFactory.getInstance())).get(idle);
        field(sampler.getClass(), "lastAccessedTime").setLong(sampler, System.currentTimeMillis() - 31 * 60 * 1000L);
        String recent = createLiveReport("recent");
        latestSample(recent);

        // One watcher pass runs synchronously on this thread, so the states can be asserted
        // straight after it.
        RealTimeReportTimeOutWatcher.getInstance().run();

        assertEquals("STOPPED", state(idle));
        assertEquals("RUNNING", state(recent));
        // The report that was never read must also stay RUNNING.
        assertEquals("RUNNING", state(neverRead));
    }

    /** A VSTIME live PD report polled every second: read IOPS of all disks, total IOPS of pd0 and pd2 one by one. */
    private static String body(String name, String selectedUIDs) {
        // A null selectedUIDs leaves the key out entirely. The SELECTED series then names no
        // objects, which validation reports as DEGRADED.
        return "{\"systemWWN\":\"" + SYSTEM_A + "\",\"component\":\"PD\",\"type\":\"Real time\",\"reportName\":\"" + name
                + "\",\"templateCategory\":\"PERFORMANCE_REPORT_CATEGORY\",\"template\":\"custom\",\"reportType\":\"VSTIME\","
                + "\"livePollingInterval\":\"1\",\"internalReports\":["
                + "{\"metricType\":\"READ_IOPS\",\"selectedObjectSelectionOption\":\"ALL\",\"liveValueTypes\":\"AGGREGATED\"},"
                + "{\"metricType\":\"TOTAL_IOPS\",\"selectedObjectSelectionOption\":\"SELECTED\",\"liveValueTypes\":\"INDIVIDUAL\""
                + (selectedUIDs == null ? "" : ",\"selectedUIDs\":\"" + selectedUIDs + "\"") + "}]}";
    }

    /**
     * Returns the uid of a newly created report. The System.nanoTime suffix keeps the name unique
     * across tests sharing the data store, because the uid is found only by matching the name. No
     * match fails the test.
     */
    private String createLiveReport(String name) throws Exception {
        String uniqueName = name + " " + System.nanoTime();
        assertEquals("COMPLETED", task(send(dispatcher, "POST", PVS + "/report", ADMIN_TOKEN, body(uniqueName, PD0_PD2))));
        for (JsonNode report : getJson(PVS + "/reports?selectedSystems=" + SYSTEM_A).path("members")) {
            if (uniqueName.equals(report.path("name").getTextValue())) {
                return report.path("uid").getTextValue();
            }
        }
        throw new AssertionError("No report " + uniqueName);
    }

    /** The state the application task of an accepted request ends in. */
    private String task(MockHttpResponse accepted) throws Exception {
        assertEquals(accepted.getContentAsString(), 202, accepted.getStatus());
        // The 202 body carries the task uid. The task is polled every 100 ms for up to 10 seconds
        // while it reads RUNNING, and its state at that point is returned. A task that runs too
        // long therefore reaches the caller's assertion as RUNNING.
        String path = "/applicationtasks/" + JSON.readTree(accepted.getContentAsString()).path("uid").getTextValue();
        JsonNode task = getJson(path);
        for (long end = System.currentTimeMillis() + 10000; "RUNNING".equals(task.path("state").getTextValue())
                && System.currentTimeMillis() < end; Thread.sleep(100)) {
            task = getJson(path);
        }
        return task.path("state").getTextValue();
    }

    /** The latest sample, once the sampler has two rounds to work a rate from. */
    private JsonNode latestSample(String uid) throws Exception {
        JsonNode latest = null;
        // Polls every 200 ms for up to 6 seconds. value gives -999 while the aggregated readIops
        // series is empty, so any non-negative value means a sample has arrived. On timeout the
        // last response goes into the failure message.
        for (long end = System.currentTimeMillis() + 6000; System.currentTimeMillis() < end; Thread.sleep(200)) {
            latest = getJson(PVS + "/realtime/systems/" + SYSTEM_A + "/perf/live/latestData/report/" + uid);
            if (value(latest, "ObjectSelectionOption (Value type)", "readIops") >= 0) {
                return latest;
            }
        }
        throw new AssertionError("No sample: " + latest);
    }

    /**
     * Finds the metric series of the PD entry with the given id. An unknown id yields an empty
     * array, so callers test its size and never meet null.
     */
    private static JsonNode series(JsonNode data, String id, String metric) {
        for (JsonNode disk : data.path("data").path(0).path("performanceData").path("PD")) {
            if (id.equals(disk.path("id").getTextValue())) {
                return disk.path(metric);
            }
        }
        return JSON.createArrayNode();
    }

    private static double value(JsonNode data, String id, String metric) {
        JsonNode points = series(data, id, metric);
        // -999 marks a missing series. It lies below any real rate, which is what latestSample
        // relies on.
        return points.size() == 0 ? -999 : points.path(points.size() - 1).path("value").getDoubleValue();
    }

    private static long timestamp(JsonNode latest) {
        // Timestamp of the newest aggregated readIops point. Callers pass only samples returned by
        // latestSample, whose series is non-empty.
        JsonNode points = series(latest, "ObjectSelectionOption (Value type)", "readIops");
        return points.path(points.size() - 1).path("timestamp").getLongValue();
    }

    private static String state(String uid) {
        // Reads the live report state straight from the data store singleton, not over REST. The
        // cast expects the uid to name a performance report template.
        return ((TPDPerformanceReportTemplate) TPDDataStore.getInstance().get(uid)).getLiveReportTemplateInfo().getReportState();
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        // getDeclaredField finds only fields declared on owner itself, not inherited ones.
        // setAccessible opens private fields to the reflective reads and writes in the watcher
        // test.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private JsonNode getJson(String path) throws Exception {
        // Every GET here must answer 200, and the body is placed in the failure message to show
        // why not.
        MockHttpResponse response = get(dispatcher, path, ADMIN_TOKEN);
        assertEquals(response.getContentAsString(), 200, response.getStatus());
        return JSON.readTree(response.getContentAsString());
    }
}
