/*
 * Builds the interactive-control metadata that performance, forecast, remote-copy volume and AO
 * report views return with their data. Each control is a MetaDataV1 with a query key, a localized
 * display name and localized options, each marked selected or not against the current query. The
 * construct* entry points fill an InteractiveMetaDataV1 and record control names, in display
 * order, in a fieldsToBeDisplayed list that is set on the metadata last. Option lists come from
 * ReportSummaryWrapperConstruction, PerformanceReportsUtil and the component or forecast
 * interface, and the get*MetaData helpers wrap them into controls. Some steps write defaults back
 * into the QueryParameters they read, so callers see changed query values afterwards.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancealerts.web.v1.model.base.LocalizedMetadataV2;
import com.hp.tpd.performancealerts.web.v1.wrapper.base.LocalizedMetadataWrapperV2;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.components.interfaces.ForecastInterface;
import com.hp.tpd.performancereports.logic.constants.AccessCount;
import com.hp.tpd.performancereports.logic.constants.ForecastMapViewComponents;
import com.hp.tpd.performancereports.logic.constants.PercentileOptions;
import com.hp.tpd.performancereports.logic.constants.PercentilePlotOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceOrderBy;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.RemoteCopyStatType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.constants.SystemMapViewComponents;
import com.hp.tpd.performancereports.logic.interfaces.MapViewComponents;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PercentileUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.AOInteractiveMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.InteractiveMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.MetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.RCVolumeInteractiveMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.TimeIntervalResolutionMapMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.AOInteractiveMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.AOQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.MetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.RCVolumeInteractiveMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SysReporterLocalizedCalendar;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.TimeIntervalResolutionMapMetaDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

/**
 * Holds only static builders and two constants, so each call works on its arguments and the
 * objects it creates.
 */
public class InteractiveMetaDataWrapperConstruction {

    /**
     * Prefix for every display-name lookup; the query key follows a dot, e.g.
     * "PerformanceReports.Interactive.MetaData.resolution".
     */
    public static final String PERFORMANCE_INTERACTIVE_METADATA = "PerformanceReports.Interactive.MetaData";

    /**
     * Second argument to the display-name and select-all lookups in this class; the top/bottom N
     * labels pass the count itself instead.
     */
    public static final String NOT_LOCALIZED = "NOT_LOCALIZED";

    /**
     * This method will construct PerformanceRCVolumeInteractiveMetadata
     * @param queryParameters
     * @param viewMetricTypes
     * @param selectedOrderBy
     * @param supportedStatType
     * @param selectedStatType
     * @param selectedStatTypeOrderBy
     * @param metricClass
     * @param tpdStorageArray
     * @param componentInterface
     * @return
     */
    public static RCVolumeInteractiveMetadataV1 constructRCopyVolumeInteractiveMetadata(
            QueryParameters queryParameters, List<ReportMetricInterface> viewMetricTypes,
            OrderByInterface selectedOrderBy, List<RemoteCopyStatType> supportedStatType, String selectedStatType,
            String selectedStatTypeOrderBy, Class metricClass, TPDStorageArray tpdStorageArray,
            ComponentInterface componentInterface) throws BaseException {
        // The RC volume wrapper is created here and handed to the common builder, which fills the
        // shared controls and installs fieldsToBeDisplayed; the stat-type controls must come after
        // that call because they insert into that list.
        RCVolumeInteractiveMetadataV1 rcVolumeInteractiveMetadata = new RCVolumeInteractiveMetaDataWrapperV1();
        constructPerformanceViewInteractiveMetadata(queryParameters, viewMetricTypes, selectedOrderBy, metricClass,
                tpdStorageArray, componentInterface, rcVolumeInteractiveMetadata);

        // The inserts below use absolute indexes and rely on this getter returning a modifiable
        // list. For an ATTIME report, not a system map view, whose component supports top/bottom
        // N, [topNBottomN, orderBy, groupBy, resolution, ...] becomes [topNBottomN, orderBy,
        // statType, statTypeOrderBy, groupBy, resolution, ...].
        List<String> fieldsToDisplay = rcVolumeInteractiveMetadata.getFieldsToBeDisplayed();

        // The selection is a comma-separated string; "A,B" becomes ["A","B"], and each element
        // must equal an option key exactly, so "A, B" yields " B", which matches nothing. A null
        // string throws NullPointerException here.
        MetaDataV1 statTypeMetaData = getRCVolumeStatTypeMetaData(supportedStatType, Arrays.asList(selectedStatType
                .split(",")));
        rcVolumeInteractiveMetadata.setStatType(statTypeMetaData);
        // Index 2 makes statType the third control; List.add with an index throws
        // IndexOutOfBoundsException if fewer than two fields exist. For a VSTIME view with a time
        // period, [timeIntervals, resolution, metricType] becomes [timeIntervals, resolution,
        // statType, metricType].
        fieldsToDisplay.add(2, "statType");

        // Compared ignoring case, so "attime", "AtTime" and "ATTIME" all add the stat-type
        // order-by control.
        if ((queryParameters.getReportType() != null)
                && queryParameters.getReportType().equalsIgnoreCase("attime")) {
            // selectedStatTypeOrderBy must be non-null on this path, since it is split before use.
            MetaDataV1 statOrderByMetaData = getRCVolumeStatOrderByMetaData(supportedStatType,
                    Arrays.asList(selectedStatTypeOrderBy.split(",")));
            rcVolumeInteractiveMetadata.setStatTypeOrderBy(statOrderByMetaData);
            // Index 3 places the order-by control directly after statType, which was just inserted
            // at index 2.
            fieldsToDisplay.add(3, "statTypeOrderBy");
        }

        return rcVolumeInteractiveMetadata;
    }

    /**
     * This method will return localized stat types.
     * @param supportedStatType
     * @param selectedStatType
     * @return
     */
    public static List<LocalizedMetadataV2> getLocalizedRCVolumeStatType(List<RemoteCopyStatType> supportedStatType,
            List<String> selectedStatType) throws BaseException {
        // Keys and texts come from the remote-copy summary builder; this method only adds the
        // selected flag, keeping that builder's order.
        List<LocalizedMetadataV1> localizedMetadata = RemoteCopyReportSummaryWrapperConstruction
                .getLocalizedRCopyVolumeStatType(supportedStatType);
        List<LocalizedMetadataV2> localizedMetadataList = new ArrayList<>();
        for (LocalizedMetadataV1 statType : localizedMetadata) {
            boolean isSelected = false;
            // Selection is list membership by exact string equality, so several stat types can be
            // selected at once; a null list leaves every option unselected.
            if ((selectedStatType != null) && selectedStatType.contains(statType.getKey())) {
                isSelected = true;
            }
            LocalizedMetadataV2 localalizedGroupBys = new LocalizedMetadataWrapperV2(statType.getKey(),
                    statType.getLocalizedText(), isSelected);
            localizedMetadataList.add(localalizedGroupBys);
        }
        return localizedMetadataList;
    }

    /**
     * This method will return localized order by options.
     * @param supportedOrderBy
     * @param selectedOrderBy
     * @return
     */
    public static List<LocalizedMetadataV2> getLocalizedOrderBy(List<OrderByInterface> supportedOrderBy,
            OrderByInterface selectedOrderBy) throws BaseException {
        // Follows the pattern of the other getLocalized* methods: fetch key/text pairs for the
        // supported values, then copy each into a LocalizedMetadataV2 with a selected flag, in the
        // source order.
        List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction
                .getLocalizedOrderBy(supportedOrderBy);

        List<LocalizedMetadataV2> localizedMetadataList = new ArrayList<>();
        for (LocalizedMetadataV1 orderBy : localizedMetadata) {
            boolean isSelected = false;
            // selectedOrderBy must be non-null. Its enum name is compared with each key, so with
            // distinct keys at most one option is selected, and none when the chosen order-by is
            // not in the supported list.
            if (selectedOrderBy.getOrderByEnumName().equals(orderBy.getKey())) {
                isSelected = true;
            }
            LocalizedMetadataV2 localalizedOrderBy = new LocalizedMetadataWrapperV2(orderBy.getKey(),
                    orderBy.getLocalizedText(), isSelected);
            localizedMetadataList.add(localalizedOrderBy);
        }
        return localizedMetadataList;
    }

