/*
 * Serves historical file-system CPU performance and a filterable list of file service nodes as
 * JSON. Both handlers resolve an FsCpuLogic module for the X-API-Version header value and forward
 * the Authorization token, the selected systems and the request's base URI to it. The report
 * handler packs its query options into QueryParameters and passes the node and CPU lists as
 * separate arguments. The node handler filters the returned list against the request URI before
 * building the response.
 */
package com.hp.tpd.performancereports.web.v1.service;

import com.hp.tpd.performancereports.logic.interfaces.FsCpuLogic;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.FileServiceNodePerformanceV1;
import com.hp.tpd.performancereports.web.v1.model.fscpu.OverAllFsCpuPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.chrp.collections.ChrpFilter;
import com.hp.tpd.share.collections.FilterableViewCollection;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.representations.ObjectRepresentation;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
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
 * /performancereportsservice/fscpu/perf/historical.
 */
@Path("/performancereportsservice/fscpu")
@RegisterService(value = "performancereportsfscpuservice")
public class FsCpuRestV1 extends ServerResource {

     /**
      * Does no work. The logic module is resolved per request instead.
      */
     public FsCpuRestV1() throws LogicModuleNotFoundException {
        
     }

   /**
    * Resolves the FsCpuLogic registered for the given API version and casts it. A failed lookup
    * propagates as BaseException.
    */
   private FsCpuLogic getLogicModule(final String version) throws BaseException {
        return (FsCpuLogic) ServerResource.getLogicModule(version, FsCpuLogic.class);
   }

    /**
     * Registered under the link relation fscpuperformancehistorical. Its defaults differ from the
     * file-share reports: metricType is ALL and groupBy is NODE,CPU, so omitting groupBy groups by
     * both columns. It also accepts topn and bottomn, which stay null when absent.
     */
    @Path("/perf/historical")
    @GET
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @RegisterLinkRelation("fscpuperformancehistorical")
    public Response getAllPDPerformanceData(@HeaderParam("X-API-Version") final String version,
            @HeaderParam("Authorization") final String token,
            @QueryParam("selectedSystems") final String selectedSystems,
            @QueryParam("reportType") final String reportType,
            @QueryParam("metricType") @DefaultValue("ALL") final String metricType,
            @QueryParam("period") final String period,
            @QueryParam("beginTime") final String beginTime,
            @QueryParam("endTime") final String endTime,
            @QueryParam("resolution") final String resolution,
            @QueryParam("groupBy") @DefaultValue("NODE,CPU") final String groupbyColumns,
            @QueryParam("nodes") final String nodes,
            @QueryParam("cpus") final String cpus,
            @QueryParam("orderBy") @DefaultValue("GROUPING") final String orderBy,
            @QueryParam("compareBy") final String compareBy,
            @QueryParam("topn") final String topN,
            @QueryParam("bottomn") final String bottomN,
            @Context final UriInfo uriInfo)
            throws BaseException {

        // Uses the twelve-argument QueryParameters overload, where topN and bottomN sit between
        // compareBy and resolution. Since all are Strings, misplacing one would pass the wrong
        // value without a compile error.
        final QueryParameters queryParameters = new QueryParameters(reportType, metricType, beginTime, endTime,
                groupbyColumns, orderBy, compareBy, topN, bottomN, resolution, period, false);
        // The nodes and cpus lists go to the logic module outside QueryParameters.
        final OverAllFsCpuPerformanceDataV1 fsCpuPerfData = getLogicModule(version).getFsCpuPerformanceData(
                uriInfo.getBaseUri(), token, selectedSystems, queryParameters, nodes, cpus);
        // The result is wrapped with the UriInfo, and the wrapper's object is handed to
        // okResponse.
        final ObjectRepresentation<OverAllFsCpuPerformanceDataV1> representation = new ObjectRepresentation<OverAllFsCpuPerformanceDataV1>(
                fsCpuPerfData, uriInfo);

        return okResponse(representation.getObject());
    }

    /**
     * Follows the same node-list flow as the file-share service, but backed here by FsCpuLogic. It
     * answers /performancereportsservice/fscpu/fsnodes/filter.
     */
    @Path(value = "/fsnodes/filter")
    @GET
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
     public Response getFsNodesFilter(@HeaderParam("X-API-Version") final String version,
        @HeaderParam("Authorization") final String token,
        @QueryParam("selectedSystems") final String selectedSystems, @Context final UriInfo uriInfo)
            throws BaseException {
        // Fetches the unfiltered node list for all selected systems.
        final List<FileServiceNodePerformanceV1> filterData = getLogicModule(version).getFsNodes(uriInfo.getBaseUri(), token, selectedSystems);
        // A ChrpFilter built from the request UriInfo narrows the collection, so the criteria come
        // from this request's URI.
        final FilterableViewCollection<FileServiceNodePerformanceV1> collection = new FilterableViewCollection<FileServiceNodePerformanceV1>(filterData, FileServiceNodePerformanceV1.class, false, true).filter(new ChrpFilter(uriInfo));
        return buildResponse(collection, uriInfo);
     }

}
