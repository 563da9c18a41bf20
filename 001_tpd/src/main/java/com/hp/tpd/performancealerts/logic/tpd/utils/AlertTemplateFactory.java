/*
 * Builds the standard set of threshold alert templates, stores them in the shared TPDDataStore and
 * reads them back. generateStandardAlertTemplates calls one generator for each alert type: ports,
 * exported volumes, CPU, physical drives, node cache, remote copy, remote copy volumes and QoS.
 * Each generator fills a list, hands the whole list to the store in one put call and logs how many
 * templates it made. Each template is filled in by the populate helpers and then given its ids by
 * setUIDs, which has to run last because the UID is derived from the template's type and name.
 * Every template gets PARENT_UID as its parent, and getArrayBasedStandardAlertTemplates looks them
 * up by that same value.
 */
package com.hp.tpd.performancealerts.logic.tpd.utils;

import com.hp.tpd.performancealerts.constants.CPUAlertMetrics;
import com.hp.tpd.performancealerts.constants.CommonAlertsMetrics;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.comm.tcl.tracker.TPDUuidTracker;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDDevType;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertComparisons;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertCondition;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertSeverity;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertType;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDAlertTemplate;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDControllerNodeAlertTemplate;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDPDAlertTemplate;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDPortAlertTemplate;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDQosAlertTemplate;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDRCVolumeAlertTemplate;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDRCopyAlertTemplate;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDVlunAlertTemplate;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterPortType;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and keeps no state between calls apart from the logger and the parent
 * id constant.
 */
public class AlertTemplateFactory {
	
	private static final Logger logger = Logger
			.getLogger(AlertTemplateFactory.class);
	
	/**
	 * Used in three places: as the parent passed to the UUID tracker, as the parent id written
	 * onto each template, and as the key for reading templates back. All three must see the same
	 * value for the read-back to find what was stored.
	 */
	private static final String PARENT_UID = "Standard_Threshold_Alert_Templates";
	
	/**
	 * Runs the eight generators in a fixed order. None of them reads what another wrote, so the
	 * order only affects the sequence of store writes and log lines. Calling this twice builds and
	 * puts each list again.
	 */
	public static void generateStandardAlertTemplates() { 
		generateStandardPortAlertTemplates();
		generateStandardVlunAlertTemplates();
		generateStandardCPUAlertTemplates();
		generateStandardPhysicalDriveAlertTemplates();
		generateStandardNodeCacheAlertTemplates();
		generateStandardRCopyAlertTemplates();
		generateStandardRCVolumeAlertTemplates();
		generateStandardQosAlertTemplates();
	}
	
	/**
	 * Stores only the generic template for this type. Its log message has a literal count of 1,
	 * unlike the generators that log the list size.
	 */
	private static void generateStandardQosAlertTemplates() {
		List<TPDBaseObject> qosAlertTemplates = new ArrayList<TPDBaseObject>();
		qosAlertTemplates.add(createQosGenericAlertTemplate());
		TPDDataStore.getInstance().put(qosAlertTemplates);
		logger.debug("Created 1 alert template for Quality of Service");
	}

	private static void generateStandardNodeCacheAlertTemplates() {
		List<TPDBaseObject> nodeCacheAlertTemplates = new ArrayList<TPDBaseObject>();
		nodeCacheAlertTemplates.add(createNodeCacheGenericAlertTemplate());
		TPDDataStore.getInstance().put(nodeCacheAlertTemplates);
		logger.debug("Created 1 alert template for Node Cache");
	}


