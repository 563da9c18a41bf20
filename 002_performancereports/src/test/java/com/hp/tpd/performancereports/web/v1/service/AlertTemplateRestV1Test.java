/*
 * Generates the standard alert templates as the application start does, then reads them through
 * system A's alert template service: the list, one template by UID, and a 403 for an unknown UID.
 * It also checks which systems are offered for alerts. The admin token sees system A but not
 * system B, and the viewer token sees none.
 */
package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancealerts.logic.tpd.utils.AlertTemplateFactory;
import com.hp.tpd.performancereports.web.RestTestSupport;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDControllerNodeAlertTemplate;
import com.tpd.inform.datastore.TPDDataStore;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.jboss.resteasy.core.Dispatcher;
import org.junit.BeforeClass;
import org.junit.Test;

/** The standard alert templates of an array and the systems where alerts may be set. */
public class AlertTemplateRestV1Test extends RestTestSupport {

    private final Dispatcher dispatcher = dispatcher(AlertTemplateRestV1.class);

    /**
     * Runs once before the tests, so both tests read the templates made here.
     */
    @BeforeClass
    public static void generateStandardTemplatesAsTheAppStartDoes() {
        AlertTemplateFactory.generateStandardAlertTemplates();
    }

    private JsonNode read(String path, String token) throws Exception {
        return new ObjectMapper().readTree(get(dispatcher, path, token).getContentAsString());
    }

    @Test
    public void standardTemplatesOfAnArrayAreListedAndReadOneByOne() throws Exception {
        JsonNode templates = read("/alerttemplateservice/systems/" + SYSTEM_A + "/standardTemplates", ADMIN_TOKEN);
        JsonNode nodeCache = null;
        // The Node Cache template is found by name in the list; if several share that name, the
        // last one wins.
        for (JsonNode template : templates.get("members")) {
            if ("Node Cache".equals(template.get("templateName").getTextValue())) {
                nodeCache = template;
            }
        }
        assertEquals("CMP", nodeCache.get("type").get("key").getTextValue());
        String uid = null;
        // The UID comes from the data store, not from the list answer, so the single read below is
        // checked against the stored template.
        for (TPDControllerNodeAlertTemplate template : TPDDataStore.getInstance().get(TPDControllerNodeAlertTemplate.class)) {
            uid = "Node Cache".equals(template.getTemplateName()) ? template.getUID() : uid;
        }

        JsonNode one = read("/alerttemplateservice/systems/" + SYSTEM_A + "/standardTemplates/" + uid, ADMIN_TOKEN);
        assertEquals(1, one.get("total").getIntValue());
        assertEquals("Node Cache", one.get("members").get(0).get("templateName").getTextValue());

        // An unknown UID answers 403, not 404.
        assertEquals(403, get(dispatcher, "/alerttemplateservice/systems/" + SYSTEM_A + "/standardTemplates/no-such-uid",
                ADMIN_TOKEN).getStatus());
    }

    @Test
    public void alertsMayBeSetOnlyWhereTheUserMayCreateAndSystemReporterIsLicensed() throws Exception {
        String systems = read("/alerttemplateservice/systems", ADMIN_TOKEN).get("members").toString();
        assertTrue(systems, systems.contains("\"systemWWN\":\"" + SYSTEM_A + "\"") && !systems.contains(SYSTEM_B));

        // read parses the body whatever the status, so the viewer's answer must be JSON with a
        // total field.
        assertEquals(0, read("/alerttemplateservice/systems", "sim-viewer-token").get("total").getIntValue());
    }
}
