// Stand-in for the array client library: System Reporter iSCSI port row (packets, bytes and errors per protocol layer)
package com.tpd.inform.data.sysreporter;

public class TPDSysReporterIscsiStats extends TPDSysReporterData {
    private static final long serialVersionUID = 1L;

    private double rxPackets;
    private double rxPacketsEthernet;
    private double rxPacketsIP;
    private double rxPacketsTcp;
    private double rxPacketsIscsi;
    private double txPackets;
    private double txPacketsEthernet;
    private double txPacketsIP;
    private double txPacketsTcp;
    private double txPacketsIscsi;
    private double totalRxTxPackets;
    private double totalRxTxPacketsEthernet;
    private double totalRxTxPacketsIP;
    private double totalRxTxPacketsTcp;
    private double totalRxTxPacketsIscsi;
    private double rxBytes;
    private double rxBytesEthernet;
    private double rxBytesIP;
    private double rxBytesTcp;
    private double rxBytesIscsi;
    private double txBytes;
    private double txBytesEthernet;
    private double txBytesIP;
    private double txBytesTcp;
    private double txBytesIscsi;
    private double totalRxTxBytes;
    private double totalRxTxBytesEthernet;
    private double totalRxTxBytesIP;
    private double totalRxTxBytesTcp;
    private double totalRxTxBytesIscsi;
    private double errors;
    private double errorsEthernet;
    private double errorsIP;
    private double errorsTcp;
    private double errorsIscsi;

    public double getRxPackets() {
        return rxPackets;
    }

    public void setRxPackets(double rxPackets) {
        this.rxPackets = rxPackets;
    }

    public double getRxPacketsEthernet() {
        return rxPacketsEthernet;
    }

    public void setRxPacketsEthernet(double rxPacketsEthernet) {
        this.rxPacketsEthernet = rxPacketsEthernet;
    }

    public double getRxPacketsIP() {
        return rxPacketsIP;
    }

    public void setRxPacketsIP(double rxPacketsIP) {
        this.rxPacketsIP = rxPacketsIP;
    }

    public double getRxPacketsTcp() {
        return rxPacketsTcp;
    }

    public void setRxPacketsTcp(double rxPacketsTcp) {
        this.rxPacketsTcp = rxPacketsTcp;
    }

    public double getRxPacketsIscsi() {
        return rxPacketsIscsi;
    }

    public void setRxPacketsIscsi(double rxPacketsIscsi) {
        this.rxPacketsIscsi = rxPacketsIscsi;
    }

    public double getTxPackets() {
        return txPackets;
    }

    public void setTxPackets(double txPackets) {
        this.txPackets = txPackets;
    }

    public double getTxPacketsEthernet() {
        return txPacketsEthernet;
    }

    public void setTxPacketsEthernet(double txPacketsEthernet) {
        this.txPacketsEthernet = txPacketsEthernet;
    }

    public double getTxPacketsIP() {
        return txPacketsIP;
    }

    public void setTxPacketsIP(double txPacketsIP) {
        this.txPacketsIP = txPacketsIP;
    }

    public double getTxPacketsTcp() {
        return txPacketsTcp;
    }

    public void setTxPacketsTcp(double txPacketsTcp) {
        this.txPacketsTcp = txPacketsTcp;
    }

    public double getTxPacketsIscsi() {
        return txPacketsIscsi;
    }

    public void setTxPacketsIscsi(double txPacketsIscsi) {
        this.txPacketsIscsi = txPacketsIscsi;
    }

    public double getTotalRxTxPackets() {
        return totalRxTxPackets;
    }

    public void setTotalRxTxPackets(double totalRxTxPackets) {
        this.totalRxTxPackets = totalRxTxPackets;
    }

    public double getTotalRxTxPacketsEthernet() {
        return totalRxTxPacketsEthernet;
    }

    public void setTotalRxTxPacketsEthernet(double totalRxTxPacketsEthernet) {
        this.totalRxTxPacketsEthernet = totalRxTxPacketsEthernet;
    }

    public double getTotalRxTxPacketsIP() {
        return totalRxTxPacketsIP;
    }

    public void setTotalRxTxPacketsIP(double totalRxTxPacketsIP) {
        this.totalRxTxPacketsIP = totalRxTxPacketsIP;
    }

    public double getTotalRxTxPacketsTcp() {
        return totalRxTxPacketsTcp;
    }

