/*
 * Serves one read-only JSON endpoint that returns a saved QoS performance report for a storage
 * system. The request's query strings become a QueryParameters object, and the QoS view logic and
 * base QoS logic are looked up for the X-API-Version header. The view logic builds the report data
 * from these. The response builder then writes edit, delete, filter, schedule, summary, export,
 * create-similar, visibility and compare links into the data's metadata before wrapping it in an
 * ObjectRepresentation. Nothing is kept between requests.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.interfaces.QoSLogic;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.interfaces.QoSViewLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ComponentDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewPerformanceDataV1;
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
 * The service name and the endpoint's relation are repeated as literals in the self link below, so
 * they must change together.
 */
@RegisterService("performancereportsviewqosservice")
@Path("/performancereportsviewservice/qos")
public class QoSViewRestV1 extends ServerResource {

    public QoSViewRestV1() throws LogicModuleNotFoundException {
    }

    /**
     * Resolves the QoS view logic for the requested API version via the inherited static lookup
     * and casts it to the view interface.
     */
    public QoSViewLogic getLogicModule(final String apiVersion) throws BaseException {
        return (QoSViewLogic) ServerResource.getLogicModule(apiVersion, QoSViewLogic.class);
    }

    /**
     * Resolves the base QoS logic for the same version. It is passed into the view logic call
     * rather than fetched there.
     */
    public QoSLogic getBaseLogicModule(final String apiVersion) throws BaseException {
        return (QoSLogic) ServerResource.getLogicModule(apiVersion, QoSLogic.class);
    }

    @Path("/systems/{SystemWWN}/perf/historical/report/{ReportUID}")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("qosviewperformancehistorical")
    public Response getQosReportTemplateData(@HeaderParam("X-API-Version") String apiVersion,
                                             @HeaderParam("Authorization") String sessionToken, @PathParam("SystemWWN") String systemWWN,
                                             @PathParam("ReportUID") String reportUID, @QueryParam("reportType") String reportType,
                                             @QueryParam("metricType") String metrics, @QueryParam("beginTime") String beginTime, @QueryParam("endTime") String endTime,
                                             @QueryParam("groupBy") String groupbyColumns, @QueryParam("orderBy") String orderBy, @QueryParam("resolution") String resolution,
                                             @QueryParam("topn") String topN, @QueryParam("bottomn") String bottomN,
                                             @QueryParam("compareBy") String compareBy, @QueryParam("groupByObjectId") String groupByObjectId,
                                             @QueryParam("isScheduleReportsCall") boolean isScheduleReportsCall, @QueryParam("timeIntervals") String timeIntervals,
                                             @Context UriInfo uriInfo) throws BaseException {
        // As with ports, the boolean is the negation of isScheduleReportsCall: an absent flag
        // arrives as false, so ordinary requests pass true.
        QueryParameters queryParameters = new QueryParameters(reportType, metrics, beginTime, endTime, groupbyColumns, orderBy, compareBy, topN, bottomN,
                resolution, timeIntervals, !isScheduleReportsCall, reportUID);

        // groupByObjectId goes to the logic as its own argument rather than inside
        // queryParameters. The schedule flag arrives here un-negated.
        OverAllViewPerformanceDataV1 viewData = getLogicModule(apiVersion).getTemplateData(uriInfo.getBaseUri(), sessionToken, systemWWN, reportUID,
                queryParameters, groupByObjectId, isScheduleReportsCall, getBaseLogicModule(apiVersion));
        return buildPerformanceResponse(uriInfo, viewData, reportUID, systemWWN);
    }

    /**
     * Must run after getTemplateData has filled the metadata. Unlike the port builder, it takes no
     * query parameters and adds no percentile link.
     */
    private Response buildPerformanceResponse(UriInfo uriInfo, OverAllViewPerformanceDataV1 viewData, String templateUID, String systemWWN)
            throws BaseException {
        // The self link fills systemWWN and then templateUID, matching the order of the endpoint's
        // path placeholders.
        HypermediaUtil.addLinkRelation("self", "performancereports",
                "performancereportsviewqosservice", "qosviewperformancehistorical", "", uriInfo,
                viewData.getGenericMetadataV1(), new String[]{systemWWN, templateUID});
        // Edit-validation and delete target the shared report service, carry only the report UID,
        // and state their HTTP method explicitly.
        HypermediaUtil.addLinkRelationWithMethod("validateEditReport", "performancereports",
                "performancereportsviewservice", "validateeditreport", "POST", "", uriInfo,
                viewData.getGenericMetadataV1(), new String[]{templateUID});
        HypermediaUtil.addLinkRelationWithMethod("deleteReport", "performancereports",
                "performancereportsviewservice", "deletereport", "DELETE", "", uriInfo,
                viewData.getGenericMetadataV1(), new String[]{templateUID});

        // Filter links come from the QoS entry of the object selection and are built with false,
        // where the port builders pass true.
        ComponentDataV1 componentData = viewData.getGenericMetadataV1().getObjectSelection().getComponentByKey(PerformanceReportsComponent.QOS);
        PerformanceReportsUtil.addFilterLinks(uriInfo, componentData, systemWWN, templateUID, false);
        PerformanceReportsUtil.addScheduleReportLinks(uriInfo, viewData.getGenericMetadataV1(), systemWWN, templateUID);
        PerformanceReportsUtil.addSummaryLink(uriInfo, viewData.getGenericMetadataV1(), systemWWN, templateUID);
        PerformanceReportsUtil.addExportReportLinks(uriInfo, viewData.getGenericMetadataV1(), systemWWN, templateUID);
        PerformanceReportsUtil.addCreateSimilarReportLinks(uriInfo, viewData.getGenericMetadataV1());
        PerformanceReportsUtil.addMakePublicPrivateLinks(uriInfo, viewData.getGenericMetadataV1(), templateUID);
        // Whether the compare link applies is taken from the metadata's own isCompareWithSupported
        // value.
        PerformanceReportsUtil.addCompareWithSystemLink(uriInfo, systemWWN, templateUID, viewData.getGenericMetadataV1(),
                viewData.getGenericMetadataV1().isCompareWithSupported());
        // Wrapped only after every link has been written into viewData, then its object is handed
        // to okResponse.
        ObjectRepresentation<OverAllViewPerformanceDataV1> representation = new ObjectRepresentation<OverAllViewPerformanceDataV1>(viewData, uriInfo);
        return okResponse(representation.getObject());

    }

}
