/*
 * Holds the settings and payloads for one performance report: the array and scheduler it belongs
 * to, its type, component, sub-component and category, its JSON data and chart metadata, its
 * output file settings, and flags that mark export, live, summary and health runs. No member
 * computes or checks anything. Each value goes in through a setter and comes back unchanged from
 * its getter. The one extra behaviour is clone, which gives a shallow copy whose mutable members
 * are shared with the original.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers;

import com.hp.tpd.performancereports.logic.constants.AOReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.tpd.inform.data.sysreporter.templates.TPDSystemReportPDFConfiguration;

import java.net.URI;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementing Cloneable lets the inherited Object.clone copy the fields instead of throwing
 * CloneNotSupportedException.
 */
public class SchedulerDetails implements Cloneable{
	
	private String reportName;
	private String perfDataType;
	private String arraySN;
	private String arrayName;
	private String schedulerName;

	private String schedulerUID; 
	private String reportUID;
	private String dataType;
	private ReportType reportType;
	private PerformanceReportsComponent component;
	private PerformanceReportCategory reportCategory;
	/**
	 * The JSON fields store the caller's reference as is, and getters return that same instance,
	 * so edits made through a getter change this object too.
	 */
	private JSONObject genericMetadata;
	private JSONObject data;
	private JSONArray chartMetaData;
	private JSONArray reportsData;
	/**
	 * Kept as one plain String, so any list of file types is in whatever form the caller chose.
	 */
	private String fileTypes;
	private String dirPath;
	private String timeZone;
	private String arrayUID;
	private String selectedSampling;
	private String selectedGroupBy;
	private PerformanceReportsSubComponent subComponent;
	/**
	 * A boxed Long, so it stays null until set; unboxing a null getEndTime into a long throws
	 * NullPointerException.
	 */
	private Long endTime;
	/**
	 * Calendar is mutable and is stored and returned by reference, so changing the returned
	 * instance changes this report's created time.
	 */
	private Calendar createdTime;
	private AOReportCategory aoReportCategory;
	private boolean isExportCall;
	private boolean isLiveReport;
	/**
	 * A Boolean wrapper that is null until set, unlike the primitive flags, which default to
	 * false; a caller testing it directly in a condition must handle null.
	 */
	private Boolean isCompareBySelected;
	private String compareBy;
	private String summaryData;
	private String chartType;
	private boolean isSummaryReport;
	private TPDSystemReportPDFConfiguration pdfConfiguration;
	private JSONObject performanceData;
	private URI reqBaseUri;
	/**
	 * The explicit false is the same as the default for a boolean field.
	 */
	private boolean isHealthReport=false;
	/**
	 * Held as a String, so no count arithmetic or parsing happens here.
	 */
	private String totalCriticalAlerts;
	
	public String getReportName() {
		return reportName;
	}
	public void setReportName(String reportName) {
		this.reportName = reportName;
	}
	public String getPerfDataType() {
		return perfDataType;
	}
	public void setPerfDataType(String perfDataType) {
		this.perfDataType = perfDataType;
	}
	public String getArraySN() {
		return arraySN;
	}
	public void setArraySN(String arraySN) {
		this.arraySN = arraySN;
	}
	public String getArrayName() {
		return arrayName;
	}
	public void setArrayName(String arrayName) {
		this.arrayName = arrayName;
	}
	public String getSchedulerName() {
		return schedulerName;
	}
	
	
	
	public String getSchedulerUID() {
		return schedulerUID;
	}
	public void setSchedulerUID(String schedulerUID) {
		this.schedulerUID = schedulerUID;
	}
	public void setSchedulerName(String schedulerName) {
		this.schedulerName = schedulerName;
	}
	public String getReportUID() {
		return reportUID;
	}
	public void setReportUID(String reportUID) {
		this.reportUID = reportUID;
	}
	public String getDataType() {
		return dataType;
	}
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	public ReportType getReportType() {
		return reportType;
	}
	public void setReportType(ReportType reportType) {
		this.reportType = reportType;
	}
	public PerformanceReportsComponent getComponent() {
		return component;
	}
	public void setComponent(PerformanceReportsComponent component) {
		this.component = component;
	}
	public PerformanceReportCategory getReportCategory() {
		return reportCategory;
	}
	public void setReportCategory(PerformanceReportCategory reportCategory) {
		this.reportCategory = reportCategory;
	}
	public JSONObject getGenericMetadata() {
		return genericMetadata;
	}
	public void setGenericMetadata(JSONObject genericMetadata) {
		this.genericMetadata = genericMetadata;
	}
	public JSONObject getData() {
		return data;
	}
	public void setData(JSONObject data) {
		this.data = data;
	}
	
	public JSONArray getChartMetaData() {
		return chartMetaData;
	}
	public void setChartMetaData(JSONArray chartMetaData) {
		this.chartMetaData = chartMetaData;
	}
	
