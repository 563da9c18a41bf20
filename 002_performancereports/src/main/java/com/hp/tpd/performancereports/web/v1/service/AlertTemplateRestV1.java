/*
 * Lists the systems on which the user may set up performance alerts, and lists standard alert
 * templates, adding hypermedia links to each template it returns. Every handler resolves an
 * AlertTemplateLogic module for the X-API-Version header. The template list and single-template
 * endpoints both end in buildStandadTemplateResponse. That method filters the templates with
 * ChrpFilter and gives each remaining template a self link, a create link only when the session
 * may create alerts, and filter links chosen by the template's alert type. Links are built only on
 * members that survive filtering, so filtering must come before link building.
 */
package com.hp.tpd.performancereports.web.v1.service;

import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancealerts.logic.interfaces.AlertTemplateLogic;
import com.hp.tpd.performancealerts.logic.tpd.utils.ThresholdAlertsUtil;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsSystemsDataV1;
import com.hp.tpd.performancealerts.web.v1.model.base.StandardAlertTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.chrp.collections.ChrpFilter;
import com.hp.tpd.share.collections.FilterableCollection;
import com.hp.tpd.share.collections.FilterableViewCollection;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;
import com.tpd.inform.api.TPDOperation;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertType;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

@Path("/alerttemplateservice")
@RegisterService("performancealertstemplateservice")
public class AlertTemplateRestV1 extends ServerResource {

    private static final Logger logger =
            Logger.getLogger(AlertTemplateRestV1.class);

    public AlertTemplateRestV1() throws LogicModuleNotFoundException {
        super();
    }

    /**
     * The lookup runs once per request, keyed by the version header, and the cast assumes the
     * module returned matches AlertTemplateLogic.
     */
    private AlertTemplateLogic getLogicModule(String apiVersion)
            throws BaseException {
        return (AlertTemplateLogic) ServerResource.getLogicModule(apiVersion, AlertTemplateLogic.class);
    }

    protected String getLinkClassName() {
        return "performancealertstemplateservice";
    }

    /**
     * Both template endpoints reach this method through buildStandadTemplateResponse, so the same
     * query-driven filtering applies whether one template or many are returned.
     */
    protected FilterableCollection<StandardAlertTemplateDataV1> getFilterableCollection(
            List<StandardAlertTemplateDataV1> standardAlertTemplates,
            UriInfo uriInfo) throws BaseException {
        return new FilterableCollection<StandardAlertTemplateDataV1>(standardAlertTemplates,
                StandardAlertTemplateDataV1.class)
                                        .filter(new ChrpFilter(uriInfo));
    }

    @Path("/systems")
    @GET
    @Produces("application/json;charset=UTF-8")
    public Response getAuthorizedAccessibleSystems(
            @HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken,
            @Context UriInfo uriInfo)
            throws BaseException {
        logger.debug("Getting all systems where user is authorized to setup alerts");
        AlertsSystemsDataV1 alertsSystems =
                getLogicModule(apiVersion).getAuthorizedAccessibleSystems(uriInfo.getBaseUri(),
                        sessionToken);
        // Only the SystemV1 list inside the logic result is filtered and returned. Anything else
        // that AlertsSystemsDataV1 holds is left out.
        FilterableViewCollection<SystemV1> filterableCollection =
                new FilterableViewCollection<SystemV1>(alertsSystems.getSystems(),
                        SystemV1.class)
                                .filter(new ChrpFilter(uriInfo));

        // Unlike the template endpoints, this returns the collection's entity through okResponse,
        // not through buildResponse.
        return okResponse(filterableCollection.getEntity());
    }

    /**
     * selectedSystems is a path segment here, not a query parameter, and it is forwarded unchanged
     * to the logic and to link building.
     */
    @Path("/systems/{selectedSystems}/standardTemplates")
    @GET
    @Produces("application/json;charset=UTF-8")
    public Response getAllStandardTemplates(
            @HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken,
            @PathParam("selectedSystems") String selectedSystems,
            @Context UriInfo uriInfo) throws BaseException {
        logger.debug("Getting all standard alert templates");
        List<StandardAlertTemplateDataV1> standardTemplates =
                getLogicModule(apiVersion).getStandardTemplates(uriInfo.getBaseUri(), sessionToken,
                        selectedSystems);

        return buildStandadTemplateResponse(standardTemplates, uriInfo, selectedSystems,
                sessionToken);
    }

