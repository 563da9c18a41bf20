/*
 * Turns system-reporter histogram records into histogram wrappers that hold, for each of up to six
 * histogram kinds (read, write and total service time; read, write and total I/O size), a map from
 * bucket name to a list of formatted samples. Both public builders pass each record to
 * addHistogramSamples. constructVsTimeWrapper fills one wrapper supplied by the caller with
 * timestamped samples from all records. constructAtTimeWrapper creates a fresh wrapper for each
 * record, with a group-based UID and null timestamps. addHistogramSamples turns each requested
 * metric into one or more add* calls; each add* creates its map on first use, picks percent or raw
 * values and a formatter from the access count, then hands off to an append* method that walks the
 * requested bucket index range.
 */
package com.hp.tpd.performancereports.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.AccessCount;
import com.hp.tpd.performancereports.logic.constants.HistogramMetrics;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CustomDecimalFormat;
import com.hp.tpd.performancereports.logic.tpd.utils.HistogramBucketToIndex;
import com.hp.tpd.performancereports.web.v1.model.base.BaseHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseHistogramDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.TPDSysReporterHistogram;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * VSR histogram date wrapper construction class. 
 * As per histogram metric, function will fill the v1 model structure sample data
 */
public class HistogramWrapperConstruction {

    private static final Logger logger = Logger
            .getLogger(HistogramWrapperConstruction.class);

    /**
     * Mutates the given wrapper in place and returns a one-element list holding that same object.
     * Every record adds one sample to each selected bucket list, so with three records each list
     * ends up with three samples in input order. Each element must be a TPDSysReporterHistogram or
     * the cast throws ClassCastException. An empty input still returns the wrapper, with its UID
     * cleared and no sample maps created.
     */
    public static List<BaseHistogramDataV1> constructVsTimeWrapper(
            List<TPDBaseObject> histogramData,
            List<ReportMetricInterface> metrics, AccessCount accessCount,
            int lowServiceBucketIndex, int highServiceBucketIndex,
            int lowSizeBucketIndex, int highSizeBucketIndex,
            BaseHistogramDataWrapperV1 wrapper)
            throws BaseException {

        List<BaseHistogramDataV1> histogramWrapper = new ArrayList<BaseHistogramDataV1>();
        // One wrapper here gathers samples from every record, so it gets no group-based UID,
        // unlike the per-record wrappers built by constructAtTimeWrapper.
        wrapper.setUID(null);

        for (TPDBaseObject object : histogramData) {
            TPDSysReporterHistogram histogram = (TPDSysReporterHistogram) object;
            // The record's time as a long; every sample added for this record carries this same
            // timestamp.
            Long timestamp = histogram.getTime().getTime();
            addHistogramSamples(wrapper, metrics, histogram, timestamp,
                    accessCount, lowServiceBucketIndex, highServiceBucketIndex,
                    lowSizeBucketIndex, highSizeBucketIndex);

        }

        histogramWrapper.add(wrapper);
        return histogramWrapper;

    }

    /**
     * Builds a separate wrapper for each record by reflection, so wrapperClass needs an accessible
     * no-arg constructor and must be a BaseHistogramDataWrapperV1 subtype. A class of the wrong
     * type throws an uncaught ClassCastException. Samples get a null timestamp. The output follows
     * the input order, and an empty input gives an empty list.
     */
    public static List<BaseHistogramDataV1> constructAtTimeWrapper(
            List<TPDBaseObject> histogramData,
            List<ReportMetricInterface> metrics, AccessCount accessCount,
            int lowServiceBucketIndex, int highServiceBucketIndex,
            int lowSizeBucketIndex, int highSizeBucketIndex,
            Class wrapperClass)
            throws BaseException {

        List<BaseHistogramDataV1> listOfHistogramWrapper = new ArrayList<BaseHistogramDataV1>();

        for (TPDBaseObject object : histogramData) {
            TPDSysReporterHistogram histogram = (TPDSysReporterHistogram) object;

            StringBuilder idBuilder = new StringBuilder();

            // The separator starts empty so only values after the first are preceded by a colon:
            // group-by values ["a","b","c"] give "a:b:c", one value gives just that value, and no
            // values give an empty UID.
            String seperator = "";
            for (String s : histogram.getGroupByColumnValues()) {
                idBuilder.append(seperator);
                idBuilder.append(s);
                seperator = ":";
            }

            try {

                // Class.newInstance can fail with InstantiationException or
                // IllegalAccessException; both are caught below and turned into a BaseException
                // with status 500.
                BaseHistogramDataWrapperV1 histogramDataWrapper = (BaseHistogramDataWrapperV1) wrapperClass
                        .newInstance();
                histogramDataWrapper.setUID(idBuilder.toString());

                addHistogramSamples(histogramDataWrapper, metrics, histogram,
                        null, accessCount, lowServiceBucketIndex,
                        highServiceBucketIndex, lowSizeBucketIndex,
                        highSizeBucketIndex);

                listOfHistogramWrapper.add(histogramDataWrapper);

            } catch (InstantiationException e) {
                logger.error("Unable to construct AtTime wrapper. ErrorMessage - ", e.getMessage());
                // Throwing here ends the whole build, and wrappers already made for earlier
                // records are dropped with the local list.
                throw new BaseException(e.getMessage(), 500);
            } catch (IllegalAccessException e) {
                logger.error("Unable to construct AtTime wrapper. ErrorMessage - ", e.getMessage());
                throw new BaseException(e.getMessage(), 500);
            }

        }

        return listOfHistogramWrapper;

    }

