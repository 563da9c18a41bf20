/*
 * Serves the performance-report REST endpoints under /performancereportsviewservice. Each handler
 * resolves a ReportTemplateViewLogic for the request's X-API-Version header and passes it the base
 * URI, the session token and the request's own data. Read handlers take report data from the logic
 * module and attach hypermedia links: self, schedule, summary, schedule management, filter and
 * CRUD links. Links that steer the client to a next step appear only under the right condition,
 * either the session allowing extra fields or validation reporting a NORMAL state. Write handlers
 * start work in the logic module and return an accepted response carrying the application task and
 * its URI; the one exception is a bulk delete sent without uids. The multi-select dialog handlers
 * split a comma-separated uid matrix parameter and answer with no content when the logic module
 * returns an empty list.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.foundation.resteasy.filters.Audited;
import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.constants.AOReportCategory;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.ReportTemplateViewLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportMultiInfoV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportMultipleDeleteInfoV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.CreateDefaultReportV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.CustomReportValidationV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportTemplateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.chrp.collections.ChrpFilter;
import com.hp.tpd.share.collections.FilterableViewCollection;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.representations.ObjectRepresentation;
import com.hp.tpd.share.resteasy.filters.ClientSessionDataStore;
import com.hp.tpd.share.search.IndexResourceForSearch;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;
import com.hp.tpd.share.web.model.base.BaseHypermedia;
import com.hp.tpd.share.web.wrappers.base.OverallState;
import com.hp.tpd.share.web.wrappers.list.WrappersListUtil;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.templates.TPDAoReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.MatrixParam;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

/**
 * {@documentation EndpointTag name='PerformanceReportsViewService'
 * displayName='Performance Reports UIView Service' summary='Built for UI By UI Team 
 * }
 * <p> </p>
 * 
 * {@documentation RelName name='reports'  href='../performancereportsviewservice/reports'}
 * {@documentation RelName name='validateCreateReport'  href='../performancereportsviewservice/validateCreateReport'}
 * {@documentation RelName name='validateEditReport'  href='../performancereportsviewservice/validateEditReport/{UID}'}
 * {@documentation RelName name='createReport'  href='../performancereportsviewservice/report'}
 * {@documentation RelName name='similarReport'  href='../performancereportsviewservice/similarReport'}
 * {@documentation RelName name='createDefaultReports'  href='../performancereportsviewservice/multipleReports'}
 * {@documentation RelName name='editReport'  href='../performancereportsviewservice/report/{UID}'}
 * {@documentation RelName name='deleteReport'  href='../performancereportsviewservice/report/{UID}'}
 * {@documentation RelName name='summary'   href='../performancereportsviewservice/systems/{SystemWWN}/report/{ReportUID}/summary'}
 * {@documentation RelName name='startLiveReport'  href='../performancereportsviewservice/start/live/report/{ReportId}'}
 * {@documentation RelName name='stopLiveReport'  href='../performancereportsviewservice/stop/live/report/{ReportId}'}
 * {@documentation RelName name='getValidSystemsForReport'  href='../performancereportsviewservice/validsystemsforreport/{reportUid}'}
 */
@Path("/performancereportsviewservice")
@RegisterService("performancereportsviewservice")
public class ReportTemplateRestV1 extends ServerResource {

    private static final String JSON_UTF8 = MediaType.APPLICATION_JSON + ";charset=UTF-8";

    /**
     * The constructor declares LogicModuleNotFoundException because the ServerResource super
     * constructor it calls can throw it. It adds no state of its own.
     */
    public ReportTemplateRestV1() throws LogicModuleNotFoundException {
        super();
    }

    /**
     * Looks up the logic module again on every request through the inherited two-argument lookup,
     * keyed by the X-API-Version header value. The result is then cast to the view-logic
     * interface, so each endpoint always works against the implementation registered for the
     * caller's API version.
     */
    private ReportTemplateViewLogic getLogicModule(String apiVersion) throws BaseException {
        return (ReportTemplateViewLogic) getLogicModule(apiVersion, ReportTemplateViewLogic.class);
    }

