/*
 * Serves node CPU, cache and adaptive flash cache performance data over REST, both as saved report
 * templates and as system-map views. Each endpoint packs its header, path and query values into a
 * QueryParameters object. It then resolves the NodeViewLogic module for the X-API-Version header
 * and passes it that object along with the NodeLogic module for the same version. The three
 * template endpoints run the result through a private builder that attaches self, edit-validation,
 * delete, filter, schedule, summary, export, create-similar and make-public/private links to the
 * result's generic metadata. The three view endpoints wrap and return the logic result without
 * adding links. Every endpoint answers through okResponse with an ObjectRepresentation of the
 * data.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.SystemMapViewComponents;
import com.hp.tpd.performancereports.logic.interfaces.NodeLogic;
import com.hp.tpd.performancereports.logic.tpd.utils.PercentileUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.interfaces.NodeViewLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ComponentDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.node.OverAllViewCachePerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.node.OverAllViewNodePerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.representations.ObjectRepresentation;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;

import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

/**
 * Every endpoint path below is relative to this root. The service name registered here is the one
 * the builders pass to HypermediaUtil for their self links, so the two must change together.
 */
@Path("/performancereportsviewservice/node")
@RegisterService("performancereportsviewnodeservice")
public class NodeViewRestV1 extends ServerResource {

  public NodeViewRestV1() throws LogicModuleNotFoundException {
    super();
  }

  /**
   * Looks up the view logic module registered for the given API version. Each endpoint calls this
   * once per request with the X-API-Version header value, so the version a client sends selects
   * the implementation that runs.
   */
  public NodeViewLogic getLogicModule(String apiVersion) throws BaseException {
    return ServerResource.getLogicModule(apiVersion, NodeViewLogic.class);
  }

  /**
   * Resolves the base NodeLogic module for a version. No endpoint uses it directly; each passes it
   * into the view logic call with the same apiVersion, so both modules of one request come from
   * the same version.
   */
  public NodeLogic getBaseLogicModule(final String apiVersion)
      throws BaseException {
    return ServerResource.getLogicModule(apiVersion, NodeLogic.class);
  }

  @Path("/systems/{systemWWN}/cpu/perf/historical/report/{ReportUID}")
  @GET
  @Produces("application/json;charset=UTF-8")
  @RegisterLinkRelation("cpuviewperformancehistorical")
  public Response getCpuPerformanceReportTemplateData(
      @HeaderParam("X-API-Version") String apiVersion,
      @HeaderParam("Authorization") String sessionToken,
      @PathParam("systemWWN") String systemWWN,
      @PathParam("ReportUID") String reportUID,
      @QueryParam("reportType") String reportType,
      @QueryParam("metricType") String metrics,
      @QueryParam("beginTime") String beginTime,
      @QueryParam("endTime") String endTime,
      @QueryParam("groupBy") String groupbyColumns,
      @QueryParam("orderBy") String orderBy,
      @QueryParam("resolution") String resolution,
      @QueryParam("compareBy") String compareBy,
      @QueryParam("timeIntervals") String timeIntervals,
      @QueryParam("percentile") String percentile,
      @QueryParam("percentilePlot") String percentilePlot,
      @QueryParam("isScheduleReportsCall") boolean isScheduleReportsCall,
      @Context UriInfo uriInfo) throws BaseException {

    // isScheduleReportsCall is a primitive boolean, so an absent query parameter binds as false
    // and validation stays on. For example, a call without the parameter gives validationRequired
    // true, and only isScheduleReportsCall=true turns it off.
    boolean validationRequired = !isScheduleReportsCall;
    // The constructor's argument order decides which value lands in which field. Nearly all
    // arguments are Strings, so a swap still compiles. The cache endpoint uses this same
    // eleven-argument form.
    QueryParameters queryParameters =
        new QueryParameters(reportType, metrics, beginTime, endTime,
            groupbyColumns, orderBy, compareBy, resolution, timeIntervals,
            validationRequired, reportUID);
    // Only the CPU template path folds percentile and percentilePlot into the query before the
    // logic call. The builder later reads this same queryParameters object to add the percentile
    // link, so this update must run ahead of both.
    PercentileUtils.updatePercentileParameters(percentile, percentilePlot,
        systemWWN, queryParameters);

    // Only the base URI goes to the logic module here, not the full UriInfo. reportUID is passed
    // last, whereas the cache and flash cache calls place it right after systemWWN.
    OverAllViewNodePerformanceDataV1 data =
        getLogicModule(apiVersion).getCpuTemplateData(
            uriInfo.getBaseUri(), sessionToken, systemWWN, queryParameters,
            isScheduleReportsCall, getBaseLogicModule(apiVersion), reportUID);

    // queryParameters is handed on here, unlike in the other two builders, because the percentile
    // link is built from it.
    return buildCpuPerformanceResponse(uriInfo, data, queryParameters,
        reportUID, systemWWN);
  }

