package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.web.v1.model.ScheduleSetV1;
import com.hp.tpd.automation.web.v1.model.ScheduleV1;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.foundation.resteasy.filters.Audited;
import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancereports.uiview.logic.interfaces.ScheduleReportViewLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.GeneratedScheduleReportDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ScheduleReportDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ErrorsUtil;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.chrp.collections.ChrpFilter;
import com.hp.tpd.share.collections.FilterableViewCollection;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.representations.ObjectRepresentation;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;
import com.tpd.inform.data.sysreporter.schedule.TPDGenScheduleReport;
import com.tpd.inform.datastore.TPDDataStore;

import java.io.File;
import java.net.URI;
import java.nio.file.Paths;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.HttpMethod;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

@Path("/schedulereportviewservice")
@RegisterService("schedulereportviewservice")
@SuppressWarnings("checkstyle:methodcount")
public class ScheduleReportViewRestV1 extends ServerResource {

    private final static Logger logger = Logger.getLogger(ScheduleReportViewRestV1.class);

    public ScheduleReportViewRestV1() throws LogicModuleNotFoundException {
        super();
    }

    private ScheduleReportViewLogic getLogicModule(String apiVersion) throws BaseException {
        return ServerResource.getLogicModule(apiVersion, ScheduleReportViewLogic.class);
    }

    private FilterableViewCollection<ScheduleV1> getFilterableCollection(List<ScheduleV1> wrappers,
            final UriInfo uriInfo) throws BaseException {
        final FilterableViewCollection<ScheduleV1> collection =
                new FilterableViewCollection<ScheduleV1>(wrappers, ScheduleV1.class).filter(new ChrpFilter(uriInfo));
        return collection;
    }

    /**
     * Retrieves with the list of all schedule reports
     *
     * @param apiVersion The API version being requested of the service
     * @param sessionToken The session token in the header of the RESTful request
     * @param uriInfo The URI information of the request
     * @return The list of all schedule reports in a well formatted form under json format
     * @throws BaseException The generic/parent exception class
     */
    @Path("/schedules")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("allschedulereports")
    public Response getAllSchedules(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, @Context UriInfo uriInfo) throws BaseException {

        final List<ScheduleV1> schedules = getLogicModule(apiVersion).getSchedules(uriInfo.getRequestUri(),
                sessionToken);
        FilterableViewCollection<ScheduleV1> scheduleCollection = getFilterableCollection(schedules, uriInfo);
        return buildResponse(scheduleCollection, uriInfo);
    }

    /**
     * Retrieves the schedule report with a given uid
     *
     * @param apiVersion The API version being requested of the service
     * @param sessionToken The session token in the header of the RESTful request
     * @param uriInfo The URI information of the request
     * @param scheduleUID the schedule uid to UID to use to get the latest generated files and schedule configuration
     *            information
     * @return The schedule report with a given uid in a well formatted form under json format
     * @throws BaseException BaseException The generic/parent exception class
     */
    @Path("/schedules/{ScheduleUID}")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("schedulereportbyuid")
    public Response getScheduleByUID(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, @PathParam("ScheduleUID") String scheduleUID,
            @Context UriInfo uriInfo) throws BaseException {

        final ScheduleV1 wrapper = getLogicModule(apiVersion).getScheduleByUID(uriInfo.getBaseUri(), sessionToken,
                scheduleUID);
        String redirect =
                getRedirectString(uriInfo, getClass(), "getScheduleByUID", "getSchedule", wrapper.getSystemWWN(),
                        scheduleUID);
        return movedResponse(redirect);
    }

