/*
 * Assembles the real-time performance view of one system for a proxy compare-components report.
 * For each component/sub-component in the selected-objects map, it picks that component's
 * interface and the matching logic module, and asks the interface for real-time data. That data is
 * merged into a single SystemViewRealTimePerformanceDataWrapperV1 keyed by component. Chart
 * metadata is generated only when at least one component contributed data. The result is always a
 * one-element list inside an OverAllViewRealDataWrapperV1, and merging also writes the latest TPD
 * state back onto the proxy report.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewRealTimeDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemViewRealTimePerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.OverAllViewRealDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SystemViewRealTimePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.SystemRealTimeDataV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RealTimeViewPerformanceWrapperConstruction {

    /**
     * Constructs {@link OverAllViewRealTimeDataV1} holding a single {@link SystemViewRealTimePerformanceDataV1}
     * 
     * @param baseUri
     * @param sessionToken
     * @param systemWWN
     * @param proxyReport
     * @param componentSelectedObjectsMap
     * @param componentLogicModuleMap
     * @param isLatestDataRequested
     * @return
     * @throws BaseException
     */
    public static OverAllViewRealTimeDataV1 constructRealTimeSystemViewPerformanceData(URI baseUri, String sessionToken, String systemWWN,
            TPDCompareComponentsReportTemplate proxyReport,
            Map<PerformanceComponentSubComponent, List<RealTimeObjects>> componentSelectedObjectsMap,
            Map<PerformanceComponentSubComponent, LogicModule> componentLogicModuleMap, boolean isLatestDataRequested) throws BaseException {

        OverAllViewRealTimeDataV1 viewRealTimeData = new OverAllViewRealDataWrapperV1();
        // One system view object is shared across all components in the loop, and each component
        // merges into it.
        SystemViewRealTimePerformanceDataV1 systemViewPerfDataWrappper = new SystemViewRealTimePerformanceDataWrapperV1();

        for (Map.Entry<PerformanceComponentSubComponent, List<RealTimeObjects>> componentObjectsEntry : componentSelectedObjectsMap.entrySet()) {
            PerformanceComponentSubComponent componentSubComponent = componentObjectsEntry.getKey();
            String component = componentSubComponent.getComponentName();
            String subComponent = componentSubComponent.getSubComponentName();
            ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(component, subComponent);

            List<RealTimeObjects> selectedRealTimeObjects = componentObjectsEntry.getValue();
            // Map.get returns null when no logic module is registered for this key; that null is
            // passed on to getRealTimeData unchanged.
            LogicModule logicModule = componentLogicModuleMap.get(componentSubComponent);

            // The proxy report's UID and the key's toString form are passed along with the
            // selected objects for this component.
            OverAllRealTimeDataV1 overAllRealTimeWrapper = componentInterface.getRealTimeData(baseUri, sessionToken, systemWWN,
                    proxyReport.getUID(), componentSubComponent.toString(), selectedRealTimeObjects, logicModule, isLatestDataRequested);

            constructSystemViewPerformanceDataMap(componentSubComponent, systemViewPerfDataWrappper, overAllRealTimeWrapper,
                    componentInterface, proxyReport);
        }
        // -- Need to check if we actually have any data; chart metadata is only generated when component data is available
        if (!systemViewPerfDataWrappper.getComponentPerformanceData().isEmpty()) {
            List<ChartMetaDataV1> chartMetaDataList = RealTimePerformanceChartMetadataWrapperConstruction
                    .generateRealTimeChartMetaData(componentSelectedObjectsMap, systemViewPerfDataWrappper, proxyReport);
            systemViewPerfDataWrappper.setChartMetadata(chartMetaDataList);
        }
        // The list always holds exactly one system view, even when no component returned data.
        List<SystemViewRealTimePerformanceDataV1> systemViewPerfDataWrapperList = new ArrayList<SystemViewRealTimePerformanceDataV1>();
        systemViewPerfDataWrapperList.add(systemViewPerfDataWrappper);
        viewRealTimeData.setData(systemViewPerfDataWrapperList);
        return viewRealTimeData;
    }

    /**
     * Sets {@code systemViewPerfDataWrappper} from {@code overAllRealTimeWrapper}
     * 
     * @param componentSubComponent
     * @param systemViewPerfDataWrappper
     * @param overAllRealTimeWrapper
     * @param componentInterface
     * @param proxyReport
     * @throws BaseException
     */
    public static void constructSystemViewPerformanceDataMap(PerformanceComponentSubComponent componentSubComponent,
            SystemViewRealTimePerformanceDataV1 systemViewPerfDataWrappper, OverAllRealTimeDataV1 overAllRealTimeWrapper,
            ComponentInterface componentInterface, TPDCompareComponentsReportTemplate proxyReport) throws BaseException {
        // System-level fields are overwritten for every data entry across all calls, so the last
        // entry processed wins. With two components, for example, the system, times, time zone,
        // state and messages come from the second component's final entry.
        for (SystemRealTimeDataV1 systemData : overAllRealTimeWrapper.getData()) {
            systemViewPerfDataWrappper.setSystem(systemData.getSystem());
            Long endtime = systemData.getEndTime();
            systemViewPerfDataWrappper.setEndTime(endtime);
            Long begintime = systemData.getBeginTime();
            systemViewPerfDataWrappper.setBeginTime(begintime);
            systemViewPerfDataWrappper.setTimeZone(systemData.getTimeZone());
            systemViewPerfDataWrappper.setTpdState(systemData.getTpdState());

            // The proxy report's overall state follows the same last-wins rule as the view's TPD
            // state.
            proxyReport.setOverallState(systemData.getTpdState());

            systemViewPerfDataWrappper.setLocalizedErrorMessage(systemData.getLocalizedErrorMessage());
            systemViewPerfDataWrappper.setExceptionMessages(systemData.getExceptionMessages());
            List<? extends BaseDataV1> perfData = systemData.getSystemRealTimeData();

            // A null data list is skipped for the map, but the system-level fields above have
            // already been updated from that entry.
            if (perfData != null) {
                // When the key already exists, the new entries are appended to the stored list in
                // place through a raw cast. Because put stores the list it is given, later entries
                // for the same component extend the list that the first entry returned.
                if (systemViewPerfDataWrappper.getComponentPerformanceData().containsKey(componentSubComponent)) {
                    ((List) systemViewPerfDataWrappper.getComponentPerformanceData().get(componentSubComponent)).addAll(perfData);
                } else {
                    systemViewPerfDataWrappper.getComponentPerformanceData().put(componentSubComponent, perfData);

                }
            }

        }
    }
}