  /**
   * Serves a saved cache report template. It takes no percentile parameters, and its result is the
   * cache-specific data class rather than the node one the CPU and flash cache endpoints return.
   */
  @Path("/systems/{SystemWWN}/cache/perf/historical/report/{ReportUID}")
  @GET
  @Produces("application/json;charset=UTF-8")
  @RegisterLinkRelation("nodeCacheviewperformancehistorical")
  public Response getCachePerformanceReportTemplateData(
      @HeaderParam("X-API-Version") String apiVersion,
      @HeaderParam("Authorization") String sessionToken,
      @PathParam("SystemWWN") String systemWWN,
      @PathParam("ReportUID") String reportUID,
      @QueryParam("reportType") String reportType,
      @QueryParam("metricType") String metrics,
      @QueryParam("beginTime") String beginTime,
      @QueryParam("endTime") String endTime,
      @QueryParam("groupBy") String groupbyColumns,
      @QueryParam("orderBy") String orderBy,
      @QueryParam("resolution") String resolution,
      @QueryParam("isScheduleReportsCall") boolean isScheduleReportsCall,
      @QueryParam("compareBy") String compareBy,
      @QueryParam("timeIntervals") String timeIntervals,
      @Context UriInfo uriInfo) throws BaseException {

    boolean validationRequired = !isScheduleReportsCall;
    // Uses the same eleven-argument constructor as the CPU endpoint, so groupBy, orderBy,
    // compareBy, resolution and timeIntervals reach the same fields in both.
    QueryParameters queryParameters =
        new QueryParameters(reportType, metrics, beginTime, endTime,
            groupbyColumns, orderBy, compareBy, resolution, timeIntervals,validationRequired, reportUID);
    // Here reportUID sits between systemWWN and queryParameters. Because sessionToken, systemWWN
    // and reportUID are all Strings, their order must be checked against the interface whenever
    // this call is edited.
    OverAllViewCachePerformanceDataV1 data =
        getLogicModule(apiVersion).getCacheTemplateData(uriInfo.getBaseUri(),
            sessionToken, systemWWN, reportUID, queryParameters,
            isScheduleReportsCall, getBaseLogicModule(apiVersion));

    // This builder adds no compare-with link, unlike the CPU and flash cache builders.
    return buildCachePerformanceResponse(uriInfo, data, reportUID, systemWWN);
  }

  /**
   * Serves a saved adaptive flash cache report template. The extra groupByObjectId query value
   * reaches the logic module as a separate argument rather than inside queryParameters.
   */
  @Path("/systems/{SystemWWN}/flashcache/perf/historical/report/{ReportUID}")
  @GET
  @Produces("application/json;charset=UTF-8")
  @RegisterLinkRelation("nodeFlashCacheviewperformancehistorical")
  public Response getFlashCachePerformanceReportTemplateData(
      @HeaderParam("X-API-Version") String apiVersion,
      @HeaderParam("Authorization") String sessionToken,
      @PathParam("SystemWWN") String systemWWN,
      @PathParam("ReportUID") String reportUID,
      @QueryParam("reportType") String reportType,
      @QueryParam("metricType") String metrics,
      @QueryParam("beginTime") String beginTime,
      @QueryParam("endTime") String endTime,
      @QueryParam("groupBy") String groupbyColumns,
      @QueryParam("orderBy") String orderBy,
      @QueryParam("resolution") String resolution,
      @QueryParam("compareBy") String compareBy,
      @QueryParam("groupByObjectId") String groupByObjectId,
      @QueryParam("timeIntervals") String timeIntervals,
      @QueryParam("isScheduleReportsCall") boolean isScheduleReportsCall,
      @Context UriInfo uriInfo) throws BaseException {
    boolean validationRequired = !isScheduleReportsCall;
    // This is the thirteen-argument constructor. The two nulls sit where getNodeCPUPerformance
    // passes topN and bottomN, so a flash cache template query carries neither.
    QueryParameters queryParameters =
        new QueryParameters(reportType, metrics, beginTime, endTime,
            groupbyColumns, orderBy, compareBy, null, null, resolution,
            timeIntervals, validationRequired, reportUID);

    // The result is the node data class, as in the CPU endpoint, so both builders look up the same
    // NODE component for their filter links.
    OverAllViewNodePerformanceDataV1 data =
        getLogicModule(apiVersion).getAdaptiveFlashCacheTemplateData(
            uriInfo.getBaseUri(), sessionToken, systemWWN, reportUID,
            queryParameters, groupByObjectId, isScheduleReportsCall,
            getBaseLogicModule(apiVersion));

    return buildAdaptiveFlashCachePerformanceResponse(uriInfo, data,
        reportUID, systemWWN);
  }

