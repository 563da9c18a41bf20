/*
 * Builds FsNet performance wrappers from FsNetStats records and fills the receive and transmit
 * byte and packet sample series. constructVsTimeWrapper folds every record into the one wrapper
 * the caller passes in, as a timed series. constructAtTimeWrapper makes a fresh wrapper per record
 * with no timestamp. Both send each record through addPerformanceSamples, which maps each
 * requested metric to one or more of the four series. The four add*Samples helpers create their
 * list on first use and then append.
 */
package com.hp.tpd.performancereports.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.FsNetMetrics;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CustomDecimalFormat;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.fsnet.FsNetPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fsnet.FsNetPerformanceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.TPDSysReporterFsNetStats;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Performance Data Wrapper construction for FsNet
 */
public class FsNetWrapperConstruction {

    private final static Logger logger = Logger.getLogger(FsNetWrapperConstruction.class);

    /**
     * This changes the wrapper passed in and returns it inside a one-element list, so the caller's
     * object holds all the samples. Even with no records, the list still holds that wrapper, with
     * its id cleared.
     */
    public static List<FsNetPerformanceDataV1> constructVsTimeWrapper(List<TPDBaseObject> performanceData, List<ReportMetricInterface> metrics, FsNetPerformanceDataWrapperV1 wrapper,
                                                                      String... ids) throws BaseException {
        List<FsNetPerformanceDataV1> performanceWrapper = new ArrayList<FsNetPerformanceDataV1>();

        // Clear the id; only a single performance data wrapper is built
        wrapper.setId(null);
        for (TPDBaseObject object : performanceData) {

            TPDSysReporterFsNetStats stats = (TPDSysReporterFsNetStats) object;
            // Unlike the at-time path, each sample here carries its record's time, so the samples
            // form a time series.
            long timestamp = stats.getTime().getTime();
            // The id is the ids joined with colons: "a", "b", "c" gives "a:b:c". It is rebuilt the
            // same way for every record. With null or empty ids, the id stays as cleared above.
            if (ids != null && ids.length > 0) {
                String seperator = "";
                StringBuilder idBuilder = new StringBuilder();
                for (String id : ids) {
                    idBuilder.append(seperator).append(id);
                    seperator = ":";
                }
                wrapper.setId(idBuilder.toString());
            }
            addPerformanceSamples(metrics, wrapper, stats, timestamp);
        }

        performanceWrapper.add(wrapper);

        return performanceWrapper;
    }

    /**
     * Makes one wrapper per record, in record order. Each id comes from
     * PerformanceWrapperConstruction.atTimeIdBuilder applied to that record's group-by column
     * values.
     */
    public static List<FsNetPerformanceDataV1> constructAtTimeWrapper(List<TPDBaseObject> performanceData, List<ReportMetricInterface> metrics,
                                                                      Class<FsNetPerformanceDataWrapperV1> fsNetPerformanceDataWrapperV1Class) throws BaseException {
        List<FsNetPerformanceDataV1> listOfPerformanceWrapper = new ArrayList<FsNetPerformanceDataV1>();
        for (TPDBaseObject fsNetPerformanceData : performanceData) {
            TPDSysReporterFsNetStats perfStats = (TPDSysReporterFsNetStats) fsNetPerformanceData;
            FsNetPerformanceDataV1 performanceDataWrapper = new FsNetPerformanceDataWrapperV1();
            performanceDataWrapper.setId(PerformanceWrapperConstruction.atTimeIdBuilder(perfStats.getGroupByColumnValues()));
            // The timestamp is null here, so at-time samples carry no time.
            addPerformanceSamples(metrics, performanceDataWrapper, perfStats, null);
            listOfPerformanceWrapper.add(performanceDataWrapper);
        }
        return listOfPerformanceWrapper;
    }

