/*
 * Serves the advanced optimization (AO) report data as JSON from four GET endpoints under
 * /performancereportsservice/ao, and each one delegates the work to an AOLogic module. Every
 * handler first resolves the logic module for the X-API-Version header, then passes the
 * Authorization header along as the session token, together with request URI data and the query
 * values. Region IO density, moves and capacity results are wrapped in an ObjectRepresentation and
 * returned through okResponse. The configuration list is instead wrapped in a
 * FilterableViewCollection, narrowed by a ChrpFilter built from the request, and returned through
 * buildResponse. The class declares no fields.
 */
package com.hp.tpd.performancereports.web.v1.service;

import com.hp.tpd.performancereports.logic.interfaces.AOLogic;
import com.hp.tpd.performancereports.web.v1.model.ao.AOFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.OverAllAOCapacityDistributionDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.OverAllAOMovesDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.OverAllAORegionIODensityDataV1;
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

/**
 * REST API for AO related logic implemented in {@link AOLogic}
 */
@Path("/performancereportsservice/ao")
@RegisterService("performancereportsaoservice")
public class AORestV1 extends ServerResource {

  public AORestV1() throws LogicModuleNotFoundException {
    super();
  }

  /**
   * Every endpoint calls this once per request, so the version header alone decides which AOLogic
   * implementation serves the call. The cast assumes the lookup returns an instance of the class
   * it was given, and a failed lookup leaves the endpoint through its declared BaseException.
   */
  private AOLogic getLogicModule(String apiVersion) throws BaseException {
    return (AOLogic) ServerResource.getLogicModule(apiVersion, AOLogic.class);
  }

  /**
   * Omitted string options fall back to MEDIUM, DEFAULT, NUMBER and "5" (topN stays a string).
   * Omitted primitive boolean query parameters arrive as false under JAX-RS rules.
   */
  @GET
  @Path("/rgiodensity/historical")
  @Produces("application/json;charset=UTF-8")
  public Response getRegionIODensity(
      @HeaderParam("X-API-Version") String apiVersion,
      @HeaderParam("Authorization") String sessionToken,
      @QueryParam("selectedSystems") String selectedSystems,
      @QueryParam("period") String period,
      @QueryParam("beginTime") String beginTime,
      @QueryParam("endTime") String endTime,
      @QueryParam("cpgName") String cpgName,
      @QueryParam("aoCfg") String aoCfg,
      @QueryParam("chartDetail") @DefaultValue("MEDIUM") String chartDetail,
      @QueryParam("metricType") @DefaultValue("DEFAULT") String metricType,
      @QueryParam("cumulative") boolean isCumulative,
      @QueryParam("accessCount") @DefaultValue("NUMBER") String accessCount,
      @QueryParam("withVV") boolean withVV,
      @QueryParam("topn") @DefaultValue("5") String topN,
      @QueryParam("objectSelectionByAO") boolean isObjectSelectionByAO,
      @QueryParam("readWrite") boolean readWrite,
      @Context UriInfo uriInfo) throws BaseException {
        // Only the base URI is passed on, not the full request URI. This endpoint always sends
        // null in the slot after aoCfg and false as the last argument, so neither can be set from
        // the query string.
        OverAllAORegionIODensityDataV1 regionIODensityData =
            getLogicModule(apiVersion).getRegionIODensityData(uriInfo.getBaseUri(), sessionToken,
                selectedSystems, period, beginTime, endTime, cpgName, aoCfg, null, chartDetail, metricType,
                isCumulative, accessCount, withVV, topN, isObjectSelectionByAO, readWrite, false);
        ObjectRepresentation<OverAllAORegionIODensityDataV1> representation =
            new ObjectRepresentation<OverAllAORegionIODensityDataV1>(regionIODensityData, uriInfo);
        // The payload is taken back out of the representation with getObject, and okResponse
        // receives that object rather than the representation.
        return okResponse(representation.getObject());
  }

