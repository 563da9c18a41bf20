package com.hp.tpd.performancereports.uiview.web.v1.wrappers.system;

import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;

/**
 * The Class SystemReportQueryParameters.
 */
public class SystemReportQueryParameters extends HistogramQueryParameters {
    /**
     * The Constructor.
     */
    public SystemReportQueryParameters() {
        // Adds nothing to HistogramQueryParameters; system report queries take exactly the
        // histogram query shape, and every field starts at the superclass defaults.
        super();
    }

    /**
     * All arguments constructor.
     * 
     * @param componentCategory the component category
     * @param reportCategory the report category
     * @param reportType the report type
     * @param timeIntervals the time intervals
     * @param resolution the resolution
     * @param perfDataType the perf data type
     * @param topN the top N
     * @param bottomN the bottom N
     * @param compareMetric the compare metric
     * @param groupbyColumns the groupby columns
     * @param metrics the metrics
     * @param accessCount the access count
     * @param ioTypes the IO types
     * @param beginTime the begin time
     * @param endTime the end time
     * @param bucketType the bucket type
     * @param orderBy the order by
     * @param isCacheResult the is cache result
     * @param lowServiceBucket the low service bucket
     * @param highServiceBucket the high service bucket
     * @param lowIOSizeBucket the low IO size bucket
     * @param highIOSizeBucket the high IO size bucket
     */
    public SystemReportQueryParameters(final String componentCategory, final String reportCategory, final String reportType, final String timeIntervals, final String resolution,
            final String perfDataType, final String topN, final String bottomN, final String compareMetric, final String groupbyColumns, final String metrics,
            final String accessCount, final String ioTypes, final String beginTime, final String endTime, final String bucketType, final String orderBy,
            final boolean isCacheResult, final String lowServiceBucket, final String highServiceBucket, final String lowIOSizeBucket, final String highIOSizeBucket) {
        // Arguments go through in the superclass order. Nearly all of them are Strings, so
        // swapping two neighbours still compiles and silently mixes up fields. Keep this list
        // matched to the HistogramQueryParameters constructor.
        super(componentCategory, reportCategory, reportType, timeIntervals, resolution, perfDataType, topN, bottomN, compareMetric, groupbyColumns, metrics, accessCount,
                ioTypes, beginTime, endTime, bucketType, orderBy, isCacheResult, lowServiceBucket, highServiceBucket, lowIOSizeBucket, highIOSizeBucket);
    }
}
