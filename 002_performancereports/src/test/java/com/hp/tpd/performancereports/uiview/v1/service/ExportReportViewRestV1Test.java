/*
 * Runs a CSV export of a newly created report through HTTP and waits for its task. It then fetches
 * the file location with the task UID and checks the file's first rows; a second fetch must return
 * no location. Exporting an unknown report id is refused with 403.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;

/** A report exported to a file by an application task, its location handed out once. */
public class ExportReportViewRestV1Test extends InbandRestTestSupport {

    /**
     * Taken once when the class loads, so report names differ from those of earlier runs.
     */
    private static final String RUN = Long.toString(System.currentTimeMillis());

    @Test
    public void exportWritesTheReportDataAndHandsItsLocationOnce() throws Exception {
        String name = "export " + RUN;
        String path = "/exportreportviewservice/systems/" + SYSTEM_A + "/report/" + createReport(name, null);

        JSONObject task = awaitTask(http("POST", path, ADMIN_TOKEN, "{\"fileType\":\"CSV\"}"));
        assertEquals(task.toString(), "COMPLETED", task.getString("state"));
        // The task UID is passed as a query parameter to the same report path to collect the
        // location.
        String location = getJson(path + "?taskUID=" + task.getString("uid"), ADMIN_TOKEN).getString("exportReportLocation");
        assertTrue(location, location.contains("/exportedReports/" + name + "_") && location.endsWith(".csv"));
        // Only the last path segment of the location is used. The file is read from
        // target/data/tmp/exportedreports.
        File file = new File("target/data/tmp/exportedreports", location.substring(location.lastIndexOf('/') + 1));
        String rows = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(rows, rows.startsWith("SIM-A(") && rows.contains("TOTAL_IOPS"));

        assertFalse(getJson(path + "?taskUID=" + task.getString("uid"), ADMIN_TOKEN).has("exportReportLocation"));
    }

    @Test
    public void exportOfAnUnknownReportIsRefused() throws Exception {
        // A PDF request for a report id that does not exist gets 403.
        assertEquals(403, http("POST", "/exportreportviewservice/systems/" + SYSTEM_A + "/report/no-such-report",
                ADMIN_TOKEN, "{\"fileType\":\"PDF\"}").statusCode());
    }
}
