/*
 * Serves the PD (physical drive) report views over REST: historical performance, histogram and
 * space report templates, plus drive performance for one drive or all drives. Each GET handler
 * gathers the request's header, path and query values into a query-parameter wrapper. It then asks
 * the PDViewLogic module chosen by the X-API-Version header for the view data, handing it the
 * PDLogic module for the same version. The three report-template handlers pass the result to a
 * matching build method, which adds hypermedia links into the data's generic metadata before
 * wrapping it. The two drive handlers skip link building and wrap the logic result directly.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.SystemMapViewComponents;
import com.hp.tpd.performancereports.logic.interfaces.PDLogic;
import com.hp.tpd.performancereports.logic.tpd.utils.PercentileUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.interfaces.PDViewLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ComponentDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewHistogramDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewSpaceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemViewHistogramDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemViewSpaceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.preferences.UserPreferences;
import com.hp.tpd.share.representations.ObjectRepresentation;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;

import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

/**
 * Processes requests for PD performance, histogram and space reports.
 */
@Path("/performancereportsviewservice/pd")
@RegisterService("performancereportsviewpdservice")
public class PDViewRestV1 extends ServerResource {

    /**
     * Only delegates to ServerResource; the declared LogicModuleNotFoundException comes from the
     * superclass constructor.
     */
    public PDViewRestV1() throws LogicModuleNotFoundException {
        super();
    }

    /**
     * Resolves the view-level logic for the requested API version through ServerResource and casts
     * it to PDViewLogic. Every handler calls this once per request rather than caching a module,
     * so each request can target a different version.
     */
    @SuppressWarnings("rawtypes")
    public PDViewLogic getLogicModule(String apiVersion) throws BaseException {
        return (PDViewLogic) getLogicModule(apiVersion,
                PDViewLogic.class);
    }

    /**
     * Resolves the base PDLogic module for the same version. Handlers never call it directly; they
     * pass it into the view logic method, which does the lower-level work.
     */
    @SuppressWarnings("rawtypes")
    public PDLogic getBaseLogicModule(String apiVersion) throws BaseException {
        return (PDLogic) getLogicModule(apiVersion,
                PDLogic.class);
    }

    /**
     * The relation name registered here is the one buildPerformanceResponse uses for its "self"
     * link, so the two must stay in step if either is renamed.
     */
    @Path("/systems/{SystemWWN}/perf/historical/report/{ReportUID}")
    @GET
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @RegisterLinkRelation("pdviewperformancehistorical")
    public Response getPerformanceReportTemplateData(
            @HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken,
            @PathParam("SystemWWN") String systemWWN, @PathParam("ReportUID") String reportUID,
            @QueryParam("reportType") String reportType, @QueryParam("metricType") String metrics,
            @QueryParam("beginTime") String beginTime, @QueryParam("endTime") String endTime,
            @QueryParam("groupBy") String groupbyColumns, @QueryParam("orderBy") String orderBy,
            @QueryParam("compareBy") String compareBy, @QueryParam("topn") String topN,
            @QueryParam("bottomn") String bottomN, @QueryParam("resolution") String resolution,
            @QueryParam("timeIntervals") String timeIntervals,
            @QueryParam("percentile") String percentile,
            @QueryParam("percentilePlot") String percentilePlot,
            @QueryParam("isScheduleReportsCall") boolean isScheduleReportsCall,
            @Context UriInfo uriInfo) throws BaseException {

        // The schedule flag is negated before it goes into the wrapper. isScheduleReportsCall is a
        // primitive boolean, so a request without that query parameter binds false, and the
        // wrapper then receives true. reportUID is also carried in the wrapper as well as being
        // passed separately to the logic.
        final QueryParameters queryParameters = new QueryParameters(reportType, metrics,
                beginTime, endTime, groupbyColumns, orderBy, compareBy, topN, bottomN, resolution,
                timeIntervals, !isScheduleReportsCall, reportUID);

        // Percentile and percentilePlot are handed to PercentileUtils along with the wrapper
        // before the logic call. This order is kept so that the fetch runs with the wrapper as
        // that step leaves it.
        PercentileUtils.updatePercentileParameters(percentile, percentilePlot, systemWWN,
                queryParameters);

        // Only the base URI, not the full UriInfo, goes to the logic. The un-negated schedule flag
        // is passed alongside the wrapper, so the logic sees both forms.
        OverAllViewPerformanceDataV1 viewData = getLogicModule(apiVersion)
                .getPerformanceTemplateData(uriInfo.getBaseUri(), sessionToken, systemWWN,
                        reportUID, queryParameters, isScheduleReportsCall,
                        getBaseLogicModule(apiVersion));

        // The report UID becomes the template UID in every link the builder adds.
        return buildPerformanceResponse(uriInfo, viewData, queryParameters, reportUID,
                systemWWN);
    }

