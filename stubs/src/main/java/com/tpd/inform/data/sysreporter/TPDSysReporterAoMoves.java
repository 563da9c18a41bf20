// Stand-in for the array client library: System Reporter adaptive optimization region moves row
package com.tpd.inform.data.sysreporter;

/**
 * Bytes an AO configuration moved from one tier to another for one VV space ("adm", "snp" or "usr").
 */
public class TPDSysReporterAoMoves extends TPDSysReporterData {
    private static final long serialVersionUID = 1L;

    private long aoCfgId;
    private String vvSpace;
    private int srcTier;
    private int dstTier;
    private double movedBytes;

    public long getAoCfgId() {
        return aoCfgId;
    }

    public void setAoCfgId(long aoCfgId) {
        this.aoCfgId = aoCfgId;
    }

    public String getVvSpace() {
        return vvSpace;
    }

    public void setVvSpace(String vvSpace) {
        this.vvSpace = vvSpace;
    }

    public int getSrcTier() {
        return srcTier;
    }

    public void setSrcTier(int srcTier) {
        this.srcTier = srcTier;
    }

    public int getDstTier() {
        return dstTier;
    }

    public void setDstTier(int dstTier) {
        this.dstTier = dstTier;
    }

    public double getMovedBytes() {
        return movedBytes;
    }

    public void setMovedBytes(double movedBytes) {
        this.movedBytes = movedBytes;
    }
}
