/*
 * Top level of the file storage pool report. "data" lists SystemFsFpgPerformanceDataV1 entries,
 * and each entry holds its own FsFpgPerformanceDataV1 series.
 */
package com.hp.tpd.performancereports.web.v1.model.fsfpg;

import com.hp.tpd.performancereports.web.v1.model.base.OverAllSrStatStatusV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface OverAllFsFpgPerformanceDataV1 extends OverAllSrStatStatusV1 {

	@JsonProperty("data")
	List<SystemFsFpgPerformanceDataV1> getData();

	@JsonProperty("data")
	public void setData(List<SystemFsFpgPerformanceDataV1> data);

}
