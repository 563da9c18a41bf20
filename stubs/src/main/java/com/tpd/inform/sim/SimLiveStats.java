// Stand-in for the array client library: answers the live statistics commands from the simulated arrays' newest rows.
package com.tpd.inform.sim;

import com.tpd.inform.comm.tcl.util.TPDTclFormatUtil;
import com.tpd.inform.data.array.TPDSystemDisk;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDLpid;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Each object's counters are cumulative since the arrays were loaded: a rate of its newest sample
 * row times the seconds since then (bytes from KB/s, busy time from the service time per I/O).
 * Rows are laid out as TPDTclInterfaceDataTracker's interface of the command says; counters are
 * decimal strings, times ({@code begin} = the load time, {@code now}) microseconds, CPU ticks
 * nanoseconds. Counters the sample rows do not hold (control traffic of a port, nice CPU time)
 * stay 0. Options: a braced list of names, {@code -vv}, {@code -nsp}, {@code -lun}, {@code -host}.
 */
final class SimLiveStats {

    private static final String[] COUNTS = {"RxPkts", "TxPkts", "RxBytes", "TxBytes", "Errs"};

    private SimLiveStats() {
    }

    static List<List<Object>> run(SimSystem system, String command) {
        List<Object> words = TPDTclFormatUtil.parse(command);
        Options options = new Options(words);
        Clock clock = new Clock(system.getLoadSeconds());
        List<List<Object>> rows = new ArrayList<>();
        switch (String.valueOf(words.get(0))) {
            case "getstatvv":
            case "getstatvvc":
                for (Map.Entry<String, List<SimSeries>> volume : byKey(system.getSeries("vlun"), "VV_NAME").entrySet()) {
                    if (options.names(volume.getKey()) && options.is("-vv", volume.getKey())) {
                        rows.add(row(volume.getKey(), clock.io(newest(volume.getValue()))));
                    }
                }
                break;
            case "getstatpd":
                for (SimSeries series : system.getSeries("pd")) {
                    rows.addAll(pdRows(system, series, clock));
                }
                break;
            case "getstatport":
                for (SimSeries series : system.getSeries("port")) {
                    if (options.is("-nsp", SimStats.keyValue(series, "PORT"))) {
                        rows.add(row(nsp(series), clock.io(null), clock.io(series.newest())));
                    }
                }
                break;
            case "getstatvlun":
                for (SimSeries series : system.getSeries("vlun")) {
                    Map<String, String> keys = series.getKeys();
                    if (options.is("-vv", keys.get("VV_NAME")) && options.is("-host", keys.get("HOST_NAME"))
                            && options.is("-lun", keys.get("LUN")) && options.is("-nsp", SimStats.keyValue(series, "PORT"))) {
                        rows.add(row(keys.get("LUN"), keys.get("VV_NAME"), keys.get("HOST_NAME"), nsp(series),
                                keys.get("HOST_WWN"), clock.io(series.newest())));
                    }
                }
                break;
            case "getstatcmp":
                for (SimSeries series : system.getSeries("cmp")) {
                    ObjectNode newest = series.newest();
                    rows.add(row(series.getKeys().get("NODE"),
                            list(clock.count(newest, "readPsec"), clock.count(newest, "readHitsPsec")),
                            list(clock.count(newest, "writePsec"), clock.count(newest, "writeHitsPsec"))));
                }
                break;
            case "getstatcmpvv":
                for (SimSeries series : system.getSeries("cmpvv")) {
                    ObjectNode newest = series.newest();
                    String volume = series.getKeys().get("VV_NAME");
                    if (options.names(volume)) {
                        rows.add(row(series.getKeys().get("NODE"), list(volume, clock.count(newest, "readHitsPsec"),
                                clock.count(newest, "readMissPsec"), clock.count(newest, "writeHitsPsec"),
                                clock.count(newest, "writeMissPsec"))));
                    }
                }
                break;
            case "getstatcpu":
                for (Map.Entry<String, List<SimSeries>> node : byKey(system.getSeries("cpu"), "NODE").entrySet()) {
                    rows.add(cpuRow(node.getKey(), node.getValue(), clock));
                }
                break;
            case "getstatlink":
                for (Map.Entry<String, List<SimSeries>> node : byKey(system.getSeries("link"), "NODE").entrySet()) {
                    List<Object> row = row(node.getKey());
                    for (SimSeries queue : node.getValue()) {
                        row.add(list(queue.getKeys().get("QUEUE"), clock.io(queue.newest())));
                    }
                    rows.add(row);
                }
                break;
            case "getstatqos":
                for (SimSeries series : system.getSeries("qos")) {
                    ObjectNode newest = series.newest();
                    rows.add(row(qosTargetCode(series.getKeys().get("TARGET_TYPE")), series.getKeys().get("TARGET_NAME"),
                            clock.count(newest, "totalIoRejected"), list(clock.io(newest)), new ArrayList<>()));
                }
                break;
            case "getstatfcoe":
                for (SimSeries series : system.getSeries("fcoe")) {
                    ObjectNode newest = series.newest();
                    if (options.is("-nsp", SimStats.keyValue(series, "PORT"))) {
                        rows.add(row(nsp(series), clock.begin(), clock.now(), clock.count(newest, "framesRxPerSec"),
                                clock.count(newest, "framesTxPerSec"), clock.bytes(newest, "kbSRxPerSec"),
                                clock.bytes(newest, "kbSTxPerSec")));
                    }
                }
                break;
            case "getstatiscsi":
                for (SimSeries series : system.getSeries("iscsi")) {
                    if (options.is("-nsp", SimStats.keyValue(series, "PORT"))) {
                        List<Object> row = row(nsp(series), clock.begin(), clock.now());
                        for (String layer : new String[]{"Ethernet", "IP", "Tcp", "Iscsi"}) {
                            row.add(iscsiCounts(series.newest(), layer, clock));
                        }
                        rows.add(row);
                    }
                }
                break;
            case "getstatisession":
                for (SimSeries series : system.getSeries("iscsisession")) {
                    ObjectNode newest = series.newest();
                    if (options.is("-nsp", SimStats.keyValue(series, "PORT"))) {
                        rows.add(row(nsp(series), series.getKeys().get("NAME"), clock.begin(), clock.now(),
                                clock.count(newest, "pduSCommand"), clock.count(newest, "pduSRespond"),
                                clock.bytes(newest, "kbSRx"), clock.bytes(newest, "kbSTx"),
                                clock.count(newest, "errorsDigest"), clock.count(newest, "errorsTimeout")));
                    }
                }
                break;
            case "getstatrcopy":
                for (SimSeries series : system.getSeries("rcopylink")) {
                    ObjectNode newest = series.newest();
                    long beats = Math.round(clock.seconds());
                    rows.add(row(series.getKeys().get("LINK_NAME"), clock.begin(), clock.now(),
                            clock.bytes(newest, "totalKBps"), String.valueOf(beats),
                            number(value(newest, "heartBeartRTT") * 1000 * beats)));
                }
                break;
            case "getstatrcvv":
                for (SimSeries series : system.getSeries("rcvv")) {
                    Map<String, String> keys = series.getKeys();
                    ObjectNode newest = series.newest();
                    if (options.names(keys.get("VV_NAME")) && options.is("-vv", keys.get("VV_NAME"))) {
                        rows.add(row(keys.get("VV_NAME"), keys.get("GROUP_NAME"), keys.get("TARGET_NAME"),
                                keys.get("TARGET_MODE"), keys.get("LINK_NSP"),
                                clock.io((ObjectNode) newest.get("localSysreporterStats")),
                                clock.io((ObjectNode) newest.get("remoteSysreporterStats"))));
                    }
                }
                break;
            default:
                throw new IllegalArgumentException("The simulated array knows no command " + command);
        }
        return rows;
    }

