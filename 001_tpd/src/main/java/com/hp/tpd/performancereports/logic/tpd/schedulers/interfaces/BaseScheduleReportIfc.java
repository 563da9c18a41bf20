/*
 * Declares how a scheduled report type renders itself: PDF content built as a MultiPageListBuilder
 * from a list of schedule details and a string-keyed map of builders, and CSV output for one
 * schedule, typed only as Object.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.interfaces;

import com.hp.tpd.performancereports.logic.tpd.schedulers.SchedulerDetails;
import com.hp.tpd.share.BaseException;

import java.util.List;
import java.util.Map;

import net.sf.dynamicreports.report.builder.component.MultiPageListBuilder;

import org.json.JSONException;

public interface BaseScheduleReportIfc {

    MultiPageListBuilder processPDFReport(List<SchedulerDetails> tpdScheduleReports, Map<String, MultiPageListBuilder> reportType)
            throws JSONException, BaseException;

    Object processCSVReport(SchedulerDetails scheduleReport) throws JSONException, BaseException;
}
