package com.hp.tpd.performancereports.web.v1.service;

import com.hp.tpd.performancereports.logic.interfaces.VLUNLogic;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.vlun.VLUNFilterDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.chrp.collections.ChrpFilter;
import com.hp.tpd.share.collections.FilterableViewCollection;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.representations.ObjectRepresentation;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;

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
 * REST service for VLUN reports.
 *
 */
@Path(VLUNRestV1.Relative_URL)
@RegisterService(value = VLUNRestV1.SERVICE_NAME)
public class VLUNRestV1 extends ServerResource
{
	/**
	 * Constructor
	 *
	 * @throws LogicModuleNotFoundException
	 */
	public VLUNRestV1() throws LogicModuleNotFoundException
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
	private VLUNLogic getLogicModule(final String apiVersion) throws BaseException
	{
		// The X-API-Version header value selects which VLUNLogic implementation serves the
		// request. It is null when the header is absent.
		return getLogicModule(apiVersion, VLUNLogic.class);
	}



	/**
	 * Service name
	 */
	public static final String SERVICE_NAME = "performancereportsvlunservice";
	/**
	 * Relative URL
	 */
	public static final String Relative_URL = "/performancereportsservice/vlun";

	/** Gets VLUN historical performance data.
	 * @param apiVersion - API Version
	 * @param sessionToken - Session Token
	 * @param selectedSystems - Selected Systems
	 * @param reportType - Report Type
	 * @param metrics - Metrics
	 * @param period - Period
	 * @param beginTime - Begin Time
	 * @param endTime - End Time
	 * @param resolution - Resolution
	 * @param groupbyColumns - Group By Columns
	 * @param lunIds - LUN Ids
	 * @param vvNames - VV Names
	 * @param vvSet - VV Set
	 * @param hosts - Hosts
	 * @param hostSet - Host Set
	 * @param ports - Ports
	 * @param vmNames - VM Names
	 * @param vmHosts - VM Hosts
	 * @param vvolSCs - VVOL SCs
	 * @param orderBy - Order By
	 * @param topN - Top N
	 * @param bottomN - Bottom N
	 * @param compareBy - Compare By
	 * @param perfDataType - Performance Data Type
	 * @param perfDataOptions - Options
	 * @param allConnectedSystems - All Connected Systems
	 * @param uriInfo - URI Info
	 * @return  HTTP response
	 * @throws BaseException
	 */
	@Path("/perf" + "/historical")
	@GET
	@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
	@RegisterLinkRelation(value = "vlunperformancehistorical")
	public Response getAllVlunPerformanceData(@HeaderParam("X-API-Version") final String apiVersion,
	                                          @HeaderParam("Authorization") final String sessionToken,
	                                          @QueryParam("selectedSystems") final String selectedSystems,
	                                          @QueryParam("reportType") final String reportType,
	                                          @QueryParam("metricType") @DefaultValue("DEFAULTS") final String metrics,
	                                          @QueryParam("period") final String period,
	                                          @QueryParam("beginTime") final String beginTime,
	                                          @QueryParam("endTime") final String endTime,
	                                          @QueryParam("resolution") final String resolution,
	                                          @QueryParam("groupBy") @DefaultValue("HOST_NAME") final String groupbyColumns,
	                                          @QueryParam("lunIds") final String lunIds,
	                                          @QueryParam("vvNames") final String vvNames,
	                                          @QueryParam("vvSet") final String vvSet,
	                                          @QueryParam("hosts") final String hosts,
	                                          @QueryParam("hostSet") final String hostSet,
	                                          @QueryParam("ports") final String ports,
	                                          @QueryParam("vmNames") final String vmNames,
	                                          @QueryParam("vmHosts") final String vmHosts,
	                                          @QueryParam("vvolSCs") final String vvolSCs,
	                                          @QueryParam("orderBy") @DefaultValue("GROUPING") final String orderBy,
	                                          @QueryParam("topn") final String topN,
	                                          @QueryParam("bottomn") final String bottomN,
	                                          @QueryParam("compareBy") final String compareBy,
	                                          @QueryParam("perfDataType") final String perfDataType,
	                                          @QueryParam("perfDataOptions") final String perfDataOptions,
	                                          @QueryParam("allConnectedSystems") @DefaultValue("false") final boolean allConnectedSystems,
	                                          @Context final UriInfo uriInfo) throws BaseException
	{
		// This overload takes perfDataType and perfDataOptions after period, plus two trailing
		// false flags. All arguments are positional Strings, so a change of order compiles
		// silently. The metricType default here is DEFAULTS, while the histogram endpoint uses
		// DEFAULT, and each is passed through literally.
		final QueryParameters queryParameters = new QueryParameters(reportType, metrics, beginTime, endTime,
		        groupbyColumns, orderBy, compareBy, topN, bottomN, resolution, period, perfDataType, perfDataOptions, false, false);

		// allConnectedSystems is a primitive boolean with default false, so an absent parameter
		// never reaches the logic as null. The filter arguments lunIds to vvolSCs are raw query
		// strings and are null when omitted.
		final OverAllPerformanceDataV1 data = getLogicModule(apiVersion).getPerformanceData(
		        uriInfo.getBaseUri(), sessionToken,
		        selectedSystems, queryParameters, lunIds, vvNames, vvSet, hosts, hostSet, ports, vmNames, vmHosts, vvolSCs, allConnectedSystems, "Resource");

		final ObjectRepresentation<OverAllPerformanceDataV1> representation = new ObjectRepresentation<OverAllPerformanceDataV1>(data,
				uriInfo);
		return okResponse(representation.getObject());
	}

