// Stand-in for the array client library: System Reporter file-service network device row
package com.tpd.inform.data.sysreporter;

public class TPDSysReporterFsNetStats extends TPDSysReporterData {
    private static final long serialVersionUID = 1L;

    private double rxBytes;
    private double txBytes;
    private double rxPackets;
    private double txPackets;

    public double getRxBytes() {
        return rxBytes;
    }

    public void setRxBytes(double rxBytes) {
        this.rxBytes = rxBytes;
    }

    public double getTxBytes() {
        return txBytes;
    }

    public void setTxBytes(double txBytes) {
        this.txBytes = txBytes;
    }

    public double getRxPackets() {
        return rxPackets;
    }

    public void setRxPackets(double rxPackets) {
        this.rxPackets = rxPackets;
    }

    public double getTxPackets() {
        return txPackets;
    }

    public void setTxPackets(double txPackets) {
        this.txPackets = txPackets;
    }
}
