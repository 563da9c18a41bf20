/*
 * Defines the JSON shape of performance counters for one object, adding fourteen series to the id
 * and perfDataType from BaseDataV1. Each series is a list of DataSampleV1 points, and each getter
 * and setter pair shares one @JsonProperty key.
 */
package com.hp.tpd.performancereports.web.v1.model.base;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface BasePerformanceDataV1 extends BaseDataV1{
    /**
     * JSON keys put the direction first, as in readBandwidth, while method names put the metric
     * first, as in getBandwidthReadSamples. The annotation, not the method name, sets the key, so
     * renaming a method leaves the wire format unchanged.
     */
    @JsonProperty("readBandwidth")
	List<DataSampleV1> getBandwidthReadSamples();

    @JsonProperty("readBandwidth")
	void setBandwidthReadSamples(List<DataSampleV1> samples);

    @JsonProperty("readIops")
	List<DataSampleV1> getIopsReadSamples();

    @JsonProperty("readIops")
	void setIopsReadSamples(List<DataSampleV1> samples);

    @JsonProperty("readServiceTime")
	List<DataSampleV1> getServiceTimeReadSamples();

    @JsonProperty("readServiceTime")
	void setServiceTimeReadSamples(List<DataSampleV1> samples);

    @JsonProperty("writeServiceTime")
	List<DataSampleV1> getServiceTimeWriteSamples();

    @JsonProperty("writeServiceTime")
	void setServiceTimeWriteSamples(List<DataSampleV1> samples);

    @JsonProperty("writeBandwidth")
	List<DataSampleV1> getBandwidthWriteSamples();

    @JsonProperty("writeBandwidth")
	void setBandwidthWriteSamples(List<DataSampleV1> samples);

    @JsonProperty("writeIops")
	List<DataSampleV1> getIopsWriteSamples();

    @JsonProperty("writeIops")
	void setIopsWriteSamples(List<DataSampleV1> samples);

    @JsonProperty("totalIops")
	List<DataSampleV1> getIopsTotalSamples();

    @JsonProperty("totalIops")
	void setIopsTotalSamples(List<DataSampleV1> samples);

    @JsonProperty("totalBandwidth")
	List<DataSampleV1> getBandwidthTotalSamples();

    @JsonProperty("totalBandwidth")
	void setBandwidthTotalSamples(List<DataSampleV1> samples);

    @JsonProperty("totalServiceTime")
	List<DataSampleV1> getServiceTimeTotalSamples();

    @JsonProperty("totalServiceTime")
	void setServiceTimeTotalSamples(List<DataSampleV1> samples);

    /**
     * The IO size keys use uppercase IO and a KB suffix, as in readIOSizeKB, while the methods are
     * named getIoSizeReadKB and so on. Clients must match the key exactly.
     */
    @JsonProperty("readIOSizeKB")
	List<DataSampleV1> getIoSizeReadKB();

    @JsonProperty("readIOSizeKB")
	void setIoSizeReadKB(List<DataSampleV1> samples);

    @JsonProperty("writeIOSizeKB")
	List<DataSampleV1> getIoSizeWriteKB();

    @JsonProperty("writeIOSizeKB")
	void setIoSizeWriteKB(List<DataSampleV1> samples);

    @JsonProperty("totalIOSizeKB")
	List<DataSampleV1> getIoSizeTotalKB();

    @JsonProperty("totalIOSizeKB")
	void setIoSizeTotalKB(List<DataSampleV1> samples);

    /**
     * This series is exposed under the short key qlength, although its accessor is named
     * getQlenTotal.
     */
    @JsonProperty("qlength")
	List<DataSampleV1> getQlenTotal();

    @JsonProperty("qlength")
	void setQlenTotal(List<DataSampleV1> samples);

    @JsonProperty("avgBusyPercent")
	List<DataSampleV1> getAvgBusyPercent();

    @JsonProperty("avgBusyPercent")
	void setAvgBusyPercent(List<DataSampleV1> samples);
}
