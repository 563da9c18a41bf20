// Stand-in for the host web framework: the rows one sampling round read for one component of a live report.
package com.hp.tpd.realtime.store;

import java.util.List;

public class RealTimeSample {

    private final List<List<Object>> data;

    public RealTimeSample(final List<List<Object>> data) {
        this.data = data;
    }

    /** One row of cumulative counters per object. */
    public List<List<Object>> getData() {
        return data;
    }
}
