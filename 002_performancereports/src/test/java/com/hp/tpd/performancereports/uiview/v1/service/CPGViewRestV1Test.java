/*
 * Requests a CPG space forecast for SYSTEM_A and polls until the report is no longer RUNNING. It
 * then checks the total used series: the last point lies more than 25 days past now, the first
 * value is a fixed sum, and the last value is above a floor. A second test checks that
 * compareBy=TOP is refused with 400.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancereports.web.RestTestSupport;

import java.util.concurrent.TimeUnit;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;

/** CPG capacity forecast, the history of the cpgspace rows continued past now. */
public class CPGViewRestV1Test extends RestTestSupport {

    private final Dispatcher dispatcher = dispatcher(CPGViewRestV1.class);

    @Test
    public void forecastRunsTheChosenIntervalPastNowAfterTheChosenHistory() throws Exception {
        // One month of history and one month of forecast. The path walks to the totalUsed series
        // of the first system's first space entry.
        JsonNode totalUsed = poll("/performancereportsviewservice/cpg/systems/" + SYSTEM_A
                + "/space/forecast?timeIntervals=ONE_MONTH&forecastIntervals=ONE_MONTH"
                + "&metricType=FORECAST_CPG_USED_VS_FREE")
                .path("data").path(0).path("spaceData").path(0).path("totalUsed");

        // path returns a missing node instead of null. A short or absent series therefore fails in
        // the asserts rather than throwing a null pointer.
        JsonNode last = totalUsed.path(totalUsed.size() - 1);
        assertTrue(totalUsed.toString(),
                last.path("timestamp").getLongValue() > System.currentTimeMillis() + TimeUnit.DAYS.toMillis(25));
        // the oldest daily sample: 88089.6 + 422988.8 + 837248 MiB; used space grows in the rows
        assertEquals(1317.0, totalUsed.path(0).path("value").getDoubleValue(), 0);
        assertTrue(totalUsed.toString(), last.path("value").getDoubleValue() > 1699.0);
    }

    @Test
    public void forecastWithABadCompareByIsRefused() throws Exception {
        MockHttpResponse response = get(dispatcher, "/performancereportsviewservice/cpg/systems/" + SYSTEM_A
                + "/space/forecast?metricType=FORECAST_CPG_USED_VS_FREE&compareBy=TOP", ADMIN_TOKEN);

        assertEquals(response.getContentAsString(), 400, response.getStatus());
    }

    /**
     * Sends up to 101 requests, 100 ms apart. On the last one, or as soon as the status is no
     * longer RUNNING, the status must be COMPLETED.
     */
    private JsonNode poll(String path) throws Exception {
        for (int i = 0; ; i++) {
            MockHttpResponse response = get(dispatcher, path, ADMIN_TOKEN);
            assertEquals(response.getContentAsString(), 200, response.getStatus());
            JsonNode body = new ObjectMapper().readTree(response.getContentAsString());
            if (!"RUNNING".equals(body.path("srStatStatus").getTextValue()) || i == 100) {
                assertEquals("COMPLETED", body.path("srStatStatus").getTextValue());
                return body;
            }
            Thread.sleep(100);
        }
    }
}
