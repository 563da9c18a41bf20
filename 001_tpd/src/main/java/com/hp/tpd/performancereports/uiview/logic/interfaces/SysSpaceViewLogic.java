/*
 * Declares two ways to get overall space view data for an array: template data for a date range,
 * with a capacity unit, a multiply factor and a historical flag, or forecasting data for a space
 * template. In both, the caller passes in the SysSpaceLogic to use along with the query
 * parameters. The first takes a URI base; the second takes the request's UriInfo.
 */
package com.hp.tpd.performancereports.uiview.logic.interfaces;

import com.hp.tpd.performancereports.logic.interfaces.SysSpaceLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewSpaceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;

import java.net.URI;

import javax.ws.rs.core.UriInfo;

public interface SysSpaceViewLogic extends LogicModule
{

    public OverAllViewSpaceDataV1 getSpaceTemplateData(URI uriBase, String arrayUID, String uid, String dateRange,
            CapacityUnit capacityUnit, int capacityMultiplyFactor, boolean historical, QueryParameters queryParameters,
            SysSpaceLogic sysSpaceLogic) throws BaseException;

    OverAllViewSpaceDataV1 getSpaceForecastingData(UriInfo uriInfo, String arrayUID, String spaceTemplateUID,
            QueryParameters queryParameters, SysSpaceLogic sysSpaceLogic) throws BaseException;
}
