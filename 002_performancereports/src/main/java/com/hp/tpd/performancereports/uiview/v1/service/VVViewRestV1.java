/*
 * Serves the historical space report for one system and report through a single GET endpoint, and
 * attaches the navigation and action links the client needs. The handler packs the query string
 * into a QueryParameters object and reads the user's capacity unit and decimal-place preferences.
 * It picks the view logic module and the base logic module by the X-API-Version header, and asks
 * the view module for the report data, passing the base module along. buildSpaceResponse then adds
 * hypermedia links to the returned metadata before the data is sent back as an OK response.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.interfaces.VVLogic;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.interfaces.VVViewLogic;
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

@Path("/performancereportsviewservice/vv")
@RegisterService("performancereportsviewvvservice")
public class VVViewRestV1 extends ServerResource {

    public VVViewRestV1() throws LogicModuleNotFoundException {
        super();
    }

    /**
     * Looks up the view logic implementation for the requested API version through the inherited
     * generic lookup, so each version header can map to its own implementation.
     */
    public VVViewLogic getLogicModule(final String apiVersion) throws BaseException {

        return getLogicModule(apiVersion, VVViewLogic.class);
    }

    /**
     * Resolves the base logic module for the same API version; getSpaceReportTemplateData hands it
     * to the view module as a collaborator rather than using it here.
     */
    public VVLogic getBaseLogicModule(final String apiVersion)
            throws BaseException {

        return getLogicModule(apiVersion, VVLogic.class);
    }

    @GET
    @Path("/systems/{SystemWWN}/space/historical/report/{ReportUID}")
    @Produces({ "application/json;charset=UTF-8" })
    @RegisterLinkRelation("vvviewspacehistorical")
    public Response getSpaceReportTemplateData(
            @HeaderParam("X-API-Version") final String apiVersion,
            @HeaderParam("Authorization") final String sessionToken,
            @PathParam("SystemWWN") final String systemWWN,
            @PathParam("ReportUID") final String reportUID,
            @QueryParam("reportType") final String reportType,
            @QueryParam("metricType") final String metrics,
            @QueryParam("beginTime") final String beginTime,
            @QueryParam("endTime") final String endTime,
            @QueryParam("groupBy") final String groupbyColumns,
            @QueryParam("orderBy") final String orderBy,
            @QueryParam("compareBy") final String compareBy,
            @QueryParam(value = "resolution") final String resolution,
            @QueryParam(value = "topn") final String topN,
            @QueryParam(value = "bottomn") final String bottomN,
            @QueryParam(value = "timeIntervals") final String timeIntervals,
            @QueryParam("isScheduleReportsCall") final boolean isScheduleReportsCall, @Context final UriInfo uriInfo)
            throws BaseException {

        // The flag passed in is the negation of isScheduleReportsCall, so it is true for normal
        // calls; an absent isScheduleReportsCall query parameter binds to false for this primitive
        // boolean, which gives true here.
        final QueryParameters queryParameters = new QueryParameters(reportType, metrics, beginTime, endTime,
                groupbyColumns, orderBy, compareBy, topN, bottomN, resolution, timeIntervals, !isScheduleReportsCall,
                reportUID);
        // Falls back to GiB when the user has no volume capacity display preference.
        final CapacityUnit capacityUnit = UserPreferences.getUserCapacityUnit(uriInfo,
                "dataformat-capacitydisplay-volumes", CapacityUnit.GiB);
        // The stored decimal-places preference must parse as an integer: a default of "0" gives no
        // decimals, and a non-numeric stored value makes Integer.parseInt throw
        // NumberFormatException before any data is fetched.
        final int numDecimalPlaces = Integer.parseInt(UserPreferences
                .getPreferenceValue("dataformat-capacitydisplay-volumes-decimals",
                        "0"));
        // Both logic modules are resolved with the same apiVersion, so the view and base logic
        // always come from one API version.
        final OverAllViewSpaceDataV1 viewData = getLogicModule(apiVersion).getSpaceTemplateData(uriInfo.getBaseUri(),
                sessionToken, systemWWN, reportUID, capacityUnit, numDecimalPlaces, isScheduleReportsCall,
                queryParameters, getBaseLogicModule(apiVersion));

        // reportUID goes into buildSpaceResponse as the template UID, so every link built there is
        // keyed by the requested report.
        return buildSpaceResponse(uriInfo, viewData, reportUID, systemWWN);
    }

    /**
     * Adds links directly to viewData's generic metadata and returns it, so viewData must come
     * back from the logic module with its metadata and object selection filled in.
     */
    private Response buildSpaceResponse(final UriInfo uriInfo, final OverAllViewSpaceDataV1 viewData,
            final String templateUID, final String systemWWN) throws BaseException {
        // The self link uses the same relation name as this endpoint's annotation, and systemWWN
        // and templateUID are given in the order the path template declares them.
        HypermediaUtil.addLinkRelation("self", "performancereports",
                "performancereportsviewvvservice", "vvviewspacehistorical", "",
                uriInfo, viewData.getGenericMetadataV1(), systemWWN, templateUID);

        // add edit link
        HypermediaUtil.addLinkRelationWithMethod("validateEditReport",
                "performancereports", "performancereportsviewservice",
                "validateeditreport",
                "POST", "", uriInfo,
                viewData.getGenericMetadataV1(), templateUID);
        // add delete link
        HypermediaUtil.addLinkRelationWithMethod("deleteReport",
                "performancereports", "performancereportsviewservice",
                "deletereport", "DELETE",
                "", uriInfo, viewData.getGenericMetadataV1(), templateUID);

        // Add links
        // for vv view in component
        final ComponentDataV1 componentData = viewData.getGenericMetadataV1().getObjectSelection()
                .getComponentByKey(PerformanceReportsComponent.VV);
        // Filter links are built from the component entry the object selection returns for the
        // PerformanceReportsComponent.VV key.
        PerformanceReportsUtil.addFilterLinks(uriInfo, componentData, systemWWN, templateUID, true);

        PerformanceReportsUtil.addScheduleReportLinks(uriInfo, viewData.getGenericMetadataV1(), systemWWN, templateUID);
        // add summary link
        PerformanceReportsUtil.addSummaryLink(uriInfo, viewData.getGenericMetadataV1(), systemWWN, templateUID);

        // add export report links
        PerformanceReportsUtil.addExportReportLinks(uriInfo, viewData.getGenericMetadataV1(), systemWWN, templateUID);
        // add create similar report link
        PerformanceReportsUtil.addCreateSimilarReportLinks(uriInfo, viewData.getGenericMetadataV1());
        // add make public/private link
        PerformanceReportsUtil.addMakePublicPrivateLinks(uriInfo, viewData.getGenericMetadataV1(), templateUID);

        // Whether the compare link applies is read from the metadata itself, so the logic module
        // decides whether comparing with another system is supported.
        PerformanceReportsUtil.addCompareWithSystemLink(uriInfo, systemWWN, templateUID,
                viewData.getGenericMetadataV1(), viewData.getGenericMetadataV1().isCompareWithSupported());

        // The representation is built with uriInfo, but only its wrapped object is passed to
        // okResponse.
        final ObjectRepresentation<OverAllViewSpaceDataV1> representation = new ObjectRepresentation<>(viewData,
                uriInfo);
        return okResponse(representation.getObject());
    }

}
