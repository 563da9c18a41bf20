/*
 * A mutable bean that holds one alert condition as four strings: field, comparison, value and
 * operator. Equality and hashing are based on the values of those four strings.
 */
package com.hp.tpd.performancealerts.web.v1.wrappers.alerts;

import com.hp.tpd.performancealerts.web.v1.model.alerts.CreateAlertsConditionV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * One condition of an alert create or edit request, as bound by CreateAlertDeserializer.
 */
public class CreateAlertsConditionWrapperV1 implements CreateAlertsConditionV1 {

    private String field;
    private String comparison;
    private String value;
    private String operator;

    /**
     * Jackson needs this public no-argument constructor to create the object before it calls the
     * setters.
     */
    public CreateAlertsConditionWrapperV1() {
    }

    @Override
    public String getField() {
        return field;
    }

    @Override
    public void setField(String field) {
        this.field = field;
    }

    @Override
    public String getComparison() {
        return comparison;
    }

    @Override
    public void setComparison(String comparison) {
        this.comparison = comparison;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getOperator() {
        return operator;
    }

    @Override
    public void setOperator(String operator) {
        this.operator = operator;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // The getClass test is used instead of instanceof, so an instance of a subclass is never
        // equal to a plain instance. This keeps equals symmetric.
        if ((o == null) || (getClass() != o.getClass())) { return false; }
        CreateAlertsConditionWrapperV1 that = (CreateAlertsConditionWrapperV1) o;
        // All four fields are compared in a null-safe way. Two conditions with the same four
        // strings are equal, so duplicates collapse when conditions are put in a set.
        return new EqualsBuilder()
                .append(field, that.field)
                .append(comparison, that.comparison)
                .append(value, that.value)
                .append(operator, that.operator).isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal conditions always share a hash
        // code.
        return Objects.hash(field, comparison, value, operator);
    }
}