    /**
     * Applies each metric in list order to one record. Composite metrics call several add*
     * methods, so a list holding both IO_TIME and IO_READ_TIME appends read-time samples twice for
     * the same record. Every element must be a HistogramMetrics. An empty metrics list adds
     * nothing and leaves the wrapper's maps as they were.
     */
    private static void addHistogramSamples(
            BaseHistogramDataWrapperV1 histogram,
            List<ReportMetricInterface> metrics, TPDBaseObject stats,
            Long timestamp, AccessCount accessCount,
            int lowServiceBucketIndex, int highServiceBucketIndex,
            int lowSizeBucketIndex, int highSizeBucketIndex)
            throws BaseException {

        TPDSysReporterHistogram data = (TPDSysReporterHistogram) stats;

        // Service-time metrics use the service bucket range and size metrics use the size bucket
        // range; the two ranges are independent.
        for (int i = 0; i < metrics.size(); i++) {
            HistogramMetrics metric = (HistogramMetrics) metrics.get(i);

            switch (metric) {
                case IO_READ_TIME:

                    addReadServiceTime(histogram, data, timestamp, accessCount,
                            lowServiceBucketIndex, highServiceBucketIndex);
                    break;

                case IO_WRITE_TIME:

                    addWriteServiceTime(histogram, data, timestamp, accessCount,
                            lowServiceBucketIndex, highServiceBucketIndex);
                    break;

                case IO_TOTAL_TIME:
                    addTotalServiceTime(histogram, data, timestamp, accessCount,
                            lowServiceBucketIndex, highServiceBucketIndex);
                    break;

                // Expands to read, write and total service time, in that order.
                case IO_TIME:
                    addReadServiceTime(histogram, data, timestamp, accessCount,
                            lowServiceBucketIndex, highServiceBucketIndex);
                    addWriteServiceTime(histogram, data, timestamp, accessCount,
                            lowServiceBucketIndex, highServiceBucketIndex);
                    addTotalServiceTime(histogram, data, timestamp, accessCount,
                            lowServiceBucketIndex, highServiceBucketIndex);
                    break;

                case IO_READ_SIZE:
                    addReadIOSize(histogram, data, timestamp, accessCount,
                            lowSizeBucketIndex, highSizeBucketIndex);
                    break;

                case IO_WRITE_SIZE:
                    addWriteIOSize(histogram, data, timestamp, accessCount,
                            lowSizeBucketIndex, highSizeBucketIndex);
                    break;

                case IO_TOTAL_SIZE:
                    addTotalIOSize(histogram, data, timestamp, accessCount,
                            lowSizeBucketIndex, highSizeBucketIndex);
                    break;

                // Expands to read, write and total I/O size, in that order.
                case IO_SIZE:
                    addReadIOSize(histogram, data, timestamp, accessCount,
                            lowSizeBucketIndex, highSizeBucketIndex);
                    addWriteIOSize(histogram, data, timestamp, accessCount,
                            lowSizeBucketIndex, highSizeBucketIndex);
                    addTotalIOSize(histogram, data, timestamp, accessCount,
                            lowSizeBucketIndex, highSizeBucketIndex);
                    break;

                // Adds all six histogram kinds: the three service-time kinds, then the three size
                // kinds.
                case ALL:
                    addReadServiceTime(histogram, data, timestamp, accessCount,
                            lowServiceBucketIndex, highServiceBucketIndex);
                    addWriteServiceTime(histogram, data, timestamp, accessCount,
                            lowServiceBucketIndex, highServiceBucketIndex);
                    addTotalServiceTime(histogram, data, timestamp, accessCount,
                            lowServiceBucketIndex, highServiceBucketIndex);
                    addReadIOSize(histogram, data, timestamp, accessCount,
                            lowSizeBucketIndex, highSizeBucketIndex);
                    addWriteIOSize(histogram, data, timestamp, accessCount,
                            lowSizeBucketIndex, highSizeBucketIndex);
                    addTotalIOSize(histogram, data, timestamp, accessCount,
                            lowSizeBucketIndex, highSizeBucketIndex);
                    break;

                // Adds only total service time and total I/O size.
                case DEFAULT:
                    addTotalServiceTime(histogram, data, timestamp, accessCount,
                            lowServiceBucketIndex, highServiceBucketIndex);
                    addTotalIOSize(histogram, data, timestamp, accessCount,
                            lowSizeBucketIndex, highSizeBucketIndex);
                    break;

                // Any other HistogramMetrics constant ends processing with status 400. Samples
                // already added for earlier metrics in the list stay on the wrapper.
                default:
                    logger.error("Unsupported metric on Port histogram - ", metric);
                    throw new BaseException(
                            "Unsupported metric on Port histogram - "
                                    + metric, 400);
            }
        }

    }

