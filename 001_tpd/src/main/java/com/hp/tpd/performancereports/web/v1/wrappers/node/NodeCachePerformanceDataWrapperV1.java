/*
 * Carries twenty-seven lists of node cache data samples on top of the state kept by
 * BaseCachePerformanceDataWrapperV1, each list exposed through one getter and setter pair of
 * NodeCachePerformanceDataV1. The lists fall into four groups: page and block counts, per-kind
 * dack counts, per-kind dirty page counts and per-kind maximum dirty page counts. Accessor names
 * drop the "Samples" suffix the fields carry, and the pairs are not declared in field order.
 * hashCode and equals cover the superclass state plus every list, and compareTo orders instances
 * by that hash.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.node;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.node.NodeCachePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseCachePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class NodeCachePerformanceDataWrapperV1 extends BaseCachePerformanceDataWrapperV1
        implements NodeCachePerformanceDataV1 {

    /**
     * The first nine lists hold page and block sample series, read and written by
     * getTotalCounts/setTotalCounts through getRecoveringPages/setRecoveringPages.
     */
    private List<DataSampleV1> totalCountSamples = null;

    private List<DataSampleV1> lockedBlockSamples = null;

    private List<DataSampleV1> freePageSamples = null;

    private List<DataSampleV1> cleanPageSamples = null;

    private List<DataSampleV1> write1PageSamples = null;

    private List<DataSampleV1> writeNPageSamples = null;

    private List<DataSampleV1> writeScheduledPageSamples = null;

    private List<DataSampleV1> writingPageSamples = null;

    private List<DataSampleV1> recoveringPageSamples = null;

    /**
     * Six dack lists, one per kind (NL, FC, FC10, FC15, SSD100, SSD150), read and written by the
     * get/set...Dacks methods; the same six kinds recur in both dirty page groups below.
     */
    private List<DataSampleV1> nlDackSamples = null;

    private List<DataSampleV1> fcDackSamples = null;

    private List<DataSampleV1> fc10DackSamples = null;

    private List<DataSampleV1> fc15DackSamples = null;

    private List<DataSampleV1> ssd100DackSamples = null;

    private List<DataSampleV1> ssd150DackSamples = null;

    /**
     * Current dirty page lists per kind, reached through get/set...DirtyPages without the Max
     * prefix.
     */
    private List<DataSampleV1> nlDirtyPageSamples = null;

    private List<DataSampleV1> fcDirtyPageSamples = null;

    private List<DataSampleV1> fc10DirtyPageSamples = null;

    private List<DataSampleV1> fc15DirtyPageSamples = null;

    private List<DataSampleV1> ssd100DirtyPageSamples = null;

    private List<DataSampleV1> ssd150DirtyPageSamples = null;

    /**
     * Maximum dirty page lists per kind, reached through getMax.../setMax...DirtyPages; they are
     * separate fields from the current values above, so setting one never touches the other.
     */
    private List<DataSampleV1> maxNLDirtyPageSamples = null;

    private List<DataSampleV1> maxFCDirtyPageSamples = null;

    private List<DataSampleV1> maxFC10DirtyPageSamples = null;

    private List<DataSampleV1> maxFC15DirtyPageSamples = null;

    private List<DataSampleV1> maxSSD100DirtyPageSamples = null;

    private List<DataSampleV1> maxSSD150DirtyPageSamples = null;

    /**
     * Returns the stored reference itself, so if the list is mutable, a caller that changes it
     * also changes this wrapper's state and its hash.
     */
    @Override
    public List<DataSampleV1> getMaxNLDirtyPages() {
        return maxNLDirtyPageSamples;
    }

    /**
     * Replaces the reference outright; passing null clears the series, which then counts as 0 in
     * hashCode and matches only another null in equals.
     */
    @Override
    public void setMaxNLDirtyPages(final List<DataSampleV1> maxNLDirtyPages) {
        this.maxNLDirtyPageSamples = maxNLDirtyPages;
    }

    @Override
    public List<DataSampleV1> getMaxFCDirtyPages() {
        return maxFCDirtyPageSamples;
    }

    @Override
    public void setMaxFCDirtyPages(final List<DataSampleV1> maxFCDirtyPages) {
        this.maxFCDirtyPageSamples = maxFCDirtyPages;
    }

    @Override
    public List<DataSampleV1> getMaxFC10DirtyPages() {
        return maxFC10DirtyPageSamples;
    }

    @Override
    public void setMaxFC10DirtyPages(final List<DataSampleV1> maxFC10DirtyPages) {
        this.maxFC10DirtyPageSamples = maxFC10DirtyPages;
    }

    @Override
    public List<DataSampleV1> getMaxFC15DirtyPages() {
        return maxFC15DirtyPageSamples;
    }

    @Override
    public void setMaxFC15DirtyPages(final List<DataSampleV1> maxFC15DirtyPages) {
        this.maxFC15DirtyPageSamples = maxFC15DirtyPages;
    }

    @Override
    public List<DataSampleV1> getMaxSSD100DirtyPages() {
        return maxSSD100DirtyPageSamples;
    }

    @Override
    public void setMaxSSD100DirtyPages(final List<DataSampleV1> maxSSD100DirtyPages) {
        this.maxSSD100DirtyPageSamples = maxSSD100DirtyPages;
    }

    @Override
    public List<DataSampleV1> getMaxSSD150DirtyPages() {
        return maxSSD150DirtyPageSamples;
    }

    @Override
    public void setMaxSSD150DirtyPages(final List<DataSampleV1> maxSSD150DirtyPages) {
        this.maxSSD150DirtyPageSamples = maxSSD150DirtyPages;
    }

    /**
     * In this block setters come before their getters, the reverse of the Max block above; pairing
     * is by name, so setSSD150DirtyPages and getSSD150DirtyPages both use ssd150DirtyPageSamples.
     */
    @Override
    public void setSSD150DirtyPages(final List<DataSampleV1> ssd150DirtyPages) {
        this.ssd150DirtyPageSamples = ssd150DirtyPages;
    }

    @Override
    public List<DataSampleV1> getSSD150DirtyPages() {
        return this.ssd150DirtyPageSamples;
    }

    @Override
    public void setFC15DirtyPages(final List<DataSampleV1> fc15DirtyPages) {
        this.fc15DirtyPageSamples = fc15DirtyPages;
    }

    /**
     * getSSD100DirtyPages sits between the FC15 setter and getter; the order of declarations has
     * no effect on behavior.
     */
    @Override
    public List<DataSampleV1> getSSD100DirtyPages() {
        return this.ssd100DirtyPageSamples;
    }

    @Override
    public void setSSD100DirtyPages(final List<DataSampleV1> ssd100DirtyPages) {
        this.ssd100DirtyPageSamples = ssd100DirtyPages;
    }

    @Override
    public List<DataSampleV1> getFC15DirtyPages() {
        return this.fc15DirtyPageSamples;
    }

    @Override
    public void setFC10DirtyPages(final List<DataSampleV1> fc10DirtyPages) {
        this.fc10DirtyPageSamples = fc10DirtyPages;
    }

    @Override
    public List<DataSampleV1> getFC10DirtyPages() {
        return this.fc10DirtyPageSamples;
    }

    @Override
    public void setFCDirtyPages(final List<DataSampleV1> fcDirtyPages) {
        this.fcDirtyPageSamples = fcDirtyPages;
    }

    @Override
    public List<DataSampleV1> getFCDirtyPages() {
        return this.fcDirtyPageSamples;
    }

    @Override
    public void setNLDirtyPages(final List<DataSampleV1> nlDirtyPages) {
        this.nlDirtyPageSamples = nlDirtyPages;
    }

    @Override
    public List<DataSampleV1> getNLDirtyPages() {
        return this.nlDirtyPageSamples;
    }

    @Override
    public List<DataSampleV1> getSSD100Dacks() {
        return this.ssd100DackSamples;
    }

    @Override
    public void setSSD100Dacks(final List<DataSampleV1> ssd100Dacks) {
        this.ssd100DackSamples = ssd100Dacks;
    }

    @Override
    public List<DataSampleV1> getSSD150Dacks() {
        return this.ssd150DackSamples;
    }

    @Override
    public void setSSD150Dacks(final List<DataSampleV1> ssd150Dacks) {
        this.ssd150DackSamples = ssd150Dacks;
    }

    @Override
    public void setFC15Dacks(final List<DataSampleV1> fc15Dacks) {
        this.fc15DackSamples = fc15Dacks;
    }

    @Override
    public List<DataSampleV1> getFC15Dacks() {
        return this.fc15DackSamples;
    }

    /**
     * setFC10Dacks writes fc10DackSamples, while the getter that follows reads fcDackSamples;
     * getFC10Dacks appears further down.
     */
    @Override
    public void setFC10Dacks(final List<DataSampleV1> fc10Dacks) {
        this.fc10DackSamples = fc10Dacks;
    }

    @Override
    public List<DataSampleV1> getFCDacks() {
        return this.fcDackSamples;
    }

    @Override
    public void setFCDacks(final List<DataSampleV1> fcDacks) {
        this.fcDackSamples = fcDacks;
    }

    /**
     * Reads the same field that setFC10Dacks writes.
     */
    @Override
    public List<DataSampleV1> getFC10Dacks() {
        return this.fc10DackSamples;
    }

    @Override
    public void setNLDacks(final List<DataSampleV1> nlDacks) {
        this.nlDackSamples = nlDacks;
    }

    @Override
    public List<DataSampleV1> getNLDacks() {
        return this.nlDackSamples;
    }

    @Override
    public void setRecoveringPages(final List<DataSampleV1> recoveringPages) {
        this.recoveringPageSamples = recoveringPages;
    }

    @Override
    public List<DataSampleV1> getRecoveringPages() {
        return this.recoveringPageSamples;
    }

    @Override
    public void setWritingPages(final List<DataSampleV1> writingPages) {
        this.writingPageSamples = writingPages;
    }

    @Override
    public List<DataSampleV1> getWritingPages() {
        return this.writingPageSamples;
    }

    @Override
    public void setWriteScheduledPages(final List<DataSampleV1> writeScheduledPages) {
        this.writeScheduledPageSamples = writeScheduledPages;
    }

    @Override
    public List<DataSampleV1> getWriteScheduledPages() {
        return this.writeScheduledPageSamples;
    }

    @Override
    public void setWriteNPages(final List<DataSampleV1> writeNPages) {
        this.writeNPageSamples = writeNPages;
    }

    @Override
    public List<DataSampleV1> getWriteNPages() {
        return this.writeNPageSamples;
    }

    @Override
    public void setWrite1Pages(final List<DataSampleV1> write1Pages) {
        this.write1PageSamples = write1Pages;
    }

    @Override
    public List<DataSampleV1> getWrite1Pages() {
        return this.write1PageSamples;
    }

    @Override
    public void setCleanPages(final List<DataSampleV1> cleanPages) {
        this.cleanPageSamples = cleanPages;
    }

    @Override
    public List<DataSampleV1> getCleanPages() {
        return this.cleanPageSamples;
    }

    /**
     * None of the setters check their argument or make a copy of it; whatever list the caller
     * passes, including an empty one, is stored and later compared and hashed as is.
     */
    @Override
    public void setFreePages(final List<DataSampleV1> freePages) {
        this.freePageSamples = freePages;
    }

    @Override
    public List<DataSampleV1> getFreePages() {
        return this.freePageSamples;
    }

    @Override
    public void setLockedBlocks(final List<DataSampleV1> lockedBlocks) {
        this.lockedBlockSamples = lockedBlocks;
    }

    @Override
    public List<DataSampleV1> getLockedBlocks() {
        return this.lockedBlockSamples;
    }

    /**
     * The parameter name differs from the field, but the value lands in totalCountSamples, which
     * getTotalCounts returns.
     */
    @Override
    public void setTotalCounts(final List<DataSampleV1> totalCountsSamples) {
        this.totalCountSamples = totalCountsSamples;
    }

    @Override
    public List<DataSampleV1> getTotalCounts() {
        return this.totalCountSamples;
    }

    /**
     * Orders by hashCode, which here includes the superclass hash, so two wrappers whose lists
     * match but whose base state differs usually compare as non-zero; 0 means only that the hashes
     * coincide.
     */
    @Override public int compareTo(final BaseDataWrapperV1 o) {
        return Integer.compare(this.hashCode(), o.hashCode());
    }

    /**
     * Starts from super.hashCode() so that base state counts, then adds the twenty-seven lists in
     * field order, with a null list adding 0. With every list null and a base hash h, the result
     * is 31^28 + h*31^27 in wrapping int arithmetic. This field list and the one in equals must
     * name the same fields, or equal wrappers could hash differently.
     */
    @Override
    public int hashCode () {
        return Objects.hash(super.hashCode(),
                this.totalCountSamples,
                this.lockedBlockSamples,
                this.freePageSamples,
                this.cleanPageSamples,
                this.write1PageSamples,
                this.writeNPageSamples,
                this.writeScheduledPageSamples,
                this.writingPageSamples,
                this.recoveringPageSamples,
                this.nlDackSamples,
                this.fcDackSamples,
                this.fc10DackSamples,
                this.fc15DackSamples,
                this.ssd100DackSamples,
                this.ssd150DackSamples,
                this.nlDirtyPageSamples,
                this.fcDirtyPageSamples,
                this.fc10DirtyPageSamples,
                this.fc15DirtyPageSamples,
                this.ssd100DirtyPageSamples,
                this.ssd150DirtyPageSamples,
                this.maxNLDirtyPageSamples,
                this.maxFCDirtyPageSamples,
                this.maxFC10DirtyPageSamples,
                this.maxFC15DirtyPageSamples,
                this.maxSSD100DirtyPageSamples,
                this.maxSSD150DirtyPageSamples
                );
    }

    @Override
    public boolean equals(final Object o) {
        // The identity check returns early and skips the twenty-eight comparisons below.
        if (this == o) return true;
        // An exact class match keeps equality symmetric, so a subclass instance never equals this
        // one.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final NodeCachePerformanceDataWrapperV1 that = (NodeCachePerformanceDataWrapperV1) o;
        // appendSuper folds in the base class's verdict first; once the result is false,
        // EqualsBuilder skips the later appends and cannot turn it back. Each list is then
        // compared with List.equals, so both element order and element equality matter, and two
        // null lists match.
        return new EqualsBuilder()
                .appendSuper(super.equals(that))
                .append(totalCountSamples, that.totalCountSamples)
                .append(lockedBlockSamples, that.lockedBlockSamples)
                .append(freePageSamples, that.freePageSamples)
                .append(cleanPageSamples, that.cleanPageSamples)
                .append(write1PageSamples, that.write1PageSamples)
                .append(writeNPageSamples, that.writeNPageSamples)
                .append(writeScheduledPageSamples, that.writeScheduledPageSamples)
                .append(writingPageSamples, that.writingPageSamples)
                .append(recoveringPageSamples, that.recoveringPageSamples)
                .append(nlDackSamples, that.nlDackSamples)
                .append(fcDackSamples, that.fcDackSamples)
                .append(fc10DackSamples, that.fc10DackSamples)
                .append(fc15DackSamples, that.fc15DackSamples)
                .append(ssd100DackSamples, that.ssd100DackSamples)
                .append(ssd150DackSamples, that.ssd150DackSamples)
                .append(nlDirtyPageSamples, that.nlDirtyPageSamples)
                .append(fcDirtyPageSamples, that.fcDirtyPageSamples)
                .append(fc10DirtyPageSamples, that.fc10DirtyPageSamples)
                .append(fc15DirtyPageSamples, that.fc15DirtyPageSamples)
                .append(ssd100DirtyPageSamples, that.ssd100DirtyPageSamples)
                .append(ssd150DirtyPageSamples, that.ssd150DirtyPageSamples)
                .append(maxNLDirtyPageSamples, that.maxNLDirtyPageSamples)
                .append(maxFCDirtyPageSamples, that.maxFCDirtyPageSamples)
                .append(maxFC10DirtyPageSamples, that.maxFC10DirtyPageSamples)
                .append(maxFC15DirtyPageSamples, that.maxFC15DirtyPageSamples)
                .append(maxSSD100DirtyPageSamples, that.maxSSD100DirtyPageSamples)
                .append(maxSSD150DirtyPageSamples, that.maxSSD150DirtyPageSamples)
                .isEquals();
    }
}