    /**
     * Adds links into viewData's generic metadata, which must be non-null because every call below
     * dereferences it. Of the three builders, only this one receives queryParameters, which it
     * needs for the percentile link.
     */
    private Response buildPerformanceResponse(UriInfo uriInfo,
            OverAllViewPerformanceDataV1 viewData, QueryParameters queryParameters,
            String templateUID, String systemWWN) throws BaseException {

        // The arguments {systemWWN, templateUID} fill the endpoint's {SystemWWN} and {ReportUID}
        // path variables in that order. The relation and service names match this class's
        // @RegisterLinkRelation and @RegisterService values.
        HypermediaUtil.addLinkRelation("self",
                "performancereports",
                "performancereportsviewpdservice",
                "pdviewperformancehistorical", "", uriInfo,
                viewData.getGenericMetadataV1(), new String[] { systemWWN, templateUID });
        // The edit-validation and delete links point at the shared performancereportsviewservice,
        // not this PD service. They take only the template UID, with POST and DELETE as their
        // methods.
        HypermediaUtil.addLinkRelationWithMethod("validateEditReport",
                "performancereports",
                "performancereportsviewservice", "validateeditreport",
                "POST", "", uriInfo,
                viewData.getGenericMetadataV1(),
                new String[] { templateUID });
        HypermediaUtil.addLinkRelationWithMethod("deleteReport",
                "performancereports",
                "performancereportsviewservice", "deletereport",
                "DELETE", "", uriInfo,
                viewData.getGenericMetadataV1(),
                new String[] { templateUID });

        // Percentile links are added only for performance reports; the histogram and space
        // builders have no such step.
        PercentileUtils.addPercentileLink(uriInfo, viewData, queryParameters, systemWWN,
                templateUID);

        // Looks up the PD entry in the report's object selection; that component data drives the
        // filter links below.
        ComponentDataV1 compData = viewData
                .getGenericMetadataV1()
                .getObjectSelection()
                .getComponentByKey(
                        PerformanceReportsComponent.PD);
        // The filter links here use the systemWWN from the request path. The histogram and space
        // builders instead read the WWN from the first returned data entry.
        PerformanceReportsUtil.addFilterLinks(uriInfo, compData, systemWWN,
                templateUID, true);
        PerformanceReportsUtil.addScheduleReportLinks(uriInfo,
                viewData.getGenericMetadataV1(), systemWWN,
                templateUID);
        PerformanceReportsUtil.addSummaryLink(uriInfo,
                viewData.getGenericMetadataV1(), systemWWN,
                templateUID);
        PerformanceReportsUtil.addExportReportLinks(uriInfo,
                viewData.getGenericMetadataV1(), systemWWN,
                templateUID);

        PerformanceReportsUtil.addCreateSimilarReportLinks(
                uriInfo, viewData.getGenericMetadataV1());
        PerformanceReportsUtil.addMakePublicPrivateLinks(uriInfo,
                viewData.getGenericMetadataV1(), templateUID);

        // The compare-with-system link is built with the metadata's isCompareWithSupported flag.
        // The histogram builder does not add this link.
        PerformanceReportsUtil.addCompareWithSystemLink(uriInfo, systemWWN,
                templateUID, viewData.getGenericMetadataV1(),
                viewData.getGenericMetadataV1().isCompareWithSupported());
        // The response body is the object held by the representation, built from viewData and the
        // request's UriInfo, not the raw viewData reference.
        ObjectRepresentation<OverAllViewPerformanceDataV1> representation = new ObjectRepresentation<OverAllViewPerformanceDataV1>(
                viewData, uriInfo);
        return okResponse(representation.getObject());
    }