    /*
     * GET /reports
     */
    /**
     * {@documentation AcceptsRequest contentType='application/json' typeDescriptor='none'}
     *
     * {@documentation Returns contentType='application/json'
     * typeDescriptor='List<ReportTemplateDataV1>'}
     *
     * {@documentation RespondsWith name='200' contentType='application/json'
     *
     * }
     *
     */
    @GET
    @Path("/reports")
    @Produces(JSON_UTF8)
    @RegisterLinkRelation("reports")
    @IndexResourceForSearch(returnType = ReportTemplateDataV1.class, alwaysUseViewService = false, category = "sr-reports", searchGroup = "SSMC")
    public Response getReports(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken,
            @QueryParam(value = "selectedSystems") String selectedSystems, @Context UriInfo uriInfo) throws BaseException {


        // The selectedSystems query value is forwarded unparsed to the logic module, which decides
        // how to narrow the reports. Paging, sorting and linking of the returned list all happen
        // afterwards in buildReportResponse.
        List<ReportTemplateDataV1> reportTemplateDataList = getLogicModule(apiVersion).getReports(uriInfo.getBaseUri(),
                sessionToken, selectedSystems);
        return buildReportResponse(reportTemplateDataList, uriInfo, sessionToken);
    }

    /*
    * GET /systems/{SystemWWN}/report/{ReportUID}/summary
    */
    /**
     * {@documentation Returns contentType='application/json'
     * typeDescriptor='ReportTemplateDataV1'}
     *
     * {@documentation RespondsWith name='200' contentType='application/json'
     * typeDescriptor='ObjectRepresentation<ReportTemplateDataV1>'}
     */
    @GET
    @Path("/systems/{SystemWWN}/report/{ReportUID}/summary")
    @Produces(JSON_UTF8)
    @RegisterLinkRelation("reportSummary")
    public Response getSingleReport(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, @PathParam("SystemWWN") String systemWWN,
            @PathParam("ReportUID") String reportUID, @Context UriInfo uriInfo) throws BaseException {
        // Fetches one report for the given system WWN and report UID. The order below matters:
        // addLinks runs first, and it casts the report to ReportTemplateDataWrapperV1.
        // addFilterLink runs second and adds the selection-dependent filter links. Only then is
        // the object wrapped in a representation and returned as 200.
        ReportTemplateDataV1 customReport = getLogicModule(apiVersion).getSingleReport(uriInfo.getBaseUri(),
                sessionToken, systemWWN, reportUID);
        addLinks(customReport, uriInfo);
        addFilterLink(uriInfo, customReport, reportUID, systemWWN);
        ObjectRepresentation<ReportTemplateDataV1> representation = new ObjectRepresentation(customReport, uriInfo);
        return okResponse(representation.getObject());
    }
    
    /**
     * Runs the full report list through a FilterableViewCollection with a ChrpFilter built from
     * the request URI, so query parameters shape the collection before any links are added. The
     * CRUD links go on the collection entity. Per-report links go only on the members that survive
     * the filter, so filtered-out reports are never linked.
     */
    private Response buildReportResponse(List<ReportTemplateDataV1> reportTemplateDataList, UriInfo uriInfo,
            String sessionToken) throws BaseException {
        FilterableViewCollection<ReportTemplateDataV1> collection = new FilterableViewCollection<>(reportTemplateDataList,
                ReportTemplateDataV1.class, true, true).filter(new ChrpFilter(uriInfo));
        addReportCrudLinks((BaseHypermedia) collection.getEntity(), uriInfo, sessionToken);
        for (ReportTemplateDataV1 reportTemplateData : collection.getMembers()) {
            addLinks(reportTemplateData, uriInfo);
        }
        return buildResponse(collection, uriInfo);
    }

