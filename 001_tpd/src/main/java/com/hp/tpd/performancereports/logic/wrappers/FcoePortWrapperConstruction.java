/*
 * Builds FCoE port performance wrappers from real-time data keyed first by timestamp and then by
 * real-time object. For every object under every timestamp it builds an id from the object and the
 * parsed component:sub-component string, and reuses or creates the wrapper for that id. It then
 * validates the object's metric names into FCoE metrics and has each metric add the object's stats
 * as a sample at that timestamp. Because wrappers are collected per id, one id seen at several
 * timestamps yields a single wrapper holding all of its samples.
 */
package com.hp.tpd.performancereports.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.FcoeMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.web.v1.model.port.fcoe.FcoePortDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.port.fcoe.FcoePortDataWrapperV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterFcoeStats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Utility class to construct FcoePortDataWrapper object
 */
public class FcoePortWrapperConstruction {

    private static final Logger logger = Logger.getLogger(FcoePortWrapperConstruction.class);

    public static List<FcoePortDataV1> constructRealTimeWrapper(Map<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeDataMap,
                                                                String componentAndSubComponent) throws BaseException {
        List<FcoePortDataV1> fcoePortDataWrapperList = new ArrayList<>();
        Map<String, FcoePortDataV1> id2WrapperMap = new HashMap<>();

        // The component:sub-component string is parsed once, before the loops, so every id is
        // built against the same component.
        PerformanceComponentSubComponent componentSubComponent = new PerformanceComponentSubComponent(componentAndSubComponent);

        // The outer key is the timestamp that is passed on as the sample time, and samples are
        // appended in the order the given map yields its timestamps.
        for(Map.Entry<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeDataEntry : realTimeDataMap.entrySet()) {
            Map<RealTimeObjects, TPDSysReporterData> realTimeObject2DataMap = realTimeDataEntry.getValue();
            for(Map.Entry<RealTimeObjects, TPDSysReporterData> entry : realTimeObject2DataMap.entrySet()) {
                RealTimeObjects realTimeObjects = entry.getKey();
                String id = PerformanceReportsLiveUtils.buildGenericPerformanceDataId(realTimeObjects, componentSubComponent);
                FcoePortDataV1 fcoePortDataWrapper = null;
                // For example, if the same object appears at two timestamps, the first pass
                // creates and registers the wrapper and the second finds it here, so both samples
                // land in one wrapper.
                if (id2WrapperMap.get(id) != null) {
                    //The wrapper has already been created for the given id
                    fcoePortDataWrapper = id2WrapperMap.get(id);

                } else {
                    //The wrapper with the given id doesn't exist and hence a new one is created
                    fcoePortDataWrapper = new FcoePortDataWrapperV1();
                    fcoePortDataWrapper.setId(id);
                    id2WrapperMap.put(id,
                            fcoePortDataWrapper);
                }
                // Metric names are validated separately for each object, so different objects can
                // contribute different metrics to their wrappers.
                List<ReportMetricInterface> metricsToPopulate = ValidationUtils.validateFcoePortMetrics(StringUtils.join(realTimeObjects.getMetric(), ","));
                addFcoePortPerformanceSamples(metricsToPopulate, fcoePortDataWrapper, entry.getValue(), realTimeDataEntry.getKey());
            }
        }
        // Each distinct id gives exactly one wrapper in the result. The order follows HashMap
        // iteration rather than first appearance, and empty input gives an empty list.
        if(id2WrapperMap != null && !id2WrapperMap.isEmpty()) {
            for (Map.Entry<String, FcoePortDataV1> entry : id2WrapperMap.entrySet()) {
                fcoePortDataWrapperList.add(entry.getValue());
            }
        }
        return fcoePortDataWrapperList;
    }

    private static void addFcoePortPerformanceSamples(List<ReportMetricInterface> metrics,
                                                      FcoePortDataV1 performanceDataWrapper,
                                                      TPDSysReporterData tpdSysReporterData, Long timestamp)
            throws BaseException {
        // The cast requires every data value to be FCoE stats, and each metric must be an
        // FcoeMetrics; any other type throws ClassCastException.
        TPDSysReporterFcoeStats fcoeStats = (TPDSysReporterFcoeStats) tpdSysReporterData;
        for (int i = 0; i < metrics.size(); i++) {
            FcoeMetrics metric = (FcoeMetrics) metrics.get(i);
            metric.addSample(performanceDataWrapper, fcoeStats, timestamp);
        }
    }
}
