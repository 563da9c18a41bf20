/*
 * Turns a list of SMB file-system statistics rows into report wrapper objects and records how many
 * wrappers were produced on the system data. constructWrapper walks the rows, derives a timestamp
 * and an id for each, and picks the wrapper that receives that row's samples. For VSTIME reports,
 * rows with the same id share one wrapper, so each wrapper holds a time series; for any other
 * report type every row gets its own fresh wrapper. addPerformanceSamples then maps each requested
 * metric to one or more of twelve sample series, and the add helpers create each series list on
 * its first sample.
 */
package com.hp.tpd.performancereports.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.FsSmbMetrics;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CustomDecimalFormat;
import com.hp.tpd.performancereports.logic.tpd.utils.WrapperUtils;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;
import com.hp.tpd.performancereports.web.v1.model.fssmb.FsSmbPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fssmb.FsSmbPerformanceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.TPDSysReporterFsSmbStats;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class used to construct fs smb wrapper
 *
 */
public class FsSmbWrapperConstruction {

    /**
     * Shared by the reflective instantiation path and the unsupported-metric path; both log before
     * throwing a BaseException.
     */
    private final static Logger logger = Logger
            .getLogger(FsSmbWrapperConstruction.class);

    /**
     * @param performanceDataForSystem
     * @param performanceData
     * @param metrics
     * @param wrapperClass
     * @param isCompareBy
     * @param reportType
     * @param ids
     * @return List<FsSmbPerformanceDataV1>
     * @throws BaseException
     */
    public static List<FsSmbPerformanceDataV1> constructWrapper(
                                                                SystemDataV1 performanceDataForSystem,
                                                                List<TPDBaseObject> performanceData,
                                                                List<ReportMetricInterface> metrics,
                                                                Class wrapperClass,
                                                                boolean isCompareBy,
                                                                ReportType reportType,
                                                                String... ids)
                                                                        throws BaseException {

        // Result list; for non-VSTIME reports it is filled row by row in input order, for VSTIME
        // only after the loop.
        List<FsSmbPerformanceDataV1> fsSmbWrapper = new ArrayList<FsSmbPerformanceDataV1>();
        // Reassigned on every iteration, so it never carries a wrapper from one row into the next
        // by accident; the map is the only cross-row state.
        FsSmbPerformanceDataWrapperV1 wrapper = null;
        // Keyed by the id from WrapperUtils.idBuilder, and only written for VSTIME, so for other
        // report types every lookup misses and each row gets a new wrapper.
        HashMap<String, FsSmbPerformanceDataWrapperV1> idWrapperMap = new HashMap<String, FsSmbPerformanceDataWrapperV1>();

        // Each element must be a TPDSysReporterFsSmbStats; any other TPDBaseObject subtype makes
        // the cast below throw ClassCastException and aborts the whole build.
        for (TPDBaseObject object : performanceData) {
            TPDSysReporterFsSmbStats stats = (TPDSysReporterFsSmbStats) object;
            // The timestamp always uses the DETAIL data type here, whatever the report type; it
            // stamps every sample taken from this row.
            Long timestamp = WrapperUtils
                    .getTimeStamp(stats, isCompareBy, reportType, PerfDataType.DETAIL.toString());
            // The trailing false and the optional ids are passed straight through; the id alone
            // decides which rows merge under VSTIME.
            String id = WrapperUtils
                    .idBuilder(reportType, isCompareBy, false, stats,
                            performanceDataForSystem.getSystem(), ids);
            // A miss creates a wrapper through reflection and stamps the id at once, so a wrapper
            // later found in the map always carries the key it was stored under.
            if (idWrapperMap.get(id) == null) {
                wrapper = cretaeNewInstanceFsSmbWrapper(wrapperClass);
                wrapper.setId(id);
            } else {
                wrapper = idWrapperMap.get(id);
            }

            // Samples are appended to whichever wrapper was chosen, so a reused VSTIME wrapper
            // grows by one sample per requested series per row.
            addPerformanceSamples(metrics, wrapper, stats, timestamp);

            // Putting the same wrapper back under its id is harmless on reuse; for example rows
            // with ids A, B, A under VSTIME leave two map entries, with A holding two samples per
            // series.
            if (reportType == ReportType.VSTIME) {
                idWrapperMap.put(wrapper.getId(), wrapper);
            } else {
                fsSmbWrapper.add(wrapper);
            }
        }
        // Map values are added only once, after all rows, so their order follows HashMap iteration
        // and not the order of the input rows.
        if (reportType == ReportType.VSTIME) {
            fsSmbWrapper.addAll(idWrapperMap.values());
        }

        // This counts distinct ids for VSTIME and one object per row for every other report
        // type. An empty performanceData also gives "0" and an empty result.
        Integer numberOfObjects = fsSmbWrapper.size();
        // With the A, B, A example this stores "2" for VSTIME and "3" for any other report type.
        performanceDataForSystem.setNumberOfObjects(numberOfObjects.toString());
        return fsSmbWrapper;
    }

