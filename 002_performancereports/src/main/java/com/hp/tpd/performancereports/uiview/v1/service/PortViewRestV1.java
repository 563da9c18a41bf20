/*
 * Serves read-only JSON endpoints under the port path that return port performance and histogram
 * report data for one storage system, identified by its WWN. Each endpoint packs its query strings
 * into a QueryParameters or HistogramQueryParameters object. It then looks up both the view logic
 * and the base port logic for the X-API-Version header, and passes the base logic into the view
 * logic call that builds the data. The two saved-report endpoints write hypermedia links into the
 * returned metadata before wrapping it in an ObjectRepresentation. The single-port and host-port
 * endpoints wrap the data without adding any links here, and no state is kept between requests.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.SystemMapViewComponents;
import com.hp.tpd.performancereports.logic.interfaces.PortLogic;
import com.hp.tpd.performancereports.logic.tpd.utils.PercentileUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.interfaces.PortViewLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ComponentDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewHistogramDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.representations.ObjectRepresentation;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterPortType;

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
 * The service name declared here and the relations registered on the report endpoints are repeated
 * as string literals in the self links below, so they must be kept in step with them.
 */
@RegisterService("performancereportsviewportservice")
@Path("/performancereportsviewservice/port")
public class PortViewRestV1 extends ServerResource {

    /**
     * Does no work of its own: logic modules are looked up on each request rather than held in
     * fields.
     */
    public PortViewRestV1() throws LogicModuleNotFoundException {
    }

    /**
     * Resolves the view-level logic for the caller's API version through the inherited static
     * lookup and casts it to the port view interface. Each endpoint therefore works against the
     * version named in its own header.
     */
    public PortViewLogic getLogicModule(final String apiVersion) throws BaseException {
        return (PortViewLogic) ServerResource.getLogicModule(apiVersion, PortViewLogic.class);
    }

    /**
     * Same lookup for the base port logic. Endpoints hand this object into the view logic call, so
     * both modules come from the same version.
     */
    public PortLogic getBaseLogicModule(final String apiVersion) throws BaseException {
        return (PortLogic) ServerResource.getLogicModule(apiVersion, PortLogic.class);
    }

    /**
     * Serves a saved report by system WWN and report UID. The self link built later fills these
     * two values in the same order as this path template.
     */
    @Path("/systems/{SystemWWN}/perf/historical/report/{ReportUID}")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("portviewperformancehistorical")
    public Response getPerformanceReportTemplateData(@HeaderParam("X-API-Version") String apiVersion,
                                                     @HeaderParam("Authorization") String sessionToken, @PathParam("SystemWWN") String systemWWN,
                                                     @PathParam("ReportUID") String reportUID, @QueryParam("reportType") String reportType,
                                                     @QueryParam("metricType") String metricTypes, @QueryParam("groupBy") String groupBys, @QueryParam("beginTime") String beginTime,
                                                     @QueryParam("endTime") String endTime, @QueryParam("orderBy") String orderBy, @QueryParam("topn") String topN, @QueryParam("bottomn") String bottomN,
                                                     @QueryParam("resolution") String resolution, @QueryParam("compareBy") String compareBy, @QueryParam("timeIntervals") String timeIntervals,
                                                     @QueryParam("percentile") String percentile, @QueryParam("percentilePlot") String percentilePlot,
                                                     @QueryParam("isScheduleReportsCall") boolean isScheduleReportsCall, @Context UriInfo uriInfo)
                                                             throws BaseException {
        // The last boolean is the negation of isScheduleReportsCall. An absent primitive boolean
        // query parameter arrives as false, so an ordinary request passes true here and a
        // scheduled-reports call passes false.
        QueryParameters queryParameters = new QueryParameters(reportType, metricTypes, beginTime, endTime, groupBys, orderBy, compareBy, topN, bottomN,
                resolution, timeIntervals, !isScheduleReportsCall, reportUID);
        // Runs before the data fetch, so anything it sets on queryParameters from the percentile
        // strings is already present when the logic module reads them. The same object is later
        // given to the percentile link step.
        PercentileUtils.updatePercentileParameters(percentile, percentilePlot, systemWWN, queryParameters);
        // The view logic gets only the base URI rather than the full UriInfo, and receives the
        // schedule flag in its original, non-negated form.
        OverAllViewPerformanceDataV1 performanceData = getLogicModule(apiVersion).getPerformanceTemplateData(uriInfo.getBaseUri(), sessionToken,
                systemWWN, reportUID, queryParameters, isScheduleReportsCall, getBaseLogicModule(apiVersion));
        // Unlike the histogram path, queryParameters are forwarded to the response builder because
        // the percentile link needs them.
        return buildPerformanceResponse(uriInfo, performanceData, queryParameters, reportUID, systemWWN);

    }

