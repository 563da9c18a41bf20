package com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.uiview.web.v1.model.ao.RegionIODensityChartSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ChartSeriesWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Wrapper class for the Region IO Density Report ChartSeries Interface
 * Contains a list of map data strings.
 */
public class RegionIODensityChartSeriesWrapperV1 extends ChartSeriesWrapperV1 implements RegionIODensityChartSeriesV1 {

    private List<String> mapDataList;

    /**
     * Default Constructor
     */
    public RegionIODensityChartSeriesWrapperV1() {
        super();
    }

    /**
     * index is stored through setVsTimeDataIndex. mapDataList is kept by reference, not copied.
     */
    public RegionIODensityChartSeriesWrapperV1(List<String> mapDataList, String legend,
                                               String columnHeader, String index) {
        super();
        this.mapDataList = mapDataList;

        super.setLegend(legend);

        super.setColumnHeader(columnHeader);
        super.setVsTimeDataIndex(index);
    }

    @Override
    public List<String> getMapData() {
        return mapDataList;
    }

    @Override
    public void setMapData(List<String> mapData) {
        this.mapDataList = mapData;
    }

    /**
     * Generates a hash code for the RegionIODensityChartSeriesWrapperV1 object.
     *
     * @return a hash code value for this object.
     */
    public int hashCode() {
        // Combines the parent hash with mapDataList, matching the fields that equals checks.
        return Objects.hash(super.hashCode(), mapDataList);
    }

    /**
     * Indicates whether some other {@link RegionIODensityChartSeriesWrapperV1} is
     * "equal to" this one.
     *
     * @param o The reference object with which to compare.
     * @return <tt>true</tt> if this object is the same as the obj
     * argument; <tt>false</tt> otherwise.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (o == this)
            return true;
        // Requires an exact class match, so other ChartSeriesWrapperV1 subtypes are never equal to
        // this one.
        if (!(o.getClass() == getClass()))
            return false;

        RegionIODensityChartSeriesWrapperV1 that = (RegionIODensityChartSeriesWrapperV1) o;
        return new EqualsBuilder().appendSuper(super.equals(o))
                .append(mapDataList, that.mapDataList).isEquals();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int compareTo(ChartSeriesWrapperV1 o) {
        // The argument must be a RegionIODensityChartSeriesWrapperV1; any other
        // ChartSeriesWrapperV1 subtype throws ClassCastException. Ordering is by hash code alone,
        // so unequal series with the same hash compare as 0.
        return Integer.compare(hashCode(), ((RegionIODensityChartSeriesWrapperV1) o).hashCode());
    }
}
