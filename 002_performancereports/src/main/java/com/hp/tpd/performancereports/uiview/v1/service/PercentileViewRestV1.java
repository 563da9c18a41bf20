/*
 * Serves the percentile view of a stored performance report over REST as JSON. A GET request
 * becomes query parameters, and the percentile options come from the request or from user
 * preferences. If no options result, the request ends early with an empty completed response.
 * Otherwise the report template is loaded by UID, and its component and sub-component select a
 * pair of logic modules from the instance map, which is filled lazily on first use. That pair,
 * with the parameters, goes to the template's component interface. The report state is updated
 * next, and the result gets a self link.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.PercentileOptions;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.NodeLogic;
import com.hp.tpd.performancereports.logic.interfaces.PDLogic;
import com.hp.tpd.performancereports.logic.interfaces.PortLogic;
import com.hp.tpd.performancereports.logic.interfaces.RemoteCopyLogic;
import com.hp.tpd.performancereports.logic.interfaces.VLUNLogic;
import com.hp.tpd.performancereports.logic.tpd.utils.PercentileUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.interfaces.NodeViewLogic;
import com.hp.tpd.performancereports.uiview.logic.interfaces.PDViewLogic;
import com.hp.tpd.performancereports.uiview.logic.interfaces.PortViewLogic;
import com.hp.tpd.performancereports.uiview.logic.interfaces.RemoteCopyViewLogic;
import com.hp.tpd.performancereports.uiview.logic.interfaces.VLUNViewLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.OverAllViewDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.RCopyQueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.logic.module.LogicModule;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.preferences.UserPreferences;
import com.hp.tpd.share.representations.ObjectRepresentation;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;
import com.hp.tpd.systemreporter.SRStatsRequestState;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

@Path("/performancereportsviewservice/percentile")
@RegisterService(value = "performancereportsviewpercentileservice")
public class PercentileViewRestV1 extends ServerResource {
  /**
   * Maps each supported component and sub-component pair to its logic modules. It is filled once,
   * on the first request that finds it empty, using that request's apiVersion; later requests
   * reuse those modules whatever version they send. Lookups build a new key object, so matching
   * relies on the key type's equals and hashCode.
   */
  Map<PerformanceComponentSubComponent, List<LogicModule>> componentLogicModuleMap =
      new HashMap<PerformanceComponentSubComponent, List<LogicModule>>();

  public PercentileViewRestV1() throws LogicModuleNotFoundException {}

  /**
   * Returns two modules in a fixed order: the data logic first, then the matching view logic. The
   * other component builders below follow the same order, and the list is handed as is to the
   * component interface.
   */
  private List<LogicModule> getPDLogicModule(String apiVersion) throws BaseException {
    List<LogicModule> logicList = new ArrayList<LogicModule>();
    logicList.add(getLogicModule(apiVersion, PDLogic.class));
    logicList.add(getLogicModule(apiVersion, PDViewLogic.class));
    return logicList;

  }

  private List<LogicModule> getVlunLogicModule(String apiVersion) throws BaseException {
    List<LogicModule> logicList = new ArrayList<LogicModule>();
    logicList.add(getLogicModule(apiVersion, VLUNLogic.class));
    logicList.add(getLogicModule(apiVersion, VLUNViewLogic.class));
    return logicList;

  }

  private List<LogicModule> getPortLogicModule(String apiVersion) throws BaseException {
    List<LogicModule> logicList = new ArrayList<LogicModule>();
    logicList.add(getLogicModule(apiVersion, PortLogic.class));
    logicList.add(getLogicModule(apiVersion, PortViewLogic.class));
    return logicList;

  }

  private List<LogicModule> getNodeLogicModule(String apiVersion) throws BaseException {
    List<LogicModule> logicList = new ArrayList<LogicModule>();
    logicList.add(getLogicModule(apiVersion, NodeLogic.class));
    logicList.add(getLogicModule(apiVersion, NodeViewLogic.class));
    return logicList;

  }

  private List<LogicModule> getRemoteCopyLogicModule(String apiVersion) throws BaseException {
    List<LogicModule> logicList = new ArrayList<LogicModule>();
    logicList.add(getLogicModule(apiVersion, RemoteCopyLogic.class));
    logicList.add(getLogicModule(apiVersion, RemoteCopyViewLogic.class));
    return logicList;

  }

  /**
   * Registers six keys: PD, VLUN and PORT with no sub-component, NODE with NODE_CPU, and RC with
   * both RC_VOLUME and RC_LINK.
   */
  private void generateAllComponentDeviceLogicModules(String apiVersion) throws BaseException {
    // Create a map of list of LogicMoudles for each Component
    componentLogicModuleMap.put(
        new PerformanceComponentSubComponent(PerformanceReportsComponent.PD, null),
        getPDLogicModule(apiVersion));
    componentLogicModuleMap.put(
        new PerformanceComponentSubComponent(PerformanceReportsComponent.VLUN, null),
        getVlunLogicModule(apiVersion));
    componentLogicModuleMap.put(
        new PerformanceComponentSubComponent(PerformanceReportsComponent.PORT, null),
        getPortLogicModule(apiVersion));
    componentLogicModuleMap
        .put(new PerformanceComponentSubComponent(PerformanceReportsComponent.NODE,
            PerformanceReportsSubComponent.NODE_CPU), getNodeLogicModule(apiVersion));
    componentLogicModuleMap
        .put(new PerformanceComponentSubComponent(PerformanceReportsComponent.RC,
            PerformanceReportsSubComponent.RC_VOLUME), getRemoteCopyLogicModule(apiVersion));
    // RC_LINK gets its own list from a second getRemoteCopyLogicModule call, so the two RC keys do
    // not share one list instance.
    componentLogicModuleMap
        .put(new PerformanceComponentSubComponent(PerformanceReportsComponent.RC,
            PerformanceReportsSubComponent.RC_LINK), getRemoteCopyLogicModule(apiVersion));

  }

  /**
   * Self-link target for percentile data of one report on one system; the path variables feed both
   * the data lookup and the link built in buildPercentileResponse.
   */
  @Path("/systems/{SystemWWN}/report/{reportUID}/percentile")
  @GET
  @Produces("application/json;charset=UTF-8")
  @RegisterLinkRelation("percentile")
  public Response getPercentileViewData(@HeaderParam("X-API-Version") String apiVersion,
      @HeaderParam("Authorization") String sessionToken, @PathParam("SystemWWN") String systemWWN,
      @PathParam("reportUID") String reportUID, @QueryParam("reportType") String reportType,
      @QueryParam("metricType") String metrics, @QueryParam("beginTime") String beginTime,
      @QueryParam("endTime") String endTime, @QueryParam("groupBy") String groupbyColumns,
      @QueryParam("orderBy") String orderBy, @QueryParam("topn") String topN,
      @QueryParam("bottomn") String bottomN, @QueryParam("resolution") String resolution,
      @QueryParam("compareBy") String compareBy,
      @QueryParam("timeIntervals") String timeIntervals,
      @QueryParam("statType") String statType, @QueryParam("percentile") String percentile,
      @QueryParam("percentilePlot") String percentilePlot,
      @QueryParam("isScheduleReportsCall") boolean isScheduleReportsCall, @Context UriInfo uriInfo)
      throws BaseException {

    // An RCopyQueryParameters instance is used for every component type, not only remote copy, and
    // is held through the QueryParameters type.
    QueryParameters queryParameters =
        new RCopyQueryParameters(reportType, metrics, beginTime, endTime, groupbyColumns, orderBy,
            compareBy, topN, bottomN, resolution, timeIntervals, false, reportUID, statType, null);
    // Tags the request as percentile data so downstream logic treats it that way.
    queryParameters.setPerfDataType(PerfDataType.PERCENTILE.toString());
    // The match is exact and case-sensitive against the enum name. Example: percentile="ALL" takes
    // the "sr-percentiles" preference, percentile="95" passes "95" through, and a missing
    // parameter passes null.
    if (PercentileOptions.ALL.name().equals(percentile)) {
      queryParameters.setPerfDataOptions(UserPreferences
          .getPreferenceValue("sr-percentiles"));
    } else {
      queryParameters.setPerfDataOptions(percentile);
    }

    String perfDataOptions = queryParameters.getPerfDataOptions();
    // If there is nothing to compute, the request returns before touching the data store or logic
    // modules. For example, "ALL" with an unset preference, or an empty percentile string, ends
    // here.
    if (perfDataOptions == null || perfDataOptions.isEmpty()) {
      return buildDummyPercentileResponse(uriInfo, reportUID, systemWWN);
    }

    // The plot setting applies only when no compare-by is selected. A value in the request
    // overrides the "percentilePlot" preference.
    if (!queryParameters.isCompareBySelected()) {
      if (percentilePlot != null) {
        queryParameters.setPercentilePlot(percentilePlot);
      } else {
        queryParameters.setPercentilePlot(UserPreferences
            .getPreferenceValue("percentilePlot"));
      }
    }

    // The cast throws ClassCastException if the object stored under reportUID is not a
    // TPDPerformanceReportTemplate.
    TPDPerformanceReportTemplate reportTemplate =
        (TPDPerformanceReportTemplate) TPDDataStore.getInstance().get(reportUID);

    ComponentInterface componentInterface =
        PerformanceReportsUtil.getComponentInterface(reportTemplate);

    // Lazy one-time fill of the shared map; see the note on componentLogicModuleMap about which
    // apiVersion is used.
    if (componentLogicModuleMap.isEmpty()) {
      generateAllComponentDeviceLogicModules(apiVersion);
    }

    PerformanceComponentSubComponent componentSubComponent =
        new PerformanceComponentSubComponent(reportTemplate.getComponentName(),
            reportTemplate.getSubComponentName());

    // A template whose component and sub-component pair is not one of the six registered keys
    // yields null here, and that null is passed on to getPercentileData.
    List<LogicModule> logicModule = componentLogicModuleMap.get(componentSubComponent);
    OverAllViewDataV1 viewData =
        componentInterface.getPercentileData(uriInfo.getBaseUri(), sessionToken, systemWWN,
            reportUID, logicModule, queryParameters);
    // Runs only after the data call returns; an exception from getPercentileData skips the state
    // update.
    PercentileUtils.updateReportState(reportUID);
    return buildPercentileResponse(uriInfo, viewData, reportUID, systemWWN);
  }

  /**
   * Builds an empty wrapper marked COMPLETED, so the client sees a finished request with no
   * percentile data. Unlike buildPercentileResponse, it adds no link relation.
   */
  private Response buildDummyPercentileResponse(UriInfo uriInfo, String reportUID, String systemWWN)
      throws BaseException {
    OverAllViewDataV1 viewData = new OverAllViewDataWrapperV1();
    viewData.setSrStatStatus(SRStatsRequestState.COMPLETED);
    ObjectRepresentation<OverAllViewDataV1> representation = new ObjectRepresentation<OverAllViewDataV1>(viewData, uriInfo);
    return okResponse(representation.getObject());
  }

  private Response buildPercentileResponse(UriInfo uriInfo,
      OverAllViewDataV1 viewData, String templateUID, String systemWWN) throws BaseException {
    // The link parameters are given as systemWWN then templateUID, matching the order of
    // {SystemWWN} and {reportUID} in the endpoint path.
    HypermediaUtil.addLinkRelation("self", "performancereports",
        "performancereportsviewpercentileservice", "percentile", "", uriInfo,
        viewData.getGenericMetadataV1(), new String[] {systemWWN, templateUID});
    // The representation wraps the view data with the request URI info, and only its object is
    // returned in the OK response.
    ObjectRepresentation<OverAllViewDataV1> representation = new ObjectRepresentation<>(viewData, uriInfo);
    return okResponse(representation.getObject());
  }
}
