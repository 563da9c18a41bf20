/*
 * Static helpers for live (real-time) performance reports. They build legend labels for chart
 * series, keep stored report templates and their running or stopped state up to date, fetch
 * sampled data through the real-time factory, and expand physical-disk selections into per-disk
 * query objects. The class keeps no state of its own beyond its logger. Shared state lives in the
 * data store, the real-time factory and the sample store singletons, which several methods read
 * and write. Physical-disk at-time handling is a chain: updatePdAtTimeComponentSelectedObjectsMap
 * widens metrics, then either merges the object directly or calls processPDRealTimeObjects, which
 * clones one object per disk and merges each clone through updateComponentSelectedObjectsMap.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.ComponentInstanceStore;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionRealTimeObject;
import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsConstants;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.PortStatsRecordType;
import com.hp.tpd.performancereports.logic.constants.QoSRuleType;
import com.hp.tpd.performancereports.logic.constants.RCopyLinksMetrics;
import com.hp.tpd.performancereports.logic.constants.ReportTemplateType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.constants.ValueType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.realtime.RealTimeReportsMetricCalculator;
import com.hp.tpd.performancereports.logic.tpd.realtime.store.SampleMapDBStore;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RealTimeReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SelectedSeriesWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.pd.PDRealTimeObject;
import com.hp.tpd.realtime.RealTimeFactory;
import com.hp.tpd.realtime.RealTimeIndentifierValuesMap;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.preferences.SharedDirectoryUtils;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.api.TPDRemoteCopyManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.array.TPDSystemDisk;
import com.tpd.inform.data.base.DefaultValues;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.port.TPDPortType;
import com.tpd.inform.data.provisioning.TPDVlun;
import com.tpd.inform.data.provisioning.TPDVlunFC;
import com.tpd.inform.data.provisioning.TPDVlunISCSI;
import com.tpd.inform.data.rc.TPDRemoteCopy;
import com.tpd.inform.data.rc.TPDRemoteCopyLink;
import com.tpd.inform.data.sysreporter.TPDRealTimeState;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.schedule.TPDGenScheduleReport;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDDemoReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPhysicalDiskReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPortLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPortReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDVlunReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;
import com.tpd.inform.util.TPDDirUtil;
import com.tpd.inform.util.TPDStringUtil;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Utility class to perform some common functions for Performance Reports
 * RealTime.
 */

public class PerformanceReportsLiveUtils {
	
	private static final Logger logger = Logger.getLogger(PerformanceReportsLiveUtils.class);
	
	public static List<ValueType> getAvailableLiveValueType() {
		// Every ValueType constant in declaration order, as a fixed-size list from Arrays.asList,
		// so callers cannot add or remove entries.
		return Arrays.asList(ValueType.values());
	}

	/**
	 * @return list of all report types
	 */
	public static List<ReportType> getAvailableLiveReportType() {
		return Arrays.asList(ReportType.values());
	}
	
	/**
	 * @return Returns List of supported view performance metrics of Reports Module
	 */
	public static List<ReportMetricInterface> getSupportedLiveViewPerformanceMetrics() {
		// Only these four metrics are offered for live view. A new list is built on each call, so
		// callers can change it without affecting later calls.
		List<ReportMetricInterface> supportedMetrics = new ArrayList<>();

		supportedMetrics.add(PerformanceMetrics.IOPS);
		supportedMetrics.add(PerformanceMetrics.BANDWIDTH);
		supportedMetrics.add(PerformanceMetrics.SERVICE_TIME);
		supportedMetrics.add(PerformanceMetrics.IO_SIZE_KB);
		
		return supportedMetrics;		
	}
	
	/**
	 * Builds the legend label for a physical-disk at-time series. Path identifiers are first
	 * collapsed to disk IDs, e.g. [5_0:1:1, 5_1:1:1, 7_0:1:1] becomes "5,7". The cast means a
	 * RealTimeObjects that is not a PDRealTimeObject throws ClassCastException.
	 */
	public static String buildAtTimePdPerformanceDataId(RealTimeObjects realTimeObject, String arrayUID) throws BaseException {
		StringBuilder id = new StringBuilder();
		String unlocalizedId = formatPDIdentifiers(realTimeObject);
		PDRealTimeObject pdRealTimeObject = (PDRealTimeObject) realTimeObject;
		// Value type is compared as the enum name string. INDIVIDUAL with at least one identifier
		// gives "<disk type looked up for those IDs>: 5,7". With no identifiers, control falls to
		// the else branch, which can still produce the ALL label.
		if (pdRealTimeObject.getValueType().equals(ValueType.INDIVIDUAL.name()) && unlocalizedId != null) {
			id.append(PerformanceReportsUtil.getDiskType(arrayUID, unlocalizedId)).append(": ").append(unlocalizedId);
		} else {
			ObjectSelectionOptions objectSelectionOptions = pdRealTimeObject.getObjectSelectionOption();
			if (objectSelectionOptions.equals(ObjectSelectionOptions.ALL)) {
				// ALL takes priority over identifiers: the label is only the localized "all"
				// legend text, whatever IDs the object carries.
				id.append(getLocalizedObjectSelectionOptionForLegend(ObjectSelectionOptions.ALL.name()));
			} else if (unlocalizedId != null) {
				// Reached only when identifiers exist and the option is not ALL. ATTRIBUTE labels
				// read "<object's disk type>: 5,7", and any other option shows just the IDs. With
				// no identifiers and a non-ALL option, the label stays empty.
				if (pdRealTimeObject.getObjectSelectionOption().equals(ObjectSelectionOptions.ATTRIBUTE)) {
					id.append(pdRealTimeObject.getDiskType()).append(": ").append(unlocalizedId);
				} else {
					id.append(unlocalizedId);
				}
			}
		}
		return id.toString();
	}
	
