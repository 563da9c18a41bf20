/*
 * Turns real-time iSCSI port statistics, grouped by timestamp, into a list of per-port report
 * objects. constructRealTimeWrapper walks every timestamp and every object reported at it. It
 * derives an id for each object and keeps one IscsiPortDataV1 per id in a local map, so samples
 * from different timestamps pile onto the same object. For each object it validates the requested
 * metric names and, through addIscsiPortPerformanceSamples, asks each resulting IscsiMetrics to
 * add a sample from that object's stats at that timestamp. The public add...Sample helpers each
 * append one DataSampleV1 to one named list on a port object, creating that list on first use.
 */
package com.hp.tpd.performancereports.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.IscsiMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.port.iscsi.IscsiPortDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.port.iscsi.IscsiPortDataWrapperV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterIscsiStats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds only static methods and a static logger, with no per-call state in fields, so each call to
 * constructRealTimeWrapper starts from its own empty map.
 */
public class IscsiPortWrapperConstruction {

    private static final Logger logger = Logger.getLogger(IscsiPortWrapperConstruction.class);

    /**
     * The outer map key is the sample timestamp, and each inner map pairs a real-time object with
     * its stats at that time. Returns one object per distinct id, in no fixed order, or an empty
     * list when the outer map or all inner maps are empty. A null realTimeDataMap fails on
     * entrySet with a NullPointerException. A BaseException thrown while adding samples
     * propagates, and no partial list is returned.
     */
    public static List<IscsiPortDataV1> constructRealTimeWrapper(Map<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeDataMap,
            String componentAndSubComponent) throws BaseException {
        List<IscsiPortDataV1> iscsiPortDataWrapperList = new ArrayList<IscsiPortDataV1>();

        // Keyed by generated id so that the same port seen at two timestamps, e.g. t1 and t2, ends
        // up as one object holding two samples per metric rather than two objects holding one
        // each.
        Map<String, IscsiPortDataV1> id2WrapperMap = new HashMap<String, IscsiPortDataV1>();
        // Parsed once, outside the loops, because the same component and subcomponent apply to
        // every object.
        PerformanceComponentSubComponent componentSubComponent = new PerformanceComponentSubComponent(componentAndSubComponent);
       for (Map.Entry<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeDataEntry : realTimeDataMap.entrySet()) {

            Map<RealTimeObjects, TPDSysReporterData> realTimeObject2DataMap = realTimeDataEntry.getValue();

            for (Map.Entry<RealTimeObjects, TPDSysReporterData> entry : realTimeObject2DataMap.entrySet()) {

                RealTimeObjects realTimeObjects = entry.getKey();
                // The id depends on both the object and the component, so two objects that yield
                // the same id share one result object and their samples interleave in iteration
                // order.
                String id = PerformanceReportsLiveUtils.buildGenericPerformanceDataId(realTimeObjects, componentSubComponent);

                IscsiPortDataV1 iscsiPortDataWrapper = null;
                // Reuses the object built for an earlier timestamp or object; only the first
                // occurrence of an id creates one.
                if (id2WrapperMap.get(id) != null)
                    iscsiPortDataWrapper = id2WrapperMap.get(id);
                else {
                    // The concrete IscsiPortDataWrapperV1 is created, given its id and registered
                    // before any sample is added, so later entries with this id find it.
                    iscsiPortDataWrapper = new IscsiPortDataWrapperV1();
                    iscsiPortDataWrapper.setId(id);
                    id2WrapperMap.put(id, iscsiPortDataWrapper);
                }
                // The metric names of this object are joined with commas, e.g. a and b give a,b,
                // and handed to validation, which returns the metrics to fill for this object.
                List<ReportMetricInterface> metricsToPopulate = ValidationUtils.validateIscsiPortMetrics(StringUtils.join(
                        realTimeObjects.getMetric(), ","));
                // The outer map key is passed as the timestamp, so every sample taken from this
                // inner map carries the same time.
                addIscsiPortPerformanceSamples(metricsToPopulate, iscsiPortDataWrapper, entry.getValue(), realTimeDataEntry.getKey());
            }
        }

        if (id2WrapperMap != null && !id2WrapperMap.isEmpty()) {
            // Copies the merged objects out; HashMap iteration decides the list order, so it need
            // not match the input or timestamp order.
            for (Map.Entry<String, IscsiPortDataV1> entry : id2WrapperMap.entrySet()) {
                iscsiPortDataWrapperList.add(entry.getValue());
            }
        }

        // Never null; empty when nothing was merged.
        return iscsiPortDataWrapperList;
    }

