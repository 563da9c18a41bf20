/*
 * Serves the filter pickers used to narrow reports and alerts. These cover candidate objects, the
 * attributes (rules) that can filter, the objects matching one rule, systems to compare with,
 * component comparisons and per-object VV selections. Each endpoint resolves a FilterViewLogic for
 * the X-API-Version header and passes it the session token and the path and query values. It then
 * post-processes the result. Object and rule-match lists are narrowed by a ChrpFilter built from
 * the request URI and given pagination info from that same URI. Attribute lists get one GET link
 * per attribute pointing at a rule endpoint. No state is kept between requests.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.interfaces.FilterViewLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.FilterByAttributeViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.FilterByVVViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.FilterViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.VVSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao.AOVVSelectionDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.chrp.collections.ChrpFilter;
import com.hp.tpd.share.collections.FilterableViewCollection;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.representations.ObjectRepresentation;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;
import com.hp.tpd.share.web.model.base.BaseGet;
import com.hp.tpd.share.web.model.base.DeviceGet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

/**
 * Filter View Service: endpoints to handle filter Operations
 *
 *
 */
@Path("/filterviewservice/filter")
@RegisterService("filterviewservice")
public class FilterViewRestV1 extends ServerResource {

    public FilterViewRestV1() throws LogicModuleNotFoundException {
    }

    /**
     * The lookup is keyed by the caller's X-API-Version header. Every endpoint calls this on each
     * request, so the implementation used depends on the header of that request.
     */
    private FilterViewLogic getLogicModule(String apiVersion) throws BaseException {
        return ServerResource.getLogicModule(apiVersion, FilterViewLogic.class);
    }


    /**
     * Returns the objects that can be picked to filter a report. It can also use compare options
     * and an exclusion list, which are handed unchanged to the logic module.
     */
    @Path("/system/{SystemUID}/report/{ReportUID}/objects")
    @GET
    @Produces({MediaType.APPLICATION_JSON + ";charset=UTF-8"})
    @RegisterLinkRelation("reportsobjects")
    public Response getReportFilterByObject(@HeaderParam("X-API-Version") String apiVersion,
                                            @HeaderParam(HttpHeaders.AUTHORIZATION) String sessionToken,
                                            @PathParam("SystemUID") String systemUID,
                                            @PathParam("ReportUID") String reportUID,
                                            @QueryParam("needAvailable") Boolean needAvailable,
                                            @QueryParam("compareWithOption") String compareWithOption,
                                            @QueryParam("compareWithSystemUID") String compareWithSystemUID,
                                            @QueryParam("excludeListUID") String excludeListUID,
                                            @Context UriInfo uriInfo) throws BaseException {
        // The logic module receives the full UriInfo and the needAvailable flag. Whether the
        // available list comes back filled is decided there, so it may be null.
        ObjectSelectionDataV1 data = this
            .getLogicModule(apiVersion)
            .getReportObjectFilter(uriInfo, sessionToken, reportUID, systemUID, needAvailable, compareWithOption, compareWithSystemUID, excludeListUID);
        // When no available list is returned, the data goes out as the logic module built it, with
        // no filtering and no paginator set.
        if (data.getAvailableObjects() != null) {

            // Get ChrpFilter Object applied to the URI
            FilterableViewCollection<DeviceGet> availableFilteredCollection = new FilterableViewCollection<DeviceGet>(data.getAvailableObjects(), DeviceGet.class)
                .filter(new ChrpFilter(uriInfo));

            // Create the new page object using the pageable collection
            data.setAvailableObjects(availableFilteredCollection.getMembers());
            // The paginator is built from the same UriInfo and the same filtered collection as the
            // members set just above, so page metadata matches the returned page.
            data.setPaginator(PerformanceReportsUtil.buildPaginationInfo(uriInfo, availableFilteredCollection));
        }
        return okResponse(data);
    }