    /**
     * The relation registered here is reused as the "self" link in buildHistogramResponse.
     */
    @Path("/systems/{SystemWWN}/hist/historical/report/{ReportUID}")
    @GET
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @RegisterLinkRelation("pdviewhistogramhistorical")
    public Response getHistogramReportTemplateData(
            @HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken,
            @PathParam("SystemWWN") String systemWWN, @PathParam("ReportUID") String reportUID,
            @QueryParam("reportType") String reportType,
            @QueryParam("metricType") String metricTypes, @QueryParam("ioType") String ioTypes,
            @QueryParam("groupBy") String groupBys, @QueryParam("beginTime") String beginTime,
            @QueryParam("endTime") String endTime, @QueryParam("topn") String topN,
            @QueryParam("bottomn") String bottomN, @QueryParam("bucketType") String bucketType,
            @QueryParam("orderBy") String orderBy, @QueryParam("resolution") String resolution,
            @QueryParam("timeIntervals") String timeIntervals,
            @QueryParam("accessCount") String accessCount,
            @QueryParam("isScheduleReportsCall") boolean isScheduleReportsCall,
            @Context UriInfo uriInfo) throws BaseException {

        // Histogram requests have no compareBy query parameter, so null is passed in that slot.
        // ioType, bucketType and accessCount are histogram-specific values. Percentile handling is
        // not applied on this path.
        final HistogramQueryParameters queryParameters = new HistogramQueryParameters(reportType,
                metricTypes, beginTime, endTime, groupBys, orderBy, null, topN, bottomN,
                resolution, timeIntervals, ioTypes, bucketType, accessCount,
                !isScheduleReportsCall, reportUID);

        // Follows the same pattern as the performance handler: base URI, raw schedule flag, and
        // the base logic module for the same version.
        final OverAllViewHistogramDataV1 viewData = getLogicModule(apiVersion)
                .getHistogramTemplateData(uriInfo.getBaseUri(), sessionToken, systemWWN,
                        reportUID, queryParameters, isScheduleReportsCall,
                        getBaseLogicModule(apiVersion));

        return buildHistogramResponse(uriInfo, viewData, reportUID, systemWWN);
    }

