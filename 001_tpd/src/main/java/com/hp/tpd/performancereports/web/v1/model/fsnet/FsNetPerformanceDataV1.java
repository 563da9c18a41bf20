/*
 * Describes one entry of the fsnet performance report: an id and four DataSampleV1 lists under
 * rxBytes, txBytes, rxPackets and txPackets, each bound by Jackson to its annotated key.
 */
package com.hp.tpd.performancereports.web.v1.model.fsnet;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FsNetPerformanceDataV1 extends BaseGet {
    @JsonProperty("id")
    String getId();
    
    @JsonProperty("id")
    void setId(String id);

    /**
     * These keys are camel case, unlike the memory entry's snake_case keys. The JSON name comes
     * from the annotation, so renaming a method leaves the wire format unchanged, while editing
     * the string changes it for reading and writing.
     */
    @JsonProperty("rxBytes")
    List<DataSampleV1> getRxBytesSamples();
    
    @JsonProperty("rxBytes")
    void setRxBytesSamples(List<DataSampleV1> rxBytesSamples);

    @JsonProperty("txBytes")
    List<DataSampleV1> getTxBytesSamples();
    
    @JsonProperty("txBytes")
    void setTxBytesSamples(List<DataSampleV1> txBytesSamples);

    @JsonProperty("rxPackets")
    List<DataSampleV1> getRxPacketsSamples();
    
    @JsonProperty("rxPackets")
    void setRxPacketsSamples(List<DataSampleV1> rxPacketsSamples);
    
    @JsonProperty("txPackets")
    List<DataSampleV1> getTxPacketsSamples();
    
    @JsonProperty("txPackets")
    void setTxPacketsSamples(List<DataSampleV1> txPacketsSamples);
    
}
