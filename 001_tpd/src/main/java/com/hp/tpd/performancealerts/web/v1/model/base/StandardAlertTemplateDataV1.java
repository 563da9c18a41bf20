/*
 * Describes an alert template as exchanged over JSON. On top of DeviceGet it carries a type, a
 * name, option lists for frequency, severity, object selection, recurrence and samples, the
 * available fields and comparisons, the chosen conditions, and flags for the features the template
 * supports. Each property is bound to its JSON key by a getter and a setter that share one
 * annotation value, so the pairing follows the key rather than the method names. Only the getters
 * for object selection types, available fields and available comparisons declare BaseException, so
 * an implementation may fail while building those lists during serialization.
 */
package com.hp.tpd.performancealerts.web.v1.model.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.model.base.DeviceGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface StandardAlertTemplateDataV1 extends DeviceGet {

    @JsonProperty("type")
    public LocalizedMetadataV1 getType();

    @JsonProperty("type")
    public void setType(LocalizedMetadataV1 type);

    @JsonProperty("templateName")
    public String getTemplateName();

    @JsonProperty("templateName")
    public void setTemplateName(String templateName);

    @JsonProperty("frequency")
    public List<LocalizedMetadataV2> getFrequency();

    @JsonProperty("frequency")
    public void setFrequency(List<LocalizedMetadataV2> frequency);

    @JsonProperty("severity")
    public List<LocalizedMetadataV2> getSeverity();

    @JsonProperty("severity")
    public void setSeverity(List<LocalizedMetadataV2> severity);

    @JsonProperty("objectSelectionType")
    public List<LocalizedMetadataV2> getObjectSelectionType() throws BaseException;

    /**
     * Paired with getObjectSelectionType through the shared key "objectSelectionType", even though
     * the method names differ.
     */
    @JsonProperty("objectSelectionType")
    public void setAvailableObjectSelectionType(List<LocalizedMetadataV2> objectSelectionType);

    /**
     * The count is held as a string, not as a number.
     */
    @JsonProperty("selectedCount")
    public String getSelectedCount();

    @JsonProperty("selectedCount")
    public void setSelectedCount(String selectedCount);
    
    @JsonProperty("availableFields")
    public List<AlertMetricLocalizedMetadataV1> getAvailableFields() throws BaseException;
    
    /**
     * Used for deserialization.
     * @param fields the available fields
     */
    @JsonProperty("availableFields")
    public void setAvailableFields(List<AlertMetricLocalizedMetadataV1> fields);

    /**
     * Serialized as "availableComparisons". The getter and setter are spelled differently, but
     * both bind to that key.
     */
    @JsonProperty("availableComparisons")
    public List<String> getAvailableComparions() throws BaseException;

    @JsonProperty("availableComparisons")
    public void setAvailableComparisons(List<String> comparisons);
    
    @JsonProperty("conditions")
    public List<ThresholdAlertConditionDataV1> getConditions();
    
    @JsonProperty("conditions")
    public void setConditions(List<ThresholdAlertConditionDataV1> conditions);
    
    /**
     * The supported flags use is-style getters, while "andOrSupported" uses getIsAndOrSupported.
     * The annotations, not the method prefixes, fix the JSON keys.
     */
    @JsonProperty("recurrenceSupported")
    public void setRecurrenceSupported(boolean recurrence);
    
    @JsonProperty("recurrenceSupported")
    public boolean isRecurrenceSupported();
    
    @JsonProperty("commentSupported")
    public void setCommentSupported(boolean comment);
    
    @JsonProperty("commentSupported")
    public boolean isCommentSupported();
    
    @JsonProperty("andOrSupported")
    public void setIsAndOrSupported(boolean andOr);
    
    @JsonProperty("andOrSupported")
    public boolean getIsAndOrSupported();
    
    @JsonProperty("recurrence")
    public void setRecurrences(List<LocalizedMetadataV2> recurrences);
    
    @JsonProperty("recurrence")
    public List<LocalizedMetadataV2> getRecurrences();
    
    @JsonProperty("samples")
    public void setSamples(List<LocalizedMetadataV2> samples);
    
    @JsonProperty("samples")
    public List<LocalizedMetadataV2> getSamples();

    

}
