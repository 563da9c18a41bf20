/*
 * Keeps one shared set of six Guava caches of System Reporter chart results, keyed by
 * SsmcSrChartKey, each capped by entry count and expiring after a configurable idle period. add,
 * getCachedData and cleanUp do not pick a cache themselves: each asks the key's category
 * (getSrCache) for the cache, so the key decides where its entry lives. Evictions are logged
 * together with the current per-cache counts. At debug level, and in getSrCacheMetrics, memory use
 * is estimated by sizing each cached result's first record and scaling by the record count.
 * getInstance and most instance methods are synchronized, but getSystemDataCache and
 * cleanSystemCache are not.
 */
package com.hp.tpd.performancereports.logic.data.cache;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;
import com.hp.tpd.performancereports.logic.tpd.utils.SizeCalculator;
import com.hp.tpd.share.ServerConfig;
import com.hp.tpd.share.UpdatingValue;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is to store all Cache of System Reporter along with its Chart key.
 */
public class OverAllSysReporterCache {

    private static final Logger logger = Logger.getLogger(OverAllSysReporterCache.class);

    /**
     * Created eagerly when the class is initialized, so the constructor reads ServerConfig once at
     * that point. Later configuration changes do not resize or re-time the caches.
     */
    private static OverAllSysReporterCache instance = new OverAllSysReporterCache();

    private static final long serialVersionUID = 1L;
    /*
     * Indicates chart which has view of Hi-res
     */
    private Cache<SsmcSrChartKey, SysReporterCache> srHiresDataCache;

    /**
     * Returns the live cache, not a copy. Writes made through it skip the instance lock and the
     * logging in add and cleanUp.
     */
    public Cache<SsmcSrChartKey, SysReporterCache> getSrHiresDataCache() {
        return srHiresDataCache;
    }
    /*
     * Indicates chart which has view of Hour
     */
    private Cache<SsmcSrChartKey, SysReporterCache> srHourlyDataCache;

    public Cache<SsmcSrChartKey, SysReporterCache> getSrHourlyDataCache() {
        return srHourlyDataCache;
    }

    /**
     * Daily-view charts. By default at most 100 entries, expiring after 129600 seconds (36 hours)
     * without access.
     */
    private Cache<SsmcSrChartKey, SysReporterCache> srDailyDataCache;

    public Cache<SsmcSrChartKey, SysReporterCache> getSrDailyDataCache() {
        return srDailyDataCache;
    }

    /**
     * IO density charts. By default at most 500 entries, expiring after 21600 seconds (6 hours)
     * idle.
     */
    private Cache<SsmcSrChartKey, SysReporterCache> srIoDensityDataCache;

    public Cache<SsmcSrChartKey, SysReporterCache> getSrIoDensityDataCache() {
        return srIoDensityDataCache;
    }

    /**
     * By default at most 256 entries, expiring after only 600 seconds (10 minutes) idle.
     */
    private Cache<SsmcSrChartKey, SysReporterCache> srTempDataCache;

    public Cache<SsmcSrChartKey, SysReporterCache> getSrTempDataCache() {
        return srTempDataCache;
    }

    /**
     * By default at most 640 entries. Unlike the other caches, its idle expiry is counted in days,
     * with a default of 999.
     */
    private Cache<SsmcSrChartKey, SysReporterCache> srSystemDataCache;

    public Cache<SsmcSrChartKey, SysReporterCache> getSrSystemDataCache() {
        return srSystemDataCache;
    }

