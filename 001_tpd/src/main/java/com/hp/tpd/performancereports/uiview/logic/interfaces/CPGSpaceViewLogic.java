/*
 * Two view-layer operations return overall space data for CPGs: one builds template data and the
 * other builds forecasting data. Each call is handed a CPGSpaceLogic back-end and QueryParameters.
 */
package com.hp.tpd.performancereports.uiview.logic.interfaces;

import com.hp.tpd.performancereports.logic.interfaces.CPGSpaceLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewSpaceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;

import java.net.URI;

import javax.ws.rs.core.UriInfo;

public interface CPGSpaceViewLogic extends LogicModule
{
    /**
     * The CapacityUnit sets the unit for space values, and limit is an int count passed alongside
     * it. This variant takes a plain URI, while the forecasting call takes a JAX-RS UriInfo.
     */
    public OverAllViewSpaceDataV1 getSpaceTemplateData(URI uri, String resourceType, String applicationName,
            String controllerName, CapacityUnit capacityUnit, int limit, boolean isCompare, QueryParameters queryParams, CPGSpaceLogic spaceLogic)
                    throws BaseException;
    
    //return space forecasting data
    public OverAllViewSpaceDataV1 getSpaceForecastingData(UriInfo uriInfo, String resourceType, String applicationName, QueryParameters queryParams, CPGSpaceLogic space) 
       throws BaseException;
}