    /**
     * This method will return localized group by options.
     * @param supportedGroupBys
     * @param selectedGroupBys
     * @return
     */
    public static List<LocalizedMetadataV2> getLocalizedGroupBys(List<TPDSysReporterGroupbyColumn> supportedGroupBys,
            String selectedGroupBys) {
        List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction
                .getLocalizedGroupBy(supportedGroupBys);
        // A null selection becomes an empty list, so no group-by is selected; "A,B" marks both A
        // and B, each by exact match.
        List<String> selectedGroupBysList = selectedGroupBys != null ? Arrays.asList(selectedGroupBys.split(","))
                : new ArrayList<String>();
        List<LocalizedMetadataV2> localizedMetadataList = new ArrayList<>();
        for (LocalizedMetadataV1 groupBys : localizedMetadata) {
            boolean isSelected = false;
            if ((selectedGroupBysList != null) && selectedGroupBysList.contains(groupBys.getKey())) {
                isSelected = true;
            }
            LocalizedMetadataV2 localalizedGroupBys = new LocalizedMetadataWrapperV2(groupBys.getKey(),
                    groupBys.getLocalizedText(), isSelected);
            localizedMetadataList.add(localalizedGroupBys);
        }
        return localizedMetadataList;
    }

    /**
     * This method will return localized top/bottom N options.
     * @param selectedTopNBottomN
     * @param selectedOrderOfObjectsOption
     * @return
     */
    public static List<LocalizedMetadataV2> getLocalizedTopNBottomN(String selectedTopNBottomN,
            String selectedOrderOfObjectsOption) {
        // false as the third argument keeps the extra topn=All option that the plain top/bottom N
        // control offers.
        List<LocalizedMetadataV1> localizedMetadata = getLocalizedTopNBottomNForPopUp(
                PerformanceReportsUtil.getSupportedTopNBottomNForPopUp(),
                PerformanceReportsUtil.getSupportedOrderOfObjectsOptionsForPopUp(), false);
        List<LocalizedMetadataV2> localizedMetadataList = new ArrayList<>();
        for (LocalizedMetadataV1 topNBottomN : localizedMetadata) {
            boolean isSelected = false;
            // Builds the same key form that getLocalizedMetaDataForTopNBottomN produces: option,
            // then "=", then count. Option "topn" with count "10" gives "topn=10", and "topn" with
            // "All" matches the extra topn=All entry.
            String OrderOfObjectsOptionTopNBottomN = selectedOrderOfObjectsOption + "=" + selectedTopNBottomN;
            if (OrderOfObjectsOptionTopNBottomN.equals(topNBottomN.getKey())) {
                isSelected = true;
            }
            LocalizedMetadataV2 localalizedTopNBottomN = new LocalizedMetadataWrapperV2(topNBottomN.getKey(),
                    topNBottomN.getLocalizedText(), isSelected);
            localizedMetadataList.add(localalizedTopNBottomN);
        }
        return localizedMetadataList;
    }

    /**
     * This method will return localized top/bottom N options for pop up.
     * @param supportedTopBottomN
     * @param supportedOrderOfObjectsOptions
     * @param isCompareBy
     * @return
     */
    private static List<LocalizedMetadataV1> getLocalizedTopNBottomNForPopUp(List<String> supportedTopBottomN,
            List<String> supportedOrderOfObjectsOptions, boolean isCompareBy) {

        // The order option is the outer loop and the count the inner one, so entries are grouped
        // by option; 2 options and 3 counts yield 6 entries.
        List<LocalizedMetadataV1> localizedTopNBottomN = new ArrayList<>();
        for (String OrderOfObjectsOption : supportedOrderOfObjectsOptions) {
            for (String topNBottomN : supportedTopBottomN) {
                localizedTopNBottomN.add(getLocalizedMetaDataForTopNBottomN(OrderOfObjectsOption, topNBottomN));
            }
        }
        // Adds one more entry, topn=All, after the grid, only outside compare-by mode; the 2×3
        // example then has 7 entries.
        if (!isCompareBy) {
            localizedTopNBottomN.add(getLocalizedMetaDataForTopNBottomN("topn", "All"));
        }
        return localizedTopNBottomN;
    }

    /**
     * Builds one option. The key joins the order option and the count with "=", while the resource
     * key for its text joins them with no separator.
     */
    public static LocalizedMetadataV1 getLocalizedMetaDataForTopNBottomN(String orderOfObjectSelection,
            String topNBottomN) {
        // For option "bottomn" and count "5" the resource key is
        // "PerformanceReports.ReportSummary.InteractivePopUp.TopNBottomN.bottomn5". The count
        // itself is the second argument, where other lookups here pass NOT_LOCALIZED.
        String localizedText = PerformanceReportsUtil.getLocalizedString("PerformanceReports"
                + "." + "ReportSummary" + "." + "InteractivePopUp"
                + "." + "TopNBottomN" + "." + orderOfObjectSelection + topNBottomN,
                topNBottomN);
        StringBuilder key = new StringBuilder().append(orderOfObjectSelection).append("=").append(topNBottomN);
        return new LocalizedMetadataWrapperV1(key.toString(), localizedText);
    }

    /**
     * This method will return localized performance data type options.
     * @param selectedPerfDataType
     * @return
     */
    public static List<LocalizedMetadataV2> getLocalizedPerfDataTypes(String selectedPerfDataType) {
        List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction
                .getLocalizedSupportedPerfDataTypes(PerformanceReportsUtil.getSupportedPerfDataTypes());
        List<LocalizedMetadataV2> localizedMetadataList = new ArrayList<>();
        for (LocalizedMetadataV1 perfDataType : localizedMetadata) {
            boolean isSelected = false;
            // String.contains is used, so an option is selected when its key occurs anywhere in
            // selectedPerfDataType; a comma-joined value selects every key it contains. A null
            // selection throws NullPointerException.
            if (selectedPerfDataType.contains(perfDataType.getKey())) {
                isSelected = true;
            }
            LocalizedMetadataV2 localalizedPerfDataType = new LocalizedMetadataWrapperV2(perfDataType.getKey(),
                    perfDataType.getLocalizedText(), isSelected);
            localizedMetadataList.add(localalizedPerfDataType);
        }
        return localizedMetadataList;
    }

    /**
     * This method will return localized time period options.
     * @param reportCategory
     * @param selectedTimePeriod
     * @param isCustomTime
     * @return
     */
    public static List<LocalizedMetadataV2> getLocalizedTimePeriod(String reportCategory, String selectedTimePeriod,
            boolean isCustomTime) {
        // The supported ranges depend on both the report category and isCustomTime, so the same
        // selected value can meet different option lists.
        List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction
                .getLocalizedTimeInterval(PerformanceReportsUtil.getSupportedTimeRange(reportCategory, isCustomTime));
        List<LocalizedMetadataV2> localizedMetadataList = new ArrayList<>();
        for (LocalizedMetadataV1 timePeriod : localizedMetadata) {
            boolean isSelected = false;
            // selectedTimePeriod must be non-null; exact equality selects at most one option when
            // keys are distinct.
            if (selectedTimePeriod.equals(timePeriod.getKey())) {
                isSelected = true;
            }
            LocalizedMetadataV2 localalizedPeriod = new LocalizedMetadataWrapperV2(timePeriod.getKey(),
                    timePeriod.getLocalizedText(), isSelected);
            localizedMetadataList.add(localalizedPeriod);
        }
        return localizedMetadataList;
    }

    public static List<LocalizedMetadataV2> getLocalizedForecastPeriod(String selectedForecastPeriod) {
        // Forecast periods use their own supported range list but the same time-interval
        // localization as the history periods.
        List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction
                .getLocalizedTimeInterval(PerformanceReportsUtil.getSupportedForecastTimeRange());
        List<LocalizedMetadataV2> localizedMetadataList = new ArrayList<>();
        for (LocalizedMetadataV1 timePeriod : localizedMetadata) {
            boolean isSelected = false;
            // selectedForecastPeriod must be non-null, or equals throws NullPointerException.
            if (selectedForecastPeriod.equals(timePeriod.getKey())) {
                isSelected = true;
            }
            LocalizedMetadataV2 localalizedPeriod = new LocalizedMetadataWrapperV2(timePeriod.getKey(),
                    timePeriod.getLocalizedText(), isSelected);
            localizedMetadataList.add(localalizedPeriod);
        }
        return localizedMetadataList;
    }

