/*
 * Declares per-port sample series, each a list of DataSampleV1. There are frame rates and kilobyte
 * rates, each in overall, receive, transmit and total receive-plus-transmit forms. The getter and
 * setter of a series share one @JsonProperty key, and the Java name can differ from that key.
 */
package com.hp.tpd.performancereports.web.v1.model.port.fcoe;

import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FcoePortDataV1 extends BaseDataV1 {

    @JsonProperty("framesPerSec")
    void setFramesPerSec(List<DataSampleV1> framesPerSec);

    @JsonProperty("framesPerSec")
    List<DataSampleV1> getFramesPerSec();

    @JsonProperty("framesRxPerSec")
    void setFramesRxPerSec(List<DataSampleV1> frameRxPerSec);

    @JsonProperty("framesRxPerSec")
    List<DataSampleV1> getFramesRxPerSec();

    @JsonProperty("framesTxPerSec")
    void setFramesTxPerSec(List<DataSampleV1> frameTxPerSec);

    @JsonProperty("framesTxPerSec")
    List<DataSampleV1> getFramesTxPerSec();

    /**
     * framesTotalRxTxPerSec and framesPerSec are separate keys, each with its own accessor pair.
     */
    @JsonProperty("framesTotalRxTxPerSec")
    void setFramesTotalRxTxPerSec(List<DataSampleV1> framePerSec);

    @JsonProperty("framesTotalRxTxPerSec")
    List<DataSampleV1> getFramesTotalRxTxPerSec();

    /**
     * The key is kbS with a capital S, while the accessors are named KbsPerSec. Clients must use
     * kbS exactly, because Jackson matches keys case-sensitively by default.
     */
    @JsonProperty("kbS")
    void setKbsPerSec(List<DataSampleV1> kbsPerSec);

    @JsonProperty("kbS")
    List<DataSampleV1> getKbsPerSec();

    @JsonProperty("kbsRx")
    void setKbsRxPerSec(List<DataSampleV1> kbsRxPerSec);

    @JsonProperty("kbsRx")
    List<DataSampleV1> getKbsRxPerSec();

    @JsonProperty("kbsTx")
    void setKbsTxPerSec(List<DataSampleV1> kbsTxPerSec);

    @JsonProperty("kbsTx")
    List<DataSampleV1> getKbsTxPerSec();

    @JsonProperty("kbsTotalRxTx")
    void setKbsTotalRxTxPerSec(List<DataSampleV1> kbsPerSec);

    @JsonProperty("kbsTotalRxTx")
    List<DataSampleV1> getKbsTotalRxTxPerSec();

}
