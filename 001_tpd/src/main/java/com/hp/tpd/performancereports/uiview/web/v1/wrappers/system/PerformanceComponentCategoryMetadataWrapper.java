/*
 * Extends the component category description with performance-chart settings: group-by options, a
 * compare metric, a top-N/bottom-N choice and a performance data type. These four metadata values
 * are plain mutable properties, and equality and hashing combine them with the parent's eight
 * fields.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.system;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.MetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.system.PerformanceComponentCategoryMetadataV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class PerformanceComponentCategoryMetadataWrapper extends
        ComponentCategoryMetaDataWrapperV1 implements PerformanceComponentCategoryMetadataV1 {

    private MetaDataV1 groupBys;
    private MetaDataV1 compareMetric;
    private MetaDataV1 topNBottomN;
    private MetaDataV1 perfDataType;

    @Override
    public MetaDataV1 getGroupBys() {
        return groupBys;
    }

    @Override
    public void setGroupBys(MetaDataV1 groupBys) {
        this.groupBys = groupBys;
    }

    @Override
    public MetaDataV1 getCompareMetric() {
        return compareMetric;
    }

    @Override
    public void setCompareMetric(MetaDataV1 compareMetric) {
        this.compareMetric = compareMetric;
    }

    @Override
    public MetaDataV1 getTopNBottomN() {
        return topNBottomN;
    }

    @Override
    public void setTopNBottomN(MetaDataV1 topNBottomN) {
        this.topNBottomN = topNBottomN;
    }

    @Override
    public void setPerfDataType(MetaDataV1 perfDataType) {
        this.perfDataType = perfDataType;
    }

    @Override
    public MetaDataV1 getPerfDataType() {
        return perfDataType;
    }

    @Override
    public int hashCode() {
        // Starts from the parent hash so that the inherited fields affect the result just as they
        // do in equals.
        return Objects.hash(super.hashCode(),
                groupBys,
                compareMetric,
                topNBottomN,
                perfDataType);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) { return false; }
        if (obj == this) { return true; }
        if (obj.getClass() != getClass()) {
            return false;
        }
        final PerformanceComponentCategoryMetadataWrapper rhs = (PerformanceComponentCategoryMetadataWrapper) obj;
        // The parent comparison covers the inherited fields, and the class check above guarantees
        // that the parent sees the same class on both sides.
        return new EqualsBuilder().appendSuper(super.equals(obj))
                .append(groupBys, rhs.groupBys)
                .append(compareMetric, rhs.compareMetric)
                .append(topNBottomN, rhs.topNBottomN)
                .append(perfDataType, rhs.perfDataType).isEquals();
    }

    @Override
    public int compareTo(ComponentCategoryMetaDataWrapperV1 obj) {
        // Orders by hash alone, so instances of either sibling subclass can be compared, but the
        // result carries no field-based meaning.
        return Integer.compare(this.hashCode(), obj.hashCode());
    }
}