	public JSONArray getReportsData() {
		return reportsData;
	}
	public void setReportsData(JSONArray reportsData) {
		this.reportsData = reportsData;
	}
	
	public String getFileTypes() {
		return fileTypes;
	}
	public void setFileTypes(String fileTypes) {
		this.fileTypes = fileTypes;
	}
	public String getDirPath() {
		return dirPath;
	}
	public void setDirPath(String dirPath) {
		this.dirPath = dirPath;
	}
	/**
	 * Returns null until setSubComponent has been called.
	 */
	public PerformanceReportsSubComponent getSubComponent() {
	return subComponent;
}
	public String getTimeZone() {
		return timeZone;
	}
	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}
	public String getArrayUID() {
		return arrayUID;
	}
	public void setArrayUID(String arrayUID) {
		this.arrayUID = arrayUID;
	}
	public String getSelectedSampling() {
		return selectedSampling;
	}
	/**
	 * Stored without validation; an unknown sampling value is accepted here unchanged.
	 */
	public void setSelectedSampling(String selectedSampling) {
			this.selectedSampling = selectedSampling;

	}
	public String getSelectedGroupBy() {
		return selectedGroupBy;
	}
	public void setSelectedGroupBy(String selectedGroupBy) {
			this.selectedGroupBy = selectedGroupBy;

	}
	
	
	public void setSubComponent(PerformanceReportsSubComponent subComponent) {
		this.subComponent = subComponent;
	}
	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}
	/**
	 * The copy is shallow: primitives and strings are copied, but the JSONObject and JSONArray
	 * fields, the Calendar, the URI and the PDF configuration are shared, so mutating one of them
	 * in a clone also affects the original. It stays protected, so only this package and
	 * subclasses can call it.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	public Long getEndTime() {
		return endTime;
	}
	public Calendar getCreatedTime() {
		return createdTime;
	}
	public void setCreatedTime(Calendar createdTime) {
		this.createdTime = createdTime;
	}
	public AOReportCategory getAoReportCategory() {
		return aoReportCategory;
	}
	public void setAoReportCategory(AOReportCategory aoReportCategory) {
		this.aoReportCategory = aoReportCategory;
	}
	/**
	 * The getter and setter pair follows the bean naming for a boolean property, with an "is"
	 * getter and a "set" setter without the "is" prefix.
	 */
	public boolean isExportCall() {
		return isExportCall;
	}
	public void setExportCall(boolean isExportCall) {
		this.isExportCall = isExportCall;
	}
	public boolean isLiveReport() {
		return isLiveReport;
	}
	public void setLiveReport(boolean isLiveReport) {
		this.isLiveReport = isLiveReport;
	}
	public String getCompareBy() {
		return compareBy;
	}
	public void setCompareBy(String compareBy) {
		this.compareBy = compareBy;
	}
	
	/**
	 * Unlike the other flags, this getter keeps the "Is" in its name and can return null.
	 */
	public Boolean getIsCompareBySelected() {
		return isCompareBySelected;
	}
	public void setIsCompareBySelected(Boolean isCompareBySelected) {
		this.isCompareBySelected = isCompareBySelected;
	}
	public String getSummaryData() {
		return summaryData;
	}
	public void setSummaryData(String summaryData) {
		this.summaryData = summaryData;
	}
	public JSONObject getPerformanceData() {
		return performanceData;
	}
	public void setPerformanceData(JSONObject performanceData) {
		this.performanceData = performanceData;
	}
	/**
	 * Defaults to false, so a report counts as non-summary until setSummaryReport(true) is called.
	 */
	public boolean isSummaryReport() {
		return isSummaryReport;
	}
	public void setSummaryReport(boolean isSummaryReport) {
		this.isSummaryReport = isSummaryReport;
	}
	public TPDSystemReportPDFConfiguration getPdfConfiguration() {
		return pdfConfiguration;
	}
	public void setPdfConfiguration(TPDSystemReportPDFConfiguration pdfConfiguration) {
		this.pdfConfiguration = pdfConfiguration;
	}
	public URI getReqBaseUri() {
		return reqBaseUri;
	}
	/**
	 * The parameter name differs from the field, but the value is stored as given, with no
	 * normalisation of the URI.
	 */
	public void setReqBaseUri(URI uri) {
		this.reqBaseUri = uri;
	}
	public boolean isHealthReport() {
		return isHealthReport;
	}
	/**
	 * Same default as the field: a report is not a health report until this is called with true.
	 */
	public void setHealthReport(boolean isHealthReport) {
		this.isHealthReport = isHealthReport;
	}
	public String getTotalCriticalAlerts() {
		return totalCriticalAlerts;
	}
	/**
	 * The argument named summaryValue is stored directly as the total critical alerts text.
	 */
	public void setTotalCriticalAlerts(String summaryValue) {
		this.totalCriticalAlerts = summaryValue;
	}
	
	
	
}