    /**
     * This method will return localized percentile options.
     * @param selectedPercentile
     * @return
     */
    public static List<LocalizedMetadataV2> getLocalizedPercentiles(String selectedPercentile) {
        List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction.getLocalizedPercentiles();
        List<LocalizedMetadataV2> localizedMetadataList = new ArrayList<>();
        for (LocalizedMetadataV1 percentile : localizedMetadata) {
            boolean isSelected = false;
            // On the percentile path the value is already defaulted to ALL by
            // getSelectedPercentile, so it is not null there.
            if (selectedPercentile.equals(percentile.getKey())) {
                isSelected = true;
            }
            LocalizedMetadataV2 localalizedPeriod = new LocalizedMetadataWrapperV2(percentile.getKey(),
                    percentile.getLocalizedText(), isSelected);
            localizedMetadataList.add(localalizedPeriod);
        }
        return localizedMetadataList;
    }

    /**
    * This method will return localized percentile plots options.
    * @param selectedPercentilePlot
    * @return
    */
    public static List<LocalizedMetadataV2> getLocalizedPercentilePlots(String selectedPercentilePlot) {
        List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction.getLocalizedPercentilePlots();
        List<LocalizedMetadataV2> localizedMetadataList = new ArrayList<>();
        for (LocalizedMetadataV1 percentile : localizedMetadata) {
            boolean isSelected = false;
            // Defaulted to PER_CHART by getSelectedPercentilePlot before it reaches here.
            if (selectedPercentilePlot.equals(percentile.getKey())) {
                isSelected = true;
            }
            LocalizedMetadataV2 localalizedPeriod = new LocalizedMetadataWrapperV2(percentile.getKey(),
                    percentile.getLocalizedText(), isSelected);
            localizedMetadataList.add(localalizedPeriod);
        }
        return localizedMetadataList;
    }

    /**
     * This method will return localized map view components.
     * @param mapViewComponent
     * @param allComponents
     * @param mapViewCompType
     * @return
     */
    private static List<LocalizedMetadataV2> getLocalizedMapViewComponents(String mapViewComponent,
            List<MapViewComponents> allComponents, String mapViewCompType) {
        // mapViewCompType is the simple class name of the component enum, SystemMapViewComponents
        // or ForecastMapViewComponents in the callers here, passed through with the component
        // list.
        List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction
                .getLocalizedMapViewComponents(allComponents, mapViewCompType);
        List<LocalizedMetadataV2> localizedMetadataList = new ArrayList<>();
        for (LocalizedMetadataV1 mapViewComponentMetaData : localizedMetadata) {
            boolean isSelected = false;
            // The selected component category must be non-null; matching is exact.
            if (mapViewComponent.equals(mapViewComponentMetaData.getKey())) {
                isSelected = true;
            }
            LocalizedMetadataV2 localalizedMapViewComponent = new LocalizedMetadataWrapperV2(
                    mapViewComponentMetaData.getKey(), mapViewComponentMetaData.getLocalizedText(), isSelected);
            localizedMetadataList.add(localalizedMapViewComponent);
        }
        return localizedMetadataList;
    }

    /**
     * This method will return localized metrics options.
     * @param metricClass
     * @param selectedMetrics
     * @param supportedMetrics
     * @return
     */
    public static List<LocalizedMetadataV2> getLocalizedMetrics(Class metricClass, String selectedMetrics,
            List<ReportMetricInterface> supportedMetrics) {
        List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction.getLocalizedMetrics(
                supportedMetrics, metricClass);
        // null gives an empty list, so no metric is selected; "A,B" selects both, each by exact
        // match.
        List<String> selectedMetricsList = selectedMetrics != null ? Arrays.asList(selectedMetrics.split(","))
                : new ArrayList<String>();
        List<LocalizedMetadataV2> localizedMetadataList = new ArrayList<>();
        for (LocalizedMetadataV1 metric : localizedMetadata) {
            boolean isSelected = false;
            if (selectedMetricsList.contains(metric.getKey())) {
                isSelected = true;
            }
            LocalizedMetadataV2 localalizedMetrics = new LocalizedMetadataWrapperV2(metric.getKey(),
                    metric.getLocalizedText(), isSelected);
            localizedMetadataList.add(localalizedMetrics);
        }
        return localizedMetadataList;
    }

    public static String getLocalizedDisplayName(String queryKey) {
        // Query key "orderBy" is looked up as "PerformanceReports.Interactive.MetaData.orderBy".
        String localizedDisplayName = PerformanceReportsUtil.getLocalizedString(PERFORMANCE_INTERACTIVE_METADATA + "."
                + queryKey, NOT_LOCALIZED);
        return localizedDisplayName;
    }

    public static String getMultiSelectAllOptionsLocalizedText(String queryKey) {
        // Text for the select-all entry of a multi-select control; for "groupBy" the key is
        // "PerformanceReports.Interactive.MetaData.MultiSelect.ALL.groupBy".
        String localizedDisplayName = PerformanceReportsUtil.getLocalizedString(PERFORMANCE_INTERACTIVE_METADATA + "."
                + "MultiSelect" + "." + "ALL" + "."
                + queryKey, NOT_LOCALIZED);
        return localizedDisplayName;
    }

    /**
     * This method will return time interval resolution metadata.
     * @param selectedResolution
     * @param selectedTimeInterval
     * @param reportCategory
     * @param isCustomTime
     * @return
     */
    public static TimeIntervalResolutionMapMetaDataV1 getTimeIntervalResolutionMapMetaData(String selectedResolution,
            String selectedTimeInterval, String reportCategory, boolean isCustomTime) throws BaseException {
        // Unlike the other controls, resolution carries a map of option lists from
        // ReportSummaryWrapperConstruction, built from the selected resolution, time interval,
        // category and custom flag, instead of a flat control list.
        TimeIntervalResolutionMapMetaDataV1 resolutionMetaData = new TimeIntervalResolutionMapMetaDataWrapperV1();
        // The display name is looked up from the query key just set, so the key must be set first;
        // the helpers below that set a query key follow the same order.
        resolutionMetaData.setQueryKey("resolution");
        String localizedDisplayName = getLocalizedDisplayName(resolutionMetaData.getQueryKey());
        resolutionMetaData.setLocalizedDisplayName(localizedDisplayName);
        Map<String, List<LocalizedMetadataV2>> timeIntervalResolutionMap = ReportSummaryWrapperConstruction
                .getTimeIntervalResolutionMapData(selectedResolution, selectedTimeInterval, reportCategory,
                        isCustomTime);
        resolutionMetaData.setTimeIntervalResolutionMap(timeIntervalResolutionMap);
        return resolutionMetaData;
    }

    /**
     * This method will return performance data type metadata.
     * @param perfDataType
     * @return
     */
    public static MetaDataV1 getPerfDataTypeMetaData(String perfDataType) {
        // Single-select: only the query key, display name and controls are set.
        MetaDataV1 perfDataTypeMetaData = new MetaDataWrapperV1();
        perfDataTypeMetaData.setQueryKey("perfDataType");
        String localizedDisplayName = getLocalizedDisplayName(perfDataTypeMetaData.getQueryKey());
        perfDataTypeMetaData.setLocalizedDisplayName(localizedDisplayName);
        List<LocalizedMetadataV2> controls = getLocalizedPerfDataTypes(perfDataType);
        perfDataTypeMetaData.setControls(controls);
        return perfDataTypeMetaData;
    }

    /**
     * This method will return map view components metadata.
     * @param mapViewComponent
     * @param allComponents
     * @param mapViewCompType
     * @return
     */
    public static MetaDataV1 getMapViewComponentsMetaData(String mapViewComponent,
            List<MapViewComponents> allComponents, String mapViewCompType) {
        MetaDataV1 mapViewComponentMetaData = new MetaDataWrapperV1();
        // Both system and forecast map views use the query key "category", the same name their
        // callers add to fieldsToBeDisplayed.
        mapViewComponentMetaData.setQueryKey("category");
        String localizedDisplayName = getLocalizedDisplayName(mapViewComponentMetaData.getQueryKey());
        mapViewComponentMetaData.setLocalizedDisplayName(localizedDisplayName);
        List<LocalizedMetadataV2> controls = getLocalizedMapViewComponents(mapViewComponent, allComponents,
                mapViewCompType);
        mapViewComponentMetaData.setControls(controls);
        return mapViewComponentMetaData;
    }

    /**
     * This method will return time interval metadata.
     * @param reportCategory
     * @param selectedTimePeriod
     * @param isCustomTime
     * @return
     */
    public static MetaDataV1 getTimeIntervalMetaData(String reportCategory, String selectedTimePeriod,
            boolean isCustomTime) {
        MetaDataV1 timeIntervalMetaData = new MetaDataWrapperV1();
        // Used by the performance views and by the AO view, which passes a null report category.
        timeIntervalMetaData.setQueryKey("timeIntervals");
        String localizedDisplayName = getLocalizedDisplayName(timeIntervalMetaData.getQueryKey());
        timeIntervalMetaData.setLocalizedDisplayName(localizedDisplayName);
        List<LocalizedMetadataV2> controls = getLocalizedTimePeriod(reportCategory, selectedTimePeriod, isCustomTime);
        timeIntervalMetaData.setControls(controls);
        return timeIntervalMetaData;
    }

