/*
 * Builds the object-selection data for a file services node report. processObjectSelection fetches
 * the system's file service node performance objects and offers every one of them as available.
 * When the selection type is SELECTED and compare-with-system is off, it also marks as selected
 * the nodes whose ids appear in fsNodes. It then sets the two column headers. Compare-with
 * selection is refused with an exception. Equality and hashing add fsNodes to the state of the
 * superclass.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.fs;

import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.base.FileServiceNodePerformanceV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.model.base.DeviceGet;
import com.tpd.inform.data.base.TPDBaseObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang.builder.EqualsBuilder;

public class FsObjectSelectionDataWrapperV1 extends ObjectSelectionDataWrapperV1  {

	/**
	 * Node ids as strings, matched against each node's getNodeId().toString(); when null, no node
	 * is selected.
	 */
	List<String> fsNodes;
		
	public List<String> getFsNodes() {
		return fsNodes;
	}

	public void setFsNodes(List<String> fsNodes) {
		this.fsNodes = fsNodes;
	}
	
	@Override
	public void processObjectSelection(UriInfo uriInfo, String sessionToken, String systemUID, TPDBaseObject objectUID)
			throws BaseException {

		List<DeviceGet> availableObjects = new ArrayList<>();
		List<DeviceGet> selectedObjects = new ArrayList<>();

		String objectSelectionType = getObjectSelectionType();
		// The fetch uses the request's base URI together with the session token and system UID.
		List<FileServiceNodePerformanceV1> objects = ObjectFilterUtils.getFsNodeObjects(uriInfo.getBaseUri(), sessionToken, systemUID);
		// For any selection type other than SELECTED, the selected list stays empty.
		if (objectSelectionType.equals(ObjectSelectionOptions.SELECTED.name())) {
			getSelectedObjects(objects, selectedObjects);
		}
		// All fetched nodes are available whatever the selection, so the selected entries are the
		// same instances as some of the available ones.
		availableObjects.addAll(objects);

		setAvailableObjects(availableObjects);
		setSelectedObjects(selectedObjects);
		setObjectHeaders(getAvailableObjectHeaders());

	}

	private void getSelectedObjects(List<FileServiceNodePerformanceV1> objects, List<DeviceGet> selectedObjects) {

		// When compare-with-system is enabled, nothing is selected here.
		if (!isCompareWithSystemEnabled()) {

			for (FileServiceNodePerformanceV1 object : objects) {
				// Example: with fsNodes ["0","2"] and nodes whose ids are 0, 1 and 2, nodes 0 and
				// 2 are added in fetch order.
				if (this.fsNodes != null && this.fsNodes.contains(object.getNodeId().toString())) {
					selectedObjects.add(object);
				}
			}
		} 

	}

	@Override
	public void processCompareWithObjectSelection(UriInfo uriInfo, String sessionToken, String systemUID, TPDBaseObject objectUID,
			String compareWithSystemWWN) throws BaseException {
		// Thrown on every call, so callers must not route compare-with requests to this wrapper.
		throw new BaseException("Compare with is not supported");
		

	}

	public List<LocalizedMetadataV1> getAvailableObjectHeaders() {

		List<LocalizedMetadataV1> objectHeaders = new ArrayList<>();
		// Each header pairs a field id ("nodeId", then "nic") with a label looked up through
		// PerformanceReportsUtil.getLocalizedString.
		objectHeaders.add(new LocalizedMetadataWrapperV1("nodeId",
															PerformanceReportsUtil.getLocalizedString("PerformanceReports.OBJECT_HEADER_FS_Node", "Node")));
		objectHeaders.add(new LocalizedMetadataWrapperV1("nic",
															PerformanceReportsUtil.getLocalizedString("PerformanceReports.OBJECT_HEADER_FS_NIC_SLOT", "NIC node:slot")));

		return objectHeaders;

	}
	
	@Override
	  public int compareTo(ObjectSelectionDataWrapperV1 o) {
		return Integer.compare(hashCode(), o.hashCode());
	  }

	@Override
	public int hashCode() {
		// Hashes the superclass state together with fsNodes, keeping it consistent with equals.
		return Objects.hash(super.hashCode(), fsNodes);
	}
	
	 @Override
	    public boolean equals(Object o) {
	        if (this == o) {
	            return true;
	        }

	        if (o == null || o.getClass() != this.getClass()) {
	            return false;
	        }

	        final FsObjectSelectionDataWrapperV1 that = (FsObjectSelectionDataWrapperV1) o;

	        // Only instances of exactly this class get here, so comparing the superclass state and
	        // then fsNodes covers all of the state.
	        return new EqualsBuilder().appendSuper(super.equals(that)).append(this.fsNodes,that.fsNodes).isEquals();
	    }
}
