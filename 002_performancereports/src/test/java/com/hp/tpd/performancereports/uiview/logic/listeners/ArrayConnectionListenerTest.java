/*
 * Drives the connect job's alert steps in order. It first stores an orphan e-mail record under
 * SYSTEM_A itself and makes a rule on the array. After lookForMissedAlertRules, the orphan is gone
 * and the rule has a record with mail off. Mail is then switched on with an empty list of alert
 * UIDs, and sendEmailForMissedAlerts is called twice: the first call mails, the second must not.
 */
package com.hp.tpd.performancereports.uiview.logic.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancealerts.logic.tpd.listener.ThresholdAlertNotificationTrackerTest;
import com.hp.tpd.performancealerts.logic.tpd.listener.ThresholdAlertRuleNotificationTrackerTest;
import com.hp.tpd.performancealerts.logic.tpd.utils.ThresholdAlertsUtil;
import com.hp.tpd.performancereports.web.RestTestSupport;
import com.tpd.inform.data.event.TPDAlert;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertEmail;
import com.tpd.inform.datastore.TPDDataStore;

import java.util.ArrayList;

import org.junit.Test;

/**
 * The job that runs a minute after an array connects gives the array's rules their e-mail
 * records, drops the records kept under the array itself, and mails the alerts no one was told
 * of, once. The test runs the alert steps of that job in its order rather than wait the minute.
 */
public class ArrayConnectionListenerTest extends RestTestSupport {

    /**
     * Reads the rule's first e-mail record fresh from the store on each call, under the parent UID
     * derived from the rule.
     */
    private static TPDThresholdAlertEmail record(TPDThresholdAlert rule) {
        return TPDDataStore.getInstance().get(TPDThresholdAlertEmail.class, ThresholdAlertsUtil.getAlertEmailParentUID(rule))
                .getFirst();
    }

    @Test
    public void connectJobRecordsRulesDropsOrphansAndMailsMissedAlertsOnce() throws Exception {
        // Parented to the array rather than to a rule, which is what makes it an orphan for the
        // job to drop.
        TPDThresholdAlertEmail orphan = new TPDThresholdAlertEmail("", true, "admin");
        orphan.setUID("n3-orphan");
        orphan.setArrayUID(SYSTEM_A);
        orphan.setParentUID(SYSTEM_A);
        TPDDataStore.getInstance().put(orphan);
        TPDThresholdAlert rule = ThresholdAlertRuleNotificationTrackerTest.makeOnTheArray("n3-missed");
        ThresholdAlertNotificationTrackerTest.forgetMails("n3-missed");
        // Waits up to about 5 s (50 × 100 ms) for the array to raise an alert for the rule. The
        // loop does not fail on timeout.
        for (int i = 0; i < 50 && TPDDataStore.getInstance().getByName(TPDAlert.class, SYSTEM_A, "n3-missed") == null; i++) {
            Thread.sleep(100);
        }

        ThresholdAlertsUtil.lookForMissedAlertRules(SYSTEM_A);
        assertNull(TPDDataStore.getInstance().get("n3-orphan"));
        assertEquals("n3-missed", record(rule).getName());
        assertFalse(record(rule).getEmailState());

        TPDThresholdAlertEmail record = record(rule);
        // Turns mail on for admin and empties the list of alert UIDs, so the rule's existing alert
        // counts as not yet mailed.
        record.setEmailState(true);
        record.setUserId("admin");
        record.setAlertUIDCount(new ArrayList<>());
        // Written back to the store, where the next call reads the record.
        TPDDataStore.getInstance().put(record);
        ThresholdAlertsUtil.sendEmailForMissedAlerts(SYSTEM_A);
        String mail = ThresholdAlertNotificationTrackerTest.awaitMail("n3-missed");
        assertTrue(mail, mail.contains("rule 'n3-missed' with condition total_iops>1"));

        // Removes the first mail, so the check below sees only what the second call sends.
        ThresholdAlertNotificationTrackerTest.forgetMails("n3-missed");
        ThresholdAlertsUtil.sendEmailForMissedAlerts(SYSTEM_A);
        // There is nothing to poll for, so a fixed 1 s wait gives any second mail time to appear
        // before asserting that none did.
        Thread.sleep(1000);
        assertNull(ThresholdAlertNotificationTrackerTest.mailsAbout("n3-missed"));
    }
}
