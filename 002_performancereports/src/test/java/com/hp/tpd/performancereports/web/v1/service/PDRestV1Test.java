/*
 * Tests physical-disk performance, histogram, space and filter endpoints through a dispatcher with
 * only PDRestV1, plus one saved histogram report charted by PDViewRestV1. Data requests go through
 * completed, which polls until srStatStatus leaves RUNNING and returns the first system's data.
 * firstValues then turns the system's objects into a sorted map from id to value, so a whole
 * result can be compared as one string. The filter tests read the raw body, and the last test sets
 * the admin token against a viewer token limited to SYSTEM_A.
 */
package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import com.hp.tpd.performancereports.uiview.v1.service.PDViewRestV1;
import com.hp.tpd.performancereports.web.PerformanceDataTestSupport;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.TreeMap;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;




/** Physical-disk performance, histogram and space, computed from the simulated array's rows. */
public class PDRestV1Test extends PerformanceDataTestSupport {

    private static final String PD = "/performancereportsservice/pd";
    /**
     * Starts with ?, so it is appended straight after an endpoint path such as PD +
     * "/perf/historical".
     */
    private static final String AT_TIME_OF_A = "?reportType=ATTIME&selectedSystems=" + SYSTEM_A;

    private final Dispatcher dispatcher = dispatcher(PDRestV1.class);

    @Test
    public void performanceGroupedByDiskTypeAddsTheDisksOfEachType() throws Exception {
        JsonNode data = completed(PD + "/perf/historical" + AT_TIME_OF_A + "&groupBy=DISK_TYPE&metricType=IOPS");

        // Grouping by disk type sums the disks of each type at the newest time; TreeMap ordering
        // prints FC, NL and SSD in the same order every run.
        assertEquals("{FC=240.0, NL=90.0, SSD=70.0}", firstValues(data.path("performanceData"), "totalIops").toString());
    }

    @Test
    public void customWindowIsReadInTheArraysTimeZone() throws Exception {
        // SIM-A keeps Berlin time, so its date-times are Berlin's whatever zone the server runs in
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Europe/Berlin"));
        // The pattern has no zone, so the window is sent as local date-times and the server must
        // apply the array's zone to read them.
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
        JsonNode samples = completed(PD + "/perf/historical?reportType=VSTIME&resolution=HIRES&selectedSystems=" + SYSTEM_A
                + "&metricType=TOTAL_IOPS&beginTime=" + now.minusHours(3).format(format)
                + "&endTime=" + now.minusHours(1).format(format)).path("performanceData").path(0).path("totalIops");

        // An empty series would pass the loop below without checking anything, so at least one
        // sample is required first.
        assertTrue(samples.toString(), samples.size() > 0);
        for (JsonNode sample : samples) {
            long time = sample.path("timestamp").getLongValue();
            // Each timestamp must lie in the window, with 300000 ms, or five minutes, of slack
            // before the start.
            assertTrue(samples.toString(), time >= now.minusHours(3).toInstant().toEpochMilli() - 300000
                    && time <= now.minusHours(1).toInstant().toEpochMilli());
        }
    }

    @Test
    public void histogramGivesTheBucketsOfTheSelectedRange() throws Exception {
        JsonNode data = completed(PD + "/hist/historical" + AT_TIME_OF_A + "&pdIds=0&accessCount=NUMBER&metricType=IO_TOTAL_TIME");

        JsonNode buckets = data.path("histogramData").path(0).path("ioTotalTime");
        // Ten service-time buckets come back for disk 0, keyed by labels such as 0.50ms, 1ms and
        // 256ms.
        assertEquals(10, buckets.size());
        assertEquals(360.0, buckets.path("0.50ms").path(0).path("value").asDouble(), 0);
        assertEquals(120.0, buckets.path("1ms").path(0).path("value").asDouble(), 0);
        assertEquals(0.0, buckets.path("256ms").path(0).path("value").asDouble(), 0);
    }

    @Test
    public void savedHistogramOfOneServiceTimeBucketChartsOnlyThatBucket() throws Exception {
        // Saves a PD histogram report whose low and high service buckets are both 1ms;
        // createReport returns its uid.
        String uid = createReport("\"component\":\"PD\",\"templateCategory\":\"HISTOGRAM_REPORT_CATEGORY\","
                + "\"selectedObjectSelectionOption\":\"ALL\",\"metricType\":\"IO_TIME\",\"accessCount\":\"NUMBER\","
                + "\"lowServiceBucket\":\"1ms\",\"highServiceBucket\":\"1ms\",\"lowIOSizeBucket\":\"4k\","
                + "\"highIOSizeBucket\":\"8k\",\"groupBys\":\"PDID\"");

        // The chart comes from the view service, so it needs its own dispatcher;
        // ALL_IO_TIME_BUCKET is requested, yet the saved 1ms bounds must keep a single series.
        JsonNode chart = poll(dispatcher(PDViewRestV1.class), "/performancereportsviewservice/pd/systems/" + SYSTEM_A
                + "/hist/historical/report/" + uid + "?ioType=TOTAL&bucketType=ALL_IO_TIME_BUCKET")
                .path("data").path(0).path("chartMetadata").path(0);

        assertEquals(chart.toString(), 1, chart.path("chartSeriesLabels").size());
        // Series are labelled as metric, then bucket, separated by a comma.
        assertEquals("ioTotalTime,1ms", chart.path("chartSeriesLabels").path(0).path("mapData").getTextValue());
    }

