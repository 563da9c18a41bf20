/*
 * Builds localized chart metadata for performance report charts and sets how each chart is drawn.
 * Callers keep a map from metric category to ChartMetaDataV1. The getChartMetaData methods create
 * an entry only when its category is missing, so each category gets one chart per map. The
 * add*Series methods then attach ChartSeriesWrapperV1 series whose legends and column headers come
 * from localization keys under a common prefix. The set*Config methods run over the entries that
 * already exist and set chart type, stacking and clickability, so they must be called after the
 * metadata has been created.
 */
package com.hp.tpd.performancereports.uiview.logic.tpd.utils;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.constants.ChartType;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.constants.Stacking;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ChartMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ChartSeriesWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.dates.LocalizedCalendar;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All members are static. The only mutable state used is the metadata map or object the caller
 * passes in, and each helper changes it in place.
 */
public class ChartMetadataUtils {

	private static final Logger logger = Logger
			.getLogger(ChartMetadataUtils.class);

	/**
	 * Root of every localization key built here. Metric keys look like
	 * "PerformanceReports.ChartMetadata.<metricClass>.<metric>.<suffix>".
	 */
	private static String chartMetadataKeyStartText = "PerformanceReports.ChartMetadata";
	public static String reportSummaryKeyStartText = "PerformanceReports.ReportSummary";
	
	/**
	 * Returns null unless the report type is ATTIME and a timestamp is given. ReportType.valueOf
	 * throws IllegalArgumentException for a name that is not an enum constant, before the
	 * timestamp is checked.
	 */
	public static String getLocalizedTime(URI baseUri, String sessionToken, String systemWWN, String reportType, Long timestamp) throws BaseException {
		String time = null;
		if (ReportType.valueOf(reportType).equals(ReportType.ATTIME) && timestamp != null) {
			LocalizedCalendar localizedCalendar = new LocalizedCalendar(new GregorianCalendar());
			// The calendar is set from epoch milliseconds and then moved to the array's own time
			// zone, so the text shows the time as seen on the storage system.
			localizedCalendar.getCalendar().setTimeInMillis(timestamp);		
			// Looks the system up by WWN with the caller's session. This is the only place in the
			// file that reaches the array, and only for ATTIME reports.
			TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
			localizedCalendar.setArrayTimeZone(tpdStorageArray.getTimeZone());
			time = localizedCalendar.getLocalizedDatetime();
		}
		
		return time;
	} 
	
	// get the chart meta data object
	public static ChartMetaDataV1 getChartMetaData(
			Map<String, ChartMetaDataV1> chartMetaDataWrappers,
			String metricCategory, String yAxisCategory, String metricClass,
			String reportType, String groupByColumns, String systemName,
			String time, boolean isSummaryData, PerfDataType perfDataType) throws BaseException {
		// check if the Metadata Wrapper exists, if so return that back
		if (chartMetaDataWrappers.containsKey(metricCategory)) {
			// The cached entry is returned as it is, so labels, title and report type from the
			// first call for a category win over any later arguments.
			return chartMetaDataWrappers.get(metricCategory);
		}
		// otherwise we create a new chart wrapper object
		// first we create the xAxis label
		String keyStartText = getMetricCategoryKeyStartText(metricClass,
				metricCategory);
		// The key prefix is derived from metricCategory, but the y-axis label below is looked up
		// with yAxisCategory. The two differ only through this overload.
		String xAxisLabel = getXAxisLabel(reportType, groupByColumns,
				isSummaryData, perfDataType);
		// then the yAxis label
		String yAxisLabel = getYAxisLabel(metricClass, yAxisCategory);
		// then the chart title
		String chartTitle = getChartTitle(keyStartText, metricCategory,
				reportType, systemName, time);

		// lastly, if group by columns are provided, we set the legend header
		String chartLegendHeader = null;
		// The legend header is derived from the same group-by list as the ATTIME x-axis label, but
		// its parts are joined with ":" instead of ",".
		if (groupByColumns != null) {
			chartLegendHeader = getChartLegendsHeader(groupByColumns);
		}

		// Stores the new entry under metricCategory, so the next call for this category returns it
		// from the map.
		return createAndAddChartMetadata(chartMetaDataWrappers, metricCategory,
				xAxisLabel, yAxisLabel, chartTitle, reportType, chartLegendHeader);
	}

	/**
	 * Same as the other getChartMetaData, using the metric category as the
	 * yAxis category.
	 * 
	 * @throws BaseException
	 */
	public static ChartMetaDataV1 getChartMetaData(
			Map<String, ChartMetaDataV1> chartMetaDataWrappers,
			String metricCategory, String metricClass, String reportType,
			String groupByColumns, String systemName, String time,
			boolean isSummaryData, PerfDataType perfDataType) throws BaseException {		
		// Passes metricCategory twice, so the y-axis key is built from the metric category itself.
		return getChartMetaData(chartMetaDataWrappers, metricCategory,
				metricCategory, metricClass, reportType, groupByColumns,
				systemName, time, isSummaryData, perfDataType);

	}

