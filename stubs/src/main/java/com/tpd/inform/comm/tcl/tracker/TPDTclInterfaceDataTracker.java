// Stand-in for the array client library: the column layout of the rows the live statistics commands answer.
package com.tpd.inform.comm.tcl.tracker;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * {@link #getInterface(String)} maps the column names of one command's rows to their positions.
 * A plain name indexes the row; a name "group,field" indexes inside the nested list the group
 * column holds. Counters are decimal strings; times ({@code begin}, {@code now}, ticks) are
 * microseconds, CPU ticks nanoseconds. Interface "statInd" is the counter list shared by the
 * commands that answer one (the "count" columns):
 * <pre>
 * statInd            [begin, now, rcount, wcount, rbytes, wbytes, rticks, wticks]
 * getstatvvInd       [vvname, count]
 * getstatpdInd       [id, lpid [n s p], count]
 * getstatportInd     [lpid [n s p], ctrlcount, datacount]
 * getstatvlunInd     [lun, vname, hname, port [n s p], wwn, count]
 * getstatcmpInd      node cache: [node, nd,rd_data [total hit], nd,wr_data [total hit]]
 *                    per volume: [node, data [vv,name vv,rdhit vv,rdmiss vv,wrhit vv,wrmiss]]
 * getstatcpuInd      [nodenum, cputicks, intr, ctxt, idlel [per cpu], userl [..], nicel [..], sysl [..]]
 * getstatlinkInd     [node, [queue,name queue,count], ...] one entry per link queue
 * getqosInd          [target, name, io_rej, stats [per node statInd], dstats [per node statInd]]
 * getstatfcoeInd     [nsp [n s p], begin, now, rx_frames, tx_frames, rx_octets, tx_octets]
 * getstatiscsiInd    [nsp [n s p], begin, now, Eth_Counts, IP_Counts, TCP_Counts, iSCSI_Counts]
 *                    each counts list [RxPkts, TxPkts, RxBytes, TxBytes, Errs]
 * getstatisessionInd [nsp, EndPointName, begin, now, CommandPDUsTransferred, ResponsePDUsTransferred,
 *                     BytesReceived, BytesTransmitted, DigestErrors, ConnectionTimeoutErrors]
 * getstatrcopyInd    [linkname, begin, now, linkcurrbytes, linkcurrhbcnt, linkcurrhbrtt]
 * getstatrcvvInd     [vvname, groupname, targetname, targetmode, linknsp, lclcount, rmtcount]
 * </pre>
 */
public class TPDTclInterfaceDataTracker {

    private static final Map<String, Map<String, Integer>> INTERFACES = new HashMap<>();

    static {
        define("statInd", "begin", "now", "rcount", "wcount", "rbytes", "wbytes", "rticks", "wticks");
        define("getstatvvInd", "vvname", "count");
        define("getstatpdInd", "id", "lpid", "count");
        define("getstatportInd", "lpid", "ctrlcount", "datacount");
        define("getstatvlunInd", "lun", "vname", "hname", "port", "wwn", "count");
        define("getstatcmpInd", "node", "nd,rd_data", "nd,wr_data");
        define("getstatcmpInd", "node", "data");
        define("getstatcmpInd", "nd,io_data,total", "nd,io_data,hit");
        define("getstatcmpInd", "vv,name", "vv,rdhit", "vv,rdmiss", "vv,wrhit", "vv,wrmiss");
        define("getstatcpuInd", "nodenum", "cputicks", "intr", "ctxt", "idlel", "userl", "nicel", "sysl");
        define("getstatlinkInd", "node");
        define("getstatlinkInd", "queue,name", "queue,count");
        define("getqosInd", "target", "name", "io_rej", "stats", "dstats");
        define("getstatfcoeInd", "nsp", "begin", "now", "rx_frames", "tx_frames", "rx_octets", "tx_octets");
        define("getstatiscsiInd", "nsp", "begin", "now", "Eth_Counts", "IP_Counts", "TCP_Counts", "iSCSI_Counts");
        define("getstatiscsiInd", "nsp,node", "nsp,slot", "nsp,port");
        define("getstatiscsiInd", "counts,RxPkts", "counts,TxPkts", "counts,RxBytes", "counts,TxBytes", "counts,Errs");
        define("getstatisessionInd", "nsp", "EndPointName", "begin", "now", "CommandPDUsTransferred",
                "ResponsePDUsTransferred", "BytesReceived", "BytesTransmitted", "DigestErrors",
                "ConnectionTimeoutErrors");
        define("getstatrcopyInd", "linkname", "begin", "now", "linkcurrbytes", "linkcurrhbcnt", "linkcurrhbrtt");
        define("getstatrcvvInd", "vvname", "groupname", "targetname", "targetmode", "linknsp", "lclcount", "rmtcount");
    }

    private static void define(String name, String... columns) {
        Map<String, Integer> columnIndexes = INTERFACES.computeIfAbsent(name, key -> new HashMap<>());
        for (int i = 0; i < columns.length; i++) {
            columnIndexes.put(columns[i], i);
        }
    }

    TPDTclInterfaceDataTracker() {
    }

    /** Column name to position; an empty map for an unknown interface. */
    public Map<String, Integer> getInterface(String name) {
        return Collections.unmodifiableMap(INTERFACES.getOrDefault(name, Collections.emptyMap()));
    }
}
