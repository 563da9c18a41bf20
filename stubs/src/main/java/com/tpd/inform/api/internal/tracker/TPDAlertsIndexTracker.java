// Stand-in for the array client library: which threshold alert rule raised which alert.
package com.tpd.inform.api.internal.tracker;

import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.event.TPDAlert;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.datastore.TPDDataStore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The array records the rule of each alert it raises. An alert's message names its rule in single
 * quotes after the word "rule", e.g. {@code ... rule 'pd_busy' ...}.
 */
public final class TPDAlertsIndexTracker {

    private static final TPDAlertsIndexTracker INSTANCE = new TPDAlertsIndexTracker();

    private static final Pattern RULE_NAME = Pattern.compile("rule '([^']*)'");

    private final Map<String, String> ruleByAlert = new ConcurrentHashMap<>();

    private TPDAlertsIndexTracker() {
    }

    public static TPDAlertsIndexTracker getInstance() {
        return INSTANCE;
    }

    /** Records that the rule raised the alert. */
    public void index(TPDAlert alert, TPDThresholdAlert rule) {
        ruleByAlert.put(alert.getUID(), rule.getUID());
    }

    /** Forgets the alert. */
    public void remove(TPDAlert alert) {
        ruleByAlert.remove(alert.getUID());
    }

    /** The UID of the rule that raised the alert; null when it is not known. */
    public String getObjectUID(TPDAlert alert) {
        return alert == null ? null : ruleByAlert.get(alert.getUID());
    }

    /** The rule named in the alert's message, on the alert's array; null when there is none. */
    public TPDBaseObject getThresholdAlertRule(TPDAlert alert) {
        if (alert == null || alert.getEvent() == null || alert.getEvent().getMessage() == null) {
            return null;
        }
        Matcher matcher = RULE_NAME.matcher(alert.getEvent().getMessage());
        return matcher.find()
                ? TPDDataStore.getInstance().getByName(TPDThresholdAlert.class, alert.getArrayUID(), matcher.group(1))
                : null;
    }
}
