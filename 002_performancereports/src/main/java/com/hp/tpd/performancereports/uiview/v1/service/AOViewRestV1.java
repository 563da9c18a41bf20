/*
 * Serves two historical Adaptive Optimization report views as JSON over version-1 REST: region
 * moves and region I/O density. Each GET handler packs the query options into an AOQueryParameters
 * and resolves two logic modules by the X-API-Version header. It asks the view logic for the
 * report data, passing the base AO logic module along, then hands the result to a private builder.
 * The builder attaches hypermedia links (self, edit validation, delete, filters, scheduling,
 * summary, export, create-similar, public/private) to the report's generic metadata and returns
 * the object in an OK response.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.interfaces.AOLogic;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.interfaces.AOViewLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.AOObjectSectionV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.OverAllViewAOMovesDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.OverAllViewRegionIODensityDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.RegionIODensityGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ComponentDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.AOQueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.representations.ObjectRepresentation;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;

import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

/**
 * AO resources via HTTP REST API (version 1)
 */
@Path("/performancereportsviewservice/ao")
@RegisterService("performancereportsviewaoservice")
public class AOViewRestV1 extends ServerResource {

    /**
     * Adds no setup of its own; it only declares the logic-module lookup exception so subclasses
     * and the framework see the same contract as the base resource.
     */
    public AOViewRestV1()
            throws LogicModuleNotFoundException {
    }

    /**
     * Resolves the view-layer logic for the API version taken from the X-API-Version header; both
     * handlers call this and the base lookup below with the same version, so the two modules stay
     * matched.
     */
    public AOViewLogic getLogicModule(String apiVersion)
            throws BaseException {
        return getLogicModule(apiVersion, AOViewLogic.class);
    }

    /**
     * Resolves the base AO logic for the same version; it is not called on its own here but passed
     * into the view logic, which builds its report data on top of it.
     */
    public AOLogic getBaseLogicModule(String apiVersion)
            throws BaseException {
        return getLogicModule(apiVersion, AOLogic.class);
    }

    @GET
    @Path("/systems/{SystemWWN}/moves/historical/report/{ReportUID}")
    @Produces({ MediaType.APPLICATION_JSON + ";charset=UTF-8" })
    @RegisterLinkRelation("aoviewmoveshistorical")
    public Response getAOMovesReport(
            @HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam(HttpHeaders.AUTHORIZATION) String sessionToken,
            @PathParam("SystemWWN") String systemWWN,
            @PathParam("ReportUID") String reportUID,
            @QueryParam("aoCfgId") String aoCfgId,
            @QueryParam("aggregate") @DefaultValue("true") boolean aggregated,
            @QueryParam("metricType") String metrics,
            @QueryParam("timeIntervals") String timePeriod,
            @QueryParam("isScheduleReportsCall") boolean isScheduleReportsCall,
            @Context UriInfo uriInfo)
            throws BaseException {

        // A missing isScheduleReportsCall parameter binds to false, so an ordinary UI request
        // passes true as the third argument and a scheduled-report call passes false; aggregate
        // defaults to true when absent.
        AOQueryParameters queryParameters = new AOQueryParameters(metrics, timePeriod, !isScheduleReportsCall);

        // The base URI and session token go down to the logic layer along with every filter, so
        // the returned data already holds the generic metadata and object selection that the link
        // builder reads next.
        OverAllViewAOMovesDataV1 viewData = getLogicModule(apiVersion)
                .getAOMovesReportData(uriInfo.getBaseUri(), sessionToken, systemWWN, reportUID, aoCfgId, aggregated, queryParameters, isScheduleReportsCall, getBaseLogicModule(apiVersion));

        return buildAOMovesResponse(uriInfo, viewData, reportUID, systemWWN);
    }

