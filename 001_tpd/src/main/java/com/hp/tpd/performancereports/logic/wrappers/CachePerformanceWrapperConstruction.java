package com.hp.tpd.performancereports.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.CacheMetrics;
import com.hp.tpd.performancereports.logic.constants.NodeCacheMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.WrapperUtils;
import com.hp.tpd.performancereports.web.v1.model.base.BaseCachePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseCachePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.node.NodeCachePerformanceDataWrapperV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterStatCmp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Utility class to construct cache performance data wrapper object from TPD
 * Inform BaseObject which in turn represents a TPD Input
 *
 */
public class CachePerformanceWrapperConstruction {

    private static final Logger logger = Logger.getLogger(CachePerformanceWrapperConstruction.class);

    /**
     * Constructs list of {@link BaseDataWrapperV1} objects from the list of
     * TPDBase Object
     *
     * @param performanceDataForSystem {@link com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1}
     * @param performanceData          list of {@link TPDBaseObject}
     * @param metrics                  list of {@link ReportMetricInterface}
     * @param wrapperClass             {@link com.hp.tpd.performancereports.web.v1.wrappers.base.BaseDataWrapperV1}
     * @param isCompareBy              The flag indicates whether the user requested compared by
     *                                 attribute or not
     * @param reportType               {@link ReportType}
     * @return list of {@link BaseDataV1}
     * @throws BaseException
     */
    public static List<BaseDataV1> constructWrapper(SystemDataV1 performanceDataForSystem, List<TPDBaseObject> performanceData,
                                                    List<ReportMetricInterface> metrics, Class wrapperClass,
                                                    boolean isCompareBy, ReportType reportType, TPDStorageArray tpdStorageArray,
                                                    String perfDataType) throws BaseException {
        // Holds the result. For VSTIME it stays empty until the loop ends, and then the merged
        // wrappers are copied in.
        List<BaseDataV1> performanceWrapper = new ArrayList<>();

        // Decides how samples are keyed. Summary data uses the sample name from the first group-by
        // column; other data uses a timestamp.
        boolean isSummaryData = ValidationUtils.validateSummaryDataType(perfDataType);
        // Split provided metrics in two parts (cache and node specific)
        List<ReportMetricInterface> cacheMetrics = new ArrayList<>();
        List<ReportMetricInterface> nodeCacheMetrics = new ArrayList<>();
        // The request list is split once before the loop. ACCESS_COUNTS goes into both lists, so
        // cache and node wrappers each receive it.
        splitMetrics(metrics, cacheMetrics, nodeCacheMetrics);

        BaseDataWrapperV1 wrapper = null;

        // This map is only filled for VSTIME. For other report types every object gets its own new
        // wrapper, even when ids repeat.
        HashMap<String, BaseDataWrapperV1> idWrapperMap = new HashMap<String, BaseDataWrapperV1>();
        // Iterate over all the TPDBaseObjects and create multiple wrappers
        // based on either ID/sub component
        for (TPDBaseObject object : performanceData) {
            // Every element must be sys reporter data, or this cast throws ClassCastException.
            TPDSysReporterData stats = (TPDSysReporterData) object;
            Long timestamp = null;
            String id = "";
            String sample = "";
            // Summary data is keyed by sample name, individual data by timestamp
            if (isSummaryData) {
                List<String> xItems = stats.getGroupByColumnValues();
                // Summary data needs at least one group-by column value. An empty list throws
                // IndexOutOfBoundsException here.
                sample = ValidationUtils.validateDataTypeOption(xItems.get(0));
            } else {
                timestamp = WrapperUtils.getTimeStamp(stats, isCompareBy, reportType, perfDataType);
            }

            // The id decides merging. Under VSTIME, objects with equal ids share one wrapper and
            // their samples accumulate on it.
            id = WrapperUtils.idBuilder(reportType, isCompareBy, stats);

            if (idWrapperMap.get(id) == null) {
                // If different wrappers are identified then construct
                // new wrapper
                wrapper = WrapperUtils.cretaeNewInstancePerformanceWrapper(wrapperClass);
                wrapper.setId(id);

            } else {
                // if a wrapper already exist for the given id then add the new
                // sample

                wrapper = idWrapperMap.get(id);
            }

            // wrapperClass must produce a cache wrapper subtype, or this cast throws.
            BaseCachePerformanceDataWrapperV1 cacheWrapper = (BaseCachePerformanceDataWrapperV1) wrapper;
            // The two branches differ only in the key passed to the sample methods. The String
            // sample or the Long timestamp picks the overload.
            if (isSummaryData) {

                if (cacheMetrics.size() > 0) {
                    addCachePerformanceSamples(cacheMetrics, cacheWrapper, stats, sample);
                }
                // Node-specific metrics are only written to node cache wrappers. Other cache
                // wrappers get only the cache metrics.
                if (wrapper instanceof NodeCachePerformanceDataWrapperV1) {
                    if (nodeCacheMetrics.size() > 0) {
                        // This removes entries from the shared list in place, so the filter also
                        // holds for later objects. Once the entries are gone, further calls change
                        // nothing.
                        discardMetricsNotSupportedByFirmware(tpdStorageArray, nodeCacheMetrics);
                        addNodeCachePerformanceSamples(nodeCacheMetrics, cacheWrapper, stats, sample);
                    }
                }
            } else {
                if (cacheMetrics.size() > 0) {
                    addCachePerformanceSamples(cacheMetrics, cacheWrapper, stats, timestamp);
                }
                if (wrapper instanceof NodeCachePerformanceDataWrapperV1) {
                    if (nodeCacheMetrics.size() > 0) {
                        discardMetricsNotSupportedByFirmware(tpdStorageArray, nodeCacheMetrics);
                        addNodeCachePerformanceSamples(nodeCacheMetrics, cacheWrapper, stats, timestamp);
                    }
                }
            }

            // VsTime wrappers are merged per id; other wrappers are added per object
            if (reportType == ReportType.VSTIME) {
                // Stored under the wrapper's own id, which equals id because it was either just
                // set or taken from this map.
                idWrapperMap.put(wrapper.getId(), wrapper);

            } else {
                performanceWrapper.add(wrapper);
            }

        }

        if (reportType == ReportType.VSTIME) {
            // HashMap values have no defined order, so the wrappers are not returned sorted by id
            // or in input order.
            performanceWrapper.addAll(idWrapperMap.values());

        }
        Integer numberOfObjects = performanceWrapper.size();
        performanceDataForSystem.setNumberOfObjects(numberOfObjects.toString());
        return performanceWrapper;
    }

