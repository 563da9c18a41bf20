/*
 * Builds the filter data that report and alert screens use to choose objects: which attributes an
 * object can be filtered by, which objects match one attribute, which objects a report or alert
 * has selected, and which systems and components it can be compared with. Most public methods
 * first validate the given report, template or object UID. They then fetch selections or
 * attributes through the reporter utilities or a component interface and let the selection
 * wrappers fill in the available objects. The resulting device list then passes through
 * getFilteredObjects, which either drops it or removes members of an optional exclude list. The
 * private fetchers build component-specific selections, each with its own localized column headers
 * from the public header methods.
 */
package com.hp.tpd.performancereports.uiview.logic.tpd;

import com.hp.tpd.foundation.intercomm.ListCommunicator;
import com.hp.tpd.foundation.web.v1.model.lists.ListV1;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.CmpvvComponent;
import com.hp.tpd.performancereports.logic.components.FcoePortComponent;
import com.hp.tpd.performancereports.logic.components.IscsiPortComponent;
import com.hp.tpd.performancereports.logic.components.IscsiSessionPortComponent;
import com.hp.tpd.performancereports.logic.components.NodeLinkComponent;
import com.hp.tpd.performancereports.logic.components.RCopyVolumeComponent;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.tpd.utils.FilterByAttributeUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.SystemReporterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.SystemReporterValidationUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.FilterViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.FilterByAttributeViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.FilterViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.VVSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.FilterByAttributeViewDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.FilterViewDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SystemObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.VirtualVolumeSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.NodeObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.port.PortObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCopyVolumeObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.vv.VVObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.vv.VVReportObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.base.FileServiceNodePerformanceV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.RCopyVolumeFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.vv.VVFilterDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.preferences.UserPreferences;
import com.hp.tpd.share.web.model.base.DeviceGet;
import com.hp.tpd.share.web.wrappers.base.OverallState;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.ws.rs.core.UriInfo;

/**
 * Holds no instance state, so one instance can serve any number of calls; the only shared member
 * is the static logger.
 */
public class DeviceFilterViewLogicV1 implements FilterViewLogic {

    /**
     * Serves as the fallback text for message key PerformanceReports.0038 when an attribute fetch
     * fails; the array's display name is passed as the message argument.
     */
    private static final String UNABLE_TO_FETCH_ATTRIBUTE_ITEMS = "Unable to fetch requested attribute items";
    private static final Logger logger = Logger.getLogger(DeviceFilterViewLogicV1.class);

    public DeviceFilterViewLogicV1() {
    }

    /**
     * Reads the attribute list against the compare-with system when one is given, otherwise
     * against systemWWN; for example, compareWithSystemUID "B" and systemWWN "A" yields the
     * attributes for "B".
     */
    @Override
    public FilterByAttributeViewDataV1 getReportFilterByAttribute(URI baseUri, String sessionToken, String systemWWN, String objectUID, String compareWithSystemUID) throws BaseException {
        // Validates through the template check with the label "Report Template", unlike the alert
        // variant, which uses the reporter object check.
        TPDBaseObject tpdBaseObject = ValidationUtils.validateTemplateUID(objectUID, "Report Template");
        String selectedSystem = (compareWithSystemUID != null) ? compareWithSystemUID : systemWWN;
        List<FilterAttribute> fbaList = SystemReporterUtils.getAttributeList(tpdBaseObject, selectedSystem);
        List<LocalizedMetadataV1> localizedFilterAttribute = ReportSummaryWrapperConstruction.getLocalizedFilterAttribute(fbaList);

        FilterByAttributeViewDataWrapperV1 fbaDataWrapper = new FilterByAttributeViewDataWrapperV1();
        fbaDataWrapper.setAvailableAttributes(localizedFilterAttribute);

        return fbaDataWrapper;
    }

