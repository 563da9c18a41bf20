/*
 * Prepares physical disk object selection for the UI view. It fetches the disks of one system, or
 * of several systems when comparing, and puts every fetched disk in the available list. A disk
 * goes into the selected list when the selection type is SELECTED and both its ID and device type
 * appear in the comma-separated filters. The filter strings must be set before either process
 * method runs, and both process methods end by storing the selected list, the available list and
 * the column headers.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd;

import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.pd.PDFilterDataV1;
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

/**
 * Contains physical disk specific object selection metadata and data that is
 * required for displaying a UI paged view for physical disk object selection.
 *
 *
 */
public class PDObjectSelectionDataWrapperV1 extends
		ObjectSelectionDataWrapperV1 {

	/**
	 * Comma-separated lists, such as "1,2" for pdIds. Entries are matched verbatim with no
	 * trimming, so "1, 2" yields " 2", which matches no ID.
	 */
	String pdIds;
	String diskTypes;
	String diskSpeeds;

	public String getPdIds() {
		return pdIds;
	}

	public void setPdIds(String pdIds) {
		this.pdIds = pdIds;
	}

	public String getDiskTypes() {
		return diskTypes;
	}

	public void setDiskTypes(String diskTypes) {
		this.diskTypes = diskTypes;
	}

	public String getDiskSpeeds() {
		return diskSpeeds;
	}
	
	public void setDiskSpeeds(String diskSpeeds) {
		this.diskSpeeds = diskSpeeds;
	}

	/**
	 * Processes and fetches objects based on user's selection (available and
	 * selected) and also generates wrapped metadata and data in the format the
	 * UI view expects.
	 *
	 * @param uriInfo
	 * @param sessionToken
	 * @param systemUID
	 * @param objectUID
	 * @throws BaseException
	 */
	@Override
	public void processObjectSelection(UriInfo uriInfo, String sessionToken,
			String systemUID, TPDBaseObject objectUID) throws BaseException {
		List<DeviceGet> availableObjects = new ArrayList<DeviceGet>();
		List<DeviceGet> selectedObjects = new ArrayList<DeviceGet>();
		List<PDFilterDataV1> objects = ObjectFilterUtils.getPDObjects(uriInfo,
				sessionToken, systemUID);
		String objectSelectionType = getObjectSelectionType();
		// Every fetched disk is available, including those also selected, so one disk can sit in
		// both lists.
		availableObjects.addAll(objects);

		// getObjectSelectionType must not return null, since equals is called on it. For any type
		// other than SELECTED, the selected list stays empty.
		if (objectSelectionType.equals(ObjectSelectionOptions.SELECTED.name())) {
			getSelectedObjects(objects, selectedObjects);
		}
		setSelectedObjects(selectedObjects);
		setAvailableObjects(availableObjects);
		setObjectHeaders(getAvailableObjectHeaders());
	}

	@Override
	public void processCompareWithObjectSelection(UriInfo uriInfo,
			String sessionToken, String systemUID, TPDBaseObject objectUID,
			String compareWithSystemWWN) throws BaseException {
		List<DeviceGet> availableObjects = new ArrayList<DeviceGet>();
		List<DeviceGet> selectedObjects = new ArrayList<DeviceGet>();

		// The cast runs even when compareWithSystemWWN is given, so objectUID must be null or a
		// TPDPerformanceReportTemplate. It is only dereferenced in the null branch.
		TPDPerformanceReportTemplate objectTemplate = (TPDPerformanceReportTemplate) objectUID;

		StringBuilder selectedSystemBuilder = new StringBuilder();
		// Without an explicit WWN, the list is this system plus the template's comparison systems;
		// for example, systemUID "A" with "B,C" gives "A,B,C". With a WWN, only that system is
		// used.
		if (compareWithSystemWWN == null) {
			selectedSystemBuilder.append(systemUID);
			if (objectTemplate.getSystemsToCompareWith() != null) {
				selectedSystemBuilder.append(",").append(
						objectTemplate.getSystemsToCompareWith());
			}
		} else {
			selectedSystemBuilder.append(compareWithSystemWWN);
		}

		getAvailableAndSelectedObjectsForCompareWith(uriInfo, sessionToken,
				selectedSystemBuilder.toString(), availableObjects,
				selectedObjects);

		setSelectedObjects(selectedObjects);
		setAvailableObjects(availableObjects);
		setObjectHeaders(getAvailableObjectHeaders());
	}

	/**
	 * Builds three table columns keyed id, deviceType and position, each with a message key and an
	 * English label handed to getLocalizedString.
	 */
	public List<LocalizedMetadataV1> getAvailableObjectHeaders() {
		List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
		objectHeaders
				.add(new LocalizedMetadataWrapperV1(
						"id",
						PerformanceReportsUtil
								.getLocalizedString(
										"PerformanceReports.ObjectHeader.PD_DRIVE_ID",
										"Drive ID")));
		objectHeaders
				.add(new LocalizedMetadataWrapperV1(
						"deviceType",
						PerformanceReportsUtil
								.getLocalizedString(
										"PerformanceReports.ObjectHeader.DEVICE_TYPE",
										"Device Type")));
		objectHeaders
				.add(new LocalizedMetadataWrapperV1(
						"position",
						PerformanceReportsUtil
								.getLocalizedString(
										"PerformanceReports.ObjectHeader.OBJECT_HEADER_PD_POSITION",
										"Position")));

		return objectHeaders;
	}

	/**
	 * Fills the caller's list instead of returning one, and only in the single-system SELECTED
	 * case. For example, pdIds "1,2" with diskTypes "FC" selects ID 2 of type FC, but not ID 3,
	 * nor ID 1 of type NL. If either filter is null, nothing is selected.
	 */
	public void getSelectedObjects(List<PDFilterDataV1> objects,
			List<DeviceGet> selectedObjects) {
		List<String> selectedPdIds = null;
		List<String> selectedDiskTypes = null;
		if (pdIds != null) {
			selectedPdIds = Arrays.asList(pdIds.split(","));
		}
		if (diskTypes != null) {
			selectedDiskTypes = Arrays.asList(diskTypes.split(","));
		}
		if (!isCompareWithSystemEnabled()
				&& getObjectSelectionType().equals(
						ObjectSelectionOptions.SELECTED.name())) {
			for (PDFilterDataV1 object : objects) {
				// Each object's getId must be non-null, since toString is called on it.
				if ((selectedPdIds != null)
						&& selectedPdIds.contains(object.getId().toString())
						&& (selectedDiskTypes != null)
						&& selectedDiskTypes.contains(object.getDeviceType())) {
					selectedObjects.add(object);
				}
			}
		}
	}

	/**
	 * Walks the comma-separated system list one system at a time and fetches that system's disks,
	 * adding all of them to availableObjects. When compare-with is enabled and the type is
	 * SELECTED, disks that match that system's own ID and type filters also go to selectedObjects.
	 * Results from all systems accumulate in the caller's two lists.
	 */
	public void getAvailableAndSelectedObjectsForCompareWith(UriInfo uriInfo,
			String sessionToken, String selectedSystems,
			List<DeviceGet> availableObjects, List<DeviceGet> selectedObjects)
			throws BaseException {
		List<String> selectedPdIds = null;
		List<String> selectedDiskTypes = null;
		List<String> selectedDiskSpeeds = null;
		// Each filter string becomes a map that is looked up by system WWN below.
		Map<String, String> systemWiseFilterPdIds = ValidationUtils
				.processFiltersBySystems(selectedSystems, pdIds);
		Map<String, String> systemWiseFilterDiskTypes = ValidationUtils
				.processFiltersBySystems(selectedSystems, diskTypes);
		Map<String, String> systemWiseFilterDiskSpeeds = ValidationUtils
				.processFiltersBySystems(selectedSystems, diskSpeeds);
		List<String> systemsToCompareWith = Arrays.asList(selectedSystems.split(","));
		for (String systemWWN : systemsToCompareWith) {
			// Each filter is reset to null when a system has no entry, so one system's filter
			// never carries into the next pass. A null ID or type filter selects no disk of that
			// system.
			if (systemWiseFilterPdIds.get(systemWWN) != null) {
				selectedPdIds = Arrays.asList(systemWiseFilterPdIds.get(
						systemWWN).split(","));
			} else {
				selectedPdIds = null;
			}
			if (systemWiseFilterDiskTypes.get(systemWWN) != null) {
				selectedDiskTypes = Arrays.asList(systemWiseFilterDiskTypes
						.get(systemWWN).split(","));
			} else {
				selectedDiskTypes = null;
			}
			if (systemWiseFilterDiskSpeeds.get(systemWWN) != null) {
				selectedDiskSpeeds = Arrays.asList(systemWiseFilterDiskSpeeds
						.get(systemWWN).split(","));
			} else {
				selectedDiskSpeeds = null;
			}
			List<PDFilterDataV1> objects = ObjectFilterUtils.getPDObjects(
					uriInfo, sessionToken, systemWWN);
			if (isCompareWithSystemEnabled()
					&& getObjectSelectionType().equals(
							ObjectSelectionOptions.SELECTED.name())) {
				for (PDFilterDataV1 object : objects) {
					if ((selectedPdIds != null)
							&& selectedPdIds.contains(object.getId()
									.toString())
							&& (selectedDiskTypes != null)
							&& selectedDiskTypes.contains(object.getDeviceType())) {
						selectedObjects.add(object);
					}
				}
			}
			availableObjects.addAll(objects);
		}
	}

	@Override
	public int compareTo(ObjectSelectionDataWrapperV1 o) {
		// Orders by hash code; no cast is made, so any ObjectSelectionDataWrapperV1 is accepted.
		return Integer.compare(hashCode(), o.hashCode());
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), pdIds, diskTypes, diskSpeeds);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		PDObjectSelectionDataWrapperV1 that = (PDObjectSelectionDataWrapperV1) o;
		return new EqualsBuilder().appendSuper(super.equals(that))
				.append(pdIds, that.pdIds)
				.append(diskTypes, that.diskTypes)
				.append(diskSpeeds, that.diskSpeeds).isEquals();
	}
}
