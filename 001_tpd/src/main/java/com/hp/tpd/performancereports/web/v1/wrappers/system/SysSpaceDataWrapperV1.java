/*
 * Carries the system-space time series for a report as nine lists of samples: four capacity
 * amounts, used and allocated capacity, and three ratios. Each list has its own getter and setter
 * with no logic, so whatever the caller stores is exactly what the interface returns later. Any
 * list left unset reads as null.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.system;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.system.SysSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseSpaceDataWrapperV1;

import java.util.List;

public class SysSpaceDataWrapperV1 extends BaseSpaceDataWrapperV1 implements SysSpaceDataV1 {
  /**
   * None of these lists is sorted, copied, checked or defaulted here, so sample order and nulls
   * depend entirely on the caller.
   */
  private List<DataSampleV1> allocatedCapacitySamples;
  private List<DataSampleV1> freeCapacitySamples;
  private List<DataSampleV1> failedCapacitySamples;
  private List<DataSampleV1> totalCapacitySamples;
  private List<DataSampleV1> systemCapacitySamples;
  private List<DataSampleV1> usedCapacitySamples;
  /**
   * These three ratio series use the same DataSampleV1 type as the capacity series above.
   */
  private List<DataSampleV1> compactionRatioSamples;
  private List<DataSampleV1> dedupRatioSamples;
  private List<DataSampleV1> overProvisioningRatioSamples;

  @Override
  public List<DataSampleV1> getAllocatedCapacitySamples() {
    // Returns the stored list itself, so changing it through the getter also changes what later
    // callers see.
    return allocatedCapacitySamples;
  }

  @Override
  public void setAllocatedCapacitySamples(List<DataSampleV1> allocatedCapacitySamples) {
    // Stores the caller's list by reference; passing null clears the series.
    this.allocatedCapacitySamples = allocatedCapacitySamples;
  }

  @Override
  public List<DataSampleV1> getFreeCapacitySamples() {
    return freeCapacitySamples;
  }

  @Override
  public void setFreeCapacitySamples(List<DataSampleV1> freeCapacitySamples) {
    this.freeCapacitySamples = freeCapacitySamples;
  }

  @Override
  public List<DataSampleV1> getFailedCapacitySamples() {
    return failedCapacitySamples;
  }

  @Override
  public void setFailedCapacitySamples(List<DataSampleV1> failedCapacitySamples) {
    this.failedCapacitySamples = failedCapacitySamples;
  }

  @Override
  public List<DataSampleV1> getTotalCapacitySamples() {
    return totalCapacitySamples;
  }

  @Override
  public void setTotalCapacitySamples(List<DataSampleV1> totalCapacitySamples) {
    this.totalCapacitySamples = totalCapacitySamples;
  }

  @Override
  public List<DataSampleV1> getSystemCapacitySamples() {
    return systemCapacitySamples;
  }

  @Override
  public void setSystemCapacitySamples(List<DataSampleV1> systemCapacitySamples) {
    this.systemCapacitySamples = systemCapacitySamples;
  }

  @Override
  public List<DataSampleV1> getUsedCapacitySamples() {
    return usedCapacitySamples;
  }

  @Override
  public void setUsedCapacitySamples(List<DataSampleV1> usedCapacitySamples) {
    this.usedCapacitySamples = usedCapacitySamples;
  }

  @Override
  public List<DataSampleV1> getCompactionRatioSamples() {
    return compactionRatioSamples;
  }

  @Override
  public void setCompactionRatioSamples(List<DataSampleV1> compactionRatioSamples) {
    this.compactionRatioSamples = compactionRatioSamples;
  }

  @Override
  public List<DataSampleV1> getDedupRatioSamples() {
    return dedupRatioSamples;
  }

  @Override
  public void setDedupRatioSamples(List<DataSampleV1> dedupRatioSamples) {
    this.dedupRatioSamples = dedupRatioSamples;
  }

  @Override
  public List<DataSampleV1> getOverProvisioningRatioSamples() {
    return overProvisioningRatioSamples;
  }

  @Override
  public void setOverProvisioningRatioSamples(List<DataSampleV1> overProvisioningRatioSamples) {
    this.overProvisioningRatioSamples = overProvisioningRatioSamples;
  }
}