    /**
     * Adds the same self, edit-validation, delete, filter, schedule, summary, export,
     * create-similar and public/private links as the performance builder. It omits the percentile
     * and compare-with-system links.
     */
    private Response buildHistogramResponse(UriInfo uriInfo,
            OverAllViewHistogramDataV1 viewData, String templateUID, String systemWWN)
            throws BaseException {
        HypermediaUtil.addLinkRelation("self",
                "performancereports",
                "performancereportsviewpdservice",
                "pdviewhistogramhistorical", "", uriInfo,
                viewData.getGenericMetadataV1(), new String[] { systemWWN, templateUID });
        HypermediaUtil.addLinkRelationWithMethod("validateEditReport",
                "performancereports",
                "performancereportsviewservice", "validateeditreport",
                "POST", "", uriInfo,
                viewData.getGenericMetadataV1(),
                new String[] { templateUID });
        HypermediaUtil.addLinkRelationWithMethod("deleteReport",
                "performancereports",
                "performancereportsviewservice", "deletereport",
                "DELETE", "", uriInfo,
                viewData.getGenericMetadataV1(),
                new String[] { templateUID });

        final ComponentDataV1 compData = viewData
                .getGenericMetadataV1()
                .getObjectSelection()
                .getComponentByKey(
                        PerformanceReportsComponent.PD);
        // The WWN for the filter links comes from the first element of the returned data, cast to
        // SystemViewHistogramDataV1. The data list must therefore be non-empty, and its first
        // element must be of that type. Otherwise the call throws IndexOutOfBoundsException or
        // ClassCastException.
        PerformanceReportsUtil.addFilterLinks(uriInfo, compData,
                ((SystemViewHistogramDataV1) viewData.getData().get(0)).getSystem()
                        .getWWN(), templateUID, true);
        PerformanceReportsUtil.addScheduleReportLinks(uriInfo,
                viewData.getGenericMetadataV1(), systemWWN,
                templateUID);
        PerformanceReportsUtil.addSummaryLink(uriInfo,
                viewData.getGenericMetadataV1(), systemWWN,
                templateUID);
        PerformanceReportsUtil.addExportReportLinks(uriInfo,
                viewData.getGenericMetadataV1(), systemWWN,
                templateUID);

        PerformanceReportsUtil.addCreateSimilarReportLinks(
                uriInfo, viewData.getGenericMetadataV1());
        PerformanceReportsUtil.addMakePublicPrivateLinks(uriInfo,
                viewData.getGenericMetadataV1(), templateUID);
        final ObjectRepresentation<OverAllViewHistogramDataV1> representation = new ObjectRepresentation<OverAllViewHistogramDataV1>(
                viewData, uriInfo);
        return okResponse(representation.getObject());
    }

    /**
     * This path uses the singular "/system/" segment, unlike the other endpoints' "/systems/", so
     * clients must build it differently.
     */
    @Path("/system/{SystemWWN}/space/historical/report/{ReportUID}")
    @GET
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @RegisterLinkRelation("pdviewspacehistorical")
    public Response getSpaceReportTemplateData(
            @HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken,
            @PathParam("SystemWWN") String systemWWN, @PathParam("ReportUID") String reportUID,
            @QueryParam("reportType") String reportType,
            @QueryParam("metricType") String metricTypes,
            @QueryParam("beginTime") String beginTime, @QueryParam("endTime") String endTime,
            @QueryParam("groupBy") String groupByColumns,
            @QueryParam("orderBy") String orderBy,
            @QueryParam("compareBy") String compareBy,
            @QueryParam("resolution") String resolution, @QueryParam("topn") String topN,
            @QueryParam("bottomn") String bottomN,
            @QueryParam("timeIntervals") String timeIntervals,
            @QueryParam("isScheduleReportsCall") boolean isScheduleReportsCall,
            @Context UriInfo uriInfo) throws BaseException {

        // Uses the same 13-argument wrapper and negated schedule flag as the performance handler.
        // There is no percentile step here.
        final QueryParameters queryParameters = new QueryParameters(reportType, metricTypes,
                beginTime, endTime, groupByColumns, orderBy, compareBy, topN, bottomN, resolution,
                timeIntervals, !isScheduleReportsCall, reportUID);
        // The capacity unit is read from the user's disk capacity display preference and falls
        // back to GiB when none is set.
        final CapacityUnit capacityUnit = UserPreferences.getUserCapacityUnit(
                uriInfo, "dataformat-capacitydisplay-disks", CapacityUnit.GiB);
        // The decimal-places preference defaults to "0". Integer.parseInt throws
        // NumberFormatException if the stored value is not a whole number, so a bad preference
        // fails the whole request.
        int numDecimalPlaces = Integer.parseInt(UserPreferences.getPreferenceValue(
                "dataformat-capacitydisplay-disks-decimals", "0"));
        // Unit and decimal count are passed to the logic ahead of the schedule flag and wrapper;
        // this argument order differs from the performance and histogram calls.
        final OverAllViewSpaceDataV1 data = getLogicModule(apiVersion)
                .getSpaceTemplateData(uriInfo.getBaseUri(), sessionToken, systemWWN,
                        reportUID, capacityUnit, numDecimalPlaces, isScheduleReportsCall,
                        queryParameters, getBaseLogicModule(apiVersion));

        return buildSpaceResponse(uriInfo, data, reportUID, systemWWN);
    }