    /**
     * Histogram counterpart of the performance report endpoint. It adds ioType, bucketType and
     * accessCount, but takes no compareBy, percentile or percentilePlot.
     */
    @Path("/systems/{SystemWWN}/hist/historical/report/{ReportUID}")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("portviewhistogramhistorical")
    public Response getHistogramReportTemplateData(@HeaderParam("X-API-Version") String apiVersion,
                                                   @HeaderParam("Authorization") String sessionToken, @PathParam("SystemWWN") String systemWWN,
                                                   @PathParam("ReportUID") String reportUID, @QueryParam("reportType") String reportType,
                                                   @QueryParam("metricType") String metricTypes, @QueryParam("ioType") String ioTypes, @QueryParam("groupBy") String groupBys,
                                                   @QueryParam("beginTime") String beginTime, @QueryParam("endTime") String endTime, @QueryParam("topn") String topN,
                                                   @QueryParam("bottomn") String bottomN, @QueryParam("bucketType") String bucketType, @QueryParam("orderBy") String orderBy,
                                                   @QueryParam("resolution") String resolution, @QueryParam("timeIntervals") String timeIntervals,
                                                   @QueryParam("accessCount") String accessCount, @QueryParam("isScheduleReportsCall") boolean isScheduleReportsCall, @Context UriInfo uriInfo)
                                                           throws BaseException {
        // Null fills the argument position that the performance endpoint fills with compareBy, so
        // histogram requests carry no comparison setting. The schedule flag is negated exactly as
        // in the performance path.
        HistogramQueryParameters queryParameters = new HistogramQueryParameters(reportType, metricTypes, beginTime, endTime, groupBys, orderBy, null,
                topN, bottomN, resolution, timeIntervals, ioTypes, bucketType, accessCount, !isScheduleReportsCall, reportUID);

        // No percentile step runs here, so the parameters reach the logic exactly as built from
        // the query strings.
        OverAllViewHistogramDataV1 histogramData = getLogicModule(apiVersion).getHistogramTemplateData(uriInfo.getBaseUri(), sessionToken, systemWWN,
                reportUID, queryParameters, isScheduleReportsCall, getBaseLogicModule(apiVersion));
        return buildHistogramResponse(uriInfo, histogramData, reportUID, systemWWN);
    }

