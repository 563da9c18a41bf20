/*
 * Exposes HTTP GET endpoints under the VLUN view path that turn request headers, path and query
 * parameters into query-parameter objects, hand them to a view logic module chosen by API version
 * together with a base VLUN logic module, and return the resulting view data as JSON. Each
 * endpoint resolves both modules from the same X-API-Version header through the two lookup
 * helpers, so one header value selects both. The two saved-report endpoints, performance and
 * histogram, also pass their result through a private builder that attaches hypermedia links to
 * the data's generic metadata before wrapping it. The per-object endpoints and the two system-map
 * endpoints return the logic module's data without adding links. The class declares no fields of
 * its own; every input arrives with the request.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.SystemMapViewComponents;
import com.hp.tpd.performancereports.logic.interfaces.VLUNLogic;
import com.hp.tpd.performancereports.logic.tpd.utils.PercentileUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.interfaces.VLUNViewLogic;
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
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;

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
 * Rest end points for Overall view of performance reports.
 */
@Path("/performancereportsviewservice/vlun")
@RegisterService(value = "performancereportsviewvlunservice")
public class VLUNViewRestV1 extends ServerResource {

    /**
     * Default constructor required for instantiation. Do not remove.
     */
    public VLUNViewRestV1() throws LogicModuleNotFoundException {
        // The body only delegates to the superclass constructor, so any lookup failure signalled
        // by the declared exception can come only from that superclass.
        super();
    }

    /**
     * Resolves the view-layer logic for the version given in the X-API-Version header by
     * delegating to the inherited typed lookup. Every endpoint below calls this first and invokes
     * its data method on the result, so a version with no registered view module makes the request
     * fail with the thrown BaseException before any query runs.
     */
    public VLUNViewLogic getLogicModule(String apiVersion) throws BaseException {
        return getLogicModule(apiVersion, VLUNViewLogic.class);
    }

    /**
     * Resolves the base VLUN logic for the same version string. Endpoints never call it directly
     * for data; they pass its result as the last argument to the view logic, which therefore
     * receives both modules resolved from one header value.
     */
    public VLUNLogic getBaseLogicModule(String apiVersion) throws BaseException {
        return getLogicModule(apiVersion, VLUNLogic.class);
    }

    /**
     * Serves a saved performance report identified by system WWN and report UID. It builds query
     * parameters, applies percentile settings, fetches template data and then decorates that data
     * with report-level links. The isScheduleReportsCall flag separates scheduled report execution
     * from interactive UI requests.
     */
    @GET
    @Path("/systems/{SystemWWN}/perf/historical/report/{ReportUID}")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @RegisterLinkRelation(value = "vlunviewperformancehistorical")
    public Response getPerformanceReportTemplateData(@HeaderParam(value = "X-API-Version") final String apiVersion,
                                                     @HeaderParam(value = "Authorization") final String sessionToken, @PathParam(value = "SystemWWN") String systemWWN,
                                                     @PathParam(value = "ReportUID") final String reportUID,
                                                     // Report related parameters
                                                     @QueryParam(value = "reportType") final String reportType,
                                                     @QueryParam(value = "metricType") final String metrics,
                                                     @QueryParam(value = "beginTime") final String beginTime,
                                                     @QueryParam(value = "endTime") final String endTime,
                                                     // Export related parameters
                                                     @QueryParam(value = "groupBy") final String groupbyColumns,
                                                     @QueryParam(value = "orderBy") final String orderBy,
                                                     //Paging related input parameters
                                                     @QueryParam(value = "topn") final String topN,
                                                     @QueryParam(value = "bottomn") final String bottomN,
                                                     // Aggregation related parameters
                                                     @QueryParam(value = "resolution") final String resolution,
                                                     // Compare charts related parameters
                                                     @QueryParam(value = "compareBy") final String compareBy,
                                                     @QueryParam(value = "timeIntervals") final String timeIntervals,
                                                     //Percentile comparison
                                                     @QueryParam(value = "percentile") final String percentile,
                                                     @QueryParam(value = "percentilePlot") final String percentilePlot,
                                                     //indicate whether the call is for Schedule Reports Execution
                                                     @QueryParam(value = "isScheduleReportsCall") final boolean isScheduleReportsCall, @Context final UriInfo uriInfo)
            throws BaseException {
        // The schedule flag is passed negated, so an interactive request (flag false) passes true
        // into the parameters and a scheduled run passes false. The report UID is stored in the
        // parameters and is also passed separately to the logic call below. compareBy follows
        // orderBy in this argument list even though the method signature declares it later, so
        // keep this order if the constructor changes.
        QueryParameters queryParameters = new QueryParameters(reportType, metrics, beginTime, endTime, groupbyColumns, orderBy, compareBy, topN, bottomN,
                resolution, timeIntervals, !isScheduleReportsCall, reportUID);

        // update percentile parameters
        PercentileUtils.updatePercentileParameters(percentile, percentilePlot, systemWWN, queryParameters);

        // This call must follow the percentile update. The same queryParameters object, already
        // changed by that update, goes to the logic module here and then to the response builder,
        // which reads it again to add the percentile link. The schedule flag is passed again
        // un-negated next to the parameters. uriInfo contributes only its base URI at this step.
        OverAllViewPerformanceDataV1 viewData = getLogicModule(apiVersion).getPerformanceTemplateData(uriInfo.getBaseUri(), sessionToken, systemWWN, reportUID,
                queryParameters, isScheduleReportsCall, getBaseLogicModule(apiVersion));

        // Unlike the histogram path, the performance builder also receives the query parameters,
        // because its percentile link depends on them.
        return buildPerformanceResponse(uriInfo, viewData, queryParameters, reportUID, systemWWN);
    }