    private Response buildAOMovesResponse(UriInfo uriInfo, OverAllViewAOMovesDataV1 viewData, String reportUID,
            String systemWWN)
            throws BaseException {
        // The self link takes systemWWN then reportUID as its path values, matching the order of
        // the placeholders in the moves @Path template; swapping them would point the link at a
        // different resource.
        HypermediaUtil.addLinkRelation("self", "performancereports", "performancereportsviewaoservice", "aoviewmoveshistorical", "", uriInfo, viewData.getGenericMetadataV1(),
                systemWWN, reportUID);

        // Edit-validation and delete links target the general report view service rather than this
        // AO service and need only the report UID, since the system does not appear in those
        // routes.
        HypermediaUtil.addLinkRelationWithMethod("validateEditReport", "performancereports", "performancereportsviewservice", "validateeditreport", "POST", "", uriInfo, viewData.getGenericMetadataV1(), reportUID);

        HypermediaUtil.addLinkRelationWithMethod("deleteReport", "performancereports", "performancereportsviewservice", "deletereport", "DELETE", "", uriInfo, viewData.getGenericMetadataV1(), reportUID);

        // Filter links hang off the AO component of the report's object selection, so this lookup
        // must find an AO entry for the filter links to be attached anywhere.
        ComponentDataV1 componentData = viewData.getGenericMetadataV1().getObjectSelection()
                .getComponentByKey(PerformanceReportsComponent.AO);
        PerformanceReportsUtil.addFilterLinks(uriInfo, componentData, systemWWN, reportUID, false);

        PerformanceReportsUtil.addScheduleReportLinks(uriInfo, viewData.getGenericMetadataV1(), systemWWN, reportUID);

        PerformanceReportsUtil.addSummaryLink(uriInfo, viewData.getGenericMetadataV1(), systemWWN, reportUID);

        PerformanceReportsUtil.addExportReportLinks(uriInfo, viewData.getGenericMetadataV1(), systemWWN, reportUID);

        PerformanceReportsUtil.addCreateSimilarReportLinks(uriInfo, viewData.getGenericMetadataV1());

        PerformanceReportsUtil.addMakePublicPrivateLinks(uriInfo, viewData.getGenericMetadataV1(), reportUID);

        // The representation wraps the data with the request URI, but only its inner object is
        // sent back, so the links added above travel inside the metadata of the returned object.
        ObjectRepresentation<OverAllViewAOMovesDataV1> representation = new ObjectRepresentation<OverAllViewAOMovesDataV1>(
                viewData,
                uriInfo);
        return okResponse(representation.getObject());
    }

    @GET
    @Path("/systems/{SystemWWN}/rgiodensity/historical/report/{ReportUID}")
    @Produces({ MediaType.APPLICATION_JSON + ";charset=UTF-8" })
    @RegisterLinkRelation("aoviewregioniodensityhistorical")
    public Response getRegionIODensityReport(
            @HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam(HttpHeaders.AUTHORIZATION) String sessionToken,
            @PathParam("SystemWWN") String systemWWN,
            @PathParam("ReportUID") String reportUID,
            @QueryParam("metricType") String metrics,
            @QueryParam("cpgName") String cpgName,
            @QueryParam("accessCount") String accessCount,
            @QueryParam("readWrite") String readWrite,
            @QueryParam("chartDetail") String chartDetail,
            @QueryParam("timeIntervals") String timePeriod,
            @QueryParam("isScheduleReportsCall") boolean isScheduleReportsCall,
            @Context UriInfo uriInfo)
            throws BaseException {

        // Keeps three states: an absent readWrite stays null, while a present value goes through
        // Boolean.parseBoolean, where only "true" in any case gives true, so "yes" or "1" becomes
        // false rather than null.
        Boolean queryReadWrite = null;
        if (null != readWrite)
            queryReadWrite = Boolean.parseBoolean(readWrite);

        AOQueryParameters queryParameters = new AOQueryParameters(metrics, timePeriod, accessCount, chartDetail,
                queryReadWrite, !isScheduleReportsCall);
        
        // Unlike the moves report, no AO configuration id or aggregate flag is passed here; the
        // CPG name is passed on its own, and access count, chart detail and read/write travel
        // inside the query parameters.
        OverAllViewRegionIODensityDataV1 viewData = getLogicModule(apiVersion).getRegionIODensityReportData(
                uriInfo.getBaseUri(), sessionToken, systemWWN, reportUID, cpgName,
                queryParameters, isScheduleReportsCall, getBaseLogicModule(apiVersion));

        return buildRegionIODensityResponse(uriInfo, viewData, reportUID, systemWWN);
    }

