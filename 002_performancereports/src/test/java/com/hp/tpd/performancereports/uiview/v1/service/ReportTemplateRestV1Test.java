/*
 * Drives the report view service over real HTTP through InbandRestTestSupport's helpers, with an
 * admin token and a viewer token. Creates, edits, visibility changes and deletes answer with a
 * task, and awaitTask follows it until it has a state. Each test checks that the state is
 * COMPLETED before it reads the summary or list that shows the change. Report names end with RUN,
 * so findReport by name hits only this run's reports. Several tests delete what they create and
 * compare the report list before and after. Validation and the dialog-data requests answer
 * directly, without a task.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** Report templates made, read, changed, shared and deleted through the view service. */
public class ReportTemplateRestV1Test extends InbandRestTestSupport {

    /**
     * Fixed once for the class, so every test's names share the same suffix within a run and
     * differ between runs.
     */
    private static final String RUN = Long.toString(System.currentTimeMillis());

    private static final String SERVICE = "/performancereportsviewservice";

    @Test
    public void reportIsValidatedCreatedEditedSharedAndDeleted() throws Exception {
        String name = "report " + RUN;
        // validateCreateReport answers at once rather than with a task; reportBody's second
        // argument is the schedule, here none.
        JSONObject validation = new JSONObject(http("POST", SERVICE + "/validateCreateReport", ADMIN_TOKEN,
                reportBody(name, null)).body());
        assertEquals(validation.toString(), "NORMAL", validation.getString("overallValidationState"));

        String uid = createReport(name, null);
        JSONObject summary = getJson(SERVICE + "/systems/" + SYSTEM_A + "/report/" + uid + "/summary", ADMIN_TOKEN);
        assertEquals("PD", summary.getString("component"));
        // A report saved from reportBody records its metrics as "IOPS, BANDWIDTH" and is private
        // by default.
        assertEquals("IOPS, BANDWIDTH", summary.getString("metricType"));
        assertEquals("private", summary.getString("creationType"));
        JSONArray systems = getJson(SERVICE + "/validsystemsforreport/" + uid, ADMIN_TOKEN).getJSONArray("members");
        assertEquals(systems.toString(), 1, systems.length());
        assertEquals(SYSTEM_A, systems.getJSONObject(0).getString("systemWWN"));
        // A private report is hidden from the viewer, so the viewer's lookup finds nothing.
        assertNull(findReport(name, VIEWER_TOKEN));

        // The edit sends only description and metricType; both are changed once the task
        // completes.
        JSONObject edit = awaitTask(http("PUT", SERVICE + "/report/" + uid, ADMIN_TOKEN,
                "{\"description\":\"changed\",\"metricType\":\"SERVICE_TIME\"}"));
        assertEquals(edit.toString(), "COMPLETED", edit.getString("state"));
        summary = getJson(SERVICE + "/systems/" + SYSTEM_A + "/report/" + uid + "/summary", ADMIN_TOKEN);
        assertEquals("changed", summary.getString("description"));
        assertEquals("SERVICE_TIME", summary.getString("metricType"));

        // uids and makepublic are matrix parameters on the changevisibility path.
        JSONObject share = awaitTask(http("POST", SERVICE + "/changevisibility;uids=" + uid + ";makepublic=true",
                ADMIN_TOKEN, null));
        assertEquals(share.toString(), "COMPLETED", share.getString("state"));
        assertEquals("public", findReport(name, VIEWER_TOKEN).getString("creationType"));

        JSONObject delete = awaitTask(http("DELETE", SERVICE + "/report/" + uid, ADMIN_TOKEN, null));
        assertEquals(delete.toString(), "COMPLETED", delete.getString("state"));
        // After the delete not even the admin can find the report.
        assertNull(findReport(name, ADMIN_TOKEN));
    }

