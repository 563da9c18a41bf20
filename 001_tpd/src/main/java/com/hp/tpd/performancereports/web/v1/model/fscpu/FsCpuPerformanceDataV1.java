/*
 * JSON shape of one file-system CPU's performance: an "id" plus three sample series for idle, I/O
 * wait and usage percentages. Each series is exposed through a getter and setter that share one
 * Jackson key, so the same name is used in both directions.
 */
package com.hp.tpd.performancereports.web.v1.model.fscpu;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FsCpuPerformanceDataV1 extends BaseGet {

	@JsonProperty("id")
	public abstract String getId();

	@JsonProperty("id")
	public abstract void setId(String id);

	/**
	 * The three series are independent lists, and nothing here ties their lengths or sample times
	 * together.
	 */
	@JsonProperty("idlePercentage")
	public abstract List<DataSampleV1> getIdlePercentageSamples();

	@JsonProperty("idlePercentage")
	public abstract void setIdlePercentageSamples(
			List<DataSampleV1> idlePercentageSamples);

	@JsonProperty("ioWaitPercentage")
	public abstract List<DataSampleV1> getIoWaitPercentageSamples();

	@JsonProperty("ioWaitPercentage")
	public abstract void setIoWaitPercentageSamples(
			List<DataSampleV1> ioWaitPercentageSamples);

	@JsonProperty("usagePercentage")
	public abstract List<DataSampleV1> getUsagePercentageSamples();

	@JsonProperty("usagePercentage")
	public abstract void setUsagePercentageSamples(
			List<DataSampleV1> usagePercentageSamples);

}
