/*
 * Adds histogram controls to the interactive report options: I/O type, access count, bucket type
 * and bucket ordering, each bound to a fixed JSON key.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import org.codehaus.jackson.annotate.JsonProperty;

public interface HistogramInteractiveMetaDataV1 extends
        InteractiveMetaDataV1 {

    /**
     * The Java name is plural but the JSON key is singular; the getter and setter must share the
     * key for the value to round-trip.
     */
    @JsonProperty("ioType")
    public MetaDataV1 getIOTypes();

    @JsonProperty("ioType")
    public void setIOTypes(MetaDataV1 ioTypes);

    @JsonProperty("accessCount")
    public MetaDataV1 getAccessCount();

    @JsonProperty("accessCount")
    public void setAccessCount(MetaDataV1 accessCount);

    @JsonProperty("orderByBucket")
    public HistogramMetaDataV1 getOrderByBucket();

    @JsonProperty("orderByBucket")
    public void setOrderByBucket(HistogramMetaDataV1 orderByBucket);

    @JsonProperty("bucketType")
    public MetaDataV1 getBucketType();

    @JsonProperty("bucketType")
    public void setBucketType(MetaDataV1 bucketType);

}
