/*
 * Carries the space result of a report: a per-system list together with the overall stats request
 * state kept by the superclass; the list is held by reference.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.base;

import com.hp.tpd.performancereports.web.v1.model.base.OverAllSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemSpaceDataV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Adds the list of per-system data to the fields that OverAllSrStatStatusWrapperV1 compares.
 */
public class OverAllSpaceDataWrapperV1 extends OverAllSrStatStatusWrapperV1 implements OverAllSpaceDataV1 {

    private List<SystemSpaceDataV1> data;

    @Override
    public int hashCode() {
        // Combines the superclass hash with the list's, so any two objects that equals accepts
        // hash alike.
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
        OverAllSpaceDataWrapperV1 that = (OverAllSpaceDataWrapperV1) o;
        // An empty list and a null list are not equal here, so the two count as different results.
        return new EqualsBuilder().appendSuper(super.equals(o)).append(data, that.data).isEquals();
    }

    @Override
    public List<SystemSpaceDataV1> getData() {
        return data;
    }

    @Override
    public void setData(List<SystemSpaceDataV1> data) {
        this.data = data;
    }
}
