/*
 * Turns report data that was already fetched for AO space moves and region IO density into the UI
 * view objects for those reports. Each public method first builds its per-system list with a
 * private helper. It then builds report details, a generic metadata summary and optional
 * interactive metadata, and puts them all into one overall view. The helpers copy each system's
 * fields, report that system's state through PerformanceReportsUtil under the report UID, and add
 * chart metadata only to systems whose data list is non-empty. Every view built here is marked as
 * historical data.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.constants.AORegionIODensityMetrics;
import com.hp.tpd.performancereports.logic.constants.AOReportCategory;
import com.hp.tpd.performancereports.logic.constants.AOSpaceMovesMetrics;
import com.hp.tpd.performancereports.logic.constants.AccessCount;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.OverAllViewAOMovesDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.OverAllViewRegionIODensityDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.RegionIODensityGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.SystemViewAOMovesDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.SystemViewRegionIODensityDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.AOInteractiveMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao.OverAllViewAOMovesDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao.OverAllViewRegionIODensityDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao.RegionIODensityGenericMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao.SystemViewAOMovesDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao.SystemViewRegionIODensityDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.AOQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.AOReportDetailsWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.ao.AOMovesDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.AORegionIODensityDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.OverAllAOMovesDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.OverAllAORegionIODensityDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.SystemAOMovesDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.SystemAORegionIODensityDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.ao.TPDAOConfiguration;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.provisioning.TPDCpg;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRegionIODensityReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Stateless holder of static builder methods; the two public entry points share no state and can
 * be called in any order.
 */
public class AOViewWrapperConstruction {

    /**
     * Construct the OverAllViewAOMovesDataWrapperV1
     */
    public static OverAllViewAOMovesDataV1 constructOverAllViewAOMovesData(URI baseUri,
            String sessionToken,
            String systems,
            PerformanceReportsComponent component,
            String beginTime,
            String endTime,
            String aoCfg,
            boolean aggregated,
            OverAllAOMovesDataV1 overAllAOMovesData,
            ObjectSelectionOptions selectedObjectSelectionOptions,
            GenericMetadataV1 genericMetadata,
            TPDPerformanceReportTemplate report,
            AOQueryParameters queryParams) throws BaseException {
        // The view type is fixed to HISTORICAL whatever the time range or query, and the same
        // holds for the region IO density view below.
        OverAllViewAOMovesDataV1 viewData = new OverAllViewAOMovesDataWrapperV1();
        viewData
                .setPerformanceReportDataType(PerformanceReportDataType.HISTORICAL.toString());
        // Report details for the moves view: component AO, the capacity report category and the
        // SPACE_MOVED AO category. The region IO density path uses the performance category
        // instead.
        AOReportDetailsWrapperV1 reportDetails = new AOReportDetailsWrapperV1();
        reportDetails.setComponent(PerformanceReportsComponent.AO.name());
        reportDetails.setReportCategory(PerformanceReportCategory.CAPACITY_REPORT_CATEGORY
                .toString());
        reportDetails.setAoCategory(AOReportCategory.SPACE_MOVED.name());

        // The per-system list is built before the summary and interactive metadata, and it is
        // built even if a later step throws. Building it also pushes each system's state into the
        // report's stored state as a side effect.
        List<SystemViewAOMovesDataV1> perSystemMovesList = constructSystemViewAOMovesData(baseUri,
                sessionToken,
                systems,
                aoCfg,
                aggregated,
                overAllAOMovesData,
                report);

        // Selected metrics come from the request and supported metrics from the report template.
        // Both go through the same space-moved validator so that the interactive metadata compares
        // like with like.
        List<ReportMetricInterface> selectedMetrics = ValidationUtils
                .validateViewSpaceMovedMetrics(queryParams
                        .getMetrics());

        List<ReportMetricInterface> supportedMetrics = ValidationUtils
                .validateViewSpaceMovedMetrics(report
                        .getMetricTypes());

        // Called only for its effect on the objects passed in. The caller's genericMetadata is
        // then set on the view exactly as this method holds it.
        AOReportSummaryWrapperConstruction.generatesAOMovesReportSummary(baseUri,
                sessionToken,
                component,
                systems,
                queryParams.getTimePeriod(),
                beginTime,
                endTime,
                selectedObjectSelectionOptions,
                aggregated,
                report.getDescription(),
                report,
                genericMetadata);

        // Interactive metadata combines the selected and supported metric lists with
        // AOSpaceMovesMetrics as the metric enum type. The result can be null, which the check
        // below handles.
        final AOInteractiveMetaDataV1 interactiveMetaData =
                InteractiveMetaDataWrapperConstruction.getAOInteractiveMetadata(queryParams,
                        selectedMetrics,
                        supportedMetrics,
                        AOSpaceMovesMetrics.class);
        viewData.setData(perSystemMovesList);
        // Add SRStat Status
        viewData.setSrStatStatus(overAllAOMovesData.getSrStatStatus());
        viewData.setGenericMetadataV1(genericMetadata);

        // When no interactive metadata was produced, the view keeps whatever default it already
        // holds instead of receiving null.
        if (interactiveMetaData != null)
            viewData.setInteractiveMetaData(interactiveMetaData);

        viewData.setReportDetails(reportDetails);
        return viewData;
    }