    /**
     * The "standardTemplates" relation registered here is the one buildLink uses for self links.
     * The link arguments {selectedSystems, UID} follow the order of the placeholders in this path.
     */
    @Path("/systems/{selectedSystems}/standardTemplates/{TemplateUID}")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("standardTemplates")
    public Response getSelectedStandardTemplate(
            @HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken,
            @PathParam("TemplateUID") String templateUID,
            @PathParam("selectedSystems") String selectedSystems,
            @Context UriInfo uriInfo) throws BaseException {
        logger.debug("Getting alert template with UID " + templateUID);
        // Only the UID and the systems are passed to this lookup, with no session token or base
        // URI.
        StandardAlertTemplateDataV1 standardTemplate =
                getLogicModule(apiVersion).getStandardAlertTemplateWithUID(templateUID,
                        selectedSystems);
        // The single template goes into a one-element list so that it takes the same filtering and
        // link-building path as the full list.
        List<StandardAlertTemplateDataV1> standardAlertTemplateList =
                new ArrayList<StandardAlertTemplateDataV1>();
        standardAlertTemplateList.add(standardTemplate);

        return buildStandadTemplateResponse(standardAlertTemplateList, uriInfo, selectedSystems,
                sessionToken);
    }

    protected Response buildStandadTemplateResponse(
            List<StandardAlertTemplateDataV1> standardAlertTemplates,
            UriInfo uriInfo,
            String selectedSystems,
            String sessionToken) throws BaseException {
        FilterableCollection<StandardAlertTemplateDataV1> filterableCollection =
                getFilterableCollection(standardAlertTemplates, uriInfo);

        // Build links for the filtered entries
        for (StandardAlertTemplateDataV1 standardAlertTemplateData : filterableCollection
                                                                                        .getMembers()) {
            // The self link and the create link come first, then addFilterLink adds the links that
            // depend on the alert type.
            buildLink(standardAlertTemplateData, uriInfo, selectedSystems, sessionToken);
            addFilterLink(uriInfo, standardAlertTemplateData, selectedSystems);
        }

        // By this point every member of the filtered collection carries its links, and
        // buildResponse turns the collection into the reply.
        return buildResponse(filterableCollection, uriInfo);
    }

    /*
     * Builds the self link of a template and, if the user is authorized, the create-alert link
     */
    protected void buildLink(StandardAlertTemplateDataV1 standardAlertTemplateData,
            UriInfo uriInfo,
            String selectedSystems,
            String sessionToken) throws BaseException {
        // The self relation resolves through getLinkClassName and the "standardTemplates"
        // relation, so it points at getSelectedStandardTemplate for this system and UID.
        HypermediaUtil.addLinkRelation("self", "performancereports",
                getLinkClassName(), "standardTemplates",
                "", uriInfo, standardAlertTemplateData, new String[]{selectedSystems,
                standardAlertTemplateData.getUID()});

        // The authorization check runs once for each template in the response, always with the
        // same URI, token, systems and operation. A list of N templates therefore makes N
        // identical checks.
        if (SessionCommunicator.isOperationAuthorized(uriInfo.getRequestUri(), sessionToken,
                selectedSystems, TPDOperation.CREATE_SR_ALERT)) {
            // Link for creating alert using alert template
            HypermediaUtil.addLinkRelationWithMethod("create",
                    "performancereports", "thresholdalertsservice",
                    "createalert",
                    "POST", "", uriInfo, standardAlertTemplateData, new String[0]);
        }

    }

    /**
     * Adds filter links for retrieving filtered objects and filtered rules for standard alert
     * template
     * 
     * @param uriInfo
     * @param standardAlertTemplate
     * @param selectedSystems
     * @throws BaseException
     */
    protected void addFilterLink(UriInfo uriInfo,
            StandardAlertTemplateDataV1 standardAlertTemplate,
            String selectedSystems) throws BaseException {
        // Unused flags; the links added depend only on the alert type below
        boolean hasFBA = true;
        boolean hasFBO = true;

        // The template's type key is turned into a TPDThresholdAlertType, whose capability flags
        // decide which filter links the template gets.
        TPDThresholdAlertType tpdThresholdAlertType =
                ThresholdAlertsUtil.validateType(standardAlertTemplate.getType().getKey());
        if (tpdThresholdAlertType.supportsFilterByObjects()) {
            // The "filter" link starts at offset 0, asks for available objects, and takes its page
            // size from the user's datatables-defaultrows preference.
            HypermediaUtil.addLinkRelationWithMethod("filter",
                    "performancereports", "filterviewservice",
                    "alertsobjects",
                    "GET", "?needAvailable=true&count=userPreference:datatables-defaultrows&start=0",
                    uriInfo, standardAlertTemplate, new String[]{selectedSystems, standardAlertTemplate.getUID()});
        }
        // This check is independent of the one above, so a template may get both links, one of
        // them, or neither, depending on its type.
        if (tpdThresholdAlertType.supportsFilterByRules()) {
            HypermediaUtil.addLinkRelationWithMethod("fba", "performancereports",
                    "filterviewservice",
                    "alertfba", "GET", "?count=userPreference:datatables-defaultrows&start=0",
                    uriInfo, standardAlertTemplate, new String[]{selectedSystems, standardAlertTemplate.getUID()});
        }

    }
}