    /**
     * {@documentation Links relName="self" href="{BASE_URI}appmodules/{MODULE_UID}reports/{ReportUID}"
     * targetDescriptor="ReportTemplateDataV1" method="GET"}
     * 
     * {@documentation Links relName="schedule" href="{BASE_URI}schedulereportviewservice/schedulereport/performance/{SystemWWN}/{ReportUID}"
     * targetDescriptor="TPDSystemReportScheduler" method="GET"}
     * 
     * {@documentation Links relName="summary" href="{BASE_URI}performancereportsviewservice/systems/{SystemWWN}/report/{ReportUID}/summary"
     * targetDescriptor="ReportTemplateDataV1" method="GET"}
     */
    private void addLinks(ReportTemplateDataV1 reportTemplateData, UriInfo uriInfo) throws BaseException {

        // Every report passed here is assumed to be a ReportTemplateDataWrapperV1. The wrapper
        // supplies the plugin, service and relation names for the self link, and any other
        // ReportTemplateDataV1 subtype would fail this cast with a ClassCastException.
        ReportTemplateDataWrapperV1 managedReportWrapper = (ReportTemplateDataWrapperV1) reportTemplateData;

        // The self, schedule and summary links all take their parameters in the same order, system
        // WWN first and report UID second. That order must match the placeholder order of each
        // target path, such as systems/{SystemWWN}/report/{ReportUID}/summary.
        HypermediaUtil.addLinkRelation("self", managedReportWrapper.getPluginName(), managedReportWrapper.getServiceName(),
                managedReportWrapper.getRelName(), "", uriInfo, managedReportWrapper,
                new String[] { managedReportWrapper.getSystemWWN(), managedReportWrapper.getUID() });
    
        HypermediaUtil.addLinkRelation("schedule","performancereports","schedulereportviewservice","scheduleforreport",
                "", uriInfo, managedReportWrapper,
                new String[] {managedReportWrapper.getSystemWWN(), managedReportWrapper.getUID()});
        
        HypermediaUtil.addLinkRelation("summary","performancereports","performancereportsviewservice","reportSummary",
                "",uriInfo,managedReportWrapper,
                new String[] {managedReportWrapper.getSystemWWN(), managedReportWrapper.getUID()});
        
        // Schedule management links are added only when the report carries a schedule status. The
        // schedule is identified by the UID of the report's API object rather than by the report
        // UID, so getApiObject is expected to be non-null whenever a status is set.
        if(reportTemplateData.getScheduleStatus() != null){
            
            TPDBaseObject reportSchedule = reportTemplateData.getApiObject();
            
            // Adds three links on the automation scheduleservice, for remove (DELETE), modify
            // (POST) and edit (PUT). All three receive the same system WWN and schedule UID pair.
            HypermediaUtil.addLinkRelationWithMethod("automation", "scheduleservice",
                "removeschedule", "DELETE", uriInfo,
                reportTemplateData, // pojo
                new String[] {reportTemplateData.getSystemWWN(), reportSchedule.getUID()} // params
            );
            
            HypermediaUtil.addLinkRelationWithMethod("automation", "scheduleservice",
                    "modifyschedule", "POST", uriInfo,
                    reportTemplateData, // pojo
                    new String[] {reportTemplateData.getSystemWWN(), reportSchedule.getUID()} // params
                );
           
                HypermediaUtil.addLinkRelationWithMethod("automation", "scheduleservice",
                        "editschedule", "PUT", uriInfo,
                        reportTemplateData, // pojo
                        new String[] {reportTemplateData.getSystemWWN(), reportSchedule.getUID()} // params
                );
        }
        // The remaining report action links come from PerformanceReportsUtil, which receives the
        // system WWN and report UID. These links are added whether or not the report is scheduled.
        PerformanceReportsUtil.addReportActionLinks(uriInfo, reportTemplateData.getSystemWWN(), reportTemplateData.getUID(),
                reportTemplateData);
    }
    
    /**
     * Adds create-related links to the collection as a whole. They are skipped when the session
     * asks for no extra fields, and that check comes first so the array lookup is not made at all
     * in that case.
     */
    private void addReportCrudLinks(BaseHypermedia reports, UriInfo uriInfo, String sessionToken) throws BaseException {
        if (!ClientSessionDataStore.INSTANCE.getSessionData().getNoExtraFields()) {
            // Queries the arrays this session can reach on every call. Both links are offered only
            // if at least one array is reachable, so a user with zero accessible systems gets
            // neither validateCreateReport nor createReport.
            List<TPDStorageArray> accessibleSystems = SystemUtil.getAccessibleArrays(uriInfo.getBaseUri(), sessionToken);
            if (accessibleSystems.size() > 0) {
                HypermediaUtil.addLinkRelationWithMethod("validateCreateReport", // rel name
                        "performancereports", // plugin name
                        "performancereportsviewservice", // service name
                        "validatecreatereport", "POST", "", uriInfo, reports, new String[] {});
                
                HypermediaUtil.addLinkRelationWithMethod("createReport", // rel name
                        "performancereports", // plugin name
                        "performancereportsviewservice", // service name
                        "createreport", "POST", "", uriInfo, reports, new String[] {});
            }
        }
    }
    
