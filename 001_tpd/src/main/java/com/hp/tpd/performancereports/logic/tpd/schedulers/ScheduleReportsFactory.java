/*
 * Runs a periodic cleaner over generated scheduled-report files, and supplies scheduler objects,
 * report generators and saved generated-report records. FileWatcher, started by
 * cleanGeneratedReports, walks every report schedule in the data store and reads each creating
 * user's retention and directory preferences. It deletes report files older than the retention
 * window and drops their store records. It then sweeps every known report directory for files with
 * no store record, and finally evicts System Reporter cache entries that belong to no array still
 * in the store. The static helpers resolve component schedulers, build generators by library and
 * assign UIDs to generated-report records before saving them.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.collect.MapDifference;
import com.google.common.collect.Maps;
import com.hp.tpd.foundation.intercomm.PreferencesCommunicator;
import com.hp.tpd.foundation.web.v1.wrappers.PreferenceWrapperV1;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.ComponentInstanceStore;
import com.hp.tpd.performancereports.logic.data.cache.OverAllSysReporterCache;
import com.hp.tpd.performancereports.logic.data.cache.SsmcSrChartKey;
import com.hp.tpd.performancereports.logic.data.cache.SysReporterCache;
import com.hp.tpd.performancereports.logic.tpd.schedulers.common.ScheduleLibraryConstants;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.DynamicReportsGenerator;
import com.hp.tpd.performancereports.logic.tpd.schedulers.interfaces.BaseScheduleReportIfc;
import com.hp.tpd.performancereports.logic.tpd.schedulers.interfaces.ReportGeneratorIfc;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ScheduleUtils;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerConfig;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.resteasy.filters.ClientSessionDataStore;
import com.tpd.inform.comm.tcl.tracker.TPDUuidTracker;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.schedule.TPDGenScheduleReport;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleTask;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleUtil;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;
import com.tpd.inform.util.TPDDirUtil;
import com.tpd.inform.util.TPDJobScheduler;
import com.tpd.inform.util.TPDPeriodicJob;
import com.tpd.inform.util.TPDThreadContext;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Factory for schedule report components and cleanup of generated reports
 */
public class ScheduleReportsFactory {


    private static Logger logger = Logger.getLogger(ScheduleReportsFactory.class);

    /**
     * Hours between cleaner runs, read once at class load, with 24 when the setting is absent;
     * FileWatcher reports it together with TimeUnit.HOURS.
     */
    private static final int PERIOD = ServerConfig.getValueAsInteger("sr.schedules.cleanupPeriod", 24); // in hours

    /**
     * Files that need to be ignored while deleting.
     */
    private static final List<String> filesToIgnore = new ArrayList<>();

    static {
        // Both entries are index.html files that must survive the sweep in cleanFilesNotInStore.
        // They are matched there by exact string comparison against listed file paths, so a
        // differently spelled path to the same file would not be protected.
        filesToIgnore.add(new StringBuffer()
                .append(TPDDirUtil.DATA_ROOT).append(TPDDirUtil.FILE_SEPARATOR)
                .append("persist").append(TPDDirUtil.FILE_SEPARATOR)
                .append("scheduledreports").append(TPDDirUtil.FILE_SEPARATOR)
                .append("index.html").toString());
        // No separator is appended here, so this entry matches a listed file only if
        // getExportReportsPath already ends with one.
        filesToIgnore.add(new StringBuffer().append(ScheduleUtils.getExportReportsPath())
                .append("index.html").toString());
    }
   
    /**
     * Method for initializing the clean up thread for file deletion
     */
    public static void cleanGeneratedReports() {
        // Hands a new FileWatcher to the job scheduler; how often it runs comes from the watcher's
        // getInterval and getIntervalUnits.
        TPDJobScheduler.getInstance().schedulePeriodic(new FileWatcher(), 1);
    }

    /**
     * Job for checking the files and deleting them if they are beyond the
     * retention period and which are not in the store also
     */
    public static class FileWatcher extends TPDPeriodicJob {

        /**
         * With the default PERIOD of 24 this gives one cleaning pass per day.
         */
        public int getInterval() {
            return PERIOD;
        }

        public TimeUnit getIntervalUnits() {
            return TimeUnit.HOURS;
        }

        @Override
        protected String getThreadName() {
            return "ScheduledReportsCleaner";
        }

        @Override
        protected TPDThreadContext updateThreadContext(TPDThreadContext context) {
            // Returns the context unchanged; the session data needed for preference lookups is set
            // explicitly inside _run.
            return context;
        }

