/*
 * Tests the file-service CPU endpoint and its node filter through a dispatcher with only
 * FsCpuRestV1. Results are polled to completion and then reduced to a map or set keyed by object
 * id, so the assertions do not depend on the order in which the service lists CPUs. Ids pair a
 * node with a CPU, as in 0:1.
 */
package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;
import com.hp.tpd.performancereports.web.PerformanceDataTestSupport;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.codehaus.jackson.JsonNode;
import org.jboss.resteasy.core.Dispatcher;
import org.junit.Test;
import static org.junit.Assert.assertTrue;
import com.hp.tpd.performancereports.web.RestTestSupport;
import org.jboss.resteasy.mock.MockHttpResponse;




/** File-service node CPU performance from the simulated fscpu rows. */
public class FsCpuRestV1Test extends PerformanceDataTestSupport {

    private static final String CPUS = "/performancereportsservice/fscpu/perf/historical?selectedSystems=" + SYSTEM_A;

    private final Dispatcher dispatcher = dispatcher(FsCpuRestV1.class);

    @Test
    public void cpusAtTimeGiveTheNewestRowPerNodeAndCpu() throws Exception {
        // Maps id to the value last reads from usagePercentage; a repeated id would overwrite, and
        // Map equality below then demands exactly these four CPUs and no others.
        Map<String, Double> usage = new HashMap<>();
        for (JsonNode cpu : poll(dispatcher, CPUS + "&reportType=ATTIME").get("data").get(0).get("performanceData")) {
            usage.put(cpu.get("id").getTextValue(), last(cpu.get("usagePercentage")));
        }

        assertEquals(Map.of("0:0", 25.0, "0:1", 30.0, "1:0", 25.0, "1:1", 30.0), usage);
    }

    @Test
    public void compareByKeepsTheBusiestCpus() throws Exception {
        Set<String> ids = new HashSet<>();
        for (JsonNode cpu : poll(dispatcher, CPUS + "&reportType=VSTIME&resolution=HOURLY&period=ONE_DAY"
                + "&compareBy=TOP,2,USAGE_PERCENTAGE").get("data").get(0).get("performanceData")) {
            ids.add(cpu.get("id").getTextValue());
        }

        // TOP,2 by usage keeps one CPU per node; a Set is compared so the order of the two is left
        // open.
        assertEquals(Set.of("0:1", "1:1"), ids);
    }

    @Test
    public void unknownNodeFailsTheSystem() throws Exception {
        // Node 7 does not exist on the array; the request still completes, and the failure shows
        // as this system's own srStatStatus rather than as an HTTP error.
        JsonNode system = poll(dispatcher, CPUS + "&reportType=ATTIME&nodes=7").get("data").get(0);

        assertEquals("FAILED", system.get("srStatStatus").getTextValue());
    }


    @Test
    public void fsCpuNodeFilterListsTheFileServiceNodes() throws Exception {
        MockHttpResponse response = get(dispatcher,
                "/performancereportsservice/fscpu/fsnodes/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);

        String body = response.getContentAsString();
        assertEquals(body, 200, response.getStatus());
        assertTrue(body, hasObject(body, "nodeName", "node0", "nodeId", "0", "nic", "0:3:1"));
        // fileservicesStatus is matched anywhere in the body, not tied to one node.
        assertTrue(body, body.contains("\"fileservicesStatus\":\"NORMAL\""));
    }
}
