/*
 * Wraps one list of BaseDataV1 entries over SystemDataWrapperV1 state and exposes it through the
 * node performance data getter and setter; equals and hashCode cover both the base state and the
 * list.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.node;

import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.SystemNodePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemNodePerformanceDataWrapperV1 extends SystemDataWrapperV1
        implements SystemNodePerformanceDataV1 {

    /**
     * This field is read and written only through getNodePerformanceData and
     * setNodePerformanceData, and the setter stores the caller's reference as is.
     */
    private List<BaseDataV1> cpuPerformanceData;

    @Override
    public List<BaseDataV1> getNodePerformanceData() {
        return cpuPerformanceData;
    }

    @Override
    public void setNodePerformanceData(final List<BaseDataV1> cpuPerformanceData) {
        this.cpuPerformanceData = cpuPerformanceData;
    }

    /**
     * Unlike the cache wrapper's compareTo, this one makes no cast, so any SystemDataWrapperV1 can
     * be compared; results reflect hash values only.
     */
    @Override public int compareTo(final SystemDataWrapperV1 o) {
        return Integer.compare(this.hashCode(), o.hashCode());
    }

    @Override
    public int hashCode () {
        return Objects.hash(super.hashCode(),
                this.cpuPerformanceData
        );
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) {
            // An exact class match means a subclass instance never equals this one.
            return false;
        }
        final SystemNodePerformanceDataWrapperV1 that = (SystemNodePerformanceDataWrapperV1) o;
        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(cpuPerformanceData, that.cpuPerformanceData)
                .isEquals();
    }
}
