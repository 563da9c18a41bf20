/*
 * Holds one bucket's I/O rate and space in MB as two Doubles. Unlike most of the other AO models,
 * it does not extend BaseGet.
 */
package com.hp.tpd.performancereports.web.v1.model.ao;

import org.codehaus.jackson.annotate.JsonProperty;

public interface RegionIODensityBucketDataV1 {

    @JsonProperty("ioRateBuckets")
    public void setIORateBuckets(Double ioRateBuckets);

    @JsonProperty("ioRateBuckets")
    public Double getIORateBuckets();

    @JsonProperty("spaceMBBuckets")
    public void setSpaceMBBuckets(Double spaceMBBuckets);

    @JsonProperty("spaceMBBuckets")
    public Double getSpaceMBBuckets();

}
