package com.hp.tpd.performancereports.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.AdaptiveFlashCacheMetrics;
import com.hp.tpd.performancereports.logic.constants.CpuMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.WrapperUtils;
import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.CpuPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.node.AdaptiveFlashCachePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.node.CpuPerformanceDataWrapperV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterStatCpu;
import com.tpd.inform.data.sysreporter.TPDSysReporterStatFlashCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * This class is used to construct mainly the v1 wrapper objects to send to API response by using TPD objects
 *
 */
public class NodePerformanceWrapperConstruction {
    private static final Logger logger = Logger.getLogger(NodePerformanceWrapperConstruction.class);
    /**
     * Constant to convert TPD time stamp into seconds.
     */
    private static final long MILLISECONDS_SECONDS_FACTOR = 1000L;


    /**
     * This method constructs the wrapper objects for node performance data. The wrapper class type is passed in to
     * differentiate node CPU and adaptive flash cache performance data.
     * The samples of all data objects are added to the wrappers, which are then returned as a list of performance data wrapper objects.
     *
     * @param performanceDataForSystem
     *            the v1 system data wrapper for post populating with number of objects.
     * @param performanceData
     *            the TPD objects already obtained from TPD
     * @param metrics
     *            the metrics already validated and converted
     * @param wrapperClass
     *            the v1 wrapper class
     * @param isCompareBy
     *            flag whether compare by is enabled or not
     * @param reportType
     *            the report type
     * @param perfDataType
     *            the data type deciding whether the report is summary or detailed
     * @param isCompareWithSystemEnabled
     *            flag the comparison with system is enabled
     * @param ids
     *            the ids one or more depending on modelId, systemId, nodeId, adaptiveFlashCacheId for building global unique ID incl. name of node, adaptiveFlashCache, etc.
     * @return
     *         the list of performance data wrappers.
     * @throws BaseException
     */
    public static List<BaseDataV1> constructWrapper(final SystemDataV1 performanceDataForSystem,
            final List<TPDBaseObject> performanceData, final List<ReportMetricInterface> metrics, final Class wrapperClass,
            final boolean isCompareBy, final ReportType reportType, final String perfDataType, boolean isCompareWithSystemEnabled, String... ids)
            throws BaseException {

        // Non-VSTIME wrappers are added here directly, in input order. VSTIME wrappers are added
        // only after the loop.
        List<BaseDataV1> performanceWrapper = new ArrayList<BaseDataV1>();
        // Validation of dataType option
        ValidationUtils.validateSummaryDataType(perfDataType);

        // This is decided once for the whole call. Detailed data keys samples by time stamp, and
        // summary data keys them by the first group-by column value.
        boolean isDetailData = ValidationUtils.isDetailedData(perfDataType);

        BaseDataWrapperV1 wrapper = null;
        // Maps each built id to its wrapper, so VSTIME reports can merge rows with equal ids into
        // a single wrapper.
        HashMap<String, BaseDataWrapperV1> idWrapperMap = new HashMap<String, BaseDataWrapperV1>();
        // An empty input list returns an empty result and sets the number of objects to "0".
        for (TPDBaseObject object : performanceData) {

            // Every element must be a TPDSysReporterData. Any other type throws ClassCastException
            // and ends the whole call with no partial list returned.
            TPDSysReporterData stats = (TPDSysReporterData) object;

            // timestamp is declared Long and sample is declared String, so the later
            // addSamplesToWrapper calls pick their overload by these static types. In summary mode
            // timestamp stays null and unused. In detailed mode sample stays empty and unused.
            Long timestamp = null;
            String id = StringUtils.EMPTY;
            String sample = StringUtils.EMPTY;
            if (!isDetailData) {
                List<String> xItems = stats.getGroupByColumnValues();
                // Only the first group-by column value is used, after it passes through
                // ValidationUtils.validateDataTypeOption, and the result becomes the sample name.
                // An empty column list throws IndexOutOfBoundsException.
                sample = ValidationUtils.validateDataTypeOption(xItems.get(0));
            } else {
                // Only detailed data computes a time stamp. The compare-by flag, report type and
                // data type all go into that computation.
                timestamp = WrapperUtils.getTimeStamp(stats, isCompareBy, reportType, perfDataType);
            }

            // Build unique ID
            id = WrapperUtils.idBuilder(reportType, isCompareBy, isCompareWithSystemEnabled, stats, performanceDataForSystem.getSystem(), ids);
            // Check if the id exists
            if (idWrapperMap.get(id) == null) {
                // Create new wrapper if id does not exists
                wrapper = WrapperUtils.cretaeNewInstancePerformanceWrapper(wrapperClass);
                // The id is set only on a new wrapper, because a reused wrapper already carries
                // it. The VSTIME branch stores the wrapper under getId(), which must therefore
                // equal the id built above.
                wrapper.setId(id);
            } else {
                // Otherwise get existing wrapper
                wrapper = idWrapperMap.get(id);
            }

            // Add the samples to the wrapper
            if (!isDetailData) {
                // Summary samples
                addSamplesToWrapper(metrics, wrapper, stats, sample);
            } else {
                // Detailed samples
                addSamplesToWrapper(metrics, wrapper, stats, timestamp);
            }

            // Store the id wrapper pair
            if (reportType == ReportType.VSTIME) {
                // Putting an existing wrapper under its own key again replaces the entry with the
                // same object, so the map's contents do not change.
                idWrapperMap.put(wrapper.getId(), wrapper);
            } else {
                // For every report type other than VSTIME the wrapper goes straight into the
                // result and the map is never filled, so the lookup above always misses and each
                // input row yields its own wrapper, even when two rows build the same id. Only
                // VSTIME merges rows with equal ids into one wrapper.
                performanceWrapper.add(wrapper);
            }
        }

        // Add all existing wrapper to performance wrapper if the report is trends report enabled
        if (reportType == ReportType.VSTIME) {
            // Values come out in HashMap iteration order, so wrappers of a VSTIME report have no
            // defined order and do not follow the order in which their first sample arrived. Each
            // wrapper appears once, with the samples gathered across all rows that share its id.
            performanceWrapper.addAll(idWrapperMap.values());
        }

        // Set the number of objects
        Integer numberOfObjects = performanceWrapper.size();
        // The count is the number of wrappers in the returned list. For VSTIME this equals the
        // number of distinct ids, since rows sharing an id are merged into one wrapper.
        performanceDataForSystem.setNumberOfObjects(numberOfObjects.toString());

        return performanceWrapper;

    }

