/*
 * Defines the histogram report metrics, each a constant carrying the metric string that callers
 * see through toString and getMetricName. The four time metrics and the four size metrics each
 * supply two things: the list of bucket types they support and a mapping from a bucket label to
 * its index, both taken from shared utility helpers. ALL and DEFAULT carry metric strings but have
 * no buckets, so both of their overrides throw. Ordering and compare-with chart metadata are not
 * supported for any histogram metric, so those two interface methods throw BaseException on every
 * constant.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.HistogramBucketToIndex;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;

import java.util.List;
import java.util.Map;

/**
 * Metrics enum for histogram report generation
 */
public enum HistogramMetrics implements ReportMetricInterface {

    /**
     * The four time metrics (read, write, total and combined) pass both overrides to the same
     * service-time helpers, so they report identical bucket types and indexes and differ only in
     * their metric string.
     */
    IO_READ_TIME("ioReadTime") {
        @Override
        public List<HistogramBucketTypes> getSupportedBucketType() throws BaseException {
            return PerformanceReportsUtil.getSupportedIOTimeBucketType();
        }

        @Override
        public Integer getBucketToIndex(String bucket) {
            return HistogramBucketToIndex.getServiceTimeToIndex(bucket);
        }
    },
    IO_WRITE_TIME("ioWriteTime") {
        @Override
        public List<HistogramBucketTypes> getSupportedBucketType() throws BaseException {
            return PerformanceReportsUtil.getSupportedIOTimeBucketType();
        }

        @Override
        public Integer getBucketToIndex(String bucket) {
            return HistogramBucketToIndex.getServiceTimeToIndex(bucket);
        }
    },
    IO_TOTAL_TIME("ioTotalTime") {
        @Override
        public List<HistogramBucketTypes> getSupportedBucketType() throws BaseException {
            return PerformanceReportsUtil.getSupportedIOTimeBucketType();
        }

        @Override
        public Integer getBucketToIndex(String bucket) {
            return HistogramBucketToIndex.getServiceTimeToIndex(bucket);
        }
    },

    IO_TIME("ioTime") {
        @Override
        public List<HistogramBucketTypes> getSupportedBucketType() throws BaseException {
            return PerformanceReportsUtil.getSupportedIOTimeBucketType();
        }

        @Override
        public Integer getBucketToIndex(String bucket) {
            return HistogramBucketToIndex.getServiceTimeToIndex(bucket);
        }
    },

    /**
     * The four size metrics mirror the time group but use the I/O size helpers, so a size label
     * such as a byte count is resolved against the size table, not the service-time table.
     */
    IO_READ_SIZE("ioReadSize") {
        @Override
        public List<HistogramBucketTypes> getSupportedBucketType() throws BaseException {
            return PerformanceReportsUtil.getSupportedIOSizeBucketType();
        }

        @Override
        public Integer getBucketToIndex(String bucket) {
            return HistogramBucketToIndex.getIOSizeToIndex(bucket);
        }
    },
    IO_WRITE_SIZE("ioWriteSize") {
        @Override
        public List<HistogramBucketTypes> getSupportedBucketType() throws BaseException {
            return PerformanceReportsUtil.getSupportedIOSizeBucketType();
        }

        @Override
        public Integer getBucketToIndex(String bucket) {
            return HistogramBucketToIndex.getIOSizeToIndex(bucket);
        }
    },
    IO_TOTAL_SIZE("ioTotalSize") {
        @Override
        public List<HistogramBucketTypes> getSupportedBucketType() throws BaseException {
            return PerformanceReportsUtil.getSupportedIOSizeBucketType();
        }

        @Override
        public Integer getBucketToIndex(String bucket) {
            return HistogramBucketToIndex.getIOSizeToIndex(bucket);
        }
    },

    IO_SIZE("ioSize") {
        @Override
        public List<HistogramBucketTypes> getSupportedBucketType() throws BaseException {
            return PerformanceReportsUtil.getSupportedIOSizeBucketType();
        }

        @Override
        public Integer getBucketToIndex(String bucket) {
            return HistogramBucketToIndex.getIOSizeToIndex(bucket);
        }
    },


    /**
     * ALL has no buckets of its own, so getSupportedBucketType throws BaseException and
     * getBucketToIndex throws a plain Exception; callers must route it elsewhere before asking for
     * buckets.
     */
    ALL("all") {
        @Override
        public List<HistogramBucketTypes> getSupportedBucketType() throws BaseException {
            throw new BaseException("Unsupported Operation");
        }

        @Override
        public Integer getBucketToIndex(String bucket) throws Exception {
            throw new Exception("Unsupported Operation");
        }
    },
    /**
     * DEFAULT's string joins the two combined metric strings with an underscore and, like ALL,
     * throws from both bucket methods.
     */
    DEFAULT("ioTime_ioSize") {
        @Override
        public List<HistogramBucketTypes> getSupportedBucketType() throws BaseException {
            throw new BaseException("Unsupported Operation");
        }

        @Override
        public Integer getBucketToIndex(String bucket) throws Exception {
            throw new Exception("Unsupported Operation");
        }
    };

    /**
     * Set once by the constructor and returned unchanged by both toString and getMetricName.
     */
    private String metric = null;

    /**
     * Default Constructor
     *
     * @param metric
     */
    HistogramMetrics(String metric) {
        this.metric = metric;
    }

    /**
     * Getter for metric This a default toString method
     *
     * @return
     */
    @Override
    public String toString() {
        // Returns the metric string, not the constant name, so logging or string concatenation
        // shows "ioReadTime" while valueOf still needs "IO_READ_TIME".
        return metric;
    }

    /**
     * Getter for metric
     *
     * @return
     */
    @Override
    public String getMetricName() {
        return metric;
    }

    /**
     * Getter for getMetricEnumName
     *
     * @return
     */
    @Override
    public String getMetricEnumName() {
        // Returns the constant identifier, such as IO_READ_SIZE, which is the form Enum.valueOf
        // accepts, unlike the string from getMetricName.
        return name();
    }

    /**
     * OrderBy's are not supported for histogram metrics.
     *
     * @return
     */
    @Override
    public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
        // Not overridden by any constant, so every histogram metric throws here.
        throw new BaseException("Unsupported operation");
    }

    /**
     * Used to get the bucket types supported by this metric.
     *
     * @return
     * @throws BaseException
     */
    public abstract List<HistogramBucketTypes> getSupportedBucketType() throws BaseException;

    /**
     * Resolves a bucket label to its position using the service-time or I/O size lookup chosen by
     * the constant; ALL and DEFAULT throw instead.
     */
    public abstract Integer getBucketToIndex(String bucket) throws Exception;

    @Override
    public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
        // Not overridden by any constant, so every histogram metric throws BaseException here.
        throw new BaseException("Unsupported operation");
    }

}
