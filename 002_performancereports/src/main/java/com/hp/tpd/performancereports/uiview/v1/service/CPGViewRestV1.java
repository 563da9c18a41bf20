package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancereports.logic.constants.ForecastMapViewComponents;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.interfaces.CPGSpaceLogic;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.interfaces.CPGSpaceViewLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ComponentDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewSpaceDataV1;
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
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

/**
 * REST Service entry point class for the @Path
 * /performancereportsviewservice/cpg with specific references to logical
 * management objects contained within.
 *
 *
 */
@Path("/performancereportsviewservice/cpg")
@RegisterService("performancereportsviewcpgservice")
public class CPGViewRestV1 extends ServerResource
{
    /**
     * Instantiates a new cpg view rest v1.
     *
     * @throws LogicModuleNotFoundException
     *             the logic module not found exception
     */
    public CPGViewRestV1() throws LogicModuleNotFoundException
    {
        super();
    }

    /**
     * Gets The CPG View Logic Module From The Server Cache.
     *
     * @param apiVersion
     *            The APIversion to use .
     *
     * @return The Performance Reports Logic Module.
     *
     * @throws BaseException
     *             The Thrown BaseException From The Server.
     */
    public CPGSpaceViewLogic getLogicModule(final String apiVersion)
            throws BaseException
    {
        // The view module builds the response model. The base CPGSpaceLogic module from
        // getBaseLogicModule is passed into it rather than looked up inside it, so both resolve
        // from the same API version.
        return ServerResource.getLogicModule(apiVersion,
                CPGSpaceViewLogic.class);
    }

    /**
     * Gets The CPG Space Base Logic Module From The Server Cache.
     *
     * @param apiVersion
     *            The APIversion to use .
     *
     * @return The Performance Reports Logic Module.
     *
     * @throws BaseException
     *             The Thrown BaseException From The Server.
     */
    public CPGSpaceLogic getBaseLogicModule(final String apiVersion)
            throws BaseException
    {
        return ServerResource.getLogicModule(apiVersion, CPGSpaceLogic.class);
    }

    /**
     * Gets the space report template data.
     *
     * @param apiVersion
     *            The API Version
     * @param systemWWN
     *            the system wwn
     * @param reportUID
     *            the report uid
     * @param reportType
     *            the report type
     * @param metricTypes
     *            the metric types
     * @param groupBys
     *            the group bys
     * @param beginTime
     *            the begin time
     * @param endTime
     *            the end time
     * @param orderBy
     *            the order by
     * @param topN
     *            the top n
     * @param bottomN
     *            the bottom n
     * @param compareBy
     *            the compare by
     * @param resolution
     *            the resolution
     * @param timeIntervals
     *            the time intervals
     * @param isScheduleReportsCall
     *            the is schedule reports call
     * @param uriInfo
     *            the uri info
     * @return The response containing the space view data
     * @throws BaseException
     *             The BaseException Thrown From The Server
     */
    @Path("/systems/{SystemWWN}/space/historical/report/{ReportUID}")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("cpgviewspacehistorical")
    public Response getSpaceReportTemplateData(
            @HeaderParam("X-API-Version") final String apiVersion,
            @HeaderParam("Authorization") final String sessionToken,
            @PathParam("SystemWWN") final String systemWWN,
            @PathParam("ReportUID") final String reportUID,
            @QueryParam("reportType") final String reportType,
            @QueryParam("metricType") final String metricTypes,
            @QueryParam("groupBy") final String groupBys,
            @QueryParam("beginTime") final String beginTime,
            @QueryParam("endTime") final String endTime,
            @QueryParam("orderBy") final String orderBy,
            @QueryParam("topn") final String topN,
            @QueryParam("bottomn") final String bottomN,
            @QueryParam("compareBy") final String compareBy,
            @QueryParam("resolution") final String resolution,
            @QueryParam("timeIntervals") final String timeIntervals,
            @QueryParam("isScheduleReportsCall") final boolean isScheduleReportsCall,
            @Context final UriInfo uriInfo)
                    throws BaseException
    {
        // Create the query parameter object
        final QueryParameters queryParameters =
                new QueryParameters(reportType, metricTypes, beginTime, endTime,
                        groupBys, orderBy, compareBy, topN, bottomN, resolution,
                        timeIntervals,
                        (!isScheduleReportsCall), reportUID);

        // Get User Preferences
        CapacityUnit capacityUnit =
                UserPreferences.getUserCapacityUnit(uriInfo,
                        "dataformat-capacitydisplay-cpgs",
                        CapacityUnit.GiB);

        // When isScheduleReportsCall is absent from the query it binds as false, so the
        // QueryParameters flag above is true for ordinary requests. The capacity unit defaults to
        // GiB and the decimal places to 0 when the preferences are unset. A stored decimals value
        // that is not an integer, for example "2.5", makes Integer.parseInt throw
        // NumberFormatException.
        int numDecimalPlaces = Integer.parseInt(UserPreferences
                .getPreferenceValue(
                        "dataformat-capacitydisplay-cpgs-decimals",
                        "0"));

        // Create The Space data ViewModel
        final OverAllViewSpaceDataV1 viewData =
                getLogicModule(apiVersion).getSpaceTemplateData(
                        uriInfo.getBaseUri(),
                        sessionToken, systemWWN, reportUID, capacityUnit,
                        numDecimalPlaces,
                        isScheduleReportsCall, queryParameters,
                        getBaseLogicModule(apiVersion));

        // Build and return the resposne to the user.
        return buildSpaceResponse(uriInfo, viewData, reportUID, systemWWN);
    }

