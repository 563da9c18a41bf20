/*
 * Extends the chart metadata with an ioType string for histogram charts, mapped under the key
 * ioType.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import org.codehaus.jackson.annotate.JsonProperty;

public interface HistogramChartMetaDataV1 extends ChartMetaDataV1 {
    @JsonProperty("ioType")
    public String getIOType();

    @JsonProperty("ioType")
    public void setIOType(String ioType);
}