    /**
     * Retrieves with the schedule report with a given uid and a given system
     *
     * @param apiVersion The API version being requested of the service
     * @param sessionToken The session token in the header of the RESTful request
     * @param uriInfo The URI information of the request
     * @param systemWWN the system wwn
     * @param scheduleUID the schedule uid
     * @return The schedule report with a given uid and a given system in a well formatted form
     * @throws BaseException The generic/parent exception class
     */
    @Path("/systems/{SystemWWN}/schedules/{ScheduleUID}")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("schedulereport")
    public Response getSchedule(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, @PathParam("SystemWWN") String systemWWN,
            @PathParam("ScheduleUID") String scheduleUID, @Context UriInfo uriInfo) throws BaseException {
        final ScheduleV1 scheduleWrapper = getLogicModule(apiVersion).getSchedule(uriInfo.getRequestUri(),
                sessionToken, systemWWN, scheduleUID);
        ObjectRepresentation<ScheduleV1> objectRepresentation = new ObjectRepresentation<>(scheduleWrapper, uriInfo);
        return okResponse(objectRepresentation.getObject());
    }

    /**
     * Retrieves with the list of schedule reports on the given system
     *
     * @param apiVersion The API version being requested of the service
     * @param sessionToken The session token in the header of the RESTful request
     * @param uriInfo The URI information of the request
     * @param systemWWN the systemWWN of this schedule
     * @return The list of schedule reports on the given system in a well formatted form, if there are no schedule
     *         report on the given system, return an empty list
     * @throws BaseException The generic/parent exception class
     */
    @Path("/systems/{SystemWWN}/schedules")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("schedulereportsbysystem")
    public Response getSystemSchedules(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, @PathParam("SystemWWN") String systemWWN,
            @Context UriInfo uriInfo) throws BaseException {

        final List<ScheduleV1> schedules = getLogicModule(apiVersion).getSchedules(uriInfo.getRequestUri(),
                sessionToken, systemWWN);
        FilterableViewCollection<ScheduleV1> scheduleCollection = getFilterableCollection(schedules, uriInfo);
        return buildResponse(scheduleCollection, uriInfo);
    }

    /**
     * Retrieves with the schedule report with a given report uid and a given system
     *
     * @param apiVersion The API version being requested of the service
     * @param sessionToken The session token in the header of the RESTful request
     * @param uriInfo The URI information of the request
     * @param systemWWN the system wwn
     * @param reportUID the report uid of this schedule
     * @return The schedule report with a given uid and a given system in a well formatted form
     * @throws BaseException The generic/parent exception class
     */
    @GET
    @Path("/systems/{SystemWWN}/reports/{ReportUID}/schedule")
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("scheduleforreport")
    public Response getScheduleForReport(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, @PathParam("SystemWWN") String systemWWN,
            @PathParam("ReportUID") String reportUID, @Context UriInfo uriInfo) throws BaseException {

        final ScheduleReportDataV1 scheduleReportData = getLogicModule(apiVersion).getScheduleForReport(
                uriInfo.getBaseUri(), sessionToken, systemWWN, reportUID);
        HypermediaUtil.addLinkRelation("self", "performancereports",
                "schedulereportviewservice", "scheduleforreport", "", uriInfo,
                scheduleReportData, systemWWN, reportUID);
        if (scheduleReportData.getGeneratedReports() != null) {
            for (GeneratedScheduleReportDataV1 generatedReportWrapper : scheduleReportData.getGeneratedReports()) {
                HypermediaUtil.addLinkRelationWithMethod("performancereports",
                        "schedulereportviewservice", "deletegeneratedreport",
                        HttpMethod.DELETE, "", uriInfo, generatedReportWrapper, systemWWN,
                        reportUID, generatedReportWrapper.getScheduleUID(), generatedReportWrapper.getUID());
                generatedReportWrapper.addLink(generatedReportWrapper.getFileType(), HttpMethod.GET,
                        buildFileLink(uriInfo, sessionToken, systemWWN, reportUID, generatedReportWrapper));
            }
        }
        ObjectRepresentation<ScheduleReportDataV1> scheduleReportRep = new ObjectRepresentation<>(
                scheduleReportData, uriInfo);
        return okResponse(scheduleReportRep.getObject());
    }

