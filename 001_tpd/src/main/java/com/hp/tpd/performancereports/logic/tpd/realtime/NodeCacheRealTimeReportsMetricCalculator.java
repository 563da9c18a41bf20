/*
 * Computes node cache read/write access rates, hit rates and hit percentages for live reports.
 * getInstance keeps one calculator per array name. accumulatePerfDeltas adds four counter deltas
 * (reads, writes, read hits, write hits) on every call; each is read from a nested list inside the
 * record, located through statIndexMap built from the "getstatcmpInd" interface.
 * populatePerfLiveStats divides the totals by the polling interval in seconds to get per-second
 * rates, and divides hits by accesses to get percentages.
 */
package com.hp.tpd.performancereports.logic.tpd.realtime;

import com.hp.tpd.performancereports.logic.liveselfsamplers.data.AccumulatedLiveDeltaValues;
import com.hp.tpd.performancereports.logic.liveselfsamplers.data.AccumulatedNodeCacheLiveDeltaValues;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterStatCmp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible for getting the statistics and report on the Node
 * Cache live reports
 * 
 */
public class NodeCacheRealTimeReportsMetricCalculator extends RealTimeReportsMetricCalculator {

  /**
   * Reassigned on every getInstance call. It is only touched inside that synchronized method.
   */
  private static NodeCacheRealTimeReportsMetricCalculator instance = null;

  /**
   * A plain HashMap, so it relies on getInstance being synchronized for safe concurrent access.
   */
  private static final Map<String, NodeCacheRealTimeReportsMetricCalculator> instances =
      new HashMap<>();

  private static Logger logger = Logger.getLogger(NodeCpuRealTimeReportsMetricCalculator.class);

  /**
   * getInstance method to create instance for array
   * 
   * @param ARRAY_NAME uid of array
   * @return singleton instance of class
   */

  public static synchronized NodeCacheRealTimeReportsMetricCalculator getInstance(
      String ARRAY_NAME) {
    // The first call for each ARRAY_NAME builds that array's instance, and later calls reuse it.
    // Because the method is synchronized, concurrent first calls still create just one instance.
    instance = instances.get(ARRAY_NAME);
    if (instance == null) {
      instance = new NodeCacheRealTimeReportsMetricCalculator(ARRAY_NAME);
      instances.put(ARRAY_NAME, instance);
    }
    return instance;
  }

  private NodeCacheRealTimeReportsMetricCalculator(String ARRAY_NAME) {
    super(ARRAY_NAME);
  }

  @Override
  public void setEmptyDataStats(long timestamp, TPDSysReporterData liveStatsData) {
    // The cast requires a TPDSysReporterStatCmp, such as one made by instantiateStatInstance.
    TPDSysReporterStatCmp liveCacheStatsData = (TPDSysReporterStatCmp) liveStatsData;
    liveCacheStatsData.setXitem(String.valueOf(timestamp));
    liveCacheStatsData.setReadHitsPsec(NO_DATA);
    liveCacheStatsData.setWriteHitsPsec(NO_DATA);
    liveCacheStatsData.setReadHitPercent(NO_DATA);
    liveCacheStatsData.setWriteHitPercent(NO_DATA);
    liveCacheStatsData.setReadPsec(NO_DATA);
    liveCacheStatsData.setWritePsec(NO_DATA);

  }

  @Override
  public boolean accumulatePerfDeltas(AccumulatedLiveDeltaValues iValues,
      final List currentRecord,
      final List previousRecord,
      final RealTimeObjects realTimeObject) {

    AccumulatedNodeCacheLiveDeltaValues perfDeltaValues =
        (AccumulatedNodeCacheLiveDeltaValues) iValues;

    // There is no check that the two records belong together, so every call adds all four deltas
    // and reports true.
    perfDeltaValues.accumulateDeltaReads(getDeltaReads(currentRecord, previousRecord));
    perfDeltaValues.accumulateDeltaWrites(getDeltaWrites(currentRecord, previousRecord));
    perfDeltaValues.accumulateDeltaReadHits(getDeltaReadHits(currentRecord, previousRecord));
    perfDeltaValues.accumulateDeltaWriteHits(getDeltaWriteHits(currentRecord, previousRecord));
    return true;
  }

  @Override
  public void populatePerfLiveStats(final TPDSysReporterData iLiveStatsData,
      final AccumulatedLiveDeltaValues iValues, final long timestamp) {

    TPDSysReporterStatCmp liveStatsCmpData = (TPDSysReporterStatCmp) iLiveStatsData;
    AccumulatedNodeCacheLiveDeltaValues perfDeltaValues =
        (AccumulatedNodeCacheLiveDeltaValues) iValues;

    liveStatsCmpData.setXitem(String.valueOf(timestamp));
    liveStatsCmpData.setReadHitsPsec(getReadHitsPerSec(perfDeltaValues.getDeltaReadHits()));
    liveStatsCmpData.setWriteHitsPsec(getWriteHitsPerSec(perfDeltaValues.getDeltaWriteHits()));
    // A percentage is hits over accesses for the same direction: 45 read hits out of 60 reads
    // gives 75.0.
    liveStatsCmpData.setReadHitPercent(getReadHitPercentage(perfDeltaValues.getDeltaReadHits(),
        perfDeltaValues.getDeltaReads()));
    liveStatsCmpData.setWriteHitPercent(getWriteHitPercentage(perfDeltaValues.getDeltaWriteHits(),
        perfDeltaValues.getDeltaWrites()));
    // Per-second rates use the configured polling interval rather than timestamps taken from the
    // records.
    liveStatsCmpData.setReadPsec(getReadAccessPerSec(perfDeltaValues.getDeltaReads()));
    liveStatsCmpData.setWritePsec(getWriteAccessPerSec(perfDeltaValues.getDeltaWrites()));
  }