    /**
     * Method to add samples to existing wrapper of generic type.
     *
     * @param metrics
     *            the metrics to create samples for
     * @param wrapper
     *            the wrapper to add samples to
     * @param stats
     *            the statistics containing actual data
     * @throws BaseException
     */
    public static void addSamplesToWrapper(final List<ReportMetricInterface> metrics, final BaseDataWrapperV1 wrapper,
            final TPDBaseObject stats, final Long timestamp) throws BaseException {
        // Dispatch is by the runtime type of the wrapper. A wrapper that is neither an adaptive
        // flash cache wrapper nor a CPU wrapper falls through, gets no samples and raises no
        // error.
        if (wrapper instanceof AdaptiveFlashCachePerformanceDataWrapperV1) {
            addAdaptiveFlashCacheSamples(metrics, (AdaptiveFlashCachePerformanceDataWrapperV1) wrapper, stats, timestamp);
        } else if (wrapper instanceof CpuPerformanceDataWrapperV1) {
            addNodeCpuSamples(metrics, (CpuPerformanceDataWrapperV1) wrapper, stats, timestamp);
        }
    }

    /**
     * Overloaded method to add samples to dataSample wrapper for summary reports. The detailed report owns the value in milliseconds. For summary reports data sample object does not contain sample Time attribute.
     *
     * @param metrics
     *            the metrics to be included in the result report
     * @param wrapper
     *            the wrapper store samples and aggregate report number
     * @param stats
     *            the TPD objects stores samples
     * @param sample
     *            the sample name
     * @throws BaseException
     */
    public static void addSamplesToWrapper(final List<ReportMetricInterface> metrics, final BaseDataWrapperV1 wrapper,
            final TPDBaseObject stats, final String sample) throws BaseException {
        // Summary samples are added only for CPU wrappers. A wrapper of any other class, including
        // the adaptive flash cache wrapper, gets no samples here and keeps only its id.
        if (wrapper instanceof CpuPerformanceDataWrapperV1) {
            addNodeCpuSamples(metrics, (CpuPerformanceDataWrapperV1) wrapper, stats, sample);
        }
    }

