/*
 * Turns pairs of raw iSCSI session counter records into per-second PDU, KB and error rates for
 * live reports. getInstance keeps one calculator per array UID. accumulatePerfDeltas subtracts
 * previous counters from current ones, finding each column by name through statIndexMap (filled by
 * buildStatIndexMap from the "getstatisessionInd" interface), and adds the differences into an
 * AccumulatedLiveISessionPortPerformanceValues. populatePerfLiveStats then divides those totals by
 * the elapsed time recorded on the first successful accumulate to fill a
 * TPDSysReporterIscsiSessionStats. setEmptyDataStats fills the same output type with NO_DATA
 * instead.
 */
package com.hp.tpd.performancereports.logic.tpd.realtime;

import com.hp.tpd.performancereports.logic.liveselfsamplers.data.AccumulatedLiveDeltaValues;
import com.hp.tpd.performancereports.logic.liveselfsamplers.data.AccumulatedLiveISessionPortPerformanceValues;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterIscsiSessionStats;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class is responsible for getting the statistics and report on the
 * iSession Port live reports
 * 
 */
public class ISessionPortRealTimeReportMetricCalculator extends RealTimeReportsMetricCalculator {

  /**
   * One instance per array UID, each holding the array UID from the call that created it.
   */
  private static Map<String, ISessionPortRealTimeReportMetricCalculator> instances =
      new ConcurrentHashMap<String, ISessionPortRealTimeReportMetricCalculator>();

  private static Logger logger = Logger.getLogger(ISessionPortRealTimeReportMetricCalculator.class);

  /**
   * getInstance method to create instance for array
   * 
   * @param arrayUID uid of array
   * @return the instance of class for that array
   */
  public static ISessionPortRealTimeReportMetricCalculator getInstance(String arrayUID) {
    // The first call for each arrayUID builds that array's instance. Later calls for it return it.
    if (instances.get(arrayUID) == null) {
      // The second null check inside the lock stops two threads that both saw null from each
      // building an instance. The unlocked first check can be read safely because the map is a
      // ConcurrentHashMap.
      synchronized (ISessionPortRealTimeReportMetricCalculator.class) {
        if (instances.get(arrayUID) == null) {
          instances.put(arrayUID, new ISessionPortRealTimeReportMetricCalculator(arrayUID));
        }
      }
    }
    return instances.get(arrayUID);
  }

  /**
   * Private, so instances can only come from getInstance and stay one per UID.
   */
  private ISessionPortRealTimeReportMetricCalculator(String ARRAY_UID) {
    super(ARRAY_UID);
  }

  @Override
  public void setEmptyDataStats(long timestamp, TPDSysReporterData liveStatsData) {
    // liveStatsData must really be a TPDSysReporterIscsiSessionStats, such as one made by
    // instantiateStatInstance, or the cast throws ClassCastException.
    TPDSysReporterIscsiSessionStats emptyISessionStats =
        (TPDSysReporterIscsiSessionStats) liveStatsData;
    // The timestamp is stored as its decimal string, so 1234567 becomes "1234567".
    emptyISessionStats.setXitem(Long.valueOf(timestamp).toString());
    emptyISessionStats.setPduS(NO_DATA);
    emptyISessionStats.setPduSCommand(NO_DATA);
    emptyISessionStats.setPduSRespond(NO_DATA);
    emptyISessionStats.setPduSTotalCommandRespond(NO_DATA);
    emptyISessionStats.setKbS(NO_DATA);
    emptyISessionStats.setKbSRx(NO_DATA);
    emptyISessionStats.setKbSTx(NO_DATA);
    emptyISessionStats.setKbSTotalRxTx(NO_DATA);
    emptyISessionStats.setErrors(NO_DATA);
    emptyISessionStats.setErrorsDigest(NO_DATA);
    emptyISessionStats.setErrorsTimeout(NO_DATA);

  }

