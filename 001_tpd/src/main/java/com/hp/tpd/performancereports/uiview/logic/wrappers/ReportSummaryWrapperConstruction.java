/*
 * Builds the localized summary metadata that a performance-report view returns alongside its data.
 * It records which systems, time ranges, sampling resolutions, group-by columns, metrics, order-by
 * values, object selection options and compare options are available, and which of them are
 * selected. A call enters through one of the public generate methods. The histogram and compare-by
 * entry points each add their own fields, then delegate to the common overload. That overload
 * delegates to a private historical builder when no live template is given. Every label comes from
 * a string key built by getLocalizedMetaData or a sibling helper, and the many getLocalized*
 * helpers turn enums, strings and ids into key/text pairs or filter-checkbox rows.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancealerts.web.v1.model.base.LocalizedMetadataV2;
import com.hp.tpd.performancealerts.web.v1.wrapper.base.LocalizedMetadataWrapperV2;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.AOChartDetail;
import com.hp.tpd.performancereports.logic.constants.AccessCount;
import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.constants.CompareWithOption;
import com.hp.tpd.performancereports.logic.constants.ComponentInstanceStore;
import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.HistogramMetrics;
import com.hp.tpd.performancereports.logic.constants.IOType;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.OrderOfObjectsOptions;
import com.hp.tpd.performancereports.logic.constants.PercentilePlotOptions;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.constants.SystemReportPDFContents;
import com.hp.tpd.performancereports.logic.constants.ValueType;
import com.hp.tpd.performancereports.logic.interfaces.MapViewComponents;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.FilterByAttributeUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ZoomUtil;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ComponentDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.FilterCheckboxViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.HistogramGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.InteractiveMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.MetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.RCopyVolumeMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ComponentDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedComponentMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.report.schedule.ScheduleReportWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.FilterCheckboxViewDataWrapperV1;
import com.hp.tpd.provisioning.web.v1.model.cpg.CpgV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.dates.LocalizedCalendar;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.view.menu.SystemV1;
import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.hp.tpd.share.web.model.base.DeviceGet;
import com.hp.tpd.share.web.wrappers.util.WrapperUtil;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDDevSpeed;
import com.tpd.inform.data.base.TPDDevType;
import com.tpd.inform.data.provisioning.TPDRaid;
import com.tpd.inform.data.rc.op.TPDRemoteCopyMode;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterCompression;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterPortType;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterVvolState;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleTask;
import com.tpd.inform.data.sysreporter.templates.TPDLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;

import javax.annotation.Nonnull;
import javax.ws.rs.core.UriInfo;

/**
 * Warnings are suppressed because the code uses raw Class parameters for the metric class and a
 * raw List cast in getLocalizedCpg.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ReportSummaryWrapperConstruction {

    private static final Logger logger = Logger.getLogger(ReportSummaryWrapperConstruction.class);

    // Fills histogram metadata in two stages: first the shared fields through the plain
    // generateReportSummaryData overload, then the histogram-only choices for access count, IO
    // time and size buckets, and IO type.
    public static void generateHistogramReportSummaryData(URI baseUri, String sessionToken,
            PerformanceReportsComponent component, PerformanceReportsSubComponent subComponent, String selectedSystems,
            boolean isPeriodSelected,
            String beginTime, String endTime, List<TPDSysReporterGroupbyColumn> supportedGroupBy,
            List<ReportMetricInterface> selectedMetrics, List<IOType> selectedIOTypes, Class metricCls,
            ObjectSelectionOptions selectedObjectSelectionOptions, String reportDescription,
            HistogramGenericMetadataV1 histogramGenericMetadataV1, TPDPerformanceReportTemplate report,
            HistogramQueryParameters queryParameters) throws BaseException {
        // Validation runs before any metadata is written, so a bad order-by value fails the call
        // before anything has been filled.
        OrderByInterface enumSelectedOrderBy = ValidationUtils.validateHistogramOrderBy(queryParameters.getOrderBy());
        // The call passes null for topN, bottomN and the live template, so this resolves to the
        // overload without compare-by handling and always takes the historical path. The metric
        // list offered is the fixed histogram view set, not one supplied by the caller.
        generateReportSummaryData(baseUri, sessionToken, component, subComponent, selectedSystems,
                queryParameters.getReportType(), queryParameters.getTimePeriod(), isPeriodSelected, beginTime, endTime,
                queryParameters.getResolution(), supportedGroupBy, queryParameters.getGroupBy(),
                PerformanceReportsUtil.getSupportedViewHistogramMetrics(), selectedMetrics, metricCls, null, null, report,
                enumSelectedOrderBy, selectedObjectSelectionOptions, null, reportDescription, histogramGenericMetadataV1);
        // Only one access count can be selected, so it is wrapped in a one-element list to reuse
        // the list-based localizer that also builds the full available list.
        AccessCount selectedAccessCount = ValidationUtils.validateAccessCount(queryParameters.getAccessCount());
        histogramGenericMetadataV1.setAvailableAccessCounts(getLocalizedAccessCounts(PerformanceReportsUtil.getAccessCount()));
        histogramGenericMetadataV1.setSelectedAccessCounts(getLocalizedAccessCounts(Arrays.asList(selectedAccessCount)));
        histogramGenericMetadataV1.setAvailableIOTimeBuckets(
                getLocalizedHistogramIOTimeBuckets(PerformanceReportsUtil.getOrderedHistogramIOTimeBuckets()));
        // Each selected bound is a single bucket string from the query, turned into a one-element
        // list. The minimum and maximum are localized separately against the same bucket key
        // family as the available list.
        histogramGenericMetadataV1
                .setSelectedMinIOTimeBuckets(getLocalizedHistogramIOTimeBuckets(Arrays.asList(queryParameters.getLowServiceBucket())));
        histogramGenericMetadataV1
                .setSelectedMaxIOTimeBuckets(getLocalizedHistogramIOTimeBuckets(Arrays.asList(queryParameters.getHighServiceBucket())));
        histogramGenericMetadataV1.setAvailableIOSizeBuckets(
                getLocalizedHistogramIOSizeBuckets(PerformanceReportsUtil.getOrderedHistogramIOSizeBuckets()));
        histogramGenericMetadataV1
                .setSelectedMinIOSizeBuckets(getLocalizedHistogramIOSizeBuckets(Arrays.asList(queryParameters.getLowSizeBucket())));
        histogramGenericMetadataV1
                .setSelectedMaxIOSizeBuckets(getLocalizedHistogramIOSizeBuckets(Arrays.asList(queryParameters.getHighSizeBucket())));
        histogramGenericMetadataV1.setAvailableIOTypes(getLocalizedIOTypes(PerformanceReportsUtil.getSupportedIOTypes()));
        histogramGenericMetadataV1.setSelectedIOTypes(getLocalizedIOTypes(selectedIOTypes));
    }

    // Compare-by entry point. When the component supports compare-by for the chosen system, report
    // category and data type, it fills the available and selected compare-by direction, count and
    // metric. It then always hands off to the shared overload, so the common fields are filled
    // after the compare-by ones.
    public static void generateReportSummaryData(URI baseUri, String sessionToken,
            PerformanceReportsComponent component, PerformanceReportsSubComponent subComponent, String selectedSystems,
            String reportType, String timePeriod, boolean isPeriodSelected,
            String beginTime, String endTime, String resolution, List<TPDSysReporterGroupbyColumn> supportedGroupBy,
            String groupbyColumns,
            List<ReportMetricInterface> supportedMetrics, List<ReportMetricInterface> selectedMetrics, Class metricCls,
            String topN, String bottomN, TPDPerformanceReportTemplate report, OrderByInterface selectedOrderBy,
            ObjectSelectionOptions selectedObjectSelectionOptions, TPDLiveReportTemplateInfo liveReportTemplateInfo,
            String reportDescription, Boolean isCompareBySelected, String compareBy,
            final GenericMetadataV1 genericMetadata) throws BaseException {
        // The component instance is looked up from the component and subComponent pair. The shared
        // overload later looks its own instance up from the report template instead.
        ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(component, subComponent);
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);

        // The private helper validates the category and data type through TemplateUtils before
        // asking the component, so an invalid template value fails here rather than being
        // converted silently.
        if (isCompareBySupported(componentInterface, selectedSystems, report)) {
            List<CompareByDirection> availableCompareByDirection = PerformanceReportsUtil.getSupportedCompareByDirection();
            List<String> availableCompareByNumber = PerformanceReportsUtil.getSupportedCompareByNumber(tpdStorageArray);
            List<ReportMetricInterface> availableCompareByMetric = getSupportedCompareByMetric(componentInterface,
                    report,
                    null,
                    selectedSystems);
            // The available lists are filled without any selection, so the UI can offer compare-by
            // choices even when compareBy is null and nothing ends up selected.
            genericMetadata.setAvailableCompareByDirection(getLocalizedCompareByDirection(availableCompareByDirection));
            genericMetadata.setAvailableCompareByNumber(getLocalizedTopNBottomN(availableCompareByNumber));
            genericMetadata.setAvailableCompareByMetric(getLocalizedMetrics(availableCompareByMetric, metricCls));
            PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(report.getReportCategory());
            PerformanceReportDataType performanceReportDataType = PerformanceReportDataType
                    .toEnum(report.getDataType());
            // The flag stored on the metadata comes from this second query, which uses the enums
            // converted by toEnum rather than the TemplateUtils-validated values.
            boolean isCompareBySupported = componentInterface.isCompareBySupported(tpdStorageArray, reportCategory,
                    performanceReportDataType);
            genericMetadata.setCompareBySupported(isCompareBySupported);

            // A null selection flag means the request did not state one. The flag is stored as
            // false, and a missing compareBy is replaced with the component's default so the
            // selected fields still show something. When the flag is given, compareBy is left
            // exactly as passed, even if it is null.
            if (isCompareBySelected == null) {
                genericMetadata.setIsCompareBySelected(false);
                if (compareBy == null) {
                    compareBy = componentInterface.getDefaultCompareBy(report);
                }
            } else {
                genericMetadata.setIsCompareBySelected(isCompareBySelected);
            }
            
            //If componentInterface is RemoteCopyVolume, update with Target stat types
            if (genericMetadata instanceof RCopyVolumeMetadataV1) {
                ((RCopyVolumeMetadataV1) genericMetadata).setAvailableCompareByTarget(
                        RemoteCopyReportSummaryWrapperConstruction
                                .getLocalizedRCopyVolumeStatType(PerformanceReportsUtil.getRCopyVolumeSupportedTarget()));
            }

            // compareBy is a comma-separated string. Its first part must be a direction and its
            // second a count that is valid for the array. Remote-copy volume metadata also needs a
            // third part naming the stat type, so the string must have at least two parts, or
            // three for that subtype.
            if (compareBy != null) { // populate selected CompareBy values
                // The string is split again for each part it needs. Only index 0 is used for the
                // direction and index 1 for the number, and each value goes through
                // ValidationUtils, which may reject it.
                List<CompareByDirection> selectedCompareByDirection = Arrays
                        .asList(ValidationUtils.validateCompareByDirection(Arrays.asList(compareBy.split(",")).get(0)));
                List<String> selectedCompareByNumber = Arrays.asList(
                        ValidationUtils.validateCompareByNumber(Arrays.asList(compareBy.split(",")).get(1), tpdStorageArray));
                // The whole compareBy string, not one part of it, is passed to the component,
                // which works out the selected metric list from it and the array.
                List<ReportMetricInterface> selectedCompareByMetric = getSupportedCompareByMetric(componentInterface,
                        report, compareBy, selectedSystems);
                //If componentInterface is RemoteCopyVolume, update with Target stat types 
                if (genericMetadata instanceof RCopyVolumeMetadataV1) {
                    ((RCopyVolumeMetadataV1) genericMetadata).setSelectedCompareByTarget(
                            RemoteCopyReportSummaryWrapperConstruction
                                    .getLocalizedRCopyVolumeStatType(
                                            ValidationUtils.validateRemoteCopyStatType(Arrays.asList(compareBy.split(",")).get(2))));
                }
                genericMetadata.setSelectedCompareByDirection(getLocalizedCompareByDirection(selectedCompareByDirection));
                genericMetadata.setSelectedCompareByNumber(getLocalizedTopNBottomN(selectedCompareByNumber));
                genericMetadata.setSelectedCompareByMetric(getLocalizedMetrics(selectedCompareByMetric, metricCls));
            }
        }
        // Delegation is unconditional and comes last, so the compare-by fields are never
        // overwritten by the shared builder, which does not touch them.
        generateReportSummaryData(baseUri, sessionToken, component, subComponent, selectedSystems, reportType,
                timePeriod, isPeriodSelected,
                beginTime, endTime, resolution, supportedGroupBy, groupbyColumns, supportedMetrics, selectedMetrics,
                metricCls, topN, bottomN, report, selectedOrderBy, selectedObjectSelectionOptions, liveReportTemplateInfo,
                reportDescription, genericMetadata);
    }

    // Shared builder. It always sets the available systems and the component label. Everything
    // else, including the selected system, object selection, metrics, description and
    // compare-with, is set only when the selectedSystems string resolves to at least one system
    // WWN.
    public static void generateReportSummaryData(URI baseUri, String sessionToken,
            PerformanceReportsComponent component, PerformanceReportsSubComponent subComponent, String selectedSystems,
            String reportType, String timePeriod, boolean isPeriodSelected, String beginTime, String endTime, String resolution,
            List<TPDSysReporterGroupbyColumn> supportedGroupBy,
            String groupbyColumns, List<ReportMetricInterface> supportedMetrics, List<ReportMetricInterface> selectedMetrics,
            Class metricCls, String topN, String bottomN, TPDPerformanceReportTemplate report,
            OrderByInterface selectedOrderBy, ObjectSelectionOptions selectedObjectSelectionOptions,
            TPDLiveReportTemplateInfo liveReportTemplateInfo, String reportDescription, GenericMetadataV1 genericMetadataV1)
            throws BaseException {
        // Listing the available systems resolves every accessible array, so this step costs one
        // lookup per system, whatever the selection is.
        genericMetadataV1.setAvailableSystems(getAvailableSystems(baseUri, sessionToken));
        // The component label comes from the report template's names, not from the component
        // arguments.
        genericMetadataV1.setComponent(localizedHistoricalComponent(report.getComponentName(), report.getSubComponentName()));
        List<SystemV1> selectedSystemsList = null;
        selectedSystemsList = new ArrayList<>();
        // Parsing and validating the selection may throw BaseException. If the result is empty,
        // the method returns with only systems and component set.
        Collection<String> selectedSystemWWN = SystemUtil.parseAndValidateSystems(baseUri, sessionToken, selectedSystems);
        if (selectedSystemWWN.size() > 0) {
            // Only the first WWN in the collection is used, so a selection naming several systems
            // is reduced to one. Which one depends on the collection's iteration order.
            String systemWWN = selectedSystemWWN.iterator().next();
            selectedSystemsList.add(new SystemWrapperV1(systemWWN, TPDApi.getInstance().getArrayName(systemWWN)));
            genericMetadataV1.setSelectedSystems(selectedSystemsList);

            List<ObjectSelectionOptions> availableObjectSelectionOptionList = null;
            // The component instance here is derived from the report template and drives the
            // compare-with, top-N and object-selection decisions for the rest of the method.
            ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(report);
            PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(report.getReportCategory());
            boolean compareWithSupported = componentInterface.isCompareWithSupported(report);
            genericMetadataV1.setCompareWithSupported(compareWithSupported);
            // A null live template marks a historical report, which gets the full time,
            // resolution, group-by, top-N and order-by metadata. A real-time report gets only the
            // real-time object selection options.
            if (liveReportTemplateInfo == null) {
                // historic reports only
                List<OrderByInterface> supportedOrderBy = getSupportedOrderBy(component, subComponent, report,
                        systemWWN);

                // Top-N/bottom-N support depends on the report category, so a component may allow
                // it for some categories and not for others.
                generateHistoricalReportSummaryData(baseUri, sessionToken, systemWWN, timePeriod, isPeriodSelected,
                        reportType, groupbyColumns, resolution, beginTime, endTime, supportedGroupBy,
                        componentInterface.isTopNBottomNSupported(reportCategory),
                        topN, bottomN, supportedOrderBy, selectedOrderBy, selectedObjectSelectionOptions, report, genericMetadataV1);
                availableObjectSelectionOptionList = componentInterface
                        .getAvailableObjectSelectionOptions(PerformanceReportDataType.HISTORICAL);
            } else {
                // real time reports
                availableObjectSelectionOptionList = componentInterface
                        .getAvailableObjectSelectionOptions(PerformanceReportDataType.REAL_TIME);
            }
            // The localizer returns null for an empty options list, so the field is set to null
            // rather than to an empty list when the component offers no options.
            genericMetadataV1.setAvailableObjectSelectionOption(getLocalizedObjectSelectionOption(availableObjectSelectionOptionList));

            // The selected option is set only when one was passed in. Otherwise the field keeps
            // whatever value it already had.
            if (selectedObjectSelectionOptions != null) {
                genericMetadataV1.setSelectedObjectSelectionOption(
                        getLocalizedObjectSelectionOption(Arrays.asList(selectedObjectSelectionOptions)));
            }

            genericMetadataV1.setObjectSelection(getLocalizedObjectSelection(component));
            // Selected metrics are listed only when supported metrics are too, so a selection
            // without a supported list is not recorded.
            if (supportedMetrics != null) {
                genericMetadataV1.setAvailableMetricCategories(getLocalizedMetrics(supportedMetrics, metricCls));
                if (selectedMetrics != null) {
                    genericMetadataV1.setSelectedMetricCategories(getLocalizedMetrics(selectedMetrics, metricCls));
                }

            }
            genericMetadataV1.setReportDescription(reportDescription);

            // The available and selected compare-with values come from the same utility call.
            // Passing null asks for every option, and passing the report's stored option yields
            // the selected one.
            if (compareWithSupported) {
                // Available Compare With Option
                genericMetadataV1.setAvailableCompareWithOption(
                        PerformanceReportsUtil.getCompareWithOptions(componentInterface, report, null));
                // Selected Compare With Option
                genericMetadataV1.setSelectedCompareWithOption(
                        PerformanceReportsUtil.getCompareWithOptions(componentInterface, report, report.getCompareWithOption()));
            }
        }
    }

    // Validates the raw request strings, derives the begin and end times and a default resolution,
    // then fills the time, report-type, sampling, group-by, top-N/bottom-N, order-by and schedule
    // fields. The array is fetched first because both the default resolution and the begin and end
    // times depend on its data and time zone.
    private static void generateHistoricalReportSummaryData(URI baseUri, String sessionToken, String systemWWN,
            String timePeriod, boolean isPeriodSelected,
            String reportType, String groupbyColumns, String resolution, String beginTime, String endTime,
            List<TPDSysReporterGroupbyColumn> supportedGroupBy,
            boolean isTopNBottomNSupported, String topN, String bottomN, List<OrderByInterface> supportedOrderBy,
            OrderByInterface selectedOrderBy, ObjectSelectionOptions selectedObjectSelectionOptions,
            TPDPerformanceReportTemplate report, GenericMetadataV1 genericMetadataV1) throws BaseException {
        TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
        TimeRange selectedTimeRange = ValidationUtils.validatePeriod(timePeriod);
        ReportType selectedReportType = ValidationUtils.validateReportType(reportType);
        List<TPDSysReporterGroupbyColumn> selectedGroupBy = ValidationUtils.validateGroupBy(groupbyColumns);
        TPDSysReporterResolution selectedResolution = ValidationUtils.validateResolution(resolution);
        // The returned list holds exactly two values, begin at index 0 and end at index 1. They
        // are computed from either the validated period or the explicit begin and end strings,
        // depending on the report type.
        List<Long> beginEndTime = ValidationUtils.obtainBeginEndTime(selectedTimeRange, beginTime, endTime, selectedReportType);
        Long beginTsecs = beginEndTime.get(0);
        Long endTsecs = beginEndTime.get(1);
        // With no explicit resolution, an at-time report always uses HIRES. Any other report type
        // gets a resolution chosen by ZoomUtil from the begin–end span and from whether
        // compare-with-system is enabled on the report. The chosen value is only used for the
        // selected sampling. The resolution map below is built only from the raw argument.
        if (selectedResolution == null) {
            if (selectedReportType.equals(ReportType.ATTIME)) {
                selectedResolution = TPDSysReporterResolution.HIRES;
            } else {
                boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(report.getCompareWithOption());
                selectedResolution = ZoomUtil.getShowSrResolution(tpdStorageArray, beginTsecs, endTsecs, isCompareWithSystemEnabled);
            }
        }

        genericMetadataV1.setAvailableTimeIntervals(getLocalizedTimeInterval(PerformanceReportsUtil.getSupportedTimeRange(report)));
        // A period selection shows the chosen interval. Otherwise the explicit begin and end times
        // are shown, each only when it is greater than zero.
        if (isPeriodSelected) {
            if (selectedTimeRange != null) {
                genericMetadataV1.setSelectedTimeIntervals(getLocalizedTimeInterval(Arrays.asList(selectedTimeRange)));
            }
        } else {
            setLocalizedBeginTime(beginTsecs, tpdStorageArray, genericMetadataV1);
            setLocalizedEndTime(endTsecs, tpdStorageArray, genericMetadataV1);
        }
        boolean isCustomTime = false;
        // With no period given, ONE_WEEK is used as the selected interval for the interval
        // metadata and the resolution map. isCustomTime is fixed at false, so the non-custom
        // interval set is always requested here.
        String selectedTimePeriod = timePeriod != null ? timePeriod : TimeRange.ONE_WEEK.name();
        MetaDataV1 timeIntervals = InteractiveMetaDataWrapperConstruction.getTimeIntervalMetaData(report.getReportCategory(),
                selectedTimePeriod, isCustomTime);
        genericMetadataV1.setTimeIntervals(timeIntervals);

        // The map is built only when the caller sent an explicit resolution string. A resolution
        // chosen by default above does not produce a map.
        if (resolution != null) {
            Map<String, List<LocalizedMetadataV2>> timeIntervalResolutionMap = getTimeIntervalResolutionMapData(resolution,
                    selectedTimePeriod, report.getReportCategory(), isCustomTime);
            genericMetadataV1.setTimeIntervalResolutionMap(timeIntervalResolutionMap);
        }

        genericMetadataV1.setIsPeriodSelected(isPeriodSelected);
        genericMetadataV1.setAvailableReportTypes(getLocalizedReportType(PerformanceReportsUtil.getSupportedReportType()));
        genericMetadataV1.setSelectedReportTypes(getLocalizedReportType(Arrays.asList(selectedReportType)));
        genericMetadataV1.setAvailableSampling(getLocalizedSupportedResolution(PerformanceReportsUtil.getSupportedResolution()));
        genericMetadataV1.setSelectedSampling(getLocalizedSupportedResolution(Arrays.asList(selectedResolution)));
        genericMetadataV1.setAvailableGroupBy(getLocalizedGroupBy(supportedGroupBy));
        genericMetadataV1.setSelectedGroupBy(getLocalizedGroupBy(selectedGroupBy));
        // When top-N/bottom-N is supported but neither value was given, topN becomes "All". Both
        // cases write the same topNBottomN field, so when both values are present the bottom-N
        // call runs last and its metadata is what remains.
        if (isTopNBottomNSupported) {
            if ((topN == null) && (bottomN == null)) {
                topN = "All";
            }
            if (topN != null) {
                MetaDataV1 topNBottomN = InteractiveMetaDataWrapperConstruction.getTopNBottomNMetaData(topN,
                        "topn");
                genericMetadataV1.setTopNBottomN(topNBottomN);
            }
            if (bottomN != null) {
                MetaDataV1 topBottomN = InteractiveMetaDataWrapperConstruction.getTopNBottomNMetaData(bottomN,
                        "bottomn");
                genericMetadataV1.setTopNBottomN(topBottomN);
            }
        }
        // A null order-by list or null selection leaves the corresponding field unset. An empty
        // list is still localized to an empty list.
        if (supportedOrderBy != null) {
            genericMetadataV1.setAvailableOrderBy(getLocalizedOrderBy(supportedOrderBy));
        }
        if (selectedOrderBy != null) {
            genericMetadataV1.setSelectedOrderBy(getLocalizedOrderBy(Arrays.asList(selectedOrderBy)));
        }
        // The schedule task is fetched from the data store by UID and cast to
        // TPDReportScheduleTask. If no task is stored under that UID, no schedule info is
        // attached.
        if (report.getScheduleTaskUID() != null) {
            TPDReportScheduleTask reportSchedule = (TPDReportScheduleTask) TPDDataStore.getInstance()
                    .get(report.getScheduleTaskUID());
            if (reportSchedule != null) {
                genericMetadataV1.setScheduleInfo(new ScheduleReportWrapperV1(reportSchedule));
            }
        }
    }

    // Returns, for each supported time range, its localized sampling resolutions, with isSelected
    // true only for selectedResolution under the entry named by selectedTimeInterval. For example,
    // with selectedTimeInterval "ONE_WEEK" and selectedResolution "HIRES", only the HIRES entry in
    // the ONE_WEEK list is flagged, if that range offers HIRES.
    public static Map<String, List<LocalizedMetadataV2>> getTimeIntervalResolutionMapData(String selectedResolution,
            String selectedTimeInterval, String reportCategory, boolean isCustomTime) throws BaseException {

        Map<String, List<LocalizedMetadataV2>> timeIntervalResolutionMap = new HashMap<String, List<LocalizedMetadataV2>>();

        // A null selected interval skips every regular range, but the CUSTOM entry below is still
        // added, so the map always has at least that key.
        if (selectedTimeInterval != null) {
            for (TimeRange timeRange : PerformanceReportsUtil.getSupportedTimeRange(reportCategory, isCustomTime)) {

                List<LocalizedMetadataV2> localizedSupportedResolutionV2 = getLocalizedV2SupportedSamplingResolution(
                        timeRange, selectedResolution, selectedTimeInterval);
                timeIntervalResolutionMap.put(timeRange.name(), localizedSupportedResolutionV2);
            }
        }
        // Adding data for custom time
        List<LocalizedMetadataV2> localizedSupportedResolutionV2 = getLocalizedV2SupportedSamplingResolution(TimeRange.CUSTOM,
                selectedResolution, TimeRange.CUSTOM.name());
        timeIntervalResolutionMap.put(TimeRange.CUSTOM.name(), localizedSupportedResolutionV2);

        return timeIntervalResolutionMap;

    }

    // Converts a range's supported resolutions to V2 entries that keep the V1 key and text and add
    // a selected flag.
    private static List<LocalizedMetadataV2> getLocalizedV2SupportedSamplingResolution(TimeRange timeRange,
            String selectedResolution, String selectedTimeInterval) throws BaseException {
        List<LocalizedMetadataV2> localizedSupportedResolutionV2 = new ArrayList<LocalizedMetadataV2>();
        try {
            List<TPDSysReporterResolution> supportedResolution = timeRange.getSupportedSamplingResolution();
            List<LocalizedMetadataV1> localizedSupportedResolutionV1 = getLocalizedSupportedResolution(supportedResolution);
            for (LocalizedMetadataV1 localizedMetadataV1 : localizedSupportedResolutionV1) {

                boolean isSelected = false;
                // The resolution comparison runs only when the interval names this range, so
                // selectedResolution must be non-null whenever they match. The CUSTOM call always
                // matches.
                if (selectedTimeInterval.equals(timeRange.name())) {

                    if (selectedResolution.equals(localizedMetadataV1.getKey())) {
                        isSelected = true;
                    }
                }
                localizedSupportedResolutionV2.add(new LocalizedMetadataWrapperV2(localizedMetadataV1.getKey(),
                        localizedMetadataV1.getLocalizedText(), isSelected));
            }
        } catch (Exception e) {
            throw new BaseException(e.getMessage());
        }
        return localizedSupportedResolutionV2;
    }

    // Localizes value types under the ValueType key family. Like the other list helpers that
    // return LocalizedMetadataV1, it returns null for a null list and an empty list for an empty
    // one.
    public static List<LocalizedMetadataV1> getLocalizedLiveValueType(List<ValueType> valueTypes) {
        List<LocalizedMetadataV1> localizedValueTypes = null;
        if (valueTypes != null) {
            localizedValueTypes = new ArrayList<LocalizedMetadataV1>();
            for (ValueType valueType : valueTypes) {
                localizedValueTypes.add(getLocalizedMetaData(ValueType.class.getSimpleName(), valueType.name()));
            }
        }
        return localizedValueTypes;
    }

    // Each parsed WWN is resolved to an accessible array. The entry uses the array's own UID and
    // name, not the parsed string.
    public static List<SystemV1> getAvailableSystems(URI baseUri, String sessionToken) throws BaseException {
        List<SystemV1> availableSystems = new ArrayList<>();
        Collection<String> availableSystemWWN = SystemUtil.parseAndValidateSystems(baseUri, sessionToken, null);
        for (String systemWWN : availableSystemWWN) {
            TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
            availableSystems.add(new SystemWrapperV1(tpdStorageArray.getArrayUID(), tpdStorageArray.getName()));
        }
        return availableSystems;
    }

    // The timestamp is set only when it is positive, so zero or a negative value leaves the begin
    // time unset.
    public static void setLocalizedBeginTime(Long beginTsecs, TPDStorageArray tpdStorageArray,
            GenericMetadataV1 genericMetadata) {
        if (beginTsecs > 0) {
            genericMetadata.setBeginTime(getLocalizedDateTime(beginTsecs, tpdStorageArray));
        }
    }

    // The value is passed to setTimeInMillis, so it is read as milliseconds since the epoch. The
    // array's time zone is attached for display, and the instant itself is not shifted.
    public static LocalizedCalendar getLocalizedDateTime(Long beginTsecs, TPDStorageArray tpdStorageArray) {
        LocalizedCalendar localizedCalendar = new LocalizedCalendar(new GregorianCalendar());
        localizedCalendar.getCalendar().setTimeInMillis(beginTsecs);
        localizedCalendar.setArrayTimeZone(tpdStorageArray.getTimeZone());
        return localizedCalendar;
    }

    // Like setLocalizedBeginTime, this sets the end time only for a positive timestamp.
    public static void setLocalizedEndTime(Long endTsecs, TPDStorageArray tpdStorageArray, GenericMetadataV1 genericMetadata) {
        if (endTsecs > 0) {
            genericMetadata.setEndTime(getLocalizedDateTime(endTsecs, tpdStorageArray));
        }
    }

    // Builds the key "PerformanceReports.ReportSummary.<dataType>.<dataValue>" and also passes
    // dataValue itself to the lookup. The returned pair's key is the raw dataValue. For example,
    // ("ReportType", "ATTIME") looks up "PerformanceReports.ReportSummary.ReportType.ATTIME" and
    // returns key "ATTIME".
    public static LocalizedMetadataV1 getLocalizedMetaData(String dataType, String dataValue) {
        String localizedText = PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports" + "." + "ReportSummary" + "." + dataType + "." + dataValue,
                dataValue);
        return new LocalizedMetadataWrapperV1(dataValue, localizedText);
    }

    // The lookup key uses getComponentName(), but the returned pair's key is toString(). The two
    // may differ, so callers matching on the key must use the toString() form.
    public static LocalizedMetadataV1 getLocalizedMapViewComponentMetaData(String dataType,
            MapViewComponents mapViewComponent) {
        String localizedText = PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports" + "." + "ReportSummary" + "." + dataType + "."
                        + mapViewComponent.getComponentName(),
                mapViewComponent.getComponentName());
        return new LocalizedMetadataWrapperV1(mapViewComponent.toString(), localizedText);
    }

    // Each report type is keyed by its enum name under the ReportType family, in the list's order.
    public static List<LocalizedMetadataV1> getLocalizedReportType(List<ReportType> reportTypes) {
        List<LocalizedMetadataV1> localizedReportType = null;
        if (reportTypes != null) {
            localizedReportType = new ArrayList<LocalizedMetadataV1>();
            for (ReportType reportType : reportTypes) {
                localizedReportType.add(getLocalizedMetaData(ReportType.class.getSimpleName(), reportType.name()));
            }
        }
        return localizedReportType;
    }

    public static List<LocalizedMetadataV1> getLocalizedTimeInterval(List<TimeRange> timeRangeList) {
        List<LocalizedMetadataV1> localizedTimeInterval = null;
        if (timeRangeList != null) {
            localizedTimeInterval = new ArrayList<LocalizedMetadataV1>();
            for (TimeRange timeRange : timeRangeList) {
                localizedTimeInterval.add(getLocalizedMetaData(TimeRange.class.getSimpleName(), timeRange.name()));
            }
        }
        return localizedTimeInterval;
    }

    // Returns exactly two entries, ALL then NONE, looked up under the interactive Percentile keys
    // rather than the ReportSummary ones.
    public static List<LocalizedMetadataV1> getLocalizedPercentiles() {
        List<LocalizedMetadataV1> localizedPercentiles = new ArrayList<>();

        localizedPercentiles.add(getLocalizedInteractiveMetaData("Percentile", "ALL"));
        localizedPercentiles
                .add(getLocalizedInteractiveMetaData("Percentile", "NONE"));
        return localizedPercentiles;
    }

    // Lists every PercentilePlotOptions constant in declaration order.
    public static List<LocalizedMetadataV1> getLocalizedPercentilePlots() {
        List<LocalizedMetadataV1> localizedPercentilePlots = new ArrayList<>();
        for (PercentilePlotOptions plotOption : PercentilePlotOptions.values()) {
            localizedPercentilePlots.add(getLocalizedInteractiveMetaData("PercentilePlotOptions", plotOption.name()));
        }
        return localizedPercentilePlots;
    }

    // Uses the "PerformanceReports.Interactive.MetaData" prefix instead of the ReportSummary one,
    // and forwards any extra args to the string lookup.
    @Nonnull
    private static LocalizedMetadataV1 getLocalizedInteractiveMetaData(String dataType, String dataValue, String... args) {
        String localizedText = PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.Interactive.MetaData" + "." + dataType + "."
                        + dataValue,
                dataValue, args);
        return new LocalizedMetadataWrapperV1(dataValue, localizedText);
    }

    // Categories are raw strings rather than enums, and the output order follows the Set's
    // iteration order.
    public static List<LocalizedMetadataV1> getLocalizedReportCategory(Set<String> availableReportCategories) {
        List<LocalizedMetadataV1> localizedReportCategory = null;
        if (availableReportCategories != null) {
            localizedReportCategory = new ArrayList<LocalizedMetadataV1>();
            for (String reportCategory : availableReportCategories) {
                localizedReportCategory
                        .add(getLocalizedMetaData(PerformanceReportCategory.class.getSimpleName(), reportCategory));
            }
        }
        return localizedReportCategory;
    }

    // Each PDF content option is keyed by its enum name under the SystemReportPDFContents family.
    public static List<LocalizedMetadataV1> getLocalizedPDFIncludeContents(List<SystemReportPDFContents> reportPDFContents) {
        List<LocalizedMetadataV1> localizedReportCategory = null;
        if (reportPDFContents != null) {
            localizedReportCategory = new ArrayList<LocalizedMetadataV1>();
            for (SystemReportPDFContents pdfIncludeContent : reportPDFContents) {
                localizedReportCategory
                        .add(getLocalizedMetaData(SystemReportPDFContents.class.getSimpleName(), pdfIncludeContent.name()));
            }
        }
        return localizedReportCategory;
    }

    // Every component is localized under the one mapViewCompType family passed in, through the
    // helper whose key and text come from different accessors.
    public static List<LocalizedMetadataV1> getLocalizedMapViewComponents(List<MapViewComponents> mapViewComponents,
            String mapViewCompType) {
        List<LocalizedMetadataV1> localizedMapViewComponent = null;
        if (mapViewComponents != null) {
            localizedMapViewComponent = new ArrayList<LocalizedMetadataV1>();
            for (MapViewComponents mapViewComponent : mapViewComponents) {
                localizedMapViewComponent.add(getLocalizedMapViewComponentMetaData(mapViewCompType, mapViewComponent));
            }
        }
        return localizedMapViewComponent;
    }

    // Resolutions are keyed by enum name, which is also the key
    // getLocalizedV2SupportedSamplingResolution compares with the selected resolution string.
    public static List<LocalizedMetadataV1> getLocalizedSupportedResolution(List<TPDSysReporterResolution> resolutionList) {
        List<LocalizedMetadataV1> localizedResolution = null;
        if (resolutionList != null) {
            localizedResolution = new ArrayList<LocalizedMetadataV1>();
            for (TPDSysReporterResolution resolution : resolutionList) {
                localizedResolution
                        .add(getLocalizedMetaData(TPDSysReporterResolution.class.getSimpleName(), resolution.name()));
            }

        }
        return localizedResolution;
    }

    // Each performance data type is keyed by its enum name under the PerfDataType family.
    public static List<LocalizedMetadataV1> getLocalizedSupportedPerfDataTypes(List<PerfDataType> perfDataTypes) {
        List<LocalizedMetadataV1> localizedPerfDataTypes = null;
        if (perfDataTypes != null) {
            localizedPerfDataTypes = new ArrayList<LocalizedMetadataV1>();
            for (PerfDataType perfDataType : perfDataTypes) {
                localizedPerfDataTypes.add(getLocalizedMetaData(PerfDataType.class.getSimpleName(), perfDataType.name()));
            }

        }
        return localizedPerfDataTypes;
    }

    // Wraps the single component in a one-element component list inside a new object-selection
    // wrapper. A null component yields null, not an empty selection.
    public static ObjectSelectionV1 getLocalizedObjectSelection(PerformanceReportsComponent component) {
        ObjectSelectionV1 objectSelection = null;
        if (component != null) {
            List<ComponentDataV1> components = new ArrayList<>();
            ComponentDataV1 componentData = new ComponentDataWrapperV1();
            componentData.setComponent(
                    getLocalizedMetaData(PerformanceReportsComponent.class.getSimpleName(), component.toString()));
            components.add(componentData);
            objectSelection = new ObjectSelectionWrapperV1();
            objectSelection.setComponents(components);
        }
        return objectSelection;
    }

    // Each direction is keyed by its enum name under the CompareByDirection family.
    public static List<LocalizedMetadataV1> getLocalizedCompareByDirection(List<CompareByDirection> compareByDirectionList) {
        List<LocalizedMetadataV1> localizedCompareByDirection = null;
        if (compareByDirectionList != null) {
            localizedCompareByDirection = new ArrayList<LocalizedMetadataV1>();
            for (CompareByDirection direction : compareByDirectionList) {
                localizedCompareByDirection
                        .add(getLocalizedMetaData(CompareByDirection.class.getSimpleName(), direction.name()));
            }
        }
        return localizedCompareByDirection;
    }

    // The key family is the simple name of the metric class passed in, and each metric contributes
    // its enum name. The same metric list therefore gets different labels for different classes.
    public static List<LocalizedMetadataV1> getLocalizedMetrics(List<ReportMetricInterface> metrics, Class cls) {
        List<LocalizedMetadataV1> localizedMetricCategory = null;
        if (metrics != null) {
            localizedMetricCategory = new ArrayList<LocalizedMetadataV1>();
            for (ReportMetricInterface reportMetricInterface : metrics) {
                localizedMetricCategory
                        .add(getLocalizedMetaData(cls.getSimpleName(), reportMetricInterface.getMetricEnumName()));
            }

        }
        return localizedMetricCategory;
    }

    // Each group-by column is keyed by its enum name under the TPDSysReporterGroupbyColumn family.
    public static List<LocalizedMetadataV1> getLocalizedGroupBy(List<TPDSysReporterGroupbyColumn> groupbyColumns) {
        List<LocalizedMetadataV1> localizedGroupBy = null;
        if (groupbyColumns != null) {
            localizedGroupBy = new ArrayList<LocalizedMetadataV1>();
            for (TPDSysReporterGroupbyColumn groupBy : groupbyColumns) {
                localizedGroupBy.add(getLocalizedMetaData(TPDSysReporterGroupbyColumn.class.getSimpleName(), groupBy.name()));
            }
        }
        return localizedGroupBy;
    }

    // Uses toString() rather than name() for the value, so the key follows the attribute's string
    // form.
    public static List<LocalizedMetadataV1> getLocalizedFilterAttribute(List<FilterAttribute> filterAttributes) {
        List<LocalizedMetadataV1> localizedFilterAttribute = null;
        if (filterAttributes != null) {
            localizedFilterAttribute = new ArrayList<LocalizedMetadataV1>();
            for (FilterAttribute filterAttribute : filterAttributes) {
                localizedFilterAttribute
                        .add(getLocalizedMetaData(FilterAttribute.class.getSimpleName(), filterAttribute.toString()));
            }
        }
        return localizedFilterAttribute;
    }

    // The filter-checkbox helpers from here on return an empty list, never null, for a null input.
    // Each row's value is the raw device type string and its label is the friendly device type
    // text.
    public static List<DeviceGet> getLocalizedDiskType(List<TPDDevType> diskType) {

        List<DeviceGet> localizedDiskTypeList = new ArrayList<DeviceGet>();
        if (diskType != null) {

            for (TPDDevType devType : diskType) {
                String friendlyDevType = WrapperUtil.getFriendlyDeviceTypeText(devType);
                FilterCheckboxViewDataV1 localizedDiskType = new FilterCheckboxViewDataWrapperV1(devType.toString(),
                        friendlyDevType);
                localizedDiskTypeList.add(localizedDiskType);
            }
        }
        return localizedDiskTypeList;
    }

    // Same rows as the single-argument overload, plus the array's display name and UID on each
    // row, so filters from several systems can be told apart.
    public static List<DeviceGet> getLocalizedDiskType(List<TPDDevType> diskType, TPDStorageArray array) {
        List<DeviceGet> localizedDiskTypeList = new ArrayList<DeviceGet>();
        if (diskType != null) {

            for (TPDDevType devType : diskType) {
                String friendlyDevType = WrapperUtil.getFriendlyDeviceTypeText(devType);
                FilterCheckboxViewDataV1 localizedDiskType = new FilterCheckboxViewDataWrapperV1(devType.toString(),
                        friendlyDevType, array.getDisplayName(), array.getArrayUID());
                localizedDiskTypeList.add(localizedDiskType);
            }
        }
        return localizedDiskTypeList;
    }

    // The row value is the numeric speed as a decimal string, and the label is the speed's
    // toString().
    public static List<DeviceGet> getLocalizedDiskSpeed(List<TPDDevSpeed> diskSpeed) {

        List<DeviceGet> localizedDiskTypeList = new ArrayList<DeviceGet>();
        if (diskSpeed != null) {

            for (TPDDevSpeed devSpeed : diskSpeed) {
                FilterCheckboxViewDataV1 localizedDiskType = new FilterCheckboxViewDataWrapperV1(
                        Integer.toString(devSpeed.getSpeed()), devSpeed.toString());
                localizedDiskTypeList.add(localizedDiskType);
            }
        }
        return localizedDiskTypeList;
    }

    public static List<DeviceGet> getLocalizedDiskSpeed(List<TPDDevSpeed> diskSpeed, TPDStorageArray array) {

        List<DeviceGet> localizedDiskTypeList = new ArrayList<DeviceGet>();
        if (diskSpeed != null) {

            for (TPDDevSpeed devSpeed : diskSpeed) {
                FilterCheckboxViewDataV1 localizedDiskSpeed = new FilterCheckboxViewDataWrapperV1(
                        Integer.toString(devSpeed.getSpeed()), devSpeed.toString(), array.getDisplayName(), array.getArrayUID());
                localizedDiskTypeList.add(localizedDiskSpeed);
            }
        }
        return localizedDiskTypeList;
    }

    // The row value is the RAID enum name and the label is the friendly RAID text.
    public static List<DeviceGet> getLocalizedRaidType(List<TPDRaid> raidTypeList) {

        List<DeviceGet> localizedRaidTypeList = new ArrayList<DeviceGet>();
        if (raidTypeList != null) {

            for (TPDRaid raidType : raidTypeList) {
                String friendlyRaidType = WrapperUtil.getFriendlyRaidText(raidType);
                FilterCheckboxViewDataV1 localizedRaidType = new FilterCheckboxViewDataWrapperV1(raidType.name(),
                        friendlyRaidType);
                localizedRaidTypeList.add(localizedRaidType);
            }
        }
        return localizedRaidTypeList;
    }

    public static List<DeviceGet> getLocalizedRaidType(List<TPDRaid> raidTypeList, TPDStorageArray array) {

        List<DeviceGet> localizedRaidTypeList = new ArrayList<DeviceGet>();
        if (raidTypeList != null) {

            for (TPDRaid raidType : raidTypeList) {
                String friendlyRaidType = WrapperUtil.getFriendlyRaidText(raidType);
                FilterCheckboxViewDataV1 localizedRaidType = new FilterCheckboxViewDataWrapperV1(raidType.name(),
                        friendlyRaidType, array.getDisplayName(), array.getArrayUID());
                localizedRaidTypeList.add(localizedRaidType);
            }
        }
        return localizedRaidTypeList;
    }

    // The row value is the mode's system reporter value and the label is its friendly target-mode
    // text.
    public static List<DeviceGet> getLocalizedRCMode(List<TPDRemoteCopyMode> rcTargetModes, String... args) {

        List<DeviceGet> localizedRCTargetModes = new ArrayList<DeviceGet>();
        if (rcTargetModes != null) {

            for (TPDRemoteCopyMode mode : rcTargetModes) {
                String friendlyRCMode = FilterByAttributeUtils.getFriendlyRCTargetModeText(mode);
                List<String> systemInfoList = null;
                FilterCheckboxViewDataV1 localizedRCMode = null;
                // two extra arguments carry the system name and WWN
                if (args.length == 2) {
                    systemInfoList = Arrays.asList(args);
                    localizedRCMode = new FilterCheckboxViewDataWrapperV1(mode.getSysReporterValue(), friendlyRCMode,
                            systemInfoList.get(0), systemInfoList.get(1));
                } else {
                    localizedRCMode = new FilterCheckboxViewDataWrapperV1(mode.getSysReporterValue(), friendlyRCMode);
                }
                localizedRCTargetModes.add(localizedRCMode);
            }
        }
        return localizedRCTargetModes;
    }

    // The row value is the port type string and the label is the plugin's friendly port name.
    public static List<DeviceGet> getLocalizedPortType(List<TPDSysReporterPortType> portTypeList) {
        List<DeviceGet> localizedPortTypeList = new ArrayList<DeviceGet>();
        if (portTypeList != null) {

            for (TPDSysReporterPortType portType : portTypeList) {
                String friendlyPortType = FilterByAttributeUtils.getSrPluginPortFriendlyName(portType);
                FilterCheckboxViewDataV1 localizedPortType = new FilterCheckboxViewDataWrapperV1(portType.toString(),
                        friendlyPortType);
                localizedPortTypeList.add(localizedPortType);
            }
        }
        return localizedPortTypeList;

    }

    public static List<DeviceGet> getLocalizedPortType(List<TPDSysReporterPortType> portTypes, TPDStorageArray array) {
        List<DeviceGet> localizedPortTypeList = new ArrayList<DeviceGet>();
        if (portTypes != null) {

            for (TPDSysReporterPortType portType : portTypes) {
                String friendlyPortType = FilterByAttributeUtils.getSrPluginPortFriendlyName(portType);
                FilterCheckboxViewDataV1 localizedDiskType = new FilterCheckboxViewDataWrapperV1(portType.toString(),
                        friendlyPortType, array.getDisplayName(), array.getArrayUID());
                localizedPortTypeList.add(localizedDiskType);
            }
        }
        return localizedPortTypeList;
    }

    // The row value is the state string and the label is the plugin's friendly state name.
    public static List<DeviceGet> getLocalizedVvolState(List<TPDSysReporterVvolState> vvolStateList) {
        List<DeviceGet> localizedVvolStateList = new ArrayList<>();
        if (vvolStateList != null) {
            for (TPDSysReporterVvolState vvolState : vvolStateList) {
                String friendlyVvolState = FilterByAttributeUtils.getSrPluginVvolStateFriendlyName(vvolState);
                FilterCheckboxViewDataV1 localizedVvolState = new FilterCheckboxViewDataWrapperV1(vvolState.toString(),
                        friendlyVvolState);
                localizedVvolStateList.add(localizedVvolState);
            }
        }
        return localizedVvolStateList;
    }

    // Unlike the other checkbox helpers, compression labels come from the ReportSummary string
    // table through getLocalizedString, keyed by enum name.
    public static List<DeviceGet> getLocalizedCompressionOptions(List<TPDSysReporterCompression> compressionList) {
        List<DeviceGet> localizedCompressionList = new ArrayList<DeviceGet>();

        if (compressionList != null) {
            for (TPDSysReporterCompression compression : compressionList) {
                String localalizedName = getLocalizedString(TPDSysReporterCompression.class.getSimpleName(), compression.name());
                FilterCheckboxViewDataV1 localizedComprOption = new FilterCheckboxViewDataWrapperV1(compression.name(),
                        localalizedName);
                localizedCompressionList.add(localizedComprOption);
            }
        }
        return localizedCompressionList;
    }

    // Looks up the same "PerformanceReports.ReportSummary.<className>.<dataValue>" key as
    // getLocalizedMetaData, but returns only the text.
    public static String getLocalizedString(String className, String dataValue) {
        return PerformanceReportsUtil.getLocalizedString("PerformanceReports" + "." + "ReportSummary" + "."
                + className + "."
                + dataValue, dataValue);
    }

    // Builds the plain rows first, then stamps each one with the array's display name and UID
    // through the DeviceGet setters.
    public static List<DeviceGet> getLocalizedCompressionOptions(List<TPDSysReporterCompression> compressionList,
            TPDStorageArray array) {
        List<DeviceGet> localizedCompressionOptions = getLocalizedCompressionOptions(compressionList);
        localizedCompressionOptions.forEach(new Consumer<DeviceGet>() {

            @Override
            public void accept(DeviceGet deviceGet) {
                deviceGet.setSystemName(array.getDisplayName());
                deviceGet.setSystemWWN(array.getArrayUID());
            }
        });
        return localizedCompressionOptions;
    }

    public static List<DeviceGet> getLocalizedVvolState(List<TPDSysReporterVvolState> vvolStateList, TPDStorageArray array) {
        List<DeviceGet> localizedVvolStateList = new ArrayList<>();
        if (vvolStateList != null) {
            for (TPDSysReporterVvolState vvolState : vvolStateList) {
                String friendlyVvolState = FilterByAttributeUtils.getSrPluginVvolStateFriendlyName(vvolState);
                FilterCheckboxViewDataV1 localizedVvolState = new FilterCheckboxViewDataWrapperV1(vvolState.toString(),
                        friendlyVvolState, array.getDisplayName(), array.getArrayUID());
                localizedVvolStateList.add(localizedVvolState);
            }
        }
        return localizedVvolStateList;
    }

    // The raw cast lets each CpgV1 go into the DeviceGet list as it is, with no checkbox wrapper.
    // cpgList is iterated directly, so it must not be null.
    public static List<DeviceGet> getLocalizedCpg(UriInfo uriInfo, List<CpgV1> cpgList) {
        List<DeviceGet> transformedList = new ArrayList<DeviceGet>();
        for (CpgV1 cpg : cpgList) {
            ((List) transformedList).add(cpg);
        }
        return transformedList;
    }

    // The node id's decimal string serves as both value and label, so node 3 becomes a row with
    // value "3" and label "3".
    public static List<DeviceGet> getLocalizedFsNodes(List<Integer> fsNodeIdList) {
        List<DeviceGet> localizedFsNodeList = new ArrayList<DeviceGet>();

        if (fsNodeIdList != null) {
            for (Integer nodeId : fsNodeIdList) {
                FilterCheckboxViewDataV1 localizedFsNodeId = new FilterCheckboxViewDataWrapperV1(nodeId.toString(),
                        nodeId.toString());
                localizedFsNodeList.add(localizedFsNodeId);
            }
        }
        return localizedFsNodeList;
    }

    // Each access count is keyed by its enum name under the AccessCount family.
    public static List<LocalizedMetadataV1> getLocalizedAccessCounts(List<AccessCount> accessCountList) {
        List<LocalizedMetadataV1> localizedAccessCounts = null;
        if (accessCountList != null) {
            localizedAccessCounts = new ArrayList<LocalizedMetadataV1>();
            for (AccessCount accessCount : accessCountList) {
                localizedAccessCounts.add(getLocalizedMetaData(AccessCount.class.getSimpleName(), accessCount.name()));
            }
        }
        return localizedAccessCounts;
    }

    // Each chart detail is keyed by its enum name under the AOChartDetail family.
    public static List<LocalizedMetadataV1> getLocalizedChartDetails(List<AOChartDetail> chartDetailList) {
        List<LocalizedMetadataV1> localizedChartDetails = null;
        if (chartDetailList != null) {
            localizedChartDetails = new ArrayList<LocalizedMetadataV1>();
            for (AOChartDetail chartDetail : chartDetailList) {
                localizedChartDetails.add(getLocalizedMetaData(AOChartDetail.class.getSimpleName(), chartDetail.name()));
            }
        }
        return localizedChartDetails;
    }

    // Returns exactly two entries, keyed "true" then "false", under the ReadWrite family.
    public static List<LocalizedMetadataV1> getLocalizedReadWrite() {
        List<LocalizedMetadataV1> localizedChartDetails = new ArrayList<>();

        localizedChartDetails.add(getLocalizedMetaData("ReadWrite", "true"));
        localizedChartDetails.add(getLocalizedMetaData("ReadWrite", "false"));
        return localizedChartDetails;
    }

    // The key family joins HistogramMetrics' simple name with the IO_TIME constant, giving
    // "PerformanceReports.ReportSummary.HistogramMetrics.<IO_TIME>.<bucket>", so the time and size
    // buckets never share keys.
    public static List<LocalizedMetadataV1> getLocalizedHistogramIOTimeBuckets(List<String> ioTimeBuckets) {
        List<LocalizedMetadataV1> localizedIOTimeBuckets = null;
        if (ioTimeBuckets != null) {
            localizedIOTimeBuckets = new ArrayList<LocalizedMetadataV1>();
            for (String ioTimeBucket : ioTimeBuckets) {
                localizedIOTimeBuckets.add(getLocalizedMetaData(
                        HistogramMetrics.class.getSimpleName() + "." + HistogramMetrics.IO_TIME, ioTimeBucket));
            }
        }
        return localizedIOTimeBuckets;
    }

    // Works like the IO time helper but uses the IO_SIZE constant in the key family.
    public static List<LocalizedMetadataV1> getLocalizedHistogramIOSizeBuckets(List<String> ioSizeBuckets) {
        List<LocalizedMetadataV1> localizedIOSizeBuckets = null;
        if (ioSizeBuckets != null) {
            localizedIOSizeBuckets = new ArrayList<LocalizedMetadataV1>();
            for (String ioSizeBucket : ioSizeBuckets) {
                localizedIOSizeBuckets.add(getLocalizedMetaData(
                        HistogramMetrics.class.getSimpleName() + "." + HistogramMetrics.IO_SIZE, ioSizeBucket));
            }
        }
        return localizedIOSizeBuckets;
    }

    // Each IO type is keyed by its enum name under the IOType family.
    public static List<LocalizedMetadataV1> getLocalizedIOTypes(List<IOType> ioTypeList) {
        List<LocalizedMetadataV1> localizedIOTypes = null;
        if (ioTypeList != null) {
            localizedIOTypes = new ArrayList<LocalizedMetadataV1>();
            for (IOType ioType : ioTypeList) {
                localizedIOTypes.add(getLocalizedMetaData(IOType.class.getSimpleName(), ioType.name()));
            }
        }
        return localizedIOTypes;
    }

    // Values are plain strings such as "All" or a count, localized under the TopNBottomN family.
    public static List<LocalizedMetadataV1> getLocalizedTopNBottomN(List<String> topNBottomNValues) {
        List<LocalizedMetadataV1> localizedTopNBottomN = null;
        if (topNBottomNValues != null) {
            localizedTopNBottomN = new ArrayList<LocalizedMetadataV1>();
            for (String topNBottomN : topNBottomNValues) {
                localizedTopNBottomN.add(getLocalizedMetaData("TopNBottomN", topNBottomN));
            }
        }
        return localizedTopNBottomN;
    }

    // Enum constants declared with a body are anonymous subclasses, whose getSimpleName() is
    // empty. For those the enclosing class name is used, so every constant of one enum shares one
    // key family.
    public static List<LocalizedMetadataV1> getLocalizedOrderBy(List<OrderByInterface> orderByValues) {
        List<LocalizedMetadataV1> localizedOrderBy = null;
        if (orderByValues != null) {
            localizedOrderBy = new ArrayList<LocalizedMetadataV1>();
            for (OrderByInterface orderBy : orderByValues) {
                if (orderBy.getClass().isAnonymousClass()) { // anonymous
                                                             // class
                    localizedOrderBy.add(getLocalizedMetaData(orderBy.getClass().getEnclosingClass().getSimpleName(),
                            orderBy.getOrderByEnumName()));
                } else {
                    localizedOrderBy
                            .add(getLocalizedMetaData(orderBy.getClass().getSimpleName(), orderBy.getOrderByEnumName()));
                }
            }
        }
        return localizedOrderBy;
    }

    public static List<LocalizedMetadataV1> getLocalizedOrderOfObjectsOptions(List<OrderOfObjectsOptions> options) {
        List<LocalizedMetadataV1> localizedOptions = null;
        if (options != null) {
            localizedOptions = new ArrayList<LocalizedMetadataV1>();
            for (OrderOfObjectsOptions option : options) {
                localizedOptions.add(getLocalizedMetaData(OrderOfObjectsOptions.class.getSimpleName(), option.name()));
            }
        }
        return localizedOptions;
    }

    // Unlike most list helpers here, an empty list also returns null, not only a null list.
    public static List<LocalizedMetadataV1> getLocalizedObjectSelectionOption(
            List<ObjectSelectionOptions> objectSelectionOptions) {
        List<LocalizedMetadataV1> localizedObjectSelectionOptions = null;
        if (objectSelectionOptions != null && !objectSelectionOptions.isEmpty()) {
            localizedObjectSelectionOptions = new ArrayList<LocalizedMetadataV1>();
            for (ObjectSelectionOptions option : objectSelectionOptions) {
                localizedObjectSelectionOptions
                        .add(getLocalizedMetaData(ObjectSelectionOptions.class.getSimpleName(), option.name()));
            }
        }
        return localizedObjectSelectionOptions;
    }

    // The string must parse as a long in milliseconds, or Long.parseLong throws
    // NumberFormatException. The result is formatted with the array's time zone attached.
    public static String getLocalizedTime(TPDStorageArray tpdStorageArray, String time) throws Exception {
        LocalizedCalendar localizedCalendar = null;
        localizedCalendar = new LocalizedCalendar(new GregorianCalendar());
        localizedCalendar.getCalendar().setTimeInMillis(Long.parseLong(time));
        localizedCalendar.setArrayTimeZone(tpdStorageArray.getTimeZone());
        return localizedCalendar.getLocalizedDatetime();
    }

    // Looks up the component instance and the array, then asks the component which order-by values
    // it offers for this report on that array.
    private static List<OrderByInterface> getSupportedOrderBy(PerformanceReportsComponent component,
            PerformanceReportsSubComponent subComponent, TPDPerformanceReportTemplate report, String systemWWN)
            throws BaseException {
        ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(component, subComponent);
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemWWN);
        return componentInterface.getAvailableOrderBy(report, tpdStorageArray);
    }

    // The TemplateUtils validators convert the template's category and data type, and may reject
    // them, before the component decides support for the array.
    private static boolean isCompareBySupported(ComponentInterface componentInterface, String systemWWN,
            TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        return componentInterface.isCompareBySupported(SystemUtil.getStorageArray(systemWWN),
                TemplateUtils.validateReportCategoryEnum(reportTemplate.getReportCategory()),
                TemplateUtils.validatePerformanceReportDataTypeValue(reportTemplate.getDataType()));
    }

    // A null compareBy returns the full list of available metrics, and a compareBy string returns
    // the selected metric list, as decided by the component.
    public static List<ReportMetricInterface> getSupportedCompareByMetric(ComponentInterface componentInterface,
            TPDPerformanceReportTemplate report, String compareBy, String systemWWN) throws BaseException {

        return componentInterface.getCompareByMetricList(report, compareBy, SystemUtil.getStorageArray(systemWWN));
    }

    // Each option is keyed by its enum name under the CompareWithOption family.
    public static List<LocalizedMetadataV1> getLocalizedCompareWithOption(List<CompareWithOption> compareWithOptions) {
        List<LocalizedMetadataV1> localizedCompareWithOptions = null;
        if (compareWithOptions != null) {
            localizedCompareWithOptions = new ArrayList<LocalizedMetadataV1>();
            for (CompareWithOption compareWithOption : compareWithOptions) {
                localizedCompareWithOptions
                        .add(getLocalizedMetaData(CompareWithOption.class.getSimpleName(), compareWithOption.name()));
            }
        }
        return localizedCompareWithOptions;
    }

    // Only the component name is localized. The raw component and subComponent names are kept
    // beside the text.
    public static LocalizedComponentMetadataV1 localizedHistoricalComponent(String component, String subComponent)
            throws BaseException {
        LocalizedMetadataV1 LocalizedMetadata = getLocalizedMetaData(PerformanceReportsComponent.class.getSimpleName(),
                component);
        return new LocalizedComponentMetadataWrapperV1(LocalizedMetadata.getLocalizedText(), component, subComponent);
    }

    // Returns the text of the first control whose key equals key, or an empty string when the
    // control list is null.
    public static String getLocalizedComponentString(InteractiveMetaDataV1 interactiveMetaData, String key)
            throws BaseException {
        String localizedString = "";
        List<LocalizedMetadataV2> list = interactiveMetaData.getMapViewComponent().getControls();
        if (list != null) {
            // Objects.equals lets a null key match a control with a null key, without throwing.
            Optional<LocalizedMetadataV2> result =
                    list.stream()
                            .filter(obj -> Objects.equals(obj.getKey(), key))
                            .findFirst();
            // If no control matches, Optional.get throws NoSuchElementException, so callers must
            // pass a key that is present in a non-null list.
            localizedString = result.get().getLocalizedText();
        }
        return localizedString;
    }
}