    /**
     * Removes the SSD100 metrics when the array firmware doesn't support them.
     *
     * @param tpdStorageArray
     * @param nodeCacheMetrics
     */
    private static void discardMetricsNotSupportedByFirmware(TPDStorageArray tpdStorageArray,
                                                             List<ReportMetricInterface> nodeCacheMetrics) {
        if (!PerformanceReportsUtil.ssd100Supported(tpdStorageArray)) {

            nodeCacheMetrics.remove(NodeCacheMetrics.SSD100_DACKS);
            nodeCacheMetrics.remove(NodeCacheMetrics.SSD100_DIRTY_PAGES);
            nodeCacheMetrics.remove(NodeCacheMetrics.SSD100_MAX_DIRTY_PAGES);

        }

    }

    /**
     * Names that match neither enum are dropped without error. Each output list keeps the request
     * order.
     */
    private static void splitMetrics(List<ReportMetricInterface> metrics,
                                     List<ReportMetricInterface> cacheMetrics,
                                     List<ReportMetricInterface> nodeCacheMetrics) {

        for (int i = 0; i < metrics.size(); i++) {
            CacheMetrics cachemetric = CacheMetrics.toEnum(metrics.get(i).getMetricName());
            if (cachemetric != null) {
                cacheMetrics.add(cachemetric);
                if (CacheMetrics.ACCESS_COUNTS == cachemetric) {
                    nodeCacheMetrics.add((NodeCacheMetrics.toEnum(metrics.get(i).getMetricName())));
                }
            } else {
                if (NodeCacheMetrics.toEnum(metrics.get(i).getMetricName()) != null) {
                    nodeCacheMetrics.add((NodeCacheMetrics.toEnum(metrics.get(i).getMetricName())));
                }
            }

        }
    }

    /**
     * Add node specific metric sample to the cache performance wrapper
     *
     * @param metrics      - metrics requested.
     * @param cacheWrapper - wrapper object that is associated with the response for a
     *                     individual id.
     * @param baseObject   - {@link TPDSysReporterData}
     * @throws BaseException
     */
    private static void addNodeCachePerformanceSamples(List<ReportMetricInterface> metrics,
                                                       BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterData baseObject,
                                                       Long timestamp) throws BaseException {
        // Timestamp variant. The data must be a TPDSysReporterStatCmp, and every entry must be a
        // NodeCacheMetrics, as splitMetrics produces.
        TPDSysReporterStatCmp stats = (TPDSysReporterStatCmp) baseObject;
        for (int i = 0; i < metrics.size(); i++) {
            NodeCacheMetrics metric = (NodeCacheMetrics) metrics.get(i);
            metric.addSample(cacheWrapper, stats, timestamp);
        }
    }

    /**
     * Add node specific metric sample to the cache performance wrapper
     *
     * @param metrics      - metrics requested.
     * @param cacheWrapper - wrapper object that is associated with the response for a
     *                     individual id.
     * @param baseObject   - {@link TPDSysReporterData}
     * @throws BaseException
     */
    private static void addNodeCachePerformanceSamples(List<ReportMetricInterface> metrics,
                                                       BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterData baseObject,
                                                       String sample) throws BaseException {
        // Summary variant, keyed by sample name. It has the same type rules as the timestamp
        // variant.
        TPDSysReporterStatCmp stats = (TPDSysReporterStatCmp) baseObject;
        for (int i = 0; i < metrics.size(); i++) {
            NodeCacheMetrics metric = (NodeCacheMetrics) metrics.get(i);
            metric.addSample(cacheWrapper, stats, sample);
        }
    }

