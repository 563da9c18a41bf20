/*
 * Adds a disk types selection string to a selected series. The string takes part in equality,
 * hashing and ordering together with the inherited series state.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.pd.PDSelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SelectedSeriesWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Wrapper class for PDSelectedSeriesV1
 */
public class PDSelectedSeriesWrapperV1 extends SelectedSeriesWrapperV1 implements PDSelectedSeriesV1 {

    /**
     * Package-private and may be null; two series whose disk types are both null still match on
     * this field.
     */
    String diskTypes;

    /**
     * Getter for disk type
     */
    @Override
    public String getSelectedDiskTypes() {
        return diskTypes;
    }

    /**
     * Setter for disk type
     */
    @Override
    public void setSelectedDiskTypes(String diskTypes) {
        this.diskTypes = diskTypes;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        else if (obj == this) {
            return true;
        }
        else if (obj.getClass() != this.getClass()) {
            return false;
        }
        else {
            PDSelectedSeriesWrapperV1 rhs = (PDSelectedSeriesWrapperV1) obj;
            return new EqualsBuilder()
                    .appendSuper(super.equals(obj))
                    .append(this.diskTypes, rhs.diskTypes)
                    .isEquals();
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), diskTypes);
    }

    @Override
    public int compareTo(SelectedSeriesV1 obj) {
        // Orders by hash code alone, so series with equal hashes compare as 0. The cast throws
        // ClassCastException when the argument is not a PDSelectedSeriesV1.
        return Integer.compare(this.hashCode(), ((PDSelectedSeriesV1)obj).hashCode());
    }
}