    /**
     * Same as the report variant but with no compare-with choice: the attributes are always read
     * against systemUID.
     */
    @Override
    public FilterByAttributeViewDataV1 getAlertFilterByAttribute(URI baseUri, String sessionToken, String systemUID,
                                                                 String objectUID) throws BaseException {
        // A UID that fails validation surfaces here as a BaseException to the caller, before any
        // attribute work starts.
        TPDBaseObject tpdBaseObject = SystemReporterValidationUtils.validateObjectUID(objectUID);
        List<FilterAttribute> fbaList = SystemReporterUtils.getAttributeList(tpdBaseObject, systemUID);
        List<LocalizedMetadataV1> localizedFilterAttribute = ReportSummaryWrapperConstruction.getLocalizedFilterAttribute(fbaList);

        FilterByAttributeViewDataWrapperV1 fbaDataWrapper = new FilterByAttributeViewDataWrapperV1();
        fbaDataWrapper.setAvailableAttributes(localizedFilterAttribute);

        return fbaDataWrapper;
    }

    /**
     * Returns the objects matching one attribute, built either for a compare-with selection or
     * against the resolved storage array, then trimmed by getFilteredObjects. A BaseException
     * raised inside the try becomes a FAILED result instead of being thrown.
     */
    @Override
    public FilterViewDataV1 getReportObjectsFilteredByAttribute(UriInfo uriInfo, String sessionToken, String attribute, String systemUID, String reportUID, Boolean needAvailable, String compareWithOption, String compareWithSystemUID, String excludeListUID) throws BaseException {
        FilterViewDataV1 filterViewData = null;
        TPDBaseObject tpdBaseObject = SystemReporterValidationUtils.validateObjectUID(reportUID);
        FilterAttribute filterAttribute = FilterByAttributeUtils.validateAttribute(attribute);
        // The array UID stored on the report takes priority; the request's systemUID is used only
        // when the report carries no array.
        String systemWWN = (tpdBaseObject.getArrayUID() == null) ? systemUID : tpdBaseObject.getArrayUID();
        // Resolved outside the try so the catch block can use its display name; a failure here,
        // like the two validations above, is thrown to the caller instead of becoming a FAILED
        // result.
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemWWN);

