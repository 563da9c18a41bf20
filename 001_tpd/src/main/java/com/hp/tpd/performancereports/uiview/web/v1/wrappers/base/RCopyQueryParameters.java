/*
 * Extends the query parameters with a stat type and its order-by, both fixed at construction since
 * this class has no setters for them.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

public class RCopyQueryParameters extends QueryParameters {

    private String statType;
    private String statTypeOrderBy;

    public RCopyQueryParameters(String reportType, String metricType, String beginTime, String endTime,
            String groupBy, String orderBy, String compareBy, String topn, String bottomn,
            String resolution, String timePeriod, boolean cacheResult, String reportUID, String statType,
            String statTypeOrderBy) {
        // Uses the report UID constructor, so isSystemReport, compareWith and the recomputed
        // cacheResult are derived before the stat fields are stored.
        super(reportType, metricType, beginTime, endTime, groupBy, orderBy, compareBy, topn, bottomn,
                resolution,
                timePeriod, cacheResult, reportUID);
        this.statType = statType;
        this.statTypeOrderBy = statTypeOrderBy;
    }

    public String getStatType() {
        return statType;
    }

    public String getStatTypeOrderBy() {
        return statTypeOrderBy;
    }

}
