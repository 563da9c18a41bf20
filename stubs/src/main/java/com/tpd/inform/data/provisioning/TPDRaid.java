// Stand-in for the array client library: RAID levels
package com.tpd.inform.data.provisioning;

public enum TPDRaid {
    R0, R1, R5, R6, UNKNOWN
}
