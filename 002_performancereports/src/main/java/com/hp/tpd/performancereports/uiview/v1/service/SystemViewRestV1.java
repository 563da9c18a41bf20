/*
 * Serves one GET endpoint that returns a saved system performance report. The request's query
 * strings become a SystemReportQueryParameters object. A map is then built that ties each
 * component, or component and subcomponent pair, to a two-element list of logic modules: the view
 * module first, then the base module. Both modules are resolved for the X-API-Version header. The
 * map, the parameters and the schedule flag go to the system view logic module, which assembles
 * the report. The response builder then adds self, validate, delete, summary and schedule links
 * before wrapping the data.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.NodeLogic;
import com.hp.tpd.performancereports.logic.interfaces.PDLogic;
import com.hp.tpd.performancereports.logic.interfaces.PortLogic;
import com.hp.tpd.performancereports.logic.interfaces.VLUNLogic;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.interfaces.NodeViewLogic;
import com.hp.tpd.performancereports.uiview.logic.interfaces.PDViewLogic;
import com.hp.tpd.performancereports.uiview.logic.interfaces.PortViewLogic;
import com.hp.tpd.performancereports.uiview.logic.interfaces.SystemViewLogic;
import com.hp.tpd.performancereports.uiview.logic.interfaces.VLUNViewLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.system.SystemReportQueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.logic.module.LogicModule;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.representations.ObjectRepresentation;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;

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

/**
 * Rest service for System Performance Report
 * 
 */
@Path("/performancereportsviewservice/sys")
@RegisterService(value = "performancereportssystemservice")
public class SystemViewRestV1 extends ServerResource {

    /**
     * Only delegates to ServerResource, whose construction can throw LogicModuleNotFoundException.
     */
    public SystemViewRestV1() throws LogicModuleNotFoundException {
        super();
    }

    /**
     * Get the system view logic module for the given API version
     * 
     * @param requestApiVersion
     * @return
     * @throws BaseException
     */
    public SystemViewLogic getLogicModule(final String requestApiVersion)
            throws BaseException {
        // The cast only succeeds if the module registered for this version implements
        // SystemViewLogic; otherwise a ClassCastException is raised at this line.
        return (SystemViewLogic) ServerResource.getLogicModule(requestApiVersion,
                SystemViewLogic.class);
    }

    /**
     * 
     * @param requestApiVersion
     *            Version Information
     * @return ViewLogicModule List
     * @throws BaseException
     *             ex
     */
    public List<LogicModule> getPDViewLogicModule(
            final String requestApiVersion) throws BaseException {
        // Builds the PD pair: index 0 holds the view module and index 1 the base module. If either
        // lookup throws BaseException, no list is returned and the whole request fails.
        final List<LogicModule> logicModule = new ArrayList<>();
        logicModule.add(ServerResource.getLogicModule(requestApiVersion,
                PDViewLogic.class));
        logicModule.add(ServerResource.getLogicModule(requestApiVersion,
                PDLogic.class));
        return logicModule;
    }

    /**
     * 
     * @param requestApiVersion
     *            Version Information
     * @return ViewLogicModule List
     * @throws BaseException
     *             ex
     */
    public List<LogicModule> getVlunViewLogicModule(
            final String requestApiVersion) throws BaseException {
        // Same two-element layout for VLUN: view module first, base module second.
        final List<LogicModule> logicModule = new ArrayList<>();
        logicModule.add(ServerResource.getLogicModule(requestApiVersion,
                VLUNViewLogic.class));
        logicModule.add(ServerResource.getLogicModule(requestApiVersion,
                VLUNLogic.class));
        return logicModule;
    }

    /**
     * Get ViewLogicModule list for Node value
     * 
     * @param requestApiVersion
     *            Version Information
     * @return ViewLogicModule List
     * @throws BaseException
     *             ex
     */
    public List<LogicModule> getNodeViewLogicModule(
            final String requestApiVersion) throws BaseException {
        // Same layout for nodes. Both node subcomponent entries in the map get their own list from
        // a separate call, but the lists hold lookups of the same two interfaces.
        final List<LogicModule> logicModule = new ArrayList<>();
        logicModule.add(ServerResource.getLogicModule(requestApiVersion,
                NodeViewLogic.class));
        logicModule.add(ServerResource.getLogicModule(requestApiVersion,
                NodeLogic.class));
        return logicModule;
    }

