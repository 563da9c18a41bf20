/*
 * Serves file-share performance reports as JSON: historical SMB data, historical NFS data and a
 * list of file service nodes to use as filter choices. Each handler reads the API version and the
 * Authorization token from request headers. It resolves a FileShareLogic module for that version
 * through getLogicModule and passes it the request's base URI, the token and the selected systems.
 * The two historical handlers first pack their query options into a QueryParameters object. The
 * node handler instead filters the returned list against the request URI before building the
 * response. The class declares no fields, so each call works only from its own arguments.
 */
package com.hp.tpd.performancereports.web.v1.service;

import com.hp.tpd.performancereports.logic.interfaces.FileShareLogic;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.FileServiceNodePerformanceV1;
import com.hp.tpd.performancereports.web.v1.model.fsnfs.OverAllFsNfsPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fssmb.OverAllFsSmbPerformanceDataV1;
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
 * Handler paths below are relative to this root. For example, the SMB handler answers GET
 * /performancereportsservice/fshare/smb/perf/historical.
 */
@Path("/performancereportsservice/fshare")
@RegisterService(value = "performancereportsfshareservice")
public class FShareRestV1 extends ServerResource {

     /**
      * Does no work. The logic module is looked up on every request in getLogicModule rather than
      * held by the instance.
      */
     public FShareRestV1() throws LogicModuleNotFoundException {
        
     }

   /**
    * Asks the inherited static lookup for the FileShareLogic registered under the given API
    * version and casts the result. A failed lookup surfaces as BaseException, which every handler
    * lets propagate.
    */
   private FileShareLogic getLogicModule(final String version) throws BaseException {
        return (FileShareLogic) ServerResource.getLogicModule(version, FileShareLogic.class);
   }

    /**
     * Returns historical SMB performance for the selected systems. Omitted query parameters arrive
     * as null, except metricType, groupBy and orderBy, which JAX-RS fills with DEFAULTS, NODE and
     * GROUPING. For example, a request giving only reportType and period reaches the logic with
     * groupBy NODE and beginTime null.
     */
    @Path("/smb/perf/historical")
    @GET
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Response getFsSmbPerformanceData(@HeaderParam("X-API-Version") final String version,
            @HeaderParam("Authorization") final String token,
            @QueryParam("selectedSystems") final String selectedSystems,
            @QueryParam("reportType") final String reportType,
            @QueryParam("metricType") @DefaultValue("DEFAULTS") final String metricType,
            @QueryParam("period") final String period,
            @QueryParam("beginTime") final String beginTime,
            @QueryParam("endTime") final String endTime,
            @QueryParam("resolution") final String resolution,
            @QueryParam("groupBy") @DefaultValue("NODE") final String groupbyColumns,
            @QueryParam("nodes") final String nodes,
            @QueryParam("orderBy") @DefaultValue("GROUPING") final String orderBy,
            @QueryParam("compareBy") final String compareBy, @Context final UriInfo uriInfo)
            throws BaseException {

        // Argument order must match the ten-argument QueryParameters constructor. Here compareBy
        // precedes resolution and period, unlike the query parameter order above. Every argument
        // is a String, so a swapped position would compile and pass the wrong value.
        final QueryParameters queryParameters = new QueryParameters(reportType, metricType, beginTime, endTime,
                groupbyColumns, orderBy, compareBy, resolution, period, false);
        // The node list travels beside QueryParameters, not inside it, together with the request's
        // base URI.
        final OverAllFsSmbPerformanceDataV1 fsSmbPerfData = getLogicModule(version).getSmbPerformanceData(
                uriInfo.getBaseUri(), token, selectedSystems, queryParameters, nodes);
        // The result is wrapped with the request's UriInfo, and the wrapper's object is what
        // okResponse receives.
        final ObjectRepresentation<OverAllFsSmbPerformanceDataV1> representation = new ObjectRepresentation<OverAllFsSmbPerformanceDataV1>(
                fsSmbPerfData, uriInfo);

        return okResponse(representation.getObject());
    }

    /**
     * Same flow and same defaults as the SMB handler, but it asks the logic module for NFS data
     * and returns its own result type.
     */
    @Path("/nfs/perf/historical")
    @GET
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Response getFsNfsPerformanceData(@HeaderParam("X-API-Version") final String version,
            @HeaderParam("Authorization") final String token,
            @QueryParam("selectedSystems") final String selectedSystems,
            @QueryParam("reportType") final String reportType,
            @QueryParam("metricType") @DefaultValue("DEFAULTS") final String metricType,
            @QueryParam("period") final String period,
            @QueryParam("beginTime") final String beginTime,
            @QueryParam("endTime") final String endTime,
            @QueryParam("resolution") final String resolution,
            @QueryParam("groupBy") @DefaultValue("NODE") final String groupbyColumns,
            @QueryParam("nodes") final String nodes,
            @QueryParam("orderBy") @DefaultValue("GROUPING") final String orderBy,
            @QueryParam("compareBy") final String compareBy, @Context final UriInfo uriInfo)
            throws BaseException {

        // Uses the same ten-argument overload and argument order as the SMB handler.
        final QueryParameters queryParameters = new QueryParameters(reportType, metricType, beginTime, endTime,
                groupbyColumns, orderBy, compareBy, resolution, period, false);
        final OverAllFsNfsPerformanceDataV1 fsNfsPerfData = getLogicModule(version).getNfsPerformanceData(
                uriInfo.getBaseUri(), token, selectedSystems, queryParameters, nodes);
        final ObjectRepresentation<OverAllFsNfsPerformanceDataV1> representation = new ObjectRepresentation<OverAllFsNfsPerformanceDataV1>(
                fsNfsPerfData, uriInfo);

        return okResponse(representation.getObject());
    }

    /**
     * Lists file service nodes for the selected systems as filter options. Unlike the report
     * handlers, it takes no time range or metric options.
     */
    @Path(value = "/fsnodes/filter")
    @GET
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
     public Response getFsNodesFilter(@HeaderParam("X-API-Version") final String version,
        @HeaderParam("Authorization") final String token,
        @QueryParam("selectedSystems") final String selectedSystems,
        @Context final UriInfo uriInfo)
            throws BaseException {
        // The list is fetched for all selected systems. Narrowing happens only in the next step.
        final List<FileServiceNodePerformanceV1> filterData = getLogicModule(version).getFsNodes(uriInfo.getBaseUri(), token, selectedSystems);
        // The collection gets the element class and two flags, then is filtered by a ChrpFilter
        // built from the request UriInfo. The criteria applied therefore come from this request's
        // own URI.
        final FilterableViewCollection<FileServiceNodePerformanceV1> collection = new FilterableViewCollection<FileServiceNodePerformanceV1>(filterData, FileServiceNodePerformanceV1.class, false, true).filter(new ChrpFilter(uriInfo));
        // The inherited buildResponse receives the filtered collection plus the UriInfo, whereas
        // the report handlers pass a single object to okResponse.
        return buildResponse(collection, uriInfo);
     }

}
