/*
 * Checks the host ports view of one system. It sends an at-time total-IOPS request through an
 * in-memory RESTEasy dispatcher and gathers each returned port's first totalIops value under its
 * id. It then compares that map with the three host ports expected from the simulated rows.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import static com.hp.tpd.performancereports.web.v1.service.PortRestV1Test.completed;
import static org.junit.Assert.assertEquals;

import com.hp.tpd.performancereports.web.RestTestSupport;

import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.JsonNode;
import org.jboss.resteasy.core.Dispatcher;
import org.junit.Test;

/** The system map's host ports view. */
public class PortViewRestV1Test extends RestTestSupport {

    private final Dispatcher dispatcher = dispatcher(PortViewRestV1.class);

    @Test
    public void hostPortsViewShowsOnlyTheHostPorts() throws Exception {
        JsonNode ports = completed(dispatcher, "/performancereportsviewservice/port/systems/" + SYSTEM_A
                + "/hosts/ports/performance?reportType=ATTIME&metricType=TOTAL_IOPS").path("data").path(0).path("performanceData");

        Map<String, Double> totalIops = new HashMap<>();
        for (JsonNode port : ports) {
            // A port with no totalIops series reads as 0.0 through Jackson's path API, so it fails
            // the comparison below instead of throwing.
            totalIops.put(port.path("id").getTextValue(), port.path("totalIops").path(0).path("value").getDoubleValue());
        }
        Map<String, Double> expected = new HashMap<>();
        expected.put("0:1:1", 450.0);
        expected.put("1:1:1", 440.0);
        expected.put("1:2:1", 120.0);
        // Whole maps are compared, so any extra port in the response also fails, such as a port
        // that is not a host port.
        assertEquals(expected, totalIops);
    }
}
