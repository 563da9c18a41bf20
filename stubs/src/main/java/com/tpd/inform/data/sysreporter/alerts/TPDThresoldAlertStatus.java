// Stand-in for the array client library: whether a threshold alert rule is enabled
package com.tpd.inform.data.sysreporter.alerts;

public enum TPDThresoldAlertStatus {
    ENABLED,
    DISABLED
}
