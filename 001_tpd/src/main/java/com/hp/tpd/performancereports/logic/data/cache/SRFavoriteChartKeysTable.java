package com.hp.tpd.performancereports.logic.data.cache;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This class stores a table with chart keys as rows and report UIDs as columns.
 * Each cell holds the usage attributes (usage count, last access time) of the
 * report for that chart key. The reports themselves are stored in TPDDataStore.
 * 
 * @deprecated
 */
@Deprecated
public class SRFavoriteChartKeysTable
{
    /**
     * Created eagerly at class load, so every caller shares this one table.
     */
    private static SRFavoriteChartKeysTable instance = new SRFavoriteChartKeysTable();

    /**
     * Rows are chart keys and columns are report UIDs. Guava drops a row or column once its last
     * cell is removed, so containsChartKey and containsReport turn false after the last entry
     * goes.
     */
    private Table<SsmcSrChartKey, String, SrFavReportsAttribute> chartKeysTable = HashBasedTable.create();

    public static SRFavoriteChartKeysTable getInstance()
    {
        return instance;
    }

    private SRFavoriteChartKeysTable()
    {;
    }

    public Set<SsmcSrChartKey> getAllChartKeys()
    {
        // This is a live view, not a copy, so it changes as the table changes. Callers copy it
        // before removing entries while iterating.
        return chartKeysTable.rowKeySet();
    }

    public Set<String> getAllCachedReports()
    {
        return chartKeysTable.columnKeySet();
    }

    public Set<SsmcSrChartKey> getChartKeysForReport(String reportUID)
    {
        // This is a live view, and it is empty when the report has no entries.
        Map<SsmcSrChartKey, SrFavReportsAttribute> chartKeySrFavReportsAttributeMap = chartKeysTable.column(reportUID);
        Set<SsmcSrChartKey> chartKeySet = chartKeySrFavReportsAttributeMap.keySet();

        return chartKeySet;
    }

    public boolean containsChartKey(SsmcSrChartKey chartKey)
    {
        return chartKeysTable.containsRow(chartKey);
    }

    public boolean containsReport(String repotUID)
    {
        return chartKeysTable.containsColumn(repotUID);
    }

    public synchronized Set<String> getOrphanReportsForChartKey(SsmcSrChartKey chartKey)
    {
        // The row view is live, so orphans are collected into a separate set rather than removed
        // while iterating.
        Set<String> reportUIDs = getReportsForChartKey(chartKey);
        Set<String> orphanReports = new HashSet<String>();
        // Iterate through all the report UID's and determine if reports are
        // orphan by checking its presence in TPD data store
        for (String reportUID : reportUIDs)
        {
            // A report counts as orphan when the data store no longer returns it.
            if (TPDDataStore.getInstance().get(reportUID) == null)
            {
                orphanReports.add(reportUID);
            }
        }

        return orphanReports;
    }

    public synchronized Set<String> getReportsForChartKey(SsmcSrChartKey chartKey)
    {
        // This is a live view of the row. A caller that removes entries while iterating must copy
        // it first.
        Map<String, SrFavReportsAttribute> reportsAttributeMap = chartKeysTable.row(chartKey);
        Set<String> reportSet = reportsAttributeMap.keySet();
        return reportSet;
    }

    public SrFavReportsAttribute getFavReportAttribute(SsmcSrChartKey chartKey, String reportUID)
    {
        return chartKeysTable.get(chartKey, reportUID);
    }

    public synchronized void putSRFavReportAttribute(SsmcSrChartKey chartKey, String reportUID, SrFavReportsAttribute srFavReportsAttribute)
    {
        chartKeysTable.put(chartKey, reportUID, srFavReportsAttribute);
        // The store is written only when the in-memory count exceeds the stored one.
        updateFavReportsAttributesInPersistStore(reportUID, srFavReportsAttribute);
    }

    public synchronized void removeChartKeyAndReportEntry(SsmcSrChartKey chartKey, String reportUID)
    {
        // Removing the last cell for a chart key or report drops it from the key sets.
        chartKeysTable.remove(chartKey, reportUID);
    }

