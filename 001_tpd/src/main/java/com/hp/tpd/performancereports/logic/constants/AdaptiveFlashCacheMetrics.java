/*
 * Defines the adaptive flash cache metrics a report can ask for. For each one it says how to copy
 * its value from a sysreporter flash cache stat record into the performance wrapper, and how to
 * register its chart and series descriptors through ChartMetadataUtils. Twenty-eight leaf
 * constants each read one stat getter and carry a compare-by name. Nine constants with only a
 * metric name fan out to leaves in a fixed order, and ALL reaches every leaf exactly once through
 * DEFAULT and the other groups. Leaves in the same group ask for their chart under the group's
 * name, so their series share one chart, while FMP_USED_PCT uses its own name. Order-by lists and
 * defaults come from FMP_USED_PCT and seven groups; every other constant falls back to base
 * methods that throw BaseException.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CustomDecimalFormat;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.logic.wrappers.NodePerformanceWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.node.AdaptiveFlashCachePerformanceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.TPDSysReporterStatFlashCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The list of supported metrics for the adaptive flash cache class of objects
 */

public enum AdaptiveFlashCacheMetrics implements ReportMetricInterface, CompareByInterface {
	/**
	 * Leaf metric whose compare-by name is reads_per_sec, the exact string
	 * toEnumFromComapreByMetricName matches. ACCESS_COUNTS reaches this leaf for samples, for
	 * charts and for compare-with series, and always runs it before WRITES_PER_SEC.
	 */
	READS_PER_SEC("readsPerSec", "reads_per_sec") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// Pairs the stat's read rate with the sample timestamp and a '#.##' formatter, which
			// keeps at most two fraction digits, then hands the sample to the wrapper builder. The
			// getter is called on stats directly, so a null stats record raises
			// NullPointerException before anything is added to the wrapper.
			NodePerformanceWrapperConstruction.addReadsPerSecSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getReadsPerSec(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}

