// Stand-in for the array client library: the VVol binding states System Reporter filters by
package com.tpd.inform.data.sysreporter.op;

/** Whether a VVol is bound to a host (System Reporter reports 1 and 0). */
public enum TPDSysReporterVvolState {
    Bound, Unbound
}
