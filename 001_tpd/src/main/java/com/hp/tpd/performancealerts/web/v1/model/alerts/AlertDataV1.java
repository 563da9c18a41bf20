package com.hp.tpd.performancealerts.web.v1.model.alerts;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.hp.tpd.performancealerts.web.v1.model.base.AlertMetricLocalizedMetadataV1;
import com.hp.tpd.performancealerts.web.v1.model.base.LocalizedMetadataV2;
import com.hp.tpd.performancealerts.web.v1.model.base.ThresholdAlertConditionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.model.base.DeviceGet;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Read model for an alert template screen. Each getter and setter pair is tied by its JSON name,
 * not its method name, so renaming a method is safe but changing a JSON name breaks the pairing.
 */
public interface AlertDataV1 extends DeviceGet {

    /**
     * Initial Alert Data for Graphing Alerts
     * @return LocalizedMetadataV1
     */
    @JsonProperty(value = "allType")
    public LocalizedMetadataV1 getAllType();

    /**
     * Pairs with getAllType under the JSON name allType.
     */
    @JsonProperty(value = "allType")
    public void setAllType(LocalizedMetadataV1 allAlertTypes);

    /**
     * Alert Severity Types for Graph Alerts Template
     * @return List<LocalizedMetadataV2>
     */
    @JsonProperty(value = "allSeverity")
    public List<LocalizedMetadataV2> getAllSeverity();

    @JsonProperty(value = "allSeverity")
    public void setAllSeverity(List<LocalizedMetadataV2> severity);

    /**
     * Alert Frequency Types for Graph Alerts Template
     * @return List<LocalizedMetadataV2>
     */
    @JsonProperty(value = "allFrequency")
    public List<LocalizedMetadataV2> getAllFrequency();

    @JsonProperty(value = "allFrequency")
    public void setAllFrequency(List<LocalizedMetadataV2> frequency);

    /**
     * Alert Comments for Graph Alerts Template
     * @return String
     */
    @JsonProperty(value = "comment")
    public String getComment();

    @JsonProperty(value = "comment")
    public void setComment(String comment);

    /**
     * Alert Severity for Graph Alerts Template
     * @return String
     */
    @JsonProperty(value = "severity")
    public String getSeverity();

    @JsonProperty(value = "severity")
    public void setSeverity(String severity);

    /**
     * Alert Frequency for Graph Alerts Template
     * @return String 
     */
    @JsonProperty(value = "frequency")
    public String getFrequency();

    @JsonProperty(value = "frequency")
    public void setFrequency(String frequency);

    /**
     * Alert Type for Graph Alerts Template
     * @param type
     */
    @JsonProperty(value = "type")
    public void setType(String type);

    @JsonProperty(value = "type")
    public String getType();

    /**
     * Flag sent with the template data. Its setter and isCommentSupported share the name
     * commentSupported.
     */
    @JsonProperty(value = "commentSupported")
    public void setCommentSupported(boolean flag);

    @JsonProperty(value = "commentSupported")
    public boolean isCommentSupported();

    
    /**
     * Alert State for Graph Alerts Template
     * @return LocalizedMetadataV1
     */
    @JsonProperty(value = "alertState")
    public LocalizedMetadataV1 getAlertState();

    /**
     * The property is written as a plain String but read back as LocalizedMetadataV1, so the JSON
     * shape differs between the two directions.
     */
    @JsonProperty(value = "alertState")
    public void setAlertState(String alertState);
    
    /**
     * Alert Conditions for Graph Alerts Template
     * @return List<ThresholdAlertConditionDataV1>
     */
    @JsonProperty(value = "conditions")
    public List<ThresholdAlertConditionDataV1> getConditions();

    @JsonProperty(value = "conditions")
    public void setConditions(List<ThresholdAlertConditionDataV1> conditions);

    /**
     * Alerts Object Selection Type for Graph Alerts Template
     * @param objectSelectionTypes
     */
    @JsonProperty(value = "objectSelectionType")
    public List<LocalizedMetadataV2> getObjectSelectionType() throws BaseException;

    /**
     * The method name differs, but the JSON name objectSelectionType ties this setter to
     * getObjectSelectionType.
     */
    @JsonProperty(value = "objectSelectionType")
    public void setAvailableObjectSelectionType(List<LocalizedMetadataV2> objectSelectionTypes);

    /**
     * Available Alerts Field for Graph Alerts Template
     * @param availableFields
     */
    @JsonProperty(value = "availableFields")
    public List<AlertMetricLocalizedMetadataV1> getAvailableFields() throws BaseException;

