// Stand-in for the array client library: System Reporter adaptive flash cache row
package com.tpd.inform.data.sysreporter;

public class TPDSysReporterStatFlashCache extends TPDSysReporterData {
    private static final long serialVersionUID = 1L;

    private double readsPerSec;
    private double writesPerSec;
    private double cmpReadHitPct;
    private double cmpWriteHitPct;
    private double fmpReadHitPct;
    private double fmpWriteHitPct;
    private double readBackIops;
    private double readBackMbps;
    private double destageWriteIops;
    private double destageWriteMbps;
    private double fmpUsedPct;
    private double fmpQDormant;
    private double fmpQCold;
    private double fmpQNorm;
    private double fmpQWarm;
    private double fmpQHot;
    private double fmpQDestage;
    private double fmpQRead;
    private double fmpQFlush;
    private double fmpQWrtback;
    private double cmpQFree;
    private double cmpQClean;
    private double cmpQWrite1;
    private double cmpQWriteN;
    private double cmpQWrtsched;
    private double cmpQWriting;
    private double cmpQDcowpend;
    private double cmpQDcowproc;

    public double getReadsPerSec() {
        return readsPerSec;
    }

    public void setReadsPerSec(double readsPerSec) {
        this.readsPerSec = readsPerSec;
    }

    public double getWritesPerSec() {
        return writesPerSec;
    }

    public void setWritesPerSec(double writesPerSec) {
        this.writesPerSec = writesPerSec;
    }

    public double getCmpReadHitPct() {
        return cmpReadHitPct;
    }

    public void setCmpReadHitPct(double cmpReadHitPct) {
        this.cmpReadHitPct = cmpReadHitPct;
    }

    public double getCmpWriteHitPct() {
        return cmpWriteHitPct;
    }

    public void setCmpWriteHitPct(double cmpWriteHitPct) {
        this.cmpWriteHitPct = cmpWriteHitPct;
    }

    public double getFmpReadHitPct() {
        return fmpReadHitPct;
    }

    public void setFmpReadHitPct(double fmpReadHitPct) {
        this.fmpReadHitPct = fmpReadHitPct;
    }

    public double getFmpWriteHitPct() {
        return fmpWriteHitPct;
    }

    public void setFmpWriteHitPct(double fmpWriteHitPct) {
        this.fmpWriteHitPct = fmpWriteHitPct;
    }

    public double getReadBackIops() {
        return readBackIops;
    }

    public void setReadBackIops(double readBackIops) {
        this.readBackIops = readBackIops;
    }

    public double getReadBackMbps() {
        return readBackMbps;
    }

    public void setReadBackMbps(double readBackMbps) {
        this.readBackMbps = readBackMbps;
    }

    public double getDestageWriteIops() {
        return destageWriteIops;
    }

    public void setDestageWriteIops(double destageWriteIops) {
        this.destageWriteIops = destageWriteIops;
    }

    public double getDestageWriteMbps() {
        return destageWriteMbps;
    }

    public void setDestageWriteMbps(double destageWriteMbps) {
        this.destageWriteMbps = destageWriteMbps;
    }

    public double getFmpUsedPct() {
        return fmpUsedPct;
    }

    public void setFmpUsedPct(double fmpUsedPct) {
        this.fmpUsedPct = fmpUsedPct;
    }

    public double getFmpQDormant() {
        return fmpQDormant;
    }

    public void setFmpQDormant(double fmpQDormant) {
        this.fmpQDormant = fmpQDormant;
    }

    public double getFmpQCold() {
        return fmpQCold;
    }

    public void setFmpQCold(double fmpQCold) {
        this.fmpQCold = fmpQCold;
    }

    public double getFmpQNorm() {
        return fmpQNorm;
    }

    public void setFmpQNorm(double fmpQNorm) {
        this.fmpQNorm = fmpQNorm;
    }

    public double getFmpQWarm() {
        return fmpQWarm;
    }

    public void setFmpQWarm(double fmpQWarm) {
        this.fmpQWarm = fmpQWarm;
    }

    public double getFmpQHot() {
        return fmpQHot;
    }

    public void setFmpQHot(double fmpQHot) {
        this.fmpQHot = fmpQHot;
    }

    public double getFmpQDestage() {
        return fmpQDestage;
    }

    public void setFmpQDestage(double fmpQDestage) {
        this.fmpQDestage = fmpQDestage;
    }

    public double getFmpQRead() {
        return fmpQRead;
    }

    public void setFmpQRead(double fmpQRead) {
        this.fmpQRead = fmpQRead;
    }

    public double getFmpQFlush() {
        return fmpQFlush;
    }

    public void setFmpQFlush(double fmpQFlush) {
        this.fmpQFlush = fmpQFlush;
    }

    public double getFmpQWrtback() {
        return fmpQWrtback;
    }

    public void setFmpQWrtback(double fmpQWrtback) {
        this.fmpQWrtback = fmpQWrtback;
    }

    public double getCmpQFree() {
        return cmpQFree;
    }

    public void setCmpQFree(double cmpQFree) {
        this.cmpQFree = cmpQFree;
    }

    public double getCmpQClean() {
        return cmpQClean;
    }

    public void setCmpQClean(double cmpQClean) {
        this.cmpQClean = cmpQClean;
    }

    public double getCmpQWrite1() {
        return cmpQWrite1;
    }

    public void setCmpQWrite1(double cmpQWrite1) {
        this.cmpQWrite1 = cmpQWrite1;
    }

    public double getCmpQWriteN() {
        return cmpQWriteN;
    }

    public void setCmpQWriteN(double cmpQWriteN) {
        this.cmpQWriteN = cmpQWriteN;
    }

    public double getCmpQWrtsched() {
        return cmpQWrtsched;
    }

    public void setCmpQWrtsched(double cmpQWrtsched) {
        this.cmpQWrtsched = cmpQWrtsched;
    }

    public double getCmpQWriting() {
        return cmpQWriting;
    }

    public void setCmpQWriting(double cmpQWriting) {
        this.cmpQWriting = cmpQWriting;
    }

    public double getCmpQDcowpend() {
        return cmpQDcowpend;
    }

    public void setCmpQDcowpend(double cmpQDcowpend) {
        this.cmpQDcowpend = cmpQDcowpend;
    }

    public double getCmpQDcowproc() {
        return cmpQDcowproc;
    }

    public void setCmpQDcowproc(double cmpQDcowproc) {
        this.cmpQDcowproc = cmpQDcowproc;
    }
}
