/*
 * Describes CPU threshold alerts on controller nodes: one lazily created instance supplies the CPU
 * template wrapper, the list of CPU metrics offered for an array, and the executors that create or
 * modify CPU alerts. Create and modify both convert the request into a CPU create wrapper and pass
 * it, with this type object, to the matching executor. Object selection and the node component
 * come from NodeTypeThresholdAlert.
 */
package com.hp.tpd.performancealerts.logic.type;

import com.hp.tpd.performancealerts.constants.CPUAlertMetrics;
import com.hp.tpd.performancealerts.logic.tpd.executors.base.CreateAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.base.ModifyAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.cpu.CreateCPUAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.cpu.ModifyCPUAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.utils.ThresholdAlertsUtil;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.model.base.AlertMetricLocalizedMetadataV1;
import com.hp.tpd.performancealerts.web.v1.model.base.StandardAlertTemplateDataV1;
import com.hp.tpd.performancealerts.web.v1.wrapper.cpu.CPUAlertTemplateDataWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.cpu.CPUAlertsCreateWrapperV1;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertType;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.LinkedList;
import java.util.List;

public class CPUTypeThresholdAlert extends NodeTypeThresholdAlert{
    
    
    
    /**
     * Shared instance, null until the first getInstance call.
     */
    private static CPUTypeThresholdAlert instance = null;
    
    /**
     * Synchronized so that concurrent first calls cannot each build an instance; every later call
     * returns the same object.
     */
    public static synchronized CPUTypeThresholdAlert getInstance() {
        if(instance == null)
        {
            instance = new CPUTypeThresholdAlert();
        }
        return instance;
    }

    /**
     * The alert type argument is not consulted; every call returns a fresh CPU template wrapper.
     */
    @Override
    public StandardAlertTemplateDataV1 getStandardAlertTemplateDataWrapper(TPDThresholdAlertType alertType) {
        return new CPUAlertTemplateDataWrapperV1();
    }
    
    @Override
    public List<AlertMetricLocalizedMetadataV1> getAvailableFields(TPDStorageArray storageArray) {
        // Maps each supported metric, in the order getSupportedMetrics lists them, to localized
        // metadata keyed by the metric's string form and flagged when it is a delta metric. An
        // array that supports delta metrics yields ten entries, and any other array yields five.
        List<AlertMetricLocalizedMetadataV1> localizedFields = new LinkedList<AlertMetricLocalizedMetadataV1>();
        List<CPUAlertMetrics> cpuAlertsMetrics = getSupportedMetrics(storageArray); 
        for(CPUAlertMetrics metric : cpuAlertsMetrics){
            localizedFields.add(ThresholdAlertsUtil.getMetricLocalizedMetadata(metric.toString(), metric.isDeltaMetric()));
        }
        return localizedFields;
    }
    
    @Override
    public CreateAlertExecutor getCreateAlertExecutorInstance(URI reqBaseURI, String callerSessionToken, JsonActionParameters<AlertsOperationV1> parameters) throws BaseException {
        CreateAlertExecutor createAlertExceutor = null;
        AlertsOperationWrapperV1 createWrapper = null;
        // The target system is read from the raw parameters before the body is converted into the
        // CPU create wrapper.
        String systemWWN = (String) parameters.getValue("systemWWN");
        createWrapper = parameters.convert(CPUAlertsCreateWrapperV1.class);
        // A newly created CPU alert is always marked enabled, whatever the request carried.
        createWrapper.setIsEnabled(true);
        createAlertExceutor = new CreateCPUAlertExecutor(reqBaseURI, callerSessionToken, systemWWN, createWrapper, this);
        return createAlertExceutor;
    }
    
    @Override
    public ModifyAlertExecutor getModifyAlertExecutorInstance(URI reqBaseURI, String callerSessionToken, String alertUID, JsonActionParameters<AlertsOperationV1> parameters) throws BaseException {
        ModifyAlertExecutor modifyAlertExceutor = null;
        AlertsOperationWrapperV1 modifyAlertWrapper = null;
        modifyAlertWrapper = parameters.convert(CPUAlertsCreateWrapperV1.class);
        // The existing alert is looked up by UID and supplies the array UID for the executor; if
        // the store returns null here, getArrayUID throws NullPointerException, and an object of
        // another type fails the cast.
        TPDThresholdAlert thresholdAlert = (TPDThresholdAlert) TPDDataStore.getInstance().get(alertUID);
        modifyAlertExceutor = new ModifyCPUAlertExecutor(reqBaseURI, callerSessionToken, thresholdAlert.getArrayUID(), modifyAlertWrapper, thresholdAlert, this);
        return modifyAlertExceutor;
    }
    
    @Override
    public PerformanceReportsSubComponent getSubComponent() {
        return PerformanceReportsSubComponent.NODE_CPU;
    }
    
    
    private List<CPUAlertMetrics> getSupportedMetrics(TPDStorageArray storageArray){
        List<CPUAlertMetrics> cpuAlertsMetrics = new LinkedList<CPUAlertMetrics>();
        // Arrays whose version supports delta metrics get each base metric immediately followed by
        // its DELTA_ counterpart; other arrays get only the five base metrics in the same order.
        if(ThresholdAlertsUtil.isDeltaMetricSupportedVersion(storageArray)){
            cpuAlertsMetrics.add(CPUAlertMetrics.USER_PCT);
            cpuAlertsMetrics.add(CPUAlertMetrics.DELTA_USER_PCT);
            cpuAlertsMetrics.add(CPUAlertMetrics.SYS_PCT);
            cpuAlertsMetrics.add(CPUAlertMetrics.DELTA_SYS_PCT);
            cpuAlertsMetrics.add(CPUAlertMetrics.IDLE_PCT);
            cpuAlertsMetrics.add(CPUAlertMetrics.DELTA_IDLE_PCT);
            cpuAlertsMetrics.add(CPUAlertMetrics.INTERRUPTS);
            cpuAlertsMetrics.add(CPUAlertMetrics.DELTA_INTERRUPTS);
            cpuAlertsMetrics.add(CPUAlertMetrics.CONTEXT_SWITCHES);
            cpuAlertsMetrics.add(CPUAlertMetrics.DELTA_CONTEXT_SWITCHES);
        }
        else{
            cpuAlertsMetrics.add(CPUAlertMetrics.USER_PCT);
            cpuAlertsMetrics.add(CPUAlertMetrics.SYS_PCT);
            cpuAlertsMetrics.add(CPUAlertMetrics.IDLE_PCT);
            cpuAlertsMetrics.add(CPUAlertMetrics.INTERRUPTS);
            cpuAlertsMetrics.add(CPUAlertMetrics.CONTEXT_SWITCHES);
        }       
        return cpuAlertsMetrics;
    }    

}
