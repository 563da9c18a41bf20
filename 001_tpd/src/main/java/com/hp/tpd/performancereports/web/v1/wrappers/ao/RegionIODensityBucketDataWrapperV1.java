/*
 * Holds one bucket of an IO density breakdown as two Doubles, an IO rate value and a space value,
 * with equality and hashing over both.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.web.v1.model.ao.RegionIODensityBucketDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class RegionIODensityBucketDataWrapperV1 extends BaseGetWrapper<RegionIODensityBucketDataWrapperV1>
        implements RegionIODensityBucketDataV1
{
    private Double ioRateBucketValue;
    private Double spaceMBBucketValue;

    public void setIORateBuckets(Double ioRateBucketValue) {this.ioRateBucketValue = ioRateBucketValue;};
    public Double getIORateBuckets() {return ioRateBucketValue;};

    public void setSpaceMBBuckets(Double spaceMBBucketValue) {this.spaceMBBucketValue = spaceMBBucketValue;};
    public Double getSpaceMBBuckets() {return spaceMBBucketValue;};

    /**
     * Compares hash codes of both fields, so equal buckets give zero but a bucket with a higher IO
     * rate does not necessarily sort later.
     */
    @Override
    public int compareTo(RegionIODensityBucketDataWrapperV1 regionIODensityBucketDataWrapperV1) {
        return Integer.compare(this.hashCode(), regionIODensityBucketDataWrapperV1.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        final RegionIODensityBucketDataWrapperV1 that = (RegionIODensityBucketDataWrapperV1) obj;

        // Both values must match by Double.equals, so a null value matches only null and NaN
        // matches NaN.
        return new EqualsBuilder()
                .append(this.ioRateBucketValue, that.ioRateBucketValue)
                .append(this.spaceMBBucketValue, that.spaceMBBucketValue)
                .isEquals();
    }

    /**
     * Hashes the same two fields equals compares, so equal buckets share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(ioRateBucketValue,spaceMBBucketValue);
    }
}
