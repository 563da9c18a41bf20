/*
 * Tests port performance, histograms, summaries, fetches of several systems, parameter checks and
 * the port filter, through a dispatcher with only PortRestV1. Data requests go through completed,
 * which repeats the GET every 100 ms while the body reports RUNNING and then returns the parsed
 * JSON. Tests walk from data to the system to its object array. Port ids such as 0:2:1 come from
 * the PORT_N, PORT_S and PORT_P grouping, and the bad-parameter test needs no polling because
 * refusals come back at once.
 */
package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import com.hp.tpd.performancereports.web.RestTestSupport;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;



/** Port performance and histograms come from the simulated array's port rows. */
public class PortRestV1Test extends RestTestSupport {

    private static final String PERF = "/performancereportsservice/port/perf/historical?selectedSystems=";
    private static final String HIST = "/performancereportsservice/port/hist/historical?selectedSystems=";

    private final Dispatcher dispatcher = dispatcher(PortRestV1.class);

    /** Asks again while the System Reporter fetch is RUNNING; returns the body of the 200 answer. */
    public static JsonNode completed(Dispatcher dispatcher, String path) throws Exception {
        // Public and static so other tests can poll with their own dispatcher; RUNNING is found by
        // substring, without parsing, and at attempt 100 the body is returned as it is, after 101
        // requests.
        for (int attempt = 0; ; attempt++) {
            MockHttpResponse response = get(dispatcher, path, ADMIN_TOKEN);
            String body = response.getContentAsString();
            // Every answer, RUNNING ones included, must be 200; the body is the failure message.
            assertEquals(body, 200, response.getStatus());
            if (!body.contains("\"srStatStatus\":\"RUNNING\"") || attempt == 100) {
                return new ObjectMapper().readTree(body);
            }
            Thread.sleep(100);
        }
    }

    @Test
    public void atTimePerformanceGivesEachSelectedPortItsNewestRow() throws Exception {
        JsonNode objects = completed(dispatcher, PERF + SYSTEM_A
                + "&reportType=ATTIME&groupBy=PORT_N,PORT_S,PORT_P&ports=0:2:1,1:2:1&metricType=READ_IOPS")
                .path("data").path(0).path("performanceData");

        // Both listed ports come back in the order given, each with its newest readIops: 120 for
        // 0:2:1 and 80 for 1:2:1.
        assertEquals(2, objects.size());
        assertEquals("0:2:1", objects.path(0).path("id").getTextValue());
        assertEquals(120.0, objects.path(0).path("readIops").path(0).path("value").getDoubleValue(), 0);
        assertEquals("1:2:1", objects.path(1).path("id").getTextValue());
        assertEquals(80.0, objects.path(1).path("readIops").path(0).path("value").getDoubleValue(), 0);
    }

    @Test
    public void atTimeHistogramCountsEveryServiceTimeBucketBetweenTheBounds() throws Exception {
        JsonNode buckets = completed(dispatcher, HIST + SYSTEM_A + "&reportType=ATTIME&groupBy=PORT_N,PORT_S,PORT_P"
                + "&ports=0:1:1&metricType=IO_TOTAL_TIME&accessCount=NUMBER&lowServiceBucket=0.50ms&highServiceBucket=256ms")
                .path("data").path(0).path("histogramData").path(0).path("ioTotalTime");

        // Both bounds are kept: all ten buckets from 0.50ms up to 256ms come back, and the top one
        // is empty.
        assertEquals(10, buckets.size());
        assertEquals(540.0, buckets.path("0.50ms").path(0).path("value").getDoubleValue(), 0);
        assertEquals(180.0, buckets.path("1ms").path(0).path("value").getDoubleValue(), 0);
        assertEquals(0.0, buckets.path("256ms").path(0).path("value").getDoubleValue(), 0);
    }

