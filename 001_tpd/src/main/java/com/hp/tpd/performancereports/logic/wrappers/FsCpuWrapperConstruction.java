/*
 * Converts TPDSysReporterFsCpuStats records into FsCpuPerformanceDataV1 wrappers that hold one
 * sample series per statistic. constructWrapper drives the work. For each record it gets a
 * timestamp and an id from WrapperUtils, then picks or creates a wrapper through
 * cretaeNewInstanceFsCpuWrapper. It passes the record and wrapper to addFsCpuSamples, which lets
 * each FsCpuMetrics constant add its own samples. Only VSTIME reports merge records with equal ids
 * into one wrapper; every other report type yields one wrapper per record. The three public
 * add...Sample helpers append to a series and create its list on first use.
 */
package com.hp.tpd.performancereports.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.FsCpuMetrics;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.WrapperUtils;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;
import com.hp.tpd.performancereports.web.v1.model.fscpu.FsCpuPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fscpu.FsCpuPerformanceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.TPDSysReporterFsCpuStats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Transforms the performance data returned by the provisioning layer into intermediate objects
 * that are recognised by the logic component of performance reports REST service.
 *
 */
public class FsCpuWrapperConstruction {

    private static final Logger logger = Logger.getLogger(FsCpuWrapperConstruction.class);

    /**
     * To transform the performance data into intermediate objects.
     *
     * @param performanceDataForSystem
     *            {@link SystemDataV1}
     * @param performanceData
     *            {@link List} of {@link TPDBaseObject}
     * @param metrics
     *            {@link List} of {@link ReportMetricInterface}
     * @param wrapperClass
     *            {@link Class}
     * @param isCopareBy
     *            {@link Boolean}
     * @param reportType
     *            {@link ReportType}
     * @param isCompareWithSystemEnabled
     *            {@link Boolean}
     * @param ids
     *            as {@link String}
     * @return {@link List} of {@link FsCpuPerformanceDataV1}
     * @throws BaseException
     */
    public static List<FsCpuPerformanceDataV1> constructWrapper(
                    SystemDataV1 performanceDataForSystem,
                    List<TPDBaseObject> performanceData,
                    List<ReportMetricInterface> metrics,
                    Class wrapperClass, boolean isCopareBy,
                    ReportType reportType,
                    boolean isCompareWithSystemEnabled, String... ids)
            throws BaseException {

        // Result list. For VSTIME it stays empty during the loop and is filled afterwards from the
        // id map.
        List<FsCpuPerformanceDataV1> fsCpuWrapper = new ArrayList<FsCpuPerformanceDataV1>();
        FsCpuPerformanceDataWrapperV1 wrapper = null;
        // Groups VSTIME wrappers by id so that records sharing an id add their samples to one
        // wrapper. For other report types nothing is ever put here, so the lookup below always
        // misses and every record gets a new wrapper.
        HashMap<String, FsCpuPerformanceDataWrapperV1> idWrapperMap = new HashMap<String, FsCpuPerformanceDataWrapperV1>();
        for (TPDBaseObject baseObject : performanceData) {
            // Every element must be a TPDSysReporterFsCpuStats; any other type throws
            // ClassCastException here.
            TPDSysReporterFsCpuStats stats = (TPDSysReporterFsCpuStats) baseObject;
            Long timestamp = WrapperUtils.getTimeStamp(stats, isCopareBy,
                            reportType, PerfDataType.DETAIL.toString());
            String id = WrapperUtils.idBuilder(reportType, isCopareBy,
                            isCompareWithSystemEnabled, stats,
                            performanceDataForSystem.getSystem(), ids);
            // Example for VSTIME: three records with ids A, B, A create two wrappers, and the
            // third record appends its samples to the wrapper made for the first.
            if (idWrapperMap.get(id) == null) {
                wrapper = cretaeNewInstanceFsCpuWrapper(wrapperClass);
                wrapper.setId(id);
            } else {
            	wrapper = idWrapperMap.get(id);
            }
            addFsCpuSamples(metrics, wrapper, stats, timestamp);
            // Non-VSTIME wrappers are listed in record order right away. VSTIME wrappers are only
            // registered in the map, because later records may still add to them; putting an
            // existing wrapper again under the same id changes nothing.
            if(reportType == ReportType.VSTIME){
				idWrapperMap.put(wrapper.getId(),wrapper);
			}else{
				fsCpuWrapper.add(wrapper);
			}
        }
		// HashMap values come back in no defined order, so VSTIME results follow neither id order
		// nor first appearance.
		if(reportType == ReportType.VSTIME){
			fsCpuWrapper.addAll(idWrapperMap.values());
		}
		// The count written back is the number of wrappers, not records: 2 for the A, B, A example
		// under VSTIME, 3 otherwise. Empty input gives an empty list and "0".
		Integer numberOfObjects = fsCpuWrapper.size();
        performanceDataForSystem.setNumberOfObjects(numberOfObjects.toString());
        return fsCpuWrapper;
    }

