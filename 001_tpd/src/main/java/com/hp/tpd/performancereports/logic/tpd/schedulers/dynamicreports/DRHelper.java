/*
 * Builds DynamicReports layouts for scheduled performance and capacity reports. PDF builders
 * append charts to a multi-page list, and CSV builders give a JasperReportBuilder a title, typed
 * columns and a data source. Most builders walk the chart metadata array from SchedulerDetails.
 * Each chart entry carries "chartSeriesLabels", and each series carries a "mapData" key that
 * becomes a chart field or column name. The keys are also collected, in column or series order,
 * into a list passed to a JRDataSources factory. Several PDF builders drop series named in the
 * "hiddenSeriesToolTips" object, and charts with many series get a taller height and a following
 * page break.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports;

import static com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.DRSchedulerStyle.bold22CenteredStyle;
import static net.sf.dynamicreports.report.builder.DynamicReports.cht;
import static net.sf.dynamicreports.report.builder.DynamicReports.cmp;
import static net.sf.dynamicreports.report.builder.DynamicReports.col;
import static net.sf.dynamicreports.report.builder.DynamicReports.field;
import static net.sf.dynamicreports.report.builder.DynamicReports.type;

import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.tpd.schedulers.SchedulerDetails;
import com.hp.tpd.performancereports.logic.tpd.schedulers.common.JRDataSources;
import com.hp.tpd.performancereports.logic.tpd.schedulers.common.ScheduleCommonUtil;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.chartcustomizers.AOSplineCustomizer;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.chartcustomizers.AreaChartDateCustomizer;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.chartcustomizers.PieChartCustomizer;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.chartcustomizers.StackedAreaDateCustomizer;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.chartcustomizers.SummaryChartCustomizer;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.chartcustomizers.TimeSeriesChartCustomizer;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ScheduleUtils;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import net.sf.dynamicreports.jasper.builder.JasperReportBuilder;
import net.sf.dynamicreports.report.builder.chart.BarChartBuilder;
import net.sf.dynamicreports.report.builder.chart.MultiAxisChartBuilder;
import net.sf.dynamicreports.report.builder.chart.Pie3DChartBuilder;
import net.sf.dynamicreports.report.builder.chart.StackedBarChartBuilder;
import net.sf.dynamicreports.report.builder.chart.TimeSeriesChartBuilder;
import net.sf.dynamicreports.report.builder.chart.XyAreaChartBuilder;
import net.sf.dynamicreports.report.builder.chart.XyLineChartBuilder;
import net.sf.dynamicreports.report.builder.column.TextColumnBuilder;
import net.sf.dynamicreports.report.builder.component.MultiPageListBuilder;
import net.sf.dynamicreports.report.builder.component.VerticalListBuilder;
import net.sf.dynamicreports.report.constant.HorizontalAlignment;
import net.sf.dynamicreports.report.constant.VerticalAlignment;
import net.sf.jasperreports.engine.JRDataSource;

import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.xy.DefaultTableXYDataset;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dynamic report generator
 */
public class DRHelper {

	/**
	 * Shared class logger; in this class it is used only for debugf traces of metadata and key
	 * lists.
	 */
	private static final Logger logger = Logger.getLogger(DRHelper.class);

	/**
	 * Generate PDF for Physical Disk DancingBar chart
	 * 
	 * @param schedulerDetails
	 * @param multiPageList
	 * @throws BaseException
	 */
	public static MultiPageListBuilder getRealTimePDDancingBarChartPDFBuilder(final SchedulerDetails schedulerDetails,
	        final MultiPageListBuilder multiPageList) throws JSONException, BaseException {
		logger.debugf("PDF generation for stacked bar chart ... start");
		// Each element of this array describes one chart, and the loop below draws one stacked bar
		// chart per element.
		final JSONArray chartMetaData = schedulerDetails.getChartMetaData();
		// optJSONObject returns null when generic metadata has no such object; null means no
		// series is hidden.
		final JSONObject hiddenSeries = schedulerDetails.getGenericMetadata().optJSONObject("hiddenSeriesToolTips");

		logger.debugf("RealTime:StackedBarChart:ChartMetadata: " + chartMetaData.toString());
		for (int i = 0; i < chartMetaData.length(); i++) {
			// The key list starts with "id", the category field, followed by each visible mapData
			// key in the same order the series are added to the chart.
			List<String> seriesKeys = new ArrayList<String>();
			seriesKeys.add("id");
			final JSONObject chartData = chartMetaData.getJSONObject(i);
			final JSONArray chartSeriesList = chartData.getJSONArray("chartSeriesLabels");
			// Only the first y-axis entry is used: its label is copied onto chartData before
			// getStackedBarChart receives that object. An empty chartSeriesLabels array makes
			// optJSONObject(0) null, so this line then throws NullPointerException.
			chartData.put("yAxisLabel", chartSeriesList.optJSONObject(0).getString("yAxisLabel"));
			final JSONArray seriesData = chartSeriesList.optJSONObject(0).getJSONArray("seriesData");
			StackedBarChartBuilder chart = ScheduleCommonUtil
			        .getStackedBarChart(chartData, !schedulerDetails.isHealthReport());
			for (int j = 0; j < seriesData.length(); j++) {
				final JSONObject chartSeries = seriesData.getJSONObject(j);
				final String mapData = chartSeries.getString("mapData");
				// optString returns "" for an absent key, so a series is drawn unless hiddenSeries
				// maps its mapData to a non-empty string. For example, hiddenSeries
				// {"readIOPS":"x"} skips the series whose mapData is "readIOPS".
				if (hiddenSeries == null || hiddenSeries.optString(mapData).isEmpty()) {
					seriesKeys.add(mapData);
					final String seriesName = chartSeries.optString("legend");
					chart.addSerie(cht.serie(field(mapData, type.doubleType())).setLabel(seriesName));
				}
			}
			logger.debugf("RealTime:StackedBarChart:SeriesKeys: " + seriesKeys.toString());
			// Rows come from the "PD" array of the performance data, read through the same key
			// list the chart series were built from.
			JRDataSource dataSource = JRDataSources.getPDRealTimeDancingBarChartData(seriesKeys, schedulerDetails
			        .getPerformanceData().optJSONArray("PD"));
			chart.setDataSource(dataSource);
			multiPageList.add(chart);
			multiPageList.add(cmp.verticalGap(10));
			// The test counts y-axis entries, not series. For example, 6 entries give height 650
			// and a page break, while 5 keep the default height with no break.
			if (chartSeriesList.length() > 5) {
				chart.setHeight(650);
				multiPageList.add(cmp.pageBreak());
			}
			seriesKeys = new ArrayList<String>();
		}
		logger.debugf("PDF generation for stacked bar chart ... end");
		return multiPageList;
	}

