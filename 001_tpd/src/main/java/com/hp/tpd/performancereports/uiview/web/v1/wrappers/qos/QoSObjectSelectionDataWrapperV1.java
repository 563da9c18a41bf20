/*
 * Fills the available and selected QoS objects and their column headers for an object selection
 * screen. processObjectSelection queries the QoS objects of one system and, when the type is
 * SELECTED, selects those named in rules. processCompareWithObjectSelection builds a
 * comma-separated system list and hands it to getAvailableAndSelectedObjectsForCompareWith, which
 * queries each system and matches names per system. Both end by replacing the inherited available,
 * selected and header values, so rules and the selection type must be set before either is called.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.qos;

import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.qos.QoSFilterDataV1;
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

public class QoSObjectSelectionDataWrapperV1 extends ObjectSelectionDataWrapperV1 {

	/**
	 * Rule entries as sent by the client, either "systemWWN,,name1,name2" or plain names. Both
	 * matching methods read names from it, and it takes part in equals and hashCode.
	 */
	List<String> rules;

	public List<String> getRules() {
		return rules;
	}

	public void setRules(List<String> rules) {
		this.rules = rules;
	}

	@Override
	public void processObjectSelection(final UriInfo uriInfo,
										  final String sessionToken,
										  final String systemUID,
										  final TPDBaseObject objectUID)
			throws BaseException {

		List<DeviceGet> availableObjects = new ArrayList<DeviceGet>();
		List<DeviceGet> selectedObjects = new ArrayList<DeviceGet>();
		String objectSelectionType = getObjectSelectionType();
		// Every returned object becomes available. The selected list is filled only for type
		// SELECTED and stays empty otherwise.
		List<QoSFilterDataV1> objects = ObjectFilterUtils.getQoSObjects(uriInfo, sessionToken, systemUID);

		availableObjects.addAll(objects);

		if (objectSelectionType.equals(ObjectSelectionOptions.SELECTED.name())) {
			getSelectedObjects(objects, selectedObjects);
		}

		setAvailableObjects(availableObjects);
		setSelectedObjects(selectedObjects);
		setObjectHeaders(getAvailableObjectHeaders());

	}

	@Override
	public void processCompareWithObjectSelection(final UriInfo uriInfo,
													 final String sessionToken,
													 final String systemUID,
													 final TPDBaseObject objectUID,
													 String compareWithSystemWWN)
			throws BaseException {

		List<DeviceGet> availableObjects = new ArrayList<DeviceGet>();
		List<DeviceGet> selectedObjects = new ArrayList<DeviceGet>();
		// objectUID must be a TPDPerformanceReportTemplate, or the cast throws ClassCastException.
		TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) objectUID;
		StringBuilder selectedSystemBuilder = new StringBuilder();
		// Without an explicit WWN, the list is this system followed by the report's compare-with
		// systems: systemUID "S1" and compare-with "S2,S3" give "S1,S2,S3". A given
		// compareWithSystemWWN replaces the whole list.
		if(compareWithSystemWWN == null) {
			selectedSystemBuilder.append(systemUID);
			if (report.getSystemsToCompareWith() != null) {
				selectedSystemBuilder.append(",").append(report.getSystemsToCompareWith());
			}
		} else {
			selectedSystemBuilder.append(compareWithSystemWWN);
		}

		getAvailableAndSelectedObjectsForCompareWith(uriInfo, sessionToken, selectedSystemBuilder.toString(), availableObjects, selectedObjects);

		setSelectedObjects(selectedObjects);
		setAvailableObjects(availableObjects);
		setObjectHeaders(getAvailableObjectHeaders());

	}

	/**
	 * Four columns in a fixed order, each a field key paired with a localized label whose second
	 * argument is the fallback text.
	 */
	public List<LocalizedMetadataV1> getAvailableObjectHeaders() {
		List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
		objectHeaders.add(new LocalizedMetadataWrapperV1("name",
				PerformanceReportsUtil.getLocalizedString(
						"PerformanceReports.ObjectHeader.OBJECT_HEADER_NAME",
						"Name")));
		objectHeaders.add(new LocalizedMetadataWrapperV1("qosEnabled",
				PerformanceReportsUtil.getLocalizedString(
						"PerformanceReports.ObjectHeader.OBJECT_HEADER_QOS_ENABLED",
						"Qos Enabled")));
		objectHeaders.add(new LocalizedMetadataWrapperV1("ruleType",
				PerformanceReportsUtil.getLocalizedString(
						"PerformanceReports.ObjectHeader.OBJECT_HEADER_QOS_RULE_TYPE",
						"Rule Type")));
		objectHeaders.add(new LocalizedMetadataWrapperV1("priority",
				PerformanceReportsUtil.getLocalizedString(
						"PerformanceReports.ObjectHeader.OBJECT_HEADER_QOS_PRIORITY",
						"Priority")));
		return objectHeaders;
	}

	/**
	 * Orders by hash code only, which mixes the inherited hash with rules, so equal hashes compare
	 * as 0.
	 */
	@Override
	public int compareTo(ObjectSelectionDataWrapperV1 o) {
		return Integer.compare(this.hashCode(), o.hashCode());
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), rules);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Exact class match; after it, the inherited fields and rules must all be equal.
		if (o == null || getClass() != o.getClass())
			return false;
		final QoSObjectSelectionDataWrapperV1 that = (QoSObjectSelectionDataWrapperV1) o;

		return new EqualsBuilder()
				.appendSuper(super.equals(that))
				.append(this.rules, that.rules)
				.isEquals();

	}

	/**
	 * Adds objects whose name is one of the comma-separated names of the rules entries, after
	 * their "systemWWN,," prefix when they have one: a report holds one "systemWWN,,name1,name2"
	 * entry, an alert one entry for each name. Nothing is added when compare-with is enabled or
	 * rules is null.
	 */
	public void getSelectedObjects(List<QoSFilterDataV1> objects, List<DeviceGet> selectedObjects) {
		if (!isCompareWithSystemEnabled()) {
			for (QoSFilterDataV1 object : objects) {
				// Example: rules ["S1,,q1,q2", "q3"] join to "S1,,q1,q2,q3". The regex deletes
				// "S1,," and leaves "q1,q2,q3", so objects named exactly q1, q2 or q3 are
				// selected.
				if (rules != null && Arrays.asList(String.join(",", rules).replaceAll("[^,]*,,", "").split(",")).contains(object.getName())) {
					selectedObjects.add(object);
				}
			}
		}
	}

	/**
	 * Queries each system in selectedSystems in turn, and every object it returns becomes
	 * available. Only with compare-with enabled and type SELECTED does an object also become
	 * selected, when its name is one of the comma-separated names of its own system's rules.
	 */
	public void getAvailableAndSelectedObjectsForCompareWith(UriInfo uriInfo, String sessionToken, String selectedSystems, List<DeviceGet> availableObjects, List<DeviceGet> selectedObjects) throws BaseException {
		// systemWiseRules is read below as a map from system WWN to that system's comma-separated
		// rule names. A system with no entry gets nothing selected.
		String rulesToBeProcessed = (ValidationUtils.processFilterBySystemForQos(rules));
		Map<String, String> systemWiseRules = ValidationUtils.processFiltersBySystems(selectedSystems, rulesToBeProcessed);
		// One getQoSObjects call per system, in list order. Objects are appended, so available
		// holds every queried system's objects in that order.
		for(String systemWWN : Arrays.asList(selectedSystems.split(","))) {
			List<QoSFilterDataV1> objects = ObjectFilterUtils.getQoSObjects(uriInfo, sessionToken, systemWWN);
			// Get objects specified in report
			if (isCompareWithSystemEnabled() && getObjectSelectionType().equals(ObjectSelectionOptions.SELECTED.name())) {
				for (QoSFilterDataV1 filterData : objects) {
					if (systemWiseRules.get(filterData.getSystemWWN()) != null
							&& Arrays.asList(systemWiseRules.get(filterData.getSystemWWN()).split(",")).contains(filterData.getName())) {
						selectedObjects.add(filterData);
					}
				}
			}
			// Added whatever the selection type, so available also includes the selected objects.
			availableObjects.addAll(objects);
		}
	}
}
