/*
 * Builds the object-selection lists that the UI shows for AO report templates.
 * processObjectSelection reads the template's report category, fetches either AO configuration
 * objects or CPG objects for the system, and marks as selected those matched by the cpgs or
 * aoCfgIds fields when the selection type is SELECTED. It then stores the selected objects, the
 * available objects and the column headers for the kind of object fetched. The cpgs and aoCfgIds
 * fields must be filled through their setters before processing, because the split methods read
 * them. Compare-with selection always throws.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.logic.constants.AOReportCategory;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.ao.AOFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.cpg.CPGFilterDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.preferences.UserPreferences;
import com.hp.tpd.share.web.model.base.DeviceGet;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.templates.TPDAoReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRegionIODensityReportTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang.builder.EqualsBuilder;

public class AOObjectSelectionDataWrapperV1 extends ObjectSelectionDataWrapperV1 {

    // Data Section
    List<String> cpgs; // selected CPGs
    /**
     * Each entry is compared with an object's id converted by toString, so entries must match that
     * text form exactly. A null list selects no AO configuration.
     */
    List<String> aoCfgIds; // Selected AOCfg ids

    public List<String> getCpgs() {
        return cpgs;
    }

    public void setCpgs(List<String> cpgs) {
        this.cpgs = cpgs;
    }

    public List<String> getAoCfgIds() {
        return aoCfgIds;
    }

    public void setAoCfgIds(List<String> aoCfgIds) {
        this.aoCfgIds = aoCfgIds;
    }

    @Override
    public void processObjectSelection(final UriInfo uriInfo, final String sessionToken, final String systemUID, TPDBaseObject tpdBaseObject)
            throws BaseException {
        // This stays null unless the category is one of the two region IO density kinds; the
        // header choice after the switch depends on that.
        TPDRegionIODensityReportTemplate riodTemplate = null;
        // available and selected objects
        List<DeviceGet> availableObjects = new ArrayList<DeviceGet>();
        List<DeviceGet> selectedObjects = new ArrayList<DeviceGet>();
        TPDAoReportTemplate aoReportTemplate = (TPDAoReportTemplate)tpdBaseObject;
        AOReportCategory aoReportCategory = TemplateUtils.validateAoReportCategory(aoReportTemplate.getAoReportCategory());
        // Any category not listed reaches default, which leaves both lists empty but still sets
        // the AO configuration headers.
        switch(aoReportCategory){
        case SPACE_MOVED:
            getAvailableAndSelectedAoCfgObjects(uriInfo, sessionToken, systemUID, availableObjects, selectedObjects);
            break;
        case REGION_IO_DENSITY:
        case CUMULATIVE_REGION_IO_DENSITY:
            riodTemplate = (TPDRegionIODensityReportTemplate)aoReportTemplate;
            // A density template selects either AO configurations or CPGs; the same flag is read
            // again below to pick matching headers.
            if (riodTemplate.isObjectSelectionByAO()) {
                getAvailableAndSelectedAoCfgObjects(uriInfo, sessionToken, systemUID, availableObjects, selectedObjects);
            }
            else {
                getAvailableAndSelectedCpgObjects(uriInfo, sessionToken, systemUID, availableObjects, selectedObjects);
            }
            break;
        default:
            break;
        }
        // Update object selection wrapper facing UI.
        setSelectedObjects(selectedObjects);
        setAvailableObjects(availableObjects);
        // CPG headers are used only for a density template that selects by CPG. SPACE_MOVED, the
        // default case and density templates that select by AO all get the AO configuration
        // headers.
        if (riodTemplate != null && !riodTemplate.isObjectSelectionByAO()) {
            setObjectHeaders(getAvailableCpgObjectHeaders());
        }
        else {
            setObjectHeaders(getAvailableObjectHeaders());
        }
    }

    @Override
    public void processCompareWithObjectSelection(final UriInfo uriInfo, final String sessionToken, final String systemUID,
            TPDBaseObject objectUID, String compareWithSystemWWN) throws BaseException {
        // Always throws, so callers must not offer compare-with for AO reports.
        throw new BaseException("Compare with is not supported");
    }

    /**
     * returns the AO configuration object headers to the UI
     */
    public List<LocalizedMetadataV1> getAvailableObjectHeaders() {
        // The order of the adds fixes the column order. Each entry pairs a field key with a label
        // from getLocalizedString, given a message key and default text.
        List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();

        objectHeaders.add(new LocalizedMetadataWrapperV1("name", PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.ObjectHeader.OBJECT_HEADER_NAME", "Name")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("tier0CpgName", PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.ObjectHeader.OBJECT_HEADER_AO_TIER0", "Tier 0 CPG")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("tier1CpgName", PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.ObjectHeader.OBJECT_HEADER_AO_TIER1", "Tier 1 CPG")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("tier2CpgName", PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.ObjectHeader.OBJECT_HEADER_AO_TIER2", "Tier 2 CPG")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("mode", PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.ObjectHeader.OBJECT_HEADER_MODE", "Mode")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("schedule", PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.ObjectHeader.OBJECT_HEADER_AO_SCHEDULE", "Scheduled/Suspended")));

        return objectHeaders;
    }

    /**
     * returns the CPG object headers to the UI
     */
    public List<LocalizedMetadataV1> getAvailableCpgObjectHeaders() {
        // Used only when a density template selects by CPG. The keys id, name and raidTypeText
        // name the CPG columns.
        List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();

        objectHeaders.add(new LocalizedMetadataWrapperV1("id", PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.ObjectHeader.CPG_ID", "CPG ID")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("name", PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.ObjectHeader.OBJECT_HEADER_NAME", "Name")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("raidTypeText", PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.ObjectHeader.OBJECT_HEADER_CPG_RAID", "RAID")));

        return objectHeaders;
    }

    private void getAvailableAndSelectedAoCfgObjects(final UriInfo uriInfo, final String sessionToken, final String systemUID,
            List<DeviceGet> availableObjects, List<DeviceGet> selectedObjects) throws BaseException {
        // Selected objects are the same instances that are added to availableObjects, so the
        // available list keeps every fetched object, including the selected ones.
        List<AOFilterDataV1> aoCfgObjects = ObjectFilterUtils.getAoObjects(uriInfo, sessionToken, systemUID);
        // Only the SELECTED selection type fills selectedObjects; any other type leaves it empty.
        if (getObjectSelectionType().equals(ObjectSelectionOptions.SELECTED.name())) {
            splitAvailableAndSelectedAoCfgObjects(aoCfgObjects, selectedObjects);
        }
        availableObjects.addAll(aoCfgObjects);
    }
    
    private void getAvailableAndSelectedCpgObjects(final UriInfo uriInfo, final String sessionToken, final String systemUID,
            List<DeviceGet> availableObjects, List<DeviceGet> selectedObjects) throws BaseException {
        // The capacity unit comes from the user's preference under this key, with CapacityUnit.GiB
        // passed as the default, and is handed on to the CPG fetch.
        CapacityUnit capacityUnit = UserPreferences.getUserCapacityUnit(uriInfo,
                "dataformat-capacitydisplay-cpgs", CapacityUnit.GiB);
        List<CPGFilterDataV1> cpgObjects = ObjectFilterUtils.getCpgObjects(uriInfo, sessionToken, systemUID, capacityUnit );
        if (getObjectSelectionType().equals(ObjectSelectionOptions.SELECTED.name())) {
            splitAvailableAndSelectedCpgObjects(cpgObjects, selectedObjects);
        }
        availableObjects.addAll(cpgObjects);
    }

    private void splitAvailableAndSelectedAoCfgObjects(List<AOFilterDataV1> objects, List<DeviceGet> selectedObjects) {
        for (AOFilterDataV1 object : objects) {
            // For example, with aoCfgIds ["3"], an object whose id prints as 3 is selected and one
            // with id 30 is not.
            if (aoCfgIds != null && aoCfgIds.contains(object.getId().toString())) {
                selectedObjects.add(object);
            }
        }
    }

    private void splitAvailableAndSelectedCpgObjects(List<CPGFilterDataV1> objects, List<DeviceGet> selectedObjects) {
        // A null cpgs differs from an empty one. With cpgs null, CPGs whose AO configuration ids
        // are 0 and 5 yield only the first; an empty cpgs selects none.
        for (CPGFilterDataV1 cpgData : objects) {
            // a CPG is selected when it is named in cpgs, or, with no cpgs given, when it has no AO configuration
            if (cpgs != null && cpgs.contains(cpgData.getName()) || (cpgs == null && cpgData.getAoConfigurationID() == 0)) {
                selectedObjects.add(cpgData);
            }
        }
    }

    @Override
    public int compareTo(ObjectSelectionDataWrapperV1 o) {
        // The ordering uses hash codes only, so two different objects whose hashes collide compare
        // as 0.
        return Integer.compare(hashCode(), o.hashCode());
    }

    @Override
    public int hashCode() {
        // The hash covers the same fields as equals: the parent state plus both id lists.
        return Objects.hash(super.hashCode(), cpgs, aoCfgIds);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || (o.getClass() != this.getClass())) {
            return false;
        }
        AOObjectSelectionDataWrapperV1 that = (AOObjectSelectionDataWrapperV1) o;
        // The lists are compared element by element in order, so ["a","b"] and ["b","a"] are not
        // equal.
        return new EqualsBuilder().appendSuper(super.equals(that)).append(this.cpgs, that.cpgs).append(this.aoCfgIds, that.aoCfgIds)
                .isEquals();
    }

}