    public void setTotalRxTxPacketsTcp(double totalRxTxPacketsTcp) {
        this.totalRxTxPacketsTcp = totalRxTxPacketsTcp;
    }

    public double getTotalRxTxPacketsIscsi() {
        return totalRxTxPacketsIscsi;
    }

    public void setTotalRxTxPacketsIscsi(double totalRxTxPacketsIscsi) {
        this.totalRxTxPacketsIscsi = totalRxTxPacketsIscsi;
    }

    public double getRxBytes() {
        return rxBytes;
    }

    public void setRxBytes(double rxBytes) {
        this.rxBytes = rxBytes;
    }

    public double getRxBytesEthernet() {
        return rxBytesEthernet;
    }

    public void setRxBytesEthernet(double rxBytesEthernet) {
        this.rxBytesEthernet = rxBytesEthernet;
    }

    public double getRxBytesIP() {
        return rxBytesIP;
    }

    public void setRxBytesIP(double rxBytesIP) {
        this.rxBytesIP = rxBytesIP;
    }

    public double getRxBytesTcp() {
        return rxBytesTcp;
    }

    public void setRxBytesTcp(double rxBytesTcp) {
        this.rxBytesTcp = rxBytesTcp;
    }

    public double getRxBytesIscsi() {
        return rxBytesIscsi;
    }

    public void setRxBytesIscsi(double rxBytesIscsi) {
        this.rxBytesIscsi = rxBytesIscsi;
    }

    public double getTxBytes() {
        return txBytes;
    }

    public void setTxBytes(double txBytes) {
        this.txBytes = txBytes;
    }

    public double getTxBytesEthernet() {
        return txBytesEthernet;
    }

    public void setTxBytesEthernet(double txBytesEthernet) {
        this.txBytesEthernet = txBytesEthernet;
    }

    public double getTxBytesIP() {
        return txBytesIP;
    }

    public void setTxBytesIP(double txBytesIP) {
        this.txBytesIP = txBytesIP;
    }

    public double getTxBytesTcp() {
        return txBytesTcp;
    }

    public void setTxBytesTcp(double txBytesTcp) {
        this.txBytesTcp = txBytesTcp;
    }

    public double getTxBytesIscsi() {
        return txBytesIscsi;
    }

    public void setTxBytesIscsi(double txBytesIscsi) {
        this.txBytesIscsi = txBytesIscsi;
    }

    public double getTotalRxTxBytes() {
        return totalRxTxBytes;
    }

    public void setTotalRxTxBytes(double totalRxTxBytes) {
        this.totalRxTxBytes = totalRxTxBytes;
    }

    public double getTotalRxTxBytesEthernet() {
        return totalRxTxBytesEthernet;
    }

    public void setTotalRxTxBytesEthernet(double totalRxTxBytesEthernet) {
        this.totalRxTxBytesEthernet = totalRxTxBytesEthernet;
    }

    public double getTotalRxTxBytesIP() {
        return totalRxTxBytesIP;
    }

    public void setTotalRxTxBytesIP(double totalRxTxBytesIP) {
        this.totalRxTxBytesIP = totalRxTxBytesIP;
    }

    public double getTotalRxTxBytesTcp() {
        return totalRxTxBytesTcp;
    }

    public void setTotalRxTxBytesTcp(double totalRxTxBytesTcp) {
        this.totalRxTxBytesTcp = totalRxTxBytesTcp;
    }

    public double getTotalRxTxBytesIscsi() {
        return totalRxTxBytesIscsi;
    }

    public void setTotalRxTxBytesIscsi(double totalRxTxBytesIscsi) {
        this.totalRxTxBytesIscsi = totalRxTxBytesIscsi;
    }

    public double getErrors() {
        return errors;
    }

    public void setErrors(double errors) {
        this.errors = errors;
    }

    public double getErrorsEthernet() {
        return errorsEthernet;
    }

    public void setErrorsEthernet(double errorsEthernet) {
        this.errorsEthernet = errorsEthernet;
    }

    public double getErrorsIP() {
        return errorsIP;
    }

    public void setErrorsIP(double errorsIP) {
        this.errorsIP = errorsIP;
    }

    public double getErrorsTcp() {
        return errorsTcp;
    }

    public void setErrorsTcp(double errorsTcp) {
        this.errorsTcp = errorsTcp;
    }

    public double getErrorsIscsi() {
        return errorsIscsi;
    }

    public void setErrorsIscsi(double errorsIscsi) {
        this.errorsIscsi = errorsIscsi;
    }
}
