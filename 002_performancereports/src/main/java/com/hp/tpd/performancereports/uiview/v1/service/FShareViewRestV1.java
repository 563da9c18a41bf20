package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.interfaces.FileShareLogic;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.interfaces.FileShareViewLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ComponentDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsnfs.OverAllViewFsNfsPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fssmb.OverAllViewFsSmbPerformanceDataV1;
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
 * Read-only endpoints for the historical SMB and NFS performance data of a saved report. Each
 * response carries hypermedia links for the actions offered on that report.
 */
@Path("/performancereportsviewservice/fshare")
@RegisterService("performancereportsviewfshareservice")
public class FShareViewRestV1 extends ServerResource {

    public FShareViewRestV1() throws LogicModuleNotFoundException {
        super();
    }


    /*********************************************
     * Logic Module
     *********************************************/

    public FileShareViewLogic getLogicModule(String apiVersion) throws BaseException {
        // Both modules are resolved from the same X-API-Version value, so the view logic and the
        // base logic it receives always match in version.
        return getLogicModule(apiVersion, FileShareViewLogic.class);
    }

    public FileShareLogic getBaseLogicModule(String apiVersion) throws BaseException {
        // This is not used directly here. It is passed into the view logic call.
        return getLogicModule(apiVersion, FileShareLogic.class);
    }

       /*********************************************************
        * Smb performance methods
        *********************************************************/

    /**
     * This is used to get saved report template data
     * @param apiVersion API version header
     * @param sessionToken session token
     * @param systemWWN system WWN
     * @param reportUID report UID
     * @param uriInfo request URI info
     * @return response with the SMB performance data
     * @throws BaseException
     */
    @Path("/systems/{SystemWWN}/smb/perf/historical/report/{ReportUID}")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("fssmbviewperformancehistorical")
    public Response getFsSmbPerformanceReportTemplateData(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, @PathParam("SystemWWN") String systemWWN,
            @PathParam("ReportUID") String reportUID, @QueryParam("reportType") String reportType,
            @QueryParam("metricType") String metrics, @QueryParam("beginTime") String beginTime,
            @QueryParam("endTime") String endTime, @QueryParam("groupBy") String groupbyColumns,
            @QueryParam("orderBy") String orderBy, @QueryParam("compareBy") String compareBy,
            @QueryParam("resolution") String resolution, @QueryParam("timeIntervals") String timeIntervals,
            @QueryParam("isScheduleReportsCall") boolean isScheduleReportsCall, @Context UriInfo uriInfo)
                    throws BaseException {

        // QueryParameters gets the inverse of isScheduleReportsCall, while the logic call gets it
        // unchanged. A primitive boolean query parameter binds to false when absent, so a plain UI
        // request yields true here. The two nulls fill fixed positions after compareBy, so the
        // argument order must follow the constructor.
        QueryParameters queryParameters = new QueryParameters(reportType, metrics,
                beginTime, endTime, groupbyColumns, orderBy, compareBy, null, null, resolution, timeIntervals,
                !isScheduleReportsCall, reportUID);

        // The base URI, not the full request URI, goes to the logic layer. The base logic module
        // is resolved anew for the same version.
        OverAllViewFsSmbPerformanceDataV1 overAllData = getLogicModule(apiVersion).getSmbPerformanceReportData(
                uriInfo.getBaseUri(), sessionToken, systemWWN, reportUID, queryParameters, isScheduleReportsCall,
                getBaseLogicModule(apiVersion));
        return buildFsSmbPerformanceResponse(uriInfo, overAllData, reportUID, systemWWN);
    }


