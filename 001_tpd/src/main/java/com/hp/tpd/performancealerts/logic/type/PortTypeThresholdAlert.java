/*
 * Supplies the port-specific parts of threshold alert handling that the base alert class calls
 * into: the template data wrapper, the selection modes, the metrics offered, the create and modify
 * executors, and the port filter attributes. Selection data comes either from a port alert
 * template, whose stored fields are copied, or from a threshold alert, whose selection rule is
 * parsed into a map keyed by "port" and "port_type". An explicit port list in a rule takes
 * priority over a port type filter when the selection mode is worked out.
 */
package com.hp.tpd.performancealerts.logic.type;

import com.hp.tpd.performancealerts.constants.CommonAlertsMetrics;
import com.hp.tpd.performancealerts.logic.tpd.executors.base.CreateAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.base.ModifyAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.port.CreatePortAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.port.ModifyPortAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.utils.ThresholdAlertsUtil;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.model.base.AlertMetricLocalizedMetadataV1;
import com.hp.tpd.performancealerts.web.v1.model.base.StandardAlertTemplateDataV1;
import com.hp.tpd.performancealerts.web.v1.wrapper.port.PortAlertTemplateDataWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.port.PortAlertsCreateWrapperV1;
import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.tpd.utils.FilterByAttributeUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.port.PortObjectSelectionDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertType;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDPortAlertTemplate;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PortTypeThresholdAlert extends BaseThresholdAlert {

    /**
     * Lazily created shared instance returned by getInstance; the class keeps no per-request
     * state.
     */
    private static PortTypeThresholdAlert instance = null;

    /**
     * Synchronized so that concurrent first calls create and return the same instance.
     */
    public synchronized static PortTypeThresholdAlert getInstance() {
        if (instance == null) {
            instance = new PortTypeThresholdAlert();
        }

        return instance;
    }

    @Override
    public StandardAlertTemplateDataV1 getStandardAlertTemplateDataWrapper(
            TPDThresholdAlertType type) {
        // A new port wrapper is returned on every call, whatever the alert type passed in.
        return new PortAlertTemplateDataWrapperV1();
    }

    @Override
    public List<ObjectSelectionOptions> getSupportedObjectSelectionTypes() {
        // Ports accept every selection option: ALL, SELECTED and ATTRIBUTE.
        return Arrays.asList(ObjectSelectionOptions.values());
    }

    @Override
    public String getSelectedObjectSelectionType(TPDThresholdAlert alert) {

        // The selection type is decided from the values present in the rule.
        Map<String, String> ruleMap = alert.parseObjectSelection();
        // ALL is the result for a null or empty rule, or one without a usable port or port type
        // entry.
        String objectSelectionType = ObjectSelectionOptions.ALL.name();
        if ((ruleMap != null) && (ruleMap.size() > 0)) {
            String ports = ruleMap.get("port");
            String portTypes = ruleMap.get("port_type");

            // A "port" entry makes the selection SELECTED even if "port_type" is also present. A
            // "port_type" value that is just two double-quote characters counts as no filter, so
            // {"port_type":"\"\""} stays ALL.
            if (ports != null) {
                objectSelectionType = ObjectSelectionOptions.SELECTED.name();
            }
            else if ((portTypes != null) && (!portTypes.equals("\"\""))) {
                objectSelectionType = ObjectSelectionOptions.ATTRIBUTE.name();
            }
        }
        return objectSelectionType;
    }

    @Override
    public List<AlertMetricLocalizedMetadataV1> getAvailableFields(
            final TPDStorageArray tpdStorageArray) {

        List<AlertMetricLocalizedMetadataV1> localizedFields = new LinkedList<AlertMetricLocalizedMetadataV1>();

        // Each array-supported metric becomes localized metadata carrying its delta flag, in the
        // order the util returns them.
        List<CommonAlertsMetrics> commonAlertsMetrics = ThresholdAlertsUtil
                .getCommonSupportedAlertMetrics(tpdStorageArray);

        for (CommonAlertsMetrics metric : commonAlertsMetrics) {
            localizedFields.add(ThresholdAlertsUtil.getMetricLocalizedMetadata(
                    metric.toString(), metric.isDeltaMetric()));
        }

        return localizedFields;
    }

    @Override
    public CreateAlertExecutor getCreateAlertExecutorInstance(URI reqBaseURI,
            String sessionToken, JsonActionParameters<AlertsOperationV1> parameters) throws BaseException {
        CreateAlertExecutor createAlertExceutor = null;
        AlertsOperationWrapperV1 createWrapper = null;
        // The system is taken from the "systemWWN" request value, and the body is converted into
        // the port create wrapper.
        String systemWWN = (String) parameters.getValue("systemWWN");
        createWrapper = (PortAlertsCreateWrapperV1) parameters.convert(PortAlertsCreateWrapperV1.class);
        createAlertExceutor = new CreatePortAlertExecutor(reqBaseURI, sessionToken, systemWWN, createWrapper, this);
        return createAlertExceutor;
    }

    @Override
    public ModifyAlertExecutor getModifyAlertExecutorInstance(URI reqBaseURI, String sessionToken,
            String alertUID, JsonActionParameters<AlertsOperationV1> parameters) throws BaseException {
        ModifyAlertExecutor modifyAlertExceutor = null;
        AlertsOperationWrapperV1 modifyAlertWrapper = null;
        modifyAlertWrapper = (PortAlertsCreateWrapperV1) parameters.convert(PortAlertsCreateWrapperV1.class);
        // The alert must already be stored under alertUID; its array UID and current state go to
        // the modify executor with the converted request body.
        TPDThresholdAlert thresholdAlert = (TPDThresholdAlert) TPDDataStore.getInstance().get(alertUID);
        modifyAlertExceutor = new ModifyPortAlertExecutor(reqBaseURI, sessionToken, thresholdAlert.getArrayUID(),
                modifyAlertWrapper, thresholdAlert, this);

        return modifyAlertExceutor;
    }

    @Override
    public ObjectSelectionDataV1 fetchObjectSelections(TPDBaseObject tpdBaseObject) {

        PortObjectSelectionDataWrapperV1 objectSelection = new PortObjectSelectionDataWrapperV1();

        // Templates keep their own selection type; port types and ports are copied only when set,
        // and the count is always copied.
        if (tpdBaseObject instanceof TPDPortAlertTemplate) {
            TPDPortAlertTemplate portAlertTemplate = (TPDPortAlertTemplate) tpdBaseObject;
            objectSelection.setObjectSelectionType(portAlertTemplate.getObjectSelectionType());

            if (null != portAlertTemplate.getPortTypes()) {
                objectSelection.setPortTypes(portAlertTemplate.getPortTypes());
            }
            if (null != portAlertTemplate.getPorts()) {
                objectSelection.setPorts(portAlertTemplate.getPorts());
            }
            objectSelection.setCount(portAlertTemplate.getCount());
        }
        else {
            Map<String, String> ruleMap = ((TPDThresholdAlert) tpdBaseObject).parseObjectSelection();
            // Stored alerts are always reported as SELECTED.
            objectSelection.setObjectSelectionType(ObjectSelectionOptions.SELECTED.name());
            objectSelection.setCount(((TPDThresholdAlert) tpdBaseObject).getCount());
            if ((ruleMap != null) && (ruleMap.size() > 0)) {
                String port = ruleMap.get("port");
                String portTypes = ruleMap.get("port_type");
                // Port types are reported only together with an explicit port list; a rule holding
                // only "port_type" leaves both fields unset here.
                if (null != port) {
                    objectSelection.setPorts(port);
                    if (null != portTypes) {
                        objectSelection.setPortTypes(portTypes);
                    }
                }
            }
        }
        return objectSelection;
    }

    @Override
    public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(TPDBaseObject tpdBaseObject,
            String attribute) throws BaseException {
        PortObjectSelectionDataWrapperV1 objectSelection = new PortObjectSelectionDataWrapperV1();
        String portTypes = null;
        if (tpdBaseObject instanceof TPDPortAlertTemplate) {
            TPDPortAlertTemplate portAlertTemplate = (TPDPortAlertTemplate) tpdBaseObject;
            objectSelection.setObjectSelectionType(portAlertTemplate.getObjectSelectionType());
            // Only ATTRIBUTE templates fill in values, and only for the "portTypes" attribute with
            // a non-null value; that value is also set as the objects selected by rules.
            if (objectSelection.getObjectSelectionType().equals(ObjectSelectionOptions.ATTRIBUTE.name())) {
                if (attribute.equals("portTypes") && (null != portAlertTemplate.getPortTypes())) {
                    objectSelection.setPortTypes(portAlertTemplate.getPortTypes());
                    portTypes = portAlertTemplate.getPortTypes();
                    objectSelection.setObjectsSelectedByRules(portTypes);
                }
            }
        }
        else {
            Map<String, String> ruleMap = ((TPDThresholdAlert) tpdBaseObject).parseObjectSelection();
            objectSelection.setObjectSelectionType(ObjectSelectionOptions.ATTRIBUTE.name());
            if ((ruleMap != null) && (ruleMap.size() > 0)) {
                String port = ruleMap.get("port");
                // Rule values are read only when no explicit port list exists; the rule-selected
                // objects are the raw "port_type" text, which may be null if that key is absent.
                if ((port == null) && (attribute.equals("portTypes"))) {
                    portTypes = ruleMap.get("port_type");
                    objectSelection.setObjectsSelectedByRules(portTypes);
                }
            }
        }
        return objectSelection;
    }

    @Override
    public PerformanceReportsComponent getComponent() {
        // Ties this handler to the PORT reporting component.
        return PerformanceReportsComponent.PORT;
    }

    @Override
    public PerformanceReportsSubComponent getSubComponent() {
        return null;
    }

    @Override
    public List<FilterAttribute> getFilterAttributes(TPDBaseObject tpdBaseObject, String arrayUID)
            throws BaseException {
        // The port filter list is the same for every alert and array, so neither argument is used.
        return FilterByAttributeUtils.getPortFilterAttributes();
    }
}
