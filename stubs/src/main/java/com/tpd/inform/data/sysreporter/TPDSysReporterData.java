// Stand-in for the array client library: one System Reporter sample row (the base of every SR record)
package com.tpd.inform.data.sysreporter;

import com.tpd.inform.data.base.TPDBaseObject;

import java.util.Date;
import java.util.List;

/**
 * A System Reporter row: the sample time, the values of the op's group-by columns in the op's
 * order (vs-time rows carry the sample time in seconds as an extra leading value) and the x item,
 * the row label. Subclasses add the metric properties.
 */
public class TPDSysReporterData extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private Date time;
    private List<String> groupByColumnValues;
    private String xitem;

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public List<String> getGroupByColumnValues() {
        return groupByColumnValues;
    }

    public void setGroupByColumnValues(List<String> groupByColumnValues) {
        this.groupByColumnValues = groupByColumnValues;
    }

    /** The label set for the row, else its group-by values joined with ":"; null when neither is set. */
    public String getXitem() {
        if (xitem == null && groupByColumnValues != null) {
            return String.join(":", groupByColumnValues);
        }
        return xitem;
    }

    public void setXitem(String xitem) {
        this.xitem = xitem;
    }
}
