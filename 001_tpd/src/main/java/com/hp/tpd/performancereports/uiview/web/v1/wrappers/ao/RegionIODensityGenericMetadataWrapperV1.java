/*
 * Holds the settings of a region IO density report: the access count and chart detail options,
 * each as an available and a selected list, the cumulative, with-VV, AO-selection and read/write
 * flags, and the chosen VV selection option. Values pass through plain getters and setters, except
 * getReadWrite, which reports false when unset. equals and hashCode combine the parent's state
 * with the four lists and three of the flags, leaving out readWrite and the VV selection option.
 * compareTo orders instances by hash code.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.uiview.web.v1.model.ao.RegionIODensityGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.GenericMetadataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * This wrapper wraps the attributes of AO Region IO Density Report data.
 * {@link RegionIODensityGenericMetadataV1} interface, {@link GenericMetadataWrapperV1} abstract class
 */
public class RegionIODensityGenericMetadataWrapperV1 extends GenericMetadataWrapperV1 implements RegionIODensityGenericMetadataV1 {

    /**
     * Like the other fields, this list stays null until its setter is called, and it takes part in
     * equals and hashCode.
     */
    private List<LocalizedMetadataV1> availableAccessCounts;
    private List<LocalizedMetadataV1> selectedAccessCounts;
    private List<LocalizedMetadataV1> availableChartDetails;
    private List<LocalizedMetadataV1> selectedChartDetails;
    /**
     * The three Boolean flags may be null; in equals, two nulls count as equal, and a null never
     * equals a set value.
     */
    private Boolean isCumulative;
    private Boolean withVV;
    private Boolean isObjectSelectionByAO;
    /**
     * Not part of equals or hashCode, so two wrappers that differ only in this flag are equal.
     */
    private Boolean readWrite;
    /**
     * Also left out of equals and hashCode; a change here alone does not change the hash.
     */
    private List<LocalizedMetadataV1> selectedVVObjectSelectionOption;

    /**
     * {@inheritDoc}
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableAccessCounts() {
        return availableAccessCounts;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAvailableAccessCounts(List<LocalizedMetadataV1> availableAccessCounts) {
        this.availableAccessCounts = availableAccessCounts;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedAccessCounts() {
        return selectedAccessCounts;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSelectedAccessCounts(List<LocalizedMetadataV1> selectedAccessCounts) {
        this.selectedAccessCounts = selectedAccessCounts;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableChartDetails() {
        return availableChartDetails;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAvailableChartDetails(List<LocalizedMetadataV1> availableChartDetails) {
        this.availableChartDetails = availableChartDetails;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedChartDetails() {
        return selectedChartDetails;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSelectedChartDetails(List<LocalizedMetadataV1> selectedChartDetails) {
        this.selectedChartDetails = selectedChartDetails;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Boolean getCumulative() {
        return isCumulative;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCumulative(Boolean cumulative) {
        this.isCumulative = cumulative;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Boolean getWithVV() {
        return withVV;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setWithVV(Boolean withVV) {
        this.withVV = withVV;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Boolean getObjectSelectionByAO() {
        return isObjectSelectionByAO;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setObjectSelectionByAO(Boolean objectSelectionByAO) {
        isObjectSelectionByAO = objectSelectionByAO;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Boolean getReadWrite() {
    	// An unset flag is reported as false, so callers of this getter never receive null.
    	if (this.readWrite == null) {
    		return false;
    	}
        return readWrite;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setReadWrite(Boolean readWrite) {
        this.readWrite = readWrite;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedVVObjectSelectionOption() {
        return selectedVVObjectSelectionOption;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSelectedVVObjectSelectionOption(List<LocalizedMetadataV1> selectedVVObjectSelectionOption) {
        this.selectedVVObjectSelectionOption = selectedVVObjectSelectionOption;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int compareTo(GenericMetadataWrapperV1 obj) {
        // The argument is cast to this class, so comparing with another GenericMetadataWrapperV1
        // subtype throws ClassCastException. Any two instances with the same hash code compare as
        // 0.
        return Integer.compare(hashCode(), ((RegionIODensityGenericMetadataWrapperV1) obj).hashCode());
    }

    /**
     * Indicates whether some other {@link RegionIODensityGenericMetadataWrapperV1} is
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
        // Classes must match exactly, so an instance of a subclass never equals an instance of
        // this class.
        if (!(obj.getClass() == getClass()))
            return false;

        RegionIODensityGenericMetadataWrapperV1 that = (RegionIODensityGenericMetadataWrapperV1) obj;
        // The parent's equals result is combined with the fields below, so a difference in
        // inherited state makes the objects unequal.
        return new EqualsBuilder().appendSuper(super.equals(obj))
                .append(availableAccessCounts, that.availableAccessCounts)
                .append(selectedAccessCounts, that.selectedAccessCounts)
                .append(availableChartDetails, that.availableChartDetails)
                .append(selectedChartDetails, that.selectedChartDetails)
                .append(isCumulative, that.isCumulative)
                .append(withVV, that.withVV)
                .append(isObjectSelectionByAO, that.isObjectSelectionByAO)
                .isEquals();
    }

    /**
     * Generates a hash code for the RegionIODensityGenericMetadataWrapperV1 object.
     *
     * @return a hash code value for this object.
     */
    public int hashCode() {
        // Hashes the same fields that equals compares, along with the parent's hash, so objects
        // that are equal always share a hash code.
        return Objects.hash(super.hashCode(), availableAccessCounts, selectedAccessCounts, availableChartDetails,
        		selectedChartDetails, isCumulative, withVV, isObjectSelectionByAO);
    }
}
