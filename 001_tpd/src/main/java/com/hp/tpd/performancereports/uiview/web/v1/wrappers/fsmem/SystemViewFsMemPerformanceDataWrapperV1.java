/*
 * Extends the system-level file-system memory performance data with a list of chart metadata for
 * the UI view. equals and hashCode both add that list to the inherited comparison, and compareTo
 * ranks instances by hash code.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsmem;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsmem.SystemViewFsMemPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fsmem.SystemFsMemPerformanceDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemViewFsMemPerformanceDataWrapperV1 extends SystemFsMemPerformanceDataWrapperV1
        implements SystemViewFsMemPerformanceDataV1 {

    /**
     * Null until setChartMetadata is called, and the list reference is kept as given, so a
     * caller's later edits to the list are visible here.
     */
    private List<ChartMetaDataV1> chartMetadata;

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), chartMetadata);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (o == this)
            return true;
        // An exact class match is required, so an instance of a subclass never equals this one,
        // even when every field is the same.
        if (o.getClass() != this.getClass())
            return false;
        SystemViewFsMemPerformanceDataWrapperV1 rhs = (SystemViewFsMemPerformanceDataWrapperV1) o;
        return new EqualsBuilder().appendSuper(super.equals(rhs))
                .append(chartMetadata, rhs.chartMetadata).isEquals();
    }

    @Override
    public int compareTo(SystemDataWrapperV1 o) {
        // Compares hash codes, so unequal objects whose hashes match still return 0. A
        // SystemDataWrapperV1 of another class makes the cast throw ClassCastException.
        return Integer.compare(this.hashCode(),
                ((SystemViewFsMemPerformanceDataWrapperV1) o).hashCode());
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
