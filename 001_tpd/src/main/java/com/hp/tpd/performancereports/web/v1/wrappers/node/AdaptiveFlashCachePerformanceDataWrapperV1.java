/*
 * Holds one adaptive flash cache performance record as 28 lists of DataSampleV1, each read and
 * written through an overriding getter and setter pair. The setters store the list they receive
 * without copying it, so record and caller share every list. equals and hashCode use exactly these
 * 28 lists, in the same order. compareTo accepts any BaseDataWrapperV1 and orders by hashCode
 * alone, so the ordering follows the list contents and not what any series measures.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.node;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.node.AdaptiveFlashCachePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Wrapper for the set of adaptive flash cache performance data.
 *
 */
public class AdaptiveFlashCachePerformanceDataWrapperV1
    extends BaseDataWrapperV1
    implements AdaptiveFlashCachePerformanceDataV1 {

    /**
     * Like every list field here, this stays null until its setter runs, and a null list counts as
     * equal only to another null list.
     */
    private List<DataSampleV1> readsPerSecSamples;

    /**
     * No setter in this class checks a list's size or values, so empty lists, lists of different
     * lengths and any sample values are kept exactly as given.
     */
    private List<DataSampleV1> writesPerSecSamples;

    private List<DataSampleV1> cmpReadHitPctSamples;

    private List<DataSampleV1> cmpWriteHitPctSamples;

    private List<DataSampleV1> fmpReadHitPctSamples;

    private List<DataSampleV1> fmpWriteHitPctSamples;

    /**
     * The IOPS and MBPS series for readBack, and later for destageWrite, are separate fields, so
     * setting one leaves the other untouched and both must be set to fill a record.
     */
    private List<DataSampleV1> readBackIopsSamples;

    private List<DataSampleV1> readBackMbpsSamples;

    private List<DataSampleV1> destageWriteIopsSamples;

    private List<DataSampleV1> destageWriteMbpsSamples;

    private List<DataSampleV1> fmpUsedPctSamples;

    /**
     * From fmpQDormantSamples through fmpQWrtbackSamples, each fmpQ list is an independent series.
     * Their declaration order matches the order used in equals and hashCode, and that order
     * affects the hash value because Objects.hash weights earlier values by higher powers of 31.
     */
    private List<DataSampleV1> fmpQDormantSamples;

    private List<DataSampleV1> fmpQColdSamples;

    private List<DataSampleV1> fmpQNormSamples;

    private List<DataSampleV1> fmpQWarmSamples;

    private List<DataSampleV1> fmpQHotSamples;

    private List<DataSampleV1> fmpQDestageSamples;

    private List<DataSampleV1> fmpQReadSamples;

    private List<DataSampleV1> fmpQFlushSamples;

    private List<DataSampleV1> fmpQWrtbackSamples;

    /**
     * The cmpQ group runs through cmpQDcowprocSamples, the last field, which is also the last term
     * in both equals and hashCode. A new field has to be added to both methods, or equal records
     * could hash differently.
     */
    private List<DataSampleV1> cmpQFreeSamples;

    private List<DataSampleV1> cmpQCleanSamples;

    private List<DataSampleV1> cmpQWrite1Samples;

    private List<DataSampleV1> cmpQWriteNSamples;

    private List<DataSampleV1> cmpQWrtschedSamples;

    private List<DataSampleV1> cmpQWritingSamples;

    private List<DataSampleV1> cmpQDcowpendSamples;

    private List<DataSampleV1> cmpQDcowprocSamples;

    @Override
    public List<DataSampleV1> getReadsPerSecSamples() {
        // Returns the stored list itself, or null if it was never set, so a caller that changes it
        // changes this record.
        return readsPerSecSamples;
    }

    @Override
    public void setReadsPerSecSamples(List<DataSampleV1> readsPerSecSamples) {
        // Keeps the caller's list reference. Adding samples to that list later changes this
        // record's equals and hashCode results, so the list must not be changed while the record
        // sits in a hash-based or sorted collection.
        this.readsPerSecSamples = readsPerSecSamples;
    }

    @Override
    public List<DataSampleV1> getWritesPerSecSamples() {
        return writesPerSecSamples;
    }

    @Override
    public void setWritesPerSecSamples(List<DataSampleV1> writesPerSecSamples) {
        this.writesPerSecSamples = writesPerSecSamples;
    }

    @Override
    public List<DataSampleV1> getCmpReadHitPctSamples() {
        return cmpReadHitPctSamples;
    }

    @Override
    public void setCmpReadHitPctSamples(List<DataSampleV1> cmpReadHitPctSamples) {
        this.cmpReadHitPctSamples = cmpReadHitPctSamples;
    }

    @Override
    public List<DataSampleV1> getCmpWriteHitPctSamples() {
        return cmpWriteHitPctSamples;
    }

    @Override
    public void setCmpWriteHitPctSamples(List<DataSampleV1> cmpWriteHitPctSamples) {
        this.cmpWriteHitPctSamples = cmpWriteHitPctSamples;
    }

    @Override
    public List<DataSampleV1> getFmpReadHitPctSamples() {
        return fmpReadHitPctSamples;
    }

    @Override
    public void setFmpReadHitPctSamples(List<DataSampleV1> fmpReadHitPctSamples) {
        this.fmpReadHitPctSamples = fmpReadHitPctSamples;
    }

    @Override
    public List<DataSampleV1> getFmpWriteHitPctSamples() {
        return fmpWriteHitPctSamples;
    }

    @Override
    public void setFmpWriteHitPctSamples(List<DataSampleV1> fmpWriteHitPctSamples) {
        this.fmpWriteHitPctSamples = fmpWriteHitPctSamples;
    }

    @Override
    public List<DataSampleV1> getReadBackIopsSamples() {
        return readBackIopsSamples;
    }

    @Override
    public void setReadBackIopsSamples(List<DataSampleV1> readBackIopsSamples) {
        this.readBackIopsSamples = readBackIopsSamples;
    }

    @Override
    public List<DataSampleV1> getReadBackMbpsSamples() {
        return readBackMbpsSamples;
    }

    @Override
    public void setReadBackMbpsSamples(List<DataSampleV1> readBackMbpsSamples) {
        this.readBackMbpsSamples = readBackMbpsSamples;
    }

    @Override
    public List<DataSampleV1> getDestageWriteIopsSamples() {
        return destageWriteIopsSamples;
    }

    @Override
    public void setDestageWriteIopsSamples(List<DataSampleV1> destageWriteIopsSamples) {
        this.destageWriteIopsSamples = destageWriteIopsSamples;
    }

    @Override
    public List<DataSampleV1> getDestageWriteMbpsSamples() {
        return destageWriteMbpsSamples;
    }

    @Override
    public void setDestageWriteMbpsSamples(List<DataSampleV1> destageWriteMbpsSamples) {
        this.destageWriteMbpsSamples = destageWriteMbpsSamples;
    }

    @Override
    public List<DataSampleV1> getFmpUsedPctSamples() {
        return fmpUsedPctSamples;
    }

    @Override
    public void setFmpUsedPctSamples(List<DataSampleV1> fmpUsedPctSamples) {
        this.fmpUsedPctSamples = fmpUsedPctSamples;
    }

    @Override
    public List<DataSampleV1> getFmpQDormantSamples() {
        return fmpQDormantSamples;
    }

    @Override
    public void setFmpQDormantSamples(List<DataSampleV1> fmpQDormantSamples) {
        // As with every setter here, passing null clears the series, and the record then matches
        // only records whose corresponding list is also null.
        this.fmpQDormantSamples = fmpQDormantSamples;
    }

    @Override
    public List<DataSampleV1> getFmpQColdSamples() {
        return fmpQColdSamples;
    }

    @Override
    public void setFmpQColdSamples(List<DataSampleV1> fmpQColdSamples) {
        this.fmpQColdSamples = fmpQColdSamples;
    }

    @Override
    public List<DataSampleV1> getFmpQNormSamples() {
        return fmpQNormSamples;
    }

    @Override
    public void setFmpQNormSamples(List<DataSampleV1> fmpQNormSamples) {
        this.fmpQNormSamples = fmpQNormSamples;
    }

    @Override
    public List<DataSampleV1> getFmpQWarmSamples() {
        return fmpQWarmSamples;
    }

    @Override
    public void setFmpQWarmSamples(List<DataSampleV1> fmpQWarmSamples) {
        this.fmpQWarmSamples = fmpQWarmSamples;
    }

    @Override
    public List<DataSampleV1> getFmpQHotSamples() {
        return fmpQHotSamples;
    }

    @Override
    public void setFmpQHotSamples(List<DataSampleV1> fmpQHotSamples) {
        this.fmpQHotSamples = fmpQHotSamples;
    }

    @Override
    public List<DataSampleV1> getFmpQDestageSamples() {
        return fmpQDestageSamples;
    }

    @Override
    public void setFmpQDestageSamples(List<DataSampleV1> fmpQDestageSamples) {
        this.fmpQDestageSamples = fmpQDestageSamples;
    }

    @Override
    public List<DataSampleV1> getFmpQReadSamples() {
        return fmpQReadSamples;
    }

    @Override
    public void setFmpQReadSamples(List<DataSampleV1> fmpQReadSamples) {
        this.fmpQReadSamples = fmpQReadSamples;
    }

    @Override
    public List<DataSampleV1> getFmpQFlushSamples() {
        return fmpQFlushSamples;
    }

    @Override
    public void setFmpQFlushSamples(List<DataSampleV1> fmpQFlushSamples) {
        this.fmpQFlushSamples = fmpQFlushSamples;
    }

    @Override
    public List<DataSampleV1> getFmpQWrtbackSamples() {
        return fmpQWrtbackSamples;
    }

    @Override
    public void setFmpQWrtbackSamples(List<DataSampleV1> fmpQWrtbackSamples) {
        this.fmpQWrtbackSamples = fmpQWrtbackSamples;
    }

    @Override
    public List<DataSampleV1> getCmpQFreeSamples() {
        return cmpQFreeSamples;
    }

    @Override
    public void setCmpQFreeSamples(List<DataSampleV1> cmpQFreeSamples) {
        this.cmpQFreeSamples = cmpQFreeSamples;
    }

    @Override
    public List<DataSampleV1> getCmpQCleanSamples() {
        return cmpQCleanSamples;
    }

    @Override
    public void setCmpQCleanSamples(List<DataSampleV1> cmpQCleanSamples) {
        this.cmpQCleanSamples = cmpQCleanSamples;
    }

    @Override
    public List<DataSampleV1> getCmpQWrite1Samples() {
        return cmpQWrite1Samples;
    }

    @Override
    public void setCmpQWrite1Samples(List<DataSampleV1> cmpQWrite1Samples) {
        this.cmpQWrite1Samples = cmpQWrite1Samples;
    }

    @Override
    public List<DataSampleV1> getCmpQWriteNSamples() {
        return cmpQWriteNSamples;
    }

    @Override
    public void setCmpQWriteNSamples(List<DataSampleV1> cmpQWriteNSamples) {
        this.cmpQWriteNSamples = cmpQWriteNSamples;
    }

    @Override
    public List<DataSampleV1> getCmpQWrtschedSamples() {
        return cmpQWrtschedSamples;
    }

    @Override
    public void setCmpQWrtschedSamples(List<DataSampleV1> cmpQWrtschedSamples) {
        this.cmpQWrtschedSamples = cmpQWrtschedSamples;
    }

    @Override
    public List<DataSampleV1> getCmpQWritingSamples() {
        return cmpQWritingSamples;
    }

    @Override
    public void setCmpQWritingSamples(List<DataSampleV1> cmpQWritingSamples) {
        this.cmpQWritingSamples = cmpQWritingSamples;
    }

    @Override
    public List<DataSampleV1> getCmpQDcowpendSamples() {
        return cmpQDcowpendSamples;
    }

    @Override
    public void setCmpQDcowpendSamples(List<DataSampleV1> cmpQDcowpendSamples) {
        this.cmpQDcowpendSamples = cmpQDcowpendSamples;
    }

    @Override
    public List<DataSampleV1> getCmpQDcowprocSamples() {
        return cmpQDcowprocSamples;
    }

    @Override
    public void setCmpQDcowprocSamples(List<DataSampleV1> cmpQDcowprocSamples) {
        // Passing an empty list differs from passing null. The empty list hashes to 1 while null
        // counts as 0, and EqualsBuilder treats one null against one empty list as unequal.
        this.cmpQDcowprocSamples = cmpQDcowprocSamples;
    }

    @Override
    public boolean equals(Object o) {
        // Checking identity first returns true without visiting the 28 lists when a record is
        // compared with itself.
        if (this == o) { return true; }
        // getClass equality rather than instanceof keeps any subclass instance unequal to an
        // instance of this class, even when every list matches.
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        AdaptiveFlashCachePerformanceDataWrapperV1 that = (AdaptiveFlashCachePerformanceDataWrapperV1) o;
        // EqualsBuilder compares each pair with List.equals, element by element and in order. For
        // example, two records whose only non-null list is readsPerSecSamples, each holding
        // samples a then b, are equal, but if one holds b then a they differ.
        return new EqualsBuilder()
            .append(readsPerSecSamples, that.readsPerSecSamples)
                .append(writesPerSecSamples, that.writesPerSecSamples)
                .append(cmpReadHitPctSamples, that.cmpReadHitPctSamples)
                .append(cmpWriteHitPctSamples, that.cmpWriteHitPctSamples)
                .append(fmpReadHitPctSamples, that.fmpReadHitPctSamples)
                .append(fmpWriteHitPctSamples, that.fmpWriteHitPctSamples)
                .append(readBackIopsSamples, that.readBackIopsSamples)
                .append(readBackMbpsSamples, that.readBackMbpsSamples)
                .append(destageWriteIopsSamples, that.destageWriteIopsSamples)
                .append(destageWriteMbpsSamples, that.destageWriteMbpsSamples)
                .append(fmpUsedPctSamples, that.fmpUsedPctSamples)
                .append(fmpQDormantSamples, that.fmpQDormantSamples)
                .append(fmpQColdSamples, that.fmpQColdSamples)
                .append(fmpQNormSamples, that.fmpQNormSamples)
                .append(fmpQWarmSamples, that.fmpQWarmSamples)
                .append(fmpQHotSamples, that.fmpQHotSamples)
                .append(fmpQDestageSamples, that.fmpQDestageSamples)
                .append(fmpQReadSamples, that.fmpQReadSamples)
                .append(fmpQFlushSamples, that.fmpQFlushSamples)
                .append(fmpQWrtbackSamples, that.fmpQWrtbackSamples)
                .append(cmpQFreeSamples, that.cmpQFreeSamples)
                .append(cmpQCleanSamples, that.cmpQCleanSamples)
                .append(cmpQWrite1Samples, that.cmpQWrite1Samples)
                .append(cmpQWriteNSamples, that.cmpQWriteNSamples)
                .append(cmpQWrtschedSamples, that.cmpQWrtschedSamples)
                .append(cmpQWritingSamples, that.cmpQWritingSamples)
                .append(cmpQDcowpendSamples, that.cmpQDcowpendSamples)
                .append(cmpQDcowprocSamples, that.cmpQDcowprocSamples)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode, behind Objects.hash, starts at 1 and, for each value, multiplies by 31
        // and adds that value's hash, with null counting as 0. If only readsPerSecSamples is set
        // and its list hashes to h, the result is (31 + h) times 31 to the 27th power in int
        // arithmetic. If all 28 lists are null, the result is 31 to the 28th power, wrapped to
        // int.
        return Objects.hash(
            readsPerSecSamples,
            writesPerSecSamples,
            cmpReadHitPctSamples,
            cmpWriteHitPctSamples,
            fmpReadHitPctSamples,
            fmpWriteHitPctSamples,
            readBackIopsSamples,
            readBackMbpsSamples,
            destageWriteIopsSamples,
            destageWriteMbpsSamples,
            fmpUsedPctSamples,
            fmpQDormantSamples,
            fmpQColdSamples,
            fmpQNormSamples,
            fmpQWarmSamples,
            fmpQHotSamples,
            fmpQDestageSamples,
            fmpQReadSamples,
            fmpQFlushSamples,
            fmpQWrtbackSamples,
            cmpQFreeSamples,
            cmpQCleanSamples,
            cmpQWrite1Samples,
            cmpQWriteNSamples,
            cmpQWrtschedSamples,
            cmpQWritingSamples,
            cmpQDcowpendSamples,
            cmpQDcowprocSamples);
    }

    @Override
    public int compareTo(BaseDataWrapperV1 o) {
        // Integer.compare returns -1, 0 or 1 without risking subtraction overflow. For example,
        // hashes 10 and 20 give -1. Records with equal contents always compare as 0, and a null
        // argument throws NullPointerException.
        return Integer.compare(hashCode(), o.hashCode());
    }
}