    /** One row per primary path of the disk, each with its share of the disk's I/O. */
    private static List<List<Object>> pdRows(SimSystem system, SimSeries series, Clock clock) {
        String id = series.getKeys().get("PDID");
        List<TPDLpid> paths = new ArrayList<>();
        for (TPDBaseObject object : system.getObjects()) {
            if (object instanceof TPDSystemDisk && String.valueOf(object.getID()).equals(id)) {
                TPDSystemDisk disk = (TPDSystemDisk) object;
                for (TPDSystemDisk.Loop loop : Arrays.asList(disk.getLoopA0(), disk.getLoopB0(), disk.getLoopA1(),
                        disk.getLoopB1())) {
                    if (loop != null && loop.isPrimaryPath() && loop.getPort() != null) {
                        paths.add(loop.getPort());
                    }
                }
            }
        }
        List<List<Object>> rows = new ArrayList<>();
        for (TPDLpid path : paths) {
            rows.add(row(id, list(String.valueOf(path.getNode()), String.valueOf(path.getSlot()),
                    String.valueOf(path.getPort())), clock.io(series.newest(), paths.size())));
        }
        return rows;
    }

    private static List<Object> cpuRow(String node, List<SimSeries> cpus, Clock clock) {
        cpus = new ArrayList<>(cpus);
        cpus.sort((first, second) -> Integer.compare(Integer.parseInt(first.getKeys().getOrDefault("CPU", "0")),
                Integer.parseInt(second.getKeys().getOrDefault("CPU", "0"))));
        double interrupts = 0;
        double switches = 0;
        List<Object> idle = new ArrayList<>();
        List<Object> user = new ArrayList<>();
        List<Object> nice = new ArrayList<>();
        List<Object> sys = new ArrayList<>();
        double ticks = clock.seconds() * 1e9;
        for (SimSeries cpu : cpus) {
            ObjectNode newest = cpu.newest();
            interrupts += value(newest, "intrPs") * clock.seconds();
            switches += value(newest, "ctxtPs") * clock.seconds();
            idle.add(number(value(newest, "idlePercent") / 100 * ticks));
            user.add(number(value(newest, "userPercent") / 100 * ticks));
            nice.add("0");
            sys.add(number(value(newest, "sysPercent") / 100 * ticks));
        }
        return row(node, number(ticks), number(interrupts), number(switches), idle, user, nice, sys);
    }