    /**
     * Construct the SystemViewAOMovesDataWrapperV1
     */
    private static List<SystemViewAOMovesDataV1> constructSystemViewAOMovesData(URI baseUri,
            String sessionToken,
            String systems,
            String aoCfg,
            boolean aggregated,
            OverAllAOMovesDataV1 overAllAOMovesData,
            TPDPerformanceReportTemplate report) throws BaseException {
        // One view entry is made for each element of overAllAOMovesData.getData(), in the same
        // order, so an empty source gives an empty list.
        List<SystemViewAOMovesDataV1> perSystemMovesList = new ArrayList<SystemViewAOMovesDataV1>();
        for (SystemAOMovesDataV1 aoMovesData : overAllAOMovesData.getData()) {
            SystemViewAOMovesDataV1 systemViewMoves = new SystemViewAOMovesDataWrapperV1();
            List<AOMovesDataV1> aoMovesSpaceData = aoMovesData.getAoMoves();
            systemViewMoves.setSystem(aoMovesData.getSystem());
            systemViewMoves.setAoMoves(aoMovesSpaceData);
            // Add SRStat Status
            systemViewMoves.setSrStatStatus(aoMovesData.getSrStatStatus());
            // Add Time Zone
            systemViewMoves.setTimeZone(aoMovesData.getTimeZone());
            // add tpd state
            systemViewMoves.setTpdState(aoMovesData.getTpdState());
            // Each system's state is written to the report under the same UID in loop order. With
            // several systems, the calls happen one after another in that order.
            PerformanceReportsUtil.updateReportStateIfExists(report.getUID(),
                    aoMovesData.getTpdState());
            systemViewMoves.setLocalizedErrorMessage(aoMovesData.getLocalizedErrorMessage());
            systemViewMoves.setExceptionMessages(aoMovesData.getExceptionMessages());
            // generate the chart metadata
            if (aoMovesSpaceData != null && aoMovesSpaceData.size() > 0) {
                // The arguments do not depend on the current system: the full systems string,
                // aoCfg and aggregated are passed every time. So each system that has data
                // receives chart metadata built from the same inputs.
                List<ChartMetaDataV1> chartMetadata = AOMovesChartMetadataWrapperConstruction
                        .generateChartMetadata(baseUri, sessionToken, systems, aoCfg,
                                aggregated);
                systemViewMoves.setChartMetadata(chartMetadata);
            }
            perSystemMovesList.add(systemViewMoves);
        }
        return perSystemMovesList;
    }