    /**
     * Adds filter links for a single report based on its object selection option, compared against
     * enum constant names as exact strings. SELECTED and ATTRIBUTE are checked in two separate
     * ifs, so at most one of them matches. Any other option, or a null one, adds nothing, and so
     * does a session that has noExtraFields set.
     */
    private void addFilterLink(UriInfo uriInfo, ReportTemplateDataV1 reportTemplateData, String reportUID, String systemWWN)
            throws BaseException {       
        
        if (!ClientSessionDataStore.INSTANCE.getSessionData().getNoExtraFields() && reportTemplateData.getObjectSelectionOption() != null) {
            if(reportTemplateData.getObjectSelectionOption().equals(ObjectSelectionOptions.SELECTED.name())){
                // build query string for filter
               StringBuilder queryFilterBuilder = new StringBuilder();
               
               // Builds the query tail for the filter link. When compareWithOption is null the
               // tail is
               // "?needAvailable=false&count=userPreference:datatables-defaultrows&start=0". When
               // it has a value v, "&compareWithOption=v" is inserted before the count part, with
               // v appended exactly as the report holds it.
               queryFilterBuilder.append("?needAvailable=false");
               String compareWithOption = reportTemplateData.getUnLocalizedCompareWithOption();
               if (compareWithOption != null) {
                   queryFilterBuilder.append("&compareWithOption=").append(compareWithOption);
               }
               queryFilterBuilder.append("&count=userPreference:datatables-defaultrows&start=0");
               
               // The filter link's parameters are the path system WWN and the UID held by the
               // report data. The vvfilter link below instead uses the reportUID taken from the
               // request path.
               HypermediaUtil.addLinkRelationWithMethod("filter", // rel name
                       "performancereports", // plugin name
                       "filterviewservice", // service name
                       "reportsobjects",
                       "GET", // http method,
                       queryFilterBuilder.toString(), // tail,
                       uriInfo, // uriinfo
                       reportTemplateData, // pojo,
                       new String[] {systemWWN, reportTemplateData.getUID()} // params
              );
               
               // Loads the template again by the path reportUID through ValidationUtils and casts
               // it to TPDPerformanceReportTemplate. The component name is needed to decide
               // whether to offer a VV filter. The comparison calls equals on getComponentName, so
               // that name must not be null.
               TPDPerformanceReportTemplate tpdBaseObject = (TPDPerformanceReportTemplate) ValidationUtils.validateTemplateUID(reportUID, "Report Template");
               if (tpdBaseObject.getComponentName().equals("AO")) {
                   // Only templates whose component is exactly "AO" are cast to
                   // TPDAoReportTemplate. Their stored category is then turned into an
                   // AOReportCategory through TemplateUtils before the switch below.
                   TPDAoReportTemplate aoReportTemplate = (TPDAoReportTemplate) tpdBaseObject;
                   AOReportCategory aoReportCategory = TemplateUtils.validateAoReportCategory(aoReportTemplate.getAoReportCategory());

                   // Only the two region IO density categories, plain and cumulative, get a
                   // vvfilter link, which requests available objects (needAvailable=true). Every
                   // other AO category falls through to the default branch and gets no extra link.
                   switch (aoReportCategory) {
                       case REGION_IO_DENSITY:
                       case CUMULATIVE_REGION_IO_DENSITY: {
                           // Build the related VV link..
                           HypermediaUtil.addLinkRelationWithMethod("vvfilter", // rel name
                                   "performancereports", // plugin name
                                   "filterviewservice", // service name
                                   "vvviewfilter", // view name
                                   "GET", // http method,
                                   "?needAvailable=true&count=userPreference:datatables-defaultrows&start=0", // tail,
                                   uriInfo, // uriinfo
                                   reportTemplateData, // pojo,
                                   new String[] {systemWWN, reportUID} // params
                           );
                       }
                           break;
                       default: {
                           // Default not to include a link.
                       }
                           break;
                   }
               }
            }
            
            // Attribute-based selection gets the "fba" link to the reportsrules view. Its tail
            // carries only paging, with no needAvailable or compareWithOption part.
            if(reportTemplateData.getObjectSelectionOption().equals(ObjectSelectionOptions.ATTRIBUTE.name())){
                HypermediaUtil.addLinkRelationWithMethod("fba", // rel name
                        "performancereports", // plugin name
                        "filterviewservice", // service name
                        "reportsrules",
                        "GET", // http method,
                        "?count=userPreference:datatables-defaultrows&start=0", // tail,
                        uriInfo, // uriinfo
                        reportTemplateData, // pojo,
                        new String[] {systemWWN, reportTemplateData.getUID()} // params
               );
                
            }
        }        
    }

