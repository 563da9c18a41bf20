/*
 * Declares one operation that builds overall system report data for an array, a report type, a UID
 * and a date range. The caller supplies its modules grouped by PerformanceComponentSubComponent
 * and a cachedFirst flag, as well as the request's UriInfo and the system query parameters.
 */
package com.hp.tpd.performancereports.uiview.logic.interfaces;

import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.system.SystemReportQueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.util.List;
import java.util.Map;

import javax.ws.rs.core.UriInfo;

public interface SystemViewLogic extends LogicModule
{

    public OverAllViewDataV1 getSystemReportTemplateData(
            String type,
            UriInfo uriInfo,
            String arrayUID,
            String uid,
            String dateRange,
            SystemReportQueryParameters queryParameters, Map<PerformanceComponentSubComponent,
            List<LogicModule>> modules,
            boolean cachedFirst
            ) throws BaseException;
}