	/**
	 * Creates a chart metadata object and adds it to the map, keyed by the
	 * metric category.
	 */
	public static ChartMetaDataV1 createAndAddChartMetadata(
			Map<String, ChartMetaDataV1> chartMetaDataWrappers,
			String metricCategory, String xAxisLabel, String yAxisLabel,
			String chartTitle, String reportType) {
		// create the chart wrapper object to wrap all series data
		ChartMetaDataV1 chartMetadata = new ChartMetaDataWrapperV1(
				metricCategory, xAxisLabel, yAxisLabel, chartTitle);
		// set the report type
		chartMetadata.setReportType(reportType);
		// adds chart object to keyed hash structure
		chartMetaDataWrappers.put(metricCategory, chartMetadata);

		// Any earlier entry for the same category is replaced by put, and the caller receives the
		// new object.
		return chartMetadata;
	}
	
	/**
	 * Creates a chart metadata object with a legend header and adds it to the
	 * map, keyed by the metric category.
	 */
	public static ChartMetaDataV1 createAndAddChartMetadata(
			Map<String, ChartMetaDataV1> chartMetaDataWrappers,
			String metricCategory, String xAxisLabel, String yAxisLabel,
			String chartTitle, String reportType, String chartLegendHeader) {
		// create the chart wrapper object to wrap all series data
		ChartMetaDataV1 chartMetadata = new ChartMetaDataWrapperV1(
				metricCategory, xAxisLabel, yAxisLabel, chartTitle,
				chartLegendHeader);
		// set the report type
		chartMetadata.setReportType(reportType);
		// adds chart object to keyed hash structure
		chartMetaDataWrappers.put(metricCategory, chartMetadata);

		// Unlike the overload above, this passes a legend header into the wrapper. A null header
		// is passed through when no group-by columns were given.
		return chartMetadata;
	}

	/**
	 * Example: metricClass "PortPerf" and metricCategory "IOPS" give
	 * "PerformanceReports.ChartMetadata.PortPerf.IOPS".
	 */
	public static String getMetricCategoryKeyStartText(String metricClass,
			String metricCategory) {
		StringBuilder keyStartText = new StringBuilder();
		keyStartText.append(chartMetadataKeyStartText);
		keyStartText.append(".");
		keyStartText.append(metricClass);
		keyStartText.append(".");
		keyStartText.append(metricCategory);

		// The parts are joined without any checks, so a null part is appended as the text "null".
		return keyStartText.toString();
	}

	/**
	 * Will retrieve a localized version of the YAxis label for each chart.
	 * 
	 * @param metricClass
	 * @param yAxisCategory
	 * 
	 * @return
	 */
	public static String getYAxisLabel(final String metricClass,
			final String yAxisCategory) {
		// get key start text and string builder to full localization key
		String keyStartText = getMetricCategoryKeyStartText(metricClass,
				yAxisCategory);

		// Example key: "PerformanceReports.ChartMetadata.PortPerf.IOPS.Chart.YAxis", with
		// yAxisCategory passed as the second argument of the lookup.
		return PerformanceReportsUtil.getLocalizedString(new StringBuilder()
				.append(keyStartText).append(".").append("Chart").append(".")
				.append("YAxis").toString(), yAxisCategory);
	}

	/**
	 * Will add a single ChartSeriesWrapperV1 object to the ChartMetaDataV1
	 * object.
	 * 
	 * @param chartMetaData
	 * @param metricClass
	 * @param metric
	 * @param metricJsonProperty
	 * 
	 */
	public static void addChartSeries(final ChartMetaDataV1 chartMetaData,
			final String metricClass, final String metric,
			final String metricJsonProperty, final String... args) {
		// get the localized legend for this metric within this perf data class
		String legend = PerformanceReportsUtil.getLocalizedString(
				new StringBuilder().append(chartMetadataKeyStartText)
						.append(".").append(metricClass).append(".")
						.append(metric).append(".").append("Legend")
						.toString(), metric, args);// to get all values for any
													// charts using arguments

		// get the column header for this metric within this perf data class
		String columnHeader = PerformanceReportsUtil.getLocalizedString(
				new StringBuilder().append(chartMetadataKeyStartText)
						.append(".").append(metricClass).append(".")
						.append(metric).append(".").append("ColumnHeader")
						.toString(), metric, args);

		// init the chart series object
		ChartSeriesWrapperV1 chartSeries = new ChartSeriesWrapperV1(
				metricJsonProperty, legend, columnHeader, null);
		// add the series to the metadata wrapper object
		chartMetaData.addChartSeries(chartSeries);
	}

