/*
 * Exposes threshold alerts over REST. Read endpoints ask the AlertsLogic module chosen by
 * X-API-Version for alert wrappers and narrow them by criteria in the request URI. Each alert then
 * gets hypermedia links, added per operation the session is authorized for on the alert's system.
 * The link relation names used in buildLinks match the ones this class registers on its own
 * endpoints: alert, createalert, editalert, deleteAlert, enablealert, disablealert,
 * enablealertmail and disablealertmail. Filter links depend on which kinds of filtering the
 * alert's threshold type supports. Write endpoints pass the request to the logic module and answer
 * with an accepted response naming an application task and its URI rather than a finished result.
 */
package com.hp.tpd.performancereports.web.v1.service;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.foundation.resteasy.filters.Audited;
import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancealerts.logic.interfaces.AlertsLogic;
import com.hp.tpd.performancealerts.logic.tpd.utils.ThresholdAlertsUtil;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertDataV1;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.chrp.collections.ChrpFilter;
import com.hp.tpd.share.collections.FilterableCollection;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.representations.ObjectRepresentation;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;
import com.hp.tpd.share.web.wrappers.list.WrappersListUtil;
import com.tpd.inform.api.TPDOperation;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

/**
 * Registered under thresholdalertsservice, the same string getLinkClassName returns and buildLinks
 * passes as the link class for every action link.
 */
@Path("/alertsservice")
@RegisterService("thresholdalertsservice")
public class AlertsRestV1 extends ServerResource {

		
	public AlertsRestV1() throws LogicModuleNotFoundException {
	}

	/**
	 * Looks up the AlertsLogic implementation for the requested API version; every endpoint calls
	 * this per request instead of keeping a module in a field.
	 */
	private AlertsLogic getLogicModule(String apiVersion) throws BaseException{
		return (AlertsLogic) getLogicModule(apiVersion, AlertsLogic.class);
	}

	protected String getLinkClassName() {
		return "thresholdalertsservice";
	}

	/**
	 * Wraps the alert list and applies a ChrpFilter built from the request URI, so query criteria
	 * sent by the client decide which members remain.
	 */
	protected FilterableCollection<AlertDataV1> getFilterableCollection(List<AlertDataV1> wrappers, UriInfo uriInfo)
			throws BaseException {
		return new FilterableCollection<AlertDataV1>(wrappers, AlertDataV1.class).filter(new ChrpFilter(uriInfo));
	}

	@GET
	@Path("/alerts")
	@Produces("application/json;charset=UTF-8")
	public Response getAllAlerts(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken,
			@Context UriInfo uriInfo) throws BaseException {

		// Fetches the whole alert list from the logic module; narrowing to the request's criteria
		// happens afterwards in buildAlertsResponse.
		List<AlertDataV1> thresholdalertsWrappers = getLogicModule(apiVersion)
				.getThresholdAlertWrappers(uriInfo.getBaseUri(),sessionToken);
		return buildAlertsResponse(thresholdalertsWrappers, uriInfo,sessionToken);
	}
	
	/**
	 * Shared by the list endpoints: it filters first and only then builds links for the surviving
	 * members, so no links are computed for alerts the filter drops.
	 */
	protected Response buildAlertsResponse(List<AlertDataV1> thresholdAlertsWrappers,
			UriInfo uriInfo, String sessionToken) throws BaseException {
		FilterableCollection<AlertDataV1> collection =getFilterableCollection(thresholdAlertsWrappers, uriInfo);
		for (AlertDataV1 alertData : collection.getMembers()) 
		{
			buildLinks(alertData, uriInfo, sessionToken);
			// The alert's own system WWN is passed as the selected system, so its filter links
			// point at that one system.
			addFilterLink(uriInfo, alertData, alertData.getSystemWWN());
		}
		return buildResponse(collection, uriInfo);
	}
	
