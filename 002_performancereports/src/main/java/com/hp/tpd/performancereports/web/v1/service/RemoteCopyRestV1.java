/*
 * Serves remote copy performance reports over JAX-RS GET endpoints under
 * /performancereportsservice/remotecopy: historical data per volume and per link, plus filter
 * lists of link targets and of volumes. Every handler resolves a RemoteCopyLogic module per
 * request from the X-API-Version header through the private getLogicModule helper and forwards the
 * Authorization header as the session token. The two report handlers build QueryParameters, call
 * the logic module with the base URI and return the result through an ObjectRepresentation and
 * okResponse. The two filter handlers pass the full UriInfo, wrap the returned list in a
 * FilterableViewCollection narrowed by a ChrpFilter built from the request URI, and answer through
 * buildResponse.
 */
package com.hp.tpd.performancereports.web.v1.service;

import com.hp.tpd.performancereports.logic.interfaces.RemoteCopyLogic;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.OverAllRCopyLinksPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.OverAllRCopyVolumePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.RCopyVolumeFilterDataV1;
import com.hp.tpd.remotecopy.web.v1.model.RCTargetV1;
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

@Path("/performancereportsservice/remotecopy")
@RegisterService("performancereportsremotecopyservice")
public class RemoteCopyRestV1 extends ServerResource {

	public RemoteCopyRestV1() throws LogicModuleNotFoundException {
	}

	/**
	 * Resolved afresh for each request, so the module always matches the version in that request's
	 * header; a lookup failure surfaces from the endpoint as BaseException.
	 */
	private RemoteCopyLogic getLogicModule(String apiVersion)
			throws BaseException {
		return getLogicModule(apiVersion, RemoteCopyLogic.class);
	}

	@Path("/volumes/perf/historical")
	@GET
	@Produces("application/json;charset=UTF-8")
	@RegisterLinkRelation(value="remotecopyvvperformancehistorical")
	public Response getAllRCVVPerformanceData(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken,
			@QueryParam("selectedSystems") String selectedSystems,
			@QueryParam("reportType") String reportType,
			@QueryParam("metricType") @DefaultValue("DEFAULTS") String metrics,
			@QueryParam("statType") @DefaultValue("LOCAL,REMOTE") String statType,
			@QueryParam("period") String period,
			@QueryParam("beginTime") String beginTime,
			@QueryParam("endTime") String endTime,
			@QueryParam("resolution") String resolution,
			@QueryParam("groupBy") @DefaultValue("VV_NAME") String groupBy,
			@QueryParam("volumes") String volumes,
			@QueryParam("volumeSets") String volumeSets,
			@QueryParam("targets") String targets,
			@QueryParam("modes") String modes,
			@QueryParam("groups") String groups,
			@QueryParam("orderBy") @DefaultValue("GROUPING") String orderBy,
			@QueryParam("statTypeOrderBy") @DefaultValue("LOCAL") String statTypeOrderBy,
			@QueryParam("topn") String topN,
			@QueryParam("bottomn") String bottomN,
			@QueryParam("compareBy") String compareBy,
			@Context UriInfo uriInfo) throws BaseException {
		// Volume-specific selectors stay out of the parameters object: statType (default
		// LOCAL,REMOTE), volumes, volumeSets, targets, modes, groups and statTypeOrderBy (default
		// LOCAL) go to the logic module as separate strings, so their order in the call must match
		// getRCopyVolumePerfData.
		QueryParameters queryParameters = new QueryParameters(reportType,
				metrics, beginTime, endTime, groupBy, orderBy, compareBy, topN,
				bottomN, resolution, period, false);
		OverAllRCopyVolumePerformanceDataV1 data = getLogicModule(apiVersion)
				.getRCopyVolumePerfData(uriInfo.getBaseUri(), sessionToken,
						selectedSystems, statType, volumes, volumeSets,
						targets, modes, groups, statTypeOrderBy,
						queryParameters, "Resource");
		ObjectRepresentation<OverAllRCopyVolumePerformanceDataV1> representation = new ObjectRepresentation<OverAllRCopyVolumePerformanceDataV1>(
				data, uriInfo);
		return okResponse(representation.getObject());
	}

