/*
 * Keeps running sums of node CPU figures (idle, system and user time, context switches, interrupts
 * and CPU ticks), each with a getter and an accumulate method, plus one total derived from three
 * of them.
 */
package com.hp.tpd.performancereports.logic.liveselfsamplers.data;

public class AccumulatedNodeCpuLiveDeltaValues extends AccumulatedLiveDeltaValues {

    private double deltaIdleCpu = 0;
    private double deltaSystemCpu = 0;
    private double deltaUserCpu = 0;
    private double deltaContextSwitches = 0;
    private double deltaInterrupts = 0;
    /**
     * CPU ticks is a sum of its own and is not tied to getDeltaTotalUpTime, so the two values may
     * differ.
     */
    private double deltaCpuTicks = 0;

    public double getDeltaIdleCpu() {
        return deltaIdleCpu;
    }

    public void accumulateDeltaIdleCpu(double deltaIdleCpu) {
        this.deltaIdleCpu += deltaIdleCpu;
    }

    public double getDeltaSystemCpu() {
        return deltaSystemCpu;
    }

    public void accumulateDeltaSystemCpu(double deltaSystemCpu) {
        this.deltaSystemCpu += deltaSystemCpu;
    }

    public double getDeltaUserCpu() {
        return deltaUserCpu;
    }

    public void accumulateDeltaUserCpu(double deltaUserCpu) {
        this.deltaUserCpu += deltaUserCpu;
    }

    public double getDeltaContextSwitches() {
        return deltaContextSwitches;
    }

    public void accumulateDeltaContextSwitches(double deltaContextSwitches) {
        this.deltaContextSwitches += deltaContextSwitches;
    }

    public double getDeltaInterrupts() {
        return deltaInterrupts;
    }

    public void accumulateDeltaInterrupts(double deltaInterrupts) {
        this.deltaInterrupts += deltaInterrupts;
    }

    public double getDeltaCpuTicks() {
        return deltaCpuTicks;
    }

    public void accumulateDeltaCpuTicks(double deltaCpuTicks) {
        this.deltaCpuTicks += deltaCpuTicks;
    }

    /**
     * Computed on each call from the three time sums only; context switches, interrupts and CPU
     * ticks are left out. Example: idle 70, system 10 and user 20 give 100.
     */
    public double getDeltaTotalUpTime() {
        return getDeltaIdleCpu() + getDeltaSystemCpu() + getDeltaUserCpu();
    }
}