    /**
     * Alert counterpart of the report object picker. It takes no compare options, but it filters
     * and paginates the available objects the same way.
     */
    @Path("/system/{SystemUID}/alert/{AlertUID}/objects")
    @GET
    @Produces({MediaType.APPLICATION_JSON + ";charset=UTF-8"})
    @RegisterLinkRelation("alertsobjects")
    public Response getAlertFilterByObject(@HeaderParam("X-API-Version") String apiVersion,
                                           @HeaderParam(HttpHeaders.AUTHORIZATION) String sessionToken,
                                           @PathParam("SystemUID") String systemUID,
                                           @PathParam("AlertUID") String alertUID,
                                           @QueryParam("needAvailable") Boolean needAvailable,
                                           @QueryParam("excludeListUID") String excludeListUID,
                                           @Context UriInfo uriInfo) throws BaseException {

        ObjectSelectionDataV1 data = this
            .getLogicModule(apiVersion)
            .getAlertObjectFilter(uriInfo, sessionToken, alertUID, systemUID, needAvailable, excludeListUID);
        if (data.getAvailableObjects() != null) {
            // Get ChrpFilter Object applied to the URI
            FilterableViewCollection<DeviceGet> availableFilteredCollection = new FilterableViewCollection<DeviceGet>(data.getAvailableObjects(), DeviceGet.class)
                .filter(new ChrpFilter(uriInfo));

            // Create the new page object using the pageable collection
            data.setAvailableObjects(availableFilteredCollection.getMembers());
            data.setPaginator(PerformanceReportsUtil.buildPaginationInfo(uriInfo, availableFilteredCollection));
        }
        return okResponse(data);
    }

    /**
     * Lists the attributes (rules) a report can be filtered by. Each attribute gets a link to the
     * endpoint that returns the objects matching it.
     */
    @Path("/system/{SystemUID}/report/{ReportUID}/rules")
    @GET
    @Produces({MediaType.APPLICATION_JSON + ";charset=UTF-8"})
    @RegisterLinkRelation("reportsrules")
    public Response getFilterByAttribute(@HeaderParam("X-API-Version") String apiVersion,
                                         @HeaderParam(HttpHeaders.AUTHORIZATION) String sessionToken,
                                         @PathParam("SystemUID") String systemUID,
                                         @PathParam("ReportUID") String reportUID,
                                         @QueryParam("compareWithSystemUID") String compareWithSystemUID,
                                         @Context UriInfo uriInfo) throws BaseException {

        // Only the base URI is passed here rather than the full UriInfo, so the logic module
        // cannot see the request's query string.
        FilterByAttributeViewDataV1 data = this
            .getLogicModule(apiVersion)
            .getReportFilterByAttribute(uriInfo.getBaseUri(), sessionToken, systemUID, reportUID, compareWithSystemUID);
        // There is no null check, so the logic module must always return a non-null attribute
        // list. An empty list simply yields no links.
        for (LocalizedMetadataV1 object : data.getAvailableAttributes()) {
            // "reportsfba" is the relation registered by getReportFilterByRule. The values
            // systemUID, reportUID and the attribute key are supplied for its SystemUID, ReportUID
            // and RuleName parts. The query asks for available objects from the first row, with
            // the row count taken from the user preference.
            HypermediaUtil.addLinkRelationWithMethod(object.getKey(), "performancereports", "filterviewservice",
                                                     "reportsfba", "GET", "?needAvailable=true&count=userPreference:datatables-defaultrows&start=0",
                                                     uriInfo, object, systemUID, reportUID, object.getKey());
        }
        // The response body is the object held by the representation, which is built with the
        // request's UriInfo.
        ObjectRepresentation<FilterByAttributeViewDataV1> representation = new ObjectRepresentation<FilterByAttributeViewDataV1>(data, uriInfo);
        return okResponse(representation.getObject());
    }

