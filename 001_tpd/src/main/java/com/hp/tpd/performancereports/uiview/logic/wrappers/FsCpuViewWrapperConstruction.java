/*
 * Turns the file-system CPU performance data fetched for one or more systems into the response
 * model that the UI view renders. The public method first builds one view entry per system, with
 * chart metadata, through the private helper. It then takes the first entry's begin and end time
 * and writes them into the shared QueryParameters, and fills a missing compare-by value from the
 * report template. Only after that does it build the report summary, apply the zoom resolution and
 * build the interactive metadata, because each later step reads values that the earlier steps
 * wrote into QueryParameters.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.InteractiveMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fscpu.OverAllViewFsCpuPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fscpu.SystemViewFsCpuPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.InteractiveMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportDetailsWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fscpu.OverAllViewFsCpuPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fscpu.SystemViewFsCpuPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.fscpu.FsCpuPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fscpu.OverAllFsCpuPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fscpu.SystemFsCpuPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static builders and a logger field, so callers never need an instance.
 */
public class FsCpuViewWrapperConstruction {

    private static final Logger logger = Logger
            .getLogger(FsCpuViewWrapperConstruction.class);

    /**
     * Returns a wrapper whose data list has one entry per element of overAllPerfData.getData(), in
     * the same order, together with the overall SR stat status, the caller's generic metadata and
     * freshly built report details and interactive metadata. The caller's queryParameters object
     * is changed in place: begin and end time, compare-by, and whatever the zoom step sets. Any
     * BaseException raised by the helpers passes straight through to the caller.
     */
    public static OverAllViewFsCpuPerformanceDataV1 constructOverAllViewFsCpuPerformanceData(
            URI baseUri,
            String sessionToken,
            String selectedSystems,
            QueryParameters queryParameters,
            List<ReportMetricInterface> viewMetricTypes,
            PerformanceReportsComponent component,
            PerformanceReportsSubComponent subComponent,
            List<TPDSysReporterGroupbyColumn> supportedGroupBy,
            List<ReportMetricInterface> supportedMetrics,
            OverAllFsCpuPerformanceDataV1 overAllPerfData,
            Class metricCls,
            OrderByInterface selectedOrderBy,
            ObjectSelectionOptions selectedObjectSelectionOptions,
            GenericMetadataV1 genericMetadataV1,
            TPDPerformanceReportTemplate report,
            ComponentInterface componentInterface
    ) throws BaseException {
        OverAllViewFsCpuPerformanceDataV1 viewPerfData = new OverAllViewFsCpuPerformanceDataWrapperV1();
        // The data type is copied from the report template, whereas the FPG builder in
        // FsFpgViewWrapperConstruction always uses HISTORICAL.
        viewPerfData.setPerformanceReportDataType(report.getDataType());
        // The per-system entries are built first because the begin and end times read from them
        // feed both the summary and queryParameters below.
        List<SystemViewFsCpuPerformanceDataV1> fsCpuViewDataList = constructSystemViewPerformanceData
                (
                        baseUri, sessionToken, queryParameters.getMetrics(), queryParameters.getReportType(),
                        queryParameters.getGroupBy(), overAllPerfData, report,
                        queryParameters.isAtTimePopUp(), queryParameters);
        ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
        reportDetails.setComponent(component.name());
        reportDetails.setReportCategory(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());
        String beginTime = null;
        String endTime = null;
        // Only the first system's times are used. For example, if two systems report begin times
        // 1000 and 2000, both the summary and queryParameters get "1000". An empty list leaves
        // both strings null and keeps whatever times queryParameters already held. A null time on
        // the first entry also stays null, even if later entries have one.
        if (!fsCpuViewDataList.isEmpty()) {
            if (fsCpuViewDataList.get(0).getBeginTime() != null) {
                beginTime = fsCpuViewDataList.get(0).getBeginTime().toString();
                queryParameters.setBeginTime(beginTime);
            }
            if (fsCpuViewDataList.get(0).getEndTime() != null) {
                endTime = fsCpuViewDataList.get(0).getEndTime().toString();
                queryParameters.setEndTime(endTime);
            }

        }
        //Compare-By options
        Boolean isCompareBySelected = report.getIsCompareBySelected();
        // The template's compare-by fills in only when the report has a compare-by flag at all
        // (true or false) and the request gave no value. A compare-by value from the request
        // always wins, and a null flag skips the step entirely.
        if (isCompareBySelected != null) {
            if (queryParameters.getCompareBy() == null) {
                queryParameters.setCompareBy(report.getCompareBy());
            }
        }
        // Runs after the compare-by default has been applied, so the summary sees the filled
        // value. The flag itself is passed as a Boolean and may be null.
        ReportSummaryWrapperConstruction.generateReportSummaryData
                (
                        baseUri,
                        sessionToken, component, subComponent, selectedSystems, queryParameters.getReportType(), queryParameters.getTimePeriod(), report
                                .isPeriodSelected(), beginTime, endTime, queryParameters.getResolution(), supportedGroupBy, queryParameters.getGroupBy
                                (), supportedMetrics, viewMetricTypes, metricCls, queryParameters.getTopN(), queryParameters.getBottomN(), report,
                        selectedOrderBy, selectedObjectSelectionOptions, null, report.getDescription(), isCompareBySelected,
                        queryParameters.getCompareBy(), genericMetadataV1
                );

        // The storage array is looked up from the raw selectedSystems string and is used both for
        // the zoom settings and for the interactive metadata.
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);

        boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(report.getCompareWithOption());
        // The zoom step must run before the interactive metadata is built, since that builder
        // reads the same queryParameters object.
        PerformanceViewWrapperConstruction.setResolutionAndTimePeriodOnZoom(queryParameters, tpdStorageArray, isCompareWithSystemEnabled);
        InteractiveMetaDataV1 interactiveMetaData = new InteractiveMetaDataWrapperV1();
        // The empty wrapper is filled in place by this call, not returned from it.
        InteractiveMetaDataWrapperConstruction.constructPerformanceViewInteractiveMetadata(queryParameters, viewMetricTypes, selectedOrderBy, metricCls,
                tpdStorageArray, componentInterface, interactiveMetaData);

        viewPerfData.setData(fsCpuViewDataList);
        viewPerfData.setSrStatStatus(overAllPerfData.getSrStatStatus());
        viewPerfData.setGenericMetadataV1(genericMetadataV1);
        viewPerfData.setInteractiveMetaData(interactiveMetaData);
        viewPerfData.setReportDetails(reportDetails);
        return viewPerfData;
    }

    /**
     * Maps each system's raw FS CPU data onto a view entry, copying its data, times, time zone,
     * state and error details, and attaches chart metadata when the system has performance rows.
     * There is no null check on overAllPerfData.getData(). An empty list yields an empty result.
     */
    private static List<SystemViewFsCpuPerformanceDataV1> constructSystemViewPerformanceData(URI baseUri,
                                                                                             String sessionToken,
                                                                                             String metrics,
                                                                                             String reportType,
                                                                                             String groupbyColumns,
                                                                                             OverAllFsCpuPerformanceDataV1 overAllPerfData,
                                                                                             TPDPerformanceReportTemplate report,
                                                                                             boolean atTimePopUp,
                                                                                             QueryParameters queryParameters)
            throws BaseException {

        List<SystemViewFsCpuPerformanceDataV1> fsCpuViewDataList = new ArrayList<>();
        List<SystemFsCpuPerformanceDataV1> perfDataList = overAllPerfData.getData();
        for (SystemFsCpuPerformanceDataV1 viewData : perfDataList) {
            SystemViewFsCpuPerformanceDataV1 viewPerfDataV1 = new SystemViewFsCpuPerformanceDataWrapperV1();

            List<FsCpuPerformanceDataV1> perfDataV1 = viewData.getPerformanceData();
            viewPerfDataV1.setPerformanceData(perfDataV1);
            viewPerfDataV1.setSrStatStatus(viewData.getSrStatStatus());
            viewPerfDataV1.setSystem(viewData.getSystem());
            Long endtime = viewData.getEndTime();
            viewPerfDataV1.setEndTime(endtime);
            Long begintime = viewData.getBeginTime();
            viewPerfDataV1.setBeginTime(begintime);
            viewPerfDataV1.setTimeZone(viewData.getTimeZone());
            viewPerfDataV1.setTpdState(viewData.getTpdState());
            viewPerfDataV1.setLocalizedErrorMessage(viewData.getLocalizedErrorMessage());
            viewPerfDataV1.setExceptionMessages(viewData.getExceptionMessages());
            // Only the entry whose WWN equals the template's array UID updates the stored report
            // state, so other selected systems never change it. getSystem() and its WWN must be
            // non-null here, or this line throws. A null array UID simply never matches.
            if (viewData.getSystem().getWWN().equals(report.getArrayUID())) {
                PerformanceReportsUtil.updateReportStateIfExists(report.getUID(), viewData.getTpdState());
            }
            List<ChartMetaDataV1> chartMetaDataList = null;
            // A null compare-by flag on the template counts as false for chart building.
            boolean isCompareBy = report.getIsCompareBySelected() != null ? report.getIsCompareBySelected() : false;
            boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(report.getCompareWithOption());
            // Charts are built only for systems that returned at least one data row. The system's
            // end time serves as the chart timestamp.
            if (perfDataV1 != null && perfDataV1.size() > 0) {
                chartMetaDataList = FsCpuChartMetadataWrapperConstruction
                        .generateChartMetaData(metrics, reportType, groupbyColumns, baseUri, sessionToken,
                                viewData.getSystem().getName(), viewData.getSystem().getWWN(), endtime, isCompareBy,
                                viewPerfDataV1, isCompareWithSystemEnabled, atTimePopUp, queryParameters);
            }
            // Systems without data get an explicit null chart list, so every entry has its chart
            // metadata set one way or the other.
            viewPerfDataV1.setChartMetadata(chartMetaDataList);
            fsCpuViewDataList.add(viewPerfDataV1);
        }
        return fsCpuViewDataList;
    }


}
