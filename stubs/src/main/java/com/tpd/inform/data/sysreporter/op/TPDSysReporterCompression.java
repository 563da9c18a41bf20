// Stand-in for the array client library: the volume compression states System Reporter filters by
package com.tpd.inform.data.sysreporter.op;

/** Whether a volume is compressed. */
public enum TPDSysReporterCompression {
    YES, NO
}
