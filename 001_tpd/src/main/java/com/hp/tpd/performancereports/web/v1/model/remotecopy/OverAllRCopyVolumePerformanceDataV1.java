/*
 * Top-level remote-copy volume report: extends OverAllSrStatStatusV1 and carries, under data, a
 * list of per-system SystemRCopyVolumePerformanceDataV1 entries that each hold volume records.
 */
package com.hp.tpd.performancereports.web.v1.model.remotecopy;

import com.hp.tpd.performancereports.web.v1.model.base.OverAllSrStatStatusV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface OverAllRCopyVolumePerformanceDataV1 extends OverAllSrStatStatusV1 {

	@JsonProperty("data")
	List<SystemRCopyVolumePerformanceDataV1> getData();

	@JsonProperty("data")
	void setData(List<SystemRCopyVolumePerformanceDataV1> data);

}