	/**
	 * Generate PDF builder for stacked Bar chart
	 * 
	 * @param schedulerDetails
	 * @param multiPageList
	 * @throws BaseException
	 */
	public static MultiPageListBuilder getRealTimeStackedBarChartPDFBuilder(final SchedulerDetails schedulerDetails,
	        final MultiPageListBuilder multiPageList) throws JSONException, BaseException {
		logger.debugf("PDF generation for stacked bar chart ... start");
		final JSONArray chartMetaData = schedulerDetails.getChartMetaData();
		logger.debugf("RealTime:StackedBarChart:ChartMetadata: " + chartMetaData.toString());

		// Set by neither branch below; the delegated dancing-bar builder creates its own data
		// source per chart.
		JRDataSource dataSource = null;

		// check if the PD report is the only available report type
		final JSONObject genMetaData = schedulerDetails.getGenericMetadata();
		final JSONArray liveReportTypes = genMetaData.optJSONArray("availableReportTypes");
		PerformanceReportsComponent component = schedulerDetails.getComponent();

		// When the component is PD and exactly one live report type is listed, the whole request
		// goes to the dancing-bar builder. For example, ["x"] delegates, while a missing or
		// two-element array falls through to the per-axis loop.
		if (component.equals(PerformanceReportsComponent.PD) && (liveReportTypes != null)
		        && (liveReportTypes.length() == 1)) {
			return getRealTimePDDancingBarChartPDFBuilder(schedulerDetails, multiPageList);
		}

		// for each chart metadata, we have x-axis and y-axis fields
		for (int i = 0; i < chartMetaData.length(); i++) {
			List<String> seriesKeys = new ArrayList<String>();

			final JSONObject chartData = chartMetaData.getJSONObject(i);
			final JSONArray chartSeriesList = chartData.getJSONArray("chartSeriesLabels");
			// for each y-axis, there are multiple series.
			for (int k = 0; k < chartSeriesList.length(); k++) {

				// each chart building will take one yaxis
				final JSONObject seriesJSON = chartSeriesList.optJSONObject(k);
				logger.debugf("RealTime:StackedBarChart:YAxis: " + seriesJSON.toString());

				// One bar chart is made per y-axis entry, from the full performance data plus that
				// entry's JSON, so an entry with three y-axes yields three charts.
				final BarChartBuilder barChart = ScheduleCommonUtil.getBarChart(schedulerDetails, chartData,
				        schedulerDetails.getPerformanceData(), seriesJSON);

				// add chart to report builder
				multiPageList.add(barChart);

				// The threshold here is 5 or more, not more than 5 as in the other builders, so
				// exactly 5 y-axis entries already put each chart on its own page.
				if (chartSeriesList.length() >= 5) {
					barChart.setHeight(650);
					multiPageList.add(cmp.pageBreak());
				}

				logger.debugf("RealTime:StackedBarChart:SeriesKeys: " + seriesKeys.toString());
				multiPageList.add(cmp.verticalGap(10));

			}
		}

		logger.debugf("PDF generation for stacked bar chart ... end");
		return multiPageList;
	}

	/**
	 * Generate Series chart PDF for RealTime
	 * 
	 * @param schedulerDetails
	 * @param multiPageList
	 * @throws BaseException
	 */
	public static MultiPageListBuilder getRealTimeTimeSeriesChartPDFBuilder(final SchedulerDetails schedulerDetails,
	        final MultiPageListBuilder multiPageList) throws JSONException, BaseException {
		logger.debugf("Realtime series chart PDF generation ... start");
		final JSONArray chartMetaData = schedulerDetails.getChartMetaData();
		logger.debugf("RealTime:SeriesChart:ChartMetadata: " + chartMetaData.toString());
		final JSONObject hiddenSeries = schedulerDetails.getGenericMetadata().optJSONObject("hiddenSeriesToolTips");
		// A single multi-axis chart is shared by every metadata entry. Title and heading are reset
		// on each pass, so the last entry's title is kept, while the y-axes of every entry are
		// added as sub-charts.
		MultiAxisChartBuilder multiAxisChartBuilder = cht.multiAxisChart();
		// generate chart for each metadata
		for (int i = 0; i < chartMetaData.length(); i++) {
			final JSONObject chartData = chartMetaData.getJSONObject(i);
			final String chartTitle = chartData.getString("chartTitle");
			final String xAxisLabel = chartData.getString("xAxisLabel");
			multiAxisChartBuilder = multiAxisChartBuilder.setTitle(chartTitle).setTitleFont(
			        DRSchedulerStyle.title14Bold);
			multiAxisChartBuilder.seriesColors(ScheduleCommonUtil.getDefaultUIColors());
			if (!schedulerDetails.isHealthReport()) {
				// The heading number comes from the count kept by DRSchedulerSummary. For example,
				// a count of 3 and the title "Throughput" give the table-of-contents entry "3.
				// Throughput". Health reports get no entry.
				final String bookmarkHeaderText = DRSchedulerSummary.getIncrementedHeadingCount() + ". " + chartTitle;
				multiAxisChartBuilder.setTableOfContentsHeading(bookmarkHeaderText);
			}
			final JSONArray yAxes = chartData.optJSONArray("chartSeriesLabels");
			logger.debugf("RealTime:SeriesChart:YAxes: " + yAxes);
			if (yAxes != null) {
				for (int index = 0; index < yAxes.length(); index++) {
					final JSONObject obj = yAxes.optJSONObject(index);
					logger.debugf("RealTime:SeriesChart:YAxis: " + obj.toString());
					// Each y-axis entry becomes one time-series line sub-chart, built from the
					// full performance data at the selected sampling.
					multiAxisChartBuilder.addChart(ScheduleCommonUtil.getMultiAxisTimeSeriesLineChart(schedulerDetails
					        .getPerformanceData(), obj, chartTitle, xAxisLabel, schedulerDetails.getSelectedSampling()));
				}
			}
		}
		// The combined chart is added once, after the loop. It always gets height 650 and a page
		// break, whatever the number of series.
		multiPageList.add(multiAxisChartBuilder);
		multiPageList.add(cmp.verticalGap(10));
		multiAxisChartBuilder.setHeight(650);
		multiPageList.add(cmp.pageBreak());
		logger.debugf("Realtime series chart PDF generation ... end");
		return multiPageList;
	}

	/**
	 * Draws one time-series line chart per metadata entry from the reports data. Hidden series are
	 * passed to the dataset factory instead of being filtered here, and the health-report flag
	 * comes from the caller rather than from schedulerDetails.
	 */
	public static MultiPageListBuilder getVSTimePDFBuilder(final SchedulerDetails schedulerDetails,
	        final MultiPageListBuilder multiPageList, final boolean isHealthReportCall) throws JSONException,
	        BaseException {
		final JSONArray chartMetaData = schedulerDetails.getChartMetaData();
		final JSONObject hiddenSeries = schedulerDetails.getGenericMetadata().optJSONObject("hiddenSeriesToolTips");
		for (int i = 0; i < chartMetaData.length(); i++) {
			final JSONObject chartData = chartMetaData.getJSONObject(i);
			final JSONArray chartSeriesList = chartData.getJSONArray("chartSeriesLabels");
			TimeSeriesChartBuilder chart = ScheduleCommonUtil.getTimeSeriesLineChart(chartData, schedulerDetails
			        .getSelectedSampling(), !isHealthReportCall);
			// The factory returns a TreeMap keyed by Boolean. Only its first entry is used: the
			// value as the plotted dataset and the key as the page-break flag. Boolean keys sort
			// false before true, so false wins when both keys are present.
			final TreeMap<Boolean, XYDataset> mapDataset = JRDataSources.getPerfMetricsDataset(chartData,
			        schedulerDetails.getReportsData(), hiddenSeries);
			final XYDataset dataset = mapDataset.firstEntry().getValue();
			// The two nulls are the forecast start and end times, which only the capacity-forecast
			// path supplies.
			final TimeSeriesChartCustomizer chartCustomizer = new TimeSeriesChartCustomizer(dataset, null, null);
			chart.setCustomizer(chartCustomizer);
			multiPageList.add(chart);
			multiPageList.add(cmp.verticalGap(5));
			// See isChartPerPageRequire. For example, 7 series with a true key break the page, 7
			// with a false key do not, and 11 always do. Height here is 645 rather than 650.
			if (isChartPerPageRequire(chartSeriesList.length(), mapDataset.firstEntry().getKey())) {
				chart.setHeight(645);
				multiPageList.add(cmp.pageBreak());
			}
		}
		return multiPageList;
	}

