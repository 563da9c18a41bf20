// Stand-in for the array client library: port protocols
package com.tpd.inform.data.port;

public enum TPDPortType {
    FC, ISCSI, FCOE, RCIP, FSIP, SAS, RCFC, CNA
}
