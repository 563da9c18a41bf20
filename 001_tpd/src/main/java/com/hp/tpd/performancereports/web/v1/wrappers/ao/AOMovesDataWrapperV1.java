/*
 * Carries the space moved between tiers for one adaptive optimization configuration. It holds six
 * directional move records, a separate spaceMovedMB figure and a total. The total is either stored
 * through its setter or worked out by calculateTotalMoves from the six move records. Before that
 * calculation, all six move records must be set. equals and hashCode cover every field except the
 * configuration ID. compareTo orders instances by hash value.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.web.v1.model.ao.AOMovesDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.AOSpaceMovedDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Implementation of {@link AOMovesDataV1}
 *
 */
public class AOMovesDataWrapperV1 extends BaseGetWrapper<AOMovesDataWrapperV1> implements AOMovesDataV1 {

    private String            aoConfigName;
    /**
     * This field is not part of equals or hashCode, so two wrappers that differ only in this ID
     * are equal.
     */
    private Integer           aoConfigID;
    /**
     * Kept apart from totalSpaceMoved. calculateTotalMoves neither reads nor updates it.
     */
    private Double            spaceMovedMB;
    /**
     * Each of the six move fields covers one direction, and calculateTotalMoves reads all six.
     */
    private AOSpaceMovedDataV1 t2T0;                     // Space moved from Tier2 to Tier0
    private AOSpaceMovedDataV1 t1T0;                     // Space moved from Tier1 to Tier0
    private AOSpaceMovedDataV1 t2T1;                     // Space moved from Tier2 to Tier1
    private AOSpaceMovedDataV1 t0T2;                     // Space moved from Tier0 to Tier2
    private AOSpaceMovedDataV1 t0T1;                     // Space moved from Tier0 to Tier1
    private AOSpaceMovedDataV1 t1T2;                     // Space moved from Tier1 to Tier2
    /**
     * Stays null until either setTotalSpaceMoved or calculateTotalMoves assigns it.
     */
    private Double            totalSpaceMoved;

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAOConfigurationName(String aoConfigName) {
        this.aoConfigName = aoConfigName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getAOConfigurationName() {
        return aoConfigName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAOConfigurationID(Integer aoConfigID) {
        this.aoConfigID = aoConfigID;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer getAOConfigurationID() {
        return aoConfigID;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSpaceMovedMB(Double spaceMovedMB) {
        this.spaceMovedMB = spaceMovedMB;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Double getSpaceMovedMB() {
        return spaceMovedMB;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setMovesT2T0(AOSpaceMovedDataV1 t2T0) {
        this.t2T0 = t2T0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AOSpaceMovedDataV1 getMovesT2T0() {
        return t2T0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setMovesT1T0(AOSpaceMovedDataV1 t1T0) {
        this.t1T0 = t1T0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AOSpaceMovedDataV1 getMovesT1T0() {
        return t1T0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setMovesT2T1(AOSpaceMovedDataV1 t2T1) {
        this.t2T1 = t2T1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AOSpaceMovedDataV1 getMovesT2T1() {
        return t2T1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setMovesT0T2(AOSpaceMovedDataV1 t0T2) {
        this.t0T2 = t0T2;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AOSpaceMovedDataV1 getMovesT0T2() {
        return t0T2;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setMovesT0T1(AOSpaceMovedDataV1 t0T1) {
        this.t0T1 = t0T1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AOSpaceMovedDataV1 getMovesT0T1() {
        return t0T1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setMovesT1T2(AOSpaceMovedDataV1 t1T2) {
        this.t1T2 = t1T2;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AOSpaceMovedDataV1 getMovesT1T2() {
        return t1T2;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Double getTotalSpaceMoved() {
        return totalSpaceMoved;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTotalSpaceMoved(Double totalSpaceMoved) {
        // A later call to calculateTotalMoves overwrites the value set here.
        this.totalSpaceMoved = totalSpaceMoved;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void calculateTotalMoves() {
        // Adds the totals of all six directions. For example, 10 + 20 + 0 + 5 + 0 + 15 gives 50.
        // If any of the six move fields is still null, this line throws NullPointerException, so
        // every move setter must be called first.
        totalSpaceMoved = t2T0.getTotalSpaceMoved() + t1T0.getTotalSpaceMoved() + t2T1.getTotalSpaceMoved() + t0T2.getTotalSpaceMoved() + t0T1.getTotalSpaceMoved() + t1T2.getTotalSpaceMoved();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // The hashed fields match those in equals. aoConfigID is left out of both, which keeps the
        // hash consistent with equality.
        return Objects.hash(aoConfigName, spaceMovedMB, t2T0, t1T0, t2T1, t0T2, t0T1, t1T2, totalSpaceMoved);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes, so a subclass instance is never equal to this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AOMovesDataWrapperV1 that = (AOMovesDataWrapperV1) o;

        // Move records are compared with their own equals, so two wrappers count as equal only if
        // each of the six directions matches as well.
        return new EqualsBuilder().append(aoConfigName, that.aoConfigName).append(spaceMovedMB, that.spaceMovedMB).append(t2T0, that.t2T0)
                .append(t1T0, that.t1T0).append(t2T1, that.t2T1).append(t0T2, that.t0T2).append(t0T1, that.t0T1).append(t1T2, that.t1T2)
                .append(totalSpaceMoved, that.totalSpaceMoved).isEquals();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int compareTo(AOMovesDataWrapperV1 o) {
        // Orders by hash value rather than by name or space. For example, hashes 3 and 7 give a
        // negative result.
        return Integer.compare(this.hashCode(), o.hashCode());
    }

}
