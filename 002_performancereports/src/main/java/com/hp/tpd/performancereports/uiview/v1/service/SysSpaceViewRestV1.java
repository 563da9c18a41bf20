/*
 * Serves system space report data over REST: one GET returns a saved historical space report, the
 * other a system capacity forecast. Each endpoint turns its query strings into a QueryParameters
 * object. It then resolves a view logic module and a base logic module for the X-API-Version
 * header and passes the base module into the view module's call, so the view layer can reach the
 * base logic. The historical path also attaches hypermedia links to the report metadata before
 * wrapping it in an ObjectRepresentation. The forecast path returns the data without adding any
 * links.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancereports.logic.constants.ForecastMapViewComponents;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.interfaces.SysSpaceLogic;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.interfaces.SysSpaceViewLogic;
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
 * Rest service for System Space Performance Report
 * 
 */
@Path("/performancereportsviewservice/system")
@RegisterService(value = "performancereportsviewsystemspaceservice")
public class SysSpaceViewRestV1 extends ServerResource {

    /**
     * Only delegates to ServerResource; the declared LogicModuleNotFoundException comes from that
     * superclass construction.
     */
    public SysSpaceViewRestV1() throws LogicModuleNotFoundException {
        super();
    }

    /**
     * Get the space view logic module for the given API version
     * 
     * @param requestApiVersion
     * @return
     * @throws BaseException
     */
    public SysSpaceViewLogic getLogicModule(final String requestApiVersion)
            throws BaseException {
        // Looks up the module registered for this API version and interface; the cast only
        // succeeds if the returned module implements SysSpaceViewLogic, otherwise a
        // ClassCastException is raised at this line.
        return (SysSpaceViewLogic) ServerResource.getLogicModule(requestApiVersion,
                SysSpaceViewLogic.class);
    }

    /**
     * Get the base space logic module for the given API version
     * 
     * @param requestApiVersion
     * @return
     * @throws BaseException
     */
    public SysSpaceLogic getBaseLogicModule(final String requestApiVersion)
            throws BaseException {
        // This base module is never used directly here; both endpoints pass it as the last
        // argument to the view logic call, which does the base-level work with it.
        return (SysSpaceLogic) ServerResource.getLogicModule(requestApiVersion,
                SysSpaceLogic.class);
    }