    /**
     * Serves a saved histogram report. It follows the same shape as the performance report
     * endpoint but takes I/O type, bucket type and access count instead of compareBy and
     * percentile inputs. No percentile update is applied before the logic call.
     */
    @GET
    @Path("/systems/{SystemWWN}/hist/historical/report/{ReportUID}")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @RegisterLinkRelation(value = "vlunviewhistogramhistorical")
    public Response getHistogramReportTemplateData(@HeaderParam(value = "X-API-Version") final String apiVersion,
                                                   @HeaderParam(value = "Authorization") final String sessionToken, @PathParam(value = "SystemWWN") String systemWWN,
                                                   @PathParam(value = "ReportUID") final String reportUID,
                                                   // Report related parameters
                                                   @QueryParam(value = "reportType") final String reportType,
                                                   @QueryParam(value = "metricType") final String metricTypes,
                                                   @QueryParam(value = "ioType") final String ioTypes,
                                                   // Export related parameters
                                                   @QueryParam(value = "groupBy") final String groupBys,
                                                   @QueryParam(value = "beginTime") final String beginTime,
                                                   @QueryParam(value = "endTime") final String endTime,
                                                   // Paging related input parameters
                                                   @QueryParam(value = "topn") final String topN,
                                                   @QueryParam(value = "bottomn") final String bottomN,
                                                   @QueryParam(value = "bucketType") final String bucketType,
                                                   @QueryParam(value = "orderBy") final String orderBy,
                                                   // Aggregation related parameters
                                                   @QueryParam(value = "resolution") final String resolution,
                                                   // Compare charts related parameters
                                                   @QueryParam(value = "timeIntervals") final String timeIntervals,
                                                   @QueryParam(value = "accessCount") final String accessCount,
                                                   // indicate whether the call is for Schedule Reports Execution
                                                   @QueryParam(value = "isScheduleReportsCall") final boolean isScheduleReportsCall, @Context final UriInfo uriInfo)
            throws BaseException {

        // The seventh argument is null, in the position where the performance endpoint passes
        // compareBy, because this endpoint accepts no compareBy parameter. As in the performance
        // endpoint, the schedule flag is negated before being stored, and the report UID is passed
        // last.
        HistogramQueryParameters queryParameters = new HistogramQueryParameters(reportType, metricTypes, beginTime, endTime, groupBys, orderBy, null, topN,
                bottomN, resolution, timeIntervals, ioTypes, bucketType, accessCount, !isScheduleReportsCall, reportUID);

        // The view module returns histogram-specific data. The base VLUN module resolved for the
        // same version is passed along so the view logic can reach lower-level VLUN queries.
        OverAllViewHistogramDataV1 data = getLogicModule(apiVersion).getHistogramTemplateData(uriInfo.getBaseUri(), sessionToken, systemWWN, reportUID, queryParameters,
                isScheduleReportsCall, getBaseLogicModule(apiVersion));

        // The query parameters are not forwarded, since the histogram builder adds no percentile
        // link that would need them.
        return buildHistogramResponse(uriInfo, data, reportUID, systemWWN);
    }

