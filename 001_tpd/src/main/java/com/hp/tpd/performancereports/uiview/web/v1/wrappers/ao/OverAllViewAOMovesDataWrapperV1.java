package com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.logic.constants.ReportDataType;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.OverAllViewAOMovesDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.SystemViewAOMovesDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.OverAllViewDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * This wrapper wraps the base attributes of AO Moves Report data for the Overall View of the report.
 * {@link OverAllViewAOMovesDataV1} interface, {@link OverAllViewDataWrapperV1} abstract class
 */
public class OverAllViewAOMovesDataWrapperV1 extends OverAllViewDataWrapperV1 implements OverAllViewAOMovesDataV1 {

    private List<SystemViewAOMovesDataV1> data;

    /**
     * Default constructor for OverAllViewAOMovesDataWrapperV1.
     */
    public OverAllViewAOMovesDataWrapperV1() {
        // Fixes the type to AO_MOVES_DATA at construction, so callers never need to set it for
        // this view.
        this.setType(ReportDataType.AO_MOVES_DATA.toString());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<SystemViewAOMovesDataV1> getData() {
        return data;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setData(List<SystemViewAOMovesDataV1> data) {
        this.data = data;
    }

    /**
     * Generates a hash code for the OverAllViewAOMovesDataWrapperV1 object.
     *
     * @return a hash code value for this object.
     */
    public int hashCode() {
        // Combines the parent hash with data, mirroring equals, which appends super.equals before
        // data.
        return Objects.hash(super.hashCode(), data);
    }

    /**
     * Indicates whether some other {@link OverAllViewAOMovesDataWrapperV1} is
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
        // Requires an exact class match, so other OverAllViewDataWrapperV1 subtypes are never
        // equal to this one.
        if (!(obj.getClass() == getClass()))
            return false;

        OverAllViewAOMovesDataWrapperV1 that = (OverAllViewAOMovesDataWrapperV1) obj;
        return new EqualsBuilder().appendSuper(super.equals(obj))
                .append(data, that.data).isEquals();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int compareTo(OverAllViewDataWrapperV1 o) {
        // The argument must be an OverAllViewAOMovesDataWrapperV1; any other
        // OverAllViewDataWrapperV1 subtype throws ClassCastException. Ordering is by hash code
        // only, so unequal wrappers with the same hash compare as 0.
        return Integer.compare(hashCode(), ((OverAllViewAOMovesDataWrapperV1) o).hashCode());
    }
}
