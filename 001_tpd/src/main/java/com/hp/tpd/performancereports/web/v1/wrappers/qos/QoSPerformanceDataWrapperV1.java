/*
 * Holds twelve QoS sample series plus an aggregated-data flag on top of
 * BasePerformanceDataWrapperV1, and exposes each through setter and getter pairs required by
 * QoSPerformanceDataV1. Setters store the caller's list reference as given, and getters return it
 * unchanged. Equality, hashing and ordering all combine the parent's result with every field
 * declared here. A field added to this class must therefore be added to equals and hashCode
 * together, or equal objects could hash differently.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.qos;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.qos.QoSPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BasePerformanceDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class QoSPerformanceDataWrapperV1 extends BasePerformanceDataWrapperV1 implements QoSPerformanceDataV1 {

   /**
    * The read, write and total wait-time series are each set separately, and no total is derived
    * here from the read and write lists.
    */
   private List<DataSampleV1> waitTimeReadSamples;
   private List<DataSampleV1> waitTimeWriteSamples;
   private List<DataSampleV1> waitTimeTotalSamples;
   private List<DataSampleV1> totalWaitQLenSamples;
   private List<DataSampleV1> totalIoRejectedSamples;
   private List<DataSampleV1> ioLimitSamples;
   private List<DataSampleV1> bwLimitSamples;
   private List<DataSampleV1> recordsPerRowSamples;
   private List<DataSampleV1> latencyGoalSamples;
   private List<DataSampleV1> latencySamples;
   private List<DataSampleV1> guaranteedIoLimitSamples;
   private List<DataSampleV1> guaranteedBwLimitSamples;
   /**
    * Defaults to false until setIsAggregatedData runs, whereas the sample lists default to null.
    */
   private boolean isAggregatedData;

   @Override
   public boolean getIsAggregatedData() {
      return isAggregatedData;
   }

   @Override
   public void setIsAggregatedData(boolean isAggregatedData) {
      this.isAggregatedData = isAggregatedData;
   }

   @Override
   public List<DataSampleV1> getWaitTimeReadSamples() {
      return waitTimeReadSamples;
   }

   @Override
   public void setWaitTimeReadSamples(List<DataSampleV1> waitTimeReadSamples) {
      this.waitTimeReadSamples = waitTimeReadSamples;
   }

   @Override
   public List<DataSampleV1> getWaitTimeWriteSamples() {
      return waitTimeWriteSamples;
   }

   @Override
   public void setWaitTimeWriteSamples(List<DataSampleV1> waitTimeWriteSamples) {
      this.waitTimeWriteSamples = waitTimeWriteSamples;
   }

   @Override
   public List<DataSampleV1> getWaitTimeTotalSamples() {
      return waitTimeTotalSamples;
   }

   @Override
   public void setWaitTimeTotalSamples(List<DataSampleV1> waitTimeTotalSamples) {
      this.waitTimeTotalSamples = waitTimeTotalSamples;
   }

   @Override
   public List<DataSampleV1> getTotalWaitQLenSamples() {
      return totalWaitQLenSamples;
   }

   @Override
   public void setTotalWaitQLenSamples(List<DataSampleV1> totalWaitQLenSamples) {
      this.totalWaitQLenSamples = totalWaitQLenSamples;
   }

   @Override
   public List<DataSampleV1> getTotalIoRejectedSamples() {
      return totalIoRejectedSamples;
   }

   @Override
   public void setTotalIoRejectedSamples(List<DataSampleV1> totalIoRejectedSamples) {
      this.totalIoRejectedSamples = totalIoRejectedSamples;
   }

   @Override
   public List<DataSampleV1> getIoLimitSamples() {
      return ioLimitSamples;
   }

   @Override
   public void setIoLimitSamples(List<DataSampleV1> ioLimitSamples) {
      this.ioLimitSamples = ioLimitSamples;
   }

   @Override
   public List<DataSampleV1> getBwLimitSamples() {
      return bwLimitSamples;
   }

   @Override
   public void setBwLimitSamples(List<DataSampleV1> bwLimitSamples) {
      this.bwLimitSamples = bwLimitSamples;
   }

   @Override
   public List<DataSampleV1> getRecordsPerRowSamples() {
      return recordsPerRowSamples;
   }

   @Override
   public void setRecordsPerRowSamples(List<DataSampleV1> recordsPerRowSamples) {
      this.recordsPerRowSamples = recordsPerRowSamples;
   }

   @Override
   public List<DataSampleV1> getLatencyGoalSamples() {
      return latencyGoalSamples;
   }

   @Override
   public void setLatencyGoalSamples(List<DataSampleV1> latencyGoalSamples) {
      this.latencyGoalSamples = latencyGoalSamples;
   }

   @Override
   public List<DataSampleV1> getLatencySamples() {
      return latencySamples;
   }

   @Override
   public void setLatencySamples(List<DataSampleV1> latencySamples) {
      this.latencySamples = latencySamples;
   }

   @Override
   public List<DataSampleV1> getGuaranteedIoLimitSamples() {
      return guaranteedIoLimitSamples;
   }

   @Override
   public void setGuaranteedIoLimitSamples(List<DataSampleV1> iopsGoalSamples) {
      // Stores the list in guaranteedIoLimitSamples, which is what getGuaranteedIoLimitSamples
      // returns; setGuaranteedBwLimitSamples does the same for the bandwidth list.
      this.guaranteedIoLimitSamples = iopsGoalSamples;
   }

   @Override
   public List<DataSampleV1> getGuaranteedBwLimitSamples() {
      return guaranteedBwLimitSamples;
   }

   @Override
   public void setGuaranteedBwLimitSamples(List<DataSampleV1> bwGoalSamples) {
      this.guaranteedBwLimitSamples = bwGoalSamples;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      // Demands the exact runtime class, so a subclass with identical data is never equal. This
      // check also guarantees that the cast on the next line succeeds.
      if (o == null || getClass() != o.getClass()) return false;

      QoSPerformanceDataWrapperV1 that = (QoSPerformanceDataWrapperV1) o;
      // appendSuper folds in the parent's equals result first. Each list is then compared with its
      // own equals, which for lists checks elements in order. Two null lists count as equal, but a
      // null list and an empty list do not.
      return new EqualsBuilder().appendSuper(super.equals(o))
                                .append(waitTimeReadSamples, that.waitTimeReadSamples)
                                .append(waitTimeWriteSamples, that.waitTimeWriteSamples)
                                .append(waitTimeTotalSamples, that.waitTimeTotalSamples)
                                .append(totalWaitQLenSamples, that.totalWaitQLenSamples)
                                .append(totalIoRejectedSamples, that.totalIoRejectedSamples)
                                .append(ioLimitSamples, that.ioLimitSamples)
                                .append(bwLimitSamples, that.bwLimitSamples)
                                .append(recordsPerRowSamples, that.recordsPerRowSamples)
                                .append(latencyGoalSamples, that.latencyGoalSamples)
                                .append(latencySamples, that.latencySamples)
                                .append(guaranteedIoLimitSamples, that.guaranteedIoLimitSamples)
                                .append(guaranteedBwLimitSamples, that.guaranteedBwLimitSamples)
                                .append(isAggregatedData, that.isAggregatedData)
                                .isEquals();
   }

   @Override
   public int hashCode() {
      // Objects.hash hashes list contents, so changing a sample list after the wrapper is placed
      // in a hash-based set or map changes its hash and can make it unfindable there. The fields
      // used here match those compared in equals.
      return Objects.hash(super.hashCode(), waitTimeReadSamples, waitTimeWriteSamples, waitTimeTotalSamples, totalWaitQLenSamples,
                          totalIoRejectedSamples, ioLimitSamples, bwLimitSamples, recordsPerRowSamples, latencyGoalSamples, latencySamples,
                          guaranteedIoLimitSamples, guaranteedBwLimitSamples, isAggregatedData);
   }

   @Override
   public int compareTo(final BaseDataWrapperV1 o) {
      // Integer.compare gives a negative, zero or positive result without the overflow a
      // subtraction risks; for example, hashes 5 and 9 give a negative result. The argument must
      // be a QoSPerformanceDataWrapperV1, or the cast throws ClassCastException. Two wrappers with
      // the same hash compare as 0 even when equals is false.
      return Integer.compare(this.hashCode(), ((QoSPerformanceDataWrapperV1) o).hashCode());
   }
}
