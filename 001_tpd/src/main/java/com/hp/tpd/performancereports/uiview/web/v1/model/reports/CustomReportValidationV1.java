/*
 * Carries the validation messages for a custom report form as JSON, with one String per input area
 * plus an overall state. Each message key is read and written through a getter and setter that
 * share one @JsonProperty key. The exception is overallValidationState, which this interface only
 * exposes for reading. validate is the one operation here. It is kept out of JSON, takes whether
 * delivery is configured, and may throw BaseException.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.reports;

import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.model.base.BaseGet;
import com.hp.tpd.share.web.wrappers.base.OverallState;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public interface CustomReportValidationV1 extends BaseGet {

    @JsonProperty(value = "reportNameValidationMessage")
    String getReportNameValidationMessage();

    @JsonProperty(value = "reportNameValidationMessage")
    void setReportNameValidationMessage(final String reportNameValidationMessage);

    @JsonProperty(value = "groupByValidationMessage")
    String getGroupByValidationMessage();

    @JsonProperty(value = "groupByValidationMessage")
    void setGroupByValidationMessage(final String groupByValidationMessage);

    @JsonProperty(value = "showChartValidationMessage")
    String getShowChartValidationMessage();

    @JsonProperty(value = "showChartValidationMessage")
    void setShowChartValidationMessage(final String showChartValidationMessage);

    @JsonProperty(value = "ioTypeValidationMessage")
    String getIoTypeValidationMessage();

    /**
     * The setter spells IO in capitals while the getter does not; the shared key
     * ioTypeValidationMessage is what binds them together.
     */
    @JsonProperty(value = "ioTypeValidationMessage")
    void setIOTypeValidationMessage(final String ioTypeValidationMessage);

    /**
     * Only a getter is declared, so through this interface the overall state can be read and
     * serialized but never assigned.
     */
    @JsonProperty(value = "overallValidationState")
    OverallState getOverallValidationState();

    @JsonProperty(value = "reportTypeValidationMessage")
    String getReportTypeValidationMessage();

    @JsonProperty(value = "reportTypeValidationMessage")
    void setReportTypeValidationMessage(final String reportTypeValidationMessage);

    /**
     * The getter and setter names are spelled differently from each other; both reach
     * scheduleValidationMessage only through the explicit key.
     */
    @JsonProperty(value = "scheduleValidationMessage")
    String getScheduleProperitesValidationMessage();

    @JsonProperty(value = "scheduleValidationMessage")
    void setScheduleProperitiesValidationMessage(final String scheduleValidationMessage);

    @JsonProperty(value = "compareWithValidationMessage")
    String getCompareWithValidationMessage();

    @JsonProperty(value = "compareWithValidationMessage")
    void setCompareWithValidationMessage(final String compareWithValidationMessage);

    @JsonProperty(value = "rcVolumeSyncTimeValidationMessage")
    String getRCVolumeSyncTimeValidationMessage();

    @JsonProperty(value = "rcVolumeSyncTimeValidationMessage")
    void setRCVolumeSyncTimeValidationMessage(final String rcVolumeSyncTimeValidationMessage);

    @JsonIgnore
    void validate(final boolean isDeliveryConfigured) throws BaseException;
}
