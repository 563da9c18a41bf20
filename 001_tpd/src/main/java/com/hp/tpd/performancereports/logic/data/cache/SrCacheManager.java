/*
 * Tracks which performance reports were shown under which chart keys, keeps the cache behind those
 * keys trimmed, and warms that cache by requesting popular custom reports ahead of time. Access
 * records flow through updateChartkeyTable into the shared SRFavoriteChartKeysTable, which also
 * writes higher usage counts back to TPDDataStore. A periodic SrCacheEvictionJob, scheduled when
 * the singleton is built, calls evictCache. evictCache first drops report entries whose reports
 * are gone from the data store, then keeps only each report's latest chart key, and releases from
 * OverAllSysReporterCache any chart key left with no reports. All public instance methods except
 * isCustomReportsCachingEnabled and the one-argument cacheCustomReports are synchronized on the
 * instance.
 */
package com.hp.tpd.performancereports.logic.data.cache;

import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.foundation.web.util.InbandRestRequestUtil;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.constants.CreationType;
import com.hp.tpd.performancereports.logic.interfaces.SystemReporterCacheManagerIfc;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ReportTemplateFactory;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerConfig;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.web.URIUtil;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.util.TPDJobScheduler;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.ws.rs.core.Response;

@Deprecated
public class SrCacheManager implements SystemReporterCacheManagerIfc
{
    private static final Logger logger = Logger.getLogger(SrCacheManager.class);

    /**
     * Built eagerly when the class loads, so the eviction job is scheduled as soon as the class is
     * first used.
     */
    private static SrCacheManager instance = new SrCacheManager();

    /**
     * Read once in the constructor from sr.cache.cacheCustomReports, with true passed as the
     * fallback; later configuration changes are not seen.
     */
    private boolean isCustomReportsCachingEnabled = false;

    /**
     * Same instance that SRFavoriteChartKeysTable.getInstance returns to every other caller, so
     * entries written here are shared.
     */
    private SRFavoriteChartKeysTable srFavoriteChartKeysTable;

    public static synchronized SrCacheManager getInstance()
    {
        return instance;
    }

    private SrCacheManager()
    {
        TPDJobScheduler.getInstance().schedulePeriodic(new SrCacheEvictionJob(), 2);
        srFavoriteChartKeysTable = SRFavoriteChartKeysTable.getInstance();

        isCustomReportsCachingEnabled = ServerConfig.getValueAsBoolean("sr.cache.cacheCustomReports", true);
    }

    @Override
    public boolean isCustomReportsCachingEnabled()
    {
        return isCustomReportsCachingEnabled;
    }

    /**
     * Caches custom reports based on thresholds.
     */
    @Override
    public void cacheCustomReports(String arrayUID)
    {
        // The array is looked up even when caching is off, so the log line always names the array.
        logger.infof("Caching of custom reports %s for %s",
                isCustomReportsCachingEnabled ? "Enabled" : "Disabled",
                SystemUtil.getStorageArray(arrayUID).getName() + ":" + arrayUID);
        if (!isCustomReportsCachingEnabled)
            return;

        // Only historical custom reports of this array are considered; an empty list skips session
        // creation altogether.
        List<TPDPerformanceReportTemplate> historicalCustomReports = ReportTemplateFactory.getHistoricalCustomReports(SystemUtil.getStorageArray(arrayUID));
        List<String> sessionTokens = new ArrayList<String>();

        if (!historicalCustomReports.isEmpty())
        {
            // The session is opened as a system-created one, and its token authorizes every
            // in-band request made for this batch.
            String sessionToken = PerformanceReportsUtil.setLocaleAndSession(arrayUID, CreationType.SYSTEM.toString());
            URI reqBaseURI = null;
            try
            {
                reqBaseURI = new URI(ServerConfig.getUrlBase());
                URI performanceUri = URIUtil.buildServiceURI(reqBaseURI, "performancereports");
                cacheHistoricalCustomReports(historicalCustomReports, performanceUri, arrayUID, sessionToken);
            }
            catch (URISyntaxException | BaseException e)
            {
                // Errors here come from building the base or service URI, because
                // cacheHistoricalCustomReports catches each report's failure itself.
                logger.warnf("Unable to cache custom reports, cause: %s", e.getMessage());
            }
            finally
            {
                // Runs in finally so the session is logged out even when URI building fails.
                if (sessionToken != null)
                {
                    try
                    {
                        SessionCommunicator.logoutSession(reqBaseURI, sessionToken);
                    }
                    catch (BaseException e)
                    {
                        logger.infof(e.getCause().getLocalizedMessage());
                    }
                }
            }
        }
        else
        {
            logger.infof("Unable to cache custom reports, no custom reports found.");
        }
    }

