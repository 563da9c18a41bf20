package com.hp.tpd.performancereports.uiview.web.v1.wrappers.vv;

import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.vv.VVFilterDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.preferences.UserPreferences;
import com.hp.tpd.share.web.model.base.DeviceGet;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.templates.TPDVirtualVolumeReportTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang.builder.EqualsBuilder;

/**
 * This class represents VVObjectSelection data model.
 */



public abstract class VVObjectSelectionDataWrapperV1 extends ObjectSelectionDataWrapperV1 {
	/**
	 * Parameter used to store volumes
	 */
	String volumes;
	/**
	 * Parameter used to store user CPGs
	 */
	String userCpgs;
	/**
	 * Parameter used to store copy CPGs
	 */
	String copyCpgs;
	/**
	 * Parameter used to store virtual volume sets
	 */
	String vvSets;
	/**
	 * Parameter used to store provision types
	 *
	 */
	String provTypes;
	/**
	 * Parameter used to store VM names
	 *
	 */
	String vmNames;
	/**
	 * Parameter used to store VVol SC names
	 *
	 */
	String vvolSCs;
	/**
	 * Parameter used to store VM Host names
	 *
	 */
	String vmHosts;
	/**
	 * Parameter used to store VVOl state
	 *
	 */
	String vvolState;
	/**
	 * Parameter used to store compression flag
	 *
	 */
	String compression;

	/**
	 * @return the volumes
	 */
	public String getVolumes() {
		return volumes;
	}

	/**
	 * @param volumes
	 *            the volumes parameter to set
	 */
	public void setVolumes(String volumes) {
		this.volumes = volumes;
	}

	/**
	 * @return the userCpgs
	 */
	public String getUserCpgs() {
		return userCpgs;
	}

	/**
	 * @param userCpgs
	 *            the userCpgs parameter to set
	 */
	public void setUserCpgs(String userCpgs) {
		this.userCpgs = userCpgs;
	}

	/**
	 * @return the copyCpgs
	 */
	public String getCopyCpgs() {
		return copyCpgs;
	}

	/**
	 * @param copyCpgs
	 *            the copyCpgs parameter to set
	 */
	public void setCopyCpgs(String copyCpgs) {
		this.copyCpgs = copyCpgs;
	}

	/**
	 * @return the vvSets
	 */
	public String getVvSets() {
		return vvSets;
	}

	/**
	 * @param vvSets
	 *            the vvSets parameter to set
	 */
	public void setVvSets(String vvSets) {
		this.vvSets = vvSets;
	}

	/**
	 * @return the provTypes
	 */
	public String getProvTypes() {
		return provTypes;
	}

	/**
	 * @param provTypes
	 *            the provTypes parameter to set
	 */
	public void setProvTypes(String provTypes) {
		this.provTypes = provTypes;
	}

	/**
	 * @return the vmNames
	 */
	public String getVmNames() {
		return vmNames;
	}

	/**
	 * @param vmNames
	 *            the vmNames parameter to set
	 */
	public void setVmNames(String vmNames) {
		this.vmNames = vmNames;
	}

	/**
	 * @return the vvolSCs
	 */
	public String getVvolSCs() {
		return vvolSCs;
	}

	/**
	 * @param vvolSCs
	 *            the vvolSCs parameter to set
	 */
	public void setVvolSCs(String vvolSCs) {
		this.vvolSCs = vvolSCs;
	}

	/**
	 * @return the vmHosts
	 */
	public String getVmHosts() {
		return vmHosts;
	}

	/**
	 * @param vmHosts
	 *            the vmHosts parameter to set
	 */
	public void setVmHosts(String vmHosts) {
		this.vmHosts = vmHosts;
	}

	/**
	 * @return the vvolState
	 */
	public String getVvolState() {
		return vvolState;
	}

	/**
	 * @param vvolState
	 *            the vvolState parameter to set
	 */
	public void setVvolState(String vvolState) {
		this.vvolState = vvolState;
	}

	/**
	 * @return the compression
	 */
	public String getCompression() {
		return compression;
	}

	/**
	 * @param compression
	 *            the compression parameter to set
	 */
	public void setCompression(String compression) {
		this.compression = compression;
	}

	/**
	 * The method processes the VVReportObjectSelected.
	 */
	@Override
	public void processObjectSelection(UriInfo uriInfo, String sessionToken, String systemUID, TPDBaseObject objectUID)
			throws BaseException {
		// Both lists start empty, so an unselected or unmatched run still publishes empty lists
		// rather than null.
		List<DeviceGet> availableObjects = new ArrayList<>();
		List<DeviceGet> selectedObjects = new ArrayList<>();
		CapacityUnit capacityUnit = UserPreferences.getUserCapacityUnit(uriInfo,
				"dataformat-capacitydisplay-cpgs", CapacityUnit.GiB);

		// Volumes are fetched for the one system UID only; the comparison systems are handled by
		// processCompareWithObjectSelection.
		List<VVFilterDataV1> objects = ObjectFilterUtils.getVVObjects(uriInfo, sessionToken, systemUID, capacityUnit);
		String objectSelectionType = getObjectSelectionType();
		// getObjectSelectionType() must not be null here, or this throws NullPointerException.
		if (objectSelectionType.equals(ObjectSelectionOptions.SELECTED.name())) {
			// Runs before the copy into availableObjects, so the subclass sees the fetched list as
			// it came back.
			getSelectedObjects(objects, selectedObjects);
		}
		// Every fetched volume is offered as available, including the selected ones, so
		// selectedObjects is always a subset.
		availableObjects.addAll(objects);
		setSelectedObjects(selectedObjects);
		setAvailableObjects(availableObjects);
		setObjectHeaders(getAvailableObjectHeaders());

	}

