/*
 * Holds the objects on offer and those chosen, both as device entries, along with the localized
 * column headers for them and a paginator for the listing.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;
import com.hp.tpd.share.web.model.base.DeviceGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface ObjectSelectionDataV1 extends
        BaseGet {
    
    /**
     * Setters come before getters in this interface; both methods of each pair use the same JSON
     * key.
     */
    @JsonProperty("availableObjects")
    public void setAvailableObjects(List<DeviceGet> availableObjects);

    @JsonProperty("availableObjects")
    public List<DeviceGet> getAvailableObjects();

    @JsonProperty("selectedObjects")
    public void setSelectedObjects(List<DeviceGet> selectedObjects);

    @JsonProperty("selectedObjects")
    public List<DeviceGet> getSelectedObjects();

    @JsonProperty("objectHeaders")
    public List<LocalizedMetadataV1> getObjectHeaders();

    @JsonProperty("objectHeaders")
    public void setObjectHeaders(List<LocalizedMetadataV1> objectHeaders);

    @JsonProperty("paginator")
    public PaginatorV1 getPaginator();

    @JsonProperty("paginator")
    public void setPaginator(PaginatorV1 paginator);

}
