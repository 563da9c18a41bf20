/*
 * Groups real-time iSCSI session statistics into one port data wrapper per session id. The outer
 * input map is keyed by timestamp and the inner map by RealTimeObjects. Each inner entry is
 * matched to a wrapper through an id built from its RealTimeObjects and the parsed component
 * string. The metric list is validated from that entry's own metric names, and each metric then
 * adds a sample from the entry's stats at the outer timestamp. Wrappers are shared across
 * timestamps, so one session collects samples from every timestamp.
 */
package com.hp.tpd.performancereports.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.IscsiSessionMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.web.v1.model.port.iscsisession.IscsiSessionPortDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.port.iscsi.IscsiSessionPortDataWrapperV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterIscsiSessionStats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * VSR iSession date wrapper construction class. As per iSession metric, function will fill the v1 model structure
 * sample data
 */
public class ISessionPortWrapperConstruction {

    private static final Logger logger = Logger
            .getLogger(ISessionPortWrapperConstruction.class);

    /**
     * An empty input map gives an empty list. The result order comes from HashMap iteration and is
     * unspecified. Within a wrapper, samples follow the iteration order of the outer map. A
     * BaseException from metric validation or sample filling ends the whole call.
     */
    public static List<IscsiSessionPortDataV1> constructRealTimeWrapper(
            Map<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeDataMap,
            String componentAndSubComponent) throws BaseException {

        List<IscsiSessionPortDataV1> iSessionPortDataWrapperList = new ArrayList<IscsiSessionPortDataV1>();
        Map<String, IscsiSessionPortDataV1> id2WrapperMap = new HashMap<>();

        PerformanceComponentSubComponent componentSubComponent = new PerformanceComponentSubComponent(
                componentAndSubComponent);

        RealTimeObjects realTimeObjects;
        for (Map.Entry<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeDataEntry : realTimeDataMap
                .entrySet()) {

            Map<RealTimeObjects, TPDSysReporterData> realTimeObject2DataMap = realTimeDataEntry
                    .getValue();

            for (Map.Entry<RealTimeObjects, TPDSysReporterData> entry : realTimeObject2DataMap
                    .entrySet()) {

                realTimeObjects = entry.getKey();

                // to get unique ids for each iSession
                String id = PerformanceReportsLiveUtils
                        .buildGenericPerformanceDataId(realTimeObjects,
                                componentSubComponent);

                IscsiSessionPortDataV1 iscsiSessionPortDataWrapper = null;
                // Entries with the same id under different timestamps reuse one wrapper, so their
                // samples build up in it instead of being split across separate wrappers.
                if (id2WrapperMap.get(id) != null) {
                    iscsiSessionPortDataWrapper = id2WrapperMap.get(id);

                } else {
                    iscsiSessionPortDataWrapper = new IscsiSessionPortDataWrapperV1();
                    iscsiSessionPortDataWrapper.setId(id);
                    id2WrapperMap.put(id, iscsiSessionPortDataWrapper);
                }

                //validate and prepare metric to fill required data
                List<ReportMetricInterface> metricsToPopulate = ValidationUtils
                        .validateIscsiSessionPortMetrics(StringUtils.join(realTimeObjects.getMetric(), ","));

                // fill sample data based on metrics
                addISessionPortPerformanceSamples(metricsToPopulate,
                        iscsiSessionPortDataWrapper, entry.getValue(),
                        realTimeDataEntry.getKey());

            }

        }

        if ((id2WrapperMap != null) && (!id2WrapperMap.isEmpty())) {
            // Copies each grouped wrapper into the result list, one entry per distinct id.
            for (Map.Entry<String, IscsiSessionPortDataV1> entry : id2WrapperMap.entrySet()) {
                iSessionPortDataWrapperList.add(entry.getValue());
            }
        }

        return iSessionPortDataWrapperList;

    }

    /**
     * Casts the stats to TPDSysReporterIscsiSessionStats and casts each metric to
     * IscsiSessionMetrics; either cast throws ClassCastException on other types. Metrics are
     * applied in list order, each adding its sample to the wrapper at the given timestamp. An
     * empty metric list adds nothing.
     */
    private static void addISessionPortPerformanceSamples(
            List<ReportMetricInterface> metrics,
            IscsiSessionPortDataV1 performanceDataWrapper,
            TPDSysReporterData tpdSysReporterData, Long timestamp) throws BaseException {

        TPDSysReporterIscsiSessionStats iscsiSessionStats = (TPDSysReporterIscsiSessionStats) tpdSysReporterData;

        for (int i = 0; i < metrics.size(); i++) {
            IscsiSessionMetrics metric = (IscsiSessionMetrics) metrics.get(i);
            metric.addSample(performanceDataWrapper,
                    iscsiSessionStats, timestamp);
        }

    }

}
