package com.hp.tpd.performancereports.logic.components.interfaces;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.automation.intercomm.UpdateOperationExecutor;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.model.base.SupportedMetricsDataV1;
import com.hp.tpd.performancereports.logic.constants.CompareWithOption;
import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.interfaces.FilterInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.StartLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.schedulers.interfaces.BaseScheduleReportIfc;
import com.hp.tpd.performancereports.uiview.logic.data.MetricData;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.system.SystemReportQueryParameters;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logic.module.LogicModule;
import com.hp.tpd.share.web.model.base.BaseHypermedia;
import com.tpd.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSystemHealthReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.UriInfo;

/**
 * Component Interface
 *
 */
public interface ComponentInterface extends FilterInterface {

	
    /**
     * Creates a new CreateOperationExecutor instance
     */
    CreateOperationExecutor getCreateReportExecutorInstance(URI uriInfo, String systemWWN, JsonActionParameters<ReportTemplateCreateV1> output)
                                    throws BaseException;

	/**
     * Creates a new UpdateOperationExecutor instance
     */
    public UpdateOperationExecutor getEditReportExecutorInstance(URI uri, String systemWWN,
    															JsonActionParameters<ReportTemplateCreateV1> output, 
    															TPDPerformanceReportTemplate reportTemplate)throws BaseException;

    /**
     * Creates a new StartLiveReportExecutor instance
     */    
	public StartLiveReportExecutor getStartLiveReportExecutorInstance(URI requestData, String systemWWN,
			String uuid, TPDPerformanceReportTemplate reportTemplate) throws BaseException;


    /**
     * Creates a new StandardTemplateDataV1 instance
     */    
	public StandardTemplateDataV1 getNewStandardTemplateDataWrapper(PerformanceReportDataType dataType) throws BaseException;

    /**
     * Creates a new ReportTemplateDataV1 instance
     */    
	public ReportTemplateDataV1 getNewReportTemplateDataWrapper(PerformanceReportDataType dataType) throws BaseException;
	
    /**
     * Gets corresponding component reports
     */
    List<ReportTemplateDataV1> getReports(TPDStorageArray storageArray, String wwn) throws BaseException;


    /**
     * Gets report template component class type
     */
    Class getReportTemplateClass() throws BaseException;


    /**
     * Creates a new corresponding component report template
     */
    TPDPerformanceReportTemplate getNewReportTemplateInstance(String key) throws BaseException;

    /**
     * Gets metric list for corresponding component report
     */
    List<ReportMetricInterface> getMetricList(TPDPerformanceReportTemplate reportTemplate, String language, TPDStorageArray storageArray) throws BaseException;


    /**
     * Gets supported metric list for corresponding component report
     */
    List<ReportMetricInterface> getSupportMetrics(TPDPerformanceReportTemplate reportTemplate, TPDStorageArray storageArray) throws BaseException;


    /**
     * Gets compareBy metric list for corresponding component report
     */
    List<ReportMetricInterface> getCompareByMetricList(
            TPDPerformanceReportTemplate reportTemplate, String language, TPDStorageArray storageArray) throws BaseException;


    /**
     * Gets supported compareBy metric list for corresponding component report
     */
    List<ReportMetricInterface> getCompareBySupportMetrics(TPDPerformanceReportTemplate reportTemplate, TPDStorageArray storageArray) throws BaseException;

    /**
     * Gets if compareBy is supported or not for the specified data type for the specified system
     */
    boolean isCompareBySupported (TPDStorageArray storageArray, PerformanceReportCategory category, PerformanceReportDataType dataType) throws BaseException;
    
    /**
     * Gets corresponding component report metric class type
     */
    Class getMetricClass(TPDPerformanceReportTemplate reportTemplate)  throws BaseException;

    /**
     * Gets metric orderBy list for the specified view
     */
    List<OrderByInterface> getViewOrderBy(TPDPerformanceReportTemplate reportTemplate, String viewName, TPDStorageArray storageArray) throws BaseException;


    /**
     * Gets the available actual metric orderBy list for the specified view
     */
    List<OrderByInterface> getAvailableOrderBy(TPDPerformanceReportTemplate reportTemplate, TPDStorageArray storageArray) throws BaseException;

