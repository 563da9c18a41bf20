// Stand-in for the array client library: volume provisioning types
package com.tpd.inform.data.provisioning;

public enum TPDTpType {
    BASE, CPVV, TPVV, DEDUP, DDS, PEER
}
