/*
 * Turns two consecutive raw QoS sample records into accumulated deltas and writes them into a live
 * QoS stats object. accumulatePerfDeltas walks the per-node sub-records found at the "stats"
 * position and pairs current and previous entries by position. For pairs whose "begin" values
 * match, it adds read, write and total packet, byte and tick deltas, and it takes elapsed time
 * from the first matched pair. The IO-rejected delta comes from the top-level record once per
 * call. populatePerfLiveStats and setEmptyDataStats fill the QoS-only rejected-IO field and then
 * hand the shared fields to the superclass, while getInstance keeps one calculator per arrayUID.
 */
package com.hp.tpd.performancereports.logic.tpd.realtime;

import com.hp.tpd.performancereports.logic.liveselfsamplers.data.AccumulatedLiveDeltaValues;
import com.hp.tpd.performancereports.logic.liveselfsamplers.data.AccumulatedLiveQosPerformanceDeltaValues;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterStatQos;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Computes the deltas for QOS Real Time Report
 */
public class QosRealTimeReportsMetricCalculator extends BaseRealTimeReportsMetricCalculator {
    /**
     * The instance last returned by getInstance.
     */
    private static QosRealTimeReportsMetricCalculator instance = null;

    /**
     * Maps each arrayUID to its calculator; the map is read and written only inside the
     * synchronized getInstance.
     */
    private static Map<String, QosRealTimeReportsMetricCalculator> instances = new HashMap<String, QosRealTimeReportsMetricCalculator>();
    private static Logger logger = Logger.getLogger(QosRealTimeReportsMetricCalculator.class);
    private Integer qosStatIndex;
    private Integer qosDstatIndex;

    /**
     * Instance field initializers run after super(arrayUID) returns and before the constructor
     * body, so this map is already filled when the constructor reads its "stats" and "dstats"
     * entries.
     */
    protected Map<String, Integer> qosStatIndexMap = (Map<String, Integer>) ifcTracker.getInterface("getqosInd");

    public QosRealTimeReportsMetricCalculator(String arrayUID) {
        super(arrayUID);
        qosStatIndex = qosStatIndexMap.get("stats");
        qosDstatIndex = qosStatIndexMap.get("dstats");
    }

    /**
     * The first call for each arrayUID builds that array's instance; later calls reuse it.
     */
    public static synchronized QosRealTimeReportsMetricCalculator getInstance(String arrayUID) {
        // A new calculator is built and stored only when the lookup misses, so repeated calls with
        // the same arrayUID return the same object.
        instance = instances.get(arrayUID);
        if (instance == null) {
            instance = new QosRealTimeReportsMetricCalculator(arrayUID);
            instances.put(arrayUID, instance);
        }
        return instance;
    }

    @Override
    protected String getComponentName() {
        return "Qos";
    }

    @Override
    public TPDSysReporterData instantiateStatInstance() {
        return new TPDSysReporterStatQos();
    }

    @Override
    protected AccumulatedLiveDeltaValues getAccumulator() {
        return new AccumulatedLiveQosPerformanceDeltaValues();
    }

