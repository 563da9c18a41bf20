// Stand-in for the array client library: one condition of a threshold alert rule
package com.tpd.inform.data.sysreporter.alerts;

import java.io.Serializable;
import java.util.Objects;

/**
 * A condition such as {@code read_iops>100}, joined to the condition before it by its operator
 * (e.g. {@code &&} or {@code ||}; none on the first one).
 */
public class TPDThresholdAlertCondition implements Serializable {
    private static final long serialVersionUID = 1L;

    private String operator;
    private String field;
    private String comparison;
    private String value;

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getComparison() {
        return comparison;
    }

    public void setComparison(String comparison) {
        this.comparison = comparison;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** The stored form: operator, field, comparison and value with nothing between them. */
    @Override
    public String toString() {
        return (operator == null ? "" : operator) + field + comparison + value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TPDThresholdAlertCondition)) {
            return false;
        }
        TPDThresholdAlertCondition other = (TPDThresholdAlertCondition) o;
        return Objects.equals(operator, other.operator) && Objects.equals(field, other.field)
                && Objects.equals(comparison, other.comparison) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(operator, field, comparison, value);
    }
}