	private static void generateStandardVlunAlertTemplates() {
		List<TPDBaseObject> vlunAlertTemplates = new ArrayList<TPDBaseObject>();
		
		// A major, high-resolution template over all exported volumes with count "10". It fires on
		// read IOPS greater than 1000 together with read service time greater than 40.
		vlunAlertTemplates.add(createVlunReadIopsAndServiceTimeAlertTemplate(
				"Exported Volumes Read IOPs and Service Time", 
				"ExportedVolumeRdIOPsandST_Major", 
				TPDSysReporterResolution.HIRES.toString(), 
				TPDThresholdAlertSeverity.MAJOR.toString(),
				ObjectSelectionOptions.ALL.name(), "10", "1000", "40"));
		
		// Same shape as the read template, but its conditions are write IOPS greater than 1000 and
		// write service time greater than 30.
		vlunAlertTemplates.add(createVlunWriteIopsAndServiceTimeAlertTemplate(
				"Exported Volumes Write IOPs and Service Time", 
				"ExportedVolumeWrIOPsandST_Major", 
				TPDSysReporterResolution.HIRES.toString(), 
				TPDThresholdAlertSeverity.MAJOR.toString(),
				ObjectSelectionOptions.ALL.name(), "10", "1000", "30"));
		
		// The generic entry has no frequency, count or conditions; it carries only name, type,
		// minor severity and selection ALL.
		vlunAlertTemplates.add(createVlunGenericAlertTemplate());
		
		TPDDataStore.getInstance().put(vlunAlertTemplates);
		// Logs the list size, which is 3 here: two threshold templates plus the generic one.
		logger.debugf("Created %d alert templates for Virtual LUNs", vlunAlertTemplates.size());
		
	}
	
	private static void generateStandardCPUAlertTemplates() {
		List<TPDBaseObject> controllerNodeAlertTemplates = new ArrayList<TPDBaseObject>();
		
		// The empty string fills the selectedObjectName parameter, which
		// populateObjectSelectionOptions stores as the template's count. The single condition is
		// idle percentage less than 10.
		controllerNodeAlertTemplates
				.add(createCPUAlertTemplate("System CPU Utilization",
						"System_CPU_Utilization_Major",
						TPDSysReporterResolution.HIRES.toString(),
						TPDThresholdAlertSeverity.MAJOR.toString(),
						ObjectSelectionOptions.ALL.name(), "", "10"));
		
		controllerNodeAlertTemplates.add(createCPUGenericAlertTemplate());
		
		TPDDataStore.getInstance().put(controllerNodeAlertTemplates);
		logger.debugf("Created %d alert templates for CPU", controllerNodeAlertTemplates.size());
		
	}

	private static void generateStandardPortAlertTemplates() {
		List<TPDBaseObject> portAlertTemplates = new ArrayList<TPDBaseObject>();
		
		// Selection is ATTRIBUTE with count "2". The arguments come in the order read, write,
		// IOPS, but the conditions are built as total IOPS > 1000, read service time > 100, write
		// service time > 80.
		portAlertTemplates
				.add(createHostPortServiceTimeAlertTemplate(
						"Host Port Service Time",
						"Host_Port_Service_Time_Major",
						TPDSysReporterResolution.HIRES.toString(),
						TPDThresholdAlertSeverity.MAJOR.toString(),
						ObjectSelectionOptions.ATTRIBUTE.name(), "2", "100",
						"80", "1000"));
		
		// Like the other generators, the threshold template goes into the list before the generic
		// one, so the list order puts specific templates first.
		portAlertTemplates.add(createPortGenericAlertTemplate());
			
		TPDDataStore.getInstance().put(portAlertTemplates);
		logger.debugf("Created %d alert templates for Ports", portAlertTemplates.size());

	}
	
	private static void generateStandardPhysicalDriveAlertTemplates() {
		List<TPDBaseObject> pdAlertTemplates = new ArrayList<TPDBaseObject>();
		
		// Hourly, attribute-selected with count "8" for SSD disks. It fires on total IOPS > 200,
		// total KBPS > 3072 and total service time > 9.
		pdAlertTemplates.add(createPhysicalDriveAlertTemplate("Physical Drive SSD Service Time", "PD_SSD_Service_Time_9ms_Major", 
				TPDSysReporterResolution.HOURLY.toString(), TPDThresholdAlertSeverity.MAJOR.toString(), ObjectSelectionOptions.ATTRIBUTE.name(), 
				"8", TPDDevType.SSD.name(), "200", "3072", "9"));
		
		// FC drives use the same count "8" as SSD, with lower limits: IOPS > 100, KBPS > 1024,
		// service time > 70.
		pdAlertTemplates.add(createPhysicalDriveAlertTemplate("Physical Drive FC Service Time", "PD_FC_Service_Time_70ms_Major", 
				TPDSysReporterResolution.HOURLY.toString(), TPDThresholdAlertSeverity.MAJOR.toString(), ObjectSelectionOptions.ATTRIBUTE.name(), 
				"8", TPDDevType.FC.name(), "100", "1024", "70"));
		
		// NL drives use count "4" with IOPS > 50, KBPS > 512 and service time > 80.
		pdAlertTemplates.add(createPhysicalDriveAlertTemplate("Physical Drive NL Service Time", "PD_NL_Service_Time_80ms_Major", 
				TPDSysReporterResolution.HOURLY.toString(), TPDThresholdAlertSeverity.MAJOR.toString(), ObjectSelectionOptions.ATTRIBUTE.name(), 
				"4", TPDDevType.NL.name(), "50", "512", "80"));
		
		pdAlertTemplates.add(createPhysicalDriveGenericAlertTemplate());
		
		TPDDataStore.getInstance().put(pdAlertTemplates);
		// Logs 4 for this list: three disk-type templates and one generic.
		logger.debugf("Created %d alert template for Physical Drives", pdAlertTemplates.size());
		
	}
	
