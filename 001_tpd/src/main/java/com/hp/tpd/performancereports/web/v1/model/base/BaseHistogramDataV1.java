/*
 * Describes the JSON shape of histogram data for one object: an id plus six maps, covering read,
 * write and total time and size. Each map goes from a string key to a list of DataSampleV1 points.
 * Jackson therefore writes each map as a JSON object whose members are sample arrays.
 */
package com.hp.tpd.performancereports.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonProperty;

public interface BaseHistogramDataV1 extends BaseGet {
    /**
     * This accessor is named getUID but is bound to the JSON key id. Unlike BaseDataV1 users, this
     * interface extends BaseGet directly and declares its own id.
     */
    @JsonProperty("id")
	String getUID();

    @JsonProperty("id")
	void setUID(String UID);

    @JsonProperty("ioReadTime")
    Map<String, List<DataSampleV1>> getReadTime();

    @JsonProperty("ioReadTime")
    void setReadTime(Map<String, List<DataSampleV1>> read);

    @JsonProperty("ioWriteTime")
    Map<String, List<DataSampleV1>> getWriteTime();

    @JsonProperty("ioWriteTime")
    void setWriteTime(Map<String, List<DataSampleV1>> write);

    @JsonProperty("ioTotalTime")
    Map<String, List<DataSampleV1>> getTotalTime();

    @JsonProperty("ioTotalTime")
    void setTotalTime(Map<String, List<DataSampleV1>> total);

    @JsonProperty("ioReadSize")
    Map<String, List<DataSampleV1>> getReadSize();

    @JsonProperty("ioReadSize")
    void setReadSize(Map<String, List<DataSampleV1>> read);

    @JsonProperty("ioWriteSize")
    Map<String, List<DataSampleV1>> getWriteSize();

    @JsonProperty("ioWriteSize")
    void setWriteSize(Map<String, List<DataSampleV1>> write);

    @JsonProperty("ioTotalSize")
    Map<String, List<DataSampleV1>> getTotalSize();

    @JsonProperty("ioTotalSize")
    void setTotalSize(Map<String, List<DataSampleV1>> total);

}