  /**
   * If the aggregate parameter is left out, it arrives as false, so results are not aggregated
   * unless a caller asks for it.
   */
  @Path("/moves/historical")
  @GET
  @Produces("application/json;charset=UTF-8")
  public Response getAOMoves(
      @HeaderParam("X-API-Version") String apiVersion,
      @HeaderParam("Authorization") String sessionToken,
      @QueryParam("selectedSystems") String selectedSystems,
      @QueryParam("period") String period,
      @QueryParam("beginTime") String beginTime,
      @QueryParam("endTime") String endTime,
      @QueryParam("aoCfg") String aoCfg,
      @QueryParam("aggregate") boolean aggregated,
      @Context UriInfo uriInfo) throws BaseException {
    // A fixed false sits between endTime and aoCfg, so callers of this endpoint cannot change that
    // logic option.
    OverAllAOMovesDataV1 aoMovesData =
        getLogicModule(apiVersion).getAOMoves(uriInfo.getBaseUri(), sessionToken, selectedSystems,
            period, beginTime, endTime, false, aoCfg, aggregated);
    ObjectRepresentation<OverAllAOMovesDataV1> representation = new ObjectRepresentation<>(
        aoMovesData, uriInfo);
    return okResponse(representation.getObject());
  }

  /**
   * REST API to get List of AO configurations based on filters and other selections.
   */
  @GET
  @Path("/filter")
  @Produces("application/json;charset=UTF-8")
  @RegisterLinkRelation("aofilter")
  public Response getAOConfigurations(
      @HeaderParam("X-API-Version") String apiVersion,
      @HeaderParam("Authorization") String sessionToken,
      @QueryParam("selectedSystems") String selectedSystems,
      @Context UriInfo uriInfo) throws BaseException {
    // Unlike the other endpoints, this one hands the whole UriInfo to the logic, not just the base
    // URI.
    List<AOFilterDataV1> aoConfigurations =
        getLogicModule(apiVersion).getAOConfigurations(uriInfo, sessionToken, selectedSystems);
    // The logic returns the full list, and ChrpFilter then narrows it in memory using the
    // request's query.
    FilterableViewCollection<AOFilterDataV1> filterableCollection =
        new FilterableViewCollection<AOFilterDataV1>(aoConfigurations,
            AOFilterDataV1.class, false, true).filter(new ChrpFilter(uriInfo));
    // This goes through buildResponse with the filtered collection, not okResponse, so the list
    // response is shaped differently from the single-object endpoints.
    return buildResponse(filterableCollection, uriInfo);
  }

  /**
   * Rest API to get AO Capacity distribution for an AO configuration.
   */
  @GET
  @Path("/capacity")
  @Produces("application/json;charset=UTF-8")
  public Response getCapacityDistribution(
      @HeaderParam("X-API-Version") String apiVersion,
      @HeaderParam("Authorization") String sessionToken,
      @QueryParam("selectedSystems") String selectedSystems,
      @QueryParam("aoCfg") String aoCfg,
      @Context UriInfo uriInfo) throws BaseException {
        // The capacity unit comes from the user's "dataformat-capacitydisplay-cpgs" preference,
        // with GiB passed as the fallback unit, and the logic reports capacities in that unit.
        CapacityUnit displayInUnit =
            UserPreferences.getUserCapacityUnit(uriInfo, "dataformat-capacitydisplay-cpgs", CapacityUnit.GiB);
        OverAllAOCapacityDistributionDataV1 capacityDistributionData =
            getLogicModule(apiVersion).getConfigurationCapacityDistribution(uriInfo.getBaseUri(), sessionToken, selectedSystems,
                aoCfg, displayInUnit);
        ObjectRepresentation<OverAllAOCapacityDistributionDataV1> representation =
            new ObjectRepresentation<OverAllAOCapacityDistributionDataV1>(capacityDistributionData,
                uriInfo);
        return okResponse(representation.getObject());
  }
}
