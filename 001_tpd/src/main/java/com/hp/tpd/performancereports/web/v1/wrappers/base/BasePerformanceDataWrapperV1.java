/*
 * Holds the standard performance time series for one item, on top of the id and data type from
 * BaseDataWrapperV1. There are read, write and total lists for IOPS, bandwidth, service time and
 * I/O size in KB, plus total queue length and average busy percent, fourteen lists in all. Each
 * list starts as null, and its accessors pass the caller's reference straight through. Here equals
 * and hashCode chain to the base class, so id and perfDataType take part alongside every list.
 * compareTo compares hash codes and expects the other object to be of this class.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.base;

import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class BasePerformanceDataWrapperV1 extends BaseDataWrapperV1 implements BasePerformanceDataV1 {

    private List<DataSampleV1> iopsReadSamples = null;
    private List<DataSampleV1> iopsWriteSamples = null;
    private List<DataSampleV1> iopsTotalSamples = null;
    private List<DataSampleV1> bandwidthReadSamples = null;
    private List<DataSampleV1> bandwidthWriteSamples = null;
    private List<DataSampleV1> bandwidthTotalSamples = null;
    private List<DataSampleV1> serviceTimeReadSamples = null;
    private List<DataSampleV1> serviceTimeWriteSamples = null;
    private List<DataSampleV1> serviceTimeTotalSamples = null;
    private List<DataSampleV1> ioSizeReadKB = null;
    private List<DataSampleV1> ioSizeWriteKB = null;
    private List<DataSampleV1> ioSizeTotalKB = null;
    private List<DataSampleV1> qlenTotal = null;
    private List<DataSampleV1> avgBusyPercent = null;

    /**
     * Getters return the stored list itself and setters keep the argument without copying, so the
     * wrapper and its caller share one list object.
     */
    @Override
    public List<DataSampleV1> getBandwidthReadSamples() {
        return bandwidthReadSamples;
    }

    @Override
    public void setBandwidthReadSamples(List<DataSampleV1> bandwidthReadSamples) {
        this.bandwidthReadSamples = bandwidthReadSamples;
    }

    @Override
    public List<DataSampleV1> getIopsReadSamples() {
        return iopsReadSamples;
    }

    @Override
    public void setIopsReadSamples(List<DataSampleV1> iopsReadSamples) {
        this.iopsReadSamples = iopsReadSamples;
    }

    @Override
    public List<DataSampleV1> getServiceTimeReadSamples() {
        return serviceTimeReadSamples;
    }

    @Override
    public void setServiceTimeReadSamples(List<DataSampleV1> serviceTimeReadSamples) {
        this.serviceTimeReadSamples = serviceTimeReadSamples;
    }

    @Override
    public List<DataSampleV1> getServiceTimeWriteSamples() {
        return serviceTimeWriteSamples;
    }

    @Override
    public void setServiceTimeWriteSamples(List<DataSampleV1> serviceTimeWriteSamples) {
        this.serviceTimeWriteSamples = serviceTimeWriteSamples;
    }

    @Override
    public List<DataSampleV1> getBandwidthWriteSamples() {
        return bandwidthWriteSamples;
    }

    @Override
    public void setBandwidthWriteSamples(List<DataSampleV1> bandwidthWriteSamples) {
        this.bandwidthWriteSamples = bandwidthWriteSamples;
    }

    @Override
    public List<DataSampleV1> getIopsWriteSamples() {
        return iopsWriteSamples;
    }

    @Override
    public void setIopsWriteSamples(List<DataSampleV1> iopsWriteSamples) {
        this.iopsWriteSamples = iopsWriteSamples;
    }

    @Override
    public List<DataSampleV1> getIopsTotalSamples() {
        return iopsTotalSamples;
    }

    @Override
    public void setIopsTotalSamples(List<DataSampleV1> iopsTotalSamples) {
        this.iopsTotalSamples = iopsTotalSamples;
    }

    @Override
    public List<DataSampleV1> getBandwidthTotalSamples() {
        return bandwidthTotalSamples;
    }

    @Override
    public void setBandwidthTotalSamples(List<DataSampleV1> bandwidthTotalSamples) {
        this.bandwidthTotalSamples = bandwidthTotalSamples;
    }

    @Override
    public List<DataSampleV1> getServiceTimeTotalSamples() {
        return serviceTimeTotalSamples;
    }

    @Override
    public void setServiceTimeTotalSamples(List<DataSampleV1> serviceTimeTotalSamples) {
        this.serviceTimeTotalSamples = serviceTimeTotalSamples;
    }

    @Override
    public List<DataSampleV1> getIoSizeReadKB() {
        return ioSizeReadKB;
    }

    @Override
    public void setIoSizeReadKB(List<DataSampleV1> ioSizeReadKB) { this.ioSizeReadKB = ioSizeReadKB; }

    @Override
    public List<DataSampleV1> getIoSizeWriteKB() {
        return ioSizeWriteKB;
    }

    @Override
    public void setIoSizeWriteKB(List<DataSampleV1> ioSizeWriteKB) {
        this.ioSizeWriteKB = ioSizeWriteKB;
    }

    @Override
    public List<DataSampleV1> getIoSizeTotalKB() {
        return ioSizeTotalKB;
    }

    @Override
    public void setIoSizeTotalKB(List<DataSampleV1> ioSizeTotalKB) {
        this.ioSizeTotalKB = ioSizeTotalKB;
    }

    @Override
    public List<DataSampleV1> getQlenTotal() {
        return qlenTotal;
    }

    @Override
    public void setQlenTotal(List<DataSampleV1> qlenTotal) {
        this.qlenTotal = qlenTotal;
    }

    @Override
    public List<DataSampleV1> getAvgBusyPercent() {
        return avgBusyPercent;
    }

    @Override
    public void setAvgBusyPercent(List<DataSampleV1> avgBusyPercent) {
        this.avgBusyPercent = avgBusyPercent;
    }

    /**
     * Identity, null and exact class are checked first, so the cast below cannot fail for any
     * object that reaches it.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final BasePerformanceDataWrapperV1 rhs = (BasePerformanceDataWrapperV1) obj;

        // appendSuper first folds in the base comparison of id and perfDataType. If that yields
        // false, the builder stays false whatever the fourteen lists hold, so wrappers with
        // different ids are never equal.
        return new EqualsBuilder()
            .appendSuper(super.equals(obj))
            .append(bandwidthReadSamples, rhs.bandwidthReadSamples)
            .append(bandwidthWriteSamples, rhs.bandwidthWriteSamples)
            .append(bandwidthTotalSamples, rhs.bandwidthTotalSamples)
            .append(iopsReadSamples, rhs.iopsReadSamples)
            .append(iopsWriteSamples, rhs.iopsWriteSamples)
            .append(iopsTotalSamples, rhs.iopsTotalSamples)
            .append(serviceTimeReadSamples, rhs.serviceTimeReadSamples)
            .append(serviceTimeWriteSamples, rhs.serviceTimeWriteSamples)
            .append(serviceTimeTotalSamples, rhs.serviceTimeTotalSamples)
            .append(ioSizeReadKB, rhs.ioSizeReadKB)
            .append(ioSizeWriteKB, rhs.ioSizeWriteKB)
            .append(ioSizeTotalKB, rhs.ioSizeTotalKB)
            .append(qlenTotal, rhs.qlenTotal)
            .append(avgBusyPercent, rhs.avgBusyPercent)
            .isEquals();
    }

    /**
     * Starts from BaseDataWrapperV1's hash of id and type, then adds the fourteen lists in a fixed
     * order. Since equals checks the same base fields and lists, two equal wrappers always produce
     * the same hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
            super.hashCode(), bandwidthReadSamples, bandwidthWriteSamples, bandwidthTotalSamples, iopsReadSamples, iopsWriteSamples, iopsTotalSamples,
            serviceTimeReadSamples, serviceTimeWriteSamples, serviceTimeTotalSamples, ioSizeReadKB, ioSizeWriteKB, ioSizeTotalKB, qlenTotal, avgBusyPercent
        );
    }

    /**
     * The cast throws ClassCastException when o is a BaseDataWrapperV1 of another class, such as a
     * plain base or cache wrapper, and a null o throws NullPointerException. hashCode is virtual,
     * so the cast does not change which hash is read.
     */
    @Override
    public int compareTo(BaseDataWrapperV1 o) {
        return Integer.compare(hashCode(),((BasePerformanceDataWrapperV1) o).hashCode());
    }
}