    /**
     * Add cache metric sample to the cache performance wrapper
     *
     * @param metrics      - metrics requested.
     * @param cacheWrapper - wrapper object that is associated with the response for a
     *                     individual id.
     * @param baseObject   - {@link TPDSysReporterData}
     * @throws BaseException
     */
    private static void addCachePerformanceSamples(List<ReportMetricInterface> metrics,
                                                   BaseCachePerformanceDataWrapperV1 cacheWrapper,
                                                   TPDSysReporterData baseObject, Long timestamp) throws BaseException {
        // Timestamp variant. Every entry must be a CacheMetrics and the data a
        // TPDSysReporterStatCmp, or the casts throw.
        TPDSysReporterStatCmp stats = (TPDSysReporterStatCmp) baseObject;
        for (int i = 0; i < metrics.size(); i++) {
            CacheMetrics metric = (CacheMetrics) metrics.get(i);
            metric.addSample(cacheWrapper, stats, timestamp);
        }
    }

    /**
     * Add cache metric sample to the cache performance wrapper
     *
     * @param metrics      - metrics requested.
     * @param cacheWrapper - wrapper object that is associated with the response for a
     *                     individual id.
     * @param baseObject   - {@link TPDSysReporterData}
     * @throws BaseException
     */
    private static void addCachePerformanceSamples(List<ReportMetricInterface> metrics,
                                                   BaseCachePerformanceDataWrapperV1 cacheWrapper,
                                                   TPDSysReporterData baseObject, String sample) throws BaseException {
        // Summary variant, keyed by sample name. It has the same type rules as the timestamp
        // variant.
        TPDSysReporterStatCmp stats = (TPDSysReporterStatCmp) baseObject;
        for (int i = 0; i < metrics.size(); i++) {
            CacheMetrics metric = (CacheMetrics) metrics.get(i);
            metric.addSample(cacheWrapper, stats, sample);
        }
    }

    /**
     * Constructs one cache performance wrapper per id from the real time data.
     */
    public static List<BaseCachePerformanceDataV1> constructRealTimePerformanceWrapper(Map<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeData,
                                                                                       String componentAndSubComponent) throws BaseException {
        // realTimeData maps a timestamp to the data of each real time object at that time. Samples
        // for one id across all timestamps are merged into a single wrapper.
        List<BaseCachePerformanceDataV1> performanceDataList = new ArrayList<>();
        Map<String, BaseCachePerformanceDataV1> id2WrapperMap = new HashMap<>();

        //Split the incoming component:sub-component values
        PerformanceComponentSubComponent componentSubComponent = new PerformanceComponentSubComponent(componentAndSubComponent);

        for(Map.Entry<Long, Map<RealTimeObjects, TPDSysReporterData>> entry : realTimeData.entrySet()) {
            Map<RealTimeObjects, TPDSysReporterData> objectRealTimeData = entry.getValue();
            for(Map.Entry<RealTimeObjects, TPDSysReporterData> objectEntry : objectRealTimeData.entrySet()) {
                //Building the ID based on the RealTimeObjects
                RealTimeObjects realTimeObjects = objectEntry.getKey();
                // Objects that yield the same id for the given component and sub component share
                // one wrapper.
                String id = PerformanceReportsLiveUtils.buildGenericPerformanceDataId(objectEntry.getKey(), componentSubComponent);

                BaseCachePerformanceDataV1 performanceDataWrapper = null;
                if(id2WrapperMap.get(id) != null) {
                    performanceDataWrapper = id2WrapperMap.get(id);
                } else {
                    performanceDataWrapper = new BaseCachePerformanceDataWrapperV1();
                    performanceDataWrapper.setId(id);
                    id2WrapperMap.put(id, performanceDataWrapper);
                }

                // The object's metric names are joined as comma-separated text and validated again
                // for every object at every timestamp.
                List<ReportMetricInterface> metricEnum = ValidationUtils.validateCacheMetrics(StringUtils.join(objectEntry.getKey().getMetric(), ","));

                // The outer map key becomes the sample timestamp. The data must be a
                // TPDSysReporterStatCmp.
                addCachePerformanceSamples(metricEnum, (BaseCachePerformanceDataWrapperV1)performanceDataWrapper, (TPDSysReporterStatCmp) objectEntry.getValue(), entry.getKey());
            }
        }
        if(id2WrapperMap != null && !id2WrapperMap.isEmpty()) {
            for (Map.Entry<String, BaseCachePerformanceDataV1> entry : id2WrapperMap.entrySet()) {
                // Order follows the HashMap, not the timestamps or ids. Empty input gives an empty
                // list.
                performanceDataList.add(entry.getValue());
            }
        }
        return performanceDataList;
    }
}