    @JsonProperty(value = "availableFields")
    public void setAvailableFields(List<AlertMetricLocalizedMetadataV1> availableFields);

    /**
     * Available Alerts Comparison for Graph Alerts Template
     * @param availableComparisons
     */
    @JsonProperty(value = "availableComparisons")
    public List<String> getAvailableComparions() throws BaseException;

    /**
     * Bound to getAvailableComparions through the shared JSON name availableComparisons. The
     * getter's spelling does not matter to the JSON.
     */
    @JsonProperty(value = "availableComparisons")
    public void setAvailableComparisons(List<String> availableComparisons);

    /**
     * And Or Supported flag for Graph Alerts Template
     * @param flag
     */
    @JsonProperty(value = "andOrSupported")
    public void setIsAndOrSupported(boolean flag);

    /**
     * Getter and setter meet under andOrSupported, without the Is prefix their method names carry.
     */
    @JsonProperty(value = "andOrSupported")
    public boolean getIsAndOrSupported();

    /**
     * The map key is localized metadata and the value is a String. The map is serialized under
     * objectSelections.
     */
    @JsonProperty(value = "objectSelections")
    public Map<LocalizedMetadataV1, String> getObjectSelections();

    @JsonProperty(value = "objectSelections")
    public void setObjectSelections(Map<LocalizedMetadataV1, String> objectSelections);

    @JsonProperty(value = "srAlert")
    public String getSrAlert();

    @JsonProperty(value = "srAlert")
    public void setSrAlert(String srAlert);

    @JsonProperty(value = "emailStatus")
    public LocalizedMetadataV1 getEmailStatus();

    /**
     * The setter takes a boolean, but getEmailStatus returns LocalizedMetadataV1. The JSON
     * emailStatus is therefore localized on output.
     */
    @JsonProperty(value = "emailStatus")
    public void setEmailStatus(boolean status);

    /**
     * Kept out of JSON. This gives the raw boolean, while emailStatus carries the localized form.
     */
    @JsonIgnore
    public boolean getThresholdAlertEmailStatus();

    @JsonProperty(value="emailIds")
    public String getEmailIds();

    @JsonProperty(value="emailIds")
    public void setEmailIds(String emailIds);

    /**
     * Kept out of JSON. Only emailIds is serialized.
     */
    @JsonIgnore
    public String getThresholdAlertEmailIds();

    /**
     * Possible Recurrences for Alerts Rules
     * @param recurrence
     */
    @JsonProperty(value = "recurrence")
    void setRecurrences(List<LocalizedMetadataV2> recurrence);

    /**
     * Recurrence options are read and written under recurrence as LocalizedMetadataV2 entries.
     */
    @JsonProperty(value = "recurrence")
    public List<LocalizedMetadataV2> getRecurrences();

    /**
     * Recurrence Supported flag for Alerts Rules
     * @param recurrenceSupported
     */
    @JsonProperty(value = "recurrenceSupported")
    public void setRecurrenceSupported(boolean recurrenceSupported);
    
    @JsonProperty(value = "recurrenceSupported")
    public boolean isRecurrenceSupported();
    
    /**
     * Possible Samples for Alerts Rules
     * @param samples
     */
    @JsonProperty(value = "samples")
    public void setSamples(List<LocalizedMetadataV2> samples);
    
    @JsonProperty(value = "samples")
    List<LocalizedMetadataV2> getSamples(); 

    /**
     * Is Alert Editable flag for Alerts Rules
     * @param editAlert
     */
    @JsonProperty(value = "editAlertSupported")
    public void setEditAlertSupported(boolean editAlert);

    @JsonProperty(value = "editAlertSupported")
    public boolean isEditAlertSupported();

    /**
     * Is CLI Alert flag for Alerts Rules
     * @param cliAlert
     */
    @JsonProperty(value = "cliAlert")
    public void setCliAlert(boolean cliAlert);

    @JsonProperty(value = "cliAlert")
    public boolean isCliAlert();

    /**
     * Is Regular Expression flag for Alerts Rules
     */
    @JsonProperty(value = "isRegularExpression")
    public void setRegularExpression(boolean isRegularExpression);

    /**
     * The JSON name keeps the is prefix (isRegularExpression), unlike the setter name.
     */
    @JsonProperty(value = "isRegularExpression")
    public boolean isRegularExpression();

}