  /**
   * Decorates a flash cache template result with links, each written into viewData's generic
   * metadata, and then wraps it. viewData and its metadata must be non-null, since every step
   * dereferences them.
   */
  private Response buildAdaptiveFlashCachePerformanceResponse(
      UriInfo uriInfo, OverAllViewNodePerformanceDataV1 viewData,
      String templateUID, String systemWWN) throws BaseException {

    // The self link reuses this endpoint's own relation name and receives systemWWN then
    // templateUID, the order in which they appear in the flashcache path template.
    HypermediaUtil.addLinkRelation("self", "performancereports",
        "performancereportsviewnodeservice",
        "nodeFlashCacheviewperformancehistorical", "", uriInfo,
        viewData.getGenericMetadataV1(), new String[]{systemWWN, templateUID});

    // Validation and deletion belong to the separate performancereportsviewservice and are keyed
    // by the template alone, so only templateUID is supplied.
    HypermediaUtil.addLinkRelationWithMethod(
        "validateEditReport", "performancereports",
        "performancereportsviewservice", "validateeditreport", "POST",
        "", uriInfo,
        viewData.getGenericMetadataV1(), new String[]{templateUID});

    HypermediaUtil.addLinkRelationWithMethod("deleteReport", "performancereports",
        "performancereportsviewservice", "deletereport", "DELETE", "", uriInfo,
        viewData.getGenericMetadataV1(), new String[]{templateUID});

    // Filter links attach to the NODE component of the object selection rather than to the
    // metadata root. The CPU and cache builders use the same key.
    ComponentDataV1 componentData =
        viewData.getGenericMetadataV1().getObjectSelection()
            .getComponentByKey(PerformanceReportsComponent.NODE);

    // All three builders pass the same false flag.
    PerformanceReportsUtil.addFilterLinks(uriInfo, componentData, systemWWN,
        templateUID, false);

    PerformanceReportsUtil.addScheduleReportLinks(uriInfo,
        viewData.getGenericMetadataV1(), systemWWN, templateUID);

    PerformanceReportsUtil.addSummaryLink(uriInfo,
        viewData.getGenericMetadataV1(), systemWWN, templateUID);

    PerformanceReportsUtil.addExportReportLinks(uriInfo,
        viewData.getGenericMetadataV1(), systemWWN, templateUID);

    // The switch for the compare-with link is the isCompareWithSupported value from the metadata
    // the logic module filled in, not a request parameter.
    PerformanceReportsUtil.addCompareWithSystemLink(uriInfo, systemWWN,
        templateUID,
        viewData.getGenericMetadataV1(),
        viewData.getGenericMetadataV1().isCompareWithSupported());
    PerformanceReportsUtil.addCreateSimilarReportLinks(uriInfo,
        viewData.getGenericMetadataV1());
    PerformanceReportsUtil.addMakePublicPrivateLinks(uriInfo,
        viewData.getGenericMetadataV1(), templateUID);
    // Wrapping comes after every link step, so all links are already written into viewData's
    // metadata when the representation is built.
    ObjectRepresentation<OverAllViewNodePerformanceDataV1> representation =
        new ObjectRepresentation(
            viewData, uriInfo);
    return okResponse(representation.getObject());
  }

