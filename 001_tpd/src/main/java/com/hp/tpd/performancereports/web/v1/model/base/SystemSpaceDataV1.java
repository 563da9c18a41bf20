package com.hp.tpd.performancereports.web.v1.model.base;

import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The Interface SystemSpaceDataV1.
 */
public interface SystemSpaceDataV1 extends SystemDataV1 {

    /**
     * Get the list of space data.
     * 
     * @return List<BaseSpaceDataV1>
     */
    @JsonProperty("spaceData")
    List<BaseSpaceDataV1> getSpaceData();

    /**
     * Set the list of space data.
     * 
     * @param spaceData
     *            List<BaseSpaceDataV1>
     */
    @JsonProperty("spaceData")
    void setSpaceData(List<BaseSpaceDataV1> spaceData);

    /**
     * Get the capacity unit.
     * 
     * @return {@link CapacityUnit}
     */
    @JsonProperty("capacityUnit")
    CapacityUnit getCapacityUnit();

    /**
     * Set the capacity unit.
     * 
     * @param capacityUnit
     *            {@link CapacityUnit}
     */
    @JsonProperty("capacityUnit")
    void setCapacityUnit(CapacityUnit capacityUnit);

    /**
     * Get the forecast metric.
     * 
     * @return List<ReportMetricInterface>
     */
    @JsonProperty("forecastMetric")
    List<ReportMetricInterface> getForecastMetric();

    /**
     * Set the forecast metric.
     * 
     * @param forecastMetric
     *            List<ReportMetricInterface>
     */
    @JsonProperty("forecastMetric")
    void setForecastMetric(List<ReportMetricInterface> forecastMetric);
}
