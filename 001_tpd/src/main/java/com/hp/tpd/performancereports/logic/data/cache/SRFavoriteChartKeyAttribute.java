/*
 * Mutable holder that pairs a chart key with a usage count and a last-access time. The key is
 * fixed at construction, while the count and time can be changed through setters.
 */
package com.hp.tpd.performancereports.logic.data.cache;

/**
 * This place holder class is to store most accessed System Reporter chart Key attributes
 */
@Deprecated
public class SRFavoriteChartKeyAttribute {

    SsmcSrChartKey chartKey;
    int usageCount;
    /**
     * Nothing in the class reads or compares this value; its unit is whatever callers supply.
     */
    long lastAccessTime;

    public SRFavoriteChartKeyAttribute(SsmcSrChartKey chartKey, int usageCount, long lastAccessTime) {
        this.chartKey = chartKey;
        this.usageCount = usageCount;
        this.lastAccessTime = lastAccessTime;
    }

    public SsmcSrChartKey getChartKey() {
        return chartKey;
    }

    public int getUsageCount() {
        return usageCount;
    }

    public void setUsageCount(int usageCount) {
        this.usageCount = usageCount;
    }

    public long getLastAccessTime() {
        return lastAccessTime;
    }

    public void setLastAccessTime(long lastAccessTime) {
        this.lastAccessTime = lastAccessTime;
    }

}