    @Override
    public boolean accumulatePerfDeltas(AccumulatedLiveDeltaValues values, List currentRecord, List previousRecord,
            RealTimeObjects realTimeObject) {
        AccumulatedLiveQosPerformanceDeltaValues qosPerfDeltaValues = (AccumulatedLiveQosPerformanceDeltaValues) values;

        // At qosStatIndex, both records hold a list of per-node sub-records. Nodes are paired by
        // position, so previousStats must have at least as many entries as stats, or get(i)
        // throws.
        List stats = (List) currentRecord.get(qosStatIndex);
        List previousStats = (List) previousRecord.get(qosStatIndex);

        // iterate nodes
        for (int i = 0; i < stats.size(); i++) {
            List currentSubRecord = (List) stats.get(i);
            List previousSubRecord = (List) previousStats.get(i);

            double currentBegin = -1;
            double previousBegin = -1;
            // Make sure that sub element data is not of different node
            int beginIndex = statIndexMap.get("begin");
            // The "begin" column is parsed as a double and compared exactly. A pair whose begin
            // values differ is skipped entirely and adds nothing to any delta: begin 1200 against
            // 1200 is accumulated, while 1200 against 1350 is not.
            previousBegin = Double.parseDouble(((String) previousSubRecord.get(beginIndex)));
            currentBegin = Double.parseDouble(((String) currentSubRecord.get(beginIndex)));

            if (currentBegin == previousBegin) {
                // Elapsed time is set only while the accumulator still reads -1, so the first
                // matching node pair fixes it. Later pairs add packets, bytes and ticks but leave
                // elapsed time alone.
                if (qosPerfDeltaValues.getElapsedMicroSecs() == -1) {
                    qosPerfDeltaValues.setElapsedMicroSecs(getDeltaTicksAtRead(currentSubRecord, previousSubRecord));
                }

                qosPerfDeltaValues
                        .accumulateDeltaReadPackets(getDeltaReadPackets(currentSubRecord, previousSubRecord));
                qosPerfDeltaValues.accumulateDeltaWritePackets(getDeltaWritePackets(currentSubRecord,
                        previousSubRecord));
                qosPerfDeltaValues.accumulateDeltaTotalPackets(getDeltaTotalPackets(currentSubRecord,
                        previousSubRecord));

                qosPerfDeltaValues.accumulateDeltaReadBytes(getDeltaReadBytes(currentSubRecord, previousSubRecord));
                qosPerfDeltaValues.accumulateDeltaWriteBytes(getDeltaWriteBytes(currentSubRecord, previousSubRecord));
                qosPerfDeltaValues.accumulateDeltaTotalBytes(getDeltaTotalBytes(currentSubRecord, previousSubRecord));

                qosPerfDeltaValues.accumulateDeltaReadTicks(getDeltaReadTicks(currentSubRecord, previousSubRecord));
                qosPerfDeltaValues.accumulateDeltaWriteTicks(getDeltaWriteTicks(currentSubRecord, previousSubRecord));
                qosPerfDeltaValues.accumulateDeltaTotalTicks(getDeltaTotalTicks(currentSubRecord, previousSubRecord));
            }
        }
        // The io_rej counter is indexed through qosStatIndexMap into the top-level records rather
        // than per node. It is accumulated once per call, even when every node pair was skipped.
        qosPerfDeltaValues.accumulateDeltaTotalIoRejected(getDeltaTotalIoRejected(currentRecord, previousRecord));
        return true;
    }

    @Override
    public void populatePerfLiveStats(TPDSysReporterData liveStatsData, AccumulatedLiveDeltaValues values,
            long timestamp) {
        TPDSysReporterStatQos liveQosStatsData = (TPDSysReporterStatQos) liveStatsData;
        AccumulatedLiveQosPerformanceDeltaValues qosPerfDeltaValues = (AccumulatedLiveQosPerformanceDeltaValues) values;
        // The rejected-IO total is set on the QoS stats object before the superclass fills the
        // remaining fields from the same accumulator.
        liveQosStatsData.setTotalIoRejected(qosPerfDeltaValues.getDeltaTotalIoRejected());
        super.populatePerfLiveStats(liveQosStatsData, values, timestamp);
    }

    @Override
    public void setEmptyDataStats(long timestamp, TPDSysReporterData liveStatsData) {
        TPDSysReporterStatQos liveQosStatsData = (TPDSysReporterStatQos) liveStatsData;
        // Marks the QoS-only field as NO_DATA, then lets the superclass handle the rest with the
        // same timestamp.
        liveQosStatsData.setTotalIoRejected(NO_DATA);
        super.setEmptyDataStats(timestamp, liveQosStatsData);
    }

    @Override
    protected Double getDeltaReadPackets(List currentRecord, List previousRecord) {
        // Each single-column getter parses the column named in statIndexMap from both records as a
        // double and subtracts previous from current, so rcount "150" and "100" give 50.0. A key
        // absent from the map throws NullPointerException on unboxing, and non-numeric text throws
        // NumberFormatException.
        int rcountIndex = statIndexMap.get("rcount");

        double currentVal = Double.parseDouble((String) currentRecord.get(rcountIndex));
        double previousVal = Double.parseDouble((String) previousRecord.get(rcountIndex));
        return currentVal - previousVal;
    }

