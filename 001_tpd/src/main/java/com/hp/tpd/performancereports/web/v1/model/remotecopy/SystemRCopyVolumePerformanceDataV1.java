/*
 * One system's remote-copy volume entry: extends SystemDataV1 with a list of
 * RCopyVolumePerformanceDataV1 under the key rcVVPerfData rather than performanceData. It is
 * listed under data in OverAllRCopyVolumePerformanceDataV1.
 */
package com.hp.tpd.performancereports.web.v1.model.remotecopy;

import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemRCopyVolumePerformanceDataV1 extends SystemDataV1 {

	@JsonProperty("rcVVPerfData")
	List<RCopyVolumePerformanceDataV1> getPerformanceData();

	@JsonProperty("rcVVPerfData")
	void setPerformanceData(List<RCopyVolumePerformanceDataV1> data);

}
