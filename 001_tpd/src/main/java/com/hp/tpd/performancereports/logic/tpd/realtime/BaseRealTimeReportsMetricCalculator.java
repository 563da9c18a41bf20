package com.hp.tpd.performancereports.logic.tpd.realtime;

import com.hp.tpd.performancereports.logic.liveselfsamplers.data.AccumulatedLiveDeltaValues;
import com.hp.tpd.performancereports.logic.liveselfsamplers.data.AccumulatedLivePerformanceDeltaValues;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterStats;
import com.tpd.inform.data.util.TPDStatsValueCalculateUtil;

import java.util.List;

/**
 * The BaseRealTimeReportsMetricCalculator extends the RealTimeReportsMetricCalculator and therefore
 * has to realize the abstract methods presented in it. It accumulates the delta values between
 * consecutive stat records and populates the live performance stats from them.
 */
public abstract class BaseRealTimeReportsMetricCalculator extends RealTimeReportsMetricCalculator {

    /**
     * Index in each record of the nested list that holds the counter strings. Every delta getter
     * reads it, so setStatCountIndex must run first; a null value fails on unboxing with
     * NullPointerException.
     */
    Integer statCountIndex;

    /**
     * Logger object
     */
    private static Logger logger = Logger.getLogger(BaseRealTimeReportsMetricCalculator.class);

    /**
     * Constructor that passes the array UID to the parent calculator.
     *
     * @param arrayUID UID of the array
     */
    public BaseRealTimeReportsMetricCalculator(final String arrayUID) {
        super(arrayUID);
    }

    /**
     * This method is responsible for instantiate the instance variable depending on the realtime
     * sampler type.
     *
     * @return TPDSysReporterData instance
     */
    @Override
    public TPDSysReporterData instantiateStatInstance() {
        return new TPDSysReporterStats();
    }

    @Override
    protected void buildStatIndexMap() {
        // Maps counter names such as "begin", "rcount", "wbytes" and "now" to positions in the
        // nested list. A name missing from the map makes the int unboxing in the getters throw
        // NullPointerException.
        statIndexMap = ifcTracker.getInterface("statInd");
    }

    /**
     * Sets the index of the stat count within a record.
     *
     * @param statCountIndex
     *            Index of stat count for objects
     */
    protected void setStatCountIndex(final Integer statCountIndex) {
        this.statCountIndex = statCountIndex;
    }

    /**
     * Basic getter for return an accumulator instance.
     *
     * @return new AccumulatedLivePerformanceDeltaValues instance
     */
    @Override
    protected AccumulatedLiveDeltaValues getAccumulator() {
        return new AccumulatedLivePerformanceDeltaValues();
    }