    public static MetaDataV1 getForeCastIntervalMetaData(String selectedTimePeriod) {
        MetaDataV1 forecastIntervalMetaData = new MetaDataWrapperV1();
        // Forecast intervals get their own query key and display name but are built the same way
        // as the history time intervals.
        forecastIntervalMetaData.setQueryKey("forecastIntervals");
        String localizedDisplayName = getLocalizedDisplayName(forecastIntervalMetaData.getQueryKey());
        forecastIntervalMetaData.setLocalizedDisplayName(localizedDisplayName);
        List<LocalizedMetadataV2> controls = getLocalizedForecastPeriod(selectedTimePeriod);
        forecastIntervalMetaData.setControls(controls);
        return forecastIntervalMetaData;
    }

    /**
     * This method will return metrics metadata.
     * @param metricClass
     * @param selectedMetrics
     * @param supportedMetrics
     * @return
     */
    public static MetaDataV1 getMetricsMetaData(Class metricClass, String selectedMetrics,
            List<ReportMetricInterface> supportedMetrics) {
        MetaDataV1 metricsMetaData = new MetaDataWrapperV1();
        metricsMetaData.setQueryKey("metricType");
        String localizedDisplayName = getLocalizedDisplayName(metricsMetaData.getQueryKey());
        metricsMetaData.setLocalizedDisplayName(localizedDisplayName);
        // Metrics are multi-select, so the control also carries the localized select-all text.
        metricsMetaData.setIsMultiSelected(true);
        String multiSelectAllOptionText = getMultiSelectAllOptionsLocalizedText(metricsMetaData.getQueryKey());
        metricsMetaData.setMultiSelectAllOptionText(multiSelectAllOptionText);
        List<LocalizedMetadataV2> controls = getLocalizedMetrics(metricClass, selectedMetrics, supportedMetrics);
        metricsMetaData.setControls(controls);
        return metricsMetaData;
    }

    /**
     * This method will return Top/Bottom N metadata.
     * @param selectedTopNBottomN
     * @param selectedOrderOfObjectsOption
     * @return
     */
    public static MetaDataV1 getTopNBottomNMetaData(String selectedTopNBottomN, String selectedOrderOfObjectsOption) {
        // No query key is set on this control; the display name is looked up under "topNBottomN"
        // directly.
        MetaDataV1 topNBottomNMetaData = new MetaDataWrapperV1();
        String localizedDisplayName = getLocalizedDisplayName("topNBottomN");
        topNBottomNMetaData.setLocalizedDisplayName(localizedDisplayName);
        List<LocalizedMetadataV2> controls = getLocalizedTopNBottomN(selectedTopNBottomN, selectedOrderOfObjectsOption);
        topNBottomNMetaData.setControls(controls);
        return topNBottomNMetaData;
    }

    /**
     * This method will return percentile metadata.
     * @param selectedPercentile
     * @return
     */
    public static MetaDataV1 getPercentileMetaData(String selectedPercentile) {
        MetaDataV1 percentileMetaData = new MetaDataWrapperV1();
        percentileMetaData.setQueryKey("percentile");
        String localizedDisplayName = getLocalizedDisplayName(percentileMetaData.getQueryKey());
        percentileMetaData.setLocalizedDisplayName(localizedDisplayName);
        List<LocalizedMetadataV2> controls = getLocalizedPercentiles(selectedPercentile);
        percentileMetaData.setControls(controls);
        return percentileMetaData;
    }

    /**
     * This method will return percentile plot metadata.
     * @param selectedPercentilePlot
     * @return
     */
    private static MetaDataV1 getPercentilePlotMetaData(String selectedPercentilePlot) {
        // Private; reached only from addPercentileInteractiveMetaData, after the percentile
        // control has been added.
        MetaDataV1 percentilePlotMetaData = new MetaDataWrapperV1();
        percentilePlotMetaData.setQueryKey("percentilePlot");
        String localizedDisplayName = getLocalizedDisplayName(percentilePlotMetaData.getQueryKey());
        percentilePlotMetaData.setLocalizedDisplayName(localizedDisplayName);
        List<LocalizedMetadataV2> controls = getLocalizedPercentilePlots(selectedPercentilePlot);
        percentilePlotMetaData.setControls(controls);
        return percentilePlotMetaData;
    }

    /**
     * This method will return order by metadata.
     * @param supportedOrderBys
     * @param selectedOrderBy
     * @return
     */
    public static MetaDataV1 getOrderByMetaData(List<OrderByInterface> supportedOrderBys, OrderByInterface selectedOrderBy)
            throws BaseException {
        MetaDataV1 orderByMetaData = new MetaDataWrapperV1();
        orderByMetaData.setQueryKey("orderBy");
        String localizedDisplayName = getLocalizedDisplayName(orderByMetaData.getQueryKey());
        orderByMetaData.setLocalizedDisplayName(localizedDisplayName);
        // Propagates BaseException from the order-by localization.
        List<LocalizedMetadataV2> controls = getLocalizedOrderBy(supportedOrderBys, selectedOrderBy);
        orderByMetaData.setControls(controls);
        return orderByMetaData;
    }

    /**
     * Compare-by labels live under a separate branch, e.g.
     * "PerformanceReports.Interactive.MetaData.Compare.Metric.compareByMetric".
     */
    private static String getLocalizedCompareByMetricName(String queryKey) {
        String localizedDisplayName = PerformanceReportsUtil.getLocalizedString(PERFORMANCE_INTERACTIVE_METADATA + "."
                + "Compare.Metric" + "." + queryKey, NOT_LOCALIZED);
        return localizedDisplayName;
    }

    /**
     * This method will return group by metadata.
     * @param supportedGroupBys
     * @param selectedGroupBys
     * @return
     */
    public static MetaDataV1 getGroupBysMetaData(List<TPDSysReporterGroupbyColumn> supportedGroupBys,
            String selectedGroupBys) {
        MetaDataV1 groupBysMetaData = new MetaDataWrapperV1();
        groupBysMetaData.setQueryKey("groupBy");
        String localizedDisplayName = getLocalizedDisplayName(groupBysMetaData.getQueryKey());
        groupBysMetaData.setLocalizedDisplayName(localizedDisplayName);
        // Group-by is multi-select; its select-all text is looked up under the "groupBy" key.
        groupBysMetaData.setIsMultiSelected(true);
        String multiSelectAllOptionText = getMultiSelectAllOptionsLocalizedText(groupBysMetaData.getQueryKey());
        groupBysMetaData.setMultiSelectAllOptionText(multiSelectAllOptionText);
        List<LocalizedMetadataV2> controls = getLocalizedGroupBys(supportedGroupBys, selectedGroupBys);
        groupBysMetaData.setControls(controls);
        return groupBysMetaData;
    }

    /**
     * Returns null when endTsecs is null or not positive. The value goes to setTimeInMillis and
     * setEndTimeInMilliSec, so it is handled as milliseconds since the epoch; the calendar starts
     * at the current time and is then overwritten.
     */
    public static SysReporterLocalizedCalendar getEndTimeMetaData(Long endTsecs, TPDStorageArray tpdStorageArray) {
        SysReporterLocalizedCalendar localizedCalendar = null;
        if ((endTsecs != null) && (endTsecs > 0L)) {
            localizedCalendar = new SysReporterLocalizedCalendar(new GregorianCalendar());
            localizedCalendar.getCalendar().setTimeInMillis(endTsecs);
            // tpdStorageArray must be non-null whenever a time is given, since its time zone is
            // read here.
            localizedCalendar.setArrayTimeZone(tpdStorageArray.getTimeZone());
            localizedCalendar.setQueryKey("endTime");
            String localizedDisplayName = getLocalizedDisplayName(localizedCalendar.getQueryKey());
            localizedCalendar.setLocalizedDisplayName(localizedDisplayName);
            localizedCalendar.setEndTimeInMilliSec(endTsecs);
        }
        return localizedCalendar;
    }

