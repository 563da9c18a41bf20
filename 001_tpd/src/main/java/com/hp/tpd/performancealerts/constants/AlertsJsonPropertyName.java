/*
 * Defines the string keys of JSON properties for alert data as public static final String
 * constants: selection and count flags, condition parts (field, comparison, value), object lists
 * such as ports, volumes and nodes, alert state and email fields, and one key per validation
 * message. It has no methods or state, and most values are the camel-case form of the constant
 * name, as SELECTED_COUNT is "selectedCount". Each is a compile-time constant, so Java copies its
 * value into every class that uses it when that class is compiled, and a changed value takes
 * effect there only after those classes are recompiled.
 */
package com.hp.tpd.performancealerts.constants;

/**
 * Contains constants for JSON property names.
 */
public class AlertsJsonPropertyName {

    public static final String SELECTED = "selected";
    public static final String DESCRIPTION = "description";
    public static final String COMMENT = "comment";
    /**
     * The key has the same spelling as the isDeltaMetric flag that the metric enums expose through
     * AlertMetricInterface.
     */
    public static final String IS_DELTA_METRIC = "isDeltaMetric";

    public static final String ALL_FREQUENCY = "allFrequency";
    public static final String SELECTED_COUNT = "selectedCount";
    public static final String OPERATOR = "operator";
    public static final String ALL_SEVERITY = "allSeverity";
    public static final String ALL_TYPE = "allType";
    public static final String CONDITIONS = "conditions";
    public static final String TEMPLATE_NAME = "templateName";
    public static final String NEW_ALERT_NAME = "newAlertName";
    /**
     * The constant name is spelled OBJECT_SELCECTION_TYPE while its value is
     * "objectSelectionType"; Java code must use the name exactly as declared.
     */
    public static final String OBJECT_SELCECTION_TYPE = "objectSelectionType";

    public static final String AVAILABLE_FIELDS = "availableFields";
    public static final String AVAILABLE_COMPARISONS = "availableComparisons";
    public static final String FIELD = "field";
    public static final String COMPARISON = "comparison";
    public static final String VALUE = "value";
    public static final String IS_ENABLED = "isEnabled";
    public static final String RECURRENCE = "recurrence";
    public static final String SAMPLES = "samples";
    public static final String RECURRENCE_SUPPORTED = "recurrenceSupported";
    public static final String COMMENT_SUPPORTED = "commentSupported";
    public static final String AND_OR__SUPPORTED = "andOrSupported";
    public static final String EDIT_ALERT_SUPPORTED = "editAlertSupported";
    public static final String CLI_ALERT = "cliAlert";

    public static final String IS_REGULAR_EXPRESSION = "isRegularExpression";
    public static final String SEVERITY = "severity";
    public static final String FREQUENCY = "frequency";
    public static final String TYPE = "type";
    public static final String PORT_TYPES = "portTypes";
    public static final String PORTS = "ports";
    public static final String VOLUMES = "volumes";
    /**
     * The value is "lunIds", with a capital I, not the all-lowercase word a plain camel-case
     * reading of LUNIDS would give.
     */
    public static final String LUNIDS = "lunIds";
    public static final String HOSTS = "hosts";
    public static final String HOST_SET = "hostSet";
    public static final String VV_SETS = "vvSets";

    public static final String PD_IDS = "pdIds";
    public static final String DISK_TYPES = "diskTypes";
    public static final String NODES = "nodes";
    public static final String TARGETS = "targets";

    public static final String DISK_TYPE = "diskType";
    public static final String DISK_SPEED = "diskSpeed";
    public static final String NODE = "node";
    public static final String NAME = "name";
    public static final String TARGET = "target";
    public static final String RC_TARGET = "rcTarget";
    public static final String VV = "vv";

    /**
     * The value is "alertState", not "state", so this key cannot be derived from the constant
     * name.
     */
    public static final String STATE = "alertState";
    public static final String COUNT = "count";
    public static final String EMAIL_STATUS = "emailStatus";
    public static final String EMAIL_IDS = "emailIds";

    public static final String OBJECT_SELECTION_OPTION = "selectedObjectSelectionOption";
    public static final String OBJECT_SELECTIONS = "objectSelections";
    public static final String NAME_VALIDATION_MESSAGE = "nameValidationMessage";
    public static final String COUNT_VALIDATION_MESSAGE = "countValidationMessage";
    public static final String CONDITION_VALIDATION_MESSAGE = "conditionValidationMessage";
    public static final String FREQUENCY_VALIDATION_MESSAGE = "frequencyValidationMessage";
    public static final String SEVERITY_VALIDATION_MESSAGE = "severityValidationMessage";
    public static final String COMPONENT_VALIDATION_MESSAGE = "componentValidationMessage";
    public static final String RECURRENCE_VALIDATION_MESSAGE = "recurrenceValidationMessage";
    public static final String INVALIDMETRIC_VALIDATION_MESSAGE = "invalidMetricValidationMessage";
    /**
     * The word order differs from the constant name: VALIDATION_OVERALL_STATE holds
     * "overallValidationState".
     */
    public static final String VALIDATION_OVERALL_STATE = "overallValidationState";
    public static final String SR_ALERT = "srAlert";
}