  /**
   * This method is used to build Response V1 object for Fs Perf
   *
   * @param uriInfo request URI info
   * @param overAllData SMB performance data
   * @param reportTemplateUID report UID
   * @param systemWwnId system WWN
   * @return response with the data and its links
   * @throws BaseException
   */
    private Response buildFsSmbPerformanceResponse(UriInfo uriInfo, OverAllViewFsSmbPerformanceDataV1 overAllData,
            String reportTemplateUID, String systemWwnId) throws BaseException {

        // The service and relation names must equal this class's @RegisterService and
        // @RegisterLinkRelation values for the link to resolve. The array fills {SystemWWN} then
        // {ReportUID}, in path order.
        HypermediaUtil.addLinkRelation("self", "performancereports",
                "performancereportsviewfshareservice",
                "fssmbviewperformancehistorical", "", uriInfo,
                overAllData.getGenericMetadataV1(), new String[] {systemWwnId, reportTemplateUID });
        // These two links target the other view service and need only the report UID, not the
        // system WWN.
        HypermediaUtil.addLinkRelationWithMethod("validateEditReport",
                "performancereports", "performancereportsviewservice",
                "validateeditreport", "POST", "", uriInfo,
                overAllData.getGenericMetadataV1(), new String[] { reportTemplateUID });

        HypermediaUtil.addLinkRelationWithMethod("deleteReport",
                "performancereports", "performancereportsviewservice",
                "deletereport", "DELETE", "", uriInfo,
                overAllData.getGenericMetadataV1(), new String[] { reportTemplateUID });

        // Links are written into the metadata of overAllData, so the metadata and its object
        // selection must be non-null or this chain throws NullPointerException. The FS_SMB key
        // picks the SMB component for the filter links.
        ComponentDataV1 componentDataV1 = overAllData.getGenericMetadataV1().getObjectSelection()
                .getComponentByKey(PerformanceReportsComponent.FS_SMB);
        // adding filter links
        PerformanceReportsUtil.addFilterLinks(uriInfo, componentDataV1, systemWwnId, reportTemplateUID, false);
        // adding schedule report link and disable link
        PerformanceReportsUtil.addScheduleReportLinks(uriInfo, overAllData.getGenericMetadataV1(), systemWwnId,
                reportTemplateUID);
        // adding summary link
        PerformanceReportsUtil.addSummaryLink(uriInfo, overAllData.getGenericMetadataV1(), systemWwnId,
                reportTemplateUID);
        // adding showExport link
        PerformanceReportsUtil.addExportReportLinks(uriInfo, overAllData.getGenericMetadataV1(), systemWwnId,
                reportTemplateUID);
        // creating create similar report links
        PerformanceReportsUtil.addCreateSimilarReportLinks(uriInfo, overAllData.getGenericMetadataV1());
        // creating make public report and make private links
        PerformanceReportsUtil.addMakePublicPrivateLinks(uriInfo, overAllData.getGenericMetadataV1(),
                reportTemplateUID);

        // All links are added before this point. The body is the data object itself, not the
        // representation around it.
        ObjectRepresentation<OverAllViewFsSmbPerformanceDataV1> result = new ObjectRepresentation<>(overAllData,
                uriInfo);
        return okResponse(result.getObject());
    }


       /*********************************************************
        * NFS performance methods
        *********************************************************/

