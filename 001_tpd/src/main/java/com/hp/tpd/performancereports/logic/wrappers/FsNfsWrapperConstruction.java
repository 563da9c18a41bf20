/*
 * Turns a list of file-system NFS statistics records into report wrapper objects, each carrying
 * one list of timestamped samples per requested metric series. constructWrapper walks the records
 * in input order, derives a timestamp and an id for each through WrapperUtils, and gets a wrapper
 * through reflective construction. addPerformanceSamples then appends samples to that wrapper
 * through the lazy add helpers. For a VSTIME report, records that share an id are merged into one
 * wrapper through a map. For any other report type, each record becomes its own wrapper. The
 * number of wrappers returned is written back onto the system data.
 */
package com.hp.tpd.performancereports.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.FsNfsMetrics;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CustomDecimalFormat;
import com.hp.tpd.performancereports.logic.tpd.utils.WrapperUtils;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsnfs.FsNfsPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fsnfs.FsNfsPerformanceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.TPDSysReporterFsNfsStats;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method is static, and the only field is the shared logger.
 */
public class FsNfsWrapperConstruction {

    private final static Logger logger = Logger.getLogger(FsNfsWrapperConstruction.class);

    /**
     * The wrapperClass argument is instantiated once per wrapper and must produce a
     * FsNfsPerformanceDataWrapperV1. Every element of performanceData must be a
     * TPDSysReporterFsNfsStats, and every metric must be a FsNfsMetrics, or the casts below fail
     * with ClassCastException. An empty performanceData returns an empty list and sets the object
     * count to "0". Any BaseException from reflection or from an unsupported metric stops the
     * whole call, so no partial list is returned.
     */
    public static List<FsNfsPerformanceDataV1> constructWrapper(SystemDataV1 performanceDataForSystem,
            List<TPDBaseObject> performanceData, List<ReportMetricInterface> metrics, Class wrapperClass, boolean isCompareBy,
            ReportType reportType, String... ids) throws BaseException {

        // Receives wrappers directly for non-VSTIME reports, or from the map after the loop for
        // VSTIME reports.
        List<FsNfsPerformanceDataV1> performanceWrapper = new ArrayList<>();
        FsNfsPerformanceDataWrapperV1 wrapper = null;
        // Populated only when reportType is VSTIME. For other types it stays empty, so the lookup
        // below never finds an entry.
        HashMap<String, FsNfsPerformanceDataWrapperV1> idWrapperMap = new HashMap<>();

        for (TPDBaseObject object : performanceData) {

            // Each record is cast here and again inside addPerformanceSamples.
            TPDSysReporterFsNfsStats stats = (TPDSysReporterFsNfsStats) object;
            // The timestamp is computed once per record and shared by every sample that record
            // contributes, across all its series.
            Long timestamp = WrapperUtils.getTimeStamp(stats, isCompareBy, reportType, PerfDataType.DETAIL.toString());
            // The id depends on the report type, the compare-by flag, the record, the system from
            // performanceDataForSystem and the extra ids. For VSTIME it is the grouping key.
            String id = WrapperUtils.idBuilder(reportType, isCompareBy, false, stats, performanceDataForSystem.getSystem(), ids);

            // Example for VSTIME with records whose ids are A, B, A: the first A and B create
            // wrappers, and the third record reuses A's wrapper. For other report types the map is
            // empty, so a new wrapper is created every time, even when ids repeat.
            if (idWrapperMap.get(id) == null) {
                wrapper = cretaeNewInstancePerformanceWrapper(wrapperClass);
                wrapper.setId(id);
            } else {
                wrapper = idWrapperMap.get(id);
            }
            // Samples are appended, so within a merged VSTIME wrapper each series keeps the order
            // of the input records.
            addPerformanceSamples(metrics, wrapper, stats, timestamp);

            if (reportType == ReportType.VSTIME) {
                // Re-putting an existing wrapper under its own id is harmless, because it replaces
                // the entry with the same object.
                idWrapperMap.put(wrapper.getId(), wrapper);
            } else {
                // Each record maps to exactly one list entry, so three records give three wrappers
                // even if two of them share an id.
                performanceWrapper.add(wrapper);
            }
        }
        if (reportType == ReportType.VSTIME) {
            // HashMap iteration order is not insertion order, so VSTIME wrappers come back in no
            // defined order by id. With the ids A, B, A from above, the list holds two wrappers.
            performanceWrapper.addAll(idWrapperMap.values());
        }

        // The count is the number of wrappers returned. It is stored on the system data
        // as a string.
        Integer numberOfObjects = performanceWrapper.size();
        performanceDataForSystem.setNumberOfObjects(numberOfObjects.toString());

        return performanceWrapper;
    }

