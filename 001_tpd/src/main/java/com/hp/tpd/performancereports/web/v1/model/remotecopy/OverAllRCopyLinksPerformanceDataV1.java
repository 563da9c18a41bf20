/*
 * Top-level remote-copy link report: extends OverAllSrStatStatusV1 and carries, under data, a list
 * of per-system SystemRCopyLinksPerformanceDataV1 entries that each hold link sample series.
 */
package com.hp.tpd.performancereports.web.v1.model.remotecopy;

import com.hp.tpd.performancereports.web.v1.model.base.OverAllSrStatStatusV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface OverAllRCopyLinksPerformanceDataV1 extends OverAllSrStatStatusV1 {

	@JsonProperty("data")
	List<SystemRCopyLinksPerformanceDataV1> getData();

	@JsonProperty("data")
	void setData(List<SystemRCopyLinksPerformanceDataV1> data);

}