    /**
     * @param wrapperClass
     * @return FsSmbPerformanceDataWrapperV1
     * @throws BaseException
     */
    public static FsSmbPerformanceDataWrapperV1 cretaeNewInstanceFsSmbWrapper(Class wrapperClass)
                                                                                     throws BaseException {
        // Builds a wrapper of the caller's class through its accessible no-argument constructor; a
        // class that is not a FsSmbPerformanceDataWrapperV1 fails the cast with
        // ClassCastException, which is not caught here.
        FsSmbPerformanceDataWrapperV1 wrapper = null;
        try {
            wrapper = (FsSmbPerformanceDataWrapperV1) wrapperClass
                    .newInstance();
        } catch (InstantiationException e) {
            // Both reflective failures are logged and rethrown the same way, as a BaseException
            // with code 500 carrying the original message.
            logger.error("Unable to construct AtTime wrapper. ErrorMessage - ",
                    e.getMessage());
            throw new BaseException(e.getMessage(), 500);
        } catch (IllegalAccessException e) {
            logger.error("Unable to construct AtTime wrapper. ErrorMessage - ",
                    e.getMessage());
            throw new BaseException(e.getMessage(), 500);
        }
        return wrapper;
    }

    /**
     * @param metrics
     * @param performanceDataWrapper
     * @param baseObject
     * @param timestamp
     * @throws BaseException
     */
    private static void addPerformanceSamples(List<ReportMetricInterface> metrics,
                                              FsSmbPerformanceDataWrapperV1 performanceDataWrapper,
                                              TPDBaseObject baseObject,
                                              Long timestamp) throws BaseException {
        // The cast repeats the one in constructWrapper; callers pass the same stats row, so the
        // object type rule is unchanged.
        TPDSysReporterFsSmbStats stats = (TPDSysReporterFsSmbStats) baseObject;
        // One formatter per row, given to every DataSampleWrapperV1 built below; with pattern
        // "#.##" it shows at most two fraction digits.
        DecimalFormat decimalFormatter = CustomDecimalFormat
                .getDecimalFormatter("#.##");

        // Metrics are handled in list order and nothing removes duplicates: asking for
        // READ_SUM_RECORDED and ROUND_TRIP_RESPONSE_TIME adds two read-sum samples with the same
        // timestamp to one row's wrapper.
        for (int i = 0; i < metrics.size(); i++) {
            // Every entry must be a FsSmbMetrics constant or the cast fails; a null entry makes
            // the enum switch throw NullPointerException.
            FsSmbMetrics metric = (FsSmbMetrics) metrics.get(i);

            switch (metric) {
                case READ_SAMPLE_RECORDED:
                    // Each case builds a new DataSampleWrapperV1 for each series it feeds, so no
                    // sample object is shared between two lists.
                    addReadSamplesRecorded(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, stats
                                    .getReadSampleRecorded(), decimalFormatter));
                    break;

                case READ_SUM_RECORDED:
                    addReadSumRecorded(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getReadSumRecorded(), decimalFormatter));

                    break;
                case WRITE_SAMPLE_RECORDED:
                    addWriteSamplesRecorded(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, stats
                                    .getWriteSampleRecorded(), decimalFormatter));
                    break;

                case WRITE_SUM_RECORDED:
                    addWriteSumRecorded(performanceDataWrapper, new DataSampleWrapperV1(
                            timestamp, stats.getWriteSumRecorded(), decimalFormatter));
                    break;

