/*
 * Serves historical file-system network performance as JSON through a single GET handler. The
 * handler resolves an FsNetLogic module for the X-API-Version header value and packs the query
 * options into QueryParameters with no compare setting. It passes them to the module with the
 * token, selected systems, node list, device names and base URI, and hands the wrapped result to
 * okResponse.
 */
package com.hp.tpd.performancereports.web.v1.service;

import com.hp.tpd.performancereports.logic.interfaces.FsNetLogic;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.fsnet.OverAllFsNetPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.representations.ObjectRepresentation;
import com.hp.tpd.share.web.annotations.RegisterService;

import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

/**
 * The handler answers /performancereportsservice/fsnet/perf/historical.
 */
@Path("/performancereportsservice/fsnet")
@RegisterService ("performancereportsfsnetservice")
public class FsNetRestV1 extends ServerResource {
    // Does no work. The logic module is resolved per request.
    public FsNetRestV1() throws LogicModuleNotFoundException {
        
     }

   // Resolves the FsNetLogic registered for the given API version and casts it. A failed lookup
   // propagates as BaseException.
   private FsNetLogic getLogicModule(final String version) throws BaseException {
        return (FsNetLogic) ServerResource.getLogicModule(version,FsNetLogic.class);
   }

    // groupBy defaults to DEV_NAME, metricType to DEFAULTS and orderBy to GROUPING. Device names
    // arrive in the deviceNames query parameter, which binds to devNames. There is no compareBy
    // parameter.
    @Path("/perf/historical")
    @GET
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Response getFsNetPerformanceData(@HeaderParam("X-API-Version") final String version,
            @HeaderParam("Authorization") final String token,            
            @QueryParam("selectedSystems") final String selectedSystems,
            @QueryParam("reportType") final String reportType,
            @QueryParam("metricType") @DefaultValue("DEFAULTS") final String metricType,
            @QueryParam("period") final String period,
            @QueryParam("beginTime") final String beginTime,
            @QueryParam("endTime") final String endTime,
            @QueryParam("resolution") final String resolution,
            @QueryParam("groupBy") @DefaultValue("DEV_NAME") final String groupbyColumns,           
            @QueryParam("nodes") final String nodes,
            @QueryParam("deviceNames") final String devNames,
            @QueryParam("orderBy") @DefaultValue("GROUPING") final String orderBy,
            @QueryParam("topn") final String topN,
            @QueryParam("bottomn") final String bottomN,
            @Context final UriInfo uriInfo)
            throws BaseException {        
        
        // null fills the compareBy position of the twelve-argument overload. The other arguments
        // must keep that constructor's order, with topN and bottomN before resolution and period.
        final QueryParameters queryParameters = new QueryParameters(reportType, metricType, beginTime, endTime, groupbyColumns, orderBy, null, topN, bottomN, resolution, period, false);
        // nodes and devNames travel outside QueryParameters, in that order, after the query
        // options.
        final OverAllFsNetPerformanceDataV1 fsNetPerfData  = getLogicModule(version).getPerformanceData(uriInfo.getBaseUri(), token, selectedSystems, queryParameters, nodes, devNames);
        // The result is wrapped with the request's UriInfo, and the wrapper's object is what
        // okResponse receives.
        final ObjectRepresentation<OverAllFsNetPerformanceDataV1> representation = new ObjectRepresentation<OverAllFsNetPerformanceDataV1>(fsNetPerfData, uriInfo);
        
        return okResponse(representation.getObject());
    }
     
}