    /**
     * {@documentation RelName name='validateCreateReport'
     *
     * From the body of the request, extract a ReportTemplateCreateV1 model, representing the report to be added.
     * Check to see if adding the given report is valid.
     *
     * description=''
     * }
     * {@documentation Consumes contentType='application/json' typeDescriptor='ReportTemplateCreateV1'}
     * {@documentation Returns contentType='application/json' typeDescriptor='CustomReportValidationV1'}
     * {@documentation RespondsWith name='200' contentType='application/json' typeDescriptor='ObjectRepresentation<CustomReportValidationV1>'}
     *
     * {@documentation Links relName='createReport' targetDescriptor='CustomReportValidationV1' method='POST'
     * description='Will Create this Report with the given objects and configurations.'}
     */
    @Path("/validateCreateReport")
    @POST
    @Consumes(JSON_UTF8)
    @Produces(JSON_UTF8)
    @RegisterLinkRelation("validatecreatereport")
    public Response validateCreateReport(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, JsonActionParameters<ReportTemplateCreateV1> params,
            @Context UriInfo uriInfo) throws BaseException {       
        // A null report UID tells the shared validateReport call that this is a create validation;
        // validateEditReport passes the path UID instead. The body is returned as 200 either way.
        // The createReport link is attached only when the overall state is NORMAL, so a client
        // follows it only after a passing validation.
        CustomReportValidationV1 wrapper = getLogicModule(apiVersion).validateReport(uriInfo.getBaseUri(), sessionToken, params, null);
        if (OverallState.NORMAL.equals(wrapper.getOverallValidationState())) {
            HypermediaUtil.addLinkRelationWithMethod("createReport", // rel name
                    "performancereports", // plugin name
                    "performancereportsviewservice", // service name
                    "createreport", "POST", "", uriInfo, wrapper, new String[] {});
        }
        ObjectRepresentation<CustomReportValidationV1> representation = new ObjectRepresentation(wrapper, uriInfo);
        return okResponse(representation.getObject());
    }

    
    /**
     * {@documentation RelName name='validateEditReport'
     *
     * From the body of the request, extract a ReportTemplateCreateV1 model, representing the report to be edited.
     * Check to see if the new version of the report is valid.
     *
     * description=''
     * }
     * {@documentation Consumes contentType='application/json' typeDescriptor='ReportTemplateCreateV1'}
     * {@documentation Returns contentType='application/json' typeDescriptor='CustomReportValidationV1'}
     * {@documentation RespondsWith name='200' contentType='application/json' typeDescriptor='ObjectRepresentation<CustomReportValidationV1>'}
     *
     * {@documentation Links relName='editReport' targetDescriptor='CustomReportValidationV1' method='PUT'
     * description='Will Edit this Report with the given objects and configurations.'}
     * {@documentation Links relName='similarReport' targetDescriptor='CustomReportValidationV1' method='PUT'
     * description='Will Create a new Report with the given objects and configurations.'}
     */
    @Path("/validateEditReport/{ReportUID}")
    @POST
    @Consumes(JSON_UTF8)
    @Produces(JSON_UTF8)
    @RegisterLinkRelation("validateeditreport")
    public Response validateEditReport(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, @PathParam("ReportUID") String reportUID,
            JsonActionParameters<ReportTemplateCreateV1> params, @Context UriInfo uriInfo) throws BaseException {
        // Validates the body against the existing report named by the path UID. When the result is
        // NORMAL, two follow-up links are attached.
        CustomReportValidationV1 wrapper = getLogicModule(apiVersion).validateReport(uriInfo.getBaseUri(), sessionToken, params, reportUID);
        if (OverallState.NORMAL.equals(wrapper.getOverallValidationState())) {
            HypermediaUtil.addLinkRelationWithMethod("editReport", // rel name
                    "performancereports", // plugin name
                    "performancereportsviewservice", // service name
                    "editreport", "PUT", "", uriInfo, wrapper, new String[] {reportUID});
            // The similar-report link has no path parameter, so the copy is driven entirely by the
            // body sent to createSimilarReport. The edit link, by contrast, is bound to this
            // reportUID.
            HypermediaUtil.addLinkRelationWithMethod("similarreport", // rel name
                    "performancereports", // plugin name
                    "performancereportsviewservice", // service name
                    "similarreport", "PUT", "", uriInfo, wrapper, new String[] {});
        }
        ObjectRepresentation<CustomReportValidationV1> representation = new ObjectRepresentation(wrapper, uriInfo);
        return okResponse(representation.getObject());
    }


