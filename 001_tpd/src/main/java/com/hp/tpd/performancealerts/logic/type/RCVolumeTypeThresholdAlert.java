/*
 * Describes the remote-copy volume kind of threshold alert. It lists the metrics a user may alert
 * on, reads a stored alert's object selection back as ALL, SELECTED or ATTRIBUTE, and builds the
 * executors that create or modify such alerts. One shared instance comes from getInstance and is
 * passed as "this" into each executor it builds. Both selection readers take either a
 * TPDRCVolumeAlertTemplate, whose fields are copied, or a stored TPDThresholdAlert, whose
 * selection is read from the "vv" entry of parseObjectSelection. In that entry a "set:" marker
 * denotes volume sets. getAvailableFields turns the array-dependent list from getSupportedMetrics
 * into localized metadata in the same order.
 */
package com.hp.tpd.performancealerts.logic.type;

import com.hp.tpd.performancealerts.constants.RCVolumeAlertsMetrics;
import com.hp.tpd.performancealerts.logic.tpd.executors.base.CreateAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.base.ModifyAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.rcvv.CreateRCopyVolumeAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.rcvv.ModifyRCopyVolumeAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.utils.ThresholdAlertsUtil;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.model.base.AlertMetricLocalizedMetadataV1;
import com.hp.tpd.performancealerts.web.v1.model.base.StandardAlertTemplateDataV1;
import com.hp.tpd.performancealerts.web.v1.wrapper.rcvv.RCVolumeAlertTemplateDataWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.rcvv.RCopyVolumeAlertsCreateWrapperV1;
import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.tpd.utils.FilterByAttributeUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCopyVolumeObjectSelectionDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertType;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDRCVolumeAlertTemplate;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RCVolumeTypeThresholdAlert extends BaseThresholdAlert {

    /**
     * Created lazily by getInstance and never reset, so every caller shares the same object.
     */
    private static RCVolumeTypeThresholdAlert instance = null;

    /**
     * Synchronized so that two threads making the first call at once cannot each build an instance
     * and return different objects.
     */
    public static synchronized RCVolumeTypeThresholdAlert getInstance() {
        if (instance == null) {
            instance = new RCVolumeTypeThresholdAlert();
        }
        return instance;
    }

    @Override
    public StandardAlertTemplateDataV1 getStandardAlertTemplateDataWrapper(TPDThresholdAlertType type) {
        return new RCVolumeAlertTemplateDataWrapperV1();
    }

    @Override
    public List<ObjectSelectionOptions> getSupportedObjectSelectionTypes() {
        // These are the same three modes that getSelectedObjectSelectionType can report, so a
        // value it returns always appears in this list.
        return Arrays.asList(ObjectSelectionOptions.ALL, ObjectSelectionOptions.SELECTED,
                ObjectSelectionOptions.ATTRIBUTE);
    }

    @Override
    public String getSelectedObjectSelectionType(TPDThresholdAlert alert) {
        // The result defaults to ALL when the rule map is null or empty, or has no "vv" key. With
        // a "vv" value, the result is ATTRIBUTE if the value contains "set:" anywhere, otherwise
        // SELECTED. Example: {"vv":"set:grpA"} gives ATTRIBUTE, {"vv":"vol1,vol2"} gives SELECTED
        // and {} gives ALL. A value such as "vol1,set:grpA" also counts as ATTRIBUTE, because
        // contains is used rather than startsWith.
        Map<String, String> ruleMap = alert.parseObjectSelection();
        String objectSelectionType = ObjectSelectionOptions.ALL.name();
        if (ruleMap != null && ruleMap.size() > 0) {
            String volumeset = ruleMap.get("vv");
            if (volumeset != null) {
                boolean isSetFound = false;
                isSetFound = volumeset.contains("set:");
                if (isSetFound) {
                    objectSelectionType = ObjectSelectionOptions.ATTRIBUTE.name();
                } else {
                    objectSelectionType = ObjectSelectionOptions.SELECTED.name();
                }
            }
        }
        return objectSelectionType;
    }

    @Override
    public List<AlertMetricLocalizedMetadataV1> getAvailableFields(TPDStorageArray tpdStorageArray) {
        // The output keeps the order built by getSupportedMetrics, so delta metrics stay next to
        // their base metric. Each entry is made from the metric's string form and its delta flag.
        List<AlertMetricLocalizedMetadataV1> localizedFields = new ArrayList<AlertMetricLocalizedMetadataV1>();
        List<RCVolumeAlertsMetrics> rcVVAlertsMetrics = getSupportedMetrics(tpdStorageArray);
        for (RCVolumeAlertsMetrics metric : rcVVAlertsMetrics) {
            localizedFields.add(ThresholdAlertsUtil.getMetricLocalizedMetadata(metric.toString(),
                    metric.isDeltaMetric()));
        }
        return localizedFields;
    }

    @Override
    public CreateAlertExecutor getCreateAlertExecutorInstance(URI reqBaseURI, String sessionToken,
            JsonActionParameters<AlertsOperationV1> parameters) throws BaseException {

        CreateAlertExecutor createAlertExceutor = null;
        AlertsOperationWrapperV1 createWrapper = null;
        // The target array's WWN comes from the request parameters as a raw value and is cast to
        // String. A non-String value there fails with ClassCastException before any executor is
        // built.
        String systemWWN = (String) parameters.getValue("systemWWN");
        // The whole request body is converted to the remote-copy volume create wrapper. The
        // executor also receives this singleton as its alert-type handler.
        createWrapper = (RCopyVolumeAlertsCreateWrapperV1) parameters
                .convert(RCopyVolumeAlertsCreateWrapperV1.class);
        createAlertExceutor = new CreateRCopyVolumeAlertExecutor(reqBaseURI, sessionToken, systemWWN,
                createWrapper, this);
        return createAlertExceutor;
    }

    @Override
    public ModifyAlertExecutor getModifyAlertExecutorInstance(URI reqBaseURI, String sessionToken, String alertUID,
            JsonActionParameters<AlertsOperationV1> parameters) throws BaseException {

        ModifyAlertExecutor modifyAlertExceutor = null;
        AlertsOperationWrapperV1 modifyAlertWrapper = null;
        // Modify converts the body with the same create wrapper class, so create and modify
        // requests share one body shape.
        modifyAlertWrapper = (RCopyVolumeAlertsCreateWrapperV1) parameters
                .convert(RCopyVolumeAlertsCreateWrapperV1.class);
        // The existing alert is loaded by its UID and cast to TPDThresholdAlert. The array UID
        // passed to the executor is taken from that stored alert, not from the request.
        TPDThresholdAlert thresholdAlert = (TPDThresholdAlert) TPDDataStore.getInstance().get(alertUID);
        modifyAlertExceutor = new ModifyRCopyVolumeAlertExecutor(reqBaseURI, sessionToken,
                thresholdAlert.getArrayUID(), modifyAlertWrapper, thresholdAlert, this);
        return modifyAlertExceutor;
    }

    @Override
    public ObjectSelectionDataV1 fetchObjectSelections(TPDBaseObject tpdBaseObject) throws BaseException {
        // A fresh wrapper is filled from one of two sources, depending on whether the object is a
        // template or a stored alert.
        RCopyVolumeObjectSelectionDataWrapperV1 objectSelection = new RCopyVolumeObjectSelectionDataWrapperV1();
        if (tpdBaseObject instanceof TPDRCVolumeAlertTemplate) {
            TPDRCVolumeAlertTemplate rcVolumeAlertTemplate = (TPDRCVolumeAlertTemplate) tpdBaseObject;
            objectSelection.setObjectSelectionType(rcVolumeAlertTemplate.getObjectSelectionType());
            // Volumes are set only when the template has them, so a null on the template leaves
            // the wrapper's own default in place. Selection type and count are copied
            // unconditionally.
            if (rcVolumeAlertTemplate.getVolumes() != null) {
                objectSelection.setVolumes(rcVolumeAlertTemplate.getVolumes());
            }
            objectSelection.setCount(rcVolumeAlertTemplate.getCount());
        } else {
            // retrieve through rules
            Map<String, String> ruleMap = ((TPDThresholdAlert) tpdBaseObject).parseObjectSelection();
            // A stored alert is always reported as SELECTED here, and its count comes from the
            // alert itself. Any "vv" value is copied to volumes unchanged, so a "set:" marker in
            // it is kept as part of the string.
            objectSelection.setObjectSelectionType(ObjectSelectionOptions.SELECTED.name());
            objectSelection.setCount(((TPDThresholdAlert) tpdBaseObject).getCount());
            if (ruleMap != null && ruleMap.size() > 0) {
                String volumes = ruleMap.get("vv");
                if (volumes != null) {
                    objectSelection.setVolumes(volumes);
                }
            }
        }
        return objectSelection;
    }

    @Override
    public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(TPDBaseObject tpdBaseObject, String attribute)
            throws BaseException {
        // The attribute argument is used only on the stored-alert path. For a template, only the
        // template's own selection type and VV sets are copied.
        RCopyVolumeObjectSelectionDataWrapperV1 objectSelection = new RCopyVolumeObjectSelectionDataWrapperV1();
        String vvSets = null;
        if (tpdBaseObject instanceof TPDRCVolumeAlertTemplate) {
            TPDRCVolumeAlertTemplate rcVolumeAlertTemplate = (TPDRCVolumeAlertTemplate) tpdBaseObject;
            objectSelection.setObjectSelectionType(rcVolumeAlertTemplate.getObjectSelectionType());
            // VV sets are copied only when the template's selection type is ATTRIBUTE. For ALL or
            // SELECTED templates the wrapper carries just the type.
            if (objectSelection.getObjectSelectionType().equals(ObjectSelectionOptions.ATTRIBUTE.name())) {
                if (rcVolumeAlertTemplate.getVVSets() != null) {
                    objectSelection.setVvSets(rcVolumeAlertTemplate.getVVSets());
                    vvSets = rcVolumeAlertTemplate.getVVSets();
                }
            }

        } else {
            Map<String, String> ruleMap = ((TPDThresholdAlert) tpdBaseObject).parseObjectSelection();
            String vvSetsUsed = null;
            // A stored alert is always reported as ATTRIBUTE on this path, even when no rules
            // exist. In that case the wrapper holds only the type.
            objectSelection.setObjectSelectionType(ObjectSelectionOptions.ATTRIBUTE.name());
            if (ruleMap != null && ruleMap.size() > 0) {
                // Only the attribute name "vvSet" (an exact, case-sensitive match) fills the
                // rule-selected objects. A null attribute throws NullPointerException here, but
                // only when the rule map is non-empty.
                if (attribute.equals("vvSet")) {
                    vvSets = ruleMap.get("vv");
                    if (vvSets != null) {
                        // Every "set:" occurrence is removed, not just a leading one. Example:
                        // "set:a,set:b" becomes "a,b". When "vv" is absent, vvSetsUsed stays null
                        // and null is passed to the wrapper.
                        vvSetsUsed = vvSets.replaceAll("set:", "");
                    }
                    objectSelection.setObjectsSelectedByRules(vvSetsUsed);
                }
            }
        }
        return objectSelection;
    }

    @Override
    public PerformanceReportsComponent getComponent() {
        // RC together with RC_VOLUME from getSubComponent identifies this alert type within
        // performance reports.
        return PerformanceReportsComponent.RC;
    }

    @Override
    public PerformanceReportsSubComponent getSubComponent() {
        return PerformanceReportsSubComponent.RC_VOLUME;
    }

    private List<RCVolumeAlertsMetrics> getSupportedMetrics(TPDStorageArray tpdStorageArray) {
        // Order matters because getAvailableFields preserves it. Groups run IOPS, KBPS, SVCTMS and
        // IOSZKB, each covering local then remote and total, read, write, and then busy percent
        // and queue length.
        List<RCVolumeAlertsMetrics> rcVVAlertsMetrics = new LinkedList<RCVolumeAlertsMetrics>();
        // When the array supports delta metrics, each base metric is immediately followed by its
        // DELTA_ counterpart. That gives 56 entries: 48 from the four six-metric groups doubled,
        // plus 8 from busy and queue.
        if (ThresholdAlertsUtil.isDeltaMetricSupportedVersion(tpdStorageArray)) {
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_TOTAL_IOPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_LCL_TOTAL_IOPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_READ_IOPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_LCL_READ_IOPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_WRITE_IOPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_LCL_WRITE_IOPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_TOTAL_IOPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_RMT_TOTAL_IOPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_READ_IOPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_RMT_READ_IOPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_WRITE_IOPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_RMT_WRITE_IOPS);

            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_TOTAL_KBPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_LCL_TOTAL_KBPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_READ_KBPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_LCL_READ_KBPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_WRITE_KBPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_LCL_WRITE_KBPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_TOTAL_KBPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_RMT_TOTAL_KBPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_READ_KBPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_RMT_READ_KBPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_WRITE_KBPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_RMT_WRITE_KBPS);

            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_TOTAL_SVCTMS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_LCL_TOTAL_SVCTMS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_READ_SVCTMS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_LCL_READ_SVCTMS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_WRITE_SVCTMS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_LCL_WRITE_SVCTMS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_TOTAL_SVCTMS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_RMT_TOTAL_SVCTMS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_READ_SVCTMS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_RMT_READ_SVCTMS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_WRITE_SVCTMS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_RMT_WRITE_SVCTMS);

            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_TOTAL_IOSZKB);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_LCL_TOTAL_IOSZKB);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_READ_IOSZKB);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_LCL_READ_IOSZKB);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_WRITE_IOSZKB);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_LCL_WRITE_IOSZKB);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_TOTAL_IOSZKB);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_RMT_TOTAL_IOSZKB);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_READ_IOSZKB);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_RMT_READ_IOSZKB);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_WRITE_IOSZKB);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_RMT_WRITE_IOSZKB);

            // Busy percent and queue length have no read/write split. Each gets one local and one
            // remote entry, plus the matching delta entries.
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_BUSY_PCT);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_LCL_BUSY_PCT);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_TOTAL_QLEN);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_LCL_TOTAL_QLEN);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_BUSY_PCT);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_RMT_BUSY_PCT);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_TOTAL_QLEN);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.DELTA_RMT_TOTAL_QLEN);
        } else {
            // Without delta support the list holds the same 28 base metrics in the same order,
            // with no DELTA_ entries.
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_TOTAL_IOPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_READ_IOPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_WRITE_IOPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_TOTAL_IOPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_READ_IOPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_WRITE_IOPS);

            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_TOTAL_KBPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_READ_KBPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_WRITE_KBPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_TOTAL_KBPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_READ_KBPS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_WRITE_KBPS);

            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_TOTAL_SVCTMS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_READ_SVCTMS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_WRITE_SVCTMS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_TOTAL_SVCTMS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_READ_SVCTMS);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_WRITE_SVCTMS);

            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_TOTAL_IOSZKB);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_READ_IOSZKB);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_WRITE_IOSZKB);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_TOTAL_IOSZKB);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_READ_IOSZKB);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_WRITE_IOSZKB);

            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_BUSY_PCT);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.LCL_TOTAL_QLEN);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_BUSY_PCT);
            rcVVAlertsMetrics.add(RCVolumeAlertsMetrics.RMT_TOTAL_QLEN);
        }

        return rcVVAlertsMetrics;
    }

    @Override
    public List<FilterAttribute> getFilterAttributes(TPDBaseObject tpdBaseObject, String arrayUID) throws BaseException {
        // Both arguments are ignored. The same fixed remote-copy volume filter attribute list is
        // returned for any object or array.
        return FilterByAttributeUtils.getRCVolumeAlertFilterAttributes();
    }
}
