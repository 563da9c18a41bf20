/*
 * Adds a list of per-system real-time data to SystemDataWrapperV1 and leaves equality, hashing and
 * ordering entirely to the base class.
 */
package com.hp.tpd.performancereports.web.v1.wrappersl.realtime;

import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.SystemRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;

import java.util.List;
import java.util.Objects;

public class SystemRealTimeDataWrapperV1 extends SystemDataWrapperV1 implements SystemRealTimeDataV1 {

    /**
     * The wildcard type lets a list of any BaseDataV1 subtype be stored. Reading its elements
     * yields only BaseDataV1, and no element other than null can be added through this type.
     */
    private List<? extends BaseDataV1> systemRealTimeData;

    @Override
    public List<? extends BaseDataV1> getSystemRealTimeData() {
        return systemRealTimeData;
    }

    @Override
    public void setSystemRealTimeData(List<? extends BaseDataV1> systemRealTimeData) {
        this.systemRealTimeData = systemRealTimeData;
    }

    /**
     * Uses the base-class hash only, matching equals, so systemRealTimeData takes no part in it.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Delegates to the base class, so two wrappers with different systemRealTimeData lists can
     * still be equal.
     */
    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public int compareTo(SystemDataWrapperV1 o) {
        return super.compareTo(o);
    }
}
