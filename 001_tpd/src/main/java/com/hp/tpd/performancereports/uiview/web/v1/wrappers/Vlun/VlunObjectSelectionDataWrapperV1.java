/*
 * Builds the available and selected VLUN lists, plus their column headers, for a report's
 * object-selection screen. Filter values come in as comma-separated strings in the fields; paths
 * is the one filter held as a list. In single-system mode, processObjectSelection fetches one
 * system's VLUNs. getSelectedObjects then chooses between two matches: a path match for real-time
 * templates, and a four-way match on LUN ID, volume, host and port for other templates. In compare
 * mode, processCompareWithObjectSelection builds a list of systems and splits each filter by
 * system. Each system's VLUNs are then fetched and matched in turn.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun;

import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.vlun.VLUNFilterDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.model.base.DeviceGet;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.provisioning.TPDVlun;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDVlunReportTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class VlunObjectSelectionDataWrapperV1 extends ObjectSelectionDataWrapperV1 {

    /**
     * Comma-separated volume names. They are split on commas with no trimming, so "vvA, vvB"
     * yields " vvB", which matches no volume.
     */
    String volumes;

    String lunIds;

    String hosts;

    String vvSets;

    String hostSets;

    String ports;

    /**
     * VLUN paths compared with ExecutorUtils.getVlunPath in getRealTimeSelectedObjects; only
     * real-time templates use this field.
     */
    List<String> paths;

    String vmNames;

    String vvolSCs;

    String vmHosts;

    public String getVolumes() {
        return volumes;
    }

    public void setVolumes(String volumes) {
        this.volumes = volumes;
    }

    public String getLunIds() {
        return lunIds;
    }

    public void setLunIds(String lunIds) {
        this.lunIds = lunIds;
    }

    public String getHosts() {
        return hosts;
    }

    public void setHosts(String hosts) {
        this.hosts = hosts;
    }

    public String getVvSets() {
        return vvSets;
    }

    public void setVvSets(String vvSets) {
        this.vvSets = vvSets;
    }

    public String getHostSets() {
        return hostSets;
    }

    public void setHostSets(String hostSets) {
        this.hostSets = hostSets;
    }

    public String getPorts() {
        return ports;
    }

    public void setPorts(String ports) {
        this.ports = ports;
    }

    public List<String> getPaths() {
        return paths;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

	public String getVmNames() {
		return vmNames;
	}

	public void setVmNames(String vmNames) {
		this.vmNames = vmNames;
	}

    public String getVvolSCs() {
        return vvolSCs;
    }

    public void setVvolSCs(String vvolSCs) {
        this.vvolSCs = vvolSCs;
    }

    public String getVmHosts() {
        return vmHosts;
    }

    public void setVmHosts(String vmHosts) {
        this.vmHosts = vmHosts;
    }




    /**
     * Every fetched VLUN becomes available. A VLUN is also selected only when the selection type
     * is SELECTED and it passes the filters for the template's data type.
     */
    @Override
    public void processObjectSelection(UriInfo uriInfo, String sessionToken, String systemUID, TPDBaseObject tpdBaseObject) throws BaseException {
        List<DeviceGet> availableObjects = new ArrayList<>();
        List<DeviceGet> selectedObjects = new ArrayList<>();

        // One fetch for the given system; the same list feeds both the selection filter and the
        // available list.
        List<VLUNFilterDataV1> objects = ObjectFilterUtils.getVlunObjects(uriInfo, sessionToken, systemUID);

        String objectSelectionType = getObjectSelectionType();

        if (objectSelectionType.equals(ObjectSelectionOptions.SELECTED.name())) {
                getSelectedObjects(objects, selectedObjects,tpdBaseObject);
        }

        // Selected objects are also added to the available list, so the two lists overlap rather
        // than partition the VLUNs.
        availableObjects.addAll(objects);

        this.setAvailableObjects(availableObjects);
        this.setSelectedObjects(selectedObjects);
        this.setObjectHeaders(getAvailableObjectHeaders());
    }

    @Override
    public void processCompareWithObjectSelection(UriInfo uriInfo, String sessionToken, String systemUID, TPDBaseObject objectUID, String compareWithSystemWWN) throws BaseException {

        List<DeviceGet> availableObjects = new ArrayList<>();
        List<DeviceGet> selectedObjects = new ArrayList<>();

        // The base object is cast to TPDPerformanceReportTemplate to read its systems to compare
        // with. Any other type fails here.
        TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate)objectUID;

        StringBuilder selectedSystemBuilder = new StringBuilder();
        // Without an explicit WWN, the report's own system comes first, followed by its compare
        // list. For example, "A" plus "B,C" gives "A,B,C". A given WWN "D" alone gives "D".
        if(compareWithSystemWWN == null) {
            selectedSystemBuilder.append(systemUID);
            if (report.getSystemsToCompareWith() != null)
                selectedSystemBuilder.append(",").append(report.getSystemsToCompareWith());
        } else {
            selectedSystemBuilder.append(compareWithSystemWWN);
        }

        getAvailableAndSelectedObjectsForCompareWith(uriInfo, sessionToken, selectedSystemBuilder.toString(), availableObjects, selectedObjects);

        this.setSelectedObjects(selectedObjects);
        this.setAvailableObjects(availableObjects);
        this.setObjectHeaders(getAvailableObjectHeaders());
    }

    /**
     * The keys match the VLUNFilterDataV1 properties used as columns. The second argument of
     * getLocalizedString is the English fallback text.
     */
    public List<LocalizedMetadataV1> getAvailableObjectHeaders(){
        List<LocalizedMetadataV1> objectHeaders = new ArrayList<>();
        objectHeaders.add(new LocalizedMetadataWrapperV1("id", PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_VV_ID", "LUN ID")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("volumeName", PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_VV", "Virtual Volume")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("hostName", PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_HOST", "Host")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("port", PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_PORT", "Port")));
        return objectHeaders;
    }

    /**
     * Both lists are filled in place. Available objects build up across systems in the order the
     * WWNs appear in selectedSystems.
     */
    public void getAvailableAndSelectedObjectsForCompareWith(UriInfo uriInfo, String sessionToken, String selectedSystems, List<DeviceGet> availableObjects, List<DeviceGet> selectedObjects) throws BaseException {

        List<String> selectedLunIds;
        List<String> selectedVVNames;
        List<String> selectedHosts;
        List<String> selectedPorts;

        // Each map is keyed by system WWN. The loop reads each value by WWN and splits it on
        // commas to get that system's filter entries.
        Map<String, String> systemWiseFilterLunIds = ValidationUtils.processFiltersBySystems(selectedSystems, lunIds);
        Map<String, String> systemWiseFilterVVNames = ValidationUtils.processFiltersBySystems(selectedSystems, volumes);
        Map<String, String> systemWiseFilterHosts = ValidationUtils.processFiltersBySystems(selectedSystems, hosts);
        Map<String, String> systemWiseFilterPorts = ValidationUtils.processFiltersBySystems(selectedSystems, ports);

        for (String systemWWN : Arrays.asList(selectedSystems.split(","))) {

            //Setting selected objects to null for each system
            selectedLunIds = null;
            selectedVVNames = null;
            selectedHosts = null;
            selectedPorts = null;

            if (systemWiseFilterLunIds.get(systemWWN) != null)
                selectedLunIds = Arrays.asList(systemWiseFilterLunIds.get(systemWWN).split(","));

            if (systemWiseFilterVVNames.get(systemWWN) != null)
                selectedVVNames = Arrays.asList(systemWiseFilterVVNames.get(systemWWN).split(","));

            if (systemWiseFilterHosts.get(systemWWN) != null)
                selectedHosts = Arrays.asList(systemWiseFilterHosts.get(systemWWN).split(","));

            if (systemWiseFilterPorts.get(systemWWN) != null)
                selectedPorts = Arrays.asList(systemWiseFilterPorts.get(systemWWN).split(","));

            // A separate fetch per WWN, so each listed system costs one call.
            List<VLUNFilterDataV1> objects = ObjectFilterUtils.getVlunObjects(uriInfo, sessionToken, systemWWN);

            // Selection here also requires compare mode to be enabled. Without it, objects are
            // only made available.
            if (this.isCompareWithSystemEnabled() && this.getObjectSelectionType().equals(ObjectSelectionOptions.SELECTED.name())) {
                for (VLUNFilterDataV1 object : objects) {

                    // All four filters must be present and must contain the object's value, so a
                    // system missing any one filter selects nothing. Unlike the single-system
                    // match, this reads the filter data's own id, volume, host and port rather
                    // than the wrapped TPDVlun.
                    if ((selectedLunIds != null && selectedLunIds.contains(object.getId().toString())) && (selectedVVNames != null && selectedVVNames.contains(object.getVolumeName())) && (selectedHosts != null && selectedHosts.contains(object.getHostName())) && (selectedPorts != null && selectedPorts.contains(object.getPort()))) {
                        selectedObjects.add(object);
                    }
                }
            }

            availableObjects.addAll(objects);
        }
    }

    /**
     * Orders by hash code, which hashCode derives from the base state and every filter field
     * except paths.
     */
    @Override
    public int compareTo(ObjectSelectionDataWrapperV1 o) {
        return Integer.compare(this.hashCode(), o.hashCode());
    }

    @Override
    public int hashCode() {
        // Includes each String filter field but not paths, matching the fields compared in equals.
        return Objects.hash(super.hashCode(), volumes, lunIds, hosts, vvSets, hostSets, ports, vmNames, vmHosts, vvolSCs);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        VlunObjectSelectionDataWrapperV1 that = (VlunObjectSelectionDataWrapperV1) o;

        return new EqualsBuilder().appendSuper(super.equals(that)).append(volumes, that.volumes).append(lunIds, that.lunIds).append(hosts, that.hosts).append(vvSets, that.vvSets).append(hostSets, that.hostSets).append(ports, that.ports).append(vmNames, that.vmNames).append(vmHosts, that.vmHosts).append(vvolSCs, that.vvolSCs).isEquals();
    }


    /**
     * A real-time template selects by paths; any other template, or a base object that is not a
     * TPDVlunReportTemplate, selects by the four string filters.
     */
    public void getSelectedObjects(List<VLUNFilterDataV1> objects, List<DeviceGet> selectedObjects, TPDBaseObject tpdBaseObject) throws BaseException {
        Boolean vlunRealTime = false;
        if (tpdBaseObject instanceof TPDVlunReportTemplate) {
            TPDVlunReportTemplate vlunReportTemplate = (TPDVlunReportTemplate) tpdBaseObject;
            // The data type string is checked by TemplateUtils, which returns the enum that is
            // compared below.
            PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue(vlunReportTemplate.getDataType());
            if (type.equals(PerformanceReportDataType.REAL_TIME)) {
                vlunRealTime = true;
            }
        }
        if(vlunRealTime) {
            getRealTimeSelectedObjects(objects, selectedObjects);
        } else {
            getSelectedObjects(objects, selectedObjects);
        }
    }

    /**
     * Does nothing when compare mode is enabled. That case is handled by
     * getAvailableAndSelectedObjectsForCompareWith instead.
     */
    private void getSelectedObjects(List<VLUNFilterDataV1> objects, List<DeviceGet> selectedObjects) {
        if (!this.isCompareWithSystemEnabled()) {

            List<String> selectedLunIds = null;
            List<String> selectedVVNames = null;
            List<String> selectedHosts = null;
            List<String> selectedPorts = null;

            if (this.volumes != null) {
                selectedVVNames = Arrays.asList(this.volumes.split(","));
            }

            if (this.lunIds != null) {
                selectedLunIds = Arrays.asList(this.lunIds.split(","));
            }

            if (this.hosts != null) {
                selectedHosts = Arrays.asList(this.hosts.split(","));
            }

            if (this.ports != null) {
                selectedPorts = Arrays.asList(this.ports.split(","));
            }

            for (VLUNFilterDataV1 object : objects) {

                // The filter data's API object is cast through Object to TPDVlun to reach the raw
                // volume, ID, host and port values.
                TPDVlun vlunObject = (TPDVlun) (Object) object.getApiObject();

                // Example: with volumes "vvA", lunIds "1,2", hosts "h1" and ports "p1", a VLUN
                // with ID 2, volume vvA, host h1 and port "p1" is selected. If any of the four
                // fields is null, nothing is selected.
                if ((selectedVVNames != null && selectedVVNames.contains(vlunObject.getVolumeName())) &&
                        (selectedLunIds != null && selectedLunIds.contains(String.valueOf(vlunObject.getID()))) &&
                        (selectedHosts != null && selectedHosts.contains(vlunObject.getHostName())) &&
                        (selectedPorts != null && selectedPorts.contains(vlunObject.getLpid().toString())))
                    selectedObjects.add(object);
            }
        }
    }

    /**
     * Ignores compare mode and the string filters; only list membership of each VLUN's computed
     * path counts.
     */
    private void getRealTimeSelectedObjects(List<VLUNFilterDataV1> objects, List<DeviceGet> selectedObjects) {
        for (VLUNFilterDataV1 object : objects) {

            TPDVlun vlunObject = (TPDVlun) (Object) object.getApiObject();

            if (paths != null && paths.contains(ExecutorUtils.getVlunPath(vlunObject))) {
                selectedObjects.add(object);
            }
        }
    }


}
