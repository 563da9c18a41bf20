/*
 * Wraps a list of per-system network results on top of the status fields of
 * OverAllSrStatStatusWrapperV1, and extends the parent's equality and hashing with that list.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.fsnet;

import com.hp.tpd.performancereports.web.v1.model.fsnet.OverAllFsNetPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsnet.SystemFsNetPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.OverAllSrStatStatusWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class OverAllFsNetPerformanceDataWrapperV1 extends OverAllSrStatStatusWrapperV1
        implements OverAllFsNetPerformanceDataV1 {

    List<SystemFsNetPerformanceDataV1> data;

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), data);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OverAllFsNetPerformanceDataWrapperV1 that = (OverAllFsNetPerformanceDataWrapperV1) o;

        // The parent's equals result goes in first. If it is false, the whole result is false and
        // the lists are not compared.
        return new EqualsBuilder().appendSuper(super.equals(o)).append(data, that.data)
                .isEquals();
    }

    /**
     * The parameter has the interface type, so any OverAllFsNetPerformanceDataV1 can be passed.
     * The result compares hash codes only.
     */
    public int compareTo(OverAllFsNetPerformanceDataV1 o) {
        return Integer.compare(this.hashCode(), o.hashCode());
    }

    @Override
    public List<SystemFsNetPerformanceDataV1> getData() {
        return data;
    }

    @Override
    public void setData(List<SystemFsNetPerformanceDataV1> data) {
        this.data = data;
    }

}
