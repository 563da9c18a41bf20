/*
 * Interactive-view metadata for system reports. It adds to the histogram interactive metadata a
 * report category and minimum and maximum buckets for I/O time and I/O size. Each is a mutable
 * metadata property with no validation. Equality and hashing start from the parent's result and
 * then include these five values, and ordering is by hash value.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.system;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.MetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemInteractiveMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramInteractiveMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.InteractiveMetaDataWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemInteractiveMetaDataWrapperV1 extends
        HistogramInteractiveMetaDataWrapperV1 implements SystemInteractiveMetaDataV1 {

    /**
     * Included in equals and hashCode like the bucket fields, so changing the chosen category
     * changes where the object falls in hashed collections.
     */
    private MetaDataV1 reportCategory;
    private MetaDataV1 minIOTimeBuckets;
    private MetaDataV1 maxIOTimeBuckets;
    private MetaDataV1 minIOSizeBuckets;
    private MetaDataV1 maxIOSizeBuckets;

    @Override
    public MetaDataV1 getReportCategory() {
        return this.reportCategory;
    }

    @Override
    public void setReportCategory(MetaDataV1 reportCategory) {
        this.reportCategory = reportCategory;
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
        // The parent hash leads the list, so inherited interactive fields also shift this value.
        return Objects.hash(super.hashCode(),
                reportCategory,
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
        final SystemInteractiveMetaDataWrapperV1 rhs = (SystemInteractiveMetaDataWrapperV1) obj;
        // The exact class check above lets the parent comparison run on two objects of the same
        // class before the five local fields are compared.
        return new EqualsBuilder().appendSuper(super.equals(obj))
                .append(reportCategory, rhs.reportCategory)
                .append(minIOTimeBuckets, rhs.minIOTimeBuckets)
                .append(maxIOTimeBuckets, rhs.maxIOTimeBuckets)
                .append(minIOSizeBuckets, rhs.minIOSizeBuckets)
                .append(maxIOSizeBuckets, rhs.maxIOSizeBuckets).isEquals();
    }

    @Override
    public int compareTo(InteractiveMetaDataWrapperV1 o) {
        // Takes any InteractiveMetaDataWrapperV1, so it can order this class against other
        // subclasses. For example, hashes -3 and 7 give a negative result.
        return Integer.compare(this.hashCode(), o.hashCode());
    }

}
