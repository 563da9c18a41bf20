package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

/**
 * Query parameters for histogram reports: service time and IO size bucket bounds, plus access
 * count and IO type filters, all kept as the strings received.
 */
public class HistogramQueryParameters extends QueryParameters {

    private String lowServiceBucket;

    private String highServiceBucket;

    private String lowSizeBucket;

    private String highSizeBucket;

    private String accessCount;

    // histogram optional fields
    private String ioTypes;

    private String bucketType;

    /**
     * Built from the four bucket strings by the last constructor, or set directly. The single
     * bucket setters leave it unchanged, so it can then differ from those fields.
     */
    private HistogramDisplayBucket histogramDisplayBucket;

    private String ioTypeMetrics;

    /**
     * Instantiates a new histogram query parameters definition object.
     *
     */
    public HistogramQueryParameters() {
    }

    /**
     * Instantiates a new histogram query parameters definition object, with service time and IO size buckets. <br/>
     *
     * @param reportType the report type
     * @param metricType the metric type
     * @param beginTime the begin time
     * @param endTime the end time
     * @param groupBys the group by columns
     * @param orderBy the order by
     * @param compareBy the compare by (not used)
     * @param topN the top N
     * @param bottomN the bottom N
     * @param resolution the resolution
     * @param timePeriod the time period
     * @param lowServiceBucket the low service time bucket
     * @param highServiceBucket the high service time bucket
     * @param lowSizeBucket the low IO size bucket
     * @param highSizeBucket the high IO size bucket
     * @param accessCount the access count
     * @param systemWWN the system WWN (not used)
     */
    public HistogramQueryParameters(String reportType, String metricType, String beginTime, String endTime, String groupBys, String orderBy,
        String compareBy, String topN, String bottomN, String resolution, String timePeriod, String lowServiceBucket, String highServiceBucket,
        String lowSizeBucket, String highSizeBucket, String accessCount, String systemWWN) {

        // compareBy is not forwarded and caching is fixed at false. histogramDisplayBucket stays
        // null with this constructor.
        super(reportType, metricType, beginTime, endTime, groupBys, orderBy, null, topN, bottomN, resolution, timePeriod, false);

        this.lowServiceBucket = lowServiceBucket;
        this.highServiceBucket = highServiceBucket;
        this.lowSizeBucket = lowSizeBucket;
        this.highSizeBucket = highSizeBucket;
        this.accessCount = accessCount;
    }

    /**
     * Instantiates a new histogram query parameters definition object, with optional values.
     *
     * @param reportType the report type
     * @param metricType the metric type
     * @param beginTime the begin time
     * @param endTime the end time
     * @param groupBys the group by columns
     * @param orderBy the order by
     * @param compareBy the compare by (not used)
     * @param topN the top N
     * @param bottomN the bottom N
     * @param resolution the resolution
     * @param timePeriod the time period
     * @param ioTypes the I/O types
     * @param bucketType the bucket type
     * @param accessCount the access count
     * @param cacheResult the cache result
     * @param reportUID the report UID
     */
    public HistogramQueryParameters(String reportType, String metricType, String beginTime, String endTime, String groupBys, String orderBy,
        String compareBy, String topN, String bottomN, String resolution, String timePeriod, String ioTypes, String bucketType, String accessCount,
        boolean cacheResult, String reportUID) {

        // compareBy is not forwarded. The superclass stores cacheResult first, and it may then be
        // switched off below.
        super(reportType, metricType, beginTime, endTime, groupBys, orderBy, null, topN, bottomN, resolution, timePeriod, cacheResult,
            reportUID);

        this.ioTypes = ioTypes;
        this.bucketType = bucketType;
        this.accessCount = accessCount;

        // Must run after super(...) because it reads the cacheResult the superclass just set.
        // Caching stays on only when it was requested and none of ioTypes, bucketType and
        // accessCount is given: cacheResult true with accessCount "5" becomes false.
        updateCacheResult(ioTypes, bucketType, accessCount);
    }

