/*
 * Declares two operations over the same inputs, a recipient email, a file type, a list of JSON
 * reports and the schedule details: one returns SchedulerDetails entries, the other
 * TPDGenScheduleReport objects.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.interfaces;

import com.hp.tpd.performancereports.logic.tpd.schedulers.SchedulerDetails;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.schedule.TPDGenScheduleReport;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public interface ReportGeneratorIfc {

    public List<SchedulerDetails> processData(String emailId, String fileType, List<JSONObject> reports, SchedulerDetails schedulerDetails)
            throws JSONException, BaseException;

    public List<TPDGenScheduleReport> generateReport(String emailId, String fileType, List<JSONObject> reports,
            SchedulerDetails schedulerDetails) throws JSONException, BaseException;

}
