/*
 * Answers a GET for the metrics that one storage system supports, optionally narrowed by component
 * and subComponent query values. The call is delegated to the MetricsViewLogic module resolved for
 * the X-API-Version header, and the resulting SupportedMetricsDataV1 is returned as JSON in an OK
 * response with no links added.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.performancealerts.web.v1.model.base.SupportedMetricsDataV1;
import com.hp.tpd.performancereports.uiview.logic.interfaces.MetricsViewLogic;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.representations.ObjectRepresentation;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;

import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

@Path("/performancereportsviewservice/metrics")
@RegisterService("metricsviewservice")
public class MetricsViewRestV1 extends ServerResource {

    public MetricsViewRestV1() throws LogicModuleNotFoundException {
        super();
    }

    /**
     * Unlike the report resources, this lookup is private. It casts the module for the given API
     * version to MetricsViewLogic.
     */
    private MetricsViewLogic getLogicModule(String apiVersion) throws BaseException {
        return (MetricsViewLogic) getLogicModule(apiVersion, MetricsViewLogic.class);
    }

    @Path("/systems/{systemWWN}")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("livemetrics")
    public Response getMetrics(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken,
            @QueryParam("component") String component,
            @QueryParam("subComponent") String subComponent,
            @PathParam("systemWWN") String systemWWN,
            @Context UriInfo uriInfo) throws BaseException {

        // The full UriInfo, not just the base URI, is passed to the logic module. Absent component
        // or subComponent query parameters reach it as null.
        SupportedMetricsDataV1 supportedMetricsDataV1 = getLogicModule(apiVersion).getMetrics(uriInfo, sessionToken, systemWWN, component, subComponent);
        // Wrapping and then unwrapping with getObject hands okResponse the same object the logic
        // module returned.
        final ObjectRepresentation<SupportedMetricsDataV1> returnRepresentation = new ObjectRepresentation<SupportedMetricsDataV1>(supportedMetricsDataV1, uriInfo);
        return okResponse(returnRepresentation.getObject());

    }

}
