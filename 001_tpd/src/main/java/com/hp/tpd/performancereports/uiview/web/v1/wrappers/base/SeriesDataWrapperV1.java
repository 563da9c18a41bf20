/*
 * Holds one chart series as two strings, map data and a legend, with equality, hashing and
 * ordering all derived from that pair.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.SeriesDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SeriesDataWrapperV1 extends BaseGetWrapper<SeriesDataWrapperV1> implements SeriesDataV1
{
    private String mapData;

    private String legend;

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMapData()
    {
        return this.mapData;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setMapData(String mapData)
    {
        this.mapData = mapData;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLegend()
    {
        return this.legend;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLegend(String legend)
    {
        this.legend = legend;
    }
    
    @Override
    public boolean equals(Object o) {
        if ((o == null)) {
            return false;
        }
        if (o == this) {
            return true;
        }
        // Exact class comparison, so a subclass instance never equals an instance of this class.
        if (o.getClass() != this.getClass()) {
            return false;
        }
        
        SeriesDataWrapperV1 that = (SeriesDataWrapperV1) o;
        return new EqualsBuilder()
                .append(this.mapData, that.mapData)
                .append(this.legend, that.legend)
                .isEquals();
    }
    
    @Override
    public int hashCode() {
        // Same two fields as equals; for example, two distinct instances with equal map data and
        // legend hash the same.
        return Objects.hash(this.mapData, this.legend);
    }

    @Override
    public int compareTo(SeriesDataWrapperV1 o) {
        // Orders by hash code rather than by the legend or map data text.
        return Integer.compare(this.hashCode(), o.hashCode());
    }
}
