package com.hp.tpd.performancereports.web.v1.service;

import com.hp.tpd.performancereports.logic.interfaces.PDLogic;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.pd.PDFilterDataV1;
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
 * The Class PDRestV1.
 */
@Path("/performancereportsservice/pd")
@RegisterService("performancereportspdservice")
public class PDRestV1 extends ServerResource {

    
    /**
     * Instantiates a new PD rest v1.
     *
     * @throws LogicModuleNotFoundException the logic module not found exception
     */
    public PDRestV1() throws LogicModuleNotFoundException {
    }

    
    /**
     * Gets the logic module.
     *
     * @param apiVersion the api version
     * @return the logic module
     * @throws BaseException the base exception
     */
    private PDLogic getLogicModule(String apiVersion) throws BaseException {
        // Resolves the PDLogic implementation for the X-API-Version header on each request. The
        // cast relies on the lookup returning the requested class.
        return (PDLogic) getLogicModule(apiVersion, PDLogic.class);
    }

    
    /**
     * Gets the all PD performance data.
     *
     * @param apiVersion the api version
     * @param sessionToken the session token
     * @param selectedSystems the selected systems
     * @param reportType the report type
     * @param metrics the metrics
     * @param period the period
     * @param beginTime the begin time
     * @param endTime the end time
     * @param resolution the resolution
     * @param groupbyColumns the groupby columns
     * @param diskSpeeds the disk speeds
     * @param diskTypes the disk types
     * @param pdIds the pd ids
     * @param orderBy the order by
     * @param compareBy the compare by
     * @param topN the top n
     * @param bottomN the bottom n
     * @param perfDataType the perf data type
     * @param perfDataOptions the perf data options
     * @param uriInfo the uri info
     * @return the all PD performance data
     * @throws BaseException the base exception
     */
    @Path("/perf/historical")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("pdperformancehistorical")
    public Response getAllPDPerformanceData(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken,
            @QueryParam("selectedSystems") String selectedSystems,
            @QueryParam("reportType") String reportType,
            @QueryParam("metricType") @DefaultValue("DEFAULTS") String metrics,
            @QueryParam("period") String period,
            @QueryParam("beginTime") String beginTime,
            @QueryParam("endTime") String endTime,
            @QueryParam("resolution") String resolution,
            @QueryParam("groupBy") @DefaultValue("PDID") String groupbyColumns,
            @QueryParam("diskSpeeds") String diskSpeeds,
            @QueryParam("diskTypes") String diskTypes,
            @QueryParam("pdIds") String pdIds,
            @QueryParam("orderBy") @DefaultValue("GROUPING") String orderBy,
            @QueryParam("compareBy") String compareBy,
            @QueryParam("topn") String topN,
            @QueryParam("bottomn") String bottomN,
            @QueryParam("perfDataType") String perfDataType,
            @QueryParam("perfDataOptions") String perfDataOptions,
            @Context UriInfo uriInfo) throws BaseException {
        // topN and bottomN come straight from the raw topn and bottomn query strings. No parsing
        // or range check is done here, so an absent parameter reaches QueryParameters as null.
        QueryParameters queryParameters = new QueryParameters(reportType, metrics, beginTime, endTime, groupbyColumns, orderBy,
                compareBy, topN, bottomN, resolution, period, perfDataType, perfDataOptions, false, false);

        // Disk speed, disk type and PD id filters are passed to the logic module separately, not
        // inside queryParameters. The call order is diskSpeeds, diskTypes, pdIds.
        OverAllPerformanceDataV1 data;
        data =
                getLogicModule(apiVersion).getPerformanceData(uriInfo.getBaseUri(), sessionToken, selectedSystems, diskSpeeds,
                        diskTypes, pdIds, queryParameters);

        ObjectRepresentation<OverAllPerformanceDataV1> representation =
                new ObjectRepresentation(data, uriInfo);
        return okResponse(representation.getObject());
    }

    
    /**
     * Gets the historical histogram data.
     *
     * @param apiVersion the api version
     * @param sessionToken the session token
     * @param selectedSystems the selected systems
     * @param period the period
     * @param reportType the report type
     * @param metricTypes the metric types
     * @param groupBys the group bys
     * @param resolution the resolution
     * @param beginTime the begin time
     * @param endTime the end time
     * @param lowServiceBucket the low service bucket
     * @param highServiceBucket the high service bucket
     * @param lowSizeBucket the low size bucket
     * @param highSizeBucket the high size bucket
     * @param accessCount the access count
     * @param diskSpeeds the disk speeds
     * @param diskTypes the disk types
     * @param pdIds the pd ids
     * @param topN the top n
     * @param bottomN the bottom n
     * @param orderByBucket the order by bucket
     * @param uriInfo the uri info
     * @return the historical histogram data
     * @throws BaseException the base exception
     */
    @Path("/hist/historical")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("pdhistogramhistorical")
    public Response getHistoricalHistogramData(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken,
            @QueryParam("selectedSystems") String selectedSystems,
            @QueryParam("period") String period,
            @QueryParam("reportType") String reportType,
            @QueryParam("metricType") @DefaultValue("DEFAULT") String metricTypes,
            @QueryParam("groupBy") @DefaultValue("PDID") String groupBys,
            @QueryParam("resolution") String resolution,
            @QueryParam("beginTime") String beginTime,
            @QueryParam("endTime") String endTime,
            @QueryParam("lowServiceBucket") @DefaultValue("0.50ms") String lowServiceBucket,
            @QueryParam("highServiceBucket") @DefaultValue("256ms") String highServiceBucket,
            @QueryParam("lowSizeBucket") @DefaultValue("4k") String lowSizeBucket,
            @QueryParam("highSizeBucket") @DefaultValue("1m") String highSizeBucket,
            @QueryParam("accessCount") @DefaultValue("PERCENTAGE") String accessCount,
            @QueryParam("diskSpeeds") String diskSpeeds,
            @QueryParam("diskTypes") String diskTypes,
            @QueryParam("pdIds") String pdIds,
            @QueryParam("topn") String topN,
            @QueryParam("bottomn") String bottomN,
            @QueryParam("orderByBucket") @DefaultValue("GROUPING") String orderByBucket,
            @Context UriInfo uriInfo) throws BaseException {

        // orderByBucket fills the orderBy slot, and compareBy is fixed at null because this
        // endpoint does not accept it. With no query values, buckets run from 0.50ms to 256ms for
        // service time and from 4k to 1m for size, and counts are reported as PERCENTAGE. These
        // strings go through unparsed. selectedSystems is carried inside the parameter object and
        // is also passed on its own to getHistogramData.
        HistogramQueryParameters histogramQueryParameters =
                new HistogramQueryParameters(reportType, metricTypes, beginTime, endTime, groupBys, orderByBucket, null,
                        topN, bottomN, resolution, period, lowServiceBucket,
                        highServiceBucket, lowSizeBucket, highSizeBucket, accessCount, selectedSystems);
        OverAllHistogramDataV1 data;

        // The disk filters come after the histogram parameters in this call, unlike
        // getPerformanceData, where they come before the query parameters.
        data = getLogicModule(apiVersion).getHistogramData(uriInfo.getBaseUri(), sessionToken, selectedSystems, histogramQueryParameters,
                diskSpeeds, diskTypes, pdIds, "Resource");

        ObjectRepresentation<OverAllHistogramDataV1> representation =
                new ObjectRepresentation(data, uriInfo);
        return okResponse(representation.getObject());
    }

    
    /**
     * Gets the physical disk filter.
     *
     * @param apiVersion the api version
     * @param sessionToken the session token
     * @param selectedSystems the selected systems
     * @param uriInfo the uri info
     * @return the physical disk filter
     * @throws BaseException the base exception
     */
    @Path("/filter")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("pdfilter")
    public Response getPhysicalDiskFilter(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken,
            @QueryParam("selectedSystems") String selectedSystems,
            @Context UriInfo uriInfo)
                    throws BaseException {
        // The logic module returns every physical disk for the selected systems. The request's
        // query filter is applied afterwards by ChrpFilter.
        List<PDFilterDataV1> filterData = getLogicModule(apiVersion).getFilter(uriInfo, sessionToken, selectedSystems);
        FilterableViewCollection<PDFilterDataV1> collection =
                new FilterableViewCollection<PDFilterDataV1>(filterData, PDFilterDataV1.class, false, true)
                        .filter(new ChrpFilter(uriInfo));

        // Only the rows left after ChrpFilter are serialized.
        return buildResponse(collection, uriInfo);
    }

    
    /**
     * Gets the PD space historical data.
     *
     * @param apiVersion the api version
     * @param sessionToken the session token
     * @param selectedSystems the selected systems
     * @param reportType the report type
     * @param metricTypes the metric types
     * @param timePeriod the time period
     * @param beginTime the begin time
     * @param endTime the end time
     * @param resolution the resolution
     * @param groupByColumns the group by columns
     * @param diskSpeeds the disk speeds
     * @param diskTypes the disk types
     * @param pdIds the pd ids
     * @param orderBy the order by
     * @param topN the top n
     * @param bottomN the bottom n
     * @param isCapacity the is capacity
     * @param compareBy the compare by
     * @param allConnectedSystems the all connected systems
     * @param uriInfo the uri info
     * @return the PD space historical data
     * @throws BaseException the base exception
     */
    @Path("/space/historical")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("pdspacehistorical")
    public Response getPDSpaceHistoricalData(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken,
            @QueryParam("selectedSystems") String selectedSystems,
            @QueryParam("reportType") String reportType,
            @QueryParam("metricType") @DefaultValue("DEFAULT") String metricTypes,
            @QueryParam("period") String timePeriod,
            @QueryParam("beginTime") String beginTime,
            @QueryParam("endTime") String endTime,
            @QueryParam("resolution") String resolution,
            @QueryParam("groupBy") @DefaultValue("PDID") String groupByColumns,
            @QueryParam("diskSpeeds") String diskSpeeds,
            @QueryParam("diskTypes") String diskTypes,
            @QueryParam("pdIds") String pdIds,
            @QueryParam("orderBy") @DefaultValue("GROUPING") String orderBy,
            @QueryParam("topn") String topN,
            @QueryParam("bottomn") String bottomN,
            @QueryParam("capacity") boolean isCapacity,
            @QueryParam("compareBy") String compareBy,
            @QueryParam("allConnectedSystems") @DefaultValue("false") boolean allConnectedSystems,
            @Context UriInfo uriInfo) throws BaseException {

        // The 12-argument constructor carries allConnectedSystems. The same flag is also passed to
        // getPDSpaceData directly, so both copies must stay in step.
        QueryParameters queryParameters = new QueryParameters(reportType, metricTypes, beginTime, endTime, groupByColumns, orderBy,
                compareBy, topN, bottomN, resolution, timePeriod, allConnectedSystems);
        // The unit comes from the user's disk capacity display preference and falls back to GiB
        // when none is set. The system-units endpoint below reads the system preference instead.
        CapacityUnit capacityUnit = UserPreferences.getUserCapacityUnit(uriInfo, "dataformat-capacitydisplay-disks", CapacityUnit.GiB);
        // When no preference is stored, "0" is used, so values are shown as whole numbers. A
        // stored value that is not an integer makes parseInt throw NumberFormatException, which is
        // unchecked and is not a BaseException.
        int numDecimalPlaces = Integer.parseInt(UserPreferences.getPreferenceValue("dataformat-capacitydisplay-disks-decimals", "0"));
        // isCapacity is a primitive boolean with no default, so it is false when the capacity
        // parameter is absent. The label is built by string concatenation, so a missing
        // selectedSystems gives "System capacity for null".
        OverAllSpaceDataV1 data = getLogicModule(apiVersion).getPDSpaceData(uriInfo.getBaseUri(),
                                                                            sessionToken, selectedSystems, diskSpeeds,
                                                                            diskTypes, pdIds, isCapacity, 
                                                                            capacityUnit, numDecimalPlaces,
                                                                            allConnectedSystems, queryParameters,
                                                                            "System capacity for " + selectedSystems);
        ObjectRepresentation<OverAllSpaceDataV1> representation =
                new ObjectRepresentation(data, uriInfo);
        return okResponse(representation.getObject());
    }

    
    /**
     * Gets the PD space historical data system units.
     *
     * @param apiVersion the api version
     * @param sessionToken the session token
     * @param selectedSystems the selected systems
     * @param reportType the report type
     * @param metricTypes the metric types
     * @param timePeriod the time period
     * @param beginTime the begin time
     * @param endTime the end time
     * @param resolution the resolution
     * @param groupByColumns the group by columns
     * @param diskSpeeds the disk speeds
     * @param diskTypes the disk types
     * @param pdIds the pd ids
     * @param orderBy the order by
     * @param topN the top n
     * @param bottomN the bottom n
     * @param isCapacity the is capacity
     * @param compareBy the compare by
     * @param allConnectedSystems the all connected systems
     * @param uriInfo the uri info
     * @return the PD space historical data system units
     * @throws BaseException the base exception
     */
    @Path("/space/historical/systemunits")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("pdspacehistoricalsysunits")
    public Response getPDSpaceHistoricalDataSystemUnits(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken,
            @QueryParam("selectedSystems") String selectedSystems,
            @QueryParam("reportType") String reportType,
            @QueryParam("metricType") @DefaultValue("DEFAULT") String metricTypes,
            @QueryParam("period") String timePeriod,
            @QueryParam("beginTime") String beginTime,
            @QueryParam("endTime") String endTime,
            @QueryParam("resolution") String resolution,
            @QueryParam("groupBy") @DefaultValue("PDID") String groupByColumns,
            @QueryParam("diskSpeeds") String diskSpeeds,
            @QueryParam("diskTypes") String diskTypes,
            @QueryParam("pdIds") String pdIds,
            @QueryParam("orderBy") @DefaultValue("GROUPING") String orderBy,
            @QueryParam("topn") String topN,
            @QueryParam("bottomn") String bottomN,
            @QueryParam("capacity") boolean isCapacity,
            @QueryParam("compareBy") String compareBy,
            @QueryParam("allConnectedSystems") @DefaultValue("false") boolean allConnectedSystems,
            @Context UriInfo uriInfo) throws BaseException {

        // Same parameter object as the disk-unit endpoint. Only the preference keys below differ
        // between the two endpoints.
        QueryParameters queryParameters = new QueryParameters(reportType, metricTypes, beginTime, endTime, groupByColumns, orderBy,
                compareBy, topN, bottomN, resolution, timePeriod, allConnectedSystems);
        // Reads the system capacity display preference rather than the disks one, so this endpoint
        // reports in the user's system unit, with GiB as the default.
        CapacityUnit capacityUnit = UserPreferences.getUserCapacityUnit(uriInfo, "dataformat-capacitydisplay-system", CapacityUnit.GiB);
        // When no preference is stored, this defaults to 0 decimal places. A non-integer stored
        // value throws NumberFormatException, as in the disk-unit endpoint.
        int numDecimalPlaces = Integer.parseInt(UserPreferences.getPreferenceValue("dataformat-capacitydisplay-system-decimals", "0"));
        // This is the same getPDSpaceData call as the disk-unit endpoint, so changes to its
        // argument list must be made in both places.
        OverAllSpaceDataV1 data = getLogicModule(apiVersion).getPDSpaceData(uriInfo.getBaseUri(),
                sessionToken, selectedSystems, diskSpeeds,
                diskTypes, pdIds, isCapacity, 
                capacityUnit, numDecimalPlaces,
                allConnectedSystems, queryParameters,
                "System capacity for " + selectedSystems);
        ObjectRepresentation<OverAllSpaceDataV1> representation =
                new ObjectRepresentation(data, uriInfo);
        return okResponse(representation.getObject());
    }

}