	/**
	 * Draws one stacked XY area chart per metadata entry from the space metrics dataset. A
	 * customizer formats the date axis and applies the entry's "stacking" value.
	 */
	public static MultiPageListBuilder getVSTimeCapacityPDFBuilder(final SchedulerDetails schedulerDetails,
	        final MultiPageListBuilder multiPageList) throws JSONException, BaseException {
		final JSONArray chartMetaData = schedulerDetails.getChartMetaData();
		schedulerDetails.getGenericMetadata().optJSONObject("hiddenSeriesToolTips");
		// Time-axis labels use the short time format in the schedule's own time zone rather than
		// the JVM default. TimeZone.getTimeZone falls back to GMT for an unrecognised ID.
		final SimpleDateFormat xDateFormat = new SimpleDateFormat(ScheduleUtils.getShortTimeFormat());
		xDateFormat.setTimeZone(TimeZone.getTimeZone(schedulerDetails.getTimeZone()));

		for (int i = 0; i < chartMetaData.length(); i++) {
			List<String> seriesKeys = new ArrayList<String>();
			final JSONObject chartData = chartMetaData.getJSONObject(i);
			final JSONArray chartSeriesList = chartData.getJSONArray("chartSeriesLabels");
			XyAreaChartBuilder chart = ScheduleCommonUtil.getXYStackedAreaChart(chartData, !schedulerDetails
			        .isHealthReport());
			final XYDataset dataset = JRDataSources.getSpaceMetricsDataset(chartData, schedulerDetails.getReportsData());
			// optString yields "" when the entry has no "stacking" key, and that empty string is
			// passed to the customizer unchanged.
			final String stackingStr = chartData.optString("stacking");
			chart.addCustomizer(new StackedAreaDateCustomizer(dataset, stackingStr, xDateFormat));
			multiPageList.add(chart);
			multiPageList.add(cmp.verticalGap(10));
			// Page-break rule: more than 5 series entries make the chart 650 high and push
			// following content to a new page.
			if (chartSeriesList.length() > 5) {
				chart.setHeight(650);
				multiPageList.add(cmp.pageBreak());
			}
		}
		return multiPageList;
	}

	/**
	 * At-time stacked bar charts. Unlike the real-time version, the series sit directly in
	 * chartSeriesLabels, with no nested seriesData, and rows come from the reports data.
	 */
	public static MultiPageListBuilder getATTimePDFBuilder(final SchedulerDetails schedulerDetails,
	        final MultiPageListBuilder multiPageList) throws JSONException, BaseException {
		final JSONArray chartMetaData = schedulerDetails.getChartMetaData();
		final JSONObject hiddenSeries = schedulerDetails.getGenericMetadata().optJSONObject("hiddenSeriesToolTips");
		for (int i = 0; i < chartMetaData.length(); i++) {
			List<String> seriesKeys = new ArrayList<String>();
			// "id" must stay first, because the at-time data source receives the keys in this
			// order, with the category field ahead of the series fields.
			seriesKeys.add("id");
			final JSONObject chartData = chartMetaData.getJSONObject(i);
			final JSONArray chartSeriesList = chartData.getJSONArray("chartSeriesLabels");
			StackedBarChartBuilder chart = ScheduleCommonUtil
			        .getStackedBarChart(chartData, !schedulerDetails.isHealthReport());
			for (int j = 0; j < chartSeriesList.length(); j++) {
				final JSONObject chartSeries = chartSeriesList.getJSONObject(j);
				final String mapData = chartSeries.getString("mapData");
				if (hiddenSeries == null || hiddenSeries.optString(mapData).isEmpty()) {
					seriesKeys.add(mapData);
					final String seriesName = chartSeries.optString("legend");
					chart.addSerie(cht.serie(field(mapData, type.doubleType())).setLabel(seriesName));
				}
			}
			// The data source is built after the loop, so it covers only the keys of series that
			// passed the hidden filter, matching the chart's fields.
			final JRDataSource dataSource = JRDataSources.getAtTimeMapdataDS(seriesKeys, schedulerDetails
			        .getReportsData());
			chart.setDataSource(dataSource);
			multiPageList.add(chart);
			multiPageList.add(cmp.verticalGap(10));
			if (chartSeriesList.length() > 5) {
				chart.setHeight(650);
				multiPageList.add(cmp.pageBreak());
			}
			seriesKeys = new ArrayList<String>();
		}
		return multiPageList;
	}

	/**
	 * Generate CSV for Stacked Bar chart
	 * 
	 * @param schedulerDetails
	 * @param report
	 * @throws BaseException
	 */
	public static JasperReportBuilder getRealTimeStackedBarChartCSVBuilder(final SchedulerDetails schedulerDetails,
	        final JasperReportBuilder report) throws JSONException, BaseException {
		logger.debugf("RealTime:StackedBar:CSV: ... started");
		// A single key list spans every metadata entry, so one data source feeds all columns of
		// the CSV.
		List<String> tableColumnKeys = new ArrayList<String>();

		// The at-time header is used here because the export holds one category row per id, not a
		// time series.
		report.addTitle(cmp.text(ScheduleCommonUtil.getAtTimeCSVHeader(schedulerDetails)));

		report.setColumnHeaderStyle(DRSchedulerStyle.defaultFontBuilder);

		tableColumnKeys.add("id");

		JSONArray chartMetaData = schedulerDetails.getChartMetaData();
		JRDataSource dataSource = null;
		logger.debugf("RealTime:StackedBar:chartMetaData: " + chartMetaData.toString());

		for (int i = 0; i < chartMetaData.length(); i++) {
			JSONObject chartData = chartMetaData.getJSONObject(i);

			JSONArray chartSeriesList = chartData.getJSONArray("chartSeriesLabels");

			// Each metadata entry adds its own "id" column headed by that entry's x-axis label.
			// With several entries, several columns bind to the same "id" field.
			report.addColumn(col.column(chartData.optString("xAxisLabel"), "id", type.stringType()).setPattern(
			        "#,###.#####").setStyle(DRSchedulerStyle.defaultFontBuilder));
			// Hidden series are not filtered in the CSV: every series in every y-axis's seriesData
			// becomes a column and a key.
			for (int k = 0; k < chartSeriesList.length(); k++) {
				final JSONArray seriesData = chartSeriesList.optJSONObject(k).getJSONArray("seriesData");
				for (int j = 0; j < seriesData.length(); j++) {
					final JSONObject chartSeries = seriesData.getJSONObject(j);
					final String mapData = chartSeries.getString("mapData");
					tableColumnKeys.add(mapData);
					final String seriesName = chartSeries.optString("legend");
					report.addColumn(col.column(seriesName, mapData, type.doubleType()).setPattern("#,###.#####")
					        .setStyle(DRSchedulerStyle.defaultFontBuilder));
				}
			}
		}

		logger.debugf("RealTime:StackedBar:tableColumnKeys: " + tableColumnKeys.toString());

		// check if the PD report is the only available report type
		final JSONObject genMetaData = schedulerDetails.getGenericMetadata();
		final JSONArray liveReportTypes = genMetaData.optJSONArray("availableReportTypes");
		PerformanceReportsComponent component = schedulerDetails.getComponent();

		// Same PD-only test as the PDF path. It decides only which rows feed the table; the column
		// layout built above is the same either way.
		if (component.equals(PerformanceReportsComponent.PD) && (liveReportTypes != null)
		        && (liveReportTypes.length() == 1)) {
			logger.debugf("RealTime:StackedBar:..dancing bar");
			dataSource = JRDataSources.getPDRealTimeDancingBarChartData(tableColumnKeys, schedulerDetails
			        .getPerformanceData().optJSONArray("PD"));
		} else {
			// use most recent data
			logger.debugf("RealTime:StackedBar:..most recent sample");
			dataSource = JRDataSources.getRealTimeColumnChartData(tableColumnKeys, schedulerDetails
			        .getPerformanceData());
		}

		report.setDataSource(dataSource);

		logger.debugf("RealTime:StackedBar:CSV: ... end");
		return report;
	}

