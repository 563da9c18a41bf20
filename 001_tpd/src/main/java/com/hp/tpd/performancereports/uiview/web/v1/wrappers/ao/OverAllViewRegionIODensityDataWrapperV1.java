package com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.logic.constants.ReportDataType;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.OverAllViewRegionIODensityDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.SystemViewRegionIODensityDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.OverAllViewDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * This wrapper wraps the base attributes of AO Region IO Density Report data for the Overall View of the report.
 * {@link OverAllViewRegionIODensityDataV1} interface, {@link OverAllViewDataWrapperV1} abstract class
 */
public class OverAllViewRegionIODensityDataWrapperV1 extends OverAllViewDataWrapperV1 implements OverAllViewRegionIODensityDataV1 {

    private List<SystemViewRegionIODensityDataV1> data;

    /**
     * Default constructor for OverAllViewRegionIODensityDataWrapperV1.
     */
    public OverAllViewRegionIODensityDataWrapperV1() {
        // Fixes the type to REGION_IO_DENSITY_DATA at construction, so callers never need to set
        // it for this view.
        this.setType(ReportDataType.REGION_IO_DENSITY_DATA.toString());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<SystemViewRegionIODensityDataV1> getData() {
        return data;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setData(List<SystemViewRegionIODensityDataV1> data) {
        this.data = data;
    }

    /**
     * Generates a hash code for the OverAllViewRegionIODensityDataWrapperV1 object.
     *
     * @return a hash code value for this object.
     */
    public int hashCode() {
        // Combines the parent hash with data, matching equals, which checks super.equals and then
        // data.
        return Objects.hash(super.hashCode(), data);
    }

    /**
     * Indicates whether some other {@link OverAllViewRegionIODensityDataWrapperV1} is
     * "equal to" this one.
     *
     * @param obj The reference object with which to compare.
     * @return <tt>true</tt> if this object is the same as the obj
     * argument; <tt>false</tt> otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (obj == this)
            return true;
        // Requires an exact class match, so an AO moves wrapper or any other subtype is never
        // equal to this one.
        if (!(obj.getClass() == getClass()))
            return false;

        OverAllViewRegionIODensityDataWrapperV1 that = (OverAllViewRegionIODensityDataWrapperV1) obj;
        return new EqualsBuilder().appendSuper(super.equals(obj))
                .append(data, that.data).isEquals();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int compareTo(OverAllViewDataWrapperV1 o) {
        // The argument must be an OverAllViewRegionIODensityDataWrapperV1, or the cast throws
        // ClassCastException. Ordering uses hash codes only, so a hash match compares as 0 even
        // when the objects differ.
        return Integer.compare(hashCode(), ((OverAllViewRegionIODensityDataWrapperV1) o).hashCode());
    }
}
