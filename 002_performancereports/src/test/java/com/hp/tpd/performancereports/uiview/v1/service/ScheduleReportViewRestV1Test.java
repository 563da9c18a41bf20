/*
 * Tests the schedule report service for system A over HTTP, using createReport, getJson, http,
 * awaitTask and ADMIN_TOKEN from InbandRestTestSupport. Each test creates a report with a schedule
 * and reads the schedule uid from the report's schedule view. It then sends REST calls and waits
 * on the task each change returns. One test runs the schedule task directly and checks the PDF and
 * CSV files, the mail, the download with and without a token and outside the report folder, and
 * deleting a file. The other two check failure, state changes, renaming and lookup by uid.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancereports.logic.tpd.schedulers.ScheduledReportTask;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleTask;
import com.tpd.inform.datastore.TPDDataStore;

import java.io.File;
import java.net.URI;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/**
 * A report's schedule runs, writes its PDF and CSV files and mails them; the
 * schedule and its files are read, downloaded, changed and deleted through the schedule service.
 */
public class ScheduleReportViewRestV1Test extends InbandRestTestSupport {

    /**
     * Millisecond start time appended to every report name, so names differ from one run to the
     * next.
     */
    private static final String RUN = Long.toString(System.currentTimeMillis());

    private static final String SERVICE = "/schedulereportviewservice/systems/" + SYSTEM_A;

    /** The schedule of the report, with a minute and hour that do not come while the test runs. */
    private static String scheduleOf(String name, boolean mail) {
        // Each time field is a one-element JSON array, and the mail flag is written as a bare true
        // or false literal.
        return "{\"name\":\"" + name + "\",\"minute\":[30],\"hour\":[3],\"month\":[2],\"dayOfMonth\":[29],"
                + "\"sendEmailNotification\":" + mail + ",\"scheduleResolution\":\"HIRES\"}";
    }

