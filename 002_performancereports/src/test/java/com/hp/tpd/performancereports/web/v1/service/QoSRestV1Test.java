/*
 * Checks the QoS REST endpoints against the simulated array: a historical query filtered to one
 * rule, a saved report grouped by domain, the 404 for an unknown rule, and the filter listing of
 * rules. The saved report is read under the view service's path, so QoSViewRestV1 shares the
 * dispatcher with QoSRestV1.
 */
package com.hp.tpd.performancereports.web.v1.service;

import static com.hp.tpd.performancereports.web.v1.service.PortRestV1Test.completed;
import static org.junit.Assert.assertEquals;
import com.hp.tpd.performancereports.uiview.v1.service.QoSViewRestV1;
import com.hp.tpd.performancereports.web.PerformanceDataTestSupport;
import org.codehaus.jackson.JsonNode;
import org.jboss.resteasy.core.Dispatcher;
import org.junit.Test;
import static org.junit.Assert.assertTrue;
import org.jboss.resteasy.mock.MockHttpResponse;



/** QoS performance comes from the simulated array's rows of each QoS rule. */
public class QoSRestV1Test extends PerformanceDataTestSupport {

    /**
     * Shared prefix for every historical query. Each test appends its reportType, groupBy and rule
     * filter after selectedSystems, so what it adds must start with &.
     */
    private static final String PERF = "/performancereportsservice/qos/perf/historical?selectedSystems=" + SYSTEM_A;

    private final Dispatcher dispatcher = dispatcher(QoSRestV1.class, QoSViewRestV1.class);

    @Test
    public void ruleFilterKeepsOnlyThatRulesRows() throws Exception {
        JsonNode rules = completed(dispatcher, PERF + "&reportType=ATTIME&groupBy=TARGET_NAME&qosRules=vvset1"
                + "&metricType=READ_IOPS,WAIT_TIME_TOTAL").path("data").path(0).path("performanceData");

        assertEquals(1, rules.size());
        assertEquals("vvset1", rules.path(0).path("id").getTextValue());
        // At ATTIME each metric is an array whose index 0 holds the single value. The requested
        // READ_IOPS and WAIT_TIME_TOTAL come back under the camel-case keys readIops and
        // waitTimeTotal, and the zero delta demands exact values.
        assertEquals(246.0, rules.path(0).path("readIops").path(0).path("value").getDoubleValue(), 0);
        assertEquals(0.25, rules.path(0).path("waitTimeTotal").path(0).path("value").getDoubleValue(), 0);
    }

    @Test
    public void savedReportOfOneDomainGroupShowsTheRulesWithoutADomain() throws Exception {
        String report = "/performancereportsviewservice/qos/systems/" + SYSTEM_A + "/perf/historical/report/"
                + createReport("\"component\":\"QOS\",\"selectedObjectSelectionOption\":\"ALL\","
                        + "\"metricType\":\"IOPS\",\"groupBys\":\"DOM_NAME\"");

        // Both rules have no domain, shown as "-", so that group holds all of them
        JsonNode all = poll(dispatcher, report).path("data").path(0).path("performanceData");
        // The same report narrowed to the group whose id is "-". That group holds every rule, so
        // its first row must carry the same readIops series as the unfiltered first row.
        JsonNode noDomain = poll(dispatcher, report + "?groupByObjectId=-").path("data").path(0).path("performanceData");

        assertEquals(1, noDomain.size());
        assertEquals(values(all.path(0).path("readIops")), values(noDomain.path(0).path("readIops")));
    }

    @Test
    public void unknownRuleIsNotFound() throws Exception {
        assertEquals(404, get(dispatcher, PERF + "&reportType=ATTIME&groupBy=TARGET_NAME&qosRules=norule", ADMIN_TOKEN)
                .getStatus());
    }


    @Test
    public void qosFilterListsTheQosRules() throws Exception {
        MockHttpResponse response = get(dispatcher,
                "/performancereportsservice/qos/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);

        String body = response.getContentAsString();
        // The body is the assertion message, so a status other than 200 prints what the service
        // sent.
        assertEquals(body, 200, response.getStatus());
        assertTrue(body, body.contains("\"ruleType\":\"VVSet\""));
        assertTrue(body, body.contains("\"maxLimitIops\":5000"));
        assertTrue(body, body.contains("\"name\":\"vvset1\""));
        assertTrue(body, body.contains("\"name\":\"all_others\""));
    }
}
