// Stand-in for the array client library: the base of the System Reporter query ops
package com.tpd.inform.data.sysreporter.op;

import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.util.TPDCollectionUtil;

import java.util.List;

/**
 * A System Reporter query on an array between two times, in epoch seconds as text (unset: null).
 * Ops of the same class with the same values are equal, so they can key a cache.
 */
public class TPDSysReporterBaseOp extends TPDBaseOp {
    private static final long serialVersionUID = 1L;

    private String beginTimeSeconds;
    private String endTimeSeconds;

    public String getBeginTimeSeconds() {
        return beginTimeSeconds;
    }

    public void setBeginTimeSeconds(String beginTimeSeconds) {
        this.beginTimeSeconds = beginTimeSeconds;
    }

    public String getEndTimeSeconds() {
        return endTimeSeconds;
    }

    public void setEndTimeSeconds(String endTimeSeconds) {
        this.endTimeSeconds = endTimeSeconds;
    }

    /** The values that make up the query; subclasses add theirs. */
    protected List<Object> values() {
        return TPDCollectionUtil.valueList(getArrayUID(), getName(), beginTimeSeconds, endTimeSeconds);
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass()
                && values().equals(((TPDSysReporterBaseOp) other).values());
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + values().hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + values();
    }
}
