/*
 * Holds region I/O density data for one CPG and virtual volume in three parallel sets: combined,
 * read and write. Each set has max, min and average rates, I/O-rate and space bucket maps, and a
 * cumulative space versus I/O-rate map. Callers fill these fields through setters, and the getters
 * return the stored values. Three derived getters join the I/O-rate and space maps of one set into
 * a per-bucket view built fresh on each call. The setters for those views ignore their input.
 * equals and hashCode cover only the names, the space and the combined set, never the read or
 * write fields.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.web.v1.model.ao.AORegionIODensityDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.RegionIODensityBucketDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Implementation class of {@link AORegionIODensityDataV1}
 *
 */
public class AORegionIODensityDataWrapperV1 extends BaseGetWrapper<AORegionIODensityDataWrapperV1> implements AORegionIODensityDataV1 {

    private String                        cpgName;
    private String                        vvName;
    /**
     * A volume-level figure, stored apart from the per-bucket space values.
     */
    private Long                          spaceMB;                                  // space in MB

    private Double                        maxIORate;
    private Double                        minIORate;
    private Double                        avgIORate;

    /**
     * Keyed by bucket. getRegionIODensityBucketValues matches an entry here with the entry in
     * spaceMBBuckets that has the same key.
     */
    private Map<Double, Double>           ioRateBuckets;
    private Map<Double, Double>           spaceMBBuckets;
    /**
     * Stored and returned as is. It never feeds the derived bucket view.
     */
    private Map<Double, Double>           cumulativeSpaceVsIORateBuckets;

    /**
     * This read set and the write set below mirror the combined fields, but neither is part of
     * equals or hashCode.
     */
    private Double                        readMaxIORate;
    private Double                        readMinIORate;
    private Double                        readAvgIORate;

    /**
     * Joined with readSpaceMBBuckets by getReadRegionIODensityBucketValues in the same way as the
     * combined maps.
     */
    private Map<Double, Double>           readIORateBuckets;
    private Map<Double, Double>           readSpaceMBBuckets;
    private Map<Double, Double>           readCumulativeSpaceVsIORateBuckets;

    /**
     * Changing any write field leaves equals and hashCode unchanged, because those methods never
     * read the write set.
     */
    private Double                        writeMaxIORate;
    private Double                        writeMinIORate;
    private Double                        writeAvgIORate;

