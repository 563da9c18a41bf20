/*
 * Describes node cache threshold alerts: one lazily created instance offers the cache metrics
 * available for an array, builds the executors that create or modify cache alerts, and reports the
 * NODE_CACHE subcomponent. Requests are converted into a cache create wrapper and passed, together
 * with this type object, to the cache executors. Object selection and the NODE component come from
 * NodeTypeThresholdAlert. Its template wrapper is the same CPU wrapper class that the CPU alert
 * type returns.
 */
package com.hp.tpd.performancealerts.logic.type;

import com.hp.tpd.performancealerts.constants.NodeCacheAlertMetrics;
import com.hp.tpd.performancealerts.logic.tpd.executors.base.CreateAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.base.ModifyAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.cache.CreateCacheAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.cache.ModifyCacheAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.utils.ThresholdAlertsUtil;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.model.base.AlertMetricLocalizedMetadataV1;
import com.hp.tpd.performancealerts.web.v1.model.base.StandardAlertTemplateDataV1;
import com.hp.tpd.performancealerts.web.v1.wrapper.cpu.CPUAlertTemplateDataWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.cache.CacheAlertsCreateWrapperV1;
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

public class NodeCacheTypeThresholdAlert extends NodeTypeThresholdAlert{

    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    private static NodeCacheTypeThresholdAlert instance = null;
    
    /**
     * Synchronized so concurrent first calls build only one instance.
     */
    public static synchronized NodeCacheTypeThresholdAlert getInstance() {
        if(instance == null)
        {
            instance = new NodeCacheTypeThresholdAlert();
        }
        return instance;
    }

    /**
     * The alert type is ignored; each call returns a new wrapper of the CPU template class.
     */
    @Override
    public StandardAlertTemplateDataV1 getStandardAlertTemplateDataWrapper(TPDThresholdAlertType alertType) {
        return new CPUAlertTemplateDataWrapperV1();
    }
    
    @Override
    public List<AlertMetricLocalizedMetadataV1> getAvailableFields(TPDStorageArray storageArray) {
        // Builds one localized metadata entry per supported metric, keeping the order from
        // getSupportedMetrics and using the metric's string form as key along with its delta flag.
        // A delta-capable array yields fourteen entries, and any other array yields seven.
        List<AlertMetricLocalizedMetadataV1> localizedFields = new LinkedList<AlertMetricLocalizedMetadataV1>();
        List<NodeCacheAlertMetrics> cacheALertsMetrics = getSupportedMetrics(storageArray);
        for (NodeCacheAlertMetrics metric : cacheALertsMetrics) {
            localizedFields.add(ThresholdAlertsUtil.getMetricLocalizedMetadata(metric.toString(), metric.isDeltaMetric()));
        }
        return localizedFields;
    }

    @Override
    public CreateAlertExecutor getCreateAlertExecutorInstance(URI reqBaseURI, String callerSessionToken, JsonActionParameters<AlertsOperationV1> parameters) throws BaseException {
        CreateAlertExecutor createAlertExceutor = null;
        AlertsOperationWrapperV1 createWrapper = null;
        // systemWWN is taken from the raw parameters, and the body is then converted into the
        // cache create wrapper.
        String systemWWN = (String) parameters.getValue("systemWWN");
        // Unlike the CPU type, the enabled flag is not forced here, so the executor receives
        // whatever the conversion produced.
        createWrapper = parameters.convert(CacheAlertsCreateWrapperV1.class);
        createAlertExceutor = new CreateCacheAlertExecutor(reqBaseURI, callerSessionToken, systemWWN, createWrapper, this);
        return createAlertExceutor;

    }
    