	@Path("/links/perf/historical")
	@GET
	@Produces("application/json;charset=UTF-8")
	@RegisterLinkRelation(value="remotecopylinksperformancehistorical")
	public Response getAllRCopyLinksPerformanceData(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken,
			@QueryParam("selectedSystems") String selectedSystems,
			@QueryParam("reportType") String reportType,
			@QueryParam("metricType") @DefaultValue("DEFAULT") String metrics,
			@QueryParam("period") String period,
			@QueryParam("beginTime") String beginTime,
			@QueryParam("endTime") String endTime,
			@QueryParam("resolution") String resolution,
			@QueryParam("groupBy") @DefaultValue("TARGET_NAME") String groupByColumns,
			@QueryParam("targets") String targets,
			@QueryParam("orderBy") @DefaultValue("GROUPING") String orderBy,
			@QueryParam("compareBy") String compareBy,
			@QueryParam("topn") String topN,
			@QueryParam("bottomn") String bottomN,
			@Context UriInfo uriInfo) throws BaseException {
		// Same shape as the volume report, but an absent metricType becomes DEFAULT and an absent
		// groupBy becomes TARGET_NAME; only targets is passed outside the parameters object.
		QueryParameters queryParameters = new QueryParameters(reportType,
				metrics, beginTime, endTime, groupByColumns, orderBy,
				compareBy, topN, bottomN, resolution, period, false);

		OverAllRCopyLinksPerformanceDataV1 data = getLogicModule(apiVersion)
				.getRCopyLinksPerfData(uriInfo.getBaseUri(), sessionToken,
						selectedSystems, queryParameters, targets,
						"Resource");
		ObjectRepresentation<OverAllRCopyLinksPerformanceDataV1> representation = new ObjectRepresentation<OverAllRCopyLinksPerformanceDataV1>(
				data, uriInfo);
		return okResponse(representation.getObject());

	}

	@Path("/links/filter")
	@GET
	@Produces("application/json;charset=UTF-8")
	@RegisterLinkRelation(value="rclinkfilter")
	public Response getRcLinkFilter(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken,
			@QueryParam("selectedSystems") String selectedSystems,
			@Context UriInfo uriInfo) throws BaseException {

		// The selected systems go to the logic module unchanged, and RCTargetV1 entries from the
		// remote copy model come back.
		List<RCTargetV1> allSystemsRcLinks = getLogicModule(apiVersion)
				.getRCopyTargets(uriInfo, sessionToken,selectedSystems);
		// Built with the same fixed flags false and true as the volume filter below, so both
		// filter endpoints shape their collections alike.
		FilterableViewCollection<RCTargetV1> collection = new FilterableViewCollection<RCTargetV1>(
				allSystemsRcLinks, RCTargetV1.class, false, true).filter(new ChrpFilter(
				uriInfo));
		return buildResponse(collection, uriInfo);

	}

	@Path("/volumes/filter")
	@GET
	@Produces("application/json;charset=UTF-8")
	@RegisterLinkRelation(value="rcvvfilter")
	public Response getRCVolumeFilter(
			@HeaderParam("X-API-Version") String apiVersion,
			@HeaderParam("Authorization") String sessionToken,
			@QueryParam("selectedSystems") String selectedSystems,
			@Context UriInfo uriInfo) throws BaseException {

		List<RCopyVolumeFilterDataV1> rcVolumeData = getLogicModule(apiVersion)
				.getVolumeFilters(uriInfo, sessionToken,selectedSystems);
		// Volume filter entries get the same ChrpFilter narrowing from the request URI before
		// buildResponse.
		FilterableViewCollection<RCopyVolumeFilterDataV1> collection = new FilterableViewCollection<RCopyVolumeFilterDataV1>(
				rcVolumeData, RCopyVolumeFilterDataV1.class, false, true)
				.filter(new ChrpFilter(uriInfo));
		return buildResponse(collection, uriInfo);

	}

}