    /**
     * Writes every navigation link onto the metadata held by viewData. It must therefore run after
     * the logic call has produced that metadata and before the representation is built.
     * templateUID is the report UID from the path.
     */
    private Response buildPerformanceResponse(UriInfo uriInfo, OverAllViewPerformanceDataV1 viewData, QueryParameters queryParameters, String templateUID,
                                              String systemWWN) throws BaseException {
        // The self link names this class's service and the relation registered on the performance
        // endpoint. It is filled with systemWWN and then templateUID, matching the path's two
        // placeholders.
        HypermediaUtil.addLinkRelation("self", "performancereports",
                "performancereportsviewportservice", "portviewperformancehistorical", "", uriInfo,
                viewData.getGenericMetadataV1(), new String[]{systemWWN, templateUID});
        // The edit-validation and delete links point at the shared report service rather than this
        // port service. They need only the report UID, so they carry a one-element argument array
        // plus an explicit HTTP method.
        HypermediaUtil.addLinkRelationWithMethod("validateEditReport", "performancereports",
                "performancereportsviewservice", "validateeditreport", "POST", "", uriInfo,
                viewData.getGenericMetadataV1(), new String[]{templateUID});
        HypermediaUtil.addLinkRelationWithMethod("deleteReport", "performancereports",
                "performancereportsviewservice", "deletereport", "DELETE", "", uriInfo,
                viewData.getGenericMetadataV1(), new String[]{templateUID});
        // Only the performance builder adds a percentile link, which is why it alone takes
        // queryParameters.
        PercentileUtils.addPercentileLink(uriInfo, viewData, queryParameters, systemWWN, templateUID);

        // Filter links are built from the port entry of the report's object selection, not from
        // the metadata as a whole.
        ComponentDataV1 componentData = viewData.getGenericMetadataV1().getObjectSelection().getComponentByKey(PerformanceReportsComponent.PORT);
        // Passes true as the final flag, while the QoS builder passes false in the same call. This
        // argument is where the two components' filter links differ.
        PerformanceReportsUtil.addFilterLinks(uriInfo, componentData, systemWWN, templateUID, true);
        PerformanceReportsUtil.addScheduleReportLinks(uriInfo, viewData.getGenericMetadataV1(), systemWWN, templateUID);
        PerformanceReportsUtil.addSummaryLink(uriInfo, viewData.getGenericMetadataV1(), systemWWN, templateUID);
        PerformanceReportsUtil.addExportReportLinks(uriInfo, viewData.getGenericMetadataV1(), systemWWN, templateUID);
        PerformanceReportsUtil.addCreateSimilarReportLinks(uriInfo, viewData.getGenericMetadataV1());
        PerformanceReportsUtil.addMakePublicPrivateLinks(uriInfo, viewData.getGenericMetadataV1(), templateUID);
        // The compare-with-system link receives the metadata's own isCompareWithSupported value,
        // so that decision comes from the data the logic returned.
        PerformanceReportsUtil.addCompareWithSystemLink(uriInfo, systemWWN, templateUID, viewData.getGenericMetadataV1(),
                viewData.getGenericMetadataV1().isCompareWithSupported());
        // The representation is built only to take back its object for okResponse, after every
        // link has already been written into viewData.
        ObjectRepresentation<OverAllViewPerformanceDataV1> representation = new ObjectRepresentation<OverAllViewPerformanceDataV1>(viewData, uriInfo);
        return okResponse(representation.getObject());

    }

    /**
     * Adds the same link set as the performance builder, except that no percentile link and no
     * compare-with-system link are added.
     */
    private Response buildHistogramResponse(UriInfo uriInfo, OverAllViewHistogramDataV1 viewData, String templateUID, String systemWWN)
            throws BaseException {
        HypermediaUtil.addLinkRelation("self", "performancereports",
                "performancereportsviewportservice", "portviewhistogramhistorical", "", uriInfo,
                viewData.getGenericMetadataV1(), new String[]{systemWWN, templateUID});
        HypermediaUtil.addLinkRelationWithMethod("validateEditReport", "performancereports",
                "performancereportsviewservice", "validateeditreport", "POST", "", uriInfo,
                viewData.getGenericMetadataV1(), new String[]{templateUID});
        HypermediaUtil.addLinkRelationWithMethod("deleteReport", "performancereports",
                "performancereportsviewservice", "deletereport", "DELETE", "", uriInfo,
                viewData.getGenericMetadataV1(), new String[]{templateUID});

        // Uses the port component and the same true flag as the port performance builder, so
        // filter links match across both report kinds.
        ComponentDataV1 componentData = viewData.getGenericMetadataV1().getObjectSelection().getComponentByKey(PerformanceReportsComponent.PORT);
        PerformanceReportsUtil.addFilterLinks(uriInfo, componentData, systemWWN, templateUID, true);
        PerformanceReportsUtil.addScheduleReportLinks(uriInfo, viewData.getGenericMetadataV1(), systemWWN, templateUID);
        PerformanceReportsUtil.addSummaryLink(uriInfo, viewData.getGenericMetadataV1(), systemWWN, templateUID);
        PerformanceReportsUtil.addExportReportLinks(uriInfo, viewData.getGenericMetadataV1(), systemWWN, templateUID);
        PerformanceReportsUtil.addCreateSimilarReportLinks(uriInfo, viewData.getGenericMetadataV1());
        PerformanceReportsUtil.addMakePublicPrivateLinks(uriInfo, viewData.getGenericMetadataV1(), templateUID);
        ObjectRepresentation<OverAllViewHistogramDataV1> representation = new ObjectRepresentation<OverAllViewHistogramDataV1>(viewData, uriInfo);
        return okResponse(representation.getObject());

    }

