/*
 * Extends the system-level FsSmb performance wrapper with a list of chart metadata for the UI
 * view, and folds that list into equality, hashing and ordering alongside the inherited fields.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.fssmb;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fssmb.SystemViewFsSmbPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fssmb.SystemFsSmbPerformanceDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemViewFsSmbPerformanceDataWrapperV1 extends SystemFsSmbPerformanceDataWrapperV1 implements SystemViewFsSmbPerformanceDataV1 {

    /**
     * Chart descriptions for this system's view; kept by reference and null until setChartMetadata
     * runs.
     */
    private List<ChartMetaDataV1> chartMetadata;

    @Override
    public int hashCode() {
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
        // Exact class match is needed, so a plain parent-class instance never equals this one.
        if (o.getClass() != getClass()) {
            return false;
        }
        SystemViewFsSmbPerformanceDataWrapperV1 rhs = (SystemViewFsSmbPerformanceDataWrapperV1) o;
        return new EqualsBuilder()
                .appendSuper(super.equals(rhs))
                .append(chartMetadata, rhs.chartMetadata)
                .isEquals();
    }

    @Override
    public int compareTo(SystemDataWrapperV1 o) {
        // Compares hash codes, not fields; the argument is cast to this class, so any other
        // SystemDataWrapperV1 subtype throws ClassCastException.
        return Integer.compare(this.hashCode(), ((SystemViewFsSmbPerformanceDataWrapperV1) o).hashCode());
    }

    @Override
    public List<ChartMetaDataV1> getChartMetadata() {
        return chartMetadata;
    }

    @Override
    public void setChartMetadata(List<ChartMetaDataV1> metaData) {
        this.chartMetadata = metaData;
    }
}
