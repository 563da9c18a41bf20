/*
 * Keeps one component's real-time samples in numbered MapDB files under its own directory and
 * turns stored samples into metrics on request. updateRecordInCache shifts a converted sample into
 * an in-memory current/previous pair, and addSamplesToMapDB then writes that cached current sample
 * under its timestamp, so the two are called in that order. Writing moves to a new file once the
 * recent file passes a size limit, and the oldest file is deleted once later files hold enough
 * samples. lock guards files and counters; cachelock guards the cached pair.
 */
package com.hp.tpd.performancereports.logic.tpd.realtime.store;

import com.hp.tpd.realtime.RealTimeIndentifierValuesMap;
import com.hp.tpd.realtime.RealTimeMetricCalculator;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.realtime.store.RealTimeSample;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.util.TPDDirUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.mapdb.DB;
import org.mapdb.DBMaker;

/**
 * All samples of a particular component will be store in a separate mapdb file
 * When the current file exceeds the maximum size, file rollover happens
 * sampleCount gives the total number of samples that is maintained currently
 *
 */
public final class ComponentMapDBStore
{
    /**
     * The oldest file is dropped only when the other files already hold at least this many
     * samples, and getAllRecords returns at most this value minus one, that is 1000, records.
     */
    private static final int MAX_SAMPLE_COUNT = 1001;

    private static final String SAMPLE_FILE_NAME = "File";

    /**
     * This limit is compared against the size of the recent file's .dat.p file by
     * RealTimeMapDBStoreUtils.isSizeExceeds.
     */
    private static final double MAX_MAP_DB_FILE_SIZE_MB = 5;

    /**
     * These are the files removed for each file number by deleteMapDBFiles.
     */
    private static final List<String> FILE_EXTENSIONS = new LinkedList<String>();

    private String directoryPath;

    private String component;

    private String subComponent;

    /**
     * This is the lowest file number still kept, and it is never above recentFileNumber. It is
     * volatile because getAllRecords reads it through getCurrentStartFileNumber without taking
     * lock.
     */
    private volatile long currentStartFileNumber;

    /**
     * This is the file currently being written; it grows only in rollOverFile and goes back to 1
     * in initialize.
     */
    private long recentFileNumber;

    /**
     * sample count gives the total number of samples that is maintained currently
     
     */
    private int sampleCount;

    /**
     * fileSampleCount maintains the sample count for all the mapdb files
     */
    private Map<String, Integer> fileSampleCount;

    /**
     * object which holds the latest sample and the one before it
     */
    private Record latestRecord;

    /**
     * read write lock for all operations related to mapdb storage
     */
    private ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * read write lock for latest record copy and update operations
     */
    private ReadWriteLock cachelock = new ReentrantReadWriteLock();

    static
    {
        FILE_EXTENSIONS.add(".dat");
        FILE_EXTENSIONS.add(".dat.p");
        FILE_EXTENSIONS.add(".dat.t");
    }

    private static Logger logger = Logger.getLogger(ComponentMapDBStore.class);

    public ComponentMapDBStore(String reportDirPath, String componentAndSubComponent)
    {
        directoryPath = reportDirPath + TPDDirUtil.FILE_SEPARATOR + componentAndSubComponent;
        RealTimeMapDBStoreUtils.createDirectories(directoryPath);

        // The name is split on "-". Example: "a-b" gives component a and subComponent b, "a"
        // leaves subComponent null, and "a-b-c" also leaves it null because only exactly two
        // tokens set it; an empty name throws on nextToken.
        StringTokenizer tokenizer = new StringTokenizer(componentAndSubComponent,"-");
        int numberOfTokens = tokenizer.countTokens();

        component = tokenizer.nextToken();
        if(numberOfTokens == 2)
            subComponent = tokenizer.nextToken();

        // The counters start at zero without looking at any files already in the directory.
        initialize();
    }

    /**
     * updates the record in cache in the memory
     *
     * @param arrayUID
     * @param timestamp
     * @param realTimeSample
     */
    public void updateRecordInCache(String arrayUID, long timestamp,
                                    RealTimeSample realTimeSample)
    {
        // The write lock keeps getLatestRecordCopy from seeing the new timestamp before the
        // samples have shifted.
        cachelock.writeLock().lock();
        try
        {
            RealTimeIndentifierValuesMap realTimeIndentifierValuesMap =
                    getRealTimeIdentifierValuesMap(arrayUID, realTimeSample);
            updateLatestRecord(timestamp, realTimeIndentifierValuesMap);
        }finally
        {
            cachelock.writeLock().unlock();
        }
    }

