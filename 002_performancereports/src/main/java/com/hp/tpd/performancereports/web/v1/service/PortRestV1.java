/*
 * Serves port performance reports over JAX-RS GET endpoints under /performancereportsservice/port:
 * historical performance data, historical histogram data, and the list of ports available for
 * filtering. Each handler reads the API version and session token from request headers and
 * resolves a PortLogic module for that version through the private getLogicModule helper. The
 * report handlers pack their query values into a parameters object, call the logic module with the
 * base URI, and return the result through an ObjectRepresentation and okResponse. The filter
 * handler instead narrows a collection by the request URI and answers through buildResponse.
 */
package com.hp.tpd.performancereports.web.v1.service;

import com.hp.tpd.performancereports.logic.interfaces.PortLogic;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.port.PortFilterDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.chrp.collections.ChrpFilter;
import com.hp.tpd.share.collections.FilterableCollection;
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
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

@Path("/performancereportsservice/port")
@RegisterService("performancereportsportservice")
public class PortRestV1 extends ServerResource {

	public PortRestV1() throws LogicModuleNotFoundException {
	}

	/**
	 * Looks the module up on every call instead of caching it, so each request is served by the
	 * PortLogic matching its own X-API-Version header value; the lookup is done by the inherited
	 * two-argument getLogicModule, and its BaseException propagates out of the endpoint.
	 */
	private PortLogic getLogicModule(String apiVersion) throws BaseException {
		return getLogicModule(apiVersion, PortLogic.class);
	}

	@Path("/perf/historical")
	@GET
	@Produces("application/json;charset=UTF-8")
	@RegisterLinkRelation(value="portperformancehistorical")
	public Response getHistoricalPerformanceData(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken,
			@QueryParam("selectedSystems") String selectedSystems,
			@QueryParam("period") String period,
			@QueryParam("reportType") String reportType,
			@QueryParam("metricType") @DefaultValue("DEFAULTS") String metricTypes,
			@QueryParam("groupBy") @DefaultValue("PORT_TYPE") String groupBys,
			@QueryParam("resolution") String resolution,
			@QueryParam("beginTime") String beginTime,
			@QueryParam("endTime") String endTime,
			@QueryParam("portTypes") String portTypes,
			@QueryParam("ports") String ports,
			@QueryParam("orderBy") @DefaultValue("GROUPING") String orderBy,
			@QueryParam("topn") String topN,
			@QueryParam("bottomn") String bottomN,
			@QueryParam("compareBy") String compareBy,
			@QueryParam("perfDataType") String perfDataType,
			@QueryParam("perfDataOptions") String perfDataOptions,
			@QueryParam("allConnectedSystems") @DefaultValue("false") boolean allConnectedSystems,
			@Context UriInfo uriInfo) throws BaseException {
		// JAX-RS fills an absent metricType, groupBy, orderBy or allConnectedSystems with its
		// @DefaultValue, so a request without groupBy arrives here as PORT_TYPE; other absent
		// query values arrive as null and are passed on unchanged. The literal false is the same
		// on every request.
		QueryParameters queryParameters = new QueryParameters(reportType,
				metricTypes, beginTime, endTime, groupBys, orderBy, compareBy,
				topN, bottomN, resolution, period, perfDataType,
				perfDataOptions, false, allConnectedSystems);
		// allConnectedSystems reaches the logic module twice, inside queryParameters and as its
		// own argument, while portTypes and ports travel beside the parameters object; only the
		// base URI is passed, not the full request URI.
		OverAllPerformanceDataV1 performanceData = getLogicModule(apiVersion)
				.getPerformanceData(uriInfo.getBaseUri(), sessionToken,
						selectedSystems, portTypes, ports, queryParameters,
						allConnectedSystems, "Resource");
		ObjectRepresentation<OverAllPerformanceDataV1> representation = new ObjectRepresentation<OverAllPerformanceDataV1>(
				performanceData, uriInfo);
		return okResponse(representation.getObject());
	}

	@Path("/hist/historical")
	@GET
	@Produces("application/json;charset=UTF-8")
	@RegisterLinkRelation(value="porthistogramhistorical")
	public Response getHistoricalHistogramData(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken,
			@QueryParam("selectedSystems") String selectedSystems,
			@QueryParam("period") String period,
			@QueryParam("reportType") String reportType,
			@QueryParam("metricType") @DefaultValue("DEFAULT") String metricTypes,
			@QueryParam("groupBy") @DefaultValue("PORT_TYPE") String groupBys,
			@QueryParam("lowServiceBucket") @DefaultValue("0.50ms") String lowServiceBucket,
			@QueryParam("highServiceBucket") @DefaultValue("256ms") String highServiceBucket,
			@QueryParam("lowSizeBucket") @DefaultValue("4k") String lowSizeBucket,
			@QueryParam("highSizeBucket") @DefaultValue("1m") String highSizeBucket,
			@QueryParam("accessCount") @DefaultValue("PERCENTAGE") String accessCount,
			@QueryParam("resolution") String resolution,
			@QueryParam("beginTime") String beginTime,
			@QueryParam("endTime") String endTime,
			@QueryParam("portTypes") String portTypes,
			@QueryParam("ports") String ports,
			@QueryParam("topn") String topN,
			@QueryParam("bottomn") String bottomN,
			@QueryParam("orderByBucket") @DefaultValue("GROUPING") String orderByBucket,
			@Context UriInfo uriInfo) throws BaseException {
		// The argument order follows the QueryParameters call above, with orderByBucket in the
		// orderBy slot and null where that call passes compareBy, since this endpoint takes no
		// compareBy. Absent bucket bounds default to 0.50ms and 256ms for service time and 4k and
		// 1m for size.
		HistogramQueryParameters histogramQueryParameters = new HistogramQueryParameters(
				reportType, metricTypes, beginTime, endTime, groupBys,
				orderByBucket, null, topN, bottomN, resolution, period,
				lowServiceBucket, highServiceBucket, lowSizeBucket,
				highSizeBucket, accessCount, selectedSystems);
		// selectedSystems is supplied here as well as inside histogramQueryParameters, and
		// portTypes and ports follow the parameters object, the reverse of their order in
		// getPerformanceData.
		OverAllHistogramDataV1 histogramData = getLogicModule(apiVersion)
				.getHistogramData(uriInfo.getBaseUri(), sessionToken,
						selectedSystems, histogramQueryParameters, portTypes,
						ports, "Resource");
		ObjectRepresentation<OverAllHistogramDataV1> rep = new ObjectRepresentation<OverAllHistogramDataV1>(
				histogramData, uriInfo);
		return okResponse(rep.getObject());
	}

	@Path("/filter")
	@GET
	@Produces("application/json;charset=UTF-8")
	@RegisterLinkRelation(value="portfilter")
	public Response getPortsFilter(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken,
			@QueryParam("selectedSystems") String selectedSystems,
			@Context UriInfo uriInfo) throws BaseException {
		List<PortFilterDataV1> portFilter = getLogicModule(apiVersion)
				.getFilter(uriInfo, sessionToken,selectedSystems);
		// The full UriInfo went to the logic module above, and the returned list is then narrowed
		// by a ChrpFilter built from that same UriInfo, so filtering comes from the request URI
		// rather than from a method parameter.
		FilterableCollection<PortFilterDataV1> collection = new FilterableCollection<PortFilterDataV1>(
				portFilter, PortFilterDataV1.class)
				.filter(new ChrpFilter(uriInfo));
		return buildResponse(collection, uriInfo);
	}

}
