/*
 * Captures what the SR stats job writes to the Metrics logger and checks the start of the stats
 * line. The cast to log4j's SimpleLogger requires the simple logger context to be active in tests.
 */
package com.hp.tpd.performancereports.logic.data.cache;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.simple.SimpleLogger;
import org.junit.Test;

/** The SR stats job writes the cache metrics to the logger "Metrics". */
public class SrStatsJobTest {

    @Test
    public void logsTheCacheMetricsToTheMetricsLogger() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        SimpleLogger metrics = (SimpleLogger) LogManager.getLogger("Metrics");
        metrics.setStream(new PrintStream(out, true));
        try {
            new SrStatsJob().run();
        } finally {
            // Sends the logger back to stderr even if run throws, so later tests log as before.
            metrics.setStream(System.err);
        }
        String logged = out.toString();
        assertTrue(logged, logged.contains("INFO Metrics System Reporter stats: Hi-res = "));
    }
}
