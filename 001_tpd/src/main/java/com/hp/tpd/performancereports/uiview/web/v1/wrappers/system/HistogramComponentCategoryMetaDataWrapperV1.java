/*
 * Extends the component category description with histogram settings: I/O types, access count, and
 * minimum and maximum buckets for I/O time and for I/O size, each held as a metadata object. The
 * six settings are plain mutable properties. hashCode and equals combine the parent's eight fields
 * with these six. Two histogram categories therefore match only when all fourteen values match and
 * both are exactly this class.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.system;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.MetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.system.HistogramComponentCategoryMetadataV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class HistogramComponentCategoryMetaDataWrapperV1 extends
        ComponentCategoryMetaDataWrapperV1 implements HistogramComponentCategoryMetadataV1 {

    private MetaDataV1 ioTypes;
    private MetaDataV1 accessCount;
    /**
     * The minimum and maximum bucket bounds are stored independently; nothing here checks that a
     * minimum lies below its maximum, or that either is set.
     */
    private MetaDataV1 minIOTimeBuckets;
    private MetaDataV1 maxIOTimeBuckets;
    private MetaDataV1 minIOSizeBuckets;
    private MetaDataV1 maxIOSizeBuckets;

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
    public MetaDataV1 getMinIOTimeBuckets() {
        return minIOTimeBuckets;
    }

    @Override
    public void setMinIOTimeBuckets(MetaDataV1 minIOTimeBuckets) {
        this.minIOTimeBuckets = minIOTimeBuckets;
    }

    @Override
    public MetaDataV1 getMaxIOTimeBuckets() {
        return maxIOTimeBuckets;
    }

    @Override
    public void setMaxIOTimeBuckets(MetaDataV1 maxIOTimeBuckets) {
        this.maxIOTimeBuckets = maxIOTimeBuckets;
    }

    @Override
    public MetaDataV1 getMinIOSizeBuckets() {
        return minIOSizeBuckets;
    }

    @Override
    public void setMinIOSizeBuckets(MetaDataV1 minIOSizeBuckets) {
        this.minIOSizeBuckets = minIOSizeBuckets;
    }

    @Override
    public MetaDataV1 getMaxIOSizeBuckets() {
        return maxIOSizeBuckets;
    }

    @Override
    public void setMaxIOSizeBuckets(MetaDataV1 maxIOSizeBuckets) {
        this.maxIOSizeBuckets = maxIOSizeBuckets;
    }

    @Override
    public int hashCode() {
        // Starting from the parent hash makes the inherited fields count here the same way they
        // count in equals.
        return Objects.hash(super.hashCode(),
                ioTypes,
                accessCount,
                minIOTimeBuckets,
                maxIOTimeBuckets,
                minIOSizeBuckets,
                maxIOSizeBuckets);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) { return false; }
        if (obj == this) { return true; }
        if (obj.getClass() != getClass()) {
            return false;
        }
        final HistogramComponentCategoryMetaDataWrapperV1 rhs = (HistogramComponentCategoryMetaDataWrapperV1) obj;
        // super.equals runs first. Because the class check above has already passed, the parent's
        // own getClass test succeeds, and only the shared fields decide its part of the result.
        return new EqualsBuilder().appendSuper(super.equals(obj))
                .append(ioTypes, rhs.ioTypes)
                .append(accessCount, rhs.accessCount)
                .append(minIOTimeBuckets, rhs.minIOTimeBuckets)
                .append(maxIOTimeBuckets, rhs.maxIOTimeBuckets)
                .append(minIOSizeBuckets, rhs.minIOSizeBuckets)
                .append(maxIOSizeBuckets, rhs.maxIOSizeBuckets).isEquals();
    }

    @Override
    public int compareTo(ComponentCategoryMetaDataWrapperV1 obj) {
        // Accepts any ComponentCategoryMetaDataWrapperV1, including the performance sibling, and
        // never consults equals, so a result of 0 does not mean the two are equal.
        return Integer.compare(this.hashCode(), obj.hashCode());
    }
}
