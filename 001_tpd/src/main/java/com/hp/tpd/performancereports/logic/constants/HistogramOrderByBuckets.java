/*
 * Lists the histogram order-by buckets. Each constant holds either a single bucket label or a
 * comma-separated run of labels, such as all, low or high service times and I/O sizes.
 * getBucketList turns a constant into a list of labels, narrowing CURRENT_BUCKET to a range chosen
 * by low and high bounds for some metrics. getEnumMetricName maps a label string back to the
 * constant name.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Defines OrderByBuckets required for histogram OrderBy computation
 */
public enum HistogramOrderByBuckets implements OrderByInterface {

    /**
     * GROUPING and CURRENT_BUCKET store their own names rather than bucket labels; getBucketList
     * gives CURRENT_BUCKET special handling.
     */
    GROUPING("GROUPING"),
    CURRENT_BUCKET("CURRENT_BUCKET"),
    /**
     * Labels run in ascending order, mostly doubling at each step; getBucketList splits on commas
     * only, so a space after a comma would stay inside the next label.
     */
    ALL_IO_TIME_BUCKET("" +
            "0.008ms,0.016ms,0.031ms,0.062ms,0.125ms,0.25ms,0.50ms,1ms,2ms,4ms,8ms,16ms,32ms,64ms," +
            "128ms," +
            "256ms,512ms,1024ms,2048ms,4096ms,8192ms,16384ms,32768ms,65536ms,131072ms,262144ms,524288ms," +
            "1048576ms,2097152ms,4194304ms,8388608ms,16777216ms"),
    /**
     * LOW takes the first six service-time labels and HIGH the labels from 128ms upward, so the
     * labels from 0.50ms through 64ms belong to neither group.
     */
    LOW_IO_TIME_BUCKET("0.008ms,0.016ms,0.031ms,0.062ms,0.125ms,0.25ms"),
    HIGH_IO_TIME_BUCKET("128ms," +
            "256ms,512ms,1024ms,2048ms,4096ms,8192ms,16384ms,32768ms,65536ms,131072ms,262144ms,524288ms," +
            "1048576ms,2097152ms,4194304ms,8388608ms,16777216ms"),
    /**
     * Each single-bucket constant holds one label, so getBucketList returns a one-element list for
     * it.
     */
    IO_TIME_0008ms("0.008ms"),
    IO_TIME_0016ms("0.016ms"),
    IO_TIME_0031ms("0.031ms"),
    IO_TIME_0062ms("0.062ms"),
    IO_TIME_0125ms("0.125ms"),
    IO_TIME_025ms("0.25ms"),
    IO_TIME_050ms("0.50ms"),
    IO_TIME_1ms("1ms"),
    IO_TIME_2ms("2ms"),
    IO_TIME_4ms("4ms"),
    IO_TIME_8ms("8ms"),
    IO_TIME_16ms("16ms"),
    IO_TIME_32ms("32ms"),
    IO_TIME_64ms("64ms"),
    IO_TIME_128ms("128ms"),
    IO_TIME_256ms("256ms"),
    IO_TIME_512ms("512ms"),
    IO_TIME_1024ms("1024ms"),
    IO_TIME_2048ms("2048ms"),
    IO_TIME_4096ms("4096ms"),
    IO_TIME_8192ms("8192ms"),
    IO_TIME_16384ms("16384ms"),
    IO_TIME_32768ms("32768ms"),
    IO_TIME_65536ms("65536ms"),
    IO_TIME_131072ms("131072ms"),
    IO_TIME_262144ms("262144ms"),
    IO_TIME_524288ms("524288ms"),
    IO_TIME_1048576ms("1048576ms"),
    IO_TIME_2097152ms("2097152ms"),
    IO_TIME_4194304ms("4194304ms"),
    IO_TIME_8388608ms("8388608ms"),
    IO_TIME_16777216ms("16777216ms"),
    /**
     * Size labels run from 512 to 16m; LOW_IO_SIZE_BUCKET holds the first three and
     * HIGH_IO_SIZE_BUCKET the last six.
     */
    ALL_IO_SIZE_BUCKET("" +
            "512,1k,2k,4k,8k,16k,32k,64k,128k,256k,512k,1m,2m,4m,8m,16m"),
    LOW_IO_SIZE_BUCKET("512,1k,2k"),
    HIGH_IO_SIZE_BUCKET("512k,1m,2m,4m,8m,16m"),
    IO_SIZE_512("512"),
    IO_SIZE_1k("1k"),
    IO_SIZE_2k("2k"),
    IO_SIZE_4k("4k"),
    IO_SIZE_8k("8k"),
    IO_SIZE_16k("16k"),
    IO_SIZE_32k("32k"),
    IO_SIZE_64k("64k"),
    IO_SIZE_128k("128k"),
    IO_SIZE_256k("256k"),
    IO_SIZE_512k("512k"),
    IO_SIZE_1m("1m"),
    IO_SIZE_2m("2m"),
    IO_SIZE_4m("4m"),
    IO_SIZE_8m("8m"),
    IO_SIZE_16m("16m");
    private String bucket = null;