	private static void generateStandardRCopyAlertTemplates() {
		List<TPDBaseObject> rcAlertTemplates = new ArrayList<TPDBaseObject>();
		
		rcAlertTemplates.add(createRCopyGenericAlertTemplate());
		
		TPDDataStore.getInstance().put(rcAlertTemplates);
		logger.debug("Created 1 alert template for Remote Copy");
		
	}
	
	private static void generateStandardRCVolumeAlertTemplates() {
		List<TPDBaseObject> rcVVAlertTemplates = new ArrayList<TPDBaseObject>();
		
		rcVVAlertTemplates.add(createRCVolumeGenericAlertTemplate());
		
		TPDDataStore.getInstance().put(rcVVAlertTemplates);
		logger.debug("Created 1 alert template for Remote Copy Virtual Volume");
		
	}
	


	/**
	 * The generic templates follow one pattern: set the names, type, minor severity and selection
	 * ALL directly, then license data, then UIDs. They set no frequency and no conditions.
	 */
	private static TPDBaseObject createRCopyGenericAlertTemplate() {
		TPDRCopyAlertTemplate rcAlertTemplate = new TPDRCopyAlertTemplate();
		
		rcAlertTemplate.setTemplateName("Remote Copy Links");
		rcAlertTemplate.setName("Remote_Copy_links");
		rcAlertTemplate.setType(TPDThresholdAlertType.RCOPY.toString());
		rcAlertTemplate.setSeverity(TPDThresholdAlertSeverity.MINOR.toString());
		rcAlertTemplate.setObjectSelectionType(ObjectSelectionOptions.ALL.name());
		// Every template built in this class is given false for both license flags and the same
		// minimum version string.
		populateLicenseData(rcAlertTemplate, false, false, "3.1.2.278");
		// Must follow setType and setName, because setUIDs builds the tracker key from type plus
		// name.
		setUIDs(rcAlertTemplate);
		return rcAlertTemplate;
	}

	private static TPDBaseObject createRCVolumeGenericAlertTemplate() {
		TPDRCVolumeAlertTemplate rcVVAlertTemplate = new TPDRCVolumeAlertTemplate();
		
		rcVVAlertTemplate.setTemplateName("Remote Copy Volumes");
		rcVVAlertTemplate.setName("Remote_Copy_Volumes");
		rcVVAlertTemplate.setType(TPDThresholdAlertType.RCVV.toString());
		rcVVAlertTemplate.setSeverity(TPDThresholdAlertSeverity.MINOR.toString());
		rcVVAlertTemplate.setObjectSelectionType(ObjectSelectionOptions.ALL.name());
		populateLicenseData(rcVVAlertTemplate, false, false, "3.1.2.278");
		setUIDs(rcVVAlertTemplate);
		return rcVVAlertTemplate;
	}

	private static TPDBaseObject createNodeCacheGenericAlertTemplate() {
		TPDControllerNodeAlertTemplate nodeCacheAlertTemplate = new TPDControllerNodeAlertTemplate();
		
		nodeCacheAlertTemplate.setTemplateName("Node Cache");
		nodeCacheAlertTemplate.setName("Node_Cache");
		// Uses the CMP alert type while sharing the controller-node template class with the CPU
		// templates. Because setUIDs also keys on type, the two kinds give different keys even
		// with the same class.
		nodeCacheAlertTemplate.setType(TPDThresholdAlertType.CMP.toString());
		nodeCacheAlertTemplate.setSeverity(TPDThresholdAlertSeverity.MINOR.toString());
		nodeCacheAlertTemplate.setObjectSelectionType(ObjectSelectionOptions.ALL.name());
		populateLicenseData(nodeCacheAlertTemplate, false, false, "3.1.2.278");
		setUIDs(nodeCacheAlertTemplate);
		return nodeCacheAlertTemplate;
	}

