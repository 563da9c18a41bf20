/*
 * Builds a real-time performance response that covers one or more storage systems. getRealTimeData
 * resolves the systems to process from the selection string. For each system it looks up the
 * accessible array, creates an entry carrying the array's id, name and time zone settings, and
 * fills it through populateRealTimePerfDataForArray. That method gets samples from
 * getRealTimeRecords, which asks the subclass for the system's metric calculator and hands it to
 * the live fetch utility, then turns the samples into performance wrappers. Subclasses supply only
 * getMetricCalculator.
 */
package com.hp.tpd.performancereports.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.interfaces.BaseLogic;
import com.hp.tpd.performancereports.logic.tpd.realtime.RealTimeReportsMetricCalculator;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.wrappers.PerformanceWrapperConstruction;
import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.SystemRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.wrappersl.realtime.OverAllRealTimeDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappersl.realtime.SystemRealTimeDataWrapperV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * A base class for Real Time Reports logic.
 */
public abstract class DeviceBaseLogicV1 implements BaseLogic {

    private static final Logger logger = Logger
            .getLogger(DeviceBaseLogicV1.class);

    public OverAllRealTimeDataV1 getRealTimeData(URI baseURI,String sessionToken,String selectedSystems,
            String samplerUID, String componentSubComponent, List<RealTimeObjects> realTimeObjects,
            boolean isLatestDataRequested) throws BaseException {

        // The response is assembled in full before returning; a BaseException from any one system
        // propagates out, so no partial result is returned.
        OverAllRealTimeDataV1 wrapper = new OverAllRealTimeDataWrapperV1();

        Collection<String> systemsToProcess = SystemUtil.getSystemsToProcess(baseURI, sessionToken, selectedSystems);

        List<SystemRealTimeDataV1> systemPerformanceData = new ArrayList<SystemRealTimeDataV1>();

        // Each system gets exactly one entry in the response, in the order systemsToProcess
        // iterates, even when it has no samples.
        for (String systemWWN : systemsToProcess) {
            TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(baseURI, sessionToken,systemWWN);
            SystemRealTimeDataV1 performanceDataForSystem = new SystemRealTimeDataWrapperV1();
            performanceDataForSystem.setSystem(
                    new SystemWrapperV1(tpdStorageArray.getArrayUID(), tpdStorageArray.getName()));
            PerformanceReportsUtil.setTimeZoneProperties(
                    performanceDataForSystem, tpdStorageArray);
            // The entry is already added to nothing yet; it is filled in place here and only then
            // appended, so its system and time zone are set whether or not data arrives.
            populateRealTimePerfDataForArray(systemWWN, samplerUID, componentSubComponent, realTimeObjects, isLatestDataRequested, performanceDataForSystem);
            systemPerformanceData.add(performanceDataForSystem);
        }
        wrapper.setData(systemPerformanceData);
        return wrapper;
    }

    protected void populateRealTimePerfDataForArray(String systemWWN,
            String samplerUID, String componentSubComponent,
            List<RealTimeObjects> realTimeObjects,
            boolean isLatestDataRequested,
            SystemRealTimeDataV1 performanceDataForSystem)
            throws BaseException {
        // Outer map keyed by a Long, with each value mapping the requested real-time objects to
        // their reporter data.
        Map<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeData = getRealTimeRecords(
                systemWWN, samplerUID, componentSubComponent, realTimeObjects,
                isLatestDataRequested);

        // A null or empty result leaves the system's real-time data unset rather than setting an
        // empty list, so such an entry carries only its system and time zone fields.
        if (realTimeData != null && !realTimeData.isEmpty()) {
            List<BasePerformanceDataV1> performanceDataList =
                    PerformanceWrapperConstruction.constructRealTimePerformanceWrapper(
                    realTimeData, componentSubComponent);
            performanceDataForSystem.setSystemRealTimeData(performanceDataList);
        }
    }

    protected Map<Long, Map<RealTimeObjects, TPDSysReporterData>> getRealTimeRecords(
            String systemWWN, String samplerUID,
            String componentSubComponent,
            List<RealTimeObjects> realTimeObjects,
            boolean isLatestDataRequested) throws BaseException {
        // A calculator is requested from the subclass on every call, once per system per request.
        RealTimeReportsMetricCalculator realTimeReportsMetricCalculator = getMetricCalculator(systemWWN);
        return PerformanceReportsLiveUtils.fetchRealTimeData(samplerUID,
                componentSubComponent, realTimeObjects, isLatestDataRequested,
                realTimeReportsMetricCalculator);
    }

    /**
     * The only hook subclasses must provide; its result is passed straight to the live fetch
     * without a null check here.
     */
    abstract protected RealTimeReportsMetricCalculator getMetricCalculator(
            String systemWWN) throws BaseException;
}