    /**
     * Builds the per-category chart caches, with sizes and lease periods taken from the server configuration.
     */
    private OverAllSysReporterCache() {
        // Each lease period is an idle time in seconds, and the second argument is the fallback
        // value. The hi-res default of 3600 is one hour.
        Integer hiresLeasePeriod = ServerConfig.getValueAsInteger("sr.cache.hiresLeasePeriod",
                Integer.valueOf(3600));
        Integer maxHiresCachedReports = ServerConfig.getValueAsInteger("sr.cache.hiresMaxReports",
                Integer.valueOf(100));
        // maximumSize evicts by entry count. expireAfterAccess restarts the timer on every read or
        // write of an entry. The listener receives every removal, including explicit invalidations
        // and replacements, and logEvication filters out the non-eviction ones.
        srHiresDataCache = CacheBuilder.newBuilder()
                .maximumSize(maxHiresCachedReports.intValue())
                        .expireAfterAccess(hiresLeasePeriod.intValue(), TimeUnit.SECONDS)
                        .removalListener(new RemovalListener<SsmcSrChartKey, SysReporterCache>() {
                            @Override
                            public void onRemoval(RemovalNotification<SsmcSrChartKey, SysReporterCache> notification) {
                                logEvication(notification);
                            }
                        })
                        .build();

        // The hourly default of 21600 seconds is six hours of idle time.
        Integer hourlyLeasePeriod = ServerConfig.getValueAsInteger("sr.cache.hourlyLeasePeriod",
                Integer.valueOf(21600));
        Integer maxHourlyCachedReports = ServerConfig.getValueAsInteger("sr.cache.hourlyMaxReports",
                Integer.valueOf(100));
        srHourlyDataCache = CacheBuilder.newBuilder()
                .maximumSize(maxHourlyCachedReports.intValue())
                        .expireAfterAccess(hourlyLeasePeriod.intValue(), TimeUnit.SECONDS)
                        .removalListener(new RemovalListener<SsmcSrChartKey, SysReporterCache>() {
                            @Override
                            public void onRemoval(RemovalNotification<SsmcSrChartKey, SysReporterCache> notification) {
                                logEvication(notification);
                            }
                        })
                        .build();

        Integer dailyLeasePeriod = ServerConfig.getValueAsInteger("sr.cache.dailyLeasePeriod",
                Integer.valueOf(129600));
        Integer maxDailyCachedReports = ServerConfig.getValueAsInteger("sr.cache.dailyMaxReports",
                Integer.valueOf(100));
        srDailyDataCache = CacheBuilder.newBuilder()
                .maximumSize(maxDailyCachedReports.intValue())
                        .expireAfterAccess(dailyLeasePeriod.intValue(), TimeUnit.SECONDS)
                        .removalListener(new RemovalListener<SsmcSrChartKey, SysReporterCache>() {
                            @Override
                            public void onRemoval(RemovalNotification<SsmcSrChartKey, SysReporterCache> notification) {
                                logEvication(notification);
                            }
                        })
                        .build();

        Integer ioDensityLeasePeriod = ServerConfig.getValueAsInteger("sr.cache.ioDensityLeasePeriod",
                Integer.valueOf(21600));
        Integer maxIoDensityCachedReports = ServerConfig.getValueAsInteger("sr.cache.ioDensityMaxReports",
                Integer.valueOf(500));
        srIoDensityDataCache = CacheBuilder.newBuilder()
                .maximumSize(maxIoDensityCachedReports.intValue())
                        .expireAfterAccess(ioDensityLeasePeriod.intValue(), TimeUnit.SECONDS)
                        .removalListener(new RemovalListener<SsmcSrChartKey, SysReporterCache>() {
                            @Override
                            public void onRemoval(RemovalNotification<SsmcSrChartKey, SysReporterCache> notification) {
                                logEvication(notification);
                            }
                        })
                        .build();

        Integer tempLeasePeriod = ServerConfig.getValueAsInteger("sr.cache.tempLeasePeriod",
                Integer.valueOf(600));
        Integer maxTempCachedReports = ServerConfig.getValueAsInteger("sr.cache.tempMaxReports",
                Integer.valueOf(256));
        srTempDataCache = CacheBuilder.newBuilder()
                .maximumSize(maxTempCachedReports.intValue())
                        .expireAfterAccess(tempLeasePeriod.intValue(), TimeUnit.SECONDS)
                        .removalListener(new RemovalListener<SsmcSrChartKey, SysReporterCache>() {
                            @Override
                            public void onRemoval(RemovalNotification<SsmcSrChartKey, SysReporterCache> notification) {
                                logEvication(notification);
                            }
                        })
                        .build();

        Integer systemLeasePeriod = ServerConfig.getValueAsInteger("sr.cache.systemLeasePeriod",
                Integer.valueOf(999));
        Integer maxSystemCachedReports = ServerConfig.getValueAsInteger("sr.cache.systemMaxReports",
                Integer.valueOf(640));
        // expireAfterAccess is given TimeUnit.DAYS here, so sr.cache.systemLeasePeriod is read as
        // days, not seconds as for the other five caches.
        srSystemDataCache = CacheBuilder.newBuilder()
                .maximumSize(maxSystemCachedReports.intValue())
                        .expireAfterAccess(systemLeasePeriod.intValue(), TimeUnit.DAYS)
                        .removalListener(new RemovalListener<SsmcSrChartKey, SysReporterCache>() {
                            @Override
                            public void onRemoval(RemovalNotification<SsmcSrChartKey, SysReporterCache> notification) {
                                logEvication(notification);
                            }
                        })
                        .build();
    }

