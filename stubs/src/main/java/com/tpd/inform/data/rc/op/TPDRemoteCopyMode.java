// Stand-in for the array client library: the modes of a remote-copy target
package com.tpd.inform.data.rc.op;

/** Synchronous, asynchronous streaming and periodic remote copy. */
public enum TPDRemoteCopyMode {
    SYNC, ASYNC, PERIODIC;

    /** The mode as System Reporter names it: "sync", "async" or "periodic". */
    public String getSysReporterValue() {
        return name().toLowerCase();
    }

    /** The mode named by the text, in either form, ignoring case; null for any other text. */
    public static TPDRemoteCopyMode toEnum(String mode) {
        for (TPDRemoteCopyMode value : values()) {
            if (value.name().equalsIgnoreCase(mode)) {
                return value;
            }
        }
        return null;
    }
}