    /**
     * Adds the link set for a saved performance report to viewData's generic metadata in place,
     * then wraps and returns that same object. Each helper writes into the metadata object fetched
     * from viewData, so the links end up in the serialized response. templateUID is the report UID
     * received by the endpoint.
     */
    private Response buildPerformanceResponse(final UriInfo uriInfo, final OverAllViewPerformanceDataV1 viewData, final QueryParameters queryParameters,
                                              final String templateUID, final String systemWWN) throws BaseException {
        // The self link names this class's registered service and the performance endpoint's link
        // relation. It is given the system WWN and report UID, matching the two path parameters of
        // that endpoint.
        HypermediaUtil.addLinkRelation("self", "performancereports", "performancereportsviewvlunservice", "vlunviewperformancehistorical", "", uriInfo,
                viewData.getGenericMetadataV1(), systemWWN, templateUID);

        // Edit validation and deletion point at the general view service, not the VLUN service,
        // and receive only the report UID, not the system WWN. Each is tagged with the HTTP method
        // the client must use: POST for validation, DELETE for deletion.
        HypermediaUtil.addLinkRelationWithMethod("validateEditReport", "performancereports", "performancereportsviewservice", "validateeditreport", "POST", "",
                uriInfo, viewData.getGenericMetadataV1(), templateUID);
        // Registers the delete action with the DELETE method, using the same service and report
        // UID as the validation link.
        HypermediaUtil.addLinkRelationWithMethod("deleteReport", "performancereports", "performancereportsviewservice", "deletereport", "DELETE", "", uriInfo,
                viewData.getGenericMetadataV1(), templateUID);
        // Reads the query parameters that were already changed by the percentile update in the
        // endpoint, so the link reflects the effective percentile settings and not the raw query
        // strings.
        PercentileUtils.addPercentileLink(uriInfo, viewData, queryParameters, systemWWN, templateUID);

        // Filter links are built from the VLUN entry of the object selection, not from the whole
        // metadata. The lookup chains through the metadata and its object selection, so both must
        // be present in the data returned by the logic module.
        ComponentDataV1 componentData = viewData.getGenericMetadataV1().getObjectSelection().getComponentByKey(PerformanceReportsComponent.VLUN);

        // The component entry found just above is the source for the filter links. Schedule,
        // summary, export, create-similar and public/private links follow, all written into the
        // same generic metadata.
        PerformanceReportsUtil.addFilterLinks(uriInfo, componentData, systemWWN, templateUID, true);
        // Schedule-report links take both the system WWN and the report UID, the same pair the
        // self link uses.
        PerformanceReportsUtil.addScheduleReportLinks(uriInfo, viewData.getGenericMetadataV1(), systemWWN, templateUID);
        // The summary link is keyed by the same system WWN and report UID pair.
        PerformanceReportsUtil.addSummaryLink(uriInfo, viewData.getGenericMetadataV1(), systemWWN, templateUID);
        // Export links also take both identifiers. The export-related groupBy and orderBy inputs
        // reach the data through the logic call, not through this helper.
        PerformanceReportsUtil.addExportReportLinks(uriInfo, viewData.getGenericMetadataV1(), systemWWN, templateUID);
        // Create-similar links receive only the URI context and the metadata, with no system or
        // report identifier.
        PerformanceReportsUtil.addCreateSimilarReportLinks(uriInfo, viewData.getGenericMetadataV1());
        // Public and private toggle links need the report UID but not the system WWN.
        PerformanceReportsUtil.addMakePublicPrivateLinks(uriInfo, viewData.getGenericMetadataV1(), templateUID);
        // The compare-with-system link gets the metadata's own isCompareWithSupported flag as an
        // argument, so the decision rests on what the logic module put into the metadata.
        PerformanceReportsUtil.addCompareWithSystemLink(uriInfo, systemWWN, templateUID, viewData.getGenericMetadataV1(),
                viewData.getGenericMetadataV1().isCompareWithSupported());

        // Wraps the decorated data together with the request URI context.
        ObjectRepresentation<OverAllViewPerformanceDataV1> representation = new ObjectRepresentation<>(viewData, uriInfo);

        // Only the wrapped object is sent back, so the body is the view data carrying the links
        // added above.
        return okResponse(representation.getObject());
    }