    /**
     * Guava reports wasEvicted as true for size, expiry and collection causes, but false for
     * EXPLICIT and REPLACED. As a result, cleanUp's invalidate and add's overwrite of an existing
     * key are not logged here. The listener reads all six fields, but it can only fire once
     * entries exist, and by then the constructor has assigned every field.
     */
    private void logEvication(RemovalNotification<SsmcSrChartKey, SysReporterCache> notification) {
        if (notification.wasEvicted()) {
            logger.infof("Expiring chart cache for '%s' from SR cache. Removal cause: %s", notification.getKey(),
                    notification.getCause());
            logger.debugf("Number of charts cached now: %s (Hires-%s, Hourly-%s, Daily-%s, IO Density-%s, System-%s, Temp-%s)",
                    srHiresDataCache.size() + srHourlyDataCache.size() + srDailyDataCache.size()
                    + srIoDensityDataCache.size() + srSystemDataCache.size() + srTempDataCache.size(),
                    srHiresDataCache.size(), srHourlyDataCache.size(), srDailyDataCache.size(),
                    srIoDensityDataCache.size(), srSystemDataCache.size(), srTempDataCache.size());
        }
    }

    /**
     * Returns the instance built during class initialization; the shown code never reassigns it.
     */
    public static synchronized OverAllSysReporterCache getInstance() {
        return instance;
    }

    /**
     * Stores the entry in whichever cache the key's category selects. Putting an equal key
     * replaces the old value, which fires the listener with cause REPLACED and is therefore not
     * logged as an eviction. Guava rejects null keys and values, and the value's state is read
     * before the put. At debug level, printCacheSize walks every entry of all six caches, so the
     * cost of each add grows with the total number of cached charts.
     */
    public synchronized void add(SsmcSrChartKey chartKey, SysReporterCache sysReporterCache) {
        Cache<SsmcSrChartKey, SysReporterCache> cache = getSysReporterCache(chartKey);
        logger.infof("Updating cache entry for chart with key: %s in state: %s", chartKey.toString(),
                sysReporterCache.getSrStatState());
        cache.put(chartKey, sysReporterCache);
        logger.infof("Number of charts cached now: %s (Hires-%s, Hourly-%s, Daily-%s, IO Density-%s, System-%s, Temp-%s)",
                srHiresDataCache.size() + srHourlyDataCache.size() + srDailyDataCache.size()
                + srIoDensityDataCache.size() + srSystemDataCache.size() + srTempDataCache.size(),
                srHiresDataCache.size(), srHourlyDataCache.size(), srDailyDataCache.size(), srIoDensityDataCache.size(),
                srSystemDataCache.size(), srTempDataCache.size());
        if (logger.isDebugEnabled()) {
            printCacheSize();
        }
    }


    /**
     * Every put, lookup and invalidation goes through this routing. A key must resolve to the same
     * cache each time, or its entry will not be found or removed later.
     */
    private Cache<SsmcSrChartKey, SysReporterCache> getSysReporterCache(SsmcSrChartKey chartKey) {
        return chartKey.getSrCacheCategory().getSrCache(chartKey);
    }

    /**
     * getIfPresent returns null when there is no entry and counts as an access, which restarts the
     * idle timer. At debug level, printReportCacheSize performs an extra lookup on the same key
     * first.
     */
    private synchronized SysReporterCache getCachedReport(SsmcSrChartKey chartKey) {

        if (logger.isDebugEnabled()) {
            printReportCacheSize(chartKey);
        }

        Cache<SsmcSrChartKey, SysReporterCache> sysReporterCache = getSysReporterCache(chartKey);
        return sysReporterCache.getIfPresent(chartKey);
    }

