/*
 * Collects moved-space amounts for six tier-pair combinations, once as a plain total and again
 * split into snap, admin and user space, twenty-four Doubles in all. Every field starts at 0.0, so
 * a fresh object reads as nothing moved rather than null. Only the six plain fields have add
 * methods, which let a caller sum several samples into one object. The snap, admin and user fields
 * are only ever replaced by their setters. equals, hashCode and compareTo all look at all
 * twenty-four fields.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.ao;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Implementing Comparable lets instances sit in sorted collections, where the hash-based compareTo
 * decides position and objects with equal hash codes are treated as one entry.
 */
public class AOTierMoves implements Comparable<AOTierMoves> {

    /**
     * Starting at 0.0 lets the add methods of the six plain fields use += at once. If a setter
     * stores null in one of them, a later add unboxes null and throws NullPointerException.
     */
    private Double t2T0 = 0.0D;
    private Double t1T0 = 0.0D;
    private Double t2T1 = 0.0D;
    private Double t0T2 = 0.0D;
    private Double t0T1 = 0.0D;
    private Double t1T2 = 0.0D;
    // Snap Space values
    private Double snpt2T0 = 0.0D;                       // Snap Moves
    /**
     * The snap, admin and user groups each repeat the six tier-pair names of the plain fields.
     * Nothing in this class ties a group's values to the plain totals, so any sum relationship
     * between them is up to the caller.
     */
    private Double snpt1T0 = 0.0D;                       // Snap Moves
    private Double snpt2T1 = 0.0D;                       // Snap Moves
    private Double snpt0T2 = 0.0D;                       // Snap Moves
    private Double snpt0T1 = 0.0D;                       // Snap Moves
    private Double snpt1T2 = 0.0D;                       // Snap Moves
    // Admin Space values
    private Double admt2T0 = 0.0D;                       // Admin Moves
    private Double admt1T0 = 0.0D;                       // Admin Moves
    private Double admt2T1 = 0.0D;                       // Admin Moves
    private Double admt0T2 = 0.0D;                       // Admin Moves
    private Double admt0T1 = 0.0D;                       // Admin Moves
    private Double admt1T2 = 0.0D;                       // Admin Moves
    // User Space values
    private Double usrt2T0 = 0.0D;                       // User Moves
    private Double usrt1T0 = 0.0D;                       // User Moves
    private Double usrt2T1 = 0.0D;                       // User Moves
    private Double usrt0T2 = 0.0D;                       // User Moves
    private Double usrt0T1 = 0.0D;                       // User Moves
    private Double usrt1T2 = 0.0D;                       // User Moves

    /**
     * Replaces the running sum outright; call it before any add for the same field, or the earlier
     * additions are lost.
     */
    public void setMovesT2T0(Double t2T0) {
        this.t2T0 = t2T0;
    }
    /**
     * Accumulates: two calls with 1.5 and 2.0 on a fresh object leave getMovesT2T0 at 3.5. A null
     * argument throws NullPointerException when it is unboxed.
     */
    public void addMovesT2T0(Double t2T0) { this.t2T0 += t2T0; }
    public Double getMovesT2T0() {
        return t2T0;
    }

    public void setMovesT1T0(Double t1T0) {
        this.t1T0 = t1T0;
    }
    public void addMovesT1T0(Double t1T0) { this.t1T0 += t1T0; }
    public Double getMovesT1T0() {
        return t1T0;
    }

    public void setMovesT2T1(Double t2T1) {
        this.t2T1 = t2T1;
    }
    public void addMovesT2T1(Double t2T1) { this.t2T1 += t2T1; }

    public Double getMovesT2T1() {
        return t2T1;
    }

    public void setMovesT0T2(Double t0T2) {
        this.t0T2 = t0T2;
    }
    public void addMovesT0T2(Double t0T2) { this.t0T2 += t0T2; }
    public Double getMovesT0T2() {
        return t0T2;
    }

    public void setMovesT0T1(Double t0T1) {
        this.t0T1 = t0T1;
    }
    public void addMovesT0T1(Double t0T1) { this.t0T1 += t0T1; }
    public Double getMovesT0T1() {
        return t0T1;
    }

    public void setMovesT1T2(Double t1T2) {
        this.t1T2 = t1T2;
    }
    public void addMovesT1T2(Double t1T2) { this.t1T2 += t1T2; }

    public Double getMovesT1T2() {return t1T2; }

    /**
     * Snap fields have no add method, so a caller summing snap moves must read, add and set back.
     */
    public Double getSnpT2T0() { return snpt2T0; }
    public void setSnpT2T0(Double t2T0) { this.snpt2T0 = t2T0; }

    public Double getSnpT1T0() { return snpt1T0; }
    public void setSnpT1T0(Double t1T0) { this.snpt1T0 = t1T0; }

    public Double getSnpT2T1() { return snpt2T1; }
    public void setSnpT2T1(Double t2T1) { this.snpt2T1 = t2T1; }