    /**
     * This method will accumulate the values when both records share the same begin time.
     *
     * @param values
     *            AccumulatedLiveDeltaValues to accumulate
     * @param currentRecord
     *            List current record
     * @param previousRecord
     *            List previous record
     * @param realTimeObject
     *            real time object the records belong to
     * @return true/false, depending on outcome
     */
    @Override
    public boolean accumulatePerfDeltas(final AccumulatedLiveDeltaValues values, final List currentRecord, final List previousRecord,
            RealTimeObjects realTimeObject) {

        boolean gotData = false;

        // Deltas are combined only for record pairs with the same "begin" value. For any other
        // pair this returns false and leaves values untouched.
        int beginIndex = statIndexMap.get("begin");

        // Each counter is a string parsed as double, so values beyond int range still work. A
        // non-numeric string throws NumberFormatException.
        double previousBegin = Double.parseDouble((String) ((List) previousRecord.get(statCountIndex)).get(beginIndex));
        double currentBegin = Double.parseDouble((String) ((List) currentRecord.get(statCountIndex)).get(beginIndex));

        if (previousBegin == currentBegin) {

            AccumulatedLivePerformanceDeltaValues perfDeltaValues = (AccumulatedLivePerformanceDeltaValues) values;

            // -1 marks elapsed time as not yet set. Only the first matching pair supplies the
            // elapsed time; later pairs add their counters but not their time.
            if (perfDeltaValues.getElapsedMicroSecs() == -1) {
                perfDeltaValues.setElapsedMicroSecs(getDeltaTicksAtRead(currentRecord, previousRecord));
            }

            // accumulate packets data
            double deltaReadPackets = getDeltaReadPackets(currentRecord, previousRecord);
            double deltaWritePackets = getDeltaWritePackets(currentRecord, previousRecord);
            perfDeltaValues.accumulateDeltaReadPackets(deltaReadPackets);
            perfDeltaValues.accumulateDeltaWritePackets(deltaWritePackets);
            // The total is formed from the deltas already computed, so the fields are not parsed a
            // second time as getDeltaTotalPackets would do.
            perfDeltaValues.accumulateDeltaTotalPackets(deltaReadPackets + deltaWritePackets);

            // accumulate bytes data
            double deltaReadBytes = getDeltaReadBytes(currentRecord, previousRecord);
            double deltaWriteBytes = getDeltaWriteBytes(currentRecord, previousRecord);
            perfDeltaValues.accumulateDeltaReadBytes(deltaReadBytes);
            perfDeltaValues.accumulateDeltaWriteBytes(deltaWriteBytes);
            perfDeltaValues.accumulateDeltaTotalBytes(deltaReadBytes + deltaWriteBytes);

            // accumulate ticks data
            double deltaReadTicks = getDeltaReadTicks(currentRecord, previousRecord);
            double deltaWriteTicks = getDeltaWriteTicks(currentRecord, previousRecord);
            perfDeltaValues.accumulateDeltaReadTicks(deltaReadTicks);
            perfDeltaValues.accumulateDeltaWriteTicks(deltaWriteTicks);
            perfDeltaValues.accumulateDeltaTotalTicks(deltaReadTicks + deltaWriteTicks);

            gotData = true;
        }

        return gotData;
    }

    /**
     * Method will set the placeholder value -999 for all stats at the given timestamp
     *
     * @param timestamp
     *            long time
     * @param liveStatsData
     *            live stats instance to fill
     */
    @Override
    public void setEmptyDataStats(final long timestamp, final TPDSysReporterData liveStatsData) {
        // -999 is the placeholder for missing data. Average busy percent and total queue length
        // are set here but never by populatePerfLiveStats.
        TPDSysReporterStats livePerfStatsData = (TPDSysReporterStats) liveStatsData;

        livePerfStatsData.setXitem(String.valueOf(timestamp));
        livePerfStatsData.setIopsRead(NO_DATA);
        livePerfStatsData.setIopsWrite(NO_DATA);
        livePerfStatsData.setIopsTotal(NO_DATA);
        livePerfStatsData.setIoKBpsRead(NO_DATA);
        livePerfStatsData.setIoKBpsWrite(NO_DATA);
        livePerfStatsData.setIoKBpsTotal(NO_DATA);
        livePerfStatsData.setIoSizeKBRead(NO_DATA);
        livePerfStatsData.setIoSizeKBWrite(NO_DATA);
        livePerfStatsData.setIoSizeKBTotal(NO_DATA);
        livePerfStatsData.setSvcTimeMsRead(NO_DATA);
        livePerfStatsData.setSvcTimeMsWrite(NO_DATA);
        livePerfStatsData.setSvcTimeMsTotal(NO_DATA);
        livePerfStatsData.setAvgBusyPercent(NO_DATA);
        livePerfStatsData.setTotalQLen(NO_DATA);
    }