    /**
     * Send the request to modify the schedule report config parameters to the system
     *
     * @param apiVersion The API version being requested of the service
     * @param sessionToken The session token in the header of the RESTful request
     * @param scheduleConfig the ScheduleConfig to be used to send the modification request to the endian system
     * @param systemWWN the system wwn
     * @param scheduleUID the schedule uid
     * @param uriInfo The URI information of the request
     * @return The generated task which is used to check the task progress
     * @throws BaseException The generic/parent exception class
     */
    @Path("/systems/{SystemWWN}/schedule/{ScheduleUID}")
    @PUT
    @Consumes("application/json;charset=UTF-8")
    @Produces("application/json;charset=UTF-8")
    @Audited
    @RegisterLinkRelation(value = "modifyschedulereport")
    public Response modifySchedule(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken,
            JsonActionParameters<ScheduleSetV1> scheduleConfig,
            @PathParam("SystemWWN") String systemWWN, @PathParam("ScheduleUID") String scheduleUID,
            @Context UriInfo uriInfo) throws BaseException {
        ApplicationTaskResponse response = getLogicModule(apiVersion).modifySchedule(uriInfo.getRequestUri(),
                sessionToken, systemWWN, scheduleConfig, scheduleUID);

        return acceptedResponse(response.getApplicationTask(), response.getTaskURI());
    }

    /**
     * Send the request to delete the generated file
     *
     * @param apiVersion The API version being requested of the service
     * @param sessionToken The session token in the header of the RESTful request
     * @param systemWWN The system WWN
     * @param scheduleUID the schedule uid
     * @param reportUID the report uid
     * @param fileUID the file uid
     * @param uriInfo The URI information of the request
     * @return Response result from performing the delete request
     * @throws BaseException The generic/parent exception class
     */
    @Path("/systems/{SystemWWN}/reports/{ReportUID}/schedules/{ScheduleUID}/genFile/{GeneratedFileUID}")
    @DELETE
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("deletegeneratedreport")
    @Audited
    public Response deleteGeneratedReport(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, @PathParam("SystemWWN") String systemWWN,
            @PathParam("ReportUID") String reportUID, @PathParam("ScheduleUID") String scheduleUID,
            @PathParam("GeneratedFileUID") String fileUID, @Context UriInfo uriInfo) throws BaseException {
        ApplicationTaskResponse response = getLogicModule(apiVersion).deleteGeneratedReport(uriInfo.getRequestUri(),
                sessionToken, systemWWN, reportUID, scheduleUID, fileUID);
        return acceptedResponse(response.getApplicationTask(), response.getTaskURI());
    }

    /**
     * Get the link pointed to the file
     *
     * @param uriInfo The URI information of the request
     * @param sessionToken The session token in the header of the RESTful request
     * @param systemWWN The system WWN
     * @param reportUID the uid of the report
     * @param generatedReport the generation report to get the link
     * @return the link field
     */
    private String buildFileLink(UriInfo uriInfo, String sessionToken, String systemWWN, String reportUID,
            GeneratedScheduleReportDataV1 generatedReport) {
        URI requestUri = uriInfo.getRequestUri();
        String fileName = generatedReport.getName();
        String scheduleUID = generatedReport.getScheduleUID();
        String getUID = generatedReport.getUID();
        boolean hasDirectoryAccess = generatedReport.isHasDirectoryAccess();

        StringBuilder fileLinkBuilder = new StringBuilder();

        fileLinkBuilder.append(requestUri.getScheme()).append("://").append(requestUri.getAuthority()).append("/");
        if (hasDirectoryAccess) {
            fileLinkBuilder.append("performancereports/REST/schedulereportviewservice/systems/").append(systemWWN)
                    .append("/reports/").append(reportUID).append("/schedules/").append(scheduleUID)
                    .append("/downloadreport/").append(getUID);
            fileLinkBuilder.append("?reportName=").append(fileName);
        } else {
            fileLinkBuilder.append("scheduleReports/").append(fileName);
        }
        return fileLinkBuilder.toString();
    }

