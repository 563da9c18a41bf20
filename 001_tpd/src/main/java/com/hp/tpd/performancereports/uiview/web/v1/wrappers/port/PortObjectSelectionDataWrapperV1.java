/*
 * Builds the port picker state for a performance report. It produces the available ports, the
 * subset already selected and localized column headers, and hands them back through inherited
 * setters. processObjectSelection works on one system. processCompareWithObjectSelection works on
 * a comma-separated list of systems through getAvailableAndSelectedObjectsForCompareWith.
 * Selections are matched against the ports and portTypes strings held in this object, so those
 * strings must be set before processing. Selections are collected only when the inherited
 * selection type is SELECTED, and the compare-with flag decides which path collects them.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.port;

import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.port.PortFilterDataV1;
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

import org.apache.commons.lang3.builder.EqualsBuilder;

public class PortObjectSelectionDataWrapperV1 extends ObjectSelectionDataWrapperV1
{
	/**
	 * Comma-separated port names used to pick selected objects; in compare mode the value is split
	 * per system by ValidationUtils.
	 */
	String ports;
	/**
	 * Port type filter, split per system in compare mode just like ports.
	 */
	String portTypes;

	public String getPorts() {
		return ports;
	}

	public void setPorts(String ports) {
		this.ports = ports;
	}

	public String getPortTypes() {
		return portTypes;
	}

	public void setPortTypes(String portTypes) {
		this.portTypes = portTypes;
	}
	
	@Override
	public void processObjectSelection(UriInfo uriInfo, String sessionToken, String systemUID,
			TPDBaseObject tpdBaseObject)
			throws BaseException
	{
		List<DeviceGet> availableObjects = new ArrayList<>();
		List<DeviceGet> selectedObjects = new ArrayList<>();
		
		// Fetches every port of the one system; all of them become available objects, whether or
		// not they are selected.
		List<PortFilterDataV1> objects = ObjectFilterUtils.getPortObjects(uriInfo, sessionToken,
                systemUID);
		
		String objectSelectionType  = getObjectSelectionType();
		
		availableObjects.addAll(objects);
		// getObjectSelectionType must not be null here, or this call throws a
		// NullPointerException.
		if (objectSelectionType.equals(ObjectSelectionOptions.SELECTED.name()))
		{
			List<String> selectedPorts = ObjectFilterUtils.getSelectedObjects(
					ports);
		
			// getSelectedObjects checks again for SELECTED and also requires compare-with to be
			// disabled. When compare-with is enabled, this path leaves the selection empty.
			getSelectedObjects(objects,selectedPorts,selectedObjects);
			
		}

		// All three setters run even when nothing matched, so any earlier selection is replaced by
		// an empty list.
		setSelectedObjects(selectedObjects);
        setAvailableObjects(availableObjects);
        setObjectHeaders(getAvailableObjectHeaders());
	}
	
	@Override
	public void processCompareWithObjectSelection(UriInfo uriInfo,
			String sessionToken, String systemUID, TPDBaseObject objectUID, String compareWithSystemWWN)
			throws BaseException
	{
		List<DeviceGet> availableObjects = new ArrayList<>();
		List<DeviceGet> selectedObjects = new ArrayList<>();

		// The template argument must be a performance report template, or this cast throws.
		TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) objectUID;
		StringBuilder selectedSystemBuilder = new StringBuilder();
		// Builds the system list. With no compare WWN, the own system comes first, then the
		// template's comparison systems; for example "S1" and "S2,S3" give "S1,S2,S3". With a
		// compare WWN, only that system is used.
		if (compareWithSystemWWN == null)
		{
			selectedSystemBuilder.append(systemUID);
			if (report.getSystemsToCompareWith() != null)
			{
				selectedSystemBuilder.append(",").append(report.getSystemsToCompareWith());
			}
		}
		else
		{
			selectedSystemBuilder.append(compareWithSystemWWN);
		}

		getAvailableAndSelectedObjectsForCompareWith(uriInfo,sessionToken, selectedSystemBuilder.toString(), availableObjects, selectedObjects);

		setSelectedObjects(selectedObjects);
		setAvailableObjects(availableObjects);
		setObjectHeaders(getAvailableObjectHeaders());

	}

	/**
	 * Each header pairs a field key with a localized label that falls back to English text. The
	 * order of the add calls is the order of the returned list.
	 */
	public List<LocalizedMetadataV1> getAvailableObjectHeaders() {
		List<LocalizedMetadataV1> objectHeaders = new ArrayList<>();
		objectHeaders.add(new LocalizedMetadataWrapperV1("name",PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.PORT_ID",
				"Port ID")));
		objectHeaders.add( new LocalizedMetadataWrapperV1("type" ,PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_TYPE",
				"Type")));
		objectHeaders.add( new LocalizedMetadataWrapperV1("mode" ,PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_MODE",
				"Mode")));
		objectHeaders.add( new LocalizedMetadataWrapperV1("partnerPort" ,PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_PARTNER",
				"Partner")));
		objectHeaders.add(new LocalizedMetadataWrapperV1("protocol" ,PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_PROTOCOL",
				"Protocol")));
		return objectHeaders;		
	}
	
	@Override
	public int hashCode() {
		// Combines the superclass hash with both filter strings, matching the fields compared in
		// equals.
		return Objects.hash(super.hashCode(), ports, portTypes);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Exact class match: subclass instances are never equal to this one.
		if (o == null || getClass() != o.getClass()) return false;
		PortObjectSelectionDataWrapperV1 that = (PortObjectSelectionDataWrapperV1) o;
		return new EqualsBuilder().appendSuper(super.equals(that))
				.append(ports, that.ports)
				.append(portTypes, that.portTypes)
				.isEquals();
	}

	@Override
	public int compareTo(ObjectSelectionDataWrapperV1 o) {
		// Orders by hash value only; different wrappers whose hashes happen to match compare as 0.
		return Integer.compare(hashCode(), o.hashCode());
	}

	/**
	 * Appends into the caller's lists rather than replacing them, once per system in the
	 * comma-separated selectedSystems string.
	 */
	public void getAvailableAndSelectedObjectsForCompareWith(UriInfo uriInfo,String sessionToken, String selectedSystems, List<DeviceGet> availableObjects, List<DeviceGet> selectedObjects) throws BaseException
	{
		// Per-system filter strings keyed by system WWN; a system with no entry gets a null filter
		// below.
		Map<String, String> systemWiseFilterPorts = ValidationUtils.processFiltersBySystems(selectedSystems, ports);
		Map<String, String> systemWiseFilterPortTypes = ValidationUtils.processFiltersBySystems(selectedSystems, portTypes);
		// The split does no trimming, so "S1, S2" looks up and fetches " S2", leading space
		// included.
		for (String systemWWN : Arrays.asList(selectedSystems.split(",")))
		{
			List<String> selectedPorts = null;
			List<String> selectedPortTypes = null;
			
			if(systemWiseFilterPorts.get(systemWWN) != null)
			{
				selectedPorts = Arrays.asList(systemWiseFilterPorts.get(systemWWN).split(","));
			}
			if(systemWiseFilterPortTypes.get(systemWWN) != null)
			{
				selectedPortTypes = Arrays.asList(systemWiseFilterPortTypes.get(systemWWN).split(","));
			}
			
			// One port fetch per system; every fetched port is added to the available list.
			List<PortFilterDataV1> objects = ObjectFilterUtils.getPortObjects(uriInfo, sessionToken,systemWWN);
		
			// Selections are gathered here only when compare-with is enabled and the type is
			// SELECTED; ports are matched by exact name against that system's list.
			if (isCompareWithSystemEnabled() &&  getObjectSelectionType().equals(ObjectSelectionOptions.SELECTED.name())) {
				for (PortFilterDataV1 object : objects) {
					if (selectedPorts != null && selectedPorts.contains(object.getName())) {
						selectedObjects.add(object);
					}
				}
			}
			availableObjects.addAll(objects);
		}
		
	}
	/**
	 * Appends to selectedObjects only when compare-with is disabled and the type is SELECTED; a
	 * null selectedPorts adds nothing.
	 */
	public void getSelectedObjects(List<PortFilterDataV1> objects,List<String> selectedPorts, List<DeviceGet> selectedObjects) 
	{
		if (!isCompareWithSystemEnabled() &&  getObjectSelectionType().equals(ObjectSelectionOptions.SELECTED.name())) {
			for (PortFilterDataV1 object : objects) {
				if (selectedPorts != null && selectedPorts.contains(object.getName())) {
					selectedObjects.add(object);
				}
			}
		}
	}


}
