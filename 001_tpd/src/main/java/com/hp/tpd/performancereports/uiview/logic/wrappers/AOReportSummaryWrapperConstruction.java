/*
 * Fills a caller-supplied GenericMetadataV1 with localized summary metadata for two
 * adaptive-optimization report kinds: space moves and region IO density. Each public method first
 * validates the period and sets the component, the available systems and the time-interval
 * metadata. Only when the system selection yields at least one system does it go on, using the
 * first system's array to record the selected system, the preset period or begin/end times
 * converted in that array's time zone, the description and any schedule. The region IO density
 * path picks one of three sub-categories from the requested metrics and records that category on
 * reportDetails. Private helpers build object-selection structures and VV filter lists from dotted
 * localization keys with English fallbacks, and callers must pass the metadata subtype that each
 * method casts to.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.AOChartDetail;
import com.hp.tpd.performancereports.logic.constants.AORegionIODensityMetrics;
import com.hp.tpd.performancereports.logic.constants.AOReportCategory;
import com.hp.tpd.performancereports.logic.constants.AOSpaceMovesMetrics;
import com.hp.tpd.performancereports.logic.constants.AccessCount;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.AOComponentDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.AOMovesGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.AOObjectSectionV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.RegionIODensityGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.AOReportDetailsV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ComponentDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.MetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao.AOObjectSelectonWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao.RegionIODensityGenericMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.AOComponentDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.AOQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ComponentDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.report.schedule.ScheduleReportWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.view.menu.SystemV1;
import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleTask;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and no fields. The two public builders write into the metadata object
 * they are given instead of returning one, while the helpers return fresh lists or selection
 * objects.
 */
public class AOReportSummaryWrapperConstruction {


