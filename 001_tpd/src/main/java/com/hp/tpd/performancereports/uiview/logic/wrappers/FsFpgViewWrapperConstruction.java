/*
 * Turns the file-system FPG performance data fetched per system into the UI view response,
 * following the same flow as the FS CPU builder with a few differences. The data type is always
 * HISTORICAL, and the sub-component is recorded when present. The first system's end time is
 * written back to QueryParameters only for at-time reports, and there is no compare-by handling.
 * The report state is updated for every system. The report summary, zoom adjustment and
 * interactive metadata are built after the per-system entries, because they read the times and
 * parameters that step produces.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.InteractiveMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsfpg.OverAllViewFsFpgPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsfpg.SystemViewFsFpgPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.InteractiveMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportDetailsWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsfpg.OverAllViewFsFpgPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsfpg.SystemViewFsFpgPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.fsfpg.FsFpgPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsfpg.OverAllFsFpgPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsfpg.SystemFsFpgPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class FsFpgViewWrapperConstruction {

    public FsFpgViewWrapperConstruction() {
    }

    /**
     * Returns a wrapper holding one view entry per element of overAllPerfData.getData(), in the
     * same order, plus the overall SR stat status, the caller's generic metadata, the report
     * details and the interactive metadata. queryParameters is changed in place by the end-time
     * write-back and by the zoom step. Any BaseException raised by the helpers passes straight
     * through to the caller.
     */
    public static OverAllViewFsFpgPerformanceDataV1 constructOverAllViewPerformanceData(URI baseUri,
                                                                                        String sessionToken, String selectedSystems,
                                                                                        List<ReportMetricInterface> viewMetricTypes,
                                                                                        PerformanceReportsComponent component,
                                                                                        PerformanceReportsSubComponent subComponent,
                                                                                        List<TPDSysReporterGroupbyColumn> supportedGroupBy,
                                                                                        List<ReportMetricInterface> supportedMetrics,
                                                                                        OverAllFsFpgPerformanceDataV1 overAllPerfData,
                                                                                        Class metricCls,
                                                                                        OrderByInterface selectedOrderBy,
                                                                                        ObjectSelectionOptions selectedObjectSelectionOptions,
                                                                                        GenericMetadataV1 genericMetadataV1,
                                                                                        TPDPerformanceReportTemplate report,
                                                                                        QueryParameters queryParameters,
                                                                                        ComponentInterface componentInterface) throws BaseException {
        OverAllViewFsFpgPerformanceDataV1 viewPerfData = new OverAllViewFsFpgPerformanceDataWrapperV1();

        // The data type is fixed here rather than read from the report template.
        viewPerfData.setPerformanceReportDataType(PerformanceReportDataType.HISTORICAL.toString());

        // The per-system entries come first because their first element supplies the begin and end
        // times used below.
        List<SystemViewFsFpgPerformanceDataV1> perfViewDataList = constructSystemViewPerformanceData
                (
                        baseUri, sessionToken, queryParameters.getMetrics(), queryParameters.getReportType(),
                        queryParameters.getGroupBy(), overAllPerfData, report, queryParameters);
        ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
        reportDetails.setComponent(component.name());
        // A null sub-component simply leaves that field unset on the report details.
        if (subComponent != null) {
            reportDetails.setSubComponent(subComponent.name());
        }
        reportDetails.setReportCategory(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());
        String beginTime = null;
        String endTime = null;
        // Only the first system's times count. For example, with entries ending at 5000 and 6000,
        // the summary receives "5000". An empty list leaves both strings null.
        if (!perfViewDataList.isEmpty()) {
            if (perfViewDataList.get(0).getBeginTime() != null) {
                beginTime = perfViewDataList.get(0).getBeginTime().toString();
            }
            if (perfViewDataList.get(0).getEndTime() != null) {
                endTime = perfViewDataList.get(0).getEndTime().toString();

                // The check ignores case, so both "ATTIME" and "AtTime" match. Vs-time reports
                // keep the end time that was requested, and the begin time is never written back.
                // A null report type skips the write-back.
                if (queryParameters.getReportType() != null && queryParameters.getReportType().equalsIgnoreCase("attime")) {
                    queryParameters.setEndTime(endTime);
                }
            }

        }
        // This overload receives no compare-by arguments. Its begin and end times come from the
        // first system entry and may be null.
        ReportSummaryWrapperConstruction.generateReportSummaryData
                (
                        baseUri,
                        sessionToken, component, subComponent, selectedSystems, queryParameters.getReportType(), queryParameters.getTimePeriod(), report
                                .isPeriodSelected(), beginTime, endTime, queryParameters.getResolution(), supportedGroupBy, queryParameters.getGroupBy
                                (), supportedMetrics, viewMetricTypes, metricCls, queryParameters.getTopN(), queryParameters.getBottomN(), report,
                        selectedOrderBy, selectedObjectSelectionOptions, null, report.getDescription(), genericMetadataV1
                );
        // The storage array resolved from selectedSystems feeds both the zoom settings and the
        // interactive metadata.
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);
        boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(report.getCompareWithOption());
        // The zoom step adjusts queryParameters before the interactive metadata builder reads
        // them.
        PerformanceViewWrapperConstruction.setResolutionAndTimePeriodOnZoom(queryParameters, tpdStorageArray, isCompareWithSystemEnabled);

        InteractiveMetaDataV1 interactiveMetaData = new InteractiveMetaDataWrapperV1();
        // Fills the fresh wrapper in place.
        InteractiveMetaDataWrapperConstruction.constructPerformanceViewInteractiveMetadata(queryParameters, viewMetricTypes,
                selectedOrderBy, metricCls, tpdStorageArray, componentInterface, interactiveMetaData);
        // Every result list is assembled before the wrapper is returned, and the overall SR stat
        // status comes from the raw data rather than from any one system.
        viewPerfData.setData(perfViewDataList);
        viewPerfData.setSrStatStatus(overAllPerfData.getSrStatStatus());
        viewPerfData.setGenericMetadataV1(genericMetadataV1);
        viewPerfData.setInteractiveMetaData(interactiveMetaData);
        viewPerfData.setReportDetails(reportDetails);
        return viewPerfData;
    }

    /**
     * Copies each system's raw FPG data, times, time zone, state and error details into a view
     * entry, and adds charts when the system returned rows. There is no null check on getData().
     * An empty list yields an empty result.
     */
    private static List<SystemViewFsFpgPerformanceDataV1> constructSystemViewPerformanceData(URI baseUri,
                                                                                              String sessionToken,
                                                                                              String metrics,
                                                                                              String reportType,
                                                                                              String groupbyColumns,
                                                                                              OverAllFsFpgPerformanceDataV1 overAllPerfData,
                                                                                              TPDPerformanceReportTemplate report,
                                                                                              QueryParameters queryParameters)
            throws BaseException {
        List<SystemViewFsFpgPerformanceDataV1> perfViewDataList = new ArrayList<>();
        List<SystemFsFpgPerformanceDataV1> perfDataList = overAllPerfData.getData();
        for (SystemFsFpgPerformanceDataV1 viewData : perfDataList) {
            SystemViewFsFpgPerformanceDataV1 viewPerfDataV1 = new SystemViewFsFpgPerformanceDataWrapperV1();

            List<FsFpgPerformanceDataV1> perfDataV1 = viewData.getPerformanceData();
            viewPerfDataV1.setPerformanceData(perfDataV1);
            viewPerfDataV1.setSystem(viewData.getSystem());
            viewPerfDataV1.setSrStatStatus(viewData.getSrStatStatus());
            Long endtime = viewData.getEndTime();
            viewPerfDataV1.setEndTime(endtime);
            Long begintime = viewData.getBeginTime();
            viewPerfDataV1.setBeginTime(begintime);
            viewPerfDataV1.setTimeZone(viewData.getTimeZone());
            viewPerfDataV1.setTpdState(viewData.getTpdState());
            // This runs for every system, not only the template's own array. With several systems
            // it is called once per system, in list order.
            PerformanceReportsUtil.updateReportStateIfExists(report.getUID(), viewData.getTpdState());
            viewPerfDataV1.setLocalizedErrorMessage(viewData.getLocalizedErrorMessage());
            viewPerfDataV1.setExceptionMessages(viewData.getExceptionMessages());


            // Systems with no rows never get setChartMetadata called, so their chart metadata
            // stays at the new wrapper's default.
            if (perfDataV1 != null && perfDataV1.size() > 0) {
                // The end time serves as the chart timestamp. Unlike the CPU charts, no compare-by
                // or compare-with flags are passed.
                List<ChartMetaDataV1> chartMetaDataList = FsFpgChartMetadataWrapperConstruction
                        .generateChartMetaData(metrics, reportType, groupbyColumns, baseUri, sessionToken,
                                viewData.getSystem().getName(), viewData.getSystem().getWWN(), endtime, queryParameters);
                viewPerfDataV1.setChartMetadata(chartMetaDataList);
            }
            // Every system is added, with or without data, so the output size always equals the
            // input size.
            perfViewDataList.add(viewPerfDataV1);
        }
        return perfViewDataList;
    }


}
