/*
 * Adds one string, selectedDiskTypes, to the fields of SelectedSeriesV1.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.pd;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface PDSelectedSeriesV1 extends SelectedSeriesV1 {

    @JsonProperty("selectedDiskTypes")
    public String getSelectedDiskTypes();

    /**
     * Carries no public modifier, yet interface methods are implicitly public.
     */
    @JsonProperty("selectedDiskTypes")
    void setSelectedDiskTypes(String selectedDiskTypes);

}
