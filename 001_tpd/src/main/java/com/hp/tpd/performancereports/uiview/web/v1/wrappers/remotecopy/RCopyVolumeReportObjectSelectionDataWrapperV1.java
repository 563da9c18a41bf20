/*
 * Extends the volume selection with group and target filters and adds support for comparing across
 * several systems. For one system, the inherited processObjectSelection calls the override below,
 * which requires a match on group, target and volume name together. For compare-with, the list of
 * systems comes from the report template or from an explicit WWN. Each system's objects are then
 * fetched and filtered with that system's own share of the filter strings, adding to one shared
 * available list and one shared selected list. The modes field is not used in selection, only in
 * equality and hashing.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.RCopyVolumeFilterDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.model.base.DeviceGet;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang.builder.EqualsBuilder;

public class RCopyVolumeReportObjectSelectionDataWrapperV1 extends RCopyVolumeObjectSelectionDataWrapperV1 {

    /**
     * Comma-separated filter strings; in compare-with mode they are split per system.
     */
    String targets;
    String groups;
    String modes;

    public String getTargets() {
        return targets;
    }

    public void setTargets(String targets) {
        this.targets = targets;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public String getModes() {
        return modes;
    }

    public void setModes(String modes) {
        this.modes = modes;
    }

    /**
     * An object is selected only if its group, its target and its name each appear in the matching
     * comma-split list. If any of the three lists is null, nothing is selected. Unlike the parent,
     * this override does not check compare-with. Example: groups "g1", targets "t1", volumes
     * "v1,v2" selects (g1, t1, v2) but not (g1, t2, v1).
     */
    @Override

    public void getSelectedObjects(List<RCopyVolumeFilterDataV1> objects, List<DeviceGet> selectedObjects) {
        List<String> selectedGroups = null;
        List<String> selectedVolumes = null;
        List<String> selectedTargets = null;
        if (volumes != null) {
            selectedVolumes = Arrays.asList(volumes.split(","));
        }
        if (groups != null) {
            selectedGroups = Arrays.asList(groups.split(","));
        }
        if (targets != null) {
            selectedTargets = Arrays.asList(targets.split(","));
        }
        for (RCopyVolumeFilterDataV1 object : objects) {
            if (selectedGroups != null && selectedGroups.contains(object.getRemoteCopyGroup())) {
                if (selectedTargets != null && selectedTargets.contains(object.getTarget())) {
                    if (selectedVolumes != null && selectedVolumes.contains(object.getName())) {
                        selectedObjects.add(object);
                    }
                }
            }
        }
    }

    @Override
    public void processCompareWithObjectSelection(UriInfo uriInfo, String sessionToken, String systemUID, TPDBaseObject objectUID, String compareWithSystemWWN) throws BaseException {
        List<DeviceGet> availableObjects = new ArrayList<>();
        List<DeviceGet> selectedObjects = new ArrayList<>();
        // objectUID must be a performance report template; any other type throws
        // ClassCastException.
        TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) objectUID;
        StringBuilder selectedSystemBuilder = new StringBuilder();
        // With no explicit WWN, the list is this system followed by the template's systems to
        // compare with; for example, "A" and "B,C" give "A,B,C". An explicit WWN replaces the
        // whole list.
        if (compareWithSystemWWN == null) {
            selectedSystemBuilder.append(systemUID);
            if (report.getSystemsToCompareWith() != null) {
                selectedSystemBuilder.append(",").append(report.getSystemsToCompareWith());
            }
        } else {
            selectedSystemBuilder.append(compareWithSystemWWN);
        }

        getAvailableAndSelectedObjectsForCompareWith(uriInfo, sessionToken, selectedSystemBuilder.toString(),
                availableObjects, selectedObjects);
        this.setSelectedObjects(selectedObjects);
        this.setAvailableObjects(availableObjects);
        this.setObjectHeaders(this.getAvailableObjectHeaders());
    }

    @Override
    public List<LocalizedMetadataV1> getAvailableObjectHeaders() {
        // Same keys and order as the parent's headers; only the fallback labels differ, using
        // sentence case.
        List<LocalizedMetadataV1> objectHeaders = new ArrayList<>();
        objectHeaders.add(new LocalizedMetadataWrapperV1("remoteCopyGroup", PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_RCVV_GROUPNAME", "Group name")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("target", PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_RCVV_TARGET", "Target")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("name", PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_NAME", "Name")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("mode", PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_MODE", "Mode")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("syncStatus", PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_RCVV_SYNC_STATE", "Sync status")));
        return objectHeaders;
    }

    /**
     * Fills availableObjects and selectedObjects across every system in the comma-separated
     * selectedSystems, making one fetch per system. The three maps, as used here, give each system
     * WWN its own comma-separated filter string.
     */
    public void getAvailableAndSelectedObjectsForCompareWith(UriInfo uriInfo, String sessionToken, String selectedSystems,
                                                             List<DeviceGet> availableObjects, List<DeviceGet> selectedObjects) throws BaseException {

        Map<String, String> systemWiseFilterGroups = ValidationUtils.processFiltersBySystems(selectedSystems, groups);
        Map<String, String> systemWiseFilterVolumes = ValidationUtils.processFiltersBySystems(selectedSystems, volumes);
        Map<String, String> systemWiseFilterTargets = ValidationUtils.processFiltersBySystems(selectedSystems, targets);

        List<String> selectedGroups;
        List<String> selectedVolumes;
        List<String> selectedTargets;
        for (String systemWWN : Arrays.asList(selectedSystems.split(","))) {
            // The filters are reset for each system so that one system's filters never carry over
            // to the next.
            selectedGroups = null;
            selectedVolumes = null;
            selectedTargets = null;
            if (systemWiseFilterGroups.get(systemWWN) != null) {
                selectedGroups = Arrays.asList(systemWiseFilterGroups.get(systemWWN).split(","));
            }
            if (systemWiseFilterVolumes.get(systemWWN) != null) {
                selectedVolumes = Arrays.asList(systemWiseFilterVolumes.get(systemWWN).split(","));
            }
            if (systemWiseFilterTargets.get(systemWWN) != null) {
                selectedTargets = Arrays.asList(systemWiseFilterTargets.get(systemWWN).split(","));
            }
            List<RCopyVolumeFilterDataV1> objects = ObjectFilterUtils.getRcopyVolumeObjects(uriInfo, sessionToken, systemWWN);
            // Selection needs both compare-with enabled and the SELECTED type, and within it
            // group, name and target must all match. Otherwise the system contributes only
            // available objects.
            if (this.isCompareWithSystemEnabled() && this.getObjectSelectionType().equals(ObjectSelectionOptions.SELECTED.name())) {
                for (RCopyVolumeFilterDataV1 object : objects) {
                    if (selectedGroups != null && selectedGroups.contains(object.getRemoteCopyGroup())) {
                        if (selectedVolumes != null && selectedVolumes.contains(object.getName())) {
                            if (selectedTargets != null && selectedTargets.contains(object.getTarget())) {
                                selectedObjects.add(object);
                            }
                        }
                    }
                }
            }
            // Available objects build up in the order the systems are listed, and this happens
            // whether or not anything was selected.
            availableObjects.addAll(objects);
        }
    }

    @Override
    public int compareTo(ObjectSelectionDataWrapperV1 o) {
        // As in the parent, the ordering rests on hash codes alone.
        return Integer.compare(this.hashCode(), o.hashCode());
    }


    @Override
    public int hashCode() {
        // Adds this class's three filters to the parent's hash, matching the fields that equals
        // checks.
        return Objects.hash(super.hashCode(), this.targets, this.groups, this.modes);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class check means a parent-class selection with the same volumes is never
        // equal to this one.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RCopyVolumeReportObjectSelectionDataWrapperV1 that =
                (RCopyVolumeReportObjectSelectionDataWrapperV1) o;
        return new EqualsBuilder()
                .appendSuper(super.equals(that))
                .append(this.targets, that.targets)
                .append(this.groups, that.groups)
                .append(this.modes, that.modes)
                .isEquals();
    }
}