    /**
     * Method will take the final data accumulated and compute the live stats from it
     *
     * @param liveStatsData
     *            live stats instance to fill
     * @param values
     *            AccumulatedLiveDeltaValues instance to store data for the runtime object
     * @param timestamp
     *            long time
     */
    @Override
    public void populatePerfLiveStats(final TPDSysReporterData liveStatsData, final AccumulatedLiveDeltaValues values, final long timestamp) {
        AccumulatedLivePerformanceDeltaValues perfDeltaValues = (AccumulatedLivePerformanceDeltaValues) values;
        TPDSysReporterStats livePerfStatsData = (TPDSysReporterStats) liveStatsData;

        // Every rate divides by the single elapsed value stored in accumulatePerfDeltas, so the
        // results hold meaning only after at least one call returned true.
        livePerfStatsData.setXitem(String.valueOf(timestamp));
        livePerfStatsData.setIopsRead(TPDStatsValueCalculateUtil.getIops(perfDeltaValues.getDeltaReadPackets(), perfDeltaValues
                .getElapsedMicroSecs()));
        livePerfStatsData.setIopsWrite(TPDStatsValueCalculateUtil.getIops(perfDeltaValues.getDeltaWritePackets(), perfDeltaValues
                .getElapsedMicroSecs()));
        livePerfStatsData.setIopsTotal(TPDStatsValueCalculateUtil.getIops(perfDeltaValues.getDeltaTotalPackets(), perfDeltaValues
                .getElapsedMicroSecs()));
        livePerfStatsData
                .setIoKBpsRead(TPDStatsValueCalculateUtil.getKbps(perfDeltaValues.getDeltaReadBytes(), perfDeltaValues.getElapsedMicroSecs()));
        livePerfStatsData.setIoKBpsWrite(TPDStatsValueCalculateUtil.getKbps(perfDeltaValues.getDeltaWriteBytes(), perfDeltaValues
                .getElapsedMicroSecs()));
        livePerfStatsData.setIoKBpsTotal(TPDStatsValueCalculateUtil.getKbps(perfDeltaValues.getDeltaTotalBytes(), perfDeltaValues
                .getElapsedMicroSecs()));
        // Sizes and service times depend only on the accumulated counters, not on elapsed time.
        livePerfStatsData.setIoSizeKBRead(TPDStatsValueCalculateUtil.getIosize(perfDeltaValues.getDeltaReadPackets(), perfDeltaValues
                .getDeltaReadBytes()));
        livePerfStatsData.setIoSizeKBWrite(TPDStatsValueCalculateUtil.getIosize(perfDeltaValues.getDeltaWritePackets(), perfDeltaValues
                .getDeltaWriteBytes()));
        livePerfStatsData.setIoSizeKBTotal(TPDStatsValueCalculateUtil.getIosize(perfDeltaValues.getDeltaTotalPackets(), perfDeltaValues
                .getDeltaTotalBytes()));
        livePerfStatsData.setSvcTimeMsRead(TPDStatsValueCalculateUtil.getServiceTime(perfDeltaValues.getDeltaReadPackets(), perfDeltaValues
                .getDeltaReadTicks()));
        livePerfStatsData.setSvcTimeMsWrite(TPDStatsValueCalculateUtil.getServiceTime(perfDeltaValues.getDeltaWritePackets(), perfDeltaValues
                .getDeltaWriteTicks()));
        livePerfStatsData.setSvcTimeMsTotal(TPDStatsValueCalculateUtil.getServiceTime(perfDeltaValues.getDeltaTotalPackets(), perfDeltaValues
                .getDeltaTotalTicks()));
    }

    /**
     * Method will fetch read packets value from the current and previous record and also return the
     * difference between the two
     *
     * @param currentRecord
     * @param previousRecord
     * @return delta value of read packets
     */
    protected Double getDeltaReadPackets(final List currentRecord, final List previousRecord) {

        int rcountIndex = statIndexMap.get("rcount");
        // Example: a current rcount of "1500" and a previous one of "1000" give 500.0. If the
        // counter went backwards, the result is negative; it is not clamped.
        return Double.parseDouble((String) ((List) currentRecord.get(statCountIndex)).get(rcountIndex))
                - Double.parseDouble((String) ((List) previousRecord.get(statCountIndex)).get(rcountIndex));
    }

    /**
     * Method will fetch write packets value from the current and previous record and also return
     * the difference between the two
     *
     * @param currentRecord
     * @param previousRecord
     * @return delta value of write packets
     */
    protected Double getDeltaWritePackets(final List currentRecord, final List previousRecord) {

        int wcountIndex = statIndexMap.get("wcount");
        return Double.parseDouble((String) ((List) currentRecord.get(statCountIndex)).get(wcountIndex))
                - Double.parseDouble((String) ((List) previousRecord.get(statCountIndex)).get(wcountIndex));
    }

