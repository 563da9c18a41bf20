/*
 * Top level of the fsnfs report. It adds to OverAllSrStatStatusV1 a data list of
 * SystemFsNfsPerformanceDataV1, one for each system.
 */
package com.hp.tpd.performancereports.web.v1.model.fsnfs;

import com.hp.tpd.performancereports.web.v1.model.base.OverAllSrStatStatusV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface OverAllFsNfsPerformanceDataV1 extends
OverAllSrStatStatusV1 {

	@JsonProperty("data")
	List<SystemFsNfsPerformanceDataV1> getData();

	@JsonProperty("data")
	void setData(List<SystemFsNfsPerformanceDataV1> performanceData);
}
