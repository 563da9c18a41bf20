/*
 * Runs the performance reports application and serves every service it registers, plus
 * ApplicationTaskRestV1, through a JDK HttpServer on a free localhost port. Each HTTP exchange is
 * copied into a RESTEasy mock request, dispatched in process, and the mock response is copied
 * back. Subclasses then use real HTTP through http and getJson. createReport posts a PD report,
 * waits for its application task with awaitTask and finds the UID with findReport. The static base
 * is both the flag that startup is done and the prefix of every request.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.hp.tpd.automation.web.v1.service.ApplicationTaskRestV1;
import com.hp.tpd.performancereports.web.PerformanceReportsRestApp;
import com.hp.tpd.performancereports.web.RestTestSupport;
import com.hp.tpd.resteasy.apps.SsmcApplicationInitializer;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpRequest;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;

/**
 * Starts the application as the host does and serves all its resources over HTTP on a free local
 * port, so that the in-band GETs of scheduled and exported reports reach them.
 */
public abstract class InbandRestTestSupport extends RestTestSupport {

    protected static final String VIEWER_TOKEN = "sim-viewer-token";

    /**
     * One JDK HttpClient is shared by every request, since HttpClient can be used from several
     * threads.
     */
    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    /**
     * Set as the last step of startApplication, so a non-null value means the server is running.
     */
    private static String base;

    /**
     * Synchronized and guarded by base, so subclasses that share this BeforeClass start the
     * application and server only once per class loader.
     */
    @BeforeClass
    public static synchronized void startApplication() throws Exception {
        if (base != null) {
            return;
        }
        System.setProperty("jetty.base", "target");
        new PerformanceReportsRestApp();
        // Waits up to 60 seconds for each live thread with this exact name to end; if no thread
        // has that name, nothing is waited for.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("Performance reports app startup")) {
                thread.join(60000);
            }
        }
        // Every service class registered under performancereports, plus the task resource that
        // awaitTask polls under /applicationtasks.
        List<Class<?>> resources = new ArrayList<>(
                SsmcApplicationInitializer.getRegistration("performancereports").getServices().values());
        resources.add(ApplicationTaskRestV1.class);
        Dispatcher dispatcher = dispatcher(resources.toArray(new Class<?>[0]));
        // Port 0 lets the operating system choose a free port, and a backlog of 0 takes the system
        // default.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        String root = "http://localhost:" + server.getAddress().getPort();
        // One handler for every path rebuilds the exchange as a mock request whose base URI is the
        // /performancereports/REST/ root, so resource paths resolve relative to that root.
        server.createContext("/", exchange -> {
            try {
                MockHttpRequest request = MockHttpRequest.create(exchange.getRequestMethod(),
                        URI.create(root + exchange.getRequestURI()), URI.create(root + "/performancereports/REST/"));
                // Copies every request header, including Authorization, and then the whole body
                // into the mock request.
                exchange.getRequestHeaders().forEach((name, values) -> values.forEach(v -> request.header(name, v)));
                request.content(exchange.getRequestBody().readAllBytes());
                MockHttpResponse response = new MockHttpResponse();
                dispatcher.invoke(request, response);
                // The mock output headers hold objects, so each value is turned into a string with
                // String.valueOf.
                response.getOutputHeaders().forEach(
                        (name, values) -> values.forEach(v -> exchange.getResponseHeaders().add(name, String.valueOf(v))));
                byte[] body = response.getOutput();
                // For HttpServer, -1 means that no body follows, whereas 0 would announce a
                // chunked body of unknown length.
                exchange.sendResponseHeaders(response.getStatus(), body.length == 0 ? -1 : body.length);
                exchange.getResponseBody().write(body);
            } finally {
                // Closing in finally ends the exchange even when dispatching throws, so the client
                // is not left waiting.
                exchange.close();
            }
        });
        // A cached thread pool lets several exchanges be served at once instead of on the server's
        // single default thread.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        // Publishes the chosen port as jetty.http.port before base marks startup as done.
        System.setProperty("jetty.http.port", String.valueOf(server.getAddress().getPort()));
        base = root + "/performancereports/REST";
    }

    /**
     * Sends one request to base + path with the given Authorization value and a JSON Accept
     * header; a null json sends no body and no Content-Type. The body is read as a string whatever
     * the status.
     */
    protected static HttpResponse<String> http(String method, String path, String token, String json) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(base + path)).header("Authorization", token)
                .header("Accept", "application/json")
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        if (json != null) {
            request.header("Content-Type", "application/json");
        }
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * A body that is not a JSON object makes the JSONObject constructor throw.
     */
    protected static JSONObject getJson(String path, String token) throws Exception {
        return new JSONObject(http("GET", path, token, null).body());
    }

    /**
     * The body of a PD performance report on SIM-A, from the PD performance standard template;
     * schedule is the JSON of its scheduleInfo, or null for none.
     */
    protected static String reportBody(String name, String schedule) {
        return "{\"systemWWN\":\"" + SYSTEM_A + "\",\"component\":\"PD\",\"type\":\"Historical\","
                + "\"templateCategory\":\"PERFORMANCE_REPORT_CATEGORY\",\"template\":\"custom\","
                + "\"templateUID\":\"f8e4beb3-9e27-3e9c-b7d9-1eee51bd5206\","
                + "\"reportName\":\"" + name + "\",\"reportType\":\"VSTIME\",\"metricType\":\"IOPS,BANDWIDTH\","
                + "\"period\":\"SIX_HOURS\",\"isPeriodSelected\":true,\"resolution\":\"HIRES\",\"groupBys\":\"PDID\","
                + "\"selectedObjectSelectionOption\":\"ALL\"" + (schedule == null ? "" : ",\"scheduleInfo\":" + schedule) + "}";
    }

    /** Creates the report through the REST call and returns its UID from the report list. */
    protected static String createReport(String name, String schedule) throws Exception {
        // The test fails unless the task ended COMPLETED; the UID is then looked up by report
        // name, so names must be unique among the admin's reports.
        JSONObject task = awaitTask(http("POST", "/performancereportsviewservice/report", ADMIN_TOKEN, reportBody(name, schedule)));
        assertEquals(task.toString(), "COMPLETED", task.getString("state"));
        return findReport(name, ADMIN_TOKEN).getString("uid");
    }

    /** The report of that name in the session's report list, or null. */
    protected static JSONObject findReport(String name, String token) throws Exception {
        // Only the members array is searched, and the first match wins, so with a duplicate name
        // the earlier entry is returned.
        JSONArray reports = getJson("/performancereportsviewservice/reports", token).getJSONArray("members");
        for (int i = 0; i < reports.length(); i++) {
            if (reports.getJSONObject(i).getString("name").equals(name)) {
                return reports.getJSONObject(i);
            }
        }
        return null;
    }

    /** Polls the application task that a 202 answer carries until it has ended, and returns it. */
    protected static JSONObject awaitTask(HttpResponse<String> accepted) throws Exception {
        // Fails with the body as message when the answer contains no uid field at all.
        assertNotEquals(accepted.body(), -1, accepted.body().indexOf("\"uid\""));
        String path = "/applicationtasks/" + new JSONObject(accepted.body()).getString("uid");
        JSONObject task = getJson(path, ADMIN_TOKEN);
        // Polls every 100 ms up to 300 times, about 30 seconds; a task still RUNNING after that is
        // returned as it is, so callers must check its state.
        for (int i = 0; i < 300 && task.getString("state").equals("RUNNING"); i++) {
            Thread.sleep(100);
            task = getJson(path, ADMIN_TOKEN);
        }
        return task;
    }
}
