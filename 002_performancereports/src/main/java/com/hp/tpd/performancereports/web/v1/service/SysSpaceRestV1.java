/*
 * Serves GET requests for historical system space reports as JSON, under the class path plus
 * /space/historical. Each request runs the same steps: the query parameters, with their declared
 * defaults, are packed into a QueryParameters. The user's capacity unit and decimal-place
 * preferences for disks are then read. The SysSpaceLogic module for the X-API-Version header is
 * resolved and builds the report data. That data is wrapped in an ObjectRepresentation and
 * returned through okResponse. The class has no instance fields, only the two public constants
 * that name the service and its base path.
 */
package com.hp.tpd.performancereports.web.v1.service;

import com.hp.tpd.performancereports.logic.interfaces.SysSpaceLogic;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllSpaceDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.preferences.UserPreferences;
import com.hp.tpd.share.representations.ObjectRepresentation;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;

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
 * REST service for system space reports.
 */
@Path(SysSpaceRestV1.RELATIVE_URL)
@RegisterService(value = SysSpaceRestV1.SERVICE_NAME)
public class SysSpaceRestV1 extends ServerResource
{
	/**
	 * Constructor
	 *
	 * @throws LogicModuleNotFoundException
	 */
	public SysSpaceRestV1() throws LogicModuleNotFoundException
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
	private SysSpaceLogic getLogicModule(final String apiVersion) throws BaseException
	{
		// Looks up the SysSpaceLogic implementation for the given API version through the
		// superclass, so each request may get a different module depending on its header.
		return getLogicModule(apiVersion, SysSpaceLogic.class);
	}

	/**
	 * Gets System space historical data
	 *
	 * @param apiVersion
	 * @param sessionToken
	 * @param selectedSystems
	 * @param period
	 * @param reportType
	 * @param metricTypes
	 * @param groupBys
	 * @param resolution
	 * @param beginTime
	 * @param endTime
	 * @param diskTypes
	 * @param orderBy
	 * @param topN
	 * @param bottomN
	 * @param compareBy
	 * @param uriInfo
	 * @return HTTP response
	 * @throws BaseException
	 */
	@Path("/space" + "/historical")
	@GET
	@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
	@RegisterLinkRelation(value = "systemspacehistorical")
	public Response getAllSystemSpaceData(@HeaderParam("X-API-Version") final String apiVersion,
			@HeaderParam("Authorization") final String sessionToken,
			@QueryParam("selectedSystems") final String selectedSystems,
			@QueryParam("period") final String period, @QueryParam("reportType") final String reportType,
			@QueryParam("metricType") @DefaultValue("DEFAULT") final String metricTypes,
			@QueryParam("groupBy") @DefaultValue("DISK_TYPE") final String groupBys,
			@QueryParam("resolution") final String resolution,
			@QueryParam("beginTime") final String beginTime,
			@QueryParam("endTime") final String endTime,
			@QueryParam("diskTypes") final String diskTypes,
			@QueryParam("orderBy") @DefaultValue("GROUPING") final String orderBy,
			@QueryParam("topn") final String topN,
			@QueryParam("bottomn") final String bottomN,
			@QueryParam("compareBy") final String compareBy,
            @Context final UriInfo uriInfo)
    throws BaseException
	{

		// Arguments go in a different order from the method signature, with period after
		// resolution. Parameters without a default arrive as null when omitted; metricType,
		// groupBy and orderBy fall back to DEFAULT, DISK_TYPE and GROUPING.
		final QueryParameters queryParameters = new QueryParameters(reportType, metricTypes,
				beginTime, endTime, groupBys, orderBy, compareBy, topN, bottomN, resolution, period, false);
		// The disk capacity display preference picks the unit, with GiB used when none applies.
		final CapacityUnit capacityUnit =
				UserPreferences.getUserCapacityUnit(uriInfo, "dataformat-capacitydisplay-disks", CapacityUnit.GiB);
		// The preference is stored as text and defaults to "0", so a value of "2" yields two
		// decimal places; a non-integer value makes parseInt throw NumberFormatException.
		final int numDecimalPlaces =
				Integer.parseInt(UserPreferences.getPreferenceValue("dataformat-capacitydisplay-disks-decimals", "0"));

		// The unit and decimal count are handed to the logic module together with the base URI and
		// session token, so the values arrive already computed in the returned data.
		final OverAllSpaceDataV1 data =
				getLogicModule(apiVersion).getSysSpaceData(uriInfo.getBaseUri(), sessionToken, selectedSystems, diskTypes,
						capacityUnit, numDecimalPlaces, queryParameters, "Resource");
		final ObjectRepresentation<OverAllSpaceDataV1> representation =
				new ObjectRepresentation<OverAllSpaceDataV1>(data, uriInfo);
		// The body sent is the object exposed by the representation, not the raw data reference
		// itself.
		return okResponse(representation.getObject());
	}

	/**
	 * Service name
	 */
	public static final String SERVICE_NAME = "performancereportssystemspaceservice";
	/**
	 * Relative URL
	 */
	public static final String RELATIVE_URL = "/performancereportsservice/system";
}