    /**
     * Builds the AO space-moves summary. genericMetadata must be an AOMovesGenericMetadataV1: the
     * cast near the end runs even when no system was selected. The metric categories are not
     * chosen by the caller, because both the available and the selected categories are set to the
     * full AO moves list.
     */
    public static void generatesAOMovesReportSummary(URI baseUri, String sessionToken,
                                                     PerformanceReportsComponent component, String selectedSystems, String timePeriod, String beginTime, String endTime,
                                                     ObjectSelectionOptions selectedObjectSelectionOptions,
                                                     boolean aggregated,
                                                     String reportDescription,
                                                     TPDPerformanceReportTemplate report,
                                                     GenericMetadataV1 genericMetadata)
            throws BaseException {

        // A null result here means no preset period was given, and that null is what sends the
        // method to the begin/end-time branch further down.
        TimeRange selectedTimeRange = ValidationUtils.validatePeriod(timePeriod);

        genericMetadata.setComponent(ReportSummaryWrapperConstruction.localizedHistoricalComponent(report.getComponentName(), report.getSubComponentName()));
        genericMetadata.setAvailableSystems(ReportSummaryWrapperConstruction.getAvailableSystems(baseUri, sessionToken));
        genericMetadata.setObjectSelection(ReportSummaryWrapperConstruction.getLocalizedObjectSelection(component));
        genericMetadata.setAvailableTimeIntervals(ReportSummaryWrapperConstruction.getLocalizedTimeInterval(
                PerformanceReportsUtil.getSupportedTimeRange(report)));

        // isCustomTime is fixed at false and a missing period falls back to ONE_WEEK, so the
        // time-interval metadata is built from a preset period even when custom begin/end times
        // are used.
        boolean isCustomTime = false;
        String selectedTimePeriod = timePeriod != null ? timePeriod : TimeRange.ONE_WEEK.name();
        MetaDataV1 timeIntervals = InteractiveMetaDataWrapperConstruction.getTimeIntervalMetaData(report.getReportCategory(), selectedTimePeriod, isCustomTime);
        genericMetadata.setTimeIntervals(timeIntervals);
        // The component interface is resolved from the report template's component and
        // subcomponent names and lists the object-selection options offered for historical data.
        ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(report.getComponentName(), report.getSubComponentName());
        genericMetadata.setAvailableObjectSelectionOption(ReportSummaryWrapperConstruction.getLocalizedObjectSelectionOption(
                componentInterface.getAvailableObjectSelectionOptions(PerformanceReportDataType.HISTORICAL)));
        // When no option is passed, the selected option is left as it already was on
        // genericMetadata.
        if (selectedObjectSelectionOptions != null) {
            genericMetadata.setSelectedObjectSelectionOption(ReportSummaryWrapperConstruction.getLocalizedObjectSelectionOption(
                    Arrays.asList(selectedObjectSelectionOptions)));
        }
        // Available and selected categories are built from the same list, so every AO moves metric
        // shows as selected.
        genericMetadata.setAvailableMetricCategories(ReportSummaryWrapperConstruction.getLocalizedMetrics(PerformanceReportsUtil.getAoMovesMetrics(), AOSpaceMovesMetrics.class));
        genericMetadata.setSelectedMetricCategories(ReportSummaryWrapperConstruction.getLocalizedMetrics(PerformanceReportsUtil.getAoMovesMetrics(), AOSpaceMovesMetrics.class));
        List<SystemV1> selectedSystemsList = new ArrayList<>();
        // If several systems are given, only the first one the parsed collection's iterator
        // returns is used below.
        Collection<String> selectedSystemWWN = SystemUtil.parseAndValidateSystems(baseUri, sessionToken, selectedSystems);

        // With no valid system, selected systems, times, description and schedule are never set,
        // but the aggregate flag and the tooltips after this block still are.
        if (selectedSystemWWN.size() > 0) {
            String systemWWN = selectedSystemWWN.iterator().next();
            final TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
            selectedSystemsList.add(new SystemWrapperV1(tpdStorageArray.getArrayUID(), tpdStorageArray.getName()));
            genericMetadata.setSelectedSystems(selectedSystemsList);

            if (selectedTimeRange != null) {
                genericMetadata.setSelectedTimeIntervals(ReportSummaryWrapperConstruction.getLocalizedTimeInterval(Arrays.asList(selectedTimeRange)));
                genericMetadata.setIsPeriodSelected(true);
            } else {
                // Both times are interpreted in the selected array's time zone, so the same
                // strings can give different instants for arrays in different zones.
                String convertedBeginTime = ValidationUtils.validateTime(beginTime, tpdStorageArray.getTimeZone());
                String convertedEndTime = ValidationUtils.validateTime(endTime, tpdStorageArray.getTimeZone());

                // selectedTimeRange is always null on this branch, so the range comes from the
                // converted strings. Index 0 of the result holds the begin value and index 1 the
                // end value.
                final List<Long> beginEndTime = ValidationUtils.obtainBeginEndTime(selectedTimeRange, convertedBeginTime, convertedEndTime);

                final Long beginTsecs = beginEndTime.get(0);
                final Long endTsecs = beginEndTime.get(1);
                ReportSummaryWrapperConstruction.setLocalizedBeginTime(beginTsecs, tpdStorageArray, genericMetadata);
                ReportSummaryWrapperConstruction.setLocalizedEndTime(endTsecs, tpdStorageArray, genericMetadata);
                genericMetadata.setIsPeriodSelected(false);
            }
            genericMetadata.setReportDescription(reportDescription);
            // The schedule is fetched from the shared data store by UID. A UID that finds nothing
            // leaves the schedule info unset without raising an error.
            if (report.getScheduleTaskUID() != null) {
                TPDReportScheduleTask reportSchedule = (TPDReportScheduleTask) TPDDataStore.getInstance().get(report.getScheduleTaskUID());
                if (reportSchedule != null) {
                    // set schedule info to the report summary wrapper
                    genericMetadata.setScheduleInfo(new ScheduleReportWrapperV1(reportSchedule));
                }
            }
        }
        ((AOMovesGenericMetadataV1) genericMetadata).setAggregate(aggregated);
        // Which hidden tooltips are added depends on the aggregated flag, so it must match the
        // flag stored on the line above.
        AOReportSummaryWrapperConstruction.getLocalizedToopTip(aggregated, genericMetadata);
    }