    /**
     * Builds the Hypermedia Response For The User From The Following Space
     * Template View Wrapper.
     *
     * @param uriInfo
     *            the uri info
     * @param wrapper
     *            The Space View wrapper object to convert into a hypermedia
     *            response.
     * @param templateUID
     *            the report template uid
     * @param systemWWN
     *            the system wwn
     * @return The Response with the given links.
     * @throws BaseException
     *             the base exception
     */
    private Response buildSpaceResponse(final UriInfo uriInfo,
            final OverAllViewSpaceDataV1 wrapper,
            final String templateUID,
            final String systemWWN) throws BaseException
    {
        // Rebuild The Self Link
        HypermediaUtil.addLinkRelation("self",
                "performancereports",
                "performancereportsviewcpgservice",
                "cpgviewspacehistorical",
                "",
                uriInfo,
                wrapper.getGenericMetadataV1(), new String[] { systemWWN,
                        templateUID });

        // ***********UPDATE/DELETE LINKS************//

        // Get the link For the Edit Task
        HypermediaUtil.addLinkRelationWithMethod(
                "validateEditReport",
                "performancereports",
                "performancereportsviewservice",
                "validateeditreport", "POST",
                "",
                uriInfo, wrapper.getGenericMetadataV1(),
                new String[] { templateUID });

        // Get the link for the delete task
        HypermediaUtil.addLinkRelationWithMethod(
                "deleteReport",
                "performancereports",
                "performancereportsviewservice",
                "deletereport",
                "DELETE",
                "", uriInfo,
                wrapper.getGenericMetadataV1(),
                new String[] { templateUID });

        // ***********COMPONENT FILTER LINKS*********//
        ComponentDataV1 componentData =
                wrapper.getGenericMetadataV1().getObjectSelection()
                        .getComponentByKey(PerformanceReportsComponent.CPG);

        // The edit and delete links above point at "performancereportsviewservice", not at this
        // class's own service name, which is used only for the self link. The CPG component is
        // looked up by key, and its filter links use the report template UID as the report
        // identifier.
        PerformanceReportsUtil.addFilterLinks(uriInfo,
                componentData, systemWWN,
                templateUID, true);

        // ***********SCHEDULE REPORT LINKS*********//
        PerformanceReportsUtil.addScheduleReportLinks(uriInfo,
                wrapper.getGenericMetadataV1(),
                systemWWN, templateUID);

        // ***********SUMMARY LINK************//
        PerformanceReportsUtil.addSummaryLink(uriInfo,
                wrapper.getGenericMetadataV1(), systemWWN, templateUID);

        // ***********COMPARE REPORT LINKS************//
        PerformanceReportsUtil.addCompareWithSystemLink(uriInfo, systemWWN,
                templateUID, wrapper.getGenericMetadataV1(),
                wrapper.getGenericMetadataV1()
                        .isCompareWithSupported());

        // ***********EXPORT REPORT LINKS*************//
        PerformanceReportsUtil.addExportReportLinks(uriInfo,
                wrapper.getGenericMetadataV1(), systemWWN,
                templateUID);

        // ***********CREATE A SIMILAR REPORT LINK************//
        PerformanceReportsUtil.addCreateSimilarReportLinks(uriInfo,
                wrapper.getGenericMetadataV1());

        // ***********MAKE REPORT PUBLIC/PRIVATE LINK************//

        PerformanceReportsUtil.addMakePublicPrivateLinks(uriInfo,
                wrapper.getGenericMetadataV1(), templateUID);

        // Finally generate the response to the client.
        final ObjectRepresentation<OverAllViewSpaceDataV1> representation =
                new ObjectRepresentation<OverAllViewSpaceDataV1>(wrapper,
                        uriInfo);

        // Every link has been added to the generic metadata object before the wrapper is turned
        // into its representation.
        return okResponse(representation.getObject());
    }