    /**
     * This method will return stat type metadata.
     * @param supportedStatType
     * @param selectedStatType
     * @return
     */
    public static MetaDataV1 getRCVolumeStatTypeMetaData(List<RemoteCopyStatType> supportedStatType,
            List<String> selectedStatType) throws BaseException {
        MetaDataV1 rcVolumeStatTypeMetaData = new MetaDataWrapperV1();
        rcVolumeStatTypeMetaData.setQueryKey("statType");
        String localizedDisplayName = getLocalizedDisplayName(rcVolumeStatTypeMetaData.getQueryKey());
        rcVolumeStatTypeMetaData.setLocalizedDisplayName(localizedDisplayName);
        // Multi-select, matching the list-membership selection in getLocalizedRCVolumeStatType.
        rcVolumeStatTypeMetaData.setIsMultiSelected(true);
        String multiSelectAllOptionText = getMultiSelectAllOptionsLocalizedText(rcVolumeStatTypeMetaData.getQueryKey());
        rcVolumeStatTypeMetaData.setMultiSelectAllOptionText(multiSelectAllOptionText);
        List<LocalizedMetadataV2> controls = getLocalizedRCVolumeStatType(supportedStatType, selectedStatType);
        rcVolumeStatTypeMetaData.setControls(controls);
        return rcVolumeStatTypeMetaData;
    }

    /**
    * This method will return stat type order by metadata.
    * @param supportedStatType
    * @param selectedStatType
    * @return
    */
    public static MetaDataV1 getRCVolumeStatOrderByMetaData(List<RemoteCopyStatType> supportedStatType,
            List<String> selectedStatType) throws BaseException {
        // Uses the same stat-type options as the stat-type control but is single-select with no
        // select-all text; passing one key selects one option.
        MetaDataV1 rcVolumeStatOrderByMetaData = new MetaDataWrapperV1();
        rcVolumeStatOrderByMetaData.setQueryKey("statTypeOrderBy");
        String localizedDisplayName = getLocalizedDisplayName(rcVolumeStatOrderByMetaData.getQueryKey());
        rcVolumeStatOrderByMetaData.setLocalizedDisplayName(localizedDisplayName);
        List<LocalizedMetadataV2> controls = getLocalizedRCVolumeStatType(supportedStatType, selectedStatType);
        rcVolumeStatOrderByMetaData.setControls(controls);
        return rcVolumeStatOrderByMetaData;
    }

    /**
     * This method will construct common interactive metadata for all performance view.
     * @param queryParameters
     * @param selectedMetrics
     * @param selectedOrderBy
     * @param metricClass
     * @param tpdStorageArray
     * @param componentInterface
     * @param interactiveMetaData
     */
    public static void constructPerformanceViewInteractiveMetadata(QueryParameters queryParameters,
            List<ReportMetricInterface> selectedMetrics, OrderByInterface selectedOrderBy, Class metricClass,
            TPDStorageArray tpdStorageArray, ComponentInterface componentInterface,
            InteractiveMetaDataV1 interactiveMetaData) throws BaseException {

        // The enum drives the component queries, while the raw category string is still passed to
        // the time-interval and resolution helpers.
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(queryParameters.getReportCategory());
        // Controls are appended in the order the steps below run, so reordering the steps reorders
        // the controls shown; the list is installed on the metadata only at the end.
        List<String> fieldsToBeDisplayed = new ArrayList<>();
        // At-time controls come first: top/bottom N when supported, then order by, then group by.
        if ((queryParameters.getReportType() != null)
                && queryParameters.getReportType().equals(ReportType.ATTIME.name())) {
            constructAtTimeInteractiveMetaData(queryParameters, componentInterface, reportCategory,
                    interactiveMetaData, fieldsToBeDisplayed, selectedOrderBy, tpdStorageArray, selectedMetrics);
        }
        // Computed once from historical data and used later only in the system-map-view branch.
        boolean isCompareBySupported = componentInterface.isCompareBySupportedInSystemPerfView(tpdStorageArray,
                reportCategory, PerformanceReportDataType.HISTORICAL);
        // Map-view category and perf-data-type controls apply only to a system map view that is
        // not the at-time pop-up.
        if (!queryParameters.isAtTimePopUp() && queryParameters.isSystemMapView()) {
            List<MapViewComponents> supportedComponents = reportCategory.getSystemReportSupportedComponents();
            MetaDataV1 mapViewComponentsMetaData = getMapViewComponentsMetaData(queryParameters.getComponentCategory(),
                    supportedComponents, SystemMapViewComponents.class.getSimpleName());
            interactiveMetaData.setMapViewComponent(mapViewComponentsMetaData);
            fieldsToBeDisplayed.add("category");

            if (queryParameters.isSummaryViewSupported()) {
                MetaDataV1 perfDataTypeMetaData = getPerfDataTypeMetaData(queryParameters.getPerfDataType());
                interactiveMetaData.setPerfDataType(perfDataTypeMetaData);
                fieldsToBeDisplayed.add("perfDataType");
            }
        }
        // Time Intervals
        if ((queryParameters.getTimePeriod() != null)
                && queryParameters.getReportType().equals(ReportType.VSTIME.name())) {
            MetaDataV1 timeIntervalMetaData = getTimeIntervalMetaData(queryParameters.getReportCategory(),
                    queryParameters.getTimePeriod(), queryParameters.isCustomTime());
            interactiveMetaData.setTimeIntervals(timeIntervalMetaData);
            updateCustomFromAndTo(queryParameters, interactiveMetaData);
            fieldsToBeDisplayed.add("timeIntervals");
        }

        // Resolution
        TimeIntervalResolutionMapMetaDataV1 timeIntervalResolutionMap = getTimeIntervalResolutionMapMetaData(
                queryParameters.getResolution(), queryParameters.getTimePeriod(), queryParameters.getReportCategory(),
                queryParameters.isCustomTime());
        // Resolution is added with no condition, so every field list built by this method contains
        // "resolution".
        interactiveMetaData.setTimeIntervalResolutionMapMetaData(timeIntervalResolutionMap);
        fieldsToBeDisplayed.add("resolution");

        // Compare-by controls need a system map view outside the at-time pop-up and component
        // support; they follow resolution in the field list.
        if (!queryParameters.isAtTimePopUp() && queryParameters.isSystemMapView()) {
            if (isCompareBySupported) {
                constructCompareByInteractiveMetaData(tpdStorageArray, queryParameters, interactiveMetaData,
                        componentInterface, fieldsToBeDisplayed, reportCategory);
            }
        }

        // Metric Types
        if (selectedMetrics != null) {
            // selectedMetrics only switches this control on; the options come from the component's
            // supported metrics and the selection from the query's comma-separated metrics string.
            List<ReportMetricInterface> supportedMetrics = componentInterface.getSupportedMetrics(reportCategory,
                    queryParameters, tpdStorageArray);
            MetaDataV1 metricsMetaData = getMetricsMetaData(metricClass, queryParameters.getMetrics(), supportedMetrics);
            interactiveMetaData.setMetricCategory(metricsMetaData);
            fieldsToBeDisplayed.add("metricType");
        }

        if ((queryParameters.getEndTime() != null)
                && queryParameters.getReportType().equals(ReportType.ATTIME.name())) {
            // validateTime works with the array's time zone, and the string it returns is parsed
            // as a Long; Long.valueOf throws NumberFormatException if that string is not numeric.
            String epochTime = ValidationUtils.validateTime(queryParameters.getEndTime(), tpdStorageArray.getTimeZone());
            Long endTsecs = Long.valueOf(epochTime);
            SysReporterLocalizedCalendar localizedCalendar = getEndTimeMetaData(endTsecs, tpdStorageArray);
            interactiveMetaData.setEndTime(localizedCalendar);
            fieldsToBeDisplayed.add("endTime");
        }

        // The report must support percentiles; addPercentileInteractiveMetaData checks further
        // conditions before adding anything.
        if (PercentileUtils.reportSupportsPercentile(queryParameters.getReportUID())) {
            addPercentileInteractiveMetaData(tpdStorageArray, interactiveMetaData, fieldsToBeDisplayed,
                    componentInterface, queryParameters);
        }
        // Set last so it carries every field added above; the RC volume builder inserts into it
        // afterwards.
        interactiveMetaData.setFieldsToBeDisplayed(fieldsToBeDisplayed);
    }

