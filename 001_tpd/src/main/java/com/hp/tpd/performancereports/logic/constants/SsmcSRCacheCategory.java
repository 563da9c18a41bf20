/*
 * Picks which Guava cache in the OverAllSysReporterCache singleton holds a System Reporter chart
 * result. TEMPORARY and PERMANENT each return one fixed cache and ignore the key. REGULAR looks at
 * the operation inside the key, so different operations in that category can land in different
 * caches.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.google.common.cache.Cache;
import com.hp.tpd.performancereports.logic.data.cache.OverAllSysReporterCache;
import com.hp.tpd.performancereports.logic.data.cache.SsmcSrChartKey;
import com.hp.tpd.performancereports.logic.data.cache.SysReporterCache;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.tpd.inform.data.ao.op.TPDGetRegionIODensity;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;

import javax.annotation.Nonnull;

/**
 * Different type of System Reporter cache which are categoried based on data
 */
public enum SsmcSRCacheCategory {
    TEMPORARY {
        @Override
        public Cache<SsmcSrChartKey, SysReporterCache> getSrCache(final SsmcSrChartKey chartKey) {
            return OverAllSysReporterCache.getInstance().getSrTempDataCache();
        }
    },
    REGULAR {
        @Override
        public Cache<SsmcSrChartKey, SysReporterCache> getSrCache(final SsmcSrChartKey chartKey) {
            // The hourly cache is the fallback for any operation that is neither of the types
            // checked below, including a null operation, since instanceof is false for null.
            Cache<SsmcSrChartKey, SysReporterCache> sysReporterCache = OverAllSysReporterCache.getInstance().getSrHourlyDataCache();
            TPDBaseOp tpdBaseOp = chartKey.getTpdBaseOp();

            if (tpdBaseOp instanceof TPDSysReporterOp) {
                // The operation's resolution decides which cache is used, so results at different
                // resolutions are kept apart.
                sysReporterCache = PerformanceReportsUtil.getSrCache(((TPDSysReporterOp) tpdBaseOp).getResolution());
            } else if (tpdBaseOp instanceof TPDGetRegionIODensity) {
                //I/O density responses have their own cache
                sysReporterCache = OverAllSysReporterCache.getInstance().getSrIoDensityDataCache();
            }

            return sysReporterCache;
        }
    },
    PERMANENT {
        @Override
        public Cache<SsmcSrChartKey, SysReporterCache> getSrCache(final SsmcSrChartKey chartKey) {
            return OverAllSysReporterCache.getInstance().getSrSystemDataCache();
        }
    };

    /**
     * Based on chart key data, returns the applicable cache object
     */
    @Nonnull
    public abstract Cache<SsmcSrChartKey, SysReporterCache> getSrCache(final SsmcSrChartKey chartKey);
}