    /**
     * Mirrors the performance builder's link set, including the compare-with-system link, but has
     * no percentile link.
     */
    private Response buildSpaceResponse(UriInfo uriInfo, OverAllViewSpaceDataV1 viewData,
            String templateUID, String systemWWN) throws BaseException {
        HypermediaUtil.addLinkRelation("self",
                "performancereports",
                "performancereportsviewpdservice",
                "pdviewspacehistorical", "", uriInfo,
                viewData.getGenericMetadataV1(), new String[] { systemWWN, templateUID });
        HypermediaUtil.addLinkRelationWithMethod("validateEditReport",
                "performancereports",
                "performancereportsviewservice", "validateeditreport",
                "POST", "", uriInfo,
                viewData.getGenericMetadataV1(),
                new String[] { templateUID });
        HypermediaUtil.addLinkRelationWithMethod("deleteReport",
                "performancereports",
                "performancereportsviewservice", "deletereport",
                "DELETE", "", uriInfo,
                viewData.getGenericMetadataV1(),
                new String[] { templateUID });
        final ComponentDataV1 compData = viewData
                .getGenericMetadataV1()
                .getObjectSelection()
                .getComponentByKey(
                        PerformanceReportsComponent.PD);
        // Same precondition as the histogram builder: the first data element must exist and be a
        // SystemViewSpaceDataV1, or the cast and lookup throw.
        PerformanceReportsUtil.addFilterLinks(uriInfo, compData,
                ((SystemViewSpaceDataV1) viewData.getData().get(0)).getSystem().getWWN(),
                templateUID, true);
        PerformanceReportsUtil.addScheduleReportLinks(uriInfo,
                viewData.getGenericMetadataV1(), systemWWN,
                templateUID);
        PerformanceReportsUtil.addSummaryLink(uriInfo,
                viewData.getGenericMetadataV1(), systemWWN,
                templateUID);
        PerformanceReportsUtil.addExportReportLinks(uriInfo,
                viewData.getGenericMetadataV1(), systemWWN,
                templateUID);
        PerformanceReportsUtil.addCreateSimilarReportLinks(
                uriInfo, viewData.getGenericMetadataV1());
        PerformanceReportsUtil.addMakePublicPrivateLinks(uriInfo,
                viewData.getGenericMetadataV1(), templateUID);
        // As in the performance builder, support for comparing against another system comes from
        // the metadata flag, not from the request.
        PerformanceReportsUtil.addCompareWithSystemLink(uriInfo, systemWWN,
                templateUID, viewData.getGenericMetadataV1(),
                viewData.getGenericMetadataV1().isCompareWithSupported());

        final ObjectRepresentation<OverAllViewSpaceDataV1> representation = new ObjectRepresentation<OverAllViewSpaceDataV1>(
                viewData, uriInfo);
        return okResponse(representation.getObject());
    }