	/**
	 * Generate CSV for RealTime SeriesData
	 * 
	 * @param schedulerDetails
	 * @param report
	 * @throws BaseException
	 */
	public static JasperReportBuilder getRealTimeCSVBuilder(final SchedulerDetails schedulerDetails,
	        final JasperReportBuilder report) throws JSONException, BaseException {
		logger.debugf("RealTime:SeriesData:CSV: ... start");
		final JSONArray chartMetaData = schedulerDetails.getChartMetaData();
		logger.debugf("RealTime:SeriesData:chartMetaData: " + chartMetaData.toString());

		// The first column binds the "timestamp" field as a Date, so "timestamp" must also be the
		// first key given to the data source.
		final TextColumnBuilder<Date> time = col.column("Time", "timestamp", Date.class);
		report.addTitle(cmp.text(ScheduleCommonUtil.createReportHeader(schedulerDetails)));
		report.setColumnHeaderStyle(DRSchedulerStyle.defaultFontBuilder);

		report.addColumn(time.setPattern(ScheduleUtils.getUserPrefferedTimeFormat()));
		List<String> seriesKeys = new ArrayList<String>();
		seriesKeys.add("timestamp");

		// Columns are added in metadata, then y-axis, then series order, and keys are appended in
		// that same order. Column N after Time therefore matches key N+1.
		for (int i = 0; i < chartMetaData.length(); i++) {
			final JSONObject chartData = chartMetaData.getJSONObject(i);
			final JSONArray yAxes = chartData.optJSONArray("chartSeriesLabels");
			if (yAxes != null) {
				for (int index = 0; index < yAxes.length(); index++) {
					final JSONObject seriesObject = yAxes.optJSONObject(index);
					logger.debugf("RealTime:SeriesData:seriesObject: " + seriesObject.toString());
					final String seriesObjectName = seriesObject.getString("yAxisLabel");
					final JSONArray seriesMetaData = seriesObject.optJSONArray("seriesData");

					for (int j = 0; j < seriesMetaData.length(); j++) {
						final JSONObject chartSeries = seriesMetaData.optJSONObject(j);
						final String seriesName = chartSeries.optString("legend");
						final String mapData = chartSeries.getString("mapData");
						seriesKeys.add(mapData);
						report.addColumn(col.column(seriesName, mapData, type.doubleType()).setPattern("#,###.#####")
						        .setStyle(DRSchedulerStyle.defaultFontBuilder));
					}
				}
			}
		}
		logger.debugf("RealTime:SeriesData:seriesKeys: " + seriesKeys.toString());
		// All series of all y-axes are sampled from the full performance data into a single row
		// set.
		final JRDataSource dataSource = JRDataSources.getDataSampleForRealTime(seriesKeys, schedulerDetails
		        .getPerformanceData());
		report.setDataSource(dataSource);
		logger.debugf("RealTime:SeriesData:CSV: ... end");
		return report;
	}

	/**
	 * Vs-time CSV export: a Time column followed by one numeric column per series across all
	 * metadata entries, read from the reports data.
	 */
	public static JasperReportBuilder getVSTimeCSVBuilder(final SchedulerDetails schedulerDetails,
	        final JasperReportBuilder report) throws JSONException, BaseException {

		List<String> tableColumnKeys = new ArrayList<String>();
		final TextColumnBuilder<Date> time = col.column("Time", "timestamp", Date.class);
		report.addTitle(cmp.text(ScheduleCommonUtil.createReportHeader(schedulerDetails)));
		report.setColumnHeaderStyle(DRSchedulerStyle.defaultFontBuilder);

		report.addColumn(time.setPattern(ScheduleUtils.getUserPrefferedTimeFormat()));
		tableColumnKeys.add("timestamp");

		final JSONArray chartMetaData = schedulerDetails.getChartMetaData();
		for (int i = 0; i < chartMetaData.length(); i++) {
			final JSONObject chartData = chartMetaData.getJSONObject(i);
			final JSONArray chartSeriesList = chartData.getJSONArray("chartSeriesLabels");
			// The chart-level y-axis label is appended to every series header. For example, "Read"
			// and "IOPS" give "Read IOPS". A missing columnHeader gives "" and so a leading space.
			final String chartYAxisLabel = chartData.getString("yAxisLabel");
			for (int j = 0; j < chartSeriesList.length(); j++) {

				final JSONObject chartSeries = chartSeriesList.getJSONObject(j);
				String mapData = chartSeries.getString("mapData");

				// When a series carries vsTimeDataIndex, its key becomes mapData + "&%" + index,
				// for example "readIOPS&%2". The same string names both the column field and the
				// data source key, keeping the two aligned.
				if (chartSeries.has("vsTimeDataIndex")) {
					mapData += "&%" + chartSeries.getString("vsTimeDataIndex");
				}

				tableColumnKeys.add(mapData);
				final String columnHeader = chartSeries.optString("columnHeader");
				report.addColumn(
				        col.column(columnHeader + " " + chartYAxisLabel, mapData, type.doubleType()).setPattern(
				                "#,###.#####").setStyle(DRSchedulerStyle.defaultFontBuilder));
			}
		}
		final JRDataSource dataSource = JRDataSources.getMapdataDS(tableColumnKeys, schedulerDetails.getReportsData());
		report.setDataSource(dataSource);
		return report;
	}