  @Override
  public boolean accumulatePerfDeltas(final AccumulatedLiveDeltaValues iValues,
      final List currentRecord,
      final List previousRecord,
      final RealTimeObjects realTimeObject) {

    boolean gotData = false;
    // Deltas are taken only when both records hold the same "begin" value. Otherwise nothing is
    // accumulated and false is returned.
    int beginIndex = statIndexMap.get("begin");

    // Record entries are Strings; a non-numeric entry makes parseDouble throw
    // NumberFormatException.
    double previousBeginValue = Double.parseDouble((String) previousRecord.get(beginIndex));
    double currentBeginValue = Double.parseDouble((String) currentRecord.get(beginIndex));
    if (previousBeginValue == currentBeginValue) {
      AccumulatedLiveISessionPortPerformanceValues accIscsiSessionDeltaValues =
          (AccumulatedLiveISessionPortPerformanceValues) iValues;
      // -1 marks the elapsed time as unset, so only the first matching pair of records sets it and
      // later pairs leave it alone. If it is never set, the rate helpers see -1 and report 0.
      if (accIscsiSessionDeltaValues.getElapsedMicroSecs() == -1) {
        accIscsiSessionDeltaValues.setElapsedMicroSecs(getDeltaTicks(currentRecord, previousRecord));
      }

      // The command+response sum goes into both the PDU total and the command/respond total, so
      // those two always grow by the same amount: 30 command and 20 response PDUs add 50 to each.
      double pdusCommand = getDeltaPdusCommand(currentRecord, previousRecord);
      double pdusResponse = getDeltaPdusResponse(currentRecord, previousRecord);
      accIscsiSessionDeltaValues.accumulateDeltaPdus(pdusCommand + pdusResponse);
      accIscsiSessionDeltaValues.accumulateDeltaPdusCommand(pdusCommand);
      accIscsiSessionDeltaValues.accumulateDeltaPdusRespond(pdusResponse);
      accIscsiSessionDeltaValues.accumulateDeltaPdusTotalCommandRespond(pdusCommand + pdusResponse);

      // These are byte deltas despite the Kbs names. The conversion to KB happens only in
      // getKBsPerSecond.
      double kbsRx = getDeltaKbsRx(currentRecord, previousRecord);
      double kbsTx = getDeltaKbsTx(currentRecord, previousRecord);
      accIscsiSessionDeltaValues.accumulateDeltaKbs(kbsRx + kbsTx);
      accIscsiSessionDeltaValues.accumulateDeltaKbsRx(kbsRx);
      accIscsiSessionDeltaValues.accumulateDeltaKbsTx(kbsTx);
      accIscsiSessionDeltaValues.accumulateDeltaKbsTotalRxTx(kbsRx + kbsTx);

      // The error total is the digest errors plus the connection timeout errors from the same
      // pair.
      double errorsDigest = getDeltaErrorsDigest(currentRecord, previousRecord);
      double errorsTimeout = getDeltaErrorsTimeout(currentRecord, previousRecord);
      accIscsiSessionDeltaValues.accumulateDeltaErrors(errorsDigest + errorsTimeout);
      accIscsiSessionDeltaValues.accumulateDeltaErrorsDigest(errorsDigest);
      accIscsiSessionDeltaValues.accumulateDeltaErrorsTimeout(errorsTimeout);
      gotData = true;
    }
    return gotData;

  }

  @Override
  public void populatePerfLiveStats(final TPDSysReporterData iLiveStatsData,
      final AccumulatedLiveDeltaValues iValues, final long timestamp) {

    AccumulatedLiveISessionPortPerformanceValues accIscsiSessionDeltaValues =
        (AccumulatedLiveISessionPortPerformanceValues) iValues;
    TPDSysReporterIscsiSessionStats tpdSysReporterIscsiSessionStats =
        (TPDSysReporterIscsiSessionStats) iLiveStatsData;
    tpdSysReporterIscsiSessionStats.setXitem(Long.valueOf(timestamp).toString());
    // Every rate divides by the single elapsed value from accumulatePerfDeltas, so all figures
    // cover the same span.
    tpdSysReporterIscsiSessionStats.setPduSCommand(getPdusPerSecond(
        accIscsiSessionDeltaValues.getDeltaPdusCommand(),
        accIscsiSessionDeltaValues.getElapsedMicroSecs()));
    tpdSysReporterIscsiSessionStats.setPduSRespond(getPdusPerSecond(
        accIscsiSessionDeltaValues.getDeltaPdusRespond(),
        accIscsiSessionDeltaValues.getElapsedMicroSecs()));
    tpdSysReporterIscsiSessionStats.setPduSTotalCommandRespond(getPdusPerSecond(
        accIscsiSessionDeltaValues.getDeltaPdusTotalCommandRespond(),
        accIscsiSessionDeltaValues.getElapsedMicroSecs()));
    tpdSysReporterIscsiSessionStats.setPduS(getPdusPerSecond(accIscsiSessionDeltaValues
        .getDeltaPdus(), accIscsiSessionDeltaValues.getElapsedMicroSecs()));
    tpdSysReporterIscsiSessionStats.setKbSRx(getKBsPerSecond(accIscsiSessionDeltaValues
        .getDeltaKbsRx(), accIscsiSessionDeltaValues.getElapsedMicroSecs()));
    tpdSysReporterIscsiSessionStats.setKbSTx(getKBsPerSecond(accIscsiSessionDeltaValues
        .getDeltaKbsTx(), accIscsiSessionDeltaValues.getElapsedMicroSecs()));
    tpdSysReporterIscsiSessionStats.setKbSTotalRxTx(getKBsPerSecond(accIscsiSessionDeltaValues
        .getDeltaKbsTotalRxTx(), accIscsiSessionDeltaValues.getElapsedMicroSecs()));
    tpdSysReporterIscsiSessionStats.setKbS(getKBsPerSecond(accIscsiSessionDeltaValues
        .getDeltaKbs(), accIscsiSessionDeltaValues.getElapsedMicroSecs()));
    tpdSysReporterIscsiSessionStats.setErrorsDigest(getErrorsPerSecond(
        accIscsiSessionDeltaValues.getDeltaErrorsDigest(),
        accIscsiSessionDeltaValues.getElapsedMicroSecs()));
    tpdSysReporterIscsiSessionStats.setErrorsTimeout(getErrorsPerSecond(
        accIscsiSessionDeltaValues.getDeltaErrorsTimeout(),
        accIscsiSessionDeltaValues.getElapsedMicroSecs()));
    tpdSysReporterIscsiSessionStats.setErrors(getErrorsPerSecond(accIscsiSessionDeltaValues
        .getDeltaErrors(), accIscsiSessionDeltaValues.getElapsedMicroSecs()));

  }

