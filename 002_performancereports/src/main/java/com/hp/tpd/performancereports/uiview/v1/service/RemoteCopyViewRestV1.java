/*
 * Serves remote-copy performance reports over REST through two GET endpoints, one for links and
 * one for volumes. Each endpoint packs its query strings into a parameter object and lets
 * PercentileUtils adjust it. It then asks the view logic module, chosen by the X-API-Version
 * header, for the report data, passing in the base remote-copy logic module as an argument. A
 * private builder attaches hypermedia links to the returned metadata and wraps the data in an OK
 * response. The same parameter object is used for the logic call and for the later percentile
 * link.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.interfaces.RemoteCopyLogic;
import com.hp.tpd.performancereports.logic.tpd.utils.PercentileUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.interfaces.RemoteCopyViewLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ComponentDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.OverAllRCopyVolumeViewPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.OverAllViewRCopyLinksPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.RCopyQueryParameters;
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
 * This path is the prefix of both endpoint paths, and the registered service name is the one the
 * self links below pass to HypermediaUtil.
 */
@Path("/performancereportsviewservice/remotecopy")
@RegisterService("performancereportsviewremotecopyservice")
public class RemoteCopyViewRestV1 extends ServerResource {


    public RemoteCopyViewRestV1() throws LogicModuleNotFoundException {
        super();
    }

    /**
     * Resolves the view logic for the requested API version and casts it, so a module of another
     * type registered under this class would fail with ClassCastException.
     */
    public RemoteCopyViewLogic getLogicModule(final String apiVersion) throws BaseException {
        return (RemoteCopyViewLogic) getLogicModule(apiVersion, RemoteCopyViewLogic.class);
    }

    /**
     * This class never calls this module itself; both endpoints hand it to the view logic methods
     * as their last argument.
     */
    public RemoteCopyLogic getBaseLogicModule(final String apiVersion) throws BaseException {
        return (RemoteCopyLogic) getLogicModule(apiVersion, RemoteCopyLogic.class);
    }


    @Path("/systems/{SystemWWN}/links/perf/historical/report/{ReportUID}")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("rclinksviewperformancehistorical")
    public Response getRCopyLinksPerformanceReportTemplateData(
                    @HeaderParam("X-API-Version") final String apiVersion,
                    @HeaderParam("Authorization") final String sessionToken,
                    @PathParam("SystemWWN") final String systemWWN, @PathParam("ReportUID") final String reportUID,
                    @QueryParam("reportType") final String reportType,
                    @QueryParam("metricType") final String metrics,
                    @QueryParam("beginTime") final String beginTime,
                    @QueryParam("endTime") final String endTime,
                    @QueryParam("groupBy") final String groupbyColumns,
                    @QueryParam("orderBy") final String orderBy, @QueryParam("compareBy") final String compareBy,
                    @QueryParam("resolution") final String resolution, @QueryParam("topn") final String topN,
                    @QueryParam("bottomn") final String bottomN,
                    @QueryParam("timeIntervals") final String timeIntervals,
                    @QueryParam("isScheduleReportsCall") final boolean isScheduleReportsCall,
                    @QueryParam("percentile") final String percentile,
                    @QueryParam("percentilePlot") final String percentilePlot,
                    @Context final UriInfo uriInfo) throws BaseException {


        // The constructor's argument order is not the method's parameter order: topN and bottomN
        // come before resolution. The flag is the negation of isScheduleReportsCall, and a missing
        // query value binds the primitive to false, so an ordinary call passes true.
        final QueryParameters queryParameters = new QueryParameters(reportType, metrics, beginTime, endTime, groupbyColumns,
                        orderBy, compareBy, topN, bottomN, resolution, timeIntervals, !isScheduleReportsCall, reportUID);

        // Runs before the logic call, so any percentile settings it writes into queryParameters
        // are already in place when the data is built and when the percentile link is added.
        PercentileUtils.updatePercentileParameters(percentile, percentilePlot, systemWWN, queryParameters);

        // The base URI and the raw Authorization header value go to the logic.
        // isScheduleReportsCall is passed unnegated here, although its negation is already inside
        // queryParameters.
        OverAllViewRCopyLinksPerformanceDataV1 viewData = getLogicModule(apiVersion).getRCopyLinksTemplateData(
                        uriInfo.getBaseUri(), sessionToken, systemWWN, reportUID, queryParameters, isScheduleReportsCall,
                        getBaseLogicModule(apiVersion));

        // The query parameters are passed again so the builder can derive the percentile link from
        // the same values that produced the data.
        return buildRCopyLinksPerformanceResponse(uriInfo, viewData, queryParameters, reportUID, systemWWN);
    }

