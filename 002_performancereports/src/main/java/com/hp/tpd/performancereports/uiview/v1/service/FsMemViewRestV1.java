/*
 * Serves the JSON historical performance report for one FS memory report on a storage system over
 * JAX-RS. The GET handler gathers the query options, including a compareBy option, into
 * QueryParameters. It then asks the version-specific FsMemViewLogic for the report data, passing
 * it the base FsMemLogic module as well. The builder adds self, validate, delete, schedule,
 * filter, summary, export, create-similar and public/private links to the result's generic
 * metadata and wraps it in an OK response. Logic modules are resolved per call from the
 * X-API-Version header.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.interfaces.FsMemLogic;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.interfaces.FsMemViewLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ComponentDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsmem.OverAllViewFsMemPerformanceDataV1;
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
 * The class path plus the method path gives
 * /performancereportsviewservice/fsmem/systems/{SystemWWN}/perf/historical/report/{ReportUID}. The
 * service name registered here is the one the self link uses.
 */
@Path("/performancereportsviewservice/fsmem")
@RegisterService("performancereportsviewfsmemservice")
public class FsMemViewRestV1 extends ServerResource {

    public FsMemViewRestV1() throws LogicModuleNotFoundException {
        super();
    }

    /**
     * Casts the module that ServerResource resolves for the given API version to FsMemViewLogic. A
     * failed lookup surfaces as the declared BaseException.
     */
    public FsMemViewLogic getLogicModule(String apiVersion) throws BaseException {
        return (FsMemViewLogic) getLogicModule(apiVersion, FsMemViewLogic.class);
    }

    /**
     * Looks up the base FsMemLogic module for the same API version. It is used only as an argument
     * to the view logic.
     */
    public FsMemLogic getBaseLogicModule(String apiVersion) throws BaseException {
        return (FsMemLogic) getLogicModule(apiVersion, FsMemLogic.class);
    }

    @Path("/systems/{SystemWWN}/perf/historical/report/{ReportUID}")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation(value = "fsmemviewperformancehistorical")
    public Response getFsMemPerformanceReportTemplateData(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken,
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
        // Unlike the FPG and Net resources, this one forwards the caller's compareBy value instead
        // of null. The twelfth argument is the inverse of isScheduleReportsCall. An absent flag
        // binds to false, so an ordinary request passes true.
        QueryParameters queryParams = new QueryParameters(reportType, metrics, beginTime, endTime, groupbyColumns, orderBy, compareBy, topN, bottomN, resolution, timeIntervals, !isScheduleReportsCall, reportUID);
        
        // The view logic receives the base URI rather than the full request URI, plus the base
        // module resolved from the same apiVersion.
        OverAllViewFsMemPerformanceDataV1 overAllViewFsMemPerformanceDataV1 = getLogicModule(apiVersion).getPerformanceReportData(uriInfo.getBaseUri(), sessionToken, systemWWN, reportUID, queryParams, isScheduleReportsCall, getBaseLogicModule(apiVersion));
        return buildPerformanceResponse(uriInfo, overAllViewFsMemPerformanceDataV1, reportUID, systemWWN);
    }

    /**
     * Every link below is attached to the generic metadata of the object the logic module
     * returned, so that object is modified in place.
     */
    private Response buildPerformanceResponse(UriInfo uriInfo, OverAllViewFsMemPerformanceDataV1 overAllViewFsMemPerformanceDataV1, String templateUID, String systemWWN) throws BaseException {
		// The self link's path values are systemWWN followed by the report UID, matching the
		// placeholder order of the GET path.
		HypermediaUtil.addLinkRelation("self", "performancereports", "performancereportsviewfsmemservice",
				"fsmemviewperformancehistorical", "", uriInfo, overAllViewFsMemPerformanceDataV1.getGenericMetadataV1(), new String[] { systemWWN, templateUID });

		// The validate-edit (POST) and delete (DELETE) links point at the shared
		// performancereportsviewservice name and need only the report UID.
		HypermediaUtil.addLinkRelationWithMethod("validateEditReport",
				"performancereports",
				"performancereportsviewservice",
				"validateeditreport",
				"POST", "", uriInfo, 
				overAllViewFsMemPerformanceDataV1.getGenericMetadataV1(), new String[] { templateUID });

		HypermediaUtil.addLinkRelationWithMethod("deleteReport",
				"performancereports",
				"performancereportsviewservice",
				"deletereport",
				"DELETE", "", uriInfo, 
				overAllViewFsMemPerformanceDataV1.getGenericMetadataV1(), new String[] { templateUID });

        // Takes the FS_MEM component from the object selection for the filter links. Here schedule
        // links are added before filter links, and the final filter flag is false.
        ComponentDataV1 componentDataV1 = overAllViewFsMemPerformanceDataV1.getGenericMetadataV1().getObjectSelection().getComponentByKey(PerformanceReportsComponent.FS_MEM);
        PerformanceReportsUtil.addScheduleReportLinks(uriInfo, overAllViewFsMemPerformanceDataV1.getGenericMetadataV1(), systemWWN, templateUID);
        PerformanceReportsUtil.addFilterLinks(uriInfo, componentDataV1, systemWWN, templateUID, false);
        PerformanceReportsUtil.addSummaryLink(uriInfo, overAllViewFsMemPerformanceDataV1.getGenericMetadataV1(), systemWWN, templateUID);
        // Add Export links
        PerformanceReportsUtil.addExportReportLinks(uriInfo, overAllViewFsMemPerformanceDataV1.getGenericMetadataV1(), systemWWN, templateUID);
        PerformanceReportsUtil.addCreateSimilarReportLinks(uriInfo, overAllViewFsMemPerformanceDataV1.getGenericMetadataV1());
        PerformanceReportsUtil.addMakePublicPrivateLinks(uriInfo, overAllViewFsMemPerformanceDataV1.getGenericMetadataV1(), templateUID);
        // getObject unwraps the representation straight away, so the decorated data object itself
        // is what okResponse gets.
        final ObjectRepresentation<OverAllViewFsMemPerformanceDataV1> returnRepresentation = new ObjectRepresentation<OverAllViewFsMemPerformanceDataV1>(overAllViewFsMemPerformanceDataV1, uriInfo);
        return okResponse(returnRepresentation.getObject());
    }
}
