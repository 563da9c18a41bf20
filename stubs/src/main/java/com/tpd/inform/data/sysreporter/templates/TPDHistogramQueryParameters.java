// Stand-in for the array client library: the histogram settings of a report
package com.tpd.inform.data.sysreporter.templates;

import java.io.Serializable;

/**
 * The I/O types, access count and the service-time and I/O-size bucket bounds of a histogram
 * report.
 */
public class TPDHistogramQueryParameters implements Serializable {
    private static final long serialVersionUID = 1L;

    private String ioTypes;
    private String accessCount;
    private String lowServiceBucket;
    private String highServiceBucket;
    private String lowIOSizeBucket;
    private String highIOSizeBucket;

    public String getIoTypes() {
        return ioTypes;
    }

    public void setIoTypes(String ioTypes) {
        this.ioTypes = ioTypes;
    }

    public String getAccessCount() {
        return accessCount;
    }

    public void setAccessCount(String accessCount) {
        this.accessCount = accessCount;
    }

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