    /**
     * Method to add samples to existing wrapper of type adaptive flash cache performance data sample and time stamp.
     *
     * @param metrics
     *            the metrics to create samples for
     * @param performanceDataWrapper
     *            the wrapper to add samples to
     * @param baseObject
     *            the statistics containing actual data
     * @param timestamp
     *            the timestamp used to build the DataSampleObject around converted time stamp
     * @throws BaseException
     */
    public static void addAdaptiveFlashCacheSamples(final List<ReportMetricInterface> metrics,
            final AdaptiveFlashCachePerformanceDataWrapperV1 performanceDataWrapper, final TPDBaseObject baseObject, final Long timestamp)
            throws BaseException {
        // Casting through Object lets this compile even where the compiler sees no subtype
        // relation between TPDBaseObject and the flash cache stat type. The runtime check still
        // throws ClassCastException for an object of another type.
        final TPDSysReporterStatFlashCache stats = (TPDSysReporterStatFlashCache) (Object) baseObject;
        for (int i = 0; i < metrics.size(); i++) {
            // Every metric in the list must be an AdaptiveFlashCacheMetrics constant. Otherwise
            // this cast throws part way through, and the wrapper keeps only the samples from the
            // earlier metrics. An empty metric list adds nothing.
            AdaptiveFlashCacheMetrics metric = (AdaptiveFlashCacheMetrics) metrics.get(i);
            metric.addSample(performanceDataWrapper, stats, timestamp);
        }
    }

    /**
     * Method to add samples to existing wrapper of type node CPU data sample and time stamp.
     *
     * @param metrics
     *            the metrics to create samples for
     * @param performanceDataWrapper
     *            the wrapper to add samples to
     * @param baseObject
     *            the statistics containing actual data
     * @param timestamp
     *            the timestamp used to build the DataSampleObject around converted time stamp
     * @throws BaseException
     */
    public static void addNodeCpuSamples(final List<ReportMetricInterface> metrics,
            final CpuPerformanceDataWrapperV1 performanceDataWrapper, final TPDBaseObject baseObject, final Long timestamp)
            throws BaseException {
        // A CPU wrapper paired with a stat object that is not TPDSysReporterStatCpu fails here
        // with ClassCastException before any sample is added.
        final TPDSysReporterStatCpu stats = (TPDSysReporterStatCpu) baseObject;
        for (int i = 0; i < metrics.size(); i++) {
            // Each metric must be a CpuMetrics constant. Metrics add their samples in list order,
            // so this order decides the order within each wrapper's sample lists.
            CpuMetrics metric = (CpuMetrics) metrics.get(i);
            metric.addSample(performanceDataWrapper, stats, timestamp);
        }
    }

    /**
     * Method to add samples to existing wrapper of type node CPU data sample representing the sample name.
     *
     * @param metrics
     *            the metrics to create samples for
     * @param performanceDataWrapper
     *            the wrapper to add samples to
     * @param baseObject
     *            the statistics containing actual data
     * @param sample
     *            the sample string name
     * @throws BaseException
     */
    public static void addNodeCpuSamples(final List<ReportMetricInterface> metrics,
            final CpuPerformanceDataWrapperV1 performanceDataWrapper, final TPDBaseObject baseObject, final String sample)
            throws BaseException {
        final TPDSysReporterStatCpu stats = (TPDSysReporterStatCpu) baseObject;
        for (int i = 0; i < metrics.size(); i++) {
            CpuMetrics metric = (CpuMetrics) metrics.get(i);
            // Same loop as the time stamp variant, but the sample name takes the place of the time
            // stamp.
            metric.addSample(performanceDataWrapper, stats, sample);
        }
    }

