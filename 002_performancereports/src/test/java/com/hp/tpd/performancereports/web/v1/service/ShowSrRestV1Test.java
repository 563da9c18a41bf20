/*
 * Drives the System Reporter space endpoints of two simulated systems. It reads the space and its
 * rows per file type, then grows it by a fixed size or a percentage through an application task
 * that is polled until it ends. It then checks the new total, the lower used percentage, the later
 * fill estimate, the grow dialog's data and the ten-year cap on the estimate. ShowSrRestV1 and
 * ApplicationTaskRestV1 share one dispatcher, so the task address returned by the grow can be read
 * back.
 */
package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.automation.web.v1.service.ApplicationTaskRestV1;
import com.hp.tpd.performancereports.web.RestTestSupport;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Show SR reads the array's System Reporter space, grow SR enlarges it. The cases run in name
 * order, as the huge grow of SIM-A stays for the cases after it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ShowSrRestV1Test extends RestTestSupport {

    private static final ObjectMapper JSON = new ObjectMapper();

    private final Dispatcher dispatcher = dispatcher(ShowSrRestV1.class, ApplicationTaskRestV1.class);

    @Test
    public void growSrEnlargesTheSpaceShowSrReports() throws Exception {
        JsonNode before = showSr(SYSTEM_A);
        // SIM-A's srInfo: 102400 MiB in all, the hires files 20480 MiB of them
        assertTrue(before.toString(), before.path("totalSpace").getDoubleValue() >= 100);
        JsonNode hires = before.path("fileTypes").path(0);
        assertEquals("hires", hires.path("type").getTextValue());
        assertEquals("20480", hires.path("usedSpace").getTextValue());

        assertEquals("COMPLETED", grow(SYSTEM_A, "{\"percentage\":false,\"growVolume\":50,\"units\":\"GiB\"}"));

        JsonNode after = showSr(SYSTEM_A);
        assertEquals(before.path("totalSpace").getDoubleValue() + 50, after.path("totalSpace").getDoubleValue(), 0.01);
        JsonNode hiresAfter = after.path("fileTypes").path(0);
        // asInt truncates, so readings of 20.9 and 20.1 would both count as 20 and fail the strict
        // less-than. The drop must cross a whole percent.
        assertTrue(hiresAfter.path("usedPercentage").asInt() < hires.path("usedPercentage").asInt());
        assertTrue(Long.parseLong(hiresAfter.path("endEstimateTimeInMillis").getTextValue())
                > Long.parseLong(hires.path("endEstimateTimeInMillis").getTextValue()));

        JsonNode dialog = getJson("/performancereportsservice/showsr/dialogdatagrowSRSystem/" + SYSTEM_A);
        assertEquals("GiB", dialog.path("capacityUnit").getTextValue());
        // JsonNode equality compares the whole node, so the dialog's nested
        // showsr.showsr.totalSpace must equal the grown total exactly.
        assertEquals(after.path("totalSpace"), dialog.path("showsr").path("showsr").path("totalSpace"));
    }

    @Test
    public void percentGrowIsTakenUnscaled() throws Exception {
        double total = showSr(SYSTEM_B).path("totalSpace").getDoubleValue();

        assertEquals("COMPLETED", grow(SYSTEM_B, "{\"percentage\":true,\"growVolume\":10,\"units\":\"%\"}"));

        // growVolume 10 with percentage true means ten per cent, not ten capacity units: for
        // example, a total of 200 must become 220, within 0.05.
        assertEquals(total * 1.1, showSr(SYSTEM_B).path("totalSpace").getDoubleValue(), 0.05);
    }

    @Test
    public void hugeGrowCapsTheEndEstimateAtTenYearsFromNow() throws Exception {
        assertEquals("COMPLETED", grow(SYSTEM_A, "{\"percentage\":true,\"growVolume\":5000,\"units\":\"%\"}"));

        // SIM-A (3.3.1) would now fill its daily files in over ten years
        JsonNode daily = showSr(SYSTEM_A).path("fileTypes").path(2);
        assertEquals("daily", daily.path("type").getTextValue());
        // 87648 hours is 3652 days, which is ten years counting two leap days. The estimate must
        // sit that far from the test's clock, within one minute (60000 ms).
        assertEquals(System.currentTimeMillis() + 87648L * 60 * 60 * 1000,
                daily.path("endEstimateTimeInCalender").path("timestamp").getLongValue(), 60000);
    }

    /**
     * Reads the info endpoint and requires the first data entry to carry the asked system's wwn
     * before returning its showsr node.
     */
    private JsonNode showSr(String system) throws Exception {
        JsonNode data = getJson("/performancereportsservice/showsr/info/" + system).path("data").path(0);
        assertEquals(system, data.path("system").path("wwn").getTextValue());
        return data.path("showsr");
    }

    /**
     * Sends the grow as a PUT and requires 202, then takes the task uid from the answer. It polls
     * /applicationtasks/{uid} every 50 ms while the task is RUNNING, for at most about 5 s, and
     * returns the last state read. A task still RUNNING at the deadline therefore fails the
     * caller's COMPLETED check.
     */
    private String grow(String system, String body) throws Exception {
        MockHttpResponse accepted = send(dispatcher, "PUT", "/performancereportsservice/showsr/" + system + "/growsr",
                ADMIN_TOKEN, body);
        assertEquals(accepted.getContentAsString(), 202, accepted.getStatus());
        String path = "/applicationtasks/" + JSON.readTree(accepted.getContentAsString()).path("uid").getTextValue();
        JsonNode task = getJson(path);
        for (long end = System.currentTimeMillis() + 5000; "RUNNING".equals(task.path("state").getTextValue())
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            task = getJson(path);
        }
        return task.path("state").getTextValue();
    }

    private JsonNode getJson(String path) throws Exception {
        MockHttpResponse response = get(dispatcher, path, ADMIN_TOKEN);
        assertEquals(response.getContentAsString(), 200, response.getStatus());
        return JSON.readTree(response.getContentAsString());
    }
}
