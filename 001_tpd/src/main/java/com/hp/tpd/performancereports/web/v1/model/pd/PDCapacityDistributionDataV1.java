/*
 * Declares the JSON shape for capacity distribution samples. It adds four sample series
 * (allocated, free, failed and total) to the fields inherited from BaseSpaceDataV1. Each getter
 * and setter pair carries the same @JsonProperty key, so Jackson writes and reads one JSON field
 * per series.
 */
package com.hp.tpd.performancereports.web.v1.model.pd;

import com.hp.tpd.performancereports.web.v1.model.base.BaseSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Class holding Capacity distribution space data for PDs
 */
public interface PDCapacityDistributionDataV1 extends BaseSpaceDataV1 {

    @JsonProperty("allocatedCapacity")
    List<DataSampleV1> getAllocatedCapacitySamples();

    @JsonProperty("allocatedCapacity")
    void setAllocatedCapacitySamples(List<DataSampleV1> allocatedCapacitySamples);

    @JsonProperty("freeCapacity")
    List<DataSampleV1> getFreeCapacitySamples();

    @JsonProperty("freeCapacity")
    void setFreeCapacitySamples(List<DataSampleV1> freeCapacitySamples);

    @JsonProperty("failedCapacity")
    List<DataSampleV1> getFailedCapacitySamples();

    @JsonProperty("failedCapacity")
    void setFailedCapacitySamples(List<DataSampleV1> failedCapacitySamples);

    /**
     * Renaming the key on only the getter or only the setter would make JSON written through this
     * interface unreadable through it.
     */
    @JsonProperty("totalCapacity")
    List<DataSampleV1> getTotalCapacitySamples();

    @JsonProperty("totalCapacity")
    void setTotalCapacitySamples(List<DataSampleV1> totalCapacitySamples);
}
