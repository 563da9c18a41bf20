/*
 * Top level of the file-system CPU report. "data" holds SystemFsCpuPerformanceDataV1 entries, and
 * each entry carries its own list of FsCpuPerformanceDataV1 series.
 */
package com.hp.tpd.performancereports.web.v1.model.fscpu;

import com.hp.tpd.performancereports.web.v1.model.base.OverAllSrStatStatusV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface OverAllFsCpuPerformanceDataV1 extends OverAllSrStatStatusV1 {

	@JsonProperty("data")
	List<SystemFsCpuPerformanceDataV1> getData();

	@JsonProperty("data")
	void setData(List<SystemFsCpuPerformanceDataV1> data);

}