        /**
         * One cleaning pass: age-based deletion for each schedule, then the sweep for orphan files
         * over every directory gathered along the way, then cache eviction. The last two steps run
         * even if the base URL cannot be parsed, and then only the two default directories are
         * swept.
         */
        @Override
        public void _run() {
            logger.debugf("System reporter cleaner thread started");
            List<TPDReportScheduleTask> scheduleTasks = PerformanceReportsUtil.transformCollection
                    (TPDDataStore.getInstance().get(TPDReportScheduleTask.class),
                            TPDReportScheduleTask.class);

            // Preference cache for this pass only, so each creating user's preferences are fetched
            // once, however many schedules they own.
            Map<String, ScheduledReportsPreferences> reportsPreferences = new HashMap<String, ScheduledReportsPreferences>();
            // A set, so a directory named by several users is swept only once.
            Set<String> directoryList = new HashSet<>();
            directoryList.add(ScheduleUtils.getExportReportsPath()); // default report download path
            directoryList.add(ScheduleUtils.getDefaultSharedDirectoryPath());

            try {
                // A malformed base URL skips the whole per-schedule loop, because its catch sits
                // outside the loop.
                URI baseUri = new URI(ServerConfig.getUrlBase());

                for (TPDReportScheduleTask scheduleTask : scheduleTasks) {
                    // A BaseException for one schedule is logged and the loop moves on to the next
                    // schedule.
                    try {
                        final String userName = scheduleTask.getCreateUser();
                        if (!reportsPreferences.containsKey(userName)) {

                            // Installs a fresh client session on this thread before calling the
                            // preferences service.
                            ClientSessionDataStore.INSTANCE.setSessionData(ScheduleUtils.getNewClientSessionData());

                            List<PreferenceWrapperV1> preferences = PreferencesCommunicator.getPreferences(baseUri,
                                    userName);
                            // The number is a count of units chosen by
                            // sr.scheduledreports.retentionperiod.unit; getRetentionPeriodInMs
                            // converts it.
                            long retentionPeriod = Long.parseLong(PreferencesCommunicator.getPreferenceValue(preferences,
                                    "sr-scheduledreports-retentionperiod"));
                            String directoryPath = PreferencesCommunicator.getPreferenceValue(preferences,
                                    "sr-scheduledreports-directoryPath");
                            reportsPreferences.put(userName, new ScheduledReportsPreferences(retentionPeriod, directoryPath));
                        }
                        ScheduledReportsPreferences userPreference = reportsPreferences.get(userName);
                        long retentionPeriod = userPreference.getRetentionPeriod();
                        String directoryPath = userPreference.getDirectoryPath();

                        // An empty preference adds no directory; the two default directories are
                        // already in the set.
                        if (!directoryPath.isEmpty()) {
                            directoryList.add(directoryPath);
                        }

                        // Loads the generated-report records that the store holds under this
                        // schedule's UID.
                        List<TPDGenScheduleReport> genScheduleReports = PerformanceReportsUtil.transformCollection
                                (TPDDataStore.getInstance().get(TPDGenScheduleReport.class, scheduleTask.getUID()),
                                        TPDGenScheduleReport.class);

                        for (TPDGenScheduleReport genScheduleReport : genScheduleReports) {
                            String filePathStr = genScheduleReport.getFilePath();
                            Path filePath = Paths.get(filePathStr);
                            if (!Files.exists(filePath)) {
                                // Should not remove tpd data, if we cannot access share path
                                if (genScheduleReport.isHasDirectoryAccess()) {
                                    logger.infof("Not able to access Shared path. Not able to delete file. TPD data will be stored for schedule " +
                                            " %s", scheduleTask.getName());
                                    continue;
                                } else {
                                    // The file is gone and the record does not mark a shared-path
                                    // report, so only the record is dropped.
                                    TPDDataStore.getInstance().remove(genScheduleReport);
                                    logger.infof("File %s doesnot exist. Removed it from the datastore", filePathStr);
                                    continue;
                                }
                            }
                            try {
                                BasicFileAttributes fileAttributes = Files.readAttributes(filePath, BasicFileAttributes.class);
                                // Age is measured from the creation time the file system reports
                                // for the file.
                                long creationTimeInMillis = fileAttributes.creationTime().toMillis();

                                // Example: a preference of 7 with the unit left at Days gives 7 *
                                // 3,600,000 * 24 = 604,800,000 ms, so a file created more than
                                // seven days ago is removed.
                                long retentionPeriodInMs = getRetentionPeriodInMs(retentionPeriod);
                                // First delete the files and remove the entry from the Store
                                if (creationTimeInMillis < (System.currentTimeMillis() - retentionPeriodInMs)) {
                                    TPDReportScheduleUtil.deleteFile(filePathStr);
                                    TPDDataStore.getInstance().remove(genScheduleReport);
                                    logger.infof("Deleted the file: %s since it is beyond the retention period", filePathStr);
                                }
                            } catch (Exception ex) {
                                // A failure on one file is logged, and the schedule's remaining
                                // files are still processed.
                                logger.errorf("Exception %s is thrown while checking the retention period/deleting the file %s",
                                        ex.getMessage(), filePathStr);
                            }
                        }
                    } catch (BaseException ex) {
                        logger.errorf("Cannot delete reports for the schedule %s due to the exception %s",
                                scheduleTask.getName(), ex.getMessage());

                    }
                }
            } catch (URISyntaxException ex) {
                logger.error(ex.getMessage());
            }
            // Runs after the loop, so the user directories collected above are swept as well.
            cleanFilesNotInStore(directoryList);
            cleanupDisconnectedSystemsCachedReports();
            logger.debugf("System reporter cleaner thread ended");
        }

