package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.interfaces.NodeLogic;
import com.hp.tpd.performancereports.logic.interfaces.PDLogic;
import com.hp.tpd.performancereports.logic.interfaces.PortLogic;
import com.hp.tpd.performancereports.logic.interfaces.QoSLogic;
import com.hp.tpd.performancereports.logic.interfaces.RemoteCopyLogic;
import com.hp.tpd.performancereports.logic.interfaces.VLUNLogic;
import com.hp.tpd.performancereports.logic.interfaces.VVLogic;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.interfaces.RealTimeViewLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewRealTimeDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.logic.module.LogicModule;
import com.hp.tpd.share.representations.ObjectRepresentation;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;

import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

/**
 * REST Service providing Performance/Status Realtime Data Views for latest and all intervals.
 *
 */
@Path("/performancereportsviewservice/realtime")
@RegisterService("performancereportsviewrealtime")
public class RealTimeViewRestV1 extends ServerResource {

  /**
   * Get the Logic module for Realtime View.
   *
   * @param apiVersion : API version
   * @return the realtime logic module
   * @throws BaseException base exception
   */
  private RealTimeViewLogic getLogicModule(String apiVersion) throws BaseException {
    // This is a private overload that resolves the realtime view module through the inherited
    // typed lookup.
    return getLogicModule(apiVersion, RealTimeViewLogic.class);
  }

  /**
   * Get the Logic module for PerformanceData.
   *
   * @param apiVersion : API version
   * @return the logic module
   * @throws BaseException from getLogicModule
   */
  public PDLogic getPDLogicModule(String apiVersion) throws BaseException {
    // Each getter below asks the inherited lookup again on every call, and nothing is cached in
    // this class.
    return getLogicModule(apiVersion, PDLogic.class);
  }

  /**
   * Get the Logic module for VLUN.
   *
   * @param apiVersion : API version
   * @return the logic module
   * @throws BaseException from getLogicModule
   */
  public VLUNLogic getVlunLogicModule(String apiVersion) throws BaseException {
    return getLogicModule(apiVersion, VLUNLogic.class);
  }

  /**
   * Get the Logic module for Port.
   *
   * @param apiVersion : API version
   * @return the logic module
   * @throws BaseException from getLogicModule
   */
  public PortLogic getPortLogicModule(String apiVersion) throws BaseException {
    return getLogicModule(apiVersion, PortLogic.class);
  }

  /**
   * Get the Logic module for VV.
   *
   * @param apiVersion : API version
   * @return the logic module
   * @throws BaseException from getLogicModule
   */
  public VVLogic getVVLogicModule(String apiVersion) throws BaseException {
    return getLogicModule(apiVersion, VVLogic.class);
  }

  /**
   * Get the Node logic module.
   *
   * @param apiVersion : API Version
   * @return the logic module
   * @throws BaseException from getLogicModule
   */
  public NodeLogic getNodeLogicModule(String apiVersion) throws BaseException {
    return getLogicModule(apiVersion, NodeLogic.class);
  }

  /**
   * Get the Remote Copy logic module.
   *
   * @param apiVersion : API Version
   * @return the logic module
   * @throws BaseException from getLogicModule
   */
  public RemoteCopyLogic getRemoteCopyLogicModule(String apiVersion) throws BaseException {
    return getLogicModule(apiVersion, RemoteCopyLogic.class);
  }

  /**
   * Get the QoS Logic module.
   *
   * @param apiVersion : API Version
   * @return the logic module
   * @throws BaseException from getLogicModule
   */
  public QoSLogic getQosLogicModule(String apiVersion) throws BaseException {
    return getLogicModule(apiVersion, QoSLogic.class);
  }

