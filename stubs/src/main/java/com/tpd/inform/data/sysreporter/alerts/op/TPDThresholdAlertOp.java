// Stand-in for the array client library: the op that creates or edits a threshold alert rule
package com.tpd.inform.data.sysreporter.alerts.op;

import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertCondition;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertSeverity;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertType;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * What a rule is made of. The object selection of each kind, the consecutive count and the
 * recurrence travel as option arguments ({@link #makeOptionArgs()}), e.g.
 * {@code [-count, 3, -recur, 2/5, -pd, 1,2]}; ops are equal when all of it is equal.
 */
public abstract class TPDThresholdAlertOp extends TPDBaseOp {
    private static final long serialVersionUID = 1L;

    private String newName;
    private String comment;
    private TPDThresholdAlertType type;
    private String count;
    private TPDSysReporterResolution frequency;
    private TPDThresholdAlertSeverity severity;
    private List<TPDThresholdAlertCondition> conditions;
    private String numberOfRecurrence;
    private String numberOfSamples;

    public String getNewName() {
        return newName;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public TPDThresholdAlertType getType() {
        return type;
    }

    public void setType(TPDThresholdAlertType type) {
        this.type = type;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public TPDSysReporterResolution getFrequency() {
        return frequency;
    }

    public void setFrequency(TPDSysReporterResolution frequency) {
        this.frequency = frequency;
    }

    public TPDThresholdAlertSeverity getSeverity() {
        return severity;
    }

    public void setSeverity(TPDThresholdAlertSeverity severity) {
        this.severity = severity;
    }

    public List<TPDThresholdAlertCondition> getConditions() {
        return conditions;
    }

    public void setConditions(List<TPDThresholdAlertCondition> conditions) {
        this.conditions = conditions;
    }

    public String getNumberOfRecurrence() {
        return numberOfRecurrence;
    }

    public void setNumberOfRecurrence(String numberOfRecurrence) {
        this.numberOfRecurrence = numberOfRecurrence;
    }

    public String getNumberOfSamples() {
        return numberOfSamples;
    }

    public void setNumberOfSamples(String numberOfSamples) {
        this.numberOfSamples = numberOfSamples;
    }

    /** Count, recurrence ("recurrences/samples") and then the object selection of the rule's kind. */
    public List<String> makeOptionArgs() {
        List<String> args = new ArrayList<>();
        if (count != null && !count.trim().isEmpty()) {
            args.add("-count");
            args.add(count.trim());
        }
        if (numberOfRecurrence != null && !numberOfRecurrence.trim().isEmpty()) {
            args.add("-recur");
            args.add(numberOfRecurrence.trim() + "/" + numberOfSamples);
        }
        addObjectSelectionArgs(args);
        return args;
    }

    /** Adds the option arguments of the objects the rule watches. */
    protected abstract void addObjectSelectionArgs(List<String> args);

    /** Adds "-option" and the values joined with commas, each after the prefix; nothing for no values. */
    protected static void addOption(List<String> args, String option, List<String> values, String prefix) {
        if (values == null || values.isEmpty()) {
            return;
        }
        StringBuilder joined = new StringBuilder();
        for (String value : values) {
            if (joined.length() > 0) {
                joined.append(',');
            }
            joined.append(prefix).append(value.trim());
        }
        args.add("-" + option);
        args.add(joined.toString());
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        TPDThresholdAlertOp other = (TPDThresholdAlertOp) o;
        return Objects.equals(newName, other.newName) && Objects.equals(comment, other.comment) && type == other.type
                && frequency == other.frequency && severity == other.severity
                && Objects.equals(conditions, other.conditions) && makeOptionArgs().equals(other.makeOptionArgs());
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode()
                + Objects.hash(newName, comment, type, frequency, severity, conditions, makeOptionArgs());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[name=" + getName() + ", array=" + getArrayUID() + ", type=" + type
                + ", severity=" + severity + ", frequency=" + frequency + ", conditions=" + conditions
                + ", options=" + makeOptionArgs() + "]";
    }
}
