// Stand-in for the array client library: the columns a System Reporter query can group rows by
package com.tpd.inform.data.sysreporter.op;

/** A column of System Reporter rows that rows can be grouped by; the name is the column. */
public enum TPDSysReporterGroupbyColumn {
    // domains, nodes and CPUs
    DOM_NAME, NODE, CPU,
    // ports
    PORT_N, PORT_S, PORT_P, PORT_TYPE, GBITPS,
    // physical disks
    PDID, DISK_TYPE, SPEED, CAGEID, CAGESIDE, MAG, DISK,
    // CPGs
    CPGID, CPG_NAME, RAID_TYPE,
    // volumes, hosts and VLUNs
    VVID, VV_NAME, BSID, WWN, SNP_CPG_NAME, USR_CPG_NAME, PROV_TYPE, VV_TYPE, VVSET_NAME, VVOLSC, VVOL_STATE, COMPR,
    HOST_NAME, HOSTSET_NAME, HOST_WWN, LUN, VM_NAME, VM_HOST,
    // QoS rules
    TARGET_TYPE, IOPS_LIMIT, BW_LIMIT_KBPS,
    // remote copy
    TARGET_NAME, TARGET_MODE, GROUP_NAME, GROUP_ROLE, LINK_ID, LINK_ADDR,
    // file services
    FPG_NAME, FPG_ID, DEV_NAME
}
