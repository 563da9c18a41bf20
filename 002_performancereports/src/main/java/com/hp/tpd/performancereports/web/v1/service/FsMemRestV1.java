/*
 * Serves historical file-system memory performance as JSON through a single GET handler, with no
 * filter endpoint. The handler resolves an FsMemLogic module for the X-API-Version header value
 * and packs the query options into QueryParameters. It then passes them to the module with the
 * token, selected systems, node list and base URI, and hands the wrapped result to okResponse.
 */
package com.hp.tpd.performancereports.web.v1.service;

import com.hp.tpd.performancereports.logic.interfaces.FsMemLogic;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.fsmem.OverAllFsMemPerformanceDataV1;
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
 * The handler answers /performancereportsservice/fsmem/perf/historical.
 */
@Path("/performancereportsservice/fsmem")
@RegisterService ("performancereportsfsmemservice")
public class FsMemRestV1 extends ServerResource {
    // Does no work. The logic module is looked up per request.
    public FsMemRestV1() throws LogicModuleNotFoundException {
        
     }

   // Resolves the FsMemLogic registered for the given API version and casts it. A failed lookup
   // propagates as BaseException.
   private FsMemLogic getLogicModule(final String version) throws BaseException {
        return (FsMemLogic) ServerResource.getLogicModule(version,FsMemLogic.class);
   }

    // metricType defaults to DEFAULT, groupBy to NODE and orderBy to GROUPING. compareBy, topn,
    // bottomn and nodes are accepted and stay null when omitted.
    @Path("/perf/historical")
    @GET
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Response getFsMemPerformanceData(@HeaderParam("X-API-Version") final String version,
            @HeaderParam("Authorization") final String token,            
            @QueryParam("selectedSystems") final String selectedSystems,
            @QueryParam("reportType") final String reportType,
            @QueryParam("metricType") @DefaultValue("DEFAULT") final String metricType,
            @QueryParam("period") final String period,
            @QueryParam("beginTime") final String beginTime,
            @QueryParam("endTime") final String endTime,
            @QueryParam("resolution") final String resolution,
            @QueryParam("groupBy") @DefaultValue("NODE") final String groupbyColumns,           
            @QueryParam("nodes") final String nodes,
            @QueryParam("orderBy") @DefaultValue("GROUPING") final String orderBy,
            @QueryParam("topn") final String topN,
            @QueryParam("bottomn") final String bottomN,
            @QueryParam("compareBy") final String compareBy, @Context final UriInfo uriInfo )
            throws BaseException {        
        
        // Twelve-argument overload: compareBy, then topN and bottomN, then resolution and period,
        // matching the constructor's order rather than the query parameter order.
        final QueryParameters queryParameters = new QueryParameters(reportType, metricType, beginTime, endTime, groupbyColumns, orderBy, compareBy, topN, bottomN, resolution, period, false);
        // nodes is passed outside QueryParameters alongside the base URI.
        final OverAllFsMemPerformanceDataV1 fsMemPerfData = getLogicModule(version).getPerformanceData(uriInfo.getBaseUri(), token, selectedSystems, queryParameters, nodes);
        // The result is wrapped with the request's UriInfo, and the wrapper's object is what
        // okResponse receives.
        final ObjectRepresentation<OverAllFsMemPerformanceDataV1> representation = new ObjectRepresentation<OverAllFsMemPerformanceDataV1>(fsMemPerfData, uriInfo);        
        
        return okResponse(representation.getObject());
    }
     
}
