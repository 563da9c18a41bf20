/*
 * Validates an alert create or update request held in inputWrapper and records the result as one
 * localized message per checked field plus an overall state. validate runs each check in a fixed
 * order, and every check runs even after an earlier one fails, so several messages can be set in
 * one pass. Each failing check writes its own message field and moves overallValidationState from
 * NORMAL to DEGRADED, and nothing in this class moves it back. The caller supplies inputWrapper
 * through a constructor or setter and tpdStorageArray through its setter before calling validate,
 * because the name check asks the TPDApi threshold alert manager whether the name already exists
 * on that array.
 */
package com.hp.tpd.performancealerts.web.v1.wrappers.alerts;

import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsValidationV1;
import com.hp.tpd.performancealerts.web.v1.model.alerts.CreateAlertsConditionV1;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;
import com.hp.tpd.share.web.wrappers.base.OverallState;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.exception.TPDException;

import java.util.Objects;
import java.util.regex.Pattern;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Validates input wrapper of {@link AlertsOperationWrapperV1}
 * 
 * 
 */
public class AlertsValidationWrapperV1 extends BaseGetWrapper<AlertsValidationWrapperV1>
        implements AlertsValidationV1 {

    /**
     * Field pattern to validate alert names
     */
    private static final Pattern NAME_PATTERN = Pattern.compile("[a-zA-Z0-9._|-]*");

    /**
     * Request under validation; while it is null, validate performs no checks and the state stays
     * NORMAL.
     */
    protected AlertsOperationWrapperV1 inputWrapper;

    /**
     * Starts as NORMAL in both constructors and only ever changes to DEGRADED here, so validating
     * twice with one instance keeps failures from the first run.
     */
    protected OverallState overallValidationState;

    /**
     * validation messages for alert name
     */
    private String nameValidationMessage;

    /**
     * validation message for count
     */
    private String countValidationMessage;

    /**
     * validation messages for condition
     */
    private String conditionValidationMessage;

    /**
     * validation message for frequency
     */
    private String frequencyValidationMessage;

    /**
     * validation messages for severity
     */
    private String severityValidationMessage;

    /**
     * validation messages for component type
     */
    private String componentValidationMessage;

    /**
     * validation message for recurrence
     */
    private String recurrenceValidationMessage;

    /**
     * validation message for invalid metric
     */
    private String invalidMetricValidationMessage;

    /**
     * Array passed to the alert-existence lookup in validateName.
     */
    protected TPDStorageArray tpdStorageArray;

    /**
     * Every message starts empty, so a check that passes leaves its getter returning an empty
     * string rather than null.
     */
    public AlertsValidationWrapperV1() {
        nameValidationMessage = "";
        countValidationMessage = "";
        conditionValidationMessage = "";
        frequencyValidationMessage = "";
        severityValidationMessage = "";
        componentValidationMessage = "";
        recurrenceValidationMessage = "";
        invalidMetricValidationMessage = "";
        overallValidationState = OverallState.NORMAL;
    }

    public AlertsValidationWrapperV1(AlertsOperationWrapperV1 inputWrapper) {

        this.inputWrapper = inputWrapper;
        nameValidationMessage = "";
        countValidationMessage = "";
        conditionValidationMessage = "";
        frequencyValidationMessage = "";
        severityValidationMessage = "";
        componentValidationMessage = "";
        recurrenceValidationMessage = "";
        invalidMetricValidationMessage = "";
        overallValidationState = OverallState.NORMAL;
    }

    @Override
    public String getAlertNameValidationMessage() {

        return nameValidationMessage;
    }

    @Override
    public void setAlertNameValidationMessage(String nameValidationMessage) {

        this.nameValidationMessage = nameValidationMessage;
    }

    @Override
    public String getAlertCountValidationMessage() {

        return countValidationMessage;
    }

    @Override
    public void setAlertCountValidationMessage(String countValidationMessage) {

        this.countValidationMessage = countValidationMessage;
    }

    @Override
    public String getAlertConditionValidationMessage() {

        return conditionValidationMessage;
    }

    @Override
    public void setAlertConditionValidationMessage(String
            alertConditionValidationMessage) {

        conditionValidationMessage = alertConditionValidationMessage;
    }

    @Override
    public String getAlertFrequencyValidationMessage() {

        return frequencyValidationMessage;
    }

    @Override
    public void setAlertFrequencyValidationMessage(String
            frequencyValidationMessage) {

        this.frequencyValidationMessage = frequencyValidationMessage;
    }

    @Override
    public String getAlertSeverityValidationMessage() {

        return severityValidationMessage;
    }

    @Override
    public void setAlertSeverityValidationMessage(String severityValidationMessage) {

        this.severityValidationMessage = severityValidationMessage;
    }

    @Override
    public String getAlertComponentValidationMessage() {

        return componentValidationMessage;
    }

    @Override
    public void setAlertComponentValidationMessage(String componentValidationMessage) {

        this.componentValidationMessage = componentValidationMessage;
    }

    @Override
    public String getInvalidMetricValidationMessage() {

        return invalidMetricValidationMessage;
    }

    @Override
    public void setInvalidMetricValidationMessage(String
            invalidMetricValidationMessage) {

        this.invalidMetricValidationMessage = invalidMetricValidationMessage;
    }

    @Override
    public String getRecurrenceValidationMessage() {

        return recurrenceValidationMessage;
    }

    @Override
    public void setRecurrenceValidationMessage(String validationMessage) {

        this.recurrenceValidationMessage = validationMessage;
    }

    @Override
    public OverallState getOverallValidationState() {

        return overallValidationState;
    }

    public void setInputWrapper(AlertsOperationWrapperV1 inputWrapper) {

        this.inputWrapper = inputWrapper;
    }

    public void setTpdStorageArray(TPDStorageArray tpdStorageArray) {

        this.tpdStorageArray = tpdStorageArray;
    }

    /**
     * isCreated true means a new alert: the component type is checked and the name must not
     * already exist. false means an update: newName is validated when present and the component
     * check is skipped.
     */
    @Override
    public void validate(boolean isCreated) throws BaseException {

        if (inputWrapper != null) {

            validateName(isCreated);
            if (isCreated) {
                validateComponent(isCreated);
            }
            validateFrequency();
            validateSeverity();
            validateCondition();
            validateMetrc();
            validateRecurrence();
        }

    }

    /**
     * validates name for legal characters hyphen at the begining underscore at
     * the begining length > 31 not null
     * 
     * @param isCreated
     */
    protected void validateName(boolean isCreated) {

        String name = inputWrapper.getName();
        // On update a non-empty newName replaces the current name for every check below; a null or
        // empty newName falls back to validating the existing name.
        if (!isCreated) {
            if ((inputWrapper.getNewName() != null) && (!inputWrapper.getNewName().isEmpty())) {
                name = inputWrapper.getNewName();
            }
        }

        // The pattern allows letters, digits, '.', '_', '|' and '-' only; the null test comes
        // first because matcher would fail on null.
        boolean validChars = name != null && NAME_PATTERN.matcher(name).matches();

        // The branches are exclusive, so only the first failing rule produces a message: "-a b"
        // reports the space rather than the leading hyphen, and a 32-letter name reaches the
        // length rule.
        if ((name == null) || (name.isEmpty())) {
            this.nameValidationMessage = PerformanceReportsUtil.getLocalizedString
                    ("PerformanceReports.Alerts.CreateAlert.0001", "Alert name can not be left blank");
            this.overallValidationState = OverallState.DEGRADED;
        } else if (name.contains(" ")) {
            this.nameValidationMessage = PerformanceReportsUtil.getLocalizedString
                    ("PerformanceReports.Alerts.CreateAlert.0006", "Invalid alert name");
            this.overallValidationState = OverallState.DEGRADED;
        } else if (!validChars) {
            this.nameValidationMessage = PerformanceReportsUtil.getLocalizedString
                    ("PerformanceReports.Alerts.CreateAlert.0009", "Invalid character in alert name");
            this.overallValidationState = OverallState.DEGRADED;
        } else if (name.startsWith("-")) {
            this.nameValidationMessage = PerformanceReportsUtil.getLocalizedString
                    ("PerformanceReports.Alerts.CreateAlert.0010", "Alert name can not start with hyphen");
            this.overallValidationState = OverallState.DEGRADED;
        } else if (name.startsWith("_")) {
            this.nameValidationMessage = PerformanceReportsUtil.getLocalizedString
                    ("PerformanceReports.Alerts.CreateAlert.0011", "Alert name can not start with underscore");
            this.overallValidationState = OverallState.DEGRADED;
        } else if (name.length() > 31) {
            this.nameValidationMessage = PerformanceReportsUtil.getLocalizedString
                    ("PerformanceReports.Alerts.CreateAlert.0008", "Alert name can not be longer than 31 characters");
            this.overallValidationState = OverallState.DEGRADED;
        } else {
            try {
                // Only names that pass every format rule reach this lookup; if it throws
                // TPDException, no message is set and the state is left unchanged.
                boolean notUnique = TPDApi.getInstance().getThresholdAlertManager().isAlertExists
                        (tpdStorageArray, name);
                // A name that already exists is an error only on create, since an update normally
                // targets an existing alert.
                if (notUnique && isCreated) {
                    this.nameValidationMessage = PerformanceReportsUtil.getLocalizedString
                            ("PerformanceReports.Alerts.CreateAlert.0007", "An alert with " +
                                    "specified name already exists on the system", name);
                    this.overallValidationState = OverallState.DEGRADED;
                }
            } catch (TPDException e) {
                //disregard
            }
        }

    }

    /**
     * validate Frequency for null
     * 
     */
    protected void validateFrequency() {

        // Frequency counts as blank when it is null or empty.
        if ((inputWrapper.getFrequency() == null) || (inputWrapper.getFrequency().isEmpty())) {
            this.frequencyValidationMessage = PerformanceReportsUtil.getLocalizedString
                    ("PerformanceReports.Alerts.CreateAlert.0002", "Alert Frequency can not be left blank");
            this.overallValidationState = OverallState.DEGRADED;
        }
    }

    /**
     * validate Severity for null.
     * 
     */
    protected void validateSeverity() {

        if ((inputWrapper.getSeverity() == null) || (inputWrapper.getSeverity().isEmpty())) {
            this.severityValidationMessage = PerformanceReportsUtil.getLocalizedString
                    ("PerformanceReports.Alerts.CreateAlert.0003", "Alert Severity can not be left blank");
            this.overallValidationState = OverallState.DEGRADED;
        }
    }

    /**
     * validate Component for null.
     * 
     */
    protected void validateComponent(boolean isCreated) {

        // Type counts as blank when it is null or empty.
        if ((inputWrapper.getType() == null) || (inputWrapper.getType().isEmpty())) {
            this.componentValidationMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.Alerts.CreateAlert.0004", "Type can not be left blank");
            this.overallValidationState = OverallState.DEGRADED;
        }
    }

    /**
     * validate Condition for null.
     * 
     */
    protected void validateCondition() {

        // Conditions must be a non-null, non-empty collection.
        if ((inputWrapper.getConditions() == null) || (inputWrapper.getConditions().isEmpty())) {
            this.conditionValidationMessage = PerformanceReportsUtil.getLocalizedString
                    ("PerformanceReports.Alerts" + ".CreateAlert.0005", "Add at least one condition");
            this.overallValidationState = OverallState.DEGRADED;
        }
    }

    /**
     * Verifies that a recurrence and a sample count are entered together.
     * 
     */
    protected void validateRecurrence() {

        // Recurrence and samples count must be given together. Both branches write the same field,
        // so the second one overwrites the first: with recurrence "" and samples count "", the
        // first branch fires because the count is empty, and then the second fires because the
        // recurrence is empty, leaving the 0013 message.
        if ((inputWrapper.getRecurrence() != null)
                && ((inputWrapper.getSamplesCount() == null) || (inputWrapper.getSamplesCount().isEmpty()))) {
            this.recurrenceValidationMessage = PerformanceReportsUtil.getLocalizedString
                    ("PerformanceReports.Alerts.CreateAlert.0012", "invalid recurrence");
            this.overallValidationState = OverallState.DEGRADED;
        }
        if ((inputWrapper.getSamplesCount() != null)
                && ((inputWrapper.getRecurrence() == null) || (inputWrapper.getRecurrence().isEmpty()))) {
            this.recurrenceValidationMessage = PerformanceReportsUtil.getLocalizedString
                    ("PerformanceReports.Alerts.CreateAlert.0013", "invalid recurrence");
            this.overallValidationState = OverallState.DEGRADED;
        }
    }

    /**
     * Validate Metric for null.
     * 
     */
    protected void validateMetrc() {

        // Each condition whose field is null or empty overwrites the same message, so after the
        // loop the message describes the last such condition.
        if ((inputWrapper.getConditions() != null) && (!inputWrapper.getConditions().isEmpty())) {
            for (CreateAlertsConditionV1 metricCondition : inputWrapper.getConditions()) {
                String metric = metricCondition.getField();
                if ((metric == null) || (metric.length() == 0) || (metric.isEmpty())) {
                    // The condition's comparison and value, joined by a space, are passed to the
                    // localized message as an argument so the user can see which condition lacks a
                    // metric.
                    this.invalidMetricValidationMessage = PerformanceReportsUtil
                            .getLocalizedString("PerformanceReports" + ".0003", "Invalid Metric",
                                    metricCondition.getComparison() + " " + metricCondition
                                            .getValue());

                    this.overallValidationState = OverallState.DEGRADED;
                }
            }
        }
    }

    @Override
    public int hashCode() {

        // Hashes the messages, the state and the input wrapper. recurrenceValidationMessage and
        // tpdStorageArray are left out, matching the fields that equals compares.
        return Objects.hash(nameValidationMessage, countValidationMessage,
                conditionValidationMessage, frequencyValidationMessage, severityValidationMessage,
                componentValidationMessage, overallValidationState,
                invalidMetricValidationMessage, inputWrapper);
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AlertsValidationWrapperV1 that = (AlertsValidationWrapperV1) o;
        return new EqualsBuilder().append(nameValidationMessage, that.nameValidationMessage)
                .append(countValidationMessage, that.countValidationMessage)
                .append(conditionValidationMessage, that.conditionValidationMessage)
                .append(frequencyValidationMessage, that.frequencyValidationMessage)
                .append(severityValidationMessage, that.severityValidationMessage)
                .append(componentValidationMessage, that.componentValidationMessage)
                .append(invalidMetricValidationMessage, that.invalidMetricValidationMessage)
                .append(overallValidationState, that.overallValidationState)
                .append(inputWrapper, that.inputWrapper).isEquals();
    }

    @Override
    public int compareTo(AlertsValidationWrapperV1 o) {

        // Orders instances by their hash codes, so instances that equals treats as equal always
        // compare as 0.
        return Integer.compare(hashCode(), o.hashCode());
    }

}