    /**
     * Builds the region IO density summary. genericMetadata must be a
     * RegionIODensityGenericMetadataWrapperV1, and reportDetails is changed in place. Unlike the
     * AO moves builder, everything after the time-interval metadata, including the
     * object-selection options and the flags, is written only when a system is selected.
     */
    public static void generateRegionIODensityReportSummary(URI baseUri, String sessionToken,
                                                            String selectedSystems,
                                                            boolean isObjectSelectionByAO,
                                                            String beginTime,
                                                            String endTime,
                                                            List<ReportMetricInterface> metricType,
                                                            AccessCount accessCount,
                                                            boolean withVV,
                                                            boolean isCumulative,
                                                            Integer topN,
                                                            ObjectSelectionOptions selectedObjectSelectionOptions,
                                                            ObjectSelectionOptions selectedVVObjectSelectionOptions,
                                                            AOReportDetailsV1 reportDetails,
                                                            String reportDescription,
                                                            TPDPerformanceReportTemplate report,
                                                            GenericMetadataV1 genericMetadata,
                                                            AOQueryParameters queryParams)
            throws BaseException {
        // Both the period and the chart detail come from queryParams and are validated before any
        // metadata is written.
        final TimeRange selectedTimeRange = ValidationUtils.validatePeriod(queryParams.getTimePeriod());
        AOChartDetail eChartDetail = ValidationUtils.validateAOChartDetail(queryParams.getChartDetail());

        genericMetadata.setComponent(ReportSummaryWrapperConstruction.localizedHistoricalComponent(report.getComponentName(), report.getSubComponentName()));

        List<SystemV1> selectedSystemsList = new ArrayList<>();
        genericMetadata.setAvailableSystems(ReportSummaryWrapperConstruction.getAvailableSystems(baseUri, sessionToken));
        genericMetadata.setAvailableTimeIntervals(ReportSummaryWrapperConstruction.getLocalizedTimeInterval(
                PerformanceReportsUtil.getSupportedTimeRange(report)));
        boolean isCustomTime = false;
        // A missing period falls back to ONE_WEEK for the time-interval metadata, just as in the
        // AO moves builder.
        String selectedTimePeriod = queryParams.getTimePeriod() != null ? queryParams.getTimePeriod() : TimeRange.ONE_WEEK.name();
        MetaDataV1 timeIntervals = InteractiveMetaDataWrapperConstruction.getTimeIntervalMetaData(report.getReportCategory(), selectedTimePeriod, isCustomTime);
        genericMetadata.setTimeIntervals(timeIntervals);
        Collection<String> selectedSystemWWN = SystemUtil.parseAndValidateSystems(baseUri, sessionToken, selectedSystems);
        // Only the first parsed system is used. With none, the method returns after setting the
        // component, the systems and the time intervals.
        if (selectedSystemWWN.size() > 0) {
            String systemWWN = selectedSystemWWN.iterator().next();
            final TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
            selectedSystemsList.add(new SystemWrapperV1(tpdStorageArray.getArrayUID(), tpdStorageArray.getName()));
            genericMetadata.setSelectedSystems(selectedSystemsList);

            if (selectedTimeRange != null) {
                genericMetadata.setSelectedTimeIntervals(ReportSummaryWrapperConstruction.getLocalizedTimeInterval(Arrays.asList(selectedTimeRange)));
                genericMetadata.setIsPeriodSelected(true);
            } else {
                String convertedBeginTime = ValidationUtils.validateTime(beginTime, tpdStorageArray.getTimeZone());
                String convertedEndTime = ValidationUtils.validateTime(endTime, tpdStorageArray.getTimeZone());

                // selectedTimeRange is null here, so begin and end come from the converted
                // strings: element 0 is the begin value and element 1 the end value.
                final List<Long> beginEndTime = ValidationUtils.obtainBeginEndTime(selectedTimeRange, convertedBeginTime, convertedEndTime);

                final Long beginTsecs = beginEndTime.get(0);
                final Long endTsecs = beginEndTime.get(1);
                ReportSummaryWrapperConstruction.setLocalizedBeginTime(beginTsecs, tpdStorageArray, genericMetadata);
                ReportSummaryWrapperConstruction.setLocalizedEndTime(endTsecs, tpdStorageArray, genericMetadata);
                genericMetadata.setIsPeriodSelected(false);
            }
            // The generic metric list is converted to the enum type so the contains checks below
            // can match constants.
            List<AORegionIODensityMetrics> metrics = PerformanceReportsUtil.transformCollection(metricType, AORegionIODensityMetrics.class);
            RegionIODensityGenericMetadataV1 regionIODensityGenericMetadata = (RegionIODensityGenericMetadataWrapperV1) genericMetadata;
            // The available access counts come from the utility class, but the selected list
            // always holds the single accessCount that was passed.
            regionIODensityGenericMetadata.setAvailableAccessCounts(ReportSummaryWrapperConstruction.getLocalizedAccessCounts(
                    PerformanceReportsUtil.getIODensityAccessCount()));
            regionIODensityGenericMetadata.setSelectedAccessCounts(ReportSummaryWrapperConstruction.getLocalizedAccessCounts(Arrays.asList(accessCount)));
            // The available chart details list every AOChartDetail constant, while the selected
            // one is the value validated at the top.
            regionIODensityGenericMetadata.setAvailableChartDetails(ReportSummaryWrapperConstruction.getLocalizedChartDetails(AOReportSummaryWrapperConstruction.getChartDetails()));
            regionIODensityGenericMetadata.setSelectedChartDetails(ReportSummaryWrapperConstruction.getLocalizedChartDetails(Arrays.asList(eChartDetail)));
            // The selected categories come from the caller's metrics, but the available categories
            // are set later by whichever sub-category helper runs.
            regionIODensityGenericMetadata.setSelectedMetricCategories(
                    ReportSummaryWrapperConstruction.getLocalizedMetrics(metricType, AORegionIODensityMetrics.class));
            genericMetadata.setReportDescription(reportDescription);

            // The checks run in priority order. For example, metrics [SPACE, MOST_ACTIVE_REGIONS]
            // take this first branch. If no listed metric is present, neither available metrics,
            // object selection nor aoCategory is set.
            if (metrics.contains(AORegionIODensityMetrics.ACCESS_RATE) || metrics.contains(AORegionIODensityMetrics.SPACE)) {
                AOReportSummaryWrapperConstruction.addRegionIODensitySummary(genericMetadata, withVV, isObjectSelectionByAO);
                reportDetails.setAoCategory(AOReportCategory.REGION_IO_DENSITY.name());
            } else if (metrics.contains(AORegionIODensityMetrics.CUMULATIVE_SPACE_VS_CUMULATIVE_ACCESS_RATE)) {
                AOReportSummaryWrapperConstruction.addCumulativeRegionIODensitySummary(genericMetadata, withVV, isObjectSelectionByAO);
                reportDetails.setAoCategory(AOReportCategory.CUMULATIVE_REGION_IO_DENSITY.name());
            } else if (metrics.contains(AORegionIODensityMetrics.MOST_ACTIVE_REGIONS)) {
                // Only this branch uses topN, and withVV is ignored here because the VV filter is
                // built from topN instead.
                AOReportSummaryWrapperConstruction.addMostActiveRegionReportSummary(genericMetadata, topN, isObjectSelectionByAO);
                reportDetails.setAoCategory(AOReportCategory.MOST_ACTIVE_REGIONS.name());
            }
            // The object-selection options are set after the sub-category helper, and they come
            // from the template's component rather than from the branch chosen above.
            ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(report.getComponentName(), report.getSubComponentName());
            genericMetadata.setAvailableObjectSelectionOption(ReportSummaryWrapperConstruction.getLocalizedObjectSelectionOption(
                    componentInterface.getAvailableObjectSelectionOptions(PerformanceReportDataType.HISTORICAL)));
            if (selectedObjectSelectionOptions != null) {
                genericMetadata.setSelectedObjectSelectionOption(ReportSummaryWrapperConstruction.getLocalizedObjectSelectionOption(
                        Arrays.asList(selectedObjectSelectionOptions)));
            }
            if (report.getScheduleTaskUID() != null) {
                TPDReportScheduleTask reportSchedule = (TPDReportScheduleTask) TPDDataStore.getInstance().get(report.getScheduleTaskUID());
                if (reportSchedule != null) {
                    // set schedule info to the report summary wrapper
                    genericMetadata.setScheduleInfo(new ScheduleReportWrapperV1(reportSchedule));
                }
            }
            // A second cast to the wrapper type is used, because the selected VV option setter is
            // called on the wrapper rather than on regionIODensityGenericMetadata.
            if (selectedVVObjectSelectionOptions != null) {
                ((RegionIODensityGenericMetadataWrapperV1) genericMetadata).setSelectedVVObjectSelectionOption(ReportSummaryWrapperConstruction.getLocalizedObjectSelectionOption(
                        Arrays.asList(selectedVVObjectSelectionOptions)));
            }
            // These flags are copied as given and do not depend on which sub-category branch ran.
            regionIODensityGenericMetadata.setCumulative(isCumulative);
            regionIODensityGenericMetadata.setWithVV(withVV);
            regionIODensityGenericMetadata.setObjectSelectionByAO(isObjectSelectionByAO);
            regionIODensityGenericMetadata.setReadWrite(queryParams.getReadWrite());
        }
    }