	/**
	 * Gets VLUN historical histogram data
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
	 * @param lowServiceBucket
	 * @param highServiceBucket
	 * @param lowSizeBucket
	 * @param highSizeBucket
	 * @param accessCount
	 * @param lunIds
	 * @param vvNames
	 * @param vvSet
	 * @param hosts
	 * @param hostSet
	 * @param ports
	 * @param vmNames
	 * @param vmHosts
	 * @param vvolSCs
	 * @param topN
	 * @param bottomN
	 * @param orderByBucket
	 * @param uriInfo
	 * @return HTTP response
	 * @throws BaseException
	 */
	@Path("/hist" + "/historical")
	@GET
	@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
	@RegisterLinkRelation(value = "vlunhistogramhistorical")
	public Response getHistoricalHistogramData(@HeaderParam("X-API-Version") final String apiVersion,
	        @HeaderParam("Authorization") final String sessionToken,
	        @QueryParam("selectedSystems") final String selectedSystems,
	        @QueryParam("period") final String period, @QueryParam("reportType") final String reportType,
	        @QueryParam("metricType") @DefaultValue("DEFAULT") final String metricTypes,
	        @QueryParam("groupBy") @DefaultValue("HOST_NAME") final String groupBys,
	        @QueryParam("resolution") final String resolution,
	        @QueryParam("beginTime") final String beginTime,
	        @QueryParam("endTime") final String endTime,
	        @QueryParam("lowServiceBucket") @DefaultValue("0.50ms") final String lowServiceBucket,
	        @QueryParam("highServiceBucket") @DefaultValue("256ms") final String highServiceBucket,
	        @QueryParam("lowSizeBucket") @DefaultValue("4k") final String lowSizeBucket,
	        @QueryParam("highSizeBucket") @DefaultValue("1m") final String highSizeBucket,
	        @QueryParam("accessCount") @DefaultValue("PERCENTAGE") final String accessCount,
	        @QueryParam("lunIds") final String lunIds,
	        @QueryParam("vvNames") final String vvNames,
	        @QueryParam("vvSet") final String vvSet,
	        @QueryParam("hosts") final String hosts,
	        @QueryParam("hostSet") final String hostSet,
	        @QueryParam("ports") final String ports,
	        @QueryParam("vmNames") final String vmNames,
	        @QueryParam("vmHosts") final String vmHosts,
	        @QueryParam("vvolSCs") final String vvolSCs,
	        @QueryParam("topn") final String topN,
	        @QueryParam("bottomn") final String bottomN,
	        @QueryParam("orderByBucket") @DefaultValue("GROUPING") final String orderByBucket,
	        @Context final UriInfo uriInfo)
	    throws BaseException
	{

		// The histogram parameters reuse the QueryParameters slots. orderByBucket fills the
		// orderBy position, and null fills compareBy because this endpoint takes no compareBy. The
		// bucket bounds arrive as unit-suffixed strings (defaults 0.50ms to 256ms and 4k to 1m)
		// and are passed on unparsed. selectedSystems goes both into the parameters and to
		// getHistogramData.
		final HistogramQueryParameters histogramQueryParameters =
		        new HistogramQueryParameters(reportType, metricTypes,
		                beginTime, endTime, groupBys, orderByBucket, null, topN, bottomN, resolution, period, lowServiceBucket,
		                highServiceBucket, lowSizeBucket, highSizeBucket, accessCount, selectedSystems);

		// lunIds through vvolSCs are passed in the same order as in getPerformanceData. They are
		// separate positional Strings, so keep both call sites aligned when adding one. This call
		// takes no allConnectedSystems flag.
		final OverAllHistogramDataV1 data = getLogicModule(apiVersion).getHistogramData(
		        uriInfo.getBaseUri(), sessionToken,
		        selectedSystems, histogramQueryParameters, lunIds, vvNames, vvSet, hosts, hostSet, ports, vmNames, vmHosts, vvolSCs,
		        "Resource");

		// As in the other endpoints, only getObject() of the representation reaches okResponse.
		final ObjectRepresentation<OverAllHistogramDataV1> representation = new ObjectRepresentation
		        <OverAllHistogramDataV1>(data, uriInfo);
		return okResponse(representation.getObject());
	}

	/** Get one collection filtered according to query parameters.
	 * @param apiVersion - API Version
	 * @param sessionToken - Session Token
	 * @param selectedSystems - Selected Systems
	 * @param uriInfo - URI Info
	 * @return HTTP response with the VLUN filter data
	 * @throws BaseException
	 */
	@Path("/filter")
	@GET
	@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
	@RegisterLinkRelation(value = "vlunfilter")
	public Response getPhysicalDiskFilter(@HeaderParam("X-API-Version") final String apiVersion,
	                                      @HeaderParam("Authorization") final String sessionToken,
	                                      @QueryParam("selectedSystems") final String selectedSystems,
	                                      @Context final UriInfo uriInfo) throws BaseException
	{
		final VLUNLogic vlunLogic = getLogicModule(apiVersion);
		// Unlike the report endpoints, getFilter receives the whole uriInfo rather than only its
		// base URI.
		final List<VLUNFilterDataV1> filterData = vlunLogic.getFilter(uriInfo, sessionToken, selectedSystems);

		FilterableViewCollection<VLUNFilterDataV1> collection = new FilterableViewCollection<>(filterData, VLUNFilterDataV1.class, false, true);
		// buildResponse gets the collection returned by filter(), so the query parameters in
		// uriInfo narrow the list before it is sent.
		collection = collection.filter(new ChrpFilter(uriInfo));

		return buildResponse(collection, uriInfo);
	}
}