  @Override
  protected void buildStatIndexMap() {

    statIndexMap = ifcTracker.getInterface("getstatcmpInd");
  }

  @Override
  protected AccumulatedLiveDeltaValues getAccumulator() {
    return new AccumulatedNodeCacheLiveDeltaValues();
  }

  @Override
  protected String getComponentName() {
    return "Node Cache";
  }

  @Override
  public TPDSysReporterData instantiateStatInstance() {
    return new TPDSysReporterStatCmp();
  }

  /**
   * get the Polling interval as a number
   */
  private double getPollingIntervalInSeconds() {
    // getPollingInterval's string must be numeric: parseDouble throws NumberFormatException on
    // other text and NullPointerException on null.
    return Double.parseDouble(
        getPollingInterval());
  }

  /**
   * 
   * Method to get number of reads data from the record list based on the index
   * of list to calculate the delta
   */

  private Double getDeltaReads(final List currentRecord,
      final List previousRecord) {
    // The entry at "nd,rd_data" is itself a list, and "nd,io_data,total" picks the total column
    // inside it. Write data uses the same column position inside its own list.
    int readStatIndex = statIndexMap.get("nd,rd_data");
    int readDataIndex = statIndexMap.get("nd,io_data,total");
    return getDeltaPerNodeCmpMetrics(currentRecord, previousRecord, readStatIndex, readDataIndex);
  }

  /**
   * Method to get number of writes data from the record list based on the index
   * of list to calculate the delta
   */

  private Double getDeltaWrites(final List currentRecord,
      final List previousRecord) {
    int writeStatIndex = statIndexMap.get("nd,wr_data");
    int writeDataIndex = statIndexMap.get("nd,io_data,total");
    return getDeltaPerNodeCmpMetrics(currentRecord, previousRecord, writeStatIndex, writeDataIndex);
  }

  private Double getDeltaReadHits(final List currentRecord,
      final List previousRecord) {
    int readStatIndex = statIndexMap.get("nd,rd_data");
    // Hits come from the "hit" column of the same read list used for total reads.
    int readHitDataIndex = statIndexMap.get("nd,io_data,hit");
    return getDeltaPerNodeCmpMetrics(currentRecord, previousRecord, readStatIndex, readHitDataIndex);

  }

  private Double getDeltaWriteHits(final List currentRecord,
      final List previousRecord) {
    int writeStatIndex = statIndexMap.get("nd,wr_data");
    int writeHitDataIndex = statIndexMap.get("nd,io_data,hit");
    return getDeltaPerNodeCmpMetrics(currentRecord, previousRecord, writeStatIndex,
        writeHitDataIndex);
  }

  /**
   * statIndex picks the nested list and dataIdex a column in it. That entry must be an ArrayList
   * of numeric Strings. Example: current "1200" minus previous "1000" gives 200.0.
   */
  private Double getDeltaPerNodeCmpMetrics(final List currentRecord,
      final List previousRecord, int statIndex, int dataIdex) {
    Double nodePreviousRecord = 0.0;
    Double nodeCurrentRecord = 0.0;
    List<String> previousRecordList = (ArrayList) previousRecord.get(statIndex);
    List<String> currentRecordList = (ArrayList) currentRecord.get(statIndex);
    nodePreviousRecord = Double.parseDouble(previousRecordList.get(dataIdex));
    nodeCurrentRecord = Double.parseDouble(currentRecordList.get(dataIdex));
    return nodeCurrentRecord - nodePreviousRecord;
  }

  /**
   * Zero reads yields 0 instead of NaN from 0/0 or Infinity.
   */
  private Double getReadHitPercentage(double deltaReadHits, double delataReads) {
    return (delataReads == 0) ? 0 : (deltaReadHits / delataReads) * 100.0;
  }

  private Double getWriteHitPercentage(double deltaWriteHits, double delataWrites) {
    return (delataWrites == 0) ? 0 : (deltaWriteHits / delataWrites) * 100.0;
  }

  /**
   * With a 5-second interval, 100 read hits gives 20 per second. An interval of 0 yields 0. The
   * interval string is parsed again on each call.
   */
  private Double getReadHitsPerSec(double deltaReadHits) {
    return (getPollingIntervalInSeconds() == 0) ? 0
        : deltaReadHits / getPollingIntervalInSeconds();
  }

  private Double getWriteHitsPerSec(double deltaWriteHits) {
    return (getPollingIntervalInSeconds() == 0) ? 0
        : deltaWriteHits / getPollingIntervalInSeconds();
  }

  private Double getReadAccessPerSec(double deltaReads) {
    return (getPollingIntervalInSeconds() == 0) ? 0 : deltaReads / getPollingIntervalInSeconds();
  }

  private Double getWriteAccessPerSec(double delataWrites) {
    return (getPollingIntervalInSeconds() == 0) ? 0 : delataWrites / getPollingIntervalInSeconds();
  }
}
