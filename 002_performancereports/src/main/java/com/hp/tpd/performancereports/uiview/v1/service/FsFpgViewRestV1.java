/*
 * Serves the JSON historical performance report for one FS FPG report on a storage system over
 * JAX-RS. The GET handler packs its query options into a QueryParameters object and hands them to
 * the view logic module, along with the session token, system WWN, report UID and the base
 * FsFpgLogic module. It then decorates the returned data object with hypermedia links in its
 * generic metadata and sends it back in an OK response. Both logic modules are looked up on each
 * call from the X-API-Version header, so no state is kept between requests.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.interfaces.FsFpgLogic;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.interfaces.FsFpgViewLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ComponentDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsfpg.OverAllViewFsFpgPerformanceDataV1;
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
 * Combined with the method path, the full route is
 * /performancereportsviewservice/fsfpg/systems/{SystemWWN}/perf/historical/report/{ReportUID}. The
 * registered service name is the same name the self link below refers to.
 */
@Path("/performancereportsviewservice/fsfpg")
@RegisterService("performancereportsviewfsfpgservice")
public class FsFpgViewRestV1 extends ServerResource {

    public FsFpgViewRestV1() throws LogicModuleNotFoundException {
        super();
    }

    /**
     * Resolves the view logic module for the requested API version through ServerResource and
     * casts it to FsFpgViewLogic. The lookup is declared to throw BaseException, which propagates
     * out of the GET handler.
     */
    public FsFpgViewLogic getLogicModule(String apiVersion) throws BaseException {
        return (FsFpgViewLogic) getLogicModule(apiVersion, FsFpgViewLogic.class);
    }

    /**
     * Uses the same version-based lookup for the base FsFpgLogic module. This class never calls
     * that module itself; it only passes it into the view logic's report call.
     */
    public FsFpgLogic getBaseLogicModule(String apiVersion) throws BaseException {
        return (FsFpgLogic) getLogicModule(apiVersion, FsFpgLogic.class);
    }

    @Path("/systems/{SystemWWN}/perf/historical/report/{ReportUID}")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation(value = "fsfpgviewperformancehistorical")
    public Response getFsFpgPerformanceReportTemplateData(@HeaderParam("X-API-Version") String apiVersion,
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

        // This endpoint accepts no compareBy option, so null fills that slot. The twelfth argument
        // is the negation of isScheduleReportsCall. A missing primitive boolean query parameter
        // binds to false, so a plain request without the flag passes true here.
        QueryParameters queryParams = new QueryParameters(reportType, metrics, beginTime, endTime, groupbyColumns, orderBy, null, topN, bottomN, resolution, timeIntervals, !isScheduleReportsCall, reportUID);
        
        // Only the base URI, not the full request URI, goes to the logic module. Both logic
        // modules are resolved from the same apiVersion header value.
        OverAllViewFsFpgPerformanceDataV1 overAllViewFsFpgPerformanceDataV1 = getLogicModule(apiVersion).getPerformanceReportData(uriInfo.getBaseUri(), sessionToken, systemWWN, reportUID, queryParams, isScheduleReportsCall, getBaseLogicModule(apiVersion));

        // The report UID becomes the builder's templateUID parameter.
        return buildFsFpgPerformanceResponse(uriInfo, overAllViewFsFpgPerformanceDataV1, reportUID, systemWWN);
    }

    /**
     * Adds every link to the metadata of the object returned by the logic module, changing that
     * object in place before it is serialized.
     */
    private Response buildFsFpgPerformanceResponse(UriInfo uriInfo, OverAllViewFsFpgPerformanceDataV1 overAllViewFsFpgPerformanceDataV1, String templateUID, String systemWWN) throws BaseException {
        // The self link reuses this class's service name and the relation registered on the GET
        // method. It supplies systemWWN and then the report UID, the same order as the
        // placeholders in that method's path.
        HypermediaUtil.addLinkRelation("self", "performancereports", "performancereportsviewfsfpgservice", "fsfpgviewperformancehistorical", "", uriInfo, overAllViewFsFpgPerformanceDataV1.getGenericMetadataV1(), new String[] { systemWWN, templateUID });
        
		// The validate-edit link (POST) and the delete link (DELETE) target the shared
		// performancereportsviewservice name and take only the report UID.
		HypermediaUtil.addLinkRelationWithMethod("validateEditReport",
				"performancereports",
				"performancereportsviewservice",
				"validateeditreport",
				"POST", "", uriInfo, 
				overAllViewFsFpgPerformanceDataV1.getGenericMetadataV1(), new String[] { templateUID });

		HypermediaUtil.addLinkRelationWithMethod("deleteReport",
				"performancereports",
				"performancereportsviewservice",
				"deletereport",
				"DELETE", "", uriInfo, 
				overAllViewFsFpgPerformanceDataV1.getGenericMetadataV1(), new String[] { templateUID });
		
        // Filter links are built from the FS_FPG component of the object selection. This resource
        // passes true as the final flag, while the FS Mem and FS Net resources pass false.
        ComponentDataV1 componentDataV1 = overAllViewFsFpgPerformanceDataV1.getGenericMetadataV1().getObjectSelection().getComponentByKey(PerformanceReportsComponent.FS_FPG);
        PerformanceReportsUtil.addFilterLinks(uriInfo, componentDataV1, systemWWN, templateUID, true);
        PerformanceReportsUtil.addScheduleReportLinks(uriInfo, overAllViewFsFpgPerformanceDataV1.getGenericMetadataV1(), systemWWN, templateUID);
        PerformanceReportsUtil.addSummaryLink(uriInfo, overAllViewFsFpgPerformanceDataV1.getGenericMetadataV1(), systemWWN, templateUID);
        // Add Export links
        PerformanceReportsUtil.addExportReportLinks(uriInfo, overAllViewFsFpgPerformanceDataV1.getGenericMetadataV1(), systemWWN, templateUID);
        PerformanceReportsUtil.addCreateSimilarReportLinks(uriInfo, overAllViewFsFpgPerformanceDataV1.getGenericMetadataV1());
        PerformanceReportsUtil.addMakePublicPrivateLinks(uriInfo, overAllViewFsFpgPerformanceDataV1.getGenericMetadataV1(), templateUID);
        // The representation is built and immediately unwrapped with getObject, so okResponse
        // receives the same data object that was decorated above.
        final ObjectRepresentation<OverAllViewFsFpgPerformanceDataV1> returnRepresentation = new ObjectRepresentation<OverAllViewFsFpgPerformanceDataV1>(overAllViewFsFpgPerformanceDataV1, uriInfo);
        return okResponse(returnRepresentation.getObject());
    }
}
