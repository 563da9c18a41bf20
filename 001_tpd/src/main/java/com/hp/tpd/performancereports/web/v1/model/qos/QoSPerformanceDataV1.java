/*
 * Sample series for one QoS rule, added to BasePerformanceDataV1: wait times for read, write and
 * total, wait queue length, rejected I/O, configured goals and limits, records per row and
 * latency. Each series is a list of DataSampleV1, and each getter and setter pair is bound to the
 * same JSON key.
 */
package com.hp.tpd.performancereports.web.v1.model.qos;

import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public interface QoSPerformanceDataV1 extends BasePerformanceDataV1 {

	@JsonIgnore
	@JsonProperty("isAggregatedData")
	public boolean getIsAggregatedData();

	@JsonIgnore
	@JsonProperty("isAggregatedData")
	public void setIsAggregatedData(boolean isAggregated);

	@JsonProperty("waitTimeRead")
	List<DataSampleV1> getWaitTimeReadSamples();

	@JsonProperty("waitTimeRead")
	void setWaitTimeReadSamples(List<DataSampleV1> waitTimeRead);

	@JsonProperty("waitTimeWrite")
	List<DataSampleV1> getWaitTimeWriteSamples();

	@JsonProperty("waitTimeWrite")
	void setWaitTimeWriteSamples(List<DataSampleV1> waitTimeWrite);

	@JsonProperty("waitTimeTotal")
	List<DataSampleV1> getWaitTimeTotalSamples();

	@JsonProperty("waitTimeTotal")
	void setWaitTimeTotalSamples(List<DataSampleV1> waitTimeTotal);

	@JsonProperty("totalWaitQLen")
	List<DataSampleV1> getTotalWaitQLenSamples();

	@JsonProperty("totalWaitQLen")
	void setTotalWaitQLenSamples(List<DataSampleV1> totalWaitQLen);

	@JsonProperty("totalIoRejected")
	List<DataSampleV1> getTotalIoRejectedSamples();

	@JsonProperty("totalIoRejected")
	void setTotalIoRejectedSamples(List<DataSampleV1> totalIoRejected);

	/**
	 * Here the JSON keys do not follow the method names. The IoLimit pair maps to minGoalIops and
	 * the BwLimit pair to minGoalBandwidth, so renaming a method leaves the wire name unchanged.
	 */
	@JsonProperty("minGoalIops")
	List<DataSampleV1> getIoLimitSamples();

	@JsonProperty("minGoalIops")
	void setIoLimitSamples(List<DataSampleV1> ioLimitSamples);

	@JsonProperty("minGoalBandwidth")
	List<DataSampleV1> getBwLimitSamples();

	@JsonProperty("minGoalBandwidth")
	void setBwLimitSamples(List<DataSampleV1> bwLimitSamples);

	@JsonProperty("recordsPerRow")
	List<DataSampleV1> getRecordsPerRowSamples();

	@JsonProperty("recordsPerRow")
	void setRecordsPerRowSamples(List<DataSampleV1> recordsPerRowSamples);

	/**
	 * Likewise, the GuaranteedIoLimit pair is bound to maxLimitIpos and the GuaranteedBwLimit pair
	 * to maxLimitBandwidth. Clients see these keys exactly as spelled.
	 */
	@JsonProperty("maxLimitIpos")
	List<DataSampleV1> getGuaranteedIoLimitSamples();

	@JsonProperty("maxLimitIpos")
	void setGuaranteedIoLimitSamples(List<DataSampleV1> guaranteedIoLimitSamples);

	@JsonProperty("maxLimitBandwidth")
	List<DataSampleV1> getGuaranteedBwLimitSamples();

	@JsonProperty("maxLimitBandwidth")
	void setGuaranteedBwLimitSamples(List<DataSampleV1> guaranteedBwLimitSamples);

	/**
	 * Here latencyGoal is a list of samples, while QoSFilterDataV1 exposes latencyGoal as a single
	 * Long. The two share a key name but not a type.
	 */
	@JsonProperty("latencyGoal")
	List<DataSampleV1> getLatencyGoalSamples();

	@JsonProperty("latencyGoal")
	void setLatencyGoalSamples(List<DataSampleV1> latencyGoalSamples);

	@JsonProperty("latency")
	List<DataSampleV1> getLatencySamples();

	@JsonProperty("latency")
	void setLatencySamples(List<DataSampleV1> latencySamples);

}