  /**
   * Provide latest RealTime data.
   *
   * @param apiVersion : API Version
   * @param sessionToken : auth token
   * @param systemWWN the id of the Reporting System whose realtime data is requested
   * @param reportUID the id of the realtime Report whose realtime data is requested
   * @param uriInfo : the uriInfo
   * @return the response - OK Object Representation
   * @throws BaseException base exception
   */
  @Path("/systems/{SystemWWN}/perf/live/latestData/report/{ReportUID}")
  @GET
  @Produces({MediaType.APPLICATION_JSON + ";charset=UTF-8"})
  @RegisterLinkRelation(value = "performanceviewrealtimelatest")
  public Response getLatestRealTimeData(@HeaderParam("X-API-Version") String apiVersion,
      @HeaderParam("Authorization") String sessionToken, @PathParam("SystemWWN") String systemWWN,
      @PathParam("ReportUID") String reportUID, @Context UriInfo uriInfo) throws BaseException {

    // This flag is the only difference between this endpoint and getAllRealTimeData. true asks the
    // logic module for the latest data only.
    final boolean isLatestDataRequested = true;
    // A fresh map of component logic modules is built on every request and handed to the realtime
    // logic module.
    Map<PerformanceComponentSubComponent, LogicModule> componentLogicModuleMap =
        generateAllComponentDeviceLogicModules(apiVersion);
        OverAllViewRealTimeDataV1 viewData =
            getLogicModule(apiVersion).getRealTimePerformanceTemplateData(uriInfo.getBaseUri(), sessionToken, systemWWN,
                reportUID, componentLogicModuleMap, isLatestDataRequested);
    return buildReportResponse(uriInfo, sessionToken, systemWWN, reportUID, viewData);
  }

  /**
   * Provide all RealTime data.
   *
   * @param apiVersion : API Version
   * @param sessionToken : auth token
   * @param systemWWN the id of the Reporting System whose realtime data is requested
   * @param reportUID the id of the realtime Report whose realtime data is requested
   * @param uriInfo : the uriInfo
   * @return the response - OK Object Representation
   * @throws BaseException base exception
   */
  @Path("/systems/{SystemWWN}/perf/live/data/report/{ReportUID}")
  @GET
  @Produces({MediaType.APPLICATION_JSON + ";charset=UTF-8"})
  @RegisterLinkRelation(value = "performanceviewrealtimeall")
  public Response getAllRealTimeData(@HeaderParam("X-API-Version") String apiVersion,
      @HeaderParam("Authorization") String sessionToken, @PathParam("SystemWWN") String systemWWN,
      @PathParam("ReportUID") String reportUID, @Context UriInfo uriInfo) throws BaseException {

    // false asks the logic module for all intervals rather than only the latest one.
    final boolean isLatestDataRequested = false;
    Map<PerformanceComponentSubComponent, LogicModule> componentLogicModuleMap =
        generateAllComponentDeviceLogicModules(apiVersion);
        OverAllViewRealTimeDataV1 viewData =
            getLogicModule(apiVersion).getRealTimePerformanceTemplateData(uriInfo.getBaseUri(), sessionToken, systemWWN,
                reportUID, componentLogicModuleMap, isLatestDataRequested);
    return buildReportResponse(uriInfo, sessionToken, systemWWN, reportUID, viewData);
  }