	/**
	 * Legend label for non-disk components. The component interface resolved from the component
	 * and subcomponent names supplies the text: attribute-filter values for ATTRIBUTE, the
	 * localized "all" text for ALL, and identifiers for any other option. A non-empty label gets
	 * the localized value type appended, so "X" becomes "X (<localized value type>)". An empty
	 * label is returned as "" with no suffix.
	 */
	public static String buildGenericPerformanceDataId(RealTimeObjects realTimeObject, PerformanceComponentSubComponent componentSubComponent) throws BaseException {	
		ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(componentSubComponent.getComponentName(), componentSubComponent.getSubComponentName());
		
		String localizedValueType = getLocalizedRealTimeValueType(realTimeObject.getValueType());
		StringBuilder id = new StringBuilder();
		// The cast requires an ObjectSelectionRealTimeObject; any other RealTimeObjects type
		// throws ClassCastException here.
		ObjectSelectionRealTimeObject objectSelectionRealTimeObject = (ObjectSelectionRealTimeObject) realTimeObject;
		
		if(objectSelectionRealTimeObject.getObjectSelectionOption().equals(ObjectSelectionOptions.ATTRIBUTE)) {
			// The interface decides how attribute filters are rendered; this method only places
			// the result in the label.
			String filterByAttributeValue = componentInterface.getFilterByAttributeValuesFromRealTimeObject(objectSelectionRealTimeObject);
			id.append(filterByAttributeValue);
		} else if(objectSelectionRealTimeObject.getObjectSelectionOption().equals(ObjectSelectionOptions.ALL)) {
			id.append(getLocalizedObjectSelectionOptionForLegend(ObjectSelectionOptions.ALL.name()));
		} else {
			// The interface may return null. In that case nothing is appended, the label stays
			// empty and the value-type suffix below is skipped.
			String identifiers = componentInterface.getIdentifiersFromRealTimeObject(objectSelectionRealTimeObject);
			if(identifiers != null) {
				id.append(identifiers);
			}
		}
		
		if(id.length() > 0) {
			// The suffix depends on the label being non-empty, so a series with no identifiable
			// objects yields "" rather than " (<value type>)".
			id.append(" (").append(localizedValueType).append(")");
		}
		
		return id.toString();
	}
	
	/**
	 * Builds the resource key PerformanceReports.ReportSummary.ValueType.<valueType>.Legend. For
	 * example, AGGREGATED gives PerformanceReports.ReportSummary.ValueType.AGGREGATED.Legend. The
	 * key is looked up with "Value type" as the second argument.
	 */
	private static String getLocalizedRealTimeValueType(String valueType) {
		StringBuilder localizedvalueType = new StringBuilder();
		localizedvalueType.append("PerformanceReports.ReportSummary").append(".")
							.append("ValueType").append(".")
							.append(valueType).append(".")
							.append("Legend");
		return PerformanceReportsUtil.getLocalizedString(localizedvalueType.toString(), "Value type");
	}
	
	/**
	 * Same key pattern, with ObjectSelectionOptions in the middle segment. Callers pass an enum
	 * name such as ALL.
	 */
	private static String getLocalizedObjectSelectionOptionForLegend(String objectSelectionOption) {
		StringBuilder localizedObjSelectionOption = new StringBuilder();
		localizedObjSelectionOption.append("PerformanceReports.ReportSummary").append(".")
					.append("ObjectSelectionOptions").append(".")
					.append(objectSelectionOption).append(".")
					.append("Legend");
		return PerformanceReportsUtil.getLocalizedString(localizedObjSelectionOption.toString(), "ObjectSelectionOption");
	}
	
	/**
	 * Method to check for Schedule Reports Directory and created it if not present.
	 */
    public static void checkAndCreateScheduleReportsDirIfNotExists(){
    	// Creates the export directory, with any missing parent directories, only when it is
    	// absent. A creation failure is logged and not thrown, so callers carry on without the
    	// directory.
    	String scheduleDirPath = PerformanceReportsConstants.EXPORT_REPORTS_DIRECTORY; 
		Path path = Paths.get(scheduleDirPath);

		if (!Files.exists(path)) {
			try {
				Path schedulePath = Files.createDirectories(path);
				logger.info("Created scheduledreports directory. Location is " + schedulePath);
			} catch (IOException e) {
				logger.error("Unable to create scheduledreports directory under data/persist.", new Object[] { " ErrorMessage - ", e.getMessage() });
			}
		}
    	
    }
    
    /**
     * @description This method sets the reportState of all the live reports to STOPPED.
     */
    public static void changeAllLiveReportsStateToStopped(){
    	// Loads every live report template and saves only those whose state is not already
    	// STOPPED, so templates that are already stopped are not rewritten.
    	List<TPDPerformanceReportTemplate> reports = ReportTemplateFactory.getLiveReports();
		TPDLiveReportTemplateInfo liveReportTemplateInfo;
		TPDRealTimeState state;
		
		for (TPDPerformanceReportTemplate report : reports) {
			try {
				liveReportTemplateInfo = report.getLiveReportTemplateInfo();
				// A state string that fails validation throws BaseException. It is caught below,
				// so that template is skipped and the loop still reaches the rest.
				state = TemplateUtils.validateLiveReportStateValue(liveReportTemplateInfo.getReportState());
				if (!state.equals(TPDRealTimeState.STOPPED)) {
					report.getLiveReportTemplateInfo().setReportState(TPDRealTimeState.STOPPED.toString());
					TPDDataStore.getInstance().put(report);
				}
			} catch (BaseException e) {
				// Invalid report state; skip this report
			}

		}
    }
    
	public static void setSubComponentRealTimePortReports() {
		// Migrates live port reports that have no subcomponent but do record a stats record type.
		// CONTROL maps to PORT_CONTROL and DATA maps to PORT_DATA.
		List<TPDPerformanceReportTemplate> reports = ReportTemplateFactory.getLiveReports();
		TPDLiveReportTemplateInfo liveReportTemplateInfo;
		String portStatsRecordType;

		for (TPDPerformanceReportTemplate report : reports) {
			liveReportTemplateInfo = report.getLiveReportTemplateInfo();

			// Only port live-report info carries a record type; any other kind of live info leaves
			// the template untouched.
			if (liveReportTemplateInfo instanceof TPDPortLiveReportTemplateInfo) {
				portStatsRecordType = ((TPDPortLiveReportTemplateInfo) liveReportTemplateInfo).getPortStatsRecordType();
				if (report.getSubComponentName() == null && portStatsRecordType != null) { // Old RealTime report
					if (portStatsRecordType.equals(PortStatsRecordType.CONTROL.name()))
						report.setSubComponentName(PerformanceReportsSubComponent.PORT_CONTROL.name());
					else if (portStatsRecordType.equals(PortStatsRecordType.DATA.name()))
						report.setSubComponentName(PerformanceReportsSubComponent.PORT_DATA.name());
					// The save happens for every matching old report, including one whose record
					// type is neither CONTROL nor DATA, which is saved with its subcomponent still
					// null.
					TPDDataStore.getInstance().put(report);
				}
			}
		}
	}

