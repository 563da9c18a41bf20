/*
 * Assembles the historical view payload for SMB file-service performance reports across the
 * selected systems. constructOverAllViewPerformanceData first converts each system's raw data into
 * view data through constructSystemViewPerformanceData, which also builds chart metadata for
 * systems that returned samples. It then takes begin and end times from the first system and
 * writes them, plus a compare-by default from the report template, back into the shared
 * QueryParameters. Next it fills the report summary into the passed GenericMetadataV1, adjusts
 * resolution and time period, builds interactive metadata, and bundles everything into one result.
 * The later steps receive the QueryParameters after these writes, so the order of calls matters.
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
import com.hp.tpd.performancereports.uiview.web.v1.model.fssmb.OverAllViewFsSmbPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fssmb.SystemViewFsSmbPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.InteractiveMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportDetailsWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fssmb.OverAllViewFsSmbPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fssmb.SystemViewFsSmbPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.fssmb.FsSmbPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fssmb.OverAllFsSmbPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fssmb.SystemFsSmbPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class FsSmbViewWrapperConstruction {
    /**
     * The returned wrapper holds the per-system list, the overall SR stat status, the generic
     * metadata filled by the summary step, the interactive metadata and the report details. Any
     * BaseException from the builders it calls propagates unchanged.
     */
    public static OverAllViewFsSmbPerformanceDataV1 constructOverAllViewPerformanceData(final URI baseUri,
            final String sessionToken, final String selectedSystems,
            final List<ReportMetricInterface> viewMetricTypes, final QueryParameters queryParameters,
            final PerformanceReportsComponent component, final PerformanceReportsSubComponent subComponent,
            final List<TPDSysReporterGroupbyColumn> supportedGroupBy,
            final List<ReportMetricInterface> supportedMetrics,
            final OverAllFsSmbPerformanceDataV1 overAllPerfData, final Class metricCls,
            final OrderByInterface selectedOrderBy, final ObjectSelectionOptions selectedObjectSelectionOptions,
            final GenericMetadataV1 genericMetadataV1, final TPDPerformanceReportTemplate report,
            final ComponentInterface componentInterface) throws BaseException {

        OverAllViewFsSmbPerformanceDataV1 viewPerfData = new OverAllViewFsSmbPerformanceDataWrapperV1();

        // This payload is always labeled as historical data, whatever the query parameters say.
        viewPerfData.setPerformanceReportDataType(PerformanceReportDataType.HISTORICAL.toString());

        // This must run first, because the begin and end times used below are read from its
        // result.
        List<SystemViewFsSmbPerformanceDataV1> perfViewDataList =
                constructSystemViewPerformanceData(baseUri, sessionToken, queryParameters.getMetrics(),
                        queryParameters.getReportType(), queryParameters.getGroupBy(), overAllPerfData, report,
                        queryParameters.isAtTimePopUp(), queryParameters);

        ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
        reportDetails.setComponent(component.name());
        // The sub-component is optional. When it is null, that field is simply left unset on the
        // report details.
        if (subComponent != null) {
            reportDetails.setSubComponent(subComponent.name());
        }
        reportDetails.setReportCategory(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());

        String beginTime = null;
        String endTime = null;

        // Only the first system's times are used. For example, if the first entry has begin time
        // 1000 and end time 2000, the strings "1000" and "2000" go into the query parameters and
        // the summary. With no systems, or a null time, that value stays null and the query
        // parameter is not overwritten.
        if (!perfViewDataList.isEmpty()) {
            if (perfViewDataList.get(0).getBeginTime() != null) {
                beginTime = perfViewDataList.get(0).getBeginTime().toString();
                queryParameters.setBeginTime(beginTime);
            }
            if (perfViewDataList.get(0).getEndTime() != null) {
                endTime = perfViewDataList.get(0).getEndTime().toString();
                queryParameters.setEndTime(endTime);
            }
        }

        // set compare by based on report table
        Boolean isCompareBySelected = report.getIsCompareBySelected();
        // The template's compare-by value applies only when the template's selection flag is
        // non-null (true or false) and the request carries no compare-by of its own. An explicit
        // request value always wins.
        if (isCompareBySelected != null && queryParameters.getCompareBy() == null) {
            queryParameters.setCompareBy(report.getCompareBy());
        }

        // This writes the summary into genericMetadataV1, which is later attached to the result.
        // It receives the begin and end times derived above, which may be null.
        ReportSummaryWrapperConstruction.generateReportSummaryData(baseUri, sessionToken, component, subComponent,
                selectedSystems, queryParameters.getReportType(), queryParameters.getTimePeriod(),
                report.isPeriodSelected(), beginTime, endTime, queryParameters.getResolution(),
                supportedGroupBy, queryParameters.getGroupBy(), supportedMetrics, viewMetricTypes, metricCls,
                null, null, report, selectedOrderBy, selectedObjectSelectionOptions, null,
                report.getDescription(), isCompareBySelected, queryParameters.getCompareBy(), genericMetadataV1);

        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);

        boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(report
                .getCompareWithOption());

        // This receives the query parameters after the begin/end time and compare-by updates
        // above. It is passed the storage array looked up from the selected systems.
        PerformanceViewWrapperConstruction.setResolutionAndTimePeriodOnZoom(queryParameters, tpdStorageArray, isCompareWithSystemEnabled);

        InteractiveMetaDataV1 interactiveMetaData = new InteractiveMetaDataWrapperV1();

        // This fills interactiveMetaData in place, using the same storage array and query
        // parameters as the zoom step.
        InteractiveMetaDataWrapperConstruction.constructPerformanceViewInteractiveMetadata(queryParameters,
                viewMetricTypes, selectedOrderBy, metricCls, tpdStorageArray, componentInterface,
                interactiveMetaData);

        viewPerfData.setData(perfViewDataList);
        // The SR stat status here comes from the overall data. Each per-system entry carries its
        // own status separately.
        viewPerfData.setSrStatStatus(overAllPerfData.getSrStatStatus());
        viewPerfData.setGenericMetadataV1(genericMetadataV1);
        viewPerfData.setInteractiveMetaData(interactiveMetaData);
        viewPerfData.setReportDetails(reportDetails);
        return viewPerfData;

    }

    /**
     * Builds the per-system view data, including chart metadata for systems that returned performance data.
     * @param baseUri
     * @param sessionToken
     * @param metrics
     * @param reportType
     * @param groupbyColumns
     * @param overAllPerfData
     * @param report
     * @param atTimePopUp
     * @param queryParameters
     * @return
     * @throws BaseException
     */
    private static List<SystemViewFsSmbPerformanceDataV1> constructSystemViewPerformanceData(
            final URI baseUri, final String sessionToken, final String metrics, final String reportType,
            final String groupbyColumns, final OverAllFsSmbPerformanceDataV1 overAllPerfData,
            final TPDPerformanceReportTemplate report, final boolean atTimePopUp,
            final QueryParameters queryParameters) throws BaseException {

        List<SystemViewFsSmbPerformanceDataV1> perfViewDataList = new ArrayList<SystemViewFsSmbPerformanceDataV1>();

        // One view entry is produced per input system, in input order. Systems without data are
        // included too, so the output has the same size as overAllPerfData.getData().
        for (SystemFsSmbPerformanceDataV1 viewData : overAllPerfData.getData()) {
            SystemViewFsSmbPerformanceDataV1 viewPerfDataV1 = new SystemViewFsSmbPerformanceDataWrapperV1();
            List<FsSmbPerformanceDataV1> perfDataV1 = viewData.getPerformanceData();
            viewPerfDataV1.setPerformanceData(perfDataV1);
            viewPerfDataV1.setSrStatStatus(viewData.getSrStatStatus());
            viewPerfDataV1.setSystem(viewData.getSystem());
            Long endtime = viewData.getEndTime();
            viewPerfDataV1.setEndTime(endtime);
            Long begintime = viewData.getBeginTime();
            viewPerfDataV1.setBeginTime(begintime);
            viewPerfDataV1.setTimeZone(viewData.getTimeZone());
            viewPerfDataV1.setTpdState(viewData.getTpdState());
            // This is called once per system, always with the same report UID, passing that
            // system's TPD state.
            PerformanceReportsUtil.updateReportStateIfExists(report.getUID(), viewData.getTpdState());
            viewPerfDataV1.setLocalizedErrorMessage(viewData.getLocalizedErrorMessage());

            // A null compare-by flag on the template is treated as false.
            boolean isCompareBy = report.getIsCompareBySelected() != null ? report.getIsCompareBySelected()
                    : false;
            
            viewPerfDataV1.setExceptionMessages(viewData.getExceptionMessages());

            // Chart metadata is built only when the system returned at least one sample. Otherwise
            // nothing is set on the entry for charts.
            if (perfDataV1 != null && perfDataV1.size() > 0) {
                // The end time becomes the timestamp for the localized time string. The view entry
                // itself is passed as view data, so compare-by charts read the same performance
                // list that was set on it above.
                List<ChartMetaDataV1> chartMetaDataList = FsSmbChartMetadataWrapperConstruction
                        .generateChartMetaData(metrics, reportType, groupbyColumns, baseUri, sessionToken, viewData
                                .getSystem().getName(), viewData.getSystem().getWWN(), endtime, isCompareBy,
                                atTimePopUp, viewPerfDataV1, queryParameters);

                viewPerfDataV1.setChartMetadata(chartMetaDataList);
            }
            perfViewDataList.add(viewPerfDataV1);

        }
        return perfViewDataList;
    }

}
