/*
 * Checks the metrics view of SYSTEM_A. For NODE with subComponent NODE_CPU it must answer 200 with
 * metric categories, the first being CPU_PERCENTAGE with USER_CPU_PERCENTAGE as its first metric.
 * A request without a component, or with an unknown one, must get 400.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancereports.web.RestTestSupport;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;

/** The metrics a component supports, by metric category. */
public class MetricsViewRestV1Test extends RestTestSupport {

    private static final String PATH = "/performancereportsviewservice/metrics/systems/" + SYSTEM_A;

    private final Dispatcher dispatcher = dispatcher(MetricsViewRestV1.class);

    @Test
    public void nodeCpuMetricsAreListedByCategory() throws Exception {
        MockHttpResponse response = get(dispatcher, PATH + "?component=NODE&subComponent=NODE_CPU", ADMIN_TOKEN);

        String body = response.getContentAsString();
        assertEquals(body, 200, response.getStatus());
        // supportedMetrics is an array of categories, each with a key and a metrics array of keyed
        // entries; only the first category is checked by position.
        JsonNode cpuPercentage = new ObjectMapper().readTree(body).path("supportedMetrics").path(0);
        assertEquals("CPU_PERCENTAGE", cpuPercentage.path("key").getTextValue());
        assertEquals("USER_CPU_PERCENTAGE", cpuPercentage.path("metrics").path(0).path("key").getTextValue());
        // The remaining metrics are found by substring, so their position in the body does not
        // matter.
        assertTrue(body, body.contains("\"key\":\"SYSTEM_CPU_PERCENTAGE\""));
        assertTrue(body, body.contains("\"key\":\"CPU_INTERRUPTS_PER_SECOND\""));
    }

    @Test
    public void missingOrUnknownComponentIsABadRequest() throws Exception {
        // The first request omits component, and the second names DISK, which is not accepted.
        assertEquals(400, get(dispatcher, PATH, ADMIN_TOKEN).getStatus());
        assertEquals(400, get(dispatcher, PATH + "?component=DISK", ADMIN_TOKEN).getStatus());
    }
}