                case MAX_CONNECTIONS:
                    addMaxConnections(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getMaxConnections(), decimalFormatter));
                    break;

                case MAX_OPEN_FILES:
                    addMaxOpenFiles(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getMaxOpenFiles(), decimalFormatter));
                    break;

                case MAX_SESSIONS:
                    addMaxSessions(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getMaxSessions(), decimalFormatter));
                    break;

                case MAX_TREE_CONNECTS:
                    addMaxTreeConnects(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getMaxTreeConnects(), decimalFormatter));
                    break;

                case CONNECTIONS:
                    addConnections(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getConnections(), decimalFormatter));
                    break;

                case OPEN_FILES:
                    addOpenFiles(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getOpenFiles(), decimalFormatter));
                    break;

                case SESSIONS:
                    addSessions(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getSessions(), decimalFormatter));
                    break;
                case TREE_CONNECTS:
                    addTreeConnects(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getTreeConnects(), decimalFormatter));
                    break;

                // Group metric that expands to the read-sum and write-sum series.
                case ROUND_TRIP_RESPONSE_TIME:
                    addReadSumRecorded(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getReadSumRecorded(), decimalFormatter));
                    addWriteSumRecorded(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getWriteSumRecorded(), decimalFormatter));
                    break;

                // Group metric that expands to the read-sample and write-sample counts.
                case ROUND_TRIP_PACKETS:
                    addReadSamplesRecorded(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, stats
                                    .getReadSampleRecorded(), decimalFormatter));

                    addWriteSamplesRecorded(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, stats
                                    .getWriteSampleRecorded(), decimalFormatter));
                    break;

                // Group metric that expands to the four current counters: connections, open files,
                // sessions and tree connects.
                case OPERATIONS:
                    addConnections(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getConnections(), decimalFormatter));
                    addOpenFiles(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getOpenFiles(), decimalFormatter));
                    addSessions(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getSessions(), decimalFormatter));
                    addTreeConnects(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getTreeConnects(), decimalFormatter));
                    break;

                // Group metric that expands to the four maximum counters, mirroring OPERATIONS.
                case TOTAL_OPERATIONS:
                    addMaxConnections(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getMaxConnections(), decimalFormatter));
                    addMaxOpenFiles(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getMaxOpenFiles(), decimalFormatter));
                    addMaxSessions(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getMaxSessions(), decimalFormatter));
                    addMaxTreeConnects(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getMaxTreeConnects(), decimalFormatter));
                    break;

                // Feeds all twelve series from this row, so one ALL request fills every list of
                // the wrapper.
                case ALL:
                    addReadSamplesRecorded(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, stats
                                    .getReadSampleRecorded(), decimalFormatter));
                    addReadSumRecorded(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getReadSumRecorded(), decimalFormatter));
                    addWriteSamplesRecorded(performanceDataWrapper,
                            new DataSampleWrapperV1(timestamp, stats
                                    .getWriteSampleRecorded(), decimalFormatter));
                    addWriteSumRecorded(performanceDataWrapper, new DataSampleWrapperV1(
                            timestamp, stats.getWriteSumRecorded(), decimalFormatter));
                    addMaxConnections(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getMaxConnections(), decimalFormatter));
                    addMaxOpenFiles(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getMaxOpenFiles(), decimalFormatter));
                    addMaxSessions(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getMaxSessions(), decimalFormatter));
                    addMaxTreeConnects(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getMaxTreeConnects(), decimalFormatter));
                    addConnections(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getConnections(), decimalFormatter));
                    addOpenFiles(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getOpenFiles(), decimalFormatter));
                    addSessions(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getSessions(), decimalFormatter));
                    addTreeConnects(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getTreeConnects(), decimalFormatter));
                    break;

                // Feeds six series: read sum, write sum and the four current counters, leaving out
                // the sample counts and the maximum counters.
                case DEFAULTS:

                    addReadSumRecorded(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getReadSumRecorded(), decimalFormatter));
                    addWriteSumRecorded(performanceDataWrapper, new DataSampleWrapperV1(
                            timestamp, stats.getWriteSumRecorded(), decimalFormatter));
                    addConnections(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getConnections(), decimalFormatter));
                    addOpenFiles(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getOpenFiles(), decimalFormatter));
                    addSessions(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getSessions(), decimalFormatter));
                    addTreeConnects(performanceDataWrapper, new DataSampleWrapperV1(timestamp,
                            stats.getTreeConnects(), decimalFormatter));

                    break;

                // Any constant without a case raises a 400 error with the extended code; samples
                // from metrics earlier in the list stay on the wrapper, but the exception abandons
                // the whole build.
                default:
                    logger.errorf("Unsupported FsSmb metrics - %s", metric);
                    throw new BaseException(
                            "Unsupported FsSmb metric - "
                                    + metric, 400)
                                            .setExtendedErrorMessage(
                                                    "PerformanceReports.0003");
            }
        }
    }

    /**
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    private static void addReadSamplesRecorded(FsSmbPerformanceDataWrapperV1 performanceDataWrapper,
                                               DataSampleWrapperV1 dataSampleWrapper) {
        // Each series list is created lazily, so a series never requested stays null on the
        // wrapper and not an empty list.
        if (performanceDataWrapper.getReadSamplesRecordedSamples() == null) {
            List<DataSampleV1> readSamplesRecorded = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setReadSamplesRecordedSamples(readSamplesRecorded);
        }
        // This relies on the getter returning the list that was just set, so the sample lands in
        // the wrapper's own series.
        performanceDataWrapper.getReadSamplesRecordedSamples().add(dataSampleWrapper);
    }

    /**
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    private static void addReadSumRecorded(FsSmbPerformanceDataWrapperV1 performanceDataWrapper,
                                           DataSampleWrapperV1 dataSampleWrapper) {
        // Shared by READ_SUM_RECORDED, ROUND_TRIP_RESPONSE_TIME, ALL and DEFAULTS, so several
        // metrics in one request can all append here.
        if (performanceDataWrapper.getReadSumRecordedSamples() == null) {
            List<DataSampleV1> readSumRecorded = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setReadSumRecordedSamples(readSumRecorded);
        }
        performanceDataWrapper.getReadSumRecordedSamples().add(dataSampleWrapper);
    }

    /**
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    private static void addWriteSamplesRecorded(FsSmbPerformanceDataWrapperV1 performanceDataWrapper,
                                                DataSampleWrapperV1 dataSampleWrapper) {
        // Also reached through ROUND_TRIP_PACKETS and ALL; the list is created only on the first
        // sample for this wrapper.
        if (performanceDataWrapper.getWriteSamplesRecordedSamples() == null) {
            List<DataSampleV1> writeSamplesRecorded = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setWriteSamplesRecordedSamples(writeSamplesRecorded);
        }
        performanceDataWrapper.getWriteSamplesRecordedSamples().add(dataSampleWrapper);
    }

    /**
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    private static void addWriteSumRecorded(FsSmbPerformanceDataWrapperV1 performanceDataWrapper,
                                            DataSampleWrapperV1 dataSampleWrapper) {
        // Also reached through ROUND_TRIP_RESPONSE_TIME, ALL and DEFAULTS; the same lazy-creation
        // rule applies.
        if (performanceDataWrapper.getWriteSumRecordedSamples() == null) {
            List<DataSampleV1> writeSumRecorded = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setWriteSumRecordedSamples(writeSumRecorded);
        }
        performanceDataWrapper.getWriteSumRecordedSamples().add(dataSampleWrapper);
    }

    /**
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    private static void addMaxConnections(FsSmbPerformanceDataWrapperV1 performanceDataWrapper,
                                          DataSampleWrapperV1 dataSampleWrapper) {
        // Fed by MAX_CONNECTIONS, TOTAL_OPERATIONS and ALL; a VSTIME wrapper keeps appending here
        // across rows with the same id.
        if (performanceDataWrapper.getMaxConnectionsSamples() == null) {
            List<DataSampleV1> maxConnections = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setMaxConnectionsSamples(maxConnections);
        }
        performanceDataWrapper.getMaxConnectionsSamples().add(dataSampleWrapper);
    }

    /**
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    private static void addMaxOpenFiles(FsSmbPerformanceDataWrapperV1 performanceDataWrapper,
                                        DataSampleWrapperV1 dataSampleWrapper) {
        // Fed by MAX_OPEN_FILES, TOTAL_OPERATIONS and ALL; the list exists only once one of those
        // metrics has run.
        if (performanceDataWrapper.getMaxOpenFilesSamples() == null) {
            List<DataSampleV1> maxOpenFiles = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setMaxOpenFilesSamples(maxOpenFiles);
        }
        performanceDataWrapper.getMaxOpenFilesSamples().add(dataSampleWrapper);
    }

    /**
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    private static void addMaxSessions(FsSmbPerformanceDataWrapperV1 performanceDataWrapper,
                                       DataSampleWrapperV1 dataSampleWrapper) {
        // Fed by MAX_SESSIONS, TOTAL_OPERATIONS and ALL, following the same create-then-append
        // pattern as the other helpers.
        if (performanceDataWrapper.getMaxSessionsSamples() == null) {
            List<DataSampleV1> maxSessions = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setMaxSessionsSamples(maxSessions);
        }
        performanceDataWrapper.getMaxSessionsSamples().add(dataSampleWrapper);
    }

    /**
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    private static void addMaxTreeConnects(FsSmbPerformanceDataWrapperV1 performanceDataWrapper,
                                           DataSampleWrapperV1 dataSampleWrapper) {
        // Fed by MAX_TREE_CONNECTS, TOTAL_OPERATIONS and ALL; with a duplicated request it
        // receives two samples per row.
        if (performanceDataWrapper.getMaxTreeConnectsSamples() == null) {
            List<DataSampleV1> maxTreeConnects = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setMaxTreeConnectsSamples(maxTreeConnects);
        }
        performanceDataWrapper.getMaxTreeConnectsSamples().add(dataSampleWrapper);
    }

    /**
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    private static void addConnections(FsSmbPerformanceDataWrapperV1 performanceDataWrapper,
                                       DataSampleWrapperV1 dataSampleWrapper) {
        // Fed by CONNECTIONS, OPERATIONS, ALL and DEFAULTS, the widest set of callers among the
        // current counters.
        if (performanceDataWrapper.getConnectionsSamples() == null) {
            List<DataSampleV1> connections = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setConnectionsSamples(connections);
        }
        performanceDataWrapper.getConnectionsSamples().add(dataSampleWrapper);
    }

    /**
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    private static void addOpenFiles(FsSmbPerformanceDataWrapperV1 performanceDataWrapper,
                                     DataSampleWrapperV1 dataSampleWrapper) {
        // Fed by OPEN_FILES, OPERATIONS, ALL and DEFAULTS; the list is created on the first of
        // these to run.
        if (performanceDataWrapper.getOpenFilesSamples() == null) {
            List<DataSampleV1> openFiles = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setOpenFilesSamples(openFiles);
        }
        performanceDataWrapper.getOpenFilesSamples().add(dataSampleWrapper);
    }

    /**
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    private static void addSessions(FsSmbPerformanceDataWrapperV1 performanceDataWrapper,
                                    DataSampleWrapperV1 dataSampleWrapper) {
        // Fed by SESSIONS, OPERATIONS, ALL and DEFAULTS; samples keep the order in which rows and
        // metrics were processed.
        if (performanceDataWrapper.getSessionsSamples() == null) {
            List<DataSampleV1> sessions = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setSessionsSamples(sessions);
        }
        performanceDataWrapper.getSessionsSamples().add(dataSampleWrapper);
    }

    /**
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    private static void addTreeConnects(FsSmbPerformanceDataWrapperV1 performanceDataWrapper,
                                        DataSampleWrapperV1 dataSampleWrapper) {
        // Fed by TREE_CONNECTS, OPERATIONS, ALL and DEFAULTS; as with every helper, a null list
        // means the series was never requested for this wrapper.
        if (performanceDataWrapper.getTreeConnectsSamples() == null) {
            List<DataSampleV1> treeConnects = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setTreeConnectsSamples(treeConnects);
        }
        performanceDataWrapper.getTreeConnectsSamples().add(dataSampleWrapper);
    }

}
