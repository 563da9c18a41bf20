/*
 * Two view-layer operations build adaptive-optimization report data for one resource type,
 * application and controller: moves data and region I/O density data. The caller passes in the
 * AOLogic back-end and AOQueryParameters on each call.
 */
package com.hp.tpd.performancereports.uiview.logic.interfaces;

import com.hp.tpd.performancereports.logic.interfaces.AOLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.OverAllViewAOMovesDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.OverAllViewRegionIODensityDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.AOQueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;

public interface AOViewLogic extends LogicModule
{
	/**
	 * Unlike the density call, this one also takes a Boolean named endTime next to the String
	 * startTime.
	 */
	public OverAllViewAOMovesDataV1 getAOMovesReportData(URI uri, String resourceType, String applicationName, String controllerName, String startTime, Boolean endTime, AOQueryParameters queryParams, boolean isCompare, AOLogic aoLogic) throws BaseException;

	public OverAllViewRegionIODensityDataV1 getRegionIODensityReportData(URI uri, String resourceType, String applicationName, String controllerName, String startTime, AOQueryParameters queryParams, boolean isCompare, AOLogic aoLogic) throws BaseException;
}
