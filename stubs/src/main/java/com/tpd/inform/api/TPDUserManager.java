// Stand-in for the array client library: the users of arrays, from TPDDataStore.
package com.tpd.inform.api;

import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.notification.TPDNotificationSubType;
import com.tpd.inform.data.notification.TPDNotificationType;
import com.tpd.inform.data.user.TPDArrayUser;
import com.tpd.inform.sim.SimNotifications;

import java.util.List;

/** The simulated arrays' users do not change while they run, so no user notification is sent. */
class TPDUserManager implements TPDUserManagerIfc {

    @Override
    public void addNotificationListener(TPDNotificationListener listener, TPDNotificationType type,
            TPDNotificationSubType[] subTypes) {
        SimNotifications.getInstance().addListener(listener, type, subTypes);
    }

    @Override
    public List<TPDArrayUser> getRealTimeArrayUsers(TPDStorageArray array) {
        return TPDApi.store().get(TPDArrayUser.class, array.getArrayUID());
    }
}
