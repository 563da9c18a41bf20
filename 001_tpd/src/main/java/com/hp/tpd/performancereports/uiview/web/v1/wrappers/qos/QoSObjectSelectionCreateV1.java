/*
 * Holds the chosen QoS rules of a selection request and turns them into one string grouped by
 * system. getRules builds one "arrayUID,,name1,name2" part for each array UID and joins the parts
 * with ",,,".
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.qos;

import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionCreateV1;
import com.tpd.inform.data.provisioning.TPDQos;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Model representing the V1 qos object selection create request
 */

public class QoSObjectSelectionCreateV1 extends ObjectSelectionCreateV1 {

    private List<TPDQos> rules;

    public List<TPDQos> getRulesList() {
        return rules;
    }

    public String getRules() {
        Set<String> qosRuleNameList = new HashSet<String>();
        Map<String, String> systemWiseRules = new HashMap<String, String>();

        if (this.rules == null) {
            return null;
        }

        // Example: rules A/r1, A/r2 and B/r3 give the parts "A,,r1,r2" and "B,,r3", joined as
        // "A,,r1,r2,,,B,,r3". The parts come from a HashSet, so their order is not fixed. Null
        // rules give null, and an empty list gives an empty string.
        for (TPDQos tpdQos : rules) {
            String key = tpdQos.getArrayUID();
            if (systemWiseRules.containsKey(tpdQos.getArrayUID())) {
                String value = systemWiseRules.get(key);
                systemWiseRules.replace(tpdQos.getArrayUID(), value, value + "," + tpdQos.getName());
            } else {
                systemWiseRules.put(key, key + ",," + tpdQos.getName());
            }
        }


        for (Map.Entry<String, String> entry : systemWiseRules.entrySet()) {
            qosRuleNameList.add(entry.getValue());
        }

        return StringUtils.join(qosRuleNameList, ",,,");
    }

    public void setRules(List<TPDQos> rules) {
        this.rules = rules;
    }
}