	public static void deleteOldVersionLiveReports() {
		// Collects templates of the physical disk, VLUN and port template classes whose data type
		// is REAL_TIME, then removes only the custom ones.
		List<TPDPerformanceReportTemplate> liveReports = new ArrayList<TPDPerformanceReportTemplate>();

		// Get all old real time reports
		TPDDataStore.getInstance().get(TPDPhysicalDiskReportTemplate.class, "getDataType", PerformanceReportDataType.REAL_TIME.toString()).addTo(liveReports);
		TPDDataStore.getInstance().get(TPDVlunReportTemplate.class, "getDataType", PerformanceReportDataType.REAL_TIME.toString()).addTo(liveReports);
		TPDDataStore.getInstance().get(TPDPortReportTemplate.class, "getDataType", PerformanceReportDataType.REAL_TIME.toString()).addTo(liveReports);

		for (TPDPerformanceReportTemplate report : liveReports) {

			// Templates of any other template type are kept. A removal failure is logged, and the
			// loop moves on to the next template.
			if (report.getTemplateType().equals(ReportTemplateType.CUSTOM_TEMPLATE.toString())) {
				try {
					TPDDataStore.getInstance().remove(report);
					logger.info(report.getComponentName() + " old realtime component removed successfully");
				} catch (Exception e) {
					logger.error("Unable to delete old realtime report - " + report.getComponentName(),
							new Object[] { ". ErrorMessage - ", e.getMessage() });

				}
			}
		}
	}
	
	/**
	 * Host-side identifier of a VLUN, chosen by port type. FC gives the formatted WWN and iSCSI
	 * gives the iSCSI name. Any other port type gives null.
	 */
	public static String getHostWWN(TPDVlun vlun) {
		String hostWWN = null;
		if (vlun.getPortType() == TPDPortType.FC) {
			TPDVlunFC fcVlun = (TPDVlunFC) (Object) vlun;
			BigInteger wwn = fcVlun.getWWN();
			// An FC WWN that is null or equals the -1 default also yields null, so callers must
			// handle null for FC as well.
			if (wwn != null && !wwn.equals(DefaultValues.BIG_INT_NEG_1))
				hostWWN = TPDStringUtil.getWWNString(wwn);
		} else if (vlun.getPortType() == TPDPortType.ISCSI) {
			TPDVlunISCSI iscsiVlun = (TPDVlunISCSI) (Object) vlun;
			hostWWN = iscsiVlun.getISCSIName();
		}

		return hostWWN;
	}
	
	/**
	 * True only when the live value types parse to exactly one entry and that entry is AGGREGATED.
	 * A template with no live info gives false. If validation throws BaseException, the exception
	 * is passed on.
	 */
	public static boolean isOnlyAggregated(TPDPerformanceReportTemplate report) throws BaseException {
		boolean isOnlyAggregated = false;
		if (report.getLiveReportTemplateInfo() != null) {
			List<ValueType> valueTypes = ValidationUtils.validateValueType(report.getLiveReportTemplateInfo().getLiveValueType());
			// A list such as [AGGREGATED, INDIVIDUAL] has size 2 and so gives false.
			if (valueTypes.size() == 1 && valueTypes.get(0).equals(ValueType.AGGREGATED)) {
				isOnlyAggregated = true;
			} else {
				isOnlyAggregated = false;
			}
		}
		return isOnlyAggregated;
	}
	
	/**
	 * Scans all compare-components templates and returns the custom REAL_TIME ones whose live
	 * state is anything but STOPPED.
	 */
	public static List<TPDPerformanceReportTemplate> getRunningRealTimeReports() throws BaseException {
		List<TPDPerformanceReportTemplate> runningRealTimeReports = new LinkedList<>();
		for (TPDPerformanceReportTemplate report : TPDDataStore.getInstance().get(TPDCompareComponentsReportTemplate.class)) {
			// Call the api to ensure we have a valid value
			TemplateUtils.validatePerformanceReportDataTypeValue(report.getDataType());
			
			// The data type is validated before this test. If validation throws for any template,
			// the whole scan stops with BaseException instead of skipping that template.
			if (report.getTemplateType().equals(ReportTemplateType.CUSTOM_TEMPLATE.toString()) && report.getDataType().equals(PerformanceReportDataType.REAL_TIME.toString())) {
				TPDRealTimeState reportState = TemplateUtils.validateLiveReportStateValue(report.getLiveReportTemplateInfo().getReportState());
				if (!reportState.equals(TPDRealTimeState.STOPPED)) {
					runningRealTimeReports.add(report);
				}
			}
		}	
		return runningRealTimeReports;
	}
	
	/**
	 * Stops the sampler and the report for each running real-time template on the given array. If
	 * collecting the running reports throws BaseException, the error is logged and nothing is
	 * stopped.
	 */
	public static void stopRealTimeReports(String arrayUID) {
		try {
			List<TPDPerformanceReportTemplate> realTimeReports = getRunningRealTimeReports();
			for (TPDPerformanceReportTemplate realTimeReport : realTimeReports) {
				String reportUID = realTimeReport.getUID(); // Report UID refer to sampler UID too
				// Only reports on this array are stopped; running reports on other arrays keep
				// sampling.
				if (realTimeReport.getArrayUID().equals(arrayUID)){
					stopSamplerAndReport(realTimeReport);
				}
			}
		} catch (BaseException e) {
			logger.error("Exception thrown while stopping real time reports for array " + arrayUID, new Object[]{ ". ErrorMessage - ", e.getMessage() });					
		}
	}
	
	/**
	 * The report UID is also the sampler UID. The sampler is stopped first, then the live state is
	 * set to STOPPED (only for custom templates with live info), and then the template is saved in
	 * every case. If stopSampler throws TPDException, the error is logged and the state and the
	 * data store are left unchanged.
	 */
	public static void stopSamplerAndReport(TPDPerformanceReportTemplate realTimeReport) {
		try {
			String reportUID = realTimeReport.getUID(); // Report UID refer to sampler UID too
			RealTimeFactory.getInstance().stopSampler(reportUID);
			if (realTimeReport.getLiveReportTemplateInfo() != null
					&& realTimeReport.getTemplateType().equals(ReportTemplateType.CUSTOM_TEMPLATE.toString())) {
				realTimeReport.getLiveReportTemplateInfo().setReportState(TPDRealTimeState.STOPPED.toString());
			}
			TPDDataStore.getInstance().put(realTimeReport);
			logger.info("Sampler for the report " + realTimeReport.getName() + "(UID - " + reportUID + ") is stopped due to internal timeout (30 minutes)");					
		} catch (TPDException e) {
			logger.error(e.getMessage());					
		}
	}
	
	public static void setAllReportStateToRunning(TPDCompareComponentsReportTemplate report) throws BaseException {
		// Both wrappers delegate with the enum's string form, the same form other methods compare
		// against when they read the state.
		setAllRealTimeReportsToNewState(report, TPDRealTimeState.RUNNING.toString());
	}
	
	public static void setAllReportStateToStopped(TPDCompareComponentsReportTemplate report) throws BaseException {
		setAllRealTimeReportsToNewState(report, TPDRealTimeState.STOPPED.toString());
	}
	
