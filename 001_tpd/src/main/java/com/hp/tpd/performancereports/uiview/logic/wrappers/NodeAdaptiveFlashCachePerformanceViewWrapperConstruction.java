/*
 * Builds the UI view for adaptive flash cache node performance reports. First, each system's node
 * data becomes a view entry, and entries with node rows get chart metadata from the chart metadata
 * builder. Next, the first entry's begin and end times go into the query parameters. If the
 * request gave no compare-by, the report's compare-by is filled in. The report summary is
 * generated, zoom resolution and time period are set, and interactive metadata is filled into a
 * new wrapper. The query parameters are changed before the summary and interactive metadata steps,
 * which read them.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.AdaptiveFlashCacheMetrics;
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
import com.hp.tpd.performancereports.uiview.web.v1.model.node.OverAllViewNodePerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.node.SystemViewNodePerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ChartMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.InteractiveMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportDetailsWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.OverAllViewNodePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.SystemViewNodePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.node.OverAllNodePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.SystemNodePerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class NodeAdaptiveFlashCachePerformanceViewWrapperConstruction {
    
    /**
     * Unlike the histogram view, this method requires both component and subComponent, since both
     * are dereferenced with name(). Metrics, report type and group-by are all taken from
     * queryParameters, which this method also changes.
     */
    public static OverAllViewNodePerformanceDataV1 constructOverAllViewNodeAdaptiveFlashCachePerfData(
            URI baseUri,
            String sessionToken,
            String selectedSystems,
            List<ReportMetricInterface> viewMetricTypes,
            PerformanceReportsComponent component,
            PerformanceReportsSubComponent subComponent,
            List<TPDSysReporterGroupbyColumn> supportedGroupBy,
            List<ReportMetricInterface> supportedMetrics,
            OverAllNodePerformanceDataV1 overAllPerfData,
            OrderByInterface selectedOrderBy,
            ObjectSelectionOptions selectedObjectSelectionOptions,
            GenericMetadataV1 genericMetadata,
            TPDPerformanceReportTemplate report,
            QueryParameters queryParameters,
            ComponentInterface componentInterface) throws BaseException {

        // Filled by the setters at the end of this method and then returned.
        OverAllViewNodePerformanceDataV1 viewPerfData = new OverAllViewNodePerformanceDataWrapperV1();

        // The data type is always HISTORICAL for this view.
        viewPerfData.setPerformanceReportDataType(PerformanceReportDataType.HISTORICAL.toString());

        // construct list of node performance data
        List<SystemViewNodePerformanceDataV1> perfViewDataList = constructSystemViewNodeAdaptiveFlashCachePerformanceData(
                baseUri, sessionToken, queryParameters.getMetrics(), queryParameters.getReportType(),
                queryParameters.getGroupBy(), overAllPerfData, report, queryParameters);

        // constructing metadata details
        ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
        reportDetails.setComponent(component.name());
        // A null subComponent throws NullPointerException here.
        reportDetails.setSubComponent(subComponent.name());
        reportDetails.setReportCategory(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());

        // get start and endTime of report
        String beginTime = null;
        String endTime = null;

        // Only the first system's times are used. For example, begin time 500 and end time 900
        // become "500" and "900" on the query parameters and are passed on to the summary.
        if (!perfViewDataList.isEmpty()) {
            // Begin Time
            if (perfViewDataList.get(0).getBeginTime() != null) {
                beginTime = perfViewDataList.get(0).getBeginTime().toString();
                queryParameters.setBeginTime(beginTime);
            }
            // End Time
            if (perfViewDataList.get(0).getEndTime() != null) {
                endTime = perfViewDataList.get(0).getEndTime().toString();
                queryParameters.setEndTime(endTime);
            }
        }

        // The report's compare-by applies only when the report has a compare-by flag at all (true
        // or false) and the request has none. A value already present in the request is kept.
        Boolean isCompareBySelected = report.getIsCompareBySelected();
        if (isCompareBySelected != null && queryParameters.getCompareBy() == null) {
            queryParameters.setCompareBy(report.getCompareBy());
        }

        // get the storage array
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);

        // constructing report summary
        ReportSummaryWrapperConstruction.generateReportSummaryData(
                baseUri, sessionToken, component,
                subComponent, selectedSystems, queryParameters.getReportType(),
                queryParameters.getTimePeriod(), report.isPeriodSelected(),
                beginTime, endTime, queryParameters.getResolution(), supportedGroupBy, queryParameters.getGroupBy(), supportedMetrics,
                viewMetricTypes, AdaptiveFlashCacheMetrics.class, null,
                null, report, selectedOrderBy, selectedObjectSelectionOptions, null,
                report.getDescription(), isCompareBySelected,
                queryParameters.getCompareBy(), genericMetadata);

        // get compare with enabled status
        boolean isCompareWithSystemEnabled = TemplateUtils
                .getCompareWithSystemEnabled(report.getCompareWithOption());

        // Setting the resolution and time period for zooming
        PerformanceViewWrapperConstruction.setResolutionAndTimePeriodOnZoom(queryParameters,
                tpdStorageArray, isCompareWithSystemEnabled);

        // construct interactive meta data
        InteractiveMetaDataV1 interactiveMetaData = new InteractiveMetaDataWrapperV1();
        // The new wrapper is passed as the last argument and no return value is kept. Whatever the
        // call sets on that object is what gets returned.
        InteractiveMetaDataWrapperConstruction
                .constructPerformanceViewInteractiveMetadata(
                        queryParameters, viewMetricTypes, selectedOrderBy,
                        AdaptiveFlashCacheMetrics.class,
                        tpdStorageArray, componentInterface,interactiveMetaData);

        // srStatStatus comes from the overall data; the per-system statuses stay on their entries.
        viewPerfData.setData(perfViewDataList);
        viewPerfData.setSrStatStatus(overAllPerfData.getSrStatStatus());
        viewPerfData.setGenericMetadataV1(genericMetadata);
        viewPerfData.setReportDetails(reportDetails);
        viewPerfData.setInteractiveMetaData(interactiveMetaData);

        return viewPerfData;
    }

    /**
     * Method constructs list of node adaptive flash cache performance view
     * objects.
     * 
     * @param baseUri
     *            Request base uri
     * @param sessionToken
     *            session token
     * @param metrics
     *            metrics
     * @param reportType
     *            Time chart type (VSTIME or ATTIME)
     * @param groupbyColumns
     *            groupby columns
     * @param overAllPerfData
     *            OverAllNodePerformanceDataV1
     * @param report
     *            TPDPerformanceReportTemplate
     * @return List<SystemViewNodePerformanceDataV1>
     * @throws BaseException
     *             Exception
     */
    private static List<SystemViewNodePerformanceDataV1> constructSystemViewNodeAdaptiveFlashCachePerformanceData(
            final URI baseUri,
            final String sessionToken,
            final String metrics,
            final String reportType,
            final String groupbyColumns,
            final OverAllNodePerformanceDataV1 overAllPerfData,
            final TPDPerformanceReportTemplate report,
            QueryParameters queryParameters) throws BaseException {

        // One view entry per input system, in input order.
        List<SystemViewNodePerformanceDataV1> perfViewDataList = new ArrayList<SystemViewNodePerformanceDataV1>();

        @SuppressWarnings("unused")
        ChartMetaDataWrapperV1 chartMetaData = null;
        for (SystemNodePerformanceDataV1 viewData : overAllPerfData.getData()) {
            // Each view entry is built from its system's data. The checks and chart metadata below
            // read the entry, not the source.
            SystemViewNodePerformanceDataV1 viewPerfData = new SystemViewNodePerformanceDataWrapperV1(viewData);
            // Updates the report state once per system, using that system's TPD state and the same
            // report UID.
            PerformanceReportsUtil.updateReportStateIfExists(report.getUID(), viewData.getTpdState());

            // A null compare-by flag on the report counts as false. The value is the same on every
            // pass of the loop.
            boolean isCompareBy = (report.getIsCompareBySelected() != null) ? report.getIsCompareBySelected() : false;

            // get compare with enabled status
            boolean isCompareWithSystemEnabled = TemplateUtils
                    .getCompareWithSystemEnabled(report.getCompareWithOption());

            // get chartmeta data
            if (viewPerfData.getNodePerformanceData() != null && viewPerfData.getNodePerformanceData().size() > 0) {
                // Chart metadata is built only when the entry has node performance rows, with the
                // entry's end time as the timestamp. getSystem() must be non-null here.
                List<ChartMetaDataV1> chartMetaDataList = NodeAdaptiveFlashCachePerfChartMetadataWrapperConstruction
                        .generateChartMetaData(metrics, reportType, groupbyColumns, baseUri, sessionToken,
                                viewData.getSystem().getName(), viewData.getSystem().getWWN(), viewPerfData.getEndTime(),
                                isCompareBy, viewPerfData, isCompareWithSystemEnabled, queryParameters);

                viewPerfData.setChartMetadata(chartMetaDataList);

            }
            // The entry is added even when no chart metadata was attached.
            perfViewDataList.add(viewPerfData);

        }

        return perfViewDataList;
    }
}
