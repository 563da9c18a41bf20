/*
 * Declares the JSON shape of one chart datetime: a value under chartDatetimePHP and eight more
 * String fields, from milliseconds up to year. Each getter and setter of a pair carries the same
 * JsonProperty key, so Jackson writes and reads a value under a single name. All values are
 * Strings, so nothing here parses or range-checks them, and callers convert them as needed.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * model object interface for the datetime fetched for popover.
 */
public interface PHPDatetimeV1 extends BaseGet {

    @JsonProperty("chartDatetimePHP")
    void setChartDatetimePHP(String chartDatetimePHP);

    @JsonProperty("chartDatetimePHP")
    String getChartDatetimePHP();

    /**
     * The parameter is named chartDatetimeformat here and on the setters below it, but each setter
     * binds to its own key, here chartDatetimeMilliseconds, matching its getter.
     */
    @JsonProperty("chartDatetimeMilliseconds")
    void setChartDatetimeMilliseconds(String chartDatetimeformat);

    @JsonProperty("chartDatetimeMilliseconds")
    String getChartDatetimeMilliseconds();

    @JsonProperty("chartDatetimeSeconds")
    void setChartDatetimeSeconds(String chartDatetimeformat);

    @JsonProperty("chartDatetimeSeconds")
    String getChartDatetimeSeconds();

    @JsonProperty("chartDatetimeMinutes")
    void setChartDatetimeMinutes(String chartDatetimeformat);

    @JsonProperty("chartDatetimeMinutes")
    String getChartDatetimeMinutes();

    @JsonProperty("chartDatetimeHours")
    void setChartDatetimeHours(String chartDatetimeformat);

    @JsonProperty("chartDatetimeHours")
    String getChartDatetimeHours();

    @JsonProperty("chartDatetimeDay")
    void setChartDatetimeDay(String chartDatetimeformat);

    @JsonProperty("chartDatetimeDay")
    String getChartDatetimeDay();

    @JsonProperty("chartDatetimeWeek")
    void setChartDatetimeWeek(String chartDatetimeformat);

    @JsonProperty("chartDatetimeWeek")
    String getChartDatetimeWeek();

    @JsonProperty("chartDatetimeMonth")
    void setChartDatetimeMonth(String chartDatetimeformat);

    @JsonProperty("chartDatetimeMonth")
    String getChartDatetimeMonth();

    @JsonProperty("chartDatetimeYear")
    void setChartDatetimeYear(String chartDatetimeformat);

    @JsonProperty("chartDatetimeYear")
    String getChartDatetimeYear();
}