    /**
     * It appends the cached current sample for the specified timestamp to current map db sample file
     *
     * @param arrayUID
     * @param timestamp
     * @param sample
     */
    public void addSamplesToMapDB(String arrayUID, long timestamp, RealTimeSample sample)
    {
        // The write, the count update and any removal of the oldest file happen as one step, while
        // readers of files and counts wait.
        lock.writeLock().lock();

        try
        {
            // The value stored is the cached current sample from the last updateRecordInCache, not
            // the sample argument, so that call must come first for this timestamp; latestRecord
            // is read here without cachelock.
            RealTimeIndentifierValuesMap realTimeIndentifierValuesMap = latestRecord.getCurrentSample();

            // Any rollover happens before the target file name is built, so the sample lands in
            // the new file.
            String fileToWriteSample = getFileToWriteSample();
            addDataToMapDB(arrayUID, timestamp, fileToWriteSample,
                    sample, realTimeIndentifierValuesMap);
            // The counts are updated even when addDataToMapDB failed, because that method logs and
            // swallows its exceptions.
            updateMapDBMetadata();
        }finally
        {
            lock.writeLock().unlock();
        }
    }

    /**
     * returns most latest sample data after converting into metrics
     *
     * @param realTimeMetricCalculator
     * @param objects
     * @return
     */
    public Map<Long, Map<RealTimeObjects, TPDSysReporterData>> getLatestRecord
    (
            RealTimeMetricCalculator realTimeMetricCalculator,
            List<RealTimeObjects> objects
    )
    {
        // The pair is copied under the read lock, so the timestamp and both samples come from the
        // same update.
        Record mostRecentRecord = getLatestRecordCopy();

        Map<Long, Map<RealTimeObjects, TPDSysReporterData>> recordValues =
                new TreeMap<Long, Map<RealTimeObjects, TPDSysReporterData>>();

        long timestamp = mostRecentRecord.getTimestamp();
        recordValues.put(timestamp,
                realTimeMetricCalculator.calculateMetricValues(mostRecentRecord.getCurrentSample(), mostRecentRecord.getPreviousSample(), objects,timestamp));

        return recordValues;
    }

    /**
     * returns at the most MAX_SAMPLE_COUNT - 1 number samples data after converting into metrics
     *
     * @param realTimeMetricCalculator
     * @param objects
     * @return
     */
    public Map<Long, Map<RealTimeObjects, TPDSysReporterData>> getAllRecords
    (
            RealTimeMetricCalculator realTimeMetricCalculator,
            List<RealTimeObjects> objects
    )
    {
        Map<Long, Map<RealTimeObjects, TPDSysReporterData>> recordValues =
                new TreeMap<Long, Map<RealTimeObjects, TPDSysReporterData>>();

        RealTimeIndentifierValuesMap previousSample = null;
        RealTimeIndentifierValuesMap currentSample = null;

        // The start number is read once; if a removal happens later during the loop, the removed
        // file is just found missing and skipped.
        long fileNumber = getCurrentStartFileNumber();
        while (!isFileNumberExceedsRecentFileNumber(fileNumber))
        {
            // This counts the samples in this file and every later tracked file.
            int totalSampleCount = getTotalSampleCount(fileNumber);

            int startSampleIndex = 0;

            // When more than MAX_SAMPLE_COUNT samples remain from here on, earlier results are
            // discarded and this file is entered part way. Example: files of 400, 500 and 300
            // samples give 1200, so the start index is 199; 201 + 500 + 300 = 1001 samples are
            // used, and ignoreRecords trims the result to 1000.
            if (totalSampleCount > MAX_SAMPLE_COUNT)
            {
                recordValues.clear();
                previousSample = null;
                // Resetting both samples means the first record computed after a discard has no
                // previous sample.
                currentSample = null;
                startSampleIndex = totalSampleCount - MAX_SAMPLE_COUNT;
            }

            String fileName = RealTimeMapDBStoreUtils.getFileNameWithExtension
                    (getFileNameWithoutExtension(fileNumber), ".dat");

            String filePath = getFilePath(fileName);

            // This is null when the file does not exist, for example after it has been removed
            // meanwhile.
            Map<Long, RealTimeIndentifierValuesMap> samples = getDataFromMapDB(filePath);

            // The size check guarantees that getIterator can skip startSampleIndex entries without
            // running out.
            if (samples != null && samples.size() > startSampleIndex)
            {
                Iterator<Entry<Long, RealTimeIndentifierValuesMap>> entryIterator =
                        getIterator(samples, startSampleIndex);

                while (entryIterator.hasNext())
                {
                    Entry<Long, RealTimeIndentifierValuesMap> entry = entryIterator.next();
                    // entry.getKey() won't return null
                    long timestamp = entry.getKey();

                    // previous and current carry across file boundaries, so the first sample of a
                    // file pairs with the last sample of the file before it.
                    previousSample = currentSample;
                    currentSample = entry.getValue();

                    // TreeMap keys keep the records in timestamp order; an equal timestamp seen in
                    // a later file replaces the earlier entry.
                    recordValues.put(timestamp, realTimeMetricCalculator.calculateMetricValues(currentSample,previousSample,objects,timestamp));
                }
            }

            fileNumber++;
        }

        ignoreRecords(recordValues);

        return recordValues;
    }

