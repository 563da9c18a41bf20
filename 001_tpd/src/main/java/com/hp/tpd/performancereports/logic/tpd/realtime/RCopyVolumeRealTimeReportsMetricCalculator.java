/*
 * Reuses the inherited delta accumulation for remote copy volumes and changes only which count
 * column it reads. Before delegating, accumulatePerfDeltas picks the local or remote count index
 * according to the stat type carried by the real time object. Both indices are resolved once in
 * the constructor from the "getstatrcvvInd" index map. getInstance keeps one instance per
 * arrayUID.
 */
package com.hp.tpd.performancereports.logic.tpd.realtime;

import com.hp.tpd.performancereports.logic.constants.RemoteCopyStatType;
import com.hp.tpd.performancereports.logic.liveselfsamplers.data.AccumulatedLiveDeltaValues;
import com.hp.tpd.performancereports.logic.liveselfsamplers.data.AccumulatedLivePerformanceDeltaValues;
import com.hp.tpd.performancereports.web.v1.wrappers.remotecopy.RCopyVolumeRealTimeObject;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RCopyVolumeRealTimeReportsMetricCalculator extends BaseRealTimeReportsMetricCalculator {
    private static RCopyVolumeRealTimeReportsMetricCalculator instance = null;

    private static Map<String, RCopyVolumeRealTimeReportsMetricCalculator> instances = new HashMap<String, RCopyVolumeRealTimeReportsMetricCalculator>();
    int localStatCountIndex;
    int remoteStatCountIndex;
    private static Logger logger = Logger.getLogger(RCopyVolumeRealTimeReportsMetricCalculator.class);

    public RCopyVolumeRealTimeReportsMetricCalculator(String arrayUID) {
        super(arrayUID);
        Map<String, Integer> rcvvStatIndexMap = (Map<String, Integer>) ifcTracker.getInterface("getstatrcvvInd");
        // Both column positions stay fixed for the instance's life. A key missing from the map
        // throws NullPointerException when unboxed to int.
        localStatCountIndex = rcvvStatIndexMap.get("lclcount");
        remoteStatCountIndex = rcvvStatIndexMap.get("rmtcount");
    }

    public static synchronized RCopyVolumeRealTimeReportsMetricCalculator getInstance(String arrayUID) {
        instance = instances.get(arrayUID);
        if (instance == null) {
            instance = new RCopyVolumeRealTimeReportsMetricCalculator(arrayUID);
            instances.put(arrayUID, instance);
        }
        return instance;
    }

    @Override
    public boolean accumulatePerfDeltas(AccumulatedLiveDeltaValues values, List currentRecord, List previousRecord,
            RealTimeObjects realTimeObject) {
        RCopyVolumeRealTimeObject rcvvRealTimeObject = (RCopyVolumeRealTimeObject) realTimeObject;
        AccumulatedLivePerformanceDeltaValues rcvvValues = (AccumulatedLivePerformanceDeltaValues) values;

        // Only the exact string equal to the LOCAL constant's name selects the local index; any
        // other value selects the remote one, and a null type throws.
        String statType = rcvvRealTimeObject.getRcvvStatsType();
        if (statType.equals(RemoteCopyStatType.LOCAL.name())) {
            super.setStatCountIndex(localStatCountIndex);
        } else {
            super.setStatCountIndex(remoteStatCountIndex);
        }
        // The count index is set immediately before delegating, so the superclass call runs with
        // the choice made for this record.
        return super.accumulatePerfDeltas(rcvvValues, currentRecord, previousRecord, realTimeObject);
    }

    @Override
    protected String getComponentName() {
        return "Remote Copy Volumes";
    }

}
