/*
 * Extends the system file service CPU performance data with a list of chart metadata entries under
 * the JSON key chartMetadata. Each entry then carries its chart metadata alongside the inherited
 * performance fields.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.fscpu;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.web.v1.model.fscpu.SystemFsCpuPerformanceDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemViewFsCpuPerformanceDataV1
        extends SystemFsCpuPerformanceDataV1 {

    @JsonProperty("chartMetadata")
    List<ChartMetaDataV1> getChartMetadata();

    @JsonProperty("chartMetadata")
    void setChartMetadata(List<ChartMetaDataV1> chartMetadata);

}
