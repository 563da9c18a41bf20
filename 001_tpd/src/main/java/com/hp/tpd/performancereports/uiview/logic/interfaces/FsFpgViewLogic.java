/*
 * Performance report data is produced for file provisioning groups on a controller. Query
 * parameters, isCompare and the FsFpgLogic back-end are all passed in by the caller.
 */
package com.hp.tpd.performancereports.uiview.logic.interfaces;

import com.hp.tpd.performancereports.logic.interfaces.FsFpgLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsfpg.OverAllViewFsFpgPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;

public interface FsFpgViewLogic extends LogicModule
{
	public OverAllViewFsFpgPerformanceDataV1 getPerformanceReportData(URI uri, String resourceType, String applicationName,
            String controller, QueryParameters queryParams, boolean isCompare, FsFpgLogic fsFpgLogic)
                    throws BaseException;
}