    /**
     * Creates the read-time map only when it is still null, so later records append to the same
     * map instead of replacing it. Both PERCENTAGE and PERCENTAGE_AREA use the percent series with
     * pattern "#" (no fraction digits). Any other access count, including null, uses the raw
     * series with "#.##" (up to two fraction digits).
     */
    private static void addReadServiceTime(
            BaseHistogramDataWrapperV1 histogram,
            TPDSysReporterHistogram data, Long timestamp,
            AccessCount accessCount, int lowServiceBucketIndex,
            int highServiceBucketIndex) {

        if (histogram.getReadTime() == null) {
            Map<String, List<DataSampleV1>> readTime = new HashMap<String, List<DataSampleV1>>();
            histogram.setReadTime(readTime);

        }

        // The equals call is made on the constant, so a null accessCount does not throw; it falls
        // through to the raw-value branch.
        if (AccessCount.PERCENTAGE.equals(accessCount) || AccessCount.PERCENTAGE_AREA.equals(accessCount)) {
            DecimalFormat decimalFormatter = CustomDecimalFormat.getDecimalFormatter("#");

            appendReadServiceTimeBuckets(histogram, data.getTimeReadPercent(), timestamp, lowServiceBucketIndex,
                    highServiceBucketIndex, decimalFormatter);

        } else {

            DecimalFormat decimalFormatter = CustomDecimalFormat.getDecimalFormatter("#.##");
            appendReadServiceTimeBuckets(histogram, data.getTimeRead(), timestamp, lowServiceBucketIndex, highServiceBucketIndex, decimalFormatter);

        }

    }

    /**
     * Same steps as addReadServiceTime, using the write-time map and the write percent or raw
     * series.
     */
    private static void addWriteServiceTime(
            BaseHistogramDataWrapperV1 histogram,
            TPDSysReporterHistogram data, Long timestamp,
            AccessCount accessCount, int lowServiceBucketIndex,
            int highServiceBucketIndex) {

        if (histogram.getWriteTime() == null) {
            Map<String, List<DataSampleV1>> writeTime = new HashMap<String, List<DataSampleV1>>();
            histogram.setWriteTime(writeTime);
        }

        if (AccessCount.PERCENTAGE.equals(accessCount) || AccessCount.PERCENTAGE_AREA.equals(accessCount)) {
            DecimalFormat decimalFormatter = CustomDecimalFormat.getDecimalFormatter("#");
            appendWriteServiceTimeBuckets(histogram, data.getTimeWritePercent(), timestamp,
                    lowServiceBucketIndex, highServiceBucketIndex, decimalFormatter);
        } else {

            DecimalFormat decimalFormatter = CustomDecimalFormat.getDecimalFormatter("#.##");

            appendWriteServiceTimeBuckets(histogram, data.getTimeWrite(), timestamp,
                    lowServiceBucketIndex, highServiceBucketIndex, decimalFormatter);
        }

    }