	/**
	 * Sets the live state of the proxy report, then the state of each internal report referenced
	 * by UID. These changes are made on the objects only; nothing here calls the data store put. A
	 * proxy without live info is left untouched, and so are its internal reports.
	 */
	public static void setAllRealTimeReportsToNewState(TPDCompareComponentsReportTemplate report, String newReportState) throws BaseException {
		// First update the state for the proxy report
		if(report.getLiveReportTemplateInfo() != null) {
			report.getLiveReportTemplateInfo().setReportState(newReportState);
			
			// Next update all internal reports
			List<String> internalReportUIDs = report.getInternalReportUIDs();
			for(String reportUID : internalReportUIDs) {
				// Each UID is resolved through validateTemplateUID. If that throws, the update
				// stops part way, and reports earlier in the list have already been changed.
				TPDBaseObject object = ValidationUtils.validateTemplateUID(reportUID, "Report Template");
				TPDPerformanceReportTemplate reportTemplate = (TPDPerformanceReportTemplate) object;
				String reportState = reportTemplate.getLiveReportTemplateInfo().getReportState();
				// A null state counts as different, so it is always replaced with the new state.
				if(reportState == null || !reportState.equals(newReportState)) {
					reportTemplate.getLiveReportTemplateInfo().setReportState(newReportState);
				}
			}
		}
	}
	
