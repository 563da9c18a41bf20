/*
 * Carries a port filter for the UI as two lists of PortFilterDataV1: the objects on offer under
 * availableObjects and those chosen under selectedObjects, alongside whatever BaseGet contributes.
 * Each list has its own setter and getter, and both share one JSON key.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.port;

import com.hp.tpd.performancereports.web.v1.model.port.PortFilterDataV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * UIView specific definition. Version specific. Holds available and selected
 * {@link PortFilterDataV1} objects.
 * 
 */
public interface PortViewFilterDataV1 extends BaseGet {

    @JsonProperty("availableObjects")
    public void setAvailableObjects(List<PortFilterDataV1> availableObjects);

    @JsonProperty("availableObjects")
    public List<PortFilterDataV1> getAvailableObjects();

    @JsonProperty("selectedObjects")
    public void setSelectedObjects(List<PortFilterDataV1> selectedObjects);

    @JsonProperty("selectedObjects")
    public List<PortFilterDataV1> getSelectedObjects();
}
