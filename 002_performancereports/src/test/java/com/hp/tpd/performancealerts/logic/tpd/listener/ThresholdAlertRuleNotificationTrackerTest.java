/*
 * Checks that a threshold rule created straight through the array API, not the REST service, gets
 * exactly one e-mail record with mail off, and loses it when the rule is removed. A
 * ThresholdAlertRuleNotificationTracker is subscribed to general threshold alert notifications
 * before the test. The static makeOnTheArray builds such a rule and reads it back from the data
 * store, and other tests reuse it.
 */
package com.hp.tpd.performancealerts.logic.tpd.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancealerts.logic.tpd.utils.ThresholdAlertsUtil;
import com.hp.tpd.performancereports.web.RestTestSupport;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.notification.TPDNotificationSubType;
import com.tpd.inform.data.notification.TPDNotificationType;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertCondition;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertEmail;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertSeverity;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertType;
import com.tpd.inform.data.sysreporter.alerts.op.TPDCreateVlunThresholdAlertOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

/** A rule made on the array itself (as from its CLI) has an e-mail record, mail off, until it is removed. */
public class ThresholdAlertRuleNotificationTrackerTest extends RestTestSupport {

    /**
     * Subscribed once per class to the general subtype, not the system reporter alert subtype that
     * the mail tracker listens to.
     */
    @BeforeClass
    public static void subscribeAsTheAppStartDoes() {
        TPDApi.getInstance().getThresholdAlertManager().addNotificationListener(new ThresholdAlertRuleNotificationTracker(),
                TPDNotificationType.THRESHOLD_ALERT,
                new TPDNotificationSubType[]{TPDNotificationSubType.THRESHOLD_ALERT_GENERAL});
    }

    /** Makes a rule "total_iops > 1" on every exported volume of SIM-A, directly on the array. */
    public static TPDThresholdAlert makeOnTheArray(String name) throws Exception {
        // A single condition, total_iops > 1, with the threshold passed as a string.
        TPDThresholdAlertCondition condition = new TPDThresholdAlertCondition();
        condition.setField("total_iops");
        condition.setComparison(">");
        condition.setValue("1");
        TPDCreateVlunThresholdAlertOp op = new TPDCreateVlunThresholdAlertOp();
        op.setName(name);
        // VLUN type, hi-res frequency, MAJOR severity and count "1". These are the same settings
        // the mail test asserts in its subject and body.
        op.setType(TPDThresholdAlertType.VLUN);
        op.setFrequency(TPDSysReporterResolution.HIRES);
        op.setSeverity(TPDThresholdAlertSeverity.MAJOR);
        op.setCount("1");
        op.setConditions(Collections.singletonList(condition));
        // Created on the array of SYSTEM_A, then read back by name from the data store. The
        // returned object gives the parent UID and is what removal takes.
        TPDApi.getInstance().getThresholdAlertManager().createThresholdAlert(SystemUtil.getStorageArray(SYSTEM_A), op);
        return TPDDataStore.getInstance().getByName(TPDThresholdAlert.class, SYSTEM_A, name);
    }

    @Test
    public void ruleMadeOnTheArrayHasAnEmailRecordWithMailOffUntilItIsRemoved() throws Exception {
        TPDThresholdAlert rule = makeOnTheArray("n6-cli");
        // E-mail records are stored under a parent UID derived from the rule, and both lookups
        // below use it.
        String parent = ThresholdAlertsUtil.getAlertEmailParentUID(rule);

        // No wait comes before this read, so the record is expected to exist by the time the
        // create call has returned.
        IList<TPDThresholdAlertEmail> records = TPDDataStore.getInstance().get(TPDThresholdAlertEmail.class, parent);
        assertEquals(1, records.size());
        assertEquals("n6-cli", records.getFirst().getName());
        // Mail is off for a rule made on the array.
        assertFalse(records.getFirst().getEmailState());

        TPDApi.getInstance().getThresholdAlertManager().removeThresholdAlert(rule);
        // After removal the same parent UID yields an empty list, not null.
        assertTrue(TPDDataStore.getInstance().get(TPDThresholdAlertEmail.class, parent).isEmpty());
    }
}
