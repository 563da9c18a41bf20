// Stand-in for the array client library: the region I/O density of an AO configuration or CPG over a period
package com.tpd.inform.data.ao;

import com.tpd.inform.data.base.TPDBaseObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The period measured (start and end in epoch seconds) and one record per CPG, or per CPG and volume when
 * volumes were asked for.
 */
public class TPDRegionIODensityInfo extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private long startTime;
    private long endTime;
    private List<TPDBaseObject> records = new ArrayList<>();

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<TPDBaseObject> getRecords() {
        return records;
    }

    public void setRecords(List<TPDBaseObject> records) {
        this.records = records;
    }
}