    @Override
    public synchronized void cacheCustomReports(String arrayUID, String userId)
    {
        // Not implemented.
    }

    @Override
    public synchronized void removeFromCacheCustomReports(String arrayUID)
    {
        // Works on a copy of the chart keys rather than on the table's live row-key view.
        Set<SsmcSrChartKey> chartKeys = new HashSet<SsmcSrChartKey>();
        chartKeys.addAll(srFavoriteChartKeysTable.getAllChartKeys());
        for (SsmcSrChartKey chartKey : chartKeys)
        {
            // Matches on the array UID of the chart key's base operation; keys of other arrays
            // stay cached.
            if (chartKey.getTpdBaseOp().getArrayUID().equals(arrayUID))
            {
                // leftout chartkeys get removed in periodic job.
                OverAllSysReporterCache.getInstance().cleanUp(chartKey);
            }
        }
    }

    @Override
    public synchronized void removeFromCacheCustomReports(String arrayUID, String userId)
    {
        // Not implemented.
    }

    @Override
    public synchronized void evictCache()
    {
        OverAllSysReporterCache.getInstance();
        // 1. Evict all orphan chart keys from cache.
        evictAllOrphanChartkeysFromCache(srFavoriteChartKeysTable.getAllChartKeys());
        // 2. Evict all chart keys that are stale.
        evictAllStaleChartKeysFromCache();
    }

    /**
     * Records one access of a report under a chart key. Both branches store the cell through
     * putSRFavReportAttribute, which also raises the persisted usage count of the report when the
     * new count is higher.
     */
    @Override
    public synchronized void updateChartkeyTable(SsmcSrChartKey chartkey, String reportUID)
    {
        // Check if chartKey is already present in the cache
        if (srFavoriteChartKeysTable.containsChartKey(chartkey))
        {
            // Chart key present. Update report attributes.
            updateChartKeyTableForExistingChartKey(chartkey, reportUID);
        }
        else
        {
            // Example: a stored report with usage 5 and last access t gives the cell (5, t); a
            // report never accessed (last access 0) gives (1, now).
            updateChartKeyTableForNewChartKey(chartkey, reportUID);
        }
    }