	/**
	 * At-time CSV export: the first column is headed with the selected group-by and binds "id",
	 * followed by one numeric column per series.
	 */
	public static JasperReportBuilder getATTimeCSVBuilder(final SchedulerDetails schedulerDetails,
	        final JasperReportBuilder report) throws JSONException, BaseException {

		List<String> tableColumnKeys = new ArrayList<String>();
		final TextColumnBuilder<String> columnId = col.column(schedulerDetails.getSelectedGroupBy(), "id", type
		        .stringType());
		report.addTitle(cmp.text(ScheduleCommonUtil.getAtTimeCSVHeader(schedulerDetails)));
		report.setColumnHeaderStyle(DRSchedulerStyle.defaultFontBuilder);
		report.addColumn(columnId);
		tableColumnKeys.add("id");

		final JSONArray chartMetaData = schedulerDetails.getChartMetaData();
		for (int i = 0; i < chartMetaData.length(); i++) {
			final JSONObject chartData = chartMetaData.getJSONObject(i);
			final JSONArray chartSeriesList = chartData.getJSONArray("chartSeriesLabels");
			final String chartYAxisLabel = chartData.getString("yAxisLabel");
			for (int j = 0; j < chartSeriesList.length(); j++) {
				final JSONObject chartSeries = chartSeriesList.getJSONObject(j);
				final String mapData = chartSeries.getString("mapData");

				tableColumnKeys.add(mapData);
				final String columnHeader = chartSeries.optString("columnHeader");

				report.addColumn(
				        col.column(columnHeader + " " + chartYAxisLabel, mapData, type.doubleType()).setPattern(
				                "#,###.#####").setStyle(DRSchedulerStyle.defaultFontBuilder));
			}
		}
		// Keys are "id" followed by every series key in column order. No hidden-series filtering
		// applies to the CSV.
		final JRDataSource dataSource = JRDataSources.getAtTimeMapdataDS(tableColumnKeys, schedulerDetails
		        .getReportsData());
		report.setDataSource(dataSource);
		return report;
	}

	/**
	 * Space-moved stacked bar charts, one per metadata entry. getString makes a missing "legend"
	 * throw JSONException here, where the at-time builder uses optString.
	 */
	public static MultiPageListBuilder getAOSpaceMovedPDFBuilder(final SchedulerDetails schedulerDetails,
	        final MultiPageListBuilder multiPageList) throws JSONException, BaseException {
		final JSONArray chartMetaData = schedulerDetails.getChartMetaData();
		final JSONObject hiddenSeries = schedulerDetails.getGenericMetadata().optJSONObject("hiddenSeriesToolTips");

		for (int i = 0; i < chartMetaData.length(); i++) {
			List<String> seriesKeys = new ArrayList<String>();
			seriesKeys.add("id");
			final JSONObject chartData = chartMetaData.getJSONObject(i);
			final JSONArray chartSeriesList = chartData.getJSONArray("chartSeriesLabels");
			StackedBarChartBuilder chart = ScheduleCommonUtil
			        .getStackedBarChart(chartData, !schedulerDetails.isHealthReport());
			for (int j = 0; j < chartSeriesList.length(); j++) {
				final JSONObject chartSeries = chartSeriesList.getJSONObject(j);
				final String mapData = chartSeries.getString("mapData");
				if (hiddenSeries == null || hiddenSeries.optString(mapData).isEmpty()) {
					seriesKeys.add(mapData);
					final String seriesName = chartSeries.getString("legend");
					chart.addSerie(cht.serie(field(mapData, type.doubleType())).setLabel(seriesName));
				}
			}
			// Only the "id" key and the keys of visible series reach the data source, matching the
			// series added to this chart.
			final JRDataSource dataSource = JRDataSources.getAOSpaceMovedMapdataDS(seriesKeys, schedulerDetails
			        .getReportsData());
			chart.setDataSource(dataSource);
			multiPageList.add(chart);
			multiPageList.add(cmp.verticalGap(10));
			if (chartSeriesList.length() > 5) {
				chart.setHeight(650);
				multiPageList.add(cmp.pageBreak());
			}
			seriesKeys = new ArrayList<String>();
		}
		return multiPageList;
	}

	/**
	 * Space-moved CSV export. The first column is headed by the x-axis label of the first metadata
	 * entry only. No header or cell style is set, unlike the other CSV builders.
	 */
	public static JasperReportBuilder getAOSpaceMovedCSVBuilder(final SchedulerDetails schedulerDetails,
	        final JasperReportBuilder report) throws JSONException, BaseException {

		final List<String> tableColumnKeys = new ArrayList<String>();

		final JSONArray chartMetaData = schedulerDetails.getChartMetaData();
		String chartXAxisLabel = "";

		// An empty array leaves the id column header as "".
		if ((chartMetaData != null) && (chartMetaData.length() > 0)) {
			final JSONObject chartData = chartMetaData.getJSONObject(0);
			chartXAxisLabel = chartData.getString("xAxisLabel");
		}

		final TextColumnBuilder<String> columnId = col.column(chartXAxisLabel, "id", type.stringType());
		report.addTitle(cmp.text(ScheduleCommonUtil.createReportHeader(schedulerDetails)));
		report.addColumn(columnId);
		tableColumnKeys.add("id");

		for (int i = 0; i < chartMetaData.length(); i++) {
			final JSONObject chartData = chartMetaData.getJSONObject(i);
			final JSONArray chartSeriesList = chartData.getJSONArray("chartSeriesLabels");
			final String chartYAxisLabel = chartData.getString("yAxisLabel");
			for (int j = 0; j < chartSeriesList.length(); j++) {
				final JSONObject chartSeries = chartSeriesList.getJSONObject(j);
				final String mapData = chartSeries.getString("mapData");
				tableColumnKeys.add(mapData);
				// getString makes a missing columnHeader throw JSONException, unlike the optString
				// used in the vs-time and at-time CSVs.
				final String columnHeader = chartSeries.getString("columnHeader");
				report.addColumn(col.column(columnHeader + " " + chartYAxisLabel, mapData, type.doubleType())
				        .setPattern("#,###.#####"));

			}
		}
		final JRDataSource dataSource = JRDataSources.getAOSpaceMovedMapdataDS(tableColumnKeys, schedulerDetails
		        .getReportsData());
		report.setDataSource(dataSource);
		return report;
	}

