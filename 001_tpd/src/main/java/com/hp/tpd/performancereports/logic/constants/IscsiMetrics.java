/*
 * Turns one iSCSI port statistics sample into a chart point for one chosen metric. A caller
 * holding an IscsiPortDataV1 and a TPDSysReporterIscsiStats picks a constant and calls its
 * addSample. That call reads a single counter from the stats object and wraps it, with the
 * caller's timestamp and a "#.##" formatter, in a DataSampleWrapperV1. It then hands the wrapper
 * to the matching IscsiPortWrapperConstruction method. Packet and byte counters come in receive,
 * transmit and combined forms, error counters come alone, and each has an overall value plus
 * Ethernet, IP, TCP and iSCSI variants. The ordering and compare-with chart operations of
 * ReportMetricInterface always throw here.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CustomDecimalFormat;
import com.hp.tpd.performancereports.logic.wrappers.IscsiPortWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.port.iscsi.IscsiPortDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.TPDSysReporterIscsiStats;

import java.util.List;
import java.util.Map;

/**
 * Every constant overrides addSample in its own body, so the constant decides both which getter is
 * read and which wrapper method receives the sample. The abstract method has no default, so a new
 * metric needs a constant with its own override, not just a new name.
 */
public enum IscsiMetrics implements ReportMetricInterface {

