/*
 * Builds and runs a system reporter histogram query over the physical disks of one storage array.
 * The adapter holds disk filters inherited from PDSRAdapter plus bucket bounds given as strings.
 * generateSysReportOp turns the service-time and I/O-size bounds into column indexes through
 * HistogramBucketToIndex, adds the shared report settings and a percentage flag, and copies the
 * op's resolution back into the adapter when it has none. fetch casts the op held by the base
 * class back to TPDGetSRHistPdOp, times the getSRHistogram call and logs the elapsed milliseconds
 * with the op and array.
 */
package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.performancereports.logic.constants.AccessCount;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.HistogramBucketToIndex;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRHistPdOp;
import com.tpd.inform.data.sysreporter.op.TPDSRHistogramOp;

import java.util.List;

/**
 * Class to fetch PD histogram data from SR.
 * 
 */
public class PDHistogramSRAdapter extends PDSRAdapter {

    /**
     * Bucket names for the service-time columns: the low name becomes the first column index and
     * the high name the last column index of the time range set on the op.
     */
    private String lowServiceBucket;
    private String highServiceBucket;
    /**
     * Bucket names for the I/O-size columns, mapped the same way but through getIOSizeToIndex.
     */
    private String lowSizeBucket;
    private String highSizeBucket;
    private String orderByBucket;
    private List<ReportMetricInterface> metrics;
    /**
     * Only PERCENTAGE and PERCENTAGE_AREA change the op, and they do so by turning on percentage
     * calculation.
     */
    private AccessCount accessCount;

    public String getLowServiceBucket() {
        return lowServiceBucket;
    }

    public void setLowServiceBucket(final String lowServiceBucket) {
        this.lowServiceBucket = lowServiceBucket;
    }

    public String getHighServiceBucket() {
        return highServiceBucket;
    }

    public void setHighServiceBucket(final String highServiceBucket) {
        this.highServiceBucket = highServiceBucket;
    }

    public String getLowSizeBucket() {
        return lowSizeBucket;
    }

    public void setLowSizeBucket(final String lowSizeBucket) {
        this.lowSizeBucket = lowSizeBucket;
    }

    public String getHighSizeBucket() {
        return highSizeBucket;
    }

    public void setHighSizeBucket(final String highSizeBucket) {
        this.highSizeBucket = highSizeBucket;
    }

    public AccessCount getAccessCount() {
        return accessCount;
    }

    public void setAccessCount(final AccessCount accessCount) {
        this.accessCount = accessCount;
    }

    public String getOrderByBucket() {
        return orderByBucket;
    }

    public void setOrderByBucket(String orderByBucket) {
        this.orderByBucket = orderByBucket;
    }

    public List<ReportMetricInterface> getMetrics() {
        return metrics;
    }

    public void setMetrics(List<ReportMetricInterface> metrics) {
        this.metrics = metrics;
    }

    public TPDBaseObject fetch(TPDStatsManagerIfc statsMgr, TPDStorageArray storageArray)
            throws TPDException {
        List<TPDBaseObject> pdHistogram = null;

        // The cast needs the base class to hold a TPDGetSRHistPdOp; any other op type throws
        // ClassCastException.
        TPDGetSRHistPdOp histPdOp = (TPDGetSRHistPdOp) getSysReporterOp();
        // The two timestamps bracket only the getSRHistogram call, so the logged time covers the
        // query alone and not the building of the op.
        long startOfCollection = System.currentTimeMillis();
        TPDSysReporterResult result = statsMgr.getSRHistogram(storageArray, histPdOp);
        long endOfCollection = System.currentTimeMillis();
        PerformanceReportsUtil.logTimeTakenBySRAdapter(startOfCollection, endOfCollection,
                PDHistogramSRAdapter.class, histPdOp, storageArray);

        return result;
    }

    /**
     * Builds a fresh op on each call. The time range list needs at least two elements, because
     * indexes 0 and 1 are passed in that order to setSysReporterOpParams; an empty or one-element
     * list throws IndexOutOfBoundsException.
     */
    @Override
    public TPDBaseOp generateSysReportOp(TPDStorageArray tpdStorageArray,
            List<Long> timeRangeInMsSecs) {
        /*
         * Create a SR query op for PD histogram data fetch.
         */
        TPDGetSRHistPdOp histPdOp = new TPDGetSRHistPdOp();

        /*
         * Set array uid.
         */
        histPdOp.setArrayUID(tpdStorageArray.getArrayUID());
        /*
         * Set query parameters for disk type.
         */
        histPdOp.setDiskTypes(getDiskTypes());
        histPdOp.setDiskSpeeds(getDiskSpeeds());
        histPdOp.setSystemDisksList(getDisksList());
        /*
         * Set the query parameters common to all fetches.
         */
        PerformanceReportsUtil.setSysReporterOpParams(tpdStorageArray, histPdOp, getReportType(),
                getGroupbyColumns(), getResolution(), timeRangeInMsSecs.get(0),
                timeRangeInMsSecs.get(1), isCompareWithEnabled());


        /*
         * Set the fields to show for time bucket data.
         */
        TPDSRHistogramOp.ShowColumnOptions timeColOpts = histPdOp.new ShowColumnOptions();
        // The low bucket name sets the first time column index and the high name sets the last;
        // both go through getServiceTimeToIndex, while the I/O-size pair below goes through
        // getIOSizeToIndex.
        timeColOpts.setFirstCol(HistogramBucketToIndex.getServiceTimeToIndex(getLowServiceBucket()));
        timeColOpts
                .setLastCol(HistogramBucketToIndex.getServiceTimeToIndex(getHighServiceBucket()));
        histPdOp.setTimeCols(timeColOpts);

        /*
         * Set the fields to show for I/O size bucket data.
         */
        TPDSRHistogramOp.ShowColumnOptions sizeColOpts = histPdOp.new ShowColumnOptions();
        sizeColOpts.setFirstCol(HistogramBucketToIndex.getIOSizeToIndex(getLowSizeBucket()));
        sizeColOpts.setLastCol(HistogramBucketToIndex.getIOSizeToIndex(getHighSizeBucket()));
        histPdOp.setSizeCols(sizeColOpts);


        /*
         * Set to calculate and return percentages if access count is percentage.
         */
        if (AccessCount.PERCENTAGE.equals(accessCount)
                || AccessCount.PERCENTAGE_AREA.equals(accessCount)) {
            // A null or any other accessCount leaves the percent flag as the op holds it.
            histPdOp.setPercentCalc(true);
        }
        /* Setting the resolution if not set, to internal resolution value. */
        if (getResolution() == null) {
            // This step comes after setSysReporterOpParams, which received the null resolution, so
            // the adapter takes back whatever resolution the op holds after that call.
            setResolution(histPdOp.getResolution());
        }
        return histPdOp;

    }
}
