// Stand-in for the array client library: the kinds of change notification a listener subscribes to
package com.tpd.inform.data.notification;

public enum TPDNotificationType {
    USER, THRESHOLD_ALERT
}
