/*
 * Builds the UI summary model for a real-time compare-components report template.
 * generateReportSummaryData fills a LiveGenericMetadataWrapperV1 in a fixed order: component
 * metadata, live polling, state and type options, the description, the one selected system, and
 * then the selected series. Series come from the report's internal report UIDs. Each UID is
 * resolved to a TPDPerformanceReportTemplate, and that report's component interface is handed a
 * shared list to add series to. Localized text is looked up with resource keys built from fixed
 * prefixes plus component, sub-component or enum names, and the raw name is passed as the
 * fallback. generateMetricsData matches one metric against a table of supported metrics.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.performancealerts.web.v1.model.base.MetricsDataV1;
import com.hp.tpd.performancealerts.web.v1.model.base.SupportedMetricsDataV1;
import com.hp.tpd.performancealerts.web.v1.wrapper.base.MetricsDataWrapperV1;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.constants.ValueType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LiveGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LiveGenericMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedComponentMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.view.menu.SystemV1;
import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class RealTimeReportSummaryWrapperConstruction {

    /**
     * Key prefix for component names. getLocalizedComponent appends either the component, or the
     * sub-component with underscores turned into dots, so sub-component "A_B" gives
     * "PerformanceReports.ReportSummary.PerformanceReportsComponent.A.B".
     */
    private static final String componentKeyStartText = "PerformanceReports.ReportSummary.PerformanceReportsComponent.";
    /**
     * Key prefix used by getLocalizedSelectedObjectPrefix, which appends the raw prefix to it.
     */
    private static final String componentKeySelectedObjectPrefix = "PerformanceReports.ReportSummary.SelectedObjectPrefix.";
    private static final Logger logger = Logger.getLogger(RealTimeReportSummaryWrapperConstruction.class);

    // Populate basic report metadata
    public static LiveGenericMetadataV1 generateReportSummaryData(URI baseUri, String sessionToken, TPDCompareComponentsReportTemplate report)
            throws BaseException {

        LiveGenericMetadataV1 genericMetadata = new LiveGenericMetadataWrapperV1();

        ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(report);

        // The component interface is chosen from the report itself, so the localized component
        // metadata depends on that report's component and sub-component.
        genericMetadata.setComponent(componentInterface.getLocalizedMetadata(report));
        // available component is only needed for multiple report
        if (TemplateUtils.validateComponentName(report.getComponentName()) == PerformanceReportsComponent.MULTIPLE) {
            // For any other component name the available components list is left unset.
            genericMetadata.setAvailableComponents(PerformanceReportsUtil.getAvailableLiveComponents());
        }

        // Fills the live settings only when the template carries live report info; otherwise those
        // fields stay unset.
        generateLiveSummaryData(genericMetadata, report);
        genericMetadata.setReportDescription(report.getDescription());

        // live reporting only support one system
        generateSelectedSystem(genericMetadata, report);

        // populate series based on components
        generateSelectedSeries(genericMetadata, report);

        return genericMetadata;
    }

    /**
     * The selected system is always a one-element list holding the report's array UID and the
     * array name looked up for that UID.
     */
    private static void generateSelectedSystem(LiveGenericMetadataV1 genericMetadata, TPDCompareComponentsReportTemplate report)
            throws BaseException {
        genericMetadata.setSelectedSystem(Arrays
                .asList(new SystemV1[] { new SystemWrapperV1(report.getArrayUID(), TPDApi.getInstance().getArrayName(report.getArrayUID())) }));
    }

    /**
     * Each field set here depends on getLiveReportTemplateInfo being non-null; a template without
     * live info gets no polling interval, state, value types or report types.
     */
    private static void generateLiveSummaryData(LiveGenericMetadataV1 genericMetadata, TPDCompareComponentsReportTemplate report)
            throws BaseException {

        if (isLiveReportTemplateInfoPresent(report)) {
            genericMetadata.setPollingInterval(report.getLiveReportTemplateInfo().getPollingInterval());
            genericMetadata.setReportState(report.getLiveReportTemplateInfo().getReportState());

            // set selected and available value types
            genericMetadata.setAvailableLiveValueTypes(
                    ReportSummaryWrapperConstruction.getLocalizedLiveValueType(PerformanceReportsLiveUtils.getAvailableLiveValueType()));
            // The top-level selected live value type is fixed to AGGREGATED whatever the template
            // holds, unlike internal reports, which read it from their own live info.
            List<ValueType> valueTypes = Arrays.asList(ValueType.AGGREGATED);
            genericMetadata.setSelectedLiveValueTypes(ReportSummaryWrapperConstruction.getLocalizedLiveValueType(valueTypes));

            // set selected and available report types
            genericMetadata.setAvailableReportTypes(getLocalizedReportTypeForRealTime(PerformanceReportsUtil.getSupportedReportType()));
            // A BaseException from validating the stored report type propagates out of
            // generateReportSummaryData.
            ReportType selectedReportType = ValidationUtils.validateReportType(report.getReportType());
            genericMetadata.setSelectedReportTypes(getLocalizedReportTypeForRealTime(Arrays.asList(selectedReportType)));

        }

    }

    /**
     * Returns null, not an empty list, when the internal report has no live info or no live value
     * type; otherwise it returns the validated value types localized.
     */
    private static List<LocalizedMetadataV1> getInternalReportSelectedLiveValueTypes(TPDPerformanceReportTemplate report)
            throws BaseException {
        List<LocalizedMetadataV1> localizeddLiveValueTypeList = null;
        if (isLiveReportTemplateInfoPresent(report) && isLiveValueTypePresent(report.getLiveReportTemplateInfo())) {
            List<ValueType> valueTypes = ValidationUtils.validateValueType(report.getLiveReportTemplateInfo().getLiveValueType());
            localizeddLiveValueTypeList = ReportSummaryWrapperConstruction.getLocalizedLiveValueType(valueTypes);
        }
        return localizeddLiveValueTypeList;
    }

    /**
     * Returns null when the internal report has no live info; otherwise a one-element list with
     * its validated report type localized.
     */
    private static List<LocalizedMetadataV1> getInternalReportSelectedReportTypes(TPDPerformanceReportTemplate report)
            throws BaseException {
        List<LocalizedMetadataV1> localizeddReportTypes = null;
        if (isLiveReportTemplateInfoPresent(report)) {
            ReportType reportType = ValidationUtils.validateReportType(report.getReportType());
            localizeddReportTypes = getLocalizedReportTypeForRealTime(Arrays.asList(reportType));
        }
        return localizeddReportTypes;
    }

    private static void generateSelectedSeries(LiveGenericMetadataV1 genericMetadata, TPDCompareComponentsReportTemplate report)
            throws BaseException {
        genericMetadata.setSelectedSeries(buildSelectedSeries(report));
    }

    /**
     * Returns null when the report or its UID list is null, and an empty list when the UID list is
     * empty. A UID that fails validation is logged and skipped, so one missing internal report
     * does not abort the others. Every resolved object is cast to TPDPerformanceReportTemplate.
     */
    public static List<SelectedSeriesV1> buildSelectedSeries(TPDCompareComponentsReportTemplate report) throws BaseException {

        List<SelectedSeriesV1> selectedGraphs = null;
        if (report != null && report.getInternalReportUIDs() != null) {

            selectedGraphs = new ArrayList<SelectedSeriesV1>();

            for (String internalReportUID : report.getInternalReportUIDs()) {
                TPDBaseObject internalReportObject = null;
                try {
                    internalReportObject = ValidationUtils.validateTemplateUID(internalReportUID, "Report Template");
                } catch (BaseException baseEx) {
                    logger.errorf("The internal report with UID - " + internalReportUID + " does not exists. Reason - " + baseEx.getMessage());
                }
                if (internalReportObject != null) {
                    TPDPerformanceReportTemplate internalReport = (TPDPerformanceReportTemplate) internalReportObject;

                    internalReport.getLiveReportTemplateInfo();

                    // The same selectedGraphs list is passed to every internal report's component
                    // interface, so all series end up in the one returned list, in UID order.
                    ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(internalReport);
                    componentInterface.setRealTimeSelectedSeries(internalReport, selectedGraphs);
                }
            }
        }
        return selectedGraphs;
    }

    /**
     * Asks the report's component interface for its series, fills in the fields common to all
     * components, then appends the series. selectedGraphs must be non-null.
     */
    public static void setSelectedSeries(TPDPerformanceReportTemplate internalReport, List<SelectedSeriesV1> selectedGraphs)
            throws BaseException {
        SelectedSeriesV1 selectedSeries = PerformanceReportsUtil.getComponentInterface(internalReport).getSelectedSeries(internalReport);
        generateCommonSelectedSeries(selectedSeries, internalReport);
        selectedGraphs.add(selectedSeries);
    }

    /**
     * The components go into a HashSet, so two internal reports with the same localized component
     * yield one entry, and the comma-joined order is not defined. Returns null when the report or
     * UID list is null. When no UID resolves, StringUtils.join gives an empty string. Only
     * BaseException is caught per UID.
     */
    public static String getLocalizedComponents(TPDCompareComponentsReportTemplate report) throws BaseException {
        String retValue = null;
        if (report != null && report.getInternalReportUIDs() != null) {

            Set<String> localizedComponents = new HashSet<String>();
            for (String internalReportUID : report.getInternalReportUIDs()) {
                try {
                    TPDBaseObject object = ValidationUtils.validateTemplateUID(internalReportUID, "Report Template");
                    TPDPerformanceReportTemplate internalReport = (TPDPerformanceReportTemplate) object;
                    String localizedComponent = getLocalizedComponent(internalReport.getComponentName(), internalReport.getSubComponentName());
                    localizedComponents.add(localizedComponent);

                } catch (BaseException baseEx) {
                    logger.errorf("The internal report with UID - " + internalReportUID + " does not exists. Reason - " + baseEx.getMessage());
                }
            }
            retValue = StringUtils.join(localizedComponents, ",");
        }
        return retValue;
    }

    /**
     * Any localized component text the component interface already set is kept.
     * getNumberOfObjectsSelected must name an ObjectSelectionOptions constant exactly, or
     * Enum.valueOf throws IllegalArgumentException.
     */
    private static void generateCommonSelectedSeries(SelectedSeriesV1 selectedSeries, TPDPerformanceReportTemplate internalReport)
            throws BaseException {
        selectedSeries.setComponent(internalReport.getComponentName());
        selectedSeries.setSubComponent(internalReport.getSubComponentName());
        if (selectedSeries.getLocalizedComponentText() == null) {
            selectedSeries
                    .setLocalizedComponentText(getLocalizedComponent(internalReport.getComponentName(), internalReport.getSubComponentName()));
        }
        selectedSeries.setSelectedLiveValueTypes(getInternalReportSelectedLiveValueTypes(internalReport));
        selectedSeries.setSelectedReportTypes(getInternalReportSelectedReportTypes(internalReport));
        selectedSeries.setInternalReportUID(internalReport.getUID());
        selectedSeries.setSelectedObjectSelectionOption(ReportSummaryWrapperConstruction
                .getLocalizedObjectSelectionOption(Arrays.asList(ObjectSelectionOptions.valueOf(internalReport.getNumberOfObjectsSelected()))));
    }

    /**
     * The metric set on the series is null when generateMetricsData finds no match.
     */
    public static void setSelectedMetricGenericMetadata(ReportMetricInterface metric, Class metricClass, SelectedSeriesV1 selectedSeries,
            SupportedMetricsDataV1 supportedMetricsFromMap) {
        selectedSeries.setMetric(generateMetricsData(metric, metricClass, supportedMetricsFromMap));

    }

    /**
     * Walks the supported metric groups in order, and the first match wins. A group with no
     * sub-metrics matches on its own key and is returned with a null metric list. Otherwise its
     * sub-metrics are searched, and the group is returned holding only the matching entry.
     * Example: for metric "X" and group "G" with entries [X, Y], it returns G with [X]. Returns
     * null when metric is null or nothing matches.
     */
    public static MetricsDataV1 generateMetricsData(ReportMetricInterface metric, Class metricClass,
            SupportedMetricsDataV1 supportedMetricsFromMap) {

        if (metric != null) {
            for (MetricsDataV1 metricsData : supportedMetricsFromMap.getSupportedMetrics()) {
                List<LocalizedMetadataV1> localisedMetrics = metricsData.getMetrics();
                // An empty group whose key does not match falls into the else branch and loops
                // over nothing, so the search moves on to the next group.
                if (localisedMetrics.isEmpty() && metricsData.getKey().equals(metric.getMetricEnumName())) {
                    return new MetricsDataWrapperV1(metricsData.getKey(), PerformanceReportsUtil.getLocalizedMetricText(metricsData.getKey()),
                            null);
                } else {
                    for (LocalizedMetadataV1 localisedMetric : localisedMetrics) {
                        if (localisedMetric.getKey().equals(metric.getMetricEnumName())) { // only the matching metric is returned
                            List<LocalizedMetadataV1> newMetricsData = new ArrayList<LocalizedMetadataV1>();
                            newMetricsData.add(localisedMetric);
                            return new MetricsDataWrapperV1(metricsData.getKey(), PerformanceReportsUtil
                                    .getLocalizedMetricText(metricsData.getKey()), newMetricsData);

                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * The report must be non-null; only the live info reference is checked.
     */
    public static boolean isLiveReportTemplateInfoPresent(TPDPerformanceReportTemplate report) {
        boolean isLiveReportTemplateInfoPresent = false;
        if (report.getLiveReportTemplateInfo() != null) {
            isLiveReportTemplateInfoPresent = true;
        }
        return isLiveReportTemplateInfoPresent;
    }

    /**
     * The live info must be non-null; the value type is only tested for null, not validated.
     */
    public static boolean isLiveValueTypePresent(TPDLiveReportTemplateInfo tpdLiveReportTemplateInfo) {
        boolean isLiveValueTypePresent = false;
        if (tpdLiveReportTemplateInfo.getLiveValueType() != null) {
            isLiveValueTypePresent = true;
        }
        return isLiveValueTypePresent;
    }

    /**
     * The sub-component wins over the component when both are given. When no localized string
     * exists, the raw sub-component or component name is the fallback.
     */
    public static String getLocalizedComponent(String component, String subComponent) {
        String localizedText;
        if (subComponent != null) {
            localizedText = PerformanceReportsUtil.getLocalizedString(componentKeyStartText + subComponent.replace("_", "."), subComponent);
        } else {
            localizedText = PerformanceReportsUtil.getLocalizedString(componentKeyStartText + component, component);
        }
        return localizedText;
    }

    /**
     * Key is the component prefix plus "component.recordType"; the fallback is "component
     * recordType" with a space.
     */
    public static String getLocalizedPortComponent(String component, String portStatsRecordType) {
        return PerformanceReportsUtil.getLocalizedString(componentKeyStartText + component + "." + portStatsRecordType,
                component + " " + portStatsRecordType);
    }

    /**
     * Always appends " # " to the result, so a missing key for prefix "Port" yields "Port # ".
     */
    public static String getLocalizedSelectedObjectPrefix(String prefix) {
        String localisedTest = PerformanceReportsUtil.getLocalizedString(componentKeySelectedObjectPrefix + prefix, prefix);
        return (localisedTest + " # ");
    }

    public static LocalizedComponentMetadataV1 localizedComponentWrapper(String component, String subComponent) {
        String localizedText = getLocalizedComponent(component, subComponent);
        return new LocalizedComponentMetadataWrapperV1(localizedText, component, subComponent);
    }

    /**
     * Key pattern is "PerformanceReports.ReportSummary.RealTime.<dataType>.<dataValue>"; the
     * wrapper keeps the raw value as its key and the localized text beside it.
     */
    private static LocalizedMetadataV1 getLocalizedMetaDataForRealTime(String dataType, String dataValue) {
        String localizedText = PerformanceReportsUtil.getLocalizedString("PerformanceReports" + "." + "ReportSummary" + "." + "RealTime" + "."
                + dataType + "." + dataValue, dataValue);
        return new LocalizedMetadataWrapperV1(dataValue, localizedText);
    }

    /**
     * Null input gives null output. Each entry uses the enum's simple class name as the data type,
     * giving keys such as "PerformanceReports.ReportSummary.RealTime.ReportType.<NAME>".
     */
    public static List<LocalizedMetadataV1> getLocalizedReportTypeForRealTime(List<ReportType> reportTypes) {
        List<LocalizedMetadataV1> localizedReportType = null;
        if (reportTypes != null) {
            localizedReportType = new ArrayList<LocalizedMetadataV1>();
            for (ReportType reportType : reportTypes) {
                localizedReportType.add(getLocalizedMetaDataForRealTime(ReportType.class.getSimpleName(), reportType.name()));
            }
        }
        return localizedReportType;
    }
}