    /**
     * Used for ACCESS_RATE or SPACE reports: it offers those two metrics and a selection whose VV
     * filter depends on withVV.
     */
    private static void addRegionIODensitySummary(GenericMetadataV1 genericMetadata, boolean withVV, boolean isObjectSelectionByAO)
            throws BaseException {
        genericMetadata.setAvailableMetricCategories(
                ReportSummaryWrapperConstruction.getLocalizedMetrics(getSupportedRegionIODensityMetrics(), AORegionIODensityMetrics.class));

        genericMetadata.setObjectSelection(AOReportSummaryWrapperConstruction.getLocalizedObjectSelection(isObjectSelectionByAO, withVV));
    }

    /**
     * Same shape as the plain density helper, but it offers only the cumulative
     * space-versus-access-rate metric.
     */
    private static void addCumulativeRegionIODensitySummary(GenericMetadataV1 genericMetadata, boolean withVV, boolean isObjectSelectionByAO)
            throws BaseException {
        genericMetadata.setAvailableMetricCategories(
                ReportSummaryWrapperConstruction.getLocalizedMetrics(
                        getSupportedCumulativeRegionIODensityMetrics(), AORegionIODensityMetrics.class));

        genericMetadata.setObjectSelection(AOReportSummaryWrapperConstruction.getLocalizedObjectSelection(isObjectSelectionByAO, withVV));
    }

