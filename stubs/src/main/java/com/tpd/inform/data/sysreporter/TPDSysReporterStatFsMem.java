// Stand-in for the array client library: System Reporter file-service node memory row
package com.tpd.inform.data.sysreporter;

public class TPDSysReporterStatFsMem extends TPDSysReporterData {
    private static final long serialVersionUID = 1L;

    private double memusagePct;
    private double swapPct;
    private double freePct;

    public double getMemusagePct() {
        return memusagePct;
    }

    public void setMemusagePct(double memusagePct) {
        this.memusagePct = memusagePct;
    }

    public double getSwapPct() {
        return swapPct;
    }

    public void setSwapPct(double swapPct) {
        this.swapPct = swapPct;
    }

    public double getFreePct() {
        return freePct;
    }

    public void setFreePct(double freePct) {
        this.freePct = freePct;
    }
}
