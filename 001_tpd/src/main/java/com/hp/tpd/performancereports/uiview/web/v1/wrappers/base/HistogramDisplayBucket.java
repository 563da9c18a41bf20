/*
 * Carries the low and high bounds of an I/O time bucket range and an I/O size bucket range as
 * plain strings for display. Values come either from the four-string constructor or from a
 * TPDHistogramQueryParameters, whose service buckets become the I/O time bounds. Nothing parses,
 * orders or checks them, so low may exceed high, and any bound may be null.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.tpd.inform.data.sysreporter.templates.TPDHistogramQueryParameters;

public class HistogramDisplayBucket {
    /**
     * The fields have package access, so classes in this package can read or write them without
     * the accessors.
     */
    String lowIOTimeBucket;
    String highIOTimeBucket;
    String lowIOSizeBucket;
    String highIOSizeBucket;

    public HistogramDisplayBucket() {
    }

    public HistogramDisplayBucket(String lowIOTimeBucket, String highIOTimeBucket,
                                  String lowIOSizeBucket, String highIOSizeBucket) {

        this.lowIOTimeBucket = lowIOTimeBucket;
        this.highIOTimeBucket = highIOTimeBucket;
        this.lowIOSizeBucket = lowIOSizeBucket;
        this.highIOSizeBucket = highIOSizeBucket;
    }

    /**
     * histogramQueryParameters must not be null. Each value is read once here, so later changes to
     * the parameters object are not seen.
     */
    public HistogramDisplayBucket(TPDHistogramQueryParameters histogramQueryParameters) {
        this.lowIOTimeBucket = histogramQueryParameters.getLowServiceBucket();
        this.highIOTimeBucket = histogramQueryParameters.getHighServiceBucket();
        this.lowIOSizeBucket = histogramQueryParameters.getLowIOSizeBucket();
        this.highIOSizeBucket = histogramQueryParameters.getHighIOSizeBucket();
    }

    public String getLowIOTimeBucket() {
        return lowIOTimeBucket;
    }

    public void setLowIOTimeBucket(String lowIOTimeBucket) {
        this.lowIOTimeBucket = lowIOTimeBucket;
    }

    public String getHighIOTimeBucket() {
        return highIOTimeBucket;
    }

    public void setHighIOTimeBucket(String highIOTimeBucket) {
        this.highIOTimeBucket = highIOTimeBucket;
    }

    public String getLowIOSizeBucket() {
        return lowIOSizeBucket;
    }

    public void setLowIOSizeBucket(String lowIOSizeBucket) {
        this.lowIOSizeBucket = lowIOSizeBucket;
    }

    public String getHighIOSizeBucket() {
        return highIOSizeBucket;
    }

    public void setHighIOSizeBucket(String highIOSizeBucket) {
        this.highIOSizeBucket = highIOSizeBucket;
    }
}
