// Stand-in for the array client library: the answer to a System Reporter query
package com.tpd.inform.data.sysreporter;

import com.tpd.inform.data.base.TPDBaseObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows a System Reporter query returned and, for an at-time query, the sample time the rows
 * describe in milliseconds (-1 when there is none).
 */
public class TPDSysReporterResult extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private long atTime = -1;
    private List<TPDBaseObject> records = new ArrayList<>();

    public long getAtTime() {
        return atTime;
    }

    public void setAtTime(long atTime) {
        this.atTime = atTime;
    }

    public List<TPDBaseObject> getRecords() {
        return records;
    }

    public void setRecords(List<TPDBaseObject> records) {
        this.records = records;
    }
}
