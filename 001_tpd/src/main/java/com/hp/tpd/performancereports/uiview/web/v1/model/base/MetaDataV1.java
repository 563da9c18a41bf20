/*
 * Describes one interactive option: its query key, its localized label, whether several values may
 * be picked along with the text for an all choice, and a list of localized controls.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.performancealerts.web.v1.model.base.LocalizedMetadataV2;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface MetaDataV1 extends BaseGet {

    @JsonProperty("queryKey")
    public String getQueryKey();

    @JsonProperty("queryKey")
    public void setQueryKey(String queryKey);

    @JsonProperty("localizedDisplayName")
    public String getLocalizedDisplayName();

    @JsonProperty("localizedDisplayName")
    public void setLocalizedDisplayName(String localizedDisplayName);

    /**
     * A primitive boolean, so the getter always yields true or false and never null.
     */
    @JsonProperty("isMultiSelected")
    public boolean getIsMultiSelected();

    @JsonProperty("isMultiSelected")
    public void setIsMultiSelected(boolean isMultiSelected);
    
    @JsonProperty("multiSelectAllOptionText")
    public String getMultiSelectAllOptionText();

    @JsonProperty("multiSelectAllOptionText")
    public void setMultiSelectAllOptionText(String multiSelectAllOptionText);
    
    
   
    /**
     * The controls use LocalizedMetadataV2 from the alerts model, not LocalizedMetadataV1 from
     * this package.
     */
    @JsonProperty("controls")
    public List<LocalizedMetadataV2> getControls();
    
    @JsonProperty("controls")
    public void setControls(
            List<LocalizedMetadataV2> controls);
    

}