    /**
     * A null key is ignored. Invalidating an absent key does nothing, and an explicit removal gets
     * cause EXPLICIT, so only the info line here records it.
     */
    public synchronized void cleanUp(SsmcSrChartKey chartKey) {
        if (chartKey != null) {
            Cache<SsmcSrChartKey, SysReporterCache> cache = getSysReporterCache(chartKey);
            cache.invalidate(chartKey);
            logger.infof("Cache is now expired for chart key is '%s'", chartKey.toString());
            logger.debugf("Number of charts cached now: %s (Hires-%s, Hourly-%s, Daily-%s, IO Density-%s, System-%s, Temp-%s)",
                    srHiresDataCache.size() + srHourlyDataCache.size() + srDailyDataCache.size()
                    + srIoDensityDataCache.size() + srSystemDataCache.size() + srTempDataCache.size(),
                    srHiresDataCache.size(), srHourlyDataCache.size(), srDailyDataCache.size(),
                    srIoDensityDataCache.size(), srSystemDataCache.size(), srTempDataCache.size());
        }
    }

    /**
     * Returns null in two cases: when no entry exists, and when the entry itself holds a null
     * updating value.
     */
    @Nullable
    public synchronized UpdatingValue<TPDBaseObject> getCachedData(SsmcSrChartKey chartKey) {
        SysReporterCache sysReporterCache = getCachedReport(chartKey);
        UpdatingValue<TPDBaseObject> updatingValue = sysReporterCache != null ?
                sysReporterCache.getUpdatingValue() :
                null;
        return updatingValue;
    }

    /**
     * Produces a line such as "Hi-res = 2, Hourly = 0, Daily = 1, RGIOD = 0, System = 3, Temp = 0,
     * Total = 6, Size (MB) = 0.35". It calls printCacheSize whatever the log level, so it walks
     * every cached entry and also emits that method's debug line.
     */
    public synchronized String getSrCacheMetrics() {
        StringBuilder sb = new StringBuilder();
        long srDataCacheSize = srHiresDataCache.size() + srHourlyDataCache.size() + srDailyDataCache.size()
        + srIoDensityDataCache.size() + srSystemDataCache.size() + srTempDataCache.size();

        sb.append("Hi-res = ").append(srHiresDataCache.size()).append(", ").append("Hourly = ")
        .append(srHourlyDataCache.size()).append(", ").append("Daily = ").append(srDailyDataCache.size()).append(", ")
        .append("RGIOD = ").append(srIoDensityDataCache.size()).append(", ").append("System = ")
        .append(srSystemDataCache.size()).append(", ").append("Temp = ").append(srTempDataCache.size())
        .append(", ").append("Total = ").append(srDataCacheSize)
        .append(", ").append("Size (MB) = ").append(printCacheSize());
        return sb.toString();
    }

    /**
     * This method returns System specific Data Cache
     *
     * @param systemWWN
     * @return Cache<SsmcSrChartKey, SysReporterCache>
     */
    @Nonnull
    public Cache<SsmcSrChartKey, SysReporterCache> getSystemDataCache(String systemWWN) {
        // Builds a new unbounded cache with no expiry and fills it with the matching entries from
        // the system cache only. Adding to or removing from the returned cache does not change
        // srSystemDataCache. A null systemWWN matches nothing, because equals(null) is false.
        Cache<SsmcSrChartKey, SysReporterCache> requestedSystemDataCache = CacheBuilder.newBuilder().build();
        // asMap is a concurrent view whose iterator is weakly consistent. Entries added or removed
        // during the loop may or may not be seen, but no ConcurrentModificationException is
        // thrown.
        for (Map.Entry<SsmcSrChartKey, SysReporterCache> entry : srSystemDataCache.asMap().entrySet()) {
            if (entry.getKey().getTpdBaseOp().getArrayUID().equals(systemWWN)) {
                requestedSystemDataCache.put(entry.getKey(), entry.getValue());
            }
        }

        return requestedSystemDataCache;
    }

    /**
     * This method cleans up System specific Data Cache
     *
     * @param systemWWN
     */

