/*
 * Adds a list of histogram chart metadata to the inherited system histogram data. Equality and
 * hashing combine the superclass result with that list. Ordering compares hash codes.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.HistogramChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemViewHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemHistogramDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemViewHistogramDataWrapperV1 extends SystemHistogramDataWrapperV1 implements SystemViewHistogramDataV1 {

    private List<HistogramChartMetaDataV1> chartMetadata;

    @Override
    public List<HistogramChartMetaDataV1> getChartMetadata()
    {
        return chartMetadata;
    }

    @Override
    public void setChartMetadata(List<HistogramChartMetaDataV1> chartMetadata)
    {
        this.chartMetadata = chartMetadata;
    }

    @Override
    public int hashCode()
    {
        // Combines the superclass hash with the chart list. A null list still hashes without
        // error.
        return Objects.hash(super.hashCode(), chartMetadata);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // The exact class check keeps a plain SystemHistogramDataWrapperV1 from ever equaling this
        // subclass.
        if (obj.getClass() != getClass()) {
            return false;
        }

        SystemViewHistogramDataWrapperV1 rhs = (SystemViewHistogramDataWrapperV1) obj;
        return new EqualsBuilder()
            .appendSuper(super.equals(obj))
            .append(chartMetadata, rhs.chartMetadata)
            .isEquals();
    }

    @Override
    public int compareTo(SystemDataWrapperV1 obj)
    {
        // The cast throws ClassCastException for any other SystemDataWrapperV1 type. Unequal
        // wrappers with colliding hashes compare as 0.
        return Integer.compare(hashCode(), ((SystemViewHistogramDataWrapperV1) obj).hashCode());
    }
}