	private static TPDBaseObject createQosGenericAlertTemplate() {
		TPDQosAlertTemplate qosAlertTemplate  = new TPDQosAlertTemplate();
		
		qosAlertTemplate.setTemplateName("Priority optimization");
		qosAlertTemplate.setName("Priority_Optimization");
		qosAlertTemplate.setType(TPDThresholdAlertType.QOS.toString());
		qosAlertTemplate.setSeverity(TPDThresholdAlertSeverity.MINOR.toString());
		qosAlertTemplate.setObjectSelectionType(ObjectSelectionOptions.ALL.name());
		populateLicenseData(qosAlertTemplate, false, false, "3.1.2.278");
		setUIDs(qosAlertTemplate);
		return qosAlertTemplate;
	}
	
	/**
	 * Builds one disk-type-specific template. The three trailing values map in order onto the
	 * total IOPS, total KBPS and total service time conditions, and dispType becomes the disk
	 * types field.
	 */
	private static TPDBaseObject createPhysicalDriveAlertTemplate(
			String templateName, String alertName, String frequency, 
			String severity, String objectSelectionType, String count, String dispType, String totalIOPSValue, 
			String totalKbpsValue, String totalSTValue) {
		TPDPDAlertTemplate pdAlertTemplate = new TPDPDAlertTemplate();
		
		populateGeneralData(pdAlertTemplate, templateName, alertName, frequency, severity, TPDThresholdAlertType.PD.toString());
		populateObjectSelectionOptions(pdAlertTemplate, objectSelectionType, count);
		pdAlertTemplate.setDiskTypes(dispType);
		// The same three-condition builder serves every disk type. Only the values passed in
		// differ between the SSD, FC and NL templates.
		populateMetricSelections(pdAlertTemplate, getPDSSDServiceTimeAlertConditions(totalIOPSValue, totalKbpsValue, totalSTValue));
		populateLicenseData(pdAlertTemplate, false, false, "3.1.2.278");
		// Comes last so that the type set in populateGeneralData and the name are already in place
		// for the UID key.
		setUIDs(pdAlertTemplate);
		return pdAlertTemplate;
	}
	
	private static TPDBaseObject createPhysicalDriveGenericAlertTemplate() {
		TPDPDAlertTemplate pdAlertTemplate = new TPDPDAlertTemplate();
		
		pdAlertTemplate.setTemplateName("Physical Drives");
		pdAlertTemplate.setName("Physical_Drives");
		pdAlertTemplate.setType(TPDThresholdAlertType.PD.toString());
		pdAlertTemplate.setSeverity(TPDThresholdAlertSeverity.MINOR.toString());
		pdAlertTemplate.setObjectSelectionType(ObjectSelectionOptions.ALL.name());
		populateLicenseData(pdAlertTemplate, false, false, "3.1.2.278");
		setUIDs(pdAlertTemplate);
		
		return pdAlertTemplate;
	}
	
	/**
	 * Sets the CPU type via populateGeneralData. selectedObjectName travels into the count field
	 * through populateObjectSelectionOptions.
	 */
	private static TPDBaseObject createCPUAlertTemplate(String templateName, String alertName, String frequency, 
			String severity, String objectSelectionType, String selectedObjectName, 
			String idlePctValue) {
		TPDControllerNodeAlertTemplate alertTemplate = new TPDControllerNodeAlertTemplate();

		populateGeneralData(alertTemplate, templateName, alertName, frequency, severity, TPDThresholdAlertType.CPU.toString());
		populateObjectSelectionOptions(alertTemplate, objectSelectionType, selectedObjectName);
		populateMetricSelections(alertTemplate, getCPUIdleAlertConditions(idlePctValue));
		populateLicenseData(alertTemplate, false, false, "3.1.2.278");
		setUIDs(alertTemplate);
		return alertTemplate;
	}
	