    /**
     * Add readsPerSecSamples of type DataSample Object to adaptiveFlashCachePerformanceDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addReadsPerSecSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        // The list starts out null and is created on the first sample. A wrapper that never
        // receives this metric therefore keeps a null list rather than an empty one. Every
        // add*Sample method below follows the same pattern for its own list.
        if (afCachePerfDataWrapper.getReadsPerSecSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setReadsPerSecSamples(dataSampleList);
        }
        // Samples are appended in call order with no check for duplicates, so adding the same
        // sample twice stores it twice.
        afCachePerfDataWrapper.getReadsPerSecSamples().add(dataSampleWrapper);
    }

    /**
     * Add writesPerSecSamples of type DataSample Object to adaptiveFlashCachePerformanceDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addWritesPerSecSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getWritesPerSecSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setWritesPerSecSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getWritesPerSecSamples().add(dataSampleWrapper);
    }

    /**
     * Add cmpReadHitPct sample to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addCmpReadHitPctSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getCmpReadHitPctSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setCmpReadHitPctSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getCmpReadHitPctSamples().add(dataSampleWrapper);
    }

    /**
     * Add cmpWriteHitPct sample to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addCmpWriteHitPctSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getCmpWriteHitPctSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setCmpWriteHitPctSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getCmpWriteHitPctSamples().add(dataSampleWrapper);
    }

    /**
     * Add fmpReadHitPct sample to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addFmpReadHitPctSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getFmpReadHitPctSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setFmpReadHitPctSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getFmpReadHitPctSamples().add(dataSampleWrapper);
    }

    /**
     * Add fmpWriteHitPct sample to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addFmpWriteHitPctSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getFmpWriteHitPctSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setFmpWriteHitPctSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getFmpWriteHitPctSamples().add(dataSampleWrapper);
    }

    /**
     * Add readBackIopsSamples to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addReadBackIopsSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getReadBackIopsSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setReadBackIopsSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getReadBackIopsSamples().add(dataSampleWrapper);
    }

    /**
     * Add readBackMbpsSamples to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addReadBackMbpsSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getReadBackMbpsSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setReadBackMbpsSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getReadBackMbpsSamples().add(dataSampleWrapper);
    }

    /**
     * Add destageWriteIopsSamples to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addDestageWriteIopsSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getDestageWriteIopsSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setDestageWriteIopsSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getDestageWriteIopsSamples().add(dataSampleWrapper);
    }

    /**
     * Add destageWriteMbpsSamples to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addDestageWriteMbpsSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getDestageWriteMbpsSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setDestageWriteMbpsSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getDestageWriteMbpsSamples().add(dataSampleWrapper);
    }

    /**
     * Add fmpUsedPctSamples to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addFmpUsedPctSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getFmpUsedPctSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setFmpUsedPctSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getFmpUsedPctSamples().add(dataSampleWrapper);
    }

    /**
     * Add fmpQDormantSamples to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addFmpQDormantSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getFmpQDormantSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setFmpQDormantSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getFmpQDormantSamples().add(dataSampleWrapper);
    }

    /**
     * Add fmpQColdSamples to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addFmpQColdSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getFmpQColdSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setFmpQColdSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getFmpQColdSamples().add(dataSampleWrapper);
    }

    /**
     * Add fmpQNormSamples to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addFmpQNormSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getFmpQNormSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setFmpQNormSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getFmpQNormSamples().add(dataSampleWrapper);
    }

    /**
     * Add fmpQWarmSamples to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addFmpQWarmSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getFmpQWarmSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setFmpQWarmSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getFmpQWarmSamples().add(dataSampleWrapper);
    }

    /**
     * Add fmpQHotSamples to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addFmpQHotSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getFmpQHotSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setFmpQHotSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getFmpQHotSamples().add(dataSampleWrapper);
    }

    /**
     * Add fmpQDestageSamples to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addFmpQDestageSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getFmpQDestageSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setFmpQDestageSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getFmpQDestageSamples().add(dataSampleWrapper);
    }

    /**
     * Add fmpQReadSamples to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addFmpQReadSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getFmpQReadSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setFmpQReadSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getFmpQReadSamples().add(dataSampleWrapper);
    }

    /**
     * Add fmpQFlushSamples to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addFmpQFlushSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getFmpQFlushSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setFmpQFlushSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getFmpQFlushSamples().add(dataSampleWrapper);
    }

    /**
     * Add fmpQWrtbackSamples to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addFmpQWrtbackSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getFmpQWrtbackSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setFmpQWrtbackSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getFmpQWrtbackSamples().add(dataSampleWrapper);
    }

    /**
     * Add cmpQFreeSamples to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addCmpQFreeSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getCmpQFreeSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setCmpQFreeSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getCmpQFreeSamples().add(dataSampleWrapper);
    }

    /**
     * Add cmpQCleanSamples to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addCmpQCleanSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getCmpQCleanSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setCmpQCleanSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getCmpQCleanSamples().add(dataSampleWrapper);
    }

    /**
     * Add cmpQWrite1Samples to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addCmpQWrite1Sample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getCmpQWrite1Samples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setCmpQWrite1Samples(dataSampleList);
        }
        afCachePerfDataWrapper.getCmpQWrite1Samples().add(dataSampleWrapper);
    }

    /**
     * Add cmpQWriteNSamples to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addCmpQWriteNSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getCmpQWriteNSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setCmpQWriteNSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getCmpQWriteNSamples().add(dataSampleWrapper);
    }

    /**
     * Add cmpQWrtschedSamples to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addCmpQWrtschedSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getCmpQWrtschedSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setCmpQWrtschedSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getCmpQWrtschedSamples().add(dataSampleWrapper);
    }

    /**
     * Add cmpQWritingSamples to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addCmpQWritingSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getCmpQWritingSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setCmpQWritingSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getCmpQWritingSamples().add(dataSampleWrapper);
    }

    /**
     * Add cmpQDcowpendSamples to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addCmpQDcowpendSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getCmpQDcowpendSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setCmpQDcowpendSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getCmpQDcowpendSamples().add(dataSampleWrapper);
    }

    /**
     * Add cmpQDcowprocSamples to afCachePerfDataWrapper
     *
     * @param afCachePerfDataWrapper
     * @param dataSampleWrapper
     */
    public static void addCmpQDcowprocSample(final AdaptiveFlashCachePerformanceDataWrapperV1 afCachePerfDataWrapper,
            final DataSampleWrapperV1 dataSampleWrapper) {
        if (afCachePerfDataWrapper.getCmpQDcowprocSamples() == null) {
            List<DataSampleV1> dataSampleList = new ArrayList<DataSampleV1>();
            afCachePerfDataWrapper.setCmpQDcowprocSamples(dataSampleList);
        }
        afCachePerfDataWrapper.getCmpQDcowprocSamples().add(dataSampleWrapper);
    }

