/*
 * Extends the system-level file-system NFS performance data with chart metadata for the UI view.
 * equals and hashCode both fold that list into the inherited comparison, and compareTo ranks
 * instances by hash code.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsnfs;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsnfs.SystemViewFsNfsPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fsnfs.SystemFsNfsPerformanceDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang.builder.EqualsBuilder;

public class SystemViewFsNfsPerformanceDataWrapperV1
        extends SystemFsNfsPerformanceDataWrapperV1
        implements SystemViewFsNfsPerformanceDataV1 {

    /**
     * Null until setChartMetadata is called; the given list is stored by reference, so edits the
     * caller makes later are seen here.
     */
    private List<ChartMetaDataV1> chartMetadata;

    @Override
    public List<ChartMetaDataV1> getChartMetadata() {
        return chartMetadata;
    }

    @Override
    public void setChartMetadata(List<ChartMetaDataV1> chartMetadata) {
        this.chartMetadata = chartMetadata;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (o == this)
            return true;
        // Requires an exact class match, so a subclass instance with identical fields is still not
        // equal to this one.
        if (o.getClass() != this.getClass())
            return false;
        SystemViewFsNfsPerformanceDataWrapperV1 rhs = (SystemViewFsNfsPerformanceDataWrapperV1) o;
        return new EqualsBuilder().appendSuper(super.equals(rhs)).append(chartMetadata, rhs.chartMetadata)
                .isEquals();
    }

    @Override
    public int compareTo(SystemDataWrapperV1 o) {
        // Compares hash codes only, so matching hashes give 0. An argument of another class makes
        // the cast throw ClassCastException.
        return Integer.compare(this.hashCode(), ((SystemViewFsNfsPerformanceDataWrapperV1) o).hashCode());
    }

    @Override
    public int hashCode() {
        // Mixes the superclass hash with chartMetadata, the same parts equals compares, so equal
        // instances always share a hash.
        return Objects.hash(super.hashCode(), chartMetadata);
    }

}