    /**
     * Same steps as addReadServiceTime, using the total-time map and the total percent or raw
     * series.
     */
    private static void addTotalServiceTime(
            BaseHistogramDataWrapperV1 histogram,
            TPDSysReporterHistogram data, Long timestamp,
            AccessCount accessCount, int lowServiceBucketIndex,
            int highServiceBucketIndex) {

        if (histogram.getTotalTime() == null) {
            Map<String, List<DataSampleV1>> totalTime = new HashMap<String, List<DataSampleV1>>();
            histogram.setTotalTime(totalTime);
        }

        if (AccessCount.PERCENTAGE.equals(accessCount) || AccessCount.PERCENTAGE_AREA.equals(accessCount)) {
            DecimalFormat decimalFormatter = CustomDecimalFormat.getDecimalFormatter("#");
            appendTotalServiceTimeBuckets(histogram, data.getTimeTotalPercent(), timestamp, lowServiceBucketIndex,
                    highServiceBucketIndex, decimalFormatter);
        } else {
            DecimalFormat decimalFormatter = CustomDecimalFormat.getDecimalFormatter("#.##");
            appendTotalServiceTimeBuckets(histogram, data.getTimeTotal(), timestamp, lowServiceBucketIndex,
                    highServiceBucketIndex, decimalFormatter);
        }

    }

    /**
     * Creates the read-size map only when it is null. Percent access counts use the read-size
     * percent series with "#". Other counts use the KB read series with "#.##". Size buckets are
     * named with getIndexToIOSize rather than the service-time names.
     */
    private static void addReadIOSize(BaseHistogramDataWrapperV1 histogram,
            TPDSysReporterHistogram data, Long timestamp,
            AccessCount accessCount, int lowSizeBucketIndex,
            int highSizeBucketIndex) {

        if (histogram.getReadSize() == null) {
            Map<String, List<DataSampleV1>> readSize = new HashMap<String, List<DataSampleV1>>();
            histogram.setReadSize(readSize);
        }

        if (AccessCount.PERCENTAGE.equals(accessCount) || AccessCount.PERCENTAGE_AREA.equals(accessCount)) {
            DecimalFormat decimalFormatter = CustomDecimalFormat.getDecimalFormatter("#");
            appendReadIoSizeBuckets(histogram, data.getSizeReadPercent(), timestamp,
                    lowSizeBucketIndex, highSizeBucketIndex, decimalFormatter);
        } else {
            DecimalFormat decimalFormatter = CustomDecimalFormat.getDecimalFormatter("#.##");

            appendReadIoSizeBuckets(histogram, data.getSizeKBRead(), timestamp,
                    lowSizeBucketIndex, highSizeBucketIndex, decimalFormatter);
        }

    }

    /**
     * Same steps as addReadIOSize, using the write-size map and the write percent or KB series.
     */
    private static void addWriteIOSize(BaseHistogramDataWrapperV1 histogram,
            TPDSysReporterHistogram data, Long timestamp,
            AccessCount accessCount, int lowSizeBucketIndex,
            int highSizeBucketIndex) {

        if (histogram.getWriteSize() == null) {
            Map<String, List<DataSampleV1>> writeSize = new HashMap<String, List<DataSampleV1>>();
            histogram.setWriteSize(writeSize);
        }

        if (AccessCount.PERCENTAGE.equals(accessCount) || AccessCount.PERCENTAGE_AREA.equals(accessCount)) {
            DecimalFormat decimalFormatter = CustomDecimalFormat.getDecimalFormatter("#");

            appendWriteIoSizeBuckets(histogram, data.getSizeWritePercent(), timestamp,
                    lowSizeBucketIndex, highSizeBucketIndex, decimalFormatter);
        } else {

            DecimalFormat decimalFormatter = CustomDecimalFormat.getDecimalFormatter("#.##");
            appendWriteIoSizeBuckets(histogram, data.getSizeKBWrite(), timestamp,
                    lowSizeBucketIndex, highSizeBucketIndex, decimalFormatter);
        }

    }

