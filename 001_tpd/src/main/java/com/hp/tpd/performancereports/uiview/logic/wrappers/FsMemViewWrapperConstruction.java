/*
 * Assembles the historical overall view for a file-system memory performance report. Each system's
 * data in the overall result becomes a view entry, with chart metadata added when that system
 * returned rows. The first entry's begin and end times and the template's compare-by choice are
 * written into the shared QueryParameters. Those values then feed the report summary, the zoom
 * resolution step and the interactive metadata, in that order. Everything is packed into a single
 * wrapper, so later steps depend on the query parameters that earlier steps have changed.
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
import com.hp.tpd.performancereports.uiview.web.v1.model.fsmem.OverAllViewFsMemPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsmem.SystemViewFsMemPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.InteractiveMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportDetailsWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsmem.OverAllViewFsMemPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsmem.SystemViewFsMemPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.fsmem.FsMemPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsmem.OverAllFsMemPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsmem.SystemFsMemPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDFsReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class FsMemViewWrapperConstruction
{
    /**
     * This method is responsible for creating and returning the OverAllView for performance report.
     * 
     * @return OverAllViewFsMemPerformanceDataV1 containing performance data, report details, generic meta data and interactive meta data for
     *         view.
     * 
     * @exception BaseException with the associated error type detailing the error. Thrown on query error
     *                generating performance statistics for view.
     */
    public static OverAllViewFsMemPerformanceDataV1 constructOverAllViewPerformanceData(URI baseUri, String sessionToken, String selectedSystems,
            QueryParameters queryParameters, List<ReportMetricInterface> viewMetricTypes, PerformanceReportsComponent component,
            PerformanceReportsSubComponent subComponent, List<TPDSysReporterGroupbyColumn> supportedGroupBy, List<ReportMetricInterface> supportedMetrics,
            OverAllFsMemPerformanceDataV1 overAllPerfData, Class metricCls, OrderByInterface selectedOrderBy,
            ObjectSelectionOptions selectedObjectSelectionOptions, GenericMetadataV1 genericMetadataV1, TPDFsReportTemplate report, ComponentInterface componentInterface) throws BaseException
    {
        // The data type is fixed to HISTORICAL whatever the query asked for.
        OverAllViewFsMemPerformanceDataV1 viewPerfData = new OverAllViewFsMemPerformanceDataWrapperV1();
        viewPerfData.setPerformanceReportDataType(PerformanceReportDataType.HISTORICAL.toString());

        // Get system specific view data.
        List<SystemViewFsMemPerformanceDataV1> perfViewDataList = FsMemViewWrapperConstruction.constructSystemViewPerformanceData(baseUri, sessionToken,
                queryParameters.getMetrics(), queryParameters.getReportType(), queryParameters.getGroupBy(), overAllPerfData,report,queryParameters);

        // Report details carry only component, optional sub component and category; the times and
        // summary go into other objects.
        ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
        reportDetails.setComponent(component.name());
        // Sub component may be absent; the field is then left unset.
        if (subComponent != null)
            reportDetails.setSubComponent(subComponent.name());
        reportDetails.setReportCategory(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());

        // Both stay null when no system was returned or the first system lacks a time, and the
        // summary then gets null times.
        String beginTime = null;
        String endTime = null;
        // Only the first system's window is used; with two systems, the second one's begin and end
        // times never reach the query parameters.
        if(!perfViewDataList.isEmpty()){
            if(perfViewDataList.get(0).getBeginTime() != null){
                // The Long time is turned into its decimal string, for example 1500 becomes
                // "1500", and also stored on the query parameters for later steps.
                beginTime = perfViewDataList.get(0).getBeginTime().toString();
                queryParameters.setBeginTime(beginTime);
            }
            if(perfViewDataList.get(0).getEndTime() != null) {
                endTime = perfViewDataList.get(0).getEndTime().toString();
                queryParameters.setEndTime(endTime);
            }
       
            
        }
        Boolean isCompareBySelected = report.getIsCompareBySelected();
        // The template's compare-by is copied only when its flag is set (true or false, just not
        // null) and the request gave no compare-by of its own, so a value from the request always
        // wins.
        if((isCompareBySelected!=null) && (queryParameters.getCompareBy()==null)){
            queryParameters.setCompareBy(report.getCompareBy());
        }
        // Resolved from the selected systems string; reused for both the zoom step and the
        // interactive metadata.
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);
        componentInterface.isCompareWithSupported(report);
        // Runs after the times and compare-by are set above, so the summary sees them;
        // genericMetadataV1 is the caller's object and is later attached to the view as is.
        ReportSummaryWrapperConstruction.generateReportSummaryData(baseUri, sessionToken, component, subComponent, selectedSystems,
                queryParameters.getReportType(), queryParameters.getTimePeriod(), report.isPeriodSelected(), beginTime, endTime,
                queryParameters.getResolution(), supportedGroupBy, queryParameters.getGroupBy(), supportedMetrics, viewMetricTypes, metricCls, queryParameters.getTopN(),
                queryParameters.getBottomN(), report,selectedOrderBy, selectedObjectSelectionOptions, null,report.getDescription(),isCompareBySelected,queryParameters.getCompareBy(),genericMetadataV1);  
        // Whether compare-with-system is on is read from the template's compare-with option and
        // changes how the zoom step adjusts parameters.
        boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(report.getCompareWithOption());
        // Runs after the summary has already read resolution and time period, so any change made
        // here reaches only the interactive metadata built next.
        PerformanceViewWrapperConstruction.setResolutionAndTimePeriodOnZoom(queryParameters,tpdStorageArray,isCompareWithSystemEnabled);
        InteractiveMetaDataV1 interactiveMetaData = new InteractiveMetaDataWrapperV1();
        // Fills the empty wrapper created above in place, rather than returning a new object.
        InteractiveMetaDataWrapperConstruction.constructPerformanceViewInteractiveMetadata(queryParameters,
                    viewMetricTypes, selectedOrderBy, metricCls, tpdStorageArray,componentInterface,interactiveMetaData);

        viewPerfData.setData(perfViewDataList);
        // The overall status comes from the overall data, not from any single system entry.
        viewPerfData.setSrStatStatus(overAllPerfData.getSrStatStatus());
        viewPerfData.setGenericMetadataV1(genericMetadataV1);
        viewPerfData.setInteractiveMetaData(interactiveMetaData);
        viewPerfData.setReportDetails(reportDetails);
        
        return viewPerfData;
    }

    /**
     * This method is responsible for building system specific view data from the overall performance data.
     * 
     * @return List<SystemViewFsMemPerformanceDataV1> containing performance data and chart meta data for each system.
     * 
     * @exception BaseException
     *                with the associated error type detailing the error. Thrown on query error generating performance statistics for single or multiple system's
     *                view.
     */
    private static List<SystemViewFsMemPerformanceDataV1> constructSystemViewPerformanceData(URI baseUri, String sessionToken, String metrics,
            String reportType, String groupbyColumns, OverAllFsMemPerformanceDataV1 overAllPerfData,TPDFsReportTemplate report,QueryParameters queryParameters)throws BaseException
    {

        // One view entry is added per system, in the order of the overall data, including systems
        // that returned no rows.
        List<SystemViewFsMemPerformanceDataV1> perfViewDataList = new ArrayList<SystemViewFsMemPerformanceDataV1>();
        for (SystemFsMemPerformanceDataV1 viewData : overAllPerfData.getData()) {
            SystemViewFsMemPerformanceDataV1 viewPerfDataV1 = new SystemViewFsMemPerformanceDataWrapperV1();
            List<FsMemPerformanceDataV1> perfDataV1 = viewData.getPerformanceData();
            // The same performance list object is shared with the view entry, not copied.
            viewPerfDataV1.setPerformanceData(perfDataV1);
            viewPerfDataV1.setSrStatStatus(viewData.getSrStatStatus());
            viewPerfDataV1.setSystem(viewData.getSystem());
            Long endtime = viewData.getEndTime();
            viewPerfDataV1.setEndTime(endtime);
            Long begintime = viewData.getBeginTime();
            viewPerfDataV1.setBeginTime(begintime);
            viewPerfDataV1.setTimeZone(viewData.getTimeZone());
            viewPerfDataV1.setTpdState(viewData.getTpdState());
            // Called once per system, so with several systems the report state is updated several
            // times, and the last system's state is the one applied last.
            PerformanceReportsUtil.updateReportStateIfExists(report.getUID(),viewData.getTpdState());
            viewPerfDataV1.setLocalizedErrorMessage(viewData.getLocalizedErrorMessage());
            viewPerfDataV1.setExceptionMessages(viewData.getExceptionMessages());
            // A missing compare-by flag is treated as false.
            boolean isCompareBy = report.getIsCompareBySelected() != null ? report.getIsCompareBySelected() : false;
            // Systems with null or empty data keep their status and error fields but get no chart
            // metadata.
            if (perfDataV1 != null && perfDataV1.size() > 0) {
                // The view entry just built is passed as the data source, and its end time serves
                // as the timestamp for the localized time label.
                List<ChartMetaDataV1> chartMetaDataList = FsMemChartMetadataWrapperConstruction.generateChartMetaData(metrics,reportType,groupbyColumns,baseUri,sessionToken,viewData.getSystem().getName(),viewData.getSystem().getWWN(),endtime,isCompareBy,viewPerfDataV1,queryParameters);
                viewPerfDataV1.setChartMetadata(chartMetaDataList);
            }
            perfViewDataList.add(viewPerfDataV1);
        }

        return perfViewDataList;
    }
 
}
