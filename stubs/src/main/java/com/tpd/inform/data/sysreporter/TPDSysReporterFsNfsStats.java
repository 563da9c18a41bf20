// Stand-in for the array client library: System Reporter file-service NFS row
package com.tpd.inform.data.sysreporter;

public class TPDSysReporterFsNfsStats extends TPDSysReporterData {
    private static final long serialVersionUID = 1L;

    private double clientRpcCalls;
    private double clientRpcRetrans;
    private double serverRpcCalls;
    private double serverRpcBadCalls;
    private double v3Read;
    private double v3Write;
    private double v3Create;
    private double v3ReadDir;
    private double v3ReadDirPlus;
    private double v4Read;
    private double v4Write;
    private double v4Create;
    private double v4ReDdir;

    public double getClientRpcCalls() {
        return clientRpcCalls;
    }

    public void setClientRpcCalls(double clientRpcCalls) {
        this.clientRpcCalls = clientRpcCalls;
    }

    public double getClientRpcRetrans() {
        return clientRpcRetrans;
    }

    public void setClientRpcRetrans(double clientRpcRetrans) {
        this.clientRpcRetrans = clientRpcRetrans;
    }

    public double getServerRpcCalls() {
        return serverRpcCalls;
    }

    public void setServerRpcCalls(double serverRpcCalls) {
        this.serverRpcCalls = serverRpcCalls;
    }

    public double getServerRpcBadCalls() {
        return serverRpcBadCalls;
    }

    public void setServerRpcBadCalls(double serverRpcBadCalls) {
        this.serverRpcBadCalls = serverRpcBadCalls;
    }

    public double getV3Read() {
        return v3Read;
    }

    public void setV3Read(double v3Read) {
        this.v3Read = v3Read;
    }

    public double getV3Write() {
        return v3Write;
    }

    public void setV3Write(double v3Write) {
        this.v3Write = v3Write;
    }

    public double getV3Create() {
        return v3Create;
    }

    public void setV3Create(double v3Create) {
        this.v3Create = v3Create;
    }

    public double getV3ReadDir() {
        return v3ReadDir;
    }

    public void setV3ReadDir(double v3ReadDir) {
        this.v3ReadDir = v3ReadDir;
    }

    public double getV3ReadDirPlus() {
        return v3ReadDirPlus;
    }

    public void setV3ReadDirPlus(double v3ReadDirPlus) {
        this.v3ReadDirPlus = v3ReadDirPlus;
    }

    public double getV4Read() {
        return v4Read;
    }

    public void setV4Read(double v4Read) {
        this.v4Read = v4Read;
    }

    public double getV4Write() {
        return v4Write;
    }

    public void setV4Write(double v4Write) {
        this.v4Write = v4Write;
    }

    public double getV4Create() {
        return v4Create;
    }

    public void setV4Create(double v4Create) {
        this.v4Create = v4Create;
    }

    public double getV4ReDdir() {
        return v4ReDdir;
    }

    public void setV4ReDdir(double v4ReDdir) {
        this.v4ReDdir = v4ReDdir;
    }
}
