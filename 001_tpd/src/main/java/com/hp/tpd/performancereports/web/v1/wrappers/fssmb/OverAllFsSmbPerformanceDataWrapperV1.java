/*
 * Carries the FsSmb performance result: a per-system list next to the overall stats request state
 * of the superclass.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.fssmb;

import com.hp.tpd.performancereports.web.v1.model.fssmb.OverAllFsSmbPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fssmb.SystemFsSmbPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.OverAllSrStatStatusWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Adds the list of per-system data to the fields that OverAllSrStatStatusWrapperV1 compares.
 */
public class OverAllFsSmbPerformanceDataWrapperV1 extends OverAllSrStatStatusWrapperV1 implements OverAllFsSmbPerformanceDataV1 {

    private List<SystemFsSmbPerformanceDataV1> data;

    @Override
    public int hashCode() {
        // The hash covers the superclass state and the list contents, keeping it consistent with
        // equals.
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
        OverAllFsSmbPerformanceDataWrapperV1 that = (OverAllFsSmbPerformanceDataWrapperV1) o;
        // Once the superclass parts differ, EqualsBuilder skips the list comparison, because
        // append does nothing after a mismatch.
        return new EqualsBuilder().appendSuper(super.equals(o)).append(data, that.data).isEquals();
    }

    @Override
    public List<SystemFsSmbPerformanceDataV1> getData() {
        return data;
    }

    @Override
    public void setData(List<SystemFsSmbPerformanceDataV1> data) {
        // The list is stored as given, so later edits by the caller change this object's hash.
        this.data = data;
    }
}
