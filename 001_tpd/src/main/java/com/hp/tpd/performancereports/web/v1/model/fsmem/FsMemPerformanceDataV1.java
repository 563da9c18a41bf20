/*
 * Describes one memory entry of a performance report as a bean interface. Jackson maps its getters
 * and setters to JSON keys: an id plus three DataSampleV1 lists under usage_pct, swap_pct and
 * free_pct.
 */
package com.hp.tpd.performancereports.web.v1.model.fsmem;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FsMemPerformanceDataV1 extends BaseGet {
    /**
     * Each getter and its setter carry the same key, so a value written out under a key is read
     * back into that same field.
     */
    @JsonProperty("id")
    String getId();
    
    @JsonProperty("id")
    void setId(String id);

    @JsonProperty("usage_pct")
    List<DataSampleV1> getUsagePctSamples();
    
    @JsonProperty("usage_pct")
    void setUsagePctSamples(List<DataSampleV1> usagePctSamples);

    @JsonProperty("swap_pct")
    List<DataSampleV1> getSwapPctSamples();
    
    @JsonProperty("swap_pct")
    void setSwapPctSamples(List<DataSampleV1> swapPctSamples);

    @JsonProperty("free_pct")
    List<DataSampleV1> getFreePctSamples();
    
    @JsonProperty("free_pct")
    void setFreePctSamples(List<DataSampleV1> usagePctSamples);
    
}