	/**
	 * I/O density stacked bar charts. Each series aggregates several raw data keys, so the chart
	 * binds to series identifiers rather than to raw mapData keys. Hidden series are not applied.
	 */
	public static MultiPageListBuilder getAOIoDensityPDFBuilder(final SchedulerDetails schedulerDetails,
	        final MultiPageListBuilder multiPageList) throws JSONException, BaseException {
		final JSONArray chartMetaData = schedulerDetails.getChartMetaData();
		schedulerDetails.getGenericMetadata().optJSONObject("hiddenSeriesToolTips");

		for (int i = 0; i < chartMetaData.length(); i++) {
			List<String> seriesKeys = new ArrayList<String>();
			final JSONObject chartData = chartMetaData.getJSONObject(i);
			final JSONArray chartSeriesList = chartData.getJSONArray("chartSeriesLabels");
			final String metricCategory = chartData.getString("metricCategory");
			StackedBarChartBuilder chart = ScheduleCommonUtil
			        .getStackedBarChart(chartData, !schedulerDetails.isHealthReport());
			final List<String> seriesIds = new ArrayList<String>();
			for (int j = 0; j < chartSeriesList.length(); j++) {
				final JSONObject chartSeries = chartSeriesList.getJSONObject(j);
				final JSONArray mapDataList = chartSeries.getJSONArray("mapDataList");
				// getInt throws JSONException when vsTimeDataIndex is missing or not numeric, so
				// every series must carry it.
				final Integer vsTimeDataIndex = chartSeries.getInt("vsTimeDataIndex");
				final String seriesName = chartSeries.getString("legend");
				for (int k = 0; k < mapDataList.length(); k++) {
					// A raw key is entry-index,category. For example, entry "r1", index 0 and
					// category "ssd" give "r1-0,ssd", one per mapDataList item.
					final String strMapdata = mapDataList.getString(k) + "-" + vsTimeDataIndex + "," + metricCategory;
					seriesKeys.add(strMapdata);
				}
				// The chart field is legend-index,category, for example "Tier A-0,ssd". seriesIds
				// keeps one such identifier per series, in chart order, next to the longer raw key
				// list.
				final String seriesIdentifier = seriesName + "-" + vsTimeDataIndex + "," + metricCategory;
				seriesIds.add(seriesIdentifier);
				chart.addSerie(cht.serie(field(seriesIdentifier, type.doubleType())).setLabel(seriesName));
			}
			// Both lists go to the data source factory: the raw keys to read and the identifiers
			// the chart fields are named after.
			final JRDataSource dataSource = JRDataSources.getAOIoDensityMapdataDS(seriesKeys, schedulerDetails
			        .getReportsData(), seriesIds);
			chart.setDataSource(dataSource);
			multiPageList.add(chart);
			multiPageList.add(cmp.verticalGap(10));
			if (chartSeriesList.length() > 5) {
				chart.setHeight(650);
				multiPageList.add(cmp.pageBreak());
			}
			seriesKeys = new ArrayList<String>();
		}
		return multiPageList;
	}

	/**
	 * I/O density CSV export using the same key scheme as the PDF: columns bind to series
	 * identifiers, and the raw keys and identifiers are collected across every metadata entry.
	 */
	public static JasperReportBuilder getAOIoDensityCSVBuilder(final SchedulerDetails schedulerDetails,
	        final JasperReportBuilder report) throws JSONException, BaseException {

		final List<String> tableColumnKeys = new ArrayList<String>();
		final List<String> seriesIds = new ArrayList<String>();
		final JSONArray chartMetaData = schedulerDetails.getChartMetaData();
		String chartXAxisLabel = "";
		if ((chartMetaData != null) && (chartMetaData.length() > 0)) {
			final JSONObject chartData = chartMetaData.getJSONObject(0);
			chartXAxisLabel = chartData.getString("xAxisLabel");
		}

		final TextColumnBuilder<String> columnId = col.column(chartXAxisLabel, "id", type.stringType());
		report.addTitle(cmp.text(ScheduleCommonUtil.createReportHeader(schedulerDetails)));
		report.addColumn(columnId);
		final Map<String, JSONArray> duplicateChartMetaMap = new HashMap<String, JSONArray>();
		for (int i = 0; i < chartMetaData.length(); i++) {
			final JSONObject chartData = chartMetaData.getJSONObject(i);
			final JSONArray chartSeriesList = chartData.getJSONArray("chartSeriesLabels");
			final String chartYAxisLabel = chartData.getString("yAxisLabel");
			final String metricCategory = chartData.getString("metricCategory");
			for (int j = 0; j < chartSeriesList.length(); j++) {
				final JSONObject chartSeries = chartSeriesList.getJSONObject(j);
				final JSONArray mapDataList = chartSeries.getJSONArray("mapDataList");
				final Integer vsTimeDataIndex = chartSeries.getInt("vsTimeDataIndex");
				final String seriesName = chartSeries.getString("legend");
				for (int k = 0; k < mapDataList.length(); k++) {
					final String strMapdata = mapDataList.getString(k) + "-" + vsTimeDataIndex + "," + metricCategory;
					tableColumnKeys.add(strMapdata);
				}
				final String seriesIdentifier = seriesName + "-" + vsTimeDataIndex + "," + metricCategory;
				seriesIds.add(seriesIdentifier);
				final String columnHeader = chartSeries.getString("columnHeader");
				// The column field is the series identifier, not a raw key, so it matches the
				// names in seriesIds rather than those in tableColumnKeys.
				report.addColumn(col.column(columnHeader + " " + chartYAxisLabel, seriesIdentifier, type.doubleType())
				        .setPattern("#,###.#####"));
			}
		}
		final JRDataSource dataSource = JRDataSources.getAOIoDensityMapdataDS(tableColumnKeys, schedulerDetails
		        .getReportsData(), seriesIds);
		report.setDataSource(dataSource);
		return report;
	}

	/**
	 * Generate PDF for the Capacity Overview charts
	 * 
	 * @param multiPageList
	 * @param chartObject
	 * @throws BaseException
	 */
	public static void getCapacityPieChartPDFBuilder(final MultiPageListBuilder multiPageList,
	        final JSONObject chartObject) throws JSONException, BaseException {
		// The localized title falls back to "Capacity Overview". The title, the two pies and then
		// the historical area chart are added in that order.
		final String componentTitle = PerformanceReportsUtil.getLocalizedString(
		        ScheduleCommonUtil.defaultLocalPath + "Capacity.Overview.Title", "Capacity Overview");
		multiPageList.add(DRSchedulerStyle.getPDFComponentTitle(componentTitle));
		generatePieCharts(multiPageList, chartObject);
		generateHistoricalChart(multiPageList, chartObject);
	}

	/**
	 * Draws the total and allocated pies from the capacityElements entry whose type is "ALL".
	 * Nothing is added when the array is absent, and each pie is skipped when its object is
	 * missing.
	 */
	private static void generatePieCharts(final MultiPageListBuilder multiPageList, final JSONObject chartObject) {
		final JSONArray capacityElements = chartObject.optJSONArray("capacityElements");
		if (capacityElements != null) {
			final JSONObject allDataObject = getAllJsonData(capacityElements);
			String capacityUnits = allDataObject.optString("capacityUnit");
			createTotalCapacityPieChart(multiPageList, allDataObject.optJSONObject("overviewCapacity"), capacityUnits);
			createAllocatedCapacityPieChart(multiPageList, allDataObject.optJSONObject("allocatedCapacity"),
			        capacityUnits);
		}
	}

	/**
	 * Adds a 3D pie of the "overview" breakdown, subtitled with the total and units. For example,
	 * totalOverviewCapacity "120.5" and unit "TiB" give "120.5 TiB". A missing total gives just "
	 * TiB".
	 */
	private static void createTotalCapacityPieChart(final MultiPageListBuilder pieChartBuilder,
	        final JSONObject overviewCapacity, final String capacityUnits) {
		if (overviewCapacity != null) {
			final String chartTitle = PerformanceReportsUtil.getLocalizedString(ScheduleCommonUtil.defaultLocalPath
			        + "Capacity.Chart.TotalTitle", "Total Capacity");
			final DefaultPieDataset dataset = JRDataSources.getPieChartSystemDataSource(overviewCapacity, "overview");
			final String totalCapacity = overviewCapacity.optString("totalOverviewCapacity") + " " + capacityUnits;
			final Pie3DChartBuilder totalCapacityChart = ScheduleCommonUtil.getCapacityPieChart(chartTitle,
			        totalCapacity);
			totalCapacityChart.seriesColors(ScheduleCommonUtil.getTotalPieChartSeriesColors());

			totalCapacityChart.addCustomizer(new PieChartCustomizer(dataset));
			pieChartBuilder.add(totalCapacityChart);
			pieChartBuilder.add(cmp.verticalGap(7));
		}
	}