    /**
     * Usage is summed over the row and the last access time is the maximum. Example: counts 3 and
     * 5 with times 100 and 250 give 8 and 250. An empty row gives 0 and 0.
     */
    public synchronized SRFavoriteChartKeyAttribute getSRFavoriteChartKeyAttribute(SsmcSrChartKey chartKey)
    {
        // Add and return LRU and LFU values.
        int cumuLativeAccessCount = 0;
        long lastAccessTime = 0;
        // Get all Reports for that chartKey
        Set<String> reportUIDs = getReportsForChartKey(chartKey);
        for (String reportUID : reportUIDs)
        {
            SrFavReportsAttribute srFavReportsAttribute = getFavReportAttribute(chartKey, reportUID);
            cumuLativeAccessCount += srFavReportsAttribute.getUsageCount();
            // Find Max Last Access Time
            if (lastAccessTime < srFavReportsAttribute.getLastAccessTime())
            {
                lastAccessTime = srFavReportsAttribute.getLastAccessTime();
            }
        }

        SRFavoriteChartKeyAttribute srFavoriteChartKeyAttribute = new SRFavoriteChartKeyAttribute(chartKey, cumuLativeAccessCount, lastAccessTime);

        return srFavoriteChartKeyAttribute;
    }

    public synchronized Set<SsmcSrChartKey> getStaleChartKeys()
    {
        // Snapshot taken before the purge, because the live key set would shrink along with the
        // table.
        Set<SsmcSrChartKey> chartKeysIncStaleChartKeys = new HashSet<SsmcSrChartKey>(getAllChartKeys());
        // Purge the previous chart keys of each report, so that the
        // difference between both sets gives the stale chart keys.
        removePreviousChartKeysForReports();
        Set<SsmcSrChartKey> chartKeysExcStaleChartKeys = new HashSet<SsmcSrChartKey>(getAllChartKeys());
        // Example: report R sits under A (time 100) and B (time 200). B is kept and A is removed,
        // and if A held no other report, A is returned as stale.
        chartKeysIncStaleChartKeys.removeAll(chartKeysExcStaleChartKeys);
        return chartKeysIncStaleChartKeys;
    }

    /*
     * A report can be associated with several chart keys. Keep only the most
     * recently accessed chart key of each report and remove the previous
     * chart key entries from the chartKeysTable.
     */
    private synchronized void removePreviousChartKeysForReports()
    {
        // Get a new list to avoid parallel iteration errors
        Set<String> reportUIDs = new HashSet<String>(getAllCachedReports());
        for (String reportUID : reportUIDs)
        {
            // Get a new list to avoid parallel iteration errors
            Set<SsmcSrChartKey> chartKeys = new HashSet<SsmcSrChartKey>(getChartKeysForReport(reportUID));
            // Computed before any removal. If every time for the report is 0 or less, this is null
            // and all entries of the report are removed.
            SsmcSrChartKey latestChartKey = getLatestChartKeyForReport(reportUID);
            for (SsmcSrChartKey chartKey : chartKeys)
            {
                if (!chartKey.equals(latestChartKey))
                {
                    removeChartKeyAndReportEntry(chartKey, reportUID);
                }
            }
        }
    }

    private SsmcSrChartKey getLatestChartKeyForReport(String reportUID)
    {
        // A start of 0 with a strict comparison means that on equal times the first key seen wins,
        // and times of 0 or less are never chosen.
        long latestLastAccessTime = 0;
        SsmcSrChartKey latestChartKey = null;
        Set<SsmcSrChartKey> chartKeys = getChartKeysForReport(reportUID);
        for (SsmcSrChartKey chartKey : chartKeys)
        {
            SrFavReportsAttribute srFavReportsAttribute = getFavReportAttribute(chartKey, reportUID);
            if (latestLastAccessTime < srFavReportsAttribute.getLastAccessTime())
            {
                latestLastAccessTime = srFavReportsAttribute.getLastAccessTime();
                latestChartKey = chartKey;
            }

        }
        return latestChartKey;
    }

    public synchronized void removeOrphanReportUIDsForChartKey(SsmcSrChartKey chartKey)
    {
        // The orphan set is separate from the row view, so removing entries here does not disturb
        // the iteration.
        Set<String> reportUIDs = getOrphanReportsForChartKey(chartKey);
        for (String reportUID : reportUIDs)
        {
            removeChartKeyAndReportEntry(chartKey, reportUID);
        }
    }

    /**
     * The stored counters are only ever raised by this path. The last access time is copied only
     * together with a higher count.
     */
    private void updateFavReportsAttributesInPersistStore(String reportUID, SrFavReportsAttribute srFavReportsAttribute)
    {
        TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) TPDDataStore.getInstance().get(reportUID);
        if (report != null && report.getUsageCount() < srFavReportsAttribute.getUsageCount())
        {
            report.setUsageCount(srFavReportsAttribute.getUsageCount());
            report.setLastAccessTime(srFavReportsAttribute.getLastAccessTime());
            TPDDataStore.getInstance().put(report);
        }
    }
}