	/**
	 * Will add a ChartSeriesWrapperV1 object with a data index to the
	 * ChartMetaDataV1 object, or one per percentile for percentile data.
	 * 
	 * @param chartMetaData
	 * @param metricClass
	 * @param metric
	 * @param metricJsonProperty
	 * @param perfDataType
	 * @param queryParameters
	 * @param dataIndex
	 * 
	 */
	public static void addChartSeriesWithIndex(final ChartMetaDataV1 chartMetaData,
			final String metricClass, final String metric,
			final String metricJsonProperty, final PerfDataType perfDataType,
			final QueryParameters queryParameters, final String dataIndex,
			final String... args) {
		// The branch depends on the report type stored in the metadata, not on a parameter. Only
		// VSTIME charts get an explicit data index or one series per percentile.
		if (chartMetaData.getReportType().toString().equals(ReportType.VSTIME.name())) {		
			// Percentile mode is detected by comparing the query's perf data type string with
			// PERCENTILE.toString(). The dataIndex argument is not used in that case.
			if (queryParameters.getPerfDataType() != null && queryParameters.getPerfDataType().equals(PerfDataType.PERCENTILE.toString())) {
				addPercentileChartSeries(chartMetaData,
						queryParameters, metricClass, metric,
						metricJsonProperty, args);
			} else {// get the localized legend for this metric within this perf data class
					// This uses the shared legend and column-header helpers, so the keys match
					// those built by addChartSeries.
					String legend = getChartLegend(metricClass, metric, args);

					// get the column header for this metric within this perf data class
					String columnHeader = getMetricColumnHeader(metricClass, metric, args);

					// init the chart series object
					ChartSeriesWrapperV1 chartSeries = new ChartSeriesWrapperV1(
							metricJsonProperty, legend, columnHeader, dataIndex);
					// add the series to the metadata wrapper object
					chartMetaData.addChartSeries(chartSeries);
			}
		} else {
			// Non-VSTIME charts get a series with a null data index through the plain
			// addChartSeries path.
			addChartSeries(chartMetaData, metricClass, metric, metricJsonProperty,
					args);
		}
	}

	/**
	 * Adds one series per comma-separated percentile in the query's perf data options. All of them
	 * share the same JSON property, and each gets its position as its data index.
	 */
	private static void addPercentileChartSeries(
			ChartMetaDataV1 chartMetaData, QueryParameters queryParameters,
			String metricClass, String metric, String metricJsonProperty, String... args) {
		// The options are split on commas only, so each piece goes into the legend exactly as
		// written.
		List<String> percentiles = Arrays.asList(queryParameters
				.getPerfDataOptions().split(","));

		// The index counts up from 0 in the order of the list. Example: options "50,95" give index
		// "0" for 50 and "1" for 95.
		int index = 0;
		for (String percentile : percentiles) {
			String localizedLegend = getLocalizedCompareByPercentileLegend(
					percentile, metricClass, metric, args);

			// The column header does not depend on the percentile, so every percentile series gets
			// the same header.
			String columnHeader = getMetricColumnHeader(metricClass, metric, args);

			ChartSeriesWrapperV1 chartSeries = new ChartSeriesWrapperV1(
					metricJsonProperty, localizedLegend, columnHeader,
					String.valueOf(index));
			// add the series to the metadata wrapper object
			chartMetaData.addChartSeries(chartSeries);
			// Advances the index after each series, so indexes follow the order of the options
			// string.
			index++;
		}
	}

	/**
	 * Puts the percentile and a percent sign in front of the metric's localized legend. Example:
	 * percentile "95" and legend "Read IOPS" give "95% Read IOPS".
	 */
	private static String getLocalizedCompareByPercentileLegend(
			String percentile, String metricClass, String metric, String... args) {
		String localizedLegend = PerformanceReportsUtil
				.getLocalizedString(
						new StringBuilder(chartMetadataKeyStartText).append(".")
								.append(metricClass).append(".").append(metric)
								.append(".Legend").toString(), metric);// get
																		// localized
																		// legend
		return new StringBuilder().append(percentile).append("%").append(" ")
				.append(localizedLegend).toString();
	}

