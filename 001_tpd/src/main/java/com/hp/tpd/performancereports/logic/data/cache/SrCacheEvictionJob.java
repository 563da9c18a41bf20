/*
 * Periodic job that drives cache eviction. Each run logs a start line, then calls evictCache on
 * the SrCacheManager singleton, which drops orphan and stale chart keys, then logs an end line.
 * The thread is named after the class, and the thread context is returned unchanged.
 */
package com.hp.tpd.performancereports.logic.data.cache;

import com.hp.tpd.performancereports.logic.interfaces.SystemReporterCacheManagerIfc;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.util.TPDPeriodicJob;
import com.tpd.inform.util.TPDThreadContext;

import java.util.concurrent.TimeUnit;

/**
 * Job to evict the cache. Do not document. Scheduled in
 * {@link SrCacheManager}
 * 
 * @deprecated
 */
@Deprecated
public class SrCacheEvictionJob extends TPDPeriodicJob
{
    /**
     * Read together with getIntervalUnits, so the job runs every two hours.
     */
    private static final int EVICTION_INTERVAL = 2; // Hours

    private static final Logger logger = Logger.getLogger(SrCacheEvictionJob.class);

    @Override
    public int getInterval()
    {
        return EVICTION_INTERVAL;
    }

    @Override
    public TimeUnit getIntervalUnits()
    {
        return TimeUnit.HOURS;
    }

    @Override
    protected String getThreadName()
    {
        return this.getClass().getSimpleName();
    }

    @Override
    public void _run()
    {
        logger.infof("System Reporter eviction process starts");
        // getInstance returns the singleton that is built when the class loads, and whose
        // constructor scheduled this job.
        SystemReporterCacheManagerIfc systemReporterCacheManager = SrCacheManager.getInstance();
        systemReporterCacheManager.evictCache();
        logger.infof("System Reporter eviction process ends");
    }

    @Override
    protected TPDThreadContext updateThreadContext(TPDThreadContext context)
    {
        // return it back
        return context;
    }
}
