/*
 * Extends the selected series data with the volumes picked for a VLUN series, held as one string
 * under selectedVolumes.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.vlun;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface VlunSelectedSeriesV1 extends
        SelectedSeriesV1 {
	
    @JsonProperty("selectedVolumes")
    String getSelectedVolumes();
    
    @JsonProperty("selectedVolumes")
    void setSelectedVolumes(String selectedVolumes);
    
}