    /**
     * deletes all mapdb files and storage gets reinitialized
     */
    public void deleteAllMapDBFiles()
    {
        lock.writeLock().lock();
        try
        {
            // Every file from the start number to the recent one is deleted before the counters
            // reset.
            for (long fileNumber = currentStartFileNumber; fileNumber <= recentFileNumber; fileNumber++)
            {
                String fileName = getFileNameWithoutExtension(fileNumber);
                deleteMapDBFiles(fileName);
            }

            initialize();
        }finally
        {
            lock.writeLock().unlock();
        }
    }

    private void initialize()
    {
        currentStartFileNumber = 1;
        recentFileNumber = 1;
        sampleCount = 0;

        fileSampleCount = new HashMap<String, Integer>();

        latestRecord = new Record();
    }

    /**
     * The rollover check happens on each write, so one file can exceed the limit by at most one
     * sample's write.
     */
    private String getFileToWriteSample()
    {
        if(isRecentFileExceedsSize())
        {
            rollOverFile();
        }

        String fileName = RealTimeMapDBStoreUtils.getFileNameWithExtension
                (getRecentFileName(), ".dat");

        return getFilePath(fileName);
    }

    private void updateMapDBMetadata()
    {
        updateSampleCount();

        // At most one file is removed per write.
        if(isRemoveOldestSampleFile())
            removeOldestSampleFile();

    }

    private void updateSampleCount()
    {
        sampleCount++;

        String recentFileName = getRecentFileName();
        incrementFileSampleCount(recentFileName);
    }

    /**
     * removeFile must run before the increment, because both it and deleteMapDBFiles use the
     * current start file name.
     */
    private void removeOldestSampleFile()
    {
        String currentStartFileName = getCurrentStartFileName();
        removeFile(currentStartFileName);

        deleteMapDBFiles(currentStartFileName);

        currentStartFileNumber++;
    }

    private boolean isRemoveOldestSampleFile()
    {
        // This counts the samples outside the oldest file. Example: File1 holds 600 and File2
        // holds 401, so 1001 - 600 = 401 and File1 is kept; once the later files reach 1001
        // together, File1 goes.
        if(sampleCount - fileSampleCount.get(getCurrentStartFileName()) >= MAX_SAMPLE_COUNT)
            return true;

        return false;
    }

    /**
     * deletes mapdb files with following extensions .dat, .dat.p, .dat.t
     * @param fileNameWithOutExtension
     */
    private void deleteMapDBFiles(String fileNameWithOutExtension)
    {
        for (String extension : FILE_EXTENSIONS)
        {
            String filePath = getFilePath
                    (RealTimeMapDBStoreUtils.getFileNameWithExtension(fileNameWithOutExtension, extension));
            RealTimeMapDBStoreUtils.deleteFile(filePath);
        }
    }


    private void removeFile(String file)
    {
        int sampleCountInFile = fileSampleCount.get(file);

        // The total drops by exactly the removed file's count, so sampleCount stays equal to the
        // sum of the map.
        sampleCount = sampleCount - sampleCountInFile;

        fileSampleCount.remove(file);
    }