    /**
     * Default constructor
     *
     * @param bucket
     */
    HistogramOrderByBuckets(String bucket) {
        this.bucket = bucket;
    }

    /**
     * This a default toString method
     *
     * @return
     */
    public String toString() {
        return bucket;
    }

    /**
     * Uses the metric, serviceTime and Size bounds to generate a list of orderByBuckets required
     *
     * @param lowServiceBucket
     * @param highServiceBucket
     * @param lowSizeBucket
     * @param highSizeBucket
     * @param OrderByBucket
     * @param metrics
     * @return
     */
    public List<String> getBucketList(String lowServiceBucket, String highServiceBucket, String lowSizeBucket,
                                      String highSizeBucket,
                                      HistogramOrderByBuckets OrderByBucket, HistogramMetrics metrics) {
        // Calls equals on the argument, so a null OrderByBucket throws NullPointerException. For
        // the read, write and total time metrics it returns the service-time sub-list bounded by
        // the low and high service buckets; the size metrics use the size bounds instead. IO_TIME,
        // IO_SIZE, ALL and DEFAULT match no case and fall through to the split below.
        if (OrderByBucket.equals(CURRENT_BUCKET)) {
            switch (metrics) {
                case IO_READ_TIME:
                case IO_WRITE_TIME:
                case IO_TOTAL_TIME:
                    return PerformanceReportsUtil.getHistogramIOTimeBucketsSubList(lowServiceBucket, highServiceBucket);
                case IO_READ_SIZE:
                case IO_WRITE_SIZE:
                case IO_TOTAL_SIZE:
                    return PerformanceReportsUtil.getHistogramIOSizeBucketsSubList(lowSizeBucket, highSizeBucket);
            }
        }
        // Splits this constant's own bucket string, not the argument's; for example,
        // ALL_IO_SIZE_BUCKET gives 16 labels from "512" to "16m". The list is fixed-size, so add
        // or remove throws UnsupportedOperationException.
        return Arrays.asList(bucket.split(","));
    }

    /**
     * Getter for orderByEnumName
     *
     * @return
     */
    public String getOrderByEnumName() {
        return name();
    }

    /**
     * Getter for bucket
     *
     * @return
     */
    public String getBucket() {
        return bucket;
    }

    /**
     * Used to get the enum name of the bucket matching the given bucket string; the last match wins.
     *
     * @param buckets
     * @return
     */
    public static String getEnumMetricName(String buckets) {
        String metricName = null;

        // Compares every constant by exact, case-sensitive equality: "1k" yields "IO_SIZE_1k",
        // while "1K" or null yields null.
        for (HistogramOrderByBuckets bucketValue : HistogramOrderByBuckets.values()) {
            if (bucketValue.bucket.equals(buckets)) {
                metricName = bucketValue.name();
            }
        }
        return metricName;
    }
}
