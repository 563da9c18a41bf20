/*
 * Pairs a localized key and text, held by the parent, with a list of localized metric entries. The
 * list is stored by reference and takes part in equals and hashCode.
 */
package com.hp.tpd.performancealerts.web.v1.wrapper.base;

import com.hp.tpd.performancealerts.web.v1.model.base.MetricsDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class MetricsDataWrapperV1 extends LocalizedMetadataWrapperV1 implements MetricsDataV1 {


    /**
     * Package-private and may be null; EqualsBuilder and Objects.hash both accept a null list.
     */
    List<LocalizedMetadataV1> metrics;

    public MetricsDataWrapperV1(String key, String localizedText, List<LocalizedMetadataV1> metrics) {
        super(key, localizedText);
        this.metrics = metrics;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), metrics);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MetricsDataWrapperV1 that = (MetricsDataWrapperV1) o;
        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(metrics, that.metrics)
                .isEquals();
    }

    @Override
    public int compareTo(LocalizedMetadataWrapperV1 obj) {
        // Orders by hash code, which mixes the parent state and the metrics list, so the order has
        // no alphabetical meaning.
        return Integer.compare(hashCode(), obj.hashCode());
    }

    @Override
    public List<LocalizedMetadataV1> getMetrics() {
        return metrics;
    }

    @Override
    public void setMetrics(List<LocalizedMetadataV1> metricCategories) {
        this.metrics = metricCategories;
    }
}
