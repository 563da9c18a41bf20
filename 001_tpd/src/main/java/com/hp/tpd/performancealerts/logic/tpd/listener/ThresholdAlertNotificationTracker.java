/*
 * Reacts to data-store update notifications by emailing about system-reporter alerts and by
 * trimming email bookkeeping for removed ones. newNotification merges the added and updated alert
 * UIDs and asks getUnattendedSrAlerts which of them still await notification. It passes those to
 * ThresholdAlertsUtil.sendEmail with the notification's array UID. It then hands the removed alert
 * UIDs to clearRemovedAlerts, which finds each alert's rule through TPDAlertsIndexTracker and
 * drops one count entry from that rule's TPDThresholdAlertEmail record. All reads and writes go
 * through the shared TPDDataStore singleton.
 */
package com.hp.tpd.performancealerts.logic.tpd.listener;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancealerts.logic.tpd.utils.ThresholdAlertsUtil;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.api.TPDNotificationListener;
import com.tpd.inform.api.internal.tracker.TPDAlertsIndexTracker;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.event.TPDAlert;
import com.tpd.inform.data.notification.TPDNotificationSubType;
import com.tpd.inform.data.notification.TPDUpdateNotification;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertCount;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertEmail;
import com.tpd.inform.data.util.TPDCollectionUtil;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ThresholdAlertNotificationTracker implements
        TPDNotificationListener {

    private static Logger logger = Logger.getLogger(ThresholdAlertNotificationTracker.class);

    /**
     * Sending happens before removal handling within the same notification, and each subtype
     * lookup below may yield null when the notification carries no alerts of that kind.
     */
    @Override
    public void newNotification(TPDUpdateNotification notification) {
        // merging all the sr-alert uids from added and updated
        Set<String> allSrAlertUIDs = new HashSet<>();
        // An alert UID that is both added and updated ends up once in the merged set, since it is
        // a HashSet.
        Set<String> srAlertAddedUIDs = notification.getAdded()
                .get(TPDNotificationSubType.SYSTEM_REPORTER_ALERT);
        Set<String> srAlertUpdatedUIDs = notification.getUpdated()
                .get(TPDNotificationSubType.SYSTEM_REPORTER_ALERT);
        if (srAlertAddedUIDs != null) {
            allSrAlertUIDs.addAll(srAlertAddedUIDs);
        }
        if (srAlertUpdatedUIDs != null) {
            allSrAlertUIDs.addAll(srAlertUpdatedUIDs);
        }
        //Finding the alerts that still need an email
        Set<String> unattendedAlerts = getUnattendedSrAlerts(allSrAlertUIDs);
        // Sending email for the unattended alerts
        ThresholdAlertsUtil.sendEmail(unattendedAlerts,notification.getArrayUID());
        //Get the removed SR Alerts
        Set<String> srAlertRemovedUIDs = notification.getRemoved()
                .get(TPDNotificationSubType.SYSTEM_REPORTER_ALERT);
        //Update ThresholdAlertEmail object
        clearRemovedAlerts(srAlertRemovedUIDs);
    }

    /**
     * For each removed alert UID, this loads the alert, resolves its rule UID through the index
     * tracker, and fetches the rule's email record by the parent UID derived from that rule UID. A
     * null set does nothing.
     */
    private void clearRemovedAlerts(Set<String> srAlertRemovedUIDs) {
        if (srAlertRemovedUIDs != null) {
            for (String srAlertUID : srAlertRemovedUIDs) {
                TPDAlert tpdAlert = (TPDAlert) TPDDataStore.getInstance().get(srAlertUID);
                String alertRuleUID = TPDAlertsIndexTracker.getInstance().getObjectUID(tpdAlert);
                IList<TPDThresholdAlertEmail> thresholdAlertEmails =
                        TPDDataStore.getInstance().get(TPDThresholdAlertEmail.class,
                                ThresholdAlertsUtil.getAlertEmailParentUID(alertRuleUID));
                if (!TPDCollectionUtil.nullOrEmpty(thresholdAlertEmails)) {
                    // Only the first matching email record is edited: its count list is changed in
                    // place, set back on the record, and the record is put again so the store
                    // holds the change.
                    TPDThresholdAlertEmail tpdThresholdAlertEmail = thresholdAlertEmails.getFirst();
                    List<TPDThresholdAlertCount> tpdThresholdAlertCountList = tpdThresholdAlertEmail
                            .getAlertUIDCount();
                    // only the first alert count entry is removed
                    for (TPDThresholdAlertCount tpdThresholdAlertCount : tpdThresholdAlertCountList) {
                        // The break right after removing from the list being iterated ends the
                        // loop before the iterator advances again. An empty list leaves the record
                        // unchanged and unsaved.
                        tpdThresholdAlertCountList.remove(tpdThresholdAlertCount);
                        tpdThresholdAlertEmail.setAlertUIDCount(tpdThresholdAlertCountList);
                        TPDDataStore.getInstance().put(tpdThresholdAlertEmail);
                        logger.debug(
                                "Updated threshold alert email in mapdb - " + tpdThresholdAlertEmail);
                        break;
                    }

                }else {
                    logger.debugf("No email settings found for alert: %s (UID: %s)", tpdAlert.getName(),
                            srAlertUID);
                }
            }
        }
    }

    /**
     * Fetches the alerts for the merged UIDs and lets ThresholdAlertsUtil pick those awaiting
     * notification. Any exception is logged and the set held at that point is returned, so the
     * caller receives an empty set if the lookup or the selection failed.
     */
    private Set<String> getUnattendedSrAlerts(Set<String> allSrAlertUIDs) {
        Set<String> unattendedSrAlerts = new HashSet<>();
        try {

            IList<TPDAlert> srAlerts = TPDDataStore.getInstance().get(allSrAlertUIDs);
            unattendedSrAlerts = ThresholdAlertsUtil.getAlertUIDsAwaitingNotification(srAlerts);
            if (!TPDCollectionUtil.nullOrEmpty(unattendedSrAlerts)) {
                // The array named in the debug count comes from the first fetched alert. This
                // lookup only feeds logging, and a null array skips the message.
                String arrayUID = srAlerts.getFirst().getArrayUID();
                TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(arrayUID);
                if (tpdStorageArray != null) {
                    logger.debug("Number of unattended SR alerts for array "
                            + tpdStorageArray.getName() + " = " + unattendedSrAlerts.size());
                }
            }
        } catch (Exception e) {
            logger.error("Error in getting unattened sr-alerts - " + allSrAlertUIDs, e);
        }
        return unattendedSrAlerts;
    }
}