	/**
	 * Adds a series only when the chart's report type is VSTIME. For any other report type this
	 * method adds nothing.
	 */
	public static void addCompareByChartSeries(final ChartMetaDataV1 chartMetaData,
			final String id, final String metricClass, final String metric,
			final String metricJsonProperty, final String dataIndex,
			final String... args) {

		if (chartMetaData.getReportType().toString().equals(ReportType.VSTIME.name())) {

			String legend = PerformanceReportsUtil.getLocalizedString(
					new StringBuilder().append(chartMetadataKeyStartText)
							.append(".").append(metricClass).append(".")
							.append(metric).append(".").append("Legend")
							.toString(), metric, args);

			String columnHeader = PerformanceReportsUtil.getLocalizedString(
					new StringBuilder().append(chartMetadataKeyStartText)
							.append(".").append(metricClass).append(".")
							.append(metric).append(".").append("ColumnHeader")
							.toString(), metric, args);

			// Qualifies the legend with the compared object's id. Example: id "sys1" and legend
			// "Read" give "sys1 (Read)". The column header is built the same way.
			String compareBylegend = new StringBuilder().append(id)
					.append(" (").append(legend).append(")").toString();
			String compareByColumnHeader = new StringBuilder().append(id)
					.append(" (").append(columnHeader).append(")").toString();
			
			ChartSeriesWrapperV1 chartSeries = new ChartSeriesWrapperV1(
					metricJsonProperty, compareBylegend, compareByColumnHeader,
					dataIndex);
			chartMetaData.addChartSeries(chartSeries);
		}

	}

	/**
	 * Two different report types are used here. The reportType parameter decides whether the
	 * system name is added, while the chart's own stored report type decides whether dataIndex is
	 * kept.
	 */
	public static void addChartSeriesWithIndexAndSystem(
			final ChartMetaDataV1 chartMetaData, final String metricClass,
			final String metric, final String metricJsonProperty,
			final String dataIndex, final String reportType,
			final String system, final QueryParameters queryParameters,
			final String... args) throws BaseException {
		// get the localized legend for this metric within this perf data class
		String legend = getChartLegend(metricClass, metric, args);
		String columnHeader = getMetricColumnHeader(metricClass, metric, args);
		StringBuilder legendBuilder = new StringBuilder();
		StringBuilder columnHeaderBuilder = new StringBuilder();
		legendBuilder.append(legend);
		columnHeaderBuilder.append(columnHeader);
		// validateReportType may throw BaseException, and it is called before the chart's own
		// report type is checked.
		if(ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
			// Example: legend "Read IOPS" and system "arrayA" give "Read IOPS arrayA". The column
			// header gets the same suffix.
			legendBuilder.append(" ").append(system);
			columnHeaderBuilder.append(" ").append(system);
		}

		// Non-VSTIME charts get a null data index, just as in addChartSeries.
		if (chartMetaData.getReportType().toString().equals(ReportType.VSTIME.name())) {
			// init the chart series object
			ChartSeriesWrapperV1 chartSeries = new ChartSeriesWrapperV1(
					metricJsonProperty, legendBuilder.toString(), columnHeaderBuilder.toString(), dataIndex);
			// add the series to the metadata wrapper object
			chartMetaData.addChartSeries(chartSeries);			
		} else {
			// init the chart series object
			ChartSeriesWrapperV1 chartSeries = new ChartSeriesWrapperV1(
					metricJsonProperty, legendBuilder.toString(), columnHeaderBuilder.toString(), null);
			// add the series to the metadata wrapper object
			chartMetaData.addChartSeries(chartSeries);		
		}

	}

	/**
	 * The key ends in ".Legend" and the metric name is the second argument to the lookup. Any
	 * extra args are passed along for the localized text.
	 */
	public static String getChartLegend(final String metricClass,
			final String metric, final String... args) {
		String legend = PerformanceReportsUtil.getLocalizedString(
				new StringBuilder().append(chartMetadataKeyStartText)
						.append(".").append(metricClass).append(".")
						.append(metric).append(".").append("Legend")
						.toString(), metric, args);
		return legend;
	}

	/**
	 * Same key pattern as getChartLegend, with the suffix ".ColumnHeader".
	 */
	public static String getMetricColumnHeader(final String metricClass,
			final String metric, final String... args) {
		String columnHeader = PerformanceReportsUtil.getLocalizedString(
				new StringBuilder().append(chartMetadataKeyStartText)
						.append(".").append(metricClass).append(".")
						.append(metric).append(".").append("ColumnHeader")
						.toString(), metric, args);
		return columnHeader;
	}

