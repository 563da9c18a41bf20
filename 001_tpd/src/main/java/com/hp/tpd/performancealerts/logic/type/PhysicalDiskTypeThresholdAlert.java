/*
 * Supplies the physical-disk parts of threshold alert handling that the base alert class calls
 * into: the template data wrapper, the selection modes, the metrics offered, the create and modify
 * executors, and the disk filter attributes. Selection data comes from one of two sources. An
 * alert template object has its stored fields copied as they are. A threshold alert has its
 * selection rule parsed into a map keyed by "pd", "disk_type" and "rpm". Disk ids in a rule are
 * turned into device type names by looking up the array's disks, and rpm values are rewritten as
 * speed text for display.
 */
package com.hp.tpd.performancealerts.logic.type;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancealerts.constants.CommonAlertsMetrics;
import com.hp.tpd.performancealerts.logic.tpd.executors.base.CreateAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.base.ModifyAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.pd.CreatePDAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.pd.ModifyPDAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.utils.ThresholdAlertsUtil;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.model.base.AlertMetricLocalizedMetadataV1;
import com.hp.tpd.performancealerts.web.v1.model.base.StandardAlertTemplateDataV1;
import com.hp.tpd.performancealerts.web.v1.wrapper.pd.PDAlertTemplateDataWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.pd.PDAlertsCreateWrapperV1;
import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.tpd.utils.FilterByAttributeUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd.PDObjectSelectionDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.array.TPDSystemDisk;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDDevSpeed;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertType;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDPDAlertTemplate;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class PhysicalDiskTypeThresholdAlert extends BaseThresholdAlert {

    /**
     * Lazily created shared instance handed out by getInstance; it holds no per-request state, so
     * one object serves all callers.
     */
    private static PhysicalDiskTypeThresholdAlert instance = null;

    /**
     * Synchronized so that two threads making the first call at the same time cannot each create
     * and return a different instance.
     */
    public synchronized static PhysicalDiskTypeThresholdAlert
            getInstance() {
        if (instance == null) {
            instance = new PhysicalDiskTypeThresholdAlert();
        }

        return instance;
    }

    @Override
    public StandardAlertTemplateDataV1
            getStandardAlertTemplateDataWrapper(TPDThresholdAlertType type) {
        // A fresh physical-disk wrapper is returned on each call, whatever the alert type passed
        // in.
        return new PDAlertTemplateDataWrapperV1();
    }

    @Override
    public List<ObjectSelectionOptions> getSupportedObjectSelectionTypes() {
        // Every value of the selection options enum is offered for physical disks, so ALL,
        // SELECTED and ATTRIBUTE are all valid here.
        return Arrays.asList(ObjectSelectionOptions.values());
    }

    @Override
    public String getSelectedObjectSelectionType(TPDThresholdAlert alert) {

        // The selection type is decided from the values present in the rule.
        Map<String, String> ruleMap = alert.parseObjectSelection();
        // ALL is the fallback when the rule is null or empty, or holds none of the three keys
        // checked below.
        String objectSelectionType = ObjectSelectionOptions.ALL.name();
        if ((ruleMap != null) && (ruleMap.size() > 0)) {
            String pdIDs = ruleMap.get("pd");
            String diskTypes = ruleMap
                    .get("disk_type");
            String diskSpeeds = ruleMap.get("rpm");

            // An explicit disk list wins over attributes: a rule with "pd" is SELECTED even if it
            // also has "disk_type" or "rpm". For example, {"pd":"1,3"} gives SELECTED,
            // {"rpm":"7200"} gives ATTRIBUTE, and an empty map gives ALL.
            if (pdIDs != null) {
                objectSelectionType = ObjectSelectionOptions.SELECTED.name();
            }

            else {
                if ((diskSpeeds != null) || (diskTypes != null)) {
                    objectSelectionType = ObjectSelectionOptions.ATTRIBUTE
                            .name();
                }
            }
        }
        return objectSelectionType;
    }

    @Override
    public List<AlertMetricLocalizedMetadataV1> getAvailableFields(
            final TPDStorageArray tpdStorageArray) {

        // Each metric the array supports is turned into localized metadata, keeping the order that
        // the util returns and the metric's delta flag.
        List<AlertMetricLocalizedMetadataV1> localizedFields = new LinkedList<AlertMetricLocalizedMetadataV1>();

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
        // The target system is named by the "systemWWN" request value, while the rest of the body
        // is converted into the physical-disk create wrapper.
        String systemWWN = (String) parameters.getValue("systemWWN");
        // The same create wrapper type is used for both create and modify requests.
        createWrapper = (PDAlertsCreateWrapperV1) parameters.convert(PDAlertsCreateWrapperV1.class);
        createAlertExceutor = new CreatePDAlertExecutor(reqBaseURI,
                sessionToken, systemWWN, createWrapper, this);
        return createAlertExceutor;
    }

    @Override
    public ModifyAlertExecutor getModifyAlertExecutorInstance(URI reqBaseURI, String sessionToken,
            String alertUID, JsonActionParameters<AlertsOperationV1> parameters) throws BaseException {
        ModifyAlertExecutor modifyAlertExceutor = null;
        AlertsOperationWrapperV1 modifyAlertWrapper = null;
        modifyAlertWrapper = (PDAlertsCreateWrapperV1) parameters.convert(PDAlertsCreateWrapperV1.class);
        // The alert must already exist in the data store under alertUID; its array UID and current
        // state are passed to the modify executor along with the new request body.
        TPDThresholdAlert thresholdAlert = (TPDThresholdAlert) TPDDataStore.getInstance().get(alertUID);
        modifyAlertExceutor = new ModifyPDAlertExecutor(reqBaseURI, sessionToken, thresholdAlert.getArrayUID(),
                modifyAlertWrapper, thresholdAlert, this);
        return modifyAlertExceutor;
    }

    @Override
    public ObjectSelectionDataV1 fetchObjectSelections(TPDBaseObject tpdBaseObject)
            throws BaseException {
        PDObjectSelectionDataWrapperV1 objectSelection = new PDObjectSelectionDataWrapperV1();
        // Templates keep their own selection type and fields, so these are copied directly; pd ids
        // and disk types are set only when present, and the count is always copied.
        if (tpdBaseObject instanceof TPDPDAlertTemplate) {
            TPDPDAlertTemplate pdAlertTemplate = (TPDPDAlertTemplate) tpdBaseObject;
            objectSelection.setObjectSelectionType(pdAlertTemplate.getObjectSelectionType());
            if (null != pdAlertTemplate.getPdIds()) {
                objectSelection.setPdIds(pdAlertTemplate.getPdIds());
            }
            if (null != pdAlertTemplate.getDiskTypes()) {
                objectSelection.setDiskTypes(pdAlertTemplate.getDiskTypes());
            }
            objectSelection.setCount(pdAlertTemplate.getCount());
        }
        else {
            // For a stored alert the type is always reported as SELECTED, and disk ids come only
            // from the "pd" rule entry; attribute-only rules leave ids and types unset.
            Map<String, String> ruleMap = ((TPDThresholdAlert) tpdBaseObject).parseObjectSelection();
            String diskTypes;
            objectSelection.setObjectSelectionType(ObjectSelectionOptions.SELECTED.name());
            objectSelection.setCount(((TPDThresholdAlert) tpdBaseObject).getCount());
            if ((ruleMap != null) && (ruleMap.size() > 0)) {
                String pdIDs = ruleMap.get("pd");
                if (pdIDs != null) {
                    objectSelection.setPdIds(pdIDs);
                    // Disk types of the selected physical disks
                    diskTypes = getDiskTypes(tpdBaseObject.getArrayUID(), pdIDs);
                    if (diskTypes != null) {
                        objectSelection.setDiskTypes(diskTypes);
                    }
                }
            }
        }
        return objectSelection;
    }

    @Override
    public PerformanceReportsComponent getComponent() {
        // Ties this handler to the PD reporting component.
        return PerformanceReportsComponent.PD;
    }

    @Override
    public PerformanceReportsSubComponent getSubComponent() {
        // Physical disks have no subcomponent, so null is returned.
        return null;
    }

    @Override
    public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(TPDBaseObject tpdBaseObject,
            String attribute) throws BaseException {
        PDObjectSelectionDataWrapperV1 objectSelection = new PDObjectSelectionDataWrapperV1();
        String diskTypes = null;
        String diskSpeeds = null;
        if (tpdBaseObject instanceof TPDPDAlertTemplate) {
            TPDPDAlertTemplate pdAlertTemplate = (TPDPDAlertTemplate) tpdBaseObject;
            objectSelection.setObjectSelectionType(pdAlertTemplate.getObjectSelectionType());
            // Attribute values are filled in only for ATTRIBUTE templates, and only for the
            // attribute asked for: "diskType" reads disk types, "diskSpeed" reads disk speeds. The
            // chosen value is also set as the objects selected by rules.
            if (objectSelection.getObjectSelectionType().equals(ObjectSelectionOptions.ATTRIBUTE.name())) {
                if (attribute.equals("diskType")) {
                    if (null != pdAlertTemplate.getDiskTypes()) {
                        objectSelection.setDiskTypes(pdAlertTemplate.getDiskTypes());
                        diskTypes = pdAlertTemplate.getDiskTypes();
                        objectSelection.setObjectsSelectedByRules(diskTypes);
                    }
                }
                if (attribute.equals("diskSpeed")) {
                    if (null != pdAlertTemplate.getDiskSpeeds()) {
                        objectSelection.setDiskSpeeds(pdAlertTemplate.getDiskSpeeds());
                        diskSpeeds = pdAlertTemplate.getDiskSpeeds();
                        objectSelection.setObjectsSelectedByRules(diskSpeeds);
                    }
                }
            }

        }
        else {
            Map<String, String> ruleMap = ((TPDThresholdAlert) tpdBaseObject).parseObjectSelection();
            // Stored alerts are reported as ATTRIBUTE. Rule values are read only when the rule has
            // no "pd" entry, "diskType" reading "disk_type" and "diskSpeed" reading "rpm"; any
            // other attribute name leaves the rule-selected objects unset.
            objectSelection.setObjectSelectionType(ObjectSelectionOptions.ATTRIBUTE.name());
            if ((ruleMap != null) && (ruleMap.size() > 0)) {
                String pdIDs = ruleMap.get("pd");
                if (pdIDs == null) {
                    if (attribute.equals("diskType")) {
                        diskTypes = ruleMap.get("disk_type");
                        objectSelection.setObjectsSelectedByRules(diskTypes);
                    }
                    else {
                        if (attribute.equals("diskSpeed")) {
                            diskSpeeds = ruleMap.get("rpm");
                            objectSelection.setObjectsSelectedByRules(diskSpeeds);
                        }
                    }
                }
            }
        }
        return objectSelection;
    }

    @Override
    public List<FilterAttribute> getFilterAttributes(TPDBaseObject tpdBaseObject,
            String arrayUID) throws BaseException {
        // The filter list depends only on the array, not on the alert or template passed in.
        return FilterByAttributeUtils.getPDFilterAttributes(arrayUID);
    }

    /*
     * This method is overridden specially to display the RPM speeds in a user readable format.
     */
    @Override
    public Map<LocalizedMetadataV1, String> getLocalizedObjectSelections(
            Map<String, String> objectSelections) {

        // The base class builds the localized map first; only the "rpm" entry is then rewritten,
        // and other entries keep their base values.
        Map<LocalizedMetadataV1, String> localizedMap = super.getLocalizedObjectSelections(objectSelections);

        if (null != localizedMap) {
            for (Map.Entry<LocalizedMetadataV1, String> entry : localizedMap.entrySet()) {
                // The value is a comma-separated list of numbers, so "7200,15000" becomes two
                // speed objects whose text forms are joined with commas. A value that is not an
                // integer makes Integer.parseInt throw NumberFormatException.
                if (entry.getKey().getKey().equals("rpm")) {
                    List<String> devSpeeds = Arrays.asList(StringUtils.split(entry.getValue(), ","));
                    StringBuilder localizedValue = new StringBuilder();
                    String localizedValueSeparator = "";

                    for (String devSpeed : devSpeeds) {
                        TPDDevSpeed tpdDevSpeed = new TPDDevSpeed(Integer.parseInt(devSpeed));

                        localizedValue.append(localizedValueSeparator);
                        localizedValue.append(tpdDevSpeed.toString());
                        localizedValueSeparator = ",";
                    }
                    localizedMap.put(entry.getKey(), localizedValue.toString());
                    // Replacing the value of an existing key during iteration is allowed; the loop
                    // stops at the first "rpm" key since only that one needs rewriting.
                    break;
                }
            }
        }

        return localizedMap;
    }

    /**
     * get the disk type based upon the pd ids selected.
     *
     * @param arrayUID
     *            - UID of the storage array.
     * @param pdIDs
     *            - Physical disk ids.
     * @return comma separated disk types, empty if none match
     */
    private String getDiskTypes(String arrayUID, String pdIDs) {

        // The array is looked up by UID to reach its disk list; pdIDs is a comma-separated string
        // of numeric disk ids.
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(arrayUID);
        StringBuilder diskTypeBuilder = new StringBuilder();
        String separator = "";

        if (pdIDs != null) {
            String[] pdList = pdIDs.split(",");
            List<TPDSystemDisk> disks = tpdStorageArray.getDisks();
            if (disks != null) {
                for (TPDSystemDisk disk : disks) {
                    for (int i = 0; i < pdList.length; i++) {

                        // Disk ids are compared as strings, so an id written as "01" in the rule
                        // would not match disk 1.
                        if ((pdList[i].equals(Long.toString(disk.getID())))) {
                            // Duplicates are skipped by checking whether the built text already
                            // contains the type name. For example, if disks 1 and 3 share one
                            // device type, "1,3" yields that name once.
                            if (!diskTypeBuilder.toString().contains(disk.getDevType().name())) {
                                diskTypeBuilder.append(separator)
                                        .append(disk.getDevType().name());
                                separator = ",";
                            }
                        }
                    }
                }
            }

        }
        // Returns an empty string when no disk matches or the array has no disks, so callers get a
        // non-null value.
        return diskTypeBuilder.toString();
    }
}
