/*
 * Overall-view payload whose data list holds SystemViewCachePerformanceDataV1 entries. That
 * element type is imported from the base model package, not from this node package.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.node;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemViewCachePerformanceDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Overall view data
 *
 */
public interface OverAllViewCachePerformanceDataV1 extends OverAllViewDataV1 {

    /**
     * Getter and setter both map to data, so a list set here is serialized under that key.
     */
    @JsonProperty("data")
    public List<SystemViewCachePerformanceDataV1> getData();

    @JsonProperty("data")
    public void setData(List<SystemViewCachePerformanceDataV1> data);

}