    /**
     * Single-drive performance is addressed by drive UID rather than report UID. No hypermedia
     * links are added to its response.
     */
    @Path("/systems/{SystemWWN}/drives/{DriveUID}/performance")
    @GET
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @RegisterLinkRelation("historicaldriveperformance")
    public Response getDrivePerformance(
            @HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken,
            @PathParam("SystemWWN") String systemWWN,
            @PathParam("DriveUID") String driveUID,
            @QueryParam("reportType") String reportType,
            @QueryParam("metricType") String metrics,
            @QueryParam("beginTime") String beginTime, @QueryParam("endTime") String endTime,
            @QueryParam("groupBy") String groupbyColumns,
            @QueryParam("orderBy") String orderBy, @QueryParam("topn") String topN,
            @QueryParam("bottomn") String bottomN,
            @QueryParam("resolution") String resolution,
            @QueryParam("compareBy") String compareBy,
            @QueryParam("timeIntervals") String timeIntervals, @Context UriInfo uriInfo)
            throws BaseException {

        // Uses the 12-argument QueryParameters overload, which takes no report UID and a fixed
        // false in place of the flag the template handlers derive from isScheduleReportsCall.
        final QueryParameters queryParameters = new QueryParameters(reportType, metrics,
                beginTime, endTime, groupbyColumns, orderBy, compareBy, topN, bottomN, resolution,
                timeIntervals, false);

        // Unlike the template handlers, the full UriInfo goes to the logic, not only its base URI.
        final OverAllViewPerformanceDataV1 viewPerformanceWrapper = getLogicModule(apiVersion)
                .getDrivePerformanceData(uriInfo, sessionToken, systemWWN, driveUID,
                        queryParameters, getBaseLogicModule(apiVersion));

        ObjectRepresentation<OverAllViewPerformanceDataV1> representation = new ObjectRepresentation<OverAllViewPerformanceDataV1>(
                viewPerformanceWrapper, uriInfo);

        return okResponse(representation.getObject());
    }

    /**
     * Covers all drives of a system for the system map view. Its comparison parameter is
     * compareByMetric rather than compareBy.
     */
    @Path("/systems/{SystemWWN}/drives/performance")
    @GET
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @RegisterLinkRelation("historicaldrivesperformance")
    public Response getDrivesSystemPerfVieweData(
            @HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken,
            @PathParam("SystemWWN") String systemWWN,
            @QueryParam("reportType") String reportType,
            @QueryParam("metricType") String metrics,
            @QueryParam("beginTime") String beginTime, @QueryParam("endTime") String endTime,
            @QueryParam("groupBy") String groupbyColumns,
            @QueryParam("orderBy") String orderBy,
            @QueryParam("compareByMetric") String compareByMetric,
            @QueryParam("topn") String topN,
            @QueryParam("bottomn") String bottomN,
            @QueryParam("resolution") String resolution,
            @QueryParam("timeIntervals") String timeIntervals,
            @QueryParam("perfDataType") String perfDataType,
            @QueryParam("perfDataOptions") String perfDataOptions,
            @Context UriInfo uriInfo) throws BaseException {

        // Fixed to true; this handler only ever builds system-map-view queries.
        boolean isSystemMapView = true;

        // Uses a different QueryParameters overload that carries perfDataType, perfDataOptions and
        // the system-map flag. It takes compareByMetric as its last argument, after a fixed false.
        final QueryParameters queryParameters = new QueryParameters(reportType, metrics,
                beginTime, endTime, groupbyColumns, orderBy, topN, bottomN, resolution,
                timeIntervals, perfDataType, perfDataOptions, isSystemMapView, false,
                compareByMetric);
        // The component category is set after construction and before the logic call, so the fetch
        // is scoped to the DRIVES category of the system map.
        queryParameters.setComponentCategory(SystemMapViewComponents.DRIVES.toString());

        // Like the single-drive handler, its result is wrapped and returned without any added
        // links.
        final OverAllViewPerformanceDataV1 viewPerformanceWrapper = getLogicModule(apiVersion)
                .getDrivesSystemPerfVieweData(uriInfo, sessionToken, systemWWN,
                        queryParameters, getBaseLogicModule(apiVersion));

        ObjectRepresentation<OverAllViewPerformanceDataV1> representation = new ObjectRepresentation<OverAllViewPerformanceDataV1>(
                viewPerformanceWrapper, uriInfo);

        return okResponse(representation.getObject());
    }
}
