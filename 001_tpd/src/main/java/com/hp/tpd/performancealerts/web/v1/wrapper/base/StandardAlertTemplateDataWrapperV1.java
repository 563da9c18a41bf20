/*
 * Exposes an array's alert template through the standard template data contract. Each getter reads
 * the wrapped api object, which must be a TPDAlertTemplate or the cast throws ClassCastException,
 * and converts its raw values through ThresholdAlertsUtil into localized entries. Every contract
 * setter is empty, so the data is read-only and is derived from the template and the array at call
 * time. Getters that depend on array capabilities use the array given to setTpdStorageArray, so it
 * must be set before they are called.
 */
package com.hp.tpd.performancealerts.web.v1.wrapper.base;

import com.hp.tpd.performancealerts.constants.ThresholdAlertInstanceStore;
import com.hp.tpd.performancealerts.logic.tpd.utils.ThresholdAlertsUtil;
import com.hp.tpd.performancealerts.web.v1.model.base.AlertMetricLocalizedMetadataV1;
import com.hp.tpd.performancealerts.web.v1.model.base.LocalizedMetadataV2;
import com.hp.tpd.performancealerts.web.v1.model.base.StandardAlertTemplateDataV1;
import com.hp.tpd.performancealerts.web.v1.model.base.ThresholdAlertConditionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertComparisons;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertCondition;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertType;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDAlertTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StandardAlertTemplateDataWrapperV1 extends DeviceGetWrapper implements StandardAlertTemplateDataV1 {

    /**
     * Array passed to the utility calls for severities, available fields, and recurrence, comment
     * and AND/OR support.
     */
    private TPDStorageArray tpdStorageArray;

    public TPDStorageArray getTpdStorageArray() {
        return tpdStorageArray;
    }

    public void setTpdStorageArray(TPDStorageArray tpdStorageArray) {
        this.tpdStorageArray = tpdStorageArray;
    }

    @Override
    public LocalizedMetadataV1 getType() {
        // Turns the raw template type into a localized entry; getAvailableFields later maps that
        // entry's key back to an alert type enum.
        return ThresholdAlertsUtil.getType(((TPDAlertTemplate) getApiObject()).getType());
    }

    @Override
    public void setType(LocalizedMetadataV1 type) {

    }

    @Override
    public String getTemplateName() {
        return ((TPDAlertTemplate) getApiObject()).getTemplateName();
    }

    @Override
    public void setTemplateName(String templateName) {

    }

    @Override
    public List<LocalizedMetadataV2> getFrequency() {
        return ThresholdAlertsUtil.getFrequencies(((TPDAlertTemplate) getApiObject()).getFrequency());
    }

    @Override
    public void setFrequency(List<LocalizedMetadataV2> frequency) {

    }

    @Override
    public List<LocalizedMetadataV2> getSeverity() {
        return ThresholdAlertsUtil.getSeverities(((TPDAlertTemplate) getApiObject()).getSeverity(), tpdStorageArray);
    }

    @Override
    public void setSeverity(List<LocalizedMetadataV2> availableSeverity) {

    }

    @Override
    public List<LocalizedMetadataV2> getObjectSelectionType() throws BaseException {
        // Passes both the template's selection type and its alert type, so the choices offered
        // also depend on the alert type.
        return ThresholdAlertsUtil.getObjectSelectionTypes(((TPDAlertTemplate) getApiObject()).getObjectSelectionType(), ((TPDAlertTemplate) getApiObject()).getType());
    }

    @Override
    public void setAvailableObjectSelectionType(List<LocalizedMetadataV2> availableObjectSelectionType) {

    }

    @Override
    public String getSelectedCount() {
        return ((TPDAlertTemplate) getApiObject()).getCount();
    }

    @Override
    public void setSelectedCount(String selectedCount) {

    }

    /**
     * This api retrieves the Field names and description for the given type
     */
    @Override
    public List<AlertMetricLocalizedMetadataV1> getAvailableFields() {
        // Enum.valueOf throws IllegalArgumentException if the type key matches no
        // TPDThresholdAlertType constant.
        TPDThresholdAlertType tpdThresholdAlertType = TPDThresholdAlertType.valueOf(this.getType().getKey());
        List<AlertMetricLocalizedMetadataV1> availableFields = ThresholdAlertInstanceStore.getThresholdAlertInstance(tpdThresholdAlertType).getAvailableFields(tpdStorageArray);

        // Marks a field selected only when its key appears in the template's default condition
        // fields, and unselects every other field. A null default list leaves all fields
        // unselected. For example, with defaults [A] and fields A and B, A is selected and B is
        // not.
        for (AlertMetricLocalizedMetadataV1 field : availableFields) {
            boolean isSelected = false;
            List<String> defaultConditionFields = ((TPDAlertTemplate) getApiObject()).getDefaultConditionfields();
            if (null != defaultConditionFields && ((TPDAlertTemplate) getApiObject()).getDefaultConditionfields().contains(field.getKey())) {
                isSelected = true;
            }
            field.setSelection(isSelected);
        }
        // The returned entries are the ones handed back by the instance store, with their
        // selection flags set in place.
        return availableFields;
    }

    @Override
    public void setAvailableFields(List<AlertMetricLocalizedMetadataV1> availableFields) {

    }

    /**
     * This api retrieves the Conditions
     */
    @Override
    public List<ThresholdAlertConditionDataV1> getConditions() {
        List<ThresholdAlertConditionDataV1> thresholdAlertConditionDataList = new ArrayList<>();
        List<TPDThresholdAlertCondition> conditions = ((TPDAlertTemplate) getApiObject()).getCondition();
        // A template without conditions yields an empty list rather than null.
        if (null != conditions) {
            for (TPDThresholdAlertCondition condition : conditions) {
                // Each raw condition gets its own wrapper, which resolves the field description
                // once, at construction.
                ThresholdAlertConditionDataV1 thresholdAlertConditionData = new ThresholdAlertConditionDataWrapperV1(condition);
                thresholdAlertConditionDataList.add(thresholdAlertConditionData);
            }
        }
        return thresholdAlertConditionDataList;
    }

    @Override
    public void setConditions(List<ThresholdAlertConditionDataV1> conditions) {

    }

    /**
     * This api retrieves the possible comparisons for conditions
     */
    @Override
    public List<String> getAvailableComparions() throws BaseException {
        List<String> availableComparisons = new ArrayList<>();
        // Lists every comparison constant in enum declaration order, as its string value; the
        // result does not depend on the template.
        List<TPDThresholdAlertComparisons> camparisons = Arrays
                .asList(TPDThresholdAlertComparisons.values());
        for (TPDThresholdAlertComparisons comparison : camparisons) {
            availableComparisons.add(comparison.getValue());
        }
        return availableComparisons;
    }

    @Override
    public void setAvailableComparisons(List<String> availableComparisons) {

    }

    @Override
    public void setRecurrenceSupported(boolean isRecurrenceSupported) {

    }

    @Override
    public boolean isRecurrenceSupported() {
        // Computed from the storage array on every call; the matching setter ignores its argument.
        return ThresholdAlertsUtil.checkIfRecurrenceIsSupported(tpdStorageArray);
    }

    @Override
    public void setCommentSupported(boolean isCommentSupported) {

    }

    @Override
    public boolean isCommentSupported() {
        return ThresholdAlertsUtil.checkIfCommentIsSupported(tpdStorageArray);
    }

    @Override
    public void setIsAndOrSupported(boolean isAndOrSupported) {

    }

    @Override
    public boolean getIsAndOrSupported() {
        return ThresholdAlertsUtil.checkIfAndOrSupoorted(tpdStorageArray);
    }

    @Override
    public void setRecurrences(List<LocalizedMetadataV2> recurrences) {

    }

    @Override
    public List<LocalizedMetadataV2> getRecurrences() {
        // Recurrences and samples both come from the same utility list. Both are null when the
        // array does not support recurrence, so callers must handle null.
        if (isRecurrenceSupported()) {
            return ThresholdAlertsUtil.getRecurrencesAndSamples();
        }
        return null;
    }

    @Override
    public void setSamples(List<LocalizedMetadataV2> samples) {

    }

    @Override
    public List<LocalizedMetadataV2> getSamples() {
        // Uses the same support check and source as getRecurrences.
        if (isRecurrenceSupported()) {
            return ThresholdAlertsUtil.getRecurrencesAndSamples();
        }
        return null;
    }
}
