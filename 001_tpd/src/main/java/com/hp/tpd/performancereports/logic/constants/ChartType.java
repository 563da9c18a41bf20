/*
 * Five chart types; toString() returns the JSONPropertyName text passed to each constructor, while
 * name() and valueOf() still use the constant names, such as LOLLYPOP.
 */
package com.hp.tpd.performancereports.logic.constants;

/**
 * Chart types set on chart metadata. toString() gives the chart type text of JSONPropertyName.
 */
public enum ChartType {
    COLUMN(JSONPropertyName.CHART_TYPE_COLUMN),
    SPLINE(JSONPropertyName.CHART_TYPE_SPLINE),
    AREA(JSONPropertyName.CHART_TYPE_AREA),
    CANDLESTICK(JSONPropertyName.CHART_TYPE_CANDLESTICK),
    LOLLYPOP(JSONPropertyName.CHART_TYPE_LOLLYPOP);

    private final String value;

    private ChartType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