    /**
     * Applies the same link set as the performance builder except for the percentile and
     * compare-with-system links. That is why it takes no query parameters.
     */
    private Response buildHistogramResponse(final UriInfo uriInfo, final OverAllViewHistogramDataV1 viewData, final String templateUID, final String systemWWN)
            throws BaseException {
        // The self link names the histogram endpoint's link relation and is filled from the same
        // system WWN and report UID pair.
        HypermediaUtil.addLinkRelation("self", "performancereports", "performancereportsviewvlunservice", "vlunviewhistogramhistorical", "", uriInfo,
                viewData.getGenericMetadataV1(), systemWWN, templateUID);

        // Edit validation again targets the general view service with POST and only the report
        // UID.
        HypermediaUtil.addLinkRelationWithMethod("validateEditReport", "performancereports", "performancereportsviewservice", "validateeditreport", "POST", "",
                uriInfo, viewData.getGenericMetadataV1(), templateUID);
        // Deletion uses DELETE on the general view service, keyed by the report UID alone.
        HypermediaUtil.addLinkRelationWithMethod("deleteReport", "performancereports", "performancereportsviewservice", "deletereport", "DELETE", "", uriInfo,
                viewData.getGenericMetadataV1(), templateUID);

        // The filter links again come from the VLUN entry of the object selection, so the
        // histogram data must also carry that selection.
        ComponentDataV1 componentData = viewData.getGenericMetadataV1().getObjectSelection().getComponentByKey(PerformanceReportsComponent.VLUN);

        // The filter links are built with the same arguments as in the performance builder, so
        // both report kinds expose the same VLUN filter links.
        PerformanceReportsUtil.addFilterLinks(uriInfo, componentData, systemWWN, templateUID, true);
        // Schedule-report links for the histogram use the same identifiers as the performance
        // version.
        PerformanceReportsUtil.addScheduleReportLinks(uriInfo, viewData.getGenericMetadataV1(), systemWWN, templateUID);
        // The summary link is keyed by the system WWN and report UID.
        PerformanceReportsUtil.addSummaryLink(uriInfo, viewData.getGenericMetadataV1(), systemWWN, templateUID);
        // Export links take both identifiers, as in the performance builder.
        PerformanceReportsUtil.addExportReportLinks(uriInfo, viewData.getGenericMetadataV1(), systemWWN, templateUID);
        // Create-similar links need no identifiers.
        PerformanceReportsUtil.addCreateSimilarReportLinks(uriInfo, viewData.getGenericMetadataV1());
        // This is the last link added for histograms. There is no compare-with-system step here.
        PerformanceReportsUtil.addMakePublicPrivateLinks(uriInfo, viewData.getGenericMetadataV1(), templateUID);

        // Wraps the decorated histogram data with the request URI context.
        ObjectRepresentation<OverAllViewHistogramDataV1> representation = new ObjectRepresentation<>(viewData, uriInfo);

        // Returns the wrapped histogram data with its added links as the response body.
        return okResponse(representation.getObject());
    }

    /**
     * Returns historical performance for one host. There is no report UID and no schedule flag,
     * and, unlike the report endpoints, it hands the whole UriInfo to the logic module and adds no
     * links to the result.
     */
    @GET
    @Path("/systems/{SystemWWN}/hosts/{HostUID}/performance")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @RegisterLinkRelation(value = "historicalhostperformance")
    public Response getHostPerformance(@HeaderParam(value = "X-API-Version") final String apiVersion,
                                       @HeaderParam(value = "Authorization") final String sessionToken,
                                       @PathParam(value = "SystemWWN") String systemWWN,
                                       @PathParam(value = "HostUID") final String hostUID,
                                       // Report related parameters
                                       @QueryParam(value = "reportType") final String reportType,
                                       @QueryParam(value = "metricType") final String metrics,
                                       @QueryParam(value = "beginTime") final String beginTime,
                                       @QueryParam(value = "endTime") final String endTime,
                                       // Export related parameters
                                       @QueryParam(value = "groupBy") final String groupbyColumns,
                                       @QueryParam(value = "orderBy") final String orderBy,
                                       //Paging related input parameters
                                       @QueryParam(value = "topn") final String topN,
                                       @QueryParam(value = "bottomn") final String bottomN,
                                       // Aggregation related parameters
                                       @QueryParam(value = "resolution") final String resolution,
                                       // Compare charts related parameters
                                       @QueryParam(value = "compareBy") final String compareBy,
                                       @QueryParam(value = "timeIntervals") final String timeIntervals,
                                       @Context final UriInfo uriInfo)
            throws BaseException {

        // Uses the shorter constructor form: it has no report UID and a literal false where the
        // report endpoints pass the negated schedule flag. The same form appears in every
        // per-object endpoint in this class.
        QueryParameters queryParameters = new QueryParameters(reportType, metrics, beginTime, endTime, groupbyColumns, orderBy, compareBy, topN, bottomN, resolution,
                timeIntervals, false);

        // Only the method name and the object identifier (here the host UID) distinguish this from
        // the other per-object endpoints.
        OverAllViewPerformanceDataV1 viewPerformanceWrapper = getLogicModule(apiVersion).
                getHostPerformanceData(uriInfo, sessionToken, systemWWN, hostUID, queryParameters,
                        getBaseLogicModule(apiVersion));

        // The data is wrapped as returned by the logic module, with no hypermedia decoration.
        ObjectRepresentation<OverAllViewPerformanceDataV1> representation = new ObjectRepresentation<>(viewPerformanceWrapper, uriInfo);

        return okResponse(representation.getObject());
    }