    /**
     * Plain receive packet count. It goes through addTotalRxPacketSample even though the constant
     * has no TOTAL prefix. The TOTAL_RX_TX constants use the separate addTotalRxTx methods.
     */
    RX_PACKETS("rxPackets") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            // The timestamp is passed through unchanged. Each call builds its formatter from the
            // same "#.##" pattern literal, repeated in every constant, so changing sample
            // precision means editing each constant, not one shared place.
            IscsiPortWrapperConstruction.addTotalRxPacketSample(queryWrapper,
                new DataSampleWrapperV1(timeStamp, Double.valueOf(sysReporterIscsiStats.getRxPackets()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * Ethernet-layer receive packets. Like the other layer variants, it differs from RX_PACKETS
     * only in the getter it reads and the add method it calls.
     */
    RX_PACKETS_ETHERNET("rxPacketsEthernet") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addRxPacketEthernetSample(queryWrapper, new DataSampleWrapperV1(timeStamp,
                Double.valueOf(sysReporterIscsiStats.getRxPacketsEthernet()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * IP-layer receive packets. The metric string ends in upper-case "IP", unlike the "Tcp" and
     * "Iscsi" suffixes, and getMetricName returns it exactly as written, so "rxPacketsIp" is a
     * different string.
     */
    RX_PACKETS_IP("rxPacketsIP") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addRxPacketIPSample(queryWrapper,
                new DataSampleWrapperV1(timeStamp, Double.valueOf(sysReporterIscsiStats.getRxPacketsIP()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * TCP-layer receive packets, read from getRxPacketsTcp and routed to addRxPacketTcpSample.
     */
    RX_PACKETS_TCP("rxPacketsTcp") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addRxPacketTcpSample(queryWrapper,
                new DataSampleWrapperV1(timeStamp, Double.valueOf(sysReporterIscsiStats.getRxPacketsTcp()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * iSCSI-layer receive packets, the last of the four receive-packet layer variants.
     */
    RX_PACKETS_ISCSI("rxPacketsIscsi") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addRxPacketIscsiSample(queryWrapper,
                new DataSampleWrapperV1(timeStamp, Double.valueOf(sysReporterIscsiStats.getRxPacketsIscsi()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * Transmit packet count, mirroring RX_PACKETS: the plain value is routed through
     * addTotalTxPacketSample.
     */
    TX_PACKETS("txPackets") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addTotalTxPacketSample(queryWrapper,
                new DataSampleWrapperV1(timeStamp, Double.valueOf(sysReporterIscsiStats.getTxPackets()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * Ethernet-layer transmit packets, paired with RX_PACKETS_ETHERNET on the receive side.
     */
    TX_PACKETS_ETHERNET("txPacketsEthernet") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addTxPacketEthernetSample(queryWrapper, new DataSampleWrapperV1(timeStamp,
                Double.valueOf(sysReporterIscsiStats.getTxPacketsEthernet()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * IP-layer transmit packets, again with the upper-case "IP" suffix in its metric string.
     */
    TX_PACKETS_IP("txPacketsIP") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addTxPacketIPSample(queryWrapper,
                new DataSampleWrapperV1(timeStamp, Double.valueOf(sysReporterIscsiStats.getTxPacketsIP()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * TCP-layer transmit packets, routed to addTxPacketTcpSample.
     */
    TX_PACKETS_TCP("txPacketsTcp") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addTxPacketTcpSample(queryWrapper,
                new DataSampleWrapperV1(timeStamp, Double.valueOf(sysReporterIscsiStats.getTxPacketsTcp()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * iSCSI-layer transmit packets.
     */
    TX_PACKETS_ISCSI("txPacketsIscsi") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addTxPacketIscsiSample(queryWrapper,
                new DataSampleWrapperV1(timeStamp, Double.valueOf(sysReporterIscsiStats.getTxPacketsIscsi()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * Combined receive-and-transmit packets, taken straight from getTotalRxTxPackets. No adding of
     * rx and tx happens in this enum, so the sample is whatever the stats object reports for the
     * total.
     */
    TOTAL_RX_TX_PACKETS("totalRxTxPackets") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addTotalRxTxPacketSample(queryWrapper,
                new DataSampleWrapperV1(timeStamp, Double.valueOf(sysReporterIscsiStats.getTotalRxTxPackets()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * Combined Ethernet-layer packets, read as one value, not summed from the two Ethernet
     * constants.
     */
    TOTAL_RX_TX_PACKETS_ETHERNET("totalRxTxPacketsEthernet") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addTotalRxTxPacketEthernetSample(queryWrapper, new DataSampleWrapperV1(timeStamp,
                Double.valueOf(sysReporterIscsiStats.getTotalRxTxPacketsEthernet()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * Combined IP-layer packets, routed to addTotalRxTxPacketIPSample.
     */
    TOTAL_RX_TX_PACKETS_IP("totalRxTxPacketsIP") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addTotalRxTxPacketIPSample(queryWrapper,
                new DataSampleWrapperV1(timeStamp, Double.valueOf(sysReporterIscsiStats.getTotalRxTxPacketsIP()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * Combined TCP-layer packets.
     */
    TOTAL_RX_TX_PACKETS_TCP("totalRxTxPacketsTcp") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addTotalRxTxPacketTcpSample(queryWrapper,
                new DataSampleWrapperV1(timeStamp, Double.valueOf(sysReporterIscsiStats.getTotalRxTxPacketsTcp()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * Combined iSCSI-layer packets. It ends the packet family; the byte family below repeats the
     * same twelve-constant layout.
     */
    TOTAL_RX_TX_PACKETS_ISCSI("totalRxTxPacketsIscsi") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addTotalRxTxPacketIscsiSample(queryWrapper,
                new DataSampleWrapperV1(timeStamp, Double.valueOf(sysReporterIscsiStats.getTotalRxTxPacketsIscsi()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * Receive byte count. Unlike RX_PACKETS, it goes to addRxByteSample with no Total prefix, so
     * the packet and byte families do not name their wrapper methods alike.
     */
    RX_BYTES("rxBytes") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addRxByteSample(queryWrapper,
                new DataSampleWrapperV1(timeStamp, Double.valueOf(sysReporterIscsiStats.getRxBytes()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * Ethernet-layer receive bytes.
     */
    RX_BYTES_ETHERNET("rxBytesEthernet") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addRxByteEthernetSample(queryWrapper, new DataSampleWrapperV1(timeStamp,
                Double.valueOf(sysReporterIscsiStats.getRxBytesEthernet()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * IP-layer receive bytes, metric string "rxBytesIP".
     */
    RX_BYTES_IP("rxBytesIP") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addRxByteIPSample(queryWrapper,
                new DataSampleWrapperV1(timeStamp, Double.valueOf(sysReporterIscsiStats.getRxBytesIP()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * TCP-layer receive bytes.
     */
    RX_BYTES_TCP("rxBytesTcp") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addRxByteTcpSample(queryWrapper,
                new DataSampleWrapperV1(timeStamp, Double.valueOf(sysReporterIscsiStats.getRxBytesTcp()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * iSCSI-layer receive bytes.
     */
    RX_BYTES_ISCSI("rxBytesIscsi") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addRxByteIscsiSample(queryWrapper,
                new DataSampleWrapperV1(timeStamp, Double.valueOf(sysReporterIscsiStats.getRxBytesIscsi()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * Transmit byte count, routed to addTxByteSample, matching RX_BYTES instead of TX_PACKETS in
     * naming.
     */
    TX_BYTES("txBytes") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addTxByteSample(queryWrapper,
                new DataSampleWrapperV1(timeStamp, Double.valueOf(sysReporterIscsiStats.getTxBytes()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * Ethernet-layer transmit bytes.
     */
    TX_BYTES_ETHERNET("txBytesEthernet") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addTxByteEthernetSample(queryWrapper, new DataSampleWrapperV1(timeStamp,
                Double.valueOf(sysReporterIscsiStats.getTxBytesEthernet()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * IP-layer transmit bytes.
     */
    TX_BYTES_IP("txBytesIP") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addTxByteIPSample(queryWrapper,
                new DataSampleWrapperV1(timeStamp, Double.valueOf(sysReporterIscsiStats.getTxBytesIP()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * TCP-layer transmit bytes.
     */
    TX_BYTES_TCP("txBytesTcp") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addTxByteTcpSample(queryWrapper,
                new DataSampleWrapperV1(timeStamp, Double.valueOf(sysReporterIscsiStats.getTxBytesTcp()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * iSCSI-layer transmit bytes.
     */
    TX_BYTES_ISCSI("txBytesIscsi") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addTxByteIscsiSample(queryWrapper,
                new DataSampleWrapperV1(timeStamp, Double.valueOf(sysReporterIscsiStats.getTxBytesIscsi()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * Combined receive-and-transmit bytes, read directly from getTotalRxTxBytes; this enum adds
     * nothing together.
     */
    TOTAL_RX_TX_BYTES("totalRxTxBytes") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addTotalRxTxByteSample(queryWrapper,
                new DataSampleWrapperV1(timeStamp, Double.valueOf(sysReporterIscsiStats.getTotalRxTxBytes()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * Combined Ethernet-layer bytes.
     */
    TOTAL_RX_TX_BYTES_ETHERNET("totalRxTxBytesEthernet") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addTotalRxTxByteEthernetSample(queryWrapper, new DataSampleWrapperV1(timeStamp,
                Double.valueOf(sysReporterIscsiStats.getTotalRxTxBytesEthernet()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * Combined IP-layer bytes.
     */
    TOTAL_RX_TX_BYTES_IP("totalRxTxBytesIP") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addTotalRxTxByteIPSample(queryWrapper,
                new DataSampleWrapperV1(timeStamp, Double.valueOf(sysReporterIscsiStats.getTotalRxTxBytesIP()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * Combined TCP-layer bytes.
     */
    TOTAL_RX_TX_BYTES_TCP("totalRxTxBytesTcp") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addTotalRxTxByteTcpSample(queryWrapper,
                new DataSampleWrapperV1(timeStamp, Double.valueOf(sysReporterIscsiStats.getTotalRxTxBytesTcp()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * Combined iSCSI-layer bytes, the last of the byte family.
     */
    TOTAL_RX_TX_BYTES_ISCSI("totalRxTxBytesIscsi") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addTotalRxTxByteIscsiSample(queryWrapper,
                new DataSampleWrapperV1(timeStamp, Double.valueOf(sysReporterIscsiStats.getTotalRxTxBytesIscsi()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * Overall error count. Errors have no receive or transmit split here, and the value is routed
     * to addTotalErrorSample.
     */
    ERRORS("errors") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addTotalErrorSample(queryWrapper, new DataSampleWrapperV1(timeStamp,
                Double.valueOf(sysReporterIscsiStats.getErrors()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * Ethernet-layer errors, routed to addErrorEthernetSample.
     */
    ERRORS_ETHERNET("errorsEthernet") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addErrorEthernetSample(queryWrapper, new DataSampleWrapperV1(timeStamp,
                Double.valueOf(sysReporterIscsiStats.getErrorsEthernet()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * IP-layer errors, metric string "errorsIP".
     */
    ERRORS_IP("errorsIP") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addErrorIPSample(queryWrapper, new DataSampleWrapperV1(timeStamp,
                Double.valueOf(sysReporterIscsiStats.getErrorsIP()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * TCP-layer errors.
     */
    ERRORS_TCP("errorsTcp") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addErrorTcpSample(queryWrapper, new DataSampleWrapperV1(timeStamp,
                Double.valueOf(sysReporterIscsiStats.getErrorsTcp()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * iSCSI-layer errors, the last constant that actually records a sample.
     */
    ERRORS_ISCSI("errorsIscsi") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
            IscsiPortWrapperConstruction.addErrorIscsiSample(queryWrapper, new DataSampleWrapperV1(timeStamp,
                Double.valueOf(sysReporterIscsiStats.getErrorsIscsi()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }
    },
    /**
     * addSample is empty here, so calling it leaves the data object untouched and never reads the
     * stats object. The constant supplies only its name "packets" and the shared methods below.
     */
    PACKETS("packets") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
        }
    },
    /**
     * Same empty addSample as PACKETS, under the name "bytes"; the semicolon after it ends the
     * constant list so that fields and methods can follow.
     */
    BYTES("bytes") {
        @Override
        public void addSample(IscsiPortDataV1 queryWrapper, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp) {
        }
    };

    /**
     * Set once per constant by the constructor and read only by getMetricName.
     */
    private String metric;

    /**
     * Runs once for each constant when the enum class is initialised, storing the string given in
     * that constant's declaration.
     */
    IscsiMetrics(String metric) {
        this.metric = metric;
    }

    /**
     * Returns the string from the declaration, which is camel case. For example,
     * TOTAL_RX_TX_BYTES_TCP gives "totalRxTxBytesTcp".
     */
    @Override
    public String getMetricName() {
        return metric;
    }

    /**
     * Returns the Java identifier of the constant through Enum.name(), so RX_PACKETS_IP gives
     * "RX_PACKETS_IP" here, while getMetricName gives "rxPacketsIP". Enum.valueOf expects this
     * form, not the metric string.
     */
    @Override
    public String getMetricEnumName() {
        return this.name();
    }

    /**
     * Throws on every call, whatever array is passed, including null. Code that asks several
     * metric enums for their order-bys must be ready for BaseException from this one.
     */
    @Override
    public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdSysStorage) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    /**
     * Throws before touching any argument, so chartMetaDataList comes back exactly as passed in,
     * with no entries added or removed.
     */
    @Override
    public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataList,
        String compareWithMetaDataLabel, String compareWith, String metaDataLabel, String ylabel,
        TPDStorageArray tpdSysStorage, QueryParameters queryParams) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    /**
     * Contract each constant fulfils: the parameter is named data here and queryWrapper in the
     * overrides. Every constant except PACKETS and BYTES calls a getter on the stats object first,
     * so a null stats object fails there before anything reaches the data object.
     */
    public abstract void addSample(IscsiPortDataV1 data, TPDSysReporterIscsiStats sysReporterIscsiStats, Long timeStamp);
}
