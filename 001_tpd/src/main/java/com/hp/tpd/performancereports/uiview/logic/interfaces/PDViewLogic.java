/*
 * Physical drive report data is produced as performance, histogram and space templates, plus
 * per-drive and system-wide performance views. The PDLogic back-end and the query parameters are
 * passed in by the caller on each call.
 */
package com.hp.tpd.performancereports.uiview.logic.interfaces;

import com.hp.tpd.performancereports.logic.interfaces.PDLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewHistogramDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewSpaceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;

import java.net.URI;

import javax.ws.rs.core.UriInfo;

public interface PDViewLogic extends LogicModule
{
	public OverAllViewPerformanceDataV1 getPerformanceTemplateData(URI uri,
	            String resourceType, String applicationName,String templateType, QueryParameters queryParams,
	            boolean isCompare, PDLogic pdLogic)
	            throws BaseException;
	
	/**
	 * Histogram data takes HistogramQueryParameters rather than plain QueryParameters.
	 */
	public OverAllViewHistogramDataV1 getHistogramTemplateData(URI uri,
            String resourceType, String applicationName, String templateType, HistogramQueryParameters queryParams,
            boolean isCompare, PDLogic mdLogic)
                    throws BaseException;
	
	/**
	 * The space template adds a CapacityUnit and an int limit to the usual template arguments.
	 */
	public OverAllViewSpaceDataV1 getSpaceTemplateData(URI uri, String resourceType, String applicationName, String templateType, CapacityUnit capacityUnit, int limit, boolean isCompare, QueryParameters queryParams, PDLogic pdLogic)
            throws BaseException;
	
	/**
	 * The per-drive view selects one drive by driveId and the system view covers all drives. Both
	 * take a JAX-RS UriInfo and have no compare flag.
	 */
	public OverAllViewPerformanceDataV1 getDrivePerformanceData(UriInfo uriInfo, String resourceType, String applicationName, String driveId, QueryParameters queryParams, PDLogic pdLogic) throws BaseException;
	   public OverAllViewPerformanceDataV1 getDrivesSystemPerfVieweData(UriInfo uriInfo, String resourceType, String applicationName, QueryParameters queryParams, PDLogic pdLogic) throws BaseException;

}
