/*
 * Serves the standard report templates of one system, either all of them or a single one by UID,
 * and decorates each template with the hypermedia links a client needs next. Both endpoints ask
 * the StandardTemplateViewLogic for the request's API version and then go through
 * buildStandadTemplateResponse. That method filters the list by the query string, adds links to
 * each template that remains and builds the collection response. Which filter links a template
 * receives depends on its report data type, its component, its RC sub-component and, for AO
 * templates, its report category, each of which is converted to an enum through TemplateUtils.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancereports.logic.constants.AOReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.StandardTemplateViewLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.AOStandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.chrp.collections.ChrpFilter;
import com.hp.tpd.share.collections.FilterableViewCollection;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.HttpMethod;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

@Path("/standardtemplateviewservice")
@RegisterService("standardtemplateviewservice")
//entity: standard tempate
@SuppressWarnings("checkstyle:methodcount")
public class StandardTemplateViewRestV1 extends ServerResource {

    public StandardTemplateViewRestV1() throws LogicModuleNotFoundException {
        super();
    }

    /**
     * The logic implementation is resolved per call from the API version header, so each request
     * may reach a different version.
     */
    private StandardTemplateViewLogic getLogicModule(String apiVersion) throws BaseException {
        return ServerResource.getLogicModule(apiVersion, StandardTemplateViewLogic.class);
    }


    /**
     * Get All of the registered standard templates
     *
     * @param sessionToken The session token in the header of the RESTful request
     * @param systemWWN The system WWN
     * @param uriInfo The URI information of the request
     * @param isMultipleReports if this is for multiple reports, call the different logic layer API
     * @return a well formatted list of objects represents the standard templates under json format
     * @throws BaseException The generic/parent exception class
     */
    @Path("/systems/{systemWWN}/standardTemplates")
    @GET
    @Produces("application/json;charset=UTF-8")
    public Response getAllStandardTemplates(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, @PathParam("systemWWN") String systemWWN,
            @QueryParam("isMultipleReports") boolean isMultipleReports, @Context UriInfo uriInfo) throws BaseException {
        // JAX-RS turns a missing isMultipleReports query parameter into false, and the flag is
        // forwarded so the logic layer can choose which template set to return.
        final List<StandardTemplateDataV1> standardTemplates = getLogicModule(apiVersion)
                .getStandardTemplates(uriInfo.getBaseUri(), sessionToken, systemWWN, isMultipleReports);
        return buildStandadTemplateResponse(standardTemplates, uriInfo, systemWWN);
    }

    /**
     * Get a registered standard templates with the given uid
     *
     * @param sessionToken The session token in the header of the RESTful request
     * @param uriInfo The URI information of the request
     * @param systemWWN The system WWN
     * @param templateUID The unique id of the standard template
     * @return a well formatted object represents the standard template under json format
     * @throws BaseException The generic/parent exception class
     */

    @Path("/systems/{systemWWN}/standardTemplates/{TemplateUID}")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("standardTemplates")
    public Response getSingleStandardTemplate(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, @PathParam("TemplateUID") String templateUID,
            @PathParam("systemWWN") String systemWWN, @Context UriInfo uriInfo) throws BaseException {
        // The single template is wrapped in a one-element list so it gets exactly the same
        // filtering and links as the list endpoint; the reply is therefore still a collection.
        StandardTemplateDataV1 standardTemplate = getLogicModule(apiVersion).getStandardTemplateWithUID(
                uriInfo.getBaseUri(), sessionToken, templateUID, systemWWN);
        List<StandardTemplateDataV1> standardTemplateList = new ArrayList<StandardTemplateDataV1>();
        standardTemplateList.add(standardTemplate);
        return buildStandadTemplateResponse(standardTemplateList, uriInfo, systemWWN);
    }

    /**
     * Build a response for the standard templates
     *
     * @param standardTemplates the standard template
     * @param uriInfo The URI information of the request
     * @param systemWWN The system WWN
     * @return A response for the standard templates
     * @throws BaseException The generic/parent exception class
     */
    private Response buildStandadTemplateResponse(
            List<StandardTemplateDataV1> standardTemplates,
            UriInfo uriInfo, final String systemWWN)
            throws BaseException {

        // The CHRP filter runs before any link is added, so only templates that survive the
        // query-string filter are decorated.
        FilterableViewCollection<StandardTemplateDataV1> collection = new FilterableViewCollection<StandardTemplateDataV1>(
                standardTemplates, StandardTemplateDataV1.class, false, true).filter(new ChrpFilter(uriInfo));

        // Every surviving template gets a self link on standardTemplates with systemWWN and its
        // UID, a POST validateCreateReport link, data-type-specific filter links and the shared
        // compare-with-system and supported-metrics links.
        for (StandardTemplateDataV1 standardTemplateData : collection.getMembers()) {
            //self link
            HypermediaUtil.addLinkRelation("self", "performancereports",
                    "standardtemplateviewservice", "standardTemplates",
                    "", uriInfo, standardTemplateData, systemWWN, standardTemplateData.getUID());

            //addValidateCreateReportLink
            HypermediaUtil.addLinkRelationWithMethod("validateCreateReport",
                    "performancereports", "performancereportsviewservice",
                    "validatecreatereport", HttpMethod.POST,
                    "", uriInfo, standardTemplateData);

            //filter links
            addFilterLink(uriInfo, standardTemplateData, systemWWN);


            // The template's isCompareWithSupported flag is passed to the shared utility along
            // with its UID, so that flag is the input governing the compare-with-system link.
            PerformanceReportsUtil.addCompareWithSystemLink(uriInfo, systemWWN, standardTemplateData.getUID(),
                    standardTemplateData, standardTemplateData.isCompareWithSupported());

            PerformanceReportsUtil.addSupportedMetricsLink(uriInfo, systemWWN, standardTemplateData);
        }
        // buildResponse receives the filtered collection, whose members by now carry all of the
        // links added above.
        return buildResponse(collection, uriInfo);
    }


    /**
     * The component and data type are stored as strings and converted through TemplateUtils; if
     * either conversion throws, the BaseException leaves buildStandadTemplateResponse and no
     * response is built for any template.
     */
    private void addFilterLink(UriInfo uriInfo, StandardTemplateDataV1 standardTemplate, String systemWWN)
            throws BaseException {
        PerformanceReportsComponent component = TemplateUtils.
                validateComponentName(standardTemplate.getComponentName());
        PerformanceReportDataType reportDataType = TemplateUtils.
                validatePerformanceReportDataTypeValue(standardTemplate.getReportDataType());
        // Only HISTORICAL templates get component-specific links; every other data type takes the
        // real-time branch, where the component is not consulted.
        if (reportDataType.equals(PerformanceReportDataType.HISTORICAL)) {
                addHistoricalFilterLink(uriInfo, standardTemplate, component,
                        systemWWN);

        } else { //real time
            addRealTimeCompareComponentsFilterLink(uriInfo, standardTemplate, systemWWN);
        }
    }

    /**
     * Real-time templates always get two links, filter to reportsCompareComponentsObjects and fba
     * to reportsCompareComponentsRules, both starting at row 0 with the
     * userPreference:datatables-defaultrows count placeholder, and with systemWWN and the template
     * UID in the path.
     */
    private void addRealTimeCompareComponentsFilterLink(UriInfo uriInfo, StandardTemplateDataV1 standardTemplate,
            String systemWWN)
            throws BaseException {
        //if real time type
        HypermediaUtil.addLinkRelationWithMethod("filter",
                "performancereports",
                "filterviewservice", "reportsCompareComponentsObjects",
                HttpMethod.GET, "?count=userPreference:datatables-defaultrows&start=0", uriInfo, standardTemplate,
                systemWWN, standardTemplate.getUID());

        HypermediaUtil.addLinkRelationWithMethod("fba",
                "performancereports",
                "filterviewservice", "reportsCompareComponentsRules",
                HttpMethod.GET, "?count=userPreference:datatables-defaultrows&start=0", uriInfo, standardTemplate,
                systemWWN, standardTemplate.getUID());

    }

    /**
     * AO templates are handed to addAORelatedFilter; every other historical component gets an
     * objects filter link and an fba rules link unless the switch below turns one of them off.
     */
    private void addHistoricalFilterLink(UriInfo uriInfo, StandardTemplateDataV1 standardTemplate,
            PerformanceReportsComponent component, String systemWWN)
            throws BaseException {
        //if historical type
        if (component.equals(PerformanceReportsComponent.AO)) {
            //AO related filter
            addAORelatedFilter(uriInfo, standardTemplate, systemWWN);

        } else {
            // Both flags start true and the switch only ever clears them, so a component it does
            // not list keeps both links.
            boolean isSupportVolume = true;
            boolean isSupportArray = true;
            switch (component) {
            // Node, QoS and the FS_NFS, FS_SMB and FS_NET components lose the fba rules link and
            // keep only the filter link.
            case NODE:
            case QOS:
            case FS_NFS:
            case FS_SMB:
            case FS_NET:
                isSupportArray = false;
                break;
            // For RC, the sub-component is validated against RC, and only RC_LINK drops the
            // objects filter link; e.g. an RC_LINK template ends with just the fba link, while
            // other RC sub-components keep both.
            case RC:
                switch (TemplateUtils.
                        validateSubComponentName(PerformanceReportsComponent.RC,
                                standardTemplate.getSubComponentName())) {
                case RC_LINK:
                    isSupportVolume = false;
                    break;
                default:
                    break;
                }
                break;
            // SYSTEM_SPACE keeps only the fba rules link.
            case SYSTEM_SPACE:
                isSupportVolume = false;
                break;
            default:
                break;
            }
            // Unlike the fba link, the objects filter link also sends needAvailable=true.
            if (isSupportVolume) {
                //historical filter
                HypermediaUtil.addLinkRelationWithMethod("filter",
                        "performancereports",
                        "filterviewservice", "reportsobjects",
                        HttpMethod.GET, "?needAvailable=true&count=userPreference:datatables-defaultrows&start=0",
                        uriInfo, standardTemplate, systemWWN, standardTemplate.getUID());
            }
            if (isSupportArray) {
                HypermediaUtil.addLinkRelationWithMethod("fba",
                        "performancereports",
                        "filterviewservice", "reportsrules",
                        HttpMethod.GET, "?count=userPreference:datatables-defaultrows&start=0", uriInfo, standardTemplate,
                        systemWWN, standardTemplate.getUID());
            }
        }
    }

    /**
     * The selectedSystems parameter receives the system WWN from addHistoricalFilterLink and fills
     * the same path slot as systemWWN does elsewhere.
     */
    private void addAORelatedFilter(UriInfo uriInfo, StandardTemplateDataV1 standardTemplate,
            String selectedSystems)
            throws BaseException {
        // The cast requires every template whose component is AO to be an
        // AOStandardTemplateDataV1; any other type would throw ClassCastException here.
        AOStandardTemplateDataV1 aostandardTemplate = (AOStandardTemplateDataV1) standardTemplate;
        AOReportCategory aoReportCategory =
                TemplateUtils.validateAoReportCategory(aostandardTemplate.getAoReportCategory());
        // SPACE_MOVED gets only the objects filter link; the two region IO density categories also
        // get a vvfilter link to vvviewfilter; any other category gets no filter links at all.
        switch (aoReportCategory) {
        case SPACE_MOVED:
            //FBO
            HypermediaUtil.addLinkRelationWithMethod("filter",
                    "performancereports",
                    "filterviewservice", "reportsobjects",
                    HttpMethod.GET, "?needAvailable=true&count=userPreference:datatables-defaultrows&start=0",
                    uriInfo, aostandardTemplate, selectedSystems, aostandardTemplate.getUID());
            break;
        case REGION_IO_DENSITY:
        case CUMULATIVE_REGION_IO_DENSITY:
            //FBO
            HypermediaUtil.addLinkRelationWithMethod("filter",
                    "performancereports",
                    "filterviewservice", "reportsobjects",
                    HttpMethod.GET, "?needAvailable=true&count=userPreference:datatables-defaultrows&start=0",
                    uriInfo, aostandardTemplate, selectedSystems, aostandardTemplate.getUID());
            //VFBO
            HypermediaUtil.addLinkRelationWithMethod("vvfilter",
                    "performancereports",
                    "filterviewservice", "vvviewfilter",
                    HttpMethod.GET, "?needAvailable=true&count=userPreference:datatables-defaultrows&start=0",
                    uriInfo, aostandardTemplate, selectedSystems, aostandardTemplate.getUID());
            break;
        default:
            break;
        }
    }

}
