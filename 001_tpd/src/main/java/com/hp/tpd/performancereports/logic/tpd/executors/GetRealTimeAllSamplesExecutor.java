/*
 * Runs a background task that gathers real-time performance data for the selected objects of each
 * component, and stores the result in a shared singleton cache under the sampler UID. The
 * constructor only captures its inputs. execute() submits the task through the base executor,
 * which then invokes _run(). _run() marks the task as running and asks the view logic for the
 * data, using the captured report, the object selections and the logic modules. On success and on
 * a BaseException alike, it removes the pending task response kept for the same sampler UID, then
 * marks the task done as passed or failed.
 */
package com.hp.tpd.performancereports.logic.tpd.executors;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.intercomm.UserOperationExecutor;
import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.logic.data.cache.RealTimeAllSamplesCache;
import com.hp.tpd.performancereports.uiview.logic.tpd.DeviceRealTimeViewLogicV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewRealTimeDataV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.task.TPDTaskType;

import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * GetRealTimeAllSamplesExecutor is a UserOperationExecutor that fetches all real time samples
 * in the background and returns a task.
 */
public class GetRealTimeAllSamplesExecutor extends UserOperationExecutor {

    private String sessionToken;
    /**
     * Cache key for this run; both the success and the failure branch of _run() use it, for the
     * stored data and for removing the task response.
     */
    private String samplerUID;
    /**
     * Per component/subcomponent, the real-time objects to sample; handed unchanged to the view
     * logic together with the logic module of the same key in componentLogicModuleMap.
     */
    private Map<PerformanceComponentSubComponent, List<RealTimeObjects>> componentSelectedObjectsMap;
    private Map<PerformanceComponentSubComponent, LogicModule> componentLogicModuleMap;
    private DeviceRealTimeViewLogicV1 deviceRealTimeViewLogic;
    private TPDCompareComponentsReportTemplate proxyReport;

    public GetRealTimeAllSamplesExecutor(URI baseUri, String sessionToken, final String systemWWN, String samplerUID,
            TPDCompareComponentsReportTemplate proxyReport,
            Map<PerformanceComponentSubComponent, List<RealTimeObjects>> componentSelectedObjectsMap,
            Map<PerformanceComponentSubComponent, LogicModule> componentLogicModuleMap,
            DeviceRealTimeViewLogicV1 deviceRealTimeViewLogic) throws BaseException
    {
        super(baseUri, sessionToken, systemWWN, true);
        this.sessionToken = sessionToken;
        this.samplerUID = samplerUID;
        this.proxyReport = proxyReport;
        this.componentSelectedObjectsMap = componentSelectedObjectsMap;
        this.componentLogicModuleMap = componentLogicModuleMap;
        this.deviceRealTimeViewLogic = deviceRealTimeViewLogic;
    }

    @Override
    protected void _run() {
        setApplicationTaskRunning();
        try {
            // reqBaseURI and systemWWN are inherited fields filled by the super constructor call;
            // the last argument, false, is passed straight through to getRealTimePerformanceData.
            OverAllViewRealTimeDataV1 viewRealTimeData = deviceRealTimeViewLogic.getRealTimePerformanceData(
                    this.reqBaseURI,
                    this.sessionToken, this.systemWWN, this.proxyReport, this.componentSelectedObjectsMap,
                    this.componentLogicModuleMap,
                    false);

            // Cache the data under the samplerUID key, then mark the application task as completed.
            logger.debugf("Cached data for '%s'", proxyReport.getName());
            RealTimeAllSamplesCache.getInstance().setRealtimeData(this.samplerUID, viewRealTimeData);

            // The pending response is dropped only after the data has been stored, so for this
            // samplerUID there is no moment when neither the data nor the task response is in the
            // cache.
            RealTimeAllSamplesCache.getInstance().removeApplicationTaskResponse(this.samplerUID);

            setApplicationTaskDone(true);

        } catch (BaseException ex) {
            logger.errorf("Fetching SR all real time samples data from array is failed for '%s', message - %s, %s",
                    proxyReport.getName(), ex.getMessage(), ex);

            // The exception is recorded on the task before it is marked failed. Nothing is cached
            // in this branch, but the pending response is still removed so the UID does not keep
            // pointing at a finished task. Only BaseException is handled here.
            updateApplicationTask(ex);
            setApplicationTaskDone(false);
            RealTimeAllSamplesCache.getInstance().removeApplicationTaskResponse(this.samplerUID);
        }
    }

    @Override
    public ApplicationTaskResponse execute() throws BaseException {

        // The task is submitted with an empty name, the USER_OPERATION type and the step count
        // from getMaxSteps().
        final int maxSteps = getMaxSteps();
        final ApplicationTaskResponse applicationTaskResponse = super.execute("", TPDTaskType.USER_OPERATION,
                maxSteps);
        return applicationTaskResponse;
    }
}