	/**
	 * Adds a 3D pie of the "allocated" breakdown with its total as subtitle. The colour set
	 * depends on whether the object has a fileCapacity key, so the palette can include an extra
	 * file-capacity slice.
	 */
	private static void createAllocatedCapacityPieChart(final MultiPageListBuilder pieChartBuilder,
	        final JSONObject allocatedCapacity, final String capacityUnits) {

		if (allocatedCapacity != null) {
			final String chartTitle = PerformanceReportsUtil.getLocalizedString(ScheduleCommonUtil.defaultLocalPath
			        + "Capacity.Chart.AllocatedTitle", "Allocated Capacity");
			final DefaultPieDataset dataset = JRDataSources.getPieChartSystemDataSource(allocatedCapacity, "allocated");
			final String totalCapacity = allocatedCapacity.optString("totalAllocatedCapacity") + " " + capacityUnits;
			final Pie3DChartBuilder allocatedCapacityChart = ScheduleCommonUtil.getCapacityPieChart(chartTitle,
			        totalCapacity);

			final boolean isFileCapacityPresent = allocatedCapacity.has("fileCapacity");
			allocatedCapacityChart.seriesColors(ScheduleCommonUtil
			        .getAllocatedPieChartSeriesColors(isFileCapacityPresent));

			allocatedCapacityChart.addCustomizer(new PieChartCustomizer(dataset));
			pieChartBuilder.add(allocatedCapacityChart);
			pieChartBuilder.add(cmp.verticalGap(7));
		}
	}

	/**
	 * Draws one area chart with a "Total" and an "Allocated" series taken from the "ALL" entry of
	 * historicalCapacity. Nothing is added when the array is absent.
	 */
	private static void generateHistoricalChart(final MultiPageListBuilder multiPageList, final JSONObject chartObject)
	        throws JSONException {
		final JSONArray historicalElements = chartObject.optJSONArray("historicalCapacity");
		if (historicalElements != null) {
			final JSONObject totalCapData = getAllJsonData(historicalElements);
			final XyAreaChartBuilder chart = ScheduleCommonUtil.getXYAreaChart(totalCapData);

			// Both series go into one DefaultTableXYDataset, which is a table sharing x values
			// across series, and the date-axis customizer receives it.
			final XYDataset dataset = new DefaultTableXYDataset();
			final JSONArray totalSeriesData = totalCapData.optJSONArray("total");
			final String totalSeriesTitle = PerformanceReportsUtil.getLocalizedString(
			        ScheduleCommonUtil.defaultLocalPath + "Capacity.Chart.Historical.legend.total", "Total");
			// The total series is added before allocated, so it is series 0 in the dataset, and
			// the series colours follow that order.
			addSeriesToAreaChart(totalSeriesTitle, totalSeriesData, dataset);
			final JSONArray allocatedSeriesData = totalCapData.optJSONArray("allocated");
			final String allocatedSeriesTitle = PerformanceReportsUtil.getLocalizedString(
			        ScheduleCommonUtil.defaultLocalPath + "Capacity.Chart.Historical.legend.allocated", "Allocated");
			addSeriesToAreaChart(allocatedSeriesTitle, allocatedSeriesData, dataset);
			chart.addCustomizer(new AreaChartDateCustomizer(dataset));
			multiPageList.add(chart);
		}
	}

	/**
	 * Turns [[x, y], ...] pairs into an XYSeries. For example, [[1000, 2.5], [2000, 3.0]] gives
	 * points (1000, 2.5) and (2000, 3.0). A null array still adds an empty series.
	 */
	private static void addSeriesToAreaChart(final String seriesName, final JSONArray seriesData,
	        final XYDataset dataset) throws JSONException {
		// The series is auto-sorted and rejects duplicate x values, which DefaultTableXYDataset
		// requires. A repeated x within one series makes add throw a SeriesException.
		final XYSeries series = new XYSeries(seriesName, true, false);
		if (seriesData != null) {
			for (int i = 0; i < seriesData.length(); i++) {
				final JSONArray dataPoint = seriesData.getJSONArray(i);
				// optLong and optDouble give 0 and NaN when an item is missing or not numeric,
				// instead of throwing.
				series.add(dataPoint.optLong(0), dataPoint.optDouble(1));
			}
		}
		((DefaultTableXYDataset) dataset).addSeries(series);
	}

	/**
	 * Returns a fresh list holding one vertical block with the localized no-data message, centered
	 * both ways with 150 top padding.
	 */
	public static MultiPageListBuilder generatePDFNoDataToDisplay() throws BaseException {
		final MultiPageListBuilder multiPageListBuilder = cmp.multiPageList();
		final VerticalListBuilder verticalList = cmp.verticalList();
		verticalList.add(cmp.text(ScheduleUtils.getNodataLocalizedMessage()).setStyle(
		        bold22CenteredStyle.setTopPadding(150).setAlignment(HorizontalAlignment.CENTER,
		                VerticalAlignment.MIDDLE)));
		multiPageListBuilder.add(verticalList);
		return multiPageListBuilder;
	}

	/**
	 * Adds only the report header and the no-data message as titles. No columns or data source are
	 * set.
	 */
	public static JasperReportBuilder generateCSVNoDataToDisplay(final SchedulerDetails schedulerDetails,
	        final JasperReportBuilder report) throws JSONException, BaseException {
		report.addTitle(cmp.text(ScheduleCommonUtil.createReportHeader(schedulerDetails)));
		report.addTitle(cmp.text(ScheduleUtils.getNodataLocalizedMessage()).setStyle(bold22CenteredStyle));
		return report;
	}

	/**
	 * Cumulative I/O density CSV: the first column "Buckets" binds the double field "xval",
	 * followed by one numeric column per series.
	 */
	public static JasperReportBuilder getAOCumulativeIoDensityCSVBuilder(final SchedulerDetails schedulerDetails,
	        final JasperReportBuilder report) throws JSONException, BaseException {
		final List<String> tableColumnKeys = new ArrayList<String>();
		final TextColumnBuilder<Double> xAxisColumnBuilder = col.column("Buckets", "xval", type.doubleType());

		report.addTitle(cmp.text(ScheduleCommonUtil.createReportHeader(schedulerDetails)));
		report.addColumn(xAxisColumnBuilder.setPattern("#,###.#####"));

		final JSONArray chartMetaData = schedulerDetails.getChartMetaData();
		for (int i = 0; i < chartMetaData.length(); i++) {
			final JSONObject chartData = chartMetaData.getJSONObject(i);
			final JSONArray chartSeriesList = chartData.getJSONArray("chartSeriesLabels");
			final String chartYAxisLabel = chartData.getString("yAxisLabel");
			for (int j = 0; j < chartSeriesList.length(); j++) {
				final JSONObject chartSeries = chartSeriesList.getJSONObject(j);
				String mapData = chartSeries.getString("mapData");
				if (chartSeries.has("vsTimeDataIndex")) {
					// Here the index is joined with "-", for example "cumIO-1", not with the "&%"
					// used in the vs-time CSV, because the two data source factories receive their
					// keys in different forms.
					mapData += "-" + chartSeries.getString("vsTimeDataIndex");
				}
				tableColumnKeys.add(mapData);
				final String columnHeader = chartSeries.optString("columnHeader");
				report.addColumn(col.column(columnHeader + " " + chartYAxisLabel, mapData, type.doubleType())
				        .setPattern("#,###.#####"));
			}
		}

		final JRDataSource dataSource = JRDataSources.getAOCumulativeIoDensityMapdataDS(tableColumnKeys, schedulerDetails
		        .getReportsData());
		report.setDataSource(dataSource);
		return report;
	}

