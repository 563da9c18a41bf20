/*
 * Builds the PDF part of scheduled "Adaptive Flash Cache" reports. Each SchedulerDetails gets its
 * own multi-page list, and all of them are nested under one outer list that is stored as
 * "performance" in the table-of-contents map. CSV output is inherited unchanged from the base
 * class.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.components;

import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.tpd.schedulers.SchedulerDetails;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.DRHelper;
import com.hp.tpd.share.BaseException;

import java.util.List;
import java.util.Map;

import net.sf.dynamicreports.report.builder.DynamicReports;
import net.sf.dynamicreports.report.builder.component.MultiPageListBuilder;

import org.json.JSONException;

public class SchedulerAdaptiveFlashCacheComponent extends SchedulerBaseComponent {
    private static SchedulerAdaptiveFlashCacheComponent instance = null;

    public static SchedulerAdaptiveFlashCacheComponent getInstance() {
        if (instance == null) {
            instance = new SchedulerAdaptiveFlashCacheComponent();
        }
        return instance;
    }

    @Override
    public MultiPageListBuilder processPDFReport(List<SchedulerDetails> schedulerDetailsList,
            Map<String, MultiPageListBuilder> tocMap) throws JSONException, BaseException {
        // FOR REPORT "Adaptive Flash Cache"

        MultiPageListBuilder multiPageListBuilder = DynamicReports.cmp.multiPageList();

        for (SchedulerDetails schedulerDetails : schedulerDetailsList) {
            MultiPageListBuilder multiPageList = DynamicReports.cmp.multiPageList();

            // Live reports take the capacity VS-time builder whatever their type. For example, a
            // live ATTIME entry goes here and never reaches getATTimePDFBuilder. A non-live entry
            // with any other type adds an empty list.
            if (schedulerDetails.getReportType() == ReportType.VSTIME || schedulerDetails.isLiveReport()) {
                multiPageList = DRHelper.getVSTimeCapacityPDFBuilder(schedulerDetails, multiPageList);
            } else if (schedulerDetails.getReportType() == ReportType.ATTIME) {
                multiPageList = DRHelper.getATTimePDFBuilder(schedulerDetails, multiPageList);
            }

            multiPageListBuilder.add(multiPageList);

        }
        // tocMap is written without a null check, so it must be non-null here.
        tocMap.put("performance", multiPageListBuilder);
        return multiPageListBuilder;
    }

}
