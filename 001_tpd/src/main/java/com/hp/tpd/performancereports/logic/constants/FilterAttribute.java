/*
 * Builds the filter pickers a performance report offers for filtering by attribute. Each constant
 * returns a FilterViewDataV1 holding the available values, the selected values, a display type and
 * localized column headers. Candidates come from FilterByAttributeUtils, ValidationUtils,
 * TemplateUtils, RemoteCopyUtils or SystemCommunicator, and are then localized through
 * ReportSummaryWrapperConstruction or recast to DeviceGet. populate serves one array.
 * populateCompareWithSelection walks a comma-separated list of systems, splits the saved rule
 * selection per system and concatenates each system's results. Many of these compare methods write
 * each system's slice back into the caller's selection object, so that object is changed by the
 * call.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.google.common.base.Functions;
import com.google.common.collect.Lists;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.objectset.web.v1.model.ObjectSetV1;
import com.hp.tpd.performancereports.logic.tpd.utils.FilterByAttributeUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.RemoteCopyUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.FilterViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.PerformanceVMHostV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.PerformanceVMV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.PerformanceVlunV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.PerformanceVvolSCV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.FilterViewDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionDataWrapperV1;
import com.hp.tpd.provisioning.web.v1.model.cpg.CpgV1;
import com.hp.tpd.remotecopy.web.v1.model.RCTargetV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.model.base.DeviceGet;
import com.hp.tpd.system.intercomm.SystemCommunicator;
import com.hp.tpd.system.web.v1.model.node.PortV1;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDDevSpeed;
import com.tpd.inform.data.base.TPDDevType;
import com.tpd.inform.data.base.TPDVersion;
import com.tpd.inform.data.provisioning.TPDRaid;
import com.tpd.inform.data.provisioning.TPDVlun;
import com.tpd.inform.data.rc.op.TPDRemoteCopyMode;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterCompression;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterPortType;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterProvType;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterVvolState;
import com.tpd.inform.datastore.TPDDataStoreHelper;
import com.tpd.inform.datastore.immutable.IList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang3.StringUtils;

/**
 * Each constant stores the lower-camel request string passed to its constructor, which toString
 * returns and toEnum matches. name() is used only to build the header localization keys. Every
 * constant implements populate for one array and populateCompareWithSelection across several
 * systems. In most constants these two read the compare-with-system flag in opposite senses:
 * populate lists only candidates when the flag is on, while the compare method lists candidates
 * and resolves the selection when it is on. Only DISK_TYPE and VOLUMES override
 * getRecordIdentifiersForFilterByRule; every other constant inherits the version that throws.
 */
public enum FilterAttribute {

