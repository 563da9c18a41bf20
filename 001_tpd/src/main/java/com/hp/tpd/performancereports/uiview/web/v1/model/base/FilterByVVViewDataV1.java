/*
 * Carries the selected objects' data for a filter-by-VV view under a single JSON key.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FilterByVVViewDataV1 extends BaseGet {

    /**
     * Typed as List of BaseGet, so any model object of that base type can appear in the list.
     */
    @JsonProperty("selectedObjectsVVdata")
    void setSelectedObjectsVVdata(List<BaseGet> object);

    @JsonProperty("selectedObjectsVVdata")
    List<BaseGet> getSelectedObjectsVVdata();
}