    @Test
    public void regionIODensityReportIsEditedWithoutResendingItsVolumeChoice() throws Exception {
        String name = "region IO density " + RUN;
        String selection = "\"objectSelectionByAO\":false,\"selectedObjectSelectionOption\":\"ALL\"";
        // The selection fields are kept in a variable because the edit below resends them, but not
        // the volume choice.
        JSONObject create = awaitTask(http("POST", SERVICE + "/report", ADMIN_TOKEN, "{\"systemWWN\":\"" + SYSTEM_A
                + "\",\"component\":\"AO\",\"type\":\"Historical\",\"templateCategory\":\"PERFORMANCE_REPORT_CATEGORY\","
                + "\"template\":\"custom\",\"reportName\":\"" + name + "\",\"aoReportCategory\":\"REGION_IO_DENSITY\","
                + "\"reportType\":\"ATTIME\",\"period\":\"ONE_HOUR\",\"isPeriodSelected\":true,\"chartDetail\":\"MEDIUM\","
                + "\"accessCount\":\"PERCENTAGE\",\"cumulative\":false,\"readWrite\":false,\"withVV\":false," + selection + "}"));
        assertEquals(create.toString(), "COMPLETED", create.getString("state"));
        String uid = findReport(name, ADMIN_TOKEN).getString("uid");

        JSONObject edit = awaitTask(http("PUT", SERVICE + "/report/" + uid, ADMIN_TOKEN,
                "{\"description\":\"changed\"," + selection + "}"));
        assertEquals(edit.toString(), "COMPLETED", edit.getString("state"));
        JSONObject summary = getJson(SERVICE + "/systems/" + SYSTEM_A + "/report/" + uid + "/summary", ADMIN_TOKEN);
        assertEquals("changed", summary.getString("description"));
        // The volume choice, which was not resent, is still ALL after the edit.
        assertEquals("ALL", summary.getString("selectedVVObjectSelectionOption"));
    }

