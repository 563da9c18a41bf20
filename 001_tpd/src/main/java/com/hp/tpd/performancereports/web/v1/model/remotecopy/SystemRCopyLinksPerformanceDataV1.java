/*
 * One system's remote-copy link entry: extends SystemDataV1 with a performanceData list of
 * RCopyLinksPerformanceDataV1, and is itself listed under data in
 * OverAllRCopyLinksPerformanceDataV1.
 */
package com.hp.tpd.performancereports.web.v1.model.remotecopy;

import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemRCopyLinksPerformanceDataV1 extends SystemDataV1 {

	@JsonProperty("performanceData")
	List<RCopyLinksPerformanceDataV1> getPerformanceData();

	@JsonProperty("performanceData")
	void setPerformanceData(List<RCopyLinksPerformanceDataV1> data);

}