    /**
     * Histogram query with initial perf data type.
     *
     * @param componentCategory the component category
     * @param reportCategory the report category
     * @param reportType the report type
     * @param timeIntervals the time intervals
     * @param resolution the resolution
     * @param perfDataType contains parameters such as Category Type, perf data type, system Type
     * @param topN the top N
     * @param bottomN the bottom N
     * @param compareByMetric the compare by metric
     * @param groupbyColumns the group by columns
     * @param metrics the metrics
     * @param accessCount the access count
     * @param ioTypes the I/O types
     * @param beginTime the begin time
     * @param endTime the end time
     * @param bucketType the bucket type
     * @param orderBy the order by
     * @param cacheResult the cache result
     * @param lowServiceBucket the low service time bucket
     * @param highServiceBucket the high service time bucket
     * @param lowIOSizeBucket the low IO size bucket
     * @param highIOSizeBucket the high IO size bucket
     */
    public HistogramQueryParameters(String componentCategory, String reportCategory, String reportType, String timeIntervals,
        String resolution, String perfDataType, String topN, String bottomN,
        String compareByMetric, String groupbyColumns, String metrics, String accessCount, String ioTypes, String beginTime, String endTime,
        String bucketType, String orderBy, boolean cacheResult, String lowServiceBucket, String highServiceBucket, String lowIOSizeBucket,
        String highIOSizeBucket) {

        // accessCount, ioTypes and bucketType are not passed to the superclass. cacheResult is
        // kept as passed, with no check of those filters.
        super(componentCategory, reportCategory, reportType, timeIntervals, resolution, perfDataType, topN,
            bottomN, compareByMetric, groupbyColumns, metrics, beginTime, endTime, orderBy, cacheResult);

        this.accessCount = accessCount;
        this.ioTypes = ioTypes;
        this.bucketType = bucketType;
        this.lowServiceBucket = lowServiceBucket;
        this.highServiceBucket = highServiceBucket;
        this.lowSizeBucket = lowIOSizeBucket;
        this.highSizeBucket = highIOSizeBucket;

        // The display bucket is built only when lowServiceBucket is non-null. The other three
        // bounds are passed as they are and may be null.
        if (lowServiceBucket != null) {
            histogramDisplayBucket = new HistogramDisplayBucket(lowServiceBucket, highServiceBucket, lowIOSizeBucket, highIOSizeBucket);
        }
    }

    /**
     * Gets the low service time bucket.
     *
     * @return the low service time bucket
     */
    public String getLowServiceBucket() {
        return lowServiceBucket;
    }

    public void setLowServiceBucket(String lowServiceBucket) {
        this.lowServiceBucket = lowServiceBucket;
    }

    public String getHighServiceBucket() {
        return highServiceBucket;
    }

    public void setHighServiceBucket(String highServiceBucket) {
        this.highServiceBucket = highServiceBucket;
    }

    public String getLowSizeBucket() {
        return lowSizeBucket;
    }

    public void setLowSizeBucket(String lowSizeBucket) {
        this.lowSizeBucket = lowSizeBucket;
    }

    public String getHighSizeBucket() {
        return highSizeBucket;
    }

    public void setHighSizeBucket(String highSizeBucket) {
        this.highSizeBucket = highSizeBucket;
    }

    public String getAccessCount() {
        return accessCount;
    }

    public void setAccessCount(String accessCount) {
        this.accessCount = accessCount;
    }

    public String getIoTypes() {
        return ioTypes;
    }

    public void setIoTypes(String ioTypes) {
        this.ioTypes = ioTypes;
    }

    public String getBucketType() {
        return bucketType;
    }

    public void setBucketType(String bucketType) {
        this.bucketType = bucketType;
    }

    public HistogramDisplayBucket getHistogramDisplayBucket() {
        return histogramDisplayBucket;
    }

    public String getIoTypeMetrics() {
        return ioTypeMetrics;
    }

    public void setIoTypeMetrics(String ioTypeMetrics) {
        this.ioTypeMetrics = ioTypeMetrics;
    }

    /**
     * Copies the four bounds from the given bucket into the string fields, taking service time
     * from the IO time getters. A null argument throws NullPointerException after the field has
     * already been set to null.
     */
    public void setHistogramDisplayBucket(HistogramDisplayBucket histogramDisplayBucket) {
        this.histogramDisplayBucket = histogramDisplayBucket;

        this.lowServiceBucket = histogramDisplayBucket.getLowIOTimeBucket();
        this.highServiceBucket = histogramDisplayBucket.getHighIOTimeBucket();
        this.lowSizeBucket = histogramDisplayBucket.getLowIOSizeBucket();
        this.highSizeBucket = histogramDisplayBucket.getHighIOSizeBucket();
    }

    /**
     * Turns cacheResult off whenever any histogram filter is present and never turns it on, so a
     * false cacheResult stays false.
     */
    private void updateCacheResult(String ioTypes, String bucketType, String accessCount) {

        if (ioTypes == null && bucketType == null && accessCount == null && this.cacheResult == true) {
            this.cacheResult = true;
        } else {
            this.cacheResult = false;
        }
    }
}
