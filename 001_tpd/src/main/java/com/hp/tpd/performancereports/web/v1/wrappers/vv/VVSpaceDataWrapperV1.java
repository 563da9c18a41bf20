/*
 * Holds the samples for a VV space report as twenty-three separate sets of DataSampleV1, each
 * behind a getter and setter pair required by VVSpaceDataV1, on top of whatever
 * BaseSpaceDataWrapperV1 holds. Every set starts null and is filled only by its setter, which
 * keeps the caller's reference, and the getter hands that same reference back. equals compares the
 * base state plus all twenty-three sets. hashCode mixes only the twenty-three sets, and compareTo
 * orders instances by that hash.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.vv;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.vv.VVSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseSpaceDataWrapperV1;

import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class VVSpaceDataWrapperV1 extends BaseSpaceDataWrapperV1 implements VVSpaceDataV1 {

    /**
     * Every sample field stays null until its setter runs, and null is a valid state that hashCode
     * and equals both accept, so a wrapper with no samples set still hashes and compares.
     */
    private Set<DataSampleV1> virtualSpaces = null;

    private Set<DataSampleV1> adminUsed = null;

    private Set<DataSampleV1> adminFree = null;

    /**
     * Accessor names are abbreviated differently from the fields: the Adm, Snp and Usr accessors
     * map to the admin, snap and user fields, so getAdmRsvdSamples reads this field.
     */
    private Set<DataSampleV1> adminRsvds = null;

    private Set<DataSampleV1> adminRawrsvds = null;

    private Set<DataSampleV1> adminVcopys = null;

    private Set<DataSampleV1> snapUsed = null;

    private Set<DataSampleV1> snapFree = null;

    private Set<DataSampleV1> snapRsvds = null;

    private Set<DataSampleV1> snapRawrsvds = null;

    private Set<DataSampleV1> snapVcopys = null;

    private Set<DataSampleV1> userUsed = null;

    private Set<DataSampleV1> userFree = null;

    private Set<DataSampleV1> userRsvds = null;

    private Set<DataSampleV1> userRawrsvds = null;

    private Set<DataSampleV1> totalUsed = null;

    private Set<DataSampleV1> totalRsvds = null;

    private Set<DataSampleV1> totalRawrsvds = null;

    private Set<DataSampleV1> totalVcopys = null;

    /**
     * The three ratio sets and hostWrites are held the same way as the space sets, and nothing in
     * this class relates their values to one another or to the space sets.
     */
    private Set<DataSampleV1> compactionRatio = null;

    private Set<DataSampleV1> dedupRatio = null;

    private Set<DataSampleV1> compressionRatio = null;

    private Set<DataSampleV1> hostWrites = null;

    /**
     * Returns the stored set itself, or null before setVirtualSpaceSamples is called, so callers
     * must check for null.
     */
    @Override
    public Set<DataSampleV1> getVirtualSpaceSamples() {
        return virtualSpaces;
    }

    /**
     * Each setter keeps the passed set by reference, so later changes the caller makes to that set
     * show up here and change hashCode while the wrapper sits in a hash-based collection.
     */
    @Override
    public void setVirtualSpaceSamples(Set<DataSampleV1> virtualSpaces) {
        this.virtualSpaces = virtualSpaces;
    }

    @Override
    public Set<DataSampleV1> getAdmRsvdSamples() {
        return adminRsvds;
    }

    @Override
    public void setAdmRsvdSamples(Set<DataSampleV1> admRsvds) {
        this.adminRsvds = admRsvds;
    }

    /**
     * Mixes all twenty-three sets in declaration order, with a null set counting as 0, but leaves
     * out the base-class state. Two wrappers that differ only in base fields therefore get the
     * same hash but are unequal under equals, which still keeps the hash contract. Any field added
     * here must also go into equals, and the reverse.
     */
    @Override
    public int hashCode() {
        return Objects.hash(virtualSpaces, adminUsed, adminFree, adminRsvds, adminRawrsvds, adminVcopys, snapUsed, snapFree,
                snapRsvds, snapRawrsvds, snapVcopys, userUsed, userFree, userRsvds, userRawrsvds, totalUsed, totalRsvds,
                totalRawrsvds, totalVcopys, compactionRatio, dedupRatio, compressionRatio, hostWrites);
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals a
     * VVSpaceDataWrapperV1. After the null, identity and class checks, the base-class equals runs
     * first. Each set is then compared with its own equals: two null sets count as equal, and one
     * null set against a non-null one counts as unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (o.getClass() != getClass()) {
            return false;
        }

        VVSpaceDataWrapperV1 that = (VVSpaceDataWrapperV1) o;

        // The fields are appended in the same order as in hashCode, which makes it easy to check
        // that both methods cover the same twenty-three sets.
        return new EqualsBuilder().appendSuper(super.equals(o)).append(this.virtualSpaces, that.virtualSpaces)
                .append(this.adminUsed, that.adminUsed).append(this.adminFree, that.adminFree)
                .append(this.adminRsvds, that.adminRsvds).append(this.adminRawrsvds, that.adminRawrsvds)
                .append(this.adminVcopys, that.adminVcopys).append(this.snapUsed, that.snapUsed)
                .append(this.snapFree, that.snapFree).append(this.snapRsvds, that.snapRsvds)
                .append(this.snapRawrsvds, that.snapRawrsvds).append(this.snapVcopys, that.snapVcopys)
                .append(this.userUsed, that.userUsed).append(this.userFree, that.userFree)
                .append(this.userRsvds, that.userRsvds).append(this.userRawrsvds, that.userRawrsvds)
                .append(this.totalUsed, that.totalUsed).append(this.totalRsvds, that.totalRsvds)
                .append(this.totalRawrsvds, that.totalRawrsvds).append(this.totalVcopys, that.totalVcopys)
                .append(this.compactionRatio, that.compactionRatio).append(this.dedupRatio, that.dedupRatio)
                .append(this.compressionRatio, that.compressionRatio).append(this.hostWrites, that.hostWrites).isEquals();
    }

    /**
     * The cast needs o to be a VVSpaceDataWrapperV1, otherwise it throws ClassCastException. The
     * order comes from Integer.compare of the two hash codes, so it follows hash values rather
     * than sample contents. For example, hashes 5 and 9 give -1, and two wrappers whose hashes
     * match compare as 0.
     */
    @Override
    public int compareTo(BaseSpaceDataWrapperV1 o) {
        return Integer.compare(this.hashCode(), ((VVSpaceDataWrapperV1) o).hashCode());
    }

    @Override
    public Set<DataSampleV1> getAdmRawrsvdSamples() {
        return adminRawrsvds;
    }

    @Override
    public void setAdmRawrsvdSamples(Set<DataSampleV1> admRawrsvds) {
        this.adminRawrsvds = admRawrsvds;
    }

    @Override
    public Set<DataSampleV1> getAdmVcopySamples() {
        return adminVcopys;
    }

    @Override
    public void setAdmVcopySamples(Set<DataSampleV1> admVcopys) {
        this.adminVcopys = admVcopys;
    }

    @Override
    public Set<DataSampleV1> getSnpRsvdSamples() {
        return snapRsvds;
    }

    @Override
    public void setSnpRsvdSamples(Set<DataSampleV1> snpRsvds) {
        this.snapRsvds = snpRsvds;
    }

    @Override
    public Set<DataSampleV1> getSnpRawrsvdSamples() {
        return snapRawrsvds;
    }

    @Override
    public void setSnpRawrsvdSamples(Set<DataSampleV1> snpRawrsvds) {
        this.snapRawrsvds = snpRawrsvds;
    }

    @Override
    public Set<DataSampleV1> getSnpVcopySamples() {
        return snapVcopys;
    }

    @Override
    public void setSnpVcopySamples(Set<DataSampleV1> snpVcopys) {
        this.snapVcopys = snpVcopys;
    }

    @Override
    public Set<DataSampleV1> getUsrRsvdSamples() {
        return userRsvds;
    }

    @Override
    public void setUsrRsvdSamples(Set<DataSampleV1> usrRsvds) {
        this.userRsvds = usrRsvds;
    }

    @Override
    public Set<DataSampleV1> getUsrRawrsvdSamples() {
        return userRawrsvds;
    }

    @Override
    public void setUsrRawrsvdSamples(Set<DataSampleV1> usrRawrsvds) {
        this.userRawrsvds = usrRawrsvds;
    }

    @Override
    public Set<DataSampleV1> getTotalRsvdSamples() {
        return totalRsvds;
    }

    @Override
    public void setTotalRsvdSamples(Set<DataSampleV1> totalRsvds) {
        this.totalRsvds = totalRsvds;
    }

    @Override
    public Set<DataSampleV1> getTotalRawrsvdSamples() {
        return totalRawrsvds;
    }

    @Override
    public void setTotalRawrsvdSamples(Set<DataSampleV1> totalRawrsvds) {
        this.totalRawrsvds = totalRawrsvds;
    }

    @Override
    public Set<DataSampleV1> getTotalVcopySamples() {
        return totalVcopys;
    }

    @Override
    public void setTotalVcopySamples(Set<DataSampleV1> totalVcopys) {
        this.totalVcopys = totalVcopys;
    }

    @Override
    public Set<DataSampleV1> getUsrUsedSamples() {
        return userUsed;
    }

    @Override
    public void setUsrUsedSamples(Set<DataSampleV1> userUsed) {
        this.userUsed = userUsed;
    }

    @Override
    public Set<DataSampleV1> getUsrFreeSamples() {
        return userFree;
    }

    @Override
    public void setUsrFreeSamples(Set<DataSampleV1> userFree) {
        this.userFree = userFree;
    }

    @Override
    public Set<DataSampleV1> getAdmUsedSamples() {
        return adminUsed;
    }

    @Override
    public void setAdmUsedSamples(Set<DataSampleV1> adminUsed) {
        this.adminUsed = adminUsed;
    }

    @Override
    public Set<DataSampleV1> getAdmFreeSamples() {
        return adminFree;
    }

    @Override
    public void setAdmFreeSamples(Set<DataSampleV1> adminFree) {
        this.adminFree = adminFree;
    }

    @Override
    public Set<DataSampleV1> getTotalUsedSamples() {
        return totalUsed;
    }

    @Override
    public void setTotalUsedSamples(Set<DataSampleV1> totalUsed) {
        this.totalUsed = totalUsed;
    }

    @Override
    public Set<DataSampleV1> getSnapUsedSamples() {
        return snapUsed;
    }

    @Override
    public void setSnapUsedSamples(Set<DataSampleV1> snapUsed) {
        this.snapUsed = snapUsed;
    }

    @Override
    public Set<DataSampleV1> getSnapFreeSamples() {
        return snapFree;
    }

    @Override
    public void setSnapFreeSamples(Set<DataSampleV1> snapFree) {
        this.snapFree = snapFree;
    }

    @Override
    public Set<DataSampleV1> getCompactionRatioSamples() {
        return compactionRatio;
    }

    @Override
    public void setCompactionRatioSamples(Set<DataSampleV1> compactionRatio) {
        this.compactionRatio = compactionRatio;
    }

    @Override
    public Set<DataSampleV1> getDedupRatioSamples() {
        return dedupRatio;
    }

    @Override
    public void setDedupRatioSamples(Set<DataSampleV1> dedupRatio) {
        this.dedupRatio = dedupRatio;
    }

    @Override
    public Set<DataSampleV1> getCompressionRatioSamples() {
        return compressionRatio;
    }

    @Override
    public void setCompressionRatioSamples(Set<DataSampleV1> compressionRatio) {
        this.compressionRatio = compressionRatio;
    }

    @Override
    public Set<DataSampleV1> getHostWritesSamples() {
        return hostWrites;
    }

    /**
     * The parameter name differs from the field, but the value is stored in hostWrites, which
     * hashCode and equals read as their last entry.
     */
    @Override
    public void setHostWritesSamples(Set<DataSampleV1> hostWritesSamples) {
        this.hostWrites = hostWritesSamples;
    }
}
