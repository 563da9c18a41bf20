/*
 * Turns file-system memory statistics records into performance wrappers for the report response.
 * constructWrapper walks the records in order and gets each record's timestamp and id through
 * WrapperUtils. For VSTIME reports, records that share an id build up one wrapper held in a map;
 * other report types get one wrapper per record. Each requested metric's addSample then receives
 * the chosen wrapper, the record and the timestamp. The add*PctSamples helpers create a sample
 * list on first use and then append to it.
 */
package com.hp.tpd.performancereports.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.FsMemMetrics;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.WrapperUtils;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsmem.FsMemPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fsmem.FsMemPerformanceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.TPDSysReporterStatFsMem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FsMemWrapperConstruction {

    private final static Logger logger = Logger.getLogger(FsMemWrapperConstruction.class);

    /**
     * Every record must be a TPDSysReporterStatFsMem, or the cast throws ClassCastException. The
     * ids varargs only reach WrapperUtils.idBuilder. An empty performanceData returns an empty
     * list and sets the count to "0".
     */
    public static List<FsMemPerformanceDataV1> constructWrapper(SystemDataV1 performanceDataForSystem,
                                                List<TPDBaseObject> performanceData, List<ReportMetricInterface> metrics, Class wrapperClass, boolean isCompareBy, ReportType reportType, boolean isCompareWithSystemEnabled, String... ids)
            throws BaseException {
        List<FsMemPerformanceDataV1> performanceWrapper = new ArrayList<FsMemPerformanceDataV1>();
        FsMemPerformanceDataWrapperV1 wrapper = null;
        // This map is only filled for VSTIME. For other report types it stays empty, so the lookup
        // below always misses and every record gets a fresh wrapper.
        HashMap<String, FsMemPerformanceDataWrapperV1> idWrapperMap = new HashMap<String, FsMemPerformanceDataWrapperV1>();

        for (TPDBaseObject object : performanceData) {

            TPDSysReporterStatFsMem stats = (TPDSysReporterStatFsMem) object;
            Long timestamp = WrapperUtils.getTimeStamp(stats, isCompareBy, reportType, PerfDataType.DETAIL.toString());
            String id = WrapperUtils.idBuilder(reportType, isCompareBy, isCompareWithSystemEnabled, stats, performanceDataForSystem.getSystem(), ids);
            // Example: records with ids A, B, A give two wrappers under VSTIME, and the second A
            // record appends to the first A wrapper. Under any other report type the same records
            // give three wrappers.
            if (idWrapperMap.get(id) == null) {
                wrapper = cretaeNewInstancePerformanceWrapper(wrapperClass);
                wrapper.setId(id);

            } else {
                wrapper = idWrapperMap.get(id);
            }
            addFsMemSamples(metrics, wrapper, stats, timestamp);
            if (reportType == ReportType.VSTIME) {
                idWrapperMap.put(wrapper.getId(), wrapper);
            } else {
                performanceWrapper.add(wrapper);
            }
        }

        if (reportType == ReportType.VSTIME) {
            // HashMap values have no defined order, so VSTIME wrappers are not returned in order
            // of first appearance.
            performanceWrapper.addAll(idWrapperMap.values());
        }
        // This is the number of wrappers returned, one per distinct id for VSTIME.
        Integer numberOfObjects = performanceWrapper.size();
        // The system data stores the count as a String.
        performanceDataForSystem.setNumberOfObjects(numberOfObjects.toString());

        return performanceWrapper;
    }

    /**
     * The wrapper is created by reflection, so wrapperClass needs an accessible no-argument
     * constructor. A class that is not a FsMemPerformanceDataWrapperV1 throws an unchecked
     * ClassCastException, which is not converted.
     */
    public static FsMemPerformanceDataWrapperV1 cretaeNewInstancePerformanceWrapper(Class wrapperClass)
            throws BaseException {
        FsMemPerformanceDataWrapperV1 wrapper = null;
        try {
            wrapper = (FsMemPerformanceDataWrapperV1) wrapperClass.newInstance();
        } catch (InstantiationException e) {
            // Both reflection failures are rethrown as a BaseException with code 500 and the
            // original message.
            logger.error(
                    "Unable to construct AtTime wrapper. " + "ErrorMessage - ", e.getMessage());
            throw new BaseException(e.getMessage(), 500);
        } catch (IllegalAccessException e) {

            logger.error(
                    "Unable to construct AtTime wrapper. " + "ErrorMessage - ", e.getMessage());
            throw new BaseException(e.getMessage(), 500);
        }

        return wrapper;

    }

    /**
     * Every entry in metrics must be an FsMemMetrics constant. Each entry gets the same wrapper,
     * record and timestamp, so samples are added in metrics order.
     */
    public static void addFsMemSamples(List<ReportMetricInterface> metrics, FsMemPerformanceDataWrapperV1 performanceDataWrapper, TPDBaseObject baseObject, Long timestamp)
            throws BaseException {
        TPDSysReporterStatFsMem stats = (TPDSysReporterStatFsMem) baseObject;
        for (int i = 0; i < metrics.size(); i++) {
            FsMemMetrics metric = (FsMemMetrics) metrics.get(i);
            metric.addSample(performanceDataWrapper, stats, timestamp);
        }
    }

    /**
     * Creates the usage-percent list on first use, so adding never meets a null list. The swap and
     * free helpers below repeat this pattern.
     */
    public static void addUsagePctSamples(FsMemPerformanceDataV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper) {
        if (performanceDataWrapper.getUsagePctSamples() == null) {
            List<DataSampleV1> usagePct = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setUsagePctSamples(usagePct);
        }
        performanceDataWrapper.getUsagePctSamples().add(dataSampleWrapper);
    }

    public static void addSwapPctSamples(FsMemPerformanceDataV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper) {
        if (performanceDataWrapper.getSwapPctSamples() == null) {
            List<DataSampleV1> swapPct = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setSwapPctSamples(swapPct);
        }
        performanceDataWrapper.getSwapPctSamples().add(dataSampleWrapper);
    }

    public static void addFreePctSamples(FsMemPerformanceDataV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper) {
        if (performanceDataWrapper.getFreePctSamples() == null) {
            List<DataSampleV1> freePct = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setFreePctSamples(freePct);
        }
        performanceDataWrapper.getFreePctSamples().add(dataSampleWrapper);
    }

}
