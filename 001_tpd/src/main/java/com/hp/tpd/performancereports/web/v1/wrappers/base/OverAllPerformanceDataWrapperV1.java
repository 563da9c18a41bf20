/*
 * Carries the performance result of a report: one entry per system in data, beside the
 * superclass's overall stats request state.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.base;

import com.hp.tpd.performancereports.web.v1.model.base.OverAllPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemPerformanceDataV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Adds the list of per-system data to the fields that OverAllSrStatStatusWrapperV1 compares.
 */
public class OverAllPerformanceDataWrapperV1 extends OverAllSrStatStatusWrapperV1 implements OverAllPerformanceDataV1 {

    private List<SystemPerformanceDataV1> data;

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
            // Uses getClass rather than instanceof, so equality stays symmetric when subclasses
            // are involved.
            return false;
        }
        OverAllPerformanceDataWrapperV1 that = (OverAllPerformanceDataWrapperV1) o;
        // appendSuper folds in the superclass comparison first; the lists then match only when
        // they hold equal elements in the same order, as List.equals requires.
        return new EqualsBuilder().appendSuper(super.equals(o)).append(data, that.data).isEquals();
    }

    @Override
    public List<SystemPerformanceDataV1> getData() {
        return data;
    }

    @Override
    public void setData(List<SystemPerformanceDataV1> data) {
        this.data = data;
    }
}
