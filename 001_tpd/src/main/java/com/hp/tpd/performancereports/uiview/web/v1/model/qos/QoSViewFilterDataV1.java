/*
 * Models a QoS filter as two lists of QoSFilterDataV1: availableObjects holds the entries that can
 * be picked, and selectedObjects holds those picked. Each key is bound on both the setter and the
 * getter, so a list is read and written under the same name.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.qos;

import com.hp.tpd.performancereports.web.v1.model.qos.QoSFilterDataV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * QoS View model. Version specific. Holds available and selected {@link QoSFilterDataV1} objects.
 * 
 */
public interface QoSViewFilterDataV1 extends BaseGet {

    @JsonProperty("availableObjects")
    public void setAvailableObjects(List<QoSFilterDataV1> availableObjects);

    @JsonProperty("availableObjects")
    public List<QoSFilterDataV1> getAvailableObjects();

    @JsonProperty("selectedObjects")
    public void setSelectedObjects(List<QoSFilterDataV1> selectedObjects);

    @JsonProperty("selectedObjects")
    public List<QoSFilterDataV1> getSelectedObjects();
}