    /*
     * New attribute should be added here with following
     *  1. attribute name
     *
     * new attribute should override following abstract methods
     *  1. getObjectHeaders
     *  2. getMinsSupportedVersion
     *  3. populate
     *  4. populateCompareWithSelection
     */
    SNAP_CPG("snapCpg") {
        // Builds the snap CPG picker for a single array. With compare-with-system off, the helper
        // fills both lists from the array and the stored rule selection. With it on, only the
        // array's snap CPGs are listed and the selected list stays empty.
        @Override
        public FilterViewDataV1 populate(TPDStorageArray tpdStorageArray, UriInfo uriInfo, String sessionToken, ObjectSelectionDataV1 objectSelection)
                throws BaseException {
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<CpgV1> availableSnapCpgs = new ArrayList<CpgV1>();
            List<CpgV1> selectedSnapCpgs = new ArrayList<CpgV1>();
            // The wrapper and objectSelection are the same object; the cast only exposes the
            // wrapper's getters, so reads through either name see the same state.
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (!objectSelectionWrapper.isCompareWithSystemEnabled()) {
                // Both lists are passed in empty and the helper fills them in place; they are read
                // only after the call returns.
                FilterByAttributeUtils.getAvailableAndSelectedSnapCpg(uriInfo, sessionToken, tpdStorageArray, objectSelection, availableSnapCpgs,
                        selectedSnapCpgs);
            } else {
                // Replaces the local with the list the helper returns; selectedSnapCpgs keeps the
                // empty list it was created with.
                availableSnapCpgs = FilterByAttributeUtils.getAvailableSnapCpg(uriInfo, sessionToken, tpdStorageArray);
            }
            // Both lists pass through the CPG localizer, which takes uriInfo alongside the CPGs;
            // an empty selected list is localized like any other.
            filterViewData.setAvailableFilters(ReportSummaryWrapperConstruction.getLocalizedCpg(uriInfo, availableSnapCpgs));
            filterViewData.setSelectedFilters(ReportSummaryWrapperConstruction.getLocalizedCpg(uriInfo, selectedSnapCpgs));
            // associationEdit is the display type used for named object lists such as CPGs, hosts
            // and volumes; fixed value sets such as disk types use checkbox.
            filterViewData.setDisplayType("associationEdit");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }

        // Two columns. The first is the CPG name, whose heading key is the shared prefix plus the
        // constant name, PerformanceReports.ReportSummary.ObjectHeader.FILTER.SNAP_CPG. The second
        // is the RAID and device-type column, whose key CPGFilterDataV1.raidDeviceTypeText is
        // shared with USER_CPG.
        @Override
        public List<LocalizedMetadataV1> getObjectHeaders() throws BaseException {
            List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
            objectHeaders.add(new LocalizedMetadataWrapperV1("name", PerformanceReportsUtil.getLocalizedString(PERFORMANCE_REPORTS_OBJECTS_HEADER + SNAP_CPG.name(), SNAP_CPG.name())));
            objectHeaders.add(new LocalizedMetadataWrapperV1("raidDeviceType", PerformanceReportsUtil.getLocalizedString("CPGFilterDataV1.raidDeviceTypeText", "RAID(Device Type)")));
            return objectHeaders;
        }

        // Lowest array version, base 3.1.3, for which this filter is offered; it returns the
        // shared version313 field.
        @Override
        public TPDVersion getMinsSupportedVersion() {
            return version313;
        }

        // Builds the snap CPG picker across systems. The system list is systemWWN followed by the
        // selected compare-with systems, unless compareWithSystemWWN is given, in which case that
        // single value is the whole list. Each listed system whose array lookup succeeds appends
        // its candidates to one combined list, so CPGs from different arrays sit side by side in
        // the result.
        @Override
        public FilterViewDataV1 populateCompareWithSelection(UriInfo uriInfo, String sessionToken, String systemWWN,
                ObjectSelectionDataV1 objectSelection, String compareWithSystemWWN) throws BaseException {
            StringBuilder selectedSystemBuilder = new StringBuilder();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            // Example: systemWWN "S1" with compare-with systems "S2,S3" gives "S1,S2,S3". With an
            // empty compare-with string the result is "S1,", and String.split drops the trailing
            // empty entry, leaving only S1.
            if (compareWithSystemWWN == null) {
                selectedSystemBuilder.append(systemWWN).append(",").append(objectSelectionWrapper.getSelectedCompareWithSystems());
            } else {
                selectedSystemBuilder.append(compareWithSystemWWN);
            }
            // The per-system map is built from the full rule string before the loop starts. The
            // loop overwrites objectsSelectedByRules on the same object with each system's slice,
            // so reading it later would return only one system's entries.
            Map<String, String> systemWiseFilterUserCpg = ValidationUtils.processFiltersBySystems(selectedSystemBuilder.toString(), objectSelectionWrapper.getObjectsSelectedByRules());
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<CpgV1> availableSnapCpgs = new ArrayList<CpgV1>();
            List<CpgV1> selectedSnapCpgs = new ArrayList<>();
            // Systems are visited in the order of the string, so the primary system's CPGs come
            // first whenever systemWWN leads the list.
            for (String systemUID : Arrays.asList(selectedSystemBuilder.toString().split(","))) {
                TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemUID);
                // Null when the map has no entry for this system. It is stored on the shared
                // selection before the array check, so the value is written even for a system
                // whose lookup fails.
                String selectedUserCpgsForSystem = systemWiseFilterUserCpg.get(systemUID);
                ((ObjectSelectionDataWrapperV1) objectSelection).setObjectsSelectedByRules(selectedUserCpgsForSystem);
                // A system whose lookup returns null adds nothing to either list, and the loop
                // moves on.
                if (tpdStorageArray != null) {
                    // The flag is read here in the opposite sense from populate: when it is on,
                    // this system's slice is also resolved into selected CPGs; when it is off,
                    // only candidates are gathered.
                    if (objectSelectionWrapper.isCompareWithSystemEnabled()) {
                        // The helper reads this system's slice from objectSelection, which is why
                        // the slice has to be written before this call.
                        FilterByAttributeUtils.getAvailableAndSelectedSnapCpg(uriInfo, sessionToken, tpdStorageArray, objectSelection, availableSnapCpgs, selectedSnapCpgs);
                    } else {
                        availableSnapCpgs.addAll(FilterByAttributeUtils.getAvailableSnapCpg(uriInfo, sessionToken, tpdStorageArray));
                    }
                }
            }
            // transformCollection recasts the CpgV1 lists as DeviceGet. populate instead localizes
            // them through ReportSummaryWrapperConstruction, so the two paths can produce
            // different entries for the same CPG.
            filterViewData.setAvailableFilters(PerformanceReportsUtil.transformCollection(availableSnapCpgs, DeviceGet.class));
            filterViewData.setSelectedFilters(PerformanceReportsUtil.transformCollection(selectedSnapCpgs, DeviceGet.class));
            filterViewData.setDisplayType("associationEdit");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }
    },
    /**
     * User CPG filter. It mirrors SNAP_CPG step for step, but asks FilterByAttributeUtils for user
     * CPGs rather than snap CPGs.
     */
    USER_CPG("userCpg") {
        // Single-array picker. With compare-with-system off, the helper fills the available and
        // selected user CPGs; with it on, only available CPGs are listed.
        @Override
        public FilterViewDataV1 populate(TPDStorageArray tpdStorageArray, UriInfo uriInfo, String sessionToken, ObjectSelectionDataV1 objectSelection)
                throws BaseException {
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<CpgV1> availableUserCpgs = new ArrayList<CpgV1>();
            List<CpgV1> selectedUserCpgs = new ArrayList<CpgV1>();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (!objectSelectionWrapper.isCompareWithSystemEnabled()) {
                // The helper fills the two empty lists passed to it, using the rule string stored
                // on objectSelection to decide which CPGs count as selected.
                FilterByAttributeUtils.getAvailableAndSelectedUserCpg(uriInfo, sessionToken, tpdStorageArray, objectSelection, availableUserCpgs, selectedUserCpgs);
            } else {
                // Reassigns the local to the helper's list; selectedUserCpgs stays empty, so the
                // picker shows nothing ticked in compare-with mode.
                availableUserCpgs = FilterByAttributeUtils.getAvailableUserCpg(uriInfo, sessionToken, tpdStorageArray);
            }
            filterViewData.setAvailableFilters(ReportSummaryWrapperConstruction.getLocalizedCpg(uriInfo, availableUserCpgs));
            filterViewData.setSelectedFilters(ReportSummaryWrapperConstruction.getLocalizedCpg(uriInfo, selectedUserCpgs));
            filterViewData.setDisplayType("associationEdit");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }

        @Override
        public List<LocalizedMetadataV1> getObjectHeaders() throws BaseException {
            List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
            // Heading key example: the prefix plus USER_CPG gives
            // PerformanceReports.ReportSummary.ObjectHeader.FILTER.USER_CPG, with the constant
            // name passed as the second argument.
            objectHeaders.add(new LocalizedMetadataWrapperV1("name", PerformanceReportsUtil.getLocalizedString(PERFORMANCE_REPORTS_OBJECTS_HEADER + USER_CPG.name(), USER_CPG.name())));
            objectHeaders.add(new LocalizedMetadataWrapperV1("raidDeviceType", PerformanceReportsUtil.getLocalizedString("CPGFilterDataV1.raidDeviceTypeText", "RAID(Device Type)")));
            return objectHeaders;
        }

        @Override
        public TPDVersion getMinsSupportedVersion() {
            return version313;
        }

        // Across-systems variant for user CPGs; apart from the helper called, it follows the same
        // steps and ordering as SNAP_CPG's compare method.
        @Override
        public FilterViewDataV1 populateCompareWithSelection(UriInfo uriInfo, String sessionToken, String systemWWN,
                                                             ObjectSelectionDataV1 objectSelection, String compareWithSystemWWN) throws BaseException {
            StringBuilder selectedSystemBuilder = new StringBuilder();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (compareWithSystemWWN == null) {
                selectedSystemBuilder.append(systemWWN).append(",").append(objectSelectionWrapper.getSelectedCompareWithSystems());
            } else {
                selectedSystemBuilder.append(compareWithSystemWWN);
            }
            // Must run before the loop, because each pass replaces the rule string on
            // objectSelection with one system's slice.
            Map<String, String> systemWiseFilterUserCpg = ValidationUtils.processFiltersBySystems(selectedSystemBuilder.toString(), objectSelectionWrapper.getObjectsSelectedByRules());
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<CpgV1> availableUserCpgs = new ArrayList<CpgV1>();
            List<CpgV1> selectedUserCpgs = new ArrayList<>();
            for (String systemUID : Arrays.asList(selectedSystemBuilder.toString().split(","))) {
                TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemUID);
                // After this pass, objectSelection holds this system's slice. When the loop ends
                // it holds the last listed system's slice, not the rule string the caller passed
                // in.
                String selectedUserCpgsForSystem = systemWiseFilterUserCpg.get(systemUID);
                ((ObjectSelectionDataWrapperV1) objectSelection).setObjectsSelectedByRules(selectedUserCpgsForSystem);
                if (tpdStorageArray != null) {
                    // When the flag is on, each system adds both its candidates and its resolved
                    // selection; when it is off, the selected list stays empty for every system.
                    if (objectSelectionWrapper.isCompareWithSystemEnabled()) {
                        FilterByAttributeUtils.getAvailableAndSelectedUserCpg(uriInfo, sessionToken, tpdStorageArray, objectSelection, availableUserCpgs, selectedUserCpgs);
                    } else {
                        availableUserCpgs.addAll(FilterByAttributeUtils.getAvailableUserCpg(uriInfo, sessionToken, tpdStorageArray));
                    }
                }
            }
            // Both lists are recast to DeviceGet in one pass each after all systems have been
            // visited.
            filterViewData.setAvailableFilters(PerformanceReportsUtil.transformCollection(availableUserCpgs, DeviceGet.class));
            filterViewData.setSelectedFilters(PerformanceReportsUtil.transformCollection(selectedUserCpgs, DeviceGet.class));
            filterViewData.setDisplayType("associationEdit");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }
    },
    /**
     * Disk type filter shown as checkboxes. Its candidates come from the array alone, with no
     * uriInfo or session. It is one of the two constants that can turn a stored selection into
     * record identifiers.
     */
    DISK_TYPE("diskType") {
        // Single-array checkbox picker: it lists the array's disk types and, when the stored rule
        // string is usable, marks the validated ones as selected.
        @Override
        public FilterViewDataV1 populate(TPDStorageArray tpdStorageArray, UriInfo uriInfo, String sessionToken, ObjectSelectionDataV1 objectSelection)
                throws BaseException {
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            // Read straight from tpdStorageArray; this picker ignores uriInfo and sessionToken
            // entirely.
            List<TPDDevType> devTypeList = FilterByAttributeUtils.getAvailableDiskType(tpdStorageArray);
            filterViewData.setAvailableFilters(ReportSummaryWrapperConstruction.getLocalizedDiskType(devTypeList));
            String selectedObjectsForRule = ((ObjectSelectionDataWrapperV1) objectSelection).getObjectsSelectedByRules();
            // The selection is used only when it is non-null and has no empty entry between
            // commas. For example "a,b" goes to validateDiskType, while null or "a,,b" leave the
            // selected list empty. An empty string passes this guard.
            if (selectedObjectsForRule != null && !selectedObjectsForRule.contains(",,") && !selectedObjectsForRule.contains(",,,")) {
                // Reads objectsSelectedByRules again instead of the local copy; nothing between
                // the two reads changes it, so both hold the same string.
                filterViewData.setSelectedFilters(ReportSummaryWrapperConstruction.getLocalizedDiskType(FilterByAttributeUtils.validateDiskType(((ObjectSelectionDataWrapperV1) objectSelection).getObjectsSelectedByRules())));
            } else {
                // An empty list is still localized, so the selected filters are set on every path
                // through this method.
                filterViewData.setSelectedFilters(ReportSummaryWrapperConstruction.getLocalizedDiskType(new ArrayList<TPDDevType>()));
            }
            filterViewData.setDisplayType("checkbox");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }

        @Override
        public List<LocalizedMetadataV1> getObjectHeaders() throws BaseException {
            List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
            // One column, keyed on localizedDisplayName, with the heading key prefix plus
            // DISK_TYPE.
            objectHeaders.add(new LocalizedMetadataWrapperV1("localizedDisplayName", PerformanceReportsUtil.getLocalizedString(PERFORMANCE_REPORTS_OBJECTS_HEADER + DISK_TYPE.name(), DISK_TYPE.name())));
            return objectHeaders;
        }

        @Override
        public TPDVersion getMinsSupportedVersion() {
            return version313;
        }

        // Unlike the object-list constants, this compare method never writes a per-system slice
        // back into objectSelection; each slice goes straight to validateDiskType.
        @Override
        public FilterViewDataV1 populateCompareWithSelection(UriInfo uriInfo, String sessionToken, String systemWWN,
                                                             ObjectSelectionDataV1 objectSelection, String compareWithSystemWWN) throws BaseException {
            StringBuilder selectedSystemBuilder = new StringBuilder();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (compareWithSystemWWN == null) {
                selectedSystemBuilder.append(systemWWN).append(",").append(objectSelectionWrapper.getSelectedCompareWithSystems());
            } else {
                selectedSystemBuilder.append(compareWithSystemWWN);
            }
            Map<String, String> systemWiseFilterDiskTypes = ValidationUtils.processFiltersBySystems(selectedSystemBuilder.toString(), objectSelectionWrapper.getObjectsSelectedByRules());
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<DeviceGet> availableDiskTypesWrapper = new ArrayList<>();
            List<DeviceGet> selectedDiskTypesWrapper = new ArrayList<>();
            for (String systemUID : Arrays.asList(selectedSystemBuilder.toString().split(","))) {
                // Read before the array lookup; null when the rule string has no entry for this
                // system.
                String selectedDiskTypes = systemWiseFilterDiskTypes.get(systemUID);
                TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemUID);
                if (tpdStorageArray != null) {
                    List<TPDDevType> devTypeList = FilterByAttributeUtils.getAvailableDiskType(tpdStorageArray);
                    // Uses the overload that also takes tpdStorageArray, as every checkbox compare
                    // method does, while populate uses the one-argument form.
                    availableDiskTypesWrapper.addAll(ReportSummaryWrapperConstruction.getLocalizedDiskType(devTypeList, tpdStorageArray));
                    // Selected disk types are resolved only when compare-with-system is on; with
                    // it off, each system adds only its available types.
                    if (objectSelectionWrapper.isCompareWithSystemEnabled()){
                        selectedDiskTypesWrapper.addAll(ReportSummaryWrapperConstruction.getLocalizedDiskType(FilterByAttributeUtils.validateDiskType(selectedDiskTypes), tpdStorageArray));
                    }
                }
            }
            filterViewData.setAvailableFilters(availableDiskTypesWrapper);
            filterViewData.setSelectedFilters(selectedDiskTypesWrapper);
            filterViewData.setDisplayType("checkbox");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }

        // Turns a stored disk type selection into one array's disk IDs as strings. Each
        // comma-separated entry is mapped to a TPDDevType, and the array's matching IDs are
        // appended in entry order. Example: if "a" matches disks 3 and 7 and "b" matches disk 9,
        // then "a,b" gives ["3","7","9"]. Duplicates are not removed.
        @Override
        public List<String> getRecordIdentifiersForFilterByRule(String selectedObjects, String arrayUID) throws BaseException {
            List<String> recordIdentifierList = new ArrayList<>();
            // StringUtils.split merges adjacent commas and drops empty tokens, so "a,,b" gives [a,
            // b]. A null selectedObjects makes split return null, and Arrays.asList then throws
            // NullPointerException, so a non-null string is required.
            List<String> diskTypes = Arrays.asList(StringUtils.split(selectedObjects, ","));
            // Looked up once before the loop, so every entry queries the same array.
            TPDStorageArray array = SystemUtil.getStorageArray(arrayUID);
            for (String diskType : diskTypes) {
                List<Long> diskIDs = array.getDiskIDs(PerformanceReportsUtil.getTPDDevType(diskType));
                // Lists.transform gives a lazy view of the Long IDs as strings; addAll copies
                // them, so the result does not depend on diskIDs after this line.
                recordIdentifierList.addAll(Lists.transform(diskIDs, Functions.toStringFunction()));
            }
            return recordIdentifierList;
        }
    },
    /**
     * Disk speed filter. It needs base version 3.2.2, later than most attributes. populate parses
     * speeds itself, while the compare method hands them to ValidationUtils.validateDiskSpeeds.
     */
    DISK_RPM("diskSpeed") {
        // Single-array checkbox picker for disk speeds: the available speeds come from the array,
        // and the selected ones are parsed from the stored rule string.
        @Override
        public FilterViewDataV1 populate(TPDStorageArray tpdStorageArray, UriInfo uriInfo, String sessionToken, ObjectSelectionDataV1 objectSelection)
                throws BaseException {
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<TPDDevSpeed> devSpeedList = FilterByAttributeUtils.getAvailableDiskSpeeds(tpdStorageArray);
            filterViewData.setAvailableFilters(ReportSummaryWrapperConstruction.getLocalizedDiskSpeed(devSpeedList));
            String selectedObjectsForRule = ((ObjectSelectionDataWrapperV1) objectSelection).getObjectsSelectedByRules();
            // Same guard as the other checkbox populates: null, or a string with an empty entry
            // between commas, gives an empty selection.
            if (selectedObjectsForRule != null && !selectedObjectsForRule.contains(",,") && !selectedObjectsForRule.contains(",,,")) {
                // Each entry must be a plain integer; for example "15,10" gives speeds 15 and 10.
                // An empty string passes the guard above; empty entries are skipped. Any
                // non-numeric entry throws NumberFormatException rather than BaseException.
                List<String> diskSpeeds = Arrays.asList(((ObjectSelectionDataWrapperV1) objectSelection).getObjectsSelectedByRules().split(","));
                List<TPDDevSpeed> tpdDevSpeeds = new ArrayList<>();
                for (String diskSpeed : diskSpeeds) {
                    if (!diskSpeed.isEmpty()) {
                        // Each speed becomes a TPDDevSpeed built from the parsed int, keeping the
                        // order of the input.
                        tpdDevSpeeds.add(new TPDDevSpeed(Integer.parseInt(diskSpeed)));
                    }
                }
                filterViewData.setSelectedFilters(ReportSummaryWrapperConstruction.getLocalizedDiskSpeed(tpdDevSpeeds));
            } else {
                filterViewData.setSelectedFilters(ReportSummaryWrapperConstruction.getLocalizedDiskSpeed(new ArrayList<TPDDevSpeed>()));
            }
            filterViewData.setDisplayType("checkbox");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }

        @Override
        public List<LocalizedMetadataV1> getObjectHeaders() throws BaseException {
            List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
            objectHeaders.add(new LocalizedMetadataWrapperV1("localizedDisplayName", PerformanceReportsUtil.getLocalizedString(PERFORMANCE_REPORTS_OBJECTS_HEADER + DISK_RPM.name(), DISK_RPM.name())));
            return objectHeaders;
        }

        @Override
        public TPDVersion getMinsSupportedVersion() {
            // Returns version322, base 3.2.2, so arrays below that version do not get this filter.
            return version322;
        }

        // Differs from the other checkbox compare methods: selected speeds are added for every
        // system whose lookup succeeds, whatever the compare-with flag. The selected list can
        // therefore be non-empty even when the flag is off.
        @Override
        public FilterViewDataV1 populateCompareWithSelection(UriInfo uriInfo, String sessionToken, String systemWWN,
                                                             ObjectSelectionDataV1 objectSelection, String compareWithSystemWWN) throws BaseException {
            StringBuilder selectedSystemBuilder = new StringBuilder();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (compareWithSystemWWN == null) {
                selectedSystemBuilder.append(systemWWN).append(",").append(objectSelectionWrapper.getSelectedCompareWithSystems());
            } else {
                selectedSystemBuilder.append(compareWithSystemWWN);
            }
            Map<String, String> systemWiseFilterDiskSpeeds = ValidationUtils.processFiltersBySystems(selectedSystemBuilder.toString(), objectSelectionWrapper.getObjectsSelectedByRules());
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<DeviceGet> availableDiskSpeedsWrapper = new ArrayList<>();
            List<DeviceGet> selectedDiskSpeedsWrapper = new ArrayList<>();
            for (String systemUID : Arrays.asList(selectedSystemBuilder.toString().split(","))) {
                // Null when this system has no entry in the rule string; it is passed to
                // validateDiskSpeeds as it stands.
                String selectedDiskSpeeds = systemWiseFilterDiskSpeeds.get(systemUID);
                TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemUID);
                if (tpdStorageArray != null) {
                    List<TPDDevSpeed> devSpeedList = FilterByAttributeUtils.getAvailableDiskSpeeds(tpdStorageArray);
                    // The available speeds of each system are localized with that system's array
                    // and appended in system order.
                    availableDiskSpeedsWrapper.addAll(ReportSummaryWrapperConstruction.getLocalizedDiskSpeed(devSpeedList, tpdStorageArray));
                    selectedDiskSpeedsWrapper.addAll(ReportSummaryWrapperConstruction.getLocalizedDiskSpeed(ValidationUtils.validateDiskSpeeds(selectedDiskSpeeds), tpdStorageArray));
                }
            }
            filterViewData.setAvailableFilters(availableDiskSpeedsWrapper);
            filterViewData.setSelectedFilters(selectedDiskSpeedsWrapper);
            filterViewData.setDisplayType("checkbox");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }
    },
    /**
     * RAID type filter. Unlike the other checkbox populates, it has no null or empty-entry guard
     * and passes the stored string straight to ValidationUtils.validateRaidTypes.
     */
    RAID_TYPE("raidTypes") {
        @Override
        public FilterViewDataV1 populate(TPDStorageArray tpdStorageArray, UriInfo uriInfo, String sessionToken, ObjectSelectionDataV1 objectSelection)
                throws BaseException {
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            // Candidates are read from the array alone, without uriInfo or the session.
            List<TPDRaid> raidTypeList = FilterByAttributeUtils.getAvailableRaidType(tpdStorageArray);
            filterViewData.setAvailableFilters(ReportSummaryWrapperConstruction.getLocalizedRaidType(raidTypeList));
            // Null or malformed rule strings are handled, or rejected, inside validateRaidTypes,
            // since nothing here filters them first.
            filterViewData.setSelectedFilters(ReportSummaryWrapperConstruction.getLocalizedRaidType(ValidationUtils.validateRaidTypes(
                    ((ObjectSelectionDataWrapperV1) objectSelection).getObjectsSelectedByRules())));
            filterViewData.setDisplayType("checkbox");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }

        @Override
        public List<LocalizedMetadataV1> getObjectHeaders() throws BaseException {
            List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
            // Single localizedDisplayName column; the heading key ends in RAID_TYPE.
            objectHeaders.add(new LocalizedMetadataWrapperV1("localizedDisplayName", PerformanceReportsUtil.getLocalizedString(PERFORMANCE_REPORTS_OBJECTS_HEADER + RAID_TYPE.name(), RAID_TYPE.name())));
            return objectHeaders;
        }

        @Override
        public TPDVersion getMinsSupportedVersion() {
            return version313;
        }

        // Across-systems RAID picker: available types are added for each system whose lookup
        // succeeds, and selected types only when compare-with-system is on.
        @Override
        public FilterViewDataV1 populateCompareWithSelection(UriInfo uriInfo, String sessionToken, String systemWWN,
                ObjectSelectionDataV1 objectSelection, String compareWithSystemWWN) throws BaseException {
            StringBuilder selectedSystemBuilder = new StringBuilder();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (compareWithSystemWWN == null) {
                selectedSystemBuilder.append(systemWWN).append(",").append(objectSelectionWrapper.getSelectedCompareWithSystems());
            } else {
                selectedSystemBuilder.append(compareWithSystemWWN);
            }
            Map<String, String> systemWiseFilterRaidType = ValidationUtils.processFiltersBySystems(selectedSystemBuilder.toString(), objectSelectionWrapper.getObjectsSelectedByRules());
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<DeviceGet> availableRaidTypesWrapper = new ArrayList<>();
            List<DeviceGet> selectedRaidTypesWrapper = new ArrayList<>();
            for (String systemUID : Arrays.asList(selectedSystemBuilder.toString().split(","))) {
                // This system's slice of the rule string, or null if it has none; it is not
                // written back into objectSelection.
                String selectedRaidTypes = systemWiseFilterRaidType.get(systemUID);
                TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemUID);
                if (tpdStorageArray != null) {
                    List<TPDRaid> raidTypeList = FilterByAttributeUtils.getAvailableRaidType(tpdStorageArray);
                    availableRaidTypesWrapper.addAll(ReportSummaryWrapperConstruction.getLocalizedRaidType(raidTypeList, tpdStorageArray));
                    if (objectSelectionWrapper.isCompareWithSystemEnabled()){
                        // The slice is validated and localized with this array before being
                        // appended, so selected entries follow system order.
                        selectedRaidTypesWrapper.addAll(ReportSummaryWrapperConstruction.getLocalizedRaidType(ValidationUtils.validateRaidTypes(selectedRaidTypes), tpdStorageArray));
                    }
                }
            }
            filterViewData.setAvailableFilters(availableRaidTypesWrapper);
            filterViewData.setSelectedFilters(selectedRaidTypesWrapper);
            filterViewData.setDisplayType("checkbox");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }
    },
    /**
     * Port type filter shown as checkboxes; selections are validated by
     * ValidationUtils.validatePortTypes.
     */
    PORT_TYPE("portTypes") {
        @Override
        public FilterViewDataV1 populate(TPDStorageArray tpdStorageArray, UriInfo uriInfo, String sessionToken, ObjectSelectionDataV1 objectSelection)
                throws BaseException {
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            // Available port types are read from the array without uriInfo or the session.
            List<TPDSysReporterPortType> portTypeList = FilterByAttributeUtils.getAvailablePortType(tpdStorageArray);
            filterViewData.setAvailableFilters(ReportSummaryWrapperConstruction.getLocalizedPortType(portTypeList));
            String selectedObjectsForRule = ((ObjectSelectionDataWrapperV1) objectSelection).getObjectsSelectedByRules();
            // Same guard as the other checkbox filters: a null string, or one with an empty entry
            // such as "a,,b", leaves the selection empty.
            if (selectedObjectsForRule != null && !selectedObjectsForRule.contains(",,") && !selectedObjectsForRule.contains(",,,")) {
                // Kept in a local list before localizing; an entry that validatePortTypes does not
                // return does not appear as selected.
                List<TPDSysReporterPortType> selectedPortTypes = ValidationUtils.validatePortTypes(selectedObjectsForRule);
                filterViewData.setSelectedFilters(ReportSummaryWrapperConstruction.getLocalizedPortType(selectedPortTypes));
            } else {
                filterViewData.setSelectedFilters(ReportSummaryWrapperConstruction.getLocalizedPortType(new ArrayList<TPDSysReporterPortType>()));
            }
            filterViewData.setDisplayType("checkbox");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }

        @Override
        public List<LocalizedMetadataV1> getObjectHeaders() throws BaseException {
            List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
            // Heading key is the prefix plus PORT_TYPE, shown over the localizedDisplayName
            // column.
            objectHeaders.add(new LocalizedMetadataWrapperV1("localizedDisplayName", PerformanceReportsUtil.getLocalizedString(PERFORMANCE_REPORTS_OBJECTS_HEADER + PORT_TYPE.name(), PORT_TYPE.name())));
            return objectHeaders;
        }

        @Override
        public TPDVersion getMinsSupportedVersion() {
            return version313;
        }

        // Across-systems port type picker. Each system with a successful lookup adds its available
        // types, and adds its validated slice when compare-with-system is on.
        @Override
        public FilterViewDataV1 populateCompareWithSelection(UriInfo uriInfo, String sessionToken, String systemWWN,
                ObjectSelectionDataV1 objectSelection, String compareWithSystemWWN) throws BaseException {
            StringBuilder selectedSystemBuilder = new StringBuilder();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (compareWithSystemWWN == null) {
                selectedSystemBuilder.append(systemWWN).append(",").append(objectSelectionWrapper.getSelectedCompareWithSystems());
            } else {
                selectedSystemBuilder.append(compareWithSystemWWN);
            }
            Map<String, String> systemWiseFilterPortTypes = ValidationUtils.processFiltersBySystems(selectedSystemBuilder.toString(), objectSelectionWrapper.getObjectsSelectedByRules());
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<DeviceGet> availablePortTypesWrapper = new ArrayList<>();
            List<DeviceGet> selectedPortTypesWrapper = new ArrayList<>();
            for (String systemUID : Arrays.asList(selectedSystemBuilder.toString().split(","))) {
                // This system's port types from the per-system map; the shared objectSelection is
                // left unchanged.
                String selectedPortTypes = systemWiseFilterPortTypes.get(systemUID);
                TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemUID);
                if (tpdStorageArray != null) {
                    List<TPDSysReporterPortType> portTypeList = FilterByAttributeUtils.getAvailablePortType(tpdStorageArray);
                    // Localized with the array of this system, so each appended entry is built in
                    // that system's context.
                    availablePortTypesWrapper.addAll(ReportSummaryWrapperConstruction.getLocalizedPortType(portTypeList, tpdStorageArray));
                    if (objectSelectionWrapper.isCompareWithSystemEnabled()){
                        selectedPortTypesWrapper.addAll(ReportSummaryWrapperConstruction.getLocalizedPortType(ValidationUtils.validatePortTypes(selectedPortTypes), tpdStorageArray));
                    }
                }
            }
            filterViewData.setAvailableFilters(availablePortTypesWrapper);
            filterViewData.setSelectedFilters(selectedPortTypesWrapper);
            filterViewData.setDisplayType("checkbox");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }
    },
    /**
     * Node attribute: it has a minimum version but no picker. populate, getObjectHeaders and
     * populateCompareWithSelection all throw BaseException, so any attempt to build a node filter
     * ends in that exception.
     */
    NODE("node") {
        @Override
        public FilterViewDataV1 populate(TPDStorageArray tpdStorageArray, UriInfo uriInfo, String sessionToken, ObjectSelectionDataV1 objectSelection)
                throws BaseException {
            // Thrown on every call, before any argument is read.
            throw new BaseException("Filter by Rules not supported for nodes.");
        }

        @Override
        public List<LocalizedMetadataV1> getObjectHeaders() throws BaseException {
            // Thrown on every call, so code that asks every attribute for its headers has to
            // handle BaseException for this one.
            throw new BaseException("Compare with is not supported");
        }

        @Override
        public TPDVersion getMinsSupportedVersion() {
            // A version is still returned, so version checks on NODE succeed even though building
            // its picker always fails.
            return version313;
        }

        @Override
        public FilterViewDataV1 populateCompareWithSelection(UriInfo uriInfo, String sessionToken, String systemWWN,
                ObjectSelectionDataV1 objectSelection, String compareWithSystemWWN) throws BaseException {
            // Thrown on every call; no system list is built.
            throw new BaseException("Compare with is not supported");
        }

    },
    /**
     * FS node filter. populate works on a single array, but populateCompareWithSelection always
     * throws, so this attribute cannot be used when comparing systems.
     */
    FS_NODE("fsNodes") {
        @Override
        public FilterViewDataV1 populate(TPDStorageArray tpdStorageArray, UriInfo uriInfo, String sessionToken, ObjectSelectionDataV1 objectSelection)
                throws BaseException {
            // Integer node numbers are gathered and then localized into the picker's entries.
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<Integer> availableFsNodes = new ArrayList<>();
            List<Integer> selectedFsNodes = new ArrayList<>();
            // Called whatever the compare-with flag, unlike the object-list constants. This helper
            // takes the array first and fills both integer lists in place.
            FilterByAttributeUtils.getAvailableAndSelectedFsNodes(tpdStorageArray, uriInfo, sessionToken, objectSelection, availableFsNodes, selectedFsNodes);
            filterViewData.setAvailableFilters(ReportSummaryWrapperConstruction.getLocalizedFsNodes(availableFsNodes));
            filterViewData.setSelectedFilters(ReportSummaryWrapperConstruction.getLocalizedFsNodes(selectedFsNodes));
            filterViewData.setDisplayType("associationEdit");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }

        @Override
        public List<LocalizedMetadataV1> getObjectHeaders() throws BaseException {
            List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
            // A single column keyed on key, with the heading key prefix plus FS_NODE.
            objectHeaders.add(new LocalizedMetadataWrapperV1("key", PerformanceReportsUtil.getLocalizedString(PERFORMANCE_REPORTS_OBJECTS_HEADER + FS_NODE.name(), FS_NODE.name())));
            return objectHeaders;
        }

        @Override
        public TPDVersion getMinsSupportedVersion() {
            return version313;
        }

        @Override
        public FilterViewDataV1 populateCompareWithSelection(UriInfo uriInfo, String sessionToken, String systemWWN,
                ObjectSelectionDataV1 objectSelection, String compareWithSystemWWN) throws BaseException {
            // Thrown on every call; compare-with is refused for FS nodes.
            throw new BaseException("Compare with is not supported");
        }

    },
    /**
     * Remote-copy target filter. In compare-with mode the targets come from RemoteCopyUtils using
     * the request's base URI, not from FilterByAttributeUtils.
     */
    RC_TARGET("rcTarget") {
        @Override
        public FilterViewDataV1 populate(TPDStorageArray tpdStorageArray, UriInfo uriInfo, String sessionToken, ObjectSelectionDataV1 objectSelection)
                throws BaseException {
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<DeviceGet> availableRcTargets = new ArrayList<>();
            List<DeviceGet> selectedRcTargets = new ArrayList<>();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            // With compare-with-system off, the helper fills both lists from the array and the
            // stored rule string.
            if (!objectSelectionWrapper.isCompareWithSystemEnabled()) {
                FilterByAttributeUtils.getAvailableAndSelectedRcTargets(tpdStorageArray, uriInfo, sessionToken, objectSelection, availableRcTargets, selectedRcTargets);
            } else {
                // Passes uriInfo.getBaseUri() rather than uriInfo. The RCTargetV1 list is added to
                // a DeviceGet list without conversion, which compiles only because RCTargetV1 is a
                // DeviceGet.
                List<RCTargetV1> allRcTargets = RemoteCopyUtils.getSystemRcTargets(tpdStorageArray, uriInfo.getBaseUri(), sessionToken);
                availableRcTargets.addAll(allRcTargets);
            }
            filterViewData.setAvailableFilters(availableRcTargets);
            filterViewData.setSelectedFilters(selectedRcTargets);
            filterViewData.setDisplayType("associationEdit");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }

        @Override
        public List<LocalizedMetadataV1> getObjectHeaders() throws BaseException {
            List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
            // Three columns: the target name, its mirror policy and a type whose property path is
            // type.text; only the first heading key is built from the constant name.
            objectHeaders.add(new LocalizedMetadataWrapperV1("name", PerformanceReportsUtil.getLocalizedString(PERFORMANCE_REPORTS_OBJECTS_HEADER + RC_TARGET.name(), RC_TARGET.name())));
            objectHeaders.add(new LocalizedMetadataWrapperV1("mirrorPolicy", PerformanceReportsUtil.getLocalizedString("RCopyLinksFilterDataV1.mirrorPolicy", "Mirror Policy")));
            objectHeaders.add(new LocalizedMetadataWrapperV1("type.text", PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_TYPE", "Type")));
            return objectHeaders;
        }

        @Override
        public TPDVersion getMinsSupportedVersion() {
            return version313;
        }

        // Across-systems remote-copy target picker. Each system's slice of the rule string is
        // stored on objectSelection before the helper reads it.
        @Override
        public FilterViewDataV1 populateCompareWithSelection(UriInfo uriInfo, String sessionToken, String systemWWN,
                ObjectSelectionDataV1 objectSelection, String compareWithSystemWWN) throws BaseException {
            StringBuilder selectedSystemBuilder = new StringBuilder();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (compareWithSystemWWN == null) {
                selectedSystemBuilder.append(systemWWN).append(",").append(objectSelectionWrapper.getSelectedCompareWithSystems());
            } else {
                selectedSystemBuilder.append(compareWithSystemWWN);
            }
            // Built while objectSelection still holds the full rule string, before the loop starts
            // replacing it.
            Map<String, String> systemWiseFilterTargets = ValidationUtils.processFiltersBySystems(selectedSystemBuilder.toString(), objectSelectionWrapper.getObjectsSelectedByRules());
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<DeviceGet> availableTargets = new ArrayList<>();
            List<DeviceGet> selectedTargets = new ArrayList<>();
            for (String systemUID : Arrays.asList(selectedSystemBuilder.toString().split(","))) {
                TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemUID);
                // Null when the map has no slice for this system; it is still written onto
                // objectSelection before the array check.
                String selectedTargetsForSystem = systemWiseFilterTargets.get(systemUID);
                ((ObjectSelectionDataWrapperV1) objectSelection).setObjectsSelectedByRules(selectedTargetsForSystem);
                if (tpdStorageArray != null) {
                    if (objectSelectionWrapper.isCompareWithSystemEnabled()) {
                        // Fills the shared available and selected lists, so the targets of all
                        // systems end up in one list in system order.
                        FilterByAttributeUtils.getAvailableAndSelectedRcTargets(tpdStorageArray, uriInfo, sessionToken, objectSelection, availableTargets, selectedTargets);
                    } else {
                        // Compare-with off: every target of this system is listed and nothing is
                        // selected.
                        List<RCTargetV1> allRcTargets = RemoteCopyUtils.getSystemRcTargets(tpdStorageArray, uriInfo.getBaseUri(), sessionToken);
                        availableTargets.addAll(allRcTargets);
                    }
                }
            }
            filterViewData.setAvailableFilters(availableTargets);
            filterViewData.setSelectedFilters(selectedTargets);
            filterViewData.setDisplayType("associationEdit");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }
    },
    /**
     * Host filter; in compare-with mode the hosts come from TemplateUtils.getSystemHosts as
     * PerformanceVlunV1 entries.
     */
    HOST_NAME("host") {
        @Override
        public FilterViewDataV1 populate(TPDStorageArray tpdStorageArray, UriInfo uriInfo, String sessionToken, ObjectSelectionDataV1 objectSelection)
                throws BaseException {
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<DeviceGet> availableHosts = new ArrayList<>();
            List<DeviceGet> selectedHosts = new ArrayList<>();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            // With compare-with-system off, the helper resolves both the hosts and the stored
            // selection for this array.
            if (!objectSelectionWrapper.isCompareWithSystemEnabled()) {
                FilterByAttributeUtils.getAvailableAndSelectedHosts(uriInfo, sessionToken, tpdStorageArray, objectSelection, availableHosts, selectedHosts);
            } else {
                // PerformanceVlunV1 entries are added to a DeviceGet list, which compiles only
                // because that type is a DeviceGet.
                List<PerformanceVlunV1> systemHosts = TemplateUtils.getSystemHosts(uriInfo, sessionToken, tpdStorageArray);
                availableHosts.addAll(systemHosts);
            }
            filterViewData.setAvailableFilters(availableHosts);
            filterViewData.setSelectedFilters(selectedHosts);
            filterViewData.setDisplayType("associationEdit");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }

        @Override
        public List<LocalizedMetadataV1> getObjectHeaders() throws BaseException {
            List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
            // Three columns: host name, operating system and paths; the last two use
            // PerformanceVlunV1 keys.
            objectHeaders.add(new LocalizedMetadataWrapperV1("hostName", PerformanceReportsUtil.getLocalizedString(PERFORMANCE_REPORTS_OBJECTS_HEADER + HOST_NAME.name(), HOST_NAME.name())));
            objectHeaders.add(new LocalizedMetadataWrapperV1("hostOS", PerformanceReportsUtil.getLocalizedString("PerformanceVlunV1.hostOS", "Operating System")));
            objectHeaders.add(new LocalizedMetadataWrapperV1("hostPath", PerformanceReportsUtil.getLocalizedString("PerformanceVlunV1.hostPath", "Paths")));
            return objectHeaders;
        }

        @Override
        public TPDVersion getMinsSupportedVersion() {
            return version313;
        }

        // Across-systems host picker. It follows the same pattern as the object-list constants:
        // write each system's slice, then fill or list.
        @Override
        public FilterViewDataV1 populateCompareWithSelection(UriInfo uriInfo, String sessionToken, String systemWWN,
                ObjectSelectionDataV1 objectSelection, String compareWithSystemWWN) throws BaseException {
            StringBuilder selectedSystemBuilder = new StringBuilder();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (compareWithSystemWWN == null) {
                selectedSystemBuilder.append(systemWWN).append(",").append(objectSelectionWrapper.getSelectedCompareWithSystems());
            } else {
                selectedSystemBuilder.append(compareWithSystemWWN);
            }
            // Must come before the loop, since the loop replaces the rule string on
            // objectSelection with per-system slices.
            Map<String, String> systemWiseFilterHostName = ValidationUtils.processFiltersBySystems(selectedSystemBuilder.toString(), objectSelectionWrapper.getObjectsSelectedByRules());
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<DeviceGet> availableHosts = new ArrayList<>();
            List<DeviceGet> selectedHosts = new ArrayList<>();
            for (String systemUID : Arrays.asList(selectedSystemBuilder.toString().split(","))) {
                TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemUID);
                // This system's host names, or null; after the loop, objectSelection keeps the
                // last system's value.
                String selectedHostNamesForSystem = systemWiseFilterHostName.get(systemUID);
                ((ObjectSelectionDataWrapperV1)objectSelection).setObjectsSelectedByRules(selectedHostNamesForSystem);
                if (tpdStorageArray != null) {
                    if (objectSelectionWrapper.isCompareWithSystemEnabled()) {
                        // Hosts are appended, not replaced, so the combined lists hold the hosts
                        // of every system with a successful lookup.
                        FilterByAttributeUtils.getAvailableAndSelectedHosts(uriInfo, sessionToken, tpdStorageArray,  objectSelection, availableHosts, selectedHosts);
                    } else {
                        List<PerformanceVlunV1> systemHosts = TemplateUtils.getSystemHosts(uriInfo, sessionToken, tpdStorageArray);
                        availableHosts.addAll(systemHosts);
                    }
                }
            }
            filterViewData.setAvailableFilters(availableHosts);
            filterViewData.setSelectedFilters(selectedHosts);
            filterViewData.setDisplayType("associationEdit");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }
    },
    /**
     * VM name filter, offered from base version 3.3.1. Its helper and TemplateUtils lookup need
     * only the array, not uriInfo or the session.
     */
    VM_NAME("vmName") {
        @Override
        public FilterViewDataV1 populate(TPDStorageArray tpdStorageArray, UriInfo uriInfo, String sessionToken, ObjectSelectionDataV1 objectSelection)
                throws BaseException {
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<DeviceGet> availableVMs = new ArrayList<>();
            List<DeviceGet> selectedVMs = new ArrayList<>();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (!objectSelectionWrapper.isCompareWithSystemEnabled()) {
                // Fills both lists from the array and the stored rule string; uriInfo and
                // sessionToken are not passed.
                FilterByAttributeUtils.getAvailableAndSelectedVMs(tpdStorageArray, objectSelection, availableVMs, selectedVMs);
            } else {
                // PerformanceVMV1 entries go into a DeviceGet list, so that type is a DeviceGet.
                List<PerformanceVMV1> systemVMs = TemplateUtils.getSystemVMs(tpdStorageArray);
                availableVMs.addAll(systemVMs);
            }
            filterViewData.setAvailableFilters(availableVMs);
            filterViewData.setSelectedFilters(selectedVMs);
            filterViewData.setDisplayType("associationEdit");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }

        @Override
        public List<LocalizedMetadataV1> getObjectHeaders() throws BaseException {
            List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
            // Five columns: name, ID, host name, storage container and volume count; only the
            // first heading key derives from the constant name.
            objectHeaders.add(new LocalizedMetadataWrapperV1("name", PerformanceReportsUtil.getLocalizedString(PERFORMANCE_REPORTS_OBJECTS_HEADER + VM_NAME.name(), VM_NAME.name())));
            objectHeaders.add(new LocalizedMetadataWrapperV1("vmID", PerformanceReportsUtil.getLocalizedString("ObjectSetV1.id", "ID")));
            objectHeaders.add(new LocalizedMetadataWrapperV1("vmHost", PerformanceReportsUtil.getLocalizedString("PerformanceVMV1.vmHost", "Host Name")));
            objectHeaders.add(new LocalizedMetadataWrapperV1("vvolSC", PerformanceReportsUtil.getLocalizedString("PerformanceVMV1.vvolSC", "Storage Container")));
            objectHeaders.add(new LocalizedMetadataWrapperV1("vvolCount", PerformanceReportsUtil.getLocalizedString("PerformanceVMV1.vvolCount", "No of Volumes")));
            return objectHeaders;
        }

        @Override
        public TPDVersion getMinsSupportedVersion() {
            // Returns version331, base 3.3.1.
            return version331;
        }

        // Across-systems VM picker. Each system's slice of VM names is written onto
        // objectSelection before the helper reads it.
        @Override
        public FilterViewDataV1 populateCompareWithSelection(UriInfo uriInfo, String sessionToken, String systemWWN,
                ObjectSelectionDataV1 objectSelection, String compareWithSystemWWN) throws BaseException {
            StringBuilder selectedSystemBuilder = new StringBuilder();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (compareWithSystemWWN == null) {
                selectedSystemBuilder.append(systemWWN).append(",").append(objectSelectionWrapper.getSelectedCompareWithSystems());
            } else {
                selectedSystemBuilder.append(compareWithSystemWWN);
            }
            Map<String, String> systemWiseFilterVMName = ValidationUtils.processFiltersBySystems(selectedSystemBuilder.toString(), objectSelectionWrapper.getObjectsSelectedByRules());
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<DeviceGet> availableVMs = new ArrayList<>();
            List<DeviceGet> selectedVMs = new ArrayList<>();
            for (String systemUID : Arrays.asList(selectedSystemBuilder.toString().split(","))) {
                TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemUID);
                // Null when this system has no VM names in the rule string; it is still stored on
                // the shared selection.
                String selectedVMNamesForSystem = systemWiseFilterVMName.get(systemUID);
                ((ObjectSelectionDataWrapperV1)objectSelection).setObjectsSelectedByRules(selectedVMNamesForSystem);
                if (tpdStorageArray != null) {
                    if (objectSelectionWrapper.isCompareWithSystemEnabled()) {
                        // The helper takes the array and objectSelection only, and reads this
                        // system's slice from the latter.
                        FilterByAttributeUtils.getAvailableAndSelectedVMs(tpdStorageArray,  objectSelection, availableVMs, selectedVMs);
                    } else {
                        List<PerformanceVMV1> systemVMs = TemplateUtils.getSystemVMs(tpdStorageArray);
                        // Adds entries one at a time, which has the same effect as addAll on the
                        // whole list.
                        for(PerformanceVMV1 vm: systemVMs) {
                            availableVMs.add(vm);
                        }
                    }
                }
            }
            filterViewData.setAvailableFilters(availableVMs);
            filterViewData.setSelectedFilters(selectedVMs);
            filterViewData.setDisplayType("associationEdit");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }
    },
    /**
     * Vvol state filter. The candidate states do not depend on any array, since
     * getAvailableVvolState takes no arguments.
     */
    VVOL_STATE("vvolState") {
        @Override
        public FilterViewDataV1 populate(TPDStorageArray tpdStorageArray, UriInfo uriInfo, String sessionToken, ObjectSelectionDataV1 objectSelection)
                throws BaseException {
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            // No array is consulted for candidates here; tpdStorageArray is unused in this method.
            List<TPDSysReporterVvolState> vvolStateList = FilterByAttributeUtils.getAvailableVvolState();
            filterViewData.setAvailableFilters(ReportSummaryWrapperConstruction.getLocalizedVvolState(vvolStateList));
            String selectedObjectsForRule = ((ObjectSelectionDataWrapperV1) objectSelection).getObjectsSelectedByRules();
            // Same null and empty-entry guard as the other checkbox populates; a failing string
            // leaves nothing selected.
            if (selectedObjectsForRule != null && !selectedObjectsForRule.contains(",,") && !selectedObjectsForRule.contains(",,,")) {
                // Passes the checked local string to validateVvolStates, and shows only the states
                // that validation returns as selected.
                List<TPDSysReporterVvolState> selectedVvolState = ValidationUtils.validateVvolStates(selectedObjectsForRule);
                filterViewData.setSelectedFilters(ReportSummaryWrapperConstruction.getLocalizedVvolState(selectedVvolState));
            }else {
                filterViewData.setSelectedFilters(ReportSummaryWrapperConstruction.getLocalizedVvolState(new ArrayList<TPDSysReporterVvolState>()));
            }

            filterViewData.setDisplayType("checkbox");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }

        @Override
        public List<LocalizedMetadataV1> getObjectHeaders() throws BaseException {
            List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
            // Single localizedDisplayName column, heading key prefix plus VVOL_STATE.
            objectHeaders.add(new LocalizedMetadataWrapperV1("localizedDisplayName", PerformanceReportsUtil.getLocalizedString(PERFORMANCE_REPORTS_OBJECTS_HEADER + VVOL_STATE.name(), VVOL_STATE.name())));
            return objectHeaders;
        }

        @Override
        public TPDVersion getMinsSupportedVersion() {
            // Returns version331, base 3.3.1.
            return version331;
        }

        // Across-systems vvol state picker. The same state list is localized once per system with
        // a successful lookup, so it appears once for each such system.
        @Override
        public FilterViewDataV1 populateCompareWithSelection(UriInfo uriInfo, String sessionToken, String systemWWN,
                                                             ObjectSelectionDataV1 objectSelection, String compareWithSystemWWN) throws BaseException {
            StringBuilder selectedSystemBuilder = new StringBuilder();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (compareWithSystemWWN == null) {
                selectedSystemBuilder.append(systemWWN).append(",").append(objectSelectionWrapper.getSelectedCompareWithSystems());
            } else {
                selectedSystemBuilder.append(compareWithSystemWWN);
            }
            Map<String, String> systemWiseFilterVvolState = ValidationUtils.processFiltersBySystems(selectedSystemBuilder.toString(), objectSelectionWrapper.getObjectsSelectedByRules());
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<DeviceGet> availableVvolStateWrapper = new ArrayList<>();
            List<DeviceGet> selectedVvolStateWrapper = new ArrayList<>();
            for (String systemUID : Arrays.asList(selectedSystemBuilder.toString().split(","))) {
                // This system's slice, or null; it is passed to validateVvolStates only when
                // compare-with-system is on.
                String selectedVvolStates = systemWiseFilterVvolState.get(systemUID);
                TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemUID);
                if (tpdStorageArray != null) {
                    // Fetched again on every pass even though the result does not depend on the
                    // system.
                    List<TPDSysReporterVvolState> vvolStateList = FilterByAttributeUtils.getAvailableVvolState();
                    availableVvolStateWrapper.addAll(ReportSummaryWrapperConstruction.getLocalizedVvolState(vvolStateList, tpdStorageArray));
                    if (objectSelectionWrapper.isCompareWithSystemEnabled()){
                        // The validated states are localized with this array and appended after
                        // the previous systems' entries.
                        selectedVvolStateWrapper.addAll(ReportSummaryWrapperConstruction.getLocalizedVvolState(ValidationUtils.validateVvolStates(selectedVvolStates), tpdStorageArray));
                    }
                }
            }
            filterViewData.setAvailableFilters(availableVvolStateWrapper);
            filterViewData.setSelectedFilters(selectedVvolStateWrapper);
            filterViewData.setDisplayType("checkbox");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;

        }
    },
    /**
     * Compression filter. It holds a single choice: validateCompression returns one value, which
     * is wrapped in a singleton list.
     */
    COMPRESSION("compression") {
        @Override
        public FilterViewDataV1 populate(TPDStorageArray tpdStorageArray, UriInfo uriInfo, String sessionToken, ObjectSelectionDataV1 objectSelection)
                throws BaseException {
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            // Candidate options do not depend on the array; the method takes no arguments.
            List<TPDSysReporterCompression> compressionList = FilterByAttributeUtils.getAvailableCompressionOptions();
            filterViewData.setAvailableFilters(ReportSummaryWrapperConstruction.getLocalizedCompressionOptions(compressionList));
            String selectedObjectsForRule = ((ObjectSelectionDataWrapperV1) objectSelection).getObjectsSelectedByRules();
            // Same null and empty-entry guard as the other checkbox filters.
            if (selectedObjectsForRule != null && !selectedObjectsForRule.contains(",,") && !selectedObjectsForRule.contains(",,,")) {
                // Returns one compression value for the whole string, unlike the list-returning
                // validators of the other checkbox filters.
                TPDSysReporterCompression selectedCompression = ValidationUtils.validateCompression(selectedObjectsForRule);
                // Collections.singletonList makes a fixed one-element list, so the selected
                // filters hold exactly one option on this path.
                filterViewData.setSelectedFilters(ReportSummaryWrapperConstruction.getLocalizedCompressionOptions(Collections.singletonList(selectedCompression)));
            } else {
                filterViewData.setSelectedFilters(ReportSummaryWrapperConstruction.getLocalizedCompressionOptions(new ArrayList<TPDSysReporterCompression>()));
            }
            filterViewData.setDisplayType("checkbox");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }

        @Override
        public List<LocalizedMetadataV1> getObjectHeaders() throws BaseException {
            List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
            // Heading key is the prefix plus COMPRESSION, over the localizedDisplayName column.
            objectHeaders.add(new LocalizedMetadataWrapperV1("localizedDisplayName", PerformanceReportsUtil.getLocalizedString(PERFORMANCE_REPORTS_OBJECTS_HEADER + COMPRESSION.name(), COMPRESSION.name())));
            return objectHeaders;
        }

        @Override
        public TPDVersion getMinsSupportedVersion() {
            // Builds a new version object with base 3.3.1 on every call instead of returning
            // version331, which has the same base.
            TPDVersion tpdVersion = TPDVersion.newBuilder().setBase("3.3.1").build();
            return tpdVersion;
        }

        // Across-systems compression picker. Available options are added for each system with a
        // successful lookup, and the selected option only when a slice exists.
        @Override
        public FilterViewDataV1 populateCompareWithSelection(UriInfo uriInfo, String sessionToken, String systemWWN,
                ObjectSelectionDataV1 objectSelection, String compareWithSystemWWN) throws BaseException {
            StringBuilder selectedSystemBuilder = new StringBuilder();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (compareWithSystemWWN == null) {
                selectedSystemBuilder.append(systemWWN).append(",").append(objectSelectionWrapper.getSelectedCompareWithSystems());
            } else {
                selectedSystemBuilder.append(compareWithSystemWWN);
            }
            Map<String, String> systemWiseFilterCompression = ValidationUtils.processFiltersBySystems(selectedSystemBuilder.toString(), objectSelectionWrapper.getObjectsSelectedByRules());
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<DeviceGet> availableCompressionWrapper = new ArrayList<>();
            List<DeviceGet> selectedCompressionWrapper = new ArrayList<>();
            for (String systemUID : Arrays.asList(selectedSystemBuilder.toString().split(","))) {
                // Null when the rule string has no compression value for this system; that case is
                // tested below.
                String selectedCompression = systemWiseFilterCompression.get(systemUID);
                TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemUID);
                if (tpdStorageArray != null) {
                    List<TPDSysReporterCompression> compressionList = FilterByAttributeUtils.getAvailableCompressionOptions();
                    availableCompressionWrapper.addAll(ReportSummaryWrapperConstruction.getLocalizedCompressionOptions(compressionList, tpdStorageArray));
                    // Requires both the compare-with flag and a non-null slice, so a system
                    // without a value adds no selected entry, and validateCompression is never
                    // given null from here.
                    if (objectSelectionWrapper.isCompareWithSystemEnabled() && selectedCompression != null) {
                        selectedCompressionWrapper.addAll(ReportSummaryWrapperConstruction.getLocalizedCompressionOptions(Collections.singletonList(ValidationUtils.validateCompression(selectedCompression)), tpdStorageArray));
                    }
                }
            }
            filterViewData.setAvailableFilters(availableCompressionWrapper);
            filterViewData.setSelectedFilters(selectedCompressionWrapper);
            filterViewData.setDisplayType("checkbox");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }
    },
    /**
     * VM host filter, from base version 3.3.1. Its helper and TemplateUtils lookup take only the
     * array.
     */
    VM_HOST("vmHost") {
        @Override
        public FilterViewDataV1 populate(TPDStorageArray tpdStorageArray, UriInfo uriInfo, String sessionToken, ObjectSelectionDataV1 objectSelection)
                throws BaseException {
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<DeviceGet> availableVMHosts = new ArrayList<>();
            List<DeviceGet> selectedVMHosts = new ArrayList<>();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (!objectSelectionWrapper.isCompareWithSystemEnabled()) {
                // Fills both lists in place from the array and the stored rule string.
                FilterByAttributeUtils.getAvailableAndSelectedVMHosts(tpdStorageArray, objectSelection, availableVMHosts, selectedVMHosts);
            } else {
                // PerformanceVMHostV1 entries are added to a DeviceGet list, so that type is a
                // DeviceGet.
                List<PerformanceVMHostV1> systemVMHosts = TemplateUtils.getSystemVMHosts(tpdStorageArray);
                availableVMHosts.addAll(systemVMHosts);
            }
            filterViewData.setAvailableFilters(availableVMHosts);
            filterViewData.setSelectedFilters(selectedVMHosts);
            filterViewData.setDisplayType("associationEdit");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }

        @Override
        public List<LocalizedMetadataV1> getObjectHeaders() throws BaseException {
            List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
            // One name column, heading key prefix plus VM_HOST.
            objectHeaders.add(new LocalizedMetadataWrapperV1("name", PerformanceReportsUtil.getLocalizedString(PERFORMANCE_REPORTS_OBJECTS_HEADER + VM_HOST.name(), VM_HOST.name())));
            return objectHeaders;
        }

        @Override
        public TPDVersion getMinsSupportedVersion() {
            return version331;
        }

        // Across-systems VM host picker. Each system's slice is stored on objectSelection before
        // the helper reads it, and results are appended in system order.
        @Override
        public FilterViewDataV1 populateCompareWithSelection(UriInfo uriInfo, String sessionToken, String systemWWN,
                ObjectSelectionDataV1 objectSelection, String compareWithSystemWWN) throws BaseException {
            StringBuilder selectedSystemBuilder = new StringBuilder();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (compareWithSystemWWN == null) {
                selectedSystemBuilder.append(systemWWN).append(",").append(objectSelectionWrapper.getSelectedCompareWithSystems());
            } else {
                selectedSystemBuilder.append(compareWithSystemWWN);
            }
            // Built from the full rule string before the loop replaces it with per-system slices.
            Map<String, String> systemWiseFilterVMHosts = ValidationUtils.processFiltersBySystems(selectedSystemBuilder.toString(), objectSelectionWrapper.getObjectsSelectedByRules());
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<DeviceGet> availableVMHosts = new ArrayList<>();
            List<DeviceGet> selectedVMHosts = new ArrayList<>();
            for (String systemUID : Arrays.asList(selectedSystemBuilder.toString().split(","))) {
                TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemUID);
                // This system's VM hosts, or null; it is written onto objectSelection even if the
                // array lookup then fails.
                String selectedVMHostsForSystem = systemWiseFilterVMHosts.get(systemUID);
                ((ObjectSelectionDataWrapperV1)objectSelection).setObjectsSelectedByRules(selectedVMHostsForSystem);
                if (tpdStorageArray != null) {
                    if (objectSelectionWrapper.isCompareWithSystemEnabled()) {
                      // Appends this system's available and selected VM hosts to the shared lists.
                      FilterByAttributeUtils.getAvailableAndSelectedVMHosts(tpdStorageArray,  objectSelection, availableVMHosts, selectedVMHosts);
                    } else {
                        List<PerformanceVMHostV1> systemVMHosts = TemplateUtils.getSystemVMHosts(tpdStorageArray);
                        availableVMHosts.addAll(systemVMHosts);
                    }
                }
            }
            filterViewData.setAvailableFilters(availableVMHosts);
            filterViewData.setSelectedFilters(selectedVMHosts);
            filterViewData.setDisplayType("associationEdit");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }
    },
    /**
     * Vvol storage container filter, from base version 3.3.1. Candidates come from the array
     * through TemplateUtils or the helper.
     */
    VVOL_SC("vvolSC") {
        @Override
        public FilterViewDataV1 populate(TPDStorageArray tpdStorageArray, UriInfo uriInfo, String sessionToken, ObjectSelectionDataV1 objectSelection)
                throws BaseException {
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<DeviceGet> availableVvolSCs = new ArrayList<>();
            List<DeviceGet> selectedVvolSCs = new ArrayList<>();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (!objectSelectionWrapper.isCompareWithSystemEnabled()) {
                // The helper fills both lists from the array and the stored rule string.
                FilterByAttributeUtils.getAvailableAndSelectedVvolSC(tpdStorageArray, objectSelection, availableVvolSCs, selectedVvolSCs);
            } else {
                // PerformanceVvolSCV1 entries are added to a DeviceGet list, which compiles only
                // because that type is a DeviceGet.
                List<PerformanceVvolSCV1> systemVvolSCs = TemplateUtils.getSystemVvolSCs(tpdStorageArray);
                availableVvolSCs.addAll(systemVvolSCs);
            }
            filterViewData.setAvailableFilters(availableVvolSCs);
            filterViewData.setSelectedFilters(selectedVvolSCs);
            filterViewData.setDisplayType("associationEdit");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }

        @Override
        public List<LocalizedMetadataV1> getObjectHeaders() throws BaseException {
            List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
            // Two columns, name and volume count; the count heading uses the
            // PerformanceVlunV1.vvolCount key, whereas VM_NAME's count uses
            // PerformanceVMV1.vvolCount.
            objectHeaders.add(new LocalizedMetadataWrapperV1("name", PerformanceReportsUtil.getLocalizedString(PERFORMANCE_REPORTS_OBJECTS_HEADER + VVOL_SC.name(), VVOL_SC.name())));
            objectHeaders.add(new LocalizedMetadataWrapperV1("vvolCount", PerformanceReportsUtil.getLocalizedString("PerformanceVlunV1.vvolCount", "No of Volumes")));
            return objectHeaders;
        }

        @Override
        public TPDVersion getMinsSupportedVersion() {
            return version331;
        }

        // Across-systems storage container picker. It writes each system's slice onto
        // objectSelection, then fills or lists for that system.
        @Override
        public FilterViewDataV1 populateCompareWithSelection(UriInfo uriInfo, String sessionToken, String systemWWN,
                ObjectSelectionDataV1 objectSelection, String compareWithSystemWWN) throws BaseException {
            StringBuilder selectedSystemBuilder = new StringBuilder();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (compareWithSystemWWN == null) {
                selectedSystemBuilder.append(systemWWN).append(",").append(objectSelectionWrapper.getSelectedCompareWithSystems());
            } else {
                selectedSystemBuilder.append(compareWithSystemWWN);
            }
            // Must run first, while objectSelection still carries the complete rule string.
            Map<String, String> systemWiseFilterVvolSCName = ValidationUtils.processFiltersBySystems(selectedSystemBuilder.toString(), objectSelectionWrapper.getObjectsSelectedByRules());
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<DeviceGet> availableVvolSCs = new ArrayList<>();
            List<DeviceGet> selectedVvolSCs = new ArrayList<>();
            for (String systemUID : Arrays.asList(selectedSystemBuilder.toString().split(","))) {
                TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemUID);
                // Null for a system absent from the rule string; it is stored regardless of the
                // array lookup.
                String selectedVvolSCNamesForSystem = systemWiseFilterVvolSCName.get(systemUID);
                ((ObjectSelectionDataWrapperV1)objectSelection).setObjectsSelectedByRules(selectedVvolSCNamesForSystem);
                if (tpdStorageArray != null) {
                    if (objectSelectionWrapper.isCompareWithSystemEnabled()) {
                        // Reads this system's slice from objectSelection and appends to the
                        // combined lists.
                        FilterByAttributeUtils.getAvailableAndSelectedVvolSC(tpdStorageArray, objectSelection, availableVvolSCs, selectedVvolSCs);
                    } else {
                        List<PerformanceVvolSCV1> systemVvolSCs = TemplateUtils.getSystemVvolSCs(tpdStorageArray);
                        availableVvolSCs.addAll(systemVvolSCs);
                    }
                }
            }
            filterViewData.setAvailableFilters(availableVvolSCs);
            filterViewData.setSelectedFilters(selectedVvolSCs);
            filterViewData.setDisplayType("associationEdit");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }
    },
    /**
     * Host port filter. In compare-with mode the ports are fetched through SystemCommunicator
     * using the request URI, not the base URI, and the array UID.
     */
    HOST_PORTS("hostPorts"){
        @Override
        public FilterViewDataV1 populate(TPDStorageArray tpdStorageArray, UriInfo uriInfo, String sessionToken,
            ObjectSelectionDataV1 objectSelection) throws BaseException {
        FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
        List<DeviceGet> availablePorts = new ArrayList<>();
        List<DeviceGet> selectedPorts = new ArrayList<>();
        ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
        // With compare-with-system off, the helper fills the available and selected ports from the
        // array and the stored rule string.
        if (!objectSelectionWrapper.isCompareWithSystemEnabled()) {
            FilterByAttributeUtils.getAvailableAndSelectedPorts(tpdStorageArray, uriInfo, sessionToken, objectSelection, availablePorts, selectedPorts);
        } else {
            // Uses uriInfo.getRequestUri() and the array's UID. PortV1 entries go into a DeviceGet
            // list, so PortV1 is a DeviceGet.
            List<PortV1> hostPorts = SystemCommunicator.getSystemHostPorts(uriInfo.getRequestUri(), sessionToken, tpdStorageArray.getArrayUID());
            availablePorts.addAll(hostPorts);
        }
        filterViewData.setAvailableFilters(availablePorts);
        filterViewData.setSelectedFilters(selectedPorts);
        filterViewData.setDisplayType("associationEdit");
        filterViewData.setObjectHeaders(getObjectHeaders());
        return filterViewData;
    }

    @Override
    public TPDVersion getMinsSupportedVersion() {
        // Returns version313, base 3.1.3.
        return version313;
    }

    @Override
    public List<LocalizedMetadataV1> getObjectHeaders() throws BaseException {
        List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
        // The heading keys here are fixed strings, not the prefix plus the constant name: a port
        // ID column and a protocol column.
        objectHeaders.add(new LocalizedMetadataWrapperV1("name", PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.PORT_ID", "Port ID")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("protocol", PerformanceReportsUtil.getLocalizedString("PortFilterDataV1.protocol", "Protocol")));
        return objectHeaders;
    }

    // Across-systems host port picker. It stores each system's slice on objectSelection, then
    // either resolves selected ports or lists all host ports.
    @Override
    public FilterViewDataV1 populateCompareWithSelection(UriInfo uriInfo, String sessionToken, String systemWWN,
            ObjectSelectionDataV1 objectSelection, String compareWithSystemWWN) throws BaseException {
        StringBuilder selectedSystemBuilder = new StringBuilder();
        ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
        if (compareWithSystemWWN == null) {
            selectedSystemBuilder.append(systemWWN).append(",").append(objectSelectionWrapper.getSelectedCompareWithSystems());
        } else {
            selectedSystemBuilder.append(compareWithSystemWWN);
        }
        // Built before the loop, because the loop overwrites the rule string on objectSelection.
        Map<String, String> systemWiseFilterHostPort = ValidationUtils.processFiltersBySystems(selectedSystemBuilder.toString(), objectSelectionWrapper.getObjectsSelectedByRules());
        FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
        List<DeviceGet> availablePorts = new ArrayList<>();
        List<DeviceGet> selectedPorts = new ArrayList<>();
        for (String systemUID : Arrays.asList(selectedSystemBuilder.toString().split(","))) {
            TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemUID);
            // This system's host ports, or null; after the loop objectSelection holds the last
            // system's slice.
            String selectedHostPortsForSystem = systemWiseFilterHostPort.get(systemUID);
            ((ObjectSelectionDataWrapperV1)objectSelection).setObjectsSelectedByRules(selectedHostPortsForSystem);
            if (tpdStorageArray != null) {
                if (objectSelectionWrapper.isCompareWithSystemEnabled()) {
                    FilterByAttributeUtils.getAvailableAndSelectedPorts(tpdStorageArray, uriInfo, sessionToken, objectSelection, availablePorts, selectedPorts);
                } else {
                    // Each system uses its own UID, but the request URI is the same for every
                    // system in the list.
                    List<PortV1> hostPorts = SystemCommunicator.getSystemHostPorts(uriInfo.getRequestUri(), sessionToken, tpdStorageArray.getArrayUID());
                    availablePorts.addAll(hostPorts);
                }
            }
        }
        filterViewData.setAvailableFilters(availablePorts);
        filterViewData.setSelectedFilters(selectedPorts);
        filterViewData.setDisplayType("associationEdit");
        filterViewData.setObjectHeaders(getObjectHeaders());
        return filterViewData;
    }
},
    /**
     * Volume filter; its minimum, base 3.1.2, is the oldest of all the attributes.
     */
    VOLUMES("volumes") {
        @Override
        public FilterViewDataV1 populate(TPDStorageArray tpdStorageArray, UriInfo uriInfo, String sessionToken,
                ObjectSelectionDataV1 objectSelection) throws BaseException {
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<DeviceGet> availableVolumes = new ArrayList<>();
            List<DeviceGet> selectedVolumes = new ArrayList<>();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (!objectSelectionWrapper.isCompareWithSystemEnabled()) {
                // The helper takes the array first and fills both lists from the stored rule
                // string.
                FilterByAttributeUtils.getAvailableAndSelectedVolumes(tpdStorageArray, uriInfo, sessionToken, objectSelection, availableVolumes, selectedVolumes);
            } else {
                // In compare-with mode every volume of the array is listed and nothing is
                // selected.
                availableVolumes.addAll(FilterByAttributeUtils.getAvailableVolumes(uriInfo, sessionToken, tpdStorageArray));
            }
            filterViewData.setAvailableFilters(availableVolumes);
            filterViewData.setSelectedFilters(selectedVolumes);
            filterViewData.setDisplayType("associationEdit");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }

        @Override
        public List<LocalizedMetadataV1> getObjectHeaders() throws BaseException {
            List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
            // Three columns: name, provisioning and virtual size; only the name heading key is
            // built from the constant name.
            objectHeaders.add(new LocalizedMetadataWrapperV1("name", PerformanceReportsUtil.getLocalizedString(PERFORMANCE_REPORTS_OBJECTS_HEADER + VOLUMES.name(), VOLUMES.name())));
            objectHeaders.add(new LocalizedMetadataWrapperV1("provisioning", PerformanceReportsUtil.getLocalizedString("VVFilterDataV1.provisioning", "Provisioning")));
            objectHeaders.add(new LocalizedMetadataWrapperV1("virtualSize", PerformanceReportsUtil.getLocalizedString("VVFilterDataV1.virtualSize", "Virtual Size")));
            return objectHeaders;
        }

        @Override
        public TPDVersion getMinsSupportedVersion() {
            // Returns version312, base 3.1.2.
            return version312;
        }

        // Across-systems volume picker. Each system's slice is written onto objectSelection before
        // the helper reads it, and results are appended in system order.
        @Override
        public FilterViewDataV1 populateCompareWithSelection(UriInfo uriInfo, String sessionToken, String systemWWN,
                ObjectSelectionDataV1 objectSelection, String compareWithSystemWWN) throws BaseException {
            StringBuilder selectedSystemBuilder = new StringBuilder();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (compareWithSystemWWN == null) {
                selectedSystemBuilder.append(systemWWN).append(",").append(objectSelectionWrapper.getSelectedCompareWithSystems());
            } else {
                selectedSystemBuilder.append(compareWithSystemWWN);
            }
            // Built while objectSelection still holds the full rule string.
            Map<String, String> systemWiseFilterVolumes = ValidationUtils.processFiltersBySystems(selectedSystemBuilder.toString(), objectSelectionWrapper.getObjectsSelectedByRules());
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<DeviceGet> availableVolumes = new ArrayList<>();
            List<DeviceGet> selectedVolumes = new ArrayList<>();
            for (String systemUID : Arrays.asList(selectedSystemBuilder.toString().split(","))) {
                TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemUID);
                // Null when no volumes are listed for this system; it is still written onto the
                // shared selection.
                String selectedVolumesForSystem = systemWiseFilterVolumes.get(systemUID);
                ((ObjectSelectionDataWrapperV1)objectSelection).setObjectsSelectedByRules(selectedVolumesForSystem);
                if (tpdStorageArray != null) {
                    if (objectSelectionWrapper.isCompareWithSystemEnabled()) {
                        // Appends this system's available and selected volumes to the combined
                        // lists.
                        FilterByAttributeUtils.getAvailableAndSelectedVolumes(tpdStorageArray, uriInfo, sessionToken, objectSelection, availableVolumes, selectedVolumes);
                    } else {
                        availableVolumes.addAll(FilterByAttributeUtils.getAvailableVolumes(uriInfo, sessionToken, tpdStorageArray));
                    }
                }
            }
            filterViewData.setAvailableFilters(availableVolumes);
            filterViewData.setSelectedFilters(selectedVolumes);
            filterViewData.setDisplayType("associationEdit");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }
        // Turns a comma-separated list of volume names into one record identifier for each active
        // VLUN on those volumes in arrayUID. Each identifier is built from the VLUN's ID, volume
        // name, host name, LPID and host WWN. A volume exported to two hosts yields two
        // identifiers, and a volume with no active VLUN yields none.
        @Override
        @Deprecated
        public List<String> getRecordIdentifiersForFilterByRule(String selectedObjects, String arrayUID) throws BaseException {
            List<String> recordIdentifierList = new ArrayList<>();
            // StringUtils.split drops empty tokens, so "v1,,v2" gives [v1, v2]. A null
            // selectedObjects leads to a NullPointerException from Arrays.asList.
            List<String> volumeNames = Arrays.asList(StringUtils.split(selectedObjects, ","));
            // All named volumes are looked up in one call; identifiers follow the order in which
            // this list returns the VLUNs.
            IList<TPDVlun> activeVluns = TPDDataStoreHelper.getActiveVlunsByVolumes(arrayUID, volumeNames);
            for(TPDVlun vlun: activeVluns)
            {
                // The host WWN is derived from the VLUN by PerformanceReportsLiveUtils rather than
                // read off the VLUN directly.
                String identifier = PerformanceReportsLiveUtils.buildVlunRecordIdentifier(vlun.getID(),
                        vlun.getVolumeName(), vlun.getHostName(), vlun.getLpid(), PerformanceReportsLiveUtils.getHostWWN(vlun));
                recordIdentifierList.add(identifier);
            }
            return recordIdentifierList;
        }
    },
    /**
     * Remote-copy group filter. In compare-with mode the groups come from
     * RemoteCopyUtils.getSystemRCGroups, which takes the full uriInfo, unlike the target lookup
     * that takes the base URI.
     */
    RC_GROUP("rcGroup") {
        @Override
        public FilterViewDataV1 populate(TPDStorageArray tpdStorageArray, UriInfo uriInfo, String sessionToken, ObjectSelectionDataV1 objectSelection)
                throws BaseException {
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<DeviceGet> availableRCGroups = new ArrayList<>();
            List<DeviceGet> selectedRCGroups = new ArrayList<>();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (!objectSelectionWrapper.isCompareWithSystemEnabled()) {
                // Fills both lists from the array and the stored rule string.
                FilterByAttributeUtils.getAvailableAndSelectedRCGroups(tpdStorageArray, uriInfo, sessionToken, objectSelection, availableRCGroups, selectedRCGroups);
            } else {
                // Groups are added to a DeviceGet list; nothing is selected on this path.
                availableRCGroups.addAll(RemoteCopyUtils.getSystemRCGroups(tpdStorageArray, uriInfo, sessionToken));
            }
            filterViewData.setAvailableFilters(availableRCGroups);
            filterViewData.setSelectedFilters(selectedRCGroups);
            filterViewData.setDisplayType("associationEdit");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }

        @Override
        public TPDVersion getMinsSupportedVersion() {
            return version313;
        }

        @Override
        public List<LocalizedMetadataV1> getObjectHeaders() throws BaseException {
            List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
            objectHeaders.add(new LocalizedMetadataWrapperV1("name", PerformanceReportsUtil.getLocalizedString(PERFORMANCE_REPORTS_OBJECTS_HEADER + RC_GROUP.name(), RC_GROUP.name())));
            // Two columns, name and role; the role heading uses the RCopyVolumeFilterDataV1.role
            // key.
            objectHeaders.add(new LocalizedMetadataWrapperV1("role", PerformanceReportsUtil.getLocalizedString("RCopyVolumeFilterDataV1.role", "Role")));
            return objectHeaders;
        }

        // Across-systems remote-copy group picker, following the write-slice-then-fill pattern of
        // the object-list constants.
        @Override
        public FilterViewDataV1 populateCompareWithSelection(UriInfo uriInfo, String sessionToken, String systemWWN,
                ObjectSelectionDataV1 objectSelection, String compareWithSystemWWN) throws BaseException {
            StringBuilder selectedSystemBuilder = new StringBuilder();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (compareWithSystemWWN == null) {
                selectedSystemBuilder.append(systemWWN).append(",").append(objectSelectionWrapper.getSelectedCompareWithSystems());
            } else {
                selectedSystemBuilder.append(compareWithSystemWWN);
            }
            // Must be built before the loop replaces the rule string on objectSelection.
            Map<String, String> systemWiseFilterGroups = ValidationUtils.processFiltersBySystems(selectedSystemBuilder.toString(), objectSelectionWrapper.getObjectsSelectedByRules());
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<DeviceGet> availableGroups = new ArrayList<>();
            List<DeviceGet> selectedGroups = new ArrayList<>();
            for (String systemUID : Arrays.asList(selectedSystemBuilder.toString().split(","))) {
                TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemUID);
                // This system's groups, or null; it is stored on objectSelection before the array
                // check.
                String selectedGroupsForSystem = systemWiseFilterGroups.get(systemUID);
                ((ObjectSelectionDataWrapperV1)objectSelection).setObjectsSelectedByRules(selectedGroupsForSystem);
                if (tpdStorageArray != null) {
                    if (objectSelectionWrapper.isCompareWithSystemEnabled()) {
                        // Appends this system's available and selected groups to the shared lists.
                        FilterByAttributeUtils.getAvailableAndSelectedRCGroups(tpdStorageArray, uriInfo, sessionToken, objectSelection, availableGroups, selectedGroups);
                    } else {
                        availableGroups.addAll(RemoteCopyUtils.getSystemRCGroups(tpdStorageArray, uriInfo, sessionToken));
                    }
                }
            }
            filterViewData.setAvailableFilters(availableGroups);
            filterViewData.setSelectedFilters(selectedGroups);
            filterViewData.setDisplayType("associationEdit");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }
    },
    /**
     * Remote-copy mode filter shown as checkboxes. The mode list comes from
     * FilterByAttributeUtils.getAvailableRCModes and does not depend on the array; only the
     * compare-with localization takes the array's name and UID.
     */
    RC_MODE("rcMode"){
        @Override
        public FilterViewDataV1 populate(TPDStorageArray tpdStorageArray, UriInfo uriInfo, String sessionToken,
            ObjectSelectionDataV1 objectSelection) throws BaseException {
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<DeviceGet> availableRCModes = new ArrayList<>();
            List<DeviceGet> selectedRCModes = new ArrayList<>();
            // Fetched before the branch because both branches localize this same list.
            List<TPDRemoteCopyMode> allRemoteCopyModes = FilterByAttributeUtils.getAvailableRCModes();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (!objectSelectionWrapper.isCompareWithSystemEnabled()) {
                // The one-argument localizer is used when compare-with-system is off; the other
                // branch uses the overload that also takes the array's name and UID.
                availableRCModes = ReportSummaryWrapperConstruction.getLocalizedRCMode(allRemoteCopyModes);
                // TemplateUtils.getSelectedRCModes reads the selection from objectSelection
                // itself; there is no null or empty-entry guard here.
                selectedRCModes =  ReportSummaryWrapperConstruction.getLocalizedRCMode(TemplateUtils.getSelectedRCModes(objectSelection));
            } else {
                // Reads the array's name and UID, so tpdStorageArray must be non-null on this
                // path; nothing is selected.
                availableRCModes = ReportSummaryWrapperConstruction.getLocalizedRCMode(allRemoteCopyModes, tpdStorageArray.getName(), tpdStorageArray.getArrayUID());
            }
            filterViewData.setAvailableFilters(availableRCModes);
            filterViewData.setSelectedFilters(selectedRCModes);
            filterViewData.setDisplayType("checkbox");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }

        @Override
        public List<LocalizedMetadataV1> getObjectHeaders() throws BaseException {
            List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
            // One localizedDisplayName column, heading key prefix plus RC_MODE.
            objectHeaders.add(new LocalizedMetadataWrapperV1("localizedDisplayName", PerformanceReportsUtil.getLocalizedString(PERFORMANCE_REPORTS_OBJECTS_HEADER + RC_MODE.name(), RC_MODE.name())));
            return objectHeaders;
        }

        @Override
        public TPDVersion getMinsSupportedVersion() {
            return version313;
        }

        // Across-systems mode picker. Each system with a successful lookup adds the full mode list
        // localized with its name and UID, and adds its selected modes when compare-with-system is
        // on.
        @Override
        public FilterViewDataV1 populateCompareWithSelection(UriInfo uriInfo, String sessionToken, String systemWWN,
                ObjectSelectionDataV1 objectSelection, String compareWithSystemWWN) throws BaseException {
            StringBuilder selectedSystemBuilder = new StringBuilder();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (compareWithSystemWWN == null) {
                selectedSystemBuilder.append(systemWWN).append(",").append(objectSelectionWrapper.getSelectedCompareWithSystems());
            } else {
                selectedSystemBuilder.append(compareWithSystemWWN);
            }
            // Must be built before the loop overwrites the rule string with per-system slices.
            Map<String, String> systemWiseFilterModes = ValidationUtils.processFiltersBySystems(selectedSystemBuilder.toString(), objectSelectionWrapper.getObjectsSelectedByRules());
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<DeviceGet> availableModes = new ArrayList<>();
            List<DeviceGet> selectedModes = new ArrayList<>();
            for (String systemUID : Arrays.asList(selectedSystemBuilder.toString().split(","))) {
                TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemUID);
                // This system's modes, or null; getSelectedRCModes reads it back from
                // objectSelection a few statements later.
                String selectedModesForSystem = systemWiseFilterModes.get(systemUID);
                ((ObjectSelectionDataWrapperV1)objectSelection).setObjectsSelectedByRules(selectedModesForSystem);
                if (tpdStorageArray != null) {
                    if (objectSelectionWrapper.isCompareWithSystemEnabled()) {
                        // The mode list is fetched again in each branch of every pass, but its
                        // contents do not depend on the system.
                        List<TPDRemoteCopyMode> allRemoteCopyModes = FilterByAttributeUtils.getAvailableRCModes();
                        availableModes.addAll(ReportSummaryWrapperConstruction.getLocalizedRCMode(allRemoteCopyModes, tpdStorageArray.getName(), tpdStorageArray.getArrayUID()));
                        // Reads this system's slice, because it was just written onto
                        // objectSelection, and localizes it with this array's name and UID.
                        selectedModes.addAll(ReportSummaryWrapperConstruction.getLocalizedRCMode(TemplateUtils.getSelectedRCModes(objectSelection), tpdStorageArray.getName(), tpdStorageArray.getArrayUID()));
                    } else {
                        List<TPDRemoteCopyMode> allRemoteCopyModes = FilterByAttributeUtils.getAvailableRCModes();
                        availableModes.addAll(ReportSummaryWrapperConstruction.getLocalizedRCMode(allRemoteCopyModes, tpdStorageArray.getName(), tpdStorageArray.getArrayUID()));
                    }
                }
            }
            filterViewData.setAvailableFilters(availableModes);
            filterViewData.setSelectedFilters(selectedModes);
            filterViewData.setDisplayType("checkbox");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }


    },
    /**
     * Provisioning type filter, from base 3.2.1 build 200. Unlike the other checkbox filters, it
     * is localized through FilterByAttributeUtils rather than ReportSummaryWrapperConstruction.
     */
    PROV_TYPE("provType"){
        @Override
        public FilterViewDataV1 populate(TPDStorageArray tpdStorageArray, UriInfo uriInfo, String sessionToken,
            ObjectSelectionDataV1 objectSelection) throws BaseException {
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            // Available provisioning types are read from the array.
            List<TPDSysReporterProvType> provTypes = FilterByAttributeUtils.getAvailableProvTypes(tpdStorageArray);
            filterViewData.setAvailableFilters(FilterByAttributeUtils.getLocalizedProvType(provTypes));
            String selectedObjectsForRule = ((ObjectSelectionDataWrapperV1) objectSelection).getObjectsSelectedByRules();
            // The guard tests the local string, but getSelectedProvTypes then reads the selection
            // from objectSelection itself; both refer to the same rule string here.
            if (selectedObjectsForRule != null && !selectedObjectsForRule.contains(",,") && !selectedObjectsForRule.contains(",,,")) {
                filterViewData.setSelectedFilters(FilterByAttributeUtils.getLocalizedProvType(TemplateUtils.getSelectedProvTypes(objectSelection)));
            } else {
                // An empty list is localized so that the selected filters are always set.
                filterViewData.setSelectedFilters(FilterByAttributeUtils.getLocalizedProvType(new ArrayList<TPDSysReporterProvType>()));
            }
            filterViewData.setDisplayType("checkbox");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }

        @Override
        public List<LocalizedMetadataV1> getObjectHeaders() throws BaseException {
            List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
            // One localizedDisplayName column, heading key prefix plus PROV_TYPE.
            objectHeaders.add(new LocalizedMetadataWrapperV1("localizedDisplayName", PerformanceReportsUtil.getLocalizedString(PERFORMANCE_REPORTS_OBJECTS_HEADER + PROV_TYPE.name(), PROV_TYPE.name())));
            return objectHeaders;
        }

        @Override
        public TPDVersion getMinsSupportedVersion() {
            // The only minimum that includes a build number: base 3.2.1 with build 200.
            return version321_200;
        }

        // Across-systems provisioning picker. Unlike the other checkbox filters, it writes each
        // system's slice onto objectSelection, because getSelectedProvTypes reads the selection
        // from there.
        @Override
        public FilterViewDataV1 populateCompareWithSelection(UriInfo uriInfo, String sessionToken, String systemWWN,
                ObjectSelectionDataV1 objectSelection, String compareWithSystemWWN) throws BaseException {
            StringBuilder selectedSystemBuilder = new StringBuilder();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (compareWithSystemWWN == null) {
                selectedSystemBuilder.append(systemWWN).append(",").append(objectSelectionWrapper.getSelectedCompareWithSystems());
            } else {
                selectedSystemBuilder.append(compareWithSystemWWN);
            }
            // Built before the loop, since the loop replaces the rule string on objectSelection.
            Map<String, String> systemWiseFilterProvType = ValidationUtils.processFiltersBySystems(selectedSystemBuilder.toString(), objectSelectionWrapper.getObjectsSelectedByRules());
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<DeviceGet> availableProvTypeList = new ArrayList<>();
            List<DeviceGet> selectedProvTypeList = new ArrayList<>();
            for (String systemUID : Arrays.asList(selectedSystemBuilder.toString().split(","))) {
                TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemUID);
                // This system's provisioning types, or null; it is stored on objectSelection even
                // if the lookup then fails.
                String selectedProvTypeForSystem = systemWiseFilterProvType.get(systemUID);
                ((ObjectSelectionDataWrapperV1)objectSelection).setObjectsSelectedByRules(selectedProvTypeForSystem);
                if (tpdStorageArray != null) {
                    List<TPDSysReporterProvType> availableProvTypes = FilterByAttributeUtils.getAvailableProvTypes(tpdStorageArray);
                    availableProvTypeList.addAll(FilterByAttributeUtils.getLocalizedProvType(availableProvTypes, tpdStorageArray));
                    if (objectSelectionWrapper.isCompareWithSystemEnabled()){
                        // Reads this system's slice from objectSelection; the order of the write
                        // and this read matters.
                        List<TPDSysReporterProvType> selectedProvTypes = TemplateUtils.getSelectedProvTypes(objectSelection);
                        // Localized with this array before being appended after the previous
                        // systems' entries.
                        selectedProvTypeList.addAll(FilterByAttributeUtils.getLocalizedProvType(selectedProvTypes, tpdStorageArray));
                    }
                }
            }
            filterViewData.setAvailableFilters(availableProvTypeList);
            filterViewData.setSelectedFilters(selectedProvTypeList);
            filterViewData.setDisplayType("checkbox");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }

    },
    /**
     * VV set filter. Its lists hold ObjectSetV1 entries, which are recast to DeviceGet only when
     * placed into the view.
     */
    VV_SET("vvSet"){
        @Override
        public FilterViewDataV1 populate(TPDStorageArray tpdStorageArray, UriInfo uriInfo, String sessionToken,
                ObjectSelectionDataV1 objectSelection) throws BaseException {
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<ObjectSetV1> availableVVSets = new ArrayList<>();
            List<ObjectSetV1> selectedVVSets = new ArrayList<>();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (!objectSelectionWrapper.isCompareWithSystemEnabled()) {
                // The helper fills both ObjectSetV1 lists from the array and the stored rule
                // string.
                FilterByAttributeUtils.getAvailableAndSelectedVVSets(tpdStorageArray, uriInfo, sessionToken, objectSelection, availableVVSets, selectedVVSets);
            } else {
                // Replaces the local with the helper's list; selectedVVSets stays empty.
                availableVVSets = FilterByAttributeUtils.getAvailableVVSets(tpdStorageArray, uriInfo, sessionToken);
            }
            // transformCollection recasts both ObjectSetV1 lists as DeviceGet for the view.
            filterViewData.setAvailableFilters(PerformanceReportsUtil.transformCollection(availableVVSets, DeviceGet.class));
            filterViewData.setSelectedFilters(PerformanceReportsUtil.transformCollection(selectedVVSets, DeviceGet.class));
            filterViewData.setDisplayType("associationEdit");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }

        @Override
        public List<LocalizedMetadataV1> getObjectHeaders() throws BaseException {
            List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
            // One name column, heading key prefix plus VV_SET.
            objectHeaders.add(new LocalizedMetadataWrapperV1("name", PerformanceReportsUtil.getLocalizedString(PERFORMANCE_REPORTS_OBJECTS_HEADER + VV_SET.name(), VV_SET.name())));
            return objectHeaders;
        }

        @Override
        public TPDVersion getMinsSupportedVersion() {
            return version313;
        }

        // Across-systems VV set picker. It gathers ObjectSetV1 entries from every system, then
        // recasts both lists to DeviceGet once after the loop.
        @Override
        public FilterViewDataV1 populateCompareWithSelection(UriInfo uriInfo, String sessionToken, String systemWWN,
                ObjectSelectionDataV1 objectSelection, String compareWithSystemWWN) throws BaseException {
            StringBuilder selectedSystemBuilder = new StringBuilder();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (compareWithSystemWWN == null) {
                selectedSystemBuilder.append(systemWWN).append(",").append(objectSelectionWrapper.getSelectedCompareWithSystems());
            } else {
                selectedSystemBuilder.append(compareWithSystemWWN);
            }
            // Must run before the loop rewrites the rule string on objectSelection.
            Map<String, String> systemWiseFilterVVSets = ValidationUtils.processFiltersBySystems(selectedSystemBuilder.toString(), objectSelectionWrapper.getObjectsSelectedByRules());
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<ObjectSetV1> availableVVSetsWrapper = new ArrayList<>();
            List<ObjectSetV1> selectedVVSetsWrapper = new ArrayList<>();
            for (String systemUID : Arrays.asList(selectedSystemBuilder.toString().split(","))) {
                // Read before the array lookup and stored on objectSelection whether or not that
                // lookup succeeds.
                String selectedVVSets = systemWiseFilterVVSets.get(systemUID);
                TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemUID);
                ((ObjectSelectionDataWrapperV1) objectSelection).setObjectsSelectedByRules(selectedVVSets);
                if (tpdStorageArray != null) {
                    if (objectSelectionWrapper.isCompareWithSystemEnabled()){
                        // The helper reads this system's slice from objectSelection and appends to
                        // the shared ObjectSetV1 lists.
                        FilterByAttributeUtils.getAvailableAndSelectedVVSets(tpdStorageArray, uriInfo, sessionToken, objectSelection, availableVVSetsWrapper, selectedVVSetsWrapper);
                    } else {
                        availableVVSetsWrapper.addAll(FilterByAttributeUtils.getAvailableVVSets(tpdStorageArray, uriInfo, sessionToken));
                    }
                }
            }
            // A single recast at the end covers the entries of all systems.
            filterViewData.setAvailableFilters(PerformanceReportsUtil.transformCollection(availableVVSetsWrapper, DeviceGet.class));
            filterViewData.setSelectedFilters(PerformanceReportsUtil.transformCollection(selectedVVSetsWrapper, DeviceGet.class));
            filterViewData.setDisplayType("associationEdit");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }

    },
    /**
     * Host set filter. Like VV_SET, it collects ObjectSetV1 entries and recasts them to DeviceGet
     * for the view.
     */
    HOST_SET("hostSet"){
        @Override
        public FilterViewDataV1 populate(TPDStorageArray tpdStorageArray, UriInfo uriInfo, String sessionToken,
                ObjectSelectionDataV1 objectSelection) throws BaseException {
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<ObjectSetV1> availableHostSets = new ArrayList<>();
            List<ObjectSetV1> selectedHostSets = new ArrayList<>();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (!objectSelectionWrapper.isCompareWithSystemEnabled()) {
                // Fills both lists from the array and the stored rule string.
                FilterByAttributeUtils.getAvailableAndSelectedHostSets(tpdStorageArray, uriInfo, sessionToken, objectSelection, availableHostSets, selectedHostSets);
            } else {
                // In compare-with mode every host set of the array is listed and none is selected.
                availableHostSets = FilterByAttributeUtils.getAvailableHostSets(tpdStorageArray, uriInfo, sessionToken);
            }
            filterViewData.setAvailableFilters(PerformanceReportsUtil.transformCollection(availableHostSets, DeviceGet.class));
            filterViewData.setSelectedFilters(PerformanceReportsUtil.transformCollection(selectedHostSets, DeviceGet.class));
            filterViewData.setDisplayType("associationEdit");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }

        @Override
        public TPDVersion getMinsSupportedVersion() {
            return version313;
        }

        @Override
        public List<LocalizedMetadataV1> getObjectHeaders() throws BaseException {
            List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
            // One name column, heading key prefix plus HOST_SET.
            objectHeaders.add(new LocalizedMetadataWrapperV1("name", PerformanceReportsUtil.getLocalizedString(PERFORMANCE_REPORTS_OBJECTS_HEADER + HOST_SET.name(), HOST_SET.name())));
            return objectHeaders;
        }

        // Across-systems host set picker, structured like VV_SET's, with each system's slice
        // written onto objectSelection before the helper reads it.
        @Override
        public FilterViewDataV1 populateCompareWithSelection(UriInfo uriInfo, String sessionToken, String systemWWN,
                ObjectSelectionDataV1 objectSelection, String compareWithSystemWWN) throws BaseException {
            StringBuilder selectedSystemBuilder = new StringBuilder();
            ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;
            if (compareWithSystemWWN == null) {
                selectedSystemBuilder.append(systemWWN).append(",").append(objectSelectionWrapper.getSelectedCompareWithSystems());
            } else {
                selectedSystemBuilder.append(compareWithSystemWWN);
            }
            // Built while objectSelection still holds the full rule string.
            Map<String, String> systemWiseFilterHostSets = ValidationUtils.processFiltersBySystems(selectedSystemBuilder.toString(), objectSelectionWrapper.getObjectsSelectedByRules());
            FilterViewDataV1 filterViewData = new FilterViewDataWrapperV1();
            List<ObjectSetV1> availableHostSetsWrapper = new ArrayList<>();
            List<ObjectSetV1> selectedHostSetsWrapper = new ArrayList<>();
            for (String systemUID : Arrays.asList(selectedSystemBuilder.toString().split(","))) {
                // This system's host sets, or null when the rule string has none for it.
                String selectedHostSets = systemWiseFilterHostSets.get(systemUID);
                TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemUID);
                ((ObjectSelectionDataWrapperV1) objectSelection).setObjectsSelectedByRules(selectedHostSets);
                if (tpdStorageArray != null) {
                    if (objectSelectionWrapper.isCompareWithSystemEnabled()){
                        // Appends this system's available and selected host sets to the shared
                        // lists.
                        FilterByAttributeUtils.getAvailableAndSelectedHostSets(tpdStorageArray, uriInfo, sessionToken, objectSelection, availableHostSetsWrapper, selectedHostSetsWrapper);
                    } else {
                        availableHostSetsWrapper.addAll(FilterByAttributeUtils.getAvailableHostSets(tpdStorageArray, uriInfo, sessionToken));
                    }
                }
            }
            // Both combined lists are recast to DeviceGet after the loop.
            filterViewData.setAvailableFilters(PerformanceReportsUtil.transformCollection(availableHostSetsWrapper, DeviceGet.class));
            filterViewData.setSelectedFilters(PerformanceReportsUtil.transformCollection(selectedHostSetsWrapper, DeviceGet.class));
            filterViewData.setDisplayType("associationEdit");
            filterViewData.setObjectHeaders(getObjectHeaders());
            return filterViewData;
        }

    };

    /**
     * The request-facing string passed to the constructor, which toString returns and toEnum
     * matches. It can differ from name(), which the header keys use; DISK_RPM, for example, holds
     * diskSpeed.
     */
    private String filterAttribute;
    /**
     * Prefix for header localization keys. Each constant appends its name(), giving for example
     * PerformanceReports.ReportSummary.ObjectHeader.FILTER.VM_HOST.
     */
    public final static String PERFORMANCE_REPORTS_OBJECTS_HEADER = "PerformanceReports.ReportSummary.ObjectHeader.FILTER.";

    /**
     * Minimum versions shared by the constants. Enum constants are created before static fields
     * are initialized, so these fields may be read only inside methods, as they are here, and
     * never in a constant's constructor argument.
     */
    static TPDVersion version312 = TPDVersion.newBuilder().setBase("3.1.2").build();
    static TPDVersion version313 = TPDVersion.newBuilder().setBase("3.1.3").build();
    /**
     * The only version built with both a base and a build number, 3.2.1 build 200; PROV_TYPE uses
     * it.
     */
    static TPDVersion version321_200 = TPDVersion.newBuilder().setBase("3.2.1").setBuild("200").build();
    static TPDVersion version322 = TPDVersion.newBuilder().setBase("3.2.2").build();
    static TPDVersion version331 = TPDVersion.newBuilder().setBase("3.3.1").build();

    /**
     * Stores the request string; every constant passes a distinct one, which toEnum depends on to
     * find a single match.
     */
    private FilterAttribute(String filterAttribute) {
        this.filterAttribute = filterAttribute;
    }

    /**
     * Returns the request string, not the constant name; for example VVOL_SC.toString() is vvolSC.
     */
    @Override
    public String toString() {
        return this.filterAttribute;
    }

    /**
     * Linear, case-sensitive search of values() by request string, returning the first match. It
     * returns null when nothing matches, including when value is null. Example:
     * toEnum("diskSpeed") gives DISK_RPM, while toEnum("DISK_RPM") gives null.
     */
    public static FilterAttribute toEnum(String value) {
        FilterAttribute attribute = null;
        for (FilterAttribute enumObj : values()) {
            if (enumObj.filterAttribute.equals(value)) {
                attribute = enumObj;
                break;
            }
        }
        return attribute;
    }

    // Abstract methods
    public abstract FilterViewDataV1 populate(TPDStorageArray tpdStorageArray, UriInfo uriInfo, String sessionToken, ObjectSelectionDataV1 objectSelection) throws BaseException;

    /**
     * Column headers for the picker; each entry pairs a property name with a localized heading.
     * Every populate and compare method that returns a view calls this last, and NODE's version
     * throws.
     */
    public abstract List<LocalizedMetadataV1> getObjectHeaders() throws BaseException;

    /**
     * Lowest array version for which the attribute is offered; most constants return a shared
     * static field.
     */
    public abstract TPDVersion getMinsSupportedVersion();

    /**
     * Across-systems variant. A non-null compareWithSystemWWN becomes the entire system list;
     * otherwise systemWWN is followed by the selected compare-with systems.
     */
    public abstract FilterViewDataV1 populateCompareWithSelection(UriInfo uriInfo, String sessionToken, String systemWWN, ObjectSelectionDataV1 objectSelection, String compareWithSystemWWN) throws BaseException;

    /**
     * Default for constants with no record-identifier mapping; it always throws BaseException.
     * Only DISK_TYPE and VOLUMES override it.
     */
    public List<String> getRecordIdentifiersForFilterByRule(String selectedObjects, String arrayUID) throws BaseException {
        throw new BaseException("Unsupported operation");
    }
}
