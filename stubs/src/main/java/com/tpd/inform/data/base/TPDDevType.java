// Stand-in for the array client library: physical disk device types
package com.tpd.inform.data.base;

public enum TPDDevType {
    FC, NL, SSD, UNKNOWN
}
