/*
 * Checks the cache eviction job against three cached charts: two of one stored report, a minute
 * apart in last access, and one linked to a report that is not in the store. After one synchronous
 * run, only the newer chart of the stored report is left, both in the favorite chart key table and
 * in the temporary data cache. The helper cache registers each chart in both places, and the
 * asserts check both.
 */
package com.hp.tpd.performancereports.logic.data.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancereports.logic.constants.SsmcSRCacheCategory;
import com.hp.tpd.performancereports.web.RestTestSupport;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.sysreporter.templates.TPDPhysicalDiskReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;

import org.junit.Test;

/** The eviction job drops the cached charts of deleted reports and the charts a report no longer shows. */
@SuppressWarnings("deprecation")
public class SrCacheEvictionJobTest extends RestTestSupport {

    @Test
    public void evictsChartsOfDeletedReportsAndStaleCharts() {
        TPDPhysicalDiskReportTemplate report = new TPDPhysicalDiskReportTemplate();
        report.setUID("n10-report");
        report.setName("n10-report");
        // Only this report is put in the store. n10-deleted-report never is, which makes the third
        // chart an orphan.
        TPDDataStore.getInstance().put(report);
        long now = System.currentTimeMillis();
        // Same report, last access times 60 s apart, so n10-latest is the current chart and
        // n10-older the stale one.
        SsmcSrChartKey older = cache("n10-older", report.getUID(), now - 60000);
        SsmcSrChartKey latest = cache("n10-latest", report.getUID(), now);
        SsmcSrChartKey orphan = cache("n10-orphan", "n10-deleted-report", now);

        new SrCacheEvictionJob().run();

        SRFavoriteChartKeysTable table = SRFavoriteChartKeysTable.getInstance();
        OverAllSysReporterCache cache = OverAllSysReporterCache.getInstance();
        try {
            assertTrue(table.containsChartKey(latest));
            assertNotNull(cache.getSrTempDataCache().getIfPresent(latest));
            assertFalse(table.containsChartKey(older));
            assertNull(cache.getSrTempDataCache().getIfPresent(older));
            assertFalse(table.containsChartKey(orphan));
            assertNull(cache.getSrTempDataCache().getIfPresent(orphan));
        } finally {
            // the chart holds no value and the report no settings, which other tests would trip on
            cache.cleanUp(latest);
            table.removeChartKeyAndReportEntry(latest, report.getUID());
            TPDDataStore.getInstance().remove(report);
        }
    }

    /**
     * Builds a temporary-category key from an op named after the chart on SYSTEM_A. It links the
     * key to the report with the given last access time and adds a cache entry for it.
     */
    private static SsmcSrChartKey cache(String chart, String reportUID, long lastAccessTime) {
        TPDBaseOp op = new TPDBaseOp();
        op.setName(chart);
        op.setArrayUID(SYSTEM_A);
        SsmcSrChartKey key = new SsmcSrChartKey(op, SsmcSRCacheCategory.TEMPORARY);
        SRFavoriteChartKeysTable.getInstance().putSRFavReportAttribute(key, reportUID,
                new SrFavReportsAttribute(reportUID, 1, lastAccessTime));
        // The entry holds null. The test checks only whether the key is present, not what it
        // holds.
        OverAllSysReporterCache.getInstance().add(key, new SysReporterCache(null));
        return key;
    }
}