    @Override
    public synchronized void removeEntryFromChartKeyTable(SsmcSrChartKey chartKey, boolean resetReportAttributes)
    {
        // Unknown chart keys are ignored, so a second call for the same key does nothing.
        if (srFavoriteChartKeysTable.containsChartKey(chartKey))
        {
            // Remove the relavant cachekey & puuid entry.
            Set<String> reportUIDs = new HashSet<String>();
            // Copied because getReportsForChartKey returns the live row view, which each removal
            // below changes.
            reportUIDs.addAll(srFavoriteChartKeysTable.getReportsForChartKey(chartKey));
            for (String reportUID : reportUIDs)
            {
                srFavoriteChartKeysTable.removeChartKeyAndReportEntry(chartKey, reportUID);
                // Remove the report fav attributes if reportUID not present
                // anymore.
                if (!srFavoriteChartKeysTable.containsReport(reportUID))
                {
                    // safety check
                    TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) TPDDataStore.getInstance().get(reportUID);
                    // Reset happens only when three things hold: the report has lost its last
                    // chart key, it still exists in the data store, and the caller asked for the
                    // reset. The report is then written back with usage 0 and last access 0.
                    if (report != null && resetReportAttributes)
                    {
                        report.setLastAccessTime(0);
                        report.setUsageCount(0);
                        TPDDataStore.getInstance().put(report);
                    }
                }
            }
        }
    }

    /**
     * Orders chart-key aggregates by total usage count, lowest first. It returns 1 only when a has
     * the higher count and -1 otherwise, equal counts included.
     */
    @SuppressWarnings("unchecked")
    class ValueComparator implements Comparator<SRFavoriteChartKeyAttribute>
    {

        @Override
        public int compare(SRFavoriteChartKeyAttribute a, SRFavoriteChartKeyAttribute b)
        {
            if (a.getUsageCount() > b.getUsageCount())
            {
                return 1;
            }
            else
            {
                return -1;
            }
        }
    }

    /**
     * Handles a chart key already in the table. A missing cell for this report is seeded from the
     * persisted report when that report was accessed before (last access above 0); otherwise it
     * gets count 1 and the current time. An existing cell is changed in place: usage 3 becomes 4,
     * and last access becomes now. The cell is then put back, which also persists the count to the
     * stored report when the stored count is lower.
     */
    private void updateChartKeyTableForExistingChartKey(SsmcSrChartKey chartKey, String reportUID)
    {
        TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) TPDDataStore.getInstance().get(reportUID);
        SrFavReportsAttribute srFavReportsAttribute = srFavoriteChartKeysTable.getFavReportAttribute(chartKey, reportUID);
        if (srFavReportsAttribute == null)
        {
            // chartkey present but report doesnot exists in cache. Create new
            // chartKey entry into cache.
            if (report.getLastAccessTime() > 0)
            {
                srFavReportsAttribute = new SrFavReportsAttribute(reportUID, report.getUsageCount(), report.getLastAccessTime());
            }
            else
            {
                // New chartKeys is much important, cache it now.
                srFavReportsAttribute = new SrFavReportsAttribute(reportUID, 1, System.currentTimeMillis());
            }
        }
        else
        {
            srFavReportsAttribute.setUsageCount(srFavReportsAttribute.getUsageCount() + 1);
            srFavReportsAttribute.setLastAccessTime(System.currentTimeMillis());
        }
        srFavoriteChartKeysTable.putSRFavReportAttribute(chartKey, reportUID, srFavReportsAttribute);
    }

    /**
     * Seeds the first cell of a new chart key the same way a missing cell is seeded for an
     * existing key.
     */
    private void updateChartKeyTableForNewChartKey(SsmcSrChartKey chartKey, String reportUID)
    {
        TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) TPDDataStore.getInstance().get(reportUID);

        if (report.getLastAccessTime() > 0)
        {
            srFavoriteChartKeysTable.putSRFavReportAttribute(chartKey,
                    reportUID,
                    new SrFavReportsAttribute(reportUID, report.getUsageCount(), report.getLastAccessTime()));
        }
        else
        {
            srFavoriteChartKeysTable.putSRFavReportAttribute(chartKey,
                    reportUID,
                    new SrFavReportsAttribute(reportUID, 1, System.currentTimeMillis()));
        }
    }

    @SuppressWarnings("unused")
    private void evictLFUChatkeysFromCache(Set<SsmcSrChartKey> chartKeys)
    {
        OverAllSysReporterCache overAllSysReporterCache = OverAllSysReporterCache.getInstance();
        List<SRFavoriteChartKeyAttribute> srFavoriteChartKeysList = getLFUSortedChartKeys(chartKeys);
    }

    /**
     * For each chart key, drops report UIDs whose reports are no longer in TPDDataStore. In a
     * HashBasedTable, removing a row's last cell removes the row, so a key left with no reports
     * fails containsChartKey and its cached data is cleaned up. The copy matters because the
     * argument can be the table's live row-key view, which these removals shrink.
     */
    private void evictAllOrphanChartkeysFromCache(Set<SsmcSrChartKey> chartKeys)
    {
        OverAllSysReporterCache overAllSysReporterCache = OverAllSysReporterCache.getInstance();
        // Get a new list to avoid parallel iteration errors
        Set<SsmcSrChartKey> srChartKeys = new HashSet<SsmcSrChartKey>(chartKeys);
        for (SsmcSrChartKey chartKey : srChartKeys)
        {
            // Remove orphan UID's for the chart key.
            srFavoriteChartKeysTable.removeOrphanReportUIDsForChartKey(chartKey);
            // If a chartkey has no reports associated with it remove the
            // chartKey from the cache.
            if (!srFavoriteChartKeysTable.containsChartKey(chartKey))
            {
                overAllSysReporterCache.cleanUp(chartKey);
            }
        }
    }

    /**
     * Stale keys are those that lost every report when getStaleChartKeys pruned each report down
     * to its most recently accessed chart key. That call changes the table itself, so only the
     * cache cleanup is left here. Example: report R under K1 (accessed at 10) and K2 (at 20) keeps
     * only K2; if K1 held no other report, K1 is returned and cleaned.
     */
    private void evictAllStaleChartKeysFromCache()
    {
        Set<SsmcSrChartKey> staleChartKeys = new HashSet<SsmcSrChartKey>(srFavoriteChartKeysTable.getStaleChartKeys());
        for (SsmcSrChartKey chartKey : staleChartKeys)
        {
            OverAllSysReporterCache.getInstance().cleanUp(chartKey);
        }
    }

    /**
     * Builds one aggregate per chart key, holding the summed usage counts and the latest access
     * time, then sorts the aggregates with ValueComparator, least used first.
     */
    @SuppressWarnings("unchecked")
    private synchronized List<SRFavoriteChartKeyAttribute> getLFUSortedChartKeys(Set<SsmcSrChartKey> chartKeys)
    {
        List<SRFavoriteChartKeyAttribute> srFavoriteChartKeysList = new ArrayList<SRFavoriteChartKeyAttribute>();
        // Create a list of SRFavoriteChartKeyAttribute and call Comparator to
        // sort.
        for (SsmcSrChartKey chartKey : chartKeys)
        {
            srFavoriteChartKeysList.add(srFavoriteChartKeysTable.getSRFavoriteChartKeyAttribute(chartKey));
        }

        Collections.sort(srFavoriteChartKeysList, new ValueComparator());
        return srFavoriteChartKeysList;
    }

    /**
     * Requests only reports used more than once (usage 2 and above) that have no chart-key entry
     * yet. A report with usage 1, or one already tracked, is skipped. A failure on one report is
     * logged and the loop moves on to the next.
     */
    private void cacheHistoricalCustomReports(List<TPDPerformanceReportTemplate> historicalCustomReports,
            URI performanceUri,
            String arrayUID,
            String sessionToken)
    {
        for (TPDPerformanceReportTemplate customReport : historicalCustomReports)
        {
            try
            {
                if (customReport.getUsageCount() > 1 && !isReportInChartKeyTable(customReport.getUID()))
                {
                    // Cache this report by requesting it in advance.
                    cacheCustomReport(customReport, performanceUri, arrayUID, sessionToken);
                }
            }
            catch (Exception e)
            {
                logger.warnf("Unable to cache custom report : ," + customReport.getName() + " cause: %s", e.getMessage());
            }
        }
    }

    private synchronized boolean isReportInChartKeyTable(String reportUID)
    {
        return srFavoriteChartKeysTable.containsReport(reportUID);
    }

    /**
     * Each request that returns is followed by a one-second pause whatever its status, so warming
     * 10 reports takes at least 10 seconds.
     */
    private void cacheCustomReport(TPDPerformanceReportTemplate customReport,
            URI performanceUri,
            String arrayUID,
            String sessionToken) throws BaseException
    {
        // The link is built from the report's plugin, service and relation names under the
        // performancereports service URI, with the array UID and the report UID as its two
        // parameters.
        String requestUri = HypermediaUtil.getLinkRelation(customReport.getPluginName(),
                customReport.getServiceName(),
                customReport.getRelName(),
                "",
                performanceUri,
                new String[] {
                        arrayUID, customReport.getUID() });
        Response response = null;
        // A GET through the in-band REST helper using the batch's session token; the response body
        // is not read here.
        response = InbandRestRequestUtil.get(requestUri, sessionToken, null, null);
        // Any status other than 200 OK is only logged, and nothing is thrown, so the caller goes
        // on to the next report.
        if (!response .getStatusInfo().equals(Response.Status.OK))
        {
            logger
                    .warnf("Failed to cache custom report: %s with UID: %s Status %s", customReport.toString(), customReport.getUID(), response.getStatusInfo().toString());
        }
        else
        {
            logger.debugf("Initiated caching for custom report %s", customReport.toString());
        }
        
        //throttling here to avoid stress on the server while caching custom reports
        delay(1000, "Failed in introducing delay to avoid stress on server while caching custom reports.");
    }
    
    /**
     * Sleeps for the given milliseconds. An interrupt ends the wait early and only logs the
     * message; it is not rethrown.
     */
    private void delay(int ms, String message)
    {
        try
        {
            Thread.sleep(ms);
        }
        catch (InterruptedException ie)
        {
            logger.warnf(message);
        }
    }
}