	/**
	 * Uses the same class and CPU type as the utilization template but a different name, so the
	 * type-plus-name key passed to the tracker differs.
	 */
	private static TPDBaseObject createCPUGenericAlertTemplate() {
		TPDControllerNodeAlertTemplate alertTemplate = new TPDControllerNodeAlertTemplate();
		alertTemplate.setTemplateName("Controller Nodes");
		alertTemplate.setName("Controller_Nodes");
		alertTemplate.setType(TPDThresholdAlertType.CPU.toString());
		alertTemplate.setSeverity(TPDThresholdAlertSeverity.MINOR.toString());
		alertTemplate.setObjectSelectionType(ObjectSelectionOptions.ALL.name());
		populateLicenseData(alertTemplate, false, false, "3.1.2.278");
		setUIDs(alertTemplate);
		return alertTemplate;
	}
	
	/**
	 * Template name and internal name are both "Ports", so the key passed to the UUID tracker is
	 * the PORT type string followed by "Ports".
	 */
	private static TPDBaseObject createPortGenericAlertTemplate() {
		TPDPortAlertTemplate portAlertTemplate = new TPDPortAlertTemplate();
		
		portAlertTemplate.setTemplateName("Ports");
		portAlertTemplate.setName("Ports");
		portAlertTemplate.setType(TPDThresholdAlertType.PORT.toString());
		portAlertTemplate.setSeverity(TPDThresholdAlertSeverity.MINOR.toString());
		portAlertTemplate.setObjectSelectionType(ObjectSelectionOptions.ALL.name());
		populateLicenseData(portAlertTemplate, false, false, "3.1.2.278");
		setUIDs(portAlertTemplate);
		
		return portAlertTemplate;
	}

	/**
	 * Builds the port service-time template. The parameter order (read, write, total IOPS) differs
	 * from the order of the conditions it produces (total IOPS first).
	 */
	private static TPDBaseObject createHostPortServiceTimeAlertTemplate(
			String templateName, String alertName, String frequency,
			String severity, String objectSelectionType, String count,
			String readServiceTimeValue, String writeServiceTimeValue,
			String totalIOPSValue) {
		
		TPDPortAlertTemplate alertTemplate = new TPDPortAlertTemplate();
		populateGeneralData(alertTemplate, templateName, alertName, frequency, severity, TPDThresholdAlertType.PORT.toString());
		populateObjectSelectionOptions(alertTemplate, objectSelectionType, count);
		// Limits the template to host ports by storing the enum constant's name as the port types
		// value.
		alertTemplate.setPortTypes(TPDSysReporterPortType.host.name());
		populateMetricSelections(alertTemplate, getHostPortServiceTimeAlertConditions(readServiceTimeValue, writeServiceTimeValue, totalIOPSValue));
		populateLicenseData(alertTemplate, false, false, "3.1.2.278");
		setUIDs(alertTemplate);
		return alertTemplate;
	}

	/**
	 * Builds the exported-volume write template. The two values pass straight into the write IOPS
	 * and write service time conditions, in that order.
	 */
	private static TPDBaseObject createVlunWriteIopsAndServiceTimeAlertTemplate(
			String templateName, String alertName, String frequency,
			String severity, String objectSelectionType, String count,
			String writeIopsValue, String writeServiceTimeValue) {

		TPDVlunAlertTemplate alertTemplate = new TPDVlunAlertTemplate();
		populateGeneralData(alertTemplate, templateName, alertName, frequency, severity, TPDThresholdAlertType.VLUN.toString());
		populateObjectSelectionOptions(alertTemplate, objectSelectionType, count);
		populateMetricSelections(alertTemplate, getVlunWriteIOPSAndServiceTimeAlertConditions(writeIopsValue, writeServiceTimeValue));
		populateLicenseData(alertTemplate, false, false, "3.1.2.278");
		setUIDs(alertTemplate);
		return alertTemplate;
	}

