/*
 * Serves historical performance report data for the file-system/CPU component. The single endpoint
 * gathers the report's query options into a QueryParameters. It asks the view logic module for the
 * data and hands that module the base logic module of the same API version.
 * buildPerformanceResponse then attaches hypermedia links to the data's generic metadata before
 * returning it. Both modules are resolved per request from the X-API-Version header.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.interfaces.FsCpuLogic;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.interfaces.FsCpuViewLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ComponentDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fscpu.OverAllViewFsCpuPerformanceDataV1;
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
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

/**
 *
 * This resource handles the ViewData related to Filesystem to cpu view.
 *
 */
@Path("/performancereportsviewservice/fscpu")
@RegisterService("performancereportsviewfscpuservice")
public class FsCpuViewRestV1 extends ServerResource {

    public FsCpuViewRestV1() throws LogicModuleNotFoundException {
    }

    /**
     * Resolves the view-level logic that shapes the report data for the UI.
     */
    public FsCpuViewLogic getLogicModule(String apiVersion) throws BaseException {
        return ServerResource.getLogicModule(apiVersion, FsCpuViewLogic.class);
    }

    /**
     * Resolves the base logic module for the same API version. It is not called directly here; it
     * is passed into the view logic's call.
     */
    public FsCpuLogic getBaseLogicModule(String apiVersion) throws BaseException {
        return ServerResource.getLogicModule(apiVersion, FsCpuLogic.class);
    }

    @GET
    @Path("/systems/{SystemWWN}/perf/historical/report/{ReportUID}")
    @Produces({MediaType.APPLICATION_JSON + ";charset=UTF-8"})
    @RegisterLinkRelation("fscpuviewperformancehistorical")
    public Response getPerformanceReportTemplateData(@HeaderParam("X-API-Version") String apiVersion,
                                                     @HeaderParam(HttpHeaders.AUTHORIZATION) String sessionToken,
                                                     @PathParam("SystemWWN") String systemWWN,
                                                     @PathParam("ReportUID") String reportUID,
                                                     @QueryParam("reportType") String reportType,
                                                     @QueryParam("metricType") String metrics,
                                                     @QueryParam("beginTime") String beginTime,
                                                     @QueryParam("endTime") String endTime,
                                                     @QueryParam("groupBy") String groupbyColumns,
                                                     @QueryParam("orderBy") String orderBy,
                                                     @QueryParam("compareBy") String compareBy,
                                                     @QueryParam("topn") String topN,
                                                     @QueryParam("bottomn") String bottomN,
                                                     @QueryParam("resolution") String resolution,
                                                     @QueryParam("timeIntervals") String timeIntervals,
                                                     @QueryParam("isScheduleReportsCall") boolean isScheduleReportsCall,
                                                     @Context UriInfo uriInfo) throws BaseException {


        // The flag is inverted when stored. QueryParameters receives true for ordinary calls and
        // false when isScheduleReportsCall is set, while the raw flag is also passed to the logic
        // call below.
        QueryParameters queryParameters = new QueryParameters(reportType,
            metrics, beginTime, endTime, groupbyColumns, orderBy,
            compareBy, topN, bottomN, resolution, timeIntervals, !isScheduleReportsCall, reportUID);

        // Only the base URI, not the full UriInfo, reaches the logic module.
        OverAllViewFsCpuPerformanceDataV1 viewData = this.getLogicModule(apiVersion)
            .getPerformanceTemplateData(uriInfo.getBaseUri(), sessionToken, systemWWN, reportUID, queryParameters,
                                        isScheduleReportsCall, this.getBaseLogicModule(apiVersion));

        // reportUID is passed as the templateUID, so every link built below is keyed by the report
        // from the path.
        return buildPerformanceResponse(uriInfo, viewData, reportUID, systemWWN);

    }

    /**
     * Attaches every link to the metadata returned by getGenericMetadataV1. That metadata must be
     * non-null and must carry an object selection holding the FS_CPU component for the filter
     * step. The "self" link reuses this endpoint's own relation, filled with systemWWN and
     * templateUID.
     */
    private Response buildPerformanceResponse(UriInfo uriInfo,
                                              OverAllViewFsCpuPerformanceDataV1 viewData, String templateUID,
                                              String systemWWN) throws BaseException {

        HypermediaUtil.addLinkRelation("self", "performancereports",
                                       "performancereportsviewfscpuservice",
                                       "fscpuviewperformancehistorical", "", uriInfo, viewData.getGenericMetadataV1(),
                                       systemWWN, templateUID);

        // Direct Rel Links

        HypermediaUtil.addLinkRelationWithMethod("validateEditReport",
                                                 "performancereports",
                                                 "performancereportsviewservice", "validateeditreport",
                                                 "POST", "", uriInfo,
                                                 viewData.getGenericMetadataV1(), templateUID);

        // The delete link uses the DELETE method and only templateUID, while validateEditReport
        // above uses POST.
        HypermediaUtil.addLinkRelationWithMethod("deleteReport", "performancereports",
                                                 "performancereportsviewservice", "deletereport",
                                                 "DELETE", "", uriInfo,
                                                 viewData.getGenericMetadataV1(), templateUID);

        // Add filter links
        ComponentDataV1 componentData = viewData.getGenericMetadataV1().getObjectSelection()
            .getComponentByKey(PerformanceReportsComponent.FS_CPU);
        // The filter links are built from the FS_CPU component data found in the metadata's object
        // selection, with false as the final argument.
        PerformanceReportsUtil.addFilterLinks(uriInfo, componentData, systemWWN, templateUID, false);

        // Add schedule report links
        PerformanceReportsUtil
            .addScheduleReportLinks(uriInfo, viewData.getGenericMetadataV1(), systemWWN, templateUID);

        // Create summary report link
        PerformanceReportsUtil.addSummaryLink(uriInfo, viewData.getGenericMetadataV1(), systemWWN, templateUID);
        // Add create similar report  links
        PerformanceReportsUtil.addCreateSimilarReportLinks(uriInfo, viewData.getGenericMetadataV1());
        // Add Export Report Links
        PerformanceReportsUtil
            .addExportReportLinks(uriInfo, viewData.getGenericMetadataV1(), systemWWN, templateUID);

        // Add make public/private links
        PerformanceReportsUtil.addMakePublicPrivateLinks(uriInfo, viewData.getGenericMetadataV1(), templateUID);

        // The response body is the representation's object, built after all links are in place, so
        // it includes them.
        ObjectRepresentation<OverAllViewFsCpuPerformanceDataV1> representation = new ObjectRepresentation<OverAllViewFsCpuPerformanceDataV1>(
            viewData, uriInfo);

        return okResponse(representation.getObject());

    }

}