    /**
     * Get ViewLogicModule list for Port value
     * 
     * @param requestApiVersion
     *            Version Information
     * @return ViewLogicModule List
     * @throws BaseException
     *             ex
     */
    public List<LogicModule> getPortViewLogicModule(
            final String requestApiVersion) throws BaseException {
        // Same layout for ports: the view module at index 0 and the base module at index 1.
        final List<LogicModule> logicModule = new ArrayList<>();
        logicModule.add(ServerResource.getLogicModule(requestApiVersion, PortViewLogic.class));
        logicModule.add(ServerResource.getLogicModule(requestApiVersion, PortLogic.class));
        return logicModule;
    }

    /**
     * 
     * @param requestApiVersion
     *            API-Version
     * @param sessionToken
     *            Authorization Token
     * @param systemWWN
     * @param proxyReportUID
     * @param isApiLogicCall
     * @param uriInfo
     * @return
     * @throws BaseException
     */
    @Path("/systems/{SystemWWN}/report/{ReportUID}/componentCategory")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation(value = "systemperformanceviewhistorical")
    public Response getPerformanceReportTemplateData(
            @HeaderParam("X-API-Version") final String requestApiVersion,
            @HeaderParam("Authorization") final String sessionToken,
            @HeaderParam(value = "Cookie") final String cookie,
            @HeaderParam(value = "Accept-Language") final String acceptLanguages,
            @PathParam(value = "SystemWWN") final String systemWWN,
            @PathParam(value = "ReportUID") final String proxyReportUID,
            @QueryParam(value = "category") final String componentCategory,
            @QueryParam(value = "reportCategory") final String reportCategory,
            @QueryParam(value = "reportType") final String reportType,
            @QueryParam(value = "timeIntervals") final String timeIntervals,
            @QueryParam(value = "resolution") final String resolution,
            @QueryParam(value = "perfDataType") final String perfType, @QueryParam(value = "topn") final String topN,
            @QueryParam(value = "bottomn") final String BottomN,
            @QueryParam(value = "compareByMetric") final String compareByMetric,
            @QueryParam(value = "groupBy") final String groupbyColumns,
            @QueryParam(value = "metricType") final String metrics,
            @QueryParam(value = "accessCount") final String accessCount,
            @QueryParam(value = "ioType") final String ioTypes,
            @QueryParam(value = "beginTime") final String beginTime,
            @QueryParam(value = "endTime") final String endTime,
            @QueryParam(value = "bucketType") final String bucketType,
            @QueryParam(value = "orderBy") final String orderby,
            @QueryParam(value = "lowServiceBucket") final String lowServiceBucket,
            @QueryParam(value = "highServiceBucket") final String highServiceBucket,
            @QueryParam(value = "lowIOSizeBucket") final String lowIOSizeBucket,
            @QueryParam(value = "highIOSizeBucket") final String highIOSizeBucket,
            @QueryParam(value = "isScheduleReportsCall") final boolean isApiLogicCall, @Context final UriInfo uriInfo)
                    throws BaseException {
        SystemReportQueryParameters queryParameters = null;
        // The literal true fills the parameter object's flag here, whatever the request says. The
        // isScheduleReportsCall value is not stored in the parameters; it is passed separately to
        // the logic call below.
        queryParameters = new SystemReportQueryParameters(componentCategory, reportCategory, reportType, timeIntervals,
                resolution, perfType, topN, BottomN, compareByMetric, groupbyColumns, metrics, accessCount, ioTypes,
                beginTime, endTime, bucketType, orderby, true, lowServiceBucket, highServiceBucket,
                lowIOSizeBucket, highIOSizeBucket);

        // The map is rebuilt on every request, so each call resolves its modules again for the
        // version in this request's header.
        final Map<PerformanceComponentSubComponent, List<LogicModule>> componentLogicModuleMap = this
                .generateAllComponentDeviceViewLogicModules(requestApiVersion);

        // The view logic receives the API version as well as the module map, so it can pick the
        // modules for whichever component category the query parameters name.
        final OverAllViewDataV1 systemReportTemplateData = getLogicModule(requestApiVersion).getSystemReportTemplateData(
                requestApiVersion, uriInfo, sessionToken, systemWWN, proxyReportUID, queryParameters,
                componentLogicModuleMap, isApiLogicCall);
        // generate API response
        return this.buildPerformanceResponse(uriInfo, systemReportTemplateData, proxyReportUID, systemWWN);
    }