  /**
   * Shared by both GET endpoints. viewData and its generic metadata must be non-null, because
   * every link below is attached through them. Links are added before viewData is wrapped, so they
   * are part of the returned object.
   */
  private Response buildReportResponse(UriInfo uriInfo, String sessionToken, String systemWWN, String reportUID,
      OverAllViewRealTimeDataV1 viewData) throws BaseException {
    // add link relations
    HypermediaUtil.addLinkRelation("self", "performancereports",
        "performancereportsviewrealtime",
        "performanceviewrealtimelatest", "", uriInfo,
        viewData.getGenericMetadataV1(), systemWWN, reportUID);
    HypermediaUtil.addLinkRelation("self", "performancereports",
        "performancereportsviewrealtime",
        "performanceviewrealtimelatest", "", uriInfo, viewData, systemWWN,
        reportUID);
    // Only the first selected report type is checked, so the metadata must hold at least one type.
    // An empty list throws IndexOutOfBoundsException and a null key throws NullPointerException.
    // An ATTIME report gets no "all" link; any other first type gets one.
    if (!viewData.getGenericMetadataV1().getSelectedReportTypes().get(0).getKey()
        .equals(ReportType.ATTIME.toString())) {
      HypermediaUtil.addLinkRelation("all", "performancereports",
          "performancereportsviewrealtime",
          "performanceviewrealtimeall", "", uriInfo,
          viewData.getGenericMetadataV1(), systemWWN, reportUID);
    }
    // These action links carry an explicit HTTP method and take only reportUID, not systemWWN.
    HypermediaUtil.addLinkRelationWithMethod("validateEditReport", "performancereports",
        "performancereportsviewservice",
        "validateeditreport", "POST", "", uriInfo,
        viewData.getGenericMetadataV1(), reportUID);

    HypermediaUtil.addLinkRelationWithMethod("deleteReport", "performancereports",
        "performancereportsviewservice",
        "deletereport", "DELETE", "", uriInfo,
        viewData.getGenericMetadataV1(), reportUID);
    HypermediaUtil.addLinkRelationWithMethod("startReport", "performancereports",
        "performancereportsviewservice",
        "startrealtimereport", "PUT", "", uriInfo,
        viewData.getGenericMetadataV1(), reportUID);
    HypermediaUtil.addLinkRelationWithMethod("stopReport", "performancereports",
        "performancereportsviewservice",
        "stoprealtimereport", "PUT", "", uriInfo,
        viewData.getGenericMetadataV1(), reportUID);
    HypermediaUtil.addLinkRelation("supportedMetrics", "performancereports",
        "metricsviewservice",
        "livemetrics", "", uriInfo,
        viewData.getGenericMetadataV1(), systemWWN, reportUID);

    // The query string is appended to the link as given, with paging starting at 0. The count
    // placeholder is passed through unchanged.
    HypermediaUtil.addLinkRelation("filter", "performancereports",
        "filterviewservice",
        "reportsCompareComponentsObjects",
        "?count=userPreference:datatables-defaultrows&start=0", uriInfo, viewData.getGenericMetadataV1(), systemWWN,
        reportUID);
    // Same query string as the filter link, pointing at the rules relation instead of the objects
    // relation.
    HypermediaUtil.addLinkRelation("fba", "performancereports",
        "filterviewservice",
        "reportsCompareComponentsRules",
        "?count=userPreference:datatables-defaultrows&start=0", uriInfo, viewData.getGenericMetadataV1(), systemWWN,
        reportUID);
    HypermediaUtil.addLinkRelationWithMethod("performancereports",
        "performancereportsexportservice",
        "exportreport", "POST", uriInfo,
        viewData.getGenericMetadataV1(), systemWWN, reportUID);
    
    HypermediaUtil.addLinkRelation("exportReportPath", "performancereports",
        "performancereportsexportservice",
        "exportreportpath", "", uriInfo,
        viewData.getGenericMetadataV1(), systemWWN, reportUID);
    // The summary link is added last, after all HypermediaUtil links, and still before the view
    // data is wrapped.
    PerformanceReportsUtil.addSummaryLink(uriInfo, viewData.getGenericMetadataV1(), systemWWN, reportUID);
    ObjectRepresentation<OverAllViewRealTimeDataV1> representation =
        new ObjectRepresentation<OverAllViewRealTimeDataV1>(viewData, uriInfo);
    // The response body is the object taken back out of the representation, carrying all links
    // added above.
    return okResponse(representation.getObject());
  }