	/**
	 * Adds a series only for VSTIME charts. The legend is the bare id, and only the column header
	 * carries the localized metric text.
	 */
	public static void addCompareByChartSeriesIdOnlyAsLegend(
			final ChartMetaDataV1 chartMetaData, final String id,
			final String metricClass, final String metric,
			final String metricJsonProperty, final String dataIndex,
			final QueryParameters queryParameters, final String... args) {

		if (chartMetaData.getReportType().toString()
				.equals(ReportType.VSTIME.name())) {

			String columnHeader = PerformanceReportsUtil.getLocalizedString(
					new StringBuilder().append(chartMetadataKeyStartText)
							.append(".").append(metricClass).append(".")
							.append(metric).append(".").append("ColumnHeader")
							.toString(), metric, args);

			// Example: id "vv1" and header "Read IOPS" give "vv1 (Read IOPS)".
			String compareByColumnHeader = new StringBuilder().append(id)
					.append(" (").append(columnHeader).append(")").toString();

			//check if percentile
			if (queryParameters.getPerfDataType() != null && queryParameters.getPerfDataType().equals(PerfDataType.PERCENTILE.toString())) {
				// In percentile mode the series are the same ones addChartSeriesWithIndex would
				// produce. Their legends come from the percentiles, not from the id.
				addPercentileChartSeries(chartMetaData,
						queryParameters, metricClass, metric,
						metricJsonProperty, args);
			} else { // init the chart series object
				// The id is used as the legend here, while the header keeps the "id (header)" form
				// built above.
				ChartSeriesWrapperV1 chartSeries = new ChartSeriesWrapperV1(
						metricJsonProperty, id, compareByColumnHeader,
						dataIndex);
				// add the series to the metadata wrapper object
				chartMetaData.addChartSeries(chartSeries);
			}
		}
	}

	/**
	 * SUMMARY data always takes the first branch, whatever the report type. A null perfDataType
	 * falls through to the report-type based label.
	 */
	public static String getXAxisLabel(final String reportType,
			final String groupByColumns, final boolean isSummaryData,
			final PerfDataType perfDataType) throws BaseException {
		if (perfDataType != null
				&& perfDataType.equals(PerfDataType.SUMMARY)) {
			if (groupByColumns != null) {
				// With group-by columns the summary label is the localized column names joined by
				// commas, the same as an ATTIME label.
				return getAtTimeXAxisLabel(groupByColumns, ",");
			} else {
				// Without group-by columns the axis shows a single localized "All" entry from the
				// report summary keys.
				return PerformanceReportsUtil
						.getLocalizedString(
								"PerformanceReports.ReportSummary.ObjectSelectionOptions.ALL.Legend",
								"All");
			}
		} else {
			// Delegates to the report-type based overload, which may throw BaseException for an
			// invalid report type.
			return getXAxisLabel(reportType, groupByColumns);
		}
	}

	/**
	 * ATTIME charts label the x-axis with the group-by columns. Every other valid report type uses
	 * the localized time label.
	 */
	public static String getXAxisLabel(final String reportType,
			final String groupByColumns) throws BaseException {

		String xAxisLabel = null;

		if (ValidationUtils.validateReportType(reportType) == ReportType.ATTIME) {
			// Calls getAtTimeXAxisLabel, which calls split on groupByColumns, so an ATTIME call
			// reached here with null group-by columns throws NullPointerException.
			xAxisLabel = getAtTimeXAxisLabel(groupByColumns, ",");
		} else {
			xAxisLabel = getVsTimeXAxisLabel();
		}
		return xAxisLabel;
	}

	/**
	 * Looks up the key "PerformanceReports.ChartMetadata.Chart.VSTIME.XAxis", with "TIME" as the
	 * second argument.
	 */
	public static String getVsTimeXAxisLabel() {
		return PerformanceReportsUtil.getLocalizedString(
				chartMetadataKeyStartText + ".Chart.VSTIME.XAxis", "TIME");
	}

	/**
	 * Sends one lookup key made of two keys joined by a comma, with "Device type, Drive ID" as the
	 * second argument.
	 */
	public static String getATTimeXAxisLabelForRealTime() {
		return PerformanceReportsUtil
				.getLocalizedString(
						new StringBuilder()
								.append(chartMetadataKeyStartText)
								.append(".Chart.RT.ATTIME.XAxis.DEVICE_TYPE")
								.append(",")
								.append(chartMetadataKeyStartText)
								.append(".Chart.RT.ATTIME.XAxis.DRIVE_ID")
								.toString(), "Device type, Drive ID");
	}

	/**
	 * The key uses ReportType.valueOf(reportType).name(), so reportType must exactly match an enum
	 * constant. Otherwise valueOf throws before validateReportType runs.
	 */
	public static String getChartTitle(String keyStartText,
			final String metricCategory, final String reportType,
			String systemName, String time) throws BaseException {
		// Example key: "<keyStartText>.Chart.ATTIME.Title".
		String key = new StringBuilder().append(keyStartText).append(".")
				.append("Chart").append(".")
				.append(ReportType.valueOf(reportType).name()).append(".")
				.append("Title").toString();
		// Only ATTIME titles receive the time as an extra argument. This is the string from
		// getLocalizedTime, which may be null.
		if (ValidationUtils.validateReportType(reportType) == ReportType.ATTIME) {
			return PerformanceReportsUtil.getLocalizedString(key,
					metricCategory, time);
		} else {
			return PerformanceReportsUtil.getLocalizedString(key,
					metricCategory);
		}
	}

