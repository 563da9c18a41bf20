/*
 * Models the remote copy volume filter for the UI as two lists of RCopyVolumeFilterDataV1, plus
 * what BaseGet adds. Entries offered go under availableObjects, and entries chosen go under
 * selectedObjects. Each list's setter and getter name one JSON key, so input and output agree.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy;

import com.hp.tpd.performancereports.web.v1.model.remotecopy.RCopyVolumeFilterDataV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * RCVolume view filter model.
 * Version specific. Holds available and selected {@link RCopyVolumeFilterDataV1} objects.
 * 
 */
public interface RCVolumeViewFilterDataV1 extends BaseGet {

    @JsonProperty("availableObjects")
    public void setAvailableObjects(List<RCopyVolumeFilterDataV1> availableObjects);

    @JsonProperty("availableObjects")
    public List<RCopyVolumeFilterDataV1> getAvailableObjects();

    @JsonProperty("selectedObjects")
    public void setSelectedObjects(List<RCopyVolumeFilterDataV1> selectedObjects);

    @JsonProperty("selectedObjects")
    public List<RCopyVolumeFilterDataV1> getSelectedObjects();
}
