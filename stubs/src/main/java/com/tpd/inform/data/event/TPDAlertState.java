// Stand-in for the array client library: alert states
package com.tpd.inform.data.event;

public enum TPDAlertState {
    NEW, ACKED, FIXED, AUTOFIXED, REMOVED
}