    /**
     * Method will fetch total packets value from the current and previous record and also return
     * the difference between the two
     *
     * @param currentRecord
     * @param previousRecord
     * @return delta value of total packets
     */
    protected Double getDeltaTotalPackets(List currentRecord, List previousRecord) {

        // Parses the read and write fields again. accumulatePerfDeltas sums its own deltas instead
        // of calling this.
        return getDeltaReadPackets(currentRecord, previousRecord) + getDeltaWritePackets(currentRecord, previousRecord);
    }

    /**
     * Method will fetch read bytes value from the current and previous record and also return the
     * difference between the two
     *
     * @param currentRecord
     * @param previousRecord
     * @return delta value of read bytes
     */
    protected Double getDeltaReadBytes(final List currentRecord, final List previousRecord) {

        int rBytesIndex = statIndexMap.get("rbytes");
        return Double.parseDouble((String) ((List) currentRecord.get(statCountIndex)).get(rBytesIndex))
                - Double.parseDouble((String) ((List) previousRecord.get(statCountIndex)).get(rBytesIndex));
    }

    /**
     * Method will fetch write bytes value from the current and previous record and also return the
     * difference between the two
     *
     * @param currentRecord
     * @param previousRecord
     * @return delta value of write bytes
     */
    protected Double getDeltaWriteBytes(final List currentRecord, final List previousRecord) {

        int wBytesIndex = statIndexMap.get("wbytes");
        return Double.parseDouble((String) ((List) currentRecord.get(statCountIndex)).get(wBytesIndex))
                - Double.parseDouble((String) ((List) previousRecord.get(statCountIndex)).get(wBytesIndex));
    }

    /**
     * Method will fetch total bytes value from the current and previous record and also return the
     * difference between the two
     *
     * @param currentRecord
     * @param previousRecord
     * @return delta value of total bytes
     */
    private Double getDeltaTotalBytes(final List currentRecord, final List previousRecord) {

        // Unlike the other delta getters, this one is private, so subclasses cannot override it.
        return getDeltaReadBytes(currentRecord, previousRecord) + getDeltaWriteBytes(currentRecord, previousRecord);
    }

    /**
     * Method will fetch read ticks value from the current and previous record and also return the
     * difference between the two
     *
     * @param currentRecord
     * @param previousRecord
     * @return delta value of read ticks
     */
    protected Double getDeltaReadTicks(final List currentRecord, final List previousRecord) {

        int rTicksIndex = statIndexMap.get("rticks");
        return Double.parseDouble((String) ((List) currentRecord.get(statCountIndex)).get(rTicksIndex))
                - Double.parseDouble((String) ((List) previousRecord.get(statCountIndex)).get(rTicksIndex));
    }

    /**
     * Method will fetch write ticks value from the current and previous record and also return the
     * difference between the two
     *
     * @param currentRecord
     * @param previousRecord
     * @return delta value of write ticks
     */
    protected Double getDeltaWriteTicks(final List currentRecord, final List previousRecord) {

        int wTicksIndex = statIndexMap.get("wticks");
        return Double.parseDouble((String) ((List) currentRecord.get(statCountIndex)).get(wTicksIndex))
                - Double.parseDouble((String) ((List) previousRecord.get(statCountIndex)).get(wTicksIndex));
    }

    /**
     * Method will fetch total ticks value from the current and previous record and also return the
     * difference between the two
     *
     * @param currentRecord
     * @param previousRecord
     * @return delta value of total ticks
     */
    protected Double getDeltaTotalTicks(List currentRecord, List previousRecord) {

        return getDeltaReadTicks(currentRecord, previousRecord) + getDeltaWriteTicks(currentRecord, previousRecord);
    }

    /**
     * Method will fetch ticks at the time of read value from the current and previous record and
     * also return the difference between the two
     *
     * @param currentRecord
     * @param previousRecord
     * @return delta value of ticks at read
     */
    protected Double getDeltaTicksAtRead(final List currentRecord, final List previousRecord) {

        // The difference of the "now" counters is the time between the two reads.
        // accumulatePerfDeltas stores it as the elapsed micro-seconds.
        int ticksAtReadIndex = statIndexMap.get("now");
        return Double.parseDouble((String) ((List) currentRecord.get(statCountIndex)).get(ticksAtReadIndex))
                - Double.parseDouble((String) ((List) previousRecord.get(statCountIndex)).get(ticksAtReadIndex));
    }
}
