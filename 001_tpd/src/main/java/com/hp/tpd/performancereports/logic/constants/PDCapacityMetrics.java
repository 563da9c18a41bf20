/*
 * Defines the physical-disk capacity metrics as enum constants, each of which turns values of a
 * sys-reporter capacity record into data samples and registers chart series for plain, compare-by
 * and compare-with reports. The four single-metric constants do the work themselves, DISTRIBUTION
 * passes each call on to them, and DEFAULT passes sampling to DISTRIBUTION but throws
 * BaseException for every chart call. Charts are fetched from a map passed in by the caller, keyed
 * by a name. Plain reports put each metric's series into the chart keyed by DISTRIBUTION's name,
 * while compare-by and compare-with reports use one chart per metric, keyed by that metric's own
 * constant name. Each constant carries a camelCase name returned by toString, and the four single
 * metrics also carry a compare-by name used to find a constant from a request value.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.wrappers.SpaceWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.BaseSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.pd.PDCapacityDistributionDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.hp.tpd.share.web.wrappers.util.PreferencesUtil;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.TPDSysReporterPdSpaceCapacity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * PDCapacity metrics.
 * 
 */
public enum PDCapacityMetrics implements ReportMetricInterface, CompareByInterface {
	/**
	 * Reads the record's allocated value; its compare-by name is alloc_cap_MB and toString gives
	 * allocatedCapacity.
	 */
	ALLOCATED_CAPACITY("allocatedCapacity", "alloc_cap_MB") {
		@Override
		public void addSample(PDCapacityDistributionDataWrapperV1 cacheWrapper, TPDSysReporterPdSpaceCapacity stats,
				Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces) {
			// The record value is taken as MiB, converted to the caller's unit and rounded to
			// numDecimalPlaces, then stored as a double alongside the timestamp in the allocated
			// series of the wrapper.
			SpaceWrapperConstruction.addAllocatedCapacitySamples(cacheWrapper,
					new DataSampleWrapperV1(timestamp, PreferencesUtil.formatUnitsAndDecimalPlaces(stats.getAllocated(),
							CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue()));
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType,
				QueryParameters queryParameters)
				throws BaseException {
			// The chart key is DISTRIBUTION's name rather than this metric's, so the plain-report
			// series of all single metrics share one chart; the chart itself is always requested
			// with DETAIL, while the caller's perfDataType is only passed to the series.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					DISTRIBUTION.name(), PDCapacityMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
					time, false, PerfDataType.DETAIL);
			// A plain report adds exactly one series for this metric, always at index "0".
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PDCapacityMetrics.class.getSimpleName(),
					ALLOCATED_CAPACITY.name(), ALLOCATED_CAPACITY.toString(), perfDataType, queryParameters,
					Integer.toString(0));
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<BaseSpaceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// Compare-by reports key the chart by this metric's own name, so each metric gets a
			// separate chart holding one series per compared entry.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					ALLOCATED_CAPACITY.name(), PDCapacityMetrics.class.getSimpleName(), reportType, groupByColumns,
					systemName, time, false, PerfDataType.DETAIL);
			// name() yields "ALLOCATED_CAPACITY" while toString() yields "allocatedCapacity"; the
			// first names the series and the second is passed on as its JSON property.
			String metricName = ALLOCATED_CAPACITY.name();
			String metricJsonProperty = ALLOCATED_CAPACITY.toString();
			// Null viewData adds no series to the chart.
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType,
					viewData, perfDataType, queryParameters);
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
				throws BaseException {
			// Compare-with also uses a per-metric chart, but adds a single series at index "0"
			// tied to the given system name and report type.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					ALLOCATED_CAPACITY.name(), PDCapacityMetrics.class.getSimpleName(), reportType, groupByColumns,
					systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					PDCapacityMetrics.class.getSimpleName(), ALLOCATED_CAPACITY.name(), ALLOCATED_CAPACITY.toString(),
					Integer.toString(0), reportType, systemName, queryParameters);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			// A new list is built on every call, so a caller may change it without affecting later
			// calls.
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(PDCapacityOrderBy.ALLOCATED_CAPACITY);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			// The default ordering is the one matching this metric.
			return PDCapacityOrderBy.ALLOCATED_CAPACITY.name();
		}
	},
	/**
	 * Same layout as ALLOCATED_CAPACITY but reads the record's free value; compare-by name
	 * free_cap_MB.
	 */
	FREE_CAPACITY("freeCapacity", "free_cap_MB") {
		@Override
		public void addSample(PDCapacityDistributionDataWrapperV1 cacheWrapper, TPDSysReporterPdSpaceCapacity stats,
				Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces) {
			// Free value is converted from MiB to the caller's unit and rounded like the other
			// metrics before going into the free series.
			SpaceWrapperConstruction.addFreeCapacitySamples(cacheWrapper,
					new DataSampleWrapperV1(timestamp, PreferencesUtil.formatUnitsAndDecimalPlaces(stats.getFree(),
							CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue()));
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(PDCapacityOrderBy.FREE_CAPACITY);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return PDCapacityOrderBy.FREE_CAPACITY.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, PerfDataType perfDataType,
				QueryParameters queryParameters)
				throws BaseException {
			// Shares the DISTRIBUTION-keyed chart with the other single metrics in plain reports.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					DISTRIBUTION.name(), PDCapacityMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
					time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PDCapacityMetrics.class.getSimpleName(),
					FREE_CAPACITY.name(), FREE_CAPACITY.toString(), perfDataType, queryParameters, Integer.toString(0));

		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<BaseSpaceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// Separate chart keyed by FREE_CAPACITY for compare-by reports.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					FREE_CAPACITY.name(), PDCapacityMetrics.class.getSimpleName(), reportType, groupByColumns,
					systemName, time, false, PerfDataType.DETAIL);
			String metricName = FREE_CAPACITY.name();
			String metricJsonProperty = FREE_CAPACITY.toString();
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType,
					viewData, perfDataType, queryParameters);
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
				throws BaseException {
			// Separate chart keyed by FREE_CAPACITY for compare-with reports, one series at index
			// "0".
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					FREE_CAPACITY.name(), PDCapacityMetrics.class.getSimpleName(), reportType, groupByColumns,
					systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					PDCapacityMetrics.class.getSimpleName(), FREE_CAPACITY.name(), FREE_CAPACITY.toString(),
					Integer.toString(0), reportType, systemName, queryParameters);
		}
	},
	/**
	 * Reads the record's failed value; compare-by name failed_cap_MB.
	 */
	FAILED_CAPACITY("failedCapacity", "failed_cap_MB") {

		@Override
		public void addSample(PDCapacityDistributionDataWrapperV1 cacheWrapper, TPDSysReporterPdSpaceCapacity stats,
				Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces) {
			// Failed value goes through the same MiB conversion and rounding before being added to
			// the failed series.
			SpaceWrapperConstruction.addFailedCapacitySamples(cacheWrapper,
					new DataSampleWrapperV1(timestamp, PreferencesUtil.formatUnitsAndDecimalPlaces(stats.getFailed(),
							CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue()));
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			// Only this metric's own ordering is offered.
			supportedOrderBys.add(PDCapacityOrderBy.FAILED_CAPACITY);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return PDCapacityOrderBy.FAILED_CAPACITY.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, PerfDataType perfDataType,
				QueryParameters queryParameters)
				throws BaseException {
			// Plain-report series lands in the DISTRIBUTION-keyed chart at index "0".
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					DISTRIBUTION.name(), PDCapacityMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
					time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PDCapacityMetrics.class.getSimpleName(),
					FAILED_CAPACITY.name(), FAILED_CAPACITY.toString(), perfDataType, queryParameters,
					Integer.toString(0));
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<BaseSpaceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// Compare-by chart is keyed by FAILED_CAPACITY.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					FAILED_CAPACITY.name(), PDCapacityMetrics.class.getSimpleName(), reportType, groupByColumns,
					systemName, time, false, PerfDataType.DETAIL);
			String metricName = FAILED_CAPACITY.name();
			String metricJsonProperty = FAILED_CAPACITY.toString();
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType,
					viewData, perfDataType, queryParameters);
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
				throws BaseException {
			// Compare-with chart is keyed by FAILED_CAPACITY.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					FAILED_CAPACITY.name(), PDCapacityMetrics.class.getSimpleName(), reportType, groupByColumns,
					systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					PDCapacityMetrics.class.getSimpleName(), FAILED_CAPACITY.name(), FAILED_CAPACITY.toString(),
					Integer.toString(0), reportType, systemName, queryParameters);
		}
	},
	/**
	 * Reads the record's total value; compare-by name total_cap_MB.
	 */
	TOTAL_CAPACITY("totalCapacity", "total_cap_MB") {

		@Override
		public void addSample(PDCapacityDistributionDataWrapperV1 cacheWrapper, TPDSysReporterPdSpaceCapacity stats,
				Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces) {
			// Total value is converted from MiB and rounded before being added to the total
			// series.
			SpaceWrapperConstruction.addTotalCapacitySamples(cacheWrapper,
					new DataSampleWrapperV1(timestamp, PreferencesUtil.formatUnitsAndDecimalPlaces(stats.getTotal(),
							CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue()));
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(PDCapacityOrderBy.TOTAL_CAPACITY);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			// TOTAL_CAPACITY is also the default ordering chosen by DISTRIBUTION.
			return PDCapacityOrderBy.TOTAL_CAPACITY.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, PerfDataType perfDataType,
				QueryParameters queryParameters)
				throws BaseException {
			// Plain-report series goes into the DISTRIBUTION-keyed chart like the other three
			// single metrics.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					DISTRIBUTION.name(), PDCapacityMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
					time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PDCapacityMetrics.class.getSimpleName(),
					TOTAL_CAPACITY.name(), TOTAL_CAPACITY.toString(), perfDataType, queryParameters,
					Integer.toString(0));
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<BaseSpaceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// Compare-by chart is keyed by TOTAL_CAPACITY.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					TOTAL_CAPACITY.name(), PDCapacityMetrics.class.getSimpleName(), reportType, groupByColumns,
					systemName, time, false, PerfDataType.DETAIL);
			String metricName = TOTAL_CAPACITY.name();
			String metricJsonProperty = TOTAL_CAPACITY.toString();
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType,
					viewData, perfDataType, queryParameters);
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
				throws BaseException {
			// Compare-with chart is keyed by TOTAL_CAPACITY.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					TOTAL_CAPACITY.name(), PDCapacityMetrics.class.getSimpleName(), reportType, groupByColumns,
					systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					PDCapacityMetrics.class.getSimpleName(), TOTAL_CAPACITY.name(), TOTAL_CAPACITY.toString(),
					Integer.toString(0), reportType, systemName, queryParameters);
		}
	},
	/**
	 * Built with the one-argument constructor, so its compare-by name is null and
	 * toEnumFromComapreByMetricName never returns it.
	 */
	DISTRIBUTION("distribution") {

		@Override
		public void addSample(PDCapacityDistributionDataWrapperV1 cacheWrapper, TPDSysReporterPdSpaceCapacity stats,
				Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces) {
			// One record yields four samples with the same timestamp, unit and rounding, added in
			// the order allocated, free, failed, total.
			ALLOCATED_CAPACITY.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces);
			FREE_CAPACITY.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces);
			FAILED_CAPACITY.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces);
			TOTAL_CAPACITY.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			// Offers all four single-metric orderings in the same order as the samples are added.
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(PDCapacityOrderBy.ALLOCATED_CAPACITY);
			supportedOrderBys.add(PDCapacityOrderBy.FREE_CAPACITY);
			supportedOrderBys.add(PDCapacityOrderBy.FAILED_CAPACITY);
			supportedOrderBys.add(PDCapacityOrderBy.TOTAL_CAPACITY);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			// Defaults to ordering by total capacity.
			return PDCapacityOrderBy.TOTAL_CAPACITY.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, PerfDataType perfDataType,
				QueryParameters queryParameters)
				throws BaseException {
			// Calls allocated, failed and free in that order; each fetches the DISTRIBUTION-keyed
			// chart from the map and adds its own series with index "0".
			ALLOCATED_CAPACITY.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, perfDataType, queryParameters);
			FAILED_CAPACITY.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, perfDataType, queryParameters);
			FREE_CAPACITY.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, perfDataType, queryParameters);
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<BaseSpaceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// Each delegate fetches a chart keyed by its own name, so this produces four charts,
			// each with one series per viewData entry.
			ALLOCATED_CAPACITY.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, viewData, perfDataType, queryParameters);
			FAILED_CAPACITY.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, viewData, perfDataType, queryParameters);
			FREE_CAPACITY.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, viewData, perfDataType, queryParameters);
			TOTAL_CAPACITY.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, viewData, perfDataType, queryParameters);
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
				throws BaseException {
			// Produces four per-metric charts, each holding one series for the given system.
			ALLOCATED_CAPACITY.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
					groupByColumns, systemName, time, tpdStorageArray, queryParameters);
			FAILED_CAPACITY.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
			FREE_CAPACITY.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
			TOTAL_CAPACITY.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
		}
	},
	/**
	 * Also built with the one-argument constructor, so its compare-by name is null; it inherits
	 * the throwing order-by methods as well.
	 */
	DEFAULT("default") {
		@Override
		public void addSample(PDCapacityDistributionDataWrapperV1 cacheWrapper, TPDSysReporterPdSpaceCapacity stats,
				Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces) {
			// Sampling under DEFAULT collects the same four values as DISTRIBUTION.
			DISTRIBUTION.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces);
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, PerfDataType perfDataType,
				QueryParameters queryParameters)
				throws BaseException {
			// DEFAULT cannot build charts; a caller must pick a single metric or DISTRIBUTION for
			// any chart request.
			throw new BaseException("Unsupported Operation");
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<BaseSpaceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// Compare-by charts are rejected for DEFAULT in the same way.
			throw new BaseException("Unsupported Operation");
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
				throws BaseException {
			// Compare-with charts are rejected for DEFAULT in the same way.
			throw new BaseException("Unsupported Operation");
		}
	};

	/**
	 * Metric name of PD capacity metric.
	 */
	private String metric;
	/**
	 * Compare-by name such as alloc_cap_MB; only the four single metrics set it, and it stays null
	 * for DISTRIBUTION and DEFAULT.
	 */
	private String compareBymetric;

	/**
	 * Constructor.
	 * 
	 * @param metric
	 *            - PD capacity metric
	 */
	private PDCapacityMetrics(String metric) {
		// Leaves compareBymetric null, which the compare-by lookup relies on to skip these
		// constants.
		this.metric = metric;
	}

	private PDCapacityMetrics(String metric, String compareBymetric) {
		this.metric = metric;
		// Both values are fixed at class initialisation and never changed afterwards.
		this.compareBymetric = compareBymetric;
	}

	@Override
	public String toString() {
		// Returns the camelCase metric such as "freeCapacity", not the constant name, so
		// Enum.valueOf on this string throws IllegalArgumentException; use name() for
		// round-tripping.
		return metric;
	}

	@Override
	public String getMetricName() {
		// Same value as toString, e.g. "totalCapacity" for TOTAL_CAPACITY.
		return metric;
	}

	@Override
	public String getMetricEnumName() {
		// Returns the declared constant name, e.g. "TOTAL_CAPACITY", which valueOf accepts.
		return name();
	}

	/*
	 * This method provides the Enum based on the Compare By metric name
	 */
	public static PDCapacityMetrics toEnumFromComapreByMetricName(String value, TPDStorageArray tpdStorageArray)
			throws BaseException {
		// Scans constants in declaration order and returns the first whose compare-by name equals
		// value exactly, so "failed_cap_MB" gives FAILED_CAPACITY; the match is case-sensitive.
		// Null is returned when nothing matches, including for a null value, since no non-null
		// name equals null.
		PDCapacityMetrics returnValue = null;
		for (PDCapacityMetrics enumObj : PDCapacityMetrics.values()) {
			// The null check must come first, because calling equals on the null compare-by names
			// of DISTRIBUTION and DEFAULT would throw NullPointerException; the array argument is
			// handed through but the getCompareByEnumName below ignores it.
			if (enumObj.getCompareByEnumName(tpdStorageArray) != null
					&& enumObj.getCompareByEnumName(tpdStorageArray).equals(value)) {
				returnValue = enumObj;
				break;
			}
		}
		return returnValue;
	}

	@Override
	public String getCompareByEnumName(TPDStorageArray tpdStorageArray) throws BaseException {
		// Returns the fixed name set by the constructor regardless of the storage array.
		return compareBymetric;
	}

	/**
	 * Adds one series per compared entry and numbers the series by list position as the strings
	 * "0", "1" and so on.
	 */
	private static void updateCompareByChartMetaDataAndChartSeries(String metricName, String metricJsonProperty,
			ChartMetaDataV1 chartMetaData, String reportType, List<BaseSpaceDataV1> viewData,
			PerfDataType perfDataType, QueryParameters queryParameters) {
		// With null or empty viewData nothing is added, and the report type is then never parsed.
		if (viewData != null) {
			for (int i = 0; i < viewData.size(); i++) {
				// ReportType.valueOf throws IllegalArgumentException for a string that names no
				// constant and NullPointerException for null; it is re-evaluated on every pass, so
				// the same branch is taken for every entry.
				if (ReportType.valueOf(reportType).equals(ReportType.ATTIME)) {
					// ATTIME reports identify each series only by its index, with no entry id
					// attached.
					ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
							PDCapacityMetrics.class.getSimpleName(), metricName, metricJsonProperty, perfDataType,
							queryParameters, Integer.toString(i));
				} else {
					// Other report types label each series with the entry's id; with two entries
					// this adds series "0" and "1", each labelled by its entry's id.
					ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, viewData.get(i).getId(),
							PDCapacityMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
							Integer.toString(i), queryParameters);
				}
			}
		}
	}

	/**
	 * Implemented by every constant; DISTRIBUTION and DEFAULT delegate to the single metrics.
	 */
	public abstract void addSample(PDCapacityDistributionDataWrapperV1 cacheWrapper,
			TPDSysReporterPdSpaceCapacity stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces);

	/**
	 * Every constant overrides this; DEFAULT throws, DISTRIBUTION delegates to allocated, failed
	 * and free.
	 */
	public abstract void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
			String reportType, String groupByColumns, String systemName, String time, PerfDataType perfDataType,
			QueryParameters queryParameters)
			throws BaseException;

	/**
	 * Every constant overrides this; DEFAULT throws, DISTRIBUTION delegates to all four single
	 * metrics.
	 */
	public abstract void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
			String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
			PerfDataType perfDataType, QueryParameters queryParameters)
			throws BaseException;

	@Override
	public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
		// Every constant except DEFAULT overrides this, so only DEFAULT reaches this throw.
		throw new BaseException("Unsupported operation");
	}

	public String getDefaultOrderBy() throws BaseException {
		// Every constant except DEFAULT overrides this, so asking DEFAULT for a default ordering
		// throws BaseException.
		throw new BaseException("Unsupported operation");
	}

}
