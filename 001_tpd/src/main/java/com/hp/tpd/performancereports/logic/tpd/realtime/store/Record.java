/*
 * A mutable holder for one real-time record: a timestamp together with the previous and current
 * samples of identifier values.
 */
package com.hp.tpd.performancereports.logic.tpd.realtime.store;

import com.hp.tpd.realtime.RealTimeIndentifierValuesMap;

public final class Record {
    private long timestamp;
    private RealTimeIndentifierValuesMap previousSample;
    private RealTimeIndentifierValuesMap currentSample;

    public Record() {

    }

    /**
     * Copies the timestamp value but only the references to the two sample maps, so the copy and
     * the source share the same map objects.
     */
    public Record(final Record record) {
        this.timestamp = record.getTimestamp();
        this.previousSample = record.getPreviousSample();
        this.currentSample = record.getCurrentSample();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    public RealTimeIndentifierValuesMap getPreviousSample() {
        return previousSample;
    }

    public void setPreviousSample(final RealTimeIndentifierValuesMap previousSample) {
        this.previousSample = previousSample;
    }

    public RealTimeIndentifierValuesMap getCurrentSample() {
        return currentSample;
    }

    public void setCurrentSample(final RealTimeIndentifierValuesMap currentSample) {
        this.currentSample = currentSample;
    }

}
