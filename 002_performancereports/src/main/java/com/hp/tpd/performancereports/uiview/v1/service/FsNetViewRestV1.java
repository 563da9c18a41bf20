/*
 * Serves the JSON historical performance report for one FS network report on a storage system over
 * JAX-RS. The GET handler turns its query options into QueryParameters with no compareBy value. It
 * asks the version-specific FsNetViewLogic for the report data, passing the base FsNetLogic module
 * along. The builder then attaches hypermedia links to the result's generic metadata and returns
 * it in an OK response. Logic modules are resolved per call from the X-API-Version header, so no
 * request state is held in the resource.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.interfaces.FsNetLogic;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.interfaces.FsNetViewLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ComponentDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsnet.OverAllViewFsNetPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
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
 * With the method path appended, the route is
 * /performancereportsviewservice/fsnet/systems/{SystemWWN}/perf/historical/report/{ReportUID}.
 * This class declares no constructor, so the implicit no-argument one calls ServerResource's.
 */
@Path("/performancereportsviewservice/fsnet")
@RegisterService("performancereportsviewfsnetservice")
public class FsNetViewRestV1 extends ServerResource {

    /**
     * Asks ServerResource for the module registered for this API version and casts it to
     * FsNetViewLogic. Lookup problems propagate as BaseException.
     */
    public FsNetViewLogic getLogicModule(String apiVersion) throws BaseException {
        return (FsNetViewLogic) getLogicModule(apiVersion, FsNetViewLogic.class);
    }

    /**
     * Resolves the base FsNetLogic module the same way. This class hands it to the view logic and
     * does not call it directly.
     */
    public FsNetLogic getBaseLogicModule(String apiVersion) throws BaseException {
        return (FsNetLogic) getLogicModule(apiVersion, FsNetLogic.class);
    }

    @Path("/systems/{SystemWWN}/perf/historical/report/{ReportUID}")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation(value = "fsnetviewperformancehistorical")
    public Response getFsNetPerformanceReportTemplateData(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken,
            @PathParam("SystemWWN") String systemWWN,
            @PathParam("ReportUID") String reportUID,
            @QueryParam("reportType") String reportType,
            @QueryParam("metricType") String metrics,
            @QueryParam("beginTime") String beginTime,
            @QueryParam("endTime") String endTime,
            @QueryParam("groupBy") String groupbyColumns,
            @QueryParam("orderBy") String orderBy,
            @QueryParam("topn") String topN,
            @QueryParam("bottomn") String bottomN,
            @QueryParam("resolution") String resolution,
            @QueryParam("timeIntervals") String timeIntervals,
            @QueryParam("isScheduleReportsCall") boolean isScheduleReportsCall,
            @Context UriInfo uriInfo) throws BaseException {
        // This endpoint exposes no compareBy option, so null takes its place. The twelfth argument
        // is the negated schedule flag. Because an absent primitive boolean binds to false, a
        // normal request passes true.
        QueryParameters queryParams = new QueryParameters(reportType, metrics, beginTime, endTime, groupbyColumns, orderBy, null, topN, bottomN, resolution, timeIntervals, !isScheduleReportsCall, reportUID);
        
        // The base URI and the base module, both from the same request and apiVersion, are passed
        // to the view logic.
        OverAllViewFsNetPerformanceDataV1 overAllViewFsNetPerformanceDataV1 = getLogicModule(apiVersion).getPerformanceReportData(uriInfo.getBaseUri(), sessionToken, systemWWN, reportUID, queryParams, isScheduleReportsCall, getBaseLogicModule(apiVersion));
        // The report UID is used as the builder's templateUID.
        return buildFsNetPerformanceResponse(uriInfo, overAllViewFsNetPerformanceDataV1, reportUID, systemWWN);
    }

    /**
     * Mutates the metadata of the returned data object by adding links to it before the object is
     * serialized.
     */
    private Response buildFsNetPerformanceResponse(UriInfo uriInfo, OverAllViewFsNetPerformanceDataV1 overAllViewFsNetPerformanceDataV1, String templateUID, String systemWWN) throws BaseException {
        // The self link names this class's registered service and GET relation, with systemWWN and
        // then the report UID in the order of the path placeholders.
        HypermediaUtil.addLinkRelation("self", "performancereports", "performancereportsviewfsnetservice", "fsnetviewperformancehistorical", "", uriInfo, overAllViewFsNetPerformanceDataV1.getGenericMetadataV1(), new String[] { systemWWN, templateUID });

		// Validate-edit (POST) and delete (DELETE) links are registered under the shared
		// performancereportsviewservice name and carry only the report UID.
		HypermediaUtil.addLinkRelationWithMethod("validateEditReport",
				"performancereports",
				"performancereportsviewservice",
				"validateeditreport",
				"POST", "", uriInfo, 
				overAllViewFsNetPerformanceDataV1.getGenericMetadataV1(), new String[] { templateUID });

		HypermediaUtil.addLinkRelationWithMethod("deleteReport",
				"performancereports",
				"performancereportsviewservice",
				"deletereport",
				"DELETE", "", uriInfo, 
				overAllViewFsNetPerformanceDataV1.getGenericMetadataV1(), new String[] { templateUID });
        
        // Filter links come from the FS_NET component of the object selection, with false as the
        // final flag. They are added before the schedule links, in the same order as the FPG
        // resource.
        ComponentDataV1 componentDataV1 = overAllViewFsNetPerformanceDataV1.getGenericMetadataV1().getObjectSelection().getComponentByKey(PerformanceReportsComponent.FS_NET);
        PerformanceReportsUtil.addFilterLinks(uriInfo, componentDataV1, systemWWN, templateUID, false);
        PerformanceReportsUtil.addScheduleReportLinks(uriInfo, overAllViewFsNetPerformanceDataV1.getGenericMetadataV1(), systemWWN, templateUID);
        PerformanceReportsUtil.addSummaryLink(uriInfo, overAllViewFsNetPerformanceDataV1.getGenericMetadataV1(), systemWWN, templateUID);
        // Add Export links
        PerformanceReportsUtil.addExportReportLinks(uriInfo, overAllViewFsNetPerformanceDataV1.getGenericMetadataV1(), systemWWN, templateUID);
        PerformanceReportsUtil.addCreateSimilarReportLinks(uriInfo, overAllViewFsNetPerformanceDataV1.getGenericMetadataV1());
        PerformanceReportsUtil.addMakePublicPrivateLinks(uriInfo, overAllViewFsNetPerformanceDataV1.getGenericMetadataV1(), templateUID);
        // The representation is unwrapped at once with getObject, so okResponse is given the same
        // decorated object.
        final ObjectRepresentation<OverAllViewFsNetPerformanceDataV1> returnRepresentation = new ObjectRepresentation<OverAllViewFsNetPerformanceDataV1>(overAllViewFsNetPerformanceDataV1, uriInfo);
        return okResponse(returnRepresentation.getObject());
    }

}
