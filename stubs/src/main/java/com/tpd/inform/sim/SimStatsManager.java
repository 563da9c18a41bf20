// Stand-in for the array client library: the System Reporter queries, answered by the simulated arrays.
package com.tpd.inform.sim;

import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.ao.TPDAOConfiguration;
import com.tpd.inform.data.ao.TPDRegionIODensityInfo;
import com.tpd.inform.data.ao.TPDRegionIODensityInfoRecord;
import com.tpd.inform.data.ao.op.TPDGetRegionIODensity;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.node.TPDControllerNode;
import com.tpd.inform.data.stats.TPDNodeXcbQueue;
import com.tpd.inform.data.sysreporter.TPDSRGrowCapacity;
import com.tpd.inform.data.sysreporter.TPDSysReporterAoMoves;
import com.tpd.inform.data.sysreporter.TPDSysReporterInfo;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRAoMovesOp;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatCmpOp;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatCpuOp;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatFsMemOp;
import com.tpd.inform.data.sysreporter.op.TPDSRHistogramOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;
import com.tpd.inform.datastore.TPDDataStore;

import org.codehaus.jackson.node.ObjectNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Statistics, space and histogram queries go to {@link SimStats}. AO moves are the rows of kind
 * "aomoves" taken as single events inside the window; region I/O density is the mean over the
 * window of the rows of kind "regioniodensity" of the CPGs asked for.
 */
public class SimStatsManager implements TPDStatsManagerIfc {

    @Override
    public TPDSysReporterResult getSRStats(TPDStorageArray array, TPDSysReporterOp op) throws TPDException {
        return SimStats.query(system(array.getArrayUID()), op);
    }

    @Override
    public TPDSysReporterResult getSRStatCpu(TPDStorageArray array, TPDGetSRStatCpuOp op) throws TPDException {
        return SimStats.query(system(array.getArrayUID()), op);
    }

    @Override
    public TPDSysReporterResult getSRStatCmp(TPDStorageArray array, TPDGetSRStatCmpOp op) throws TPDException {
        return SimStats.query(system(array.getArrayUID()), op);
    }

    @Override
    public TPDSysReporterResult getSRStatFsMem(TPDStorageArray array, TPDGetSRStatFsMemOp op) throws TPDException {
        return SimStats.query(system(array.getArrayUID()), op);
    }

    @Override
    public TPDSysReporterResult getSRSpace(TPDStorageArray array, TPDSysReporterOp op) throws TPDException {
        return SimStats.query(system(array.getArrayUID()), op);
    }

    @Override
    public TPDSysReporterResult getSRHistogram(TPDStorageArray array, TPDSRHistogramOp op) throws TPDException {
        return SimStats.query(system(array.getArrayUID()), op);
    }

    @Override
    public TPDSysReporterResult getSRAoMoves(TPDStorageArray array, TPDGetSRAoMovesOp op) throws TPDException {
        SimSystem system = system(array.getArrayUID());
        long now = SimStats.nowSeconds();
        long begin = seconds(op.getBeginTimeSeconds(), 0);
        long end = seconds(op.getEndTimeSeconds(), now);
        List<TPDBaseObject> moves = new ArrayList<>();
        for (SimSeries series : system.getSeries("aomoves")) {
            for (long time : series.getTimes()) {
                if (time >= begin && time <= end) {
                    TPDSysReporterAoMoves move = read(series.valueAt(time), TPDSysReporterAoMoves.class);
                    move.setTime(new Date(time * 1000));
                    moves.add(move);
                }
            }
        }
        moves.sort((first, second) -> ((TPDSysReporterAoMoves) first).getTime()
                .compareTo(((TPDSysReporterAoMoves) second).getTime()));
        TPDSysReporterResult result = new TPDSysReporterResult();
        result.setArrayUID(array.getArrayUID());
        result.setRecords(moves);
        return result;
    }

