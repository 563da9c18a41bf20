/*
 * Each constant reads one value from a TPDSysReporterStatCmp and appends it as a formatted sample
 * to a BaseCachePerformanceDataWrapperV1. Callers use one of two addSample overloads. One keys the
 * sample by a Long timestamp and the other by a String label, and the unused key is passed as
 * null. newSample, and ACCESS_COUNTS on its own, pick the matching constructor or utility overload
 * from whichever key is present. Order-by and chart requests are forwarded to the NodeCacheMetrics
 * constant with the same enum name. Every constant here therefore needs a namesake there, or
 * valueOf throws at call time.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CustomDecimalFormat;
import com.hp.tpd.performancereports.logic.wrappers.utils.CachePerformanceWrapperConstructionUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseCachePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.TPDSysReporterStatCmp;

import java.util.List;
import java.util.Map;

/**
 * Cache metrics whose samples live on the base cache wrapper, so they serve node cache and
 * volume cache reports alike. Names and metric strings are those of the same NodeCacheMetrics
 * constants, which add the node-only samples and hold the order-bys and charts.
 */
public enum CacheMetrics implements ReportMetricInterface {

    /**
     * Each constant passes its metric string to the constructor and overrides addSamples with
     * exactly one stat getter. The getter's value is cast to double and formatted with
     * COUNT_FORMAT.
     */
    READ_HIT_ACCESS_COUNT("readHits") {
        @Override
        void addSamples(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, Long timestamp,
                String sample) {
            // The utility receives a sample that is already built. The choice between timestamp
            // and label keys is made earlier, in newSample.
            CachePerformanceWrapperConstructionUtils.addReadHitsSample(cacheWrapper,
                    newSample(timestamp, sample, (double) stats.getReadHitsPsec(), COUNT_FORMAT));
        }
    },

    WRITE_HIT_ACCESS_COUNT("writeHits") {
        @Override
        void addSamples(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, Long timestamp,
                String sample) {
            CachePerformanceWrapperConstructionUtils.addWriteHitsSample(cacheWrapper,
                    newSample(timestamp, sample, (double) stats.getWriteHitsPsec(), COUNT_FORMAT));
        }
    },

    READ_MISS_ACCESS_COUNT("readMiss") {
        @Override
        void addSamples(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, Long timestamp,
                String sample) {
            CachePerformanceWrapperConstructionUtils.addReadMissSample(cacheWrapper,
                    newSample(timestamp, sample, (double) stats.getReadMissPsec(), COUNT_FORMAT));
        }
    },

    WRITE_MISS_ACCESS_COUNT("writeMiss") {
        @Override
        void addSamples(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, Long timestamp,
                String sample) {
            CachePerformanceWrapperConstructionUtils.addWriteMissSample(cacheWrapper,
                    newSample(timestamp, sample, (double) stats.getWriteMissPsec(), COUNT_FORMAT));
        }
    },

    /**
     * The read and write totals follow the same pattern as the hit and miss constants. Only the
     * getter and the utility method change.
     */
    READ_ACCESS_COUNT("readCounts") {
        @Override
        void addSamples(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, Long timestamp,
                String sample) {
            CachePerformanceWrapperConstructionUtils.addReadSamples(cacheWrapper,
                    newSample(timestamp, sample, (double) stats.getReadPsec(), COUNT_FORMAT));
        }
    },

    WRITE_ACCESS_COUNT("writeCounts") {
        @Override
        void addSamples(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, Long timestamp,
                String sample) {
            CachePerformanceWrapperConstructionUtils.addWriteSamples(cacheWrapper,
                    newSample(timestamp, sample, (double) stats.getWritePsec(), COUNT_FORMAT));
        }
    },

    /**
     * The per-category access counts. The total access count is node-only and is added by
     * NodeCacheMetrics.ACCESS_COUNTS.
     */
    ACCESS_COUNTS("accessCounts") {
        @Override
        void addSamples(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, Long timestamp,
                String sample) {
            // The utility has separate timestamp and label overloads and takes the whole stats
            // object. So the key is chosen here instead of through newSample.
            if (sample == null) {
                CachePerformanceWrapperConstructionUtils.addAccessCountSample(cacheWrapper, stats, timestamp,
                        CustomDecimalFormat.getDecimalFormatter(COUNT_FORMAT));
            } else {
                CachePerformanceWrapperConstructionUtils.addAccessCountSample(cacheWrapper, stats, sample,
                        CustomDecimalFormat.getDecimalFormatter(COUNT_FORMAT));
            }
        }
    },

