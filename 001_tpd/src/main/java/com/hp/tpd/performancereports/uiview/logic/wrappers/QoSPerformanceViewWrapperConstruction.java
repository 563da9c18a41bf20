/*
 * Builds the view-level QoS performance response from raw per-system performance data.
 * constructOverAllViewPerformanceData marks the data as real-time or historical, then converts
 * each system's data through constructSystemViewPerformanceData, which also attaches chart
 * metadata. The time range, single-object flag and aggregated flag are taken from the first system
 * only. The begin/end times and compareBy value are written back into the shared QueryParameters
 * before the summary, zoom and interactive-metadata steps run, so those steps see the updated
 * values and their order matters. Summary output, hidden metrics and tooltips go into the caller's
 * GenericMetadataV1, which is then attached to the result.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.InteractiveMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemViewPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.InteractiveMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.OverAllViewPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportDetailsWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SystemViewPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.qos.QoSPerformanceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class QoSPerformanceViewWrapperConstruction {
    private static final Logger logger = Logger.getLogger(QoSPerformanceViewWrapperConstruction.class);

    public static OverAllViewPerformanceDataV1 constructOverAllViewPerformanceData(URI baseUri,
            String sessionToken, String selectedSystems, List<ReportMetricInterface> viewMetricTypes,
            PerformanceReportsComponent component, PerformanceReportsSubComponent subComponent,
            List<TPDSysReporterGroupbyColumn> supportedGroupBy,
            List<ReportMetricInterface> supportedMetrics,
            OverAllPerformanceDataV1 overAllPerfData, Class metricCls, OrderByInterface selectedOrderBy,
            ObjectSelectionOptions selectedObjectSelectionOptions,
            TPDLiveReportTemplateInfo liveReportTemplateInfo, GenericMetadataV1 genericMetadataV1,
            TPDPerformanceReportTemplate report, QueryParameters queryParameters, ComponentInterface componentInterface) throws BaseException {

        OverAllViewPerformanceDataV1 viewPerfData = new OverAllViewPerformanceDataWrapperV1();
        @SuppressWarnings("unused")
        Boolean realTime = false;
        // A non-null live template is the only signal for real-time data; the type string set here
        // is read back further down to decide whether hidden metrics are computed.
        if (liveReportTemplateInfo != null) {
            realTime = true;
            viewPerfData.setPerformanceReportDataType(PerformanceReportDataType.REAL_TIME.toString());
        } else {
            viewPerfData.setPerformanceReportDataType(PerformanceReportDataType.HISTORICAL.toString());
        }

        // The conversion also overwrites the report template's overall state, so the template is
        // modified as a side effect.
        List<SystemViewPerformanceDataV1> perfViewDataList = constructSystemViewPerformanceData(baseUri,
                sessionToken, queryParameters, overAllPerfData, report);

        ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
        reportDetails.setComponent(component.name());
        if (subComponent != null) {
            reportDetails.setSubComponent(subComponent.name());
        }
        reportDetails.setReportCategory(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());

        String beginTime = null;
        String endTime = null;
        boolean isOneObject = false;
        boolean isAggregatedData = false;

        // When no system data exists, the times stay null and both flags stay false, and the
        // summary below is still generated with those values.
        if (!perfViewDataList.isEmpty()) {
            if (perfViewDataList.get(0).getBeginTime() != null) {
                beginTime = perfViewDataList.get(0).getBeginTime().toString();
                // Writing the times back lets the zoom adjustment and the interactive metadata
                // work on the range the data actually covers, not only the requested one.
                queryParameters.setBeginTime(beginTime);
            }
            if (perfViewDataList.get(0).getEndTime() != null) {
                endTime = perfViewDataList.get(0).getEndTime().toString();
                queryParameters.setEndTime(endTime);
            }

            // True only for a VSTIME report whose first system has exactly "1" object.
            isOneObject = isOneObject(perfViewDataList.get(0), queryParameters.getReportType());

            List<BasePerformanceDataV1> perfData = perfViewDataList.get(0).getPerformanceData();
            if (perfData != null && !perfData.isEmpty()) {
                // The first performance entry is read as a QoS wrapper, and its aggregated flag is
                // taken to stand for the whole report.
                isAggregatedData = ((QoSPerformanceDataWrapperV1) perfData.get(0)).getIsAggregatedData();
            }
        }

        boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(report.getCompareWithOption());
        // Hidden metrics are set only for historical data with compare-with-system off; real-time
        // data or compare-with mode skips this step.
        if(!isCompareWithSystemEnabled && viewPerfData.getPerformanceReportDataType().equals(PerformanceReportDataType.HISTORICAL.toString())) {
            HiddenMetricsWrapperConstruction.setPerformanceHiddenMetrics(viewMetricTypes, queryParameters.getReportType(), metricCls, genericMetadataV1, null);
        }
        Boolean isCompareBySelected = report.getIsCompareBySelected();
        // The check is for a non-null flag, not for true. For example, a template with
        // isCompareBySelected=false still copies its compareBy value when the request gave none.
        if(isCompareBySelected != null && queryParameters.getCompareBy() == null) {
            queryParameters.setCompareBy(report.getCompareBy());
        }

        // One storage array lookup is shared by the zoom adjustment and the interactive metadata.
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);
        QoSReportSummaryWrapperConstruction.generateReportSummaryData(baseUri, sessionToken,
                component, subComponent,
                selectedSystems, queryParameters.getReportType(), queryParameters.getTimePeriod(), report.isPeriodSelected(),
                beginTime, endTime, queryParameters.getResolution(), supportedGroupBy,
                queryParameters.getGroupBy(), supportedMetrics, viewMetricTypes, metricCls, queryParameters.getTopN(), queryParameters.getBottomN(),
                report, selectedOrderBy, selectedObjectSelectionOptions,
                liveReportTemplateInfo, report.getDescription(), isCompareBySelected, queryParameters.getCompareBy(),
                isOneObject, isAggregatedData, genericMetadataV1);

        // This step changes resolution and time period in queryParameters, so it must run before
        // the interactive metadata reads them.
        PerformanceViewWrapperConstruction.setResolutionAndTimePeriodOnZoom(queryParameters, tpdStorageArray, isCompareWithSystemEnabled);

        InteractiveMetaDataV1 interactiveMetaData = new InteractiveMetaDataWrapperV1();
        InteractiveMetaDataWrapperConstruction.constructPerformanceViewInteractiveMetadata(queryParameters,
                viewMetricTypes, selectedOrderBy, metricCls,
                tpdStorageArray, componentInterface, interactiveMetaData);

        viewPerfData.setData(perfViewDataList);
        viewPerfData.setSrStatStatus(overAllPerfData.getSrStatStatus());
        viewPerfData.setGenericMetadataV1(genericMetadataV1);
        viewPerfData.setInteractiveMetaData(interactiveMetaData);
        viewPerfData.setReportDetails(reportDetails);
        return viewPerfData;
    }

    /**
     * Produces one view entry per input system, in input order. Every system is kept, even one
     * with no data; it just gets no chart metadata.
     */
    private static List<SystemViewPerformanceDataV1> constructSystemViewPerformanceData(URI baseUri,
            String sessionToken, QueryParameters queryParameters,
            OverAllPerformanceDataV1 overAllPerfData,
            TPDPerformanceReportTemplate report) throws BaseException {
        List<SystemViewPerformanceDataV1> perfViewDataList = new ArrayList<>();

        for (SystemPerformanceDataV1 viewData : overAllPerfData.getData()) {
            SystemViewPerformanceDataV1 viewPerfData = new SystemViewPerformanceDataWrapperV1(
                    viewData);
            // Set on every pass, so once the loop ends the template holds the last system's state.
            report.setOverallState(viewData.getTpdState());
            viewPerfData.setNumberOfObjects(viewData.getNumberOfObjects());
            boolean isOneObject = isOneObject(viewPerfData, queryParameters.getReportType());
            boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(report.getCompareWithOption());

            // Chart metadata is generated only when the system has at least one performance entry.
            if (viewPerfData.getPerformanceData() != null && viewPerfData.getPerformanceData().size() > 0) {
                List<ChartMetaDataV1> chartMetaDataList = QoSPerformanceChartMetadataWrapperConstruction.generateQoSChartMetaData(
                            queryParameters.getMetrics(), queryParameters.getReportType(),
                            queryParameters.getGroupBy(), baseUri, sessionToken,
                            viewData.getSystem().getName(), viewData.getSystem().getWWN(),
                            viewPerfData.getEndTime(), isOneObject, viewPerfData,
                            isCompareWithSystemEnabled, queryParameters);
                viewPerfData.setChartMetadata(chartMetaDataList);
            }
            perfViewDataList.add(viewPerfData);
        }
        return perfViewDataList;
    }

    /**
     * Returns true only when the validated report type is VSTIME and the object count string
     * equals "1". For example, an ATTIME report, a count of "2" or a null count all give false.
     */
    static boolean isOneObject(SystemViewPerformanceDataV1 systemViewPerformanceData,
            String reportType) throws BaseException {
        boolean retVal = false;
        if (ValidationUtils.validateReportType(reportType) == ReportType.VSTIME
                && systemViewPerformanceData != null
                && systemViewPerformanceData.getNumberOfObjects() != null
                && systemViewPerformanceData.getNumberOfObjects().equals("1")) {
            retVal = true;
        }
        return retVal;
    }
}