    private Response buildRegionIODensityResponse(UriInfo uriInfo, OverAllViewRegionIODensityDataV1 viewData,
            String reportUID, String systemWWN)
            throws BaseException {
        // Same link set as the moves report, but the self link uses the region I/O density
        // relation name so it resolves to this handler's path.
        HypermediaUtil.addLinkRelation("self", "performancereports", "performancereportsviewaoservice", "aoviewregioniodensityhistorical", "", uriInfo, viewData.getGenericMetadataV1(),
                systemWWN, reportUID);

        HypermediaUtil.addLinkRelationWithMethod("validateEditReport", "performancereports", "performancereportsviewservice", "validateeditreport", "POST", "", uriInfo, viewData.getGenericMetadataV1(), reportUID);

        HypermediaUtil.addLinkRelationWithMethod("deleteReport", "performancereports", "performancereportsviewservice", "deletereport", "DELETE", "", uriInfo, viewData.getGenericMetadataV1(), reportUID);

        // The metadata is cast to the region I/O density subtype to read whether the object
        // selection is by AO or by CPG; a different metadata type would throw ClassCastException.
        // Both branches add filter links and a VV nav filter link, taking them from the AO or the
        // CPG component respectively.
        if (((RegionIODensityGenericMetadataV1) viewData.getGenericMetadataV1()).getObjectSelectionByAO()) {
            ComponentDataV1 componentData = viewData.getGenericMetadataV1().getObjectSelection()
                    .getComponentByKey(PerformanceReportsComponent.AO);
            PerformanceReportsUtil.addFilterLinks(uriInfo, componentData, systemWWN, reportUID, false);
            // Add link for VV nav filter
            HypermediaUtil.addLinkRelationWithMethod("vvfilter", "performancereports", "filterviewservice", "vvviewfilter", "GET", "?needAvailable=true&count=userPreference:datatables-defaultrows&start=0", uriInfo, componentData, systemWWN, reportUID);
        } else {
            ComponentDataV1 componentData = viewData.getGenericMetadataV1().getObjectSelection()
                    .getComponentByKey(PerformanceReportsComponent.CPG);
            PerformanceReportsUtil.addFilterLinks(uriInfo, componentData, systemWWN, reportUID, false);
            // Add link for VV nav filter
            HypermediaUtil.addLinkRelationWithMethod("vvfilter", "performancereports", "filterviewservice", "vvviewfilter", "GET", "?needAvailable=true&count=userPreference:datatables-defaultrows&start=0", uriInfo, componentData, systemWWN, reportUID);
        }

        @SuppressWarnings("unused")
        ComponentDataV1 componentData = ((AOObjectSectionV1) viewData.getGenericMetadataV1().getObjectSelection())
                .getVirtualVolumeComponent();

        PerformanceReportsUtil.addScheduleReportLinks(uriInfo, viewData.getGenericMetadataV1(), systemWWN, reportUID);

        PerformanceReportsUtil.addSummaryLink(uriInfo, viewData.getGenericMetadataV1(), systemWWN, reportUID);

        PerformanceReportsUtil.addExportReportLinks(uriInfo, viewData.getGenericMetadataV1(), systemWWN, reportUID);

        PerformanceReportsUtil.addCreateSimilarReportLinks(uriInfo, viewData.getGenericMetadataV1());

        PerformanceReportsUtil.addMakePublicPrivateLinks(uriInfo, viewData.getGenericMetadataV1(), reportUID);

        ObjectRepresentation<OverAllViewRegionIODensityDataV1> representation = new ObjectRepresentation<OverAllViewRegionIODensityDataV1>(
                viewData,
                uriInfo);
        return okResponse(representation.getObject());
    }

}
