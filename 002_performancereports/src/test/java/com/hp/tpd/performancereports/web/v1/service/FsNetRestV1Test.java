/*
 * Tests the file-service network endpoint for device eth0 through a dispatcher with only
 * FsNetRestV1, polling at-time results to completion.
 */
package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;

import com.hp.tpd.performancereports.web.PerformanceDataTestSupport;

import org.codehaus.jackson.JsonNode;
import org.jboss.resteasy.core.Dispatcher;
import org.junit.Test;

/** File-service network performance from the simulated fsnet rows. */
public class FsNetRestV1Test extends PerformanceDataTestSupport {

    private static final String NETWORK = "/performancereportsservice/fsnet/perf/historical?selectedSystems=" + SYSTEM_A
            + "&reportType=ATTIME&deviceNames=eth0";

    private final Dispatcher dispatcher = dispatcher(FsNetRestV1.class);

    @Test
    public void deviceAtTimeAddsTheTrafficOfTheSelectedNodes() throws Exception {
        JsonNode both = poll(dispatcher, NETWORK).get("data").get(0).get("performanceData").get(0);
        JsonNode one = poll(dispatcher, NETWORK + "&nodes=1").get("data").get(0).get("performanceData").get(0);

        assertEquals("eth0", both.get("id").getTextValue());
        assertEquals(10000000.0, last(both.get("rxBytes")), 0);
        assertEquals(6000.0, last(both.get("txPackets")), 0);
        // Without nodes, the device's traffic is summed over all nodes: 10000000 bytes in total,
        // of which node 1 alone gives 5000000, leaving 5000000 for node 0.
        assertEquals(5000000.0, last(one.get("rxBytes")), 0);
    }
}
