/*
 * Per-system FS FPG performance data for the UI view, adding chart metadata to the inherited
 * performance fields. Equality and hashing combine the inherited state with that metadata.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsfpg;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsfpg.SystemViewFsFpgPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fsfpg.SystemFsFpgPerformanceDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemViewFsFpgPerformanceDataWrapperV1 extends SystemFsFpgPerformanceDataWrapperV1 implements SystemViewFsFpgPerformanceDataV1 {
    /**
     * Chart descriptions that sit beside the inherited performance data; stored by reference.
     */
    private List<ChartMetaDataV1> chartMetadata;

    @Override
    public int hashCode() {
        // Hash covers inherited state plus chartMetadata, the same parts equals compares.
        return Objects.hash(super.hashCode(), chartMetadata);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (o == this) {
            return true;
        }

        // Requires the exact class, so the parent wrapper type never equals this view type.
        if (o.getClass() != this.getClass()) {
            return false;
        }

        SystemViewFsFpgPerformanceDataWrapperV1 rhs = (SystemViewFsFpgPerformanceDataWrapperV1)o;

        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(chartMetadata, rhs.chartMetadata)
                .isEquals();
    }

    @Override
    public int compareTo(SystemDataWrapperV1 o) {
        // Any SystemDataWrapperV1 that is not this exact class makes the cast throw
        // ClassCastException. Otherwise instances are ordered by hash code.
        return Integer.compare(this.hashCode(), ((SystemViewFsFpgPerformanceDataWrapperV1)o).hashCode());
    }

    @Override
    public List<ChartMetaDataV1> getChartMetadata() {
        return chartMetadata;
    }

    @Override
    public void setChartMetadata(List<ChartMetaDataV1> chartMetadata) {
        this.chartMetadata = chartMetadata;
    }
}
