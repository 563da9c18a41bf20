package com.hp.tpd.performancealerts.web.v1.model.alerts;

import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.model.base.BaseGet;
import com.hp.tpd.share.web.wrappers.base.OverallState;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Result of validating an alert operation. Each field holds the message for one input.
 * validate(isCreate) takes true for a new alert and false for an existing one. It is kept out of
 * JSON, and overallValidationState has a getter but no setter here.
 */
public interface AlertsValidationV1 extends BaseGet {
     
    /**
     * Alerts Name Validation 
     * @return
     */
    @JsonProperty(value="nameValidationMessage")
    public String getAlertNameValidationMessage();
    
    /**
     * The parameter is named after the field, but it holds the message text for that field.
     */
    @JsonProperty(value="nameValidationMessage")
    public void setAlertNameValidationMessage(String name);
    
    /**
     * Alerts Count Validation 
     * @return
     */
    @JsonProperty(value="countValidationMessage")
    public String getAlertCountValidationMessage();
    
    @JsonProperty(value="countValidationMessage")
    public void setAlertCountValidationMessage(String count);
    
    /**
     * Alerts Conditions Validation
     * @return
     */
    @JsonProperty(value="conditionValidationMessage")
    public String getAlertConditionValidationMessage();
    
    @JsonProperty(value="conditionValidationMessage")
    public void setAlertConditionValidationMessage(String conditions);
    
    /**
     * Alerts Frequency Validation 
     * @return
     */
    @JsonProperty(value="frequencyValidationMessage")
    public String getAlertFrequencyValidationMessage();
    
    @JsonProperty(value="frequencyValidationMessage")
    public void setAlertFrequencyValidationMessage(String frequency);
    
    /**
     * Alerts Severity Validation
     */
    @JsonProperty(value="severityValidationMessage")
    public String getAlertSeverityValidationMessage();
    
    @JsonProperty(value="severityValidationMessage")
    public void setAlertSeverityValidationMessage(String severity);
    
    /**
     * Alerts Component Validation
     * @return
     */
    @JsonProperty(value="componentValidationMessage")
    public String getAlertComponentValidationMessage();
    
    /**
     * Message about the selected components, serialized as componentValidationMessage.
     */
    @JsonProperty(value="componentValidationMessage")
    public void setAlertComponentValidationMessage(String component);

    /**
     * Recurrence Validation
     * @return
     */
    @JsonProperty(value="recurrenceValidationMessage")
    public String getRecurrenceValidationMessage();

    /**
     * Message for the recurrence input, kept separate from the frequency message.
     */
    @JsonProperty(value="recurrenceValidationMessage")
    public void setRecurrenceValidationMessage(String validateRecurrence);

    /**
     * Individual Validations on the Fields to determine overall state
     * @return
     */ 
    @JsonProperty(value="overallValidationState")
    public OverallState getOverallValidationState();

    /**
     * Metric Validation
     * @return
     */
    @JsonProperty(value="invalidMetricValidationMessage")
    public String getInvalidMetricValidationMessage();

    /**
     * Message for a metric that is not valid, serialized as invalidMetricValidationMessage.
     */
    @JsonProperty(value="invalidMetricValidationMessage")
    public void setInvalidMetricValidationMessage(String invalidMetricValidation);
    
    /**
     * Validate the Alerts Operation
     * @param isCreate true when a new alert is validated, false for an existing one
     * @throws BaseException
     */
    @JsonIgnore
    void validate(boolean isCreate) throws BaseException;
}
