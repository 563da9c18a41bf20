/*
 * Carries the FsMem performance result: per-system data in a list, plus the overall stats request
 * state handled by the superclass.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.fsmem;

import com.hp.tpd.performancereports.web.v1.model.fsmem.OverAllFsMemPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsmem.SystemFsMemPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.OverAllSrStatStatusWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Adds the list of per-system data to the fields that OverAllSrStatStatusWrapperV1 compares.
 */
public class OverAllFsMemPerformanceDataWrapperV1 extends OverAllSrStatStatusWrapperV1 implements OverAllFsMemPerformanceDataV1 {

    private List<SystemFsMemPerformanceDataV1> data;

    @Override
    public int hashCode() {
        // Objects.hash of the super hash and the list; a null list contributes 0 and an empty one
        // 1, so the two states hash apart.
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
        OverAllFsMemPerformanceDataWrapperV1 that = (OverAllFsMemPerformanceDataWrapperV1) o;
        // The list comparison depends on order: the same systems in a different order make two
        // results unequal.
        return new EqualsBuilder().appendSuper(super.equals(o)).append(data, that.data).isEquals();
    }

    @Override
    public List<SystemFsMemPerformanceDataV1> getData() {
        return data;
    }

    @Override
    public void setData(List<SystemFsMemPerformanceDataV1> data) {
        this.data = data;
    }
}
