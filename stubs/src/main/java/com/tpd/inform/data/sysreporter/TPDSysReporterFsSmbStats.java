// Stand-in for the array client library: System Reporter file-service SMB row
package com.tpd.inform.data.sysreporter;

public class TPDSysReporterFsSmbStats extends TPDSysReporterData {
    private static final long serialVersionUID = 1L;

    private double readSampleRecorded;
    private double readSumRecorded;
    private double writeSampleRecorded;
    private double writeSumRecorded;
    private double maxConnections;
    private double maxOpenFiles;
    private double maxSessions;
    private double maxTreeConnects;
    private double connections;
    private double openFiles;
    private double sessions;
    private double treeConnects;

    public double getReadSampleRecorded() {
        return readSampleRecorded;
    }

    public void setReadSampleRecorded(double readSampleRecorded) {
        this.readSampleRecorded = readSampleRecorded;
    }

    public double getReadSumRecorded() {
        return readSumRecorded;
    }

    public void setReadSumRecorded(double readSumRecorded) {
        this.readSumRecorded = readSumRecorded;
    }

    public double getWriteSampleRecorded() {
        return writeSampleRecorded;
    }

    public void setWriteSampleRecorded(double writeSampleRecorded) {
        this.writeSampleRecorded = writeSampleRecorded;
    }

    public double getWriteSumRecorded() {
        return writeSumRecorded;
    }

    public void setWriteSumRecorded(double writeSumRecorded) {
        this.writeSumRecorded = writeSumRecorded;
    }

    public double getMaxConnections() {
        return maxConnections;
    }

    public void setMaxConnections(double maxConnections) {
        this.maxConnections = maxConnections;
    }

    public double getMaxOpenFiles() {
        return maxOpenFiles;
    }

    public void setMaxOpenFiles(double maxOpenFiles) {
        this.maxOpenFiles = maxOpenFiles;
    }

    public double getMaxSessions() {
        return maxSessions;
    }

    public void setMaxSessions(double maxSessions) {
        this.maxSessions = maxSessions;
    }

    public double getMaxTreeConnects() {
        return maxTreeConnects;
    }

    public void setMaxTreeConnects(double maxTreeConnects) {
        this.maxTreeConnects = maxTreeConnects;
    }

    public double getConnections() {
        return connections;
    }

    public void setConnections(double connections) {
        this.connections = connections;
    }

    public double getOpenFiles() {
        return openFiles;
    }

    public void setOpenFiles(double openFiles) {
        this.openFiles = openFiles;
    }

    public double getSessions() {
        return sessions;
    }

    public void setSessions(double sessions) {
        this.sessions = sessions;
    }

    public double getTreeConnects() {
        return treeConnects;
    }

    public void setTreeConnects(double treeConnects) {
        this.treeConnects = treeConnects;
    }
}