    /**
     * Gets the available groupBy list for the specified view
     */
    List<TPDSysReporterGroupbyColumn> getAvailableGroupBy(TPDStorageArray storageArray, PerformanceReportCategory performanceReportCategory) throws BaseException;

	/**
	 * Gets the default compareBy
	 */    
	public String getDefaultCompareBy(TPDPerformanceReportTemplate reportTemplate);


	/**
	 * Gets if compareWith is supported
	 */    
    boolean isCompareWithSupported(TPDPerformanceReportTemplate reportTemplate) throws BaseException;

	/**
	 * Gets the LiveAllSamplesRelation
	 */    
	public String getLiveAllSamplesRelation() throws BaseException;


	/**
	 * Gets the compareWith options
	 */    
	public List<CompareWithOption> getCompareWithOptions(
			TPDPerformanceReportTemplate reportTemplate, String language) throws BaseException;


	/**
	 * Set report template license data 
	 */    
	public void setLicenseData(TPDPerformanceReportTemplate reportTemplate) throws BaseException;

	/**
	 * Adds the ResetZoom link for the report template.
	 */    
    void addResetZoomLink( TPDPerformanceReportTemplate reportTemplate, BaseHypermedia output, UriInfo uriInfo) throws BaseException;

    /**
     * Adds the LiveAction links for the report template.
     */    
    public void addLiveActionLinks(TPDPerformanceReportTemplate reportTemplate, BaseHypermedia respWrapper, UriInfo uriInfo) throws BaseException;

    /**
     * Convert to ReportTemplateCreateV1 action parameters
     *
     * @throws BaseException
     */
    public JsonActionParameters<ReportTemplateCreateV1> convertStandardTemplateToCreateWrapper(TPDPerformanceReportTemplate standardReportTemplate, TPDStorageArray storageArray) throws BaseException;

    /**
     * Takes no arguments, so the result can depend only on state held by the implementation,
     * unlike the Map-based getSupportedMetrics.
     */
    public SupportedMetricsDataV1 getSupportedMetricsFromMap() throws BaseException;
        
    /**
     * GET supported metrics info
     */   
    SupportedMetricsDataV1 getSupportedMetrics(Map<String, String> parameterMap);
 
    
    /**
     * GET map for calculated values of historical report properties.
     */   
    
	public Map<String, Object> getHistoricalReportPropertiesValueMap();
	
    /**
     * GET filter template
     */   
    String getFilterTemplateUID(String filterName) throws BaseException;


    /**
     * GET compareWith components filter attributes.
     */   
	public List<FilterAttribute> getCompareWithComponentsFilterAttributes() throws BaseException;


	/**
	 * Gets selectedSeries
	 */    
	public SelectedSeriesV1 getSelectedSeries(
			TPDPerformanceReportTemplate reportTemplate) throws BaseException;


	/**
	 * Returns nothing, so any result has to come back through metricCommandMap or through changes
	 * to the template or array passed in.
	 */
	public void getLiveStatCommads(TPDPerformanceReportTemplate reportTemplate,
			Map<String, String> metricCommandMap, TPDStorageArray array) throws BaseException;


	/**
	 * Gets real time record identifier for report template
	 */    
	public String getRealTimeRecordIdentifier(TPDTclInterfaceDataTracker objectDataTracker,
			ArrayList date) throws BaseException;


	/**
	 * Gets the default live series for a report template.
	 */
	public List<SelectedSeriesV1> getDefaultSelectedLiveSeries(
			TPDPerformanceReportTemplate reportTemplate) throws BaseException;

	/**
	 * Gets the default at-time live series for a report template, as a separate list from
	 * getDefaultSelectedLiveSeries.
	 */
	public List<SelectedSeriesV1> getDefaultAtTimeSelectedLiveSeries(
			TPDPerformanceReportTemplate reportTemplate) throws BaseException;

	/**
	 * Gets real time 'data' and 'series'
	 */    
	public OverAllRealTimeDataV1 getRealTimeData(URI requestData, String systemWWN,
			String uuid, String userId, String timePeriodType,
			List<RealTimeObjects> realTimeArray, LogicModule logicModule,
			boolean isAvoidCompareBy) throws BaseException;