    /**
     * Size is measured on the .dat.p file of the recent file.
     */
    private boolean isRecentFileExceedsSize()
    {
        String recentFile = RealTimeMapDBStoreUtils.getFileNameWithExtension(getRecentFileName(), ".dat.p");

        if (RealTimeMapDBStoreUtils.isSizeExceeds(getFilePath(recentFile), MAX_MAP_DB_FILE_SIZE_MB))
            return true;

        return false;
    }

    private void rollOverFile()
    {
        // Only the number changes here; the new file is created by openMapDB on the first write to
        // it.
        recentFileNumber++;
    }

    private void incrementFileSampleCount(String fileName)
    {
        // A file's first sample starts its count at 1.
        if (!fileSampleCount.containsKey(fileName))
        {
            fileSampleCount.put(fileName, 1);
        } else
        {
            fileSampleCount.put(fileName, fileSampleCount.get(fileName) + 1);
        }
    }

    private String getRecentFileName()
    {
        return getFileNameWithoutExtension(recentFileNumber);
    }

    private String getCurrentStartFileName()
    {
        return getFileNameWithoutExtension(currentStartFileNumber);
    }

    private String getFileNameWithoutExtension(long fileNumber)
    {
        return SAMPLE_FILE_NAME + fileNumber;
    }

    private String getFilePath(String fileName)
    {
        return RealTimeMapDBStoreUtils.getFilePath(directoryPath, fileName);
    }

    private void updateLatestRecord(long timestamp, RealTimeIndentifierValuesMap realTimeIndentifierValuesMap)
    {
        latestRecord.setTimestamp(timestamp);
        // The previous sample must be taken from current before current is overwritten, or both
        // would hold the new sample.
        latestRecord.setPreviousSample(latestRecord.getCurrentSample());
        latestRecord.setCurrentSample(realTimeIndentifierValuesMap);
    }

    /**
     * It appends the real time identifier values map to the particular mapdb file
     *
     * @param fileName
     * @param sample
     */
    private void addDataToMapDB(String arrayUID,long timestamp, String fileName,
                                RealTimeSample sample,
                                RealTimeIndentifierValuesMap realTimeIndentifierValuesMap)
    {
        // The database is opened, written, committed and closed for each sample.
        DB db = openMapDB(fileName);

        try
        {
            Map<Long, RealTimeIndentifierValuesMap> samples = getSamplesMap(db);

            // An existing entry with the same timestamp in this file is replaced.
            samples.put(timestamp, realTimeIndentifierValuesMap);

            commitAndCloseDB(db);
        }catch (Exception ex)
        {
            logger.error("Error writing samples to mapdb" + ex.getMessage());
        }
    }

    private RealTimeIndentifierValuesMap getRealTimeIdentifierValuesMap(String arrayUID, RealTimeSample sample)
    {
        RealTimeIndentifierValuesMap realTimeIndentifierValuesMap =
                new RealTimeIndentifierValuesMap();

        Map<String, List> identifierAndValues = new HashMap<String, List>();

        TPDTclInterfaceDataTracker ifcTracker = RealTimeMapDBStoreUtils.getIfcTracker(arrayUID);

        // Each row is keyed by the identifier built from it, so of two rows with the same
        // identifier the later one is kept.
        for (Object object : sample.getData())
        {
            // Each row must be an ArrayList; only BaseException from getIdentifier is caught, and
            // such rows are logged and left out.
            ArrayList data = (ArrayList) object;

            try
            {
                String identifier = RealTimeMapDBStoreUtils.getIdentifier(component, subComponent, ifcTracker, data);

                identifierAndValues.put(identifier, data);
            } catch (BaseException ex)
            {
                String prefixMessage = "";
                if(subComponent == null)
                    prefixMessage = String.format("Unable to get identifier for component %s", component);
                else
                    prefixMessage = String.format("Unable to get identifier for component %s and subComponent %s", component, subComponent);

                logger.warn(prefixMessage + " " + ex.getMessage());
            }
        }

        realTimeIndentifierValuesMap.setIdentifierValuesMap(identifierAndValues);

        return realTimeIndentifierValuesMap;
    }

