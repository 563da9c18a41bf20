/*
 * JSON shape of one file storage pool's performance: an "id" and eleven sample series. They cover
 * creates, removes, errors, free and total blocks, bytes and operations read and written, and read
 * and write latency. Each getter and setter pair is bound to the same Jackson key, so a list is
 * read and written under one name.
 */
package com.hp.tpd.performancereports.web.v1.model.fsfpg;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FsFpgPerformanceDataV1 extends BaseGet {

	@JsonProperty("id")
	public abstract String getId();

	@JsonProperty("id")
	public abstract void setId(String id);

	@JsonProperty("creates")
	public abstract List<DataSampleV1> getCreatesSamples();

	@JsonProperty("creates")
	public abstract void setCreatesSamples(List<DataSampleV1> createsSamples);

	@JsonProperty("errors")
	public abstract List<DataSampleV1> getErrorsSamples();

	@JsonProperty("errors")
	public abstract void setErrorsSamples(List<DataSampleV1> errorsSamples);

	/**
	 * freeBlocks and totalBlocks are separate series. No used-block key exists here, so any used
	 * figure must be derived by the consumer.
	 */
	@JsonProperty("freeBlocks")
	public abstract List<DataSampleV1> getFreeBlocksSamples();

	@JsonProperty("freeBlocks")
	public abstract void setFreeBlocksSamples(
			List<DataSampleV1> freeBlocksSamples);

	/**
	 * The Java names add a Num prefix (getNumBytesReadSamples) that the keys "bytesRead",
	 * "bytesWritten", "reads" and "writes" drop, so search by key when tracing JSON.
	 */
	@JsonProperty("bytesRead")
	public abstract List<DataSampleV1> getNumBytesReadSamples();

	@JsonProperty("bytesRead")
	public abstract void setNumBytesReadSamples(
			List<DataSampleV1> numBytesReadSamples);

	@JsonProperty("bytesWritten")
	public abstract List<DataSampleV1> getNumBytesWrittenSamples();

	@JsonProperty("bytesWritten")
	public abstract void setNumBytesWrittenSamples(
			List<DataSampleV1> numBytesWrittenSamples);

	@JsonProperty("reads")
	public abstract List<DataSampleV1> getNumReadsSamples();

	@JsonProperty("reads")
	public abstract void setNumReadsSamples(List<DataSampleV1> numReadsSamples);

	@JsonProperty("writes")
	public abstract List<DataSampleV1> getNumWritesSamples();

	@JsonProperty("writes")
	public abstract void setNumWritesSamples(List<DataSampleV1> numWritesSamples);

	/**
	 * The latency series share the List<DataSampleV1> type with the counters, so units are not
	 * visible in the type.
	 */
	@JsonProperty("readLatency")
	public abstract List<DataSampleV1> getReadLatencySamples();

	@JsonProperty("readLatency")
	public abstract void setReadLatencySamples(
			List<DataSampleV1> readLatencySamples);

	@JsonProperty("removes")
	public abstract List<DataSampleV1> getRemovesSamples();

	@JsonProperty("removes")
	public abstract void setRemovesSamples(List<DataSampleV1> removesSamples);

	@JsonProperty("totalBlocks")
	public abstract List<DataSampleV1> getTotalBlocksSamples();

	@JsonProperty("totalBlocks")
	public abstract void setTotalBlocksSamples(
			List<DataSampleV1> totalBlocksSamples);

	@JsonProperty("writeLatency")
	public abstract List<DataSampleV1> getWriteLatencySamples();

	@JsonProperty("writeLatency")
	public abstract void setWriteLatencySamples(
			List<DataSampleV1> writeLatencySamples);

}