    /**
     * {@documentation RelName name='createReport'
     *
     * From the body of the request, extract a ReportTemplateCreateV1 model, representing the report to be added,
     * and start a task creating the report.
     *
     * description=''
     * }
     * {@documentation Consumes contentType='application/json' typeDescriptor='ReportTemplateCreateV1'}
     * {@documentation RespondsWith name='202' contentType='application/json'}
     */
    @Path("/report")
    @POST
    @Consumes(JSON_UTF8)
    @Produces(JSON_UTF8)
    @RegisterLinkRelation("createreport")
    @Audited
    public Response createReport(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, JsonActionParameters<ReportTemplateCreateV1> params,
            @Context UriInfo uriInfo) throws BaseException {       
        // Delegates creation to the logic module. The client gets back the application task and
        // its URI to follow progress, not the finished report.
        ApplicationTaskResponse response = getLogicModule(apiVersion).createReport(uriInfo.getBaseUri(), sessionToken, params);
        return acceptedResponse(response.getApplicationTask(), response.getTaskURI());
    }
    
    /**
     * {@documentation RelName name='similarReport'
     *
     * From the body of the request, extract a ReportTemplateCreateV1 model, representing the report to be copied,
     * and start a task creating a similar report.
     *
     * description=''
     * }
     * {@documentation Consumes contentType='application/json' typeDescriptor='ReportTemplateCreateV1'}
     * {@documentation RespondsWith name='202' contentType='application/json'}
     */
    @Path("/similarReport")
    @PUT
    @Consumes(JSON_UTF8)
    @Produces(JSON_UTF8)
    @RegisterLinkRelation("similarreport")
    @Audited
    public Response createSimilarReport(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, JsonActionParameters<ReportTemplateCreateV1> params,
            @Context UriInfo uriInfo) throws BaseException {       
        // Same task-based flow as createReport, but routed to createSimilarReport for a PUT on
        // /similarReport.
        ApplicationTaskResponse response = getLogicModule(apiVersion).createSimilarReport(uriInfo.getBaseUri(), sessionToken, params);
        return acceptedResponse(response.getApplicationTask(), response.getTaskURI());
    }
    
    /**
     * {@documentation RelName name='createDefaultReports'
     *
     * From the body of the request, extract a CreateDefaultReportV1 model, representing the reports to be created,
     * and start a task creating them.
     *
     * description=''
     * }
     * {@documentation Consumes contentType='application/json' typeDescriptor='CreateDefaultReportV1'}
     * {@documentation RespondsWith name='202' contentType='application/json'}
     */
    @Path("/multipleReports")
    @POST
    @Consumes(JSON_UTF8)
    @Produces(JSON_UTF8)
    @RegisterLinkRelation("createdefaultreports")
    @Audited
    public Response createMultiReport(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, JsonActionParameters<CreateDefaultReportV1> params,
            @Context UriInfo uriInfo) throws BaseException {      
        // Creates several reports from one CreateDefaultReportV1 body as a single task. The
        // response carries that one task's URI.
        ApplicationTaskResponse response = getLogicModule(apiVersion).createMultiReports(uriInfo.getBaseUri(), sessionToken, params);
        return acceptedResponse(response.getApplicationTask(), response.getTaskURI());
    }

    
    /**
     * {@documentation RelName name='editReport'
     *
     * From the body of the request, extract a ReportTemplateCreateV1 model, representing the report to be edited,
     * and start a task editing this report.
     *
     * description=''
     * }
     * {@documentation Consumes contentType='application/json' typeDescriptor='ReportTemplateCreateV1'}
     * {@documentation RespondsWith name='202' contentType='application/json'}
     */
    @Path("/report/{ReportUID}")
    @PUT
    @Consumes(JSON_UTF8)
    @Produces(JSON_UTF8)
    @RegisterLinkRelation("editreport")
    @Audited
    public Response editReport(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, JsonActionParameters<ReportTemplateCreateV1> params,
            @PathParam("ReportUID") String reportUID, @Context UriInfo uriInfo) throws BaseException {
        // The path reportUID selects the report to change and the body carries its new definition.
        // Both are passed straight to the logic module's editReport.
        ApplicationTaskResponse response = getLogicModule(apiVersion).editReport(uriInfo.getBaseUri(), sessionToken, params, reportUID);
        return acceptedResponse(response.getApplicationTask(), response.getTaskURI());
    }

    /**
     * Changes visibility for a set of reports named in the uids matrix parameter. The raw string
     * is forwarded unsplit, unlike the delete endpoints, which split it here. A missing makepublic
     * matrix parameter binds to the primitive default false, which asks for the reports to be made
     * non-public.
     */
    @Path("/changevisibility")
    @POST
    @Consumes(JSON_UTF8)
    @Produces(JSON_UTF8)
    @RegisterLinkRelation("changevisibility")
    @Audited
    public Response changeVisibility(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, @MatrixParam("uids") String reportUIDs,
            @MatrixParam("makepublic") boolean makePublic, @Context UriInfo uriInfo) throws BaseException {
        ApplicationTaskResponse response = getLogicModule(apiVersion).updateReportVisibility(uriInfo.getBaseUri(), sessionToken,
                reportUIDs, makePublic);
        return acceptedResponse(response.getApplicationTask(), response.getTaskURI());
    }
    
