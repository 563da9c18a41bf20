// Stand-in for the array client library: the op that creates or edits a QoS threshold alert rule
package com.tpd.inform.data.sysreporter.alerts.op;

import com.tpd.inform.data.provisioning.TPDQos;

import java.util.ArrayList;
import java.util.List;

public class TPDCreateQosThresholdAlertOp extends TPDThresholdAlertOp {
    private static final long serialVersionUID = 1L;

    private List<TPDQos> rules;

    public List<TPDQos> getRules() {
        return rules;
    }

    public void setRules(List<TPDQos> rules) {
        this.rules = rules;
    }

    @Override
    protected void addObjectSelectionArgs(List<String> args) {
        if (rules != null) {
            List<String> ruleNames = new ArrayList<>();
            for (TPDQos rule : rules) {
                ruleNames.add(rule.getName());
            }
            addOption(args, "target", ruleNames, "");
        }
    }
}
