/*
 * Supplies the default behaviour behind the report component interface. Most operations throw
 * BaseException, so a feature exists only where a subclass overrides it, while a few return false,
 * null or a generic result built from the shared helpers. The only state is the component and
 * optional subcomponent given to the constructor, and they feed the property maps used to find
 * stored standard templates in TPDDataStore. getReports loads an array user's stored templates and
 * wraps each one, binding it either to this instance or to the instance registered for the
 * template's own component and subcomponent. getMetricData and getMetricCategoryForMetric rely on
 * getComponentMetricClassName and getSupportedMetricMap, so a subclass must override those two
 * before the helpers work.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.model.base.MetricsDataV1;
import com.hp.tpd.performancealerts.web.v1.model.base.SupportedMetricsDataV1;
import com.hp.tpd.performancealerts.web.v1.wrapper.base.MetricsDataWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrapper.base.SupportedMetricsDataWrapperV1;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.CompareWithOption;
import com.hp.tpd.performancereports.logic.constants.ComponentInstanceStore;
import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.components.SchedulerCommonComponent;
import com.hp.tpd.performancereports.logic.tpd.schedulers.interfaces.BaseScheduleReportIfc;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.data.MetricData;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RealTimeReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.system.SystemReportQueryParameters;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logic.module.LogicModule;
import com.hp.tpd.share.web.model.base.BaseHypermedia;
import com.tpd.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.TPDRealTimeState;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSystemHealthReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang3.StringUtils;

/**
 * BaseComponent provides basic or optional implementation. Every component and
 * subcomponent can extend BaseComponent.
 */

public abstract class BaseComponent implements ComponentInterface {

	/**
	 * The component this instance stands for; its name() becomes the getComponentName value in
	 * every template lookup map, so it must be set for those lookups.
	 */
	protected PerformanceReportsComponent component;
	/**
	 * Optional subcomponent; when null, the getSubComponentName key is left out of the lookup maps
	 * entirely rather than stored with a null value.
	 */
	protected PerformanceReportsSubComponent subComponent;

	/**
	 * Subclasses pass null as subComponent when they represent a top-level component.
	 */
	protected BaseComponent(final PerformanceReportsComponent component,
			final PerformanceReportsSubComponent subComponent) {
		this.component = component;
		this.subComponent = subComponent;
	}

