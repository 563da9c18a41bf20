/*
 * Posts rule bodies to the view service's validate endpoints and reads the verdict JSON. Create
 * validation should give NORMAL for an unused name, DEGRADED with an "already exists" message for
 * a taken name, messages for a leading underscore and an empty condition list, and 403 for the
 * viewer token. Edit validation should accept the rule's own name, with the uid taken from the
 * alerts list.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancereports.web.RestTestSupport;
import com.hp.tpd.performancereports.web.v1.service.AlertsRestV1;
import com.hp.tpd.performancereports.web.v1.service.AlertsRestV1Test;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;

/** The view service validates a rule before it is created or edited. */
public class AlertsViewRestV1Test extends RestTestSupport {

    /**
     * AlertsRestV1 is registered too because the edit test reads the rule's uid from the alerts
     * list.
     */
    private final Dispatcher dispatcher = dispatcher(AlertsViewRestV1.class, AlertsRestV1.class);

    /**
     * Every validation answers 200 with the verdict in the body. If the status differs, the
     * failure message is the body text.
     */
    private JsonNode validate(String path, String token, String json) throws Exception {
        MockHttpResponse response = send(dispatcher, "POST", path, token, json);
        assertEquals(response.getContentAsString(), 200, response.getStatus());
        return new ObjectMapper().readTree(response.getContentAsString());
    }

    @Test
    public void validateCreateAcceptsOnlyAFreeWellFormedRule() throws Exception {
        JsonNode free = validate("/alertsviewservice/validateCreateAlert", ADMIN_TOKEN,
                AlertsRestV1Test.alertBody(SYSTEM_A, "PD", "j36-free", "read_iops", "1", false));
        assertEquals("NORMAL", free.get("overallValidationState").getTextValue());

        // The name pd_read_iops is already taken on SYSTEM_A. The edit test later finds that same
        // rule.
        JsonNode taken = validate("/alertsviewservice/validateCreateAlert", ADMIN_TOKEN,
                AlertsRestV1Test.alertBody(SYSTEM_A, "PD", "pd_read_iops", "read_iops", "1", false));
        assertEquals("DEGRADED", taken.get("overallValidationState").getTextValue());
        assertTrue(taken.get("nameValidationMessage").getTextValue().contains("already exists"));

        JsonNode malformed = validate("/alertsviewservice/validateCreateAlert", ADMIN_TOKEN,
                AlertsRestV1Test.alertBody(SYSTEM_A, "PD", "_rule", "read_iops", "1", false)
                        .replaceFirst("\"conditions\":\\[.*\\]", "\"conditions\":[]"));
        assertTrue(malformed.get("nameValidationMessage").getTextValue().contains("underscore"));
        assertEquals("Add at least one condition", malformed.get("conditionValidationMessage").getTextValue());

        // The same well-formed body sent with the viewer token is refused with 403.
        assertEquals(403, send(dispatcher, "POST", "/alertsviewservice/validateCreateAlert", "sim-viewer-token",
                AlertsRestV1Test.alertBody(SYSTEM_A, "PD", "j36-free", "read_iops", "1", false)).getStatus());
    }

    @Test
    public void validateEditAcceptsTheRulesOwnName() throws Exception {
        String uid = AlertsRestV1Test.listed(dispatcher, "pd_read_iops").get("uid").getTextValue();

        // A name that create rejected as taken passes here, because the uid in the path is that
        // rule's own. Only the threshold changes, to 70.
        JsonNode edit = validate("/alertsviewservice/validateEditAlert/" + uid, ADMIN_TOKEN,
                AlertsRestV1Test.alertBody(SYSTEM_A, "PD", "pd_read_iops", "read_iops", "70", false));
        assertEquals("NORMAL", edit.get("overallValidationState").getTextValue());
    }
}
