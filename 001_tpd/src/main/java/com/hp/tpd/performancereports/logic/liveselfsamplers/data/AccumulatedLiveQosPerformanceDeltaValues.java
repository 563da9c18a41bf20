/*
 * Extends the read/write/total performance sums with one more counter, the count of rejected I/Os,
 * which its accumulate method adds to and its getter reads.
 */
package com.hp.tpd.performancereports.logic.liveselfsamplers.data;

public class AccumulatedLiveQosPerformanceDeltaValues extends
        AccumulatedLivePerformanceDeltaValues {

    private double deltaTotalIoRejected = 0;
    
    public double getDeltaTotalIoRejected() {
        return deltaTotalIoRejected;
    }
    
    public void accumulateDeltaTotalIoRejected(double deltaTotalIoRej) {
        this.deltaTotalIoRejected += deltaTotalIoRej;
    }
    
}
