// Stand-in for the host web framework: where a live report's sampler keeps its samples.
package com.hp.tpd.realtime.store;

import com.hp.tpd.realtime.RealTimeMetricCalculator;
import com.hp.tpd.realtime.RealTimeObjects;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;

import java.util.List;
import java.util.Map;

/** Keyed by report UID, then by component ("component" or "component-subComponent"). */
public interface SampleStore {

    void initializeStore(String reportUID);

    boolean isStoreInitialized(String reportUID);

    void addSamples(long timestamp, String reportUID, String arrayUID, Map<String, RealTimeSample> componentSampleMap)
            throws TPDException;

    Map<Long, Map<RealTimeObjects, TPDSysReporterData>> getLatestRecord(String reportUID, String componentSubComponent,
            RealTimeMetricCalculator realTimeMetricCalculator, List<RealTimeObjects> objects) throws TPDException;

    Map<Long, Map<RealTimeObjects, TPDSysReporterData>> getAllRecords(String reportUID, String component,
            RealTimeMetricCalculator realTimeMetricCalculator, List<RealTimeObjects> objects) throws TPDException;

    void deleteAllSamples(String reportUID) throws TPDException;

    void deleteAllSamples(String reportUID, String component) throws TPDException;
}