    private Record getLatestRecordCopy()
    {
        cachelock.readLock().lock();
        try
        {
            return new Record(latestRecord);
        }finally
        {
            cachelock.readLock().unlock();
        }
    }

    /**
     * This read takes no lock and relies on the field being volatile.
     */
    private long getCurrentStartFileNumber()
    {
        return currentStartFileNumber;
    }

    private boolean isFileNumberExceedsRecentFileNumber(long fileNumber)
    {
        lock.readLock().lock();
        try
        {
            return fileNumber > recentFileNumber;
        }finally
        {
            lock.readLock().unlock();
        }
    }

    private DB openMapDB(String fileName)
    {
        // DBMaker's newFileDB(...).make() opens the file, creating it if it does not yet exist.
        return DBMaker.newFileDB(new File(fileName)).make();
    }

    private Map<Long, RealTimeIndentifierValuesMap> getSamplesMap(DB db)
    {
        // The same "samples" map name is used for both reads and writes.
        return db.getTreeMap("samples");
    }

    private void commitAndCloseDB(DB db)
    {
        db.commit();
        closeDB(db);
    }

    private void closeDB(DB db)
    {
        db.close();
    }

    private Map<Long, RealTimeIndentifierValuesMap> getDataFromMapDB(String fileName)
    {
        Map<Long, RealTimeIndentifierValuesMap> samples = null;

        lock.readLock().lock();
        try
        {
            if (new File(fileName).exists())
            {
                DB db = openMapDB(fileName);

                // The entries are copied into a TreeMap before the database closes, so the
                // returned map stays usable and is ordered by timestamp.
                samples = new TreeMap<Long, RealTimeIndentifierValuesMap>(getSamplesMap(db));

                closeDB(db);
            }
        } finally
        {
            lock.readLock().unlock();
        }

        return samples;
    }

    private Iterator<Entry<Long, RealTimeIndentifierValuesMap>> getIterator(Map<Long, RealTimeIndentifierValuesMap> samples,
                                                                            int startSampleIndex)
    {
        Iterator<Entry<Long, RealTimeIndentifierValuesMap>> iterator = null;

        // Entries are skipped from the oldest timestamp upward; the caller ensures the map has
        // more entries than the number skipped.
        if (startSampleIndex > 0)
        {
            iterator = samples.entrySet().iterator();
            for(int count = 1; count <= startSampleIndex; count++)
                iterator.next();
        } else
        {
            iterator = samples.entrySet().iterator();
        }

        return iterator;
    }

    private void ignoreRecords(Map<Long, Map<RealTimeObjects, TPDSysReporterData>> recordValues)
    {
        int size = recordValues.size();
        // The map is ordered by timestamp, so removing from the front drops the oldest records.
        // Example: 1003 records lose the first 3, leaving 1000.
        if (size > MAX_SAMPLE_COUNT - 1)
        {
            Iterator<Entry<Long, Map<RealTimeObjects, TPDSysReporterData>>> iterator =
                    recordValues.entrySet().iterator();
            for (int count = 1; count <= size - (MAX_SAMPLE_COUNT - 1); count++)
            {
                iterator.next();
                iterator.remove();
            }
        }
    }

    /**
     * Sums the sample counts of the given file and all following files
     *
     * @param fileNumber
     * @return
     */
    private int getTotalSampleCount(long fileNumber)
    {
        int totalSampleCount = 0;

        while (true)
        {
            int sampleCountInFile = getSampleCount(fileNumber);

            // Counting stops at the first file number that is not tracked, which is the one after
            // recentFileNumber.
            if(sampleCountInFile == -1)
                break;
            totalSampleCount = totalSampleCount + sampleCountInFile;

            fileNumber++;
        }

        return totalSampleCount;
    }

    /**
     * Returns the sample count of the given file, or -1 if it is not tracked
     *
     * @param fileNumber
     * @return
     */
    private int getSampleCount(long fileNumber)
    {
        lock.readLock().lock();
        try
        {
            String fileName = getFileNameWithoutExtension(fileNumber);

            // A file that has been removed, or that has not yet received a sample, is reported as
            // -1.
            if (!fileSampleCount.containsKey(fileName))
            {
                return -1;
            } else
            {
                return fileSampleCount.get(fileName);
            }
        }finally
        {
            lock.readLock().unlock();
        }
    }
}