    public void cleanSystemCache(String systemWWN) {
        // Invalidating entries while iterating the asMap view is permitted for the same
        // weak-consistency reason. This method takes no lock, so it can run alongside add or
        // cleanUp.
        for (Map.Entry<SsmcSrChartKey, SysReporterCache> entry : srSystemDataCache.asMap().entrySet()) {
            if (entry.getKey().getTpdBaseOp().getArrayUID().equals(systemWWN)) {
                srSystemDataCache.invalidate(entry.getKey());
            }
        }
    }

    /**
     * Sums the per-cache estimates and divides by 1024 to get MB: for example, 2560 KB across all
     * caches gives "2.50". The two-decimal text uses the default locale, so the decimal separator
     * may be a comma.
     */
    private String printCacheSize() {
        double cacheSizeKB = getCacheSize(srHiresDataCache) + getCacheSize(srHourlyDataCache) + getCacheSize(srDailyDataCache)
        + getCacheSize(srIoDensityDataCache) + getCacheSize(srSystemDataCache) + getCacheSize(srTempDataCache);
        double cacheSizeMB = 0;
        cacheSizeMB = cacheSizeKB / 1024;

        logger.debug("Total size of the cache used by reports =   [ " + String.format("%.2f", cacheSizeMB) + " MB]");

        return String.format("%.2f", cacheSizeMB);
    }

    @SuppressWarnings("rawtypes")
    private double getCacheSize(Cache cache) {
        double sizeMB = 0;

        Map<SsmcSrChartKey, SysReporterCache> map;
        @SuppressWarnings("unchecked")
        Map<SsmcSrChartKey, SysReporterCache> dummy = cache.asMap();
        map = dummy;

        for (Map.Entry<SsmcSrChartKey, SysReporterCache> cacheEntry : map.entrySet()) {
            SysReporterCache cacheValue = cacheEntry.getValue();
            sizeMB += getResourceCachedSize(cacheValue);
        }

        return sizeMB;
    }

    /**
     * Logs only when the key has an entry and its estimate is above zero.
     */
    private void printReportCacheSize(SsmcSrChartKey chartKey) {

        Cache<SsmcSrChartKey, SysReporterCache> sysReporterCache = getSysReporterCache(chartKey);

        SysReporterCache cachedReport = sysReporterCache.getIfPresent(chartKey);

        if (cachedReport != null) {
            double size = getResourceCachedSize(cachedReport);
            if (size > 0) {
                logger.debug("Data cached for Chartkey " + chartKey + " is " + size + " KB");
            }
        }

    }

    /**
     * Returns 0 in four cases: the latest value is absent, it is not a TPDSysReporterResult, it
     * has no records, or sizing throws IOException. Otherwise it treats the first record as
     * typical. Its shallow class size plus its dynamic size is multiplied by the record count and
     * divided by 1024. For example, (48 + 152) × 1024 records = 204800, and 204800 / 1024 = 200
     * KB.
     */
    private double getResourceCachedSize(SysReporterCache cacheValue) {
        double sizeKB = 0;
        try {
            Optional<TPDBaseObject> result = cacheValue.getUpdatingValue().getLatestValue();
            if (result != null && result.isPresent()) {
                if (result.get() instanceof TPDSysReporterResult) {
                    TPDSysReporterResult tpdSysReporterResult = (TPDSysReporterResult) result.get();
                    List<TPDBaseObject> srRecords = tpdSysReporterResult.getRecords();
                    if (srRecords != null && srRecords.size() > 0) {
                        // Estimate from the first record's size times the number of records
                        SizeCalculator calc = SizeCalculator.getInstance();
                        int shallowSize = calc.getSize(srRecords.get(0).getClass());
                        long retainedSize = shallowSize + calc.getDynamicSize((TPDSysReporterData) srRecords.get(0));
                        // retainedSize is a long, so the multiplication is done in long arithmetic
                        // and a large record count cannot overflow int.
                        double recordSizeInKB = retainedSize * srRecords.size();
                        sizeKB = recordSizeInKB / 1024;
                    }
                }
            }
        } catch (IOException e) {

            // The exception is printed and swallowed, so this result counts as 0 toward every
            // total.
            e.printStackTrace();
        }

        return sizeKB;
    }


}
