/*
 * Extends the interactive metadata response with four histogram controls: IO types, access count
 * and bucket type as general metadata, and order-by-bucket as histogram metadata. The accessors
 * store and return references as given. Equality, hashing and ordering add these four fields to
 * what the parent already compares.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.HistogramInteractiveMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.HistogramMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.MetaDataV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * @description This class represents the HTTP method GET responses for the APIs which return the HistogramInteractive metadata - IO types, Access
 *              Count, OrderBy Bucket, BucketType for the queries.
 */
public class HistogramInteractiveMetaDataWrapperV1 extends InteractiveMetaDataWrapperV1 implements HistogramInteractiveMetaDataV1 {

    /**
     * All four fields take part in equals and hashCode, so setting any one of them changes both
     * results.
     */
    private MetaDataV1 ioTypes;
    private MetaDataV1 accessCount;
    private HistogramMetaDataV1 orderByBucket;
    private MetaDataV1 bucketType;

    @Override
    public MetaDataV1 getIOTypes() {
        return ioTypes;
    }

    @Override
    public void setIOTypes(MetaDataV1 ioTypes) {
        this.ioTypes = ioTypes;
    }

    @Override
    public MetaDataV1 getAccessCount() {
        return accessCount;
    }

    @Override
    public void setAccessCount(MetaDataV1 accessCount) {
        this.accessCount = accessCount;
    }

    @Override
    public HistogramMetaDataV1 getOrderByBucket() {
        return orderByBucket;
    }

    @Override
    public void setOrderByBucket(HistogramMetaDataV1 orderByBucket) {
        this.orderByBucket = orderByBucket;
    }

    @Override
    public MetaDataV1 getBucketType() {
        return bucketType;
    }

    @Override
    public void setBucketType(MetaDataV1 bucketType) {
        this.bucketType = bucketType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), this.ioTypes, this.accessCount, this.orderByBucket, this.bucketType);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        // The class check runs before the identity test; an object compared with itself still
        // passes it and reaches the identity return.
        if (obj.getClass() != this.getClass()) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        HistogramInteractiveMetaDataWrapperV1 rhs = (HistogramInteractiveMetaDataWrapperV1) obj;

        // Parent equality covers the sixteen shared interactive fields. The four fields here are
        // then compared with their own equals, and nulls match nulls.
        return new EqualsBuilder().appendSuper(super.equals(obj)).append(this.ioTypes, rhs.ioTypes).append(this.accessCount, rhs.accessCount)
            .append(this.orderByBucket, rhs.orderByBucket).append(this.bucketType, rhs.bucketType).isEquals();
    }

    @Override
    public int compareTo(InteractiveMetaDataWrapperV1 o) {
        // Compares hash values with no cast, so any InteractiveMetaDataWrapperV1 is accepted, and
        // equal hashes give 0.
        return Integer.compare(this.hashCode(), o.hashCode());
    }
}
