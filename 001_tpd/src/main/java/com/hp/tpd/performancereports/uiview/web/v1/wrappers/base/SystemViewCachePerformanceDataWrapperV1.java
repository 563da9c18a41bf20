/*
 * Extends cache performance data with a list of chart metadata for a UI view. The only constructor
 * copies nine properties from an existing cache performance data object through the inherited
 * setters. It leaves chart metadata null until setChartMetadata is called. Equality and hashing
 * first defer to the superclass, then add the chart metadata list.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemViewCachePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.SystemCachePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.node.SystemCachePerformanceDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemViewCachePerformanceDataWrapperV1 extends SystemCachePerformanceDataWrapperV1 implements SystemViewCachePerformanceDataV1 {

    private List<ChartMetaDataV1> chartMetadata;

    /**
     * Requires a non-null source, since every line calls a getter on it. Each getter result is
     * passed to the matching setter. There is no no-argument constructor, so every instance starts
     * from a source object.
     */
    public SystemViewCachePerformanceDataWrapperV1(SystemCachePerformanceDataV1 viewData)
    {
        setCachePerformanceData(viewData.getCachePerformanceData());
        setSrStatStatus(viewData.getSrStatStatus());
        setSystem(viewData.getSystem());
        setEndTime(viewData.getEndTime());
        setBeginTime(viewData.getBeginTime());
        setTimeZone(viewData.getTimeZone());
        setTpdState(viewData.getTpdState());
        setLocalizedErrorMessage(viewData.getLocalizedErrorMessage());
        setExceptionMessages(viewData.getExceptionMessages());
    }

    @Override
    public List<ChartMetaDataV1> getChartMetadata()
    {
        return chartMetadata;
    }

    @Override
    public void setChartMetadata(List<ChartMetaDataV1> chartMetadata)
    {
        this.chartMetadata = chartMetadata;
    }

    @Override
    public int hashCode()
    {
        // Mixes the superclass hash with the chart list, so a change to either the inherited
        // fields or the list changes the hash.
        return Objects.hash(super.hashCode(), chartMetadata);
    }

    @Override
    public int compareTo(SystemDataWrapperV1 o)
    {
        // Casts the argument, so passing a SystemDataWrapperV1 of any other runtime type throws
        // ClassCastException. The result orders by hash value only.
        return Integer.compare(hashCode(), ((SystemViewCachePerformanceDataWrapperV1) o).hashCode());
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (o.getClass() != getClass()) {
            return false;
        }

        SystemViewCachePerformanceDataWrapperV1 that = (SystemViewCachePerformanceDataWrapperV1) o;

        // A false superclass result makes the builder false, and the chart list then no longer
        // affects the outcome.
        return new EqualsBuilder()
            .appendSuper(super.equals(o))
            .append(chartMetadata, that.chartMetadata)
            .isEquals();
    }
}
