/*
 * Declares the JSON shape of per-port iSCSI sample series, all as lists of DataSampleV1 on top of
 * BaseDataV1. Three measures are kept: packets, bytes and errors. Each appears as an unsuffixed
 * key plus one key per layer (Ethernet, IP, Tcp and Iscsi). Packets and bytes each come in
 * receive, transmit and total receive-plus-transmit forms, giving fifteen keys per measure, while
 * errors has five keys and no direction split. Each setter is declared before its getter, and both
 * carry the same @JsonProperty key, which Jackson uses to write and read the field.
 */
package com.hp.tpd.performancereports.web.v1.model.port.iscsi;

import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface IscsiPortDataV1 extends BaseDataV1 {

    /**
     * rxPackets has no layer suffix; the four keys after it add Ethernet, IP, Tcp and Iscsi to the
     * same stem. The parameter names start with iops, but only the annotation decides the JSON
     * key.
     */
    @JsonProperty("rxPackets")
    void setRxPackets(List<DataSampleV1> iopsEthernetPacketsStatEntries);
    @JsonProperty("rxPackets")
    List<DataSampleV1> getRxPackets();

    @JsonProperty("rxPacketsEthernet")
    void setRxPacketsEthernet(List<DataSampleV1> iopsEthernetRxPacketsStatEntries);
    @JsonProperty("rxPacketsEthernet")
    List<DataSampleV1> getRxPacketsEthernet();

    @JsonProperty("rxPacketsIP")
    void setRxPacketsIP(List<DataSampleV1> iopsIPRxPacketsStatEntries);
    @JsonProperty("rxPacketsIP")
    List<DataSampleV1> getRxPacketsIP();

    @JsonProperty("rxPacketsTcp")
    void setRxPacketsTcp(List<DataSampleV1> iopsTcpRxPacketsStatEntries);
    @JsonProperty("rxPacketsTcp")
    List<DataSampleV1> getRxPacketsTcp();

    @JsonProperty("rxPacketsIscsi")
    void setRxPacketsIscsi(List<DataSampleV1> iopsIscsiRxPacketsStatEntries);
    @JsonProperty("rxPacketsIscsi")
    List<DataSampleV1> getRxPacketsIscsi();

    /**
     * Transmit packet keys repeat the receive pattern with the tx stem. Any key is built as
     * direction plus measure plus an optional layer; for example, tx + Packets + Tcp gives
     * txPacketsTcp.
     */
    @JsonProperty("txPackets")
    void setTxPackets(List<DataSampleV1> iopsTotalTxPacketsStatEntries);
    @JsonProperty("txPackets")
    List<DataSampleV1> getTxPackets();

    @JsonProperty("txPacketsEthernet")
    void setTxPacketsEthernet(List<DataSampleV1> iopsEthernetTxPacketsStatEntries);
    @JsonProperty("txPacketsEthernet")
    List<DataSampleV1> getTxPacketsEthernet();

    @JsonProperty("txPacketsIP")
    void setTxPacketsIP(List<DataSampleV1> iopsIPTxPacketsStatEntries);
    @JsonProperty("txPacketsIP")
    List<DataSampleV1> getTxPacketsIP();

    @JsonProperty("txPacketsTcp")
    void setTxPacketsTcp(List<DataSampleV1> iopsTcpTxPacketsStatEntries);
    @JsonProperty("txPacketsTcp")
    List<DataSampleV1> getTxPacketsTcp();

    @JsonProperty("txPacketsIscsi")
    void setTxPacketsIscsi(List<DataSampleV1> iopsIscsiTxPacketsStatEntries);
    @JsonProperty("txPacketsIscsi")
    List<DataSampleV1> getTxPacketsIscsi();

    /**
     * The combined direction uses the stem totalRxTx; for example, totalRxTx + Packets + IP gives
     * totalRxTxPacketsIP. Nothing in this interface computes it from the rx and tx lists, so each
     * list is set on its own.
     */
    @JsonProperty("totalRxTxPackets")
    void setTotalRxTxPackets(List<DataSampleV1> iopsTotalRxtPacketsStatEntries);

    /**
     * This getter shares its key with the setter above it; changing only one of the two keys would
     * break round-trips.
     */
    @JsonProperty("totalRxTxPackets")
    List<DataSampleV1> getTotalRxTxPackets();

    @JsonProperty("totalRxTxPacketsEthernet")
    void setTotalRxTxPacketsEthernet(List<DataSampleV1> iopsEthernetRxTxPacketsStatEntries);

    @JsonProperty("totalRxTxPacketsEthernet")
    List<DataSampleV1> getTotalRxTxPacketsEthernet();

    @JsonProperty("totalRxTxPacketsIP")
    void setTotalRxTxPacketsIP(List<DataSampleV1> iopsTotalRxTxPacketsIPStatEntries);

    @JsonProperty("totalRxTxPacketsIP")
    List<DataSampleV1> getTotalRxTxPacketsIP();

    @JsonProperty("totalRxTxPacketsTcp")
    void setTotalRxTxPacketsTcp(List<DataSampleV1> iopsTotalRxTxPacketsTcpStatEntries);

    @JsonProperty("totalRxTxPacketsTcp")
    List<DataSampleV1> getTotalRxTxPacketsTcp();

    @JsonProperty("totalRxTxPacketsIscsi")
    void setTotalRxTxPacketsIscsi(List<DataSampleV1> iopsTotalRxTxPacketsIscsi);

    @JsonProperty("totalRxTxPacketsIscsi")
    List<DataSampleV1> getTotalRxTxPacketsIscsi();

    /**
     * Byte series follow the packet layout key for key, with Bytes in place of Packets. rxBytes
     * has no layer suffix, and the next four keys add one.
     */
    @JsonProperty("rxBytes")
    void setRxBytes(List<DataSampleV1> iopsEthernetBytesStatEntries);
    @JsonProperty("rxBytes")
    List<DataSampleV1> getRxBytes();

    @JsonProperty("rxBytesEthernet")
    void setRxBytesEthernet(List<DataSampleV1> iopsEthernetRxBytesStatEntries);
    @JsonProperty("rxBytesEthernet")
    List<DataSampleV1> getRxBytesEthernet();

    @JsonProperty("rxBytesIP")
    void setRxBytesIP(List<DataSampleV1> iopsIPRxBytesStatEntries);
    @JsonProperty("rxBytesIP")
    List<DataSampleV1> getRxBytesIP();

    @JsonProperty("rxBytesTcp")
    void setRxBytesTcp(List<DataSampleV1> iopsTcpRxBytesStatEntries);
    @JsonProperty("rxBytesTcp")
    List<DataSampleV1> getRxBytesTcp();

    @JsonProperty("rxBytesIscsi")
    void setRxBytesIscsi(List<DataSampleV1> iopsIscsiRxBytesStatEntries);
    @JsonProperty("rxBytesIscsi")
    List<DataSampleV1> getRxBytesIscsi();

    /**
     * Transmit byte keys use the tx stem, for example txBytesEthernet.
     */
    @JsonProperty("txBytes")
    void setTxBytes(List<DataSampleV1> iopsTotalTxBytesStatEntries);
    @JsonProperty("txBytes")
    List<DataSampleV1> getTxBytes();

    @JsonProperty("txBytesEthernet")
    void setTxBytesEthernet(List<DataSampleV1> iopsEthernetTxBytesStatEntries);
    @JsonProperty("txBytesEthernet")
    List<DataSampleV1> getTxBytesEthernet();

    @JsonProperty("txBytesIP")
    void setTxBytesIP(List<DataSampleV1> iopsIPTxBytesStatEntries);
    @JsonProperty("txBytesIP")
    List<DataSampleV1> getTxBytesIP();

    @JsonProperty("txBytesTcp")
    void setTxBytesTcp(List<DataSampleV1> iopsTcpTxBytesStatEntries);
    @JsonProperty("txBytesTcp")
    List<DataSampleV1> getTxBytesTcp();

    @JsonProperty("txBytesIscsi")
    void setTxBytesIscsi(List<DataSampleV1> iopsIscsiTxBytesStatEntries);
    @JsonProperty("txBytesIscsi")
    List<DataSampleV1> getTxBytesIscsi();

    /**
     * Combined byte keys use the totalRxTx stem, as in totalRxTxBytesIscsi. Letter case must match
     * exactly: IP is all capitals, while Tcp and Iscsi are not.
     */
    @JsonProperty("totalRxTxBytes")
    void setTotalRxTxBytes(List<DataSampleV1> iopsTotalRxtBytesStatEntries);

    @JsonProperty("totalRxTxBytes")
    List<DataSampleV1> getTotalRxTxBytes();

    @JsonProperty("totalRxTxBytesEthernet")
    void setTotalRxTxBytesEthernet(List<DataSampleV1> iopsEthernetRxTxBytesStatEntries);

    @JsonProperty("totalRxTxBytesEthernet")
    List<DataSampleV1> getTotalRxTxBytesEthernet();

    @JsonProperty("totalRxTxBytesIP")
    void setTotalRxTxBytesIP(List<DataSampleV1> iopsTotalRxTxBytesIPStatEntries);

    @JsonProperty("totalRxTxBytesIP")
    List<DataSampleV1> getTotalRxTxBytesIP();

    @JsonProperty("totalRxTxBytesTcp")
    void setTotalRxTxBytesTcp(List<DataSampleV1> iopsTotalRxTxBytesTcpStatEntries);

    @JsonProperty("totalRxTxBytesTcp")
    List<DataSampleV1> getTotalRxTxBytesTcp();

    @JsonProperty("totalRxTxBytesIscsi")
    void setTotalRxTxBytesIscsi(List<DataSampleV1> iopsTotalRxTxBytesIscsi);

    @JsonProperty("totalRxTxBytesIscsi")
    List<DataSampleV1> getTotalRxTxBytesIscsi();

    /**
     * Error series have no rx, tx or total prefix. errors has no layer suffix, and errorsEthernet,
     * errorsIP, errorsTcp and errorsIscsi add one, so a client looking for rxErrors will find no
     * such key.
     */
    @JsonProperty("errors")
    void setErrors(List<DataSampleV1> iopsEthernetErrorsStatEntries);
    @JsonProperty("errors")
    List<DataSampleV1> getErrors();

    @JsonProperty("errorsEthernet")
    void setErrorsEthernet(List<DataSampleV1> iopsEthernetRxErrorsStatEntries);
    @JsonProperty("errorsEthernet")
    List<DataSampleV1> getErrorsEthernet();

    @JsonProperty("errorsIP")
    void setErrorsIP(List<DataSampleV1> iopsIPErrorsStatEntries);
    @JsonProperty("errorsIP")
    List<DataSampleV1> getErrorsIP();

    @JsonProperty("errorsTcp")
    void setErrorsTcp(List<DataSampleV1> iopsTcpErrorsStatEntries);
    @JsonProperty("errorsTcp")
    List<DataSampleV1> getErrorsTcp();

    @JsonProperty("errorsIscsi")
    void setErrorsIscsi(List<DataSampleV1> iopsIscsiErrorsStatEntries);
    @JsonProperty("errorsIscsi")
    List<DataSampleV1> getErrorsIscsi();
}
