/*
 * Serves report exports over REST. A POST starts an export for a system and report, and a GET on
 * the same path returns the export's path data for a report and task. Each handler looks up the
 * logic module for the X-API-Version header, passes it the request values, and wraps what comes
 * back in a response. The class keeps no state of its own between calls.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.foundation.resteasy.filters.Audited;
import com.hp.tpd.performancereports.uiview.logic.interfaces.ExportReportViewLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ExportReportCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ExportReportDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.representations.ObjectRepresentation;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

/**
 * Both handlers share one path template, so JAX-RS picks between them by HTTP method alone.
 */
@Path("/exportreportviewservice")
@RegisterService("performancereportsexportservice")
public class ExportReportViewRestV1 extends ServerResource {

    /**
     * The superclass constructor can throw LogicModuleNotFoundException, so this constructor
     * declares it too.
     */
    public ExportReportViewRestV1() throws LogicModuleNotFoundException {
        super();
    }


    /*********************************************
     * Logic Module
     *********************************************/

    private ExportReportViewLogic getLogicModule(String apiVersion) throws BaseException {
        // The version header picks which ExportReportViewLogic implementation handles the call, so
        // a failed lookup ends the request with a BaseException before any work is done.
        return getLogicModule(apiVersion, ExportReportViewLogic.class);
    }


    /**
     * This method is used to create the export report template
     * @param apiVersion API version header
     * @param sessionToken session token
     * @param systemWWN system WWN
     * @param reportUID report UID
     * @param exportReportTemplate export report parameters
     * @param uriInfo request URI info
     * @return accepted response with the created task
     * @throws BaseException
     */
    @Path("/systems/{SystemWWN}/report/{ReportUID}")
    @POST
    @Consumes("application/json;charset=UTF-8")
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("exportreport")
    @Audited
    public Response createExportReport(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, @PathParam("SystemWWN") String systemWWN,
            @PathParam("ReportUID") String reportUID,
            JsonActionParameters<ExportReportCreateV1> exportReportTemplate, @Context UriInfo uriInfo)
                    throws BaseException {

        // The logic module answers with a task and its URI instead of finished report data.
        ApplicationTaskResponse result = getLogicModule(apiVersion).createExportReport(uriInfo, sessionToken, systemWWN,
                reportUID, exportReportTemplate);
        // The response is an accepted response that carries the task and its URI.
        return acceptedResponse(result.getApplicationTask(), result.getTaskURI());
    }


    /**
     * The path matches the SystemWWN segment, but this method binds no parameter to it, so only
     * the report UID and task UID reach the logic module.
     */
    @Path("/systems/{SystemWWN}/report/{ReportUID}")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("exportreportpath")
    public Response getExportReportPath(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, @PathParam("ReportUID") String reportUID,
            @QueryParam("taskUID") String taskUID, @Context UriInfo uriInfo) throws BaseException {

        // If the taskUID query parameter is left out, JAX-RS passes null here.
        ExportReportDataV1 data = getLogicModule(apiVersion).getExportReportPath(uriInfo, sessionToken, reportUID,
                taskUID);
        // The data is wrapped with the request URI info, but only the wrapped object is sent back
        // as the body.
        ObjectRepresentation<ExportReportDataV1> result = new ObjectRepresentation<>(data, uriInfo);
        return okResponse(result.getObject());
    }
}
