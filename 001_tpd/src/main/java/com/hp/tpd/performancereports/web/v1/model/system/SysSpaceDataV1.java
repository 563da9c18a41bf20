package com.hp.tpd.performancereports.web.v1.model.system;

import com.hp.tpd.performancereports.web.v1.model.base.BaseSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Interface to represent the system capacity data set.
 */
public interface SysSpaceDataV1 extends BaseSpaceDataV1 {

    /**
     * @return the allocatedCapacitySamples
     */
    @JsonProperty("allocatedSpace")
    public List<DataSampleV1> getAllocatedCapacitySamples();

    /**
     * @param allocatedCapacitySamples
     *            the allocatedCapacitySamples to set
     */
    @JsonProperty("allocatedSpace")
    public void setAllocatedCapacitySamples(List<DataSampleV1> allocatedCapacitySamples);

    /**
     * @return the freeCapacitySamples
     */
    @JsonProperty("freeSpace")
    public List<DataSampleV1> getFreeCapacitySamples();

    /**
     * @param freeCapacitySamples
     *            the freeCapacitySamples to set
     */
    @JsonProperty("freeSpace")
    public void setFreeCapacitySamples(List<DataSampleV1> freeCapacitySamples);

    /**
     * @return the failedCapacitySamples
     */
    @JsonProperty("failedSpace")
    public List<DataSampleV1> getFailedCapacitySamples();

    /**
     * @param failedCapacitySamples
     *            the failedCapacitySamples to set
     */
    @JsonProperty("failedSpace")
    public void setFailedCapacitySamples(List<DataSampleV1> failedCapacitySamples);

    /**
     * @return the totalCapacitySamples
     */
    @JsonProperty("totalSpace")
    public List<DataSampleV1> getTotalCapacitySamples();

    /**
     * @param totalCapacitySamples
     *            the totalCapacitySamples to set
     */
    @JsonProperty("totalSpace")
    public void setTotalCapacitySamples(List<DataSampleV1> totalCapacitySamples);

    /**
     * @return the systemCapacitySamples
     */
    @JsonProperty("systemSpace")
    public List<DataSampleV1> getSystemCapacitySamples();

    /**
     * @param systemCapacitySamples
     *            the systemCapacitySamples to set
     */
    @JsonProperty("systemSpace")
    public void setSystemCapacitySamples(List<DataSampleV1> systemCapacitySamples);

    /**
     * @return the usedSpace
     */
    @JsonProperty("usedSpace")
    public List<DataSampleV1> getUsedCapacitySamples();

    /**
     * @param usedSpace
     *            the usedSpace to set
     */
    @JsonProperty("usedSpace")
    public void setUsedCapacitySamples(List<DataSampleV1> usedSpace);

    /**
     * @return the compactionRatioSamples
     */
    @JsonProperty("compaction")
    public List<DataSampleV1> getCompactionRatioSamples();

    /**
     * @param compactionRatioSamples
     *            the compactionRatioSamples to set
     */
    @JsonProperty("compaction")
    public void setCompactionRatioSamples(List<DataSampleV1> compactionRatioSamples);

    /**
     * @return the dedupRatioSamples
     */
    @JsonProperty("dedup")
    public List<DataSampleV1> getDedupRatioSamples();

    /**
     * @param dedupRatioSamples
     *            the dedupRatioSamples to set
     */
    @JsonProperty("dedup")
    public void setDedupRatioSamples(List<DataSampleV1> dedupRatioSamples);

    /**
     * @return the overProvisioningRatioSamples
     */
    @JsonProperty("overprovisioning")
    public List<DataSampleV1> getOverProvisioningRatioSamples();

    /**
     * @param overProvisioningRatioSamples
     *            the overProvisioningRatioSamples to set
     */
    @JsonProperty("overprovisioning")
    public void setOverProvisioningRatioSamples(List<DataSampleV1> overProvisioningRatioSamples);

}
