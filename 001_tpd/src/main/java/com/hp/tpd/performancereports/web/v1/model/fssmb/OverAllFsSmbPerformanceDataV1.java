/*
 * Top level of the fssmb report. It adds to OverAllSrStatStatusV1 a data list of
 * SystemFsSmbPerformanceDataV1, one for each system.
 */
package com.hp.tpd.performancereports.web.v1.model.fssmb;

import com.hp.tpd.performancereports.web.v1.model.base.OverAllSrStatStatusV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface OverAllFsSmbPerformanceDataV1 extends
OverAllSrStatStatusV1 {

	@JsonProperty("data")
	List<SystemFsSmbPerformanceDataV1> getData();

	@JsonProperty("data")
	void setData(List<SystemFsSmbPerformanceDataV1> performanceData);
}