    private static List<Object> iscsiCounts(ObjectNode row, String layer, Clock clock) {
        List<Object> counts = new ArrayList<>();
        for (String count : COUNTS) {
            switch (count) {
                case "RxPkts":
                    counts.add(clock.count(row, "rxPackets" + layer));
                    break;
                case "TxPkts":
                    counts.add(clock.count(row, "txPackets" + layer));
                    break;
                case "RxBytes":
                    counts.add(clock.count(row, "rxBytes" + layer));
                    break;
                case "TxBytes":
                    counts.add(clock.count(row, "txBytes" + layer));
                    break;
                default:
                    counts.add(clock.count(row, "errors" + layer));
            }
        }
        return counts;
    }

    /** QoS target type codes: 1 volume, 2 volume set, 3 domain, 8 system. */
    private static String qosTargetCode(String type) {
        String lower = String.valueOf(type).toLowerCase();
        return lower.startsWith("vvset") ? "2" : lower.startsWith("vv") ? "1" : lower.startsWith("dom") ? "3" : "8";
    }

    private static Map<String, List<SimSeries>> byKey(List<SimSeries> series, String column) {
        Map<String, List<SimSeries>> groups = new TreeMap<>();
        for (SimSeries one : series) {
            groups.computeIfAbsent(one.getKeys().get(column), key -> new ArrayList<>()).add(one);
        }
        return groups;
    }

    /** The newest rows of several series, added together. */
    private static ObjectNode newest(List<SimSeries> series) {
        List<ObjectNode> rows = new ArrayList<>();
        for (SimSeries one : series) {
            rows.add(one.newest());
        }
        return SimJson.combine(rows, true);
    }

    private static ArrayList<Object> nsp(SimSeries series) {
        return list(series.getKeys().get("PORT_N"), series.getKeys().get("PORT_S"), series.getKeys().get("PORT_P"));
    }

    private static ArrayList<Object> row(Object... values) {
        return list(values);
    }

    private static ArrayList<Object> list(Object... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    static double value(ObjectNode row, String field) {
        JsonNode value = row == null ? null : row.get(field);
        return value == null ? 0 : value.asDouble();
    }

    static String number(double value) {
        return Long.toString(Math.round(value));
    }

    /** Times since the load and the counters they give. */
    private static final class Clock {

        private final long loadMicros;

        private final long nowMicros = System.currentTimeMillis() * 1000;

        Clock(long loadSeconds) {
            this.loadMicros = loadSeconds * 1_000_000;
        }

        double seconds() {
            return (nowMicros - loadMicros) / 1e6;
        }

        String begin() {
            return Long.toString(loadMicros);
        }

        String now() {
            return Long.toString(nowMicros);
        }

        String count(ObjectNode row, String perSecond) {
            return number(value(row, perSecond) * seconds());
        }

        String bytes(ObjectNode row, String kbPerSecond) {
            return number(value(row, kbPerSecond) * 1000 * seconds());
        }

        /** The statInd counters of an I/O statistics row (all 0 for null), divided among shares. */
        List<Object> io(ObjectNode row, int shares) {
            double reads = value(row, "iopsRead") * seconds() / shares;
            double writes = value(row, "iopsWrite") * seconds() / shares;
            return list(begin(), now(), number(reads), number(writes),
                    number(value(row, "ioKBpsRead") * 1000 * seconds() / shares),
                    number(value(row, "ioKBpsWrite") * 1000 * seconds() / shares),
                    number(value(row, "svcTimeMsRead") * 1000 * reads), number(value(row, "svcTimeMsWrite") * 1000 * writes));
        }

        List<Object> io(ObjectNode row) {
            return io(row, 1);
        }
    }

    /** The filters of a command line. */
    private static final class Options {

        private final Map<String, String> values = new LinkedHashMap<>();

        private final List<String> names = new ArrayList<>();

        Options(List<Object> words) {
            for (int i = 1; i < words.size(); i++) {
                Object word = words.get(i);
                if (word instanceof List) {
                    for (Object name : (List<?>) word) {
                        names.add(String.valueOf(name instanceof List && ((List<?>) name).isEmpty() ? "" : name));
                    }
                } else if (String.valueOf(word).startsWith("-") && i + 1 < words.size()
                        && !String.valueOf(words.get(i + 1)).startsWith("-") && !(words.get(i + 1) instanceof List)) {
                    values.put(String.valueOf(word), String.valueOf(words.get(++i)));
                }
            }
        }

        /** Whether the names list, when given, holds the name. */
        boolean names(String name) {
            return names.isEmpty() || names.contains(name);
        }

        /** Whether the option, when given, has the value. */
        boolean is(String option, String value) {
            return !values.containsKey(option) || values.get(option).equals(value);
        }
    }
}
