// Stand-in for the array client library: an Ethernet-style port (iSCSI, RCIP, FSIP)
package com.tpd.inform.data.port;

public class TPDEthPort extends TPDPort {
    private static final long serialVersionUID = 1L;

    private String macAddress;

    public String getMACAddress() {
        return macAddress;
    }

    public void setMACAddress(String macAddress) {
        this.macAddress = macAddress;
    }
}
