/*
 * Serves historical FPG performance and a filterable list of FileStoragePoolPerformanceV1 entries
 * as JSON. Both handlers resolve an FsFpgLogic module for the X-API-Version header value and pass
 * it the request's base URI, the Authorization token and the selected systems. The report handler
 * packs its query options into QueryParameters, leaving the compare slot null, and passes node and
 * FPG lists separately. The filter handler wraps the returned entries in a collection filtered
 * against the request URI, then builds the response from it.
 */
package com.hp.tpd.performancereports.web.v1.service;

import com.hp.tpd.performancereports.logic.interfaces.FsFpgLogic;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.fsfpg.FileStoragePoolPerformanceV1;
import com.hp.tpd.performancereports.web.v1.model.fsfpg.OverAllFsFpgPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.chrp.collections.ChrpFilter;
import com.hp.tpd.share.collections.FilterableViewCollection;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.representations.ObjectRepresentation;
import com.hp.tpd.share.web.annotations.RegisterService;

import java.util.List;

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
 * Handler paths are relative to this root, for example
 * /performancereportsservice/fsfpg/perf/historical.
 */
@Path("/performancereportsservice/fsfpg")
@RegisterService(value = "performancereportsfssfpgervice")
public class FsFpgRestV1 extends ServerResource {

    /**
     * Does no work. The logic module is looked up on every request.
     */
    public FsFpgRestV1() throws LogicModuleNotFoundException {

    }

    /**
     * Resolves the FsFpgLogic registered for the given API version and casts it. A failed lookup
     * propagates as BaseException to the handlers and on out of them.
     */
    private FsFpgLogic getLogicModule(final String version) throws BaseException {
        return (FsFpgLogic) ServerResource.getLogicModule(version, FsFpgLogic.class);
    }

    /**
     * This handler has no compareBy query parameter. groupBy defaults to FPG_NAME, metricType to
     * DEFAULTS and orderBy to GROUPING. topn, bottomn, nodes and fpgs stay null when omitted, and
     * any value given is passed on as the raw string.
     */
    @Path("/perf/historical")
    @GET
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Response getFsFpgPerformanceData(@HeaderParam("X-API-Version") final String version,
                                             @HeaderParam("Authorization") final String token,
                                             @QueryParam("selectedSystems") final String selectedSystems,
                                             @QueryParam("reportType") final String reportType,
                                             @QueryParam("metricType") @DefaultValue("DEFAULTS") final String metricType,
                                             @QueryParam("period") final String period,
                                             @QueryParam("beginTime") final String beginTime,
                                             @QueryParam("endTime") final String endTime,
                                             @QueryParam("resolution") final String resolution,
                                             @QueryParam("groupBy") @DefaultValue("FPG_NAME") final String groupbyColumns,
                                             @QueryParam("nodes") final String nodes,
                                             @QueryParam("fpgs") final String fpgs,
                                             @QueryParam("orderBy") @DefaultValue("GROUPING") final String orderBy,
                                             @QueryParam("topn") final String topN,
                                             @QueryParam("bottomn") final String bottomN,
                                             @Context final UriInfo uriInfo)
                                              throws BaseException {

        // null fills the compareBy position of the twelve-argument overload, so this report never
        // carries a compare setting. The remaining arguments must line up with that constructor's
        // order, topN and bottomN before resolution and period.
        final QueryParameters queryParameters = new QueryParameters(reportType, metricType, beginTime, endTime,
                groupbyColumns, orderBy, null, topN, bottomN, resolution, period, false);
        // Calls getPerformanceData with nodes and fpgs as separate arguments next to
        // QueryParameters.
        final OverAllFsFpgPerformanceDataV1 fsFpgPerfData = getLogicModule(version).
                              getPerformanceData(uriInfo.getBaseUri(), token, selectedSystems, queryParameters, nodes, fpgs);
        // The result is wrapped with the request's UriInfo, and the wrapper's object is what
        // okResponse receives.
        final ObjectRepresentation<OverAllFsFpgPerformanceDataV1> representation =
                new ObjectRepresentation<OverAllFsFpgPerformanceDataV1>(fsFpgPerfData, uriInfo);

        return okResponse(representation.getObject());
    }

    /**
     * Answers /performancereportsservice/fsfpg/filter and returns storage pool entries rather than
     * nodes, using the same collection-and-filter pattern as the node endpoints.
     */
    @Path(value = "/filter")
    @GET
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Response getFsFpgFilter(@HeaderParam("X-API-Version") final String version,
            @HeaderParam("Authorization") final String token,
            @QueryParam("selectedSystems") final String selectedSystems,
            @Context final UriInfo uriInfo)
            throws BaseException {
       // Fetches the unfiltered entries for all selected systems.
       final List<FileStoragePoolPerformanceV1> filterData = getLogicModule(version).
                              getFsFpgs(uriInfo.getBaseUri(), token, selectedSystems);
       // The collection gets the element class and two flags, then is narrowed by a ChrpFilter
       // built from the request UriInfo.
       final FilterableViewCollection<FileStoragePoolPerformanceV1> collection =
               new FilterableViewCollection<FileStoragePoolPerformanceV1>(filterData,FileStoragePoolPerformanceV1.class, false, true).
                              filter(new ChrpFilter(uriInfo));
        // The inherited buildResponse receives the filtered collection and the UriInfo.
        return buildResponse(collection, uriInfo);
    }
}