		// Adds this metric's series to the chart kept under ACCESS_COUNTS. It adds one series per
		// compared object when a compare-by view over time is asked for, and a single series
		// otherwise.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// The key passed is ACCESS_COUNTS.name(), not this constant's own name, so
			// WRITES_PER_SEC asks for the very same chart and both rates end up side by side. The
			// lookup always passes false and PerfDataType.DETAIL, whatever perfDataType the caller
			// gave; that argument only reaches the single-series call below.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.ACCESS_COUNTS.name(),
					AdaptiveFlashCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false,
					PerfDataType.DETAIL);
			// The compare-by layout needs all three conditions: a non-null list, isCompareBy set,
			// and a report type that validates to VSTIME. Because && short-circuits,
			// validateReportType runs only when the first two hold. For example, isCompareBy true
			// with a report type other than VSTIME falls to the single-series branch, and so does
			// a null viewPerfData.
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				// Adds one series per compared object, tagged with that object's id and its list
				// position as a string, so three objects give indices "0", "1" and "2". An empty
				// list adds no series at all, since the condition above still holds and the else
				// branch is skipped. Otherwise the else branch adds a single series at index "0"
				// carrying the caller's perfDataType and queryParameters.
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.READS_PER_SEC.name(),
							AdaptiveFlashCacheMetrics.READS_PER_SEC.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(),
						AdaptiveFlashCacheMetrics.READS_PER_SEC.name(),
						AdaptiveFlashCacheMetrics.READS_PER_SEC.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Builds the compare-with view for one system. It looks up the same ACCESS_COUNTS chart,
		// then adds exactly one read series at index "0" tagged with reportType and systemName
		// instead of per-object ids.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			// Uses the same lookup arguments as the chart-series path, so compare-with series for
			// reads join the chart entry that the ACCESS_COUNTS key addresses in
			// chartMetaDataWrappers.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.ACCESS_COUNTS.name(),
					AdaptiveFlashCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false,
					PerfDataType.DETAIL);
			// Unlike addChartSeriesWithIndex, this call takes no perfDataType. The series is
			// described by the class's simple name, this constant's enum name, its metric name
			// readsPerSec, index "0", the report type and the system name.
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(),
					AdaptiveFlashCacheMetrics.READS_PER_SEC.name(),
					AdaptiveFlashCacheMetrics.READS_PER_SEC.getMetricName(), Integer.toString(0), reportType,
					systemName, queryParameters);
		}
	},

	/**
	 * Second access-count leaf, with compare-by name writes_per_sec. It follows READS_PER_SEC step
	 * for step and differs only in the stat getter, the wrapper method and the names it passes to
	 * the chart helpers.
	 */
	WRITES_PER_SEC("writesPerSec", "writes_per_sec") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The write rate uses the same '#.##' formatter as the read rate, so the two series
			// that share the ACCESS_COUNTS chart are shown with the same precision.
			NodePerformanceWrapperConstruction.addWritesPerSecSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getWritesPerSec(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}

		// Charts the write rate. When ACCESS_COUNTS drives both leaves, this method runs second,
		// after the read series has already been added to the shared chart.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Shares the ACCESS_COUNTS key with READS_PER_SEC, so this call and the earlier read
			// call address the same entry of chartMetaDataWrappers.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.ACCESS_COUNTS.name(),
					AdaptiveFlashCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false,
					PerfDataType.DETAIL);
			// Applies the same three-part compare-by test as the read leaf. With compare-by over
			// VSTIME and two objects, the chart ends up with read series at "0" and "1" followed
			// by write series at "0" and "1", so each object's read and write series share an
			// index.
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.WRITES_PER_SEC.name(),
							AdaptiveFlashCacheMetrics.WRITES_PER_SEC.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(),
						AdaptiveFlashCacheMetrics.WRITES_PER_SEC.name(),
						AdaptiveFlashCacheMetrics.WRITES_PER_SEC.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// The compare-with path adds only the write series at index "0", beside the read series
		// that READS_PER_SEC adds to the same ACCESS_COUNTS chart at that index.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			// Same ACCESS_COUNTS lookup as in the chart-series path. Both access-count leaves must
			// keep this key identical, or their compare-with series would split across two charts.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.ACCESS_COUNTS.name(),
					AdaptiveFlashCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false,
					PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(),
					AdaptiveFlashCacheMetrics.WRITES_PER_SEC.name(),
					AdaptiveFlashCacheMetrics.WRITES_PER_SEC.getMetricName(), Integer.toString(0), reportType,
					systemName, queryParameters);
		}
	},
	/**
	 * Leaf under CMP_HIT_PCT, with compare-by name cmp_read_hit_pct. It reaches ALL only through
	 * DEFAULT, which includes CMP_HIT_PCT.
	 */
	CMP_READ_HIT_PCT("cmpReadHitPct", "cmp_read_hit_pct") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// Percentages use the '#' pattern, which keeps no fraction digits, unlike the '#.##'
			// used for rates and queue values. FMP_USED_PCT and all four hit percentages share
			// this coarser format.
			NodePerformanceWrapperConstruction.addCmpReadHitPctSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getCmpReadHitPct(),
							CustomDecimalFormat.getDecimalFormatter("#")));
		}

		// Charts the cmp read hit percentage into the chart shared with CMP_WRITE_HIT_PCT, using
		// the same compare-by or single-series choice as the access-count leaves.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Asks for the chart under CMP_HIT_PCT, the group holding this leaf and
			// CMP_WRITE_HIT_PCT, so both cmp hit percentages land in one chart separate from the
			// fmp pair.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.CMP_HIT_PCT.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// With isCompareBy false, or any report type other than VSTIME, only one series at
			// index "0" is added, built from the caller's perfDataType and queryParameters.
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				// In compare-by mode the series index is the object's position in viewPerfData,
				// not its id. The id is passed separately, so reordering the list changes the
				// indices but not the ids.
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.CMP_READ_HIT_PCT.name(),
							AdaptiveFlashCacheMetrics.CMP_READ_HIT_PCT.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(),
						AdaptiveFlashCacheMetrics.CMP_READ_HIT_PCT.name(),
						AdaptiveFlashCacheMetrics.CMP_READ_HIT_PCT.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Compare-with for the cmp read hit percentage adds one series at index "0" to the
		// CMP_HIT_PCT chart, tagged with the report type and system name.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			// Same CMP_HIT_PCT key as the chart-series path above, keeping the compare-with series
			// in the chart shared with the write hit percentage.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.CMP_HIT_PCT.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(),
					AdaptiveFlashCacheMetrics.CMP_READ_HIT_PCT.name(),
					AdaptiveFlashCacheMetrics.CMP_READ_HIT_PCT.getMetricName(), Integer.toString(0), reportType,
					systemName, queryParameters);
		}
	},
	/**
	 * Second leaf under CMP_HIT_PCT, with compare-by name cmp_write_hit_pct. CMP_HIT_PCT runs it
	 * after the read hit percentage for samples, charts and compare-with series.
	 */
	CMP_WRITE_HIT_PCT("cmpWriteHitPct", "cmp_write_hit_pct") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// Uses the write hit percentage getter and the whole-number '#' formatter, matching
			// the read hit percentage it is charted beside.
			NodePerformanceWrapperConstruction.addCmpWriteHitPctSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getCmpWriteHitPct(),
							CustomDecimalFormat.getDecimalFormatter("#")));
		}

		// Charts the cmp write hit percentage into the CMP_HIT_PCT chart. When called through
		// CMP_HIT_PCT, this happens after the read hit series has been added.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Both cmp hit leaves must pass CMP_HIT_PCT.name() here; the group's own chart method
			// relies on that to put its two leaves into a single chart.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.CMP_HIT_PCT.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// Compare-by is chosen only for a non-null list, isCompareBy true and a VSTIME report
			// type. The same arguments reach this leaf from CMP_HIT_PCT unchanged, so both cmp hit
			// leaves always take the same branch.
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.CMP_WRITE_HIT_PCT.name(),
							AdaptiveFlashCacheMetrics.CMP_WRITE_HIT_PCT.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(),
						AdaptiveFlashCacheMetrics.CMP_WRITE_HIT_PCT.name(),
						AdaptiveFlashCacheMetrics.CMP_WRITE_HIT_PCT.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Compare-with adds one write hit series at index "0" to the CMP_HIT_PCT chart.
		// CMP_HIT_PCT calls this after the read leaf's compare-with method.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.CMP_HIT_PCT.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(),
					AdaptiveFlashCacheMetrics.CMP_WRITE_HIT_PCT.name(),
					AdaptiveFlashCacheMetrics.CMP_WRITE_HIT_PCT.getMetricName(), Integer.toString(0), reportType,
					systemName, queryParameters);
		}
	},
	/**
	 * Leaf under FMP_HIT_PCT, with compare-by name fmp_read_hit_pct. DEFAULT includes FMP_HIT_PCT,
	 * so ALL samples it through DEFAULT rather than directly.
	 */
	FMP_READ_HIT_PCT("fmpReadHitPct", "fmp_read_hit_pct") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The fmp read hit percentage is formatted with '#', like the other percentages, so it
			// is shown as a whole number.
			NodePerformanceWrapperConstruction.addFmpReadHitPctSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getFmpReadHitPct(),
							CustomDecimalFormat.getDecimalFormatter("#")));
		}

		// Charts the fmp read hit percentage into the chart shared with FMP_WRITE_HIT_PCT.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Asks for the chart under FMP_HIT_PCT, which keeps the fmp hit pair apart from the
			// cmp hit pair charted under CMP_HIT_PCT.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.FMP_HIT_PCT.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// Same three-part compare-by test as the other leaves. The VSTIME comparison is
			// against the fully qualified ReportType constant and relies on validateReportType
			// mapping the string to that enum.
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.FMP_READ_HIT_PCT.name(),
							AdaptiveFlashCacheMetrics.FMP_READ_HIT_PCT.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(),
						AdaptiveFlashCacheMetrics.FMP_READ_HIT_PCT.name(),
						AdaptiveFlashCacheMetrics.FMP_READ_HIT_PCT.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}

		// Compare-with adds one fmp read hit series at index "0" to the FMP_HIT_PCT chart, tagged
		// with reportType and systemName.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			// Uses the same FMP_HIT_PCT key as the chart-series path, so the compare-with series
			// for both fmp hit percentages share a chart.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.FMP_HIT_PCT.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(),
					AdaptiveFlashCacheMetrics.FMP_READ_HIT_PCT.name(),
					AdaptiveFlashCacheMetrics.FMP_READ_HIT_PCT.getMetricName(), Integer.toString(0), reportType,
					systemName, queryParameters);
		}
	},
	/**
	 * Second leaf under FMP_HIT_PCT, with compare-by name fmp_write_hit_pct. FMP_HIT_PCT always
	 * runs it after the read hit leaf.
	 */
	FMP_WRITE_HIT_PCT("fmpWriteHitPct", "fmp_write_hit_pct") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The fmp write hit percentage is formatted with '#', matching its read counterpart in
			// the shared chart.
			NodePerformanceWrapperConstruction.addFmpWriteHitPctSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getFmpWriteHitPct(),
							CustomDecimalFormat.getDecimalFormatter("#")));
		}

		// Charts the fmp write hit percentage into the FMP_HIT_PCT chart.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Same FMP_HIT_PCT key as FMP_READ_HIT_PCT, so the write series is added to the chart
			// entry the read leaf addressed.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.FMP_HIT_PCT.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// Compare-by over VSTIME gives one write series per compared object, indexed by list
			// position; otherwise one series at "0" using the caller's perfDataType.
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.FMP_WRITE_HIT_PCT.name(),
							AdaptiveFlashCacheMetrics.FMP_WRITE_HIT_PCT.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(),
						AdaptiveFlashCacheMetrics.FMP_WRITE_HIT_PCT.name(),
						AdaptiveFlashCacheMetrics.FMP_WRITE_HIT_PCT.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Compare-with adds one fmp write hit series at index "0" to the FMP_HIT_PCT chart, after
		// the read series when driven by FMP_HIT_PCT.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.FMP_HIT_PCT.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(),
					AdaptiveFlashCacheMetrics.FMP_WRITE_HIT_PCT.name(),
					AdaptiveFlashCacheMetrics.FMP_WRITE_HIT_PCT.getMetricName(), Integer.toString(0), reportType,
					systemName, queryParameters);
		}
	},
	/**
	 * Leaf under IOPS, with compare-by name read_back_iops. It is the first of the two leaves IOPS
	 * runs and is the group's default order-by.
	 */
	READ_BACK_IOPS("readBackIops", "read_back_iops") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The read-back operation rate is formatted with '#.##', keeping up to two fraction
			// digits like the other rates.
			NodePerformanceWrapperConstruction.addReadBackIopsSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getReadBackIops(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}

		// Charts the read-back operation rate into the chart shared with DESTAGE_WRITE_IOPS.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Asks for the chart under IOPS, so read-back and destage-write operation rates share
			// one chart, separate from the BANDWIDTH pair.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.IOPS.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(), reportType,
					groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// Compare-by needs a non-null list, isCompareBy true and VSTIME; otherwise a single
			// read-back series at "0" is added.
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.READ_BACK_IOPS.name(),
							AdaptiveFlashCacheMetrics.READ_BACK_IOPS.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(),
						AdaptiveFlashCacheMetrics.READ_BACK_IOPS.name(),
						AdaptiveFlashCacheMetrics.READ_BACK_IOPS.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Compare-with adds one read-back operation series at index "0" to the IOPS chart, tagged
		// with the report type and system name.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			// Same IOPS key as the chart-series path above.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.IOPS.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(), reportType,
					groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(),
					AdaptiveFlashCacheMetrics.READ_BACK_IOPS.name(),
					AdaptiveFlashCacheMetrics.READ_BACK_IOPS.getMetricName(), Integer.toString(0), reportType,
					systemName, queryParameters);
		}
	},
	/**
	 * Leaf under BANDWIDTH, with compare-by name read_back_mbps. It is declared before
	 * DESTAGE_WRITE_IOPS, but BANDWIDTH, not IOPS, drives it.
	 */
	READ_BACK_MBPS("readBackMbps", "read_back_mbps") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The read-back throughput uses the '#.##' formatter.
			NodePerformanceWrapperConstruction.addReadBackMbpsSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getReadBackMbps(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}

		// Charts the read-back throughput into the chart shared with DESTAGE_WRITE_MBPS.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Asks for the chart under BANDWIDTH, the key both throughput leaves pass, so their
			// series share that chart.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.BANDWIDTH.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// Compare-by over VSTIME gives one read-back throughput series per compared object;
			// any other case gives one series at "0".
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.READ_BACK_MBPS.name(),
							AdaptiveFlashCacheMetrics.READ_BACK_MBPS.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(),
						AdaptiveFlashCacheMetrics.READ_BACK_MBPS.name(),
						AdaptiveFlashCacheMetrics.READ_BACK_MBPS.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Compare-with adds one read-back throughput series at index "0" to the BANDWIDTH chart.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			// Same BANDWIDTH key as the chart-series path, so compare-with throughput series join
			// the same chart.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.BANDWIDTH.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(),
					AdaptiveFlashCacheMetrics.READ_BACK_MBPS.name(),
					AdaptiveFlashCacheMetrics.READ_BACK_MBPS.getMetricName(), Integer.toString(0), reportType,
					systemName, queryParameters);
		}
	},
	/**
	 * Second leaf under IOPS, with compare-by name destage_write_iops. IOPS runs it after
	 * READ_BACK_IOPS.
	 */
	DESTAGE_WRITE_IOPS("destageWriteIops", "destage_write_iops") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The destage-write operation rate uses '#.##', matching READ_BACK_IOPS in the shared
			// IOPS chart.
			NodePerformanceWrapperConstruction.addDestageWriteIopsSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getDestageWriteIops(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}

		// Charts the destage-write operation rate next to the read-back rate.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Shares the IOPS key with READ_BACK_IOPS; changing either key would split the two
			// operation rates into different charts.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.IOPS.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(), reportType,
					groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// Same compare-by test as the other leaves. Because IOPS passes its arguments through
			// unchanged, both operation-rate leaves take the same branch on a given call.
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.DESTAGE_WRITE_IOPS.name(),
							AdaptiveFlashCacheMetrics.DESTAGE_WRITE_IOPS.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(),
						AdaptiveFlashCacheMetrics.DESTAGE_WRITE_IOPS.name(),
						AdaptiveFlashCacheMetrics.DESTAGE_WRITE_IOPS.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Compare-with adds one destage-write operation series at index "0" to the IOPS chart,
		// after the read-back series when driven by IOPS.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.IOPS.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(), reportType,
					groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(),
					AdaptiveFlashCacheMetrics.DESTAGE_WRITE_IOPS.name(),
					AdaptiveFlashCacheMetrics.DESTAGE_WRITE_IOPS.getMetricName(), Integer.toString(0), reportType,
					systemName, queryParameters);
		}
	},
	/**
	 * Second leaf under BANDWIDTH, with compare-by name destage_write_mbps. BANDWIDTH runs it
	 * after READ_BACK_MBPS.
	 */
	DESTAGE_WRITE_MBPS("destageWriteMbps", "destage_write_mbps") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The destage-write throughput uses '#.##', matching the read-back throughput beside
			// it.
			NodePerformanceWrapperConstruction.addDestageWriteMbpsSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getDestageWriteMbps(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}

		// Charts the destage-write throughput into the BANDWIDTH chart.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Same BANDWIDTH key as READ_BACK_MBPS, so both throughput series go to one chart
			// entry.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.BANDWIDTH.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// With compare-by over VSTIME, this adds one destage throughput series per object
			// after the read-back series for the same objects; otherwise one series at "0".
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.DESTAGE_WRITE_MBPS.name(),
							AdaptiveFlashCacheMetrics.DESTAGE_WRITE_MBPS.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(),
						AdaptiveFlashCacheMetrics.DESTAGE_WRITE_MBPS.name(),
						AdaptiveFlashCacheMetrics.DESTAGE_WRITE_MBPS.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Compare-with adds one destage-write throughput series at index "0" to the BANDWIDTH
		// chart.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.BANDWIDTH.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(),
					AdaptiveFlashCacheMetrics.DESTAGE_WRITE_MBPS.name(),
					AdaptiveFlashCacheMetrics.DESTAGE_WRITE_MBPS.getMetricName(), Integer.toString(0), reportType,
					systemName, queryParameters);
		}
	},
	/**
	 * The only leaf that also gives order-by support, and the only leaf charted under its own name
	 * rather than a group's. DEFAULT reaches it directly, not through a group, and its compare-by
	 * name is fmp_used_pct.
	 */
	FMP_USED_PCT("fmpUsedPct", "fmp_used_pct") {

		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The used percentage is formatted with '#', so it is shown as a whole number like the
			// hit percentages.
			NodePerformanceWrapperConstruction.addFmpUsedPctSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getFmpUsedPct(),
							CustomDecimalFormat.getDecimalFormatter("#")));
		}

		// Offers a single order-by, the used percentage. A new list is built on every call, so a
		// caller that changes the returned list does not affect later calls.
		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			final List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.FMP_USED_PCT);
			return supportedOrderBys;
		}

		// Returns the default order-by as the enum name string; it is the single entry of the
		// supported list above.
		@Override
		public String getDefaultOrderBy() throws BaseException {
			return AdaptiveFlashCacheOrderBy.FMP_USED_PCT.name();
		}

		// Compare-with puts one used-percentage series at index "0" into a chart keyed by
		// FMP_USED_PCT itself, so it never shares a chart with another metric.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			// The key is this constant's own name. Among the leaves, only FMP_USED_PCT passes its
			// own name; every other leaf passes a group's name.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.FMP_USED_PCT.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(), reportType,
					groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// Adds the single compare-with series, tagged with reportType and systemName.
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.FMP_USED_PCT.name(),
					AdaptiveFlashCacheMetrics.FMP_USED_PCT.getMetricName(), Integer.toString(0), reportType, systemName, queryParameters);
		}

		// Charts the used percentage in its own chart, choosing between one series per compared
		// object and one series at index "0", as the other leaves do.
		@Override
		public void getChartMetaDataAndChartSerise(
				final Map<String, com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1> chartMetaDataWrappers,
				final String reportType, final String groupByColumns, final String systemName, final String time,
				final List<BaseDataV1> viewPerfData, final boolean isCompareBy, final PerfDataType perfDataType, final QueryParameters queryParameters)
						throws BaseException {
			// Same FMP_USED_PCT key as the compare-with path, so both views address the same chart
			// entry.
			final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.FMP_USED_PCT.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(), reportType,
					groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			// Compare-by needs all three of a non-null list, isCompareBy true and a report type
			// validating to VSTIME. The report type is validated only once the first two
			// conditions hold.
			if (viewPerfData != null && isCompareBy
					&& ValidationUtils
							.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				// Indices follow list position: for two objects the series are "0" and "1". An
				// empty list adds nothing.
				for (int i = 0; i < viewPerfData.size(); i++) {
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.FMP_USED_PCT.name(),
							AdaptiveFlashCacheMetrics.FMP_USED_PCT.getMetricName(), Integer.toString(i));
				}
			} else {
				// Fallback single series at index "0", carrying the caller's perfDataType and
				// queryParameters.
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, AdaptiveFlashCacheMetrics.class.getSimpleName(),
						AdaptiveFlashCacheMetrics.FMP_USED_PCT.name(), AdaptiveFlashCacheMetrics.FMP_USED_PCT.getMetricName(),
						perfDataType, queryParameters, Integer.toString(0));
			}
		}
	},
	/**
	 * First leaf under FMP_QUEUE, with compare-by name fmp_q_dormant. FMP_QUEUE runs its nine
	 * leaves in declaration order, starting here.
	 */
	FMP_Q_DORMANT("fmpQDormant", "fmp_q_dormant") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The dormant queue value uses '#.##', as do all fmp and cmp queue values.
			NodePerformanceWrapperConstruction.addFmpQDormantSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getFmpQDormant(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}

		// Charts this queue value into the single chart all nine fmp queue leaves share.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Asks for the chart under FMP_QUEUE. All nine fmp queue leaves pass this key, so one
			// chart collects every fmp queue series.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.FMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// This leaf's compare-by branch is reached only when it is called directly: FMP_QUEUE
			// skips its leaves entirely when isCompareBy is true.
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.FMP_Q_DORMANT.name(),
							AdaptiveFlashCacheMetrics.FMP_Q_DORMANT.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(),
						AdaptiveFlashCacheMetrics.FMP_Q_DORMANT.name(),
						AdaptiveFlashCacheMetrics.FMP_Q_DORMANT.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Compare-with adds one dormant-queue series at index "0" to the FMP_QUEUE chart. Unlike
		// chart-series, FMP_QUEUE forwards compare-with to all nine leaves without any isCompareBy
		// check.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.FMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(),
					AdaptiveFlashCacheMetrics.FMP_Q_DORMANT.name(),
					AdaptiveFlashCacheMetrics.FMP_Q_DORMANT.getMetricName(), Integer.toString(0), reportType,
					systemName, queryParameters);
		}
	},

	/**
	 * Second leaf under FMP_QUEUE, with compare-by name fmp_q_cold.
	 */
	FMP_Q_COLD("fmpQCold", "fmp_q_cold") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The cold queue value uses '#.##'.
			NodePerformanceWrapperConstruction.addFmpQColdSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getFmpQCold(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}
		// Charts the cold queue value into the shared FMP_QUEUE chart, after the dormant series
		// when driven by FMP_QUEUE.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Same FMP_QUEUE key as the other fmp queue leaves.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.FMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// With compare-by over VSTIME, one cold-queue series per object; otherwise one series
			// at "0" with the caller's perfDataType.
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.FMP_Q_COLD.name(),
							AdaptiveFlashCacheMetrics.FMP_Q_COLD.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.FMP_Q_COLD.name(),
						AdaptiveFlashCacheMetrics.FMP_Q_COLD.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Compare-with adds one cold-queue series at index "0" to the FMP_QUEUE chart.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.FMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.FMP_Q_COLD.name(),
					AdaptiveFlashCacheMetrics.FMP_Q_COLD.getMetricName(), Integer.toString(0), reportType, systemName, queryParameters);
		}
	},

	/**
	 * Third leaf under FMP_QUEUE, with compare-by name fmp_q_norm.
	 */
	FMP_Q_NORM("fmpQNorm", "fmp_q_norm") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The norm queue value uses '#.##'.
			NodePerformanceWrapperConstruction.addFmpQNormSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getFmpQNorm(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}
		// Charts the norm queue value into the shared FMP_QUEUE chart.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Same FMP_QUEUE key, so the series joins the dormant and cold series already added.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.FMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// The compare-by branch runs only for a non-null list, isCompareBy true and VSTIME.
			// Through FMP_QUEUE, isCompareBy is always false here, so the single-series branch is
			// taken.
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.FMP_Q_NORM.name(),
							AdaptiveFlashCacheMetrics.FMP_Q_NORM.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.FMP_Q_NORM.name(),
						AdaptiveFlashCacheMetrics.FMP_Q_NORM.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Compare-with adds one norm-queue series at index "0" to the FMP_QUEUE chart.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.FMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.FMP_Q_NORM.name(),
					AdaptiveFlashCacheMetrics.FMP_Q_NORM.getMetricName(), Integer.toString(0), reportType, systemName, queryParameters);
		}
	},

	/**
	 * Fourth leaf under FMP_QUEUE, with compare-by name fmp_q_warm.
	 */
	FMP_Q_WARM("fmpQWarm", "fmp_q_warm") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The warm queue value uses '#.##'.
			NodePerformanceWrapperConstruction.addFmpQWarmSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getFmpQWarm(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}
		// Charts the warm queue value into the shared FMP_QUEUE chart.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Same FMP_QUEUE key as its sibling queue leaves.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.FMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// Same three-part test; a non-VSTIME report type gives a single series at "0" even
			// when compare-by is requested directly.
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.FMP_Q_WARM.name(),
							AdaptiveFlashCacheMetrics.FMP_Q_WARM.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.FMP_Q_WARM.name(),
						AdaptiveFlashCacheMetrics.FMP_Q_WARM.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Compare-with adds one warm-queue series at index "0" to the FMP_QUEUE chart.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.FMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.FMP_Q_WARM.name(),
					AdaptiveFlashCacheMetrics.FMP_Q_WARM.getMetricName(), Integer.toString(0), reportType, systemName, queryParameters);
		}
	},
	/**
	 * Fifth leaf under FMP_QUEUE, with compare-by name fmp_q_hot. For example,
	 * toEnumFromComapreByMetricName("fmp_q_hot", ...) returns this constant.
	 */
	FMP_Q_HOT("fmpQHot", "fmp_q_hot") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The hot queue value uses '#.##'.
			NodePerformanceWrapperConstruction.addFmpQHotSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getFmpQHot(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}

		// Charts the hot queue value into the shared FMP_QUEUE chart.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Same FMP_QUEUE key as the other fmp queue leaves.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.FMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// One series per compared object under compare-by over VSTIME, otherwise one at "0".
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.FMP_Q_HOT.name(),
							AdaptiveFlashCacheMetrics.FMP_Q_HOT.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.FMP_Q_HOT.name(),
						AdaptiveFlashCacheMetrics.FMP_Q_HOT.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Compare-with adds one hot-queue series at index "0" to the FMP_QUEUE chart.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.FMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.FMP_Q_HOT.name(),
					AdaptiveFlashCacheMetrics.FMP_Q_HOT.getMetricName(), Integer.toString(0), reportType, systemName, queryParameters);
		}
	},
	/**
	 * Sixth leaf under FMP_QUEUE, with compare-by name fmp_q_destage. It is distinct from
	 * DESTAGE_WRITE_IOPS and DESTAGE_WRITE_MBPS, which belong to IOPS and BANDWIDTH.
	 */
	FMP_Q_DESTAGE("fmpQDestage", "fmp_q_destage") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The destage queue value uses '#.##'.
			NodePerformanceWrapperConstruction.addFmpQDestageSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getFmpQDestage(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}

		// Charts the destage queue value into the shared FMP_QUEUE chart.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Same FMP_QUEUE key, so this series does not go into the IOPS or BANDWIDTH charts
			// despite the similar name.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.FMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// Same compare-by test as every leaf; the else branch adds one series at "0".
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.FMP_Q_DESTAGE.name(),
							AdaptiveFlashCacheMetrics.FMP_Q_DESTAGE.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.FMP_Q_DESTAGE.name(),
						AdaptiveFlashCacheMetrics.FMP_Q_DESTAGE.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Compare-with adds one destage-queue series at index "0" to the FMP_QUEUE chart.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.FMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.FMP_Q_DESTAGE.name(),
					AdaptiveFlashCacheMetrics.FMP_Q_DESTAGE.getMetricName(), Integer.toString(0), reportType, systemName, queryParameters);
		}
	},
	/**
	 * Seventh leaf under FMP_QUEUE, with compare-by name fmp_q_read. It is the default order-by
	 * FMP_QUEUE reports, even though it is not first in the list.
	 */
	FMP_Q_READ("fmpQRead", "fmp_q_read") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The read queue value uses '#.##'.
			NodePerformanceWrapperConstruction.addFmpQReadSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getFmpQRead(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}

		// Charts the read queue value into the shared FMP_QUEUE chart.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Same FMP_QUEUE key as the other fmp queue leaves.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.FMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// With compare-by over VSTIME, one read-queue series per object; otherwise one at "0".
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.FMP_Q_READ.name(),
							AdaptiveFlashCacheMetrics.FMP_Q_READ.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.FMP_Q_READ.name(),
						AdaptiveFlashCacheMetrics.FMP_Q_READ.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Compare-with adds one read-queue series at index "0" to the FMP_QUEUE chart.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.FMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.FMP_Q_READ.name(),
					AdaptiveFlashCacheMetrics.FMP_Q_READ.getMetricName(), Integer.toString(0), reportType, systemName, queryParameters);
		}
	},
	/**
	 * Eighth leaf under FMP_QUEUE, with compare-by name fmp_q_flush.
	 */
	FMP_Q_FLUSH("fmpQFlush", "fmp_q_flush") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The flush queue value uses '#.##'.
			NodePerformanceWrapperConstruction.addFmpQFlushSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getFmpQFlush(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}

		// Charts the flush queue value into the shared FMP_QUEUE chart.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Same FMP_QUEUE key as its siblings.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.FMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// Same compare-by test; a null viewPerfData always leads to the single series at "0".
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.FMP_Q_FLUSH.name(),
							AdaptiveFlashCacheMetrics.FMP_Q_FLUSH.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.FMP_Q_FLUSH.name(),
						AdaptiveFlashCacheMetrics.FMP_Q_FLUSH.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Compare-with adds one flush-queue series at index "0" to the FMP_QUEUE chart.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.FMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.FMP_Q_FLUSH.name(),
					AdaptiveFlashCacheMetrics.FMP_Q_FLUSH.getMetricName(), Integer.toString(0), reportType, systemName, queryParameters);
		}
	},
	/**
	 * Ninth and last leaf under FMP_QUEUE, with compare-by name fmp_q_wrtback.
	 */
	FMP_Q_WRTBACK("fmpQWrtback", "fmp_q_wrtback") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The wrtback queue value uses '#.##'.
			NodePerformanceWrapperConstruction.addFmpQWrtbackSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getFmpQWrtback(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}

		// Charts the wrtback queue value as the last series FMP_QUEUE adds to its chart.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Same FMP_QUEUE key as the other eight fmp queue leaves.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.FMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// One series per compared object under compare-by over VSTIME, otherwise one at "0".
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.FMP_Q_WRTBACK.name(),
							AdaptiveFlashCacheMetrics.FMP_Q_WRTBACK.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.FMP_Q_WRTBACK.name(),
						AdaptiveFlashCacheMetrics.FMP_Q_WRTBACK.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Compare-with adds one wrtback-queue series at index "0" to the FMP_QUEUE chart, the last
		// of the nine.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.FMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.FMP_Q_WRTBACK.name(),
					AdaptiveFlashCacheMetrics.FMP_Q_WRTBACK.getMetricName(), Integer.toString(0), reportType, systemName, queryParameters);
		}
	},

	/**
	 * First of the eight leaves under CMP_QUEUE, with compare-by name cmp_q_free.
	 */
	CMP_Q_FREE("cmpQFree", "cmp_q_free") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The free queue value uses '#.##', as all cmp queue values do.
			NodePerformanceWrapperConstruction.addCmpQFreeSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getCmpQFree(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}

		// Charts the free queue value into the single chart shared by all eight cmp queue leaves.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Asks for the chart under CMP_QUEUE, which holds every cmp queue series apart from
			// the fmp queue chart.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.CMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// This compare-by branch is reached only by a direct call, since CMP_QUEUE skips its
			// leaves when isCompareBy is true.
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.CMP_Q_FREE.name(),
							AdaptiveFlashCacheMetrics.CMP_Q_FREE.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.CMP_Q_FREE.name(),
						AdaptiveFlashCacheMetrics.CMP_Q_FREE.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Compare-with adds one free-queue series at index "0" to the CMP_QUEUE chart. CMP_QUEUE
		// forwards compare-with to all eight leaves unconditionally.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.CMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.CMP_Q_FREE.name(),
					AdaptiveFlashCacheMetrics.CMP_Q_FREE.getMetricName(), Integer.toString(0), reportType, systemName, queryParameters);
		}
	},

	/**
	 * Second leaf under CMP_QUEUE, with compare-by name cmp_q_clean.
	 */
	CMP_Q_CLEAN("cmpQClean", "cmp_q_clean") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The clean queue value uses '#.##'.
			NodePerformanceWrapperConstruction.addCmpQCleanSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getCmpQClean(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}

		// Charts the clean queue value into the shared CMP_QUEUE chart.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Same CMP_QUEUE key as the other cmp queue leaves.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.CMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// One series per compared object under compare-by over VSTIME, otherwise one at "0".
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.CMP_Q_CLEAN.name(),
							AdaptiveFlashCacheMetrics.CMP_Q_CLEAN.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.CMP_Q_CLEAN.name(),
						AdaptiveFlashCacheMetrics.CMP_Q_CLEAN.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Compare-with adds one clean-queue series at index "0" to the CMP_QUEUE chart.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.CMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.CMP_Q_CLEAN.name(),
					AdaptiveFlashCacheMetrics.CMP_Q_CLEAN.getMetricName(), Integer.toString(0), reportType, systemName, queryParameters);
		}
	},

	/**
	 * Third leaf under CMP_QUEUE, with compare-by name cmp_q_write1.
	 */
	CMP_Q_WRITE1("cmpQWrite1", "cmp_q_write1") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The write1 queue value uses '#.##'.
			NodePerformanceWrapperConstruction.addCmpQWrite1Sample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getCmpQWrite1(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}
		// Charts the write1 queue value into the shared CMP_QUEUE chart.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Same CMP_QUEUE key as its siblings.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.CMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// Same three-part compare-by test; otherwise one series at "0".
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.CMP_Q_WRITE1.name(),
							AdaptiveFlashCacheMetrics.CMP_Q_WRITE1.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.CMP_Q_WRITE1.name(),
						AdaptiveFlashCacheMetrics.CMP_Q_WRITE1.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Compare-with adds one write1-queue series at index "0" to the CMP_QUEUE chart.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.CMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.CMP_Q_WRITE1.name(),
					AdaptiveFlashCacheMetrics.CMP_Q_WRITE1.getMetricName(), Integer.toString(0), reportType, systemName, queryParameters);
		}
	},

	/**
	 * Fourth leaf under CMP_QUEUE. Its compare-by name cmp_q_writeN keeps an upper-case N and the
	 * match uses case-sensitive equals, so "cmp_q_writen" finds no constant and returns null.
	 */
	CMP_Q_WRITEN("cmpQWriteN", "cmp_q_writeN") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The writeN queue value uses '#.##'.
			NodePerformanceWrapperConstruction.addCmpQWriteNSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getCmpQWriteN(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}
		// Charts the writeN queue value into the shared CMP_QUEUE chart.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {

			// Same CMP_QUEUE key as the other cmp queue leaves.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.CMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// One series per compared object under compare-by over VSTIME, otherwise one at "0".
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.CMP_Q_WRITEN.name(),
							AdaptiveFlashCacheMetrics.CMP_Q_WRITEN.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.CMP_Q_WRITEN.name(),
						AdaptiveFlashCacheMetrics.CMP_Q_WRITEN.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Compare-with adds one writeN-queue series at index "0" to the CMP_QUEUE chart.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.CMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.CMP_Q_WRITEN.name(),
					AdaptiveFlashCacheMetrics.CMP_Q_WRITEN.getMetricName(), Integer.toString(0), reportType, systemName, queryParameters);
		}
	},

	/**
	 * Fifth leaf under CMP_QUEUE, with compare-by name cmp_q_wrtsched. It is the default order-by
	 * CMP_QUEUE reports.
	 */
	CMP_Q_WRTSCHED("cmpQWrtsched", "cmp_q_wrtsched") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The wrtsched queue value uses '#.##'.
			NodePerformanceWrapperConstruction.addCmpQWrtschedSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getCmpQWrtsched(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}
		// Charts the wrtsched queue value into the shared CMP_QUEUE chart.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Same CMP_QUEUE key as its siblings.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.CMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// Same compare-by test as every leaf; the else branch adds one series at "0".
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.CMP_Q_WRTSCHED.name(),
							AdaptiveFlashCacheMetrics.CMP_Q_WRTSCHED.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.CMP_Q_WRTSCHED.name(),
						AdaptiveFlashCacheMetrics.CMP_Q_WRTSCHED.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Compare-with adds one wrtsched-queue series at index "0" to the CMP_QUEUE chart.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.CMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.CMP_Q_WRTSCHED.name(),
					AdaptiveFlashCacheMetrics.CMP_Q_WRTSCHED.getMetricName(), Integer.toString(0), reportType, systemName, queryParameters);
		}
	},

	/**
	 * Sixth leaf under CMP_QUEUE, with compare-by name cmp_q_writing.
	 */
	CMP_Q_WRITING("cmpQWriting", "cmp_q_writing") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The writing queue value uses '#.##'.
			NodePerformanceWrapperConstruction.addCmpQWritingSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getCmpQWriting(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}
		// Charts the writing queue value into the shared CMP_QUEUE chart.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Same CMP_QUEUE key as the other cmp queue leaves.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.CMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// One series per compared object under compare-by over VSTIME, otherwise one at "0".
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.CMP_Q_WRITING.name(),
							AdaptiveFlashCacheMetrics.CMP_Q_WRITING.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.CMP_Q_WRITING.name(),
						AdaptiveFlashCacheMetrics.CMP_Q_WRITING.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Compare-with adds one writing-queue series at index "0" to the CMP_QUEUE chart.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.CMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.CMP_Q_WRITING.name(),
					AdaptiveFlashCacheMetrics.CMP_Q_WRITING.getMetricName(), Integer.toString(0), reportType, systemName, queryParameters);
		}
	},

	/**
	 * Seventh leaf under CMP_QUEUE, with compare-by name cmp_q_dcowpend.
	 */
	CMP_Q_DCOWPEND("cmpQDcowpend", "cmp_q_dcowpend") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The dcowpend queue value uses '#.##'.
			NodePerformanceWrapperConstruction.addCmpQDcowpendSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getCmpQDcowpend(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}
		// Charts the dcowpend queue value into the shared CMP_QUEUE chart.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Same CMP_QUEUE key as its siblings.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.CMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// Same three-part compare-by test; otherwise one series at "0".
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.CMP_Q_DCOWPEND.name(),
							AdaptiveFlashCacheMetrics.CMP_Q_DCOWPEND.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.CMP_Q_DCOWPEND.name(),
						AdaptiveFlashCacheMetrics.CMP_Q_DCOWPEND.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Compare-with adds one dcowpend-queue series at index "0" to the CMP_QUEUE chart.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.CMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.CMP_Q_DCOWPEND.name(),
					AdaptiveFlashCacheMetrics.CMP_Q_DCOWPEND.getMetricName(), Integer.toString(0), reportType, systemName, queryParameters);
		}
	},

	/**
	 * Eighth and last leaf under CMP_QUEUE, with compare-by name cmp_q_dcowproc.
	 */
	CMP_Q_DCOWPROC("cmpQDcowproc", "cmp_q_dcowproc") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {

			// The dcowproc queue value uses '#.##'.
			NodePerformanceWrapperConstruction.addCmpQDcowprocSample(wrapper,
					new DataSampleWrapperV1(timestamp, stats.getCmpQDcowproc(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}
		// Charts the dcowproc queue value as the last series CMP_QUEUE adds.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Same CMP_QUEUE key as the other seven cmp queue leaves.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.CMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// One series per compared object under compare-by over VSTIME, otherwise one at "0".
			if (viewPerfData != null && isCompareBy && ValidationUtils
					.validateReportType(reportType) == com.hp.tpd.performancereports.logic.constants.ReportType.VSTIME) {
				for (int i = 0; i < viewPerfData.size(); i++)
					ChartMetadataUtils.addCompareByChartSeries(chartMetaData, viewPerfData.get(i).getId(),
							AdaptiveFlashCacheMetrics.class.getSimpleName(),
							AdaptiveFlashCacheMetrics.CMP_Q_DCOWPROC.name(),
							AdaptiveFlashCacheMetrics.CMP_Q_DCOWPROC.getMetricName(), Integer.toString(i));
			} else
				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
						AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.CMP_Q_DCOWPROC.name(),
						AdaptiveFlashCacheMetrics.CMP_Q_DCOWPROC.getMetricName(), perfDataType, queryParameters,
						Integer.toString(0));
		}
		// Compare-with adds one dcowproc-queue series at index "0" to the CMP_QUEUE chart, the
		// last of the eight.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					AdaptiveFlashCacheMetrics.CMP_QUEUE.name(), AdaptiveFlashCacheMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					AdaptiveFlashCacheMetrics.class.getSimpleName(), AdaptiveFlashCacheMetrics.CMP_Q_DCOWPROC.name(),
					AdaptiveFlashCacheMetrics.CMP_Q_DCOWPROC.getMetricName(), Integer.toString(0), reportType, systemName, queryParameters);
		}
	},

	/**
	 * Built with the one-argument constructor, so compareBymetric stays null and
	 * toEnumFromComapreByMetricName never returns ALL. The same holds for DEFAULT and the seven
	 * groups below.
	 */
	ALL("all") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {
			// DEFAULT covers FMP_HIT_PCT, FMP_USED_PCT and CMP_HIT_PCT, and the five calls after
			// it cover the remaining groups, so each of the 28 leaves adds its sample exactly
			// once. Adding a group here that DEFAULT already covers would add those samples twice.
			// The constants are declared after ALL, but they are read only when the method runs,
			// after every constant exists.
			DEFAULT.addSample(wrapper, stats, timestamp);
			ACCESS_COUNTS.addSample(wrapper, stats, timestamp);
			IOPS.addSample(wrapper, stats, timestamp);
			BANDWIDTH.addSample(wrapper, stats, timestamp);
			CMP_QUEUE.addSample(wrapper, stats, timestamp);
			FMP_QUEUE.addSample(wrapper, stats, timestamp);
		}

		// Registers no charts: the body is empty, as it is for DEFAULT, so asking ALL for chart
		// metadata leaves chartMetaDataWrappers as it was.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
		}
		// Compare-with is not offered for ALL. It throws BaseException with "Unsupported
		// operation", the same message the base order-by methods use.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported operation");
		}

	},
	/**
	 * Holds the metrics added when no specific one is asked for: both fmp hit percentages, the fmp
	 * used percentage and both cmp hit percentages.
	 */
	DEFAULT("default") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {
			// The order here sets the order in which samples reach the wrapper: the fmp hit pair,
			// then the used percentage, then the cmp hit pair.
			FMP_HIT_PCT.addSample(wrapper, stats, timestamp);
			FMP_USED_PCT.addSample(wrapper, stats, timestamp);
			CMP_HIT_PCT.addSample(wrapper, stats, timestamp);
		}

		// Like ALL, DEFAULT adds no chart metadata; its body is empty.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
				boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
		}

		// DEFAULT also rejects compare-with with a BaseException.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported operation");
		}

	},
	/**
	 * Group for the two access-count leaves, the read and write rates. Its name is also the chart
	 * key both leaves use.
	 */
	ACCESS_COUNTS("accessCounts") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {
			// Reads first, then writes; chart and compare-with below keep the same order, so the
			// read series always comes before the write series.
			READS_PER_SEC.addSample(wrapper, stats, timestamp);
			WRITES_PER_SEC.addSample(wrapper, stats, timestamp);
		}

		// Offers ordering by either rate, in the same read-then-write order.
		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {

			// A new list on each call; callers get their own copy to change.
			final List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.READS_PER_SEC);
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.WRITES_PER_SEC);
			return supportedOrderBys;
		}

		// The default is the read rate, the first supported entry, returned as its enum name.
		@Override
		public String getDefaultOrderBy() throws BaseException {
			return AdaptiveFlashCacheOrderBy.READS_PER_SEC.name();
		}

		// Forwards to both leaves with unchanged arguments, so the compare-with chart gets a read
		// series and a write series at index "0".
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			READS_PER_SEC.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
			WRITES_PER_SEC.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
		}

		// Passes isCompareBy through, so unlike the queue groups, ACCESS_COUNTS still gives
		// per-object series when compare-by over VSTIME is asked for.
		@Override
		public void getChartMetaDataAndChartSerise(
				final Map<String, com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1> chartMetaDataWrappers,
				final String reportType, final String groupByColumns, final String systemName, final String time,
				final List<BaseDataV1> viewPerfData, final boolean isCompareBy, final PerfDataType perfDataType, final QueryParameters queryParameters)
						throws BaseException {
			// Both leaves use ACCESS_COUNTS as the chart key, so these two calls fill a single
			// chart, reads first.
			AdaptiveFlashCacheMetrics.READS_PER_SEC.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
			AdaptiveFlashCacheMetrics.WRITES_PER_SEC.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
		}
	},
	/**
	 * Group for the two cmp hit percentages; its name is the chart key both leaves use.
	 */
	CMP_HIT_PCT("cmpHitPct") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {
			// Read hit first, then write hit.
			CMP_READ_HIT_PCT.addSample(wrapper, stats, timestamp);
			CMP_WRITE_HIT_PCT.addSample(wrapper, stats, timestamp);
		}

		// Offers ordering by either cmp hit percentage.
		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {

			final List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.CMP_READ_HIT_PCT);
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.CMP_WRITE_HIT_PCT);
			return supportedOrderBys;
		}

		// The default is the read hit percentage, the first supported entry.
		@Override
		public String getDefaultOrderBy() throws BaseException {
			return AdaptiveFlashCacheOrderBy.CMP_READ_HIT_PCT.name();
		}

		// Forwards compare-with to both cmp hit leaves in read-then-write order.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			CMP_READ_HIT_PCT.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
			CMP_WRITE_HIT_PCT.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
		}

		// Passes every argument, isCompareBy included, to both leaves, which fill the shared
		// CMP_HIT_PCT chart.
		@Override
		public void getChartMetaDataAndChartSerise(
				final Map<String, com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1> chartMetaDataWrappers,
				final String reportType, final String groupByColumns, final String systemName, final String time,
				final List<BaseDataV1> viewPerfData, final boolean isCompareBy, final PerfDataType perfDataType, final QueryParameters queryParameters)
						throws BaseException {
			AdaptiveFlashCacheMetrics.CMP_READ_HIT_PCT.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
			AdaptiveFlashCacheMetrics.CMP_WRITE_HIT_PCT.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
		}
	},
	/**
	 * Group for the two fmp hit percentages; its name is the chart key both leaves use.
	 */
	FMP_HIT_PCT("fmpHitPct") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {
			// Read hit first, then write hit.
			FMP_READ_HIT_PCT.addSample(wrapper, stats, timestamp);
			FMP_WRITE_HIT_PCT.addSample(wrapper, stats, timestamp);
		}

		// Offers ordering by either fmp hit percentage.
		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {

			final List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.FMP_READ_HIT_PCT);
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.FMP_WRITE_HIT_PCT);
			return supportedOrderBys;
		}

		// The default is the fmp read hit percentage, the first supported entry.
		@Override
		public String getDefaultOrderBy() throws BaseException {
			return AdaptiveFlashCacheOrderBy.FMP_READ_HIT_PCT.name();
		}

		// Forwards compare-with to both fmp hit leaves in read-then-write order.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			FMP_READ_HIT_PCT.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
			FMP_WRITE_HIT_PCT.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
		}

		// Passes all arguments through, so the fmp hit pair keeps its per-object series under
		// compare-by over VSTIME.
		@Override
		public void getChartMetaDataAndChartSerise(
				final Map<String, com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1> chartMetaDataWrappers,
				final String reportType, final String groupByColumns, final String systemName, final String time,
				final List<BaseDataV1> viewPerfData, final boolean isCompareBy, final PerfDataType perfDataType, final QueryParameters queryParameters)
						throws BaseException {
			AdaptiveFlashCacheMetrics.FMP_READ_HIT_PCT.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
			AdaptiveFlashCacheMetrics.FMP_WRITE_HIT_PCT.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
		}
	},
	/**
	 * Group for the two operation-rate leaves, read-back and destage-write; its name is their
	 * shared chart key.
	 */
	IOPS("iops") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {
			// Read-back first, then destage-write.
			READ_BACK_IOPS.addSample(wrapper, stats, timestamp);
			DESTAGE_WRITE_IOPS.addSample(wrapper, stats, timestamp);
		}

		// Offers ordering by either operation rate.
		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {

			final List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.READ_BACK_IOPS);
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.DESTAGE_WRITE_IOPS);
			return supportedOrderBys;
		}

		// The default is the read-back operation rate, the first supported entry.
		@Override
		public String getDefaultOrderBy() throws BaseException {
			return AdaptiveFlashCacheOrderBy.READ_BACK_IOPS.name();
		}

		// Forwards compare-with to both operation-rate leaves in the same order.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			READ_BACK_IOPS.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
			DESTAGE_WRITE_IOPS.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
		}

		// Passes all arguments through to both leaves, which fill the IOPS chart.
		@Override
		public void getChartMetaDataAndChartSerise(
				final Map<String, com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1> chartMetaDataWrappers,
				final String reportType, final String groupByColumns, final String systemName, final String time,
				final List<BaseDataV1> viewPerfData, final boolean isCompareBy, final PerfDataType perfDataType, final QueryParameters queryParameters)
						throws BaseException {
			AdaptiveFlashCacheMetrics.READ_BACK_IOPS.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
			AdaptiveFlashCacheMetrics.DESTAGE_WRITE_IOPS.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
		}
	},
	/**
	 * Group for the two throughput leaves, read-back and destage-write; its name is their shared
	 * chart key.
	 */
	BANDWIDTH("bandwidth") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {
			// Read-back first, then destage-write.
			READ_BACK_MBPS.addSample(wrapper, stats, timestamp);
			DESTAGE_WRITE_MBPS.addSample(wrapper, stats, timestamp);
		}

		// Offers ordering by either throughput.
		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {

			final List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.READ_BACK_MBPS);
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.DESTAGE_WRITE_MBPS);
			return supportedOrderBys;
		}

		// The default is the read-back throughput, the first supported entry.
		@Override
		public String getDefaultOrderBy() throws BaseException {
			return AdaptiveFlashCacheOrderBy.READ_BACK_MBPS.name();
		}

		// Forwards compare-with to both throughput leaves in the same order.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			READ_BACK_MBPS.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
			DESTAGE_WRITE_MBPS.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
		}

		// Passes all arguments through to both leaves, which fill the BANDWIDTH chart.
		@Override
		public void getChartMetaDataAndChartSerise(
				final Map<String, com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1> chartMetaDataWrappers,
				final String reportType, final String groupByColumns, final String systemName, final String time,
				final List<BaseDataV1> viewPerfData, final boolean isCompareBy, final PerfDataType perfDataType, final QueryParameters queryParameters)
						throws BaseException {
			AdaptiveFlashCacheMetrics.READ_BACK_MBPS.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
			AdaptiveFlashCacheMetrics.DESTAGE_WRITE_MBPS.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
		}

	},
	/**
	 * Group for the eight cmp queue leaves; its name is the chart key all eight use.
	 */
	CMP_QUEUE("cmpQueue") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {
			// Runs the eight leaves in declaration order; the supported order-by list and both
			// chart methods below use the same order.
			CMP_Q_FREE.addSample(wrapper, stats, timestamp);
			CMP_Q_CLEAN.addSample(wrapper, stats, timestamp);
			CMP_Q_WRITE1.addSample(wrapper, stats, timestamp);
			CMP_Q_WRITEN.addSample(wrapper, stats, timestamp);
			CMP_Q_WRTSCHED.addSample(wrapper, stats, timestamp);
			CMP_Q_WRITING.addSample(wrapper, stats, timestamp);
			CMP_Q_DCOWPEND.addSample(wrapper, stats, timestamp);
			CMP_Q_DCOWPROC.addSample(wrapper, stats, timestamp);
		}

		// Offers ordering by any of the eight cmp queue values.
		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {

			final List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.CMP_Q_FREE);
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.CMP_Q_CLEAN);
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.CMP_Q_WRITE1);
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.CMP_Q_WRITEN);
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.CMP_Q_WRTSCHED);
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.CMP_Q_WRITING);
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.CMP_Q_DCOWPEND);
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.CMP_Q_DCOWPROC);
			return supportedOrderBys;
		}

		// The default is the wrtsched queue, the fifth supported entry rather than the first,
		// returned as its enum name.
		@Override
		public String getDefaultOrderBy() throws BaseException {
			return AdaptiveFlashCacheOrderBy.CMP_Q_WRTSCHED.name();
		}

		// Forwards compare-with to all eight leaves without checking any flag, so the CMP_QUEUE
		// chart gets eight series, each at index "0".
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			CMP_Q_FREE.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
			CMP_Q_CLEAN.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
			CMP_Q_WRITE1.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
			CMP_Q_WRITEN.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
			CMP_Q_WRTSCHED.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
			CMP_Q_WRITING.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
			CMP_Q_DCOWPEND.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
			CMP_Q_DCOWPROC.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
		}

		// Unlike the two-leaf groups, this group charts its leaves only when compare-by is off.
		@Override
		public void getChartMetaDataAndChartSerise(
				final Map<String, com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1> chartMetaDataWrappers,
				final String reportType, final String groupByColumns, final String systemName, final String time,
				final List<BaseDataV1> viewPerfData, final boolean isCompareBy, final PerfDataType perfDataType, final QueryParameters queryParameters)
						throws BaseException {
			// When compare-by is on, nothing is charted: the eight leaves are skipped, so no
			// per-object queue series appear even under VSTIME. Each leaf then sees isCompareBy
			// false and takes its single-series branch.
			if (!isCompareBy) {
				AdaptiveFlashCacheMetrics.CMP_Q_FREE.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
				AdaptiveFlashCacheMetrics.CMP_Q_CLEAN.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
				AdaptiveFlashCacheMetrics.CMP_Q_WRITE1.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
				AdaptiveFlashCacheMetrics.CMP_Q_WRITEN.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
				AdaptiveFlashCacheMetrics.CMP_Q_WRTSCHED.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
				AdaptiveFlashCacheMetrics.CMP_Q_WRITING.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
				AdaptiveFlashCacheMetrics.CMP_Q_DCOWPEND.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
				AdaptiveFlashCacheMetrics.CMP_Q_DCOWPROC.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
			}
		}
	},
	/**
	 * Group for the nine fmp queue leaves; its name is the chart key all nine use.
	 */
	FMP_QUEUE("fmpQueue") {
		@Override
		public void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatFlashCache stats,
				Long timestamp) {
			// Runs the nine leaves in declaration order; the order-by list and both chart methods
			// below use the same order.
			FMP_Q_DORMANT.addSample(wrapper, stats, timestamp);
			FMP_Q_COLD.addSample(wrapper, stats, timestamp);
			FMP_Q_NORM.addSample(wrapper, stats, timestamp);
			FMP_Q_WARM.addSample(wrapper, stats, timestamp);
			FMP_Q_HOT.addSample(wrapper, stats, timestamp);
			FMP_Q_DESTAGE.addSample(wrapper, stats, timestamp);
			FMP_Q_READ.addSample(wrapper, stats, timestamp);
			FMP_Q_FLUSH.addSample(wrapper, stats, timestamp);
			FMP_Q_WRTBACK.addSample(wrapper, stats, timestamp);
		}

		// Offers ordering by any of the nine fmp queue values.
		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {

			final List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.FMP_Q_DORMANT);
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.FMP_Q_COLD);
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.FMP_Q_NORM);
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.FMP_Q_WARM);
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.FMP_Q_HOT);
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.FMP_Q_DESTAGE);
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.FMP_Q_READ);
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.FMP_Q_FLUSH);
			supportedOrderBys.add(AdaptiveFlashCacheOrderBy.FMP_Q_WRTBACK);
			return supportedOrderBys;
		}

		// The default is the read queue, the seventh supported entry rather than the first.
		@Override
		public String getDefaultOrderBy() throws BaseException {
			return AdaptiveFlashCacheOrderBy.FMP_Q_READ.name();
		}

		// Forwards compare-with to all nine leaves without any flag check, giving nine series at
		// index "0" in the FMP_QUEUE chart.
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			FMP_Q_DORMANT.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
			FMP_Q_COLD.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
			FMP_Q_NORM.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
			FMP_Q_WARM.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
			FMP_Q_HOT.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
			FMP_Q_DESTAGE.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
			FMP_Q_READ.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
			FMP_Q_FLUSH.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
			FMP_Q_WRTBACK.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, tpdStorageArray, queryParameters);
		}

		// Charts the nine fmp queue leaves only when compare-by is off, like CMP_QUEUE.
		@Override
		public void getChartMetaDataAndChartSerise(
				final Map<String, com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1> chartMetaDataWrappers,
				final String reportType, final String groupByColumns, final String systemName, final String time,
				final List<BaseDataV1> viewPerfData, final boolean isCompareBy, final PerfDataType perfDataType, final QueryParameters queryParameters)
						throws BaseException {
			// With compare-by on, this adds nothing to chartMetaDataWrappers. Otherwise every leaf
			// is called with isCompareBy false and adds a single series at "0".
			if (!isCompareBy) {
				AdaptiveFlashCacheMetrics.FMP_Q_DORMANT.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
				AdaptiveFlashCacheMetrics.FMP_Q_COLD.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
				AdaptiveFlashCacheMetrics.FMP_Q_NORM.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
				AdaptiveFlashCacheMetrics.FMP_Q_WARM.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
				AdaptiveFlashCacheMetrics.FMP_Q_HOT.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
				AdaptiveFlashCacheMetrics.FMP_Q_DESTAGE.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
				AdaptiveFlashCacheMetrics.FMP_Q_READ.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
				AdaptiveFlashCacheMetrics.FMP_Q_FLUSH.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
				AdaptiveFlashCacheMetrics.FMP_Q_WRTBACK.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, viewPerfData, isCompareBy, perfDataType, queryParameters);
			}
		}
	};

	/**
	 * The camelCase metric name that getMetricName returns and that each leaf passes to the chart
	 * helpers; every constant sets it.
	 */
	private String metric;
	/**
	 * The snake_case compare-by name. It is set only by the two-argument constructor, so it stays
	 * null for ALL, DEFAULT and the seven groups.
	 */
	private String compareBymetric;

	/**
	 * Used by ALL, DEFAULT and the groups; they leave compareBymetric null, which keeps them out
	 * of compare-by lookups.
	 */
	private AdaptiveFlashCacheMetrics(String metric) {
		this.metric = metric;
	}
	/**
	 * Used by the 28 leaves, which each get a metric name and a distinct compare-by name.
	 */
	private AdaptiveFlashCacheMetrics(String metric, String compareBymetric) {
		this.metric = metric;
		this.compareBymetric = compareBymetric;
	}
	/**
	 * Returns the camelCase name given at construction, e.g. "readsPerSec" for READS_PER_SEC, not
	 * the enum constant name.
	 */
	@Override
	public String getMetricName() {
		return metric;
	}

	/**
	 * Returns the enum constant name, e.g. "READS_PER_SEC", unlike getMetricName.
	 */
	@Override
	public String getMetricEnumName() {
		return this.name();
	}

	/**
	 * Finds the constant whose compare-by name equals value, or returns null when none does.
	 * Matching is exact and case-sensitive, so "cmp_q_writeN" finds CMP_Q_WRITEN while
	 * "CMP_Q_WRITEN" finds nothing.
	 */
	public static AdaptiveFlashCacheMetrics toEnumFromComapreByMetricName(String value, TPDStorageArray tpdStorageArray)
			throws BaseException {

		// Stays null unless a match is found; a null or unknown value gives null, because equals
		// never matches null.
		AdaptiveFlashCacheMetrics returnValue = null;
		// Walks values() in declaration order. The 28 compare-by names are all distinct, so
		// breaking at the first match cannot hide a second one.
		for (AdaptiveFlashCacheMetrics enumObj : AdaptiveFlashCacheMetrics.values()) {
			// Skips constants whose compare-by name is null, so the groups, ALL and DEFAULT are
			// never returned and equals is never called on null. tpdStorageArray is passed along,
			// but getCompareByEnumName returns the stored field regardless of it.
			if (enumObj.getCompareByEnumName(tpdStorageArray) != null
					&& enumObj.getCompareByEnumName(tpdStorageArray).equals(value)) {

				// For "fmp_q_hot", the scan reaches FMP_Q_HOT as the sixteenth constant and stops
				// here.
				returnValue = enumObj;
				break;
			}
		}
		return returnValue;
	}

	/**
	 * Returns the stored compare-by name without looking at tpdStorageArray; it is null for the
	 * nine constants built with one argument.
	 */
	@Override
	public String getCompareByEnumName(TPDStorageArray tpdStorageArray) throws BaseException {
		return compareBymetric;
	}

	/**
	 * Every constant supplies this. Leaves add one formatted sample, and the group constants, ALL
	 * and DEFAULT call leaves or groups.
	 */
	public abstract void addSample(AdaptiveFlashCachePerformanceDataWrapperV1 wrapper,
			TPDSysReporterStatFlashCache stats, Long timestamp);

	/**
	 * Every constant supplies this. Leaves add series, the seven groups forward to leaves, and ALL
	 * and DEFAULT do nothing.
	 */
	public abstract void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
			String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewPerfData,
			boolean isCompareBy, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException;

	/**
	 * Base behaviour for constants without an order-by list: all 27 leaves other than
	 * FMP_USED_PCT, plus ALL and DEFAULT, throw here. Callers should only ask FMP_USED_PCT or the
	 * seven groups.
	 */
	@Override
	public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
		throw new BaseException("Unsupported operation");
	}

	/**
	 * Base default order-by, which throws for the same constants as getSupportedOrderBys. Each
	 * constant that supplies a list also supplies a default taken from that list.
	 */
	public String getDefaultOrderBy() throws BaseException {
		throw new BaseException("Unsupported operation");
	}

}