    /**
     * Records must be TPDSysReporterFsNetStats and metrics must be FsNetMetrics, or the casts
     * throw ClassCastException. Samples are always appended, never replaced. So a metrics list
     * holding both BYTES and RX_BYTES adds two receive-byte samples per record.
     */
    private static void addPerformanceSamples(List<ReportMetricInterface> metrics, FsNetPerformanceDataV1 performanceDataWrapper, TPDBaseObject baseObject, Long timestamp)
            throws BaseException {
        TPDSysReporterFsNetStats stats = (TPDSysReporterFsNetStats) baseObject;
        // The formatter is built once per record and passed to every sample made for it. The
        // "#.##" pattern allows at most two fraction digits.
        DecimalFormat decimalFormatter = CustomDecimalFormat.getDecimalFormatter("#.##");
        for (int i = 0; i < metrics.size(); i++) {
            FsNetMetrics metric = (FsNetMetrics) metrics.get(i);
            switch (metric) {
                case RX_BYTES:
                    addRxBytesSamples(performanceDataWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getRxBytes()), decimalFormatter));
                    break;
                case TX_BYTES:
                    addTxBytesSamples(performanceDataWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getTxBytes()), decimalFormatter));
                    break;
                // BYTES adds to both the receive and transmit byte series. PACKETS below does the
                // same for the two packet series.
                case BYTES:
                    addRxBytesSamples(performanceDataWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getRxBytes()), decimalFormatter));
                    addTxBytesSamples(performanceDataWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getTxBytes()), decimalFormatter));
                    break;
                case RX_PACKETS:
                    addRxPacketsSamples(performanceDataWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getRxPackets()), decimalFormatter));
                    break;
                case TX_PACKETS:
                    addTxPacketsSamples(performanceDataWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getTxPackets()), decimalFormatter));
                    break;
                case PACKETS:
                    addRxPacketsSamples(performanceDataWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getRxPackets()), decimalFormatter));
                    addTxPacketsSamples(performanceDataWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getTxPackets()), decimalFormatter));
                    break;
                // DEFAULTS falls through to ALL, so both fill all four series. Any constant
                // without a case here adds nothing.
                case DEFAULTS:
                case ALL:
                    addRxBytesSamples(performanceDataWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getRxBytes()), decimalFormatter));
                    addTxBytesSamples(performanceDataWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getTxBytes()), decimalFormatter));
                    addRxPacketsSamples(performanceDataWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getRxPackets()), decimalFormatter));
                    addTxPacketsSamples(performanceDataWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getTxPackets()), decimalFormatter));
                    break;
            }
        }

    }

    /**
     * Creates the receive-byte list on first use, so the first sample never meets a null list. The
     * three helpers below follow the same pattern for their own series.
     */
    private static void addRxBytesSamples(FsNetPerformanceDataV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper) {
        if (performanceDataWrapper.getRxBytesSamples() == null) {
            List<DataSampleV1> rxBytes = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setRxBytesSamples(rxBytes);
        }
        performanceDataWrapper.getRxBytesSamples().add(dataSampleWrapper);
    }

    private static void addTxBytesSamples(FsNetPerformanceDataV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper) {
        if (performanceDataWrapper.getTxBytesSamples() == null) {
            List<DataSampleV1> txBytes = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setTxBytesSamples(txBytes);
        }
        performanceDataWrapper.getTxBytesSamples().add(dataSampleWrapper);
    }

    private static void addRxPacketsSamples(FsNetPerformanceDataV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper) {
        if (performanceDataWrapper.getRxPacketsSamples() == null) {
            List<DataSampleV1> rxPackets = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setRxPacketsSamples(rxPackets);
        }
        performanceDataWrapper.getRxPacketsSamples().add(dataSampleWrapper);
    }

    private static void addTxPacketsSamples(FsNetPerformanceDataV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper) {
        if (performanceDataWrapper.getTxPacketsSamples() == null) {
            List<DataSampleV1> txPackets = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setTxPacketsSamples(txPackets);
        }
        performanceDataWrapper.getTxPacketsSamples().add(dataSampleWrapper);
    }
}
