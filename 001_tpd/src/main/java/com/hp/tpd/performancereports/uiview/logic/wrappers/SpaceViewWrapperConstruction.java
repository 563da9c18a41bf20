/*
 * Builds the UI view model for capacity (space) reports out of space data already collected per
 * system. For historical reports, constructOverAllViewSpaceData wraps each system's data and gives
 * it chart metadata, choosing the builder by the runtime type of the first space-data entry. It
 * then fills report details, hidden metrics, summary data and interactive metadata. For forecasts,
 * constructForecastViewSpaceData marks each system as primary and charts the system's first
 * forecast metric. It also builds generic metadata for the single array. The shared
 * QueryParameters object is written to (begin and end time, compare-by) before later helpers read
 * it, so the order of steps matters.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.components.interfaces.ForecastInterface;
import com.hp.tpd.performancereports.logic.constants.CPGMetrics;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.constants.SystemSpaceMetrics;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.InteractiveMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewSpaceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportDetailsV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemViewSpaceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.GenericMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.InteractiveMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.OverAllViewSpaceDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportDetailsWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SystemViewSpaceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.base.BaseSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.cpg.CPGSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.pd.PDCapacityDistributionDataV1;
import com.hp.tpd.performancereports.web.v1.model.pd.PDSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.system.SysSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.vv.VVSpaceDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.view.menu.SystemV1;
import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.ws.rs.core.UriInfo;

public class SpaceViewWrapperConstruction {

    private static final Logger logger = Logger.getLogger(SpaceViewWrapperConstruction.class);

    /**
     * Assembles the historical capacity view. It first builds the per-system list, then copies the
     * first system's time range into queryParameters. Hidden metrics are set only when
     * compare-with-system is off. It settles the compare-by flags and only then builds summary and
     * interactive metadata from the updated queryParameters. genericMetadataV1 goes to the
     * hidden-metrics and summary helpers and is then attached to the result unchanged by this
     * method.
     */
    public static OverAllViewSpaceDataV1 constructOverAllViewSpaceData(URI baseUri, String sessionToken, String selectedSystems,
            List<ReportMetricInterface> viewMetricTypes, PerformanceReportsComponent component,
            PerformanceReportsSubComponent subComponent, List<TPDSysReporterGroupbyColumn> supportedGroupBy,
            List<ReportMetricInterface> supportedMetrics, OverAllSpaceDataV1 overAllSpaceData, Class metricCls, OrderByInterface selectedOrderBy,
            ObjectSelectionOptions selectedObjectSelectionOption, GenericMetadataV1 genericMetadataV1,
            TPDPerformanceReportTemplate report, QueryParameters queryParameters, ComponentInterface componentInterface) throws BaseException {
        OverAllViewSpaceDataV1 viewSpaceData = new OverAllViewSpaceDataWrapperV1();
        // The data type is set to HISTORICAL here, so the equality check further down always holds
        // in this method.
        viewSpaceData.setPerformanceReportDataType(PerformanceReportDataType.HISTORICAL.toString());

        // Metrics, report type and group-by come from queryParameters, not from the
        // viewMetricTypes or supportedGroupBy arguments.
        List<SystemViewSpaceDataV1> spaceViewDataList = constructSystemViewSpaceData(baseUri, sessionToken, queryParameters.getMetrics(),
                queryParameters.getReportType(), queryParameters.getGroupBy(), overAllSpaceData, report, queryParameters);

        ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
        reportDetails.setComponent(component.name());
        if (null != subComponent) {
            reportDetails.setSubComponent(subComponent.name());
        }
        reportDetails.setReportCategory(PerformanceReportCategory.CAPACITY_REPORT_CATEGORY.toString());
        String beginTime = null;
        String endTime = null;
        // Only the first system's times are used. With two systems, the second one's range never
        // reaches the summary. A null time leaves both the local variable null and the earlier
        // queryParameters value in place. An empty list leaves both times null.
        if (!spaceViewDataList.isEmpty()) {
            if (null != spaceViewDataList.get(0).getBeginTime()) {
                beginTime = spaceViewDataList.get(0).getBeginTime().toString();
                queryParameters.setBeginTime(beginTime);
            }
            if (null != spaceViewDataList.get(0).getEndTime()) {
                endTime = spaceViewDataList.get(0).getEndTime().toString();
                queryParameters.setEndTime(endTime);
            }
        }
        // Read from the template's compare-with option. It gates hidden metrics here and is passed
        // to the zoom settings below.
        boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(report.getCompareWithOption());
        if (!isCompareWithSystemEnabled) {
            if (viewSpaceData.getPerformanceReportDataType().equals(PerformanceReportDataType.HISTORICAL.toString())) {
                HiddenMetricsWrapperConstruction.setPerformanceHiddenMetrics(viewMetricTypes, queryParameters.getReportType(), metricCls,
                        genericMetadataV1, null);
            }
        }

        // The compare-by-selected flag is raised only when the template has a compare-by and the
        // request already carries one. This check runs before the fallback below, so a compare-by
        // supplied by that fallback does not raise it.
        if ((report.getCompareByIfSelected() != null) && (queryParameters.getCompareBy() != null)) {
            queryParameters.setCompareBySelected(true);
        }

        // Any non-null template flag, even false, lets the template's compare-by fill an empty
        // request value.
        Boolean isCompareBySelected = report.getIsCompareBySelected();
        if ((isCompareBySelected != null) && (queryParameters.getCompareBy() == null)) {
            queryParameters.setCompareBy(report.getCompareBy());
        }

        // The array is looked up from the selectedSystems string. It is used for zoom settings and
        // interactive metadata.
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);
        // beginTime and endTime may still be null here if the first system had none, or if no
        // systems were returned.
        ReportSummaryWrapperConstruction.generateReportSummaryData(baseUri, sessionToken, component, subComponent, selectedSystems,
                queryParameters.getReportType(), queryParameters.getTimePeriod(), report.isPeriodSelected(), beginTime, endTime,
                queryParameters.getResolution(), supportedGroupBy, queryParameters.getGroupBy(), supportedMetrics, viewMetricTypes, metricCls,
                queryParameters.getTopN(), queryParameters.getBottomN(), report, selectedOrderBy, selectedObjectSelectionOption, null,
                report.getDescription(), isCompareBySelected, queryParameters.getCompareBy(), genericMetadataV1);
        // Runs after the summary and before the interactive metadata, which is built from the same
        // queryParameters.
        PerformanceViewWrapperConstruction.setResolutionAndTimePeriodOnZoom(queryParameters, tpdStorageArray, isCompareWithSystemEnabled);

        InteractiveMetaDataV1 interactiveMetaData = new InteractiveMetaDataWrapperV1();
        InteractiveMetaDataWrapperConstruction.constructPerformanceViewInteractiveMetadata(queryParameters, viewMetricTypes, selectedOrderBy,
                metricCls, tpdStorageArray, componentInterface, interactiveMetaData);

        viewSpaceData.setData(spaceViewDataList);
        // The status comes from the overall data. Each system keeps its own status inside its
        // wrapper.
        viewSpaceData.setSrStatStatus(overAllSpaceData.getSrStatStatus());
        viewSpaceData.setGenericMetadataV1(genericMetadataV1);
        viewSpaceData.setInteractiveMetaData(interactiveMetaData);
        viewSpaceData.setReportDetails(reportDetails);

        return viewSpaceData;
    }

    /**
     * Copies each system entry, in order, into a view wrapper with its space data, status, system,
     * times, time zone, state and error messages. A system whose WWN equals the template's array
     * UID is marked primary and triggers an update of the stored report state. Chart metadata is
     * chosen by the type of the first space-data entry. If the list is null or empty, or the type
     * matches no branch, the wrapper's chart metadata is never set.
     */
    private static List<SystemViewSpaceDataV1> constructSystemViewSpaceData(URI baseUri, String sessionToken, String metrics, String reportType,
            String groupbyColumns, OverAllSpaceDataV1 overAllSpaceData, TPDPerformanceReportTemplate report, QueryParameters queryParameters)
                    throws BaseException {
        List<SystemViewSpaceDataV1> spaceViewDataList = new ArrayList<SystemViewSpaceDataV1>();
        for (SystemSpaceDataV1 viewData : overAllSpaceData.getData()) {
            SystemViewSpaceDataV1 viewSpaceDataV1 = new SystemViewSpaceDataWrapperV1();
            List<BaseSpaceDataV1> spaceDataV1 = viewData.getSpaceData();
            viewSpaceDataV1.setSpaceData(spaceDataV1);
            viewSpaceDataV1.setSrStatStatus(viewData.getSrStatStatus());
            viewSpaceDataV1.setSystem(viewData.getSystem());
            Long endtime = viewData.getEndTime();
            viewSpaceDataV1.setEndTime(endtime);
            Long begintime = viewData.getBeginTime();
            viewSpaceDataV1.setBeginTime(begintime);
            viewSpaceDataV1.setTimeZone(viewData.getTimeZone());
            viewSpaceDataV1.setTpdState(viewData.getTpdState());
            viewSpaceDataV1.setLocalizedErrorMessage(viewData.getLocalizedErrorMessage());
            viewSpaceDataV1.setExceptionMessages(viewData.getExceptionMessages());

            if (viewData.getSystem().getWWN().equals(report.getArrayUID())) {
                viewSpaceDataV1.setPrimarySystem(true);
                PerformanceReportsUtil.updateReportStateIfExists(report.getUID(), viewData.getTpdState());
            }

            // A null flag counts as false.
            boolean isCompareBy = report.getIsCompareBySelected() != null ? report.getIsCompareBySelected().booleanValue() : false;
            List<ChartMetaDataV1> chartMetaDataList = null;
            // The same value is computed again on every loop pass. It is passed to every builder
            // except the PD one.
            boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(report.getCompareWithOption());
            // Only the first element's runtime type picks the builder. The whole list is then
            // charted by that builder.
            if (spaceDataV1 != null && spaceDataV1.size() > 0) {
                if (spaceDataV1.get(0) instanceof PDSpaceDataV1) {
                    chartMetaDataList = PDSpaceChartMetadataWrapperConstruction.generateChartMetaData(metrics, reportType, groupbyColumns,
                            baseUri, sessionToken, viewData.getSystem().getName(), viewData.getSystem().getWWN(), endtime, isCompareBy,
                            viewSpaceDataV1, queryParameters);
                } else if (spaceDataV1.get(0) instanceof CPGSpaceDataV1) {
                    chartMetaDataList = CPGSpaceChartMetadataWrapperConstruction.generateChartMetaData(metrics, reportType, groupbyColumns,
                            baseUri, sessionToken, viewData.getSystem().getName(), viewData.getSystem().getWWN(), endtime,
                            isCompareWithSystemEnabled, isCompareBy, viewSpaceDataV1, queryParameters);
                } else if (spaceDataV1.get(0) instanceof VVSpaceDataV1) {
                    // The VV and PD capacity calls pass isCompareBy before
                    // isCompareWithSystemEnabled, the reverse of the CPG and system calls. Any
                    // change must follow the order each callee declares.
                    chartMetaDataList = VVSpaceChartMetadataWrapperConstruction.generateChartMetaData(metrics, reportType, groupbyColumns,
                            baseUri, sessionToken, viewData.getSystem().getName(), viewData.getSystem().getWWN(), endtime, isCompareBy,
                            isCompareWithSystemEnabled, viewSpaceDataV1, queryParameters);
                } else if (spaceDataV1.get(0) instanceof PDCapacityDistributionDataV1) {
                    chartMetaDataList = PDCapacityChartMetadataWrapperConstruction.generateChartMetaData(metrics, reportType, groupbyColumns,
                            baseUri, sessionToken, viewData.getSystem().getName(), viewData.getSystem().getWWN(), endtime, isCompareBy,
                            isCompareWithSystemEnabled, viewSpaceDataV1, queryParameters);
                } else if (spaceDataV1.get(0) instanceof SysSpaceDataV1) {
                    chartMetaDataList = SysSpaceChartMetadataWrapperConstruction.generateChartMetaData(metrics, reportType, groupbyColumns,
                            baseUri, sessionToken, viewData.getSystem().getName(), viewData.getSystem().getWWN(), endtime,
                            isCompareWithSystemEnabled, isCompareBy, viewSpaceDataV1, queryParameters);

                }

                // chartMetaDataList can still be null here when the first element matched none of
                // the types above.
                if (spaceDataV1 != null && spaceDataV1.size() > 0) {
                    viewSpaceDataV1.setChartMetadata(chartMetaDataList);
                }

            }
            spaceViewDataList.add(viewSpaceDataV1);
        }
        return spaceViewDataList;
    }


    /**
     * Builds the forecast view for one array. It makes the per-system wrappers, generic metadata
     * naming only this array, and interactive metadata from the forecast interface. It stamps the
     * current time and sets a localized report name. Report details are taken as given, not built
     * here.
     */
    public static OverAllViewSpaceDataV1 constructForecastViewSpaceData(UriInfo uriInfo, String sessionToken, TPDStorageArray array,
            QueryParameters queryParameters, OverAllSpaceDataV1 overAllSpaceData, Class metricClass,
            List<ReportMetricInterface> selectedMetrics, ForecastInterface forecastInterface, ReportDetailsV1 reportDetails)
                    throws BaseException {

        OverAllViewSpaceDataV1 viewSpaceData = new OverAllViewSpaceDataWrapperV1();
        List<SystemViewSpaceDataV1> spaceViewDataList = constructForecastViewSpaceWrapper(uriInfo.getBaseUri(), sessionToken, queryParameters,
                overAllSpaceData);
        GenericMetadataV1 genericMetadata = constructForecastViewGenericMeta(array, queryParameters, selectedMetrics, metricClass);
        InteractiveMetaDataV1 interactiveMetaData = new InteractiveMetaDataWrapperV1();
        InteractiveMetaDataWrapperConstruction.constructForecastViewInteractiveMetadata(queryParameters, selectedMetrics, metricClass,
                forecastInterface, interactiveMetaData, array);

        viewSpaceData.setData(spaceViewDataList);
        viewSpaceData.setSrStatStatus(overAllSpaceData.getSrStatStatus());
        viewSpaceData.setGenericMetadataV1(genericMetadata);
        viewSpaceData.setInteractiveMetaData(interactiveMetaData);
        viewSpaceData.setReportDetails(reportDetails);
        // The start time is the wall-clock time at build, in milliseconds, written as a decimal
        // string. It is not taken from the space data.
        viewSpaceData.setForecastDataStartTime(Long.toString(System.currentTimeMillis()));

        // Must run after the interactive metadata has been built, because the name is derived from
        // it.
        String name = ReportSummaryWrapperConstruction.getLocalizedComponentString(interactiveMetaData, queryParameters.getComponentCategory());
        viewSpaceData.setReportName(name);

        return viewSpaceData;
    }


    /**
     * Copies each system through the wrapper's copy constructor and marks every one as primary.
     * System space data is charted by its first forecast metric, with compare-by on when that
     * metric has a default forecast compare-by. CPG data is charted with both compare flags off.
     * Any other type gets an empty list, while null or empty space data leaves the chart metadata
     * null.
     */
    public static List<SystemViewSpaceDataV1> constructForecastViewSpaceWrapper(URI baseUri, String sessionToken, QueryParameters queryParameters,
            OverAllSpaceDataV1 overAllSpaceData) throws BaseException {
        List<SystemViewSpaceDataV1> spaceViewDataWrapperList = new ArrayList<SystemViewSpaceDataV1>();
        for (SystemSpaceDataV1 systemSpaceData : overAllSpaceData.getData()) {
            SystemViewSpaceDataV1 systemViewSpaceData = new SystemViewSpaceDataWrapperV1(systemSpaceData);
            systemViewSpaceData.setPrimarySystem(true);
            List<ChartMetaDataV1> chartMetaDataList = null;

            if (systemViewSpaceData.getSpaceData() != null && !systemViewSpaceData.getSpaceData().isEmpty()) {
                if (systemSpaceData.getSpaceData().get(0) instanceof SysSpaceDataV1) {

                    // The first forecast metric must be a SystemSpaceMetrics for this cast. An
                    // empty forecast metric list fails on the get.
                    SystemSpaceMetrics metric = (SystemSpaceMetrics) systemSpaceData.getForecastMetric().get(0);
                    boolean isCompareBy = (null != metric.getDefaultForecastCompareBy());
                    // metric.name() is passed as the metrics string, so only that single metric is
                    // charted. Compare-with-system is fixed to false.
                    chartMetaDataList = SysSpaceChartMetadataWrapperConstruction.generateChartMetaData(metric.name(),
                            queryParameters.getReportType(), queryParameters.getGroupBy(), baseUri, sessionToken,
                            systemSpaceData.getSystem().getName(), systemSpaceData.getSystem().getWWN(), systemSpaceData.getEndTime(), false,
                            isCompareBy, systemSpaceData, queryParameters);
                } else if (systemSpaceData.getSpaceData().get(0) instanceof CPGSpaceDataV1) {

                    CPGMetrics metric = (CPGMetrics) systemSpaceData.getForecastMetric().get(0);
                    // Both compare flags are false, so the CPG builder takes its plain path for
                    // this one metric.
                    chartMetaDataList = CPGSpaceChartMetadataWrapperConstruction.generateChartMetaData(metric.name(),
                            queryParameters.getReportType(), queryParameters.getGroupBy(), baseUri, sessionToken,
                            systemSpaceData.getSystem().getName(), systemSpaceData.getSystem().getWWN(), systemSpaceData.getEndTime(), false,
                            false, systemSpaceData, queryParameters);

                } else {
                    // Unknown types get an empty list instead of null, so the UI receives an empty
                    // chart set.
                    chartMetaDataList = new ArrayList<ChartMetaDataV1>();
                }
            }

            systemViewSpaceData.setChartMetadata(chartMetaDataList);

            spaceViewDataWrapperList.add(systemViewSpaceData);
        }
        return spaceViewDataWrapperList;
    }

    /**
     * Generic metadata holds exactly one selected system, built from the array's UID and name. The
     * report type is validated and localized as a one-element list. Metric categories are set only
     * when selectedMetrics is non-null.
     */
    private static GenericMetadataV1 constructForecastViewGenericMeta(TPDStorageArray array, QueryParameters queryParameters,
            List<ReportMetricInterface> selectedMetrics, Class metricClass) throws BaseException {
        GenericMetadataV1 genericMetadataV1 = new GenericMetadataWrapperV1();
        List<SystemV1> selectedSystem = new ArrayList<SystemV1>();
        selectedSystem.add(new SystemWrapperV1(array.getArrayUID(), array.getName()));
        genericMetadataV1.setSelectedSystems(selectedSystem);
        ReportType selectedReportType = ValidationUtils.validateReportType(queryParameters.getReportType());
        genericMetadataV1.setSelectedReportTypes(ReportSummaryWrapperConstruction.getLocalizedReportType(Arrays.asList(selectedReportType)));
        if (null != selectedMetrics) {
            genericMetadataV1.setSelectedMetricCategories(ReportSummaryWrapperConstruction.getLocalizedMetrics(selectedMetrics, metricClass));
        }
        return genericMetadataV1;
    }
}
