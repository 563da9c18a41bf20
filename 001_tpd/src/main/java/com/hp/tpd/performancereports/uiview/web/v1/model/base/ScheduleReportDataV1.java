/*
 * Pairs a ScheduleV1 under scheduleInfo with a list of GeneratedScheduleReportDataV1 entries under
 * generatedReports, each a getter and setter on one JSON key, on top of BaseGet.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.automation.web.v1.model.ScheduleV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * model object interface.
 */

public interface ScheduleReportDataV1 extends BaseGet {

    @JsonProperty("scheduleInfo")
    void setScheduleInfo(ScheduleV1 scheduleInfo);

    @JsonProperty("scheduleInfo")
    ScheduleV1 getScheduleInfo();

    @JsonProperty("generatedReports")
    void setGeneratedReports(List<GeneratedScheduleReportDataV1> generatedReports);

    @JsonProperty("generatedReports")
    List<GeneratedScheduleReportDataV1> getGeneratedReports();

}