	/**
	 * Builds record identifier for real time object
	 */    
	public void buildRecordIdentifier(
			TPDPerformanceReportTemplate reportTemplate,
			RealTimeObjects realTimeObject) throws BaseException;


	
	/**
	 * Returns a new instance of report template selected metric 
	 */    
	public ReportMetricInterface validateLiveMetric(String selectedMetric) throws BaseException;

	/**
	 * Gets the component's metric class name as a string, next to the Class-returning
	 * getMetricClass.
	 */
	public String getComponentMetricClassName() throws BaseException;

	/**
	 * Gets filter-by attribute values from real time object
	 */    
	public String getFilterByAttributeValuesFromRealTimeObject(
			RealTimeObjects realTimeObject)throws BaseException;


	/**
	 * Creates a new real time object for the given report template.
	 */
	public RealTimeObjects getNewRealTimeObjectInstance(
			TPDPerformanceReportTemplate reportTemplate)  throws BaseException;

	/**
	 * Gets real time component metadata
	 */    
	public List<LocalizedComponentMetadataV1> getRealTimeComponents()  throws BaseException;

	/**
	 * Gets real time component supported metrics
	 */    
	public Map<String, String> getSupportedMetricMap()  throws BaseException;


	/**
	 * Gets the legend text for one object and metric of a real time object.
	 */
	public String getLocalizedComponentForLegend(String objectKey,
			String selectedMeteric, RealTimeObjects realTimeObject) throws BaseException;

	/**
	 * Gets available object selection options
	 */   
	public List<ObjectSelectionOptions> getAvailableObjectSelectionOptions(PerformanceReportDataType dataType) throws BaseException;

	/**
	 * Gets localized component metadata
	 */    
	public LocalizedComponentMetadataV1 getLocalizedMetadata(TPDPerformanceReportTemplate reportTemplate) throws BaseException;



	/**
	 * Declares no checked exception, so implementations must handle lookup failures themselves
	 * instead of throwing BaseException.
	 */
	public String getRealTimeMapData(String objectKey, String metricKey,
			String operation, RealTimeObjects realTimeObject);


	/**
	 * Declares no checked exception, so implementations cannot signal a failed lookup with
	 * BaseException.
	 */
	public String getRealTimeLocalizedMetricDataValue(String objectKey,
			String objectIdentifierValue, RealTimeObjects selectedObject);


	/**
	 * Declares no checked exception, so implementations cannot throw BaseException here.
	 */
	public String getLocalizedObjectPrefix();


	/**
	 * Gets metric data for a single metric key.
	 */
	public MetricData getMetricData(String metricKey)  throws BaseException;


	/**
	 * Gets the metric category that a metric key belongs to.
	 */
	public String getMetricCategoryForMetric(String metricKey)  throws BaseException;


	/**
	 * Declares no checked exception, unlike getAvailableObjectSelectionOptions, which takes the
	 * same data type.
	 */
	public List<ObjectSelectionOptions> getSelectedObjectSelectionOption(
			PerformanceReportDataType dataType);


	/**
	 * Gets the localized component name for a report template.
	 */
	public String getLocalizedComponentName(TPDPerformanceReportTemplate reportTemplate)  throws BaseException;


	/**
	 * Gets identifiers from real time data
	 */    
	public String getIdentifiersFromRealTimeObject(RealTimeObjects realTimeObject)  throws BaseException;


	/**
	 * Takes a boxed Boolean, so a caller may pass null, and each implementation has to decide what
	 * a null flag means.
	 */
	public String validateCompareByData(Boolean isCompareByShown,
			String compareBy, TPDStorageArray storageArray) throws BaseException;


	/**
	 * Overload of getSupportedMetrics that returns a metric list from query parameters, while the
	 * Map form returns a SupportedMetricsDataV1 wrapper.
	 */
	public List<ReportMetricInterface> getSupportedMetrics(
			PerformanceReportCategory performanceReportCategory,
			QueryParameters queryParameters, TPDStorageArray storageArray) throws BaseException;


