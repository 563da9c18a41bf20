/*
 * File-service CPU performance template data is built for a named object. The query parameters,
 * the compare flag and the FsCpuLogic back-end are supplied by the caller on every call.
 */
package com.hp.tpd.performancereports.uiview.logic.interfaces;

import com.hp.tpd.performancereports.logic.interfaces.FsCpuLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.fscpu.OverAllViewFsCpuPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;

public interface FsCpuViewLogic extends LogicModule
{
	public OverAllViewFsCpuPerformanceDataV1 getPerformanceTemplateData(URI uri,
            String resourceType, String applicationName,String name, QueryParameters queryParams,
            boolean isCompare, FsCpuLogic cpuLogic)
            throws BaseException;
}