    @Override
    protected Double getDeltaWritePackets(List currentRecord, List previousRecord) {
        int wcountIndex = statIndexMap.get("wcount");

        double currentVal = Double.parseDouble((String) currentRecord.get(wcountIndex));
        double previousVal = Double.parseDouble((String) previousRecord.get(wcountIndex));
        return currentVal - previousVal;
    }

    @Override
    protected Double getDeltaTotalPackets(List currentRecord, List previousRecord) {
        // Re-parses both the rcount and wcount columns and returns read plus write, so 50 read and
        // 30 written give 80.
        return getDeltaReadPackets(currentRecord, previousRecord) + getDeltaWritePackets(currentRecord, previousRecord);
    }

    @Override
    protected Double getDeltaReadBytes(List currentRecord, List previousRecord) {
        int rBytesIndex = statIndexMap.get("rbytes");

        double currentVal = Double.parseDouble((String) currentRecord.get(rBytesIndex));
        double previousVal = Double.parseDouble((String) previousRecord.get(rBytesIndex));
        return currentVal - previousVal;
    }

    @Override
    protected Double getDeltaWriteBytes(List currentRecord, List previousRecord) {
        int wBytesIndex = statIndexMap.get("wbytes");

        double currentVal = Double.parseDouble((String) currentRecord.get(wBytesIndex));
        double previousVal = Double.parseDouble((String) previousRecord.get(wBytesIndex));
        return currentVal - previousVal;
    }

    private Double getDeltaTotalBytes(List currentRecord, List previousRecord) {
        // Sums the read and write byte deltas, so 4096 and 1024 give 5120.
        return getDeltaReadBytes(currentRecord, previousRecord) + getDeltaWriteBytes(currentRecord, previousRecord);
    }

    @Override
    protected Double getDeltaReadTicks(List currentRecord, List previousRecord) {
        int rTicksIndex = statIndexMap.get("rticks");

        double currentVal = Double.parseDouble((String) currentRecord.get(rTicksIndex));
        double previousVal = Double.parseDouble((String) previousRecord.get(rTicksIndex));
        return currentVal - previousVal;
    }

    @Override
    protected Double getDeltaWriteTicks(List currentRecord, List previousRecord) {
        int wTicksIndex = statIndexMap.get("wticks");

        double currentVal = Double.parseDouble((String) currentRecord.get(wTicksIndex));
        double previousVal = Double.parseDouble((String) previousRecord.get(wTicksIndex));
        return currentVal - previousVal;
    }

    @Override
    protected Double getDeltaTotalTicks(List currentRecord, List previousRecord) {
        return getDeltaReadTicks(currentRecord, previousRecord) + getDeltaWriteTicks(currentRecord, previousRecord);
    }

    @Override
    protected Double getDeltaTicksAtRead(List currentRecord, List previousRecord) {
        // accumulatePerfDeltas stores the delta of the "now" column as elapsed time, so 5000000
        // and 3000000 give 2000000.
        int ticksAtReadIndex = statIndexMap.get("now");

        double currentVal = Double.parseDouble((String) currentRecord.get(ticksAtReadIndex));
        double previousVal = Double.parseDouble((String) previousRecord.get(ticksAtReadIndex));
        return currentVal - previousVal;
    }

    private Double getDeltaTotalIoRejected(List currentRecord, List previousRecord) {
        // This index comes from qosStatIndexMap, not statIndexMap, and applies to whatever record
        // is passed in, which accumulatePerfDeltas supplies as the top-level record.
        int totalIoRejected = qosStatIndexMap.get("io_rej");

        double currentVal = Double.parseDouble((String) currentRecord.get(totalIoRejected));
        double previousVal = Double.parseDouble((String) previousRecord.get(totalIoRejected));
        return currentVal - previousVal;
    }

}