    /**
     * Historical performance for one volume. Its inputs and flow match the host endpoint except
     * for the path parameter and the logic method called.
     */
    @GET
    @Path("/systems/{SystemWWN}/volumes/{VolumeUID}/performance")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @RegisterLinkRelation(value = "historicalvolumeperformance")
    public Response getVolumePerformance(@HeaderParam(value = "X-API-Version") final String apiVersion,
                                         @HeaderParam(value = "Authorization") final String sessionToken,
                                         @PathParam(value = "SystemWWN") String systemWWN,
                                         @PathParam(value = "VolumeUID") final String volumeUID,
                                         // Report related parameters
                                         @QueryParam(value = "reportType") final String reportType,
                                         @QueryParam(value = "metricType") final String metrics,
                                         @QueryParam(value = "beginTime") final String beginTime,
                                         @QueryParam(value = "endTime") final String endTime,
                                         // Export related parameters
                                         @QueryParam(value = "groupBy") final String groupbyColumns,
                                         @QueryParam(value = "orderBy") final String orderBy,
                                         //Paging related input parameters
                                         @QueryParam(value = "topn") final String topN,
                                         @QueryParam(value = "bottomn") final String bottomN,
                                         // Aggregation related parameters
                                         @QueryParam(value = "resolution") final String resolution,
                                         // Compare charts related parameters
                                         @QueryParam(value = "compareBy") final String compareBy,
                                         @QueryParam(value = "timeIntervals") final String timeIntervals,
                                         @Context final UriInfo uriInfo)
            throws BaseException {

        // Same construction as the host endpoint, with false in the final position.
        QueryParameters queryParameters = new QueryParameters(reportType, metrics, beginTime, endTime, groupbyColumns, orderBy, compareBy, topN, bottomN, resolution,
                timeIntervals, false);

        // The volume UID from the path selects the object. The base module travels with the
        // request as in every other endpoint.
        OverAllViewPerformanceDataV1 viewPerformanceWrapper = getLogicModule(apiVersion).
                getVolumePerformanceData(uriInfo, sessionToken, systemWWN, volumeUID, queryParameters,
                        getBaseLogicModule(apiVersion));

        // Returned undecorated, like the other per-object endpoints.
        ObjectRepresentation<OverAllViewPerformanceDataV1> representation = new ObjectRepresentation<>(viewPerformanceWrapper, uriInfo);

        return okResponse(representation.getObject());
    }

    /**
     * Historical performance for one volume set, addressed by its UID in the path. It follows the
     * same pattern as the host and volume endpoints.
     */
    @GET
    @Path("/systems/{SystemWWN}/vvsets/{VVSetUID}/performance")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @RegisterLinkRelation(value = "historicalvvsetperformance")
    public Response getVVSetPerformance(@HeaderParam(value = "X-API-Version") final String apiVersion,
                                        @HeaderParam(value = "Authorization") final String sessionToken,
                                        @PathParam(value = "SystemWWN") String systemWWN,
                                        @PathParam(value = "VVSetUID") final String vvSetUID,
                                        // Report related parameters
                                        @QueryParam(value = "reportType") final String reportType,
                                        @QueryParam(value = "metricType") final String metrics,
                                        @QueryParam(value = "beginTime") final String beginTime,
                                        @QueryParam(value = "endTime") final String endTime,
                                        // Export related parameters
                                        @QueryParam(value = "groupBy") final String groupbyColumns,
                                        @QueryParam(value = "orderBy") final String orderBy,
                                        //Paging related input parameters
                                        @QueryParam(value = "topn") final String topN,
                                        @QueryParam(value = "bottomn") final String bottomN,
                                        // Aggregation related parameters
                                        @QueryParam(value = "resolution") final String resolution,
                                        // Compare charts related parameters
                                        @QueryParam(value = "compareBy") final String compareBy,
                                        @QueryParam(value = "timeIntervals") final String timeIntervals,
                                        @Context final UriInfo uriInfo)
            throws BaseException {

        // Same shorter constructor form with false in the final position.
        QueryParameters queryParameters = new QueryParameters(reportType, metrics, beginTime, endTime, groupbyColumns, orderBy, compareBy, topN, bottomN, resolution,
                timeIntervals, false);

        // Delegates to the volume-set method of the view logic with the set's UID.
        OverAllViewPerformanceDataV1 viewPerformanceWrapper = getLogicModule(apiVersion).
                getVVSetPerformanceData(uriInfo, sessionToken, systemWWN, vvSetUID, queryParameters,
                        getBaseLogicModule(apiVersion));

        // Wrapped without adding links.
        ObjectRepresentation<OverAllViewPerformanceDataV1> representation = new ObjectRepresentation<>(viewPerformanceWrapper, uriInfo);

        return okResponse(representation.getObject());
    }

