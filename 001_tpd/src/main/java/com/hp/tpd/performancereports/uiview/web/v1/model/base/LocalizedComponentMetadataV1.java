/*
 * Describes one selectable component for a report: its component and sub-component names,
 * localized label, the object selection options offered and chosen, and the object and rule
 * prefixes. Four getters declare BaseException, so any code reading them, JSON output included,
 * must deal with that failure; none of the setters declare it.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface LocalizedComponentMetadataV1 extends BaseGet {

    @JsonProperty("component")
    public String getComponent();
    
    @JsonProperty("component")
    public void setComponent(String component);
    
    @JsonProperty("subComponent")
    public String getSubComponent();
    
    @JsonProperty("subComponent")
    public void setSubComponent(String subComponent);
    
    /**
     * The JSON key "localizedDisplayName" is the same label key used by LocalizedMetadataV1 and
     * MetaDataV1.
     */
    @JsonProperty("localizedDisplayName")
    public String getLocalizedText();
    
    @JsonProperty("localizedDisplayName")
    public void setLocalizedText(String localizedText);
    
    /**
     * If this getter throws while Jackson writes the object, the whole write fails rather than
     * skipping this one field.
     */
    @JsonProperty("availableObjectSelectionOption")
    public List<LocalizedMetadataV1> getAvailableObjectSelectionOption() throws BaseException;
    
    @JsonProperty("availableObjectSelectionOption")
    public void setAvailableObjectSelectionOption(List<LocalizedMetadataV1> availableObjectSelectionOption);
    
    @JsonProperty("objectPrefix")
    public void setObjectPrefix(String objectPrefix);
    
    @JsonProperty("objectPrefix")
    public String getObjectPrefix() throws BaseException;
    
    @JsonProperty("rulePrefix")
    public void setRulePrefix(String rulePrefix);
    
    @JsonProperty("rulePrefix")
    public String getRulePrefix() throws BaseException;
    
    @JsonProperty("selectedObjectSelectionOption")
    public List<LocalizedMetadataV1> getSelectedObjectSelectionOption() throws BaseException;
    
    @JsonProperty("selectedObjectSelectionOption")
    public void setSelectedObjectSelectionOption(List<LocalizedMetadataV1> selectedObjectSelectionOption);
}
