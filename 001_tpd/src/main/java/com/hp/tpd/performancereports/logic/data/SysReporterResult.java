/*
 * Pairs a TPDBaseObject result with an SRStatsRequestState, letting one method hand back both the
 * object and the request state. Neither field is set on construction, so both stay null until
 * their setters are called.
 */
package com.hp.tpd.performancereports.logic.data;

import com.hp.tpd.systemreporter.SRStatsRequestState;
import com.tpd.inform.data.base.TPDBaseObject;

public class SysReporterResult {

	TPDBaseObject tpdSysReporterResult;
	SRStatsRequestState srStatsRequestState;

	public TPDBaseObject getTpdSysReporterResult() {
		return tpdSysReporterResult;
	}

	public void setTpdSysReporterResult(TPDBaseObject tpdSysReporterResult) {
		this.tpdSysReporterResult = tpdSysReporterResult;
	}

	public SRStatsRequestState getSrStatsRequestState() {
		return srStatsRequestState;
	}

	public void setSrStatsRequestState(SRStatsRequestState srStatsRequestState) {
		this.srStatsRequestState = srStatsRequestState;
	}

}