    /**
     * 
     * @param requestApiVersion
     * @param sessionToken
     * @param systemWWN
     * @param templateUID
     * @param isApiLogicCall
     * @param uriInfo
     * @return
     * @throws BaseException
     */
    @Path("/systems/{SystemWWN}/space/historical/report/{ReportUID}")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation(value = "systemspaceviewhistorical")
    public Response getSpaceReportTemplateData(
            @HeaderParam("X-API-Version") final String requestApiVersion,
            @HeaderParam("Authorization") final String sessionToken,
            @PathParam(value = "SystemWWN") final String systemWWN,
            @PathParam(value = "ReportUID") final String templateUID,
            @QueryParam(value = "reportType") final String reportTypes,
            @QueryParam(value = "metricType") final String metricTypes,
            @QueryParam(value = "groupBy") final String groupBys,
            @QueryParam(value = "beginTime") final String beginTime,
            @QueryParam(value = "endTime") final String endTime,
            @QueryParam(value = "orderBy") final String orderBys,
            @QueryParam(value = "topn") final String topnCount,
            @QueryParam(value = "bottomn") final String bottomnCount,
            @QueryParam(value = "compareBy") final String compareByParam,
            @QueryParam(value = "resolution") final String resolution,
            @QueryParam(value = "timeIntervals") final String timeIntervals,
            @QueryParam(value = "isScheduleReportsCall") final boolean isApiLogicCall, @Context final UriInfo uriInfo)
                    throws BaseException {
        QueryParameters queryParameters = null;
        // The scheduled-report flag is passed negated. With isScheduleReportsCall=true the
        // parameter object gets false, and with the query parameter absent JAX-RS binds the
        // primitive boolean as false, so true is passed. The template UID is passed as the last
        // argument only in this constructor form.
        queryParameters = new QueryParameters(reportTypes, metricTypes, beginTime, endTime, groupBys, orderBys,
                compareByParam, topnCount, bottomnCount, resolution, timeIntervals, !isApiLogicCall, templateUID);
        // represents the storage unit
        final CapacityUnit storageUnit = UserPreferences.getUserCapacityUnit(uriInfo,
                "dataformat-capacitydisplay-system", CapacityUnit.GiB);
        // The preference is read as text with "0" as the fallback argument and parsed here, so a
        // stored value that is not an integer makes Integer.parseInt throw NumberFormatException
        // before any report data is fetched.
        final int decimalFormat = Integer.parseInt(
                UserPreferences.getPreferenceValue("dataformat-capacitydisplay-system-decimals", "0"));
        // The view logic gets only the base URI, not the full UriInfo, and gets the raw,
        // un-negated schedule flag alongside the parameter object that holds its negation.
        final OverAllViewSpaceDataV1 spaceReportData = getLogicModule(requestApiVersion).getSpaceTemplateData(
                uriInfo.getBaseUri(), sessionToken, systemWWN, templateUID, storageUnit, decimalFormat, isApiLogicCall,
                queryParameters, getBaseLogicModule(requestApiVersion));
        // The report data comes back without links; buildSpaceResponse adds them to its metadata
        // in place before it is serialized.
        return this.buildSpaceResponse(uriInfo, spaceReportData, templateUID, systemWWN);

    }

    /**
     * @param uriInfo
     * @param spaceReportData
     * @param templateUID
     * @param systemWWN
     * @return
     * @throws BaseException
     */
    private Response buildSpaceResponse(final UriInfo uriInfo, final OverAllViewSpaceDataV1 spaceReportData,
            final String templateUID, final String systemWWN) throws BaseException {
        // add self link
        HypermediaUtil.addLinkRelation("self", "performancereports",
                "performancereportsviewsystemspaceservice", "systemspaceviewhistorical", "", uriInfo,
                spaceReportData.getGenericMetadataV1(), new String[] { systemWWN, templateUID });
        // Validate-edit and delete links take only the template UID as their path value, while the
        // self link above fills two placeholders in path order: {SystemWWN} first, then
        // {ReportUID}.
        HypermediaUtil.addLinkRelationWithMethod("validateEditReport",
                "performancereports", "performancereportsviewservice", "validateeditreport",
                "POST", "", uriInfo, spaceReportData.getGenericMetadataV1(),
                new String[] { templateUID });

        HypermediaUtil.addLinkRelationWithMethod("deleteReport",
                "performancereports", "performancereportsviewservice", "deletereport",
                "DELETE", "", uriInfo, spaceReportData.getGenericMetadataV1(),
                new String[] { templateUID });

        // The filter (fba) link is attached to the SYSTEM_SPACE component inside the object
        // selection, not to the report-wide metadata like the other links, so it is looked up
        // first.
        final ComponentDataV1 componentSystemSpace = spaceReportData.getGenericMetadataV1().getObjectSelection()
                .getComponentByKey(PerformanceReportsComponent.SYSTEM_SPACE);
        HypermediaUtil.addLinkRelationWithMethod("fba", "performancereports",
                "filterviewservice", "reportsrules", "GET", "", uriInfo,
                componentSystemSpace, new String[] { systemWWN, templateUID });
        
        // Schedule, summary and export links all use the same system WWN and template UID pair as
        // the self link.
        PerformanceReportsUtil.addScheduleReportLinks(uriInfo, spaceReportData.getGenericMetadataV1(), systemWWN,
                templateUID);
        PerformanceReportsUtil.addSummaryLink(uriInfo, spaceReportData.getGenericMetadataV1(), systemWWN, templateUID);
        PerformanceReportsUtil.addExportReportLinks(uriInfo, spaceReportData.getGenericMetadataV1(), systemWWN,
                templateUID);
        // Create-similar links need no identifiers, only the URI info and metadata.
        PerformanceReportsUtil.addCreateSimilarReportLinks(uriInfo, spaceReportData.getGenericMetadataV1());
        PerformanceReportsUtil.addMakePublicPrivateLinks(uriInfo, spaceReportData.getGenericMetadataV1(), templateUID);
        // The metadata's own compare-with flag is handed in separately, so the utility decides
        // from that value whether the compare link applies.
        PerformanceReportsUtil.addCompareWithSystemLink(uriInfo, systemWWN, templateUID,
        		spaceReportData.getGenericMetadataV1(), spaceReportData.getGenericMetadataV1().isCompareWithSupported());
        // The data is wrapped in an ObjectRepresentation with the request URI info, and only its
        // unwrapped object is given to okResponse.
        final ObjectRepresentation<OverAllViewSpaceDataV1> overallSpaceMetadata = new ObjectRepresentation<>(
                spaceReportData, uriInfo);
        return this.okResponse(overallSpaceMetadata.getObject());
    }