    @Test
    public void scheduledRunWritesMailsAndServesItsFiles() throws Exception {
        String name = "run " + RUN;
        String reportUID = createReport(name, scheduleOf(name, true));
        String reportPath = SERVICE + "/reports/" + reportUID + "/schedule";
        // This uid is both the key into the data store and the path segment of every schedule URL
        // below.
        String scheduleUID = getJson(reportPath, ADMIN_TOKEN).getJSONObject("scheduleInfo").getString("uid");
        File[] mailsBefore = new File("target/test-mail-outbox").listFiles();

        // Runs the task on the test thread instead of waiting for its time, so the files and mail
        // exist when run returns.
        new ScheduledReportTask((TPDReportScheduleTask) TPDDataStore.getInstance().get(scheduleUID)).run();

        JSONArray generated = getJson(reportPath, ADMIN_TOKEN).getJSONArray("generatedReports");
        Map<String, JSONObject> files = new HashMap<>();
        // Keyed by fileType, so a repeated type would overwrite an entry; the size of 2 and the
        // later get of "pdf" and "csv" together require exactly those two types.
        for (int i = 0; i < generated.length(); i++) {
            files.put(generated.getJSONObject(i).getString("fileType"), generated.getJSONObject(i));
        }
        assertEquals(files.keySet().toString(), 2, files.size());
        byte[] pdf = Files.readAllBytes(new File(files.get("pdf").getString("filePath")).toPath());
        // A PDF file starts with the four ASCII bytes %PDF.
        assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.US_ASCII));
        File csv = new File(files.get("csv").getString("filePath"));
        String rows = new String(Files.readAllBytes(csv.toPath()), StandardCharsets.UTF_8);
        assertTrue(rows, rows.startsWith("SIM-A(") && rows.contains(name) && rows.contains("TOTAL_IOPS"));

        File[] mails = new File("target/test-mail-outbox").listFiles();
        assertEquals((mailsBefore == null ? 0 : mailsBefore.length) + 1, mails.length);
        // The most recently modified file in the outbox is taken as the mail this run sent.
        String mail = new String(Files.readAllBytes(Files.list(new File("target/test-mail-outbox").toPath())
                .max((a, b) -> Long.compare(a.toFile().lastModified(), b.toFile().lastModified())).get()));
        // The CSV is matched by its file name on disk, the PDF by the name field the service
        // reports.
        assertTrue(mail, mail.contains("To: admin@example.com") && mail.contains("filename=\"" + csv.getName())
                && mail.contains("filename=\"" + files.get("pdf").getString("name")));

        // Pulls a quoted http URL containing downloadreport out of the links JSON text; the
        // leading greedy .* makes it take the last such URL if several are present.
        String link = files.get("pdf").getJSONArray("links").toString().replaceFirst(".*\"(http[^\"]*downloadreport[^\"]*)\".*", "$1");
        // Cuts the URL down to the part after /REST, which http expects as a path; the report name
        // contains a space, hence %20.
        String download = http("GET", link.replaceFirst(".*/REST", "").replace(" ", "%20"), ADMIN_TOKEN, null).body();
        // The download call answers with a quoted URL string, so the quotes are stripped before it
        // is parsed.
        URI saveFile = URI.create(download.replace("\"", "").replace(" ", "%20"));
        HttpResponse<byte[]> saved = java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest
                .newBuilder(saveFile).header("Authorization", ADMIN_TOKEN).build(),
                HttpResponse.BodyHandlers.ofByteArray());
        assertArrayEquals(pdf, saved.body());
        // The same URL without an Authorization header must be refused with 401.
        assertEquals(401, java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest
                .newBuilder(saveFile).build(), HttpResponse.BodyHandlers.discarding()).statusCode());
        // The project directory, with a trailing slash, stands as a folder that holds no reports.
        String notAReportFolder = new File("pom.xml").getAbsoluteFile().getParent().replace(" ", "%20") + "/";
        // replaceFirst replaces everything from sharedPath= to the end, so the request keeps only
        // the new folder and reportName; even with the token it must get 403.
        assertEquals(403, java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(URI.create(
                saveFile.toString().replaceFirst("sharedPath=.*", "sharedPath=" + notAReportFolder + "&reportName=pom.xml")))
                .header("Authorization", ADMIN_TOKEN).build(), HttpResponse.BodyHandlers.discarding()).statusCode());

        JSONObject delete = awaitTask(http("DELETE", SERVICE + "/reports/" + reportUID + "/schedules/" + scheduleUID
                + "/genFile/" + files.get("csv").getString("uid"), ADMIN_TOKEN, null));
        assertEquals(delete.toString(), "COMPLETED", delete.getString("state"));
        assertFalse(csv.exists());
        // Only the PDF entry should remain after the CSV is deleted.
        assertEquals(1, getJson(reportPath, ADMIN_TOKEN).getJSONArray("generatedReports").length());
    }

    @Test
    public void deletingAGeneratedFileThatIsGoneFailsTheTask() throws Exception {
        String name = "gone " + RUN;
        String reportUID = createReport(name, scheduleOf(name, false));
        String scheduleUID = getJson(SERVICE + "/reports/" + reportUID + "/schedule", ADMIN_TOKEN)
                .getJSONObject("scheduleInfo").getString("uid");

        // An unknown file uid still yields a task, which fails with a message instead of an HTTP
        // error.
        JSONObject delete = awaitTask(http("DELETE", SERVICE + "/reports/" + reportUID + "/schedules/" + scheduleUID
                + "/genFile/no-such-file", ADMIN_TOKEN, null));
        assertEquals(delete.toString(), "FAILED", delete.getString("state"));
        assertTrue(delete.toString(), delete.getJSONArray("messages").toString().contains("no longer exists"));
    }

    @Test
    public void scheduleIsSuspendedAndResumedOnlyFromTheOtherState() throws Exception {
        String name = "state " + RUN;
        String reportUID = createReport(name, scheduleOf(name, false));
        String scheduleUID = getJson(SERVICE + "/reports/" + reportUID + "/schedule", ADMIN_TOKEN)
                .getJSONObject("scheduleInfo").getString("uid");
        // Changes go to the singular /schedule path, while reads use /schedules.
        String modify = SERVICE + "/schedule/" + scheduleUID;

        assertEquals("COMPLETED", awaitTask(http("PUT", modify, ADMIN_TOKEN, "{\"status\":\"SCHED_SUSPEND\"}")).getString("state"));
        assertEquals("SCHED_SUSPEND", getJson(SERVICE + "/schedules/" + scheduleUID, ADMIN_TOKEN).getString("scheduleStatus"));
        // A repeated status is refused at once with 409, so no task is awaited.
        assertEquals(409, http("PUT", modify, ADMIN_TOKEN, "{\"status\":\"SCHED_SUSPEND\"}").statusCode());
        assertEquals("COMPLETED", awaitTask(http("PUT", modify, ADMIN_TOKEN, "{\"status\":\"SCHED_ACTIVE\"}")).getString("state"));
        assertEquals(409, http("PUT", modify, ADMIN_TOKEN, "{\"status\":\"SCHED_ACTIVE\"}").statusCode());

        JSONObject rename = awaitTask(http("PUT", modify, ADMIN_TOKEN, "{\"newName\":\"" + name + " renamed\"}"));
        assertEquals(rename.toString(), "COMPLETED", rename.getString("state"));
        JSONObject schedule = getJson(SERVICE + "/schedules/" + scheduleUID, ADMIN_TOKEN);
        assertEquals(name + " renamed", schedule.getString("name"));
        assertEquals("SCHED_ACTIVE", schedule.getString("scheduleStatus"));
        assertTrue(getJson("/schedulereportviewservice/schedules", ADMIN_TOKEN).toString().contains(scheduleUID));
        // The lookup without a system in the path must answer 301, with a Location that ends in
        // the system-scoped path.
        HttpResponse<String> byUID = http("GET", "/schedulereportviewservice/schedules/" + scheduleUID, ADMIN_TOKEN, null);
        assertEquals(301, byUID.statusCode());
        assertTrue(byUID.headers().firstValue("Location").get().endsWith(SERVICE + "/schedules/" + scheduleUID));
    }
}