    /**
     * Uses the topN overload, so the object selection carries Top-N VV filters instead of the
     * include-VV filter.
     */
    private static void addMostActiveRegionReportSummary(GenericMetadataV1 genericMetadata, Integer topN, boolean isObjectSelectionByAO)
            throws BaseException {
        genericMetadata.setAvailableMetricCategories(ReportSummaryWrapperConstruction.getLocalizedMetrics(
                getSupportedMostActiveRegionMetrics(), AORegionIODensityMetrics.class));

        genericMetadata.setObjectSelection(AOReportSummaryWrapperConstruction.getLocalizedObjectSelection(isObjectSelectionByAO, topN));
    }

    /**
     * Returns every AOChartDetail constant in declaration order, as a fixed-size list backed by
     * the values() array.
     */
    public static List<AOChartDetail> getChartDetails() {
        return (Arrays.asList(AOChartDetail.values()));
    }

    /**
     * Each call builds a new mutable list, so callers can change it without affecting later calls.
     */
    private static List<ReportMetricInterface> getSupportedRegionIODensityMetrics() {
        List<ReportMetricInterface> supportedMetrics = new ArrayList<>();
        supportedMetrics.add(AORegionIODensityMetrics.ACCESS_RATE);
        supportedMetrics.add(AORegionIODensityMetrics.SPACE);
        return supportedMetrics;
    }

    private static List<ReportMetricInterface> getSupportedCumulativeRegionIODensityMetrics() {
        List<ReportMetricInterface> supportedMetrics = new ArrayList<>();
        supportedMetrics.add(AORegionIODensityMetrics.CUMULATIVE_SPACE_VS_CUMULATIVE_ACCESS_RATE);
        return supportedMetrics;
    }