    /**
     * Returns the objects that match one named rule of a report. Its result keeps the matching
     * objects in availableFilters rather than availableObjects.
     */
    @Path("/system/{SystemUID}/report/{ReportUID}/rule/{RuleName}")
    @GET
    @Produces({MediaType.APPLICATION_JSON + ";charset=UTF-8"})
    @RegisterLinkRelation("reportsfba")
    public Response getReportFilterByRule(@HeaderParam("X-API-Version") String apiVersion,
                                          @HeaderParam(HttpHeaders.AUTHORIZATION) String sessionToken,
                                          @PathParam("SystemUID") String systemUID,
                                          @PathParam("ReportUID") String reportUID,
                                          @PathParam("RuleName") String ruleName,
                                          @QueryParam("needAvailable") Boolean needAvailable,
                                          @QueryParam("compareWithOption") String compareWithOption,
                                          @QueryParam("compareWithSystemUID") String compareWithSystemUID,
                                          @QueryParam("excludeListUID") String excludeListUID,
                                          @Context UriInfo uriInfo) throws BaseException {

        FilterViewDataV1 data = this
            .getLogicModule(apiVersion)
            .getReportObjectsFilteredByAttribute(uriInfo, sessionToken, ruleName, systemUID, reportUID, needAvailable, compareWithOption, compareWithSystemUID, excludeListUID);

        // A null list skips filtering, so no paginator is set on the response.
        if (data.getAvailableFilters() != null) {

            // Get ChrpFilter Object applied to the URI

            FilterableViewCollection<DeviceGet> availableFilteredCollection = new FilterableViewCollection<DeviceGet>(data.getAvailableFilters(), DeviceGet.class)
                .filter(new ChrpFilter(uriInfo));

            // Create the new page object using the pageable collection
            data.setAvailableFilters(availableFilteredCollection.getMembers());
            // Pagination comes from the filtered collection, so its totals reflect the ChrpFilter
            // applied to the URI and not the unfiltered list.
            data.setPaginator(PerformanceReportsUtil.buildPaginationInfo(uriInfo, availableFilteredCollection));
        }

        return okResponse(data);
    }

    /**
     * Alert counterpart of the report attribute list. Each attribute is linked to
     * getAlertFilterByRule.
     */
    @Path("/system/{SystemUID}/alert/{AlertUID}/rules")
    @GET
    @Produces({MediaType.APPLICATION_JSON + ";charset=UTF-8"})
    @RegisterLinkRelation("alertfba")
    public Response getAlertFilterByAttribute(@HeaderParam("X-API-Version") String apiVersion,
                                              @HeaderParam(HttpHeaders.AUTHORIZATION) String sessionToken,
                                              @PathParam("SystemUID") String systemUID,
                                              @PathParam("AlertUID") String alertUID,
                                              @Context UriInfo uriInfo) throws BaseException {

        FilterByAttributeViewDataV1 data = this
            .getLogicModule(apiVersion)
            .getAlertFilterByAttribute(uriInfo.getBaseUri(), sessionToken, systemUID, alertUID);

        // As with reports, the attribute list must be non-null.
        for (LocalizedMetadataV1 object : data.getAvailableAttributes()) {

            // "alertsrules" is the relation registered by getAlertFilterByRule, so alertUID is
            // supplied where the report variant supplies reportUID.
            HypermediaUtil.addLinkRelationWithMethod(object.getKey(), "performancereports", "filterviewservice",
                                                     "alertsrules", "GET", "?needAvailable=true&count=userPreference:datatables-defaultrows&start=0",
                                                     uriInfo, object, systemUID, alertUID, object.getKey());
        }
        ObjectRepresentation<FilterByAttributeViewDataV1> representation = new ObjectRepresentation<FilterByAttributeViewDataV1>(data, uriInfo);
        return okResponse(representation.getObject());
    }

    /**
     * Returns the objects that match one named rule of an alert. It is filtered and paginated like
     * the report version.
     */
    @Path("/system/{SystemUID}/alert/{AlertUID}/rule/{RuleName}")
    @GET
    @Produces({MediaType.APPLICATION_JSON + ";charset=UTF-8"})
    @RegisterLinkRelation("alertsrules")
    public Response getAlertFilterByRule(@HeaderParam("X-API-Version") String apiVersion,
                                         @HeaderParam(HttpHeaders.AUTHORIZATION) String sessionToken,
                                         @PathParam("SystemUID") String systemUID,
                                         @PathParam("AlertUID") String alertUID,
                                         @PathParam("RuleName") String ruleName,
                                         @QueryParam("needAvailable") Boolean needAvailable,
                                         @QueryParam("excludeListUID") String excludeListUID,
                                         @Context UriInfo uriInfo) throws BaseException {

        // The alert logic method takes no compare options. Only needAvailable and excludeListUID
        // shape the result.
        FilterViewDataV1 data = this
            .getLogicModule(apiVersion)
            .getAlertObjectsFilteredByAttribute(uriInfo, sessionToken, ruleName, systemUID, alertUID, needAvailable, excludeListUID);
        if (data.getAvailableFilters() != null) {
            // Get ChrpFilter Object applied to the URI

            FilterableViewCollection<DeviceGet> availableFilteredCollection = new FilterableViewCollection<DeviceGet>(
                data.getAvailableFilters(), DeviceGet.class).filter(new ChrpFilter(uriInfo));
            // Create the new page object using the pageable collection
            data.setAvailableFilters(availableFilteredCollection.getMembers());
            data.setPaginator(PerformanceReportsUtil.buildPaginationInfo(uriInfo, availableFilteredCollection));
        }

        return okResponse(data);
    }