    /**
     * Historical performance for one host set. It follows the same pattern as the other per-object
     * endpoints.
     */
    @GET
    @Path("/systems/{SystemWWN}/hostsets/{HostSetUID}/performance")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @RegisterLinkRelation(value = "historicalhostsetperformance")
    public Response getHostSetPerformance(@HeaderParam(value = "X-API-Version") final String apiVersion,
                                          @HeaderParam(value = "Authorization") final String sessionToken,
                                          @PathParam(value = "SystemWWN") String systemWWN,
                                          @PathParam(value = "HostSetUID") final String hostSetUID,
                                          // Report related parameters
                                          @QueryParam(value = "reportType") final String reportType,
                                          @QueryParam(value = "metricType") final String metrics,
                                          @QueryParam(value = "beginTime") final String beginTime,
                                          @QueryParam(value = "endTime") final String endTime,
                                          // Export related parameters
                                          @QueryParam(value = "groupBy") final String groupbyColumns,
                                          @QueryParam(value = "orderBy") final String orderBy,
                                          //Paging related input parameters
                                          @QueryParam(value = "topn") final String topN,
                                          @QueryParam(value = "bottomn") final String bottomN,
                                          // Aggregation related parameters
                                          @QueryParam(value = "resolution") final String resolution,
                                          // Compare charts related parameters
                                          @QueryParam(value = "compareBy") final String compareBy,
                                          @QueryParam(value = "timeIntervals") final String timeIntervals,
                                          @Context final UriInfo uriInfo)
            throws BaseException {

        // Same shorter constructor form as the other per-object endpoints.
        QueryParameters queryParameters = new QueryParameters(reportType, metrics, beginTime, endTime, groupbyColumns, orderBy, compareBy, topN, bottomN, resolution,
                timeIntervals, false);
        // Delegates to the host-set method with the host set UID.
        OverAllViewPerformanceDataV1 viewPerformanceWrapper = getLogicModule(apiVersion).
                getHostSetPerformanceData(uriInfo, sessionToken, systemWWN, hostSetUID, queryParameters,
                        getBaseLogicModule(apiVersion));

        // Wrapped without adding links.
        ObjectRepresentation<OverAllViewPerformanceDataV1> representation = new ObjectRepresentation<>(viewPerformanceWrapper, uriInfo);

        return okResponse(representation.getObject());
    }

    /**
     * System-map view of performance across exported volumes. It has no object UID and no
     * compareBy; instead it takes compareByMetric plus perfDataType and perfDataOptions, and it
     * shares its logic method with the hosts system-map endpoint.
     */
    @GET
    @Path("/systems/{SystemWWN}/volumes/performance")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @RegisterLinkRelation(value = "historicalexportedvolumesperformance")
    public Response getExportedVolumesPerformanceViewData(@HeaderParam(value = "X-API-Version") final String apiVersion,
                                                          @HeaderParam(value = "Authorization") final String sessionToken, @PathParam(value = "SystemWWN") String systemWWN,
                                                          @QueryParam(value = "reportType") final String reportType,
                                                          @QueryParam(value = "metricType") final String metrics,
                                                          @QueryParam(value = "beginTime") final String beginTime,
                                                          @QueryParam(value = "endTime") final String endTime,
                                                          // Export related parameters
                                                          @QueryParam(value = "groupBy") final String groupbyColumns,
                                                          @QueryParam(value = "orderBy") final String orderBy,
                                                          // Paging related input parameters
                                                          @QueryParam(value = "topn") final String topN,
                                                          @QueryParam(value = "bottomn") final String bottomN,
                                                          // Aggregation related parameters
                                                          @QueryParam(value = "resolution") final String resolution,
                                                          @QueryParam(value = "compareByMetric") final String compareByMetric,
                                                          @QueryParam(value = "timeIntervals") final String timeIntervals,
                                                          @QueryParam(value = "perfDataType") final String perfDataType,
                                                          @QueryParam(value = "perfDataOptions") final String perfDataOptions, @Context final UriInfo uriInfo) throws BaseException {
        // Marks the parameters as a system-map request through a dedicated constructor argument.
        boolean isSystemMapView = true;
        // Volume name is the grouping handed to the logic module as the default, alongside the
        // client's own groupBy value.
        String defaultGroupBy = TPDSysReporterGroupbyColumn.VV_NAME.name();
        // A fixed title string passed to the logic module for the at-time pop-up.
        String atTimePopUpTitle = "Exported Volumes";

        // This constructor takes a different argument order from the per-object form:
        // perfDataType, perfDataOptions and the system-map flag follow timeIntervals, a literal
        // false comes next, and compareByMetric comes last.
        QueryParameters queryParameters = new QueryParameters(reportType, metrics, beginTime, endTime, groupbyColumns, orderBy, topN, bottomN, resolution, timeIntervals,
                perfDataType, perfDataOptions, isSystemMapView, false, compareByMetric);
        // The component category is set after construction because that constructor has no slot
        // for it. It is what tells the shared logic method which component the request is for.
        queryParameters.setComponentCategory(SystemMapViewComponents.EXPORTED_VOLUMES.toString());

        // Only the default group-by, the pop-up title and the component category set above differ
        // from the hosts system-map endpoint, since both call this same method.
        OverAllViewPerformanceDataV1 viewPerformanceWrapper = getLogicModule(apiVersion).getVlunSystemPerformnanceVieweData(uriInfo, sessionToken, systemWWN,
                queryParameters, defaultGroupBy, atTimePopUpTitle, getBaseLogicModule(apiVersion));

        // The system-map data is wrapped without hypermedia links.
        ObjectRepresentation<OverAllViewPerformanceDataV1> representation = new ObjectRepresentation<>(viewPerformanceWrapper, uriInfo);

        return okResponse(representation.getObject());
    }