    /**
     * Percentages use PERCENTAGE_FORMAT, so they are formatted with no decimal places, unlike the
     * counts.
     */
    READ_HIT_PERCENTAGE("readHitPercentage") {
        @Override
        void addSamples(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, Long timestamp,
                String sample) {
            CachePerformanceWrapperConstructionUtils.addReadHitPercentageSample(cacheWrapper,
                    newSample(timestamp, sample, (double) stats.getReadHitPercent(), PERCENTAGE_FORMAT));
        }
    },

    WRITE_HIT_PERCENTAGE("writeHitPercentage") {
        @Override
        void addSamples(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, Long timestamp,
                String sample) {
            CachePerformanceWrapperConstructionUtils.addWriteHitPercentageSample(cacheWrapper,
                    newSample(timestamp, sample, (double) stats.getWriteHitPercent(), PERCENTAGE_FORMAT));
        }
    },

    /**
     * This constant has no sample of its own. It adds the read hit percentage sample and then the
     * write hit percentage sample, both with the same key.
     */
    HIT_PERCENTAGE("hitPercentage") {
        @Override
        void addSamples(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, Long timestamp,
                String sample) {
            READ_HIT_PERCENTAGE.addSamples(cacheWrapper, stats, timestamp, sample);
            WRITE_HIT_PERCENTAGE.addSamples(cacheWrapper, stats, timestamp, sample);
        }
    };

    /**
     * Hit percentages are whole numbers; counts keep two decimals, as in NodeCacheMetrics.
     */
    private static final String COUNT_FORMAT = "#.##";
    private static final String PERCENTAGE_FORMAT = "#";

    /**
     * The camelCase string that toString, getMetricName and toEnum all use. toEnum returns the
     * first constant in declaration order whose string matches, so each string must stay unique.
     */
    private final String metric;

    private CacheMetrics(String metric) {
        this.metric = metric;
    }

    /**
     * Adds this metric's samples, keyed by the timestamp when sample is null, else by the sample.
     */
    abstract void addSamples(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
            Long timestamp, String sample);

    /**
     * Picks the DataSampleWrapperV1 constructor by key: a null label means the timestamp is used.
     * If both keys are null, the timestamp constructor is called with a null timestamp.
     */
    private static DataSampleWrapperV1 newSample(Long timestamp, String sample, double value, String pattern) {
        if (sample == null) {
            return new DataSampleWrapperV1(timestamp, value, CustomDecimalFormat.getDecimalFormatter(pattern));
        }
        return new DataSampleWrapperV1(sample, value, CustomDecimalFormat.getDecimalFormatter(pattern));
    }

    /**
     * This is the timestamp-keyed entry point, and a null timestamp still takes the timestamp
     * path.
     */
    public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
            Long timestamp) {
        addSamples(cacheWrapper, stats, timestamp, null);
    }

    /**
     * This is the label-keyed entry point. A null sample here falls through to the timestamp path
     * with a null timestamp.
     */
    public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
            String sample) {
        addSamples(cacheWrapper, stats, null, sample);
    }

    /**
     * Returns the metric string instead of the constant name, so logging or concatenation shows
     * readHits and not READ_HIT_ACCESS_COUNT.
     */
    @Override
    public String toString() {
        return this.metric;
    }

    /**
     * The camelCase metric string, the same as that of the NodeCacheMetrics constant of this name.
     */
    @Override
    public String getMetricName() {
        return this.metric;
    }

    /**
     * Returns the Java constant name, for example HIT_PERCENTAGE. The same name is the key used
     * for the NodeCacheMetrics lookups below.
     */
    @Override
    public String getMetricEnumName() {
        return name();
    }

    /**
     * Looks a constant up by its metric string; an unknown or null value returns null.
     */
    public static CacheMetrics toEnum(String metricName) {
        // A linear scan over values(). equals is called on the constant's own string, so a null
        // argument compares false instead of throwing. Matching is case-sensitive: readHits finds
        // READ_HIT_ACCESS_COUNT, but readhits finds nothing.
        for (CacheMetrics enumObj : values()) {
            if (enumObj.metric.equals(metricName)) {
                return enumObj;
            }
        }
        return null;
    }

    @Override
    public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdArray) throws BaseException {
        // valueOf throws IllegalArgumentException when NodeCacheMetrics has no constant with this
        // name. A constant renamed in only one of the two enums breaks this lookup.
        return NodeCacheMetrics.valueOf(name()).getSupportedOrderBys(tpdArray);
    }

    @Override
    public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaData,
            String ipAddress, String chartSeriesName, String startTime, String endTime, TPDStorageArray tpdArray,
            QueryParameters queryParameters) throws BaseException {
        // The same name-based forwarding. All arguments pass through unchanged, so any entries
        // added to chartMetaData come from the NodeCacheMetrics constant.
        NodeCacheMetrics.valueOf(name()).getCompareWithChartMetaDataAndChartSeries(chartMetaData, ipAddress,
                chartSeriesName, startTime, endTime, tpdArray, queryParameters);
    }
}