  /**
   * Decorates a cache template result. It follows the same sequence as the flash cache builder but
   * skips the compare-with step, and its self link uses the cache relation name.
   */
  private Response buildCachePerformanceResponse(UriInfo uriInfo,
      OverAllViewCachePerformanceDataV1 viewData, String templateUID,
      String systemWWN) throws BaseException {

    // The arguments systemWWN then templateUID follow the order of the cache path template.
    HypermediaUtil.addLinkRelation("self", "performancereports",
        "performancereportsviewnodeservice",
        "nodeCacheviewperformancehistorical", "", uriInfo,
        viewData.getGenericMetadataV1(), new String[]{systemWWN, templateUID});

    HypermediaUtil.addLinkRelationWithMethod(
        "validateEditReport", "performancereports",
        "performancereportsviewservice", "validateeditreport", "POST",
        "", uriInfo,
        viewData.getGenericMetadataV1(), new String[]{templateUID});

    HypermediaUtil.addLinkRelationWithMethod("deleteReport", "performancereports",
        "performancereportsviewservice", "deletereport", "DELETE",
        "", uriInfo,
        viewData.getGenericMetadataV1(), new String[]{templateUID});

    // The NODE key is used for cache results too, even though the data class differs.
    ComponentDataV1 componentData =
        viewData.getGenericMetadataV1().getObjectSelection()
            .getComponentByKey(PerformanceReportsComponent.NODE);

    PerformanceReportsUtil.addFilterLinks(uriInfo, componentData, systemWWN,
        templateUID, false);

    PerformanceReportsUtil.addScheduleReportLinks(uriInfo,
        viewData.getGenericMetadataV1(), systemWWN, templateUID);

    PerformanceReportsUtil.addSummaryLink(uriInfo,
        viewData.getGenericMetadataV1(), systemWWN, templateUID);

    PerformanceReportsUtil.addExportReportLinks(uriInfo,
        viewData.getGenericMetadataV1(), systemWWN, templateUID);

    PerformanceReportsUtil.addCreateSimilarReportLinks(uriInfo,
        viewData.getGenericMetadataV1());
    PerformanceReportsUtil.addMakePublicPrivateLinks(uriInfo,
        viewData.getGenericMetadataV1(), templateUID);

    ObjectRepresentation<OverAllViewCachePerformanceDataV1> representation =
        new ObjectRepresentation(
            viewData, uriInfo);
    return okResponse(representation.getObject());
  }

  /**
   * Decorates a CPU template result. This is the only builder that also adds the percentile link,
   * which is why it alone needs queryParameters, and its self link uses
   * cpuviewperformancehistorical.
   */
  private Response buildCpuPerformanceResponse(UriInfo uriInfo,
      OverAllViewNodePerformanceDataV1 viewData,
      QueryParameters queryParameters, String templateUID, String systemWWN)
      throws BaseException {

    // The relation name here must match the @RegisterLinkRelation on the CPU endpoint for the self
    // link to point back at it.
    HypermediaUtil.addLinkRelation("self", "performancereports",
        "performancereportsviewnodeservice",
        "cpuviewperformancehistorical", "", uriInfo,
        viewData.getGenericMetadataV1(), new String[]{systemWWN, templateUID});

    HypermediaUtil.addLinkRelationWithMethod(
        "validateEditReport", "performancereports",
        "performancereportsviewservice", "validateeditreport", "POST",
        "", uriInfo,
        viewData.getGenericMetadataV1(), new String[]{templateUID});

    HypermediaUtil.addLinkRelationWithMethod("deleteReport", "performancereports",
        "performancereportsviewservice", "deletereport", "DELETE",
        "", uriInfo,
        viewData.getGenericMetadataV1(), new String[]{templateUID});

    //Initialize percentile all data link
    PercentileUtils.addPercentileLink(uriInfo, viewData, queryParameters,
        systemWWN, templateUID);

    // The component lookup comes after the percentile link, but neither step reads what the other
    // writes.
    ComponentDataV1 componentData =
        viewData.getGenericMetadataV1().getObjectSelection()
            .getComponentByKey(PerformanceReportsComponent.NODE);

    PerformanceReportsUtil.addFilterLinks(uriInfo, componentData, systemWWN,
        templateUID, false);

    PerformanceReportsUtil.addScheduleReportLinks(uriInfo,
        viewData.getGenericMetadataV1(), systemWWN, templateUID);

    PerformanceReportsUtil.addSummaryLink(uriInfo,
        viewData.getGenericMetadataV1(), systemWWN, templateUID);

    PerformanceReportsUtil.addExportReportLinks(uriInfo,
        viewData.getGenericMetadataV1(), systemWWN, templateUID);

    PerformanceReportsUtil.addCreateSimilarReportLinks(uriInfo,
        viewData.getGenericMetadataV1());

    //Enabled Compare With
    PerformanceReportsUtil.addCompareWithSystemLink(uriInfo, systemWWN,
        templateUID,
        viewData.getGenericMetadataV1(),
        viewData.getGenericMetadataV1().isCompareWithSupported());

    // Make-public/private links come last among the link steps, as in the other two builders.
    PerformanceReportsUtil.addMakePublicPrivateLinks(uriInfo,
        viewData.getGenericMetadataV1(), templateUID);

    ObjectRepresentation<OverAllViewNodePerformanceDataV1> representation =
        new ObjectRepresentation(
            viewData, uriInfo);
    return okResponse(representation.getObject());
  }