        /**
         * If a system holding the SystemReporter reports gets disconnected
         * the stored SSMC cache will grow out of bound.
         * This method validates all the current connected systems with the
         * ssmc system cache and removes the cache entries which are not associated
         * with the connected systems.
         */
        private void cleanupDisconnectedSystemsCachedReports() {
            logger.infof("Looking for cached system reports which aren't managed anymore");

            // Cache holding all System Reporter chart data; its entries are checked against the
            // caches of arrays still in the store.
            Cache<SsmcSrChartKey, SysReporterCache> srSystemDataCache =
                    OverAllSysReporterCache.getInstance().getSrSystemDataCache();

            // Union of the per-array caches of every array present in the store, built only to
            // serve as the comparison target.
            Cache<SsmcSrChartKey, SysReporterCache> expectedSystemDataCache = CacheBuilder.newBuilder().build();

            IList<TPDStorageArray> tpdStorageArrays = TPDDataStore.getInstance().get(TPDStorageArray.class);

            Set<SysReporterCache> actualSystemEntries = new HashSet<>();
            for (TPDStorageArray tpdStorageArray : tpdStorageArrays) {

                Cache<SsmcSrChartKey, SysReporterCache> systemDataCache =
                        OverAllSysReporterCache.getInstance().getSystemDataCache(tpdStorageArray.getArrayUID());

                expectedSystemDataCache.putAll(systemDataCache.asMap());
            }

            // Maps.difference compares both keys and values. entriesOnlyOnLeft keeps keys missing
            // from every current array cache, while a key present on both sides with a different
            // value falls into entriesDiffering and is kept.
            MapDifference<SsmcSrChartKey, SysReporterCache> mapDifference = Maps.difference(srSystemDataCache.asMap(),
                    expectedSystemDataCache.asMap());

            Map<SsmcSrChartKey, SysReporterCache> disconnectedSystemCacheEntries = mapDifference.entriesOnlyOnLeft();

            logger.debugf("Invalidated system generated reports: %s", disconnectedSystemCacheEntries.toString());
            // Only the unmatched keys are invalidated. If the store holds no arrays, every entry
            // is evicted.
            srSystemDataCache.invalidateAll(disconnectedSystemCacheEntries.keySet());
        }

        /**
         * The base factor treats the value as hours. When the server setting
         * sr.scheduledreports.retentionperiod.unit equals "Days" exactly (its default), the result
         * is multiplied by 24. Example: 3 with unit Hours gives 10,800,000 ms; 3 with Days gives
         * 259,200,000 ms.
         */
        private long getRetentionPeriodInMs(long retentionPeriod) {
            long retentionPeriodInMs = retentionPeriod * 60 * 60 * 1000; // retention period in hours
            if (ServerConfig.getValue("sr.scheduledreports.retentionperiod.unit", "Days")
                    .equals("Days")) {
                retentionPeriodInMs *= 24;
            }
            return retentionPeriodInMs;
        }

        /**
         * One user's retention period and report directory, held per pass in _run.
         */
        private static class ScheduledReportsPreferences {
            private long retentionPeriod;
            private String directoryPath;

            private ScheduledReportsPreferences(long retentionPeriod, String directoryPath) {
                this.retentionPeriod = retentionPeriod;
                this.directoryPath = directoryPath;
            }

            public long getRetentionPeriod() {
                return retentionPeriod;
            }

            public String getDirectoryPath() {
                return directoryPath;
            }
        }

