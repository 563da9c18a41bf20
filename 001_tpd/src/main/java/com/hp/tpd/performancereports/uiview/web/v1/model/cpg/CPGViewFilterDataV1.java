/*
 * Carries two lists of CPG filter items under the JSON keys availableObjects and selectedObjects,
 * in addition to the fields BaseGet contributes.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.cpg;

import com.hp.tpd.performancereports.web.v1.model.cpg.CPGFilterDataV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface CPGViewFilterDataV1
        extends BaseGet {

    /**
     * The setter and getter of each list share one key, so a list written under availableObjects
     * reads back under that same name.
     */
    @JsonProperty("availableObjects")
    void setAvailableObjects(List<CPGFilterDataV1> cpgListItems);

    @JsonProperty("availableObjects")
    List<CPGFilterDataV1> getAvailableObjects();

    @JsonProperty("selectedObjects")
    void setSelectedObjects(List<CPGFilterDataV1> cpgListItems);

    @JsonProperty("selectedObjects")
    List<CPGFilterDataV1> getSelectedObjects();
}