    /**
     * Lists the systems a report can be compared with. The result is returned through a
     * representation, with no ChrpFilter or pagination.
     */
    @Path("/system/{SystemUID}/report/{ReportUID}/compareWithSystems")
    @GET
    @Produces({MediaType.APPLICATION_JSON + ";charset=UTF-8"})
    @RegisterLinkRelation("reportsCompareWithSystem")
    public Response getCompareWithSystems(@HeaderParam("X-API-Version") String apiVersion,
                                          @HeaderParam(HttpHeaders.AUTHORIZATION) String sessionToken,
                                          @PathParam("SystemUID") String systemUID,
                                          @PathParam("ReportUID") String reportUID,
                                          @Context UriInfo uriInfo) throws BaseException {

        ObjectSelectionDataV1 data = this
            .getLogicModule(apiVersion)
            .getCompareWithSystems(uriInfo, sessionToken, systemUID, reportUID);
        ObjectRepresentation<ObjectSelectionDataV1> representation = new ObjectRepresentation<ObjectSelectionDataV1>(data, uriInfo);
        return okResponse(representation.getObject());

    }


    /**
     * Returns the objects available for comparing a component (with optional sub-component) within
     * a report. They are filtered and paginated like the other object lists.
     */
    @Path("/system/{SystemUID}/report/{ReportUID}/compareComponents/objects")
    @GET
    @Produces({MediaType.APPLICATION_JSON + ";charset=UTF-8"})
    @RegisterLinkRelation("reportsCompareComponentsObjects")
    public Response getFilteredObjects(@HeaderParam("X-API-Version") String apiVersion,
                                       @HeaderParam(HttpHeaders.AUTHORIZATION) String sessionToken,
                                       @PathParam("SystemUID") String systemUID,
                                       @PathParam("ReportUID") String reportUID,
                                       @QueryParam("component") String component,
                                       @QueryParam("subComponent") String subComponent,
                                       @QueryParam("excludeListUID") String excludeListUID,
                                       @Context UriInfo uriInfo) throws BaseException {
        ObjectSelectionDataV1 data = this
            .getLogicModule(apiVersion)
            .getCompareComponents(uriInfo, sessionToken, systemUID, reportUID, component, subComponent, excludeListUID);
        // The same null guard applies as in the other object endpoints: with no available list,
        // the data is returned without a paginator.
        if (data.getAvailableObjects() != null) {
            // Get ChrpFilter Object applied to the URI

            FilterableViewCollection<DeviceGet> availableFilteredCollection = new FilterableViewCollection<DeviceGet>(data.getAvailableObjects(), DeviceGet.class)
                .filter(new ChrpFilter(uriInfo));

            // Create the new page object using the pageable collection
            data.setAvailableObjects(availableFilteredCollection.getMembers());
            data.setPaginator(PerformanceReportsUtil.buildPaginationInfo(uriInfo, availableFilteredCollection));
        }
        return okResponse(data);
    }