	/**
	 * The read counterpart of the write builder: the same steps, but with read conditions.
	 */
	private static TPDBaseObject createVlunReadIopsAndServiceTimeAlertTemplate(
			String templateName, String alertName, String frequency,
			String severity, String objectSelectionType, String count,
			String readIopsValue, String readServiceTimeValue) {
		
		TPDVlunAlertTemplate alertTemplate = new TPDVlunAlertTemplate();
		populateGeneralData(alertTemplate, templateName, alertName, frequency, severity, TPDThresholdAlertType.VLUN.toString());
		populateObjectSelectionOptions(alertTemplate, objectSelectionType, count);
		populateMetricSelections(alertTemplate, getVlunReadIOPSAndServiceTimeAlertConditions(readIopsValue, readServiceTimeValue));
		populateLicenseData(alertTemplate, false, false, "3.1.2.278");
		setUIDs(alertTemplate);
		return alertTemplate;
		
	}
	
	private static TPDBaseObject createVlunGenericAlertTemplate() {
		TPDVlunAlertTemplate vlunAlertTemplate = new TPDVlunAlertTemplate();
		vlunAlertTemplate.setTemplateName("Exported Volumes");
		vlunAlertTemplate.setName("Exported_Volumes");
		vlunAlertTemplate.setType(TPDThresholdAlertType.VLUN.toString());
		vlunAlertTemplate.setSeverity(TPDThresholdAlertSeverity.MINOR.toString());
		vlunAlertTemplate.setObjectSelectionType(ObjectSelectionOptions.ALL.name());
		populateLicenseData(vlunAlertTemplate, false, false, "3.1.2.278");
		setUIDs(vlunAlertTemplate);
		return vlunAlertTemplate;
	}
	
	/**
	 * Returns a new two-element list, write IOPS then write service time, both using GREATER_THAN
	 * with the given string values unchanged.
	 */
	private static List<TPDThresholdAlertCondition> getVlunWriteIOPSAndServiceTimeAlertConditions(
			String writeIopsValue, String writeServiceTimeValue) {
		
		List<TPDThresholdAlertCondition> conditions = new ArrayList<TPDThresholdAlertCondition>();
		
		TPDThresholdAlertCondition writeIOPS = new TPDThresholdAlertCondition();
		writeIOPS.setField(CommonAlertsMetrics.WRITE_IOPS.toString());
		writeIOPS.setComparison(TPDThresholdAlertComparisons.GREATER_THAN.getValue());
		writeIOPS.setValue(writeIopsValue);
		conditions.add(writeIOPS);
		
		TPDThresholdAlertCondition writeServiceTime = new TPDThresholdAlertCondition();
		writeServiceTime.setField(CommonAlertsMetrics.WRITE_SERVICE_TIME.toString());
		writeServiceTime.setComparison(TPDThresholdAlertComparisons.GREATER_THAN.getValue());
		writeServiceTime.setValue(writeServiceTimeValue);
		conditions.add(writeServiceTime);
		
		return conditions;
	}

	/**
	 * Returns read IOPS then read service time, both GREATER_THAN. Values are stored as strings
	 * and are not parsed or checked here.
	 */
	private static List<TPDThresholdAlertCondition> getVlunReadIOPSAndServiceTimeAlertConditions(
			String readIopsValue, String readServiceTimeValue) {
		
		List<TPDThresholdAlertCondition> conditions = new ArrayList<TPDThresholdAlertCondition>();
		
		TPDThresholdAlertCondition readIOPs = new TPDThresholdAlertCondition();
		readIOPs.setField(CommonAlertsMetrics.READ_IOPS.toString());
		readIOPs.setComparison(TPDThresholdAlertComparisons.GREATER_THAN.getValue());
		readIOPs.setValue(readIopsValue);
		conditions.add(readIOPs);
		
		TPDThresholdAlertCondition readServiceTime = new TPDThresholdAlertCondition();
		readServiceTime.setField(CommonAlertsMetrics.READ_SERVICE_TIME.toString());
		readServiceTime.setComparison(TPDThresholdAlertComparisons.GREATER_THAN.getValue());
		readServiceTime.setValue(readServiceTimeValue);
		conditions.add(readServiceTime);
		
		return conditions;
	}
	
	@SuppressWarnings("unused")
	private static List<TPDThresholdAlertCondition> getHostPortTotalKbpsAlertConditions(
			String sumTotalKbpsValue) {	
		List<TPDThresholdAlertCondition> conditions = new ArrayList<TPDThresholdAlertCondition>();
		
		TPDThresholdAlertCondition sumTotalKbps = new TPDThresholdAlertCondition();
		sumTotalKbps.setField(CommonAlertsMetrics.SUM_TOTAL_KBPS.toString());
		sumTotalKbps.setComparison(TPDThresholdAlertComparisons.GREATER_THAN.getValue());
		sumTotalKbps.setValue(sumTotalKbpsValue);
		conditions.add(sumTotalKbps);
		
		return conditions;
	}
	