	/**
	 * Distinct map values in natural sort order. For example, {a=PORT, b=VV, c=PORT} gives [PORT,
	 * VV]. An empty map gives an empty set.
	 */
	public static Set<String> getUniqueComponents(Map<String, String> map) {
		Set<String> uniqueValues = new TreeSet<>();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			uniqueValues.add(entry.getValue());
		}
		return uniqueValues;
	}


	/**
	 * Reverse lookup that returns every key whose value equals the given value, in no particular
	 * order. With the map above and PORT, it gives {a, c}.
	 */
	public static Set<String> getCommandsForComponent(Map<String, String> map, String value) {
		Set<String> keys = new HashSet<>();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			if (entry.getValue().equals(value)) {
				keys.add(entry.getKey());
			}
		}
		return keys;
	}
	
	public static List getRecord(RealTimeIndentifierValuesMap samples, String identifier) {
		List record = new ArrayList();
		// A null samples object yields a new empty list instead of null. Otherwise the list stored
		// under the identifier is returned as is.
		if (samples != null) {
			record = (List) samples.getIdentifierValuesMap().get(identifier);
		}
		
		return record;
		
	}
	
	/**
	 * Fills a series with one component and subcomponent, one value type, one report type and one
	 * selection option. Each is wrapped in a single-element list for the localizing helpers. The
	 * component name must validate, and a non-null subcomponent must validate against that
	 * component.
	 */
	public static void poppulateDefaultSelectedSeries(SelectedSeriesV1 defaultSeries, String component,String subComponent, ValueType valueType,ReportType reportType,ObjectSelectionOptions objectSelectionOptions,ReportMetricInterface metric, Class metricClass) throws BaseException {
		defaultSeries.setComponent(component);
		defaultSeries.setSubComponent(subComponent);
		defaultSeries.setLocalizedComponentText(RealTimeReportSummaryWrapperConstruction.getLocalizedComponent(component, subComponent));
		defaultSeries.setSelectedLiveValueTypes(ReportSummaryWrapperConstruction.getLocalizedLiveValueType(Arrays.asList(valueType)));
		defaultSeries.setSelectedReportTypes(RealTimeReportSummaryWrapperConstruction.getLocalizedReportTypeForRealTime(Arrays.asList(reportType)));
		defaultSeries.setSelectedObjectSelectionOption(ReportSummaryWrapperConstruction.getLocalizedObjectSelectionOption(Arrays.asList(objectSelectionOptions)));
		
		PerformanceReportsComponent performanceReportsComponent = TemplateUtils.validateComponentName(component);
		
		// Stays null when no subcomponent is given, and is passed as null to the component
		// instance lookup.
		PerformanceReportsSubComponent performanceReportsSubComponent = null;
		if (subComponent != null) {
			performanceReportsSubComponent = TemplateUtils.validateSubComponentName(performanceReportsComponent, subComponent);
		}
		
		ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(performanceReportsComponent, performanceReportsSubComponent);
		// Metric data is built from the component's own supported-metrics map, so a metric the
		// component does not support is handled by generateMetricsData, not rejected here.
		defaultSeries.setMetric(RealTimeReportSummaryWrapperConstruction.generateMetricsData(metric, metricClass, componentInterface.getSupportedMetricsFromMap()));
		// Selected object IDs are filled with the localized selection-option text, not with real
		// object IDs.
		defaultSeries.setSelectedObjectIds(PerformanceReportsUtil.getLocalizedStringMessage(ReportSummaryWrapperConstruction.getLocalizedObjectSelectionOption(Arrays.asList(objectSelectionOptions))));
	}
	
	/**
	 * Default performance series for live
	 */
	public static List <SelectedSeriesV1> defaultPerformanceSeriesForLive(String component) throws BaseException {
		
		// Builds nine default series: read, write and total variants of IOPS, bandwidth and
		// service time. Each is AGGREGATED over ALL objects, with report type VSTIME and no
		// subcomponent. The order of the metric list is the order of the returned series.
		List <SelectedSeriesV1> defaultLiveSeries=new ArrayList<SelectedSeriesV1>();
		List<ReportMetricInterface> defaultSelectedMetrics = new ArrayList<>();
		defaultSelectedMetrics.add(PerformanceMetrics.READ_IOPS);
		defaultSelectedMetrics.add(PerformanceMetrics.WRITE_IOPS);
		defaultSelectedMetrics.add(PerformanceMetrics.TOTAL_IOPS);
		defaultSelectedMetrics.add(PerformanceMetrics.READ_BANDWIDTH);
		defaultSelectedMetrics.add(PerformanceMetrics.WRITE_BANDWIDTH);
		defaultSelectedMetrics.add(PerformanceMetrics.TOTAL_BANDWIDTH);
		defaultSelectedMetrics.add(PerformanceMetrics.READ_SERVICE_TIME);
		defaultSelectedMetrics.add(PerformanceMetrics.WRITE_SERVICE_TIME);
		defaultSelectedMetrics.add(PerformanceMetrics.TOTAL_SERVICE_TIME);
		for (ReportMetricInterface metric:defaultSelectedMetrics){
			SelectedSeriesV1 series = new SelectedSeriesWrapperV1();
			poppulateDefaultSelectedSeries (series,component,null,ValueType.AGGREGATED,ReportType.VSTIME,ObjectSelectionOptions.ALL,metric, PerformanceMetrics.class);
			defaultLiveSeries.add(series);
		}
		return defaultLiveSeries;
	}
	
	public static List <SelectedSeriesV1> defaultPerformanceSeriesForAtTimeLive(String component) throws BaseException {
		
		// At-time default: a single TOTAL_IOPS series with INDIVIDUAL values, report type ATTIME
		// and selection ALL.
		List <SelectedSeriesV1> defaultLiveSeries=new ArrayList<SelectedSeriesV1>();
		List<ReportMetricInterface> defaultSelectedMetrics = new ArrayList<>();
		defaultSelectedMetrics.add(PerformanceMetrics.TOTAL_IOPS);
		for (ReportMetricInterface metric:defaultSelectedMetrics){
			SelectedSeriesV1 series = new SelectedSeriesWrapperV1();
			poppulateDefaultSelectedSeries (series,component,null,ValueType.INDIVIDUAL,ReportType.ATTIME,ObjectSelectionOptions.ALL,metric, PerformanceMetrics.class);
			defaultLiveSeries.add(series);
		}
		return defaultLiveSeries;
	}
	
	/**
	 * Method to clean up real time directory.
	 */
    public static void cleanRealTimeDirectory(){
    	// Recursively deletes the whole real-time temp tree, including every report's
    	// subdirectory. FileUtils.deleteDirectory returns quietly when the directory does not
    	// exist. An IO failure is only logged.
    	try {
			FileUtils.deleteDirectory(new File(getRealTimeDirectory()));
		} catch (IOException e) {
			logger.error("Cannot clean real time directories. ErrorMessage - ", new Object[] { e.getMessage() });
		}
    }
    
    public static String getRealTimeDirectory() {
    	// The path is <data root>/temp/realtime, built with the configured separator. Per-report
    	// directories sit directly beneath it, named by report UID.
    	return TPDDirUtil.DATA_ROOT + TPDDirUtil.FILE_SEPARATOR + "temp" + TPDDirUtil.FILE_SEPARATOR + "realtime";
    }
    
    
	/**
	 * Method to clean up the real time directory of a report.
	 */
    public static void cleanRealTimeReportDirectory(String reportUID){
    	try {
    		// Removes only this report's directory, e.g. <data root>/temp/realtime/<reportUID>,
    		// leaving other reports' data in place.
    		String reportDirectoryPath = getRealTimeDirectory() + TPDDirUtil.FILE_SEPARATOR + reportUID;
        	FileUtils.deleteDirectory(new File(reportDirectoryPath));
		} catch (IOException e) {
			logger.error("Cannot clean real time directory " + reportUID, new Object[] { ". ErrorMessage - ", e.getMessage() });
		}
    }
    
    /**
     * Utility method to concatenate Component and it's Sub-component data.
     *
     * @param component
     * @param subComponent
     * @return 
     */
    public static String concatinateComponentAndSubComponentData(String component, String subComponent) {
    	// Joins as "component:subComponent", or gives just the component when the subcomponent is
    	// null. For example, (PORT, PORT_DATA) gives "PORT:PORT_DATA". A null component is
    	// appended as the text "null".
    	StringBuilder componentAndSubComponent = new StringBuilder();
		
		componentAndSubComponent.append(component);
		if(subComponent != null) {
			componentAndSubComponent.append(":").append(subComponent);
		}
		
		return componentAndSubComponent.toString();
    }
    
	/**
	 * Reads either the latest record or all stored records for the sampler. The result is keyed by
	 * timestamp, then by requested object. On TPDException the failure is logged at debug level,
	 * and a placeholder with one timestamp and empty stats for every requested object is returned.
	 */
	public static Map<Long, Map<RealTimeObjects, TPDSysReporterData>> fetchRealTimeData(String samplerUID, String componentSubComponent,
			List<RealTimeObjects> realTimeObjects, boolean isLatestDataRequested, RealTimeReportsMetricCalculator metricCalculator) {
		Map<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeData = null;
		try {
			if (isLatestDataRequested) {
				// The component key passed in is the "component:subComponent" form, as built by
				// concatinateComponentAndSubComponentData.
				realTimeData = RealTimeFactory.getInstance().getLatestRecord(samplerUID, componentSubComponent, metricCalculator, realTimeObjects);
			} else {
				realTimeData = RealTimeFactory.getInstance().getAllRecords(samplerUID, componentSubComponent, metricCalculator, realTimeObjects);
			}
		} catch (TPDException e) {
			if(isLatestDataRequested)
				logger.debug(1, "Failed to get latest real time record for " + componentSubComponent + " component " + e.getMessage());
			else
				logger.debug(1, "Failed to get all real time records for " + componentSubComponent + " component " + e.getMessage());
			// Callers therefore get a chartable empty point, not null, when sampling data cannot
			// be read.
			realTimeData = createEmptyData(metricCalculator, realTimeObjects);
		}
		
		return realTimeData;
	}
	
	/**
	 * Builds a sorted map with a single entry at the current time. For each object, the calculator
	 * creates a fresh stats instance and fills it with empty values for that timestamp. An empty
	 * object list still yields one timestamp entry, with an empty inner map.
	 */
	private static Map<Long, Map<RealTimeObjects, TPDSysReporterData>> createEmptyData(RealTimeReportsMetricCalculator metricCalculator, List<RealTimeObjects> objects) {
		Map<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeData = new TreeMap<>();
		// One shared timestamp is used both as the map key and inside every object's empty stats,
		// so all placeholders line up on the same point.
		Long timestamp = System.currentTimeMillis();
		Map<RealTimeObjects, TPDSysReporterData> realTimeObjectsData = new HashMap<>();
		TPDSysReporterData tpdSysReporterData;
		for(RealTimeObjects realTimeObject : objects) {
			tpdSysReporterData = metricCalculator.instantiateStatInstance();
			metricCalculator.setEmptyDataStats(timestamp, tpdSysReporterData);
			realTimeObjectsData.put(realTimeObject, tpdSysReporterData);
		}
		realTimeData.put(timestamp, realTimeObjectsData);
		
		return realTimeData;
	}
	
	/**
	 * Polls the sample store once a second until the report's store is initialized, and returns as
	 * soon as it is. If the deadline passes, the method only logs an error and returns normally,
	 * so callers see the same return either way. An interrupt during sleep is caught, and polling
	 * continues.
	 */
	public static void waitForStoreInitialization(String reportUID) {
		// The deadline is 1000 * 60 ms, which is 60 000 ms or 60 seconds from now, so the loop
		// makes at most about 60 checks.
		Long timeout = System.currentTimeMillis() + 1000 * 60;
		while(System.currentTimeMillis() < timeout) {
			if(SampleMapDBStore.getInstance().isStoreInitialized(reportUID)) {
				return;
			} else {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					// ignore
				}
			}
		}
		logger.errorf("ReportMapDBStore for report: %s is not present", new Object[] { reportUID });
	}
	
	/**
	 * Joins the five parts as lun:volume:host:{port}:wwn, using each object's string form; a null
	 * part becomes "null". For example, (3, vv1, h1, 1:2:3, iqn.x) gives "3:vv1:h1:{1:2:3}:iqn.x".
	 * The braces keep a port value that contains colons apart from the separators.
	 */
	public static String buildVlunRecordIdentifier(Object lunId,Object volumeName,Object hostName,Object port,Object hostWWN) {
		StringBuilder identifier = new StringBuilder();
		
		identifier.append(lunId)
			.append(":")
			.append(volumeName)
			.append(":")
			.append(hostName)
			.append(":")
			.append("{")
			.append(port)
			.append("}")
			.append(":")
			.append(hostWWN);
		return identifier.toString();
	}
	
	/**
	 * Maps the numeric rule type through its string form: 1 is VV, 2 is VVSET, 3 is DOMAIN and 8
	 * is SYSTEM. For example, (2, gold) gives VVSET's string form followed by ":gold".
	 */
	public static String buildQosRecordIdentifier(Object ruleTypeInteger,Object ruleName) {
		StringBuilder identifier = new StringBuilder();
		String ruleType = "";
		
		// A non-numeric value throws NumberFormatException here, and a null argument throws
		// NullPointerException.
		int ruleTypeInt = Integer.valueOf(ruleTypeInteger.toString());
		
		switch (ruleTypeInt) {
		case 1: ruleType = QoSRuleType.VV.toString();
				break;
		case 2: ruleType = QoSRuleType.VVSET.toString();
				break;
		case 3: ruleType = QoSRuleType.DOMAIN.toString();
				break;
		case 8: ruleType = QoSRuleType.SYSTEM.toString();
				break;
		// Any other number leaves the rule type as the empty string, so the identifier becomes
		// ":<ruleName>".
		default:
				break;
	}
		identifier.append(ruleType)
			.append(":")
			.append(ruleName);
			
		return identifier.toString();
	}
	
	/**
	 * Flattens the links of every remote-copy entry returned by the remote copy manager into one
	 * list. With no remote copies, the result is an empty list.
	 */
	public static List<TPDRemoteCopyLink> getRemoteCopyLinks() throws BaseException {
		TPDRemoteCopyManagerIfc rcMgr = TPDApi.getInstance().getRemoteCopyManager();
		List<TPDRemoteCopyLink> rcLinks = new ArrayList<>();
		IList<TPDRemoteCopy> rcs = rcMgr.getRemoteCopy();
		
		for(TPDRemoteCopy rc : rcs) {
			// Links keep the order of their remote copy, then the order within it; links that
			// appear in more than one entry are added once per entry.
			rcLinks.addAll(rc.getLinks());
		}
		
		return rcLinks;
	}
	
	/**
	 * Insertion-ordered map of the three supported link metric names, each mapped to an empty
	 * string. The iteration order is data transfer, throughput, then heartbeat.
	 */
	public static Map<String, String> getRCopyLinkSupportedMetricsMap() {
		Map<String, String> metricMap = new LinkedHashMap<>();
		metricMap.put(RCopyLinksMetrics.DATA_TRANSFER.name(), "");
		metricMap.put(RCopyLinksMetrics.THROUGHPUT.name(), "");
		metricMap.put(RCopyLinksMetrics.HEARTBEAT_RTT.name(), "");
		return metricMap;
	}
	
	/**
	 * Adds a real-time object to the list kept under its component key. When an equal object is
	 * already in the list, the new object's metrics are merged into the existing one instead of
	 * adding a duplicate; otherwise the object is appended. For example, [A{IOPS}] plus an equal
	 * A{BANDWIDTH} leaves [A{IOPS, BANDWIDTH}].
	 */
	public static void updateComponentSelectedObjectsMap(Map<PerformanceComponentSubComponent, List<RealTimeObjects>> componentSelectedObjectsMap,
			PerformanceComponentSubComponent componentSubComponent, RealTimeObjects realTimeObject) throws BaseException {
		if(componentSelectedObjectsMap.containsKey(componentSubComponent)) {
			List<RealTimeObjects> existingRealTimeObjectList = componentSelectedObjectsMap.get(componentSubComponent);
			List<RealTimeObjects> updatedRealTimeObjects = new ArrayList<>();
			boolean newRecordAdded = false;
			for(RealTimeObjects existingRTO : existingRealTimeObjectList) {
				// Every existing entry that is equal to the new object receives the metrics, not
				// just the first, and the flag stops the new object from also being appended.
				if(existingRTO.equals(realTimeObject)) {
					(existingRTO).getMetric().addAll(realTimeObject.getMetric());
					newRecordAdded = true;
				}
				updatedRealTimeObjects.add(existingRTO);
			}
			if(!newRecordAdded) {
				updatedRealTimeObjects.add(realTimeObject);
			}
			// The list is rebuilt and put back under the same key with the original order kept.
			// Existing objects are changed in place, so other holders of those objects see the
			// merged metrics.
			componentSelectedObjectsMap.put(componentSubComponent, updatedRealTimeObjects);
		} else {
			List<RealTimeObjects> realTimeObjects = new ArrayList<>();
			realTimeObjects.add(realTimeObject);
			componentSelectedObjectsMap.put(componentSubComponent, realTimeObjects);
		}
	}	
	
	
	/**
	 * True exactly when the proxy is a TPDDemoReportTemplate; this is the only test for the
	 * bar-chart variant.
	 */
	public static boolean isPDRealTimeBarTemplateReport(TPDCompareComponentsReportTemplate proxyReport) {
		if ((Object) proxyReport instanceof TPDDemoReportTemplate)
			return true;
		else
			return false;
	}
	
	/**
	 * For a bar-chart proxy, an object with a single metric is widened to also request read and
	 * write IOPS; for example, {TOTAL_IOPS} becomes {TOTAL_IOPS, READ_IOPS, WRITE_IOPS}. In every
	 * case the metric collection is replaced by a new HashSet, so order is not kept and duplicates
	 * are dropped.
	 */
	public static void updatePDRealTimeBarChartMetrics(RealTimeObjects realTimeObject, TPDCompareComponentsReportTemplate proxyReport) {
		Set<String> updatedMetrics = new HashSet<>(realTimeObject.getMetric());
		if(isPDRealTimeBarTemplateReport(proxyReport) && realTimeObject.getMetric().size() == 1) {
			updatedMetrics.add(PerformanceMetrics.READ_IOPS.name());
			updatedMetrics.add(PerformanceMetrics.WRITE_IOPS.name());
		}
		realTimeObject.setMetric(updatedMetrics);
	}
	
	/**
	 * True for at-time reports whose live value type string is exactly INDIVIDUAL. A stored value
	 * that lists several types does not match, and such reports take the direct-merge path.
	 */
	public static boolean needToProcessAtTimePDRealTimeObjects(TPDPerformanceReportTemplate internalReport) {
		if (internalReport.getReportType().equals(ReportType.ATTIME.name())&& 
				internalReport.getLiveReportTemplateInfo().getLiveValueType().equals(ValueType.INDIVIDUAL.name())) {
			return true;
		} else {
			return false;			
		}
	}
	
	
	/**
	 * Expands a physical-disk object according to how the internal report selects objects. ALL
	 * uses every disk of the array, ATTRIBUTE uses the disks matching the report's disk types, and
	 * SELECTED takes disk IDs from the object's own path identifiers. Any other selection value
	 * adds nothing to the map.
	 */
	public static void processPDRealTimeObjects(Map<PerformanceComponentSubComponent, List<RealTimeObjects>> componentSelectedObjectsMap,
			PerformanceComponentSubComponent componentSubComponent, RealTimeObjects realTimeObject,
			TPDPerformanceReportTemplate internalReport) throws BaseException {
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(internalReport.getArrayUID());
		// The selection value is compared as the enum name string stored on the template.
		if (internalReport.getNumberOfObjectsSelected().equals(ObjectSelectionOptions.ALL.name())) {

			List<TPDSystemDisk> disks = tpdStorageArray.getDisks();

			genereatePDObjectsAndUpdateMap(realTimeObject, internalReport, componentSelectedObjectsMap,
					componentSubComponent, disks);
		} else if (internalReport.getNumberOfObjectsSelected().equals(ObjectSelectionOptions.SELECTED.name())) {
			Set<String> diskIdentifiers = getSeletedDiskIDs(realTimeObject.getIdentifiers());
			processPDObjectsAndUpdateMap(realTimeObject, componentSelectedObjectsMap, componentSubComponent,
					diskIdentifiers);
		} else if (internalReport.getNumberOfObjectsSelected().equals(ObjectSelectionOptions.ATTRIBUTE.name())) {
			// The cast requires the internal report to be a physical-disk template whenever its
			// selection is ATTRIBUTE.
			String diskTypes = ((TPDPhysicalDiskReportTemplate) internalReport).getDiskTypes();
			List<TPDSystemDisk> disks = PerformanceReportsUtil.getTPDSystemDisks(tpdStorageArray, diskTypes);
			genereatePDObjectsAndUpdateMap(realTimeObject, internalReport, componentSelectedObjectsMap,
					componentSubComponent, disks);
		}
	}
	/**
	 * Reduces path identifiers of the form <diskId>_<port> to the disk ID, deduplicated and sorted
	 * as text. For example, [12_0:1:1, 3_1:1:1, 12_1:1:1] gives [12, 3], because a TreeSet of
	 * strings orders by characters, not by number.
	 */
	private static Set<String> getSeletedDiskIDs(List<String> identifiers) {
		Set<String> pdIDs = new TreeSet<>();
		for(String identifier : identifiers) {
			if(identifier.contains("_")) {
				pdIDs.add(identifier.substring(0, identifier.indexOf("_")));
			} else {
				pdIDs.add(identifier);
			}
		}	
		return pdIDs;
	}
	
	/**
	 * Records the disks' UIDs on the internal report as a comma-joined list, then delegates with
	 * the disks' numeric IDs. A null disk list sets an empty selection and adds nothing to the
	 * map, because the ID set stays empty.
	 */
	private static void genereatePDObjectsAndUpdateMap(RealTimeObjects realTimeObject,
			TPDPerformanceReportTemplate internalReport,
			Map<PerformanceComponentSubComponent, List<RealTimeObjects>> componentSelectedObjectsMap,
			PerformanceComponentSubComponent componentSubComponent, List<TPDSystemDisk> disks) throws BaseException {
		List<String> selectedUIDs = new LinkedList<>();
		Set<String> diskIdentifiers = new TreeSet<>();
		if (disks != null) {
			for (TPDSystemDisk disk : disks) {
				selectedUIDs.add(disk.getUID());
				diskIdentifiers.add(Long.toString(disk.getID()));
			}

			List<String> identifiers = new LinkedList<String>();
			// When the first identifier is ALL (in any case), the identifiers are replaced by the
			// primary paths of every disk, so the per-disk split that follows has real paths to
			// match.
			if (realTimeObject.getIdentifiers().size() > 0
					&& realTimeObject.getIdentifiers().get(0).equalsIgnoreCase("ALL")) {
				for (TPDSystemDisk disk : disks) {
					addAllActivePaths(identifiers, disk);
				}
				realTimeObject.setIdentifiers(identifiers);
			}

		}
		// The UIDs are written to the template object only; this method does not save the
		// template.
		internalReport.setSelectedUIDs(StringUtils.join(selectedUIDs, ","));
		processPDObjectsAndUpdateMap(realTimeObject, componentSelectedObjectsMap, componentSubComponent,
				diskIdentifiers);
	}
	
	/**
	 * For each disk ID, clones the object, keeps only that disk's paths, marks the clone SELECTED
	 * and merges it into the map. For example, IDs {3, 12} and paths [3_0:1:1, 12_0:1:1, 12_1:1:1]
	 * produce one object for disk 3 with one path and one for disk 12 with two paths.
	 */
	private static void processPDObjectsAndUpdateMap(RealTimeObjects realTimeObject,Map<PerformanceComponentSubComponent, List<RealTimeObjects>> componentSelectedObjectsMap,
			PerformanceComponentSubComponent componentSubComponent, Set<String> diskIdentifiers) throws BaseException {
		
		List<String> diskPaths = realTimeObject.getIdentifiers();
		for (String identifier : diskIdentifiers) {
			PDRealTimeObject processedRealTimeObject = null;
			try {
				// The original object is not added itself; only its clones are. A clone failure
				// skips that disk with a warning, and the remaining disks are still processed.
				processedRealTimeObject =  (PDRealTimeObject) realTimeObject.clone();
				
				processedRealTimeObject.setIdentifiers(getPDDiskPathIdentifiers(diskPaths, identifier));
				processedRealTimeObject.setObjectSelectionOption(ObjectSelectionOptions.SELECTED);
				
				PerformanceReportsLiveUtils.updateComponentSelectedObjectsMap(componentSelectedObjectsMap,
						componentSubComponent, processedRealTimeObject);
			} catch (CloneNotSupportedException e) {
				logger.warn("Unable to create PD real time object for identifiers: "+identifier);	
				logger.warn("Reason: "+e.getMessage());
			}							
		}
	}
	
	/**
	 * Compares, as numbers, the part before the first underscore with the disk ID, so "007_0:1:1"
	 * matches "7". A path without an underscore is compared whole.
	 */
	public static List<String> getPDDiskPathIdentifiers(List<String> diskPaths, String identifier) {
		List<String> identifiers = new ArrayList<>();
		for (String pdDiskPath : diskPaths) {
			// A non-numeric disk part or identifier throws NumberFormatException, which the
			// callers here do not catch.
			if (Long.parseLong(pdDiskPath.split("_")[0]) == Long.parseLong(identifier)) {
				identifiers.add(pdDiskPath);
			}			
		}
		
		return identifiers;
	}
	
	
	/**
	 * Entry point for physical-disk at-time objects. Metrics are widened for demo bar-chart
	 * proxies before any splitting, so the per-disk clones are made from the widened object.
	 * Individual at-time reports are split per disk; all other reports are merged as one object.
	 */
	public static void updatePdAtTimeComponentSelectedObjectsMap(Map<PerformanceComponentSubComponent, List<RealTimeObjects>> componentSelectedObjectsMap,
			PerformanceComponentSubComponent componentSubComponent, RealTimeObjects realTimeObject,
			TPDPerformanceReportTemplate internalReport, TPDCompareComponentsReportTemplate proxyReport)
			throws BaseException {

		PerformanceReportsLiveUtils.updatePDRealTimeBarChartMetrics(realTimeObject, proxyReport);
		if (PerformanceReportsLiveUtils.needToProcessAtTimePDRealTimeObjects(internalReport)) {
			PerformanceReportsLiveUtils.processPDRealTimeObjects(componentSelectedObjectsMap, componentSubComponent,
					realTimeObject, internalReport);
		} else {

			PerformanceReportsLiveUtils.updateComponentSelectedObjectsMap(componentSelectedObjectsMap,
					componentSubComponent, realTimeObject);
		}
	}
	
	/**
	 * Collapses each path identifier to its disk ID, then sorts, deduplicates as text and joins
	 * with commas. For example, [7_0:1:1, 7_1:1:1, 10_0:1:1] gives "10,7". With no identifiers the
	 * result is null, not "", and buildAtTimePdPerformanceDataId checks for that null.
	 */
	public static String formatPDIdentifiers(RealTimeObjects realTimeObjects) throws BaseException {
		Set<String> identifiers = new TreeSet<String>();
		for (String identifier : realTimeObjects.getIdentifiers()) {
			if (identifier.contains("_")) {
				identifier = identifier.substring(0, identifier.indexOf("_"));
			}			
			identifiers.add(identifier);
		}
		if (identifiers.size() > 0) {
			return StringUtils.join(identifiers, ",");
		}
		return null;
	}
	
	/**
	 * Appends "<diskId>_<port>" for each of the four loops, checked in the order A0, B0, A1, B1. A
	 * loop is added only when it exists, is a primary path and has a port, so one disk adds
	 * between zero and four entries.
	 */
	public static void addAllActivePaths(List<String> identifierList, TPDSystemDisk tpdSystemDisk) {
		String pdID = String.valueOf(tpdSystemDisk.getID());
		if (tpdSystemDisk.getLoopA0() != null && tpdSystemDisk.getLoopA0().isPrimaryPath() && tpdSystemDisk.getLoopA0().getPort() != null) {
			identifierList.add(pdID + "_" + tpdSystemDisk.getLoopA0().getPort().toString());
		}
		if (tpdSystemDisk.getLoopB0() != null && tpdSystemDisk.getLoopB0().isPrimaryPath() && tpdSystemDisk.getLoopB0().getPort() != null) {
			identifierList.add(pdID + "_" + tpdSystemDisk.getLoopB0().getPort().toString());
		}
		if (tpdSystemDisk.getLoopA1() != null && tpdSystemDisk.getLoopA1().isPrimaryPath() && tpdSystemDisk.getLoopA1().getPort() != null) {
			identifierList.add(pdID + "_" + tpdSystemDisk.getLoopA1().getPort().toString());
		}
		if (tpdSystemDisk.getLoopB1() != null && tpdSystemDisk.getLoopB1().isPrimaryPath() && tpdSystemDisk.getLoopB1().getPort() != null) {
			identifierList.add(pdID + "_" + tpdSystemDisk.getLoopB1().getPort().toString());
		}
	}
	
	/**
	 * Stored schedule directories under the old default folder, in either the backslash or the
	 * slash form, are rewritten to the new folder name. Directory access is then checked again for
	 * the new path. The match ignores case, but the replacement does not. Rewritten entries are
	 * put back to the data store.
	 */
	public static void updateGenSchedulerPathFromHPtoHPE() {
		// The two old default locations differ in separator style and in folder naming. Neither
		// literal includes a drive or root prefix, so any stored path that contains one of them
		// matches, wherever it is rooted.
		String hpDefaultWindowSchedulePath = "Hewlett-Packard\\SSMC\\ssmcbase\\data\\persist\\scheduledreports";
		String hpDefaultLinuxSchedulePath = "hp/ssmc/ssmcbase/data/persist/scheduledreports";
		List<TPDGenScheduleReport> genScheduleReports = TPDDataStore.getInstance().get(TPDGenScheduleReport.class).cloneList();
	    // Each entry is checked against both old forms in turn. The second check sees the path as
	    // already rewritten by the first, and each rewrite saves the entry on its own.
	    for(TPDGenScheduleReport scheduleReport : genScheduleReports) {
	    	String dirPath = scheduleReport.getDirectoryPath();
	    	if (dirPath.toLowerCase().contains(hpDefaultWindowSchedulePath.toLowerCase())) {
	    		dirPath = dirPath.replace("Hewlett-Packard", "Hewlett Packard Enterprise");
	    		scheduleReport.setDirectoryPath(dirPath);
	    		boolean hasDirectoryAccess = SharedDirectoryUtils.checkAccessToDirectory(dirPath);
	    		scheduleReport.setHasDirectoryAccess(hasDirectoryAccess);
	    		TPDDataStore.getInstance().put(scheduleReport);
	    	}
	    	
	    	// The slash form is matched case-insensitively against the current value of dirPath,
	    	// which may already have been updated above.
	    	if (dirPath.toLowerCase().contains(hpDefaultLinuxSchedulePath.toLowerCase())) {
	    		dirPath = dirPath.replace("hp", "hpe");
	    		scheduleReport.setDirectoryPath(dirPath);
	    		boolean hasDirectoryAccess = SharedDirectoryUtils.checkAccessToDirectory(dirPath);
	    		scheduleReport.setHasDirectoryAccess(hasDirectoryAccess);
	    		TPDDataStore.getInstance().put(scheduleReport);
	    	}
	    } 
	    
	}
}
