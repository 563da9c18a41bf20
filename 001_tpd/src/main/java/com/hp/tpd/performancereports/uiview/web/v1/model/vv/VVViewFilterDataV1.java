/*
 * JSON view model for a VV filter that holds two lists of VVFilterDataV1, the objects offered and
 * the objects chosen, which Jackson maps to availableObjects and selectedObjects.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.vv;

import com.hp.tpd.performancereports.web.v1.model.vv.VVFilterDataV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface VVViewFilterDataV1 extends BaseGet {

    @JsonProperty("availableObjects")
    void setAvailableObjects(List<VVFilterDataV1> objects);

    @JsonProperty("availableObjects")
    List<VVFilterDataV1> getAvailableObjects();

    @JsonProperty("selectedObjects")
    void setSelectedObjects(List<VVFilterDataV1> objects);

    @JsonProperty("selectedObjects")
    List<VVFilterDataV1> getSelectedObjects();
}
