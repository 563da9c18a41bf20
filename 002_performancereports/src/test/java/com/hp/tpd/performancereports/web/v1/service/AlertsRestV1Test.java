/*
 * Creates threshold alert rules on the simulated array through the alerts service and checks them
 * in the rule list. Every change is accepted as a task. runTask sends the request, takes the task
 * path from the Location header and polls it through ApplicationTaskRestV1 on the same dispatcher
 * until its state leaves RUNNING. alertBody builds the create body, and listed finds a rule of
 * system A by name. Rule names differ between tests, so the tests share the data store without
 * clashing.
 */
package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.automation.web.v1.service.ApplicationTaskRestV1;
import com.hp.tpd.performancereports.web.RestTestSupport;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;

/** Threshold alert rules are created, changed and removed on the simulated array through tasks. */
public class AlertsRestV1Test extends RestTestSupport {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * The task resource is registered beside the alerts resource so the task paths given in
     * Location headers can be read through this dispatcher.
     */
    private final Dispatcher dispatcher = dispatcher(AlertsRestV1.class, ApplicationTaskRestV1.class);

    /** The create body of a rule with one condition "field > value" on all objects of the type. */
    public static String alertBody(String system, String type, String name, String field, String value, boolean mail) {
        // The arguments are pasted in unescaped, so they must hold no double quotes. Every rule
        // gets HIRES frequency, count 1 and a single "field > value" condition.
        return "{\"systemWWN\":\"" + system + "\",\"type\":\"" + type + "\",\"name\":\"" + name
                + "\",\"frequency\":\"HIRES\",\"severity\":\"MAJOR\",\"count\":\"1\",\"comment\":\"test\","
                + "\"selectedObjectSelectionOption\":\"ALL\",\"emailStatus\":" + mail + ",\"conditions\":[{\"field\":\""
                + field + "\",\"comparison\":\">\",\"value\":\"" + value + "\"}]}";
    }

    /** Sends the request, checks that a task was accepted and answers the task's end state. */
    public static String runTask(Dispatcher dispatcher, String method, String path, String json) throws Exception {
        MockHttpResponse accepted = send(dispatcher, method, path, ADMIN_TOKEN, json);
        assertEquals(accepted.getContentAsString(), 202, accepted.getStatus());
        // Location is absolute. Dropping everything up to /REST leaves a path that get accepts,
        // e.g. ".../performancereports/REST/a/b" becomes "/a/b".
        String task = URI.create(accepted.getOutputHeaders().getFirst("Location").toString()).getPath()
                .replaceFirst(".*/REST", "");
        // Up to 100 polls 100 ms apart. A task still RUNNING after that is returned as RUNNING,
        // which fails the caller's COMPLETED or FAILED check.
        for (int i = 0; i < 100; i++) {
            String state = MAPPER.readTree(get(dispatcher, task, ADMIN_TOKEN).getContentAsString()).get("state")
                    .getTextValue();
            if (!"RUNNING".equals(state)) {
                return state;
            }
            Thread.sleep(100);
        }
        return "RUNNING";
    }

    /** The listed rule of that name on SIM-A, or null. */
    public static JsonNode listed(Dispatcher dispatcher, String name) throws Exception {
        for (JsonNode rule : MAPPER.readTree(get(dispatcher, "/alertsservice/alerts", ADMIN_TOKEN).getContentAsString())
                .get("members")) {
            // Rules of that name on other systems are skipped, and the first match is returned.
            if (name.equals(rule.get("name").getTextValue()) && SYSTEM_A.equals(rule.get("systemWWN").getTextValue())) {
                return rule;
            }
        }
        return null;
    }