	/**
	 * Every link except create carries the alert's system WWN and UID as path values; create
	 * targets the /create endpoint with no path values. Each action link is added only after
	 * SessionCommunicator authorizes the matching operation for the alert's system, so a client is
	 * offered only actions it may perform.
	 */
	protected void buildLinks(AlertDataV1 alertData, UriInfo uriInfo, String sessionToken)
			throws BaseException {
		// The self link uses the alert relation registered by getSingleAlert and is added with no
		// authorization check.
		HypermediaUtil.addLinkRelation("self", "performancereports", getLinkClassName(), "alert", "", uriInfo, alertData, alertData.getSystemWWN(),alertData.getUID());

		if (SessionCommunicator.isOperationAuthorized(uriInfo.getRequestUri(), sessionToken, alertData.getSystemWWN(), TPDOperation.CREATE_SR_ALERT)) {
			HypermediaUtil.addLinkRelationWithMethod("create", "performancereports", getLinkClassName(), "createalert", "POST", "", uriInfo, alertData);
		}
		if (SessionCommunicator.isOperationAuthorized(uriInfo.getRequestUri(), sessionToken, alertData.getSystemWWN(), TPDOperation.MODIFY_SR_ALERT)) {
			HypermediaUtil.addLinkRelationWithMethod("editalert", "performancereports", getLinkClassName(), "editalert", "PUT", "", uriInfo, alertData,alertData.getSystemWWN(),alertData.getUID());
		}
		if (SessionCommunicator.isOperationAuthorized(uriInfo.getRequestUri(), sessionToken, alertData.getSystemWWN(), TPDOperation.REMOVE_SR_ALERT)) {
			HypermediaUtil.addLinkRelationWithMethod("deleteAlert", "performancereports", getLinkClassName(), "deleteAlert", "DELETE", "", uriInfo, alertData, alertData.getSystemWWN(),alertData.getUID());
		}
		if (SessionCommunicator.isOperationAuthorized(uriInfo.getRequestUri(), sessionToken, alertData.getSystemWWN(), TPDOperation.MODIFY_SR_ALERT)) {
			// Only one toggle link is offered: a state key of exactly ENABLED yields disablealert,
			// and any other key yields enablealert.
			if(alertData.getAlertState().getKey().equals("ENABLED") )
				HypermediaUtil.addLinkRelationWithMethod("disablealert", "performancereports", getLinkClassName(), "disablealert", "PUT", "", uriInfo, alertData,alertData.getSystemWWN(),alertData.getUID());
			else
				HypermediaUtil.addLinkRelationWithMethod("enablealert", "performancereports", getLinkClassName(), "enablealert", "PUT", "", uriInfo, alertData,alertData.getSystemWWN(),alertData.getUID());
			// Email notification follows the same rule: an ENABLED email status offers
			// disablealertmail, anything else offers enablealertmail.
			if(alertData.getEmailStatus().getKey().equals("ENABLED") )
				HypermediaUtil.addLinkRelationWithMethod("disablealertmail", "performancereports", getLinkClassName(), "disablealertmail", "PUT", "", uriInfo, alertData,alertData.getSystemWWN(),alertData.getUID());
			else
				HypermediaUtil.addLinkRelationWithMethod("enablealertmail", "performancereports", getLinkClassName(), "enablealertmail", "PUT", "", uriInfo, alertData,alertData.getSystemWWN(),alertData.getUID());
		}
	}
	/**
	 * Adds links to the filter view service for this alert; selectedSystems and the alert UID
	 * become the path values of each link.
	 */
	protected void addFilterLink(UriInfo uriInfo, AlertDataV1 alertDataWrapper, String selectedSystems) throws BaseException
	{
		boolean hasFBA =true;
		boolean hasFBO =true;
		boolean typeExist=false;
		// Casts the wrapper's underlying API object to TPDThresholdAlert to read its raw type.
		// That type is mapped to localized metadata, and the metadata key is upper-cased so it can
		// be compared with enum constant names.
		LocalizedMetadataV1 type=ThresholdAlertsUtil.getType(((TPDThresholdAlert) alertDataWrapper.getApiObject()).getType());
		String typeKey=(type.getKey()).toUpperCase();
		// This scan guards the valueOf call below, which throws IllegalArgumentException for a
		// name that is not a constant. An alert whose type key matches no constant gets no filter
		// links.
		for (TPDThresholdAlertType thresholdAlertType : TPDThresholdAlertType.values()) {
			if (typeKey.equals(thresholdAlertType.name())) {
				typeExist=true;
			}
		 };
		 
		 if(typeExist){
		 TPDThresholdAlertType tpdThresholdAlertType=TPDThresholdAlertType.valueOf(typeKey);

				// A type may support object filtering, rule filtering, both or neither, so zero to
				// two links result. Both query strings start paging at 0 and take the row count
				// from the datatables-defaultrows user preference.
				if (tpdThresholdAlertType.supportsFilterByObjects()) {	
					HypermediaUtil.addLinkRelationWithMethod("filter", "performancereports", "filterviewservice",
							"alertsobjects", "GET", "?needAvailable=true&count=userPreference:datatables-defaultrows&start=0", uriInfo,
							alertDataWrapper, selectedSystems, alertDataWrapper.getUID());
				}

				if (tpdThresholdAlertType.supportsFilterByRules()) {
					HypermediaUtil.addLinkRelationWithMethod("fba", "performancereports", "filterviewservice",
							"alertfba", "GET", "?count=userPreference:datatables-defaultrows&start=0", uriInfo,
							alertDataWrapper, selectedSystems, alertDataWrapper.getUID());
				}
	}
}