    /**
     * System-map view of performance across hosts. It is identical in shape to the
     * exported-volumes endpoint.
     */
    @GET
    @Path("/systems/{SystemWWN}/hosts/performance")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @RegisterLinkRelation(value = "historicalhostsperformance")
    public Response getHostsPerformanceViewData(@HeaderParam(value = "X-API-Version") final String apiVersion,
                                                @HeaderParam(value = "Authorization") final String sessionToken, @PathParam(value = "SystemWWN") String systemWWN,
                                                @QueryParam(value = "reportType") final String reportType,
                                                @QueryParam(value = "metricType") final String metrics,
                                                @QueryParam(value = "beginTime") final String beginTime,
                                                @QueryParam(value = "endTime") final String endTime,
                                                // Export related parameters
                                                @QueryParam(value = "groupBy") final String groupbyColumns,
                                                @QueryParam(value = "orderBy") final String orderBy,
                                                // Paging related input parameters
                                                @QueryParam(value = "topn") final String topN,
                                                @QueryParam(value = "bottomn") final String bottomN,
                                                // Aggregation related parameters
                                                @QueryParam(value = "resolution") final String resolution,
                                                @QueryParam(value = "compareByMetric") final String compareByMetric,
                                                @QueryParam(value = "timeIntervals") final String timeIntervals,
                                                @QueryParam(value = "perfDataType") final String perfDataType,
                                                @QueryParam(value = "perfDataOptions") final String perfDataOptions, @Context final UriInfo uriInfo) throws BaseException {
        // The system-map flag is set for the constructor, as in the exported-volumes endpoint.
        boolean isSystemMapView = true;
        // Host name is used as the default grouping here, where the exported-volumes endpoint uses
        // volume name.
        String defaultGroupBy = TPDSysReporterGroupbyColumn.HOST_NAME.name();
        // Pop-up title passed to the shared logic method for the hosts view.
        String atTimePopUpTitle = "Hosts";

        // Same system-map constructor form and argument order as the exported-volumes endpoint.
        QueryParameters queryParameters = new QueryParameters(reportType, metrics, beginTime, endTime, groupbyColumns, orderBy, topN, bottomN, resolution, timeIntervals,
                perfDataType, perfDataOptions, isSystemMapView, false, compareByMetric);
        // Sets the hosts category so the shared logic method treats this request as the hosts
        // component.
        queryParameters.setComponentCategory(SystemMapViewComponents.HOSTS.toString());

        // Same shared logic call as for exported volumes, distinguished only by the values
        // prepared above.
        OverAllViewPerformanceDataV1 viewPerformanceWrapper = getLogicModule(apiVersion).getVlunSystemPerformnanceVieweData(uriInfo, sessionToken, systemWWN,
                queryParameters, defaultGroupBy, atTimePopUpTitle, getBaseLogicModule(apiVersion));

        // Wrapped without adding links.
        ObjectRepresentation<OverAllViewPerformanceDataV1> representation = new ObjectRepresentation<>(viewPerformanceWrapper, uriInfo);

        // Returns the wrapped system-map data as the response body.
        return okResponse(representation.getObject());
    }