    @Test
    public void ruleOfEachTypeIsCreatedOnTheArrayAndListed() throws Exception {
        // Each pair is a rule type and a condition field for it; every rule gets the condition
        // field > 1.
        String[][] rules = {{"PORT", "total_iops"}, {"VLUN", "total_iops"}, {"CPU", "user_pct"}, {"PD", "read_iops"},
            {"CMP", "read_hitpct"}, {"RCOPY", "rc_kbps"}, {"RCVV", "lcl_total_iops"}, {"QOS", "total_iops"}};
        for (String[] rule : rules) {
            // The lower-cased type gives each rule in this test its own name.
            String name = "j36-" + rule[0].toLowerCase();
            assertEquals(name, "COMPLETED", runTask(dispatcher, "POST", "/alertsservice/create",
                    alertBody(SYSTEM_A, rule[0], name, rule[1], "1", false)));
            JsonNode listed = listed(dispatcher, name);
            assertEquals(name, rule[0], listed.get("type").getTextValue());
            // The listed condition field comes back as an object whose key is the field name that
            // was sent.
            assertEquals(rule[1], listed.get("conditions").get(0).get("field").get("key").getTextValue());
        }
    }

    @Test
    public void stateMailEditAndDeleteChangeTheRule() throws Exception {
        runTask(dispatcher, "POST", "/alertsservice/create", alertBody(SYSTEM_A, "PD", "j36-change", "total_iops", "1", false));
        String uid = listed(dispatcher, "j36-change").get("uid").getTextValue();
        String rule = "/alertsservice/systems/" + SYSTEM_A;

        assertEquals("COMPLETED", runTask(dispatcher, "PUT", rule + "/disablealert/" + uid, "{\"isEnabled\":false}"));
        // Once the disable task completes, the list must show the rule DISABLED. The mail task
        // that follows must then show its mail ENABLED.
        assertEquals("DISABLED", listed(dispatcher, "j36-change").get("alertState").get("key").getTextValue());
        assertEquals("COMPLETED", runTask(dispatcher, "PUT", rule + "/enablealertmail/" + uid, "{\"emailStatus\":true}"));
        assertEquals("ENABLED", listed(dispatcher, "j36-change").get("emailStatus").get("key").getTextValue());

        // The edit body is the create body with severity CRITICAL, threshold 5, mail on and
        // newAlertName inserted as its first member. The rule is still addressed by its old uid.
        String edit = alertBody(SYSTEM_A, "PD", "j36-change", "total_iops", "5", true).replace("\"MAJOR\"", "\"CRITICAL\"")
                .replace("{\"systemWWN\"", "{\"newAlertName\":\"j36-changed\",\"systemWWN\"");
        assertEquals("COMPLETED", runTask(dispatcher, "PUT", rule + "/editalert/" + uid, edit));
        JsonNode edited = listed(dispatcher, "j36-changed");
        // Renaming keeps the uid.
        assertEquals(uid, edited.get("uid").getTextValue());
        assertEquals("CRITICAL", edited.get("severity").getTextValue());
        assertEquals("5", edited.get("conditions").get(0).get("value").getTextValue());

        assertEquals("COMPLETED", runTask(dispatcher, "DELETE", rule + "/alerts/" + uid, null));
        // After the delete task completes, a GET of the rule answers 404.
        assertEquals(404, get(dispatcher, "/alertsservice/alerts/" + uid, ADMIN_TOKEN).getStatus());
    }

    @Test
    public void createIsRefusedForAnUnknownTypeATakenNameAndAnUnlicensedArray() throws Exception {
        // An unknown type is refused synchronously with 400, before any task starts.
        assertEquals(400, send(dispatcher, "POST", "/alertsservice/create", ADMIN_TOKEN,
                alertBody(SYSTEM_A, "DISK", "j36-bad", "total_iops", "1", false)).getStatus());

        runTask(dispatcher, "POST", "/alertsservice/create", alertBody(SYSTEM_A, "PORT", "j36-taken", "total_iops", "1", false));
        // A taken name is refused only inside the task, which ends FAILED; the existing rule keeps
        // its PORT type.
        assertEquals("FAILED", runTask(dispatcher, "POST", "/alertsservice/create",
                alertBody(SYSTEM_A, "PD", "j36-taken", "total_iops", "1", false)));
        assertEquals("PORT", listed(dispatcher, "j36-taken").get("type").getTextValue());

        // System B is also refused inside the task, and no rule of that name is listed afterwards.
        assertEquals("FAILED", runTask(dispatcher, "POST", "/alertsservice/create",
                alertBody(SYSTEM_B, "PD", "j36-unlicensed", "total_iops", "1", false)));
        assertFalse(get(dispatcher, "/alertsservice/alerts", ADMIN_TOKEN).getContentAsString().contains("j36-unlicensed"));
    }

