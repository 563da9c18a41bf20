/*
 * A process-wide singleton that maps report UIDs to their ReportMapDBStore. It uses two levels of
 * locking: a read-write lock guards membership of the report map, and each report store's monitor
 * serializes all work on that report. initializeStore must run for a report before samples are
 * added, read or deleted, or those calls throw TPDException. Deleting all of a report's samples
 * also unregisters the report.
 */
package com.hp.tpd.performancereports.logic.tpd.realtime.store;

import com.hp.tpd.realtime.RealTimeMetricCalculator;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.realtime.store.RealTimeSample;
import com.hp.tpd.realtime.store.SampleStore;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SampleMapDBStore implements SampleStore {

    /** volatile singleton pattern. */
    private static volatile SampleMapDBStore instance = null;

    /**
     * Keyed by report UID. Entries are added by initializeStore and removed only by
     * deleteAllSamples(String).
     */
    private Map<String, ReportMapDBStore> reportMap;
    /** Guards access to reportMap. */
    private ReadWriteLock lock;

    private static Logger logger = Logger.getLogger(SampleMapDBStore.class);

    /** private constructor. */
    private SampleMapDBStore() {
        reportMap = new HashMap<String, ReportMapDBStore>();
        lock = new ReentrantReadWriteLock();
    }

    /**
     * Double-checked locking. The volatile field lets the unsynchronized first check see only a
     * fully constructed instance, and the second check stops two threads from both creating one.
     */
    public static SampleMapDBStore getInstance() {
        if (instance == null) {
            synchronized (SampleMapDBStore.class) {
                if (instance == null) {
                    instance = new SampleMapDBStore();
                }
            }
        }

        return instance;
    }

    public void initializeStore(final String reportUID) {
        // The write lock makes the check and the put atomic, so concurrent initializations of the
        // same UID yield a single store.
        lock.writeLock().lock();
        try {
            if (!reportMap.containsKey(reportUID)) {
                reportMap.put(reportUID, new ReportMapDBStore(reportUID));
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    public void addSamples(final long timestamp, final String reportUID, final String arrayUID,
        final Map<String, RealTimeSample> componentSampleMap) throws TPDException {

        // Throws TPDException if initializeStore has not been called for this report.
        ReportMapDBStore reportMapDBStore = getReportMapDBStore(reportUID);

        // update all cache
        synchronized (reportMapDBStore) {

            // Cache updates for every component run under this report store's monitor, so
            // concurrent calls for the same report do not interleave them. The MapDB writes below
            // run under it as well.
            for (Map.Entry<String, RealTimeSample> componentSampleEntry : componentSampleMap.entrySet()) {
                reportMapDBStore.updateRecordInCache(arrayUID, timestamp, componentSampleEntry.getKey(),
                    componentSampleEntry.getValue());
            }

            // add to MapDB
            for (Map.Entry<String, RealTimeSample> componentSampleEntry : componentSampleMap.entrySet()) {
                // Every component's cache is updated before any MapDB write, so a write failure
                // here leaves the cache already holding the whole sample set.
                reportMapDBStore.addSamplesToMapDB(arrayUID, timestamp, componentSampleEntry.getKey(),
                    componentSampleEntry.getValue());
            }

        }

    }

    public Map<Long, Map<RealTimeObjects, TPDSysReporterData>> getLatestRecord(final String reportUID,
        final String componentSubComponent, final RealTimeMetricCalculator realTimeMetricCalculator,
        final List<RealTimeObjects> objects) throws TPDException {

        ReportMapDBStore reportMapDBStore = getReportMapDBStore(reportUID);
        synchronized (reportMapDBStore) {
            // Reads take the same monitor as writes, so they never see a sample set that is only
            // half added.
            return reportMapDBStore.getLatestRecord(componentSubComponent, realTimeMetricCalculator, objects);
        }
    }

    public Map<Long, Map<RealTimeObjects, TPDSysReporterData>> getAllRecords(final String reportUID,
        final String component, final RealTimeMetricCalculator realTimeMetricCalculator, final List<RealTimeObjects> objects)
            throws TPDException {
        ReportMapDBStore reportMapDBStore = getReportMapDBStore(reportUID);
        synchronized (reportMapDBStore) {
            return reportMapDBStore.getAllRecords(component, realTimeMetricCalculator, objects);
        }
    }

    public void deleteAllSamples(final String reportUID) throws TPDException {

        ReportMapDBStore reportMapDBStore = getReportMapDBStore(reportUID);
        synchronized (reportMapDBStore) {
            // Component files are deleted under the report monitor first. If that throws, the
            // removal below is skipped and the report stays registered.
            reportMapDBStore.deleteAllSamples();
        }

        removeReportMapDBStore(reportUID);

    }

    public void deleteAllSamples(final String reportUID, final String component) throws TPDException {

        ReportMapDBStore reportMapDBStore = getReportMapDBStore(reportUID);
        synchronized (reportMapDBStore) {
            // Deletes one component only; the report stays registered and can take new samples.
            reportMapDBStore.deleteSamples(component);
        }
    }

    public boolean isStoreInitialized(final String reportUID) {
        boolean initialized = false;

        // A read lock lets checks run alongside other lookups. The answer can change as soon as
        // the lock is released.
        lock.readLock().lock();
        try {
            if (reportMap.containsKey(reportUID)) {
                initialized = true;
            }
        } finally {
            lock.readLock().unlock();
        }

        return initialized;
    }

    private ReportMapDBStore getReportMapDBStore(final String reportUID) throws TPDException {

        // The read lock covers only the lookup; the caller's work on the returned store happens
        // after it is released.
        lock.readLock().lock();
        try {
            if (!reportMap.containsKey(reportUID)) {
                logger.warn(5, "ReportMapDBStore for report " + reportUID + " is not present");
                throw new TPDException("ReportMapDBStore for report " + reportUID + " is not present");
            }

            return reportMap.get(reportUID);
        } finally {
            lock.readLock().unlock();
        }
    }

    private void removeReportMapDBStore(final String reportUID) {

        // The write lock keeps the removal from overlapping lookups and initializations that use
        // the map.
        lock.writeLock().lock();
        try {
            reportMap.remove(reportUID);
        } finally {
            lock.writeLock().unlock();
        }
    }
}