    /**
     * Historical performance for one storage container. It follows the per-object pattern; here
     * the system WWN parameter is declared final, which does not change behaviour.
     */
    @GET
    @Path("/systems/{SystemWWN}/storagecontainers/{StorageContainerUID}/performance")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @RegisterLinkRelation(value = "historicalstoragecontainersperformance")
    public Response getStorageContainerPerformance(@HeaderParam(value = "X-API-Version") final String apiVersion,
                                                   @HeaderParam(value = "Authorization") final String sessionToken,
                                                   @PathParam(value = "SystemWWN") final String systemWWN,
                                                   @PathParam(value = "StorageContainerUID") final String storageContainerUID,
                                                   // Report related parameters
                                                   @QueryParam(value = "reportType") final String reportType,
                                                   @QueryParam(value = "metricType") final String metrics,
                                                   @QueryParam(value = "beginTime") final String beginTime,
                                                   @QueryParam(value = "endTime") final String endTime,
                                                   // Export related parameters
                                                   @QueryParam(value = "groupBy") final String groupbyColumns,
                                                   @QueryParam(value = "orderBy") final String orderBy,
                                                   //Paging related input parameters
                                                   @QueryParam(value = "topn") final String topN,
                                                   @QueryParam(value = "bottomn") final String bottomN,
                                                   // Aggregation related parameters
                                                   @QueryParam(value = "resolution") final String resolution,
                                                   // Compare charts related parameters
                                                   @QueryParam(value = "compareBy") final String compareBy,
                                                   @QueryParam(value = "timeIntervals") final String timeIntervals,
                                                   @Context final UriInfo uriInfo)
            throws BaseException {

        // Same shorter constructor form with false in the final position.
        QueryParameters queryParameters = new QueryParameters(reportType, metrics, beginTime, endTime, groupbyColumns, orderBy, compareBy, topN, bottomN, resolution,
                timeIntervals, false);
        // Delegates to the storage-container method with the container UID from the path.
        OverAllViewPerformanceDataV1 viewPerformanceWrapper = getLogicModule(apiVersion).
                getStorageContainerPerformanceData(uriInfo, sessionToken, systemWWN, storageContainerUID, queryParameters,
                        getBaseLogicModule(apiVersion));

        // Wrapped without hypermedia links.
        ObjectRepresentation<OverAllViewPerformanceDataV1> representation = new ObjectRepresentation<>(viewPerformanceWrapper, uriInfo);

        return okResponse(representation.getObject());
    }

    /**
     * Historical performance for one virtual machine. This is the last per-object endpoint and
     * follows the same construct, delegate and wrap flow.
     */
    @GET
    @Path("/systems/{SystemWWN}/virtualmachines/{VirtualMachineUID}/performance")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @RegisterLinkRelation(value = "historicalvirtualmachinesperformance")
    public Response getVirtualMachinePerformanceData(@HeaderParam(value = "X-API-Version") final String apiVersion,
                                                     @HeaderParam(value = "Authorization") final String sessionToken, @PathParam(value = "SystemWWN") String systemWWN,
                                                     @PathParam(value = "VirtualMachineUID") final String virtualMachineUID,
                                                     // Report related parameters
                                                     @QueryParam(value = "reportType") final String reportType,
                                                     @QueryParam(value = "metricType") final String metrics,
                                                     @QueryParam(value = "beginTime") final String beginTime,
                                                     @QueryParam(value = "endTime") final String endTime,
                                                     // Export related parameters
                                                     @QueryParam(value = "groupBy") final String groupbyColumns,
                                                     @QueryParam(value = "orderBy") final String orderBy,
                                                     //Paging related input parameters
                                                     @QueryParam(value = "topn") final String topN,
                                                     @QueryParam(value = "bottomn") final String bottomN,
                                                     // Aggregation related parameters
                                                     @QueryParam(value = "resolution") final String resolution,
                                                     // Compare charts related parameters
                                                     @QueryParam(value = "compareBy") final String compareBy,
                                                     @QueryParam(value = "timeIntervals") final String timeIntervals,
                                                     @Context final UriInfo uriInfo)
            throws BaseException {

        // Same shorter constructor form with false in the final position.
        QueryParameters queryParameters = new QueryParameters(reportType, metrics, beginTime, endTime, groupbyColumns, orderBy, compareBy, topN, bottomN, resolution,
                timeIntervals, false);

        // Delegates to the virtual-machine method with its UID and the base module for the same
        // version.
        OverAllViewPerformanceDataV1 viewPerformanceWrapper = getLogicModule(apiVersion).
                getVirtualMachinePerformanceData(uriInfo, sessionToken, systemWWN, virtualMachineUID, queryParameters,
                        getBaseLogicModule(apiVersion));

        // Wrapped without hypermedia links, like the other per-object results.
        ObjectRepresentation<OverAllViewPerformanceDataV1> representation = new ObjectRepresentation<>(viewPerformanceWrapper, uriInfo);

        // Returns the wrapped virtual-machine data as the response body.
        return okResponse(representation.getObject());
    }

}
