// Stand-in for the array client library: the state of a live (real-time) report
package com.tpd.inform.data.sysreporter;

/** Whether a live report samples the array. */
public enum TPDRealTimeState {
    RUNNING, STOPPED;

    /** The state whose name is the given text, ignoring case; null for any other text. */
    public static TPDRealTimeState toEnum(String state) {
        for (TPDRealTimeState value : values()) {
            if (value.name().equalsIgnoreCase(state)) {
                return value;
            }
        }
        return null;
    }
}
