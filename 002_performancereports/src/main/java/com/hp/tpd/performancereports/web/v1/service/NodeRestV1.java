package com.hp.tpd.performancereports.web.v1.service;

import com.hp.tpd.performancereports.logic.interfaces.NodeLogic;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.node.NodeFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.NodeLinkFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.OverAllNodeCachePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.OverAllNodePerformanceDataV1;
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
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

/**
 * The Class NodeRestV1.
 */
@Path("/performancereportsservice/node")
@RegisterService("performancereportsnodeservice")
public class NodeRestV1 extends ServerResource {

    
    /**
     * Instantiates a new node rest v1.
     *
     * @throws LogicModuleNotFoundException the logic module not found exception
     */
    public NodeRestV1() throws LogicModuleNotFoundException {
    }

    
    /**
     * Gets the logic module.
     *
     * @param apiVersion the api version
     * @return the logic module
     * @throws BaseException the base exception
     */
    private NodeLogic getLogicModule(String apiVersion) throws BaseException {
        // Resolves the NodeLogic implementation for the version named in the X-API-Version header,
        // on every request rather than once per resource. The cast holds only as long as the
        // lookup returns an instance of the class it is given.
        return (NodeLogic) getLogicModule(apiVersion, NodeLogic.class);
    }

    
    /**
     * Gets the all cpu performance data.
     *
     * @param apiVersion the api version
     * @param sessionToken the session token
     * @param selectedSystems the selected systems
     * @param reportType the report type
     * @param metrics the metrics
     * @param period the period
     * @param beginTime the begin time
     * @param endTime the end time
     * @param resolution the resolution
     * @param groupbyColumns the groupby columns
     * @param nodes the nodes
     * @param orderBy the order by
     * @param compareBy the compare by
     * @param perfDataType the perf data type
     * @param perfDataOptions the perf data options
     * @param uriInfo the uri info
     * @return the all cpu performance data
     * @throws BaseException the base exception
     */
    @Path("/cpu/perf/historical")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("cpuperformancehistorical")
    public Response getAllCpuPerformanceData(@HeaderParam("X-API-Version") String apiVersion,
                                       @HeaderParam("Authorization") String sessionToken,
                                         @QueryParam("selectedSystems") String selectedSystems,
                                         @QueryParam("reportType") String reportType,
                                         @QueryParam("metricType") @DefaultValue("DEFAULT") String metrics,
                                         @QueryParam("period") String period,
                                         @QueryParam("beginTime") String beginTime,
                                         @QueryParam("endTime") String endTime,
                                         @QueryParam("resolution") String resolution,
                                         @QueryParam("groupBy") @DefaultValue("NODE") String groupbyColumns,
                                         @QueryParam("nodes") String nodes,
                                         @QueryParam("orderBy") @DefaultValue("GROUPING") String orderBy,
                                         @QueryParam("compareBy") String compareBy,
                                         @QueryParam("perfDataType") String perfDataType,
                                         @QueryParam("perfDataOptions") String perfDataOptions,
                                         @Context UriInfo uriInfo) throws BaseException {
        // This endpoint takes no topn or bottomn query parameters, so those two slots are passed
        // as null. The 15-argument form is the only one shown that carries perfDataType and
        // perfDataOptions. The two cache endpoints use the shorter form and so cannot forward
        // them.
        QueryParameters queryParameters = new QueryParameters(reportType, metrics, beginTime, endTime, groupbyColumns, orderBy,
                compareBy, null, null, resolution, period, perfDataType, perfDataOptions, false, false);

        OverAllNodePerformanceDataV1 data;
        // Links in the result are built from the request's base URI, so they follow whatever host
        // and context path the client used. Here nodes comes before queryParameters. The node
        // cache call below takes them in the opposite order, so keep each call matched to its own
        // method signature.
        data = getLogicModule(apiVersion).getNodeCpuPerformanceData(uriInfo.getBaseUri(), sessionToken, selectedSystems, nodes,
                queryParameters, "Resource");

        // The raw ObjectRepresentation type makes this an unchecked assignment. Only getObject()
        // is sent back, so the body is the wrapped data object, not the representation around it.
        ObjectRepresentation<OverAllNodePerformanceDataV1> representation =
                new ObjectRepresentation(data, uriInfo);
        // okResponse is used for single report objects. The filter endpoints below go through
        // buildResponse with a collection instead.
        return okResponse(representation.getObject());
    }

    
    /**
     * Gets the node filter.
     *
     * @param apiVersion the api version
     * @param sessionToken the session token
     * @param selectedSystems the selected systems
     * @param uriInfo the uri info
     * @return the node filter
     * @throws BaseException the base exception
     */
    @Path("/filter")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("nodefilter")
    public Response getNodeFilter(@HeaderParam("X-API-Version") String apiVersion,
                                                     @HeaderParam("Authorization") String sessionToken,
                                                     @QueryParam("selectedSystems") String selectedSystems,
                                                     @Context UriInfo uriInfo)
            throws BaseException {
        // Unlike the performance calls, the logic module gets the whole UriInfo here, not just the
        // base URI.
        List<NodeFilterDataV1> filterData = getLogicModule(apiVersion).getFilter(uriInfo, sessionToken, selectedSystems);
        // The logic module returns the full node list for the selected systems. Narrowing by the
        // request's query filter happens afterwards, in ChrpFilter. Moving the filter into the
        // logic call would change which rows reach the collection.
        FilterableViewCollection<NodeFilterDataV1> collection =
                new FilterableViewCollection<NodeFilterDataV1>(filterData, NodeFilterDataV1.class, false, true)
                        .filter(new ChrpFilter(uriInfo));

        // The filtered collection, not the raw list, is what gets serialized. Rows removed by
        // ChrpFilter never appear in the response.
        return buildResponse(collection, uriInfo);
    }

    
    /**
     * Gets the node link filter.
     *
     * @param apiVersion the api version
     * @param sessionToken the session token
     * @param selectedSystems the selected systems
     * @param uriInfo the uri info
     * @return the node link filter
     * @throws BaseException the base exception
     */
    @Path("/link/filter")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("nodelinkfilter")
    public Response getNodeLinkFilter(@HeaderParam("X-API-Version") String apiVersion,
                                         @HeaderParam("Authorization") String sessionToken,
                                         @QueryParam("selectedSystems") String selectedSystems,
                                         @Context UriInfo uriInfo)
            throws BaseException {
        // Same shape as getNodeFilter, but the data comes from getLinkFilter and is typed as
        // NodeLinkFilterDataV1.
        List<NodeLinkFilterDataV1> filterData = getLogicModule(apiVersion).getLinkFilter(uriInfo, sessionToken, selectedSystems);
        // The two flags match those used for the node filter, so both filter endpoints build their
        // collection the same way.
        FilterableViewCollection<NodeLinkFilterDataV1> collection =
                new FilterableViewCollection<NodeLinkFilterDataV1>(filterData, NodeLinkFilterDataV1.class, false, true)
                        .filter(new ChrpFilter(uriInfo));

        return buildResponse(collection, uriInfo);
    }
    
    
    /**
     * Gets the all node cache performance data.
     *
     * @param apiVersion the api version
     * @param sessionToken the session token
     * @param selectedSystems the selected systems
     * @param reportType the report type
     * @param metrics the metrics
     * @param period the period
     * @param beginTime the begin time
     * @param endTime the end time
     * @param resolution the resolution
     * @param groupbyColumns the groupby columns
     * @param nodes the nodes
     * @param orderBy the order by
     * @param compareBy the compare by
     * @param uriInfo the uri info
     * @return the all node cache performance data
     * @throws BaseException the base exception
     */
    @Path("/cache/perf/historical")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("nodeCacheperformancehistorical")
    public Response getAllNodeCachePerformanceData(@HeaderParam("X-API-Version") String apiVersion,
                                                   @HeaderParam("Authorization") String sessionToken,
                                                   @QueryParam("selectedSystems") String selectedSystems,
                                                   @QueryParam("reportType") String reportType,
                                                   @QueryParam("metricType") @DefaultValue("DEFAULT") String metrics,
                                                   @QueryParam("period") String period,
                                                   @QueryParam("beginTime") String beginTime,
                                                   @QueryParam("endTime") String endTime,
                                                   @QueryParam("resolution") String resolution,
                                                   @QueryParam("groupBy") @DefaultValue("NODE") String groupbyColumns,
                                                   @QueryParam("nodes") String nodes,
                                                   @QueryParam("orderBy") @DefaultValue("GROUPING") String orderBy,
                                                   @QueryParam("compareBy") String compareBy,                                                   
                                                   @Context UriInfo uriInfo) throws BaseException {
        // The 10-argument constructor has no perfDataType, perfDataOptions, topN or bottomN. Node
        // cache reports therefore cannot be limited to top or bottom entries through this
        // endpoint.
        QueryParameters queryParameters = new QueryParameters(reportType, metrics, beginTime, endTime, groupbyColumns, orderBy,
                compareBy, resolution, period, false);

        OverAllNodeCachePerformanceDataV1 data;
        // Argument order here is queryParameters and then nodes, the reverse of the CPU and flash
        // cache calls. Both are positional, so swapping them would not be caught unless the types
        // differed.
        data =
                getLogicModule(apiVersion).getNodeCachePerformanceData(uriInfo.getBaseUri(), sessionToken,
                        selectedSystems, queryParameters, nodes, "Resource");

        // As with the CPU endpoint, only the wrapped object from the representation is returned.
        ObjectRepresentation<OverAllNodeCachePerformanceDataV1> representation =
                new ObjectRepresentation(data, uriInfo);
        return okResponse(representation.getObject());
    }
    
    
    /**
     * Gets the all af cache performance data.
     *
     * @param apiVersion the api version
     * @param sessionToken the session token
     * @param selectedSystems the selected systems
     * @param reportType the report type
     * @param metrics the metrics
     * @param period the period
     * @param beginTime the begin time
     * @param endTime the end time
     * @param resolution the resolution
     * @param groupbyColumns the groupby columns
     * @param nodes the nodes
     * @param orderBy the order by
     * @param compareBy the compare by
     * @param uriInfo the uri info
     * @return the all af cache performance data
     * @throws BaseException the base exception
     */
    @Path("/flashcache/perf/historical")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("nodeFlashCacheperformancehistorical")
    public Response getAllAFCachePerformanceData(@HeaderParam("X-API-Version") String apiVersion,
                                            @HeaderParam("Authorization") String sessionToken,
                                                 @QueryParam("selectedSystems") String selectedSystems,
                                                 @QueryParam("reportType") String reportType,
                                                 @QueryParam("metricType") @DefaultValue("DEFAULT") String metrics,
                                                 @QueryParam("period") String period,
                                                 @QueryParam("beginTime") String beginTime,
                                                 @QueryParam("endTime") String endTime,
                                                 @QueryParam("resolution") String resolution,
                                                 @QueryParam("groupBy") @DefaultValue("NODE") String groupbyColumns,
                                                 @QueryParam("nodes") String nodes,
                                                 @QueryParam("orderBy") @DefaultValue("GROUPING") String orderBy,
                                                 @QueryParam("compareBy") String compareBy,                                                   
                                                 @Context UriInfo uriInfo) throws BaseException {
        // Built exactly as for node cache, so the same limits on top or bottom entries and perf
        // data options apply.
        QueryParameters queryParameters = new QueryParameters(reportType, metrics, beginTime, endTime, groupbyColumns, orderBy,
                compareBy, resolution, period, false);

        // Flash cache data is typed OverAllNodePerformanceDataV1, the same type as the CPU data,
        // not the cache data type used by the endpoint above.
        OverAllNodePerformanceDataV1 data;
        // Argument order follows the CPU call, with nodes before queryParameters.
        data = getLogicModule(apiVersion).getAdaptiveFlashCachePerformanceData(uriInfo.getBaseUri(), sessionToken, selectedSystems, nodes,
                queryParameters, "Resource");

        ObjectRepresentation<OverAllNodePerformanceDataV1> representation =
                new ObjectRepresentation(data, uriInfo);
        return okResponse(representation.getObject());
    }
}
