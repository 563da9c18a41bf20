/*
 * Jackson contract for the System Reporter space of one file type. Sizes, percentages, counts and
 * times are all strings. Several keys differ from the member names: getEarliestDate maps to
 * earliestTimeInMillis and getEndEstimateDate to endEstimateTimeInMillis. The retention period and
 * the two calendar forms have getters only, so they are written out but never set through this
 * interface.
 */
package com.hp.tpd.performancereports.web.v1.model.showsr;

import com.hp.tpd.share.dates.LocalizedCalendar;
import com.hp.tpd.share.web.model.base.BaseGet;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The System Reporter space of one file type. The dates are times in milliseconds; the
 * calendar forms are read only.
 */
public interface FileTypeInfoShowSrDataV1 extends BaseGet {
    @JsonProperty("type")
    String getType();

    @JsonProperty("type")
    void setType(String type);

    @JsonProperty("usedPercentage")
    String getUsedPercentage();

    @JsonProperty("usedPercentage")
    void setUsedPercentage(String usedPercentage);

    @JsonProperty("usedSpace")
    String getUsedSpace();

    @JsonProperty("usedSpace")
    void setUsedSpace(String usedSpace);

    @JsonProperty("earliestTimeInMillis")
    String getEarliestDate();

    @JsonProperty("earliestTimeInMillis")
    void setEarliestDate(String earliestDate);

    @JsonProperty("endEstimateTimeInMillis")
    String getEndEstimateDate();

    @JsonProperty("endEstimateTimeInMillis")
    void setEndEstimateDate(String endEstimateDate);

    @JsonProperty("count")
    String getCount();

    @JsonProperty("count")
    void setCount(String count);

    @JsonProperty("retentionPeriod")
    String getRetentionPeriod();

    /**
     * The key is spelled Calender exactly as shown, and clients must read it under that spelling.
     */
    @JsonProperty("earliestTimeInCalender")
    LocalizedCalendar getEarliestTimeInCalender();

    @JsonProperty("endEstimateTimeInCalender")
    LocalizedCalendar getEndEstimateTimeInCalender();
}
