/*
 * Serves per-system showsr and growsr operations under /performancereportsservice/showsr, each
 * addressed by a SystemWWN path segment. Two GET handlers fetch report data and grow-dialog data,
 * wrapping the result in an ObjectRepresentation for okResponse. The PUT handler starts a grow
 * operation and returns a task reference instead of data. All three resolve a ShowSrLogic module
 * per request from the X-API-Version header and forward the Authorization header as the session
 * token.
 */
package com.hp.tpd.performancereports.web.v1.service;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.performancereports.logic.interfaces.ShowSrLogic;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.report.growsr.GrowSRDataViewWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.growsr.GrowSRSystemDataV1;
import com.hp.tpd.performancereports.web.v1.model.showsr.OverAllShowSrDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.representations.ObjectRepresentation;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

@Path("/performancereportsservice/showsr")
@RegisterService("performancereportsshowsrservice")
public class ShowSrRestV1 extends ServerResource {

	public ShowSrRestV1() throws LogicModuleNotFoundException {
	}

	private ShowSrLogic getLogicModule(String apiVersion) throws BaseException {
		return getLogicModule(apiVersion, ShowSrLogic.class);
	}
	
	@Path("/info/{SystemWWN}")
	@GET
	@Produces("application/json;charset=UTF-8")
	@RegisterLinkRelation(value="showsrinfoperformance")
	public Response getShowSrData(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken,
			@PathParam("SystemWWN") String systemWWN,
			@Context UriInfo uriInfo) throws BaseException {

		// The SystemWWN path segment is passed to the logic module as received, beside the base
		// URI of the request.
		OverAllShowSrDataV1 data = getLogicModule(apiVersion)
				.getShowSrData(uriInfo.getBaseUri(), sessionToken, systemWWN);
		ObjectRepresentation<OverAllShowSrDataV1> representation = new ObjectRepresentation<OverAllShowSrDataV1>(
				data, uriInfo);
		return okResponse(representation.getObject());
	}

	@Path("/dialogdatagrowSRSystem/{SystemWWN}")
	@GET
	@Consumes("application/json")
	@RegisterLinkRelation(value="dialogdatagrowSRSystem")
	@Produces("application/json")
	public Response getDialogDataForGrowSRSystem(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken,
			@PathParam("SystemWWN") String systemWWN,
			@Context UriInfo uriInfo) throws BaseException {
		// Unlike the info endpoint, this one declares plain application/json without a charset;
		// the WWN again comes from the last path segment.
		GrowSRSystemDataV1 wrapper = getLogicModule(apiVersion)
				.getDialogDataForGrowSRSystem(uriInfo.getBaseUri(),
						sessionToken, systemWWN);
		ObjectRepresentation<GrowSRSystemDataV1> representation = new ObjectRepresentation<GrowSRSystemDataV1>(
				wrapper, uriInfo);
		return okResponse(representation.getObject());

	}

	/**
	 * The unannotated GrowSRDataViewWrapperV1 parameter is the JSON request body that JAX-RS
	 * deserializes; the WWN comes from the path segment before /growsr, not the last segment as in
	 * the read endpoints.
	 */
	@Path("/{SystemWWN}/growsr")
	@PUT
	@RegisterLinkRelation(value="growsrsystem")
	@Consumes("application/json")
	@Produces("application/json")
	public Response growSRSystem(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken, GrowSRDataViewWrapperV1 parameter,
			@PathParam("SystemWWN") String systemWWN, @Context UriInfo uriInfo)
			throws BaseException {
		ApplicationTaskResponse response = getLogicModule(apiVersion)
				.growSRSystem(uriInfo.getBaseUri(), sessionToken, systemWWN,parameter);

		// Answers through acceptedResponse with the application task and its URI taken from the
		// logic module's response, rather than through okResponse with report data.
		return acceptedResponse(response.getApplicationTask(),
				response.getTaskURI());
	}

}