    /**
     * {@documentation RelName name='startLiveReport'
     *
     * Starts the live report with the UID from the uri path for the requesting client address.
     *
     * description=''
     * }
     * {@documentation RespondsWith name='202' contentType='application/json'}
     */
    @Path("/start/live/report/{ReportUID}")
    @PUT
    @Produces(JSON_UTF8)
    @RegisterLinkRelation("startrealtimereport")
    @Audited
    public Response startLiveReport(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, @PathParam("ReportUID") String reportUID, @Context HttpServletRequest request,
            @Context UriInfo uriInfo) throws BaseException {
        // Passes the caller's remote address from the servlet request, so the live report is
        // started for that client address.
        ApplicationTaskResponse response = getLogicModule(apiVersion).startLiveReport(uriInfo.getBaseUri(), sessionToken, reportUID,
                request.getRemoteAddr());
        return acceptedResponse(response.getApplicationTask(), response.getTaskURI());
    }
    
    /**
     * {@documentation RelName name='stopLiveReport'
     *
     * Stops the live report with the UID from the uri path for the requesting client address.
     *
     * description=''
     * }
     * {@documentation RespondsWith name='202' contentType='application/json'}
     */
    @Path("/stop/live/report/{ReportUID}")
    @PUT
    @Produces(JSON_UTF8)
    @RegisterLinkRelation("stoprealtimereport")
    @Audited
    public Response stopLiveReport(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, @PathParam("ReportUID") String reportUID, @Context HttpServletRequest request,
            @Context UriInfo uriInfo) throws BaseException {
        // Stops the live report using the same remote address source as startLiveReport, so start
        // and stop requests from one client address refer to the same client.
        ApplicationTaskResponse response = getLogicModule(apiVersion).stopLiveReport(uriInfo.getBaseUri(), sessionToken, reportUID,
                request.getRemoteAddr());
        return acceptedResponse(response.getApplicationTask(), response.getTaskURI());
    }

    
    /**
         * {@documentation RelName name='deleteReport'
         *
         * Deletes the report with the UID from the uri path.
         *
         * description=''
         * }
         * {@documentation RespondsWith name='202' contentType='application/json'}
         */
        @Path("/report/{ReportUID}")
        @DELETE
        @Produces(JSON_UTF8)
        @RegisterLinkRelation("deletereport")
        @Audited
        public Response deleteReport(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, @PathParam("ReportUID") String reportUID,
            @Context UriInfo uriInfo) throws BaseException {      
        // Wraps the single path UID in a one-element list, so single and bulk deletes share one
        // logic method and both produce an application task.
        ApplicationTaskResponse response = getLogicModule(apiVersion).deleteReport(uriInfo.getBaseUri(), sessionToken,
                Arrays.asList(reportUID));
        return acceptedResponse(response.getApplicationTask(), response.getTaskURI());
        }
    
     @Path("/reports/dialogdata/delete")
     @GET
     @Produces(JSON_UTF8)
     @RegisterLinkRelation("dialogmultideleteinfo")
     public Response getMultiReportDeleteInfo(@HeaderParam("X-API-Version") String apiVersion,
                     @HeaderParam("Authorization") String sessionToken, @MatrixParam("uid") String reportUIDs,
                     @Context UriInfo uriInfo) throws BaseException {
        // Splits the uid matrix value on commas and strips quotes. For example, "\"a\",\"b\""
        // becomes the list a, b.
        List<String> uidList = WrappersListUtil.asListWithQuotesStripped(reportUIDs, ",");
        ReportMultipleDeleteInfoV1 wrapper = getLogicModule(apiVersion).getMultiDeleteReportInfo(uriInfo.getBaseUri(), sessionToken, uidList);
        // Delete links are added before the emptiness check. When the logic module returns no
        // deletable reports, the response is 204 and the wrapper, links included, is not sent.
        addReportsDeleteLinks(uriInfo, wrapper);// links to delete reports..
        if (wrapper.getReportDeleteInfo().isEmpty()) {
             return noContentResponse();
        }
        
        ObjectRepresentation<ReportMultipleDeleteInfoV1> representation = new ObjectRepresentation(wrapper, uriInfo);
        return okResponse(representation.getObject());
    }
     
