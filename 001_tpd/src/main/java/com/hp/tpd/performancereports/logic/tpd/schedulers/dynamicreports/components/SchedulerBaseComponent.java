/*
 * Supplies the default dispatch from scheduled report details to DRHelper builders, for both PDF
 * and CSV output. The PDF method wraps each entry's output in its own multi-page list and nests
 * all of them in one outer list. That list is returned and, when a map is given, also stored as
 * "performance" in the table of contents. The CSV method picks a single builder for one entry.
 * Subclasses either inherit these methods or override them with their own category dispatch.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.components;

import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.tpd.schedulers.SchedulerDetails;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.DRHelper;
import com.hp.tpd.performancereports.logic.tpd.schedulers.interfaces.BaseScheduleReportIfc;
import com.hp.tpd.share.BaseException;

import java.util.List;
import java.util.Map;

import net.sf.dynamicreports.jasper.builder.JasperReportBuilder;
import net.sf.dynamicreports.report.builder.DynamicReports;
import net.sf.dynamicreports.report.builder.component.MultiPageListBuilder;

import org.json.JSONException;

public abstract class  SchedulerBaseComponent implements BaseScheduleReportIfc {

    /**
     * Only read when a non-live, non-capacity VS-time PDF is built, where it is passed to
     * getVSTimePDFBuilder. It stays false unless a subclass sets it.
     */
    protected boolean isHealthReportCall = false;

    @Override
    public  MultiPageListBuilder processPDFReport(List<SchedulerDetails> schedulerDetailsList,
            Map<String, MultiPageListBuilder> tocMap) throws JSONException, BaseException {

        MultiPageListBuilder multiPageListBuilder = DynamicReports.cmp.multiPageList();

        for (SchedulerDetails schedulerDetails : schedulerDetailsList) {
            MultiPageListBuilder multiPageList = DynamicReports.cmp.multiPageList();

            ReportType reportType = schedulerDetails.getReportType();
            // The live flag is checked before the type, so a live VSTIME entry gets the real-time
            // chart rather than the capacity or plain VS-time builder. A live entry of any other
            // type adds an empty list.
            if (schedulerDetails.isLiveReport()) {
                if (reportType == ReportType.VSTIME) {
                    multiPageList = DRHelper.getRealTimeTimeSeriesChartPDFBuilder(schedulerDetails, multiPageList);
                }else if (reportType == ReportType.ATTIME) {
                    multiPageList = DRHelper.getRealTimeStackedBarChartPDFBuilder(schedulerDetails, multiPageList);
                }
            } else if (reportType == ReportType.VSTIME) {
                // Only the capacity category uses the capacity builder. Every other non-live
                // VSTIME category uses getVSTimePDFBuilder.
                if(schedulerDetails.getReportCategory() == PerformanceReportCategory.CAPACITY_REPORT_CATEGORY) {
                    // Capacity Reports
                    multiPageList = DRHelper.getVSTimeCapacityPDFBuilder(schedulerDetails, multiPageList);
                } else {
                    multiPageList = DRHelper.getVSTimePDFBuilder(schedulerDetails, multiPageList, isHealthReportCall);
                }
            } else if (reportType == ReportType.ATTIME) {
                multiPageList = DRHelper.getATTimePDFBuilder(schedulerDetails, multiPageList);
            }

            multiPageListBuilder.add(multiPageList);

        }

        // A null tocMap is allowed, and then the list is only returned.
        if(tocMap != null) {
            tocMap.put("performance", multiPageListBuilder);
        }
        return multiPageListBuilder;
    }

    @Override
    public  JasperReportBuilder processCSVReport(SchedulerDetails schedulerDetails) throws JSONException, BaseException {

        JasperReportBuilder report = DynamicReports.report();

        // This branch takes non-live VSTIME and any live entry. Inside it, live VSTIME goes to
        // real-time and live ATTIME goes to stacked bar. Everything else, including non-live
        // VSTIME and live entries of another type, falls to getVSTimeCSVBuilder.
        if ((schedulerDetails.getReportType() == ReportType.VSTIME || schedulerDetails.isLiveReport())
                ) {
            // equals is called on the report type, so live entries need a non-null type.
            if (schedulerDetails.isLiveReport() && schedulerDetails.getReportType().equals(ReportType.VSTIME)){
                report = DRHelper.getRealTimeCSVBuilder(schedulerDetails, report);
            } else if (schedulerDetails.isLiveReport() && schedulerDetails.getReportType().equals(ReportType.ATTIME)){
                report = DRHelper.getRealTimeStackedBarChartCSVBuilder(schedulerDetails, report);
            } else {
                report = DRHelper.getVSTimeCSVBuilder(schedulerDetails, report);
            }
        } else if (schedulerDetails.getReportType() == ReportType.ATTIME) {
            // Only non-live ATTIME gets here. Any other case returns the blank report.
            report = DRHelper.getATTimeCSVBuilder(schedulerDetails, report);
        }

        return report;
    }


}