    public Double getSnpT0T2() { return snpt0T2; }
    public void setSnpT0T2(Double t0T2) { this.snpt0T2 = t0T2; }

    public Double getSnpT0T1() { return snpt0T1; }
    public void setSnpT0T1(Double t0T1) { this.snpt0T1 = t0T1; }

    public Double getSnpT1T2() { return snpt1T2; }
    public void setSnpT1T2(Double t1T2) { this.snpt1T2 = t1T2; }

    public Double getAdmT2T0() { return admt2T0; }
    public void setAdmT2T0(Double t2T0) { this.admt2T0 = t2T0; }

    public Double getAdmT1T0() { return admt1T0; }
    public void setAdmT1T0(Double t1T0) { this.admt1T0 = t1T0; }

    public Double getAdmT2T1() { return admt2T1; }
    public void setAdmT2T1(Double t2T1) { this.admt2T1 = t2T1; }

    public Double getAdmT0T2() { return admt0T2; }
    public void setAdmT0T2(Double t0T2) { this.admt0T2 = t0T2; }

    public Double getAdmT0T1() { return admt0T1; }
    public void setAdmT0T1(Double t0T1) { this.admt0T1 = t0T1; }

    public Double getAdmT1T2() { return admt1T2; }
    public void setAdmT1T2(Double t1T2) { this.admt1T2 = t1T2; }

    public Double getUsrT2T0() { return usrt2T0; }
    public void setUsrT2T0(Double t2T0) { this.usrt2T0 = t2T0; }

    public Double getUsrT1T0() { return usrt1T0; }
    public void setUsrT1T0(Double t1T0) { this.usrt1T0 = t1T0; }

    public Double getUsrT2T1() { return usrt2T1; }
    public void setUsrT2T1(Double t2T1) { this.usrt2T1 = t2T1; }

    public Double getUsrT0T2() { return usrt0T2; }
    public void setUsrT0T2(Double t0T2) { this.usrt0T2 = t0T2; }

    public Double getUsrT0T1() { return usrt0T1; }
    public void setUsrT0T1(Double t0T1) { this.usrt0T1 = t0T1; }

    public Double getUsrT1T2() { return usrt1T2; }
    public void setUsrT1T2(Double t1T2) { this.usrt1T2 = t1T2; }

    /**
     * Hashes all twenty-four fields, matching the fields equals compares, so equal objects share a
     * hash code.
     */
    @Override
    public int hashCode() {return Objects.hash(t2T0, t1T0, t2T1, t0T2, t0T1, t1T2,
                                                snpt2T0, snpt1T0, snpt2T1, snpt0T2, snpt0T1, snpt1T2,
                                                admt2T0, admt1T0, admt2T1, admt0T2, admt0T1, admt1T2,
                                                usrt2T0, usrt1T0, usrt2T1, usrt0T2, usrt0T1, usrt1T2); }

    /**
     * Two objects are equal only if every field matches by Double.equals. So 0.0 and -0.0 count as
     * different, and two NaN values count as the same.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The getClass comparison means an instance of a subclass never equals an AOTierMoves,
        // even with matching fields.
        if (obj == null || getClass() != obj.getClass())
            return false;

        AOTierMoves that = (AOTierMoves) obj;
        return new EqualsBuilder()
                .append(this.t2T0, that.t2T0)
                .append(this.t1T0, that.t1T0)
                .append(this.t2T1, that.t2T1)
                .append(this.t0T2, that.t0T2)
                .append(this.t0T1, that.t0T1)
                .append(this.t1T2, that.t1T2)
                .append(this.snpt2T0, that.snpt2T0)
                .append(this.snpt1T0, that.snpt1T0)
                .append(this.snpt2T1, that.snpt2T1)
                .append(this.snpt0T2, that.snpt0T2)
                .append(this.snpt0T1, that.snpt0T1)
                .append(this.snpt1T2, that.snpt1T2)
                .append(this.admt2T0, that.admt2T0)
                .append(this.admt1T0, that.admt1T0)
                .append(this.admt2T1, that.admt2T1)
                .append(this.admt0T2, that.admt0T2)
                .append(this.admt0T1, that.admt0T1)
                .append(this.admt1T2, that.admt1T2)
                .append(this.usrt2T0, that.usrt2T0)
                .append(this.usrt1T0, that.usrt1T0)
                .append(this.usrt2T1, that.usrt2T1)
                .append(this.usrt0T2, that.usrt0T2)
                .append(this.usrt0T1, that.usrt0T1)
                .append(this.usrt1T2, that.usrt1T2)
                .isEquals();
    }

    /**
     * Compares hash codes, not amounts: the object with larger moves does not necessarily sort
     * later, while equal objects always compare as zero.
     */
    public int compareTo(AOTierMoves moveData) {
        return Integer.compare(this.hashCode(), moveData.hashCode());
    }
}