    /**
     * 
     * @param requestApiVersion
     *            API-Version
     * @param sessionToken
     *            Authorization Token
     * @param systemWWN
     *            System WWN value
     * @param forecastIntervalParam
     *            forecast period
     * @param uriInfo
     * @return
     * @throws BaseException
     *             ex
     */
    @Path("/systems/{SystemWWN}/space/forecast")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation(value = "systemcapacityforecast")
    public Response getSystemCapacityForecastingData(
            @HeaderParam("X-API-Version") final String requestApiVersion,
            @HeaderParam("Authorization") final String sessionToken,
            @PathParam(value = "SystemWWN") final String systemWWN,
            @QueryParam(value = "metricType") final String metricParam,
            @QueryParam(value = "beginTime") final String startTime,
            @QueryParam(value = "endTime") final String endTime,
            @QueryParam(value = "groupBy") final String selectionType,
            @QueryParam(value = "orderBy") final String aggregation,
            @QueryParam(value = "resolution") final String samplePeriodParam,
            @QueryParam(value = "compareBy") final String compareType,
            @QueryParam(value = "timeIntervals") final String timeIntervalParam,
            @QueryParam(value = "forecastIntervals") final String forecastIntervalParam, @Context final UriInfo uriInfo)
                    throws BaseException {
        QueryParameters queryParameters = null;
        // Forecasts pass null for report type, top-N and bottom-N, and a fixed false flag. They
        // use the constructor form without a template UID, since no saved report is involved.
        queryParameters = new QueryParameters(null, metricParam, startTime, endTime, selectionType, aggregation,
                compareType, null, null, samplePeriodParam, timeIntervalParam, false);
        // The component category and forecast period are set after construction because this
        // constructor form takes neither; the forecast period comes straight from the
        // forecastIntervals query string.
        queryParameters.setComponentCategory(ForecastMapViewComponents.SYSTEM_CAPACITY.toString());
        queryParameters.setForecastPeriod(forecastIntervalParam);
        // Unlike the historical endpoint, the forecast logic receives the full UriInfo rather than
        // only the base URI.
        final OverAllViewSpaceDataV1 spaceReportData = getLogicModule(requestApiVersion).getSpaceForecastingData(uriInfo,
                sessionToken, systemWWN, queryParameters, getBaseLogicModule(requestApiVersion));
        final ObjectRepresentation<OverAllViewSpaceDataV1> overallSpaceMetadata = new ObjectRepresentation<>(
                spaceReportData, uriInfo);
        // No hypermedia links are added to forecast responses; the data is wrapped and returned as
        // produced by the logic module.
        return this.okResponse(overallSpaceMetadata.getObject());
    }

}
