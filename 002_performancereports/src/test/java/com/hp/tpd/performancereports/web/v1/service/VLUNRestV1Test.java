/*
 * Tests the VLUN endpoints on the simulated array. It covers IOPS per host summed over the VLUNs
 * of a host set, and an at-time histogram of one host's I/O sizes. It also checks a top-one
 * comparison of volumes over an hour with aligned sample times, and the export listing.
 */
package com.hp.tpd.performancereports.web.v1.service;

import static com.hp.tpd.performancereports.web.v1.service.PortRestV1Test.completed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import com.hp.tpd.performancereports.web.RestTestSupport;
import org.codehaus.jackson.JsonNode;
import org.jboss.resteasy.core.Dispatcher;
import org.junit.Test;
import org.jboss.resteasy.mock.MockHttpResponse;



/** VLUN performance and histograms come from the simulated array's VLUN rows. */
public class VLUNRestV1Test extends RestTestSupport {

    private final Dispatcher dispatcher = dispatcher(VLUNRestV1.class);

    @Test
    public void hostSetFilterAddsUpTheVlunsOfEachMemberHost() throws Exception {
        JsonNode hosts = completed(dispatcher, "/performancereportsservice/vlun/perf/historical?selectedSystems=" + SYSTEM_A
                + "&reportType=ATTIME&groupBy=HOST_NAME&metricType=READ_IOPS&hostSet=hostset1")
                .path("data").path(0).path("performanceData");

        // host1 reaches vol1 through two ports (150 + 140); esx1 is not in the set
        assertEquals(2, hosts.size());
        assertEquals("host1", hosts.path(0).path("id").getTextValue());
        // 290 = 150 + 140, the two VLUN rows of host1 added into one host row.
        assertEquals(290.0, hosts.path(0).path("readIops").path(0).path("value").getDoubleValue(), 0);
        assertEquals("host2", hosts.path(1).path("id").getTextValue());
        assertEquals(120.0, hosts.path(1).path("readIops").path(0).path("value").getDoubleValue(), 0);
    }

    @Test
    public void atTimeHistogramCountsTheIoSizesOfEachHost() throws Exception {
        JsonNode host1 = completed(dispatcher, "/performancereportsservice/vlun/hist/historical?selectedSystems=" + SYSTEM_A
                + "&reportType=ATTIME&groupBy=HOST_NAME&hosts=host1&accessCount=NUMBER")
                .path("data").path(0).path("histogramData").path(0);

        assertEquals("host1", host1.path("id").getTextValue());
        // ioTotalSize holds one series per size bucket, keyed by labels such as 4k and 256k, and
        // at ATTIME each series has one sample.
        assertEquals(780.0, host1.path("ioTotalSize").path("4k").path(0).path("value").getDoubleValue(), 0);
        assertEquals(3.0, host1.path("ioTotalSize").path("256k").path(0).path("value").getDoubleValue(), 0);
    }

    @Test
    public void compareByKeepsTheTopVolumeWithItsSampleTimes() throws Exception {
        JsonNode volumes = completed(dispatcher, "/performancereportsservice/vlun/perf/historical?selectedSystems=" + SYSTEM_A
                + "&reportType=VSTIME&period=ONE_HOUR&compareBy=TOP,1,TOTAL_IOPS&groupBy=VV_NAME&metricType=TOTAL_IOPS")
                .path("data").path(0).path("performanceData");

        // compareBy TOP,1,TOTAL_IOPS keeps a single volume, here vol1, together with its full
        // series.
        assertEquals(1, volumes.size());
        assertEquals("vol1", volumes.path(0).path("id").getTextValue());
        JsonNode samples = volumes.path(0).path("totalIops");
        JsonNode newest = samples.path(samples.size() - 1);
        assertEquals(445.0, newest.path("value").getDoubleValue(), 0);
        // Sample times lie on 5-minute boundaries (300000 ms), and the newest is less than 10
        // minutes (600000 ms) old. For example, a stamp of 12:05:00.000 passes, while 12:05:30.000
        // leaves a remainder of 30000.
        assertEquals(0, newest.path("timestamp").getLongValue() % 300000);
        assertTrue(newest.path("timestamp").getLongValue() > System.currentTimeMillis() - 600000);
    }


    @Test
    public void vlunFilterListsTheExportsOfTheSystem() throws Exception {
        MockHttpResponse response = get(dispatcher,
                "/performancereportsservice/vlun/filter?selectedSystems=" + SYSTEM_A, ADMIN_TOKEN);

        String body = response.getContentAsString();
        assertEquals(body, 200, response.getStatus());
        // One export must pair vol2, host2 and port 0:2:1, and another is listed by the name
        // vol1-host1-1:1:1.
        assertTrue(body, hasObject(body, "volumeName", "vol2", "hostName", "host2", "port", "0:2:1"));
        assertTrue(body, body.contains("\"name\":\"vol1-host1-1:1:1\""));
    }
}