	/**
	 * The input is always split on ","; the delimiter only sets the text placed between the
	 * localized names. Example: "A,B" with ":" gives "<locA>:<locB>".
	 */
	private static String getAtTimeXAxisLabel(final String groupBys,
			final String delimiter) {
		String[] groupByColumnsList = groupBys.split(",");

		StringBuilder xAxisLabel = new StringBuilder();
		// The separator starts empty and is set after the first name, so no delimiter comes before
		// the first item.
		String separator = "";
		for (String groupBy : groupByColumnsList) {
			StringBuilder localizationKey = new StringBuilder();
			localizationKey.append(chartMetadataKeyStartText);
			localizationKey.append(".");
			// Group-by keys use the simple class name as a namespace, for example
			// "PerformanceReports.ChartMetadata.TPDSysReporterGroupbyColumn.<groupBy>".
			localizationKey.append(TPDSysReporterGroupbyColumn.class
					.getSimpleName());
			localizationKey.append(".");
			localizationKey.append(groupBy);
			xAxisLabel.append(separator);
			xAxisLabel
					.append(PerformanceReportsUtil.getLocalizedString(
							localizationKey.toString(), groupBy));
			separator = delimiter;
		}

		return xAxisLabel.toString();
	}

	/**
	 * Returns the same localized column names as the ATTIME x-axis label, joined with ":".
	 */
	public static String getChartLegendsHeader(String groupBys) {
		return getAtTimeXAxisLabel(groupBys, ":");
	}

	/**
	 * The order comes from the Set's own iteration order. Each metric is mapped to its enum name,
	 * which must match the keys used in the metadata map.
	 */
	public static List<ChartMetaDataV1> getOrderedChartMetadataWithMetricInterface(
			Map<String, ChartMetaDataV1> chartMetaDataWrappers,
			Set<ReportMetricInterface> orderedCategoryList) {
		List<String> orderedCategoryStrList = new ArrayList<String>();
		for (ReportMetricInterface metric : orderedCategoryList) {
			orderedCategoryStrList.add(metric.getMetricEnumName());
		}
		return getOrderedChartMetadata(chartMetaDataWrappers,
				orderedCategoryStrList);
	}

	/**
	 * Returns metadata in the order of orderedCategoryList. Categories without an entry are
	 * skipped, and a category listed twice appears twice in the result.
	 */
	public static List<ChartMetaDataV1> getOrderedChartMetadata(
			Map<String, ChartMetaDataV1> chartMetaDataWrappers,
			List<String> orderedCategoryList) {
		List<ChartMetaDataV1> chartMetaDataList = new ArrayList<ChartMetaDataV1>();
		for (String category : orderedCategoryList) {
			if (chartMetaDataWrappers.containsKey(category)) {
				chartMetaDataList.add(chartMetaDataWrappers.get(category));
			}
		}
		return chartMetaDataList;
	}