    @Test
    public void flashCacheReportIsEditedWithoutResendingItsNodeChoice() throws Exception {
        String name = "flash cache " + RUN;
        // The first node that the node filter of the other service lists for SYSTEM_A becomes the
        // report's single selected object.
        String node0 = getJson("/performancereportsservice/node/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN)
                .getJSONArray("members").getJSONObject(0).getString("uid");
        JSONObject create = awaitTask(http("POST", SERVICE + "/report", ADMIN_TOKEN, "{\"systemWWN\":\"" + SYSTEM_A
                + "\",\"component\":\"NODE\",\"subComponentName\":\"NODE_FLASHCACHE\",\"type\":\"Historical\","
                + "\"templateCategory\":\"PERFORMANCE_REPORT_CATEGORY\",\"template\":\"custom\",\"reportName\":\"" + name
                + "\",\"reportType\":\"VSTIME\",\"metricType\":\"FMP_HIT_PCT\",\"period\":\"SIX_HOURS\",\"isPeriodSelected\":true,"
                + "\"resolution\":\"HIRES\",\"selectedObjectSelectionOption\":\"SELECTED\",\"selectedUIDs\":\"" + node0 + "\"}"));
        assertEquals(create.toString(), "COMPLETED", create.getString("state"));
        String uid = findReport(name, ADMIN_TOKEN).getString("uid");

        JSONObject edit = awaitTask(http("PUT", SERVICE + "/report/" + uid, ADMIN_TOKEN, "{\"description\":\"changed\"}"));
        assertEquals(edit.toString(), "COMPLETED", edit.getString("state"));
        JSONObject summary = getJson(SERVICE + "/systems/" + SYSTEM_A + "/report/" + uid + "/summary", ADMIN_TOKEN);
        assertEquals("changed", summary.getString("description"));
        assertEquals("SELECTED", summary.getString("selectedObjectSelectionOption"));
        // The edit sent only a description, yet the node choice survives with SELECTED and "0" in
        // the summary's nodes field.
        assertEquals("0", summary.getString("nodes"));
    }

    @Test
    public void reportsOfOtherComponentsAreEditedWithoutResendingTheirObjectChoice() throws Exception {
        // Each row gives the filter path, the component text and the summary field holding the
        // choice; the RC row closes and reopens quotes to insert subComponentName, giving
        // "component":"RC","subComponentName":"RC_VOLUME".
        String[][] families = {{"cpg", "CPG", "cpgs"}, {"qos", "QOS", "rules"},
                {"remotecopy/volumes", "RC\",\"subComponentName\":\"RC_VOLUME", "volumes"}};
        for (String[] family : families) {
            String name = family[0] + " choice " + RUN;
            String object = getJson("/performancereportsservice/" + family[0] + "/filter?selectedSystems=" + SYSTEM_A,
                    ADMIN_TOKEN).getJSONArray("members").getJSONObject(0).getString("uid");
            JSONObject create = awaitTask(http("POST", SERVICE + "/report", ADMIN_TOKEN, "{\"systemWWN\":\"" + SYSTEM_A
                    + "\",\"component\":\"" + family[1] + "\",\"type\":\"Historical\",\"templateCategory\":"
                    + "\"PERFORMANCE_REPORT_CATEGORY\",\"template\":\"custom\",\"reportName\":\"" + name + "\",\"reportType\":"
                    + "\"VSTIME\",\"period\":\"ONE_HOUR\",\"isPeriodSelected\":true,\"resolution\":\"HIRES\","
                    + "\"selectedObjectSelectionOption\":\"SELECTED\",\"selectedUIDs\":\"" + object + "\"}"));
            assertEquals(create.toString(), "COMPLETED", create.getString("state"));
            String uid = findReport(name, ADMIN_TOKEN).getString("uid");
            String summaryPath = SERVICE + "/systems/" + SYSTEM_A + "/report/" + uid + "/summary";
            // The choice is read before the edit, so the check does not depend on how the summary
            // formats it.
            String chosen = getJson(summaryPath, ADMIN_TOKEN).getString(family[2]);

            JSONObject edit = awaitTask(http("PUT", SERVICE + "/report/" + uid, ADMIN_TOKEN, "{\"description\":\"changed\"}"));
            assertEquals(edit.toString(), "COMPLETED", edit.getString("state"));
            JSONObject summary = getJson(summaryPath, ADMIN_TOKEN);
            assertEquals("SELECTED", summary.getString("selectedObjectSelectionOption"));
            assertEquals(chosen, summary.getString(family[2]));
        }
    }

    @Test
    public void multipleReportsAreMadeFromStandardTemplatesAndDeletedTogether() throws Exception {
        // The first two standard templates marked for multiple reports make the body, so SYSTEM_A
        // must offer at least two.
        JSONArray templates = getJson("/standardtemplateviewservice/systems/" + SYSTEM_A
                + "/standardTemplates?isMultipleReports=true", ADMIN_TOKEN).getJSONArray("members");
        String body = "{\"systemWWN\":\"" + SYSTEM_A + "\",\"templateList\":[\"" + templates.getJSONObject(0).getString("uid")
                + "\",\"" + templates.getJSONObject(1).getString("uid") + "\"]}";
        Set<String> before = reportUIDs();

        JSONObject task = awaitTask(http("POST", SERVICE + "/multipleReports", ADMIN_TOKEN, body));
        assertEquals(task.toString(), "COMPLETED", task.getString("state"));
        Set<String> created = reportUIDs();
        // Removing the earlier UIDs leaves only the reports the task made, which must be exactly
        // two.
        created.removeAll(before);
        assertEquals(created.toString(), 2, created.size());
        String uids = String.join(",", created);
        // Both UIDs go comma-joined in one uid matrix parameter, for the selected-reports dialog,
        // the delete dialog and the bulk delete alike.
        JSONArray selected = getJson(SERVICE + "/reports/dialogdata/selectedreports;uid=" + uids, ADMIN_TOKEN)
                .getJSONArray("reportsInfo");
        assertEquals(2, selected.length());

        JSONObject deleteInfo = getJson(SERVICE + "/reports/dialogdata/delete;uid=" + uids, ADMIN_TOKEN);
        assertEquals(2, deleteInfo.getJSONArray("reportDeleteInfo").length());
        JSONObject delete = awaitTask(http("DELETE", SERVICE + "/reports/delete;uid=" + uids, ADMIN_TOKEN, null));
        assertEquals(delete.toString(), "COMPLETED", delete.getString("state"));
        // After the bulk delete the admin's reports are exactly those listed before.
        assertEquals(before, reportUIDs());
    }

    @Test
    public void visibilityIsChangedThroughTheLinkOfTheSelectedReportsDialog() throws Exception {
        String name = "shared by link " + RUN;
        String uid = createReport(name, null);
        JSONArray links = getJson(SERVICE + "/reports/dialogdata/selectedreports;uid=" + uid, ADMIN_TOKEN)
                .getJSONArray("links");
        JSONObject link = null;
        for (int i = 0; i < links.length(); i++) {
            // The last link with rel changevisibility is used; without one, link stays null and
            // the next step throws.
            if (links.getJSONObject(i).getString("rel").equals("changevisibility")) {
                link = links.getJSONObject(i);
            }
        }
        // The href is cut at SERVICE so that http gets a path; the HTTP method also comes from the
        // link.
        String path = link.getString("href").substring(link.getString("href").indexOf(SERVICE));

        JSONObject share = awaitTask(http(link.getString("method"), path + ";uids=" + uid + ";makepublic=true",
                ADMIN_TOKEN, null));
        assertEquals(share.toString(), "COMPLETED", share.getString("state"));
        assertEquals("public", findReport(name, VIEWER_TOKEN).getString("creationType"));
        awaitTask(http("DELETE", SERVICE + "/report/" + uid, ADMIN_TOKEN, null));
    }

    /** The UIDs of the listed reports that the admin made (the system's own come and go with the arrays). */
    private static Set<String> reportUIDs() throws Exception {
        // A set, so that before and after can be compared and differenced regardless of order.
        Set<String> uids = new HashSet<>();
        JSONArray reports = getJson(SERVICE + "/reports", ADMIN_TOKEN).getJSONArray("members");
        for (int i = 0; i < reports.length(); i++) {
            if (!reports.getJSONObject(i).getString("creationType").equals("system")) {
                uids.add(reports.getJSONObject(i).getString("uid"));
            }
        }
        return uids;
    }

    @Test
    public void similarReportKeepsItsOwnSchedule() throws Exception {
        // The second argument is the schedule, here running at minute 1 of hour 1.
        String original = createReport("original " + RUN, "{\"name\":\"original " + RUN + "\",\"minute\":[1],\"hour\":[1]}");
        String body = "{\"reportUID\":\"" + original + "\",\"systemWWN\":\"" + SYSTEM_A + "\",\"reportName\":\"copy "
                + RUN + "\",\"scheduleInfo\":{\"name\":\"copy " + RUN + "\",\"minute\":[2],\"hour\":[2]}}";
        JSONObject task = awaitTask(http("PUT", SERVICE + "/similarReport", ADMIN_TOKEN, body));
        assertEquals(task.toString(), "COMPLETED", task.getString("state"));
        JSONObject copy = findReport("copy " + RUN, ADMIN_TOKEN);
        // The copy carries its own schedule's name, not the original's.
        assertEquals("copy " + RUN, copy.getString("scheduleName"));

        awaitTask(http("DELETE", SERVICE + "/report/" + copy.getString("uid"), ADMIN_TOKEN, null));
        // Deleting the copy removes its schedule but leaves the original's in the system's
        // schedule list.
        String schedules = getJson("/schedulereportviewservice/systems/" + SYSTEM_A + "/schedules", ADMIN_TOKEN).toString();
        assertTrue(schedules, schedules.contains("\"original " + RUN + "\""));
        assertFalse(schedules, schedules.contains("\"copy " + RUN + "\""));
    }

    @Test
    public void deletingAReportThatIsGoneNamesItInTheTask() throws Exception {
        // Deleting an unknown UID still gives a task; its name embeds the UID and its messages say
        // the report no longer exists.
        JSONObject delete = awaitTask(http("DELETE", SERVICE + "/report/no-such-report", ADMIN_TOKEN, null));
        assertEquals(delete.toString(), "Delete report (no-such-report)", delete.getString("name"));
        assertTrue(delete.toString(), delete.getJSONArray("messages").toString().contains("no longer exists"));
    }

    @Test
    public void invalidRequestsAreRefused() throws Exception {
        JSONObject validation = new JSONObject(http("POST", SERVICE + "/validateCreateReport", ADMIN_TOKEN,
                reportBody("bad schedule " + RUN, "{\"name\":\"bad " + RUN + "\",\"hour\":[24]}")).body());
        assertEquals("DEGRADED", validation.getString("overallValidationState"));
        assertTrue(validation.toString(), validation.getString("scheduleValidationMessage").contains("hour - 24"));
        assertFalse(validation.toString(), validation.toString().contains("\"createReport\""));

        HttpResponse<String> system = http("POST", SERVICE + "/report", ADMIN_TOKEN,
                reportBody("system " + RUN, null).replace("{", "{\"creationType\":\"system\","));
        assertEquals(system.body(), 400, system.statusCode());
        // An empty templateList is refused with 400 before any report is made.
        assertEquals(400, http("POST", SERVICE + "/multipleReports", ADMIN_TOKEN,
                "{\"systemWWN\":\"" + SYSTEM_A + "\",\"templateList\":[]}").statusCode());
        // An unknown UID gives 204 with no content for the delete dialog, and so does a bulk
        // delete with no uid at all.
        assertEquals(204, http("GET", SERVICE + "/reports/dialogdata/delete;uid=no-such-report", ADMIN_TOKEN, null).statusCode());
        assertEquals(204, http("DELETE", SERVICE + "/reports/delete", ADMIN_TOKEN, null).statusCode());
    }
}
