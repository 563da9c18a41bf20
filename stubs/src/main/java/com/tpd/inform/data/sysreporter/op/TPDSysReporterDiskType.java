// Stand-in for the array client library: the physical disk types System Reporter filters by
package com.tpd.inform.data.sysreporter.op;

/** Fibre channel, nearline and solid-state disks. */
public enum TPDSysReporterDiskType {
    FC, NL, SSD
}