	/**
	 * Sets up only the entries already in the map. VSTIME gives clickable spline charts without
	 * stacking, ATTIME gives stacked column charts that are not clickable, and other types leave
	 * entries unchanged.
	 */
	public static void setChartConfig(final String reportType,
			Map<String, ChartMetaDataV1> chartMetaDataWrappers)
			throws BaseException {
		ReportType enumeratedReportType = ValidationUtils
				.validateReportType(reportType);

		switch (enumeratedReportType) {
		case VSTIME:
			for (String key : chartMetaDataWrappers.keySet()) {
				chartMetaDataWrappers
						.get(key)
						.setChartType(ChartType.SPLINE.toString());
				chartMetaDataWrappers.get(key).setStacking(
						Stacking.NULL.toString());
				chartMetaDataWrappers.get(key).setClickable(true);
			}
			break;
		case ATTIME:
			for (String key : chartMetaDataWrappers.keySet()) {
				chartMetaDataWrappers.get(key).setChartType(
						ChartType.COLUMN.toString());
				chartMetaDataWrappers.get(key).setStacking(
						Stacking.NORMAL.toString());
				chartMetaDataWrappers.get(key).setClickable(false);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * When isSummaryChart is true, only VSTIME charts are changed, to non-clickable candlestick
	 * charts. ATTIME summary charts keep their current settings.
	 */
	public static void setChartConfig(final String reportType,
			Map<String, ChartMetaDataV1> chartMetaDataWrappers, boolean isSummaryChart)
			throws BaseException {
		
		if(isSummaryChart) {
			ReportType enumeratedReportType = ValidationUtils
					.validateReportType(reportType);

			switch (enumeratedReportType) {
			case VSTIME:
				for (String key : chartMetaDataWrappers.keySet()) {
					chartMetaDataWrappers
							.get(key)
							.setChartType(ChartType.CANDLESTICK.toString());
					chartMetaDataWrappers.get(key).setStacking(
							Stacking.NULL.toString());
					chartMetaDataWrappers.get(key).setClickable(false);
				}
				break;
			default:
				break;
			}		
		} else {
			// Non-summary charts get exactly the same settings as the two-argument overload.
			setChartConfig(reportType, chartMetaDataWrappers);
		}
		
	}

	/**
	 * Capacity VSTIME charts become clickable stacked area charts. ATTIME gets the same column
	 * settings as setChartConfig.
	 */
	public static void setCapacityChartConfig(final String reportType,
			final Map<String, ChartMetaDataV1> chartMetaDataWrappers)
			throws BaseException {
		ReportType enumeratedReportType = ValidationUtils
				.validateReportType(reportType);

		switch (enumeratedReportType) {
		case VSTIME:
			for (String key : chartMetaDataWrappers.keySet()) {
				chartMetaDataWrappers.get(key).setChartType(
						ChartType.AREA.toString());
				chartMetaDataWrappers.get(key).setStacking(
						Stacking.NORMAL.toString());
				chartMetaDataWrappers.get(key).setClickable(true);
			}
			break;
		case ATTIME:
			for (String key : chartMetaDataWrappers.keySet()) {
				chartMetaDataWrappers.get(key).setChartType(
						ChartType.COLUMN.toString());
				chartMetaDataWrappers.get(key).setStacking(
						Stacking.NORMAL.toString());
				chartMetaDataWrappers.get(key).setClickable(false);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Applies the forecast settings to every entry, whatever the report type. No report type is
	 * checked, even though the method declares BaseException.
	 */
	public static void setForecastCapacityChartConfig(
			final Map<String, ChartMetaDataV1> chartMetaDataWrappers)
			throws BaseException {
		for (String key : chartMetaDataWrappers.keySet()) {
			setForecastCapacityChartMetadata(chartMetaDataWrappers.get(key));
		}
	}

	/**
	 * Forecast charts are non-clickable splines without stacking.
	 */
	public static void setForecastCapacityChartMetadata(
			final ChartMetaDataV1 chartMetadata) {
		chartMetadata.setChartType(ChartType.SPLINE.toString());
		chartMetadata.setStacking(Stacking.NULL.toString());
		chartMetadata.setClickable(false);
	}

	/**
	 * Every entry gets the same settings, whatever its report type: spline, no stacking, not
	 * clickable.
	 */
	public static void setRealTimeChartConfig(
			final Map<String, ChartMetaDataV1> chartMetaDataWrappers) {

		for (String key : chartMetaDataWrappers.keySet()) {
			chartMetaDataWrappers.get(key).setChartType(
					ChartType.SPLINE.toString());
			chartMetaDataWrappers.get(key).setStacking(
					Stacking.NULL.toString());
			chartMetaDataWrappers.get(key).setClickable(false);
		}

	}

	/**
	 * Same as setChartConfig except that ATTIME columns are not stacked, so compared series appear
	 * side by side instead of on top of each other.
	 */
	public static void setChartConfigForCompareWith(final String reportType,
			Map<String, ChartMetaDataV1> chartMetaDataWrappers)
			throws BaseException {
		ReportType enumeratedReportType = ValidationUtils
				.validateReportType(reportType);

		switch (enumeratedReportType) {
		case VSTIME:
			for (String key : chartMetaDataWrappers.keySet()) {
				chartMetaDataWrappers
						.get(key)
						.setChartType(ChartType.SPLINE.toString());
				chartMetaDataWrappers.get(key).setStacking(
						Stacking.NULL.toString());
				chartMetaDataWrappers.get(key).setClickable(true);
			}
			break;
		case ATTIME:
			for (String key : chartMetaDataWrappers.keySet()) {
				chartMetaDataWrappers.get(key).setChartType(
						ChartType.COLUMN.toString());
				chartMetaDataWrappers.get(key).setStacking(
						Stacking.NULL.toString());
				chartMetaDataWrappers.get(key).setClickable(false);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Like getChartMetaData, returns any existing entry for the category. New entries always get
	 * the VSTIME time axis, the VSTIME title and no legend header.
	 */
	public static ChartMetaDataV1 getVsTimeRealTimeChartMetaData(
			final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
			final String metricCategory, final String metricClass)
			throws BaseException {
		// check if the Metadata Wrapper exists, if so return that back
		if (chartMetaDataWrappers.containsKey(metricCategory)) {
			return chartMetaDataWrappers.get(metricCategory);
		}

		// otherwise we create a new chart wrapper object
		// first we create the xAxis label
		String keyStartText = getMetricCategoryKeyStartText(metricClass,
				metricCategory);
		// The real-time chart always uses the time x-axis label, and the new metadata is stored
		// with report type VSTIME.
		String xAxisLabel = getVsTimeXAxisLabel();
		// then the yAxis label
		String yAxisLabel = getYAxisLabel(metricClass, metricCategory);

		// then the chart title
		String chartTitle = PerformanceReportsUtil
				.getLocalizedString(new StringBuilder().append(keyStartText)
						.append(".").append("Chart").append(".")
						.append(ReportType.VSTIME.name()).append(".")
						.append("Title").toString(), metricCategory);

		return createAndAddChartMetadata(chartMetaDataWrappers, metricCategory,
				xAxisLabel, yAxisLabel, chartTitle, ReportType.VSTIME.name());
	}

	/**
	 * Same settings that setCapacityChartConfig applies to VSTIME maps, here for a single chart.
	 */
	private static void setVsTimeCapacityChartConfig(
			ChartMetaDataV1 chartMetaDataWrapper) {
		chartMetaDataWrapper.setChartType(ChartType.AREA.toString());
		chartMetaDataWrapper.setStacking(Stacking.NORMAL.toString());
		chartMetaDataWrapper.setClickable(true);

	}

	/**
	 * Forecast capacity charts for this case are stacked area charts, but unlike VSTIME capacity
	 * charts they cannot be clicked.
	 */
	public static void setCPGForecastCapacityChartConfig(
			ChartMetaDataV1 chartMetaDataWrapper) {

		chartMetaDataWrapper.setChartType(ChartType.AREA.toString());
		chartMetaDataWrapper.setStacking(Stacking.NORMAL.toString());
		chartMetaDataWrapper.setClickable(false);

	}

	/**
	 * Efficiency charts are clickable lines without stacking, not stacked areas.
	 */
	private static void setVsTimeCapacityEfficiencyChartConfig(
			ChartMetaDataV1 chartMetaDataWrapper) {
		chartMetaDataWrapper.setChartType(ChartType.SPLINE.toString());
		chartMetaDataWrapper.setStacking(Stacking.NULL.toString());
		chartMetaDataWrapper.setClickable(true);

	}

	/**
	 * Stacked columns that cannot be clicked. This is the same as the ATTIME branch of the
	 * map-based config methods.
	 */
	private static void setAtTimeChartConfig(
			ChartMetaDataV1 chartMetaDataWrapper) {

		chartMetaDataWrapper.setChartType(ChartType.COLUMN.toString());
		chartMetaDataWrapper.setStacking(Stacking.NORMAL.toString());
		chartMetaDataWrapper.setClickable(false);

	}

	/**
	 * Columns without stacking, so efficiency values are shown side by side.
	 */
	private static void setAtTimeCapacityEfficiencyChartConfig(
			ChartMetaDataV1 chartMetaDataWrapper) {

		chartMetaDataWrapper.setChartType(ChartType.COLUMN.toString());
		chartMetaDataWrapper.setStacking(Stacking.NULL.toString());
		chartMetaDataWrapper.setClickable(false);

	}

	/**
	 * Per-chart form of the capacity config. Report types other than VSTIME and ATTIME leave the
	 * chart unchanged.
	 */
	public static void setCapacityChartConfig(
			ChartMetaDataV1 chartMetaDataWrapper, final String reportType)
			throws BaseException {
		ReportType enumeratedReportType = ValidationUtils
				.validateReportType(reportType);

		switch (enumeratedReportType) {
		case VSTIME:
			setVsTimeCapacityChartConfig(chartMetaDataWrapper);
			break;
		case ATTIME:
			setAtTimeChartConfig(chartMetaDataWrapper);
			break;
		default:
			break;
		}
	}

	/**
	 * Per-chart efficiency config. It differs from capacity only in using unstacked lines and
	 * columns.
	 */
	public static void setCapacityEfficiencyChartConfig(
			ChartMetaDataV1 chartMetaDataWrapper, final String reportType)
			throws BaseException {
		ReportType enumeratedReportType = ValidationUtils
				.validateReportType(reportType);

		switch (enumeratedReportType) {
		case VSTIME:
			setVsTimeCapacityEfficiencyChartConfig(chartMetaDataWrapper);
			break;
		case ATTIME:
			setAtTimeCapacityEfficiencyChartConfig(chartMetaDataWrapper);
			break;
		default:
			break;
		}
	}

}
