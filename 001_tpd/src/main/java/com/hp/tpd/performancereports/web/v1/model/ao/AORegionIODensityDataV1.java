/*
 * Carries region I/O density statistics for one CPG and VV: space in MB, the maximum, minimum and
 * average I/O rate, and bucketed distributions. These fields repeat as three parallel sets, for
 * combined, read and write traffic. In each set, the raw I/O-rate and space bucket maps are marked
 * @JsonIgnore, so they never reach JSON. Only the per-bucket value map and the cumulative
 * space-versus-rate map are serialized.
 */
package com.hp.tpd.performancereports.web.v1.model.ao;

import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.Map;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public interface AORegionIODensityDataV1 extends BaseGet {

    @JsonProperty("cpgName")
    public void setCpgName(String cpgName);

    @JsonProperty("cpgName")
    public String getCpgName();

    @JsonProperty("vvName")
    public void setVVName(String vvName);

    @JsonProperty("vvName")
    public String getVVName();

    /**
     * Space is a whole number of MB held as a Long, while every rate field is a Double.
     */
    @JsonProperty("spaceMB")
    public void setSpaceMB(Long spaceMB);

    @JsonProperty("spaceMB")
    public Long getSpaceMB();

    @JsonProperty("maxIORate")
    public void setMaxIORate(Double maxIORate);

    @JsonProperty("maxIORate")
    public Double getMaxIORate();

    @JsonProperty("minIORate")
    public void setMinIORate(Double minIORate);

    @JsonProperty("minIORate")
    public Double getMinIORate();

    @JsonProperty("avgIORate")
    public void setAvgIORate(Double avgIORate);

    @JsonProperty("avgIORate")
    public Double getAvgIORate();

    @JsonIgnore
    public void setIORateBuckets(Map<Double, Double> ioRateBuckets);

    @JsonIgnore
    public Map<Double, Double> getIORateBuckets();

    @JsonIgnore
    public void setSpaceMBBuckets(Map<Double, Double> spaceMBBuckets);

    @JsonIgnore
    public Map<Double, Double> getSpaceMBBuckets();

    /**
     * Bucket entries are keyed by Double. JSON object keys are strings, so these keys appear in
     * the output as text.
     */
    @JsonProperty("regionIODensityBucketValues")
    public Map<Double, RegionIODensityBucketDataV1> getRegionIODensityBucketValues();
    
    @JsonProperty("regionIODensityBucketValues")
    public void setRegionIODensityBucketValues(Map<Double, RegionIODensityBucketDataV1> regionIODensityBucketValues);

    /**
     * The cumulative map is published, unlike the ignored raw maps. Its key order is not fixed by
     * this contract; it depends on the Map implementation that is supplied.
     */
    @JsonProperty("cumulativeSpaceVsIORateBuckets")
    public void setCumulativeSpaceVsIORateBuckets(Map<Double, Double> cumulativeSpaceVsIORateBuckets);

    @JsonProperty("cumulativeSpaceVsIORateBuckets")
    public Map<Double, Double> getCumulativeSpaceVsIORateBuckets();

    /**
     * The read-traffic rate fields start here. Their JSON keys add a read prefix to the combined
     * names, so readMaxIORate pairs with maxIORate.
     */
    @JsonProperty("readMaxIORate")
    public void setReadMaxIORate(Double readMaxIORate);

    @JsonProperty("readMaxIORate")
    public Double getReadMaxIORate();

    @JsonProperty("readMinIORate")
    public void setReadMinIORate(Double readMinIORate);

    @JsonProperty("readMinIORate")
    public Double getReadMinIORate();

    @JsonProperty("readAvgIORate")
    public void setReadAvgIORate(Double readAvgIORate);

    @JsonProperty("readAvgIORate")
    public Double getReadAvgIORate();

    /**
     * The write-traffic counterparts use the same naming rule with a write prefix, in both the
     * accessor names and the JSON keys.
     */
    @JsonProperty("writeMaxIORate")
    public void setWriteMaxIORate(Double writeMaxIORate);

    @JsonProperty("writeMaxIORate")
    public Double getWriteMaxIORate();

    @JsonProperty("writeMinIORate")
    public void setWriteMinIORate(Double writeMinIORate);

    @JsonProperty("writeMinIORate")
    public Double getWriteMinIORate();

    @JsonProperty("writeAvgIORate")
    public void setWriteAvgIORate(Double writeAvgIORate);

    @JsonProperty("writeAvgIORate")
    public Double getWriteAvgIORate();

    @JsonIgnore
    public void setReadIORateBuckets(Map<Double, Double> readIORateBuckets);

    @JsonIgnore
    public Map<Double, Double> getReadIORateBuckets();

    @JsonIgnore
    public void setReadSpaceMBBuckets(Map<Double, Double> readSpaceMBBuckets);

    @JsonIgnore
    public Map<Double, Double> getReadSpaceMBBuckets();

    /**
     * The read per-bucket map and the read cumulative map are serialized, matching the combined
     * set; the write set below follows the same pattern.
     */
    @JsonProperty("readRegionIODensityBucketValues")
    public Map<Double, RegionIODensityBucketDataV1> getReadRegionIODensityBucketValues();
    
    @JsonProperty("readRegionIODensityBucketValues")
    public void setReadRegionIODensityBucketValues(Map<Double, RegionIODensityBucketDataV1> readRegionIODensityBucketValues);

    @JsonProperty("readCumulativeSpaceVsIORateBuckets")
    public void setReadCumulativeSpaceVsIORateBuckets(Map<Double, Double> readCumulativeSpaceVsIORateBuckets);

    @JsonProperty("readCumulativeSpaceVsIORateBuckets")
    public Map<Double, Double> getReadCumulativeSpaceVsIORateBuckets();

    @JsonIgnore
    public void setWriteIORateBuckets(Map<Double, Double> writeIORateBuckets);

    @JsonIgnore
    public Map<Double, Double> getWriteIORateBuckets();

    @JsonIgnore
    public void setWriteSpaceMBBuckets(Map<Double, Double> writeSpaceMBBuckets);

    @JsonIgnore
    public Map<Double, Double> getWriteSpaceMBBuckets();

    @JsonProperty("writeRegionIODensityBucketValues")
    public Map<Double, RegionIODensityBucketDataV1> getWriteRegionIODensityBucketValues();
    
    @JsonProperty("writeRegionIODensityBucketValues")
    public void setWriteRegionIODensityBucketValues(Map<Double, RegionIODensityBucketDataV1> writeRegionIODensityBucketValues);

    @JsonProperty("writeCumulativeSpaceVsIORateBuckets")
    public void setWriteCumulativeSpaceVsIORateBuckets(Map<Double, Double> writeCumulativeSpaceVsIORateBuckets);

    @JsonProperty("writeCumulativeSpaceVsIORateBuckets")
    public Map<Double, Double> getWriteCumulativeSpaceVsIORateBuckets();

}
