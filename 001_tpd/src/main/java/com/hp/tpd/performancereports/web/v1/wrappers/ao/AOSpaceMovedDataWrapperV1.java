/*
 * Holds up to four space-moved amounts (snap, admin, user and total) and gives them value
 * equality. Some constructors take a DecimalFormat and round each value by formatting it to text
 * and parsing that text back into a Double. The stored numbers then carry only the precision the
 * pattern allows. equals, hashCode and compareTo all read the same four fields.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.web.v1.model.ao.AOSpaceMovedDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.text.DecimalFormat;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class AOSpaceMovedDataWrapperV1 extends BaseGetWrapper<AOSpaceMovedDataWrapperV1> implements AOSpaceMovedDataV1 {

    private Double snapSpaceMoved;
    private Double adminSpaceMoved;
    private Double userSpaceMoved;
    private Double totalSpaceMoved;

    public AOSpaceMovedDataWrapperV1() {
        super();
    }

    public AOSpaceMovedDataWrapperV1(Double totalSpaceMoved) {
        this.totalSpaceMoved = totalSpaceMoved;
    }

    /**
     * The value is formatted with the pattern and parsed back. With pattern "0.00", 3.14159
     * becomes "3.14" and is stored as 3.14. Double.valueOf throws NumberFormatException if the
     * formatted text is not plain decimal, for example when the pattern adds grouping or the
     * locale uses a comma as decimal separator. A null value makes the format call throw instead
     * of storing null.
     */
    public AOSpaceMovedDataWrapperV1(Double totalSpaceMoved, DecimalFormat decimalFormat) {
        this.totalSpaceMoved = Double.valueOf(decimalFormat.format(totalSpaceMoved));
    }

    public AOSpaceMovedDataWrapperV1(Double snapSpaceMoved, Double adminSpaceMoved, Double userSpaceMoved, Double totalSpaceMoved) {
        this.snapSpaceMoved = snapSpaceMoved;
        this.adminSpaceMoved = adminSpaceMoved;
        this.userSpaceMoved = userSpaceMoved;
        this.totalSpaceMoved = totalSpaceMoved;
    }

    /**
     * Applies the same format-and-parse rounding to each of the four values in turn, so all four
     * must be non-null and every formatted string must parse.
     */
    public AOSpaceMovedDataWrapperV1(Double snapSpaceMoved, Double adminSpaceMoved, Double userSpaceMoved, Double totalSpaceMoved, DecimalFormat decimalFormat) {
        this.snapSpaceMoved = Double.valueOf(decimalFormat.format(snapSpaceMoved));
        this.adminSpaceMoved = Double.valueOf(decimalFormat.format(adminSpaceMoved));
        this.userSpaceMoved = Double.valueOf(decimalFormat.format(userSpaceMoved));
        this.totalSpaceMoved = Double.valueOf(decimalFormat.format(totalSpaceMoved));
    }

    public Double getSnapSpaceMoved() {
        // Both branches return the field, so a null field comes back as null.
        if (snapSpaceMoved != null)
            return this.snapSpaceMoved;
        else
            return null;
    }

    public void setSnapSpaceMoved(Double snapSpaceMoved) {
        this.snapSpaceMoved = snapSpaceMoved;
    }

    public Double getAdminSpaceMoved() {
        if (adminSpaceMoved != null)
            return this.adminSpaceMoved;
        else
            return null;
    }

    public void setAdminSpaceMoved(Double adminSpaceMoved) {
        this.adminSpaceMoved = adminSpaceMoved;
    }

    public Double getUserSpaceMoved() {
        if (userSpaceMoved != null)
            return this.userSpaceMoved;
        else
            return null;
    }

    public void setUserSpaceMoved(Double userSpaceMoved) {
        this.userSpaceMoved = userSpaceMoved;
    }

    public Double getTotalSpaceMoved() {
        if (totalSpaceMoved != null)
            return this.totalSpaceMoved;
        else
            return null;
    }

    public void setTotalSpaceMoved(Double totalSpaceMoved) {
        this.totalSpaceMoved = totalSpaceMoved;
    }

    @Override
    public int hashCode() {
        return Objects.hash(snapSpaceMoved, adminSpaceMoved, userSpaceMoved, totalSpaceMoved);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        AOSpaceMovedDataWrapperV1 that = (AOSpaceMovedDataWrapperV1) obj;
        return new EqualsBuilder()
            .append(this.snapSpaceMoved, that.snapSpaceMoved)
            .append(this.adminSpaceMoved, that.adminSpaceMoved)
            .append(this.userSpaceMoved, that.userSpaceMoved)
            .append(this.totalSpaceMoved, that.totalSpaceMoved)
            .isEquals();
    }

    /**
     * Orders by hash code alone, so equal objects compare as zero but the order does not follow
     * any field's size.
     */
    public int compareTo(AOSpaceMovedDataWrapperV1 moveDataWrapper){
        return Integer.compare(this.hashCode(), moveDataWrapper.hashCode());
    }
}
