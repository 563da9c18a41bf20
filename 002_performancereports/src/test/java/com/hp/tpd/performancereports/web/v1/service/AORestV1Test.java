/*
 * Checks the adaptive optimization resources against the simulated array: region I/O density of a
 * CPG over an explicit time window, and refusal of a request naming both a CPG and an AO
 * configuration. It also checks moved space summed per tier pair, used capacity per tier CPG and
 * the AO configuration filter. Historical answers are read through poll, which repeats the GET
 * while srStatStatus is RUNNING and then requires COMPLETED. Capacity and filter answers come from
 * a single GET.
 */
package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;
import com.hp.tpd.performancereports.web.RestTestSupport;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;
import static org.junit.Assert.assertTrue;




/** Adaptive optimization reports from the simulated array's AO configuration, CPGs and rows. */
public class AORestV1Test extends RestTestSupport {

    private final Dispatcher dispatcher = dispatcher(AORestV1.class);

    @Test
    public void regionIODensityOfACpgOverAWindowHeldByOneRow() throws Exception {
        // from 20 to 8 hours ago the row of a day ago holds: 64 GiB at 7.2 I/O per second on average
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Europe/Berlin"));
        // Only the first density row of the first data entry is checked.
        JsonNode density = poll("/performancereportsservice/ao/rgiodensity/historical?selectedSystems=" + SYSTEM_A
                + "&cpgName=SSD_r1&beginTime=" + now.minusHours(20).format(format)
                + "&endTime=" + now.minusHours(8).format(format))
                .path("data").path(0).path("regionIODensityData").path(0);

        assertEquals("SSD_r1", density.path("cpgName").getTextValue());
        // spaceMB is read as text, so the check holds whether the answer sends it as a number or a
        // string.
        assertEquals("61440", density.path("spaceMB").asText());
        assertEquals(7.2, density.path("avgIORate").asDouble(), 0);
    }

    @Test
    public void regionIODensityRefusesAoConfigurationsAndCpgsTogether() throws Exception {
        MockHttpResponse response = get(dispatcher, "/performancereportsservice/ao/rgiodensity/historical"
                + "?selectedSystems=" + SYSTEM_A + "&period=ONE_DAY&cpgName=SSD_r1&aoCfg=1", ADMIN_TOKEN);

        // Refused with 400 straight away, with no RUNNING stage to poll.
        assertEquals(400, response.getStatus());
    }

    @Test
    public void movesAreAddedPerTierPairInMiB() throws Exception {
        JsonNode moves = poll("/performancereportsservice/ao/moves/historical?selectedSystems=" + SYSTEM_A
                + "&period=ONE_WEEK&aoCfg=1&aggregate=true").path("data").path(0).path("aoMovesData").path(0);

        assertEquals("ao_cfg1", moves.path("aoConfigurationName").getTextValue());
        // 1.2e9 + 3e9 bytes moved from tier 2 to tier 1, 10.5e9 bytes in all
        assertEquals(4005.43, moves.path("T2->T1").path("totalSpaceMoved").asDouble(), 0);
        // 2002.72 MiB comes from 2.1e9 bytes by the same division.
        assertEquals(2002.72, moves.path("T1->T0").path("totalSpaceMoved").asDouble(), 0);
        assertEquals(10681.15, moves.path("total").asDouble(), 0);
    }

    @Test
    public void capacityDistributionShowsTheUsedSpaceOfEachTierCpg() throws Exception {
        MockHttpResponse response = get(dispatcher, "/performancereportsservice/ao/capacity?selectedSystems="
                + SYSTEM_A, ADMIN_TOKEN);

        assertEquals(response.getContentAsString(), 200, response.getStatus());
        JsonNode distribution = new ObjectMapper().readTree(response.getContentAsString())
                .path("data").path(0).path("configCapDistribution").path(0);
        assertEquals("SSD_r1", distribution.path("tier0").path("cpgName").getTextValue());
        assertEquals(100.0, distribution.path("tier0").path("usedCapacity").asDouble(), 0);
        assertEquals(1024.0, distribution.path("tier2").path("usedCapacity").asDouble(), 0);
    }

    private JsonNode poll(String path) throws Exception {
        // The loop has no bound of its own and leaves only through the return. That happens when
        // the status stops being RUNNING, or on the 101st try at i == 100, where the assert below
        // fails if it is still RUNNING.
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


    @Test
    public void aoFilterListsTheAOConfigurationsWithTheirTiers() throws Exception {
        MockHttpResponse response = get(dispatcher,
                "/performancereportsservice/ao/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);

        String body = response.getContentAsString();
        assertEquals(body, 200, response.getStatus());
        // The checks run on the raw text, so they rely on the serializer writing fields with no
        // spaces around the colon.
        assertTrue(body, body.contains("\"name\":\"ao_cfg1\""));
        assertTrue(body, body.contains("\"tier0CpgName\":\"SSD_r1\""));
        assertTrue(body, body.contains("\"tier2CpgName\":\"NL_r6\""));
        assertTrue(body, body.contains("\"mode\":\"Balanced\""));
    }
}
