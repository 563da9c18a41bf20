/*
 * Lists the standard report templates of the two simulated systems and compares sets of template
 * names. It checks the full list against the multiple-reports subset, the licensed SYSTEM_A
 * against SYSTEM_B, and a listed template against the same one fetched by uid. It also checks that
 * a single-template fetch answers 403 both on a system the viewer cannot reach and for an unknown
 * uid.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** The standard report templates a system offers, per its version and licences. */
public class StandardTemplateViewRestV1Test extends InbandRestTestSupport {

    private static final String SERVICE = "/standardtemplateviewservice/systems/";

    private static Set<String> templateNames(String system, String query) throws Exception {
        // query is appended as given, so callers pass either an empty string or a whole
        // ?name=value part.
        JSONArray members = getJson(SERVICE + system + "/standardTemplates" + query, ADMIN_TOKEN).getJSONArray("members");
        Set<String> names = new HashSet<>();
        for (int i = 0; i < members.length(); i++) {
            names.add(members.getJSONObject(i).getString("templateName"));
        }
        return names;
    }

    @Test
    public void templatesOfEveryKindAreListedAndReadOneByOne() throws Exception {
        Set<String> all = templateNames(SYSTEM_A, "");
        assertTrue(all.toString(), all.contains("Physical Drive - Real Time Performance Statistics"));
        assertTrue(all.toString(), all.contains("Adaptive Optimization - I/O Density"));
        Set<String> forMultipleReports = templateNames(SYSTEM_A, "?isMultipleReports=true");
        // The multiple-reports list must be a strict subset of the full list.
        assertTrue(all.containsAll(forMultipleReports) && forMultipleReports.size() < all.size());

        JSONObject listed = getJson(SERVICE + SYSTEM_A + "/standardTemplates", ADMIN_TOKEN).getJSONArray("members")
                .getJSONObject(0);
        JSONArray single = getJson(SERVICE + SYSTEM_A + "/standardTemplates/" + listed.getString("uid"), ADMIN_TOKEN)
                .getJSONArray("members");
        assertEquals(1, single.length());
        assertEquals(listed.getString("templateName"), single.getJSONObject(0).getString("templateName"));
    }

    @Test
    public void templatesTiedToTheReporterLicenceAreLeftOutWithoutIt() throws Exception {
        Set<String> licensed = templateNames(SYSTEM_A, "");
        Set<String> unlicensed = templateNames(SYSTEM_B, "");
        // SYSTEM_B's list must lie within SYSTEM_A's and must lack a template tied to the reporter
        // licence.
        assertTrue(licensed.containsAll(unlicensed));
        assertTrue(unlicensed.toString(), !unlicensed.contains("Physical Drive - Performance Statistics"));
    }

    @Test
    public void singleTemplateIsRefusedOnAnInaccessibleSystemOrUnknownUID() throws Exception {
        String uid = getJson(SERVICE + SYSTEM_B + "/standardTemplates", ADMIN_TOKEN).getJSONArray("members")
                .getJSONObject(0).getString("uid");
        assertEquals(403, http("GET", SERVICE + SYSTEM_B + "/standardTemplates/" + uid, VIEWER_TOKEN, null).statusCode());
        // An unknown template uid also answers 403, not 404, even for the admin token.
        assertEquals(403, http("GET", SERVICE + SYSTEM_A + "/standardTemplates/no-such-template", ADMIN_TOKEN, null)
                .statusCode());
    }
}
