/*
 * Adds to the overall view data a list of remote copy link performance entries, each a
 * SystemViewRCopyLinksPerformanceDataV1, read and written under the JSON key data.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * UIView specific definition. Version specific. Extends the {@link OverAllViewDataV1}.
 * 
 */
public interface OverAllViewRCopyLinksPerformanceDataV1 extends OverAllViewDataV1 {
    
    @JsonProperty("data")
    public List<SystemViewRCopyLinksPerformanceDataV1> getData();

    @JsonProperty("data")    
    public void setData(List<SystemViewRCopyLinksPerformanceDataV1> data);

}
