/*
 * Pairs real-time overall view data with an SRStatsRequestState, so one return value can carry
 * both the data and the request state. Both fields are null until their setters run, so callers
 * should check either one before use.
 */
package com.hp.tpd.performancereports.logic.data;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewRealTimeDataV1;
import com.hp.tpd.systemreporter.SRStatsRequestState;

public class SRRealTimeSamplesResult {

	OverAllViewRealTimeDataV1 realTimeResponseData;
	SRStatsRequestState srStatStatus;

	public OverAllViewRealTimeDataV1 getRealTimeResponseData() {
		return realTimeResponseData;
	}

	public void setRealTimeResponseData(OverAllViewRealTimeDataV1 realTimeResponseData) {
		this.realTimeResponseData = realTimeResponseData;
	}

	public SRStatsRequestState getSrStatStatus() {
		return srStatStatus;
	}

	public void setSrStatStatus(SRStatsRequestState srStatStatus) {
		this.srStatStatus = srStatStatus;
	}

}
