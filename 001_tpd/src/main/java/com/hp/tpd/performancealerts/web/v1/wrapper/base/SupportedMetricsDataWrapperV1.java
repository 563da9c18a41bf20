/*
 * Holds the list of supported metric groups as a plain bean with no constructor logic. Equality
 * and hash depend only on that list, and compareTo orders by hash code, so two wrappers with equal
 * lists compare as 0.
 */
package com.hp.tpd.performancealerts.web.v1.wrapper.base;

import com.hp.tpd.performancealerts.web.v1.model.base.MetricsDataV1;
import com.hp.tpd.performancealerts.web.v1.model.base.SupportedMetricsDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SupportedMetricsDataWrapperV1 extends BaseGetWrapper<SupportedMetricsDataWrapperV1>
        implements SupportedMetricsDataV1 {
    private List<MetricsDataV1> supportedMetrics;

    @Override
    public List<MetricsDataV1> getSupportedMetrics() {
        return supportedMetrics;
    }

    @Override
    public void setSupportedMetrics(List<MetricsDataV1> metrics) {
        // Stores the given list by reference; a null list is allowed, and two wrappers with null
        // lists are equal.
        this.supportedMetrics = metrics;
    }

    @Override
    public int compareTo(SupportedMetricsDataWrapperV1 obj) {
        return Integer.compare(hashCode(), obj.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        SupportedMetricsDataWrapperV1 that = (SupportedMetricsDataWrapperV1) obj;
        return new EqualsBuilder()
                .append(this.supportedMetrics, that.supportedMetrics)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return Objects.hash(supportedMetrics);
    }
}
