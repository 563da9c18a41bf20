// Stand-in for the array client library: answers System Reporter queries from the simulated array's sample rows.
package com.tpd.inform.sim;

import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDDevSpeed;
import com.tpd.inform.data.base.TPDXlatType;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.port.TPDPort;
import com.tpd.inform.data.array.TPDSystemDisk;
import com.tpd.inform.data.provisioning.TPDVlun;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterHistogram;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatQosOp;
import com.tpd.inform.data.sysreporter.op.TPDSRHistogramOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;
import com.tpd.inform.util.TPDSysReporterUtil;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * A query takes the rows of the op's kind on the op's array, keeps the objects its filters name
 * (each filter list is matched against one key column of the rows; a filter on a column a row
 * lacks drops the row), samples them on the resolution's grid inside the op's window (the mean of
 * the 5-minute samples of each hour or day), combines the objects of each group-by value set
 * (see {@link SimJson#combine}), then shapes the rows as the op asks: one row per group at an
 * at-time, the top or bottom N groups of a compare-by, summaries, or forecast points after now.
 */
final class SimStats {

    static final long HIRES_SECONDS = 300;

    /** Op class to {kind of rows, class of the records answered}. */
    private static final Map<String, String[]> KINDS = new LinkedHashMap<>();

    /** Getter of an op's filter list to the key column it filters on. */
    private static final Map<String, String> FILTER_COLUMNS = new LinkedHashMap<>();

    /** Kind of rows to the class of its records, the kinds only live commands read included. */
    private static final Map<String, String> RECORDS = new LinkedHashMap<>();

    private static final int MAX_FORECAST_POINTS = 500;

    static {
        kind("TPDGetSRStatPdOp", "pd", "sysreporter.TPDSysReporterStats");
        kind("TPDGetSRStatPortOp", "port", "sysreporter.TPDSysReporterStats");
        kind("TPDGetSRStatVlunOp", "vlun", "sysreporter.TPDSysReporterStats");
        kind("TPDGetSRStatQosOp", "qos", "sysreporter.TPDSysReporterStatQos");
        kind("TPDGetSRStatCpuOp", "cpu", "sysreporter.TPDSysReporterStatCpu");
        kind("TPDGetSRStatCmpOp", "cmp", "sysreporter.TPDSysReporterStatCmp");
        kind("TPDSysReporterFlashCache", "flashcache", "sysreporter.TPDSysReporterStatFlashCache");
        kind("TPDGetSRStatFsCpuOp", "fscpu", "sysreporter.TPDSysReporterFsCpuStats");
        kind("TPDGetSRStatFsMemOp", "fsmem", "sysreporter.TPDSysReporterStatFsMem");
        kind("TPDGetSRStatFsNetOp", "fsnet", "sysreporter.TPDSysReporterFsNetStats");
        kind("TPDGetSRStatFsNfsOp", "fsnfs", "sysreporter.TPDSysReporterFsNfsStats");
        kind("TPDGetSRStatFsSmbOp", "fssmb", "sysreporter.TPDSysReporterFsSmbStats");
        kind("TPDGetSRStatFsFpgOp", "fsfpg", "provisioning.TPDSysReporterFsFpgStats");
        kind("TPDGetSRStatRCVVOp", "rcvv", "rc.TPDSysReporterRCVVStats");
        kind("TPDGetSRStatRCopyLinkOp", "rcopylink", "rc.TPDSysReporterStatRCopyLink");
        kind("TPDGetSRCpgSpaceOp", "cpgspace", "sysreporter.TPDSysReporterCpgSpace");
        kind("TPDGetSRVVSpaceOp", "vvspace", "sysreporter.TPDSysReporterVVSpace");
        kind("TPDGetSRPdSpaceOp", "pdspace", "sysreporter.TPDSysReporterPdSpace");
        kind("TPDGetSRPdSpaceOp+capacity", "pdcapacity", "sysreporter.TPDSysReporterPdSpaceCapacity");
        kind("TPDGetSRSysSpaceOp", "sysspace", "sysreporter.TPDSysReporterSystemSpace");
        kind("TPDGetSRHistPdOp", "pdhist", "sysreporter.TPDSysReporterHistogram");
        kind("TPDGetSRHistPortOp", "porthist", "sysreporter.TPDSysReporterHistogram");
        kind("TPDGetSRHistVlunOp", "vlunhist", "sysreporter.TPDSysReporterHistogram");

        String[][] records = {{"aomoves", "sysreporter.TPDSysReporterAoMoves"},
            {"regioniodensity", "ao.TPDRegionIODensityInfoRecord"}, {"cmpvv", "sysreporter.TPDSysReporterStatCmp"},
            {"link", "sysreporter.TPDSysReporterStats"}, {"fcoe", "sysreporter.TPDSysReporterFcoeStats"},
            {"iscsi", "sysreporter.TPDSysReporterIscsiStats"},
            {"iscsisession", "sysreporter.TPDSysReporterIscsiSessionStats"}};
        for (String[] record : records) {
            RECORDS.put(record[0], "com.tpd.inform.data." + record[1]);
        }

        String[][] filters = {
            {"getDiskTypes", "DISK_TYPE"}, {"getDiskType", "DISK_TYPE"}, {"getDiskSpeeds", "SPEED"},
            {"getSystemDisksList", "PDID"}, {"getPortTypesFilter", "PORT_TYPE"}, {"getPortFilters", "PORT"},
            {"getPortFilterList", "PORT"}, {"getHostFilterList", "HOST_NAME"}, {"getVvFilterList", "VV_NAME"},
            {"getLunFilterList", "LUN"}, {"getVvSetFilterList", "VVSET_NAME"}, {"getHostSetFilterList", "HOSTSET_NAME"},
            {"getVmFilterList", "VM_NAME"}, {"getVmHostFilterList", "VM_HOST"}, {"getVvolSCFilterList", "VVOLSC"},
            {"getNodeList", "NODE"}, {"getCpuList", "CPU"}, {"getNodeFilterList", "NODE"},
            {"getEthDevNameList", "DEV_NAME"}, {"getFileProvisioningGroupList", "FPG_NAME"},
            {"getVolumesFilterList", "VV_NAME"}, {"getVolumeSetsFilterList", "VVSET_NAME"},
            {"getModesFilterList", "TARGET_MODE"}, {"getTargetsFilterList", "TARGET_NAME"},
            {"getGroupsFilterList", "GROUP_NAME"}, {"getTargetFilterList", "TARGET_NAME"},
            {"getCpgFilterList", "CPG_NAME"}, {"getRaidType", "RAID_TYPE"}, {"getSnapCpgFilterList", "SNP_CPG_NAME"},
            {"getUsrCpgFilterList", "USR_CPG_NAME"}, {"getProvTypeFilterList", "PROV_TYPE"},
            {"getVvolState", "VVOL_STATE"}, {"getCompression", "COMPR"}};
        for (String[] filter : filters) {
            FILTER_COLUMNS.put(filter[0], filter[1]);
        }
    }

    private static void kind(String opClass, String kind, String recordClass) {
        KINDS.put(opClass, new String[]{kind, "com.tpd.inform.data." + recordClass});
        RECORDS.put(kind, "com.tpd.inform.data." + recordClass);
    }

    /** The class of the records of the kind of rows; null for a kind no query or command reads. */
    static Class<?> recordClass(String kind) {
        try {
            return RECORDS.containsKey(kind) ? Class.forName(RECORDS.get(kind)) : null;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private SimStats() {
    }

    static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /** The rows of the op's kind, answered as the op asks. */
    static TPDSysReporterResult query(SimSystem system, TPDSysReporterOp op) throws TPDException {
        String opName = op.getClass().getSimpleName();
        if (Boolean.TRUE.equals(property(op, "getCapacity"))) {
            opName += "+capacity";
        }
        String[] kind = KINDS.get(opName);
        if (kind == null) {
            throw new TPDException("The simulated array answers no query of " + op.getClass().getSimpleName());
        }
        Class<?> recordClass;
        try {
            recordClass = Class.forName(kind[1]);
        } catch (ClassNotFoundException e) {
            throw new TPDException("No record class " + kind[1], e);
        }
        List<SimSeries> series = select(system.getSeries(kind[0]), op);
        long step = TPDSysReporterUtil.sampleSeconds(op.getResolution() == null ? "HIRES" : op.getResolution().name());
        List<String> columns = new ArrayList<>();
        if (op.getGroupbyColumns() != null) {
            for (TPDSysReporterGroupbyColumn column : op.getGroupbyColumns()) {
                columns.add(column.name());
            }
        }
        long now = nowSeconds();
        String endText = op.getEndTimeSeconds();
        boolean forecast = endText != null && endText.startsWith("+");
        long end = seconds(forecast ? endText.substring(1) : endText, now);
        long firstData = Long.MAX_VALUE;
        for (SimSeries one : series) {
            firstData = Math.min(firstData, one.getFirstTime());
        }
        long begin = seconds(op.getBeginTimeSeconds(), firstData);
        List<Long> times = new ArrayList<>();
        if (op.isAtTimeReport()) {
            long time = Math.floorDiv(Math.min(end, now), step) * step;
            if (time >= firstData) {
                times.add(time);
            }
        } else if (!series.isEmpty()) {
            for (long time = ceil(Math.max(begin, firstData), step); time <= Math.min(end, now); time += step) {
                times.add(time);
            }
        }

        Map<List<String>, TreeMap<Long, ObjectNode>> groups = new LinkedHashMap<>();
        for (long time : times) {
            Map<List<String>, List<ObjectNode>> parts = new LinkedHashMap<>();
            for (SimSeries one : series) {
                ObjectNode row = bucket(one, time, step);
                if (row != null) {
                    List<String> group = new ArrayList<>();
                    for (String column : columns) {
                        group.add(one.getKeys().getOrDefault(column, "-"));
                    }
                    parts.computeIfAbsent(group, key -> new ArrayList<>()).add(row);
                }
            }
            for (Map.Entry<List<String>, List<ObjectNode>> part : parts.entrySet()) {
                groups.computeIfAbsent(part.getKey(), key -> new TreeMap<>())
                        .put(time, SimJson.combine(part.getValue(), true));
            }
        }
        if (forecast && !op.isAtTimeReport()) {
            for (TreeMap<Long, ObjectNode> rows : groups.values()) {
                extrapolate(rows, Math.min(end, now + step * MAX_FORECAST_POINTS), step);
            }
        }
        List<String> compareBy = op.getCompareByParams();
        boolean isCompareBy = compareBy != null && compareBy.size() >= 3;
        if (isCompareBy) {
            groups = topGroups(groups, compareBy.get(0), Integer.parseInt(compareBy.get(1).trim()), compareBy.get(2));
        }

        TPDSysReporterResult result = new TPDSysReporterResult();
        List<TPDBaseObject> records = new ArrayList<>();
        if (op.isSummaryData() && op.getPerfDataTypeOptions() != null) {
            for (String option : op.getPerfDataTypeOptions()) {
                for (Map.Entry<List<String>, TreeMap<Long, ObjectNode>> group : groups.entrySet()) {
                    List<String> values = new ArrayList<>();
                    values.add(option);
                    values.addAll(group.getKey());
                    records.add(record(recordClass, summary(group.getValue().values(), option),
                            group.getValue().lastKey(), values, op));
                }
            }
        } else {
            TreeMap<Long, List<TPDBaseObject>> byTime = new TreeMap<>();
            for (Map.Entry<List<String>, TreeMap<Long, ObjectNode>> group : groups.entrySet()) {
                for (Map.Entry<Long, ObjectNode> row : group.getValue().entrySet()) {
                    List<String> values = new ArrayList<>();
                    if (isCompareBy && !op.isAtTimeReport()) {
                        values.add(String.valueOf(row.getKey()));
                    }
                    values.addAll(group.getKey());
                    byTime.computeIfAbsent(row.getKey(), key -> new ArrayList<>())
                            .add(record(recordClass, row.getValue(), row.getKey(), values, op));
                }
            }
            byTime.values().forEach(records::addAll);
        }
        if (op.isAtTimeReport() && !times.isEmpty()) {
            result.setAtTime(times.get(0) * 1000);
        }
        result.setArrayUID(system.getUID());
        result.setRecords(records);
        return result;
    }

    /** The series whose keys pass every filter of the op. */
    static List<SimSeries> select(List<SimSeries> series, Object op) {
        Map<String, List<String>> filters = new LinkedHashMap<>();
        for (Map.Entry<String, String> filter : FILTER_COLUMNS.entrySet()) {
            Object value = property(op, filter.getKey());
            List<String> allowed = filterValues(value);
            if (!allowed.isEmpty()) {
                filters.put(filter.getValue(), allowed);
            }
        }
        List<SimSeries> selected = new ArrayList<>();
        for (SimSeries one : series) {
            boolean keep = true;
            for (Map.Entry<String, List<String>> filter : filters.entrySet()) {
                keep &= containsIgnoreCase(filter.getValue(), keyValue(one, filter.getKey()));
            }
            if (keep && op instanceof TPDGetSRStatQosOp) {
                keep = qosTargetSelected(one, (TPDGetSRStatQosOp) op);
            }
            if (keep) {
                selected.add(one);
            }
        }
        return selected;
    }

    /**
     * A QoS rule row is kept when no target filter is set, or when the filter of its target type
     * (vvset, domain, system) names it.
     */
    private static boolean qosTargetSelected(SimSeries one, TPDGetSRStatQosOp op) {
        List<String> vvsets = filterValues(op.getVvsetNameFilterList());
        List<String> domains = filterValues(op.getDomainNameFilterList());
        List<String> systems = filterValues(op.getSystemNameFilterList());
        if (vvsets.isEmpty() && domains.isEmpty() && systems.isEmpty()) {
            return true;
        }
        String type = one.getKeys().getOrDefault("TARGET_TYPE", "").toLowerCase(Locale.ROOT);
        String name = one.getKeys().get("TARGET_NAME");
        List<String> names = type.startsWith("vvset") ? vvsets : type.startsWith("dom") ? domains
                : type.startsWith("sys") ? systems : Collections.emptyList();
        return containsIgnoreCase(names, name);
    }

    static String keyValue(SimSeries one, String column) {
        if ("PORT".equals(column)) {
            Map<String, String> keys = one.getKeys();
            return keys.containsKey("PORT_N")
                    ? keys.get("PORT_N") + ":" + keys.get("PORT_S") + ":" + keys.get("PORT_P") : null;
        }
        return one.getKeys().get(column);
    }

    static boolean containsIgnoreCase(Collection<String> values, String value) {
        if (value == null) {
            return false;
        }
        for (String candidate : values) {
            if (candidate.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /** The key text of each element of a filter value (a list or a single value). */
    static List<String> filterValues(Object value) {
        List<String> texts = new ArrayList<>();
        if (value == null) {
            return texts;
        }
        Collection<?> items = value instanceof Collection ? (Collection<?>) value : Collections.singletonList(value);
        for (Object item : items) {
            if (item instanceof TPDSystemDisk || item instanceof TPDVlun) {
                texts.add(String.valueOf(((TPDBaseObject) item).getID()));
            } else if (item instanceof TPDPort) {
                texts.add(String.valueOf(((TPDPort) item).getLpid()));
            } else if (item instanceof TPDBaseObject) {
                texts.add(((TPDBaseObject) item).getName());
            } else if (item instanceof TPDDevSpeed) {
                texts.add(String.valueOf(((TPDDevSpeed) item).getSpeed()));
            } else if (item instanceof TPDXlatType) {
                texts.add(((TPDXlatType) item).getShortDescription());
            } else if (item instanceof Enum) {
                texts.add(((Enum<?>) item).name());
            } else if (item != null) {
                texts.add(item.toString());
            }
        }
        return texts;
    }

    static Object property(Object bean, String getter) {
        try {
            Method method = bean.getClass().getMethod(getter);
            return method.invoke(bean);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private static long seconds(String text, long unset) {
        if (text == null || text.trim().isEmpty()) {
            return unset;
        }
        long value = Long.parseLong(text.trim());
        return value < 0 ? unset : value;
    }

    private static long ceil(long time, long step) {
        return Math.floorDiv(time + step - 1, step) * step;
    }

    /** The mean of the 5-minute samples of the series in the step that ends at the time. */
    static ObjectNode bucket(SimSeries one, long time, long step) {
        List<ObjectNode> samples = new ArrayList<>();
        for (long sample = time; sample > time - step; sample -= HIRES_SECONDS) {
            ObjectNode row = one.valueAt(sample);
            if (row != null) {
                samples.add(row);
            }
        }
        if (samples.isEmpty()) {
            return null;
        }
        return samples.size() == 1 ? samples.get(0) : SimJson.combine(samples, false);
    }

    /** Adds rows after the last one up to the end, each numeric value on the line fitted to the rows. */
    private static void extrapolate(TreeMap<Long, ObjectNode> rows, long end, long step) {
        if (rows.size() < 2) {
            return;
        }
        ObjectNode last = rows.lastEntry().getValue();
        Map<String, double[]> lines = new LinkedHashMap<>();
        Iterator<String> names = last.getFieldNames();
        while (names.hasNext()) {
            String name = names.next();
            if (last.get(name).isNumber()) {
                lines.put(name, fit(rows, name));
            }
        }
        List<Long> future = new ArrayList<>();
        for (long time = rows.lastKey() + step; time <= end; time += step) {
            future.add(time);
        }
        for (long time : future) {
            ObjectNode point = SimJson.copy(last);
            for (Map.Entry<String, double[]> line : lines.entrySet()) {
                point.put(line.getKey(), Math.max(0, line.getValue()[0] + line.getValue()[1] * time));
            }
            rows.put(time, point);
        }
    }

    /** Least-squares {intercept, slope} of the field over time. */
    private static double[] fit(TreeMap<Long, ObjectNode> rows, String field) {
        double n = 0;
        double sumT = 0;
        double sumV = 0;
        double sumTT = 0;
        double sumTV = 0;
        for (Map.Entry<Long, ObjectNode> row : rows.entrySet()) {
            JsonNode value = row.getValue().get(field);
            if (value != null && value.isNumber()) {
                double t = row.getKey();
                n++;
                sumT += t;
                sumV += value.asDouble();
                sumTT += t * t;
                sumTV += t * value.asDouble();
            }
        }
        double denominator = n * sumTT - sumT * sumT;
        double slope = denominator == 0 ? 0 : (n * sumTV - sumT * sumV) / denominator;
        return new double[]{(sumV - slope * sumT) / n, slope};
    }

    /** The groups ranked first (TOP: largest) by the mean of the metric over their rows. */
    private static Map<List<String>, TreeMap<Long, ObjectNode>> topGroups(
            Map<List<String>, TreeMap<Long, ObjectNode>> groups, String direction, int count, String metric) {
        List<Map.Entry<List<String>, Double>> ranked = new ArrayList<>();
        for (Map.Entry<List<String>, TreeMap<Long, ObjectNode>> group : groups.entrySet()) {
            ObjectNode mean = SimJson.combine(new ArrayList<>(group.getValue().values()), false);
            JsonNode value = SimColumns.find(mean, metric);
            ranked.add(new java.util.AbstractMap.SimpleEntry<>(group.getKey(), value == null ? 0 : value.asDouble()));
        }
        boolean bottom = "BOTTOM".equalsIgnoreCase(direction);
        ranked.sort((first, second) -> bottom ? Double.compare(first.getValue(), second.getValue())
                : Double.compare(second.getValue(), first.getValue()));
        Map<List<String>, TreeMap<Long, ObjectNode>> top = new LinkedHashMap<>();
        for (Map.Entry<List<String>, Double> entry : ranked.subList(0, Math.min(count, ranked.size()))) {
            top.put(entry.getKey(), groups.get(entry.getKey()));
        }
        return top;
    }

    /** The rows summarised: "avg", "max", "min" or a percentile such as "95%" of each value. */
    private static ObjectNode summary(Collection<ObjectNode> rows, String option) {
        List<ObjectNode> list = new ArrayList<>(rows);
        if ("avg".equalsIgnoreCase(option) || "detail".equalsIgnoreCase(option)) {
            return SimJson.combine(list, false);
        }
        double percentile = "max".equalsIgnoreCase(option) ? 100
                : "min".equalsIgnoreCase(option) ? 0 : Double.parseDouble(option.replace("%", "").trim());
        ObjectNode result = SimJson.copy(list.get(list.size() - 1));
        Iterator<String> names = result.getFieldNames();
        List<String> fields = new ArrayList<>();
        names.forEachRemaining(fields::add);
        for (String field : fields) {
            if (result.get(field).isNumber()) {
                List<Double> values = new ArrayList<>();
                for (ObjectNode row : list) {
                    if (row.get(field) != null && row.get(field).isNumber()) {
                        values.add(row.get(field).asDouble());
                    }
                }
                Collections.sort(values);
                int index = (int) Math.ceil(percentile / 100.0 * values.size()) - 1;
                result.put(field, values.get(Math.max(0, Math.min(values.size() - 1, index))));
            }
        }
        return result;
    }

    private static TPDSysReporterData record(Class<?> recordClass, ObjectNode values, long time,
            List<String> groupValues, TPDSysReporterOp op) throws TPDException {
        try {
            TPDSysReporterData data = (TPDSysReporterData) SimJson.MAPPER.readValue(values, recordClass);
            data.setTime(new Date(time * 1000));
            data.setGroupByColumnValues(groupValues);
            if (!op.isAtTimeReport()) {
                // a vs-time row is labelled by its sample time in seconds
                data.setXitem(String.valueOf(time));
            }
            if (data instanceof TPDSysReporterHistogram) {
                trimBuckets((TPDSysReporterHistogram) data, (TPDSRHistogramOp) op);
            }
            return data;
        } catch (IOException e) {
            throw new TPDException("A sample row does not fit " + recordClass.getSimpleName() + ": " + e.getMessage(), e);
        }
    }

    /** Keeps the bucket columns the op asks for and records the first one's index. */
    private static void trimBuckets(TPDSysReporterHistogram histogram, TPDSRHistogramOp op) {
        if (op.getTimeCols() != null) {
            int first = op.getTimeCols().getFirstCol();
            int last = op.getTimeCols().getLastCol();
            histogram.setTimeRead(columns(histogram.getTimeRead(), first, last));
            histogram.setTimeWrite(columns(histogram.getTimeWrite(), first, last));
            histogram.setTimeTotal(columns(histogram.getTimeTotal(), first, last));
            histogram.setTimeFirstCol(first);
        }
        if (op.getSizeCols() != null) {
            int first = op.getSizeCols().getFirstCol();
            int last = op.getSizeCols().getLastCol();
            histogram.setSizeKBRead(columns(histogram.getSizeKBRead(), first, last));
            histogram.setSizeKBWrite(columns(histogram.getSizeKBWrite(), first, last));
            histogram.setSizeKBTotal(columns(histogram.getSizeKBTotal(), first, last));
            histogram.setSizeFirstCol(first);
        }
    }

    /** One value per column from first to last; a bucket the row does not hold counts no I/O. */
    private static List<Double> columns(List<Double> buckets, int first, int last) {
        List<Double> columns = new ArrayList<>();
        for (int column = first; column <= last; column++) {
            columns.add(column >= 0 && column < buckets.size() ? buckets.get(column) : 0.0);
        }
        return columns;
    }
}