  /**
   * Generate logic modules for all components.
   *
   * @param apiVersion the API version
   * @return Map containing of Logic modules
   * @throws BaseException the base exception
   */
  private Map<PerformanceComponentSubComponent, LogicModule> generateAllComponentDeviceLogicModules(String apiVersion) throws BaseException {
    // Keys pair a component with an optional sub-component, and a null sub-component stands for
    // the component as a whole. NODE and RC appear only with sub-components, while PORT and VV
    // appear both alone and with sub-components. Lookups into this HashMap depend on the key
    // class's equals and hashCode, so a caller must build a key the same way to find an entry.
    Map<PerformanceComponentSubComponent, LogicModule> componentLogicModuleMap =
        new HashMap<PerformanceComponentSubComponent, LogicModule>();
    componentLogicModuleMap.put(new PerformanceComponentSubComponent(PerformanceReportsComponent.PD, null), getPDLogicModule(apiVersion));
    componentLogicModuleMap.put(new PerformanceComponentSubComponent(PerformanceReportsComponent.VLUN, null), getVlunLogicModule(apiVersion));
    componentLogicModuleMap.put(new PerformanceComponentSubComponent(PerformanceReportsComponent.PORT, null), getPortLogicModule(apiVersion));
    componentLogicModuleMap.put(new PerformanceComponentSubComponent(PerformanceReportsComponent.VV, null), getVVLogicModule(apiVersion));
    componentLogicModuleMap.put(new PerformanceComponentSubComponent(PerformanceReportsComponent.QOS, null), getQosLogicModule(apiVersion));

    // Every PORT sub-component maps to the same kind of logic module as plain PORT. A new PORT
    // sub-component needs its own entry here or it gets no module.
    componentLogicModuleMap.put(new PerformanceComponentSubComponent(PerformanceReportsComponent.PORT, PerformanceReportsSubComponent.PORT_ISCSI),
        getPortLogicModule(apiVersion));
    componentLogicModuleMap.put(new PerformanceComponentSubComponent(PerformanceReportsComponent.PORT, PerformanceReportsSubComponent.PORT_ISCSISESSION),
        getPortLogicModule(apiVersion));
    componentLogicModuleMap.put(new PerformanceComponentSubComponent(PerformanceReportsComponent.PORT, PerformanceReportsSubComponent.PORT_FCOE),
        getPortLogicModule(apiVersion));
    componentLogicModuleMap.put(new PerformanceComponentSubComponent(PerformanceReportsComponent.PORT, PerformanceReportsSubComponent.PORT_DATA),
        getPortLogicModule(apiVersion));
    componentLogicModuleMap.put(new PerformanceComponentSubComponent(PerformanceReportsComponent.PORT, PerformanceReportsSubComponent.PORT_CONTROL),
        getPortLogicModule(apiVersion));

    // Each NODE sub-component maps to the Node logic module.
    componentLogicModuleMap.put(new PerformanceComponentSubComponent(PerformanceReportsComponent.NODE, PerformanceReportsSubComponent.NODE_CACHE), getNodeLogicModule(apiVersion));
    componentLogicModuleMap.put(new PerformanceComponentSubComponent(PerformanceReportsComponent.NODE, PerformanceReportsSubComponent.NODE_CPU), getNodeLogicModule(apiVersion));
    componentLogicModuleMap.put(new PerformanceComponentSubComponent(PerformanceReportsComponent.NODE, PerformanceReportsSubComponent.NODE_LINK), getNodeLogicModule(apiVersion));

    // Remote copy volume and link both map to the Remote Copy logic module.
    componentLogicModuleMap.put(new PerformanceComponentSubComponent(PerformanceReportsComponent.RC, PerformanceReportsSubComponent.RC_VOLUME), getRemoteCopyLogicModule(apiVersion));
    componentLogicModuleMap.put(new PerformanceComponentSubComponent(PerformanceReportsComponent.RC, PerformanceReportsSubComponent.RC_LINK), getRemoteCopyLogicModule(apiVersion));
    // The CMP_VV sub-component of VV shares the VV logic module with plain VV.
    componentLogicModuleMap.put(new PerformanceComponentSubComponent(PerformanceReportsComponent.VV, PerformanceReportsSubComponent.CMP_VV), getVVLogicModule(apiVersion));

    return componentLogicModuleMap;
  }

}
