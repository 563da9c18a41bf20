/*
 * Declares the JSON shape of cache statistics for one object, adding eight series to the id and
 * perfDataType inherited from BaseDataV1. Each series is a list of DataSampleV1 points. Each
 * getter and setter pair shares one @JsonProperty key, so Jackson reads and writes the same name.
 */
package com.hp.tpd.performancereports.web.v1.model.base;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface BaseCachePerformanceDataV1 extends BaseDataV1 {
    @JsonProperty("readHits")
	List<DataSampleV1> getReadHits();

    @JsonProperty("readHits")
	void setReadHits(List<DataSampleV1> readHits);

    @JsonProperty("writeHits")
	List<DataSampleV1> getWriteHits();

    @JsonProperty("writeHits")
	void setWriteHits(List<DataSampleV1> writeHits);

    @JsonProperty("readMiss")
	List<DataSampleV1> getReadMiss();

    @JsonProperty("readMiss")
	void setReadMiss(List<DataSampleV1> readMiss);

    @JsonProperty("writeMiss")
	List<DataSampleV1> getWriteMiss();

    @JsonProperty("writeMiss")
	void setWriteMiss(List<DataSampleV1> writeMiss);

    /**
     * The percentage series are separate sample lists. Nothing in this interface derives them from
     * the hit and miss lists.
     */
    @JsonProperty("readHitPercentage")
	List<DataSampleV1> getReadHitPercentage();

    @JsonProperty("readHitPercentage")
	void setReadHitPercentage(List<DataSampleV1> readHitPercentage);

    @JsonProperty("writeHitPercentage")
	List<DataSampleV1> getWriteHitPercentage();

    @JsonProperty("writeHitPercentage")
	void setWriteHitPercentage(List<DataSampleV1> writeHitPercentage);

    @JsonProperty("readCounts")
	List<DataSampleV1> getReadCounts();

    @JsonProperty("readCounts")
	void setReadCounts(List<DataSampleV1> readCounts);

    @JsonProperty("writeCounts")
	List<DataSampleV1> getWriteCounts();

    @JsonProperty("writeCounts")
	void setWriteCounts(List<DataSampleV1> writeCounts);
}