    private Response buildRCopyLinksPerformanceResponse(final UriInfo uriInfo,
                    final OverAllViewRCopyLinksPerformanceDataV1 viewData, final QueryParameters queryParameters,
                    final String reportUID, final String systemWWN) throws BaseException {

        // The self link gets systemWWN and reportUID, while the validate and delete links below
        // get only reportUID and name the general view service instead.
        HypermediaUtil.addLinkRelation("self", "performancereports", "performancereportsviewremotecopyservice",
                        "rclinksviewperformancehistorical", "", uriInfo, viewData.getGenericMetadataV1(), systemWWN,
                        reportUID);
        HypermediaUtil
                        .addLinkRelationWithMethod("validateEditReport", "performancereports",
                                        "performancereportsviewservice", "validateeditreport", "POST", "", uriInfo, viewData
                                                        .getGenericMetadataV1(), reportUID);
        HypermediaUtil.addLinkRelationWithMethod("deleteReport", "performancereports", "performancereportsviewservice",
                        "deletereport", "DELETE", "", uriInfo, viewData.getGenericMetadataV1(), reportUID);

        PercentileUtils.addPercentileLink(uriInfo, viewData, queryParameters, systemWWN, reportUID);

        // The RC component may be absent from the object selection. When it is, the fba filter
        // link is simply not added.
        ComponentDataV1 componentData =
                        viewData.getGenericMetadataV1().getObjectSelection()
                                        .getComponentByKey(PerformanceReportsComponent.RC);
        if (componentData != null) {
            HypermediaUtil.addLinkRelationWithMethod("fba", "performancereports", "filterviewservice",
                            "reportsrules", "GET", "", uriInfo, componentData, systemWWN, reportUID);
        }

        // Schedule, summary, export, create-similar, compare-with and public/private links follow.
        // The compare-with call receives its support flag from the same metadata it decorates.
        PerformanceReportsUtil.addScheduleReportLinks(uriInfo, viewData.getGenericMetadataV1(), systemWWN, reportUID);
        PerformanceReportsUtil.addSummaryLink(uriInfo, viewData.getGenericMetadataV1(), systemWWN, reportUID);
        PerformanceReportsUtil.addExportReportLinks(uriInfo, viewData.getGenericMetadataV1(), systemWWN, reportUID);
        PerformanceReportsUtil.addCreateSimilarReportLinks(uriInfo, viewData.getGenericMetadataV1());
        PerformanceReportsUtil.addCompareWithSystemLink(uriInfo, systemWWN, reportUID, viewData.getGenericMetadataV1(),
                        viewData.getGenericMetadataV1().isCompareWithSupported());
        PerformanceReportsUtil.addMakePublicPrivateLinks(uriInfo, viewData.getGenericMetadataV1(), reportUID);

        // The returned body is the object taken back out of the representation built over viewData
        // and uriInfo.
        final ObjectRepresentation<OverAllViewRCopyLinksPerformanceDataV1> representation =
                        new ObjectRepresentation<OverAllViewRCopyLinksPerformanceDataV1>(viewData, uriInfo);
        return okResponse(representation.getObject());
    }