    /**
     * Same steps as addReadIOSize, using the total-size map and the total percent or KB series.
     */
    private static void addTotalIOSize(BaseHistogramDataWrapperV1 histogram,
            TPDSysReporterHistogram data, Long timestamp,
            AccessCount accessCount, int lowSizeBucketIndex,
            int highSizeBucketIndex) {

        if (histogram.getTotalSize() == null) {
            Map<String, List<DataSampleV1>> totalSize = new HashMap<String, List<DataSampleV1>>();
            histogram.setTotalSize(totalSize);
        }

        if (AccessCount.PERCENTAGE.equals(accessCount) || AccessCount.PERCENTAGE_AREA.equals(accessCount)) {
            DecimalFormat decimalFormatter = CustomDecimalFormat.getDecimalFormatter("#");
            appendTotalIoSizeBuckets(histogram, data.getSizeTotalPercent(), timestamp,
                    lowSizeBucketIndex, highSizeBucketIndex, decimalFormatter);
        } else {
            DecimalFormat decimalFormatter = CustomDecimalFormat.getDecimalFormatter("#.##");

            appendTotalIoSizeBuckets(histogram, data.getSizeKBTotal(), timestamp,
                    lowSizeBucketIndex, highSizeBucketIndex, decimalFormatter);
        }

    }

    /**
     * The bucket count is high - low + 1, and values.get(i) is paired with the bucket name for
     * index low + i, so the value list must start at the low bucket. Example: low=2, high=5 gives
     * 4 buckets; names for indexes 2, 3, 4 and 5 get values[0] to values[3]. Fewer values than
     * buckets throws IndexOutOfBoundsException, and high < low appends nothing. The caller must
     * already have set the read-time map.
     */
    private static void appendReadServiceTimeBuckets(
            BaseHistogramDataWrapperV1 histogram, List<Double> values,
            Long timestamp, int lowBucketIndex, int highBucketIndex, DecimalFormat deciamlFormatter) {

        int numberOfBuckets = highBucketIndex - lowBucketIndex + 1;

        for (int i = 0; i < numberOfBuckets; i++) {

            String bucketName = HistogramBucketToIndex
                    .getIndexToServiceTime(i + lowBucketIndex);
            // Each sample gets the record's timestamp (null on the at-time path), the raw double
            // and the formatter chosen by the caller.
            DataSampleV1 sample = new DataSampleWrapperV1(timestamp, values.get(i), deciamlFormatter);

            // The first sample for a bucket name creates its list. Later records append to it, so
            // each bucket's list keeps samples in record order.
            if (histogram.getReadTime().get(bucketName) == null) {
                List<DataSampleV1> readTimeSamples = new ArrayList<DataSampleV1>();
                readTimeSamples.add(sample);
                histogram.getReadTime().put(bucketName, readTimeSamples);
            } else {
                histogram.getReadTime().get(bucketName).add(sample);
            }
        }

    }

    /**
     * Same index pairing and rules as appendReadServiceTimeBuckets, writing into the write-time
     * map, which must already exist.
     */
    private static void appendWriteServiceTimeBuckets(
            BaseHistogramDataWrapperV1 histogram, List<Double> values,
            Long timestamp, int lowBucketIndex, int highBucketIndex, DecimalFormat deciamlFormatter) {

        int numberOfBuckets = highBucketIndex - lowBucketIndex + 1;

        for (int i = 0; i < numberOfBuckets; i++) {

            String bucketName = HistogramBucketToIndex
                    .getIndexToServiceTime(i + lowBucketIndex);
            DataSampleV1 sample = new DataSampleWrapperV1(timestamp, values.get(i), deciamlFormatter);

            if (histogram.getWriteTime().get(bucketName) == null) {
                List<DataSampleV1> writeTimeSamples = new ArrayList<DataSampleV1>();
                writeTimeSamples.add(sample);
                histogram.getWriteTime().put(bucketName, writeTimeSamples);
            } else {
                histogram.getWriteTime().get(bucketName).add(sample);
            }
        }

    }