	/**
	 * The method processes the CompareWithObjectSelection.
	 */
	@Override
	public void processCompareWithObjectSelection(UriInfo uriInfo, String sessionToken, String systemUID,
			TPDBaseObject objectUID, String compareWithSystemWWN) throws
			BaseException {
		List<DeviceGet> availableObjects = new ArrayList<>();
		List<DeviceGet> selectedObjects = new ArrayList<>();
		// objectUID must be a TPDVirtualVolumeReportTemplate, or this cast throws
		// ClassCastException.
		TPDVirtualVolumeReportTemplate report = (TPDVirtualVolumeReportTemplate) objectUID;
		StringBuilder selectedSystemBuilder = new StringBuilder();
		// With no explicit system, the list is this system plus the stored comparison systems,
		// e.g. "s1" and "s2,s3" give "s1,s2,s3"; with one, only that system is queried.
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

		setSelectedObjects(selectedObjects);
		setAvailableObjects(availableObjects);
		setObjectHeaders(getAvailableObjectHeaders());
	}


	/**
	 * The method returns the object headers.
	 */
	public List<LocalizedMetadataV1> getAvailableObjectHeaders() {
		// Three fixed columns (name, provisioning, virtualSize), each with an English fallback
		// label.
		List<LocalizedMetadataV1> objectHeaders = new ArrayList<>();
		objectHeaders.add(
                new LocalizedMetadataWrapperV1("name", PerformanceReportsUtil
                        .getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_NAME",
                                "Name")));
		objectHeaders.add(
                new LocalizedMetadataWrapperV1("provisioning", PerformanceReportsUtil
                        .getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_VV_PROVISIONING",
                                "Provisioning")));
		objectHeaders.add(
                new LocalizedMetadataWrapperV1("virtualSize", PerformanceReportsUtil
                        .getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_VV_SIZE",
                                "Virtual Size")));
		return objectHeaders;
	}

	/**
	 * The method returns availableObjects and SelectedObject for SystemsToCompareWith.
	 */

	public void getAvailableAndSelectedObjectsForCompareWith(UriInfo uriInfo, String sessionToken,
			String selectedSystems, List<DeviceGet> availableObjects, List<DeviceGet> selectedObjects) throws
			BaseException {
		// The map keys are system WWNs and each value is a comma-separated list of volume names
		// taken from volumes for that system.
		Map<String, String> systemWiseFilterVVNames = ValidationUtils.processFiltersBySystems(selectedSystems, volumes);
		// Systems are visited in list order, so availableObjects holds each system's volumes in
		// that order.
		for (String systemWWN : Arrays.asList(selectedSystems.split(","))) {
			List<String> selectedVVNames = null;
			// A system with no entry gets no selection, but its volumes are still added as
			// available. E.g. systems "s1,s2" and {s1: "vv1,vv2"} select vv1 and vv2 on s1 and
			// nothing on s2.
			if (systemWiseFilterVVNames.get(systemWWN) != null) {
				selectedVVNames = Arrays.asList((systemWiseFilterVVNames.get(systemWWN).split(",")));
			}

			CapacityUnit capacityUnit =
					UserPreferences.getUserCapacityUnit(uriInfo,
							"dataformat-capacitydisplay-volumes", CapacityUnit.GiB);
			// One fetch per system, so the number of remote calls grows with the number of
			// systems.
			List<VVFilterDataV1> objects =
					ObjectFilterUtils.getVVObjects(uriInfo, sessionToken, systemWWN, capacityUnit);

			// Selection needs both compare-with enabled and the SELECTED option; otherwise the
			// systems only contribute available objects.
			if (isCompareWithSystemEnabled() && (getObjectSelectionType().equals(ObjectSelectionOptions.SELECTED.name()))) {
				// Select objects
				for (VVFilterDataV1 object : objects) {
					// Names must match exactly; the split does not trim spaces, so "vv1, vv2" will
					// not match "vv2".
					if (selectedVVNames != null && selectedVVNames.contains(object.getApiObject().getName())) {
						selectedObjects.add(object);
					}
				}
			}
			availableObjects.addAll(objects);
		}
	}

	/**
	 * Implementations add matches to selectedObjects; objects is afterwards added whole to the
	 * available list.
	 */
	abstract public void getSelectedObjects(List<VVFilterDataV1> objects, List<DeviceGet> selectedObjects);

	@Override
    public int compareTo(final ObjectSelectionDataWrapperV1 o) {
        // Orders by hash code only; equal objects compare as 0.
        return Integer.compare(hashCode(), o.hashCode());
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), volumes, userCpgs, copyCpgs, provTypes, vmNames, vvolSCs, vmHosts, vvolState,
                compression);
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Uses the exact runtime class, so instances of two different subclasses are never equal.
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        final VVObjectSelectionDataWrapperV1 that = (VVObjectSelectionDataWrapperV1) o;
        return new EqualsBuilder().appendSuper(super.equals(that)).append(volumes, that.volumes)
                .append(userCpgs, that.userCpgs).append(copyCpgs, that.copyCpgs).append(provTypes, that.provTypes)
                .append(vvSets, that.vvSets).append(vmNames, that.vmNames).append(vvolSCs, that.vvolSCs)
                .append(vmHosts, that.vmHosts).append(vvolState, that.vvolState)
                .append(compression, that.compression).isEquals();
    }
}
