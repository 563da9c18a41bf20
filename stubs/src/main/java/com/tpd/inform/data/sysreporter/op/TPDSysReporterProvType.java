// Stand-in for the array client library: the volume provisioning types System Reporter filters by
package com.tpd.inform.data.sysreporter.op;

/** Fully provisioned, thin, deduplicated and peer volumes. */
public enum TPDSysReporterProvType {
    FULL, THIN, DEDUP, PEER
}
