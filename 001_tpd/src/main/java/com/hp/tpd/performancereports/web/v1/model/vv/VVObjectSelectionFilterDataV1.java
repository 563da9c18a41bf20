package com.hp.tpd.performancereports.web.v1.model.vv;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The VV filter data for selections.
 */
public interface VVObjectSelectionFilterDataV1 {

    /**
     * @return the selectedVVObjectUID
     */
    @JsonProperty("selectedVVObjectUID")
    public String getSelectedVVObjectUID();
}
