/*
 * Periodically writes the overall System Reporter cache metrics as one info line to the logger
 * named Metrics. The interval, in minutes, is read from server configuration when the class loads.
 * After each run the job queues itself again with scheduleOnce, so each run sets up the next one.
 */
package com.hp.tpd.performancereports.logic.data.cache;

import com.hp.tpd.share.ServerConfig;
import com.tpd.inform.util.TPDJobScheduler;
import com.tpd.inform.util.TPDPeriodicJob;
import com.tpd.inform.util.TPDThreadContext;

import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SrStatsJob extends TPDPeriodicJob
{
    private static final Logger srStatsLogger = LogManager.getLogger("Metrics");
    /**
     * Being static final, the value is fixed once the class is loaded; a configuration change
     * takes effect only when the class is loaded again.
     */
    private static final int STATS_LOG_INTERVAL = ServerConfig.getValueAsInteger("sr.cache.stats_interval.minutes", 60, 30, null);

    @Override
    public int getInterval()
    {
        return STATS_LOG_INTERVAL;
    }

    @Override
    public TimeUnit getIntervalUnits()
    {
        return TimeUnit.MINUTES;
    }

    @Override
    protected String getThreadName()
    {
        return this.getClass().getSimpleName();
    }

    @Override
    public void _run()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("System Reporter stats: ").append(OverAllSysReporterCache.getInstance().getSrCacheMetrics());

        srStatsLogger.info(sb.toString());

        // Schedule the next run.
        TPDJobScheduler.getInstance().scheduleOnce(this);
    }

    @Override
    protected TPDThreadContext updateThreadContext(TPDThreadContext context)
    {
        return context;
    }
}