    /**
     * Uses Class.newInstance, which needs an accessible no-argument constructor. Only
     * InstantiationException and IllegalAccessException are converted to BaseException. A class
     * that is not a FsNfsPerformanceDataWrapperV1 fails the cast with an uncaught
     * ClassCastException. The returned wrapper has no id and no series lists; callers set the id,
     * and the add helpers create the lists.
     */
    public static FsNfsPerformanceDataWrapperV1 cretaeNewInstancePerformanceWrapper(Class wrapperClass) throws BaseException {

        FsNfsPerformanceDataWrapperV1 wrapper = null;
        try {
            wrapper = (FsNfsPerformanceDataWrapperV1) wrapperClass.newInstance();
        } catch (InstantiationException e) {
            logger.error("Unable to construct AtTime wrapper. ErrorMessage - ", e.getMessage());
            // Construction failures are reported with status 500, separate from the 400 used for a
            // bad metric request.
            throw new BaseException(e.getMessage(), 500);
        } catch (IllegalAccessException e) {
            logger.error("Unable to construct AtTime wrapper. ErrorMessage - ", e.getMessage());
            throw new BaseException(e.getMessage(), 500);
        }
        return wrapper;
    }

    /**
     * Adds one sample per selected series for a single record, walking the requested metrics in
     * list order. Group metrics expand into several series. Listing a metric twice, or listing a
     * single metric together with a group that already contains it, adds two samples with the same
     * timestamp to that series. For example, [V3_READ, V3_OPERATIONS] gives v3Read two samples and
     * v3Write and v3Create one each.
     */
    private static void addPerformanceSamples(List<ReportMetricInterface> metrics,
            FsNfsPerformanceDataWrapperV1 performanceDataWrapper, TPDBaseObject baseObject, Long timestamp) throws BaseException {

        TPDSysReporterFsNfsStats stats = (TPDSysReporterFsNfsStats) baseObject;
        // One formatter with the pattern "#.##" is built per record and handed to every sample
        // created in this call.
        DecimalFormat decimalFormatter = CustomDecimalFormat.getDecimalFormatter("#.##");

        for (int i = 0; i < metrics.size(); i++) {

            // A metric that is not a FsNfsMetrics fails this cast. A null entry reaches the switch
            // and raises NullPointerException there.
            FsNfsMetrics metric = (FsNfsMetrics) metrics.get(i);

            switch (metric) {

                case CLIENT_RPC_CALLS:
                    addClientRpcCalls(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getClientRpcCalls()), decimalFormatter));
                    break;

                case CLIENT_RPC_RETRANS:
                    addClientRpcRetrans(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getClientRpcRetrans()), decimalFormatter));
                    break;

                case SERVER_RPC_CALLS:
                    addServerRpcCalls(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getServerRpcCalls()), decimalFormatter));
                    break;

                case SERVER_RPC_BAD_CALLS:
                    addServerRpcBadCalls(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getServerRpcBadCalls()), decimalFormatter));
                    break;

                // Group metric: adds all four RPC series (client calls, client retransmits, server
                // calls, server bad calls) in one step.
                case RPC_STATS:
                    addClientRpcCalls(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getClientRpcCalls()), decimalFormatter));
                    addClientRpcRetrans(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getClientRpcRetrans()), decimalFormatter));
                    addServerRpcCalls(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getServerRpcCalls()), decimalFormatter));
                    addServerRpcBadCalls(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getServerRpcBadCalls()), decimalFormatter));
                    break;

                case V3_READ:
                    addV3Read(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV3Read()), decimalFormatter));
                    break;

                case V3_WRITE:
                    addV3Write(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV3Write()), decimalFormatter));
                    break;

                case V3_CREATE:
                    addV3Create(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV3Create()), decimalFormatter));
                    break;

                // Group metric: adds the NFSv3 read, write and create series together.
                case V3_OPERATIONS:
                    addV3Read(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV3Read()), decimalFormatter));
                    addV3Write(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV3Write()), decimalFormatter));
                    addV3Create(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV3Create()), decimalFormatter));
                    break;

                case V3_READ_DIR:
                    addV3ReadDir(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV3ReadDir()), decimalFormatter));
                    break;

                case V3_READ_DIR_PLUS:
                    addV3ReadDirPlus(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV3ReadDirPlus()), decimalFormatter));
                    break;

                // Group metric: adds both NFSv3 directory series, readDir and readDirPlus.
                case V3_READ_DIR_STATS:
                    addV3ReadDir(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV3ReadDir()), decimalFormatter));
                    addV3ReadDirPlus(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV3ReadDirPlus()), decimalFormatter));
                    break;

                case V4_READ:
                    addV4Read(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV4Read()), decimalFormatter));
                    break;

                case V4_WRITE:
                    addV4Write(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV4Write()), decimalFormatter));
                    break;

                case V4_CREATE:
                    addV4Create(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV4Create()), decimalFormatter));
                    break;

                // Group metric: adds the NFSv4 read, write and create series together, mirroring
                // V3_OPERATIONS.
                case V4_OPERATIONS:
                    addV4Read(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV4Read()), decimalFormatter));
                    addV4Write(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV4Write()), decimalFormatter));
                    addV4Create(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV4Create()), decimalFormatter));
                    break;

                case V4_READ_DIR:
                    addV4ReadDir(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV4ReDdir()), decimalFormatter));
                    break;

                // Produces exactly the same single series as V4_READ_DIR, because only one NFSv4
                // directory series is handled here.
                case V4_READ_DIR_STATS:
                    addV4ReadDir(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV4ReDdir()), decimalFormatter));
                    break;

                // Adds all thirteen series: four RPC series, five NFSv3 series and four NFSv4
                // series.
                case ALL:
                    addClientRpcCalls(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getClientRpcCalls()), decimalFormatter));
                    addClientRpcRetrans(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getClientRpcRetrans()), decimalFormatter));
                    addServerRpcCalls(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getServerRpcCalls()), decimalFormatter));
                    addServerRpcBadCalls(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getServerRpcBadCalls()), decimalFormatter));
                    addV3Read(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV3Read()), decimalFormatter));
                    addV3Write(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV3Write()), decimalFormatter));
                    addV3Create(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV3Create()), decimalFormatter));
                    addV3ReadDir(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV3ReadDir()), decimalFormatter));
                    addV3ReadDirPlus(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV3ReadDirPlus()), decimalFormatter));
                    addV4Read(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV4Read()), decimalFormatter));
                    addV4Write(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV4Write()), decimalFormatter));
                    addV4Create(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV4Create()), decimalFormatter));
                    addV4ReadDir(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV4ReDdir()), decimalFormatter));
                    break;

                // Adds ten series: everything in ALL except the three directory series (v3ReadDir,
                // v3ReadDirPlus and the v4 ReDdir series).
                case DEFAULTS:
                    addClientRpcCalls(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getClientRpcCalls()), decimalFormatter));
                    addClientRpcRetrans(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getClientRpcRetrans()), decimalFormatter));
                    addServerRpcCalls(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getServerRpcCalls()), decimalFormatter));
                    addServerRpcBadCalls(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getServerRpcBadCalls()), decimalFormatter));
                    addV3Read(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV3Read()), decimalFormatter));
                    addV3Write(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV3Write()), decimalFormatter));
                    addV3Create(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV3Create()), decimalFormatter));
                    addV4Read(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV4Read()), decimalFormatter));
                    addV4Write(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV4Write()), decimalFormatter));
                    addV4Create(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getV4Create()), decimalFormatter));
                    break;

                // Any FsNfsMetrics constant without a case lands here and fails the request with
                // status 400. Samples already added for earlier metrics of the same record stay on
                // the wrapper, but the exception propagates out of constructWrapper.
                default:
                    logger.errorf("Unsupported FsNfs metrics - %s", metric);
                    throw new BaseException("Unsupported FsNfs metric - " + metric, 400)
                            .setExtendedErrorMessage("PerformanceReports.0003");
            }
        }
    }

    /**
     * Every add helper below follows the same rule: create the series list on first use, then
     * append, so a series stays null on the wrapper unless at least one sample was added to it. In
     * this file the client RPC calls series is fed by CLIENT_RPC_CALLS, RPC_STATS, ALL and
     * DEFAULTS.
     */
    public static void addClientRpcCalls(FsNfsPerformanceDataWrapperV1 performanceDataWrapper,
            DataSampleWrapperV1 dataSampleWrapper) {

        if (performanceDataWrapper.getClientRpcCalls() == null) {
            List<DataSampleV1> clientRpcCalls = new ArrayList<>();
            performanceDataWrapper.setClientRpcCalls(clientRpcCalls);
        }
        performanceDataWrapper.getClientRpcCalls().add(dataSampleWrapper);
    }

    /**
     * Fed here by CLIENT_RPC_RETRANS, RPC_STATS, ALL and DEFAULTS.
     */
    public static void addClientRpcRetrans(FsNfsPerformanceDataWrapperV1 performanceDataWrapper,
            DataSampleWrapperV1 dataSampleWrapper) {

        if (performanceDataWrapper.getClientRpcRetrans() == null) {
            List<DataSampleV1> clientRpcRetrans = new ArrayList<>();
            performanceDataWrapper.setClientRpcRetrans(clientRpcRetrans);
        }
        performanceDataWrapper.getClientRpcRetrans().add(dataSampleWrapper);
    }

    /**
     * Fed here by SERVER_RPC_CALLS, RPC_STATS, ALL and DEFAULTS.
     */
    public static void addServerRpcCalls(FsNfsPerformanceDataWrapperV1 performanceDataWrapper,
            DataSampleWrapperV1 dataSampleWrapper) {

        if (performanceDataWrapper.getServerRpcCalls() == null) {
            List<DataSampleV1> serverRpcCalls = new ArrayList<>();
            performanceDataWrapper.setServerRpcCalls(serverRpcCalls);
        }
        performanceDataWrapper.getServerRpcCalls().add(dataSampleWrapper);
    }

    /**
     * Fed here by SERVER_RPC_BAD_CALLS, RPC_STATS, ALL and DEFAULTS.
     */
    public static void addServerRpcBadCalls(FsNfsPerformanceDataWrapperV1 performanceDataWrapper,
            DataSampleWrapperV1 dataSampleWrapper) {

        if (performanceDataWrapper.getServerRpcBadCalls() == null) {
            List<DataSampleV1> serverRpcBadCalls = new ArrayList<>();
            performanceDataWrapper.setServerRpcBadCalls(serverRpcBadCalls);
        }
        performanceDataWrapper.getServerRpcBadCalls().add(dataSampleWrapper);
    }

    /**
     * Fed here by V3_READ, V3_OPERATIONS, ALL and DEFAULTS.
     */
    public static void addV3Read(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper) {

        if (performanceDataWrapper.getV3Read() == null) {
            List<DataSampleV1> v3Read = new ArrayList<>();
            performanceDataWrapper.setV3Read(v3Read);
        }
        performanceDataWrapper.getV3Read().add(dataSampleWrapper);
    }

    /**
     * Fed here by V3_WRITE, V3_OPERATIONS, ALL and DEFAULTS.
     */
    public static void addV3Write(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper) {

        if (performanceDataWrapper.getV3Write() == null) {
            List<DataSampleV1> v3Write = new ArrayList<>();
            performanceDataWrapper.setV3Write(v3Write);
        }
        performanceDataWrapper.getV3Write().add(dataSampleWrapper);
    }

    /**
     * Fed here by V3_CREATE, V3_OPERATIONS, ALL and DEFAULTS. The new list is stored through
     * setV3Create, whatever the local variable is called.
     */
    public static void addV3Create(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper) {

        if (performanceDataWrapper.getV3Create() == null) {
            List<DataSampleV1> v3Write = new ArrayList<>();
            performanceDataWrapper.setV3Create(v3Write);
        }
        performanceDataWrapper.getV3Create().add(dataSampleWrapper);
    }

    /**
     * Fed here by V3_READ_DIR, V3_READ_DIR_STATS and ALL, but not by DEFAULTS.
     */
    public static void addV3ReadDir(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper) {

        if (performanceDataWrapper.getV3ReadDir() == null) {
            List<DataSampleV1> v3ReadDir = new ArrayList<>();
            performanceDataWrapper.setV3ReadDir(v3ReadDir);
        }
        performanceDataWrapper.getV3ReadDir().add(dataSampleWrapper);
    }

    /**
     * Fed here by V3_READ_DIR_PLUS, V3_READ_DIR_STATS and ALL, but not by DEFAULTS.
     */
    public static void addV3ReadDirPlus(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper) {

        if (performanceDataWrapper.getV3ReadDirPlus() == null) {
            List<DataSampleV1> v3ReadDirPlus = new ArrayList<>();
            performanceDataWrapper.setV3ReadDirPlus(v3ReadDirPlus);
        }
        performanceDataWrapper.getV3ReadDirPlus().add(dataSampleWrapper);
    }

    /**
     * Fed here by V4_READ, V4_OPERATIONS, ALL and DEFAULTS.
     */
    public static void addV4Read(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper) {

        if (performanceDataWrapper.getV4Read() == null) {
            List<DataSampleV1> v4Read = new ArrayList<>();
            performanceDataWrapper.setV4Read(v4Read);
        }
        performanceDataWrapper.getV4Read().add(dataSampleWrapper);
    }

    /**
     * Fed here by V4_WRITE, V4_OPERATIONS, ALL and DEFAULTS.
     */
    public static void addV4Write(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper) {

        if (performanceDataWrapper.getV4Write() == null) {
            List<DataSampleV1> v4Write = new ArrayList<>();
            performanceDataWrapper.setV4Write(v4Write);
        }
        performanceDataWrapper.getV4Write().add(dataSampleWrapper);
    }

    /**
     * Fed here by V4_CREATE, V4_OPERATIONS, ALL and DEFAULTS. The list is stored through
     * setV4Create.
     */
    public static void addV4Create(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper) {

        if (performanceDataWrapper.getV4Create() == null) {
            List<DataSampleV1> v4Write = new ArrayList<>();
            performanceDataWrapper.setV4Create(v4Write);
        }
        performanceDataWrapper.getV4Create().add(dataSampleWrapper);
    }

    /**
     * Reads and writes the wrapper's ReDdir series through getV4ReDdir and setV4ReDdir. It is fed
     * here by V4_READ_DIR, V4_READ_DIR_STATS and ALL, but not by DEFAULTS.
     */
    public static void addV4ReadDir(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper) {

        if (performanceDataWrapper.getV4ReDdir() == null) {
            List<DataSampleV1> v4ReadDir = new ArrayList<>();
            performanceDataWrapper.setV4ReDdir(v4ReadDir);
        }
        performanceDataWrapper.getV4ReDdir().add(dataSampleWrapper);
    }

}