        /**
         * Method to go through the list of files in the path and delete them if they are
         * not in the storage also.
         *
         * @param directoryList
         */
        private void cleanFilesNotInStore(Set<String> directoryList) {
            // Starts as every regular file directly inside the given directories, without
            // descending into subdirectories. Protected files and files known to the store are
            // then taken out.
            List<String> filesToBeDeletedList = new ArrayList<>();
            for (String directory : directoryList) {
                logger.debugf("Looking for file in %s directory", directory);
                File dir = new File(directory);
                if (dir.exists()) {
                    File[] files = dir.listFiles();
                    // listFiles returns null when the path is not a directory or cannot be read,
                    // which is treated as empty.
                    for (final File file : files != null ? files : new File[0]) {
                        String filePath = file.getPath();
                        if (file.isFile()) {
                            filesToBeDeletedList.add(filePath);
                        }
                    }
                } else {
                    logger.info("The given scheduled directory path is not exists. The path is " + dir);
                }
            }

            // Keep the index.html UI files
            for (String file : filesToIgnore) {
                // Passing the path through File gives it the same getPath form as the listed files
                // before comparing.
                File fileToIgnore = new File(file);
                String filePath = fileToIgnore.getPath();
                if (filesToBeDeletedList.contains(filePath)) {
                    filesToBeDeletedList.remove(filePath);
                }
            }

            // Every generated-report record in the store, whatever its schedule; a listed file
            // that any of them points to is kept.
            List<TPDGenScheduleReport> tpdGenScheduleReports = PerformanceReportsUtil.transformCollection
                    (TPDDataStore.getInstance().get(
                            TPDGenScheduleReport.class),
                            TPDGenScheduleReport.class);

            for (TPDGenScheduleReport tpdGenScheduleReport : tpdGenScheduleReports) {
                String filePath = new File(tpdGenScheduleReport.getFilePath()).getPath();
                // A record whose file was found in a directory protects that file from deletion.
                if (filesToBeDeletedList.contains(filePath)) {
                    filesToBeDeletedList.remove(filePath);
                } else {
                    if (Files.exists(Paths.get(filePath))) {
                        filesToBeDeletedList.remove(filePath);
                    } else {
                        filesToBeDeletedList.add(filePath);
                        Path filePathStr = Paths.get(filePath);
                        if (Files.exists(filePathStr)) {
                            TPDDataStore.getInstance().remove(tpdGenScheduleReport);
                        }
                    }
                }
            }
            logger.debugf("Cleaning up the following files: %s", filesToBeDeletedList.toString());
            // Each deletion is tried on its own; a failure is logged and the remaining files are
            // still handled.
            for (String file : filesToBeDeletedList) {
                try {
                    TPDReportScheduleUtil.deleteFile(file);
                    logger.infof("Deleted the file: %s which is not in the datastore", file);
                } catch (Exception ex) {
                    logger.errorf("Exception %s is thrown while deleting the file %s which is not there in the store",
                            ex.toString(), file);
                }
            }
        }

    }

    /**
     * Method gets the instance of scheduler class
     *
     * @param schedulerDetails
     * @return
     */
    public static BaseScheduleReportIfc getSchedulerInstance(SchedulerDetails schedulerDetails)
            throws BaseException {
        // Looks up the component by the component and sub-component in the details, then asks it
        // for the scheduler that matches the performance data type.
        ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(
                schedulerDetails.getComponent(), schedulerDetails.getSubComponent());
        return componentInterface.getSchedulerInstance(schedulerDetails.getPerfDataType());
    }

    /**
     * Returns the instance of the given class
     *
     * @param library
     * @return
     * @throws com.hp.tpd.share.BaseException
     */
    public static synchronized ReportGeneratorIfc getInstance(ScheduleLibraryConstants library)
            throws BaseException {
        // Only the DR library is supported. Each call returns a new DynamicReportsGenerator, and
        // any other constant raises BaseException.
        switch (library) {
            case DR:
                return new DynamicReportsGenerator();
            default:
                throw new BaseException("Invalid Scheduler library");
        }
    }

    /**
     * Sets the UIDs to the schedulerStore and stores it in the DB
     *
     * @param schedulerStore
     * @param reportDetails
     * @return
     */
    public static TPDGenScheduleReport setUIDs
    (TPDGenScheduleReport schedulerStore,
     SchedulerDetails reportDetails) {
        // Uses the details' scheduler UID as the parent, linking the record to its schedule.
        return setUIDs(schedulerStore, reportDetails, reportDetails.getSchedulerUID());
    }

    /**
     * Sets the UIDs to the schedulerStore and stores it in the DB
     *
     * @param schedulerStore
     * @param reportDetails
     * @param parentUID
     * @return
     */
    public static TPDGenScheduleReport setUIDs
    (TPDGenScheduleReport schedulerStore,
     SchedulerDetails reportDetails, String parentUID) {

        // The seed combines the record name, the current millisecond and the export flag, so it
        // differs between runs of one schedule except when two fall in the same millisecond.
        String objectUID = TPDUuidTracker.getInstance().getUUID(TPDGenScheduleReport.class, reportDetails.getSchedulerUID(),
                schedulerStore.getName() + System.currentTimeMillis() + reportDetails.isExportCall());

        schedulerStore.setUID(objectUID);
        schedulerStore.setArrayUID(reportDetails.getArrayUID());
        schedulerStore.setParentUID(parentUID);
        // Saved only after the UID, array UID and parent UID are set; the same object is returned.
        TPDDataStore.getInstance().put(schedulerStore);
        return schedulerStore;
    }

}