    /**
     * Same index pairing and rules as appendReadServiceTimeBuckets, writing into the total-time
     * map, which must already exist.
     */
    private static void appendTotalServiceTimeBuckets(
            BaseHistogramDataWrapperV1 histogram, List<Double> values,
            Long timestamp, int lowBucketIndex, int highBucketIndex, DecimalFormat deciamlFormatter) {

        int numberOfBuckets = highBucketIndex - lowBucketIndex + 1;

        for (int i = 0; i < numberOfBuckets; i++) {

            String bucketName = HistogramBucketToIndex
                    .getIndexToServiceTime(i + lowBucketIndex);
            DataSampleV1 sample = new DataSampleWrapperV1(timestamp, values.get(i), deciamlFormatter);

            if (histogram.getTotalTime().get(bucketName) == null) {
                List<DataSampleV1> totalTimeSamples = new ArrayList<DataSampleV1>();
                totalTimeSamples.add(sample);
                histogram.getTotalTime().put(bucketName, totalTimeSamples);
            } else {
                histogram.getTotalTime().get(bucketName).add(sample);
            }
        }

    }

    /**
     * Pairs values.get(i) with the size bucket name for index low + i; the count is high - low +
     * 1. For example, low=0 and high=3 give 4 buckets that use values[0] to values[3]. The
     * read-size map must already exist.
     */
    private static void appendReadIoSizeBuckets(
            BaseHistogramDataWrapperV1 histogram, List<Double> values,
            Long timestamp, int lowBucketIndex, int highBucketIndex, DecimalFormat deciamlFormatter) {

        int numberOfBuckets = highBucketIndex - lowBucketIndex + 1;

        for (int i = 0; i < numberOfBuckets; i++) {

            // Size buckets are named through getIndexToIOSize, so the same index gives a different
            // name than in the service-time methods.
            String bucketName = HistogramBucketToIndex
                    .getIndexToIOSize(i + lowBucketIndex);
            DataSampleV1 sample = new DataSampleWrapperV1(timestamp, values.get(i), deciamlFormatter);

            if (histogram.getReadSize().get(bucketName) == null) {
                List<DataSampleV1> readSizeSamples = new ArrayList<DataSampleV1>();
                readSizeSamples.add(sample);
                histogram.getReadSize().put(bucketName, readSizeSamples);
            } else {
                histogram.getReadSize().get(bucketName).add(sample);
            }
        }

    }

    /**
     * Same index pairing and rules as appendReadIoSizeBuckets, writing into the write-size map,
     * which must already exist.
     */
    private static void appendWriteIoSizeBuckets(
            BaseHistogramDataWrapperV1 histogram, List<Double> values,
            Long timestamp, int lowBucketIndex, int highBucketIndex, DecimalFormat deciamlFormatter) {

        int numberOfBuckets = highBucketIndex - lowBucketIndex + 1;

        for (int i = 0; i < numberOfBuckets; i++) {

            String bucketName = HistogramBucketToIndex
                    .getIndexToIOSize(i + lowBucketIndex);
            DataSampleV1 sample = new DataSampleWrapperV1(timestamp, values.get(i), deciamlFormatter);

            if (histogram.getWriteSize().get(bucketName) == null) {
                List<DataSampleV1> writeSizeSamples = new ArrayList<DataSampleV1>();
                writeSizeSamples.add(sample);
                histogram.getWriteSize().put(bucketName, writeSizeSamples);
            } else {
                histogram.getWriteSize().get(bucketName).add(sample);
            }
        }

    }

    /**
     * Same index pairing and rules as appendReadIoSizeBuckets, writing into the total-size map,
     * which must already exist.
     */
    private static void appendTotalIoSizeBuckets(
            BaseHistogramDataWrapperV1 histogram, List<Double> values,
            Long timestamp, int lowBucketIndex, int highBucketIndex, DecimalFormat deciamlFormatter) {

        int numberOfBuckets = highBucketIndex - lowBucketIndex + 1;

        for (int i = 0; i < numberOfBuckets; i++) {

            String bucketName = HistogramBucketToIndex
                    .getIndexToIOSize(i + lowBucketIndex);
            DataSampleV1 sample = new DataSampleWrapperV1(timestamp, values.get(i), deciamlFormatter);

            if (histogram.getTotalSize().get(bucketName) == null) {
                List<DataSampleV1> totalSizeSamples = new ArrayList<DataSampleV1>();
                totalSizeSamples.add(sample);
                histogram.getTotalSize().put(bucketName, totalSizeSamples);
            } else {
                histogram.getTotalSize().get(bucketName).add(sample);
            }
        }

    }


}
