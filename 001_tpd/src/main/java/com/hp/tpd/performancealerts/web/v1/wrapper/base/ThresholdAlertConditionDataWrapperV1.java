/*
 * Wraps one raw threshold alert condition for the API. The field's localized description is
 * resolved once in the constructor and cached, while the field name entry is rebuilt on each
 * getFieldName call. Comparison, operator and value pass straight through from the raw condition.
 */
package com.hp.tpd.performancealerts.web.v1.wrapper.base;

import com.hp.tpd.performancealerts.logic.tpd.utils.ThresholdAlertsUtil;
import com.hp.tpd.performancealerts.web.v1.model.base.ThresholdAlertConditionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertCondition;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class ThresholdAlertConditionDataWrapperV1 extends BaseGetWrapper<ThresholdAlertConditionDataWrapperV1>
        implements ThresholdAlertConditionDataV1 {

    private TPDThresholdAlertCondition tpdCondition;
    private String description;

    /**
     * tpdCondition must not be null, since its field is read here to build the description.
     */
    public ThresholdAlertConditionDataWrapperV1(TPDThresholdAlertCondition tpdCondition) {
        this.tpdCondition = tpdCondition;
        this.description = ThresholdAlertsUtil.getLocalizedString(tpdCondition.getField());
    }

    @Override
    public LocalizedMetadataV1 getFieldName() {
        // Builds a new localized entry on every call, from the constant category Field and the raw
        // field.
        return ThresholdAlertsUtil.getLocalizedMetaData("Field", tpdCondition.getField());
    }

    @Override
    public String getComparison() {
        return tpdCondition.getComparison();
    }

    @Override
    public String getOperator() {
        return tpdCondition.getOperator();
    }

    @Override
    public String getValue() {
        return tpdCondition.getValue();
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public int hashCode() {
        // Hash and equality use the raw condition's own equals and hashCode plus the cached
        // description.
        return Objects.hash(
                tpdCondition,
                description
        );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ThresholdAlertConditionDataWrapperV1 that = (ThresholdAlertConditionDataWrapperV1) o;
        return new EqualsBuilder()
                .append(tpdCondition, that.tpdCondition)
                .append(description, that.description)
                .isEquals();
    }

    @Override
    public int compareTo(ThresholdAlertConditionDataWrapperV1 o) {
        // Orders by hash code, so the order has no meaning beyond agreeing with the hashed fields.
        return Integer.compare(hashCode(), o.hashCode());
    }
}
