/*
 * Sets up the QoS-specific parts of the report summary, then hands off to the general summary
 * builder. It first decides whether metrics count as hidden. When they do, it builds a new tooltip
 * map and lets each selected QoS metric add its own hidden-metric text to it. The general builder
 * then runs with the same arguments, and all results land in the GenericMetadataV1 passed in.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.QoSMetrics;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QoSReportSummaryWrapperConstruction {
    /**
     * Key prefix handed to every metric's addHiddenInfo when tooltips are filled.
     */
    static final String startKety = "PerformanceReports.ReportSummary.QoS.Performance.";

    public static void generateReportSummaryData(URI baseUri, String sessionToken,
            PerformanceReportsComponent component, PerformanceReportsSubComponent subComponent,
            String selectedSystems, String reportType, String timePeriod, boolean isPeriodSelected,
            String beginTime,
            String endTime, String resolution,
            List<TPDSysReporterGroupbyColumn> supportedGroupBy,
            String groupbyColumns, List<ReportMetricInterface> supportedMetrics,
            List<ReportMetricInterface> selectedMetrics, Class metricCls,
            String topN, String bottomN,
            TPDPerformanceReportTemplate report,
            OrderByInterface selectedOrderBy,
            ObjectSelectionOptions selectedObjectSelectionOptions,
            TPDLiveReportTemplateInfo liveReportTemplateInfo, String reportDescription,
            Boolean isCompareBySelected, String compareBy,
            boolean isOneObject, boolean isAggregatedData, GenericMetadataV1 genericMetadata) throws BaseException {
        // Hidden is the default case. It is false only for a non-ATTIME report showing one object.
        // For example, VSTIME with one object gives false, VSTIME with several gives true, and
        // ATTIME is always true.
        boolean isHiddenMetricExist = false;
        ReportType eReportType = ValidationUtils.validateReportType(reportType);
        if (!isOneObject || eReportType == ReportType.ATTIME) {
            isHiddenMetricExist = true;
        }
        genericMetadata.setIsHiddenExist(isHiddenMetricExist);
        // Tooltips are filled before the general summary runs, and both write into the same
        // metadata object.
        getLocalizedToopTip(isHiddenMetricExist, eReportType, selectedMetrics, isAggregatedData, genericMetadata);
        ReportSummaryWrapperConstruction.generateReportSummaryData(baseUri, sessionToken, component, subComponent,
                selectedSystems, reportType, timePeriod, isPeriodSelected, beginTime, endTime,
                resolution, supportedGroupBy, groupbyColumns, supportedMetrics, selectedMetrics,
                metricCls, topN, bottomN, report, selectedOrderBy, selectedObjectSelectionOptions,
                liveReportTemplateInfo, reportDescription, isCompareBySelected, compareBy,
                genericMetadata);
    }

    /**
     * When nothing is hidden, any tooltip text already on the metadata is left untouched.
     * Otherwise it is replaced by a fresh map.
     */
    private static void getLocalizedToopTip(boolean isHiddenMetricExist, ReportType eReportType,
            List<ReportMetricInterface> selectedMetrics, boolean isAggregatedData, GenericMetadataV1 localizedToolTip) throws BaseException {

        if (isHiddenMetricExist) {
            Map<String, String> hiddenToolTipMap = new HashMap<>();
            localizedToolTip.setToolTipText(hiddenToolTipMap);

            // Each selected metric must be a QoSMetrics constant. An empty selection leaves an
            // empty tooltip map.
            for (ReportMetricInterface metric : selectedMetrics) {
                QoSMetrics qosMetric = (QoSMetrics) metric;
                qosMetric.addHiddenInfo(localizedToolTip, startKety, eReportType, isAggregatedData);
            }
        }
    }
}
