/*
 * Filter payload on top of BaseGet that carries availableObjects and selectedObjects as two lists
 * of PDFilterDataV1.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.pd;

import com.hp.tpd.performancereports.web.v1.model.pd.PDFilterDataV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface PDViewFilterDataV1 extends BaseGet {
    @JsonProperty("availableObjects")
    public void setAvailableObjects(List<PDFilterDataV1> availableObjects);

    @JsonProperty("availableObjects")
    public List<PDFilterDataV1> getAvailableObjects();

    /**
     * Each setter and getter pair shares one JSON key, so a list set under selectedObjects is read
     * back from that same key.
     */
    @JsonProperty("selectedObjects")
    public void setSelectedObjects(List<PDFilterDataV1> selectedObjects);

    @JsonProperty("selectedObjects")
    public List<PDFilterDataV1> getSelectedObjects();
}