    /**
     * Returns performance data for one port identified by PortUID. Unlike the report endpoints, it
     * adds no hypermedia links and passes the full UriInfo to the logic.
     */
    @GET
    @Path("/systems/{SystemWWN}/ports/{PortUID}/performance")
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("historicalportperformance")
    public Response getPortPerformance(@HeaderParam("X-API-Version") String apiVersion,
                                       @HeaderParam("Authorization") String sessionToken, @PathParam("SystemWWN") String systemWWN,
                                       @PathParam("PortUID") String portUID, @QueryParam("reportType") String reportType,
                                       @QueryParam("metricType") String metrics, @QueryParam("beginTime") String beginTime, @QueryParam("endTime") String endTime,
                                       @QueryParam("groupBy") String groupbyColumns, @QueryParam("orderBy") String orderBy, @QueryParam("topn") String topN,
                                       @QueryParam("bottomn") String bottomN, @QueryParam("resolution") String resolution, @QueryParam("compareBy") String compareBy,
                                       @QueryParam("timeIntervals") String timeIntervals, @Context UriInfo uriInfo) throws BaseException {
        // Uses the constructor form with no report UID, and with false in the slot that the report
        // endpoints fill with the negated schedule flag.
        QueryParameters queryParameters = new QueryParameters(reportType, metrics, beginTime, endTime, groupbyColumns, orderBy, compareBy, topN, bottomN,
                resolution, timeIntervals, false);

        OverAllViewPerformanceDataV1 viewPerformanceWrapper = getLogicModule(apiVersion).getPortPerformanceData(uriInfo, sessionToken, systemWWN, portUID,
                queryParameters, getBaseLogicModule(apiVersion));
        ObjectRepresentation<OverAllViewPerformanceDataV1> representation = new ObjectRepresentation<OverAllViewPerformanceDataV1>(viewPerformanceWrapper,
                uriInfo);
        return okResponse(representation.getObject());
    }

    /**
     * Serves the host-port slice of a system map view. It reads compareByMetric instead of
     * compareBy, and adds perfDataType and perfDataOptions.
     */
    @GET
    @Path("/systems/{SystemWWN}/hosts/ports/performance")
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("historicalhostportsperformance")
    public Response getHostPortsSystemPerfViewData(@HeaderParam("X-API-Version") String apiVersion,
                                                   @HeaderParam("Authorization") String sessionToken, @PathParam("SystemWWN") String systemWWN,
                                                   @QueryParam("reportType") String reportType, @QueryParam("metricType") String metrics,
                                                   @QueryParam("beginTime") String beginTime, @QueryParam("endTime") String endTime,
                                                   @QueryParam("groupBy") String groupbyColumns, @QueryParam("orderBy") String orderBy,
                                                   @QueryParam("topn") String topN, @QueryParam("bottomn") String bottomN,
                                                   @QueryParam("resolution") String resolution, @QueryParam("compareByMetric") String compareByMetric,
                                                   @QueryParam("timeIntervals") String timeIntervals, @QueryParam("perfDataType") String perfDataType,
                                                   @QueryParam("perfDataOptions") String perfDataOptions, @Context UriInfo uriInfo) throws BaseException {
        boolean isSystemMapView = true;
        String atTimePopUpTitle = "Host Ports";
        // Uses a different QueryParameters overload whose trailing arguments are ordered
        // isSystemMapView, false, then compareByMetric. Check that overload before reordering
        // anything here.
        QueryParameters queryParameters = new QueryParameters(reportType, metrics, beginTime, endTime, groupbyColumns, orderBy, topN, bottomN, resolution,
                timeIntervals, perfDataType, perfDataOptions, isSystemMapView, false, compareByMetric);
        // Tags the parameters with the host-ports category from the system map component list
        // before the logic call reads them.
        queryParameters.setComponentCategory(SystemMapViewComponents.HOST_PORTS.toString());
        // Enum name() returns the constant's declared name, so the logic receives the string host
        // as the port type.
        String portType = TPDSysReporterPortType.host.name();
        // The fixed title string is handed to the logic unchanged, alongside the port type and the
        // tagged parameters.
        OverAllViewPerformanceDataV1 viewPerformanceWrapper = getLogicModule(apiVersion).getPortsSystemPerformanceViewData(uriInfo, sessionToken, systemWWN,
                portType, queryParameters, atTimePopUpTitle, getBaseLogicModule(apiVersion));
        ObjectRepresentation<OverAllViewPerformanceDataV1> representation = new ObjectRepresentation<OverAllViewPerformanceDataV1>(viewPerformanceWrapper,
                uriInfo);
        return okResponse(representation.getObject());
    }

}