	/**
	 * Gets the real time metrics for the named component.
	 */
	public List<ReportMetricInterface> getSelectedRealTimeMetrics(
			String selectedComponent)  throws BaseException;

	/**
	 * Sets real time selected series in report templates
	 */    
	public void setRealTimeSelectedSeries(
			TPDPerformanceReportTemplate reportTemplate,
			List<SelectedSeriesV1> selectedSeries)  throws BaseException;

	/**
	 * Return default orderBy for specified metric
	 */    
	public String getDefaultOrderByForMetric(String metricKey)  throws BaseException;


	/**
	 * Declares no checked exception, unlike getNewReportTemplateInstance, so an implementation
	 * cannot report a BaseException from here.
	 */
	public TPDPerformanceReportTemplate getLiveReportInstance(String reportKey);


	/**
	 * Gets the default vs-time metrics as a single string.
	 */
	public String getDefaultVsTimeMetrics() throws BaseException;


	/**
	 * Tells whether top N and bottom N are supported for the category, without a checked
	 * exception.
	 */
	public boolean isTopNBottomNSupported(PerformanceReportCategory category);


	/**
	 * Overload that works from query parameters instead of a report template, so it can be used
	 * before any template exists.
	 */
	public List<OrderByInterface> getAvailableOrderBy(
			QueryParameters queryParameters, TPDStorageArray storageArray)  throws BaseException;


	/**
	 * Overload of getDefaultCompareBy that works from query parameters. Unlike the template form,
	 * it may throw BaseException.
	 */
	public String getDefaultCompareBy(QueryParameters queryParameters) throws BaseException;


	/**
	 * Overload of getCompareByMetricList keyed by data type instead of a report template.
	 */
	public List<ReportMetricInterface> getCompareByMetricList(String language,
			PerformanceReportDataType dataType, TPDStorageArray storageArray) throws BaseException;


	/**
	 * Overload of getMetricClass that works from query parameters instead of a report template.
	 */
	public Class getMetricClass(QueryParameters queryParameters) throws BaseException;

        
	/**
	 * The raw List values give no element type, so callers must cast whatever the implementation
	 * puts in the map.
	 */
	public Map<String, List> modifyAlertWrapper(
			AlertsOperationV1 performanceAlertsData,
			TPDThresholdAlertOp tpdThresholdAlertOp) throws BaseException;
	

    /**
     * check if component is supported in systems performance view
     *
     * @throws BaseException
     */
    public boolean isCompareBySupportedInSystemPerfView(TPDStorageArray storageArray, PerformanceReportCategory category, PerformanceReportDataType dataType) throws BaseException;

    
    /**
     * Receives both the system health template and the performance template, plus a separate logic
     * module for each, so implementations can read from both.
     */
    public OverAllViewDataV1 getSystemReportPerformanceData(String userId,
                                                            UriInfo uriInfo, String wwn, String reportUID,
                                                            TPDSystemHealthReportTemplate systemReportTemplate,
                                                            TPDPerformanceReportTemplate performanceReportTemplate,
                                                            SystemReportQueryParameters systemReportQueryParameters,
                                                            boolean hasAlerts, LogicModule logicModule,
                                                            LogicModule performanceLogicModule)
                                                            throws BaseException;

    /**
     * Implementations that do not override this always fail with a BaseException, so percentile
     * data exists only for components that supply their own version. Override it together with
     * isPercentileSupported so the two stay consistent.
     */
    public default OverAllViewDataV1 getPercentileData(URI uriInfo, String userId, String wwn, String reportUID, List<LogicModule> selectedMetricModules, QueryParameters qp) throws BaseException {
        // The message is fixed, so callers cannot tell from it which component or report was asked
        // for.
        throw new BaseException("Unsupported operation!");
    }

    /**
     * The abstract modifier adds nothing in an interface, and every implementation must still
     * provide a scheduler for the given user.
     */
    public abstract BaseScheduleReportIfc getSchedulerInstance(String userId) throws BaseException;

    /**
     * Get isPercentileSupported
     */    
	public default boolean isPercentileSupported() {
	    // Reports no percentile support unless overridden, which matches the throwing default of
	    // getPercentileData.
	    return false;
	}


}
