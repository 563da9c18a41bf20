// Stand-in for the array client library: the port types System Reporter filters by
package com.tpd.inform.data.sysreporter.op;

/** What a port connects to: hosts, disks, nothing, iSCSI, remote copy over FC or IP, peers, file services. */
public enum TPDSysReporterPortType {
    host, disk, free, iscsi, rcfc, rcip, peer, fs
}
