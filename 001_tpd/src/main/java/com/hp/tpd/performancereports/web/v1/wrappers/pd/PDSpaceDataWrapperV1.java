/*
 * Carries eleven sample series describing physical-disk space: ten split by normal or spare, then
 * by used (OK or failed) or available (clean, dirty or failed), plus one total series. The
 * accessors store and return each list as given. equals checks the base-class state and then all
 * eleven lists through EqualsBuilder. hashCode covers the eleven lists, and compareTo orders
 * instances by that hash.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.pd;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.pd.PDSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseSpaceDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class PDSpaceDataWrapperV1 extends BaseSpaceDataWrapperV1 implements PDSpaceDataV1 {

    /**
     * The ten normal and spare fields form a two-by-five grid: a Normal or Spare prefix, then
     * UsedOK, UsedFail, AvailClean, AvailDirty or AvailFail. totalSpaceSamples stands apart from
     * the grid.
     */
    private List<DataSampleV1> normalUsedOKSamples;
    private List<DataSampleV1> normalUsedFailSamples;
    private List<DataSampleV1> normalAvailCleanSamples;
    private List<DataSampleV1> normalAvailDirtySamples;
    private List<DataSampleV1> normalAvailFailSamples;
    private List<DataSampleV1> spareUsedOKSamples;
    private List<DataSampleV1> spareUsedFailSamples;
    private List<DataSampleV1> spareAvailCleanSamples;
    private List<DataSampleV1> spareAvailDirtySamples;
    private List<DataSampleV1> spareAvailFailSamples;
    private List<DataSampleV1> totalSpaceSamples;


    @Override
    public List<DataSampleV1> getNormalUsedOKSamples() {
        return normalUsedOKSamples;
    }

    @Override
    public void setNormalUsedOKSamples(final List<DataSampleV1> normalUsedOKSamples) {
        this.normalUsedOKSamples = normalUsedOKSamples;
    }

    @Override
    public List<DataSampleV1> getNormalUsedFailSamples() {
        return normalUsedFailSamples;
    }

    @Override
    public void setNormalUsedFailSamples(final List<DataSampleV1> normalUsedFailSamples) {
        this.normalUsedFailSamples = normalUsedFailSamples;
    }

    @Override
    public List<DataSampleV1> getNormalAvailCleanSamples() {
        return normalAvailCleanSamples;
    }

    @Override
    public void setNormalAvailCleanSamples(final List<DataSampleV1> normalAvailCleanSamples) {
        this.normalAvailCleanSamples = normalAvailCleanSamples;
    }

    @Override
    public List<DataSampleV1> getNormalAvailDirtySamples() {
        return normalAvailDirtySamples;
    }

    @Override
    public void setNormalAvailDirtySamples(final List<DataSampleV1> normalAvailDirtySamples) {
        this.normalAvailDirtySamples = normalAvailDirtySamples;
    }

    @Override
    public List<DataSampleV1> getNormalAvailFailSamples() {
        return normalAvailFailSamples;
    }

    @Override
    public void setNormalAvailFailSamples(final List<DataSampleV1> normalAvailFailSamples) {
        this.normalAvailFailSamples = normalAvailFailSamples;
    }

    @Override
    public List<DataSampleV1> getSpareUsedOKSamples() {
        return spareUsedOKSamples;
    }

    @Override
    public void setSpareUsedOKSamples(final List<DataSampleV1> spareUsedOKSamples) {
        this.spareUsedOKSamples = spareUsedOKSamples;
    }

    @Override
    public List<DataSampleV1> getSpareUsedFailSamples() {
        return spareUsedFailSamples;
    }

    @Override
    public void setSpareUsedFailSamples(final List<DataSampleV1> spareUsedFailSamples) {
        this.spareUsedFailSamples = spareUsedFailSamples;
    }

    @Override
    public List<DataSampleV1> getSpareAvailCleanSamples() {
        return spareAvailCleanSamples;
    }

    @Override
    public void setSpareAvailCleanSamples(final List<DataSampleV1> spareAvailCleanSamples) {
        this.spareAvailCleanSamples = spareAvailCleanSamples;
    }

    @Override
    public List<DataSampleV1> getSpareAvailDirtySamples() {
        return spareAvailDirtySamples;
    }

    @Override
    public void setSpareAvailDirtySamples(final List<DataSampleV1> spareAvailDirtySamples) {
        this.spareAvailDirtySamples = spareAvailDirtySamples;
    }

    @Override
    public List<DataSampleV1> getSpareAvailFailSamples() {
        return spareAvailFailSamples;
    }

    @Override
    public void setSpareAvailFailSamples(final List<DataSampleV1> spareAvailFailSamples) {
        this.spareAvailFailSamples = spareAvailFailSamples;
    }

    @Override
    public List<DataSampleV1> getTotalSpaceSamples() {
        return totalSpaceSamples;
    }

    @Override
    public void setTotalSpaceSamples(final List<DataSampleV1> totalSpaceSamples) {
        this.totalSpaceSamples = totalSpaceSamples;
    }

    @Override
    public int hashCode(){
        // The hash uses only the eleven lists, so objects that are equal always hash alike.
        // Objects that differ only in base-class state share a hash but are not equal, which
        // hash-based collections tolerate.
        return Objects.hash(normalUsedOKSamples, normalUsedFailSamples, normalAvailCleanSamples, normalAvailDirtySamples,
                normalAvailFailSamples, spareUsedOKSamples, spareUsedFailSamples, spareAvailCleanSamples,
                spareAvailDirtySamples, spareAvailFailSamples, totalSpaceSamples);
    }

    @Override
    public boolean equals(Object o) {
        // The null test comes before o.getClass() is called, so a null argument returns false
        // instead of throwing.
        if(o == null){
            return false;
        }

        if(o == this){
            return true;
        }

        // An exact class match is required, so a subclass instance is never equal to this one,
        // even when every list matches.
        if(o.getClass() != this.getClass()){
            return false;
        }

        PDSpaceDataWrapperV1 that = (PDSpaceDataWrapperV1)o;
        // The base-class state is appended first. Once any pair differs, EqualsBuilder skips the
        // remaining comparisons and the result is false.
        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(normalUsedOKSamples, that.normalUsedOKSamples)
                .append(normalUsedFailSamples, that.normalUsedFailSamples)
                .append(normalAvailCleanSamples, that.normalAvailCleanSamples)
                .append(normalAvailDirtySamples, that.normalAvailDirtySamples)
                .append(normalAvailFailSamples, that.normalAvailFailSamples)
                .append(spareUsedOKSamples, that.spareUsedOKSamples)
                .append(spareUsedFailSamples, that.spareUsedFailSamples)
                .append(spareAvailCleanSamples, that.spareAvailCleanSamples)
                .append(spareAvailDirtySamples, that.spareAvailDirtySamples)
                .append(spareAvailFailSamples, that.spareAvailFailSamples)
                .append(totalSpaceSamples, that.totalSpaceSamples)
                .isEquals();
    }

    @Override
    public int compareTo(BaseSpaceDataWrapperV1 o) {
        // For hashes of 5 and 9 the result is negative, and equal hashes give 0 even for unequal
        // objects. The argument must be a PDSpaceDataWrapperV1, or the cast throws
        // ClassCastException.
        return Integer.compare(this.hashCode(), ((PDSpaceDataWrapperV1)o).hashCode());
    }
}
