/*
 * One system's real-time entry: adds to SystemDataV1 a performanceData list whose elements may be
 * any BaseDataV1 subtype, such as IscsiSessionPortDataV1 or RCopyLinksPerformanceDataV1. The
 * wildcard means the returned list cannot be added to without a cast.
 */
package com.hp.tpd.performancereports.web.v1.model.realtime;

import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemRealTimeDataV1 extends SystemDataV1 {

	@JsonProperty("performanceData")
	List<? extends BaseDataV1> getSystemRealTimeData();

	@JsonProperty("performanceData")
	void setSystemRealTimeData(List<? extends BaseDataV1> data);

}
