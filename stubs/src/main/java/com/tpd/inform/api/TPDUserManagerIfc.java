// Stand-in for the array client library: the users of arrays.
package com.tpd.inform.api;

import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.notification.TPDNotificationSubType;
import com.tpd.inform.data.notification.TPDNotificationType;
import com.tpd.inform.data.user.TPDArrayUser;

import java.util.List;

public interface TPDUserManagerIfc {

    void addNotificationListener(TPDNotificationListener listener, TPDNotificationType type,
            TPDNotificationSubType[] subTypes);

    /** The users of the array. */
    List<TPDArrayUser> getRealTimeArrayUsers(TPDStorageArray array);
}