    @Test
    public void capacityOrderedByAllocationKeepsTheTopDisk() throws Exception {
        // topn=1 ordered by allocated capacity keeps only the disk with the most allocated space:
        // disk 2, at 2049.0.
        JsonNode data = completed(PD + "/space/historical" + AT_TIME_OF_A + "&capacity=true&orderBy=ALLOCATED_CAPACITY&topn=1");

        assertEquals("{2=2049.0}", firstValues(data.path("spaceData"), "allocatedCapacity").toString());
    }

    @Test
    public void spaceCompareByKeepsTheDiskWithMostUsedChunks() throws Exception {
        JsonNode data = completed(PD + "/space/historical?reportType=VSTIME&period=ONE_HOUR&selectedSystems=" + SYSTEM_A
                + "&compareBy=TOP,1,NORMAL_USED_OK&groupBy=PDID&metricType=NORMAL_USED_OK");

        // Only ids are compared: TOP,1 by NORMAL_USED_OK over the last hour keeps disk 2 alone.
        assertEquals("[2]", firstValues(data.path("spaceData"), "normalUsedOK").keySet().toString());
    }

    @Test
    public void unknownDiskFailsTheSystemAndBadParametersAreRefused() throws Exception {
        // Disk 9 is unknown; the request still completes with 200, and the failure shows in the
        // system's srStatStatus.
        JsonNode data = completed(PD + "/perf/historical" + AT_TIME_OF_A + "&pdIds=9");
        assertEquals("FAILED", data.path("srStatStatus").asText());

        assertEquals(400, get(dispatcher, PD + "/perf/historical?reportType=NOPE", ADMIN_TOKEN).getStatus());
        // A two-part compareBy is refused, as on the other endpoints; it needs a direction, a
        // count and a metric.
        assertEquals(400, get(dispatcher, PD + "/perf/historical?reportType=VSTIME&compareBy=TOP,2&selectedSystems=" + SYSTEM_A,
                ADMIN_TOKEN).getStatus());
    }

    /** The first system's data once the statistics have been fetched. */
    private JsonNode completed(String path) throws Exception {
        // At most 100 requests with 100 ms sleeps, about ten seconds in all, before giving up.
        for (int attempt = 0; attempt < 100; attempt++) {
            MockHttpResponse response = get(dispatcher, path, ADMIN_TOKEN);
            assertEquals(response.getContentAsString(), 200, response.getStatus());
            JsonNode body = new ObjectMapper().readTree(response.getContentAsString());
            // Any status other than RUNNING ends the loop, including FAILED, which the callers
            // then assert on.
            if (!"RUNNING".equals(body.path("srStatStatus").asText())) {
                return body.path("data").path(0);
            }
            Thread.sleep(100);
        }
        // fail throws an AssertionError, so the return below is never reached; Java still requires
        // it because it cannot tell that fail never returns.
        fail("still RUNNING: " + path);
        return null;
    }

    /** Object id to the first sample of the metric. */
    private static Map<String, Double> firstValues(JsonNode objects, String metric) {
        // TreeMap keeps ids sorted, so toString and keySet print in a fixed order; a repeated id
        // keeps its last value.
        Map<String, Double> values = new TreeMap<>();
        for (JsonNode object : objects) {
            // Only the first sample of each series is read; path gives a missing node rather than
            // null, so an absent metric reads as 0.0.
            values.put(object.path("id").asText(), object.path(metric).path(0).path("value").asDouble());
        }
        return values;
    }


    /**
     * Session of a user whose systems include SYSTEM_A but not SYSTEM_B, as the last test shows.
     */
    private static final String VIEWER_TOKEN = "sim-viewer-token";

    @Test
    public void pdFilterListsTheDrivesOfTheSystem() throws Exception {
        MockHttpResponse response = get(dispatcher,
                "/performancereportsservice/pd/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);

        String body = response.getContentAsString();
        assertEquals(body, 200, response.getStatus());
        // The SSD drive pd3 is checked through hasObject with its position, type and speed, and
        // the NL drive pd2 below with its type and speed.
        assertTrue(body, hasObject(body, "position", "0:3:0", "deviceType", "SSD", "deviceSpeed", "150K", "name", "pd3"));
        assertTrue(body, hasObject(body, "deviceType", "NL", "deviceSpeed", "7K", "name", "pd2"));
    }

    @Test
    public void withoutSelectedSystemsOnlyTheUsersSystemsAreListedAndOthersAreRefused() throws Exception {
        // Without selectedSystems, the filter lists every system that the token's user may see.
        MockHttpResponse all = get(dispatcher, "/performancereportsservice/pd/filter", VIEWER_TOKEN);
        String body = all.getContentAsString();
        assertEquals(body, 200, all.getStatus());
        assertTrue(body, body.contains("\"systemWWN\":\"" + SYSTEM_A + "\""));
        assertFalse(body, body.contains(SYSTEM_B));

        MockHttpResponse other = get(dispatcher,
                "/performancereportsservice/pd/filter?selectedSystems=" + SYSTEM_B, VIEWER_TOKEN);
        // A system outside the user's set is refused with 403, while the same token is accepted
        // for SYSTEM_A.
        assertEquals(403, other.getStatus());
    }
}