	@GET
	@Path("/alerts/{AlertUID}")
	@Produces("application/json;charset=UTF-8")
	public Response getAlertByUID(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken,
			@PathParam("AlertUID") String alertUID,
			@Context UriInfo uriInfo) throws BaseException {

		// The logic module resolves a single alert by UID. Wrapping it in a one-element list sends
		// it through the same filtering and link-building path as the full list, so the response
		// is still a collection.
		AlertDataV1 AlertsWrapper = getLogicModule(apiVersion)
				.getThresholdAlertWrapperWithUID(uriInfo.getBaseUri(),sessionToken,alertUID);
		return buildAlertsResponse(Arrays.asList(AlertsWrapper), uriInfo,sessionToken);
	}

	@GET
	@Path("/alerts/systems/{SystemWWN}")
	@Produces("application/json;charset=UTF-8")
	public Response getAllAlertsBySystem(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken,
			@PathParam("SystemWWN") String systemWWN, 
			@Context UriInfo uriInfo) throws BaseException {

		// The result is copied into an ArrayList so removeIf works on a list this method owns,
		// whether or not the list returned by the logic module can be modified.
		List<AlertDataV1> thresholdalertsWrappers = new ArrayList<AlertDataV1>(getLogicModule(apiVersion)
				.getThresholdAlertWrappers(uriInfo.getBaseUri(),sessionToken));
		// Keeps only alerts whose system WWN equals the path value. An alert with a null WWN is
		// removed, and a WWN with no alerts leaves an empty list.
		thresholdalertsWrappers.removeIf(alertData -> !systemWWN.equals(alertData.getSystemWWN()));
		return buildAlertsResponse(thresholdalertsWrappers, uriInfo,sessionToken);
	}

	@GET
	@Path("/systems/{SystemWWN}/alerts/{AlertUID}")
	@Produces("application/json;charset=UTF-8")
	@RegisterLinkRelation("alert")
	public Response getSingleAlert(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken,
			@PathParam("SystemWWN") String systemWWN,
			@PathParam("AlertUID") String alertUID,
			@Context UriInfo uriInfo) throws BaseException {

		// Unlike the list endpoints, this alert skips ChrpFilter and is returned as a single
		// object representation, but it gets the same action and filter links.
		AlertDataV1 alertWrapper = getLogicModule(apiVersion).getThresholdAlertWrappers(uriInfo.getBaseUri(),sessionToken,systemWWN,alertUID);
		buildLinks(alertWrapper, uriInfo, sessionToken);
		addFilterLink(uriInfo, alertWrapper, alertWrapper.getSystemWWN());
		ObjectRepresentation<AlertDataV1> objectRep = new ObjectRepresentation<AlertDataV1>(alertWrapper, uriInfo);
		return okResponse(objectRep.getObject());
	}

	@POST
	@Path("/create")
	@Consumes("application/json;charset=UTF-8")
	@Produces("application/json;charset=UTF-8")
	@Audited
	@RegisterLinkRelation("createalert")
	public Response createAlert(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken,
			JsonActionParameters<AlertsOperationV1> parameters,
			@Context UriInfo uriInfo) throws BaseException {

		// The request body goes to the logic module unchanged; the reply points to the resulting
		// application task rather than to the new alert.
		ApplicationTaskResponse response = getLogicModule(apiVersion).createAlert(uriInfo.getBaseUri(),sessionToken,parameters);
		return acceptedResponse(response.getApplicationTask(), response.getTaskURI());
	};

	
	

	@DELETE
	@Path("/systems/{SystemWWN}/alerts/{AlertUID}")
	@Produces("application/json;charset=UTF-8")
	@Audited
	@RegisterLinkRelation("deleteAlert")
	public Response deleteAlert(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken,
			@PathParam("SystemWWN") String systemWWN,
			@PathParam("AlertUID") String alertUID,
			@Context UriInfo uriInfo) throws BaseException {
		// The single path UID is wrapped in a list so this endpoint uses the same list-based
		// deleteAlert call as the multi-delete endpoint.
		List<String> idsList = Arrays.asList(alertUID);

		if (!idsList.isEmpty()) {
			ApplicationTaskResponse taskResponse = getLogicModule(apiVersion).deleteAlert(uriInfo.getBaseUri(),sessionToken,idsList);
			return acceptedResponse(taskResponse.getApplicationTask(), taskResponse.getTaskURI());
		} else {
			return noContentResponse();
		}
	}
	
	@DELETE
	@Path("/alerts")
	@Produces("application/json;charset=UTF-8")
	@Audited
	public Response deleteMultipleHosts(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken,
			@MatrixParam("uids") String uids,
			@Context UriInfo uriInfo) throws BaseException {

		// Builds the UID list from the comma-separated uids matrix parameter.
		List<String> idsList = WrappersListUtil.asListWithQuotesStripped(uids, ",");

		// An empty UID list skips the logic module and returns a no-content response instead of
		// starting a task.
		if (!idsList.isEmpty()) {
			ApplicationTaskResponse taskResponse = getLogicModule(apiVersion).deleteAlert(uriInfo.getBaseUri(),sessionToken,idsList);
			return acceptedResponse(taskResponse.getApplicationTask(), taskResponse.getTaskURI());
		} else {
			return noContentResponse();
		}
	}