    @Test
    public void bulkDeleteRemovesEveryNamedRule() throws Exception {
        runTask(dispatcher, "POST", "/alertsservice/create", alertBody(SYSTEM_A, "CPU", "j36-bulk1", "user_pct", "1", false));
        runTask(dispatcher, "POST", "/alertsservice/create", alertBody(SYSTEM_A, "QOS", "j36-bulk2", "total_iops", "1", false));
        String uids = listed(dispatcher, "j36-bulk1").get("uid").getTextValue() + ","
                + listed(dispatcher, "j36-bulk2").get("uid").getTextValue();

        // The uids are passed comma-separated as the uids matrix parameter of the alerts path.
        assertEquals("COMPLETED", runTask(dispatcher, "DELETE", "/alertsservice/alerts;uids=" + uids, null));
        String list = get(dispatcher, "/alertsservice/alerts", ADMIN_TOKEN).getContentAsString();
        // The text pd_read_iops must still appear, showing that rules not named in the delete
        // remain.
        assertTrue(list, !list.contains("j36-bulk1") && !list.contains("j36-bulk2") && list.contains("pd_read_iops"));
    }

    @Test
    public void deleteByAViewerIsRefusedAndKeepsTheRulesMail() throws Exception {
        runTask(dispatcher, "POST", "/alertsservice/create", alertBody(SYSTEM_A, "PD", "j36-kept", "total_iops", "1", true));
        String uid = listed(dispatcher, "j36-kept").get("uid").getTextValue();

        // The viewer's delete is still accepted as a task; the refusal shows only in the task's
        // end state.
        MockHttpResponse accepted = send(dispatcher, "DELETE", "/alertsservice/systems/" + SYSTEM_A + "/alerts/" + uid,
                "sim-viewer-token", null);
        assertEquals(accepted.getContentAsString(), 202, accepted.getStatus());
        String task = URI.create(accepted.getOutputHeaders().getFirst("Location").toString()).getPath()
                .replaceFirst(".*/REST", "");
        String state = "RUNNING";
        // Sleeps before each poll and reads the task state with the admin token.
        for (int i = 0; i < 100 && "RUNNING".equals(state); i++) {
            Thread.sleep(100);
            state = MAPPER.readTree(get(dispatcher, task, ADMIN_TOKEN).getContentAsString()).get("state").getTextValue();
        }
        assertEquals("FAILED", state);
        // The failed delete leaves the rule and its mail setting as they were.
        assertEquals("ENABLED", listed(dispatcher, "j36-kept").get("emailStatus").get("key").getTextValue());
    }

    @Test
    public void systemListHoldsOnlyThatSystemsRulesAndAnUnknownDeleteIsNoError() throws Exception {
        JsonNode all = MAPPER.readTree(get(dispatcher, "/alertsservice/alerts", ADMIN_TOKEN).getContentAsString());
        for (String system : new String[] {SYSTEM_A, SYSTEM_B}) {
            // Expected uids keep the order of the full list, and whole lists are compared, so the
            // per-system list must keep that order.
            List<String> expected = new ArrayList<String>();
            for (JsonNode rule : all.get("members")) {
                if (system.equals(rule.get("systemWWN").getTextValue())) {
                    expected.add(rule.get("uid").getTextValue());
                }
            }
            MockHttpResponse response = get(dispatcher, "/alertsservice/alerts/systems/" + system, ADMIN_TOKEN);
            assertEquals(200, response.getStatus());
            List<String> listed = new ArrayList<String>();
            for (JsonNode rule : MAPPER.readTree(response.getContentAsString()).get("members")) {
                listed.add(rule.get("uid").getTextValue());
            }
            assertEquals(system, expected, listed);
            // Rules out both lists being empty, which would make the equality check pass
            // trivially.
            assertFalse(system, listed.isEmpty());
        }

        // Deleting an unknown uid on system A still ends the task COMPLETED.
        assertEquals("COMPLETED", runTask(dispatcher, "DELETE", "/alertsservice/systems/" + SYSTEM_A + "/alerts/no-such-uid", null));
    }
}