    /**
     * Create a new instance of  {@link FsCpuPerformanceDataWrapperV1}
     *
     * @param wrapperClass {@link Class}
     * @return
     * 		                {@link FsCpuPerformanceDataWrapperV1}
     * @throws BaseException
     */
    public static FsCpuPerformanceDataWrapperV1 cretaeNewInstanceFsCpuWrapper(
                    Class wrapperClass) throws BaseException {
        FsCpuPerformanceDataWrapperV1 wrapper = null;
        try {
            // Reflection needs an accessible no-argument constructor. A class that is not an
            // FsCpuPerformanceDataWrapperV1 gets past newInstance but fails this cast with a
            // ClassCastException, which is not converted.
            wrapper = (FsCpuPerformanceDataWrapperV1) wrapperClass.newInstance();
        } catch (InstantiationException e) {
            // Both reflection failures become a BaseException with status 500 that carries only
            // the original exception message.
            logger.error("Unable to construct AtTime wrapper. ErrorMessage - ",
                            e.getMessage());
            throw new BaseException(e.getMessage(), 500);
        } catch (IllegalAccessException e) {
            logger.error("Unable to construct AtTime wrapper. ErrorMessage - ",
                            e.getMessage());
            throw new BaseException(e.getMessage(), 500);
        }
        return wrapper;
    }

    /**
     * To add the FsCpu Samples
     *
     * @param metrics
     * @param fsCpuDataWrapper
     * @param baseObject
     * @param timestamp
     * @throws BaseException
     */

    public static void addFsCpuSamples(List<ReportMetricInterface> metrics,
                    FsCpuPerformanceDataWrapperV1 fsCpuDataWrapper,
                    TPDBaseObject baseObject, Long timestamp)
            throws BaseException {

        // This cast and the FsCpuMetrics cast below mean that only FsCpu records and metrics are
        // accepted; mismatches throw ClassCastException.
        TPDSysReporterFsCpuStats stats = (TPDSysReporterFsCpuStats) baseObject;
        for (int i = 0; i < metrics.size(); i++) {
            FsCpuMetrics metric = (FsCpuMetrics) metrics.get(i);
            // Each metric adds its own samples for this record, in the order the metrics are
            // listed.
            metric.addSample(fsCpuDataWrapper, stats, timestamp);
        }
    }

    /**
     * A new wrapper starts with null series lists, so the list is created on the first sample;
     * later samples are appended in call order.
     */
    public static void addUsagePercenatageSample(
                    FsCpuPerformanceDataWrapperV1 fsCpuPerformanceDataWrapper,
                    DataSampleWrapperV1 dataSampleWrapper) {
        if (fsCpuPerformanceDataWrapper.getUsagePercentageSamples() == null) {
            List<DataSampleV1> usagePercentage = new ArrayList<DataSampleV1>();
            fsCpuPerformanceDataWrapper
                            .setUsagePercentageSamples(usagePercentage);
        }
        fsCpuPerformanceDataWrapper.getUsagePercentageSamples().add(
                        dataSampleWrapper);

    }

    /**
     * Uses the same create-on-first-use rule for the idle series, which is kept apart from the
     * usage and iowait lists.
     */
    public static void addIdlePercenatageSample(
                    FsCpuPerformanceDataWrapperV1 fsCpuPerformanceDataWrapper,
                    DataSampleWrapperV1 dataSampleWrapper) {
        if (fsCpuPerformanceDataWrapper.getIdlePercentageSamples() == null) {
            List<DataSampleV1> idlePercentage = new ArrayList<DataSampleV1>();
            fsCpuPerformanceDataWrapper.setIdlePercentageSamples(idlePercentage);
        }
        fsCpuPerformanceDataWrapper.getIdlePercentageSamples().add(
                        dataSampleWrapper);
    }

    /**
     * constructWrapper never calls these helpers itself; samples reach the wrapper through the
     * addSample call of each metric.
     */
    public static void addIoWaitPercenatageSample(
                    FsCpuPerformanceDataWrapperV1 fsCpuPerformanceDataWrapper,
                    DataSampleWrapperV1 dataSampleWrapper) {
        if (fsCpuPerformanceDataWrapper.getIoWaitPercentageSamples() == null) {
            List<DataSampleV1> ioWaitPercentage = new ArrayList<DataSampleV1>();
            fsCpuPerformanceDataWrapper
                            .setIoWaitPercentageSamples(ioWaitPercentage);
        }
        fsCpuPerformanceDataWrapper.getIoWaitPercentageSamples().add(
                        dataSampleWrapper);
    }
}
