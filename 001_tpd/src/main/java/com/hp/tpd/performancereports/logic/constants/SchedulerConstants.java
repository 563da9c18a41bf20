/*
 * Holds fixed settings for rendered charts: the time-axis format, the time column name, the chart
 * height, and the axis labels for category charts.
 */
package com.hp.tpd.performancereports.logic.constants;

public class SchedulerConstants {

    /**
     * Formats as day.month hours:minutes on a 24-hour clock, for example "05.03 14:30".
     */
    public static final String CHART_XAXIS_TIME_FORMAT = "dd.MM HH:mm";
    public static final String TIME_COLUMN = "Time";
    public static final int CHART_HEIGHT = 350;
    public static final String CATEGORY_CHART_ID = "ID";
    public static final String CATEGORY_CHART_AO_BUCKETS = "Buckets";

}