     @Path("/reports/dialogdata/selectedreports")
     @GET
     @Produces(JSON_UTF8)
     @RegisterLinkRelation("dialogmultireportsinfo")
     public Response getMultiReportsInfo(@HeaderParam("X-API-Version") String apiVersion,
                     @HeaderParam("Authorization") String sessionToken, @MatrixParam("uid") String reportUIDs,
                     @Context UriInfo uriInfo) throws BaseException {
        List<String> uidList = WrappersListUtil.asListWithQuotesStripped(reportUIDs, ",");
        ReportMultiInfoV1 wrapper = getLogicModule(apiVersion).getMultiSelectedReportInfo(uriInfo.getBaseUri(), sessionToken, uidList);
        // The changevisibility link is attached unconditionally, but it only reaches the client
        // when at least one report's info comes back. Otherwise the response is 204.
        HypermediaUtil.addLinkRelationWithMethod("changevisibility", "performancereports",
            "performancereportsviewservice", "changevisibility", "POST", "", uriInfo, (BaseHypermedia) wrapper, new String[] {});
        
        if (wrapper.getReportsInfo().isEmpty()) {
            return noContentResponse();
            }
        
        ObjectRepresentation<ReportMultiInfoV1> representation = new ObjectRepresentation(wrapper, uriInfo);
        return okResponse(representation.getObject());
    }

    /**
     * Builds a single comma-joined string from the UIDs the logic module reported as deletable.
     * For reports a, b and c the string is "a,b,c". The separator starts empty and becomes ","
     * after the first UID, so no leading comma is produced.
     */
    private void addReportsDeleteLinks(UriInfo uriInfo, ReportMultipleDeleteInfoV1 wrapper) throws BaseException {
        List<ReportTemplateDataV1> deleteInfo = wrapper.getReportDeleteInfo();
        String validUids = "";
        String separator = "";
        for (ReportTemplateDataV1 templateData : deleteInfo) {
            validUids += separator + templateData.getUID();
            separator = ",";
        }

        // The bulk delete link is added only when at least one UID was collected. The joined
        // string is passed as the single parameter along with the matrix tail ";uid={uids}", which
        // matches the uid matrix parameter read by deleteReports.
        if (validUids.length() > 0) {
            String filterTemplate = ";uid={uids}";
            HypermediaUtil.addLinkRelationWithMethod("performancereports", // plugin name
                    "performancereportsviewservice", // service name
                    "deletemultiplereports", // rel name
                    "DELETE", filterTemplate, uriInfo, wrapper, new String[] { validUids });
        }
    }
    
    @Path("/reports/delete")
    @DELETE
    @Produces(JSON_UTF8)
    @RegisterLinkRelation("deletemultiplereports")
    public Response deleteReports(@HeaderParam("X-API-Version") String apiVersion,
      @HeaderParam("Authorization") String sessionToken, @MatrixParam("uid") String reportUIDs,
        @Context UriInfo uriInfo) throws BaseException {
        // Without a uid matrix parameter no task is started and the response is 204. With one, the
        // comma-separated UIDs are split, stripped of quotes and deleted as one task.
        if(reportUIDs != null){
            List<String> uids = WrappersListUtil.asListWithQuotesStripped(reportUIDs, ",");
        	ApplicationTaskResponse taskResponse = getLogicModule(apiVersion).deleteReport(uriInfo.getBaseUri(), sessionToken, uids);
        	return acceptedResponse(taskResponse.getApplicationTask(), taskResponse.getTaskURI());
        } else{
            return noContentResponse();
        }
    }
    
    /**
     * {@documentation RelName name='getValidSystemsForReport'
     *
     * Returns contentType='application/json'  typeDescriptirs="List<SystemV1>" example="" 
     */
    @GET
    @Path("/validsystemsforreport/{ReportUID}")
    @Produces(JSON_UTF8)
    @RegisterLinkRelation("getValidSystemsForReport")
    public Response getSystems(@HeaderParam("X-API-Version") String apiVersion, @HeaderParam("Authorization") String sessionToken,
            @PathParam("ReportUID") String reportUID, @Context UriInfo uriInfo) throws BaseException {
        // Asks the logic module which systems the given report can run against. The list is
        // returned through buildResponse with SystemV1 as its element type, and no links are
        // added.
        List<SystemV1> systems = getLogicModule(apiVersion).getSystems(uriInfo.getBaseUri(), sessionToken, reportUID);
        return buildResponse(systems, SystemV1.class, uriInfo);
    }
}
