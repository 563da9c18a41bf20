/*
 * Builds the object-selection data for remote-copy link reports: the links that can be picked,
 * those preselected from the targets string, and the column headers used to show them.
 * processObjectSelection works on one system. processCompareWithObjectSelection collects links
 * from several systems through getAvailableAndSelectedObjectsForCompareWith. Both paths fill fresh
 * lists, store them through the base setters and then set the same three headers, so each call
 * replaces the previous selection state. Preselection needs the SELECTED selection type; the
 * single-system path also needs compare-with to be off, while the multi-system path needs it on.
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
import com.hp.tpd.remotecopy.web.v1.model.RCLinkV1;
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

public class RCopyLinkObjectSelectionDataWrapperV1 extends ObjectSelectionDataWrapperV1 {

    /**
     * Comma-separated system names used to preselect links by matching each link's system name; in
     * compare mode it is split per system together with the selected system list.
     */
    String targets;

    public String getTargets() {
        return targets;
    }

    public void setTargets(String targets) {
        this.targets = targets;
    }

    @Override
    public void processObjectSelection(UriInfo uriInfo, String sessionToken, String systemUID, TPDBaseObject objectUID) throws BaseException {

        List<DeviceGet> availableObjects = new ArrayList<DeviceGet>();
        List<DeviceGet> selectedObjects = new ArrayList<DeviceGet>();

        // get all objects from TPD
        List<RCLinkV1> objects = ObjectFilterUtils.getRcopyLinkObjects(uriInfo, sessionToken, systemUID);
        
        //Get object selection type
        String objectSelectionType = this.getObjectSelectionType();

        // Every fetched link is offered as available, whatever the selection type.
        availableObjects.addAll(objects);
        
        //Get Selected objects
        if (objectSelectionType.equals(ObjectSelectionOptions.SELECTED.name())) {
            getSelectedObjects(objects, selectedObjects);
        }

        setAvailableObjects(availableObjects);
        setSelectedObjects(selectedObjects);
        // Headers are set last, after both lists, and come from the same fixed header builder used
        // by the compare path.
        this.setObjectHeaders(getAvailableRCLinkObjectHeaders());
    }

    @Override
    public void processCompareWithObjectSelection(UriInfo uriInfo, String sessionToken, String systemUID, TPDBaseObject objectUID,
            String compareWithSystemWWN) throws BaseException {
        List<DeviceGet> availableObjects = new ArrayList<DeviceGet>();
        List<DeviceGet> selectedObjects = new ArrayList<DeviceGet>();

        // objectUID must be a performance report template; its stored compare-with systems are
        // read only when no explicit WWN is passed.
        TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) objectUID;

        StringBuilder selectedSystemBuilder = new StringBuilder();

        // With no explicit WWN, the system list starts with systemUID and appends the report's
        // stored compare-with systems; for example, systemUID A with stored "B,C" gives "A,B,C".
        // An explicit WWN replaces the list entirely, so systemUID is left out.
        if (compareWithSystemWWN == null) {

            selectedSystemBuilder.append(systemUID);

            // Report has already associated systems to compare with
            if (report.getSystemsToCompareWith() != null) {
                selectedSystemBuilder.append(",").append(report.getSystemsToCompareWith());
            }
        } else {
            selectedSystemBuilder.append(compareWithSystemWWN);
        }

        getAvailableAndSelectedObjectsForCompareWith(uriInfo, sessionToken, selectedSystemBuilder.toString(), availableObjects,
                selectedObjects);

        setSelectedObjects(selectedObjects);
        setAvailableObjects(availableObjects);
        this.setObjectHeaders(getAvailableRCLinkObjectHeaders());
    }

    public void getAvailableAndSelectedObjectsForCompareWith(UriInfo uriInfo, String sessionToken, String selectedSystems,
            List<DeviceGet> availableObjects, List<DeviceGet> selectedObjects) throws BaseException {

        // Splits the targets field by system, giving a map looked up by system WWN whose value is
        // that system's own comma-separated target names.
        Map<String, String> systemWiseFilterTargets = ValidationUtils.processFiltersBySystems(selectedSystems, targets);

        // Each WWN in the comma list is fetched separately, so a WWN listed twice has its links
        // fetched and added to the available list twice.
        for (String systemWWN : Arrays.asList(selectedSystems.split(","))) {

            List<String> selectedTargets = null;
            // A system with no entry in the map keeps selectedTargets null, and none of its links
            // are preselected.
            if (systemWiseFilterTargets.get(systemWWN) != null) {
                selectedTargets = Arrays.asList(systemWiseFilterTargets.get(systemWWN).split(","));
            }
            
            List<RCLinkV1> objects = ObjectFilterUtils.getRcopyLinkObjects(uriInfo, sessionToken, systemWWN);
    
            // Here targets are compared as whole split names, so a link with system name "s1" is
            // selected only if "s1" is one of that system's listed targets.
            if (this.isCompareWithSystemEnabled() && this.getObjectSelectionType().equals(ObjectSelectionOptions.SELECTED.name())) {
                for (RCLinkV1 object : objects) {
                    if (selectedTargets != null && selectedTargets.contains(object.getSystemName())) {
                        selectedObjects.add(object);
                    }
                }
            }
            // All links of each system are appended to available, whether or not any were
            // selected, so the available list spans all requested systems in list order.
            availableObjects.addAll(objects);
        }
    }

    /**
     * Adds matching links only while compare-with is off. Matching calls String.contains on the
     * raw targets string, so a link is selected when its system name appears anywhere in it, as
     * "sysB" does in "sysA,sysB".
     */
    private void getSelectedObjects(List<RCLinkV1> objects, List<DeviceGet> selectedObjects) {
        if (!this.isCompareWithSystemEnabled()) {
            for (RCLinkV1 object : objects) {
                if (targets != null && targets.contains(object.getSystemName())) {
                    selectedObjects.add(object);
                }
            }
        }
    }
    
    @Override
    public int compareTo(final ObjectSelectionDataWrapperV1 o) {

        // Orders by hash value alone; the argument can be any selection wrapper subtype, since
        // only its hashCode is used.
        return ((Integer) hashCode()).compareTo(o.hashCode());

    }

    @Override
    public int hashCode() {
        // Adds targets to the base hash, so two wrappers that differ only in targets normally hash
        // differently.
        return Objects.hash(super.hashCode(), targets);
    }

    @Override
    public boolean equals(final Object o) {

        if (o == this)
        {
            return true;
        }
        // Requires the exact same class, so a base selection wrapper never equals this subclass.
        if ((o == null) || (this.getClass() != o.getClass())) {
            return false;
        }
        final RCopyLinkObjectSelectionDataWrapperV1 that = (RCopyLinkObjectSelectionDataWrapperV1) o;

        // Equal only when the base fields match per the superclass and the targets strings are
        // equal, with null equal to null.
        return new EqualsBuilder().appendSuper(super.equals(that)).append(targets, that.targets).isEquals();
    }

    /**
     * Builds a new list on each call with three headers in a fixed order: target, remoteaddr and
     * localnodeport. Each label is localized from its resource key, with a default text passed
     * alongside.
     */
    public List<LocalizedMetadataV1> getAvailableRCLinkObjectHeaders() {
        List<LocalizedMetadataV1> objectHeaders = new ArrayList<>();
        objectHeaders.add(new LocalizedMetadataWrapperV1("target",
                PerformanceReportsUtil.getLocalizedString("RCopyLinkFilterDaTaV1.target", "Target")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("remoteaddr",
                PerformanceReportsUtil.getLocalizedString("RCopyLinkFilterDaTaV1.remoteAddress", "Address")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("localnodeport",
                PerformanceReportsUtil.getLocalizedString("RCopyLinkFilterDaTaV1.localNodePort", "Node")));
        return objectHeaders;
    }

}