  @Override
  protected void buildStatIndexMap() {
    // Maps stat names such as "begin", "now" and "BytesReceived" to their positions in each record
    // list.
    statIndexMap = ifcTracker.getInterface("getstatisessionInd");
  }

  @Override
  protected AccumulatedLiveDeltaValues getAccumulator() {
    return new AccumulatedLiveISessionPortPerformanceValues();
  }

  @Override
  protected String getComponentName() {
    return "iSCSI Session Port";
  }

  @Override
  public TPDSysReporterData instantiateStatInstance() {
    return new TPDSysReporterIscsiSessionStats();
  }

  private double getDeltaTicks(final List currentRecord,
      final List previousRecord) {
    // The "now" difference is kept as the elapsed time. The rate helpers multiply by 1,000,000,
    // treating this tick difference as microseconds.
    int nowIndex = statIndexMap.get("now");

    return Double.parseDouble((String) currentRecord.get(nowIndex))
        - Double.parseDouble((String) previousRecord.get(nowIndex));
  }

  private double getDeltaPdusCommand(final List currentRecord,
      final List previousRecord) {

    int pdusCommandIndex = statIndexMap.get("CommandPDUsTransferred");
    return Double.parseDouble((String) currentRecord.get(pdusCommandIndex))
        - Double.parseDouble((String) previousRecord.get(pdusCommandIndex));
  }

  private double getDeltaPdusResponse(final List currentRecord,
      final List previousRecord) {
    int pdusResponseIndex = statIndexMap.get("ResponsePDUsTransferred");
    return Double.parseDouble((String) currentRecord.get(pdusResponseIndex))
        - Double.parseDouble((String) previousRecord.get(pdusResponseIndex));
  }

  private double getDeltaKbsRx(final List currentRecord,
      final List previousRecord) {

    int kbsRxIndex = statIndexMap.get("BytesReceived");
    return Double.parseDouble((String) currentRecord.get(kbsRxIndex))
        - Double.parseDouble((String) previousRecord.get(kbsRxIndex));
  }

  private double getDeltaKbsTx(final List currentRecord,
      final List previousRecord) {
    int kbsTxIndex = statIndexMap.get("BytesTransmitted");
    return Double.parseDouble((String) currentRecord.get(kbsTxIndex))
        - Double.parseDouble((String) previousRecord.get(kbsTxIndex));
  }

  private double getDeltaErrorsDigest(final List currentRecord,
      final List previousRecord) {
    int errorsDigestIndex = statIndexMap.get("DigestErrors");
    return Double.parseDouble((String) currentRecord.get(errorsDigestIndex))
        - Double.parseDouble((String) previousRecord.get(errorsDigestIndex));
  }

  private double getDeltaErrorsTimeout(final List currentRecord,
      final List previousRecord) {
    int errorstimeoutIndex = statIndexMap.get("ConnectionTimeoutErrors");
    return Double.parseDouble((String) currentRecord.get(errorstimeoutIndex))
        - Double.parseDouble((String) previousRecord.get(errorstimeoutIndex));
  }

  /**
   * A tick delta of 0 or the unset marker -1 yields 0 rather than a division by zero. Example: 500
   * PDUs over 2,000,000 ticks gives 500 / 2,000,000 * 1,000,000 = 250 per second.
   */
  private double getPdusPerSecond(double deltaPdus, double deltaTicks) {
    return (deltaTicks == 0 || deltaTicks == -1) ? 0 : deltaPdus / deltaTicks * 1000000;
  }

  /**
   * Bytes per tick are scaled to per second and then divided by 1000 for KB. Example: 4,000,000
   * bytes over 1,000,000 ticks gives 4 * 1,000,000 / 1000 = 4000 KB/s.
   */
  private double getKBsPerSecond(double deltaBytes, double deltaTicks) {
    return (deltaTicks == 0 || deltaTicks == -1) ? 0 : (deltaBytes / deltaTicks) * 1000000
        / 1000.0;
  }

  /**
   * Same scaling as getPdusPerSecond. Example: 3 errors over 1,500,000 ticks gives 2 errors per
   * second.
   */
  private double getErrorsPerSecond(double deltaErrors, double deltaTicks) {
    return (deltaTicks == 0 || deltaTicks == -1) ? 0 : deltaErrors / deltaTicks * 1000000;
  }

}