    /**
     * Adds the percentile control only for a VSTIME report with no compare-with, outside the
     * system map view, when the array has percentiles enabled and the component supports them. The
     * plot control follows only when compare-by is not selected and a percentile is requested.
     */
    private static void addPercentileInteractiveMetaData(TPDStorageArray tpdStorageArray,
            InteractiveMetaDataV1 interactiveMetaData, List<String> fieldsToBeDisplayed,
            ComponentInterface componentInterface, QueryParameters queryParameters) {
        // Percentile
        if (queryParameters.getReportType().equals(ReportType.VSTIME.name())
                && !queryParameters.isCompareWith()
                && !queryParameters.isSystemMapView()
                && PercentileUtils.isPercentileSupportedAndEnabled(tpdStorageArray)
                && componentInterface.isPercentileSupported()
                && (queryParameters.getReportUID() != null)) {
            // A missing percentile is shown as ALL.
            MetaDataV1 percentileMetaData = getPercentileMetaData(getSelectedPercentile(queryParameters));
            interactiveMetaData.setPercentiles(percentileMetaData);
            fieldsToBeDisplayed.add("percentile");
            // isPercentileRequested receives the raw query value, not the ALL default used for the
            // control, so the plot decision depends on what the query actually asked for.
            if (!queryParameters.isCompareBySelected()
                    && PercentileUtils.isPercentileRequested(queryParameters.getPercentile())) {
                MetaDataV1 percentilePlotMetaData = getPercentilePlotMetaData(getSelectedPercentilePlot(queryParameters));
                interactiveMetaData.setPercentilePlots(percentilePlotMetaData);
                fieldsToBeDisplayed.add("percentilePlot");
            }
        }
    }

    /**
     * get percentile plot selected plot
     * if none is selected one is selected by default.
     * @param queryParameters
     * @return
     */
    private static String getSelectedPercentilePlot(QueryParameters queryParameters) {
        // Defaults to PER_CHART when the query names no plot.
        String selectedPercentilePlot = PercentilePlotOptions.PER_CHART.name();
        if (queryParameters.getPercentilePlot() != null) {
            selectedPercentilePlot = queryParameters.getPercentilePlot();
        }
        return selectedPercentilePlot;
    }

    /**
     * get selected percentile
     * if none is selected one is selected by default.
     * @param queryParameters
     * @return
     */
    private static String getSelectedPercentile(QueryParameters queryParameters) {
        // Defaults to ALL when the query names no percentile.
        String selectedPercentile = PercentileOptions.ALL.name();
        if (queryParameters.getPercentile() != null) {
            selectedPercentile = queryParameters.getPercentile();
        }
        return selectedPercentile;
    }

    /**
     * This method will construct common interactive metadata for all forecast view.
     * @param queryParameters
     * @param selectedMetrics
     * @param metricClass
     * @param forecastInterface
     * @param interactiveMetaData
     * @param array
     */
    public static void constructForecastViewInteractiveMetadata(QueryParameters queryParameters,
            List<ReportMetricInterface> selectedMetrics, Class metricClass, ForecastInterface forecastInterface,
            InteractiveMetaDataV1 interactiveMetaData, TPDStorageArray array) throws BaseException {
        // Forecast views always show category, then forecastIntervals, plus metricType when
        // selectedMetrics is non-null.
        List<String> fieldsToBeDisplayed = new ArrayList<>();

        // All ForecastMapViewComponents values are offered, while the system view takes its list
        // from the report category.
        MetaDataV1 mapViewComponentsMetaData = getMapViewComponentsMetaData(queryParameters.getComponentCategory(),
                Arrays.asList(ForecastMapViewComponents.values()), ForecastMapViewComponents.class.getSimpleName());
        interactiveMetaData.setMapViewComponent(mapViewComponentsMetaData);
        fieldsToBeDisplayed.add("category");

        // Forecast Intervals
        MetaDataV1 forecastMetaData = getForeCastIntervalMetaData(queryParameters.getForecastPeriod());
        interactiveMetaData.setForecastIntervals(forecastMetaData);
        fieldsToBeDisplayed.add("forecastIntervals");

        // Metric Types
        if (selectedMetrics != null) {
            // Forecast metric options depend only on the array, not on the category or the query.
            List<ReportMetricInterface> forecastMetrics = forecastInterface.getSupportForecastMetrics(array);
            MetaDataV1 metricsMetaData = getMetricsMetaData(metricClass, queryParameters.getMetrics(), forecastMetrics);
            interactiveMetaData.setMetricCategory(metricsMetaData);
            fieldsToBeDisplayed.add("metricType");
        }

        interactiveMetaData.setFieldsToBeDisplayed(fieldsToBeDisplayed);
    }

    public static AOInteractiveMetaDataV1 getAOInteractiveMetadata(AOQueryParameters queryParameters,
            List<ReportMetricInterface> selectedMetrics, List<ReportMetricInterface> supportedMetrics, Class metricClass)
            throws BaseException {
        // Stays null for a dialog request, so callers must handle a null result.
        AOInteractiveMetaDataV1 interactiveMetaData = null;
        if (!queryParameters.isDialog()) {
            interactiveMetaData = new AOInteractiveMetaDataWrapperV1();
            List<String> fieldsToBeDisplayed = new ArrayList<>();
            // Writes CUSTOM back into the caller's query parameters when no period is set, so
            // later readers of the same object see CUSTOM and the time-interval lookup does not
            // receive null.
            if (queryParameters.getTimePeriod() == null) {
                queryParameters.setTimePeriod(TimeRange.CUSTOM.name());
            }
            // A null report category is passed; the supported ranges for that case come from
            // PerformanceReportsUtil.
            MetaDataV1 timeIntervalMetaData = getTimeIntervalMetaData(null, queryParameters.getTimePeriod(),
                    queryParameters.isCustomTime());
            interactiveMetaData.setTimeIntervals(timeIntervalMetaData);
            fieldsToBeDisplayed.add("timeIntervals");

            // Chart detail, access count and read/write controls appear only when the query
            // carries a value for them, in that order after timeIntervals.
            if (queryParameters.getChartDetail() != null) {
                MetaDataV1 chartDetailMetaData = getChartDetailMetaData(queryParameters.getChartDetail());
                interactiveMetaData.setChartDetail(chartDetailMetaData);
                fieldsToBeDisplayed.add("chartDetail");
            }

            if (queryParameters.getAccessCount() != null) {
                // Access-count options are the IO-density list from PerformanceReportsUtil.
                List<AccessCount> supportedAccessCounts = PerformanceReportsUtil.getIODensityAccessCount();
                MetaDataV1 accessCountMetaData = getAccessCountMetaData(queryParameters.getAccessCount(),
                        supportedAccessCounts);
                interactiveMetaData.setAccessCount(accessCountMetaData);
                fieldsToBeDisplayed.add("accessCount");
            }

            if (queryParameters.getReadWrite() != null) {
                MetaDataV1 readWriteMetaData = getReadWriteMetaData(queryParameters.getReadWrite());
                interactiveMetaData.setReadWrite(readWriteMetaData);
                fieldsToBeDisplayed.add("readWrite");
            }

            // metricType is always last here. Its options come from the caller, while the
            // performance and forecast builders ask an interface for them.
            MetaDataV1 metricsMetaData = getMetricsMetaData(metricClass, queryParameters.getMetrics(), supportedMetrics);
            interactiveMetaData.setMetricCategory(metricsMetaData);
            fieldsToBeDisplayed.add("metricType");
            interactiveMetaData.setFieldsToBeDisplayed(fieldsToBeDisplayed);
        }
        return interactiveMetaData;
    }

    public static void constructAtTimeInteractiveMetaData(QueryParameters queryParameters,
            ComponentInterface componentInterface, PerformanceReportCategory reportCategory,
            InteractiveMetaDataV1 interactiveMetaData, List<String> fieldsToBeDisplayed,
            OrderByInterface selectedOrderBy, TPDStorageArray tpdStorageArray,
            List<ReportMetricInterface> selectedMetrics) throws BaseException {
        // Top/bottom N is optional per category; setTopNBottomInteractiveMetaData may write topN
        // "All" onto queryParameters.
        if (componentInterface.isTopNBottomNSupported(reportCategory)) {
            setTopNBottomInteractiveMetaData(queryParameters, interactiveMetaData);
            fieldsToBeDisplayed.add("topNBottomN");
        }

        setOrderByInteractiveMetaData(queryParameters, selectedOrderBy, selectedMetrics, componentInterface,
                interactiveMetaData, tpdStorageArray);
        // orderBy is added for every at-time report, after the optional top/bottom N.
        fieldsToBeDisplayed.add("orderBy");

        // Group-by options come from the component for this array and category; the query's
        // group-by string marks the selection.
        List<TPDSysReporterGroupbyColumn> supportedGroupBys = componentInterface.getAvailableGroupBy(tpdStorageArray,
                reportCategory);
        MetaDataV1 groupBysMetaData = getGroupBysMetaData(supportedGroupBys, queryParameters.getGroupBy());
        interactiveMetaData.setGroupBys(groupBysMetaData);
        fieldsToBeDisplayed.add("groupBy");
    }

