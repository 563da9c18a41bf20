package com.hp.tpd.performancealerts.web.v1.model.alerts;

import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.CreateAlertDeserializer;
import com.hp.tpd.share.web.model.base.BaseSystemSet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Interface class that serves as Model for fetching Alerts Operation Data 
 * from the User Inputed Front End
 */
public interface AlertsOperationV1 extends BaseSystemSet {

    /**
     * Allows setting the Name of the Alerts Template Operation Name 
     * @param name String
     */
    @JsonProperty(value = "name")
    public String getName();

    /**
     * The existing or requested name. A rename is carried separately in newAlertName.
     */
    @JsonProperty(value = "name")
    public void setName(String name);

    /**
     * Allows setting the Frequency of the Alerts Template Operation 
     * @param frequency String
     */
    @JsonProperty(value = "frequency")
    public String getFrequency();

    @JsonProperty(value = "frequency")
    public void setFrequency(String frequency);

    /**
     * Allows setting the Severity of the Alerts Template Operation 
     * @param severity String
     */
    @JsonProperty(value = "severity")
    public String getSeverity();

    @JsonProperty(value = "severity")
    public void setSeverity(String severity);

    /**
     * Allows setting the Comment of the Alerts Template Operation 
     * @param comment String
     */
    @JsonProperty(value = "comment")
    public String getComment();

    @JsonProperty(value = "comment")
    public void setComment(String comment);

    /**
     * Allows setting the Conditions of the Alerts Template Operation 
     * @param conditions List<CreateAlertsConditionV1>
     */
    @JsonProperty(value = "conditions")
    public List<CreateAlertsConditionV1> getConditions();

    /**
     * Only the setter is bound to CreateAlertDeserializer, so incoming conditions use it while
     * outgoing ones use default serialization.
     */
    @JsonProperty(value = "conditions")
    @JsonDeserialize(using = CreateAlertDeserializer.class)
    public void setConditions(List<CreateAlertsConditionV1> conditions);

    /**
     * Allows setting the Count of the allowed Alerts Template Operation 
     * @param count String
     */
    @JsonProperty(value = "count")
    public String getCount();

    /**
     * Count is carried as text. No numeric range is enforced by this interface.
     */
    @JsonProperty(value = "count")
    public void setCount(String count);

    /**
     * Setting the Selection Type i.e. either All|Selected Type
     * @param selectedObjectSelectionOption String
     */
    @JsonProperty(value = "selectedObjectSelectionOption")
    public String getSelectedObjectSelectionOption();

    /**
     * Holds the chosen object selection option as a String.
     */
    @JsonProperty(value = "selectedObjectSelectionOption")
    public void setSelectedObjectSelectionOption(String selectedObjectSelectionOption);

    /**
     * Setting the Components for which alerting is to happen
     * @param selectedUIDs String
     */
    @JsonProperty(value = "selectedUIDs")
    public String getSelectedUIDs();

    /**
     * A single String, not a list. Any splitting into UIDs happens in whatever reads it.
     */
    @JsonProperty(value = "selectedUIDs")
    public void setSelectedUIDs(String selectedUIDs);

    /**
     * Setting the Recurrence of the Alerts Template Operation 
     * @param recurrence String
     */
    @JsonProperty(value = "recurrence")
    public void setRecurrence(String recurrence);

    @JsonProperty(value = "recurrence")
    public String getRecurrence();

    /**
     * Setting the number of Samples for the Alerts Template Operation
     * @param samplesCount String
     */
    @JsonProperty(value = "samples")
    public void setSamplesCount(String samplesCount);

    /**
     * The JSON name is samples, though the methods say SamplesCount. The value is text.
     */
    @JsonProperty(value = "samples")
    public String getSamplesCount();

    /**
     * Getting the Email Status Data from the Alerts Template Operation
     * @param emailStatus Boolean
     */
    @JsonProperty(value = "emailStatus")
    public Boolean getEmailStatus();

    /**
     * A boxed Boolean, so a JSON null comes back as null. Unboxing it then throws
     * NullPointerException.
     */
    @JsonProperty(value = "emailStatus")
    public void setEmailStatus(Boolean emailStatus);
    
    /**
     * Getting the Email Ids Data from the Alerts Template Operation
     * @param emailIds String
     */
    @JsonProperty(value = "emailIds")
    public String getEmailIds();

    @JsonProperty(value = "emailIds")
    public void setEmailIds(String emailIds);

    /**
     * Setting the is Alerts Enabled or Disabled Flag for the Alerts Template Operation
     * @param status Boolean
     */
    @JsonProperty(value= "isEnabled")
    public Boolean isEnabled();

    /**
     * The JSON name isEnabled pairs this setter with isEnabled(). The value is a nullable Boolean
     * like emailStatus.
     */
    @JsonProperty(value= "isEnabled")
    public void setIsEnabled(Boolean status);

    /**
     * Setting the Alerts Template Type.
     * @param type String
     */
    @JsonProperty(value="type")
    public String getType();
    
    /**
     * When a new alert is validated, the type is taken from here. For an existing alert it comes
     * from the stored template.
     */
    @JsonProperty(value="type")
    public void setType(String type);
    
    @JsonProperty(value="newAlertName")
    public String getNewName();
    
    /**
     * Target name for a rename, kept apart from name so the current template can still be
     * identified.
     */
    @JsonProperty(value="newAlertName")
    public void setNewName(String newName);

}