    /**
     * Downloading the schedule report from shared path
     *
     * @param sessionToken The session token in the header of the RESTful request
     * @param uriInfo The URI information of the request
     * @param pathName the shared path to download, the folder of a generated report
     * @param reportName the selected file, inside that folder
     * @return the response to be downloaded
     * @throws BaseException The generic/parent exception class
     */
    @Path("/systems/download/saveFile")
    @GET
    @Produces("application/octet-stream")
    @RegisterLinkRelation("downloadreportstart")
    public Response saveResponseFile(@HeaderParam("Authorization") String sessionToken, @Context UriInfo uriInfo,
            @QueryParam("sharedPath") String pathName, @QueryParam("reportName") String reportName)
            throws BaseException {
        SessionCommunicator.getSessionUserName(uriInfo.getRequestUri(), sessionToken);
        File file = new File(pathName + reportName);
        if (TPDDataStore.getInstance().get(TPDGenScheduleReport.class, "getDirectoryPath", pathName).isEmpty()
                || !Paths.get(pathName).normalize().equals(file.toPath().normalize().getParent())) {
            throw ErrorsUtil.reportObjectForbidden();
        }
        if (reportName.contains(".pdf")) {
            return Response.ok(file).type("application/pdf")
                    .header("content-disposition:inline", "attachment; filename =" + reportName).build();
        } else {
            return Response.ok(file, "application/octet-stream")
                    .header("content-disposition", "attachment; filename =" + reportName).build();
        }
    }

    /**
     * Downloading the schedule report
     *
     * @param apiVersion The API version being requested of the service
     * @param sessionToken The session token in the header of the RESTful request
     * @param systemWWN The system WWN
     * @param reportUID the uid of the report
     * @param scheduleUID the schedule uid
     * @param generatedFileWWN the uid of the generated file
     * @param uriInfo The URI information of the request
     * @param reportName the report name of the schedule
     * @return Response result from performing the get request
     * @throws BaseException The generic/parent exception class
     */
    @Path("/systems/{SystemWWN}/reports/{ReportUID}/schedules/{ScheduleUID}/downloadreport/{GeneratedFileUID}")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("downloadreport")
    public Response downloadReportsFromSharedPath(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, @PathParam("SystemWWN") String systemWWN,
            @PathParam("ReportUID") String reportUID, @PathParam("ScheduleUID") String scheduleUID,
            @PathParam("GeneratedFileUID") String generatedFileWWN, @Context UriInfo uriInfo,
            @QueryParam("reportName") String reportName) throws BaseException {
        TPDGenScheduleReport tpdGenScheduleReport =
                (TPDGenScheduleReport)TPDDataStore.getInstance().get(generatedFileWWN);
        boolean isFileExist = true;
        String sharePath = null;
        File fileFolder = null;
        if (tpdGenScheduleReport != null) {
            sharePath = tpdGenScheduleReport.getDirectoryPath();
            fileFolder = new File(sharePath);
            if (fileFolder.exists()) {
                File file = new File(sharePath + reportName);
                if (file.exists()) {
                    isFileExist = true;
                } else {
                    isFileExist = false;
                }
            } else {
                isFileExist = false;
            }
        } else {
            isFileExist = false;
        }

        if (isFileExist) {
            URI requestUri = uriInfo.getRequestUri();
            StringBuilder fileLinkBuilder = new StringBuilder();
            fileLinkBuilder.append(requestUri.getScheme()).append("://").append(requestUri.getAuthority()).append("/");
            fileLinkBuilder.append("performancereports/REST/schedulereportviewservice/systems")
                    .append("/download").append("/saveFile");
            fileLinkBuilder.append("?sharedPath=").append(sharePath);
            fileLinkBuilder.append("&reportName=").append(reportName);
            Response.ResponseBuilder response = Response.ok(fileLinkBuilder);
            return response.build();
        } else {
            ApplicationTaskResponse response = getLogicModule(apiVersion).downloadScheduleReport(
                    uriInfo.getRequestUri(), sessionToken, systemWWN, scheduleUID, generatedFileWWN, fileFolder);
            return acceptedResponse(response.getApplicationTask(), response.getTaskURI());
        }
    }

}
