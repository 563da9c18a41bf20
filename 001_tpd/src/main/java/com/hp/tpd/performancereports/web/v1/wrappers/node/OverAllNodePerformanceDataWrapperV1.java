/*
 * Carries the node performance result: a per-system list beside the superclass's overall stats
 * request state; setData keeps the caller's list, not a copy.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.node;

import com.hp.tpd.performancereports.web.v1.model.node.OverAllNodePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.SystemNodePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.OverAllSrStatStatusWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Adds the list of per-system data to the fields that OverAllSrStatStatusWrapperV1 compares.
 */
public class OverAllNodePerformanceDataWrapperV1 extends OverAllSrStatStatusWrapperV1 implements OverAllNodePerformanceDataV1 {

    private List<SystemNodePerformanceDataV1> data;

    @Override
    public int hashCode() {
        // Hashes the superclass state together with the list, in step with equals, which checks
        // both.
        return Objects.hash(super.hashCode(), data);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass equality keeps the comparison symmetric; a null argument returns false.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OverAllNodePerformanceDataWrapperV1 that = (OverAllNodePerformanceDataWrapperV1) o;
        // Lists are compared element by element and in order, so a reordered list makes two
        // results unequal.
        return new EqualsBuilder().appendSuper(super.equals(o)).append(data, that.data).isEquals();
    }

    @Override
    public List<SystemNodePerformanceDataV1> getData() {
        return data;
    }

    @Override
    public void setData(List<SystemNodePerformanceDataV1> data) {
        this.data = data;
    }
}
