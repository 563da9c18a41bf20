/*
 * Exercises the remote-copy volume and link endpoints on the simulated array. It covers volume
 * series over time with local and remote sides and a sync-time series, and the rejection of an
 * incomplete compareBy. For links it checks the newest row at a point in time, the send/receive
 * split over a week and an unknown target. It also checks the two filter listings. Historical
 * answers come back through poll and are judged by their srStatStatus as well as by their data.
 */
package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import com.hp.tpd.performancereports.web.PerformanceDataTestSupport;
import org.codehaus.jackson.JsonNode;
import org.jboss.resteasy.core.Dispatcher;
import org.junit.Test;
import com.hp.tpd.performancereports.web.RestTestSupport;
import org.jboss.resteasy.mock.MockHttpResponse;



/** Remote-copy volume and link performance from the simulated rcvv and rcopylink rows. */
public class RemoteCopyRestV1Test extends PerformanceDataTestSupport {

    private static final String VOLUMES = "/performancereportsservice/remotecopy/volumes/perf/historical?selectedSystems="
            + SYSTEM_A;
    private static final String LINKS = "/performancereportsservice/remotecopy/links/perf/historical?selectedSystems="
            + SYSTEM_A;

    private final Dispatcher dispatcher = dispatcher(RemoteCopyRestV1.class);

    @Test
    public void volumesOverTimeGiveLocalAndRemoteIopsAndTheSampleTimeAsSyncTime() throws Exception {
        JsonNode system = poll(dispatcher, VOLUMES + "&reportType=VSTIME&resolution=HOURLY&period=ONE_DAY"
                + "&metricType=READ_IOPS,RPO").get("data").get(0);

        assertEquals("COMPLETED", system.get("srStatStatus").getTextValue());
        JsonNode volume = system.get("rcVVPerfData").get(0);
        assertTrue(values(volume.get("local").get("readIops")).contains(195.0));
        assertTrue(values(volume.get("remote").get("readIops")).contains(6.5));
        JsonNode syncTimes = volume.get("syncTimeStats").get("syncTime");
        // HOURLY resolution over ONE_DAY gives 24 samples.
        assertEquals(24, syncTimes.size());
        for (JsonNode sample : syncTimes) {
            // Each sync-time sample holds its own timestamp converted from milliseconds to
            // seconds: a sample stamped 3600000 must hold exactly 3600.0, since the delta is zero.
            assertEquals(sample.get("timestamp").getLongValue() / 1000.0, sample.get("value").getDoubleValue(), 0);
        }
    }

    @Test
    public void volumeCompareByNeedsDirectionCountStatTypeAndMetric() throws Exception {
        // Here compareBy has only three comma parts (TOP, 2, READ_IOPS) and is answered with 400,
        // so a plain get is enough and no polling is needed.
        assertEquals(400, get(dispatcher, VOLUMES + "&reportType=VSTIME&metricType=READ_IOPS&compareBy=TOP,2,READ_IOPS",
                ADMIN_TOKEN).getStatus());
    }

    @Test
    public void linksAtTimeGiveTheNewestRowOfEachTarget() throws Exception {
        // At ATTIME the first row of performanceData is the link target SIM-B, and its throughput
        // and heartBeatRTT series end at 560 and 1.8.
        JsonNode link = poll(dispatcher, LINKS + "&reportType=ATTIME").get("data").get(0).get("performanceData").get(0);

        assertEquals("SIM-B", link.get("id").getTextValue());
        assertEquals(560.0, last(link.get("throughput")), 0);
        assertEquals(1.8, last(link.get("heartBeatRTT")), 0);
    }

    @Test
    public void linksOverTimeGiveTheSendSideOfTheTargetAndAnEmptyReceiveSide() throws Exception {
        String overTime = LINKS + "&reportType=VSTIME&resolution=HOURLY&period=ONE_WEEK";
        JsonNode system = poll(dispatcher, overTime).get("data").get(0);

        assertEquals("COMPLETED", system.get("srStatStatus").getTextValue());
        JsonNode send = system.get("performanceData").get(0);
        assertEquals("Send", send.get("id").getTextValue());
        // HOURLY over ONE_WEEK is 7 × 24 = 168 samples in the Send series.
        assertEquals(168, send.get("throughput").size());
        JsonNode receive = poll(dispatcher, overTime + "&targets=receive").get("data").get(0);
        assertEquals("COMPLETED", receive.get("srStatStatus").getTextValue());
        // With targets=receive the system still completes, but the receive side has no rows, so
        // performanceData is an empty array rather than absent.
        assertEquals(0, receive.get("performanceData").size());
    }

    @Test
    public void unknownLinkTargetFailsTheSystem() throws Exception {
        JsonNode system = poll(dispatcher, LINKS + "&reportType=ATTIME&targets=NOPE").get("data").get(0);

        // An unknown target is reported through the system's srStatStatus, as FAILED with no data,
        // not through the HTTP status.
        assertEquals("FAILED", system.get("srStatStatus").getTextValue());
        assertEquals(0, system.get("performanceData").size());
    }


    @Test
    public void linkFilterListsTheTargetsAndVolumeFilterTheReplicatedVolumes() throws Exception {
        MockHttpResponse links = get(dispatcher,
                "/performancereportsservice/remotecopy/links/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);
        String body = links.getContentAsString();
        assertEquals(body, 200, links.getStatus());
        assertTrue(body, body.contains("\"name\":\"SIM-B\""));

        MockHttpResponse volumes = get(dispatcher,
                "/performancereportsservice/remotecopy/volumes/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);
        body = volumes.getContentAsString();
        assertEquals(body, 200, volumes.getStatus());
        // The volume filter must hold an entry that pairs target SIM-B with periodic mode. The
        // group, local and remote volume names are then checked as plain substrings.
        assertTrue(body, hasObject(body, "target", "SIM-B", "mode", "periodic"));
        assertTrue(body, body.contains("\"remoteCopyGroup\":\"rcg1\""));
        assertTrue(body, body.contains("\"name\":\"vol1\""));
        assertTrue(body, body.contains("\"remoteVolumeName\":\"vol1.r\""));
    }
}