    /**
     * Construct OverAllViewRegionIODensityDataWrapperV1
     */
    public static OverAllViewRegionIODensityDataV1 constructOverAllViewRegionIODensityData(URI baseUri,
            String sessionToken,
            String systems,
            String cpgName,
            String aoCfg,
            List<ReportMetricInterface> metricType,
            boolean isCumulative,
            boolean withVV,
            Integer topN,
            boolean isObjectSelectionByAO,
            ObjectSelectionOptions selectedObjectSelectionOptions,
            ObjectSelectionOptions selectedVVObjectSelectionOptions,
            OverAllAORegionIODensityDataV1 overAllRegionIOData,
            TPDRegionIODensityReportTemplate report,
            AOQueryParameters queryParams) throws BaseException {
        // Unlike the moves view, this path creates its own generic metadata below instead of
        // taking one from the caller.
        OverAllViewRegionIODensityDataV1 viewData = new OverAllViewRegionIODensityDataWrapperV1();
        viewData
                .setPerformanceReportDataType(PerformanceReportDataType.HISTORICAL.toString());
        // The access count is parsed once from the query. The same value is given to the
        // per-system helper and to the summary, so both use the same access count.
        AccessCount accessCount = ValidationUtils.validateAccessCount(queryParams
                .getAccessCount());
        // Built before the report details and summary because those need the begin and end times
        // that come out of this list.
        List<SystemViewRegionIODensityDataV1> perSystemIODensityData = constructSystemViewRegionIODensityData(baseUri,
                sessionToken,
                systems,
                cpgName,
                aoCfg,
                metricType,
                isCumulative,
                accessCount,
                withVV,
                isObjectSelectionByAO,
                topN,
                overAllRegionIOData,
                report,
                queryParams);

        AOReportDetailsWrapperV1 reportDetails = new AOReportDetailsWrapperV1();
        reportDetails.setComponent(PerformanceReportsComponent.AO.name());
        // Region IO density is filed under the performance report category, while space moves
        // above uses the capacity category.
        reportDetails.setReportCategory(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY
                .toString());
        String beginTime = null;
        String endTime = null;
        // Begin and end times come only from the first system entry. If the list is empty or
        // either value is null, that time stays null and is passed to the summary as null. For
        // example, if system A covers 10:00 to 11:00 and system B covers 10:05 to 11:05, the
        // summary shows 10:00 to 11:00.
        if (!perSystemIODensityData.isEmpty()) {
            if (perSystemIODensityData.get(0).getBeginTime() != null)
                beginTime = perSystemIODensityData.get(0).getBeginTime().toString();
            if (perSystemIODensityData.get(0).getEndTime() != null)
                endTime = perSystemIODensityData.get(0).getEndTime().toString();
        }

        // A fresh RegionIODensity metadata object is filled by the summary call, together with
        // reportDetails, and both are then set on the view.
        RegionIODensityGenericMetadataV1 genericMetadata = new RegionIODensityGenericMetadataWrapperV1();
        AOReportSummaryWrapperConstruction.generateRegionIODensityReportSummary(baseUri,
                sessionToken,
                systems,
                isObjectSelectionByAO,
                beginTime,
                endTime,
                metricType,
                accessCount,
                withVV,
                isCumulative,
                topN,
                selectedObjectSelectionOptions,
                selectedVVObjectSelectionOptions,
                reportDetails,
                report.getDescription(),
                report,
                genericMetadata,
                queryParams);

        // Only the supported metrics are read from the template here. The selected side is the
        // caller's metricType list, which is passed through as it is and not re-validated from the
        // query.
        List<ReportMetricInterface> supportedMetrics = ValidationUtils
                .validateRegionIODensityMetrics(report
                        .getMetricTypes());

        final AOInteractiveMetaDataV1 interactiveMetaData =
                InteractiveMetaDataWrapperConstruction.getAOInteractiveMetadata(queryParams,
                        metricType,
                        supportedMetrics,
                        AORegionIODensityMetrics.class);
        viewData.setData(perSystemIODensityData);
        // Add SRStat Status
        viewData.setSrStatStatus(overAllRegionIOData.getSrStatStatus());
        viewData.setGenericMetadataV1(genericMetadata);
        // As in the moves path, a null interactive metadata result leaves the view's field
        // untouched.
        if (interactiveMetaData != null) {
            viewData.setInteractiveMetaData(interactiveMetaData);
        }
        viewData.setReportDetails(reportDetails);
        return viewData;
    }