    /**
     * Joined with writeSpaceMBBuckets by getWriteRegionIODensityBucketValues.
     */
    private Map<Double, Double>           writeIORateBuckets;
    private Map<Double, Double>           writeSpaceMBBuckets;
    private Map<Double, Double>           writeCumulativeSpaceVsIORateBuckets;

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCpgName(String name) {
        this.cpgName = name;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCpgName() {
        return cpgName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setVVName(String name) {
        this.vvName = name;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getVVName() {
        return vvName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSpaceMB(Long spaceMB) {
        this.spaceMB = spaceMB;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long getSpaceMB() {
        return spaceMB;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setMaxIORate(Double maxIORate) {
        this.maxIORate = maxIORate;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Double getMaxIORate() {
        return maxIORate;
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void setMinIORate(Double minIORate) {
        this.minIORate = minIORate;

    }

    /**
     * {@inheritDoc}
     */

    @Override
    public Double getMinIORate() {
        return minIORate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAvgIORate(Double avgIORate) {
        this.avgIORate = avgIORate;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Double getAvgIORate() {
        return avgIORate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setIORateBuckets(Map<Double, Double> ioRateBuckets) {
        // Stores the caller's map reference. Later changes the caller makes to that map show up in
        // the next derived bucket view.
        this.ioRateBuckets = ioRateBuckets;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<Double, Double> getIORateBuckets() {
        return ioRateBuckets;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSpaceMBBuckets(Map<Double, Double> spaceMBBucket) {
        this.spaceMBBuckets = spaceMBBucket;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<Double, Double> getSpaceMBBuckets() {
        return this.spaceMBBuckets;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<Double, RegionIODensityBucketDataV1> getRegionIODensityBucketValues() {

        // A new TreeMap on every call, so the view is sorted by ascending bucket key. Editing the
        // returned map never changes this object's fields. If both source maps are null, the
        // result is an empty map.
        Map<Double, RegionIODensityBucketDataV1> riodBucketValues = new TreeMap<Double, RegionIODensityBucketDataV1>();

        // When the I/O-rate map exists, its keys decide which buckets appear. Space entries whose
        // keys are missing from it are dropped.
        if (ioRateBuckets != null) {
            for (Map.Entry<Double, Double> entry : ioRateBuckets.entrySet()) {
                RegionIODensityBucketDataV1 riodBucket = new RegionIODensityBucketDataWrapperV1();
                riodBucket.setIORateBuckets(entry.getValue());
                if (spaceMBBuckets != null) {
                    // A key that has no space entry gets a null space value. For example, I/O
                    // rates {1.0→50, 2.0→30} and space {1.0→100, 3.0→40} give bucket 1.0 (50, 100)
                    // and bucket 2.0 (30, null), and key 3.0 is dropped.
                    riodBucket.setSpaceMBBuckets(spaceMBBuckets.get(entry.getKey()));
                }
                riodBucketValues.put(entry.getKey(), riodBucket);
            }
        }
        else if (spaceMBBuckets != null) {
            // Used only when there is no I/O-rate map. Each bucket then carries a space value and
            // no I/O rate.
            for (Map.Entry<Double, Double> entry : spaceMBBuckets.entrySet()) {
                RegionIODensityBucketDataV1 riodBucket = new RegionIODensityBucketDataWrapperV1();
                riodBucket.setSpaceMBBuckets(entry.getValue());
                riodBucketValues.put(entry.getKey(), riodBucket);
            }
        }
        // The result is rebuilt from the two bucket maps. Anything passed to
        // setRegionIODensityBucketValues has no effect here.
        return riodBucketValues;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setRegionIODensityBucketValues(Map<Double, RegionIODensityBucketDataV1> regionIODensityBucketValues) {
        // Not used; the values are derived from the bucket maps.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCumulativeSpaceVsIORateBuckets(Map<Double, Double> cumulativeSpaceVsIORateBuckets) {
        // Kept by reference, like the other bucket maps. It is compared in equals and included in
        // the hash.
        this.cumulativeSpaceVsIORateBuckets = cumulativeSpaceVsIORateBuckets;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<Double, Double> getCumulativeSpaceVsIORateBuckets() {
        return cumulativeSpaceVsIORateBuckets;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setReadMaxIORate(Double readMaxIORate) {
        this.readMaxIORate = readMaxIORate;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Double getReadMaxIORate() {
        return readMaxIORate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setReadMinIORate(Double readMinIORate) {
        this.readMinIORate = readMinIORate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Double getReadMinIORate() {
        return readMinIORate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setReadAvgIORate(Double readAvgIORate) {
        this.readAvgIORate = readAvgIORate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Double getReadAvgIORate() {
        return readAvgIORate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setWriteMaxIORate(Double writeMaxIORate) {
        this.writeMaxIORate = writeMaxIORate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Double getWriteMaxIORate() {
        return writeMaxIORate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setWriteMinIORate(Double writeMinIORate) {
        this.writeMinIORate = writeMinIORate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Double getWriteMinIORate() {
        return writeMinIORate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setWriteAvgIORate(Double writeAvgIORate) {
        this.writeAvgIORate = writeAvgIORate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Double getWriteAvgIORate() {
        return writeAvgIORate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setReadIORateBuckets(Map<Double, Double> readIORateBuckets) {
        this.readIORateBuckets = readIORateBuckets;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<Double, Double> getReadIORateBuckets() {
        return readIORateBuckets;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setReadSpaceMBBuckets(Map<Double, Double> readSpaceMBBuckets) {
        this.readSpaceMBBuckets = readSpaceMBBuckets;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<Double, Double> getReadSpaceMBBuckets() {
        return readSpaceMBBuckets;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<Double, RegionIODensityBucketDataV1> getReadRegionIODensityBucketValues() {

        Map<Double, RegionIODensityBucketDataV1> riodBucketValues = new TreeMap<Double, RegionIODensityBucketDataV1>();

        // Works like the combined view but reads from the read maps. Here readIORateBuckets
        // decides the keys, and readSpaceMBBuckets fills in matching space values.
        if (readIORateBuckets != null) {
            for (Map.Entry<Double, Double> entry : readIORateBuckets.entrySet()) {
                RegionIODensityBucketDataV1 riodBucket = new RegionIODensityBucketDataWrapperV1();
                riodBucket.setIORateBuckets(entry.getValue());
                if (readSpaceMBBuckets != null) {
                    // A read I/O-rate key with no entry in readSpaceMBBuckets gets a null space
                    // value.
                    riodBucket.setSpaceMBBuckets(readSpaceMBBuckets.get(entry.getKey()));
                }
                riodBucketValues.put(entry.getKey(), riodBucket);
            }
        }
        else if (readSpaceMBBuckets != null) {
            // Used only when readIORateBuckets is null. The buckets then hold read space values
            // alone.
            for (Map.Entry<Double, Double> entry : readSpaceMBBuckets.entrySet()) {
                RegionIODensityBucketDataV1 riodBucket = new RegionIODensityBucketDataWrapperV1();
                riodBucket.setSpaceMBBuckets(entry.getValue());
                riodBucketValues.put(entry.getKey(), riodBucket);
            }
        }
        // Built fresh on every call, so repeated calls return separate maps with equal contents.
        return riodBucketValues;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setReadRegionIODensityBucketValues(Map<Double, RegionIODensityBucketDataV1> readRegionIODensityBucketValues) {
        // Not used; the values are derived from the bucket maps.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setReadCumulativeSpaceVsIORateBuckets(Map<Double, Double> readCumulativeSpaceVsIORateBuckets) {
        // Stored but never used by the read bucket view.
        this.readCumulativeSpaceVsIORateBuckets = readCumulativeSpaceVsIORateBuckets;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<Double, Double> getReadCumulativeSpaceVsIORateBuckets() {
        return readCumulativeSpaceVsIORateBuckets;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setWriteIORateBuckets(Map<Double, Double> writeIORateBuckets) {
        this.writeIORateBuckets = writeIORateBuckets;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<Double, Double> getWriteIORateBuckets() {
        return writeIORateBuckets;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setWriteSpaceMBBuckets(Map<Double, Double> writeSpaceMBBuckets) {
        this.writeSpaceMBBuckets = writeSpaceMBBuckets;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<Double, Double> getWriteSpaceMBBuckets() {
        return writeSpaceMBBuckets;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<Double, RegionIODensityBucketDataV1> getWriteRegionIODensityBucketValues() {

        Map<Double, RegionIODensityBucketDataV1> riodBucketValues = new TreeMap<Double, RegionIODensityBucketDataV1>();

        // Works like the read and combined views. Here writeIORateBuckets decides which buckets
        // appear.
        if (writeIORateBuckets != null) {
            for (Map.Entry<Double, Double> entry : writeIORateBuckets.entrySet()) {
                RegionIODensityBucketDataV1 riodBucket = new RegionIODensityBucketDataWrapperV1();
                riodBucket.setIORateBuckets(entry.getValue());
                if (writeSpaceMBBuckets != null) {
                    // A write I/O-rate key with no matching write space entry gets a null space
                    // value.
                    riodBucket.setSpaceMBBuckets(writeSpaceMBBuckets.get(entry.getKey()));
                }
                riodBucketValues.put(entry.getKey(), riodBucket);
            }
        }
        else if (writeSpaceMBBuckets != null) {
            // Used only when writeIORateBuckets is null. The write space map alone then decides
            // the keys.
            for (Map.Entry<Double, Double> entry : writeSpaceMBBuckets.entrySet()) {
                RegionIODensityBucketDataV1 riodBucket = new RegionIODensityBucketDataWrapperV1();
                riodBucket.setSpaceMBBuckets(entry.getValue());
                riodBucketValues.put(entry.getKey(), riodBucket);
            }
        }
        // Sorted by ascending key, because the result is a TreeMap.
        return riodBucketValues;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setWriteRegionIODensityBucketValues(Map<Double, RegionIODensityBucketDataV1> writeRegionIODensityBucketValues) {
        // Not used; the values are derived from the bucket maps.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setWriteCumulativeSpaceVsIORateBuckets(Map<Double, Double> writeCumulativeSpaceVsIORateBuckets) {
        // Stored but never used by the write bucket view.
        this.writeCumulativeSpaceVsIORateBuckets = writeCumulativeSpaceVsIORateBuckets;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<Double, Double> getWriteCumulativeSpaceVsIORateBuckets() {
        return writeCumulativeSpaceVsIORateBuckets;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Only the combined fields and the identifying fields are hashed. Objects that differ only
        // in read or write data therefore get the same hash, which matches equals.
        return Objects.hash(cpgName, vvName, spaceMB, maxIORate, minIORate, avgIORate, spaceMBBuckets, ioRateBuckets,
                cumulativeSpaceVsIORateBuckets);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class check means a subclass instance is never equal to this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AORegionIODensityDataWrapperV1 that = (AORegionIODensityDataWrapperV1) o;

        // Maps are compared entry by entry through Map.equals. Two wrappers with different map
        // types but the same entries are still equal.
        return new EqualsBuilder().append(cpgName, that.cpgName).append(vvName, that.vvName).append(spaceMB, that.spaceMB)
                .append(maxIORate, that.maxIORate).append(minIORate, that.minIORate).append(avgIORate, that.avgIORate)
                .append(spaceMBBuckets, that.spaceMBBuckets).append(ioRateBuckets, that.ioRateBuckets)
                .append(cumulativeSpaceVsIORateBuckets, that.cumulativeSpaceVsIORateBuckets).isEquals();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int compareTo(AORegionIODensityDataWrapperV1 o) {
        // Orders by hash value only. For example, hashes 12 and 4 give a positive result, whatever
        // the CPG or volume names are.
        return Integer.compare(this.hashCode(), o.hashCode());
    }

}