    private static List<ReportMetricInterface> getSupportedMostActiveRegionMetrics() {
        List<ReportMetricInterface> supportedMetrics = new ArrayList<>();
        supportedMetrics.add(AORegionIODensityMetrics.MOST_ACTIVE_REGIONS);
        return supportedMetrics;
    }

    /**
     * Builds a selection with exactly one component, AO when selecting by AO and CPG otherwise,
     * plus a VV component in every case. The VV filter is always offered, but it is marked as
     * selected only when withVV is true.
     */
    private static ObjectSelectionV1 getLocalizedObjectSelection(boolean isObjectSelectionByAO, boolean withVV) {
        AOObjectSectionV1 objectSelection = null;
        objectSelection = new AOObjectSelectonWrapperV1();
        List<ComponentDataV1> components = new ArrayList<>();
        // This overload uses the AO-specific component wrapper, whereas the topN overload uses the
        // plain ComponentDataWrapperV1.
        AOComponentDataV1 componentData = new AOComponentDataWrapperV1();
        if (isObjectSelectionByAO) {
            componentData.setComponent(ReportSummaryWrapperConstruction.getLocalizedMetaData(
                    PerformanceReportsComponent.class.getSimpleName(),
                    PerformanceReportsComponent.AO.name()));
        } else {
            componentData.setComponent(ReportSummaryWrapperConstruction.getLocalizedMetaData(
                    PerformanceReportsComponent.class.getSimpleName(),
                    PerformanceReportsComponent.CPG.name()));
        }
        components.add(componentData);
        objectSelection.setComponents(components);

        ComponentDataV1 vvComponent = new ComponentDataWrapperV1();
        vvComponent.setComponent(ReportSummaryWrapperConstruction.getLocalizedMetaData(
                PerformanceReportsComponent.class.getSimpleName(),
                PerformanceReportsComponent.VV.name()));

        objectSelection.setVirtualVolumeComponent(vvComponent);

        objectSelection.setAvailableVVFilter(getLocalizedVVFilter());

        if (withVV) {
            objectSelection.setSelectedVVFilter(getLocalizedVVFilter());
        }
        return objectSelection;

    }

    /**
     * topN must be non-null, since comparing it to -1 unboxes it. When not selecting by AO, no
     * component list is set at all, so only the VV component and the filters are filled.
     */
    private static ObjectSelectionV1 getLocalizedObjectSelection(boolean isObjectSelectionByAO,
                                                                 Integer topN) {
        AOObjectSectionV1 objectSelection = null;
        objectSelection = new AOObjectSelectonWrapperV1();

        List<ComponentDataV1> components = new ArrayList<>();
        if (isObjectSelectionByAO) {
            ComponentDataV1 componentData = new ComponentDataWrapperV1();
            componentData.setComponent(ReportSummaryWrapperConstruction.getLocalizedMetaData(
                    PerformanceReportsComponent.class.getSimpleName(),
                    PerformanceReportsComponent.AO.name()));
            components.add(componentData);
            objectSelection.setComponents(components);

        }

        ComponentDataV1 vvComponent = new ComponentDataWrapperV1();
        vvComponent.setComponent(ReportSummaryWrapperConstruction.getLocalizedMetaData(
                PerformanceReportsComponent.class.getSimpleName(),
                PerformanceReportsComponent.VV.name()));

        objectSelection.setVirtualVolumeComponent(vvComponent);

        // Passing -1 lists every Top-N choice as available, while the selected list holds only the
        // caller's topN.
        objectSelection.setAvailableVVFilter(getMostActiveRegionsVVFilter(-1,
                AORegionIODensityMetrics.class.getSimpleName(),
                AORegionIODensityMetrics.MOST_ACTIVE_REGIONS.name()));
        objectSelection.setSelectedVVFilter(getMostActiveRegionsVVFilter(topN,
                AORegionIODensityMetrics.class.getSimpleName(),
                AORegionIODensityMetrics.MOST_ACTIVE_REGIONS.name()));

        return objectSelection;

    }