    private static void setOrderByInteractiveMetaData(QueryParameters queryParameters,
            OrderByInterface selectedOrderBy, List<ReportMetricInterface> selectedMetrics,
            ComponentInterface componentInterface, InteractiveMetaDataV1 interactiveMetaData,
            TPDStorageArray tpdStorageArray) throws BaseException {
        List<OrderByInterface> supportedOrderBys = new ArrayList<>();
        // In the at-time pop-up the order-bys are those of the first selected metric plus
        // GROUPING, so selectedMetrics must be non-null and non-empty there, or get(0) throws.
        if (queryParameters.isAtTimePopUp()) {
            supportedOrderBys.addAll(selectedMetrics.get(0).getSupportedOrderBys(tpdStorageArray));
            supportedOrderBys.add(PerformanceOrderBy.GROUPING);
        } else {
            // Otherwise the initial empty list is replaced by the component's list for this query
            // and array.
            supportedOrderBys = componentInterface.getAvailableOrderBy(queryParameters, tpdStorageArray);
        }

        MetaDataV1 orderByMetaData = getOrderByMetaData(supportedOrderBys, selectedOrderBy);
        interactiveMetaData.setOrderBy(orderByMetaData);
    }

    /**
     * This method will construct common interactive metadata for compareBy.
     * @param tpdStorageArray
     * @param queryParameters
     * @param interactiveMetaData
     * @param componentInterface
     * @param fieldsToBeDisplayed
     * @param reportCategory
     * @throws BaseException
     */
    private static void constructCompareByInteractiveMetaData(TPDStorageArray tpdStorageArray,
            QueryParameters queryParameters, InteractiveMetaDataV1 interactiveMetaData,
            ComponentInterface componentInterface, List<String> fieldsToBeDisplayed,
            PerformanceReportCategory reportCategory) throws BaseException {

        // The topNBottomN field name is added even when neither topN nor bottomN is set; in that
        // case setCompareByTopNBottomNInteractiveMetaData sets no control.
        setCompareByTopNBottomNInteractiveMetaData(queryParameters, interactiveMetaData, tpdStorageArray);
        fieldsToBeDisplayed.add("topNBottomN");

        MetaDataV1 compareByMetricMetaData = getCompareByMetricMetaData(queryParameters, componentInterface,
                tpdStorageArray, queryParameters.getCompareMetric());
        interactiveMetaData.setCompareByMetricMetaData(compareByMetricMetaData);
        fieldsToBeDisplayed.add("compareByMetric");

        // Built the same way as the at-time group-by control.
        List<TPDSysReporterGroupbyColumn> supportedGroupBys = componentInterface.getAvailableGroupBy(tpdStorageArray,
                reportCategory);
        MetaDataV1 groupBysMetaData = getGroupBysMetaData(supportedGroupBys, queryParameters.getGroupBy());
        interactiveMetaData.setGroupBys(groupBysMetaData);
        fieldsToBeDisplayed.add("groupBy");
    }

    /**
     * This method will fill time beginTime to endTime in Milliseconds if Custom Time is selected on UI.
     * @param queryParameters
     * @param interactiveMetaData
     */
    public static void updateCustomFromAndTo(QueryParameters queryParameters, InteractiveMetaDataV1 interactiveMetaData) {
        // Only custom time copies the query's begin and end times; for preset periods the from/to
        // fields are left untouched.
        if (queryParameters.isCustomTime()) {
            interactiveMetaData.setFromTimeInMilliSec(queryParameters.getBeginTime());
            interactiveMetaData.setToTimeInMilliSec(queryParameters.getEndTime());
        }
    }

    /**
     * This method will fill default top objects when user do not specify anything.
     * @param queryParameters
     * @param interactiveMetaData
     */
    public static void setTopNBottomInteractiveMetaData(QueryParameters queryParameters,
            InteractiveMetaDataV1 interactiveMetaData) {
        // With neither set, topN is written back as "All" on the caller's query parameters, which
        // matches the topn=All option.
        if ((queryParameters.getTopN() == null) && (queryParameters.getBottomN() == null)) {
            // If both top and Bottom is not set then set Top All
            queryParameters.setTopN("All");
        }
        if (queryParameters.getTopN() != null) {
            MetaDataV1 topNBottomN = getTopNBottomNMetaData(queryParameters.getTopN(), "topn");
            interactiveMetaData.setTopNBottomN(topNBottomN);
        }
        // When both are set, this second call replaces the topN control, so bottomN wins: topN
        // "10" with bottomN "5" leaves a control with bottomn=5 selected.
        if (queryParameters.getBottomN() != null) {
            MetaDataV1 topBottomN = getTopNBottomNMetaData(queryParameters.getBottomN(),
                    "bottomn");
            interactiveMetaData.setTopNBottomN(topBottomN);
        }
    }

    /**
     * This method will return Top/Bottom N metadata for compareBy.
     * @param selectedTopNBottomN
     * @param selectedOrderOfObjectsOption
     * @param tpdStorageArray
     * @param isCompareBy
     * @return
     */
    public static MetaDataV1 getCompareByTopNBottomNMetaData(String selectedTopNBottomN,
            String selectedOrderOfObjectsOption, TPDStorageArray tpdStorageArray, boolean isCompareBy) {
        MetaDataV1 topNBottomNMetaData = new MetaDataWrapperV1();
        String localizedDisplayName = getLocalizedDisplayName("topNBottomN");
        topNBottomNMetaData.setLocalizedDisplayName(localizedDisplayName);
        List<LocalizedMetadataV2> controls = getCompareByLocalizedTopNBottomN(selectedTopNBottomN,
                selectedOrderOfObjectsOption, tpdStorageArray, isCompareBy);
        topNBottomNMetaData.setControls(controls);
        return topNBottomNMetaData;
    }

    /**
     * This method will return localized top/bottom N options.
     * @param selectedTopNBottomN
     * @param selectedOrderOfObjectsOption
     * @param tpdStorageArray
     * @param isCompareBy
     * @return
     */
    public static List<LocalizedMetadataV2> getCompareByLocalizedTopNBottomN(String selectedTopNBottomN,
            String selectedOrderOfObjectsOption, TPDStorageArray tpdStorageArray, boolean isCompareBy) {
        // Counts come from the array-specific compare-by list; isCompareBy true drops the topn=All
        // option.
        List<LocalizedMetadataV1> localizedMetadata = getLocalizedTopNBottomNForPopUp(
                PerformanceReportsUtil.getSupportedCompareByTopNBottomN(tpdStorageArray),
                PerformanceReportsUtil.getSupportedOrderOfObjectsOptionsForPopUp(), isCompareBy);
        List<LocalizedMetadataV2> localizedMetadataList = new ArrayList<>();
        for (LocalizedMetadataV1 topNBottomN : localizedMetadata) {
            boolean isSelected = false;
            String OrderOfObjectsOptionTopNBottomN = selectedOrderOfObjectsOption + "=" + selectedTopNBottomN;
            // Uses the same key form as the plain list, e.g. "bottomn=5".
            if (topNBottomN.getKey().equals(OrderOfObjectsOptionTopNBottomN)) {
                isSelected = true;
            }
            LocalizedMetadataV2 localalizedTopNBottomN = new LocalizedMetadataWrapperV2(topNBottomN.getKey(),
                    topNBottomN.getLocalizedText(), isSelected);
            localizedMetadataList.add(localalizedTopNBottomN);
        }
        return localizedMetadataList;
    }

    /**
     * This method will fill topN/bottomN data for compare by.
     * @param queryParameters
     * @param interactiveMetaData
     * @param tpdStorageArray
     */
    public static void setCompareByTopNBottomNInteractiveMetaData(QueryParameters queryParameters,
            InteractiveMetaDataV1 interactiveMetaData, TPDStorageArray tpdStorageArray) {

        // Unlike the non-compare version, topN wins over bottomN here and no default is set.
        // isCompareBy comes from isSystemMapView, which is always true on the path from
        // constructPerformanceViewInteractiveMetadata, so topn=All is not offered there.
        if (queryParameters.getTopN() != null) {
            MetaDataV1 topNBottomN = getCompareByTopNBottomNMetaData(queryParameters.getTopN(),
                    "topn", tpdStorageArray, queryParameters.isSystemMapView());
            interactiveMetaData.setTopNBottomN(topNBottomN);
        } else if (queryParameters.getBottomN() != null) {
            MetaDataV1 topBottomN = getCompareByTopNBottomNMetaData(queryParameters.getBottomN(),
                    "bottomn", tpdStorageArray, queryParameters.isSystemMapView());
            interactiveMetaData.setTopNBottomN(topBottomN);
        }
    }

