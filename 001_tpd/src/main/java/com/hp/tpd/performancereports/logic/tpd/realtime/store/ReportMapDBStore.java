/*
 * Keeps the real-time samples of one report in its own directory under the real-time directory,
 * with one ComponentMapDBStore per component/subcomponent key. Stores are created lazily by the
 * write and cache-update paths. Reads and deletes require an existing store and otherwise throw
 * TPDException. The class has no locking of its own: its HashMap is unsynchronized, and
 * SampleMapDBStore synchronizes on each instance before calling it.
 */
package com.hp.tpd.performancereports.logic.tpd.realtime.store;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.realtime.RealTimeMetricCalculator;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.realtime.store.RealTimeSample;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.util.TPDDirUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReportMapDBStore {

    private String directoryPath;
    private Map<String, ComponentMapDBStore> componentSampleStoreMap;

    private static Logger logger = Logger.getLogger(ReportMapDBStore.class);

    public ReportMapDBStore(final String dirName) {
        // The directory is created in the constructor, so every component store made later can
        // write into it. The existence check in createDirectories makes a repeat construction for
        // the same name harmless.
        directoryPath = PerformanceReportsLiveUtils.getRealTimeDirectory() + TPDDirUtil.FILE_SEPARATOR + dirName;
        RealTimeMapDBStoreUtils.createDirectories(directoryPath);
        componentSampleStoreMap = new HashMap<String, ComponentMapDBStore>();
    }

    public void initializeComponent(final String componentSubComponent) {
        // Idempotent: an existing component store is kept, not replaced, so its data survives
        // repeated calls.
        if (!componentSampleStoreMap.containsKey(componentSubComponent)) {

            componentSampleStoreMap.put(componentSubComponent, new ComponentMapDBStore(directoryPath,
                componentSubComponent));
        }
    }

    public void addSamplesToMapDB(final String arrayUID, final long timestamp,
        final String componentSubComponent, final RealTimeSample realTimeSample) throws TPDException {
        // Ensures the component store exists, so the lookup below cannot throw for an unknown key.
        initializeComponent(componentSubComponent);

        getComponentStore(componentSubComponent).addSamplesToMapDB(arrayUID, timestamp, realTimeSample);

    }

    public Map<Long, Map<RealTimeObjects, TPDSysReporterData>> getLatestRecord(final String componentSubComponent,
        final RealTimeMetricCalculator realTimeMetricCalculator, final List<RealTimeObjects> objects)
            throws TPDException {

        // Unlike the write paths, reads do not create the store, so an unknown component throws
        // TPDException.
        return getComponentStore(componentSubComponent).getLatestRecord(realTimeMetricCalculator, objects);

    }

    public Map<Long, Map<RealTimeObjects, TPDSysReporterData>> getAllRecords(final String componentSubComponent,
        final RealTimeMetricCalculator realTimeMetricCalculator, final List<RealTimeObjects> objects)
            throws TPDException {

        return getComponentStore(componentSubComponent).getAllRecords(realTimeMetricCalculator, objects);

    }

    public void deleteSamples(final String componentSubComponent) throws TPDException {

        // Files are deleted before the map entry is removed. If deletion throws, the entry stays
        // and the delete can be retried.
        getComponentStore(componentSubComponent).deleteAllMapDBFiles();
        componentSampleStoreMap.remove(componentSubComponent);

    }

    public void deleteAllSamples() throws TPDException {

        // Keys are copied first because deleteSamples removes entries from the map, and removing
        // while iterating its entrySet would throw ConcurrentModificationException.
        List<String> componentsToDelete = new ArrayList<String>();
        for (Map.Entry<String, ComponentMapDBStore> componentSampleStoreEntry : componentSampleStoreMap.entrySet()) {
            componentsToDelete.add(componentSampleStoreEntry.getKey());
        }

        for (String componentSubComponent : componentsToDelete) {

            deleteSamples(componentSubComponent);
        }
    }

    private ComponentMapDBStore getComponentStore(final String componentSubComponent) throws TPDException {

        if (!componentSampleStoreMap.containsKey(componentSubComponent)) {
            // A missing store is logged as a warning and then reported to the caller as a
            // TPDException.
            logger.warn(5, "ComponentStore for component " + componentSubComponent + " is not present");
            throw new TPDException("ComponentStore for component " + componentSubComponent + " is not present");
        }

        return componentSampleStoreMap.get(componentSubComponent);
    }

    public void updateRecordInCache(final String arrayUID, final long timestamp, final String componentSubComponent,
        final RealTimeSample realTimeSample) throws TPDException {
        // Like addSamplesToMapDB, this creates the component store on first use.
        initializeComponent(componentSubComponent);
        getComponentStore(componentSubComponent).updateRecordInCache(arrayUID, timestamp, realTimeSample);
    }

}
