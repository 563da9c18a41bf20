/*
 * Serves quality-of-service reports over two JAX-RS GET endpoints under
 * /performancereportsservice/qos: historical performance data and the list of QoS filter entries.
 * Both resolve a QoSLogic module per request from the X-API-Version header through the private
 * getLogicModule helper and forward the Authorization header as the session token. The performance
 * handler wraps its result in an ObjectRepresentation for okResponse, while the filter handler
 * narrows its list by the request URI and answers through buildResponse.
 */
package com.hp.tpd.performancereports.web.v1.service;

import com.hp.tpd.performancereports.logic.interfaces.QoSLogic;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.qos.QoSFilterDataV1;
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
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

@Path("/performancereportsservice/qos")
@RegisterService("performancereportsqosservice")
public class QoSRestV1 extends ServerResource {

	public QoSRestV1() throws LogicModuleNotFoundException {
	}

	private QoSLogic getLogicModule(String apiVersion) throws BaseException {
		return getLogicModule(apiVersion, QoSLogic.class);
	}

	@Path("/perf/historical")
	@GET
	@Produces("application/json;charset=UTF-8")
	@RegisterLinkRelation(value="qosperformancehistorical")
	public Response getAllQoSPerformanceData(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken,
			@QueryParam("selectedSystems") String selectedSystems,
			@QueryParam("reportType") String reportType,
			@QueryParam("metricType") @DefaultValue("DEFAULTS") String metrics,
			@QueryParam("period") String period,
			@QueryParam("beginTime") String beginTime,
			@QueryParam("endTime") String endTime,
			@QueryParam("resolution") String resolution,
			@QueryParam("groupBy") @DefaultValue("TARGET_NAME") String groupbyColumns,
			@QueryParam("qosRules") String qosRules,
			@QueryParam("orderBy") @DefaultValue("GROUPING") String orderBy,
			@QueryParam("topn") String topN,
			@QueryParam("bottomn") String bottomN,
			@QueryParam("compareBy") String compareBy,
			@Context UriInfo uriInfo) throws BaseException {

		// Uses the shorter QueryParameters constructor ending in a fixed false, with no
		// perfDataType or perfDataOptions; an absent groupBy becomes TARGET_NAME and an absent
		// metricType becomes DEFAULTS.
		QueryParameters queryParameters = new QueryParameters(reportType,
				metrics, beginTime, endTime, groupbyColumns, orderBy, compareBy,
				topN, bottomN, resolution, period, false);
		// qosRules is passed beside the parameters object as the raw query string, together with
		// the base URI of the request.
		OverAllPerformanceDataV1 data = getLogicModule(apiVersion)
				.getQoSPerformanceData(uriInfo.getBaseUri(), sessionToken,
						selectedSystems, queryParameters, qosRules,
						"Resource");
		ObjectRepresentation<OverAllPerformanceDataV1> representation = new ObjectRepresentation<OverAllPerformanceDataV1>(
				data, uriInfo);
		return okResponse(representation.getObject());
	}

	@Path("/filter")
	@GET
	@Produces("application/json;charset=UTF-8")
	@RegisterLinkRelation(value="qosfilter")
	public Response getVVFilter(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken,
			@QueryParam("selectedSystems") String selectedSystems,
			@Context UriInfo uriInfo) throws BaseException {

		// The full UriInfo, not just the base URI, goes to the logic module here.
		List<QoSFilterDataV1> qosData = getLogicModule(apiVersion)
				.getFilters(uriInfo, sessionToken,selectedSystems);
		// The flags false and true are fixed for this collection; the ChrpFilter then applies
		// filtering taken from the request's UriInfo before buildResponse.
		FilterableViewCollection<QoSFilterDataV1> collection = new FilterableViewCollection<QoSFilterDataV1>(
				qosData, QoSFilterDataV1.class, false, true).filter(new ChrpFilter(uriInfo));
		return buildResponse(collection, uriInfo);
	}

}
