/*
 * Maps a histogram view choice to the buckets it shows and to the range it reports, for both I/O
 * time and I/O size. Each constant builds a new list from HistogramOrderByBuckets on every call.
 * In the fixed lists the first entry is a group constant such as LOW_IO_TIME_BUCKET or
 * HIGH_IO_TIME_BUCKET, and in ALL lists those group constants stand in for whole sub-ranges.
 * setDisplayBucket fills a HistogramDisplayBucket: a fixed view sets fixed bounds for its own
 * dimension and passes the other dimension's bounds through unchanged. The CURRENT_ constants
 * instead take their bucket list from PerformanceReportsUtil, using the caller's min and max
 * range.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramDisplayBucket;

import java.util.ArrayList;
import java.util.List;

public enum HistogramBucketTypes {




    /**
     * Overview of I/O time: the middle buckets are listed one by one, while the low and high ends
     * are folded into single group entries.
     */
    ALL_IO_TIME_BUCKET{
        @Override
        public List<HistogramOrderByBuckets> getOrderByBucket (String minBucketRange,String maxBucketRange)
        {
            // The minBucketRange and maxBucketRange arguments are ignored here, as in every fixed
            // constant; only the CURRENT_ constants read them.
            List<HistogramOrderByBuckets> supportedBucket = new ArrayList<HistogramOrderByBuckets>();
            // The list runs LOW group, IO_TIME_050ms through IO_TIME_64ms, then the HIGH group,
            // making 10 entries in ascending order.
            supportedBucket.add(HistogramOrderByBuckets.LOW_IO_TIME_BUCKET);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_050ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_1ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_2ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_4ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_8ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_16ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_32ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_64ms);
            // The HIGH group stands in for IO_TIME_128ms through IO_TIME_16777216ms, which
            // HIGH_IO_TIME_BUCKET lists one by one.
            supportedBucket.add(HistogramOrderByBuckets.HIGH_IO_TIME_BUCKET);
            return supportedBucket;
        }

        @Override
        public HistogramDisplayBucket setDisplayBucket (String lowIOTimeBucket, String highIOTimeBucket, String lowIOSizeBucket, String highIOSizeBucket)
        {
            HistogramDisplayBucket histogramDisplayBucket = new HistogramDisplayBucket();
            // The time range spans from the smallest low-group bucket to the largest high-group
            // bucket, so it covers the buckets folded into both groups.
            histogramDisplayBucket.setLowIOTimeBucket(HistogramOrderByBuckets.IO_TIME_0008ms.getBucket());
            histogramDisplayBucket.setHighIOTimeBucket(HistogramOrderByBuckets.IO_TIME_16777216ms.getBucket());
            // Size bounds are not part of this view, so the caller's values are copied through
            // unchanged.
            histogramDisplayBucket.setLowIOSizeBucket(lowIOSizeBucket);
            histogramDisplayBucket.setHighIOSizeBucket(highIOSizeBucket);
            return histogramDisplayBucket;
        }

    },


    /**
     * Overview of I/O size: IO_SIZE_4k through IO_SIZE_256k are listed one by one, with the LOW
     * and HIGH groups at the ends, giving 9 entries.
     */
    ALL_IO_SIZE_BUCKET{
        @Override
        public List<HistogramOrderByBuckets> getOrderByBucket (String minBucketRange,String maxBucketRange)
        {
            List<HistogramOrderByBuckets> supportedBucket = new ArrayList<HistogramOrderByBuckets>();
            // The LOW group covers IO_SIZE_512 through IO_SIZE_2k, as LOW_IO_SIZE_BUCKET lists
            // them.
            supportedBucket.add(HistogramOrderByBuckets.LOW_IO_SIZE_BUCKET);
            supportedBucket.add(HistogramOrderByBuckets.IO_SIZE_4k);
            supportedBucket.add(HistogramOrderByBuckets.IO_SIZE_8k);
            supportedBucket.add(HistogramOrderByBuckets.IO_SIZE_16k);
            supportedBucket.add(HistogramOrderByBuckets.IO_SIZE_32k);
            supportedBucket.add(HistogramOrderByBuckets.IO_SIZE_64k);
            supportedBucket.add(HistogramOrderByBuckets.IO_SIZE_128k);
            supportedBucket.add(HistogramOrderByBuckets.IO_SIZE_256k);
            supportedBucket.add(HistogramOrderByBuckets.HIGH_IO_SIZE_BUCKET);
            return supportedBucket;
        }

        @Override
        public HistogramDisplayBucket setDisplayBucket (String lowIOTimeBucket, String highIOTimeBucket,String lowIOSizeBucket, String highIOSizeBucket)
        {
            HistogramDisplayBucket histogramDisplayBucket = new HistogramDisplayBucket();
            // The size range runs from IO_SIZE_512 to IO_SIZE_16m, the outer ends of the low and
            // high size groups.
            histogramDisplayBucket.setLowIOSizeBucket(HistogramOrderByBuckets.IO_SIZE_512.getBucket());
            histogramDisplayBucket.setHighIOSizeBucket(HistogramOrderByBuckets.IO_SIZE_16m.getBucket());
            // Time bounds pass through unchanged, so a time range chosen elsewhere is kept.
            histogramDisplayBucket.setLowIOTimeBucket(lowIOTimeBucket);
            histogramDisplayBucket.setHighIOTimeBucket(highIOTimeBucket);
            return histogramDisplayBucket;
        }
    },


    /**
     * Expands the low time group into its own buckets: the group entry first, then IO_TIME_0008ms
     * through IO_TIME_025ms, giving 7 entries.
     */
    LOW_IO_TIME_BUCKET{
        @Override
        public List<HistogramOrderByBuckets> getOrderByBucket (String minBucketRange,String maxBucketRange)
        {
            List<HistogramOrderByBuckets> supportedBucket = new ArrayList<HistogramOrderByBuckets>();
            // The group entry leads the list, as in every fixed list here, before the buckets it
            // contains.
            supportedBucket.add(HistogramOrderByBuckets.LOW_IO_TIME_BUCKET);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_0008ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_0016ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_0031ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_0062ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_0125ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_025ms);
            return supportedBucket;
        }

        @Override
        public HistogramDisplayBucket setDisplayBucket (String lowIOTimeBucket, String highIOTimeBucket,String lowIOSizeBucket, String highIOSizeBucket)
        {
            HistogramDisplayBucket histogramDisplayBucket = new HistogramDisplayBucket();
            // The bounds are the first and last buckets of the list, so the reported range matches
            // exactly what is shown.
            histogramDisplayBucket.setLowIOTimeBucket(HistogramOrderByBuckets.IO_TIME_0008ms.getBucket());
            histogramDisplayBucket.setHighIOTimeBucket(HistogramOrderByBuckets.IO_TIME_025ms.getBucket());
            histogramDisplayBucket.setLowIOSizeBucket(lowIOSizeBucket);
            histogramDisplayBucket.setHighIOSizeBucket(highIOSizeBucket);
            return histogramDisplayBucket;
        }
    },

    /**
     * Expands the low size group: the group entry, then IO_SIZE_512, IO_SIZE_1k and IO_SIZE_2k,
     * giving 4 entries.
     */
    LOW_IO_SIZE_BUCKET{
        @Override
        public List<HistogramOrderByBuckets> getOrderByBucket (String minBucketRange,String maxBucketRange){
            List<HistogramOrderByBuckets> supportedBucket = new ArrayList<HistogramOrderByBuckets>();
            supportedBucket.add(HistogramOrderByBuckets.LOW_IO_SIZE_BUCKET);
            supportedBucket.add(HistogramOrderByBuckets.IO_SIZE_512);
            supportedBucket.add(HistogramOrderByBuckets.IO_SIZE_1k);
            supportedBucket.add(HistogramOrderByBuckets.IO_SIZE_2k);
            return supportedBucket;
        }

        @Override
        public HistogramDisplayBucket setDisplayBucket (String lowIOTimeBucket, String highIOTimeBucket,String lowIOSizeBucket, String highIOSizeBucket)
        {
            HistogramDisplayBucket histogramDisplayBucket = new HistogramDisplayBucket();
            histogramDisplayBucket.setLowIOTimeBucket(lowIOTimeBucket);
            histogramDisplayBucket.setHighIOTimeBucket(highIOTimeBucket);
            // Size bounds match this list's ends, IO_SIZE_512 and IO_SIZE_2k, while the time
            // bounds come from the caller.
            histogramDisplayBucket.setLowIOSizeBucket(HistogramOrderByBuckets.IO_SIZE_512.getBucket());
            histogramDisplayBucket.setHighIOSizeBucket(HistogramOrderByBuckets.IO_SIZE_2k.getBucket());
            return histogramDisplayBucket;
        }
    },

    /**
     * Expands the high time group: the group entry, then 18 buckets from IO_TIME_128ms up to
     * IO_TIME_16777216ms, giving 19 entries.
     */
    HIGH_IO_TIME_BUCKET{
        @Override
        public List<HistogramOrderByBuckets> getOrderByBucket (String minBucketRange,String maxBucketRange)
        {
            List<HistogramOrderByBuckets> supportedBucket = new ArrayList<HistogramOrderByBuckets>();
            // Unlike the ALL lists, this list starts with the HIGH group entry, because the group
            // being expanded always comes first.
            supportedBucket.add(HistogramOrderByBuckets.HIGH_IO_TIME_BUCKET);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_128ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_256ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_512ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_1024ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_2048ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_4096ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_8192ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_16384ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_32768ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_65536ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_131072ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_262144ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_524288ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_1048576ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_2097152ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_4194304ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_8388608ms);
            supportedBucket.add(HistogramOrderByBuckets.IO_TIME_16777216ms);
            return supportedBucket;
        }

        @Override
        public HistogramDisplayBucket setDisplayBucket (String lowIOTimeBucket, String highIOTimeBucket,String lowIOSizeBucket, String highIOSizeBucket)
        {
            HistogramDisplayBucket histogramDisplayBucket = new HistogramDisplayBucket();
            // The range runs from IO_TIME_128ms to IO_TIME_16777216ms, the first and last expanded
            // buckets.
            histogramDisplayBucket.setLowIOTimeBucket(HistogramOrderByBuckets.IO_TIME_128ms.getBucket());
            histogramDisplayBucket.setHighIOTimeBucket(HistogramOrderByBuckets.IO_TIME_16777216ms.getBucket());
            histogramDisplayBucket.setLowIOSizeBucket(lowIOSizeBucket);
            histogramDisplayBucket.setHighIOSizeBucket(highIOSizeBucket);
            return histogramDisplayBucket;
        }
    },

    /**
     * Expands the high size group: the group entry, then IO_SIZE_512k through IO_SIZE_16m, giving
     * 7 entries.
     */
    HIGH_IO_SIZE_BUCKET{
        @Override
        public List<HistogramOrderByBuckets> getOrderByBucket (String minBucketRange,String maxBucketRange)
        {
            List<HistogramOrderByBuckets> supportedBucket = new ArrayList<HistogramOrderByBuckets>();
            supportedBucket.add(HistogramOrderByBuckets.HIGH_IO_SIZE_BUCKET);
            supportedBucket.add(HistogramOrderByBuckets.IO_SIZE_512k);
            supportedBucket.add(HistogramOrderByBuckets.IO_SIZE_1m);
            supportedBucket.add(HistogramOrderByBuckets.IO_SIZE_2m);
            supportedBucket.add(HistogramOrderByBuckets.IO_SIZE_4m);
            supportedBucket.add(HistogramOrderByBuckets.IO_SIZE_8m);
            supportedBucket.add(HistogramOrderByBuckets.IO_SIZE_16m);
            return supportedBucket;
        }

        @Override
        public HistogramDisplayBucket setDisplayBucket (String lowIOTimeBucket, String highIOTimeBucket,String lowIOSizeBucket, String highIOSizeBucket)
        {
            HistogramDisplayBucket histogramDisplayBucket = new HistogramDisplayBucket();
            histogramDisplayBucket.setLowIOTimeBucket(lowIOTimeBucket);
            histogramDisplayBucket.setHighIOTimeBucket(highIOTimeBucket);
            // Size bounds follow the list's ends, IO_SIZE_512k and IO_SIZE_16m, while the time
            // bounds pass through.
            histogramDisplayBucket.setLowIOSizeBucket(HistogramOrderByBuckets.IO_SIZE_512k.getBucket());
            histogramDisplayBucket.setHighIOSizeBucket(HistogramOrderByBuckets.IO_SIZE_16m.getBucket());
            return histogramDisplayBucket;
        }
    },


    /**
     * A caller-chosen time window: the buckets come from the min and max range instead of a fixed
     * list.
     */
    CURRENT_IO_TIME_BUCKET {
        @Override
        public List<HistogramOrderByBuckets> getOrderByBucket(String minBucketRange, String maxBucketRange)
        {
            // The helper returns bucket strings between the two bounds, so its results depend
            // entirely on the arguments passed.
            List<String> bucketList = PerformanceReportsUtil.getHistogramIOTimeBucketsSubList(minBucketRange, maxBucketRange);
            List<HistogramOrderByBuckets> supportedBucket = new ArrayList<HistogramOrderByBuckets>();
            // CURRENT_BUCKET leads the list in place of a group entry, so the list is never empty
            // even when the helper returns no strings.
            supportedBucket.add(HistogramOrderByBuckets.CURRENT_BUCKET);
            for (String buckets : bucketList){
                // Each string is mapped to a constant name and then resolved with valueOf, which
                // throws IllegalArgumentException if that name matches no HistogramOrderByBuckets
                // constant.
                supportedBucket.add(HistogramOrderByBuckets.valueOf(HistogramOrderByBuckets.getEnumMetricName(buckets)));
            }
            return supportedBucket;
        }

        @Override
        public HistogramDisplayBucket setDisplayBucket (String lowIOTimeBucket, String highIOTimeBucket, String lowIOSizeBucket, String highIOSizeBucket)
        {
            HistogramDisplayBucket histogramDisplayBucket = new HistogramDisplayBucket();
            // All four bounds are copied from the arguments, because a custom window has no fixed
            // range of its own.
            histogramDisplayBucket.setLowIOTimeBucket(lowIOTimeBucket);
            histogramDisplayBucket.setHighIOTimeBucket(highIOTimeBucket);
            histogramDisplayBucket.setLowIOSizeBucket(lowIOSizeBucket);
            histogramDisplayBucket.setHighIOSizeBucket(highIOSizeBucket);
            return histogramDisplayBucket;
        }
    },

    /**
     * Size counterpart of CURRENT_IO_TIME_BUCKET: it is built the same way but uses the size
     * sub-list helper.
     */
    CURRENT_IO_SIZE_BUCKET {
        @Override
        public List<HistogramOrderByBuckets> getOrderByBucket(String minBucketRange, String maxBucketRange){
            // The min and max range must be bounds the size helper understands; time bucket
            // strings belong to the time helper.
            List<String> bucketList = PerformanceReportsUtil.getHistogramIOSizeBucketsSubList(minBucketRange, maxBucketRange);
            List<HistogramOrderByBuckets> supportedBucket = new ArrayList<HistogramOrderByBuckets>();
            supportedBucket.add(HistogramOrderByBuckets.CURRENT_BUCKET);
            for (String buckets : bucketList){
                // Name resolution works as in the time case: a string with no matching constant
                // makes valueOf throw.
                supportedBucket.add(HistogramOrderByBuckets.valueOf(HistogramOrderByBuckets.getEnumMetricName(buckets)));
            }
            return supportedBucket;
        }

        @Override
        public HistogramDisplayBucket setDisplayBucket (String lowIOTimeBucket, String highIOTimeBucket, String lowIOSizeBucket, String highIOSizeBucket)
        {
            HistogramDisplayBucket histogramDisplayBucket = new HistogramDisplayBucket();
            // Same pass-through as the time variant: whatever bounds the caller supplies are
            // reported unchanged.
            histogramDisplayBucket.setLowIOTimeBucket(lowIOTimeBucket);
            histogramDisplayBucket.setHighIOTimeBucket(highIOTimeBucket);
            histogramDisplayBucket.setLowIOSizeBucket(lowIOSizeBucket);
            histogramDisplayBucket.setHighIOSizeBucket(highIOSizeBucket);
            return histogramDisplayBucket;
        }
    };



    /**
     * Each constant supplies its own list of HistogramOrderByBuckets. Fixed views ignore both
     * arguments, while the CURRENT_ views use them to select a sub-range.
     */
    public abstract List<HistogramOrderByBuckets> getOrderByBucket (String minBucketRange,String maxBucketRange);
    /**
     * Despite the name, each call builds and returns a new HistogramDisplayBucket and changes no
     * enum state. Fixed views override the bounds of their own dimension, and the CURRENT_ views
     * keep all four arguments.
     */
    public abstract HistogramDisplayBucket setDisplayBucket (String lowIOTimeBucket, String highIOTimeBucket, String lowIOSizeBucket, String highIOSizeBucket);
}
