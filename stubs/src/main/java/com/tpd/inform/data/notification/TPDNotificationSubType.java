// Stand-in for the array client library: the sub-kinds of change notification, the keys of a notification's added/updated/removed maps
package com.tpd.inform.data.notification;

public enum TPDNotificationSubType {
    USER_GENERAL, SYSTEM_REPORTER_GENERAL, ALERT_GENERAL, THRESHOLD_ALERT_GENERAL, SYSTEM_REPORTER_ALERT
}
