/*
 * Sample series for one remote-copy link, added on top of BaseDataV1: data transferred, throughput
 * and heartbeat round-trip time. Each is a list of DataSampleV1 bound to one JSON key shared by
 * its getter and setter. Instances sit in the performanceData list of
 * SystemRCopyLinksPerformanceDataV1.
 */
package com.hp.tpd.performancereports.web.v1.model.remotecopy;

import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface RCopyLinksPerformanceDataV1 extends BaseDataV1 {

	@JsonProperty("dataTransfer")
	List<DataSampleV1> getDataTransferSamples();

	@JsonProperty("dataTransfer")
	void setDataTransferSamples(List<DataSampleV1> dataTransfer);

	@JsonProperty("throughput")
	List<DataSampleV1> getThroughputSamples();

	@JsonProperty("throughput")
	void setThroughputSamples(List<DataSampleV1> throughput);

	@JsonProperty("heartBeatRTT")
	List<DataSampleV1> getHeartBeatRTTSamples();

	@JsonProperty("heartBeatRTT")
	void setHeartBeatRTTSamples(List<DataSampleV1> heartBeatRTTSamples);

}
