/*
 * Checks end to end that a threshold alert raised by a rule with mail on ends up as a mail file in
 * the outbox directory named by the tpd.mail.outbox property, while a rule with mail off raises a
 * listed alert but no mail. A ThresholdAlertNotificationTracker is subscribed once before the
 * tests. Rules are created through the alert service as application tasks, and the test then polls
 * the outbox. The static helpers find a rule's mails by a fragment of the subject, and other tests
 * reuse them.
 */
package com.hp.tpd.performancealerts.logic.tpd.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.automation.web.v1.service.ApplicationTaskRestV1;
import com.hp.tpd.performancereports.web.RestTestSupport;
import com.hp.tpd.performancereports.web.v1.service.AlertsRestV1;
import com.hp.tpd.performancereports.web.v1.service.AlertsRestV1Test;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.notification.TPDNotificationSubType;
import com.tpd.inform.data.notification.TPDNotificationType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.jboss.resteasy.core.Dispatcher;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An alert that a rule with mail on raises is mailed, through the e-mail task, to the
 * outbox; a rule with mail off raises its alert, which the list shows, without a mail.
 */
public class ThresholdAlertNotificationTrackerTest extends RestTestSupport {

    /**
     * Read once when the class loads. If the property is unset, the File constructor gets null and
     * throws, so the class fails to initialise.
     */
    private static final File OUTBOX = new File(System.getProperty("tpd.mail.outbox"));

    /**
     * The create call goes through runTask, so the application task service is registered beside
     * the alert service.
     */
    private final Dispatcher dispatcher = dispatcher(AlertsRestV1.class, ApplicationTaskRestV1.class);

    /**
     * Subscribes once for the whole class, and only to the system reporter alert subtype, before
     * any rule is created.
     */
    @BeforeClass
    public static void subscribeAsTheAppStartDoes() {
        TPDApi.getInstance().getThresholdAlertManager().addNotificationListener(new ThresholdAlertNotificationTracker(),
                TPDNotificationType.THRESHOLD_ALERT,
                new TPDNotificationSubType[]{TPDNotificationSubType.SYSTEM_REPORTER_ALERT});
    }

    /** The mails about the rule in the outbox, joined; null when there is none. */
    public static String mailsAbout(String rule) throws Exception {
        StringBuilder mails = new StringBuilder();
        // listFiles returns null when the directory is missing or unreadable, and that case is
        // read as an empty outbox.
        File[] files = OUTBOX.listFiles();
        for (File file : files == null ? new File[0] : files) {
            String mail = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            // The match includes the leading " for " and the trailing " [". As a result, n5-mailed
            // does not match a mail about a longer name such as n5-mailed2.
            if (mail.contains(" for " + rule + " [")) {
                mails.append(mail);
            }
        }
        // Returns null rather than an empty string so that awaitMail can loop on null.
        return mails.length() == 0 ? null : mails.toString();
    }

    /** Removes the earlier mails about the rule. */
    public static void forgetMails(String rule) throws Exception {
        File[] files = OUTBOX.listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains(" for " + rule + " [")) {
                Files.delete(file.toPath());
            }
        }
    }

    /** Waits up to 10 s for a mail about the rule. */
    public static String awaitMail(String rule) throws Exception {
        // At most 100 checks 100 ms apart, which is about 10 s. The loop stops at the first mail
        // found.
        for (int i = 0; i < 100 && mailsAbout(rule) == null; i++) {
            Thread.sleep(100);
        }
        // Reads once more after the loop, so a mail that lands during the last sleep is still
        // returned. The result is null if none came.
        return mailsAbout(rule);
    }

    @Test
    public void alertOfARuleWithMailOnIsMailedWithItsMessage() throws Exception {
        // Deletes mails left by earlier runs, so the content checks and the null check see only
        // this run's mails.
        forgetMails("n5-silent");
        forgetMails("n5-mailed");
        // The last alertBody argument is false here and true for the next rule. Both rules test
        // total_iops > 1 on PD, so only that flag differs.
        AlertsRestV1Test.runTask(dispatcher, "POST", "/alertsservice/create",
                AlertsRestV1Test.alertBody(SYSTEM_A, "PD", "n5-silent", "total_iops", "1", false));
        AlertsRestV1Test.runTask(dispatcher, "POST", "/alertsservice/create",
                AlertsRestV1Test.alertBody(SYSTEM_A, "PD", "n5-mailed", "total_iops", "1", true));

        String mail = awaitMail("n5-mailed");
        assertTrue(mail, mail.contains("Subject: SSMC SR alert [MAJOR] for n5-mailed [HIRES] on SIM-A"));
        assertTrue(mail, mail.contains("To: admin@example.com"));
        assertTrue(mail, mail.contains("rule 'n5-mailed' with condition total_iops>1 was satisfied by 4 object(s)"));
        assertTrue(mail, mail.contains("Repeat count: 1"));
        // This is checked only after the mailed rule's mail has arrived. The silent rule's alert
        // is still expected in the list, at MAJOR.
        assertNull(mailsAbout("n5-silent"));
        assertEquals("MAJOR", AlertsRestV1Test.listed(dispatcher, "n5-silent").get("srAlert").getTextValue());
    }
}