  /**
   * Returns one node's CPU performance for the system. The result is wrapped and returned with no
   * hypermedia links added here.
   */
  @Path("/systems/{SystemWWN}/nodes/{NodeUID}/performance")
  @GET
  @Produces("application/json;charset=UTF-8")
  @RegisterLinkRelation("historicalnodecpuperformance")
  public Response getNodeCPUPerformance(@HeaderParam("X-API-Version") String apiVersion,
      @HeaderParam("Authorization") String sessionToken,
      @PathParam("SystemWWN") String systemWWN,
      @PathParam("NodeUID") String nodeUID,
      @QueryParam("reportType") String reportType,
      @QueryParam("metricType") String metrics,
      @QueryParam("beginTime") String beginTime,
      @QueryParam("endTime") String endTime,
      @QueryParam("groupBy") String groupbyColumns,
      @QueryParam("orderBy") String orderBy,
      @QueryParam("topn") String topN,
      @QueryParam("bottomn") String bottomN,
      @QueryParam("resolution") String resolution,
      @QueryParam("compareBy") String compareBy,
      @QueryParam("timeIntervals") String timeIntervals,
      @Context UriInfo uriInfo) throws BaseException {

    // This twelve-argument form has no reportUID. The literal false takes the slot the template
    // endpoints fill with validationRequired, and topN and bottomN pass through as raw strings.
    QueryParameters queryParameters =
        new QueryParameters(reportType, metrics, beginTime, endTime,
            groupbyColumns, orderBy, compareBy, topN, bottomN, resolution,
            timeIntervals, false);


    // The full UriInfo goes to the logic module here, not just the base URI, together with nodeUID
    // from the path.
    OverAllViewNodePerformanceDataV1 viewPerformanceWrapper =
        getLogicModule(apiVersion).getNodeCPUPerformanceData(
            uriInfo, sessionToken, systemWWN, nodeUID,
            queryParameters, getBaseLogicModule(apiVersion));

    ObjectRepresentation<OverAllViewNodePerformanceDataV1> representation =
        new ObjectRepresentation(
            viewPerformanceWrapper, uriInfo);
    
    return okResponse(representation.getObject());
  }