    /**
     * Gets the CPG capacity forecasting data.
     *
     * @param apiVersion
     *            the api version
     * @param systemWWN
     *            the system wwn
     * @param metricTypes
     *            the metric types
     * @param beginTime
     *            the begin time
     * @param endTime
     *            the end time
     * @param groupBy
     *            the group by
     * @param orderBy
     *            the order by
     * @param resolution
     *            the resolution
     * @param compareBy
     *            the compare by
     * @param timeIntervals
     *            the time intervals
     * @param forecastIntervals
     *            the forecast intervals
     * @param uriInfo
     *            the uri info
     * @return The response containing the forecasting view data
     * @throws BaseException
     *             The BaseException Thrown From The Server
     */
    @Path("/systems/{SystemWWN}/space/forecast")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("cpgcapacityforecast")
    public Response getCPGCapacityForecastingData(
            @HeaderParam("X-API-Version") final String apiVersion,
            @HeaderParam("Authorization") final String sessionToken,
            @PathParam("SystemWWN") final String systemWWN,
            @QueryParam("metricType") final String metricTypes,
            @QueryParam("beginTime") final String beginTime,
            @QueryParam("endTime") final String endTime,
            @QueryParam("groupBy") final String groupBy,
            @QueryParam("orderBy") final String orderBy,
            @QueryParam("resolution") final String resolution,
            @QueryParam("compareBy") final String compareBy,
            @QueryParam("timeIntervals") final String timeIntervals,
            @QueryParam("forecastIntervals") final String forecastIntervals,
            @Context final UriInfo uriInfo)
                    throws BaseException
    {

        // A forecast has no report type, top-N, bottom-N or report UID, so those are null or
        // omitted. The trailing false is passed unconditionally here, whereas the historical
        // report path derives that flag from the request.
        final QueryParameters queryParameters =
                new QueryParameters(null, metricTypes, beginTime, endTime, groupBy,
                        orderBy, compareBy, null, null, resolution,
                        timeIntervals, false);

        // The forecast period and component category are not constructor arguments, so they are
        // set after construction. The CPG_CAPACITY category marks this query as a CPG capacity
        // forecast.
        queryParameters.setForecastPeriod(forecastIntervals);
        queryParameters
                .setComponentCategory(ForecastMapViewComponents.CPG_CAPACITY.toString());

        // This call receives the full UriInfo, whereas the historical template call receives only
        // the base URI.
        final OverAllViewSpaceDataV1 viewData =
                getLogicModule(apiVersion).getSpaceForecastingData(uriInfo,
                        sessionToken, systemWWN, queryParameters,
                        getBaseLogicModule(apiVersion));

        // No links are added to forecast data. The view model is returned as the logic module
        // built it.
        final ObjectRepresentation<OverAllViewSpaceDataV1> representation =
                new ObjectRepresentation<OverAllViewSpaceDataV1>(viewData,
                        uriInfo);

        return okResponse(representation.getObject());
    }
}
