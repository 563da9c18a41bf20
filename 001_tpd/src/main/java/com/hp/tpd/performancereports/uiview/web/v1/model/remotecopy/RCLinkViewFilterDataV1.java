/*
 * Models the remote copy link filter for the UI as two lists of RCLinkV1: the links offered under
 * availableObjects and those chosen under selectedObjects. The setter and getter for each list
 * share a JSON key, so both directions match.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy;

import com.hp.tpd.remotecopy.web.v1.model.RCLinkV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * RCLink view filter model.
 * Version specific. Holds available and selected {@link RCLinkV1} objects.
 * 
 */
public interface RCLinkViewFilterDataV1 extends BaseGet {

    @JsonProperty("availableObjects")
    public void setAvailableObjects(List<RCLinkV1> availableObjects);

    @JsonProperty("availableObjects")
    public List<RCLinkV1> getAvailableObjects();

    @JsonProperty("selectedObjects")
    public void setSelectedObjects(List<RCLinkV1> selectedObjects);

    @JsonProperty("selectedObjects")
    public List<RCLinkV1> getSelectedObjects();
}