    /**
     * Construct the SystemViewRegionIODensityDataWrapperV1
     */
    private static List<SystemViewRegionIODensityDataV1> constructSystemViewRegionIODensityData(URI baseUri,
            String sessionToken,
            String systems,
            String cpgName,
            String aoCfg,
            List<ReportMetricInterface> metricType,
            boolean isCumulative,
            AccessCount accessCount,
            boolean withVV,
            boolean isObjectSelectionByAO,
            Integer topN,
            OverAllAORegionIODensityDataV1 overAllRegionIOData,
            TPDRegionIODensityReportTemplate report,
            AOQueryParameters queryParams) throws BaseException {
        // One entry per source element, in order; systems without data still get an entry that
        // carries their state and error message.
        List<SystemViewRegionIODensityDataV1> perSystemIODensityData = new ArrayList<SystemViewRegionIODensityDataV1>();
        for (SystemAORegionIODensityDataV1 regionIODensityData : overAllRegionIOData
                .getData()) {
            SystemViewRegionIODensityDataV1 viewRegionIODensityData = new SystemViewRegionIODensityDataWrapperV1();
            viewRegionIODensityData.setSystem(regionIODensityData.getSystem());
            List<AORegionIODensityDataV1> regionIODensityPerfData = regionIODensityData.getAORegionIODensityData();
            viewRegionIODensityData
                    .setAORegionIODensityData(regionIODensityPerfData);
            viewRegionIODensityData.setTimeZone(regionIODensityData.getTimeZone());
            viewRegionIODensityData.setBeginTime(regionIODensityData.getBeginTime());
            viewRegionIODensityData.setEndTime(regionIODensityData.getEndTime());

            // add tpd state
            viewRegionIODensityData.setTpdState(regionIODensityData.getTpdState());
            // The state reported for the report UID is taken from each system in turn, the same
            // way the moves helper does it.
            PerformanceReportsUtil.updateReportStateIfExists(report.getUID(),
                    regionIODensityData.getTpdState());
            viewRegionIODensityData.setLocalizedErrorMessage(regionIODensityData
                    .getLocalizedErrorMessage());

            // generate the chart metadata
            if (regionIODensityPerfData != null && regionIODensityPerfData.size() > 0) {
                // The array is looked up by this entry's WWN, so aoCfg and cpgName are validated
                // against each system separately rather than once for all systems.
                TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(baseUri,
                        sessionToken,
                        viewRegionIODensityData.getSystem().getWWN());
                List<TPDAOConfiguration> tpdAOConfigs = ValidationUtils.validateAOConfigurationIDs(tpdStorageArray,
                        aoCfg)
                        .getObjects(TPDAOConfiguration.class);
                List<TPDCpg> tpdCpgs = ValidationUtils.validateCpg(tpdStorageArray,
                        cpgName)
                        .getObjects(TPDCpg.class);

                // Begin and end times are converted with toString without a null check, so any
                // system that has data must carry both times. The time period, chart detail and
                // read/write setting come from the query, and the rest comes from this method's
                // arguments.
                List<ChartMetaDataV1> chartMetadata = RegionIODensityChartMetadataWrapperConstruction
                        .generateChartMetadata(baseUri,
                                sessionToken,
                                systems,
                                queryParams
                                        .getTimePeriod(),
                                regionIODensityData.getBeginTime().toString(),
                                regionIODensityData.getEndTime().toString(),
                                tpdCpgs,
                                tpdAOConfigs,
                                queryParams.getChartDetail(),
                                metricType,
                                isCumulative,
                                accessCount,
                                withVV,
                                isObjectSelectionByAO,
                                topN,
                                regionIODensityPerfData,
                                queryParams.getReadWrite());
                viewRegionIODensityData.setChartMetadata(chartMetadata);
            }
            perSystemIODensityData.add(viewRegionIODensityData);
        }
        return perSystemIODensityData;
    }

}
