/*
 * Builds the node object-selection data shown in the UI: it fetches node lists through
 * ObjectFilterUtils, marks the nodes whose IDs match the nodes filter as selected, and stores the
 * available list, selected list and column headers on the base wrapper. processObjectSelection
 * covers one system, while processCompareWithObjectSelection walks a comma-separated list of
 * systems and uses ValidationUtils to split the nodes filter per system. Both paths end by setting
 * available objects, selected objects and headers, so those are read only after one of them runs.
 * The nodes string also takes part in equality and hashing.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.node;

import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.node.NodeFilterDataV1;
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

public class NodeObjectSelectionDataWrapperV1 extends ObjectSelectionDataWrapperV1 {

    /**
     * Node filter string; null means no node is selected on either path.
     */
    String nodes;

    public String getNodes() {
        return nodes;
    }

    public void setNodes(String nodes) {
        this.nodes = nodes;
    }

    @Override
    public void processObjectSelection(UriInfo uriInfo, String sessionToken, String systemUID, TPDBaseObject objectUID)
            throws BaseException {

        List<DeviceGet> availableObjects = new ArrayList<>();
        List<DeviceGet> selectedObjects = new ArrayList<>();

        // Must not be null, since equals is called on it below.
        String objectSelectionType = getObjectSelectionType();
        List<NodeFilterDataV1> objects = ObjectFilterUtils.getNodeObjects(uriInfo, sessionToken, systemUID);
        // Only the SELECTED option marks nodes; any other type lists every node as available and
        // leaves the selection empty.
        if (objectSelectionType.equals(ObjectSelectionOptions.SELECTED.name())) {
           // When compare-with-system is enabled the helper adds nothing, so both lists stay empty
           // on this path.
           getAvailableAndSelectedObjects(objects, availableObjects, selectedObjects);
        } else {
            availableObjects.addAll(objects);
        }

        // Fresh lists are built on each call, so earlier results are replaced, not merged.
        setAvailableObjects(availableObjects);
        setSelectedObjects(selectedObjects);
        setObjectHeaders(getAvailableObjectHeaders());
    }

    @Override
    public void processCompareWithObjectSelection(UriInfo uriInfo, String sessionToken, String systemUID,
                                                  TPDBaseObject objectUID, String compareWithSystemWWN) throws BaseException {

        List<DeviceGet> availableObjects = new ArrayList<>();
        List<DeviceGet> selectedObjects = new ArrayList<>();
        // Assumes the passed object is a TPDPerformanceReportTemplate; anything else throws
        // ClassCastException.
        TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) objectUID;
        StringBuilder selectedSystemBuilder = new StringBuilder();
        // With no explicit compare system, the list is this system's UID followed by the
        // template's compare systems, e.g. "S1" plus "S2,S3" gives "S1,S2,S3"; with one, only that
        // WWN is used and the current system is left out.
        if (compareWithSystemWWN == null) {
            selectedSystemBuilder.append(systemUID);
            if (report.getSystemsToCompareWith() != null) {
                selectedSystemBuilder.append(",").append(report.getSystemsToCompareWith());
            }
        } else {
            selectedSystemBuilder.append(compareWithSystemWWN);
        }

        // Fills both lists before they are stored, so the setters below receive complete results.
        getAvailableAndSelectedObjectsForCompareWith(uriInfo, sessionToken, selectedSystemBuilder.toString(),
                availableObjects, selectedObjects);
        setSelectedObjects(selectedObjects);
        setAvailableObjects(availableObjects);
        setObjectHeaders(getAvailableObjectHeaders());
    }

    /**
     * Builds a new list on each call with two headers in fixed order, "id" then "name", each label
     * resolved through PerformanceReportsUtil.getLocalizedString.
     */
    public List<LocalizedMetadataV1> getAvailableObjectHeaders() {
        List<LocalizedMetadataV1> objectHeaders = new ArrayList<>();
        objectHeaders.add(new LocalizedMetadataWrapperV1("id", PerformanceReportsUtil
                .getLocalizedString("PerformanceReports.ObjectHeader.NODE_ID", "Node ID")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("name", PerformanceReportsUtil
                .getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_NAME", "Name")));
        return objectHeaders;
    }

    @Override
    public int compareTo(ObjectSelectionDataWrapperV1 o) {
        // Orders by hash code only; equal hashes give 0.
        return Integer.compare(this.hashCode(), o.hashCode());
    }

    @Override public int hashCode() {
        return Objects.hash( super.hashCode(),nodes);
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NodeObjectSelectionDataWrapperV1 that = (NodeObjectSelectionDataWrapperV1) o;
        return new EqualsBuilder().appendSuper(super.equals(that)).append(nodes, that.nodes).isEquals();
    }

    /**
     * Fills the two passed-in lists rather than returning anything, and only when
     * compare-with-system is off. A node counts as selected when its ID string is found within
     * nodes by String.contains, and every fetched node is added as available.
     */
    public void getAvailableAndSelectedObjects(List<NodeFilterDataV1> objects, List<DeviceGet> availableObjects, List<DeviceGet> selectedObjects) {
        if(!isCompareWithSystemEnabled()) {
            for (NodeFilterDataV1 object : objects) {
                if(nodes!=null && nodes.contains(object.getId().toString())) {
                    selectedObjects.add(object);
                }
            }
            availableObjects.addAll(objects);
        }
    }

    /**
     * Covers every system in the comma-separated selectedSystems.
     * ValidationUtils.processFiltersBySystems maps each system WWN to its own comma-separated node
     * IDs; per system the nodes are fetched and all added as available, and in compare mode with
     * the SELECTED type those in that system's list are also added as selected.
     */
    public void getAvailableAndSelectedObjectsForCompareWith(UriInfo uriInfo, String sessionToken,
        String selectedSystems, List<DeviceGet> availableObjects, List<DeviceGet> selectedObjects) throws BaseException{
        Map<String, String> systemWiseNodes = ValidationUtils.processFiltersBySystems(selectedSystems,
                getNodes());
        for (String systemWWN : Arrays.asList(selectedSystems.split(","))) {
            List<String> selectedNodes = null;
            // A system with no entry in the map gets no selected nodes, though its nodes still
            // count as available.
            if (systemWiseNodes.get(systemWWN) != null) {
                selectedNodes = Arrays.asList(systemWiseNodes.get(systemWWN).split(","));
            }
            List<NodeFilterDataV1> objects = ObjectFilterUtils.getNodeObjects(uriInfo, sessionToken, systemWWN);
            availableObjects.addAll(objects);
            if (isCompareWithSystemEnabled() && getObjectSelectionType()
                    .equals(ObjectSelectionOptions.SELECTED.name())) {
                for (NodeFilterDataV1 object : objects) {
                    // Matches whole IDs after splitting on commas, e.g. a per-system value "0,2"
                    // selects nodes 0 and 2 only.
                    if (selectedNodes != null && selectedNodes.contains(object.getId().toString())) {
                        selectedObjects.add(object);
                    }
                }
            }
        }

    }
}