    /**
     * Map each component/sub-component to its view and base logic modules
     * 
     * @param requestApiVersion
     * @return
     * @throws BaseException
     */
    private Map<PerformanceComponentSubComponent, List<LogicModule>> generateAllComponentDeviceViewLogicModules(
            final String requestApiVersion) throws BaseException {
        // Keys are fresh PerformanceComponentSubComponent instances, so a HashMap lookup finds an
        // entry only through that class's equals and hashCode, not by identity.
        final Map<PerformanceComponentSubComponent, List<LogicModule>> componentLogicModuleMap = new HashMap<PerformanceComponentSubComponent, List<LogicModule>>();
        // Components without subcomponents are keyed with a null subcomponent: PD, VLUN and port
        // each use (component, null).
        componentLogicModuleMap.put(
                new PerformanceComponentSubComponent(PerformanceReportsComponent.PD, null),
                this.getPDViewLogicModule(requestApiVersion));
        componentLogicModuleMap.put(
                new PerformanceComponentSubComponent(PerformanceReportsComponent.VLUN, null),
                this.getVlunViewLogicModule(requestApiVersion));
        componentLogicModuleMap.put(
                new PerformanceComponentSubComponent(PerformanceReportsComponent.PORT, null),
                this.getPortViewLogicModule(requestApiVersion));
        componentLogicModuleMap.put(
                new PerformanceComponentSubComponent(PerformanceReportsComponent.PORT, null),
                this.getPortViewLogicModule(requestApiVersion));
        // Nodes get two keys, one for NODE_CACHE and one for NODE_CPU, so a lookup must supply the
        // matching subcomponent; a (NODE, null) key is not put into the map.
        componentLogicModuleMap.put(new PerformanceComponentSubComponent(PerformanceReportsComponent.NODE,
                PerformanceReportsSubComponent.NODE_CACHE), this.getNodeViewLogicModule(requestApiVersion));
        componentLogicModuleMap.put(new PerformanceComponentSubComponent(PerformanceReportsComponent.NODE,
                PerformanceReportsSubComponent.NODE_CPU), this.getNodeViewLogicModule(requestApiVersion));
        return componentLogicModuleMap;
    }

    /**
     * @param uriInfo
     * @param systemPerformanceData
     * @param templateUID
     * @param systemWWN
     * @return
     * @throws BaseException
     */
    private Response buildPerformanceResponse(final UriInfo uriInfo,
            final OverAllViewDataV1 systemPerformanceData, final String templateUID, final String systemWWN)
                    throws BaseException {
        // add self link
        HypermediaUtil.addLinkRelation("self", "performancereports",
                "performancereportssystemservice", "systemperformanceviewhistorical",
                "", uriInfo, systemPerformanceData.getGenericMetadataV1(),
                new String[] { systemWWN, templateUID });
        // The validate-edit (POST) and delete (DELETE) links point at the general report view
        // service and carry only the template UID. The self link above carries the WWN and UID in
        // path order.
        HypermediaUtil.addLinkRelationWithMethod("validateEditReport",
                "performancereports", "performancereportsviewservice", "validateeditreport",
                "POST", "", uriInfo, systemPerformanceData.getGenericMetadataV1(),
                new String[] { templateUID });

        HypermediaUtil.addLinkRelationWithMethod("deleteReport",
                "performancereports", "performancereportsviewservice", "deletereport",
                "DELETE", "", uriInfo, systemPerformanceData.getGenericMetadataV1(),
                new String[] { templateUID });
        // Only summary and schedule links are added from the utility class for performance
        // reports; no export, create-similar, public/private or compare links are added here.
        PerformanceReportsUtil.addSummaryLink(uriInfo, systemPerformanceData.getGenericMetadataV1(), systemWWN,
                templateUID);
        PerformanceReportsUtil.addScheduleReportLinks(uriInfo, systemPerformanceData.getGenericMetadataV1(), systemWWN,
                templateUID);

        // The data is wrapped with the request URI info, and only the unwrapped object is passed
        // to okResponse as the response body.
        final ObjectRepresentation<OverAllViewDataV1> overallSystemDeviceMetaData = new ObjectRepresentation<>(
                systemPerformanceData, uriInfo);
        return this.okResponse(overallSystemDeviceMetaData.getObject());
    }
}