    /**
     * This is used to get saved report template data
     * @param apiVersion API version header
     * @param sessionToken session token
     * @param systemWWN system WWN
     * @param reportUID report UID
     * @param uriInfo request URI info
     * @return response with the NFS performance data
     * @throws BaseException
     */
    @Path("/systems/{SystemWWN}/nfs/perf/historical/report/{ReportUID}")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("fsnfsviewperformancehistorical")
    public Response getFsNfsPerformanceReportTemplateData(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, @PathParam("SystemWWN") String systemWWN,
            @PathParam("ReportUID") String reportUID, @QueryParam("reportType") String reportType,
            @QueryParam("metricType") String metrics, @QueryParam("beginTime") String beginTime,
            @QueryParam("endTime") String endTime, @QueryParam("groupBy") String groupbyColumns,
            @QueryParam("orderBy") String orderBy, @QueryParam("compareBy") String compareBy,
            @QueryParam("resolution") String resolution, @QueryParam("timeIntervals") String timeIntervals,
            @QueryParam("isScheduleReportsCall") boolean isScheduleReportsCall, @Context UriInfo uriInfo)
                    throws BaseException {

        // As in the SMB endpoint, QueryParameters gets the inverse of isScheduleReportsCall. An
        // absent flag therefore passes true here and false to the logic call.
        QueryParameters queryParameters = new QueryParameters(reportType, metrics,
                beginTime, endTime, groupbyColumns, orderBy, compareBy, null, null, resolution, timeIntervals,
                !isScheduleReportsCall, reportUID);

        OverAllViewFsNfsPerformanceDataV1 overAllData = getLogicModule(apiVersion).getNfsPerformanceReportData(
                uriInfo.getBaseUri(), sessionToken, systemWWN, reportUID, queryParameters, isScheduleReportsCall,
                getBaseLogicModule(apiVersion));
        return buildFsNfsPerformanceResponse(uriInfo, overAllData, reportUID, systemWWN);
    }


  /**
   * This method is used to build Response V1 object for Fs Perf
   *
   * @param uriInfo request URI info
   * @param overAllData NFS performance data
   * @param reportTemplateUID report UID
   * @param systemWwnId system WWN
   * @return response with the data and its links
   * @throws BaseException
   */
    private Response buildFsNfsPerformanceResponse(UriInfo uriInfo, OverAllViewFsNfsPerformanceDataV1 overAllData,
            String reportTemplateUID, String systemWwnId) throws BaseException {

        // This mirrors the SMB builder. Only the relation name and the component key (FS_NFS)
        // differ, so a change to the link set usually belongs in both. The array fills {SystemWWN}
        // then {ReportUID}, in path order.
        HypermediaUtil.addLinkRelation("self", "performancereports",
                "performancereportsviewfshareservice",
                "fsnfsviewperformancehistorical", "", uriInfo,
                overAllData.getGenericMetadataV1(), new String[] {systemWwnId, reportTemplateUID });
        HypermediaUtil.addLinkRelationWithMethod("validateEditReport",
                "performancereports", "performancereportsviewservice",
                "validateeditreport", "POST", "", uriInfo,
                overAllData.getGenericMetadataV1(), new String[] { reportTemplateUID });

        HypermediaUtil.addLinkRelationWithMethod("deleteReport",
                "performancereports", "performancereportsviewservice",
                "deletereport", "DELETE", "", uriInfo,
                overAllData.getGenericMetadataV1(), new String[] { reportTemplateUID });

        ComponentDataV1 componentDataV1 = overAllData.getGenericMetadataV1().getObjectSelection()
                .getComponentByKey(PerformanceReportsComponent.FS_NFS);
        // adding filter links
        PerformanceReportsUtil.addFilterLinks(uriInfo, componentDataV1, systemWwnId, reportTemplateUID, false);
        // adding schedule report link and disable link
        PerformanceReportsUtil.addScheduleReportLinks(uriInfo, overAllData.getGenericMetadataV1(), systemWwnId,
                reportTemplateUID);
        // adding summary link
        PerformanceReportsUtil.addSummaryLink(uriInfo, overAllData.getGenericMetadataV1(), systemWwnId,
                reportTemplateUID);
        // adding showExport link
        PerformanceReportsUtil.addExportReportLinks(uriInfo, overAllData.getGenericMetadataV1(), systemWwnId,
                reportTemplateUID);
        // creating create similar report links
        PerformanceReportsUtil.addCreateSimilarReportLinks(uriInfo, overAllData.getGenericMetadataV1());
        // creating make public report and make private links
        PerformanceReportsUtil.addMakePublicPrivateLinks(uriInfo, overAllData.getGenericMetadataV1(),
                reportTemplateUID);

        ObjectRepresentation<OverAllViewFsNfsPerformanceDataV1> result = new ObjectRepresentation<>(overAllData,
                uriInfo);
        return okResponse(result.getObject());
    }

}
