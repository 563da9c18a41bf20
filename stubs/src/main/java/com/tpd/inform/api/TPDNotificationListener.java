// Stand-in for the array client library: told about changes to an array's objects.
package com.tpd.inform.api;

import com.tpd.inform.data.notification.TPDUpdateNotification;

public interface TPDNotificationListener {

    void newNotification(TPDUpdateNotification notification);
}