    /**
     * Lists the filter attributes of a component. Each link goes to the rule endpoint of the
     * component's filter template rather than to the report itself.
     */
    @Path("/system/{SystemUID}/report/{ReportUID}/compareComponents/rules/")
    @GET
    @Produces({MediaType.APPLICATION_JSON + ";charset=UTF-8"})
    @RegisterLinkRelation("reportsCompareComponentsRules")
    public Response getComponentAttributes(@HeaderParam("X-API-Version") String apiVersion,
                                           @HeaderParam(HttpHeaders.AUTHORIZATION) String sessionToken,
                                           @PathParam("SystemUID") String systemUID,
                                           @PathParam("ReportUID") String reportUID,
                                           @QueryParam("component") String component,
                                           @QueryParam("subComponent") String subComponent,
                                           @Context UriInfo uriInfo) throws BaseException {
        // This logic call gets only the system and component values. The session token and
        // reportUID are not passed, and reportUID is used only when building links.
        FilterByAttributeViewDataV1 data = this
            .getLogicModule(apiVersion)
            .getReportCompareWithFilterAttributes(systemUID, component, subComponent);
        for (LocalizedMetadataV1 object : data.getAvailableAttributes()) {
            // The component interface is resolved inside the loop from the same component and
            // subComponent on every pass.
            ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(component, subComponent);
            // The template UID comes from the component for this reportUID. It replaces reportUID
            // in the link, so the "reportsfba" link targets that template's rules.
            String componentStandardTemplateUID = componentInterface.getFilterTemplateUID(reportUID);
            HypermediaUtil.addLinkRelationWithMethod(object.getKey(), "performancereports",
                                                     "filterviewservice", "reportsfba", "GET", "?needAvailable=true&count=userPreference:datatables-defaultrows&start=0", uriInfo, object, systemUID, componentStandardTemplateUID, object.getKey());
        }
        ObjectRepresentation<FilterByAttributeViewDataV1> representation = new ObjectRepresentation<FilterByAttributeViewDataV1>(data, uriInfo);
        return okResponse(representation.getObject());
    }

    /**
     * Collects VV selection data for each object listed in selectedObjectUID. The results are
     * returned together in one wrapper.
     */
    @Path("/system/{SystemUID}/report/{ReportUID}/withvv")
    @GET
    @Produces({MediaType.APPLICATION_JSON + ";charset=UTF-8"})
    @RegisterLinkRelation("vvviewfilter")
    public Response getReportFilterVVObject(@HeaderParam("X-API-Version") String apiVersion,
                                            @HeaderParam(HttpHeaders.AUTHORIZATION) String sessionToken,
                                            @PathParam("SystemUID") String systemUID,
                                            @PathParam("ReportUID") String reportUID,
                                            @QueryParam("needAvailable") Boolean needAvailable,
                                            @QueryParam("selectedObjectUID") String selectedObjectUID,
                                            @QueryParam("excludeListUID") String excludeListUID,
                                            @Context UriInfo uriInfo) throws BaseException {
        List<String> selectedObjectUIDList = new ArrayList<String>();

        // The concrete wrapper type is chosen here and its list is filled below, so the body type
        // is fixed by this line.
        FilterByVVViewDataV1 data = new AOVVSelectionDataWrapperV1();

        // The list starts empty, so a missing or empty selectedObjectUID returns an empty list
        // rather than null.
        data.setSelectedObjectsVVdata(new ArrayList<BaseGet>());

        if (selectedObjectUID != null && !selectedObjectUID.isEmpty()) {
            // The parameter is a comma-separated list. For example, "u1,u2" gives two entries and
            // two logic calls, in that order. String.split keeps an empty middle token ("u1,,u2"
            // gives "", too) but drops trailing empty tokens.
            selectedObjectUIDList = Arrays.asList(selectedObjectUID.split(","));

            for (String objectUID : selectedObjectUIDList) {
                // One logic call is made per object UID. Each call uses the same needAvailable and
                // excludeListUID, so the response holds one VVSelectionDataV1 per token, in input
                // order.
                VVSelectionDataV1 vvSelectionData = this
                    .getLogicModule(apiVersion)
                    .getVVFilter(uriInfo, sessionToken, systemUID, reportUID, objectUID, needAvailable,
                                 excludeListUID);
                data.getSelectedObjectsVVdata().add(vvSelectionData);
            }
        }
        // The wrapper is returned through a representation built from the request's UriInfo, like
        // the attribute endpoints.
        ObjectRepresentation<FilterByVVViewDataV1> representation = new ObjectRepresentation<FilterByVVViewDataV1>(data, uriInfo);
        return okResponse(representation.getObject());
    }

}