    /**
     * This method constructs the node CPU wrapper objects from real time data. One wrapper is created per object id
     * and the samples of all time stamps are added to it.
     *
     * @param realTimeData
     *            the real time data per time stamp and real time object.
     * @param componentAndSubComponent
     *            the string contains component and subComponent name. Will be split and saved in object PerformanceComponentSubComponent.
     * @return
     *         the list of node CPU performance data wrappers.
     * @throws BaseException
     */
    public static List<CpuPerformanceDataV1> constructRealTimeWrapper(
            final Map<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeData, final String componentAndSubComponent) throws BaseException {
        List<CpuPerformanceDataV1> cpuPerformanceDataList = new ArrayList<CpuPerformanceDataV1>();
        final Map<String, CpuPerformanceDataV1> id2WrapperMap = new HashMap<String, CpuPerformanceDataV1>();
        // The component string is parsed once here and shared by every id built below.
        PerformanceComponentSubComponent componentSubComponent = new PerformanceComponentSubComponent(componentAndSubComponent);

        // Samples are appended to each wrapper in the order this map iterates its time stamps.
        // Their time order therefore depends on the map type passed in, and a HashMap gives no
        // ordering.
        for (Map.Entry<Long, Map<RealTimeObjects, TPDSysReporterData>> entry : realTimeData.entrySet()) {
            final Map<RealTimeObjects, TPDSysReporterData> objectRealTimeData = entry.getValue();

            for (Map.Entry<RealTimeObjects, TPDSysReporterData> objectEntry : objectRealTimeData.entrySet()) {
                // Build the id based on object id and componentSubComponent Object.
                RealTimeObjects realTimeObjects = objectEntry.getKey();

                // The id depends only on the real time object and the component pair, not on the
                // time stamp. The same object seen at several time stamps collects all its samples
                // in one wrapper.
                String id = PerformanceReportsLiveUtils.buildGenericPerformanceDataId(objectEntry.getKey(), componentSubComponent);
                CpuPerformanceDataV1 cpuPerformanceDataWrapper = null;

                // The map never holds null values, so a null result here means the id has not been
                // seen yet.
                if (id2WrapperMap.get(id) != null) {
                    cpuPerformanceDataWrapper = id2WrapperMap.get(id);
                } else {
                    // This is stored under the model type but is always created as
                    // CpuPerformanceDataWrapperV1. That is what lets the downcast below succeed
                    // for every value in the map.
                    cpuPerformanceDataWrapper = new CpuPerformanceDataWrapperV1();
                    cpuPerformanceDataWrapper.setId(id);
                    id2WrapperMap.put(id, cpuPerformanceDataWrapper);
                }

                // Validation of metrics options.
                List<ReportMetricInterface> metricEnum = ValidationUtils.validateNodeCpuMetrics(StringUtils.join(objectEntry.getKey()
                        .getMetric(), ","));

                // The metric list is validated again for each object at each time stamp, from that
                // object's own metrics joined with commas, so different objects may carry
                // different metric sets. The outer map key is passed unchanged as the sample time
                // stamp.
                addNodeCpuSamples(metricEnum, (CpuPerformanceDataWrapperV1) cpuPerformanceDataWrapper, objectEntry.getValue(), entry.getKey());
            }
        }

        // convert to a list of CpuPerformanceDataV1 to match the return object
        if (id2WrapperMap != null && !id2WrapperMap.isEmpty()) {
            // Result order follows the HashMap rather than the order of first appearance. An empty
            // input map yields an empty list.
            for (Map.Entry<String, CpuPerformanceDataV1> entry : id2WrapperMap.entrySet()) {
                CpuPerformanceDataV1 value = entry.getValue();
                cpuPerformanceDataList.add(value);
            }
        }
        return cpuPerformanceDataList;
    }
}
