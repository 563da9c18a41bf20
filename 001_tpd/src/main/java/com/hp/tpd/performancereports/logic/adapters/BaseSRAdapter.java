/*
 * Holds the shared configuration of a system-reporter query: the op to run, report type, group-by
 * columns, resolution, ordering, top or bottom counts, compare-by parameters and the summary or
 * detail data choice. Subclasses implement generateSysReportOp to turn this state, a storage array
 * and a millisecond time range into an op, which callers store with setSysReporterOp before
 * fetching. Cache refresh frequency and lease length are both derived from the current resolution,
 * so the resolution has to be set before either is requested.
 */
package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.metrics.MetricFactory;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.RCVolumeMetrics;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.data.CompareByData;
import com.hp.tpd.performancereports.logic.data.RCopyVolumeCompareByData;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerConfig;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.tpd.inform.util.TPDSysReporterUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSRAdapter extends MetricFactory.NewSRAdapter<TPDStorageArray> {

    /**
     * Set only through setSysReporterOp. Subclasses read it back in fetch and cast it to their own
     * op type.
     */
    private TPDBaseOp sysReporterOp;
    private ReportType reportType;
    private List<TPDSysReporterGroupbyColumn> groupbyColumns;

    private long beginTime;
    private long endTime;
    private TPDSysReporterResolution resolution;
    private String orderBy;
    private Integer topN;
    private Integer bottomN;
    private boolean isCompareWithEnabled;
    /**
     * Filled only by setCompareByParams. When compare-by is disabled, the previous value is left
     * untouched rather than cleared.
     */
    private List<String> compareByParams;
    private boolean isCompareBy;
    /**
     * Compared case-insensitively against PerfDataType names by isSummaryData and isDetailData.
     */
    private String perfDataType;
    /**
     * Must be a non-null, mutable list before setSummaryDataPerGroupOnlyCompareBy is called,
     * because that method appends to it.
     */
    private List<String> perfDataOptions;

    public String getPerfDataType() {
        return perfDataType;
    }

    public void setPerfDataType(String perfDataType) {
        this.perfDataType = perfDataType;
    }

    public List<String> getPerfDataOptions() {
        return perfDataOptions;
    }

    public void setPerfDataOptions(List<String> perfDataOptions) {
        this.perfDataOptions = perfDataOptions;
    }

    public ReportType getReportType() {
        return reportType;
    }

    public void setReportType(ReportType reportType) {
        this.reportType = reportType;
    }

    public List<TPDSysReporterGroupbyColumn> getGroupbyColumns() {
        return groupbyColumns;
    }

    public void setGroupbyColumns(List<TPDSysReporterGroupbyColumn> groupbyColumns) {
        this.groupbyColumns = groupbyColumns;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public TPDSysReporterResolution getResolution() {
        return resolution;
    }

    public void setResolution(TPDSysReporterResolution resolution) {
        this.resolution = resolution;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public Integer getTopN() {
        return topN;
    }

    public void setTopN(Integer topN) {
        this.topN = topN;
    }

    public Integer getBottomN() {
        return bottomN;
    }

    public void setBottomN(Integer bottomN) {
        this.bottomN = bottomN;
    }

    public boolean isCompareWithEnabled() {
        return isCompareWithEnabled;
    }

    public void setCompareWithEnabled(boolean isCompareWithEnabled) {
        this.isCompareWithEnabled = isCompareWithEnabled;
    }

    public List<String> getCompareByParams() {
        return compareByParams;
    }

    public boolean isCompareBy() {
        return isCompareBy;
    }

    public void setCompareBy(boolean isCompareBy) {
        this.isCompareBy = isCompareBy;
    }

    /**
     * When compare-by is enabled, this builds a new three-element list in a fixed order:
     * direction, number, then the metric's compare-by name for this array. For a remote-copy
     * volume metric other than RPO, the statistic type's prefix is joined directly in front of the
     * metric name. The RPO metric and every other kind of compare-by data use the bare metric
     * name.
     */
    public void setCompareByParams(CompareByData compareByData, TPDStorageArray tpdStorageArray) throws BaseException {
        this.isCompareBy = compareByData.isCompareByEnabled();

        if (this.isCompareBy) {
            this.compareByParams = new ArrayList<>();
            this.compareByParams.add(compareByData.getDirection().toString());
            this.compareByParams.add(compareByData.getNumber());

            if (compareByData instanceof RCopyVolumeCompareByData &&
                    compareByData.getMetric() != RCVolumeMetrics.RPO) {
                this.compareByParams.add(
                        ((RCopyVolumeCompareByData) compareByData).getStatType().getCompareByStat() +
                                compareByData.getMetric().getCompareByEnumName(tpdStorageArray));
            } else {
                this.compareByParams.add(compareByData.getMetric().getCompareByEnumName(tpdStorageArray));
            }
        }
    }

    public boolean isSummaryData() {
        boolean isSummaryData = false;
        // A null perfDataType counts as not summary.
        if (this.perfDataType != null && this.perfDataType.equalsIgnoreCase(PerfDataType.SUMMARY.toString())) {
            isSummaryData = true;
        }
        return isSummaryData;
    }

    public boolean isDetailData() {
        boolean isDetailData = true;
        // This starts out true, so a null perfDataType counts as detail. The result is false only
        // when a type is set and does not match DETAIL.
        if (this.perfDataType != null && !this.perfDataType.equalsIgnoreCase(PerfDataType.DETAIL.toString())) {
            isDetailData = false;
        }
        return isDetailData;

    }

    public TPDBaseOp getSysReporterOp() {
        return sysReporterOp;
    }

    @Override
    public int getUpdateFrequencyInSeconds() {
        int updateFrequency;
        // The frequency comes entirely from the resolution through TPDSysReporterUtil; no
        // configuration value is consulted here.
        updateFrequency = TPDSysReporterUtil.getChartUpdateFrequency(resolution);

        return updateFrequency;
    }

    @Override
    protected int getLeaseLengthInSeconds() {
        int leaseLength = 6 * 60 * 60; // 6 hours

        // This value is the fallback for any resolution other than HIRES, HOURLY or DAILY. The
        // resolution must be non-null, because it is dereferenced just below.
        leaseLength = ServerConfig.getValueAsInteger(
                "sr.cache.hourlyLeasePeriod",
                leaseLength);
        if (resolution.equals(TPDSysReporterResolution.HIRES)) {
            // HIRES uses sr.cache.hiresLeasePeriod, which defaults to 3600 seconds.
            leaseLength = ServerConfig.getValueAsInteger(
                    "sr.cache.hiresLeasePeriod",
                    60 * 60); // 1 hour
        } else if (resolution.equals(TPDSysReporterResolution.HOURLY)) {
            leaseLength = ServerConfig.getValueAsInteger(
                    "sr.cache.hourlyLeasePeriod",
                    6 * 60 * 60); // 6 hours
        } else if (resolution.equals(TPDSysReporterResolution.DAILY)) {
            // DAILY uses sr.cache.dailyLeasePeriod, which defaults to 129600 seconds (36 hours).
            leaseLength = ServerConfig.getValueAsInteger(
                    "sr.cache.dailyLeasePeriod",
                    36 * 60 * 60);
        }

        return leaseLength;
    }

    /**
     * In the subclasses shown, index 0 of the time list is the begin time and index 1 the end
     * time, both in milliseconds.
     */
    public abstract TPDBaseOp generateSysReportOp(TPDStorageArray tpdStorageArray, List<Long> timeRangeInMsSecs);

    public void setSysReporterOp(TPDBaseOp tpdOp) {
        sysReporterOp = tpdOp;
    }

    /**
     * Appends two options without checking for existing entries, so calling this twice adds each
     * option twice.
     */
    public void setSummaryDataPerGroupOnlyCompareBy() {
        this.perfDataOptions.add("per_group");
        this.perfDataOptions.add("only_compareby");
    }
}