    /**
     * This method will return chart detail metadata.
     * @param chartDetail
     * @return
     */
    private static MetaDataV1 getChartDetailMetaData(String chartDetail) {
        MetaDataV1 chartDetailMetaData = new MetaDataWrapperV1();
        chartDetailMetaData.setQueryKey("chartDetail");
        String localizedDisplayName = getLocalizedDisplayName(chartDetailMetaData.getQueryKey());
        chartDetailMetaData.setLocalizedDisplayName(localizedDisplayName);
        List<LocalizedMetadataV2> controls = getLocalizedChartDetail(chartDetail);
        chartDetailMetaData.setControls(controls);
        return chartDetailMetaData;
    }

    /**
     * This method will return access count metadata.
     * @param accessCount
     * @param supportedAccessCounts
     * @return
     */
    public static MetaDataV1 getAccessCountMetaData(String accessCount, List<AccessCount> supportedAccessCounts) {
        // Public, unlike the chart-detail and read/write helpers; the caller supplies the
        // supported access counts.
        MetaDataV1 accessCountMetaData = new MetaDataWrapperV1();
        accessCountMetaData.setQueryKey("accessCount");
        String localizedDisplayName = getLocalizedDisplayName(accessCountMetaData.getQueryKey());
        accessCountMetaData.setLocalizedDisplayName(localizedDisplayName);
        List<LocalizedMetadataV2> controls = getLocalizedAccessCount(accessCount, supportedAccessCounts);
        accessCountMetaData.setControls(controls);
        return accessCountMetaData;
    }

    /**
     * This method will return readWrite metadata.
     * @param readWrite
     * @return
     */
    private static MetaDataV1 getReadWriteMetaData(Boolean readWrite) {
        MetaDataV1 readWriteMetaData = new MetaDataWrapperV1();
        readWriteMetaData.setQueryKey("readWrite");
        String localizedDisplayName = getLocalizedDisplayName(readWriteMetaData.getQueryKey());
        readWriteMetaData.setLocalizedDisplayName(localizedDisplayName);
        List<LocalizedMetadataV2> controls = getLocalizedReadWrite(readWrite);
        readWriteMetaData.setControls(controls);
        return readWriteMetaData;
    }

    /**
     * This method will return localized readWrite options.
     * @param selectedReadWrite
     * @return
     */
    private static List<LocalizedMetadataV2> getLocalizedReadWrite(Boolean selectedReadWrite) {
        // Read/write options come as a fixed list from ReportSummaryWrapperConstruction; no
        // supported list is passed.
        List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction.getLocalizedReadWrite();
        List<LocalizedMetadataV2> localizedMetadataList = new ArrayList<>();
        for (LocalizedMetadataV1 readWrite : localizedMetadata) {
            boolean isSelected = false;
            // Each key is parsed with Boolean.parseBoolean, which is true only for "true" in any
            // case, and compared with the unboxed selection. selectedReadWrite must be non-null,
            // which getAOInteractiveMetadata ensures by checking it first.
            if (Boolean.parseBoolean(readWrite.getKey()) == selectedReadWrite.booleanValue()) {
                isSelected = true;
            }
            LocalizedMetadataV2 localalizedAccessCount = new LocalizedMetadataWrapperV2(readWrite.getKey(),
                    readWrite.getLocalizedText(), isSelected);
            localizedMetadataList.add(localalizedAccessCount);
        }
        return localizedMetadataList;
    }

    /**
     * This method will return localized chart details.
     * @param selectedChartDetail
     * @return
     */
    private static List<LocalizedMetadataV2> getLocalizedChartDetail(String selectedChartDetail) {
        // Chart detail options are the AO list from PerformanceReportsUtil.
        List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction
                .getLocalizedChartDetails(PerformanceReportsUtil.getAOChartDetails());
        List<LocalizedMetadataV2> localizedMetadataList = new ArrayList<>();
        for (LocalizedMetadataV1 chartDetail : localizedMetadata) {
            boolean isSelected = false;
            // The key is the receiver, so a null selection selects nothing instead of throwing.
            if (chartDetail.getKey().equals(selectedChartDetail)) {
                isSelected = true;
            }
            LocalizedMetadataV2 localalizedAccessCount = new LocalizedMetadataWrapperV2(chartDetail.getKey(),
                    chartDetail.getLocalizedText(), isSelected);
            localizedMetadataList.add(localalizedAccessCount);
        }
        return localizedMetadataList;
    }

    /**
     * This method will return localized access count options.
     * @param selectedAccessCount
     * @param supportedAccessCounts
     * @return
     */
    private static List<LocalizedMetadataV2> getLocalizedAccessCount(String selectedAccessCount,
            List<AccessCount> supportedAccessCounts) {
        List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction
                .getLocalizedAccessCounts(supportedAccessCounts);
        List<LocalizedMetadataV2> localizedMetadataList = new ArrayList<>();
        for (LocalizedMetadataV1 accessCount : localizedMetadata) {
            boolean isSelected = false;
            // The key is the receiver, so a null selection selects nothing; matching is exact.
            if (accessCount.getKey().equals(selectedAccessCount)) {
                isSelected = true;
            }
            LocalizedMetadataV2 localalizedAccessCount = new LocalizedMetadataWrapperV2(accessCount.getKey(),
                    accessCount.getLocalizedText(), isSelected);
            localizedMetadataList.add(localalizedAccessCount);
        }
        return localizedMetadataList;
    }

    /**
     * Get all the parameters to render Compare By Metric Controls in Interactive Controls
     * @param queryParameters
     * @param componentInterface
     * @param tpdStorageArray
     * @param selectedCompareMetric
     * @return
     * @throws BaseException
     */
    public static MetaDataV1 getCompareByMetricMetaData(QueryParameters queryParameters,
            ComponentInterface componentInterface, TPDStorageArray tpdStorageArray, String selectedCompareMetric)
            throws BaseException {
        MetaDataV1 compareByMetric = new MetaDataWrapperV1();
        compareByMetric.setQueryKey("compareByMetric");
        // Uses the compare-by label branch rather than getLocalizedDisplayName.
        String localizedDisplayName = getLocalizedCompareByMetricName(compareByMetric.getQueryKey());
        compareByMetric.setLocalizedDisplayName(localizedDisplayName);
        List<LocalizedMetadataV2> controls = getLocalizedCompareByMetric(queryParameters, componentInterface,
                tpdStorageArray, selectedCompareMetric);
        compareByMetric.setControls(controls);
        return compareByMetric;
    }

    /**
     * This method will return localized controls (compare by metric options) for compare by metric
     * @param queryParameters
     * @param componentInterface
     * @param tpdStorageArray
     * @param selectedCompareMetric
     * @return
     * @throws BaseException
     */
    public static List<LocalizedMetadataV2> getLocalizedCompareByMetric(QueryParameters queryParameters,
            ComponentInterface componentInterface, TPDStorageArray tpdStorageArray, String selectedCompareMetric)
            throws BaseException {
        // Options come from the component for the raw category string and historical data, the
        // same data type used when deciding compare-by support.
        List<ReportMetricInterface> supportedCompareByMetrics = componentInterface.getCompareByMetricList(
                queryParameters.getReportCategory(), PerformanceReportDataType.HISTORICAL, tpdStorageArray);
        // The metric class is asked of the component for this query rather than passed in, unlike
        // getLocalizedMetrics.
        List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction.getLocalizedMetrics(
                supportedCompareByMetrics, componentInterface.getMetricClass(queryParameters));
        List<LocalizedMetadataV2> localizedMetadataList = new ArrayList<>();
        for (LocalizedMetadataV1 compareMetric : localizedMetadata) {
            boolean isSelected = false;
            // Exact match; a null selectedCompareMetric selects nothing.
            if (compareMetric.getKey().equals(selectedCompareMetric)) {
                isSelected = true;
            }
            LocalizedMetadataV2 localalizedOrderBy = new LocalizedMetadataWrapperV2(compareMetric.getKey(),
                    compareMetric.getLocalizedText(), isSelected);
            localizedMetadataList.add(localalizedOrderBy);
        }
        return localizedMetadataList;
    }

}