	@Override
	public List<ReportTemplateDataV1> getReports(
			final TPDStorageArray tpdStorageArray, final String arrayUserName)
			throws BaseException {

		// Stays empty when the store holds no matching templates, so callers get an empty list
		// rather than an error.
		List<ReportTemplateDataV1> reportWrapperList = new ArrayList<ReportTemplateDataV1>();
		// Fetches templates of this component's template class stored under the array's parent
		// UID, keeping only those whose getArrayUserName property equals arrayUserName.
		final IList<TPDBaseObject> reportList = TPDDataStore.getInstance().get(
				getReportTemplateClass(), tpdStorageArray.getParentUID(),
				"getArrayUserName",
				arrayUserName);

		for (TPDBaseObject object : reportList) {
			// The cast requires every stored object of getReportTemplateClass() to be a
			// TPDPerformanceReportTemplate; any other type throws ClassCastException.
			TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) object;
			// Turns the stored data type string into the enum that picks the wrapper subtype
			// below.
			PerformanceReportDataType type = TemplateUtils
					.validatePerformanceReportDataTypeValue(report
							.getDataType());
			// create ReportTemplateDataWrapperV1 object based on report data
			// type
			ReportTemplateDataV1 reportWrapper = getNewReportTemplateDataWrapper(type);
			// Attaches the stored template so the wrapper exposes its data.
			reportWrapper.setApiObject(report);

			String subComponentName = report.getSubComponentName();
			// A template with no subcomponent name is served by this instance; otherwise the
			// component is parsed from the template's own names, so a template stored for a
			// subcomponent is bound to that subcomponent's instance rather than to this one.
			if (subComponentName == null) {
				((ReportTemplateDataWrapperV1) reportWrapper)
						.setComponentInterface(this);
			} else {
				PerformanceReportsComponent performanceComponent = TemplateUtils
						.validateComponentName(report.getComponentName());
				PerformanceReportsSubComponent performanceSubComponent = null;
				if (subComponentName != null) {
					// The subcomponent name is resolved against the component parsed from the same
					// template, so the pair must match.
					performanceSubComponent = TemplateUtils
							.validateSubComponentName(performanceComponent,
									subComponentName);
				}
				((ReportTemplateDataWrapperV1) reportWrapper)
						.setComponentInterface(ComponentInstanceStore
								.getComponentInstance(performanceComponent,
										performanceSubComponent));
			}

			((ReportTemplateDataWrapperV1) reportWrapper)
					.setTpdStorageArray(tpdStorageArray);
			reportWrapperList.add(reportWrapper);
		}
		return reportWrapperList;
	}

	/*
	 * This method can be used to create default reports. This method needs to
	 * be overwritten to return "List<ReportMetricInterface>" by each component
	 * and sub component which supports this call.
	 */
	@Override
	public List<ReportMetricInterface> getCompareByMetricList(
			TPDPerformanceReportTemplate reportTemplate, String compareBy,
			TPDStorageArray tpdArray) throws BaseException {
		// Always throws here, so callers should check isCompareBySupported first; a component that
		// overrides this should also override that check.
		throw new BaseException("Compare by is not supported");
	}

	/*
	 * This method can return all available compare by metrics for the provided
	 * report and array.
	 */
	@Override
	public List<ReportMetricInterface> getCompareBySupportMetrics(
			TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdArray)
			throws BaseException {
		// Like getCompareByMetricList, this only works where a subclass overrides it.
		throw new BaseException("Compare by is not supported");
	}

	/*
	 * This method can be used to determine, if the provided component is
	 * supporting the Compare by feature.
	 */
	@Override
	public boolean isCompareBySupported(TPDStorageArray tpdArray, PerformanceReportCategory reportCategory, PerformanceReportDataType reportDataType) throws BaseException {
		// Returning false keeps this check consistent with the throwing compare-by methods for
		// components that override neither.
		return false;
	}

	/*
	 * This method can return the default compare by metric for the provided
	 * report.
	 */
	@Override
	public String getDefaultCompareBy(
			TPDPerformanceReportTemplate reportTemplate) {
		// Null means the report has no default compare-by metric.
		return null;
	}

	@Override
	public List<FilterAttribute> getFilterAttributes(
			TPDBaseObject tpdBaseObject, String arrayUID) throws BaseException {
		// The base has no filter attributes; only a subclass can supply them.
		throw new BaseException("Unsupported operation");
	}

	/*
	 * This method can be used to determine, if the provided report supports
	 * compare with.
	 */
	@Override
	public boolean isCompareWithSupported(
			TPDPerformanceReportTemplate reportTemplate) throws BaseException {
		// False here keeps callers away from getCompareWithOptions, which throws in this base.
		return false;
	}

	@Override
	public void setLicenseData(TPDPerformanceReportTemplate reportTemplate)
			throws BaseException {
		// License data handling exists only in subclasses.
		throw new BaseException("Unsupported operation");
	}

	/*
	 * This method can return the all samples relation of a component
	 */
	@Override
	public String getLiveAllSamplesRelation() throws BaseException {
		// Components without real-time sampling have no all-samples relation.
		throw new BaseException("Real time data samples not supported");
	}

	@Override
	public List<CompareWithOption> getCompareWithOptions(
			TPDPerformanceReportTemplate reportTemplate,
			String selectedCompareWithOption) throws BaseException {
		// Reached only if a caller ignores isCompareWithSupported returning false.
		throw new BaseException("Compare with is not supported");
	}

	/*
	 * Adds Vs time specific links to the Wrapper
	 */
	@Override
	public void addResetZoomLink(TPDPerformanceReportTemplate reportTemplate,
			BaseHypermedia wrapper, UriInfo uriInfo) throws BaseException {
		// The null check comes first so validateReportType only sees a set value; any type other
		// than VSTIME adds no link.
		if (reportTemplate.getReportType() != null
				&& ValidationUtils.validateReportType(reportTemplate
						.getReportType()) == ReportType.VSTIME) {
			// The link is built from the template's own plugin, service and relation names, with
			// the array UID and template UID as path values.
			HypermediaUtil.addLinkRelation("resetZoom",
					reportTemplate.getPluginName(),
					reportTemplate.getServiceName(),
					reportTemplate.getRelName(), "", uriInfo, wrapper,
					reportTemplate.getArrayUID(), reportTemplate.getUID());
		}
	}

	/*
	 * Adds start/stop and all samples links for real time reports
	 */
	@Override
	public void addLiveActionLinks(TPDPerformanceReportTemplate reportTemplate,
			BaseHypermedia wrapper, UriInfo uriInfo) throws BaseException {

		// Only real-time templates get live links; for any other data type the wrapper is left
		// unchanged.
		PerformanceReportDataType type = TemplateUtils
				.validatePerformanceReportDataTypeValue(reportTemplate
						.getDataType());

		if (type == PerformanceReportDataType.REAL_TIME) {
			TPDLiveReportTemplateInfo liveReportInfo = reportTemplate
					.getLiveReportTemplateInfo();
			// A real-time template without live info gets no start, stop or all link.
			if (liveReportInfo != null) {

				TPDRealTimeState state = TemplateUtils
						.validateLiveReportStateValue(liveReportInfo
								.getReportState());
				// Only STOPPED offers a start link; any other state value returned by
				// validateLiveReportStateValue offers stop, so exactly one of the two is added.
				if (state == TPDRealTimeState.STOPPED) {
					// The PUT link carries only the template UID, while the all link below also
					// carries the array UID.
					HypermediaUtil.addLinkRelationWithMethod("startReport",
							"performancereports",
							"performancereportsviewservice",
							"startrealtimereport", "PUT", "", uriInfo, wrapper,
							reportTemplate.getUID());
				} else {
					HypermediaUtil.addLinkRelationWithMethod("stopReport",
							"performancereports",
							"performancereportsviewservice",
							"stoprealtimereport", "PUT", "", uriInfo, wrapper,
							reportTemplate.getUID());
				}

				// Type is vstime show arrayUID/vsTimeUID/all link to get all
				// online sample.
				if (ValidationUtils
						.validateReportType(reportTemplate.getReportType()) == ReportType.VSTIME) {
					// Unlike the start and stop links, this one is added without an HTTP method.
					HypermediaUtil.addLinkRelation("all", "performancereports",
							"performancereportsviewrealtime",
							"performanceviewrealtimeall", "", uriInfo, wrapper,
							reportTemplate.getArrayUID(),
							reportTemplate.getUID());
				}
			}
		}

	}

	/*
	 * This method can be used to convert report template to create report
	 * wrapper. By default this method throws BaseException. You have to
	 * override this method to convert the create report wrapper for you own
	 * components.
	 */
	@Override
	public JsonActionParameters<ReportTemplateCreateV1> convertStandardTemplateToCreateWrapper(
			TPDPerformanceReportTemplate standardTemplate,
			TPDStorageArray tpdStorageArray) throws BaseException {
		// The message names the template so the caller can see which standard template lacks
		// default-report creation.
		throw new BaseException("The template "
				+ standardTemplate.getTemplateName()
				+ " does not support creation of default report");
	}

	@Override
	public List<FilterAttribute> getCompareWithComponentsFilterAttributes()
			throws BaseException {

		// Compare-with filter rules are left to components that support compare-with.
		throw new BaseException("Filter by rules not supported");
	}

	@Override
	public SupportedMetricsDataV1 getSupportedMetricsFromMap()
			throws BaseException {
		// Subclasses that keep their metrics in a map override this.
		throw new BaseException("Unsupported operation");
	}

	/**
	 * Each map key is a metric category and each value a comma-separated metric list; one
	 * MetricsDataWrapperV1 is built per entry, holding the localized category and its localized
	 * metrics. For example, key "c" with value "a,b" gives category c with two metric entries.
	 */
	@Override
	public SupportedMetricsDataV1 getSupportedMetrics(
			Map<String, String> metricCategoryMetricsMap) {

		SupportedMetricsDataV1 supportedMetrics = new SupportedMetricsDataWrapperV1();

		List<MetricsDataV1> metricsDataWrappers = new ArrayList<MetricsDataV1>();

		for (Map.Entry<String, String> entry : metricCategoryMetricsMap
				.entrySet()) {

			// Starts empty so a category whose value holds no metrics still appears, with an empty
			// metric list.
			List<LocalizedMetadataV1> metricsData = new ArrayList<LocalizedMetadataV1>();

			// StringUtils.split merges adjacent separators and drops empty tokens, so "a,,b"
			// yields two metrics and an empty value yields none.
			List<String> metricTypes = Arrays.asList(StringUtils.split(entry
					.getValue(), ","));
			if (metricTypes.size() > 0) {
				metricsData = new ArrayList<LocalizedMetadataV1>();
				for (String metricType : metricTypes) {
					// Each metric's display text is looked up using the metric key itself.
					String localizedText = PerformanceReportsUtil
							.getLocalizedMetricText(metricType);
					metricsData.add(new LocalizedMetadataWrapperV1(metricType,
							localizedText));
				}
			}

			// The category label is localized the same way as its metrics.
			MetricsDataV1 metricDataWrapper = new MetricsDataWrapperV1(
					entry.getKey(), PerformanceReportsUtil
							.getLocalizedMetricText(entry.getKey()),
					metricsData);

			metricsDataWrappers.add(metricDataWrapper);

		}

		supportedMetrics.setSupportedMetrics(metricsDataWrappers);

		return supportedMetrics;
	}

	/**
	 * Keys are getter names, as with getArrayUserName in getReports, matched by the data store
	 * against template properties; this map adds the HISTORICAL data type to the base properties.
	 */
	@Override
	public Map<String, Object> getHistoricalReportPropertiesValueMap() {
		Map<String, Object> reportPropertiesValueMap = getBaseReportPropertiesValueMap();
		reportPropertiesValueMap
				.put("getDataType",
						PerformanceReportDataType.HISTORICAL.toString());
		return reportPropertiesValueMap;
	}

	/**
	 * Same lookup map as the historical one, but with REAL_TIME as the data type.
	 */
	private Map<String, Object> getRealTimeReportPropertiesValueMap() {
		Map<String, Object> reportPropertiesValueMap = getBaseReportPropertiesValueMap();
		reportPropertiesValueMap
				.put("getDataType",
						PerformanceReportDataType.REAL_TIME.toString());
		return reportPropertiesValueMap;
	}

	/**
	 * A fresh HashMap is built on each call, so adding getDataType to one result never touches
	 * another.
	 */
	private Map<String, Object> getBaseReportPropertiesValueMap() {
		Map<String, Object> reportPropertiesValueMap = new HashMap<String, Object>();
		reportPropertiesValueMap.put(
				"getReportCategory",
				PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY
						.toString());
		reportPropertiesValueMap.put(
				"getComponentName",
				component.name());
		// Leaving the key out, rather than storing null, means top-level components match
		// templates by category and component name alone.
		if (subComponent != null) {
			reportPropertiesValueMap
					.put("getSubComponentName",
							subComponent.name());
		}

		return reportPropertiesValueMap;
	}

	/**
	 * reportDataType must be non-null; only the exact HISTORICAL string gives the historical map,
	 * and every other value, REAL_TIME or unknown, gets the real-time map.
	 */
	protected Map<String, Object> getReportPropertiesValueMap(
			String reportDataType) {
		if (reportDataType.equals(PerformanceReportDataType.HISTORICAL.toString())) {
			return getHistoricalReportPropertiesValueMap();
		} else {
			return getRealTimeReportPropertiesValueMap();
		}
	}

	/**
	 * Finds the standard template for this component and the report's data type in the
	 * Standard_Templates container. If none exists, for example for a real-time report whose
	 * component has only a historical standard template, it falls back to the historical one.
	 */
	@Override
	public String getFilterTemplateUID(String reportUID) throws BaseException {
		Map<String, Object> reportPropertiesMap = null;
		// The cast requires reportUID to name a performance report template in the store.
		TPDPerformanceReportTemplate reportTemplate = (TPDPerformanceReportTemplate) TPDDataStore
				.getInstance().get(reportUID);

		String reportDataType = reportTemplate.getDataType();
		// Get standard report template which represents the report
		TPDBaseObject standardTemplate = TPDDataStore.getInstance().get(
				this.getReportTemplateClass(),
				"Standard_Templates",
				getReportPropertiesValueMap(reportDataType));
		if (standardTemplate == null) {
			standardTemplate = TPDDataStore.getInstance().get(
					this.getReportTemplateClass(),
					"Standard_Templates",
					getHistoricalReportPropertiesValueMap());
		}

		// Reached with no template only if neither the data-type match nor the historical fallback
		// exists.
		return standardTemplate.getUID();
	}

	@Override
	public SelectedSeriesV1 getSelectedSeries(
			TPDPerformanceReportTemplate reportTemplate) throws BaseException {
		throw new BaseException("Unsupported operation");
	}

	/**
	 * The method which returns the record Identifier value for realtime data
	 * instance
	 */
	@Override
	public String getRealTimeRecordIdentifier(
			TPDTclInterfaceDataTracker ifcDataTracker, ArrayList data)
			throws BaseException {
		// Record identifiers for real-time rows are component-specific, so only subclasses build
		// them.
		throw new BaseException("Unsupported operation");
	}

	@Override
	public List<SelectedSeriesV1> getDefaultSelectedLiveSeries(
			TPDPerformanceReportTemplate tpdPerformanceReportTemplate)
			throws BaseException {
		// Live default series, like at-time series below, must come from a component that supports
		// live reports.
		throw new BaseException("Unsupported operation");
	}

	@Override
	public List<SelectedSeriesV1> getDefaultAtTimeSelectedLiveSeries(
			TPDPerformanceReportTemplate tpdPerformanceReportTemplate)
			throws BaseException {
		throw new BaseException("Unsupported operation");
	}

	@Override
	public OverAllRealTimeDataV1 getRealTimeData(URI baseURI,
			String sessionToken, String wwn, String sampleUID,
			String underscoredRealTimeComponentName,
			List<RealTimeObjects> realTimeObjectsList,
			LogicModule logicModule, boolean isStartReport)
			throws BaseException {
		// Fetching real-time data is left entirely to components that support live reports.
		throw new BaseException("Unsupported operation");
	}

	@Override
	public void buildRecordIdentifier(
			TPDPerformanceReportTemplate tpdPerformanceReportTemplate,
			RealTimeObjects realTimeObjects) throws BaseException {
		throw new BaseException("Unsupported operation");
	}

	@Override
	public ReportMetricInterface validateLiveMetric(String metric)
			throws BaseException {
		throw new BaseException("Unsupported operation");
	}

	@Override
	public String getComponentMetricClassName() throws BaseException {
		// Throwing here also makes getMetricData fail unless a subclass overrides this.
		throw new BaseException("Unsupported operation");
	}

	@Override
	public String getFilterByAttributeValuesFromRealTimeObject(
			RealTimeObjects realTimeObjects) throws BaseException {
		throw new BaseException("Unsupported operation");
	}

	@Override
	public RealTimeObjects getNewRealTimeObjectInstance(
			TPDPerformanceReportTemplate reportTemplate) throws BaseException {
		throw new BaseException("Unsupported operation");
	}

	@Override
	public List<LocalizedComponentMetadataV1> getRealTimeComponents()
			throws BaseException {
		// Null, not an empty list, means the component offers no real-time components, so callers
		// must handle null.
		return null;
	}

	@Override
	public Map<String, String> getSupportedMetricMap() throws BaseException {
		// Throwing here also makes getMetricCategoryForMetric, and so getMetricData, fail unless a
		// subclass overrides this.
		throw new BaseException("Unsupported operation");
	}

	@Override
	public String getLocalizedComponentForLegend(String text,
			String textOptional, RealTimeObjects realTimeObjects)
			throws BaseException {
		// The default legend text depends only on the two strings; realTimeObjects does not change
		// it here.
		return RealTimeReportSummaryWrapperConstruction.getLocalizedComponent(
				text, textOptional);
	}

	@Override
	public List<ObjectSelectionOptions> getAvailableObjectSelectionOptions(
			PerformanceReportDataType dataType) throws BaseException {
		throw new BaseException("Unsupported operation");
	}

	@Override
	public LocalizedComponentMetadataV1 getLocalizedMetadata(
			TPDPerformanceReportTemplate reportTemplate) throws BaseException {
		// Metadata is built from the template's stored component and subcomponent names, not from
		// this instance's fields.
		return RealTimeReportSummaryWrapperConstruction
				.localizedComponentWrapper(reportTemplate.getComponentName(),
						reportTemplate.getSubComponentName());
	}

	@Override
	public String getRealTimeMapData(String componentAndSubComponent,
			String objectPrefix, String mapColumnKey,
			RealTimeObjects realTimeObjects) {
		// objectPrefix becomes the key and mapColumnKey the label in the comma-joined result.
		return getCommonRealTimeMapData(componentAndSubComponent, objectPrefix,
				mapColumnKey, realTimeObjects);
	}

	@Override
	public String getRealTimeLocalizedMetricDataValue(String metricData,
			String metricClass, RealTimeObjects realTimeObject) {

		// Builds a key of the form PerformanceReports.ReportSummary.<metricClass>.<metricData>;
		// for example, class X and metric Y give PerformanceReports.ReportSummary.X.Y, with
		// "Metric legend" passed as the second argument.
		StringBuilder metricColumnKeyStartText = new StringBuilder();
		metricColumnKeyStartText.append("PerformanceReports.ReportSummary")
				.append(".").append(metricClass).append(".").append(metricData);
		return PerformanceReportsUtil.getLocalizedString(
				metricColumnKeyStartText.toString(), "Metric legend");
	}

	@Override
	public String getLocalizedObjectPrefix() {
		// Null means the component has no localized object prefix.
		return null;
	}

	/**
	 * Joins its three inputs with commas; for example, "A_B", "k" and "l" give "A_B,k,l".
	 * Subclasses that override getRealTimeMapData can still call this.
	 */
	public String getCommonRealTimeMapData(String componentAndSubComponent,
			String mapKey, String mapLabel, RealTimeObjects realTimeObjects) {
		StringBuilder mapData = new StringBuilder();
		mapData.append(componentAndSubComponent).append(",").append(mapKey)
				.append(",").append(mapLabel);
		return mapData.toString();
	}

	@Override
	public MetricData getMetricData(String metric)
			throws BaseException {
		// Needs both getComponentMetricClassName and getSupportedMetricMap, which throw in this
		// base.
		return new MetricData(getComponentMetricClassName(),getMetricCategoryForMetric(metric));
	}

	/**
	 * Walks the supported metric map and returns the first category whose value contains the
	 * metric. contains tests the whole comma-separated string, so "read" also matches a value
	 * "readIOPS,write". An entry with an empty value stands for a category that is its own metric:
	 * its key is kept and the search stops if it equals the metric. Otherwise the last such key
	 * visited stays the answer if nothing else matches. The result is null for an empty map or
	 * when no entry matches and none is empty, and the outcome follows the map's iteration order.
	 */
	@Override
	public String getMetricCategoryForMetric(String metric) throws BaseException {
		String metricCategory = null;
		for (Map.Entry<String, String> metricCategoryEntry : getSupportedMetricMap()
				.entrySet()) {
			String metrics = metricCategoryEntry.getValue();
			if (metrics.contains(metric)) {
				metricCategory = metricCategoryEntry.getKey();
				break;
			} else if (metrics.isEmpty()) {
				metricCategory = metricCategoryEntry.getKey();
				if (metricCategory.equals(metric))
					break;
			}

		}
		return metricCategory;
	}

	@Override
	public List<ObjectSelectionOptions> getSelectedObjectSelectionOption(
			PerformanceReportDataType dataType) {
		List<ObjectSelectionOptions> selectedOptions = new ArrayList<ObjectSelectionOptions>();
		// A null dataType makes the switch throw NullPointerException.
		switch (dataType) {
		case REAL_TIME:
			// Real-time reports preselect SELECTED; every other data type returns an empty list.
			selectedOptions.add(ObjectSelectionOptions.SELECTED);
			break;
		default:
			break;
		}
		return selectedOptions;
	}

	@Override
	public String getLocalizedComponentName(
			TPDPerformanceReportTemplate reportTemplate) throws BaseException {
		return RealTimeReportSummaryWrapperConstruction.getLocalizedComponent(
				reportTemplate.getComponentName(),
				reportTemplate.getSubComponentName());
	}

	@Override
	public String getIdentifiersFromRealTimeObject(
			RealTimeObjects realTimeObjects) throws BaseException {
		// Identifiers are joined with commas; StringUtils.join returns null when the identifiers
		// are null.
		return StringUtils.join(realTimeObjects.getIdentifiers(),",");
	}

	@Override
	public String validateCompareByData(Boolean isCompareBySelected,
			String compareByString, TPDStorageArray tpdStorageArray)
			throws BaseException {
		// Validation is delegated whole, so overriding this is the only way for a component to
		// change it.
		return TemplateUtils.validateCompareByDataValue(isCompareBySelected,
				compareByString, tpdStorageArray);
	}

	@Override
	public List<ReportMetricInterface> getSupportedMetrics(
			PerformanceReportCategory reportCategory,
			QueryParameters queryParameters, TPDStorageArray tpdStorageArray)
			throws BaseException {
		throw new BaseException("Unsupported operation");
	}

	@Override
	public List<ReportMetricInterface> getSelectedRealTimeMetrics(
			String primaryMetrics) throws BaseException {
		throw new BaseException("Unsupported operation.");
	}

	@Override
	public void setRealTimeSelectedSeries(
			TPDPerformanceReportTemplate templateToProcess,
			List<SelectedSeriesV1> selectedSeries) throws BaseException {
		// Selected series are stored on the template by the shared helper, the same for every
		// component.
		RealTimeReportSummaryWrapperConstruction.setSelectedSeries(
				templateToProcess, selectedSeries);
	}

	@Override
	public String getDefaultOrderByForMetric(String primaryMetrics)
			throws BaseException {
		throw new BaseException("Unsupported operation.");
	}

	@Override
	public TPDPerformanceReportTemplate getLiveReportInstance(
			String reportTemplateUID) {
		// Returns a new, empty compare-components template whatever the UID.
		return new TPDCompareComponentsReportTemplate();
	}

	@Override
	public String getDefaultVsTimeMetrics() throws BaseException {
		throw new BaseException("Unsupported operation.");
	}

	@Override
	public String getDefaultCompareBy(QueryParameters queryParameters) throws BaseException {
		throw new BaseException("Unsupported operation.");
	}

	@Override
	public List<ReportMetricInterface> getCompareByMetricList(
			String compareByString, PerformanceReportDataType dataType, TPDStorageArray tpdStorageArray)
			throws BaseException {
		throw new BaseException("Unsupported operation.");
	}

	@Override
	public Class getMetricClass(QueryParameters queryParameters)
			throws BaseException {
		throw new BaseException("Unsupported operation.");
	}

	@Override
	public Map<String, List> modifyAlertWrapper(AlertsOperationV1 alertWrapper, TPDThresholdAlertOp tpdAlertOp)
			throws BaseException {
		throw new BaseException("Unsupported operation.");
	}

	@Override
	public boolean isCompareBySupportedInSystemPerfView(TPDStorageArray tpdStorageArray, PerformanceReportCategory reportCategory, PerformanceReportDataType reportDataType) throws BaseException {
		// The system performance view shows no compare-by unless a subclass returns true.
		return false;
	}

	@Override
	public OverAllViewDataV1 getSystemReportPerformanceData(String internalRESTApiVersion,
			UriInfo uriInfo, String iod, String systemWWN,
			TPDSystemHealthReportTemplate report,
			TPDPerformanceReportTemplate reportTemplate,
			SystemReportQueryParameters queryParameters,
			boolean isCallForScheduledReport,
			LogicModule performanceReportsLogicModule,
			LogicModule performanceReportsWebLogicModule) throws BaseException {

		// System report data is produced only by components that override this.
		throw new BaseException("Unsupported operation.");
	}

	/**
	 * Method returns the scheduler common instance, whatever the report data
	 * type
	 */
	@Override
	public BaseScheduleReportIfc getSchedulerInstance(String reportDataType) throws BaseException {
		return SchedulerCommonComponent.getInstance();
	}

}
