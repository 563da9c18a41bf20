/*
 * Adds the selected volume names to the base selected-series wrapper. Equality and hashing combine
 * the base state with that one string. Ordering is by hash code.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.VlunSelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SelectedSeriesWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class VlunSelectedSeriesWrapperV1 extends SelectedSeriesWrapperV1 implements VlunSelectedSeriesV1 {

    String volumes;

    @Override
    public String getSelectedVolumes() {
        return volumes;
    }

    @Override
    public void setSelectedVolumes(String volumes) {
        this.volumes = volumes;
    }


    /**
     * The exact class check keeps other SelectedSeriesWrapperV1 subclasses from ever comparing
     * equal to this one.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null)
            return false;
        if(obj == this)
            return true;
        if(obj.getClass() != getClass())
            return false;

        final VlunSelectedSeriesWrapperV1 rhs = (VlunSelectedSeriesWrapperV1) obj;

        return new EqualsBuilder().appendSuper(super.equals(obj)).append(volumes, rhs.volumes).isEquals();
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), volumes);
    }

    @Override
    public int compareTo(SelectedSeriesV1 obj) {
        // The argument is cast to VlunSelectedSeriesV1, so any other SelectedSeriesV1 type fails
        // here with a ClassCastException. Only hash values are compared.
        return Integer.compare(this.hashCode(), ((VlunSelectedSeriesV1)obj).hashCode());
    }

}
