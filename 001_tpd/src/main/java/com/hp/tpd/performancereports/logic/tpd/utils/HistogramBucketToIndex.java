/*
 * Precomputes two static tables that map histogram bucket labels to bucket indexes: 32
 * service-time buckets and 16 IO-size buckets, each doubling from its base. Labels are formatted
 * through CustomDecimalFormat, so the separators do not depend on locale. Forward lookups are
 * plain map gets, and reverse lookups scan the keys for the matching index.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HistogramBucketToIndex {

    private static Map<String, Integer> serviceTimeBucketToIndex = new HashMap<>();
    private static Map<String, Integer> ioSizeBucketToIndex = new HashMap<>();

    static {
        // 0.0078125 is 2^-7, so bucket i holds 2^(i-7) ms; the last bucket, i=31, is "16777216ms".
        double baseServiceTime = 0.0078125;
        // Service time buckets from 0.0078125 ms, doubling for 32 buckets
        for (int i = 0; i < 32; i++) {

            double serviceTime = baseServiceTime * Math.pow(2, i);
            // Format digit upto one decimal point
            if (serviceTime >= 1.0) {
                DecimalFormat numberFormat = CustomDecimalFormat.getDecimalFormatter("#.#");
                serviceTimeBucketToIndex.put(numberFormat.format(serviceTime) + "ms", i);
            }
            else if (serviceTime > 0.1) {
                DecimalFormat numberFormat = CustomDecimalFormat.getDecimalFormatter("0.00#");
                serviceTimeBucketToIndex.put(numberFormat.format(serviceTime) + "ms", i);
            }
            // Format digit upto three decimal points
            else {
                DecimalFormat numberFormat = CustomDecimalFormat.getDecimalFormatter("0.000");
                serviceTimeBucketToIndex.put(numberFormat.format(serviceTime) + "ms", i);
            }
        }

        // Example labels: i=0 gives "512", i=1 gives "1k", i=10 gives "512k", i=11 gives "1m" and
        // i=15 gives "16m". Each value is an exact power of two, so no rounding happens.
        double baseIOSize = 512;
        // IO size buckets from 512 bytes to 16m
        for (int i = 0; i < 16; i++) {

            double ioSize = baseIOSize * Math.pow(2, i);
            // Format digit upto one decimal point
            DecimalFormat numberFormat = CustomDecimalFormat.getDecimalFormatter("#.#");

            if (ioSize >= 1024 && ioSize < 1048576) {
                ioSizeBucketToIndex.put(numberFormat.format(ioSize / 1024.0) + "k", i);
            }
            else if (ioSize >= 1048576) {
                ioSizeBucketToIndex.put(numberFormat.format(ioSize / 1048576.0) + "m", i);
            }
            else {
                ioSizeBucketToIndex.put(numberFormat.format(ioSize), i);
            }
        }
    }

    /**
     * Returns the static map itself, so callers see the same entries that the lookup methods use.
     */
    public static Map<String, Integer> getServiceTimeBucketToIndex() {
        return serviceTimeBucketToIndex;
    }

    public static Map<String, Integer> getIoSizeBucketToIndex() {
        return ioSizeBucketToIndex;
    }

    /**
     * Returns null for any label not in the table, including other spellings of a bucket such as
     * "1.0ms".
     */
    public static Integer getServiceTimeToIndex(String serviceTime) {
        return serviceTimeBucketToIndex.get(serviceTime);
    }

    /**
     * Scans the keys linearly; returns null for an index outside 0 to 31.
     */
    public static String getIndexToServiceTime(int index) {

        Set<String> keySet = serviceTimeBucketToIndex.keySet();

        String serviceTime = null;

        for (String key : keySet) {
            if (index == serviceTimeBucketToIndex.get(key).intValue()) {
                serviceTime = key;
                break;
            }
        }
        return serviceTime;
    }

    public static Integer getIOSizeToIndex(String ioSize) {
        return ioSizeBucketToIndex.get(ioSize);
    }

    /**
     * Scans the keys linearly; returns null for an index outside 0 to 15.
     */
    public static String getIndexToIOSize(int index) {

        Set<String> keySet = ioSizeBucketToIndex.keySet();

        String ioSize = null;

        for (String key : keySet) {
            if (index == ioSizeBucketToIndex.get(key).intValue()) {
                ioSize = key;
                break;
            }
        }
        return ioSize;
    }

}