    @Override
    public TPDRegionIODensityInfo getRegionIODensityStats(TPDGetRegionIODensity op) throws TPDException {
        TPDAOConfiguration configuration = op.getAoConfiguration();
        String arrayUID = configuration != null ? configuration.getArrayUID() : op.getCpg().getArrayUID();
        SimSystem system = system(arrayUID);
        List<String> cpgNames = new ArrayList<>();
        if (configuration != null) {
            cpgNames.add(configuration.getTier0cpgName());
            cpgNames.add(configuration.getTier1cpgName());
            cpgNames.add(configuration.getTier2cpgName());
        } else {
            cpgNames.add(op.getCpg().getName());
        }
        long now = SimStats.nowSeconds();
        long end = op.getEndTimeSeconds() == null || op.getEndTimeSeconds() < 0 ? now : op.getEndTimeSeconds();
        long begin = op.getBeginTimeSeconds() == null || op.getBeginTimeSeconds() < 0
                ? end - 24 * 60 * 60 : op.getBeginTimeSeconds();
        List<TPDBaseObject> records = new ArrayList<>();
        for (SimSeries series : system.getSeries("regioniodensity")) {
            String cpg = series.getKeys().get("CPG_NAME");
            String volume = series.getKeys().get("VVID");
            boolean volumeWanted = op.isWithVVEnable() && volume != null
                    && (op.getFilterByVVList() == null || op.getFilterByVVList().isEmpty()
                        || op.getFilterByVVList().contains(series.getKeys().get("VV_NAME")));
            if (!SimStats.containsIgnoreCase(cpgNames, cpg) || !(volume == null ? !op.isWithVVEnable() : volumeWanted)) {
                continue;
            }
            List<ObjectNode> samples = new ArrayList<>();
            for (long time = SimStats.HIRES_SECONDS * Math.floorDiv(end, SimStats.HIRES_SECONDS); time > begin;
                    time -= SimStats.HIRES_SECONDS) {
                ObjectNode row = series.valueAt(time);
                if (row != null) {
                    samples.add(row);
                }
            }
            if (!samples.isEmpty()) {
                TPDRegionIODensityInfoRecord record = read(SimJson.combine(samples, false),
                        TPDRegionIODensityInfoRecord.class);
                record.setCpgName(cpg);
                List<String> groupValues = new ArrayList<>();
                groupValues.add(cpg);
                if (volume != null) {
                    groupValues.add(volume);
                }
                record.setGroupByColumnValues(groupValues);
                record.setTime(new Date(end * 1000));
                records.add(record);
            }
        }
        TPDRegionIODensityInfo info = new TPDRegionIODensityInfo();
        info.setArrayUID(arrayUID);
        info.setStartTime(begin);
        info.setEndTime(end);
        info.setRecords(records);
        return info;
    }

    @Override
    public TPDSysReporterInfo getSystemReporterInfo(TPDStorageArray array) throws TPDException {
        TPDSysReporterInfo info = system(array.getArrayUID()).getSrInfo();
        if (info == null) {
            throw new TPDException("System Reporter is not available on " + array.getName());
        }
        return info;
    }

    /** Adds the MiB asked for (or the percent of the total) to the total and recomputes the shares used and the end estimates. */
    @Override
    public void growSRmodify(TPDStorageArray array, TPDSRGrowCapacity capacity) throws TPDException {
        TPDSysReporterInfo info = getSystemReporterInfo(array);
        synchronized (info) {
            double total = Double.parseDouble(info.getTotal());
            double grown = capacity.isPercentage() ? total * (1 + capacity.getGrowVolume() / 100)
                    : total + capacity.getGrowVolume();
            info.setTotal(String.valueOf(Math.round(grown)));
            double used = Double.parseDouble(info.getUsed());
            info.setPctUsed(String.format(Locale.ROOT, "%.0f", grown == 0 ? 0 : used * 100 / grown));
            if (info.getFileTypeInfo() != null) {
                system(array.getArrayUID()).updateSrFileTypes();
            }
            info.setAtlasModified(Calendar.getInstance());
        }
        TPDDataStore.getInstance().putArrayObjects(java.util.Collections.singletonList(info));
    }

    @Override
    public List<TPDNodeXcbQueue> getXcbQueues(TPDControllerNode node) throws TPDException {
        List<TPDNodeXcbQueue> queues = new ArrayList<>();
        for (TPDNodeXcbQueue queue : system(node.getArrayUID()).getXcbQueues()) {
            if (queue.getNodeID() == node.getID()) {
                queues.add(queue);
            }
        }
        return queues;
    }

    private static SimSystem system(String arrayUID) throws TPDException {
        SimSystem system = SimulatedArrays.get().getSystem(arrayUID);
        if (system == null) {
            throw new TPDException("No connected array has the UID " + arrayUID);
        }
        return system;
    }

    private static <T> T read(ObjectNode row, Class<T> type) throws TPDException {
        try {
            return SimJson.MAPPER.readValue(row, type);
        } catch (IOException e) {
            throw new TPDException("A sample row does not fit " + type.getSimpleName() + ": " + e.getMessage(), e);
        }
    }

    private static long seconds(String text, long unset) {
        if (text == null || text.trim().isEmpty() || text.trim().startsWith("-")) {
            return unset;
        }
        return Long.parseLong(text.trim().replace("+", ""));
    }
}