	/**
	 * Draws one XY line chart per metadata entry from the AO configuration data, with a spline
	 * customizer. No page breaks or height changes are applied.
	 */
	public static MultiPageListBuilder getAOCumulativeIoDensityPDFBuilder(final SchedulerDetails schedulerDetails,
	        final MultiPageListBuilder multiPageList) throws JSONException, BaseException {
		final JSONArray chartMetaData = schedulerDetails.getChartMetaData();
		schedulerDetails.getGenericMetadata().optJSONObject("hiddenSeriesToolTips");
		final JSONArray aoConfigData = schedulerDetails.getReportsData();
		for (int i = 0; i < chartMetaData.length(); i++) {
			List<String> seriesKeys = new ArrayList<String>();
			final JSONObject chartData = chartMetaData.getJSONObject(i);
			final XyLineChartBuilder chart = ScheduleCommonUtil.getXYLineChart(chartData, schedulerDetails
			        .getSelectedSampling());
			final XYSeriesCollection dataset = JRDataSources.getAOCumulativeIODataset(chartData, aoConfigData);
			chart.addCustomizer(new AOSplineCustomizer(dataset));
			multiPageList.add(chart);
			multiPageList.add(cmp.verticalGap(10));
			seriesKeys = new ArrayList<String>();
		}
		return multiPageList;
	}

	/**
	 * Generate PDF for summary chart
	 * 
	 * @param schedulerDetails
	 * @return
	 * @throws BaseException
	 */
	public static MultiPageListBuilder getSummaryChartPDFBuilder(final SchedulerDetails schedulerDetails)
	        throws JSONException, BaseException {
		// A new list is created here rather than appended to a caller's list, so the caller places
		// the summary block.
		final MultiPageListBuilder multiPageList = cmp.multiPageList();

		final JSONArray chartMetaData = schedulerDetails.getChartMetaData();

		final JSONArray summaryChartsData = schedulerDetails.getReportsData();

		for (int i = 0; i < chartMetaData.length(); i++) {

			final JSONObject chartData = chartMetaData.getJSONObject(i);
			final JSONArray chartSeriesList = chartData.getJSONArray("chartSeriesLabels");
			// Each series gets its own bar chart, and every chart receives the total count. For
			// example, 3 series give three charts, each built with 3.
			final int chartSeriesCount = chartSeriesList.length();

			for (int j = 0; j < chartSeriesList.length(); j++) {
				JSONObject chartSeries = chartSeriesList.getJSONObject(j);
				String legend = chartSeries.optString("legend");
				BarChartBuilder chart = ScheduleCommonUtil.getSummaryChart(chartData, legend, chartSeriesCount);
				// The colours are fixed in the order green, red, blue, and are assigned to the
				// chart's series in that order.
				chart.seriesColors(new Color(0, 179, 136), Color.RED, Color.BLUE);
				// The customizer receives the series JSON and the whole reports data, and fills
				// the chart from them.
				chart.customizers(new SummaryChartCustomizer(chartSeries, summaryChartsData));
				multiPageList.add(cmp.verticalGap(7));
				multiPageList.add(chart);
			}
		}
		return multiPageList;
	}

	/**
	 * Generates PDF document for json sent by UI for Capacity Usage Forecast
	 * 
	 * @param response
	 * @return MultiPageListBuilder
	 * @throws JSONException
	 * @throws BaseException
	 */
	public static MultiPageListBuilder getCapacityForecastBuilder(final JSONObject response) throws JSONException,
	        BaseException {

		final MultiPageListBuilder multiPageList = cmp.multiPageList();
		// The "type" value names the key inside each data entry whose array holds the rows. For
		// example, "usage" reads data.usage. optString gives "" when it is absent.
		final String dataType = response.optString("type");
		final JSONArray dataList = response.getJSONArray("data");
		// optLong returns 0 when forecastDataStartTime is missing. The value is handed to every
		// chart's customizer together with the entry's end time.
		final Long forecastStartTime = response.optLong("forecastDataStartTime");
		Long endTime = null;
		// Forecast charts are always built at daily sampling.
		String selectedSampling = TPDSysReporterResolution.DAILY.toString();

		for (int i = 0; i < dataList.length(); i++) {
			final JSONObject data = dataList.optJSONObject(i);
			final JSONArray chartMetaDataList = data.optJSONArray("chartMetadata");
			// Each data entry supplies its own end time, 0 when absent, which the charts of that
			// entry use.
			endTime = data.optLong("endTime");

			for (int j = 0; j < chartMetaDataList.length(); j++) {
				final JSONObject chartMetaData = chartMetaDataList.getJSONObject(j);
				JSONArray chartSeriesList = chartMetaData.getJSONArray("chartSeriesLabels");

				TimeSeriesChartBuilder chart = ScheduleCommonUtil.getTimeSeriesLineChart(chartMetaData,
				        selectedSampling, false);

				// A null hidden-series object means every series is plotted. Only the first
				// TreeMap entry's dataset is used, and its Boolean key is ignored here.
				final TreeMap<Boolean, XYDataset> mapDataset = JRDataSources.getPerfMetricsDataset(chartMetaData,
				        data.optJSONArray(dataType), null);

				final XYDataset dataset = mapDataset.firstEntry().getValue();

				TimeSeriesChartCustomizer chartCustomizer = new TimeSeriesChartCustomizer(dataset, forecastStartTime,
				        endTime);

				chart.addCustomizer(chartCustomizer);

				multiPageList.add(cmp.verticalGap(7));
				multiPageList.add(chart);
			}
		}
		return multiPageList;
	}

	// a chart gets a page of its own when it has many series
	private static boolean isChartPerPageRequire(final int seriesCount, final boolean isMaxLabel) {
		// More than 10 series always qualify, and 6 to 10 only when the flag is true. For example,
		// 8 with true gives true, 8 with false gives false, 11 with false gives true, and 5 with
		// true gives false.
		return (seriesCount > 10) || ((seriesCount > 5) && isMaxLabel);
	}

	/**
	 * Returns the first element whose "type" is exactly "ALL", compared case-sensitively, or null
	 * when no element matches.
	 */
	private static JSONObject getAllJsonData(final JSONArray capacityElements) {
		JSONObject totalDataSet = null;
		for (int i = 0; i < capacityElements.length(); i++) {
			final JSONObject object = capacityElements.optJSONObject(i);
			String type = object.optString("type");
			if (type.equals("ALL")) {
				totalDataSet = object;
				break;
			}

		}
		return totalDataSet;
	}

}