    @Override
    public ModifyAlertExecutor getModifyAlertExecutorInstance(URI reqBaseURI, String callerSessionToken, String alertUID, JsonActionParameters<AlertsOperationV1> parameters) throws BaseException {
        ModifyAlertExecutor modifyAlertExceutor = null;
        AlertsOperationWrapperV1 modifyAlertWrapper = null;
        // Modification reuses the create wrapper type for the request body.
        modifyAlertWrapper = parameters.convert(CacheAlertsCreateWrapperV1.class);
        // The stored alert is fetched by UID to supply its array UID and is then handed to the
        // executor; a null result makes getArrayUID throw NullPointerException, and a stored
        // object of another type fails the cast.
        TPDThresholdAlert thresholdAlert = (TPDThresholdAlert) TPDDataStore.getInstance().get(alertUID);
        modifyAlertExceutor = new ModifyCacheAlertExecutor(reqBaseURI, callerSessionToken, thresholdAlert.getArrayUID(), modifyAlertWrapper, thresholdAlert, this);
        return modifyAlertExceutor;
    }
    
    @Override
    public PerformanceReportsSubComponent getSubComponent() {
        // Overrides the null subcomponent of NodeTypeThresholdAlert so cache alerts are reported
        // under NODE_CACHE.
        return PerformanceReportsSubComponent.NODE_CACHE;
    }

    
    
    private List<NodeCacheAlertMetrics> getSupportedMetrics(TPDStorageArray storageArray){
        List<NodeCacheAlertMetrics> cacheAlertsMetrics = new LinkedList<NodeCacheAlertMetrics>();
        // When the array version supports delta metrics, every base metric is followed directly by
        // its DELTA_ variant, giving fourteen; otherwise only the seven base metrics are listed,
        // in the same order.
        if(ThresholdAlertsUtil.isDeltaMetricSupportedVersion(storageArray)){
            cacheAlertsMetrics.add(NodeCacheAlertMetrics.DELACK_FC10);
            cacheAlertsMetrics.add(NodeCacheAlertMetrics.DELTA_DELACK_FC10);
            cacheAlertsMetrics.add(NodeCacheAlertMetrics.DELACK_FC15);
            cacheAlertsMetrics.add(NodeCacheAlertMetrics.DELTA_DELACK_FC15);
            cacheAlertsMetrics.add(NodeCacheAlertMetrics.DELACK_NL);
            cacheAlertsMetrics.add(NodeCacheAlertMetrics.DELTA_DELACK_NL);
            cacheAlertsMetrics.add(NodeCacheAlertMetrics.DELACK_SSD100);
            cacheAlertsMetrics.add(NodeCacheAlertMetrics.DELTA_DELACK_SSD100);
            cacheAlertsMetrics.add(NodeCacheAlertMetrics.DELACK_SSD150);
            cacheAlertsMetrics.add(NodeCacheAlertMetrics.DELTA_DELACK_SSD150);
            cacheAlertsMetrics.add(NodeCacheAlertMetrics.READ_HITPCT);
            cacheAlertsMetrics.add(NodeCacheAlertMetrics.DELTA_READ_HITPCT);
            cacheAlertsMetrics.add(NodeCacheAlertMetrics.WRITE_HITPCT);
            cacheAlertsMetrics.add(NodeCacheAlertMetrics.DELTA_WRITE_HITPCT);
        }
        else{
            cacheAlertsMetrics.add(NodeCacheAlertMetrics.DELACK_FC10);
            cacheAlertsMetrics.add(NodeCacheAlertMetrics.DELACK_FC15);
            cacheAlertsMetrics.add(NodeCacheAlertMetrics.DELACK_NL);
            cacheAlertsMetrics.add(NodeCacheAlertMetrics.DELACK_SSD100);
            cacheAlertsMetrics.add(NodeCacheAlertMetrics.DELACK_SSD150);
            cacheAlertsMetrics.add(NodeCacheAlertMetrics.READ_HITPCT);
            cacheAlertsMetrics.add(NodeCacheAlertMetrics.WRITE_HITPCT);
        }       
        return cacheAlertsMetrics;
    }    
}