	/**
	 * Returns three conditions in a fixed order: total IOPS, read service time, write service
	 * time. That order also becomes the default condition fields.
	 */
	private static List<TPDThresholdAlertCondition> getHostPortServiceTimeAlertConditions(
			String readServiceTimeValue, String writeServiceTimeValue, String totalIOPSValue) {
		
		List<TPDThresholdAlertCondition> conditions = new ArrayList<TPDThresholdAlertCondition>();
		
		TPDThresholdAlertCondition totalIops = new TPDThresholdAlertCondition();
		totalIops.setField(CommonAlertsMetrics.TOTAL_IOPS.toString());
		totalIops.setComparison(TPDThresholdAlertComparisons.GREATER_THAN.getValue());
		totalIops.setValue(totalIOPSValue);
		conditions.add(totalIops);
		
		TPDThresholdAlertCondition readServiceTime = new TPDThresholdAlertCondition();
		readServiceTime.setField(CommonAlertsMetrics.READ_SERVICE_TIME.toString());
		readServiceTime.setComparison(TPDThresholdAlertComparisons.GREATER_THAN.getValue());
		readServiceTime.setValue(readServiceTimeValue);
		conditions.add(readServiceTime);
		
		TPDThresholdAlertCondition writeServiceTime = new TPDThresholdAlertCondition();
		writeServiceTime.setField(CommonAlertsMetrics.WRITE_SERVICE_TIME.toString());
		writeServiceTime.setComparison(TPDThresholdAlertComparisons.GREATER_THAN.getValue());
		writeServiceTime.setValue(writeServiceTimeValue);
		conditions.add(writeServiceTime);
		
		return conditions;
	}
	
	/**
	 * The only builder here that uses LESSER_THAN: it alerts when idle percentage drops below the
	 * value, e.g. below "10" for the CPU template.
	 */
	private static List<TPDThresholdAlertCondition> getCPUIdleAlertConditions(
			String value) {
		List<TPDThresholdAlertCondition> conditions = new ArrayList<TPDThresholdAlertCondition>();
		TPDThresholdAlertCondition idlePct = new TPDThresholdAlertCondition();
		idlePct.setField(CPUAlertMetrics.IDLE_PCT.toString());
		idlePct.setComparison(TPDThresholdAlertComparisons.LESSER_THAN.getValue());
		idlePct.setValue(value);
		conditions.add(idlePct);
		return conditions;
	}
	
	/**
	 * Called for the SSD, FC and NL templates alike. It returns total IOPS, total KBPS and total
	 * service time conditions, all GREATER_THAN.
	 */
	private static List<TPDThresholdAlertCondition> getPDSSDServiceTimeAlertConditions(
			String totalIOPSValue, String totakKbpsValue, String totalSTValue) {
		List<TPDThresholdAlertCondition> conditions = new ArrayList<TPDThresholdAlertCondition>();
		
		//Alert condition #1: Total IOPS
		TPDThresholdAlertCondition totalIops = new TPDThresholdAlertCondition();
		totalIops.setField(CommonAlertsMetrics.TOTAL_IOPS.toString());
		totalIops.setComparison(TPDThresholdAlertComparisons.GREATER_THAN.getValue());
		totalIops.setValue(totalIOPSValue);
		conditions.add(totalIops);
		
		//Alert condition #2: Total KBPS
		TPDThresholdAlertCondition totalKbps = new TPDThresholdAlertCondition();
		totalKbps.setField(CommonAlertsMetrics.TOTAL_KBPS.toString());
		totalKbps.setComparison(TPDThresholdAlertComparisons.GREATER_THAN.getValue());
		totalKbps.setValue(totakKbpsValue);
		conditions.add(totalKbps);
		
		//Alert condition #3: Total service time
		TPDThresholdAlertCondition totalServiceTime = new TPDThresholdAlertCondition();
		totalServiceTime.setField(CommonAlertsMetrics.TOTAL_SERVICE_TIME.toString());
		totalServiceTime.setComparison(TPDThresholdAlertComparisons.GREATER_THAN.getValue());
		totalServiceTime.setValue(totalSTValue);
		conditions.add(totalServiceTime);
		
		return conditions;
	}

