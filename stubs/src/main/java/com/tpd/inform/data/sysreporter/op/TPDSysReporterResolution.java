// Stand-in for the array client library: the sample resolutions of System Reporter
package com.tpd.inform.data.sysreporter.op;

/** How far apart the samples of a System Reporter query are: 5 minutes, an hour or a day. */
public enum TPDSysReporterResolution {
    HIRES, HOURLY, DAILY;

    /** The resolution as System Reporter names it: "hires", "hourly" or "daily". */
    public String getValue() {
        return name().toLowerCase();
    }

    /** The resolution named by the text, in either form, ignoring case; null for any other text. */
    public static TPDSysReporterResolution toEnum(String resolution) {
        for (TPDSysReporterResolution value : values()) {
            if (value.name().equalsIgnoreCase(resolution)) {
                return value;
            }
        }
        return null;
    }
}