    /**
     * Applies each metric to one object's stats at one timestamp, in list order. The data must be
     * a TPDSysReporterIscsiStats and each metric an IscsiMetrics, otherwise the casts throw
     * ClassCastException. An empty metric list adds nothing.
     */
    private static void addIscsiPortPerformanceSamples(List<ReportMetricInterface> metrics, IscsiPortDataV1 performanceDataWrapper,
            TPDSysReporterData tpdSysReporterData, Long timestamp) throws BaseException {

        TPDSysReporterIscsiStats iscsiStats = (TPDSysReporterIscsiStats) tpdSysReporterData;

        for (int i = 0; i < metrics.size(); i++) {
            IscsiMetrics metric = (IscsiMetrics) metrics.get(i);
            metric.addSample(performanceDataWrapper, iscsiStats, timestamp);
        }
    }

    /**
     * Like every helper below, this replaces a null list with a new ArrayList and then appends.
     * Repeated calls therefore keep all samples in call order, with no duplicate check, and a null
     * sample is appended as is. A list already set on the object is extended, not replaced.
     */
    public static void addTotalRxPacketSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getRxPackets() == null) {
            List<DataSampleV1> rxPackets = new ArrayList<DataSampleV1>();
            wrapper.setRxPackets(rxPackets);
        }
        wrapper.getRxPackets().add(dataSampleWrapper);
    }

    /**
     * Ethernet-level received packets go to their own list, apart from the total list filled by
     * addTotalRxPacketSample; neither helper updates the other.
     */
    public static void addRxPacketEthernetSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getRxPacketsEthernet() == null) {
            List<DataSampleV1> rxPacketEthernetSmples = new ArrayList<DataSampleV1>();
            wrapper.setRxPacketsEthernet(rxPacketEthernetSmples);
        }
        wrapper.getRxPacketsEthernet().add(dataSampleWrapper);
    }

    public static void addRxPacketIPSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getRxPacketsIP() == null) {
            List<DataSampleV1> rxPacketsIPSamples = new ArrayList<DataSampleV1>();
            wrapper.setRxPacketsIP(rxPacketsIPSamples);
        }
        wrapper.getRxPacketsIP().add(dataSampleWrapper);
    }

    public static void addRxPacketTcpSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getRxPacketsTcp() == null) {
            List<DataSampleV1> rxPacketsTcpSamples = new ArrayList<DataSampleV1>();
            wrapper.setRxPacketsTcp(rxPacketsTcpSamples);
        }
        wrapper.getRxPacketsTcp().add(dataSampleWrapper);
    }

    public static void addRxPacketIscsiSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getRxPacketsIscsi() == null) {
            List<DataSampleV1> rxPacketIscsiSamples = new ArrayList<DataSampleV1>();
            wrapper.setRxPacketsIscsi(rxPacketIscsiSamples);
        }
        wrapper.getRxPacketsIscsi().add(dataSampleWrapper);
    }

    /**
     * The transmit side mirrors the receive helpers above, with one list per layer plus a total,
     * each created independently. An object can therefore hold tx totals while its per-layer lists
     * stay null.
     */
    public static void addTotalTxPacketSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getTxPackets() == null) {
            List<DataSampleV1> totalTxPacketSamples = new ArrayList<DataSampleV1>();
            wrapper.setTxPackets(totalTxPacketSamples);
        }
        wrapper.getTxPackets().add(dataSampleWrapper);
    }

    public static void addTxPacketEthernetSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getTxPacketsEthernet() == null) {
            List<DataSampleV1> txPacketEthernetSamples = new ArrayList<DataSampleV1>();
            wrapper.setTxPacketsEthernet(txPacketEthernetSamples);
        }
        wrapper.getTxPacketsEthernet().add(dataSampleWrapper);
    }

    public static void addTxPacketIPSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getTxPacketsIP() == null) {
            List<DataSampleV1> txPacketIPSamples = new ArrayList<DataSampleV1>();
            wrapper.setTxPacketsIP(txPacketIPSamples);
        }
        wrapper.getTxPacketsIP().add(dataSampleWrapper);
    }

    public static void addTxPacketTcpSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getTxPacketsTcp() == null) {
            List<DataSampleV1> txPacketTcpSamples = new ArrayList<DataSampleV1>();
            wrapper.setTxPacketsTcp(txPacketTcpSamples);
        }
        wrapper.getTxPacketsTcp().add(dataSampleWrapper);
    }

    public static void addTxPacketIscsiSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getTxPacketsIscsi() == null) {
            List<DataSampleV1> txPacketIscsiSamples = new ArrayList<DataSampleV1>();
            wrapper.setTxPacketsIscsi(txPacketIscsiSamples);
        }
        wrapper.getTxPacketsIscsi().add(dataSampleWrapper);
    }

    /**
     * Combined receive and transmit packets form a separate list; nothing here sums the rx and tx
     * lists, so the caller supplies the combined sample.
     */
    public static void addTotalRxTxPacketSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getTotalRxTxPackets() == null) {
            List<DataSampleV1> totalRxTxPacketSamples = new ArrayList<DataSampleV1>();
            wrapper.setTotalRxTxPackets(totalRxTxPacketSamples);
        }
        wrapper.getTotalRxTxPackets().add(dataSampleWrapper);
    }

    public static void addTotalRxTxPacketEthernetSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getTotalRxTxPacketsEthernet() == null) {
            List<DataSampleV1> totalRxTxPacketEthernetSamples = new ArrayList<DataSampleV1>();
            wrapper.setTotalRxTxPacketsEthernet(totalRxTxPacketEthernetSamples);
        }
        wrapper.getTotalRxTxPacketsEthernet().add(dataSampleWrapper);
    }

    public static void addTotalRxTxPacketIPSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getTotalRxTxPacketsIP() == null) {
            List<DataSampleV1> totalRxTxPacketIPSamples = new ArrayList<DataSampleV1>();
            wrapper.setTotalRxTxPacketsIP(totalRxTxPacketIPSamples);
        }
        wrapper.getTotalRxTxPacketsIP().add(dataSampleWrapper);
    }

    public static void addTotalRxTxPacketTcpSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getTotalRxTxPacketsTcp() == null) {
            List<DataSampleV1> totalRxTxPacketTcpSamples = new ArrayList<DataSampleV1>();
            wrapper.setTotalRxTxPacketsTcp(totalRxTxPacketTcpSamples);
        }
        wrapper.getTotalRxTxPacketsTcp().add(dataSampleWrapper);
    }

    public static void addTotalRxTxPacketIscsiSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getTotalRxTxPacketsIscsi() == null) {
            List<DataSampleV1> totalRxTxPacketIscsiSamples = new ArrayList<DataSampleV1>();
            wrapper.setTotalRxTxPacketsIscsi(totalRxTxPacketIscsiSamples);
        }
        wrapper.getTotalRxTxPacketsIscsi().add(dataSampleWrapper);
    }

    /**
     * Byte counts follow the same layout as packet counts: a total plus Ethernet, IP, TCP and
     * iSCSI lists. A list that never receives a sample stays null rather than empty.
     */
    public static void addRxByteSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getRxBytes() == null) {
            List<DataSampleV1> totalRxByteSamples = new ArrayList<DataSampleV1>();
            wrapper.setRxBytes(totalRxByteSamples);
        }
        wrapper.getRxBytes().add(dataSampleWrapper);
    }

    public static void addRxByteEthernetSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getRxBytesEthernet() == null) {
            List<DataSampleV1> rxByteEthernetSamples = new ArrayList<DataSampleV1>();
            wrapper.setRxBytesEthernet(rxByteEthernetSamples);
        }
        wrapper.getRxBytesEthernet().add(dataSampleWrapper);
    }

    public static void addRxByteIPSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getRxBytesIP() == null) {
            List<DataSampleV1> rxByteIPSamples = new ArrayList<DataSampleV1>();
            wrapper.setRxBytesIP(rxByteIPSamples);
        }
        wrapper.getRxBytesIP().add(dataSampleWrapper);
    }

    public static void addRxByteTcpSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getRxBytesTcp() == null) {
            List<DataSampleV1> rxByteTcpSamples = new ArrayList<DataSampleV1>();
            wrapper.setRxBytesTcp(rxByteTcpSamples);
        }
        wrapper.getRxBytesTcp().add(dataSampleWrapper);
    }

    public static void addRxByteIscsiSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getRxBytesIscsi() == null) {
            List<DataSampleV1> rxByteIscsiSamples = new ArrayList<DataSampleV1>();
            wrapper.setRxBytesIscsi(rxByteIscsiSamples);
        }
        wrapper.getRxBytesIscsi().add(dataSampleWrapper);
    }

    public static void addTxByteSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getTxBytes() == null) {
            List<DataSampleV1> totalTxByteSamples = new ArrayList<DataSampleV1>();
            wrapper.setTxBytes(totalTxByteSamples);
        }
        wrapper.getTxBytes().add(dataSampleWrapper);
    }

    public static void addTxByteEthernetSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getTxBytesEthernet() == null) {
            List<DataSampleV1> txByteEthernetSamples = new ArrayList<DataSampleV1>();
            wrapper.setTxBytesEthernet(txByteEthernetSamples);
        }
        wrapper.getTxBytesEthernet().add(dataSampleWrapper);
    }

    public static void addTxByteIPSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getTxBytesIP() == null) {
            List<DataSampleV1> txByteIPSamples = new ArrayList<DataSampleV1>();
            wrapper.setTxBytesIP(txByteIPSamples);
        }
        wrapper.getTxBytesIP().add(dataSampleWrapper);
    }

    public static void addTxByteTcpSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getTxBytesTcp() == null) {
            List<DataSampleV1> txByteTcpSamples = new ArrayList<DataSampleV1>();
            wrapper.setTxBytesTcp(txByteTcpSamples);
        }
        wrapper.getTxBytesTcp().add(dataSampleWrapper);
    }

    public static void addTxByteIscsiSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getTxBytesIscsi() == null) {
            List<DataSampleV1> txByteIscsiSamples = new ArrayList<DataSampleV1>();
            wrapper.setTxBytesIscsi(txByteIscsiSamples);
        }
        wrapper.getTxBytesIscsi().add(dataSampleWrapper);
    }

    /**
     * The combined rx and tx byte total is again supplied ready-made by the caller, not computed
     * from the rx and tx byte lists.
     */
    public static void addTotalRxTxByteSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getTotalRxTxBytes() == null) {
            List<DataSampleV1> totalRxTxByteSamples = new ArrayList<DataSampleV1>();
            wrapper.setTotalRxTxBytes(totalRxTxByteSamples);
        }
        wrapper.getTotalRxTxBytes().add(dataSampleWrapper);
    }

    public static void addTotalRxTxByteEthernetSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getTotalRxTxBytesEthernet() == null) {
            List<DataSampleV1> rxTxByteEthernetSamples = new ArrayList<DataSampleV1>();
            wrapper.setTotalRxTxBytesEthernet(rxTxByteEthernetSamples);
        }
        wrapper.getTotalRxTxBytesEthernet().add(dataSampleWrapper);
    }

    /**
     * Whatever its local name, the new list is set as the combined IP byte list, not the Ethernet
     * one.
     */
    public static void addTotalRxTxByteIPSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getTotalRxTxBytesIP() == null) {
            List<DataSampleV1> rxTxByteEthernetSamples = new ArrayList<DataSampleV1>();
            wrapper.setTotalRxTxBytesIP(rxTxByteEthernetSamples);
        }
        wrapper.getTotalRxTxBytesIP().add(dataSampleWrapper);
    }

    public static void addTotalRxTxByteTcpSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getTotalRxTxBytesTcp() == null) {
            List<DataSampleV1> rxTxByteTcpSamples = new ArrayList<DataSampleV1>();
            wrapper.setTotalRxTxBytesTcp(rxTxByteTcpSamples);
        }
        wrapper.getTotalRxTxBytesTcp().add(dataSampleWrapper);
    }

    /**
     * Likewise, this list is stored as the combined iSCSI byte list.
     */
    public static void addTotalRxTxByteIscsiSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getTotalRxTxBytesIscsi () == null) {
            List<DataSampleV1> rxTxByteEthernetSamples = new ArrayList<DataSampleV1>();
            wrapper.setTotalRxTxBytesIscsi(rxTxByteEthernetSamples);
        }
        wrapper.getTotalRxTxBytesIscsi().add(dataSampleWrapper);
    }
    
    /**
     * Error samples use the same pattern: a total list and one list per layer, for Ethernet, IP,
     * TCP and iSCSI.
     */
    public static void addTotalErrorSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getErrors() == null) {
            List<DataSampleV1> totalErrorSamples = new ArrayList<DataSampleV1>();
            wrapper.setErrors(totalErrorSamples);
        }
        wrapper.getErrors().add(dataSampleWrapper);
    }

    public static void addErrorEthernetSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getErrorsEthernet() == null) {
            List<DataSampleV1> errorEthernetSamples = new ArrayList<DataSampleV1>();
            wrapper.setErrorsEthernet(errorEthernetSamples);
        }
        wrapper.getErrorsEthernet().add(dataSampleWrapper);
    }

    public static void addErrorIPSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getErrorsIP() == null) {
            List<DataSampleV1> errorIPSamples = new ArrayList<DataSampleV1>();
            wrapper.setErrorsIP(errorIPSamples);
        }
        wrapper.getErrorsIP().add(dataSampleWrapper);
    }

    public static void addErrorTcpSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getErrorsTcp() == null) {
            List<DataSampleV1> errorTcpSamples = new ArrayList<DataSampleV1>();
            wrapper.setErrorsTcp(errorTcpSamples);
        }
        wrapper.getErrorsTcp().add(dataSampleWrapper);
    }

    /**
     * Last of the per-layer error lists; a port whose metrics never include this one keeps the
     * list null.
     */
    public static void addErrorIscsiSample(IscsiPortDataV1 wrapper, DataSampleV1 dataSampleWrapper) {
        if (wrapper.getErrorsIscsi() == null) {
            List<DataSampleV1> errorIscsiSamples = new ArrayList<DataSampleV1>();
            wrapper.setErrorsIscsi(errorIscsiSamples);
        }
        wrapper.getErrorsIscsi().add(dataSampleWrapper);
    }


}