    /**
     * Mirrors the links builder with three differences. The self relation is
     * rcvvviewperformancehistorical, filter links go through addFilterLinks, and the
     * public/private links come before the compare-with link.
     */
    private Response buildRCopyVolumesPerformanceResponse(final UriInfo uriInfo,
                    final OverAllRCopyVolumeViewPerformanceDataV1 viewData, final QueryParameters queryParameters,
                    final String reportUID, final String systemWWN) throws BaseException {

        HypermediaUtil.addLinkRelation("self", "performancereports", "performancereportsviewremotecopyservice",
                        "rcvvviewperformancehistorical", "", uriInfo, viewData.getGenericMetadataV1(), systemWWN,
                        reportUID);
        HypermediaUtil
                        .addLinkRelationWithMethod("validateEditReport", "performancereports",
                                        "performancereportsviewservice", "validateeditreport", "POST", "", uriInfo, viewData
                                                        .getGenericMetadataV1(), reportUID);
        HypermediaUtil.addLinkRelationWithMethod("deleteReport", "performancereports", "performancereportsviewservice",
                        "deletereport", "DELETE", "", uriInfo, viewData.getGenericMetadataV1(), reportUID);

        PercentileUtils.addPercentileLink(uriInfo, viewData, queryParameters, systemWWN, reportUID);

        // Unlike the links builder, the looked-up RC component is not tested here but passed
        // straight to addFilterLinks with the flag set to true.
        ComponentDataV1 componentData =
                        viewData.getGenericMetadataV1().getObjectSelection()
                                        .getComponentByKey(PerformanceReportsComponent.RC);

        PerformanceReportsUtil.addFilterLinks(uriInfo, componentData, systemWWN, reportUID, true);
        PerformanceReportsUtil.addScheduleReportLinks(uriInfo, viewData.getGenericMetadataV1(), systemWWN, reportUID);
        PerformanceReportsUtil.addSummaryLink(uriInfo, viewData.getGenericMetadataV1(), systemWWN, reportUID);
        PerformanceReportsUtil.addExportReportLinks(uriInfo, viewData.getGenericMetadataV1(), systemWWN, reportUID);
        PerformanceReportsUtil.addCreateSimilarReportLinks(uriInfo, viewData.getGenericMetadataV1());
        PerformanceReportsUtil.addMakePublicPrivateLinks(uriInfo, viewData.getGenericMetadataV1(), reportUID);
        PerformanceReportsUtil.addCompareWithSystemLink(uriInfo, systemWWN, reportUID, viewData.getGenericMetadataV1(),
                        viewData.getGenericMetadataV1().isCompareWithSupported());

        final ObjectRepresentation<OverAllRCopyVolumeViewPerformanceDataV1> representation =
                        new ObjectRepresentation<OverAllRCopyVolumeViewPerformanceDataV1>(viewData, uriInfo);
        return okResponse(representation.getObject());
    }

    /**
     * Takes the same inputs as the links endpoint plus statType and statTypeOrderBy. The query
     * parameters are declared in a different order, which binding by name makes harmless.
     */
    @Path("/systems/{SystemWWN}/volumes/perf/historical/report/{ReportUID}")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("rcvvviewperformancehistorical")
    public Response getRCopyVolumesTemplateData(
                    @HeaderParam("X-API-Version") final String apiVersion,
                    @HeaderParam("Authorization") final String sessionToken,
                    @PathParam("SystemWWN") final String systemWWN, @PathParam("ReportUID") final String reportUID,
                    @QueryParam("reportType") final String reportType,
                    @QueryParam("metricType") final String metrics, @QueryParam("statType") final String statType,
                    @QueryParam("beginTime") final String beginTime,
                    @QueryParam("endTime") final String endTime,
                    @QueryParam("groupBy") final String groupbyColumns,
                    @QueryParam("orderBy") final String orderBy,
                    @QueryParam("resolution") final String resolution,
                    @QueryParam("statTypeOrderBy") final String statTypeOrderBy,
                    @QueryParam("topn") final String topN, @QueryParam("bottomn") final String bottomN,
                    @QueryParam("isScheduleReportsCall") final boolean isScheduleReportsCall,
                    @QueryParam("compareBy") final String compareBy,
                    @QueryParam("timeIntervals") final String timeIntervals,
                    @QueryParam("percentile") final String percentile,
                    @QueryParam("percentilePlot") final String percentilePlot,
                    @Context final UriInfo uriInfo) throws BaseException {

        // The two stat values are appended after reportUID. Otherwise the argument order matches
        // the QueryParameters call of the links endpoint, including the negated schedule flag.
        final RCopyQueryParameters queryParameters =
                        new RCopyQueryParameters(reportType, metrics, beginTime, endTime, groupbyColumns, orderBy,
                                        compareBy, topN, bottomN, resolution, timeIntervals, !isScheduleReportsCall, reportUID,
                                        statType, statTypeOrderBy);

        // Receives the RCopyQueryParameters object, so the percentile settings land in the same
        // object the volumes logic and link builder read.
        PercentileUtils.updatePercentileParameters(percentile, percentilePlot, systemWWN, queryParameters);

        // Argument order differs from the links call. statType, statTypeOrderBy and
        // isScheduleReportsCall come before queryParameters, so the stat values reach the logic
        // both directly and inside the parameter object.
        final OverAllRCopyVolumeViewPerformanceDataV1 viewData =
                        getLogicModule(apiVersion).getRCopyVolumesTemplateData(uriInfo.getBaseUri(), sessionToken,
                                        systemWWN, reportUID, statType, statTypeOrderBy, isScheduleReportsCall,
                                        queryParameters, getBaseLogicModule(apiVersion));

        // Uses the volumes builder, whose self link names this endpoint's registered relation.
        return buildRCopyVolumesPerformanceResponse(uriInfo, viewData, queryParameters, reportUID, systemWWN);
    }
}