        try {
            ObjectSelectionDataV1 objectSelections = SystemReporterUtils.getObjectsSelectedByAttribute(tpdBaseObject, attribute);
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelections;

            // Turns the raw compareWithOption text into the flag that chooses between the two
            // populate paths.
            boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(compareWithOption);

            if (isCompareWithSystemEnabled) {
                // The compare-with path works from systemUID and compareWithSystemUID, not from
                // the storage array resolved above.
                filterViewData = filterAttribute.populateCompareWithSelection(uriInfo, sessionToken, systemUID, objectSelections, compareWithSystemUID);
            } else {
                filterViewData = filterAttribute.populate(tpdStorageArray, uriInfo, sessionToken, objectSelections);
            }

            // Runs after populate because populate builds the available list; when needAvailable
            // is false the list is replaced by null.
            filterViewData.setAvailableFilters(getFilteredObjects(uriInfo, filterViewData.getAvailableFilters(), needAvailable, excludeListUID));

        } catch (BaseException e) {
            // Logs only the exception message, not the stack trace, next to the attribute and
            // array name.
            logger.error("Failed to fetch " + filterAttribute.toString() + " from " + tpdStorageArray.getDisplayName(), e.getMessage());
            // A fresh wrapper replaces any partly built result, so the caller gets only the FAILED
            // state and the localized message.
            filterViewData = new FilterViewDataWrapperV1();
            filterViewData.setState(OverallState.FAILED);

            filterViewData.setLocalizedErrorMessage(PerformanceReportsUtil.getLocalizedString("PerformanceReports.0038",
                    UNABLE_TO_FETCH_ATTRIBUTE_ITEMS, tpdStorageArray.getDisplayName()));
        }
        return filterViewData;
    }

    /**
     * Alert counterpart of getReportObjectsFilteredByAttribute: it has no compare-with option and
     * always populates against the resolved storage array.
     */
    @Override
    public FilterViewDataV1 getAlertObjectsFilteredByAttribute(UriInfo uriInfo, String sessionToken, String attribute,
                                                               String systemUID, String objectUID, Boolean needAvailable, String excludeListUID)
            throws BaseException {
        FilterViewDataV1 filterViewData = null;
        TPDBaseObject tpdBaseObject = SystemReporterValidationUtils.validateObjectUID(objectUID);
        FilterAttribute filterAttribute = FilterByAttributeUtils.validateAttribute(attribute);
        // As in the report variant, the array UID on the object overrides the systemUID given by
        // the request.
        String systemWWN = (tpdBaseObject.getArrayUID() == null) ? systemUID : tpdBaseObject.getArrayUID();
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemWWN);

        try {
            ObjectSelectionDataV1 objectSelections = SystemReporterUtils.getObjectsSelectedByAttribute(tpdBaseObject, attribute);
            filterViewData = filterAttribute.populate(tpdStorageArray, uriInfo, sessionToken, objectSelections);

            filterViewData.setAvailableFilters(getFilteredObjects(uriInfo, filterViewData.getAvailableFilters(), needAvailable, excludeListUID));
        } catch (BaseException e) {
            // Failures are logged and turned into a FAILED wrapper, as in the report variant, so
            // the screen can show the localized message.
            logger
                    .error("Failed to fetch " + filterAttribute.toString() + " from " + tpdStorageArray.getDisplayName(), e.getMessage());
            filterViewData = new FilterViewDataWrapperV1();
            filterViewData.setState(OverallState.FAILED);
            filterViewData.setLocalizedErrorMessage(PerformanceReportsUtil.getLocalizedString("PerformanceReports.0038",
                    UNABLE_TO_FETCH_ATTRIBUTE_ITEMS, tpdStorageArray.getDisplayName()));
        }
        return filterViewData;
    }

    /**
     * Returns the objects a report has selected, along with the available objects, processed for a
     * compare-with system when that option is on.
     */
    @Override
    public ObjectSelectionDataV1 getReportObjectFilter(UriInfo uriInfo, String sessionToken, String objectUID, String systemUID,
                                                       Boolean needAvailable, String compareWithOption, String compareWithSystemUID, String excludeListUID) throws BaseException {
        TPDBaseObject tpdBaseObject = SystemReporterValidationUtils.validateObjectUID(objectUID);
        // The cast below requires getSelectedObjects to return an ObjectSelectionDataWrapperV1;
        // any other implementation would fail with a ClassCastException.
        ObjectSelectionDataV1 objectSelections = SystemReporterUtils.getSelectedObjects(tpdBaseObject);

        boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(compareWithOption);

        ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelections;

        // Either process call fills the available objects, which must happen before the exclude
        // filter at the end runs on them.
        if (isCompareWithSystemEnabled) {
            objectSelectionWrapper.processCompareWithObjectSelection(uriInfo, sessionToken, systemUID, tpdBaseObject, compareWithSystemUID);
        } else {
            objectSelectionWrapper.processObjectSelection(uriInfo, sessionToken, systemUID, tpdBaseObject);
        }

        // needAvailable false leaves the available list null; null or true keeps it, minus any
        // UIDs in the exclude list.
        objectSelections.setAvailableObjects(getFilteredObjects(uriInfo, objectSelections.getAvailableObjects(), needAvailable, excludeListUID));

        return objectSelections;
    }

    /**
     * Alert counterpart of getReportObjectFilter with no compare-with branch; processing again
     * comes before filtering so the exclude list applies to the filled list.
     */
    @Override
    public ObjectSelectionDataV1 getAlertObjectFilter(UriInfo uriInfo,String sessionToken, String objectUID, String systemUID, Boolean needAvailable, String excludeListUID) throws BaseException {
        TPDBaseObject tpdBaseObject = SystemReporterValidationUtils.validateObjectUID(objectUID);
        ObjectSelectionDataV1 objectSelections = SystemReporterUtils.getSelectedObjects(tpdBaseObject);
        ((ObjectSelectionDataWrapperV1) objectSelections).processObjectSelection(uriInfo, sessionToken, systemUID, tpdBaseObject);

        objectSelections.setAvailableObjects(getFilteredObjects(uriInfo, objectSelections.getAvailableObjects(), needAvailable, excludeListUID));

        return objectSelections;
    }

    /**
     * Lists the systems a report or template can be compared with, after checking that its
     * component supports compare-with.
     */
    @Override
    public ObjectSelectionDataV1 getCompareWithSystems(UriInfo uriInfo, String sessionToken, String systemUID, String reportTemplateUID) throws BaseException {

        TPDBaseObject tpdBaseObject = ValidationUtils.validateTemplateUID(reportTemplateUID, "Report or Template");
        // The cast assumes the validated UID names a performance report or template; any other
        // object type would cause a ClassCastException.
        TPDPerformanceReportTemplate reportOrTemplate = (TPDPerformanceReportTemplate) tpdBaseObject;
        ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(reportOrTemplate);

        ObjectSelectionDataV1 systemSelectionDataWrapper = new SystemObjectSelectionDataWrapperV1();

        // No exclude list or needAvailable step applies here, so the system list is returned as
        // the wrapper builds it.
        if (componentInterface.isCompareWithSupported(reportOrTemplate)) {
            ((ObjectSelectionDataWrapperV1) systemSelectionDataWrapper).processObjectSelection(uriInfo, sessionToken, systemUID, reportOrTemplate);
        } else {
            // Unsupported components are refused with status 403 and the extended message key
            // PerformanceReports.CompareWith.0001, which takes no arguments.
            throw new BaseException("Compare with system is not supported for the given report or template", 403)
                    .setExtendedErrorMessage("PerformanceReports.CompareWith.0001", new String[0]);
        }

        return systemSelectionDataWrapper;
    }

    /**
     * Returns the objects of a component that can be compared. Six component types are fetched
     * live from the array through ObjectFilterUtils; every other component goes through its
     * standard filter template.
     */
    @Override
    public ObjectSelectionDataV1 getCompareComponents(UriInfo uriInfo, String sessionToken, String systemUID, String reportUID, String component,
            String subComponent, String excludeListUID) throws BaseException {

        // The component and subComponent strings pick the ComponentInterface whose runtime type
        // drives the dispatch below.
        ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(component, subComponent);

        if (componentInterface instanceof IscsiPortComponent) {
            return getIscsiPortObjects(uriInfo, sessionToken, systemUID, excludeListUID);
        } else if (componentInterface instanceof IscsiSessionPortComponent) {
            return getIscsiSessionPortObjects(uriInfo, sessionToken, systemUID, excludeListUID);
        } else if (componentInterface instanceof RCopyVolumeComponent) {
            return getRCopyVolumeRealTimeObjectFilter(uriInfo, sessionToken, systemUID, excludeListUID);
        } else if (componentInterface instanceof NodeLinkComponent) {
            return getNodeLinkObjects(uriInfo, sessionToken, systemUID, excludeListUID);
        } else if (componentInterface instanceof CmpvvComponent) {
            return getCmpVVObjects(uriInfo, sessionToken, systemUID, excludeListUID);
        } else if (componentInterface instanceof FcoePortComponent) {
            return getFcoePortObjects(uriInfo, sessionToken, systemUID, excludeListUID);
        }

        // Components not matched above resolve a filter template UID from reportUID, and the
        // template's selection is then reused.
        String componentStandardTemplateUID = componentInterface.getFilterTemplateUID(reportUID);
        // needAvailable is fixed to true so the available objects are always returned, minus any
        // in the exclude list; no compare-with option or system is passed.
        return getReportObjectFilter(uriInfo, sessionToken, componentStandardTemplateUID, systemUID, true, null, null, excludeListUID);
    }

    /**
     * Builds remote-copy volume choices from real-time objects, shown with the remote-copy column
     * headers.
     */
    private ObjectSelectionDataV1 getRCopyVolumeRealTimeObjectFilter(UriInfo uriInfo, String sessionToken, String systemUID, String excludeListUID) throws BaseException {
        List<DeviceGet> availableObjects = new ArrayList<DeviceGet>();
        RCopyVolumeObjectSelectionDataWrapperV1 objectSelectionWrapper = new RCopyVolumeObjectSelectionDataWrapperV1();

        List<RCopyVolumeFilterDataV1> objects = ObjectFilterUtils.getRcopyVolumeRealTimeObjects(uriInfo.getBaseUri(), sessionToken, systemUID);

        // The copy into a List<DeviceGet> is needed because getFilteredObjects takes that element
        // type, not the remote-copy filter type.
        for (RCopyVolumeFilterDataV1 object : objects) {
            availableObjects.add(object);
        }
        // needAvailable is true, so the only filtering left is removal of excluded UIDs.
        objectSelectionWrapper.setAvailableObjects(getFilteredObjects(uriInfo, availableObjects, true, excludeListUID));
        objectSelectionWrapper.setObjectHeaders(getAvailableRCVVObjectHeaders());

        return objectSelectionWrapper;
    }

    /**
     * Returns the localized attributes by which a component's comparison objects can be filtered;
     * the list comes from the component itself, not from a stored report.
     */
    @Override
    public FilterByAttributeViewDataV1 getReportCompareWithFilterAttributes(String systemUID, String component, String subComponent) throws BaseException {

        ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(component, subComponent);
        List<FilterAttribute> fbaList = componentInterface.getCompareWithComponentsFilterAttributes();

        List<LocalizedMetadataV1> localizedFilterAttribute = ReportSummaryWrapperConstruction.getLocalizedFilterAttribute(fbaList);
        FilterByAttributeViewDataWrapperV1 fbaDataWrapper = new FilterByAttributeViewDataWrapperV1();
        fbaDataWrapper.setAvailableAttributes(localizedFilterAttribute);

        return fbaDataWrapper;
    }

    /**
     * Builds iSCSI port choices for the array; the list goes through getFilteredObjects with
     * needAvailable true and uses the shared iSCSI port headers.
     */
    private ObjectSelectionDataV1 getIscsiPortObjects(UriInfo uriInfo, String sessionToken, String systemUID, String excludeListUID) throws BaseException {
        PortObjectSelectionDataWrapperV1 portObjectSelection = new PortObjectSelectionDataWrapperV1();
        List<DeviceGet> availablePorts = new ArrayList<DeviceGet>();
        availablePorts.addAll(ObjectFilterUtils.getIscsiPortObjects(uriInfo.getBaseUri(), sessionToken, systemUID));
        portObjectSelection.setAvailableObjects(getFilteredObjects(uriInfo, availablePorts, true, excludeListUID));
        portObjectSelection.setObjectHeaders(getISCSIPortsObjectHeaders());
        return portObjectSelection;
    }

    /**
     * Same shape as getIscsiPortObjects, but filled from iSCSI session ports; it reuses the iSCSI
     * port headers.
     */
    private ObjectSelectionDataV1 getIscsiSessionPortObjects(UriInfo uriInfo, String sessionToken, String systemUID, String excludeListUID) throws BaseException {
        PortObjectSelectionDataWrapperV1 portObjectSelection = new PortObjectSelectionDataWrapperV1();
        List<DeviceGet> availablePorts = new ArrayList<DeviceGet>();
        availablePorts.addAll(ObjectFilterUtils.getIscsiSessionPortObjects(uriInfo.getBaseUri(), sessionToken, systemUID));
        portObjectSelection.setAvailableObjects(getFilteredObjects(uriInfo, availablePorts, true, excludeListUID));
        portObjectSelection.setObjectHeaders(getISCSIPortsObjectHeaders());
        return portObjectSelection;
    }

    /**
     * Builds virtual volume choices for the CmpvvComponent case, with sizes shown in the user's
     * capacity unit.
     */
    private ObjectSelectionDataV1 getCmpVVObjects(UriInfo uriInfo, String sessionToken, String systemUID, String excludeListUID) throws BaseException {
        // The wrapper is created as the report subtype but held through its VV selection parent
        // type.
        VVObjectSelectionDataWrapperV1 vvObjectSelection = new VVReportObjectSelectionDataWrapperV1();
        List<DeviceGet> availableVvs = new ArrayList<>();
        // Reads the user's capacity display preference under that key and falls back to GiB when
        // none is set.
        CapacityUnit capacityUnit =
                UserPreferences.getUserCapacityUnit(uriInfo, "dataformat-capacitydisplay-cpgs", CapacityUnit.GiB);

        List<VVFilterDataV1> objects = ObjectFilterUtils.getVVObjects(uriInfo, sessionToken, systemUID, capacityUnit);
        availableVvs.addAll(objects);

        vvObjectSelection.setAvailableObjects(getFilteredObjects(uriInfo, availableVvs, true, excludeListUID));
        vvObjectSelection.setObjectHeaders(getAvailableVVCacheObjectHeaders());
        return vvObjectSelection;
    }

    /**
     * Builds FCoE port choices; the headers come from their own method, although they hold the
     * same keys and labels as the iSCSI ones.
     */
    private ObjectSelectionDataV1 getFcoePortObjects(UriInfo uriInfo, String sessionToken, String systemUID, String excludeListUID)
            throws BaseException {
        PortObjectSelectionDataWrapperV1 portObjectSelection = new PortObjectSelectionDataWrapperV1();
        List<DeviceGet> availablePorts = new ArrayList<DeviceGet>();
        availablePorts.addAll(ObjectFilterUtils.getFcoePortObjects(uriInfo.getBaseUri(), sessionToken, systemUID));
        portObjectSelection.setAvailableObjects(getFilteredObjects(uriInfo, availablePorts, true, excludeListUID));
        portObjectSelection.setObjectHeaders(getFCoePortsObjectHeaders());
        return portObjectSelection;
    }

    /**
     * Builds node-link choices; unlike the port fetchers it passes the whole UriInfo, not just the
     * base URI, to ObjectFilterUtils.
     */
    private ObjectSelectionDataV1 getNodeLinkObjects(UriInfo uriInfo,String sessionToken, String systemUID, String excludeListUID) throws BaseException {
        NodeObjectSelectionDataWrapperV1 nodeObjectSelection = new NodeObjectSelectionDataWrapperV1();
        List<DeviceGet> availableNodeQueue = new ArrayList<DeviceGet>();
        availableNodeQueue.addAll(ObjectFilterUtils.getNodeLinkObjects(uriInfo, sessionToken, systemUID));
        nodeObjectSelection.setAvailableObjects(getFilteredObjects(uriInfo, availableNodeQueue, true, excludeListUID));
        nodeObjectSelection.setObjectHeaders(getAvailableNodeLinkObjectHeaders());
        return nodeObjectSelection;
    }

    /**
     * Returns the virtual volume selection for an object, processed with the caller's
     * selectedObjectUID and then filtered like the other selections.
     */
    @Override
    public VVSelectionDataV1 getVVFilter(UriInfo uriInfo, String sessionToken, String systemUID, String objectUID, String selectedObjectUID, Boolean needAvailable, String excludeListUID) throws BaseException {
        TPDBaseObject tpdBaseObject = SystemReporterValidationUtils.validateObjectUID(objectUID);
        VVSelectionDataV1 vvObjectSelections = SystemReporterUtils.getAoVvSelectedObjects(tpdBaseObject);

        VirtualVolumeSelectionDataWrapperV1 vvobjectSelectionWrapper = (VirtualVolumeSelectionDataWrapperV1) vvObjectSelections;
        // Processing takes selectedObjectUID as input; the same UID is then stored on the wrapper
        // so the response reports it.
        vvobjectSelectionWrapper.processVvObjectSelection(uriInfo, sessionToken, systemUID, tpdBaseObject, selectedObjectUID);
        vvobjectSelectionWrapper.setSelectedObjectUID(selectedObjectUID);

        // Filters the VV-specific available list, not the generic available objects.
        vvObjectSelections.setAvailableVvObjects(getFilteredObjects(uriInfo, vvObjectSelections.getAvailableVvObjects(), needAvailable, excludeListUID));

        // With needAvailable false the available VV list stays null in the response.
        if (needAvailable != null && !needAvailable) {
            vvObjectSelections.setAvailableVvObjects(null);
        }

        return vvObjectSelections;
    }

    /**
     * Handles three cases: needAvailable false returns null; a null or empty list is returned
     * unchanged without fetching the exclude list; otherwise members of the exclude list are
     * removed. For example, objects with UIDs a, b and c and an exclude list holding b give a and
     * c; a null needAvailable counts as true.
     */
    private List<DeviceGet> getFilteredObjects(UriInfo uriInfo, List<DeviceGet> deviceGetList, Boolean needAvailable, String excludeListUID)
            throws BaseException {

        if (needAvailable != null && !needAvailable) {
            deviceGetList = null;
        } else if (deviceGetList == null || deviceGetList.size() == 0) {
            // return as is
            return deviceGetList;
        } else {

            try {
                // The exclude list is fetched by UID relative to the request URI; a null
                // excludeListUID skips the fetch, so nothing is removed.
                ListV1 excludeList = excludeListUID != null ? ListCommunicator.getList(uriInfo.getRequestUri(), excludeListUID) : null;
                List<String> excludedUIDs = excludeList != null ? excludeList.getMembers() : null;

                // Rebuilds the list only when there is at least one excluded UID; otherwise the
                // original list object is returned as is.
                if (excludedUIDs != null && excludedUIDs.size() > 0 && deviceGetList.size() > 0) {
                    Map<String, DeviceGet> filteredMap = new HashMap<String, DeviceGet>();
                    // Only the first element's type is checked, so the whole list is expected to
                    // be of one kind.
                    if (deviceGetList.get(0) instanceof FileServiceNodePerformanceV1) {
                        // NodeID is UID in this case
                        for (DeviceGet obj : deviceGetList) {
                            // put overwrites on a repeated node id, so only the last object with
                            // that id survives.
                            filteredMap.put(((FileServiceNodePerformanceV1) obj).getNodeId(), obj);
                        }
                    } else {
                        // Collectors.toMap throws IllegalStateException on duplicate UIDs; that
                        // exception is caught below and leaves the list unfiltered.
                        filteredMap = deviceGetList.stream().collect(Collectors.toMap(DeviceGet::getUID, v -> v));
                    }
                    // Removing keys from the key set view removes their entries from the map as
                    // well.
                    filteredMap.keySet().removeAll(excludedUIDs);
                    // The result follows HashMap iteration order, so the input order of the
                    // objects is not kept.
                    deviceGetList = new ArrayList<>(filteredMap.values());
                }
            } catch (Exception e) {
                // Any failure, including a failed exclude-list fetch, is logged, and the input
                // list is returned, because deviceGetList is reassigned only after a successful
                // rebuild.
                logger.errorf("Error converting list to map ", e);
            }
        }
        return deviceGetList;
    }

    /**
     * Column headers for node-link selections; each pairs a field key with a localized label, the
     * second argument giving the default text. getNodeLinkObjects uses these headers.
     */
    public List<LocalizedMetadataV1> getAvailableNodeLinkObjectHeaders() {
        List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
        objectHeaders.add(new LocalizedMetadataWrapperV1("nodeId", PerformanceReportsUtil.getLocalizedString("PeformanceNodeLink.nodeId",
                "Node ID")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("linkName", PerformanceReportsUtil.getLocalizedString("PeformanceNodeLink.linkName",
                "Link Name")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("asicId", PerformanceReportsUtil.getLocalizedString("PeformanceNodeLink.asicId",
                "Asic ID")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("toNode", PerformanceReportsUtil.getLocalizedString("PeformanceNodeLink.toNode",
                "To Node")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("toAsic", PerformanceReportsUtil.getLocalizedString("PeformanceNodeLink.toAsic",
                "To Asic")));
        return objectHeaders;
    }

    /**
     * Column headers for the CmpvvComponent volume list built by getCmpVVObjects: name,
     * provisioning and virtual size.
     */
    public List<LocalizedMetadataV1> getAvailableVVCacheObjectHeaders() {
        List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
        objectHeaders.add(new LocalizedMetadataWrapperV1("name", PerformanceReportsUtil
                .getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_NAME", "Name")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("provisioning", PerformanceReportsUtil
                .getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_VV_PROVISIONING", "Provisioning")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("virtualSize", PerformanceReportsUtil
                .getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_VV_SIZE", "Virtual Size")));
        return objectHeaders;
    }

    /**
     * Column headers for remote-copy volume selections built by
     * getRCopyVolumeRealTimeObjectFilter; the mode label uses a key from outside the ObjectHeader
     * group.
     */
    public List<LocalizedMetadataV1> getAvailableRCVVObjectHeaders() {
        List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();

        objectHeaders.add(new LocalizedMetadataWrapperV1("remoteCopyGroup", PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_RCVV_GROUPNAME", "Group Name")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("target", PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_RCVV_TARGET", "Target")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("remoteVolumeName", PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_RCVV_NAME", "Name")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("mode", PerformanceReportsUtil.getLocalizedString("RCopyVolumeFilterDataV1.mode", "Mode")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("syncStatus", PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_RCVV_SYNC_STATE", "Sync Status")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("link", PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_RCVV_LINK", "Port")));

        return objectHeaders;
    }

    /**
     * Port headers shared by the iSCSI port and iSCSI session port selections.
     */
    public List<LocalizedMetadataV1> getISCSIPortsObjectHeaders() {
        List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
        objectHeaders.add(new LocalizedMetadataWrapperV1("name", PerformanceReportsUtil.getLocalizedString("PortFilterDataV1.portID",
                "Port ID")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("portWWN", PerformanceReportsUtil
                .getLocalizedString("PortFilterDataV1.portWWN", "WWN/MAC")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("type",
                PerformanceReportsUtil.getLocalizedString("PortFilterDataV1.type", "Type")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("partnerPort", PerformanceReportsUtil.getLocalizedString(
                "PortFilterDataV1.partnerPort", "Partner")));
        return objectHeaders;
    }

    /**
     * Headers for FCoE port selections, with the same keys, message keys and default texts as the
     * iSCSI port headers.
     */
    public List<LocalizedMetadataV1> getFCoePortsObjectHeaders() {
        List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
        objectHeaders.add(new LocalizedMetadataWrapperV1("name", PerformanceReportsUtil.getLocalizedString("PortFilterDataV1.portID",
                "Port ID")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("portWWN", PerformanceReportsUtil
                .getLocalizedString("PortFilterDataV1.portWWN", "WWN/MAC")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("type",
                PerformanceReportsUtil.getLocalizedString("PortFilterDataV1.type", "Type")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("partnerPort", PerformanceReportsUtil.getLocalizedString(
                "PortFilterDataV1.partnerPort", "Partner")));
        return objectHeaders;
    }

}
