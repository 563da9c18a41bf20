/*
 * Builds the system health report view by reshaping view data that was first filled from one
 * internal per-component report template into a system-level view.
 * constructOverAllViewSystemWrapper replaces the interactive metadata with a performance or
 * histogram variant, chosen by the internal template's category. It then replaces the generic
 * metadata, which reads both the new interactive metadata and the generic metadata being replaced.
 * The public helpers build per-component category metadata for the performance and histogram
 * categories, selectable PDF configuration controls, and localized choice lists with one or more
 * entries marked selected. Apart from one constant there is no shared state; all data moves
 * through parameters and the OverAllViewDataV1 being mutated.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancealerts.web.v1.model.base.LocalizedMetadataV2;
import com.hp.tpd.performancealerts.web.v1.wrapper.base.LocalizedMetadataWrapperV2;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.AccessCount;
import com.hp.tpd.performancereports.logic.constants.HistogramMetrics;
import com.hp.tpd.performancereports.logic.constants.OrderOfObjectsOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsConstants;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.constants.SystemMapViewComponents;
import com.hp.tpd.performancereports.logic.constants.SystemReportPDFContents;
import com.hp.tpd.performancereports.logic.interfaces.MapViewComponents;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.HistogramInteractiveMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.InteractiveMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.MetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportDetailsV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemInteractiveMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.system.ComponentCategoryMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.system.HistogramComponentCategoryMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.system.PerformanceComponentCategoryMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.system.SystemGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.system.SystemReportPDFConfiguration;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramDisplayBucket;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.MetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportDetailsWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.report.schedule.ScheduleReportWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.system.HistogramComponentCategoryMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.system.PerformanceComponentCategoryMetadataWrapper;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.system.SystemGenericMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.system.SystemInteractiveMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.system.SystemReportPDFConfigurationWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.system.SystemReportQueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.view.menu.SystemV1;
import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleTask;
import com.tpd.inform.data.sysreporter.templates.ComponentCategoryID;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSystemHealthReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSystemReportPDFConfiguration;
import com.tpd.inform.datastore.TPDDataStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

@SuppressWarnings("nls")
public class SystemHealthReportViewWrapperConstruction {

    /**
     * Prefix of the localization key for the component category title. getComponentCategoryTitle
     * appends either "COMPONENT.perfDataTypeKey" (performance) or just the component enum name
     * (histogram).
     */
    public static final String COMPONENT_CATEGORY_PERF_DATA_TYPE_TITLE = "PerformanceReports.ReportSummary.System.Report.Title.";

    /**
     * Precondition: overAllViewData already holds the internal report's interactive and generic
     * metadata. Both branch builders copy from that interactive metadata before replacing it. The
     * generic builder copies sampling and time intervals from the old generic metadata. For the
     * histogram category, the interactive metadata must be a HistogramInteractiveMetaDataV1
     * because it is cast.
     */
    public static void constructOverAllViewSystemWrapper(TPDSystemHealthReportTemplate proxySystemReport,
            TPDPerformanceReportTemplate internalReportTemplate, OverAllViewDataV1 overAllViewData,
            SystemReportQueryParameters queryParameters) throws BaseException {
        overAllViewData.setReportName(proxySystemReport.getName());
        overAllViewData.setUID(proxySystemReport.getUID());
        GenericMetadataV1 genericMetadata = null;
        InteractiveMetaDataV1 interactiveMetaData = null;
        // The category comes from the internal template, not the proxy report. Any category other
        // than performance or histogram leaves the internal interactive metadata in place.
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(internalReportTemplate
                .getReportCategory());
        switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                contructPerformanceComponentsInteractiveMetaData(proxySystemReport, internalReportTemplate,
                        overAllViewData, queryParameters, reportCategory);
                break;
            case HISTOGRAM_REPORT_CATEGORY:
                contructHistogramComponentInteractiveMetaData(proxySystemReport, internalReportTemplate,
                        overAllViewData, queryParameters, reportCategory);
                break;
            default:
                break;
        }
        // Must run after the switch. The title is derived from the selected map view component and
        // perf data type in the interactive metadata that the branch has just stored.
        constructSystemReportGenericMetaData(proxySystemReport, internalReportTemplate, overAllViewData,
                queryParameters, reportCategory);
        ReportDetailsV1 reportDetailsV1 = getReportDetails(reportCategory.toString());
        overAllViewData.setCreationType(proxySystemReport.getCreationType());
        overAllViewData.setReportDetails(reportDetailsV1);
    }

    /**
     * Details always name the component MULTIPLE. Only the category string varies, and it is the
     * enum's toString as passed by the caller.
     */
    private static ReportDetailsV1 getReportDetails(String reportCategory) {
        ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
        reportDetails.setComponent(PerformanceReportsComponent.MULTIPLE.name());
        reportDetails.setReportCategory(reportCategory);
        return reportDetails;
    }

    /**
     * Assembles system-level generic metadata and then swaps it into overAllViewData. It covers
     * the owning system, the validated report type and sampling, the per-category component map,
     * description, PDF configuration, title and schedule.
     */
    @SuppressWarnings("unchecked")
    private static void constructSystemReportGenericMetaData(TPDSystemHealthReportTemplate proxySystemReport,
            TPDPerformanceReportTemplate internalReportTemplate, OverAllViewDataV1 overAllViewData,
            QueryParameters queryParameters, PerformanceReportCategory reportCategory) throws BaseException {
        SystemGenericMetadataV1 genericMetadata = new SystemGenericMetadataWrapperV1();
        // The array is resolved from the proxy report's parent UID. getComponentCategoryMetaData
        // resolves its array from getArrayUID instead.
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(proxySystemReport.getParentUID());
        List<SystemV1> selectedSystem = new ArrayList<SystemV1>();
        selectedSystem.add(new SystemWrapperV1(tpdStorageArray.getArrayUID(), tpdStorageArray.getName()));
        genericMetadata.setSelectedSystems(selectedSystem);
        // Called before validation, so any resolution or time period it sets on queryParameters
        // are the values the next lines read and validate.
        PerformanceViewWrapperConstruction.setResolutionAndTimePeriodOnZoom(queryParameters, tpdStorageArray, false);
        // Each validated value is wrapped in a one-element list because the localization helpers
        // take lists. The result is a single localized report type and a single sampling choice.
        ReportType selectedReportType = ValidationUtils.validateReportType(queryParameters.getReportType());
        genericMetadata.setSelectedReportTypes(ReportSummaryWrapperConstruction
                .getLocalizedReportType(Arrays.asList(selectedReportType)));
        TPDSysReporterResolution selectedResolution = ValidationUtils.validateResolution(queryParameters
                .getResolution());
        genericMetadata.setSelectedSampling(ReportSummaryWrapperConstruction
                .getLocalizedSupportedResolution(Arrays.asList(selectedResolution)));
        // Copied from the generic metadata still attached to overAllViewData. These reads must
        // happen before setGenericMetadataV1 at the end of this method replaces that object.
        genericMetadata.setAvailableSampling(overAllViewData.getGenericMetadataV1().getAvailableSampling());
        genericMetadata.setTimeIntervals(overAllViewData.getGenericMetadataV1().getTimeIntervals());
        genericMetadata.setTimeIntervalResolutionMap(overAllViewData.getGenericMetadataV1()
                .getTimeIntervalResolutionMap());
        List<LocalizedMetadataV1> supportedReportCategory = getSupportedReportCategoryMetaData();
        genericMetadata.setSupportedReportCategories(supportedReportCategory);
        // Covers every supported category and component, not only the selected ones; selection is
        // recorded per component inside the map.
        Map<String, List<ComponentCategoryMetaDataV1>> reportCategoryToComponentMap = constructReportCategoryToComponentsMap(proxySystemReport);
        genericMetadata.setComponentCategories(reportCategoryToComponentMap);
        genericMetadata.setReportDescription(proxySystemReport.getDescription());
        genericMetadata.setIsCompareBySelected(queryParameters.isCompareBySelected());
        // The proxy report's stored PDF settings, a perf data type string and an includes string,
        // are turned into multi-select controls with their stored values marked selected.
        TPDSystemReportPDFConfiguration selectedPDFConfiguration = proxySystemReport.getReportPDFConfiguration();
        SystemReportPDFConfiguration pdfConfiguration = updateSystemReportPDFConfiguration(
                selectedPDFConfiguration.getPerDataType(), selectedPDFConfiguration.getIncludes());
        genericMetadata.setPDFConfiguration(pdfConfiguration);
        String componentCategoryTitle = getComponentCategoryTitle(reportCategory, queryParameters,
                overAllViewData.getInteractiveMetadata());
        genericMetadata.setComponentCategoryTitle(componentCategoryTitle);
        // Adds schedule info only when the report has a schedule task that resolves in the data
        // store.
        updateScheduleInfo(proxySystemReport, genericMetadata);
        overAllViewData.setGenericMetadataV1(genericMetadata);
    }

    private static void updateScheduleInfo(TPDSystemHealthReportTemplate proxySystemReport,
            SystemGenericMetadataV1 genericMetadata) {
        // A report without a schedule task UID, or whose UID no longer resolves to an object in
        // the data store, gets no schedule info.
        if (proxySystemReport.getScheduleTaskUID() != null) {
            TPDReportScheduleTask reportSchedule = (TPDReportScheduleTask) TPDDataStore.getInstance().get(
                    proxySystemReport.getScheduleTaskUID());
            if (reportSchedule != null) {
                genericMetadata.setScheduleInfo(new ScheduleReportWrapperV1(reportSchedule));
            }
        }
    }

    /**
     * For component name C and perf data type key K, the performance key is the prefix plus "C.K",
     * with "C.K" as fallback text. The histogram key is the prefix plus "C", with "C" as fallback.
     * In the at-time popup, defaultText stays null, and Java string concatenation yields the
     * prefix plus "null" as the key.
     */
    private static String getComponentCategoryTitle(PerformanceReportCategory reportCategory,
            QueryParameters queryParameters, InteractiveMetaDataV1 interactiveMetadata) {
        String defaultText = null;
        String componentCategoryTitle = null;
        if (!queryParameters.isAtTimePopUp()) {
            // Expects the map view component control list to have a selected entry;
            // getSelectedData yields null when none is selected.
            LocalizedMetadataV1 componentCategory = getSelectedData(interactiveMetadata.getMapViewComponent());
            SystemMapViewComponents component = SystemMapViewComponents.toEnum(componentCategory.getKey());
            switch (reportCategory) {
                case PERFORMANCE_REPORT_CATEGORY:
                    LocalizedMetadataV1 perfDataType = getSelectedData(interactiveMetadata.getPerfDataType());
                    defaultText = component.name() + "." + perfDataType.getKey();
                    break;
                case HISTOGRAM_REPORT_CATEGORY:
                    defaultText = component.name() + "";
                    break;
                default:
                    break;
            }
        }
        String localizedKey = COMPONENT_CATEGORY_PERF_DATA_TYPE_TITLE + defaultText;
        componentCategoryTitle = PerformanceReportsUtil.getLocalizedString(localizedKey, defaultText);
        return componentCategoryTitle;
    }

    /**
     * Returns the first control whose selection flag is true, in control order, or null if no
     * control is selected.
     */
    private static LocalizedMetadataV1 getSelectedData(MetaDataV1 metaData) {
        LocalizedMetadataV2 selectedControl = metaData.getControls().stream()
                .filter(control -> control.getSelection()).findFirst().orElse(null);
        return selectedControl;
    }

    /**
     * For each supported category, lists every component that category supports for system
     * reports, in the enum's order. Components the proxy report selected carry their internal
     * report's settings and UID; the rest get default parameters. Map keys come from a HashSet, so
     * key order is not defined.
     */
    public static Map<String, List<ComponentCategoryMetaDataV1>> constructReportCategoryToComponentsMap(
            TPDSystemHealthReportTemplate proxySystemReport) throws BaseException {
        Map<String, List<ComponentCategoryMetaDataV1>> reportCategoryToComponentsMap = new HashMap<String, List<ComponentCategoryMetaDataV1>>();
        Map<String, List<ComponentCategoryID>> reportCategoryToComponentCategoriesMap = proxySystemReport
                .getReportCategoryToComponentCategoriesMap();
        for (String reportCategory : getSupportedReportCategories()) {
            // get the selected components
            List<ComponentCategoryID> selectedComponentCategoryIDs = reportCategoryToComponentCategoriesMap
                    .get(reportCategory);
            List<ComponentCategoryMetaDataV1> componentMetaDataList = new ArrayList<ComponentCategoryMetaDataV1>();
            PerformanceReportCategory performanceReportCategory = PerformanceReportCategory.toEnum(reportCategory);
            for (MapViewComponents mapViewComponent : performanceReportCategory.getSystemReportSupportedComponents()) {
                // The cast assumes the system-report component lists contain only
                // SystemMapViewComponents values.
                SystemMapViewComponents componentCategory = (SystemMapViewComponents) mapViewComponent;
                ComponentCategoryID componentCategoryID = checkIfComponentCategoryIsSelected(
                        selectedComponentCategoryIDs, componentCategory);
                ComponentCategoryMetaDataV1 componentMetadata = getComponentCategoryMetaData(componentCategory,
                        proxySystemReport, componentCategoryID);
                componentMetaDataList.add(componentMetadata);
            }
            reportCategoryToComponentsMap.put(reportCategory, componentMetaDataList);
        }
        return reportCategoryToComponentsMap;
    }

    /**
     * Matches by string equality of the stored category against the enum's toString. On duplicates
     * the first match wins. Returns null when the list is null or nothing matches, which callers
     * read as "not selected".
     */
    private static ComponentCategoryID checkIfComponentCategoryIsSelected(
            List<ComponentCategoryID> selectedComponentCategoryIDs, SystemMapViewComponents component) {
        ComponentCategoryID componentCategoryID = null;
        if (selectedComponentCategoryIDs != null) {
            Predicate<ComponentCategoryID> componentCategoryIDPredicate = (ComponentCategoryID categoryID) -> categoryID
                    .getComponentCategory().equals(component.toString());
            componentCategoryID = selectedComponentCategoryIDs.stream()
                    .filter(componentCategoryIDPredicate).findFirst().orElse(null);
        }
        return componentCategoryID;
    }

    /**
     * A selected component loads its internal report through the proxy's component-to-report-UID
     * map. Query parameters are read from that report, and the report UID is recorded on the
     * metadata. An unselected component is built from default query parameters and gets no report
     * UID.
     */
    private static ComponentCategoryMetaDataV1 getComponentCategoryMetaData(SystemMapViewComponents componentCategory,
            TPDSystemHealthReportTemplate proxySystemReport, ComponentCategoryID componentCategoryID)
            throws BaseException {
        SystemReportQueryParameters queryParameters = null;
        ComponentCategoryMetaDataV1 componentMetadata = null;
        boolean isComponentSelected = (componentCategoryID != null) ? true : false;
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(proxySystemReport.getArrayUID());
        Map<ComponentCategoryID, String> componentCategoryIDReportUIDMap = proxySystemReport
                .getComponentCategoryToInternalReportMap();
        if (isComponentSelected) {
            String reportUID = componentCategoryIDReportUIDMap.get(componentCategoryID);
            TPDPerformanceReportTemplate reportTemplate = (TPDPerformanceReportTemplate) TPDDataStore.getInstance()
                    .get(reportUID);
            queryParameters = componentCategory.getSelectedQueryParametersFromReport(reportTemplate);
            componentMetadata = componentCategory.getComponentMetaData(tpdStorageArray, queryParameters);
            componentMetadata.setInternalReportUID(reportUID);
        } else {
            // isComponentSelected is always false in this branch, so defaults are requested for an
            // unselected component.
            queryParameters = componentCategory.getDefaultQueryParameters(isComponentSelected);
            componentMetadata = componentCategory.getComponentMetaData(tpdStorageArray, queryParameters);
        }
        return componentMetadata;
    }

    /**
     * TopN takes precedence over BottomN, and the result is null when neither is set. For example,
     * topN "10" and bottomN "5" yield "10".
     */
    public static String getSelectedTopNBottomNValue(TPDPerformanceReportTemplate reportTemplate) {
        String selectedTopNBottomN = null;
        if (reportTemplate.getTopN() != null) {
            selectedTopNBottomN = reportTemplate.getTopN();
        } else if (reportTemplate.getBottomN() != null) {
            selectedTopNBottomN = reportTemplate.getBottomN();
        }
        return selectedTopNBottomN;
    }

    /**
     * Uses the same precedence as getSelectedTopNBottomNValue, so the option (TOPN or BOTTOMN)
     * always matches the value returned there for the same template.
     */
    public static String getSelectedOrderOfObjectSelection(TPDPerformanceReportTemplate reportTemplate) {
        String orderOfObjectSelection = null;
        if (reportTemplate.getTopN() != null) {
            orderOfObjectSelection = OrderOfObjectsOptions.TOPN.toString();
        } else if (reportTemplate.getBottomN() != null) {
            orderOfObjectSelection = OrderOfObjectsOptions.BOTTOMN.toString();
        }
        return orderOfObjectSelection;
    }

    /**
     * The at-time popup keeps only the internal report's topN, order-by, group-bys,
     * time-resolution map, end time and fields. Otherwise it adds a report category selector and a
     * component selector limited to the components the proxy report chose for this category, and
     * copies the remaining internal settings.
     */
    private static void contructPerformanceComponentsInteractiveMetaData(
            TPDSystemHealthReportTemplate proxySystemReport, TPDPerformanceReportTemplate internalReportTemplate,
            OverAllViewDataV1 overAllViewData, SystemReportQueryParameters queryParameters,
            PerformanceReportCategory reportCategory) {
        InteractiveMetaDataV1 internalReportInteractiveMetaData = overAllViewData.getInteractiveMetadata();
        SystemInteractiveMetaDataV1 systemInteractiveMetaData = new SystemInteractiveMetaDataWrapperV1();
        if (queryParameters.isAtTimePopUp()) {
            systemInteractiveMetaData.setTopNBottomN(internalReportInteractiveMetaData.getTopNBottomN());
            systemInteractiveMetaData.setOrderBy(internalReportInteractiveMetaData.getOrderBy());
            systemInteractiveMetaData.setGroupBys(internalReportInteractiveMetaData.getGroupBys());
            systemInteractiveMetaData.setTimeIntervalResolutionMapMetaData(internalReportInteractiveMetaData
                    .getTimeIntervalResolutionMapMetaData());
            systemInteractiveMetaData.setEndTime(internalReportInteractiveMetaData.getEndTime());
            systemInteractiveMetaData.setFieldsToBeDisplayed(internalReportInteractiveMetaData.getFieldsToBeDisplayed());
        } else {
            MetaDataV1 reportCategoryMetaData = getReportCategoryMetaData(proxySystemReport, internalReportTemplate);
            systemInteractiveMetaData.setReportCategory(reportCategoryMetaData);
            List<MapViewComponents> availableComponents = getAvailableComponentCategories(proxySystemReport,
                    reportCategory.toString());
            // The selector's options are only the components stored on the proxy report for this
            // category. queryParameters.getComponentCategory is passed alongside them as the
            // requested component.
            MetaDataV1 mapViewComponentsMetaData = InteractiveMetaDataWrapperConstruction.getMapViewComponentsMetaData(
                    queryParameters.getComponentCategory(), availableComponents,
                    SystemMapViewComponents.class.getSimpleName());
            systemInteractiveMetaData.setMapViewComponent(mapViewComponentsMetaData);
            systemInteractiveMetaData.setPerfDataType(internalReportInteractiveMetaData.getPerfDataType());
            systemInteractiveMetaData.setTimeIntervals(internalReportInteractiveMetaData.getTimeIntervals());
            systemInteractiveMetaData.setTimeIntervalResolutionMapMetaData(internalReportInteractiveMetaData
                    .getTimeIntervalResolutionMapMetaData());
            systemInteractiveMetaData.setTopNBottomN(internalReportInteractiveMetaData.getTopNBottomN());
            systemInteractiveMetaData.setCompareByMetricMetaData(internalReportInteractiveMetaData
                    .getCompareByMetricMetaData());
            systemInteractiveMetaData.setGroupBys(internalReportInteractiveMetaData.getGroupBys());
            systemInteractiveMetaData.setMetricCategory(internalReportInteractiveMetaData.getMetricCategory());
            // Puts "reportCategory" first so the new category selector is displayed, followed by
            // the internal report's fields in their original order.
            List<String> fieldsToBeDisplayed = getPerformanceComponentsFieldsToDisplay(internalReportInteractiveMetaData
                    .getFieldsToBeDisplayed());
            systemInteractiveMetaData.setFieldsToBeDisplayed(fieldsToBeDisplayed);
        }
        overAllViewData.setInteractiveMetaData(systemInteractiveMetaData);
    }

    /**
     * Histogram counterpart of the performance builder. The interactive metadata on
     * overAllViewData is cast to HistogramInteractiveMetaDataV1 and fails with ClassCastException
     * if it is any other type.
     */
    private static void contructHistogramComponentInteractiveMetaData(TPDSystemHealthReportTemplate proxySystemReport,
            TPDPerformanceReportTemplate internalReportTemplate, OverAllViewDataV1 overAllViewData,
            SystemReportQueryParameters queryParameters, PerformanceReportCategory reportCategory) {
        SystemInteractiveMetaDataV1 systemInteractiveMetaData = new SystemInteractiveMetaDataWrapperV1();
        HistogramInteractiveMetaDataV1 internalReportInteractiveMetaData = (HistogramInteractiveMetaDataV1) overAllViewData
                .getInteractiveMetadata();
        if (queryParameters.isAtTimePopUp()) {
            // In the popup the freshly created wrapper is replaced by the instance built from the
            // histogram popup subset.
            systemInteractiveMetaData = getHistogramAtTimePopUpMetaData(internalReportInteractiveMetaData);
        } else {
            MetaDataV1 reportCategoryMetaData = getReportCategoryMetaData(proxySystemReport, internalReportTemplate);
            systemInteractiveMetaData.setReportCategory(reportCategoryMetaData);
            List<MapViewComponents> availableComponents = getAvailableComponentCategories(proxySystemReport,
                    reportCategory.toString());
            MetaDataV1 mapViewComponentsMetaData = InteractiveMetaDataWrapperConstruction.getMapViewComponentsMetaData(
                    queryParameters.getComponentCategory(), availableComponents,
                    SystemMapViewComponents.class.getSimpleName());
            systemInteractiveMetaData.setMapViewComponent(mapViewComponentsMetaData);
            systemInteractiveMetaData.setTimeIntervals(internalReportInteractiveMetaData.getTimeIntervals());
            systemInteractiveMetaData.setTimeIntervalResolutionMapMetaData(internalReportInteractiveMetaData
                    .getTimeIntervalResolutionMapMetaData());
            systemInteractiveMetaData.setAccessCount(internalReportInteractiveMetaData.getAccessCount());
            systemInteractiveMetaData.setIOTypes(internalReportInteractiveMetaData.getIOTypes());
            systemInteractiveMetaData.setMetricCategory(internalReportInteractiveMetaData.getMetricCategory());
            // Unlike the performance path, histogram fields form a fixed list and are not derived
            // from the internal report's fields.
            List<String> fieldsToBeDisplayed = getHistogramComponentsFieldsToDisplay();
            systemInteractiveMetaData.setFieldsToBeDisplayed(fieldsToBeDisplayed);
        }
        overAllViewData.setInteractiveMetaData(systemInteractiveMetaData);
    }

    /**
     * The histogram popup subset adds bucket type and order-by-bucket to the fields the
     * performance popup keeps, and omits order-by.
     */
    private static SystemInteractiveMetaDataV1 getHistogramAtTimePopUpMetaData(
            HistogramInteractiveMetaDataV1 histInteractiveMetaData) {
        SystemInteractiveMetaDataV1 systemInteractiveMetaData = new SystemInteractiveMetaDataWrapperV1();
        systemInteractiveMetaData.setTopNBottomN(histInteractiveMetaData.getTopNBottomN());
        systemInteractiveMetaData.setIOTypes(histInteractiveMetaData.getIOTypes());
        systemInteractiveMetaData.setBucketType(histInteractiveMetaData.getBucketType());
        systemInteractiveMetaData.setOrderByBucket(histInteractiveMetaData.getOrderByBucket());
        systemInteractiveMetaData.setGroupBys(histInteractiveMetaData.getGroupBys());
        systemInteractiveMetaData.setTimeIntervalResolutionMapMetaData(histInteractiveMetaData
                .getTimeIntervalResolutionMapMetaData());
        systemInteractiveMetaData.setEndTime(histInteractiveMetaData.getEndTime());
        systemInteractiveMetaData.setFieldsToBeDisplayed(histInteractiveMetaData.getFieldsToBeDisplayed());
        return systemInteractiveMetaData;
    }

    /**
     * Returns the proxy report's components for the category, in stored order, each converted from
     * its string with SystemMapViewComponents.toEnum. The loop needs a non-null list for the
     * category.
     */
    @SuppressWarnings("unchecked")
    private static List<MapViewComponents> getAvailableComponentCategories(
            TPDSystemHealthReportTemplate proxySystemReport, String reportCategory) {
        List<MapViewComponents> mapViewComponents = new ArrayList<MapViewComponents>();
        List<ComponentCategoryID> componentCategoryIDs = proxySystemReport
                .getReportCategoryToComponentCategoriesMap().get(reportCategory);
        for (ComponentCategoryID componentCategoryID : componentCategoryIDs) {
            SystemMapViewComponents mapViewComponent = SystemMapViewComponents.toEnum(componentCategoryID
                    .getComponentCategory());
            mapViewComponents.add(mapViewComponent);
        }
        return mapViewComponents;
    }

    /**
     * "reportCategory" comes first, then every given field is appended in order; duplicates are
     * not removed.
     */
    private static List<String> getPerformanceComponentsFieldsToDisplay(List<String> fieldsToBeDiSplayed) {
        List<String> fieldToBeDisplayed = new ArrayList<String>();
        fieldToBeDisplayed.add("reportCategory");
        fieldToBeDisplayed.addAll(fieldsToBeDiSplayed);
        return fieldToBeDisplayed;
    }

    private static List<String> getHistogramComponentsFieldsToDisplay() {
        List<String> fieldToBeDisplayed = new ArrayList<String>();
        fieldToBeDisplayed.add("reportCategory");
        fieldToBeDisplayed.add("category");
        fieldToBeDisplayed.add("timeIntervals");
        fieldToBeDisplayed.add("resolution");
        fieldToBeDisplayed.add("accessCount");
        fieldToBeDisplayed.add("ioType");
        fieldToBeDisplayed.add("metricType");
        return fieldToBeDisplayed;
    }

    /**
     * Builds a single-select control listing only the categories where the proxy report has at
     * least one component. They are sorted in descending order, and the internal report's category
     * is marked selected.
     */
    private static MetaDataV1 getReportCategoryMetaData(TPDSystemHealthReportTemplate proxySystemReport,
            TPDPerformanceReportTemplate internalReportTemplate) {
        Set<String> availableReportCategory = sortSet(getAvaialbleReportCategories(proxySystemReport));
        MetaDataV1 reportCategoryMetaData = new MetaDataWrapperV1();
        reportCategoryMetaData.setQueryKey("reportCategory");
        String localizedDisplayName = InteractiveMetaDataWrapperConstruction
                .getLocalizedDisplayName(reportCategoryMetaData.getQueryKey());
        reportCategoryMetaData.setLocalizedDisplayName(localizedDisplayName);
        reportCategoryMetaData.setIsMultiSelected(false);
        List<LocalizedMetadataV2> controls = getLocalizedReportCategory(internalReportTemplate.getReportCategory(),
                availableReportCategory);
        reportCategoryMetaData.setControls(controls);
        return reportCategoryMetaData;
    }

    /**
     * Sorts in reverse natural string order and keeps that order in a LinkedHashSet. For example,
     * {"A", "B"} becomes "B", "A". The input is copied and is not changed.
     */
    private static Set<String> sortSet(Set<String> availableReportCategory) {
        List<String> list = new ArrayList<String>(availableReportCategory);
        Collections.sort(list, Collections.reverseOrder());
        return new LinkedHashSet<String>(list);
    }

    /**
     * A category is offered only when its component list is non-empty, so a category whose
     * components were all deselected disappears from the selector.
     */
    @SuppressWarnings("unchecked")
    private static Set<String> getAvaialbleReportCategories(TPDSystemHealthReportTemplate proxySystemReport) {
        Set<String> availableReportCategory = new HashSet<String>();
        proxySystemReport.getReportCategoryToComponentCategoriesMap();
        for (Map.Entry<String, List<ComponentCategoryID>> reportCategoryToComponents : proxySystemReport
                .getReportCategoryToComponentCategoriesMap().entrySet()) {
            if (!reportCategoryToComponents.getValue().isEmpty()) {
                availableReportCategory.add(reportCategoryToComponents.getKey());
            }
        }
        return availableReportCategory;
    }

    /**
     * An entry is selected only when its key equals selectedReportCategory exactly. A null
     * selection leaves every entry unselected. Entry order is whatever the localization helper
     * returns for the given set.
     */
    public static List<LocalizedMetadataV2> getLocalizedReportCategory(String selectedReportCategory,
            Set<String> availableReportCategories) {
        List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction
                .getLocalizedReportCategory(availableReportCategories);
        List<LocalizedMetadataV2> localizedMetadataList = new ArrayList<LocalizedMetadataV2>();
        for (LocalizedMetadataV1 localizedReportCategory : localizedMetadata) {
            boolean isSelected = false;
            if ((selectedReportCategory != null) && selectedReportCategory.equals(localizedReportCategory.getKey())) {
                isSelected = true;
            }
            LocalizedMetadataV2 localalizedPeriod = new LocalizedMetadataWrapperV2(
                    localizedReportCategory.getKey(), localizedReportCategory.getLocalizedText(), isSelected);
            localizedMetadataList.add(localalizedPeriod);
        }
        return localizedMetadataList;
    }

    /**
     * Selection uses String.contains, so the selected value is one combined string. A key is
     * marked selected when it occurs anywhere in it; for "X,Y", keys X and Y are both selected. A
     * null string selects nothing.
     */
    public static List<LocalizedMetadataV2> getLocalizedPDFIncludeContents(String selectedIncludeContents,
            List<SystemReportPDFContents> availablePDFContents) {
        List<LocalizedMetadataV1> availablePDFIncludeContents = ReportSummaryWrapperConstruction
                .getLocalizedPDFIncludeContents(availablePDFContents);
        List<LocalizedMetadataV2> localizedMetadataList = new ArrayList<LocalizedMetadataV2>();
        for (LocalizedMetadataV1 pdfIncludeContent : availablePDFIncludeContents) {
            boolean isSelected = false;
            if (selectedIncludeContents != null && selectedIncludeContents.contains(pdfIncludeContent.getKey())) {
                isSelected = true;
            }
            LocalizedMetadataV2 localalizedIncldes = new LocalizedMetadataWrapperV2(pdfIncludeContent.getKey(),
                    pdfIncludeContent.getLocalizedText(), isSelected);
            localizedMetadataList.add(localalizedIncldes);
        }
        return localizedMetadataList;
    }

    /**
     * Defaults for a report that has no proxy template yet. It lists every supported component of
     * every category for the given array, each built from default query parameters with the
     * component marked selected.
     */
    public static Map<String, List<ComponentCategoryMetaDataV1>> getReportCategoryToComponentsMap(
            TPDStorageArray tpdStorageArray) throws BaseException {
        Map<String, List<ComponentCategoryMetaDataV1>> reportCategoryToComponentsMap = new HashMap<String, List<ComponentCategoryMetaDataV1>>();
        for (String reportCategory : getSupportedReportCategories()) {
            PerformanceReportCategory performanceReportCategory = PerformanceReportCategory.toEnum(reportCategory);
            boolean isComponentSelectedByDefault = true;
            List<ComponentCategoryMetaDataV1> supportedComponentMetaData = new ArrayList<>();
            for (MapViewComponents mapViewComponent : performanceReportCategory.getSystemReportSupportedComponents()) {
                SystemMapViewComponents component = (SystemMapViewComponents) mapViewComponent;
                SystemReportQueryParameters queryParameters = component
                        .getDefaultQueryParameters(isComponentSelectedByDefault);
                ComponentCategoryMetaDataV1 componentMetadata = component.getComponentMetaData(tpdStorageArray,
                        queryParameters);
                supportedComponentMetaData.add(componentMetadata);
            }
            reportCategoryToComponentsMap.put(reportCategory, supportedComponentMetaData);
        }
        return reportCategoryToComponentsMap;
    }

    /**
     * Returns a new HashSet on each call, with no defined order; callers that need a stable order
     * pass it through sortSet.
     */
    private static Set<String> getSupportedReportCategories() {
        Set<String> supportedReportCategories = new HashSet<String>();
        supportedReportCategories.add(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());
        supportedReportCategories.add(PerformanceReportCategory.HISTOGRAM_REPORT_CATEGORY.toString());
        return supportedReportCategories;
    }

    /**
     * Sorts the supported categories in reverse order before localizing, so the list order does
     * not depend on HashSet iteration.
     */
    public static List<LocalizedMetadataV1> getSupportedReportCategoryMetaData() {
        Set<String> supportedReportCategory = sortSet(getSupportedReportCategories());
        List<LocalizedMetadataV1> supportedReportCategories = ReportSummaryWrapperConstruction
                .getLocalizedReportCategory(supportedReportCategory);
        return supportedReportCategories;
    }

    /**
     * Builds performance metadata for one component in this order: shared fields, topN/bottomN,
     * group-bys the component supports on this array, metrics, compare-by metric, perf data type,
     * and the selection flag. Everything read from queryParameters is taken as the current
     * selection.
     */
    public static ComponentCategoryMetaDataV1 constuctPerformanceComponentMetadata(
            SystemMapViewComponents mapViewComponent, String component, String subComponent,
            TPDStorageArray tpdStorageArray, SystemReportQueryParameters queryParameters,
            ComponentInterface componentInterface) throws BaseException {
        PerformanceComponentCategoryMetadataV1 perfComponentMetadata = new PerformanceComponentCategoryMetadataWrapper();
        PerformanceReportCategory reportCategory = PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY;
        setComponentMetaData(component, subComponent, perfComponentMetadata, reportCategory, mapViewComponent);
        // Mutates the caller's queryParameters. It must precede getSupportedMetrics and
        // getCompareByMetricMetaData, which receive queryParameters and so see the performance
        // category.
        queryParameters.setReportCategory(reportCategory.toString());
        MetaDataV1 topNBottomN = InteractiveMetaDataWrapperConstruction.getCompareByTopNBottomNMetaData(
                queryParameters.getTopNBottomN(), queryParameters.getOrderOfObjectSelection(), tpdStorageArray,
                PerformanceReportsConstants.isCompareByData);
        perfComponentMetadata.setTopNBottomN(topNBottomN);
        List<TPDSysReporterGroupbyColumn> supportedGroupBys = componentInterface.getAvailableGroupBy(tpdStorageArray,
                reportCategory);
        MetaDataV1 groupBysMetadata = InteractiveMetaDataWrapperConstruction.getGroupBysMetaData(supportedGroupBys,
                queryParameters.getGroupBy());
        perfComponentMetadata.setGroupBys(groupBysMetadata);
        List<ReportMetricInterface> supportedMetrics = componentInterface.getSupportedMetrics(reportCategory,
                queryParameters, tpdStorageArray);
        MetaDataV1 metricsMetaData = InteractiveMetaDataWrapperConstruction.getMetricsMetaData(
                queryParameters.getMetricClass(), queryParameters.getMetrics(), supportedMetrics);
        perfComponentMetadata.setMetricCategory(metricsMetaData);
        MetaDataV1 compareByMetricMetaData = InteractiveMetaDataWrapperConstruction.getCompareByMetricMetaData(
                queryParameters, componentInterface, tpdStorageArray, queryParameters.getCompareMetric());
        perfComponentMetadata.setCompareMetric(compareByMetricMetaData);
        MetaDataV1 perfDataTypeMetaData = InteractiveMetaDataWrapperConstruction
                .getPerfDataTypeMetaData(queryParameters.getPerfDataType());
        perfComponentMetadata.setPerfDataType(perfDataTypeMetaData);
        perfComponentMetadata.setIsSelected(queryParameters.getIsComponentSelected());
        return perfComponentMetadata;
    }

    /**
     * Histogram counterpart that resolves its ComponentInterface from component and subComponent
     * rather than taking one. It builds access count, IO type, low/high service-time bucket,
     * low/high IO-size bucket and metric selectors from queryParameters.
     */
    public static ComponentCategoryMetaDataV1 constructHistogramComponentMetaData(
            SystemMapViewComponents mapViewComponent, String component, String subComponent,
            TPDStorageArray tpdStorageArray, SystemReportQueryParameters queryParameters) throws BaseException {
        HistogramComponentCategoryMetadataV1 histogramComponentMetaData = new HistogramComponentCategoryMetaDataWrapperV1();
        PerformanceReportCategory reportCategory = PerformanceReportCategory.HISTOGRAM_REPORT_CATEGORY;
        ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(component, subComponent);
        setComponentMetaData(component, subComponent, histogramComponentMetaData, reportCategory, mapViewComponent);
        List<AccessCount> supportedAccessCounts = PerformanceReportsUtil.getAccessCount();
        MetaDataV1 accessCountMetaData = InteractiveMetaDataWrapperConstruction.getAccessCountMetaData(
                queryParameters.getAccessCount(), supportedAccessCounts);
        histogramComponentMetaData.setAccessCount(accessCountMetaData);
        MetaDataV1 ioTypeMetaData = HistogramInteractiveMetaDataWrapperConstruction.getIOTypeMetaData(
                queryParameters.getIoTypes(), queryParameters.isAtTimePopUp());
        histogramComponentMetaData.setIOTypes(ioTypeMetaData);
        // The same ordered bucket list feeds both the low and the high selector, so both show
        // identical options, each with its own selected key.
        List<LocalizedMetadataV1> supportedIOTimeBuckets = ReportSummaryWrapperConstruction
                .getLocalizedHistogramIOTimeBuckets(PerformanceReportsUtil.getOrderedHistogramIOTimeBuckets());
        MetaDataV1 minIOTimeMetaData = getIOBucketMetaData("lowServiceBucket",
                supportedIOTimeBuckets, queryParameters.getLowServiceBucket());
        histogramComponentMetaData.setMinIOTimeBuckets(minIOTimeMetaData);
        MetaDataV1 maxIOTimeMetaData = getIOBucketMetaData("highServiceBucket",
                supportedIOTimeBuckets, queryParameters.getHighServiceBucket());
        histogramComponentMetaData.setMaxIOTimeBuckets(maxIOTimeMetaData);
        List<LocalizedMetadataV1> supportedIOSizeBuckets = ReportSummaryWrapperConstruction
                .getLocalizedHistogramIOSizeBuckets(PerformanceReportsUtil.getOrderedHistogramIOSizeBuckets());
        MetaDataV1 minIOSizeMetaData = getIOBucketMetaData("lowIOSizeBucket",
                supportedIOSizeBuckets, queryParameters.getLowSizeBucket());
        histogramComponentMetaData.setMinIOSizeBuckets(minIOSizeMetaData);
        MetaDataV1 maxIOSizeMetaData = getIOBucketMetaData("highIOSizeBucket",
                supportedIOSizeBuckets, queryParameters.getHighSizeBucket());
        histogramComponentMetaData.setMaxIOSizeBuckets(maxIOSizeMetaData);
        // Supported metrics are looked up with a fresh empty QueryParameters, so they do not
        // depend on this component's parameters. The selection still comes from queryParameters.
        List<ReportMetricInterface> supportedMetrics = componentInterface.getSupportedMetrics(reportCategory,
                new QueryParameters(), tpdStorageArray);
        MetaDataV1 metricsMetaData = InteractiveMetaDataWrapperConstruction.getMetricsMetaData(
                queryParameters.getMetricClass(), queryParameters.getMetrics(), supportedMetrics);
        histogramComponentMetaData.setMetricCategory(metricsMetaData);
        histogramComponentMetaData.setIsSelected(queryParameters.getIsComponentSelected());
        return histogramComponentMetaData;
    }

    /**
     * Wraps bucket controls under the given query key with a localized display name; no
     * multi-select flag is set here.
     */
    private static MetaDataV1 getIOBucketMetaData(String querykey, List<LocalizedMetadataV1> supportedIOBuckets,
            String selectedBucket) {
        MetaDataV1 ioBucketMetaData = new MetaDataWrapperV1();
        ioBucketMetaData.setQueryKey(querykey);
        String localizedDisplayName = InteractiveMetaDataWrapperConstruction
                .getLocalizedDisplayName(ioBucketMetaData.getQueryKey());
        ioBucketMetaData.setLocalizedDisplayName(localizedDisplayName);
        List<LocalizedMetadataV2> controls = getLocalizedIOBucketValues(supportedIOBuckets, selectedBucket);
        ioBucketMetaData.setControls(controls);
        return ioBucketMetaData;

    }

    /**
     * Marks the entry whose key equals selectedBucket. equals is called on selectedBucket, so it
     * must be non-null. Entries keep the order of supportedIOBuckets.
     */
    public static List<LocalizedMetadataV2> getLocalizedIOBucketValues(List<LocalizedMetadataV1> supportedIOBuckets,
            String selectedBucket) {
        List<LocalizedMetadataV2> localizedMetadataList = new ArrayList<LocalizedMetadataV2>();
        for (LocalizedMetadataV1 ioBucket : supportedIOBuckets) {
            boolean isSelected = false;
            if (selectedBucket.equals(ioBucket.getKey())) {
                isSelected = true;
            }
            LocalizedMetadataV2 localalizedMetrics = new LocalizedMetadataWrapperV2(ioBucket.getKey(),
                    ioBucket.getLocalizedText(), isSelected);
            localizedMetadataList.add(localalizedMetrics);
        }
        return localizedMetadataList;
    }

    /**
     * Sets fields shared by both component kinds. The localized name uses the key prefix plus the
     * enum name and falls back to the bare enum name, so a missing translation still shows a
     * readable label.
     */
    private static void setComponentMetaData(String component, String subComponent,
            ComponentCategoryMetaDataV1 componentMetaData, PerformanceReportCategory reportCategory,
            SystemMapViewComponents mapViewComponent) {
        componentMetaData.setComponent(component);
        componentMetaData.setSubComponent(subComponent);
        componentMetaData.setComponentCategory(mapViewComponent.toString());
        StringBuilder componentKey = new StringBuilder().append(PerformanceReportsConstants.localizedKeyStartsWith)
                .append(mapViewComponent.name());
        componentMetaData.setLocalizedComponentName(PerformanceReportsUtil.getLocalizedString(componentKey.toString(),
                mapViewComponent.name()));
        LocalizedMetadataV1 reportCategoryMetaData = PerformanceReportsUtil
                .getLocalizedReportCategoryMetaData(reportCategory.toString());
        componentMetaData.setReportCategoryMetaData(reportCategoryMetaData);
    }

    /**
     * Offers every SystemReportPDFContents value as a multi-select control, marking the ones found
     * in the selected string.
     */
    public static MetaDataV1 getPDFConfigIncludeContentsMetaData(String selectedPDFIncludeContents) {
        List<SystemReportPDFContents> availableIncludeContents = Arrays.asList(SystemReportPDFContents.values());
        MetaDataV1 includeContentsMetaData = new MetaDataWrapperV1();
        includeContentsMetaData.setQueryKey("includeContents");
        String localizedDisplayName = InteractiveMetaDataWrapperConstruction
                .getLocalizedDisplayName(includeContentsMetaData.getQueryKey());
        includeContentsMetaData.setLocalizedDisplayName(localizedDisplayName);
        includeContentsMetaData.setIsMultiSelected(true);
        List<LocalizedMetadataV2> controls = getLocalizedPDFIncludeContents(selectedPDFIncludeContents,
                availableIncludeContents);
        includeContentsMetaData.setControls(controls);
        return includeContentsMetaData;

    }

    public static SystemReportPDFConfiguration updateSystemReportPDFConfiguration(String perfDataType,
            String pdfIncludeContents) {
        SystemReportPDFConfiguration pdfConfiguration = new SystemReportPDFConfigurationWrapperV1();
        MetaDataV1 perfDataTypeMetaData = InteractiveMetaDataWrapperConstruction.getPerfDataTypeMetaData(perfDataType);
        // Overrides whatever flag getPerfDataTypeMetaData set, so the PDF configuration allows
        // several perf data types to be chosen.
        perfDataTypeMetaData.setIsMultiSelected(true);
        MetaDataV1 includeContentsMetaData = getPDFConfigIncludeContentsMetaData(pdfIncludeContents);
        pdfConfiguration.setPerfDataType(perfDataTypeMetaData);
        pdfConfiguration.setIncludeContents(includeContentsMetaData);
        return pdfConfiguration;
    }


    /**
     * Builds parameters from the internal template's histogram settings and metric types, and
     * always marks the component as selected. The template's histogram query parameters must be
     * non-null, because they are read three times. The metric class is fixed to HistogramMetrics.
     */
    public static SystemReportQueryParameters getSelectedQueryParametersFromReport(
            TPDPerformanceReportTemplate reportTemplate) {
        SystemReportQueryParameters queryParameters = new SystemReportQueryParameters();
        HistogramDisplayBucket histogramDisplayBucket = new HistogramDisplayBucket(reportTemplate
                .getHistogramQueryParameters());
        queryParameters.setHistogramDisplayBucket(histogramDisplayBucket);
        queryParameters.setIoTypes(reportTemplate.getHistogramQueryParameters().getIoTypes());
        queryParameters.setAccessCount(reportTemplate.getHistogramQueryParameters().getAccessCount());
        queryParameters.setMetricClass(HistogramMetrics.class);
        queryParameters.setMetrics(reportTemplate.getMetricTypes());
        queryParameters.setIsComponentSelected(true);
        return queryParameters;
    }
}
