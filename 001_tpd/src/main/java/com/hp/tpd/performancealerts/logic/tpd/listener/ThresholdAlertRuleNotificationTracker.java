/*
 * Keeps a TPDThresholdAlertEmail record in step with each threshold alert rule as rules appear and
 * disappear. newNotification reads the added and removed THRESHOLD_ALERT_GENERAL UIDs and handles
 * additions before removals. An added rule with no email record gets one through
 * ThresholdAlertsUtil.addAlertEmail, while a rule that already has one is only logged. For a
 * removed rule, the first email record found by its parent UID is deleted from the data store.
 */
package com.hp.tpd.performancealerts.logic.tpd.listener;

import com.hp.tpd.performancealerts.logic.tpd.utils.ThresholdAlertsUtil;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.api.TPDNotificationListener;
import com.tpd.inform.data.notification.TPDNotificationSubType;
import com.tpd.inform.data.notification.TPDUpdateNotification;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertEmail;
import com.tpd.inform.data.util.TPDCollectionUtil;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;

import java.util.Set;

public class ThresholdAlertRuleNotificationTracker implements TPDNotificationListener {
    private static final Logger logger = Logger.getLogger(ThresholdAlertRuleNotificationTracker.class);

    @Override
    public void newNotification(TPDUpdateNotification notification) {
        // Either lookup yields null when the notification has no rules of this subtype, and both
        // handlers return at once on null.
        Set<String> srAlertRulesAddedUIDs = notification.getAdded().get(TPDNotificationSubType.THRESHOLD_ALERT_GENERAL);
        Set<String> srAlertRulesRemovedUIDs = notification.getRemoved().get(TPDNotificationSubType.THRESHOLD_ALERT_GENERAL);

        // Adding entry in the TPDThresholdAlertEmail object for threshold alert rules created using the CLI
        actOnAddedSrAlertRules(srAlertRulesAddedUIDs);

        //Removing entry in the TPDThresholdAlertEmail object for removed threshold alert rules
        actOnRemovedSrAlertRules(srAlertRulesRemovedUIDs);
    }

    /**
     * Deletes only the first email record matching each removed rule's parent UID. A rule with no
     * record is just logged, so a repeated removal has no further effect.
     */
    private void actOnRemovedSrAlertRules(Set<String> srAlertRemovedAddedUIDs) {
        if (srAlertRemovedAddedUIDs != null) {
            for (String srAlertRuleUID : srAlertRemovedAddedUIDs) {
                IList<TPDThresholdAlertEmail> removedRuleEmailObjects = TPDDataStore.getInstance()
                        .get(TPDThresholdAlertEmail.class, ThresholdAlertsUtil.getAlertEmailParentUID(srAlertRuleUID));
                if (!TPDCollectionUtil.nullOrEmpty(removedRuleEmailObjects)) {
                    TPDThresholdAlertEmail tpdThresholdAlertEmail = removedRuleEmailObjects.getFirst();
                    TPDDataStore.getInstance().remove(tpdThresholdAlertEmail);
                    logger.debug("Removed threshold alert email from mapdb - " + tpdThresholdAlertEmail);
                }else {
                    logger.debugf("No email settings found for alert with UID: %s", srAlertRuleUID);
                }
            }
        }
    }

    private void  actOnAddedSrAlertRules(Set<String> srAlertRulesAddedUIDs) {
        if (srAlertRulesAddedUIDs != null) {
            for (String srAlertRuleUID : srAlertRulesAddedUIDs) {
                IList<TPDThresholdAlertEmail> alertEmailObjects = TPDDataStore.getInstance()
                        .get(TPDThresholdAlertEmail.class, ThresholdAlertsUtil.getAlertEmailParentUID(srAlertRuleUID));
                // A record is created only when none exists, so a rule that already has one keeps
                // its current settings untouched.
                if (TPDCollectionUtil.nullOrEmpty(alertEmailObjects)) {
                    TPDThresholdAlert tpdThresholdAlertRule = (TPDThresholdAlert) TPDDataStore.getInstance().get(srAlertRuleUID);
                    if (tpdThresholdAlertRule != null) {
                        // The new record gets empty strings and false as its settings values. A
                        // rule UID that no longer resolves in the store is logged as a warning
                        // instead.
                        ThresholdAlertsUtil.addAlertEmail(tpdThresholdAlertRule, "", false, "");
                        logger.debugf("Adding email object for the CLI created alert rule: %s", tpdThresholdAlertRule.getName());
                    } else {
                        logger.warnf("Unable to find the threshold alert rule with UID: %s", srAlertRuleUID);
                    }
                } else {
                    TPDThresholdAlertEmail tpdThresholdAlertEmail = alertEmailObjects.getFirst();
                    // These lookups feed only the debug message, and "Missing" is logged in place
                    // of a null record or rule.
                    String emailSettings = tpdThresholdAlertEmail != null ? tpdThresholdAlertEmail.toString() : "Missing";
                    TPDThresholdAlert existingAlertRule = (TPDThresholdAlert) TPDDataStore.getInstance().get(srAlertRuleUID);
                    String ruleName = existingAlertRule != null ? existingAlertRule.getName() : "Missing";
                    logger.debugf("Threshold alert rule with name: %s, UID: %s already has a email settings: %s",
                            ruleName, srAlertRuleUID, emailSettings);
                }
            }
        }
    }
}
