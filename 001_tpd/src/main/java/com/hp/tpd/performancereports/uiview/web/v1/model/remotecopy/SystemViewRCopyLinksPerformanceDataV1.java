/*
 * Extends the remote copy link performance data for the UI with a list of ChartMetaDataV1 under
 * the JSON key chartMetadata, and also takes on BaseGet. Both parents are interfaces, so an
 * implementing class must satisfy them together.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.SystemRCopyLinksPerformanceDataV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * UIView specific definition. Version specific. Uses the {@link SystemRCopyLinksPerformanceDataV1}
 * as a base.
 * 
 */
public interface SystemViewRCopyLinksPerformanceDataV1 extends SystemRCopyLinksPerformanceDataV1, BaseGet {

    @JsonProperty("chartMetadata")
    public List<ChartMetaDataV1> getChartMetadata();

    @JsonProperty("chartMetadata")
    public void setChartMetadata(List<ChartMetaDataV1> chartMetadata);
}