	/**
	 * Copies the two flags and the version onto the template. The first parameter maps to the
	 * SR-license-required setter and the second to the component-license setter.
	 */
	private static void populateLicenseData(TPDAlertTemplate alertTemplate,
			boolean isTiedWithSrLicense, boolean isComponentLicenseRequired,
			String minSupportedVersion) {		
		alertTemplate.setSrLicenseRequired(isTiedWithSrLicense);
		alertTemplate.setComponentLicenseRequired(isComponentLicenseRequired);
		alertTemplate.setMinSupporedVersion(minSupportedVersion);
	}

	/**
	 * Sets names, frequency, severity and type. It does not touch object selection or conditions,
	 * which the callers set through the other populate helpers.
	 */
	private static void populateGeneralData(TPDAlertTemplate alertTemplate, 
			String templateName, String alertName,
			String frequency, String severity, String type) {
		alertTemplate.setTemplateName(templateName);
		alertTemplate.setName(alertName);
		alertTemplate.setFrequency(frequency);
		alertTemplate.setSeverity(severity);
		alertTemplate.setType(type);
	}

	/**
	 * Sets the condition list and builds a parallel list of field names in the same order. For the
	 * host port template that gives total IOPS, read service time, write service time. An empty
	 * list yields empty default fields, and a null list would throw in the loop.
	 */
	private static void populateMetricSelections(TPDAlertTemplate alertTemplate,
			List<TPDThresholdAlertCondition> conditions) {
		
		List<String> defaultConditionFields = new ArrayList<String>();
		
		// The list is handed to the template as is; the fields list is new on each call.
		alertTemplate.setCondition(conditions);
		for (TPDThresholdAlertCondition condition : conditions) {
			defaultConditionFields.add(condition.getField());
		}
		alertTemplate.setDefaultConditionfields(defaultConditionFields);	
	}
	
	/**
	 * Stores the selection type and the count string unchanged. Callers such as the CPU builder
	 * pass other values through the count parameter.
	 */
	private static void populateObjectSelectionOptions(TPDAlertTemplate alertTemplate, 
			String objectSelectionType,
			String count) {
		alertTemplate.setObjectSelectionType(objectSelectionType);
		alertTemplate.setCount(count);
	}
	
	/**
	 * Asks the UUID tracker for an id, passing the template's runtime class, PARENT_UID and the
	 * concatenation of type and name. It then writes that id and PARENT_UID onto the template.
	 * Type and name must already be set; null parts would be concatenated as the text "null".
	 */
	public static void setUIDs(TPDAlertTemplate template) {
		String objectUID = TPDUuidTracker.getInstance().getUUID(
				template.getClass(), PARENT_UID,
				template.getType() + template.getName());
		template.setUID(objectUID);
		template.setParentUID(PARENT_UID);
	}

	/**
	 * Walks every alert class reported by ThresholdAlertsUtil and, for each, fetches the stored
	 * objects filed under PARENT_UID. It gathers them into one list, keeping the class order and
	 * then the store's order within each class. The cast assumes every object returned for those
	 * classes is a TPDAlertTemplate; any other object would throw ClassCastException. The result
	 * holds whatever the store has under PARENT_UID, so it contains these templates only after the
	 * generators have put them.
	 */
	public static <T extends TPDBaseObject> List<TPDAlertTemplate> getArrayBasedStandardAlertTemplates(
			TPDStorageArray tpdStorageArray) {
		List<TPDAlertTemplate> standardAlertTemplates = new ArrayList<TPDAlertTemplate>();
		List<Class<T>> classesList = ThresholdAlertsUtil.getAllAlertClasses();
		for(Class<T> cls : classesList) {
			IList<T> tpdTemplateObjs = 
					TPDDataStore.getInstance().get(cls, PARENT_UID);
			for(T tpdTemplateObj : tpdTemplateObjs) {
				TPDAlertTemplate template = (TPDAlertTemplate)tpdTemplateObj;
				standardAlertTemplates.add(template);
			}
		}
		return standardAlertTemplates;
	}

}