	/**
	 * The four toggle endpoints differ only in path and registered relation. Each forwards to the
	 * private modifyAlert, so the logic module can tell which change to make only from the body
	 * parameters, system WWN and UID.
	 */
	@PUT
	@Path("/systems/{SystemWWN}/enablealert/{AlertUID}")
	@Consumes("application/json;charset=UTF-8")
	@Produces("application/json;charset=UTF-8")
	@Audited
	@RegisterLinkRelation("enablealert")
	public Response enableAlert(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken,
			@PathParam("SystemWWN") String systemWWN,
			@PathParam("AlertUID") String alertUID,
			JsonActionParameters<AlertsOperationV1> parameters,
			@Context UriInfo uriInfo) throws BaseException {

		return modifyAlert(uriInfo, apiVersion, sessionToken, systemWWN, alertUID,
				parameters);
	}

	@PUT
	@Path("/systems/{SystemWWN}/disablealert/{AlertUID}")
	@Consumes("application/json;charset=UTF-8")
	@Produces("application/json;charset=UTF-8")
	@Audited
	@RegisterLinkRelation("disablealert")
	public Response disableAlert(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken,
			@PathParam("SystemWWN") String systemWWN,
			@PathParam("AlertUID") String alertUID,
			JsonActionParameters<AlertsOperationV1> parameters,
			@Context UriInfo uriInfo) throws BaseException {


		return modifyAlert(uriInfo, apiVersion, sessionToken, systemWWN, alertUID,
				parameters);
	}
	
	@PUT
	@Path("/systems/{SystemWWN}/enablealertmail/{AlertUID}")
	@Consumes("application/json;charset=UTF-8")
	@Produces("application/json;charset=UTF-8")
	@Audited
	@RegisterLinkRelation("enablealertmail")
	public Response enableAlertEmailNotification(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken,
			@PathParam("SystemWWN") String systemWWN,
			@PathParam("AlertUID") String alertUID,
			JsonActionParameters<AlertsOperationV1> parameters,
			@Context UriInfo uriInfo) throws BaseException {


		return modifyAlert(uriInfo, apiVersion, sessionToken, systemWWN, alertUID,
				parameters);
	}
	
	@PUT
	@Path("/systems/{SystemWWN}/disablealertmail/{AlertUID}")
	@Consumes("application/json;charset=UTF-8")
	@Produces("application/json;charset=UTF-8")
	@Audited
	@RegisterLinkRelation("disablealertmail")
	public Response disableAlertEmailNotification(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken,
			@PathParam("SystemWWN") String systemWWN,
			@PathParam("AlertUID") String alertUID,
			JsonActionParameters<AlertsOperationV1> parameters,
			@Context UriInfo uriInfo) throws BaseException {

		return modifyAlert(uriInfo, apiVersion, sessionToken, systemWWN, alertUID,
				parameters);
	}

	/**
	 * Common body for the toggle endpoints. It makes the same logic-module call as the public
	 * editalert overload, which exists separately because it carries its own path and relation.
	 */
	private Response modifyAlert(UriInfo uriInfo, String apiVersion,
			String sessionToken, String systemWWN, String alertUID,
			JsonActionParameters<AlertsOperationV1> parameters)
			throws BaseException {

		ApplicationTaskResponse response = getLogicModule(apiVersion).modifyAlert(uriInfo.getBaseUri(),sessionToken,systemWWN,alertUID,parameters);
		return acceptedResponse(response.getApplicationTask(), response.getTaskURI());
	}

	
	@PUT
	@Path("/systems/{SystemWWN}/editalert/{AlertUID}")
	@Consumes("application/json;charset=UTF-8")
	@Produces("application/json;charset=UTF-8")
	@Audited
	@RegisterLinkRelation("editalert")
	public Response modifyAlert(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken,
			@PathParam("SystemWWN") String systemWWN,
			@PathParam("AlertUID") String alertUID,
			JsonActionParameters<AlertsOperationV1> parameters,
			@Context UriInfo uriInfo) throws BaseException {

		// Edit and the toggles all reach the same AlertsLogic.modifyAlert, and each returns an
		// accepted response for the resulting task.
		ApplicationTaskResponse response = getLogicModule(apiVersion).modifyAlert(uriInfo.getBaseUri(),sessionToken,systemWWN,alertUID,parameters);
		return acceptedResponse(response.getApplicationTask(), response.getTaskURI());
	}
	
}
