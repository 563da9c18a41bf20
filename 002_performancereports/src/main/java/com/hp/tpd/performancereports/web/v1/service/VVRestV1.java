package com.hp.tpd.performancereports.web.v1.service;

import com.hp.tpd.performancereports.logic.interfaces.VVLogic;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.vv.VVFilterDataV1;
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
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

/**
 * REST service for VV reports.
 *
 */
@Path(VVRestV1.Relative_URL)
@RegisterService(value = VVRestV1.SERVICE_NAME)
public class VVRestV1 extends ServerResource
{
	/**
	 * Constructor
	 *
	 * @throws LogicModuleNotFoundException
	 */
	public VVRestV1() throws LogicModuleNotFoundException
	{
		super();
	}

	/**
	 * Gets logicModule.
	 *
	 * @param apiVersion the API version
	 * @return the logic module
	 * @throws BaseException
	 */
	private VVLogic getLogicModule(final String apiVersion) throws BaseException
	{
		// The X-API-Version header value selects the VVLogic implementation. It is null when the
		// header is absent.
		return getLogicModule(apiVersion, VVLogic.class);
	}

	/**
	 * Gets VV space historical data.
	 *
	 * @param apiVersion the api version
	 * @param sessionToken the session token
	 * @param systems the systems
	 * @param period the period
	 * @param reportType the report type
	 * @param metricTypes the metric types
	 * @param groupBys the group bys
	 * @param resolution the resolution
	 * @param beginTime the begin time
	 * @param endTime the end time
	 * @param vvs the VVs
	 * @param snapCpgs the snap cpgs
	 * @param userCpgs the user cpgs
	 * @param provTypes the prov types
	 * @param vvSets the vv sets
	 * @param vmNames the vm names
	 * @param vmHosts the vm hosts
	 * @param vvolSCs the vvol sc's
	 * @param vvolState the vvol state
	 * @param compression the compression
	 * @param orderBy the order by
	 * @param topN the topn
	 * @param bottomN the bottomn
	 * @param compareBy the compare by
	 * @param uriInfo the uri info
	 * @return the vV space data all
	 * @throws BaseException the base exception
	 */
	@Path("/space" + "/historical")
	@GET
	@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
	@RegisterLinkRelation(value = "vvspacehistorical")
	public Response getVVSpaceDataAll(@HeaderParam("X-API-Version") final String apiVersion,
	        @HeaderParam("Authorization") final String sessionToken,
	        @QueryParam("selectedSystems") final String systems,
	        @QueryParam("period") final String period, @QueryParam("reportType") final String reportType,
	        @QueryParam("metricType") @DefaultValue("DEFAULT") final String metricTypes,
	        @QueryParam("groupBy") @DefaultValue("VV_NAME") final String groupBys,
	        @QueryParam("resolution") final String resolution,
	        @QueryParam("beginTime") final String beginTime,
	        @QueryParam("endTime") final String endTime,
	        @QueryParam("vvs") final String vvs,
	        @QueryParam("snapCpgs") final String snapCpgs,
	        @QueryParam("userCpgs") final String userCpgs,
	        @QueryParam("provTypes") final String provTypes,
	        @QueryParam("vvSets") final String vvSets,
	        @QueryParam("vmNames") final String vmNames,
	        @QueryParam("vmHosts") final String vmHosts,
	        @QueryParam("vvolSCs") final String vvolSCs,
	        @QueryParam("vvolState") final String vvolState,
	        @QueryParam("compr") final String compression,
	        @QueryParam("orderBy") @DefaultValue("GROUPING") final String orderBy,
	        @QueryParam("topn") final String topN,
	        @QueryParam("bottomn") final String bottomN,
	        @QueryParam("compareBy") final String compareBy,
	        @Context final UriInfo uriInfo)
	    throws BaseException
	{
		// This is the same twelve-argument QueryParameters form as the system space report:
		// positional Strings in constructor order, with period near the end and a trailing false.
		// groupBy defaults to VV_NAME.
		final QueryParameters queryParameters = new QueryParameters(
		        reportType, metricTypes, beginTime, endTime, groupBys, orderBy, compareBy, topN, bottomN, resolution, period, false);
		// This reads the volumes capacity preference, the same key the filter endpoint uses, so
		// space data and filter data share one unit. GiB is used when it is unset.
		final CapacityUnit capacityUnit =
		        UserPreferences.getUserCapacityUnit(uriInfo, "dataformat-capacitydisplay-volumes", CapacityUnit.GiB);
		// Decimal places default to "0". A non-integer stored value makes parseInt throw an
		// unchecked NumberFormatException instead of a BaseException.
		final int numDecimalPlaces =
		        Integer.parseInt(UserPreferences.getPreferenceValue("dataformat-capacitydisplay-volumes-decimals", "0"));
		// compression comes from the "compr" query parameter. capacityUnit and numDecimalPlaces
		// sit between the filter Strings and queryParameters. Each filter String is null when its
		// parameter is omitted.
		final OverAllSpaceDataV1 data =
		        getLogicModule(apiVersion)
		                .getVVSpaceData(uriInfo.getBaseUri(), sessionToken, systems, vvs, snapCpgs, userCpgs, provTypes, vvSets, vmNames,
		                        vmHosts, vvolSCs, vvolState, compression, capacityUnit, numDecimalPlaces,
		                        queryParameters, "Resource");

		// Only getObject() of the representation is passed to okResponse.
		final ObjectRepresentation<OverAllSpaceDataV1> representation = new ObjectRepresentation<OverAllSpaceDataV1>(data, uriInfo);
		return okResponse(representation.getObject());
	}


	/**
	 * Get one collection filtered according to query parameters.
	 *
	 * @param apiVersion    the api version
	 * @param sessionToken  the session token
	 * @param selectedSystems the selected systems
	 * @param uriInfo       the uri info
	 * @return the response with the VV filter data
	 * @throws BaseException the base exception
	 */
	@Path("/filter")
	@GET
	@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
	@RegisterLinkRelation(value = "vvfilter")
	public Response getVVFilter(@HeaderParam("X-API-Version") final String apiVersion,
			@HeaderParam("Authorization") final String sessionToken,
			@QueryParam("selectedSystems") final String selectedSystems,
			@Context final UriInfo uriInfo)
			throws BaseException
	{
		// Keep this key in step with the space endpoint so both use the same capacity unit.
		final CapacityUnit capacityUnit =
		        UserPreferences.getUserCapacityUnit(uriInfo, "dataformat-capacitydisplay-volumes", CapacityUnit.GiB);

		// Unlike the VLUN filter, getFilters also receives the capacity unit.
		final List<VVFilterDataV1> cpgData = getLogicModule(apiVersion).getFilters(uriInfo, sessionToken, selectedSystems, capacityUnit);

		FilterableViewCollection<VVFilterDataV1> collection = new FilterableViewCollection<>(cpgData, VVFilterDataV1.class, false, true);
		// buildResponse gets the collection returned by filter(), so query parameters in uriInfo
		// narrow the VV list before it is sent.
		collection = collection.filter(new ChrpFilter(uriInfo));

		return buildResponse(collection, uriInfo);
	}

	/**
	 * Service name
	 */
	public static final String SERVICE_NAME = "performancereportsvvservice";
	/**
	 * Relative URL
	 */
	public static final String Relative_URL = "/performancereportsservice/vv";
}