    @Test
    public void summaryGivesTheMinimumAndMaximumOfTheWindow() throws Exception {
        // perfDataType=summary gives entries keyed by the names in perfDataOptions, min and then
        // max, each with its value over the hour.
        JsonNode readIops = completed(dispatcher, PERF + SYSTEM_A
                + "&reportType=VSTIME&period=ONE_HOUR&ports=0:1:1&metricType=READ_IOPS&perfDataType=summary&perfDataOptions=min,max")
                .path("data").path(0).path("performanceData").path(0).path("readIops");

        // the hour-old row (240) and the newest (300)
        assertEquals("min", readIops.path(0).path("key").getTextValue());
        assertEquals(240.0, readIops.path(0).path("value").getDoubleValue(), 0);
        assertEquals("max", readIops.path(1).path("key").getTextValue());
        assertEquals(300.0, readIops.path(1).path("value").getDoubleValue(), 0);
    }

    @Test
    public void severalSystemsAreFetchedTogetherEachWithItsOwnPortFilter() throws Exception {
        // As written here, ports joins each WWN to its port list with a double comma and separates
        // systems with a triple comma, so SYSTEM_A gets 0:1:1 and SYSTEM_B gets 1:1:1.
        JsonNode systems = completed(dispatcher, PERF + SYSTEM_A + "," + SYSTEM_B + "&reportType=ATTIME&groupBy=PORT_N"
                + "&metricType=READ_IOPS&ports=" + SYSTEM_A + ",,0:1:1,,," + SYSTEM_B + ",,1:1:1").path("data");

        assertEquals(2, systems.size());
        for (JsonNode system : systems) {
            double readIops = system.path("performanceData").path(0).path("readIops").path(0).path("value").getDoubleValue();
            String wwn = system.path("system").path("wwn").getTextValue();
            // Systems are matched by WWN, not position; SYSTEM_A's 0:1:1 reads 300, the same
            // newest value as the summary's max, and SYSTEM_B's 1:1:1 reads 560.
            assertEquals(wwn, SYSTEM_A.equals(wwn) ? 300.0 : 560.0, readIops, 0);
        }
    }

    @Test
    public void badQueryParametersAreRefused() throws Exception {
        // Each query must be refused with 400: an unknown reportType, a two-part port id, a
        // two-part compareBy, a bare number as beginTime, and an unknown resolution.
        String[] queries = {"&reportType=SOMETIME", "&reportType=ATTIME&ports=0:1",
                "&reportType=VSTIME&compareBy=TOP,5&groupBy=PORT_N", "&reportType=VSTIME&beginTime=1000",
                "&reportType=ATTIME&resolution=HOURS"};
        for (String query : queries) {
            MockHttpResponse response = get(dispatcher, PERF + SYSTEM_A + query, ADMIN_TOKEN);
            // The query is the failure message, so an accepted case names itself.
            assertEquals(query, 400, response.getStatus());
        }
        MockHttpResponse response = get(dispatcher, HIST + SYSTEM_A + "&reportType=ATTIME&lowServiceBucket=3ms", ADMIN_TOKEN);
        assertEquals(400, response.getStatus());
        // The error body must name the bad bucket value 3ms.
        assertTrue(response.getContentAsString(), response.getContentAsString().contains("3ms"));
    }


    @Test
    public void portFilterListsThePortsWithTheirWwnOrMac() throws Exception {
        MockHttpResponse response = get(dispatcher,
                "/performancereportsservice/port/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);

        String body = response.getContentAsString();
        assertEquals(body, 200, response.getStatus());
        // FC target port 0:1:1, with partner 1:1:1 and host1 attached, is checked through
        // hasObject.
        assertTrue(body, hasObject(body, "protocol", "FC", "mode", "target", "partnerPort", "1:1:1", "connectedDevice", "host1", "name", "0:1:1"));
        assertTrue(body, body.contains("\"portWWN\":\"20110002AC01A001\""));
        // portWWN holds either a hexadecimal WWN or a colon-separated address, and the FCOE
        // protocol must also be listed.
        assertTrue(body, body.contains("\"portWWN\":\"2C:44:FD:10:00:21\""));
        assertTrue(body, body.contains("\"protocol\":\"FCOE\""));
    }
}