  /**
   * A system-map view of CPU data across the system's nodes. It reads compareByMetric instead of
   * compareBy and adds perfDataType and perfDataOptions.
   */
  @Path("/systems/{SystemWWN}/cpu/sys/performance")
  @GET
  @Produces("application/json;charset=UTF-8")
  @RegisterLinkRelation("historicalnodescpuperformance")
  public Response getNodesCpuSystemPerformanceViewData(@HeaderParam("X-API-Version")
  String apiVersion,
      @HeaderParam("Authorization") String sessionToken,
      @PathParam("SystemWWN") String systemWWN,
      @QueryParam("reportType") String reportType,
      @QueryParam("metricType") String metrics,
      @QueryParam("beginTime") String beginTime,
      @QueryParam("endTime") String endTime,
      @QueryParam("groupBy") String groupbyColumns,
      @QueryParam("orderBy") String orderBy,
      @QueryParam("topn") String topN,
      @QueryParam("bottomn") String bottomN,
      @QueryParam("resolution") String resolution,
      @QueryParam("compareByMetric") String compareByMetric,
      @QueryParam("timeIntervals") String timeIntervals,
      @QueryParam("perfDataType") String perfDataType,
      @QueryParam("perfDataOptions") String perfDataOptions,
      @Context UriInfo uriInfo) throws BaseException {



    // Marks the query as a system-map view. The fifteen-argument constructor below takes this flag
    // right after perfDataOptions.
    boolean isSystemMapView = true;

    // The arguments run in a different order from the template constructors: topN and bottomN
    // follow orderBy, and compareByMetric comes last, after the literal false.
    QueryParameters queryParameters =
        new QueryParameters(reportType, metrics, beginTime, endTime,
            groupbyColumns, orderBy, topN, bottomN, resolution, timeIntervals,
            perfDataType, perfDataOptions, isSystemMapView, false,
            compareByMetric);

    // The component category is set after construction because the constructor takes no such
    // argument. It selects CPU here, and the cache view sets its own category on an otherwise
    // identical query.
    queryParameters.setComponentCategory(SystemMapViewComponents.CONTROLLER_NODE_CPU
        .toString());


    // The full UriInfo is handed to the logic module, as in getNodeCPUPerformance.
    OverAllViewNodePerformanceDataV1 viewPerformanceWrapper =
        getLogicModule(apiVersion)
            .getNodeCPUSystemPerfViewData(uriInfo, sessionToken, systemWWN,
                queryParameters, getBaseLogicModule(apiVersion));

    ObjectRepresentation<OverAllViewNodePerformanceDataV1> representation =
        new ObjectRepresentation(
            viewPerformanceWrapper, uriInfo);
    return okResponse(representation.getObject());
  }

  /**
   * The cache counterpart of the CPU system-map view. It takes the same parameters and builds the
   * query the same way, differing only in the component category, the logic call and the result
   * type.
   */
  @Path("/systems/{SystemWWN}/cache/sys/performance")
  @GET
  @Produces("application/json;charset=UTF-8")
  @RegisterLinkRelation("historicalnodescacheperformance")
  public Response getNodesCacheSystemPerformanceViewData(@HeaderParam("X-API-Version")
  String apiVersion,
      @HeaderParam("Authorization") String sessionToken,
      @PathParam("SystemWWN") String systemWWN,
      @QueryParam("reportType") String reportType,
      @QueryParam("metricType") String metrics,
      @QueryParam("beginTime") String beginTime,
      @QueryParam("endTime") String endTime,
      @QueryParam("groupBy") String groupbyColumns,
      @QueryParam("orderBy") String orderBy,
      @QueryParam("topn") String topN,
      @QueryParam("bottomn") String bottomN,
      @QueryParam("resolution") String resolution,
      @QueryParam("compareByMetric") String compareByMetric,
      @QueryParam("timeIntervals") String timeIntervals,
      @QueryParam("perfDataType") String perfDataType,
      @QueryParam("perfDataOptions") String perfDataOptions,
      @Context UriInfo uriInfo) throws BaseException {

    boolean isSystemMapView = true;

    QueryParameters queryParameters =
        new QueryParameters(reportType, metrics, beginTime, endTime,
            groupbyColumns, orderBy, topN, bottomN, resolution, timeIntervals,
            perfDataType, perfDataOptions, isSystemMapView, false,
            compareByMetric);


    // Choosing CONTROLLER_NODE_CACHE is the only difference between this query and the CPU view's
    // query.
    queryParameters.setComponentCategory(SystemMapViewComponents.CONTROLLER_NODE_CACHE
        .toString());



    // Returns the cache data class. As in the CPU view, no links are added before the result is
    // wrapped.
    OverAllViewCachePerformanceDataV1 viewPerformanceWrapper =
        getLogicModule(apiVersion)
            .getNodeCacheSystemPerfViewData(uriInfo, sessionToken, systemWWN,
                queryParameters, getBaseLogicModule(apiVersion));
    
    
    ObjectRepresentation<OverAllViewCachePerformanceDataV1> representation =
        new ObjectRepresentation(
            viewPerformanceWrapper, uriInfo);
    return okResponse(representation.getObject());
  }


}
