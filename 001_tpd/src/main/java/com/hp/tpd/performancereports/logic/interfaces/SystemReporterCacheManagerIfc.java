/*
 * Declares cache control for custom reports and a chart-key table. It covers adding and removing
 * custom reports by an ID string, optionally scoped by interval, keeping the key-to-chart-ID
 * table, and evicting the whole cache.
 */
package com.hp.tpd.performancereports.logic.interfaces;

import com.hp.tpd.performancereports.logic.data.cache.SsmcSrChartKey;

public interface SystemReporterCacheManagerIfc {
	public boolean isCustomReportsCachingEnabled();
	public void cacheCustomReports(String customRepIds);
	public void cacheCustomReports(String interval, String customRepIds);
    public void removeFromCacheCustomReports(String customRepIds);
    public void removeFromCacheCustomReports(String interval, String customRepIds);
    public void updateChartkeyTable(SsmcSrChartKey key, String chartId);
    public void removeEntryFromChartKeyTable(SsmcSrChartKey key, boolean cacheEntryRemoved);
    /**
     * Sits beside the per-ID removal methods as the call that clears everything at once.
     */
    public void evictCache();
}
