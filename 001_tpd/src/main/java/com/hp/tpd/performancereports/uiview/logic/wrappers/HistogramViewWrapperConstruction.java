/*
 * Turns collected histogram data into the histogram view object returned to the UI. The public
 * method first maps each system's data to a view entry, adding chart metadata only to entries that
 * have histogram rows. It then copies the first entry's begin and end times into the shared query
 * parameters before building the report summary. The interactive metadata path depends on whether
 * the request is an at-time pop-up; any other request first gets zoom resolution and time period
 * written to the query parameters. Per-system entries, status, generic metadata, interactive
 * metadata and report details all go onto one wrapper, which is returned.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.HistogramMetrics;
import com.hp.tpd.performancereports.logic.constants.IOType;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.HistogramChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.HistogramGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.HistogramInteractiveMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewHistogramDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemViewHistogramDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ChartMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramInteractiveMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.OverAllViewHistogramDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportDetailsWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SystemViewHistogramDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.base.BaseHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemHistogramDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class HistogramViewWrapperConstruction {

    private static final Logger logger = Logger
            .getLogger(HistogramViewWrapperConstruction.class);

    /**
     * Builds the whole histogram view. component, report and overAllHistogramDataV1 are
     * dereferenced without null checks; subComponent may be null. The queryParameters object
     * passed in is changed: begin and end times are set when present, and on the non-pop-up path
     * the zoom settings are set as well.
     */
    public static OverAllViewHistogramDataV1 constructOverAllViewHistogramData(
            URI baseUri,
            String sessionToken,
            String selectedSystems,
            HistogramQueryParameters queryParameters,
            List<ReportMetricInterface> viewMetricTypes,
            List<IOType> selectedIOTypes,
            PerformanceReportsComponent component,
            PerformanceReportsSubComponent subComponent,
            List<TPDSysReporterGroupbyColumn> supportedGroupBy,
            OverAllHistogramDataV1 overAllHistogramDataV1,
            ObjectSelectionOptions selectedObjectSelectionOption,
            HistogramGenericMetadataV1 histogramGenericMetadata,
            TPDPerformanceReportTemplate report,
            ComponentInterface componentInterface) throws BaseException {

        // The wrapper class is created but held by its V1 type; every field is filled by the
        // setters at the end of this method.
        OverAllViewHistogramDataV1 viewHistogramData = new OverAllViewHistogramDataWrapperV1();

        // get storage array
        TPDStorageArray tpdStorageArray = SystemUtil
                .getStorageArray(selectedSystems);

        // This view always reports the data type as HISTORICAL, whatever time range was requested.
        viewHistogramData
                .setPerformanceReportDataType(PerformanceReportDataType.HISTORICAL
                        .toString());

        // construct list of system histogram data
        List<SystemViewHistogramDataV1> histogramViewDataList = constructSystemViewHistogramData(
                baseUri, sessionToken, queryParameters, overAllHistogramDataV1,
                report);

        // constructing metadata details
        ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
        // component.name() throws NullPointerException on a null component. A null subComponent
        // just leaves the sub-component unset.
        reportDetails.setComponent(component.name());
        if (subComponent != null) {
            reportDetails.setSubComponent(subComponent.name());
        }
        reportDetails
                .setReportCategory(PerformanceReportCategory.HISTOGRAM_REPORT_CATEGORY
                        .toString());

        // get start and endTime of report
        String beginTime = null;
        // Both times stay null when there are no system entries or the first entry has no time.
        // The report summary then receives null for the missing one.
        String endTime = null;

        // Only the first system's times are read, even when several systems are selected. For
        // example, a first entry with begin time 1000 and end time 2000 sets the strings "1000"
        // and "2000" on the query parameters.
        if (!histogramViewDataList.isEmpty()) {
            // Begin Time
            if (histogramViewDataList.get(0).getBeginTime() != null) {
                beginTime = histogramViewDataList.get(0).getBeginTime()
                        .toString();
                // The summary and interactive metadata calls below get this same queryParameters
                // object, so they see the time range written here.
                queryParameters.setBeginTime(beginTime);
            }
            // End Time
            if (histogramViewDataList.get(0).getEndTime() != null) {
                endTime = histogramViewDataList.get(0).getEndTime().toString();
                queryParameters.setEndTime(endTime);
            }
        }

        // constructing report summary
        ReportSummaryWrapperConstruction.generateHistogramReportSummaryData(
                baseUri, sessionToken, component, subComponent, selectedSystems,
                report.isPeriodSelected(), beginTime, endTime, supportedGroupBy,
                viewMetricTypes, selectedIOTypes, HistogramMetrics.class,
                selectedObjectSelectionOption, report.getDescription(),
                histogramGenericMetadata, report, queryParameters);

        // interactive meta data
        HistogramInteractiveMetaDataV1 interactiveMetaData = new HistogramInteractiveMetaDataWrapperV1();

        // generate interactive meta data based on user selected time
        if (queryParameters.isAtTimePopUp()) {
            // The at-time pop-up path uses the group-by columns and the report. It skips the zoom
            // resolution and time period step used on the other path.
            interactiveMetaData = HistogramInteractiveMetaDataWrapperConstruction
                    .generateHistogramInteractiveMetaData(baseUri, sessionToken,
                            selectedSystems, viewMetricTypes,
                            supportedGroupBy, report, queryParameters,
                            tpdStorageArray);

        } else {
            // get compare with enabled status
            boolean isCompareWithSystemEnabled = TemplateUtils
                    .getCompareWithSystemEnabled(report.getCompareWithOption());

            // Setting the resolution and time period for zooming
            PerformanceViewWrapperConstruction.setResolutionAndTimePeriodOnZoom(
                    queryParameters, tpdStorageArray,
                    isCompareWithSystemEnabled);

            // generate interactive meta data based on zooming time period
            interactiveMetaData = HistogramInteractiveMetaDataWrapperConstruction
                    .constructHistogramInteractiveMetaData(queryParameters,
                            componentInterface, HistogramMetrics.class,
                            viewMetricTypes, selectedIOTypes, tpdStorageArray);

        }

        // Entries are set in the same order as the overall data's system list. srStatStatus comes
        // from the overall data, not from any single system.
        viewHistogramData.setData(histogramViewDataList);
        viewHistogramData.setSrStatStatus(overAllHistogramDataV1
                .getSrStatStatus());
        viewHistogramData.setGenericMetadataV1(histogramGenericMetadata);
        viewHistogramData.setInteractiveMetaData(interactiveMetaData);
        viewHistogramData.setReportDetails(reportDetails);
        return viewHistogramData;
    }

    /**
     * Method constructs list of histogram view objects.
     * 
     * @param baseUri
     *            Request base uri
     * @param sessionToken
     *            session token
     * @param queryParameters
     *            HistogramQueryParameter
     * @param overAllHistogramData
     *            OverAllHistogramDataV1
     * @param report
     *            TPDPerformanceReportTemplate
     * @return List<SystemViewHistogramDataV1>
     * @throws BaseException
     *             Exception
     */
    private static List<SystemViewHistogramDataV1> constructSystemViewHistogramData(
            final URI baseUri,
            final String sessionToken,
            final HistogramQueryParameters queryParameters,
            final OverAllHistogramDataV1 overAllHistogramData,
            final TPDPerformanceReportTemplate report) throws BaseException {

        // Holds one view entry per input system, in input order.
        List<SystemViewHistogramDataV1> histogramViewDataList = new ArrayList<SystemViewHistogramDataV1>();

        @SuppressWarnings("unused")
        ChartMetaDataWrapperV1 chartMetaData = null;
        // Every system yields an entry, including one that carries only error or exception
        // messages and no histogram rows.
        for (SystemHistogramDataV1 viewData : overAllHistogramData.getData()) {
            SystemViewHistogramDataV1 viewHistogramDataV1 = new SystemViewHistogramDataWrapperV1();

            // set histogram data
            List<BaseHistogramDataV1> histogramDataV1 = viewData
                    .getHistogramData();
            viewHistogramDataV1.setHistogramData(histogramDataV1);
            viewHistogramDataV1.setSrStatStatus(viewData.getSrStatStatus());
            viewHistogramDataV1.setSystem(viewData.getSystem());
            // The end time is kept in a local because it is also passed on as the timestamp for
            // chart metadata below.
            Long endtime = viewData.getEndTime();
            viewHistogramDataV1.setEndTime(endtime);
            Long begintime = viewData.getBeginTime();
            viewHistogramDataV1.setBeginTime(begintime);
            viewHistogramDataV1.setTimeZone(viewData.getTimeZone());
            viewHistogramDataV1.setTpdState(viewData.getTpdState());
            // Runs once per system with that system's TPD state, always under the same report UID.
            PerformanceReportsUtil.updateReportStateIfExists(report.getUID(),
                    viewData.getTpdState());

            viewHistogramDataV1.setLocalizedErrorMessage(viewData
                    .getLocalizedErrorMessage());
            viewHistogramDataV1.setExceptionMessages(viewData
                    .getExceptionMessages());

            // We need to send chart metadata with histogram data
            if (histogramDataV1 != null && histogramDataV1.size() > 0) {
                // Chart metadata is built only when the system has at least one histogram row.
                // Otherwise the entry's chart metadata is left unset. getSystem() must be non-null
                // here for the name and WWN lookup.
                List<HistogramChartMetaDataV1> chartMetaDataList = HistogramChartMetadataWrapperConstruction
                        .generateChartMetaData(baseUri, sessionToken, viewData
                                .getSystem().getName(), viewData.getSystem()
                                .getWWN(), endtime, queryParameters);
                viewHistogramDataV1.setChartMetadata(chartMetaDataList);
            }

            // The entry is added whether or not chart metadata was attached.
            histogramViewDataList.add(viewHistogramDataV1);
        }
        return histogramViewDataList;
    }
}
