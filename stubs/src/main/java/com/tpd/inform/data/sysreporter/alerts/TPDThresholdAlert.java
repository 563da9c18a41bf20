// Stand-in for the array client library: a System Reporter threshold alert rule of an array
package com.tpd.inform.data.sysreporter.alerts;

import com.tpd.inform.data.base.TPDBaseObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A rule as the array keeps it: type, severity and frequency values, the conditions in their
 * stored text form (see {@link TPDThresholdAlertCondition#toString()}), the object selection as
 * the op's option arguments joined with "#" (e.g. {@code -pd#1,2#-recur#2/5}) and 1 when enabled.
 */
public class TPDThresholdAlert extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    /** [operator]field comparison value, e.g. "&&write_iops>50". */
    private static final Pattern CONDITION =
            Pattern.compile("(.*?)([A-Za-z_][A-Za-z0-9_]*)(>=|<=|==|!=|>|<)([-+]?[0-9]*\\.?[0-9]+)");
    private static final String SELECTION_SEPARATOR = "#";

    private String type;
    private String severity;
    private String frequency;
    private String count;
    private String comment;
    private String objectSelectionType;
    private String condition;
    private String selection;
    private int enabled;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getObjectSelectionType() {
        return objectSelectionType;
    }

    public void setObjectSelectionType(String objectSelectionType) {
        this.objectSelectionType = objectSelectionType;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    /** The conditions read back from their stored text, in order. */
    public List<TPDThresholdAlertCondition> parseConditions() {
        List<TPDThresholdAlertCondition> conditions = new ArrayList<>();
        if (condition != null) {
            Matcher matcher = CONDITION.matcher(condition);
            while (matcher.find()) {
                TPDThresholdAlertCondition parsed = new TPDThresholdAlertCondition();
                String operator = matcher.group(1).trim();
                parsed.setOperator(operator.isEmpty() ? null : operator);
                parsed.setField(matcher.group(2));
                parsed.setComparison(matcher.group(3));
                parsed.setValue(matcher.group(4));
                conditions.add(parsed);
            }
        }
        return conditions;
    }

    /** The fields the rule's conditions test. */
    public List<String> getDefaultConditionfields() {
        List<String> fields = new ArrayList<>();
        for (TPDThresholdAlertCondition parsed : parseConditions()) {
            fields.add(parsed.getField());
        }
        return fields;
    }

    /**
     * The object selection as option name (without its leading "-") to value, in stored order,
     * e.g. {"pd": "1,2", "recur": "2/5"}; null when the rule has no selection. The map is a new,
     * modifiable one on every call.
     */
    public Map<String, String> parseObjectSelection() {
        if (selection == null) {
            return null;
        }
        Map<String, String> options = new LinkedHashMap<>();
        String key = null;
        for (String token : selection.split(SELECTION_SEPARATOR)) {
            if (token.startsWith("-") && token.length() > 1) {
                key = token.substring(1);
                options.put(key, "");
            } else if (key != null && !token.isEmpty()) {
                String previous = options.get(key);
                options.put(key, previous.isEmpty() ? token : previous + SELECTION_SEPARATOR + token);
            }
        }
        return options;
    }

    @Override
    public String toString() {
        return "TPDThresholdAlert[uid=" + getUID() + ", id=" + getID() + ", name=" + getName() + ", type=" + type
                + ", severity=" + severity + ", frequency=" + frequency + ", condition=" + condition
                + ", selection=" + selection + ", enabled=" + enabled + "]";
    }
}
