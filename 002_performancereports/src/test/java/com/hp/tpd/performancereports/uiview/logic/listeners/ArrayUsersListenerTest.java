/*
 * Stores two hidden system report entries under SYSTEM_A for two users. It then feeds
 * ArrayUsersListener a user notification that lists one of them as removed, and waits for that
 * user's entry to leave the store while the other's stays.
 */
package com.hp.tpd.performancereports.uiview.logic.listeners;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.hp.tpd.performancereports.web.RestTestSupport;
import com.tpd.inform.data.notification.TPDNotificationSubType;
import com.tpd.inform.data.notification.TPDNotificationType;
import com.tpd.inform.data.notification.TPDUpdateNotification;
import com.tpd.inform.data.sysreporter.templates.TPDDeletedSysPublishedReports;
import com.tpd.inform.datastore.TPDDataStore;

import org.junit.Test;

/** When the array reports users removed, the system reports they had hidden are forgotten. */
public class ArrayUsersListenerTest extends RestTestSupport {

    /**
     * The user UID is also used as the user name. Both the array UID and the parent UID are
     * SYSTEM_A.
     */
    private static void hide(String uid, String userUID) {
        TPDDeletedSysPublishedReports hidden = new TPDDeletedSysPublishedReports();
        hidden.setUID(uid);
        hidden.setUserUID(userUID);
        hidden.setUserName(userUID);
        hidden.setArrayUID(SYSTEM_A);
        hidden.setParentUID(SYSTEM_A);
        TPDDataStore.getInstance().put(hidden);
    }

    @Test
    public void hiddenReportsOfARemovedUserAreForgottenAndOthersKept() throws Exception {
        hide("n4-gone", "user-gone");
        hide("n4-kept", "user-kept");

        // Only user-gone is listed as removed, under USER_GENERAL.
        new ArrayUsersListener().newNotification(new TPDUpdateNotification(SYSTEM_A, TPDNotificationType.USER)
                .addRemoved(TPDNotificationSubType.USER_GENERAL, "user-gone"));
        // Polls for up to about 5 s, because the removal need not be done when newNotification
        // returns.
        for (int i = 0; i < 50 && TPDDataStore.getInstance().get("n4-gone") != null; i++) {
            Thread.sleep(100);
        }

        assertNull(TPDDataStore.getInstance().get("n4-gone"));
        assertNotNull(TPDDataStore.getInstance().get("n4-kept"));
    }
}
