/*
 * Serves CPG capacity reports and CPG filter choices over REST, both backed by the CPGSpaceLogic
 * module chosen by the X-API-Version header. Both endpoints read the user's CPG capacity unit
 * preference, falling back to GiB, so historical data and filter entries use the same unit. The
 * historical endpoint packs its time, grouping, ordering and ranking query parameters into a
 * QueryParameters object and returns one representation. The filter endpoint returns a collection
 * narrowed by the request's criteria.
 */
package com.hp.tpd.performancereports.web.v1.service;

import com.hp.tpd.performancereports.logic.interfaces.CPGSpaceLogic;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.cpg.CPGFilterDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.chrp.collections.ChrpFilter;
import com.hp.tpd.share.collections.FilterableViewCollection;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.preferences.UserPreferences;
import com.hp.tpd.share.representations.ObjectRepresentation;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;

import java.util.List;

import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

@Path("/performancereportsservice/cpg")
@RegisterService("performancereportscpgservice")
public class CPGRestV1 extends ServerResource {

	
	public CPGRestV1() throws LogicModuleNotFoundException {
	}

	/**
	 * Resolves the CPG logic implementation for the request's API version on every call.
	 */
	private CPGSpaceLogic getLogicModule(String apiVersion) throws BaseException{
		return (CPGSpaceLogic) getLogicModule(apiVersion, CPGSpaceLogic.class);
	}
	
	@GET
	@Path("/space/historical")
	@Produces("application/json;charset=UTF-8")
	@RegisterLinkRelation("cpgspacehistorical")
	public Response getAllCPGSpaceData(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken,
			@QueryParam("selectedSystems") String selectedSystems,
			@QueryParam("period") String period,
			@QueryParam("reportType") String reportType, 
			@QueryParam("metricType") @DefaultValue("DEFAULT") String metricTypes, 
			@QueryParam("groupBy") @DefaultValue("CPG_NAME") String groupBys, 
			@QueryParam("resolution") String resolution,
			@QueryParam("beginTime") String beginTime,
			@QueryParam("endTime") String endTime,
			@QueryParam("cpgs") String cpgs, 
			@QueryParam("diskTypes") String diskTypes, 
			@QueryParam("raidTypes") String raidTypes,
			@QueryParam("orderBy") @DefaultValue("GROUPING") String orderBy,
			@QueryParam("topn") String topN, 
			@QueryParam("bottomn") String bottomN,
			@QueryParam("compareBy") String compareBy,
			@Context UriInfo uriInfo) throws BaseException {
		
		// Query parameters missing from the URL take the annotated defaults (metricType DEFAULT,
		// groupBy CPG_NAME, orderBy GROUPING). The other parameters arrive as null and are passed
		// on unchanged.
		QueryParameters queryParameters = new QueryParameters(reportType, metricTypes, beginTime, endTime, groupBys,
				orderBy, compareBy, topN, bottomN, resolution, period, false);

		// Get the user's CPG capacity unit
		CapacityUnit capacityUnit =UserPreferences.getUserCapacityUnit(uriInfo, "dataformat-capacitydisplay-cpgs", CapacityUnit.GiB);
		
		// Get the number of decimal places to use for capacity
		int numDecimalPlaces = Integer
				.parseInt(UserPreferences.getPreferenceValue("dataformat-capacitydisplay-cpgs-decimals", "0"));
		
		// The capacity unit and decimal count travel outside QueryParameters. The decimal
		// preference goes through Integer.parseInt, so a stored value that is not an integer
		// raises NumberFormatException before the logic module is called.
		OverAllSpaceDataV1 cpgSpaceWrapper = getLogicModule(apiVersion)
				.getCPGSpaceData(uriInfo.getBaseUri(),sessionToken, selectedSystems, cpgs,
						diskTypes, raidTypes, capacityUnit, numDecimalPlaces, queryParameters);
		// The result is a single object rather than a filtered collection, so the request's
		// ChrpFilter criteria are not applied here.
		ObjectRepresentation<OverAllSpaceDataV1> representation = new ObjectRepresentation<OverAllSpaceDataV1>(cpgSpaceWrapper, uriInfo);
		return okResponse(representation.getObject());
	}
	
	
	@GET
	@Path("/filter")
	@Produces("application/json;charset=UTF-8")
	@RegisterLinkRelation("cpgfilter")
	public Response getCPGFilter(
			@HeaderParam("X-API-Version") String apiVersion,@HeaderParam("Authorization") String sessionToken,
			@QueryParam("selectedSystems") String selectedSystems,
			@Context UriInfo uriInfo) throws BaseException {
		
		// Get the user's CPG capacity unit
				CapacityUnit capacityUnit =UserPreferences.getUserCapacityUnit(uriInfo, "dataformat-capacitydisplay-cpgs", CapacityUnit.GiB);
				
		// Here the logic module receives the full UriInfo, whereas the historical endpoint passes
		// only the base URI.
		List<CPGFilterDataV1> cpgData = getLogicModule(apiVersion).getFilters(uriInfo,sessionToken, selectedSystems,capacityUnit);
		// Filter entries are narrowed by ChrpFilter criteria taken from the request before
		// buildResponse serializes them.
		FilterableViewCollection<CPGFilterDataV1> collection = new FilterableViewCollection<CPGFilterDataV1>(cpgData,
				CPGFilterDataV1.class, false, true).filter(new ChrpFilter(uriInfo));
		return buildResponse(collection, uriInfo);
	}

	
}
