/*
 * Mutable holder for one report's usage count and last access time under one chart key. The
 * manager stores it as a table cell and updates it in place on each repeat access.
 */
package com.hp.tpd.performancereports.logic.data.cache;

/**
 * @deprecated class to hold report attributes.
 */
@Deprecated
public class SrFavReportsAttribute
{
    /**
     * These package-private fields are set by the constructor; only the count and the time have
     * setters.
     */
    String reportUID;
    int usageCount;
    long lastAccessTime;
    
    public SrFavReportsAttribute(String reportUID, int usageCount, long lastAccessTime)
    {
        this.reportUID = reportUID;
        this.usageCount = usageCount;
        this.lastAccessTime = lastAccessTime;
    }
    public int getUsageCount()
    {
        return usageCount;
    }
    public void setUsageCount(int usageCount)
    {
        this.usageCount = usageCount;
    }
    public long getLastAccessTime()
    {
        return lastAccessTime;
    }
    public void setLastAccessTime(long lastAccessTime)
    {
        this.lastAccessTime = lastAccessTime;
    }
    public String getReportUID()
    {
        return reportUID;
    }
    
}