    /**
     * Returns a one-element fixed-size list whose value is "true". Its label is looked up under
     * PerformanceReports.ReportSummary.RegionIODensity.IncludeVVFilter and falls back to "VV
     * Filter".
     */
    private static List<LocalizedMetadataV1> getLocalizedVVFilter() {
        StringBuilder withVVFilterBuilder = new StringBuilder();
        withVVFilterBuilder.append("PerformanceReports").append(".")
                .append("ReportSummary").append(".")
                .append("RegionIODensity").append(".")
                .append("IncludeVVFilter");

        LocalizedMetadataV1 vvFilterLocalized = new LocalizedMetadataWrapperV1(Boolean.TRUE.toString(),
                PerformanceReportsUtil.getLocalizedString(withVVFilterBuilder.toString(), "VV Filter"));
        return Arrays.asList(vvFilterLocalized);
    }

    /**
     * Returns the Top-N VV filter entries, each with the count as its value and a localized "Top
     * N" label.
     */
    private static List<LocalizedMetadataV1> getMostActiveRegionsVVFilter(Integer topN, String metricClass, String metricCategory) {
        List<LocalizedMetadataV1> localizedVVFilter = new ArrayList<LocalizedMetadataV1>();
        StringBuilder builder;
        LocalizedMetadataV1 metadata;
        // The prefix ends with a dot, so appending a count gives keys such as
        // PerformanceReports.ReportSummary.AORegionIODensityMetrics.MOST_ACTIVE_REGIONS.VVFilter.5.
        String keyStart = new StringBuilder().append("PerformanceReports").append(".")
                .append("ReportSummary").append(".")
                .append(metricClass).append(".")
                .append(metricCategory).append(".")
                .append("VVFilter").append(".").toString();

        // -1 requests all available filter choices (Top 5, Top 10)
        if (topN == -1) {
            int key;
            // Two passes produce key 5 and then key 10, giving entries ("5", "Top 5") and ("10",
            // "Top 10") in that order.
            for (int i = 1; i <= 2; ++i) {
                key = i * 5;
                builder = new StringBuilder().append(keyStart).append(key);
                metadata = new LocalizedMetadataWrapperV1(String.valueOf(key),
                        PerformanceReportsUtil.getLocalizedString(builder.toString(), "Top " + key));
                localizedVVFilter.add(metadata);

            }
        } else {
            // Any other value becomes a single entry without range checks. For example, topN 20
            // gives value "20" with fallback label "Top 20".
            builder = new StringBuilder().append(keyStart).append(topN.toString());
            metadata = new LocalizedMetadataWrapperV1(topN.toString(),
                    PerformanceReportsUtil.getLocalizedString(builder.toString(), "Top " + topN.toString()));
            localizedVVFilter.add(metadata);

        }

        return localizedVVFilter;
    }


    /**
     * Installs a new empty HashMap as the tooltip text before adding entries. Each key's fallback
     * text is the key itself, under the prefix PerformanceReports.ReportSummary.AO.SpaceMoved.
     */
    private static void getLocalizedToopTip(boolean aggregate, GenericMetadataV1 localizedToolTip) {
        String startKety = "PerformanceReports.ReportSummary.AO.SpaceMoved.";
        Map<String, String> hiddenToolTipMap = new HashMap<String, String>();
        localizedToolTip.setToolTipText(hiddenToolTipMap);
        // Aggregated reports get a single "total" tooltip, while non-aggregated ones get four
        // entries: admin, user, snap and total space moved.
        if (aggregate) {
            localizedToolTip.addHiddenToolTip("total",
                    PerformanceReportsUtil.getLocalizedString(startKety + "total", "total"));
        } else {
            localizedToolTip.addHiddenToolTip("adminSpaceMoved",
                    PerformanceReportsUtil.getLocalizedString(startKety + "adminSpaceMoved", "adminSpaceMoved"));
            localizedToolTip.addHiddenToolTip("userSpaceMoved",
                    PerformanceReportsUtil.getLocalizedString(startKety + "userSpaceMoved", "userSpaceMoved"));
            localizedToolTip.addHiddenToolTip("snapSpaceMoved",
                    PerformanceReportsUtil.getLocalizedString(startKety + "snapSpaceMoved", "snapSpaceMoved"));
            localizedToolTip.addHiddenToolTip("totalSpaceMoved",
                    PerformanceReportsUtil.getLocalizedString(startKety + "totalSpaceMoved", "totalSpaceMoved"));
        }

    }

}
