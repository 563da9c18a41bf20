/*
 * Defines the physical-disk chunklet space metrics for performance reports and how each one is
 * turned into samples and chart definitions. Each constant reads one chunklet count from a
 * TPDSysReporterPdSpace record and multiplies it by the chunk size. It converts that byte value
 * into the caller's capacity unit and appends it, stamped with the sample time, to the matching
 * series of a PDSpaceDataWrapperV1. Each constant also names the order-by options it supports and
 * registers its chart series through ChartMetadataUtils. CHUNKLET_USAGE fans every call out to the
 * ten category constants plus TOTAL_SPACE, and DEFAULT forwards sampling to CHUNKLET_USAGE. The
 * private static helper at the end is shared by every compare-by chart method and adds one series
 * per row of view data.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.logic.wrappers.SpaceWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.BaseSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.pd.PDSpaceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.hp.tpd.share.web.wrappers.util.PreferencesUtil;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.TPDSysReporterPdSpace;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Various metrics that are used in the Performance Report of Physical disk space
 */
public enum PDSpaceMetrics implements ReportMetricInterface, CompareByInterface {
	/**
	 * Built with the two-argument constructor: "normalUsedOK" becomes toString() and the JSON
	 * property of its chart series, and "Nrm_Used_OK" is the compare-by name that
	 * toEnumFromComapreByMetricName matches against.
	 */
	NORMAL_USED_OK("normalUsedOK", "Nrm_Used_OK") {

		// Appends exactly one sample per call, so calling it twice for the same stats record puts
		// two points with the same timestamp into the series.
		public void addSample(PDSpaceDataWrapperV1 pdSpaceWrapper, TPDSysReporterPdSpace stats, Long timestamp,
				CapacityUnit capacityUnit, int numDecimalPlaces, long chunkSize) {
			// The count is multiplied by chunkSize to get a value in CapacityUnit.iB, which
			// PreferencesUtil then restates in capacityUnit with numDecimalPlaces; e.g. 5
			// chunklets × a chunkSize of 1024 gives 5120 iB before conversion, and a count of zero
			// yields a zero sample rather than being skipped.
			SpaceWrapperConstruction.addNormalUsedOKSamples(pdSpaceWrapper, new DataSampleWrapperV1(timestamp, PreferencesUtil
					.formatUnitsAndDecimalPlaces(stats.getNormalUsedOK() * chunkSize, CapacityUnit.iB, capacityUnit, numDecimalPlaces)
					.doubleValue()));

		}

		// A fresh ArrayList is built on each call, so a caller that edits the returned list does
		// not affect later calls; the storage array argument is not consulted.
		public java.util.List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(PDSpaceOrderBy.NORMAL_USED_OK);
			return supportedOrderBys;
		}

		// Returns the order-by constant's name() (its Java identifier), not any display or JSON
		// string.
		public String getDefaultOrderBy() throws BaseException {
			return PDSpaceOrderBy.NORMAL_USED_OK.name();
		}

		// Adds this metric's single series to the shared chunklet chart rather than creating a
		// chart of its own.
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {

			// Every single-metric constant asks for its chart under CHUNKLET_USAGE.name(), so all
			// their series use one chart key; the metadata is always requested with
			// PerfDataType.DETAIL and false, whatever perfDataType the caller passed.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CHUNKLET_USAGE.name(),
					PDSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			// The series id is the enum name() and its JSON property is toString()
			// ("normalUsedOK"); the index is always "0" because the chunklet chart has one series
			// per metric, and only here is the caller's perfDataType used.
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PDSpaceMetrics.class.getSimpleName(), NORMAL_USED_OK.name(),
					NORMAL_USED_OK.toString(), perfDataType, queryParameters, Integer.toString(0));
		}

		// Unlike the plain chart method, the compare-by chart is keyed by this metric's own name,
		// so each metric compared across objects gets a separate chart.
		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {

			// The key here is NORMAL_USED_OK.name(), not CHUNKLET_USAGE, which keeps compare-by
			// charts of different metrics apart.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, NORMAL_USED_OK.name(),
					PDSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			// The helper adds one series per element of viewData; with null or empty viewData the
			// chart is fetched but gets no series.
			PDSpaceMetrics.updateCompareByChartMetaDataAndChartSeries(NORMAL_USED_OK.name(), NORMAL_USED_OK.toString(),
					chartMetaData, reportType, viewData, perfDataType, queryParameters);
		}

	},

	/**
	 * Compare-by name "Nrm_Used_Fail"; same pattern as NORMAL_USED_OK but reading the normal
	 * used-fail count.
	 */
	NORMAL_USED_FAIL("normalUsedFail", "Nrm_Used_Fail") {

		public void addSample(PDSpaceDataWrapperV1 pdSpaceWrapper, TPDSysReporterPdSpace stats, Long timestamp,
				CapacityUnit capacityUnit, int numDecimalPlaces, long chunkSize) {
			// Same conversion as the other categories: getNormalUsedFail() × chunkSize is passed
			// in as iB and stored as a double in capacityUnit.
			SpaceWrapperConstruction.addNormalUsedFailSamples(pdSpaceWrapper, new DataSampleWrapperV1(timestamp, PreferencesUtil
					.formatUnitsAndDecimalPlaces(stats.getNormalUsedFail() * chunkSize, CapacityUnit.iB, capacityUnit, numDecimalPlaces)
					.doubleValue()));
		}

		// Supports only its own order-by.
		public java.util.List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(PDSpaceOrderBy.NORMAL_USED_FAIL);
			return supportedOrderBys;
		}

		public String getDefaultOrderBy() throws BaseException {
			return PDSpaceOrderBy.NORMAL_USED_FAIL.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {

			// Shares the CHUNKLET_USAGE chart key with the other categories; CHUNKLET_USAGE only
			// adds this series for at-time reports.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CHUNKLET_USAGE.name(),
					PDSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PDSpaceMetrics.class.getSimpleName(), NORMAL_USED_FAIL.name(),
					NORMAL_USED_FAIL.toString(), perfDataType, queryParameters, Integer.toString(0));

		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {

			// Compare-by chart keyed by "NORMAL_USED_FAIL".
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, NORMAL_USED_FAIL.name(),
					PDSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			PDSpaceMetrics.updateCompareByChartMetaDataAndChartSeries(NORMAL_USED_FAIL.name(), NORMAL_USED_FAIL.toString(),
					chartMetaData, reportType, viewData, perfDataType, queryParameters);
		}

	},
	/**
	 * Compare-by name "Nrm_Avail_Clean"; CHUNKLET_USAGE always includes this one in its charts.
	 */
	NORMAL_AVAIL_CLEAN("normalAvailClean", "Nrm_Avail_Clean") {

		public void addSample(PDSpaceDataWrapperV1 pdSpaceWrapper, TPDSysReporterPdSpace stats, Long timestamp,
				CapacityUnit capacityUnit, int numDecimalPlaces, long chunkSize) {
			// Reads getNormalAvailClean() and appends through addNormalAvailCleanSamples; the
			// getter and the append method must name the same category, or samples land in the
			// wrong series.
			SpaceWrapperConstruction.addNormalAvailCleanSamples(pdSpaceWrapper, new DataSampleWrapperV1(timestamp, PreferencesUtil
					.formatUnitsAndDecimalPlaces(stats.getNormalAvailClean() * chunkSize, CapacityUnit.iB, capacityUnit, numDecimalPlaces)
					.doubleValue()));
		}

		// Single-entry list; the storage array is ignored.
		public java.util.List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(PDSpaceOrderBy.NORMAL_AVAIL_CLEAN);
			return supportedOrderBys;
		}

		public String getDefaultOrderBy() throws BaseException {
			return PDSpaceOrderBy.NORMAL_AVAIL_CLEAN.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {

			// Same shared chart key and fixed DETAIL metadata as the other category constants.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CHUNKLET_USAGE.name(),
					PDSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PDSpaceMetrics.class.getSimpleName(), NORMAL_AVAIL_CLEAN.name(),
					NORMAL_AVAIL_CLEAN.toString(), perfDataType, queryParameters, Integer.toString(0));

		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {

			// Compare-by chart keyed by "NORMAL_AVAIL_CLEAN".
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, NORMAL_AVAIL_CLEAN.name(),
					PDSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			PDSpaceMetrics.updateCompareByChartMetaDataAndChartSeries(NORMAL_AVAIL_CLEAN.name(), NORMAL_AVAIL_CLEAN.toString(),
					chartMetaData, reportType, viewData, perfDataType, queryParameters);
		}

	},
	/**
	 * Compare-by name "Nrm_Avail_Dirty"; added to CHUNKLET_USAGE charts only for at-time reports.
	 */
	NORMAL_AVAIL_DIRTY("normalAvailDirty", "Nrm_Avail_Dirty") {

		public void addSample(PDSpaceDataWrapperV1 pdSpaceWrapper, TPDSysReporterPdSpace stats, Long timestamp,
				CapacityUnit capacityUnit, int numDecimalPlaces, long chunkSize) {
			// getNormalAvailDirty() × chunkSize, converted from iB to capacityUnit.
			SpaceWrapperConstruction.addNormalAvailDirtySamples(pdSpaceWrapper, new DataSampleWrapperV1(timestamp, PreferencesUtil
					.formatUnitsAndDecimalPlaces(stats.getNormalAvailDirty() * chunkSize, CapacityUnit.iB, capacityUnit, numDecimalPlaces)
					.doubleValue()));
		}

		// Only NORMAL_AVAIL_DIRTY can be chosen as the order-by for this metric.
		public java.util.List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(PDSpaceOrderBy.NORMAL_AVAIL_DIRTY);
			return supportedOrderBys;
		}

		public String getDefaultOrderBy() throws BaseException {
			return PDSpaceOrderBy.NORMAL_AVAIL_DIRTY.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {

			// Shared CHUNKLET_USAGE chart key.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CHUNKLET_USAGE.name(),
					PDSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PDSpaceMetrics.class.getSimpleName(), NORMAL_AVAIL_DIRTY.name(),
					NORMAL_AVAIL_DIRTY.toString(), perfDataType, queryParameters, Integer.toString(0));

		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			// Compare-by chart keyed by this metric's own name.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, NORMAL_AVAIL_DIRTY.name(),
					PDSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			PDSpaceMetrics.updateCompareByChartMetaDataAndChartSeries(NORMAL_AVAIL_DIRTY.name(), NORMAL_AVAIL_DIRTY.toString(),
					chartMetaData, reportType, viewData, perfDataType, queryParameters);
		}

	},

	/**
	 * Compare-by name "Nrm_Avail_Fail"; added to CHUNKLET_USAGE charts only for at-time reports.
	 */
	NORMAL_AVAIL_FAIL("normalAvailFail", "Nrm_Avail_Fail") {

		public void addSample(PDSpaceDataWrapperV1 pdSpaceWrapper, TPDSysReporterPdSpace stats, Long timestamp,
				CapacityUnit capacityUnit, int numDecimalPlaces, long chunkSize) {
			// getNormalAvailFail() × chunkSize, converted from iB to capacityUnit.
			SpaceWrapperConstruction.addNormalAvailFailSamples(pdSpaceWrapper, new DataSampleWrapperV1(timestamp, PreferencesUtil
					.formatUnitsAndDecimalPlaces(stats.getNormalAvailFail() * chunkSize, CapacityUnit.iB, capacityUnit, numDecimalPlaces)
					.doubleValue()));
		}

		// Single-entry list built fresh each call.
		public java.util.List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(PDSpaceOrderBy.NORMAL_AVAIL_FAIL);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			// Returns "NORMAL_AVAIL_FAIL".
			return PDSpaceOrderBy.NORMAL_AVAIL_FAIL.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {

			// Shared CHUNKLET_USAGE chart key with fixed DETAIL metadata.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CHUNKLET_USAGE.name(),
					PDSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PDSpaceMetrics.class.getSimpleName(), NORMAL_AVAIL_FAIL.name(),
					NORMAL_AVAIL_FAIL.toString(), perfDataType, queryParameters, Integer.toString(0));

		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {

			// Compare-by chart keyed by "NORMAL_AVAIL_FAIL".
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, NORMAL_AVAIL_FAIL.name(),
					PDSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			PDSpaceMetrics.updateCompareByChartMetaDataAndChartSeries(NORMAL_AVAIL_FAIL.name(), NORMAL_AVAIL_FAIL.toString(),
					chartMetaData, reportType, viewData, perfDataType, queryParameters);
		}

	},

	/**
	 * Compare-by name "Spr_Used_OK"; the first of the five spare categories, each mirroring its
	 * normal counterpart.
	 */
	SPARE_USED_OK("spareUsedOK", "Spr_Used_OK") {
		public void addSample(PDSpaceDataWrapperV1 pdSpaceWrapper, TPDSysReporterPdSpace stats, Long timestamp,
				CapacityUnit capacityUnit, int numDecimalPlaces, long chunkSize) {
			// getSpareUsedOK() × chunkSize, converted from iB to capacityUnit.
			SpaceWrapperConstruction.addSpareUsedOKSamples(pdSpaceWrapper, new DataSampleWrapperV1(timestamp, PreferencesUtil
					.formatUnitsAndDecimalPlaces(stats.getSpareUsedOK() * chunkSize, CapacityUnit.iB, capacityUnit, numDecimalPlaces)
					.doubleValue()));
		}

		// Only SPARE_USED_OK is supported as an order-by here.
		public java.util.List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(PDSpaceOrderBy.SPARE_USED_OK);
			return supportedOrderBys;
		}

		public String getDefaultOrderBy() throws BaseException {
			return PDSpaceOrderBy.SPARE_USED_OK.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {

			// Shared CHUNKLET_USAGE chart key; CHUNKLET_USAGE always includes this series.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CHUNKLET_USAGE.name(),
					PDSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PDSpaceMetrics.class.getSimpleName(), SPARE_USED_OK.name(),
					SPARE_USED_OK.toString(), perfDataType, queryParameters, Integer.toString(0));

		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {

			// Compare-by chart keyed by "SPARE_USED_OK".
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, SPARE_USED_OK.name(),
					PDSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			PDSpaceMetrics.updateCompareByChartMetaDataAndChartSeries(SPARE_USED_OK.name(), SPARE_USED_OK.toString(), chartMetaData,
					reportType, viewData, perfDataType, queryParameters);
		}

	},

	/**
	 * Compare-by name "Spr_Used_Fail"; added to CHUNKLET_USAGE charts only for at-time reports.
	 */
	SPARE_USED_FAIL("spareUsedFail", "Spr_Used_Fail") {
		public void addSample(PDSpaceDataWrapperV1 pdSpaceWrapper, TPDSysReporterPdSpace stats, Long timestamp,
				CapacityUnit capacityUnit, int numDecimalPlaces, long chunkSize) {
			// getSpareUsedFail() × chunkSize, converted from iB to capacityUnit.
			SpaceWrapperConstruction.addSpareUsedFailSamples(pdSpaceWrapper, new DataSampleWrapperV1(timestamp, PreferencesUtil
					.formatUnitsAndDecimalPlaces(stats.getSpareUsedFail() * chunkSize, CapacityUnit.iB, capacityUnit, numDecimalPlaces)
					.doubleValue()));
		}

		// Single-entry list of its own order-by.
		public java.util.List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(PDSpaceOrderBy.SPARE_USED_FAIL);
			return supportedOrderBys;
		}

		public String getDefaultOrderBy() throws BaseException {
			return PDSpaceOrderBy.SPARE_USED_FAIL.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {

			// Shared CHUNKLET_USAGE chart key.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CHUNKLET_USAGE.name(),
					PDSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PDSpaceMetrics.class.getSimpleName(), SPARE_USED_FAIL.name(),
					SPARE_USED_FAIL.toString(), perfDataType, queryParameters, Integer.toString(0));

		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {

			// Compare-by chart keyed by "SPARE_USED_FAIL".
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, SPARE_USED_FAIL.name(),
					PDSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			PDSpaceMetrics.updateCompareByChartMetaDataAndChartSeries(SPARE_USED_FAIL.name(), SPARE_USED_FAIL.toString(),
					chartMetaData, reportType, viewData, perfDataType, queryParameters);
		}

	},
	/**
	 * Compare-by name "Spr_Avail_Clean"; always part of CHUNKLET_USAGE charts.
	 */
	SPARE_AVAIL_CLEAN("spareAvailClean", "Spr_Avail_Clean") {
		public void addSample(PDSpaceDataWrapperV1 pdSpaceWrapper, TPDSysReporterPdSpace stats, Long timestamp,
				CapacityUnit capacityUnit, int numDecimalPlaces, long chunkSize) {
			// getSpareAvailClean() × chunkSize, converted from iB to capacityUnit.
			SpaceWrapperConstruction.addSpareAvailCleanSamples(pdSpaceWrapper, new DataSampleWrapperV1(timestamp, PreferencesUtil
					.formatUnitsAndDecimalPlaces(stats.getSpareAvailClean() * chunkSize, CapacityUnit.iB, capacityUnit, numDecimalPlaces)
					.doubleValue()));
		}

		// Single-entry list of its own order-by.
		public java.util.List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(PDSpaceOrderBy.SPARE_AVAIL_CLEAN);
			return supportedOrderBys;
		}

		public String getDefaultOrderBy() throws BaseException {
			return PDSpaceOrderBy.SPARE_AVAIL_CLEAN.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {

			// Shared CHUNKLET_USAGE chart key.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CHUNKLET_USAGE.name(),
					PDSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PDSpaceMetrics.class.getSimpleName(), SPARE_AVAIL_CLEAN.name(),
					SPARE_AVAIL_CLEAN.toString(), perfDataType, queryParameters, Integer.toString(0));

		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {

			// Compare-by chart keyed by "SPARE_AVAIL_CLEAN".
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, SPARE_AVAIL_CLEAN.name(),
					PDSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			PDSpaceMetrics.updateCompareByChartMetaDataAndChartSeries(SPARE_AVAIL_CLEAN.name(), SPARE_AVAIL_CLEAN.toString(),
					chartMetaData, reportType, viewData, perfDataType, queryParameters);
		}

	},
	/**
	 * Compare-by name "Spr_Avail_Dirty"; added to CHUNKLET_USAGE charts only for at-time reports.
	 */
	SPARE_AVAIL_DIRTY("spareAvailDirty", "Spr_Avail_Dirty") {
		public void addSample(PDSpaceDataWrapperV1 pdSpaceWrapper, TPDSysReporterPdSpace stats, Long timestamp,
				CapacityUnit capacityUnit, int numDecimalPlaces, long chunkSize) {
			// getSpareAvailDirty() × chunkSize, converted from iB to capacityUnit.
			SpaceWrapperConstruction.addSpareAvailDirtySamples(pdSpaceWrapper, new DataSampleWrapperV1(timestamp, PreferencesUtil
					.formatUnitsAndDecimalPlaces(stats.getSpareAvailDirty() * chunkSize, CapacityUnit.iB, capacityUnit, numDecimalPlaces)
					.doubleValue()));
		}

		// Single-entry list of its own order-by.
		public java.util.List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(PDSpaceOrderBy.SPARE_AVAIL_DIRTY);
			return supportedOrderBys;
		}

		public String getDefaultOrderBy() throws BaseException {
			return PDSpaceOrderBy.SPARE_AVAIL_DIRTY.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {

			// Shared CHUNKLET_USAGE chart key.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CHUNKLET_USAGE.name(),
					PDSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PDSpaceMetrics.class.getSimpleName(), SPARE_AVAIL_DIRTY.name(),
					SPARE_AVAIL_DIRTY.toString(), perfDataType, queryParameters, Integer.toString(0));

		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {

			// Compare-by chart keyed by "SPARE_AVAIL_DIRTY".
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, SPARE_AVAIL_DIRTY.name(),
					PDSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			PDSpaceMetrics.updateCompareByChartMetaDataAndChartSeries(SPARE_AVAIL_DIRTY.name(), SPARE_AVAIL_DIRTY.toString(),
					chartMetaData, reportType, viewData, perfDataType, queryParameters);
		}

	},
	/**
	 * Compare-by name "Spr_Avail_Fail"; added to CHUNKLET_USAGE charts only for at-time reports.
	 */
	SPARE_AVAIL_FAIL("spareAvailFail", "Spr_Avail_Fail") {
		public void addSample(PDSpaceDataWrapperV1 pdSpaceWrapper, TPDSysReporterPdSpace stats, Long timestamp,
				CapacityUnit capacityUnit, int numDecimalPlaces, long chunkSize) {
			// getSpareAvailFail() × chunkSize, converted from iB to capacityUnit.
			SpaceWrapperConstruction.addSpareAvailFailSamples(pdSpaceWrapper, new DataSampleWrapperV1(timestamp, PreferencesUtil
					.formatUnitsAndDecimalPlaces(stats.getSpareAvailFail() * chunkSize, CapacityUnit.iB, capacityUnit, numDecimalPlaces)
					.doubleValue()));
		}

		// Single-entry list of its own order-by.
		public java.util.List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(PDSpaceOrderBy.SPARE_AVAIL_FAIL);
			return supportedOrderBys;
		}

		public String getDefaultOrderBy() throws BaseException {
			return PDSpaceOrderBy.SPARE_AVAIL_FAIL.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {

			// Shared CHUNKLET_USAGE chart key.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CHUNKLET_USAGE.name(),
					PDSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PDSpaceMetrics.class.getSimpleName(), SPARE_AVAIL_FAIL.name(),
					SPARE_AVAIL_FAIL.toString(), perfDataType, queryParameters, Integer.toString(0));
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {

			// Compare-by chart keyed by "SPARE_AVAIL_FAIL".
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, SPARE_AVAIL_FAIL.name(),
					PDSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			PDSpaceMetrics.updateCompareByChartMetaDataAndChartSeries(SPARE_AVAIL_FAIL.name(), SPARE_AVAIL_FAIL.toString(),
					chartMetaData, reportType, viewData, perfDataType, queryParameters);
		}

	},
	/**
	 * Built with the one-argument constructor, so its compare-by name is null and
	 * toEnumFromComapreByMetricName never returns it, even though its compare-by chart method
	 * works when called directly.
	 */
	TOTAL_SPACE("totalSpace") {
		// Derives its value from the same stats record instead of reading a stored total.
		public void addSample(PDSpaceDataWrapperV1 pdSpaceWrapper, TPDSysReporterPdSpace stats, Long timestamp,
				CapacityUnit capacityUnit, int numDecimalPlaces, long chunkSize) {
			// Sums the raw counts of all ten categories before any unit conversion, so rounding of
			// the per-category samples never feeds into the total; e.g. counts 3, 0, 4, 1, 0, 2,
			// 0, 0, 0, 0 give a total of 10 chunklets.
			long total = stats.getNormalUsedOK() + stats.getNormalUsedFail() + stats.getNormalAvailClean() + stats.getNormalAvailDirty()
					+ stats.getNormalAvailFail() + stats.getSpareUsedOK() + stats.getSpareUsedFail() + stats.getSpareAvailClean()
					+ stats.getSpareAvailDirty() + stats.getSpareAvailFail();

			// The total is scaled once by chunkSize in long arithmetic, so 10 chunklets at a
			// chunkSize of 1024 gives 10240 iB; a product past Long.MAX_VALUE wraps silently, as
			// Java long multiplication does.
			SpaceWrapperConstruction.addPDTotalSpaceSamples(pdSpaceWrapper, new DataSampleWrapperV1(timestamp, PreferencesUtil
					.formatUnitsAndDecimalPlaces(total * chunkSize, CapacityUnit.iB, capacityUnit, numDecimalPlaces).doubleValue()));
		}

		// Only TOTAL_SPACE is offered as an order-by for this metric.
		public java.util.List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(PDSpaceOrderBy.TOTAL_SPACE);
			return supportedOrderBys;
		}

		public String getDefaultOrderBy() throws BaseException {
			return PDSpaceOrderBy.TOTAL_SPACE.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {

			// Shares the CHUNKLET_USAGE chart key, so the total appears beside the category
			// series.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CHUNKLET_USAGE.name(),
					PDSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PDSpaceMetrics.class.getSimpleName(), TOTAL_SPACE.name(),
					TOTAL_SPACE.toString(), perfDataType, queryParameters, Integer.toString(0));

		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {

			// Compare-by chart keyed by "TOTAL_SPACE".
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, TOTAL_SPACE.name(),
					PDSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			PDSpaceMetrics.updateCompareByChartMetaDataAndChartSeries(TOTAL_SPACE.name(), TOTAL_SPACE.toString(), chartMetaData,
					reportType, viewData, perfDataType, queryParameters);
		}
	},
	/**
	 * Adds the chunklet usage samples; chart operations are not supported.
	 */
	DEFAULT("default") {

		// Forwards to CHUNKLET_USAGE, so one call appends a sample to all eleven series. DEFAULT
		// does not override getSupportedOrderBys or getDefaultOrderBy, so both throw BaseException
		// from the enum's base versions.
		public void addSample(PDSpaceDataWrapperV1 pdSpaceWrapper, TPDSysReporterPdSpace stats, Long timestamp,
				CapacityUnit capacityUnit, int numDecimalPlaces, long chunkSize) {
			CHUNKLET_USAGE.addSample(pdSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, chunkSize);
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> graphWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// Throws on every call, so callers must not route DEFAULT into chart building.
			throw new BaseException("Unsupported Operation");
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			// Throws on every call as well.
			throw new BaseException("Unsupported Operation");

		}

	},
	/**
	 * One-argument constructor, so it has no compare-by name; it acts as an aggregate that calls
	 * the ten category constants and TOTAL_SPACE.
	 */
	CHUNKLET_USAGE("chunkletUsage") {

		// Each delegate appends one sample with the same timestamp to its own series, so one call
		// grows each of the eleven series by one point.
		public void addSample(PDSpaceDataWrapperV1 pdSpaceWrapper, TPDSysReporterPdSpace stats, Long timestamp,
				CapacityUnit capacityUnit, int numDecimalPlaces, long chunkSize) {

			// The order of these calls only decides the order in which series are appended to;
			// each reads stats independently and none depends on another's output.
			NORMAL_USED_OK.addSample(pdSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, chunkSize);
			NORMAL_USED_FAIL.addSample(pdSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, chunkSize);
			NORMAL_AVAIL_CLEAN.addSample(pdSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, chunkSize);
			NORMAL_AVAIL_DIRTY.addSample(pdSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, chunkSize);
			NORMAL_AVAIL_FAIL.addSample(pdSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, chunkSize);
			SPARE_USED_OK.addSample(pdSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, chunkSize);
			SPARE_USED_FAIL.addSample(pdSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, chunkSize);
			SPARE_AVAIL_CLEAN.addSample(pdSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, chunkSize);
			SPARE_AVAIL_DIRTY.addSample(pdSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, chunkSize);
			SPARE_AVAIL_FAIL.addSample(pdSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, chunkSize);
			// TOTAL_SPACE recomputes its sum from stats rather than adding up the samples appended
			// above.
			TOTAL_SPACE.addSample(pdSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, chunkSize);
		}

		// Lists all eleven order-bys, in the same order as the delegated addSample calls.
		public java.util.List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();

			supportedOrderBys.add(PDSpaceOrderBy.NORMAL_USED_OK);
			supportedOrderBys.add(PDSpaceOrderBy.NORMAL_USED_FAIL);
			supportedOrderBys.add(PDSpaceOrderBy.NORMAL_AVAIL_CLEAN);
			supportedOrderBys.add(PDSpaceOrderBy.NORMAL_AVAIL_DIRTY);
			supportedOrderBys.add(PDSpaceOrderBy.NORMAL_AVAIL_FAIL);
			supportedOrderBys.add(PDSpaceOrderBy.SPARE_USED_OK);
			supportedOrderBys.add(PDSpaceOrderBy.SPARE_USED_FAIL);
			supportedOrderBys.add(PDSpaceOrderBy.SPARE_AVAIL_CLEAN);
			supportedOrderBys.add(PDSpaceOrderBy.SPARE_AVAIL_DIRTY);
			supportedOrderBys.add(PDSpaceOrderBy.SPARE_AVAIL_FAIL);
			supportedOrderBys.add(PDSpaceOrderBy.TOTAL_SPACE);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			// The aggregate sorts by total space unless the caller chooses otherwise.
			return PDSpaceOrderBy.TOTAL_SPACE.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {

			// These five series (normal used OK, normal available clean, spare used OK, spare
			// available clean, total) are added for every report type.
			NORMAL_USED_OK.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
					perfDataType, queryParameters);
			NORMAL_AVAIL_CLEAN.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
					perfDataType, queryParameters);
			SPARE_USED_OK.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
					perfDataType, queryParameters);
			SPARE_AVAIL_CLEAN.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
					perfDataType, queryParameters);
			TOTAL_SPACE.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
					perfDataType, queryParameters);

			// The six remaining categories are charted only when the validated report type is
			// ATTIME; for any other type the chunklet chart holds just the five series above.
			if (ValidationUtils.validateReportType(reportType) == ReportType.ATTIME) {

				NORMAL_USED_FAIL.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
						perfDataType, queryParameters);
				NORMAL_AVAIL_DIRTY.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
						perfDataType, queryParameters);
				NORMAL_AVAIL_FAIL.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
						perfDataType, queryParameters);
				SPARE_USED_FAIL.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
						perfDataType, queryParameters);
				SPARE_AVAIL_DIRTY.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
						perfDataType, queryParameters);
				SPARE_AVAIL_FAIL.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
						perfDataType, queryParameters);
			}

		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {

			// The same five metrics get a compare-by chart each for every report type; each
			// delegate builds a separate chart keyed by its own name.
			NORMAL_USED_OK.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, viewData, perfDataType, queryParameters);
			NORMAL_AVAIL_CLEAN.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, viewData, perfDataType, queryParameters);
			SPARE_USED_OK.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
					viewData, perfDataType, queryParameters);
			SPARE_AVAIL_CLEAN.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, viewData, perfDataType, queryParameters);
			TOTAL_SPACE.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
					viewData, perfDataType, queryParameters);

			// For ATTIME reports, six more compare-by charts are built, so an at-time comparison
			// yields eleven charts in total.
			if (ValidationUtils.validateReportType(reportType) == ReportType.ATTIME) {

				NORMAL_USED_FAIL.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, viewData, perfDataType, queryParameters);

				NORMAL_AVAIL_DIRTY.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, viewData, perfDataType, queryParameters);
				NORMAL_AVAIL_FAIL.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, viewData, perfDataType, queryParameters);
				SPARE_USED_FAIL.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
						time, viewData, perfDataType, queryParameters);
				SPARE_AVAIL_DIRTY.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, viewData, perfDataType, queryParameters);
				SPARE_AVAIL_FAIL.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
						time, viewData, perfDataType, queryParameters);
			}

		}

	};

	// metric stored for request
	private String metric;

	// metric name for Compare by
	private String compareBymetric;

	/**
	 * Used by TOTAL_SPACE, DEFAULT and CHUNKLET_USAGE; it leaves compareBymetric null, which is
	 * what keeps them out of compare-by name lookups.
	 */
	private PDSpaceMetrics(String metric) {
		this.metric = metric;
	}

	/**
	 * Used by the ten category constants; metric is the request and JSON name, and compareBymetric
	 * is the separate name used for compare-by lookups.
	 */
	private PDSpaceMetrics(String metric, String compareBymetric) {
		this.metric = metric;
		this.compareBymetric = compareBymetric;
	}

	@Override
	public String toString() {
		// Returns the camelCase metric string, not the constant name, so chart series built from
		// toString() take their JSON property from it; e.g. SPARE_AVAIL_DIRTY.toString() is
		// "spareAvailDirty".
		return this.metric;
	}

	@Override
	public String getMetricName() {
		// Returns the same value as toString().
		return this.metric;
	}

	@Override
	public String getMetricEnumName() {
		// Returns the Java constant name, e.g. "TOTAL_SPACE", which is the form used for chart
		// keys and series ids.
		return this.name();
	}

	/**
	 * Scans the constants in declaration order and returns the first whose compare-by name equals
	 * value; it returns null when nothing matches, including for a null value and for the names of
	 * the three constants built without a compare-by name.
	 */
	public static PDSpaceMetrics toEnumFromComapreByMetricName(String value, TPDStorageArray tpdStorageArray) throws BaseException {
		PDSpaceMetrics returnValue = null;
		for (PDSpaceMetrics enumObj : PDSpaceMetrics.values()) {
			// The null check skips constants with no compare-by name; the storage array is passed
			// along but not used by this enum's getCompareByEnumName.
			if (enumObj.getCompareByEnumName(tpdStorageArray) != null
					&& enumObj.getCompareByEnumName(tpdStorageArray).equals(value)) {
				returnValue = enumObj;
				break;
			}
		}

		// Callers get null, not an exception, for an unknown name and must check for it.
		return returnValue;
	}

	@Override
	public String getCompareByEnumName(TPDStorageArray tpdStorageArray) throws BaseException {
		return this.compareBymetric;
	}

	/**
	 * Each implementation must append to pdSpaceWrapper rather than return a value; chunkSize is
	 * the byte multiplier applied to raw chunklet counts.
	 */
	public abstract void addSample(PDSpaceDataWrapperV1 pdSpaceWrapper, TPDSysReporterPdSpace stats, Long timestamp,
			CapacityUnit capacityUnit, int numDecimalPlaces, long chunkSize);

	/**
	 * Implementations register series into the caller-supplied map of charts; the map is the
	 * shared state between calls made for one report.
	 */
	public abstract void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
			String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters)
			throws BaseException;

	/**
	 * viewData supplies one element per compared object; implementations pass it to the private
	 * helper, which turns each element into a series.
	 */
	public abstract void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
			String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData, PerfDataType perfDataType,
			QueryParameters queryParameters) throws BaseException;

	@Override
	public java.util.List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
		// Default for constants that do not override it; only DEFAULT relies on it, so asking
		// DEFAULT for its order-bys throws.
		throw new BaseException("Unsupported operation");
	}

	@Override
	public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
			String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
			QueryParameters queryParameters) throws BaseException {
		// No constant overrides this, so compare-with charts always throw BaseException for this
		// metric type.
		throw new BaseException("Unsupported operation");
	}

	public String getDefaultOrderBy() throws BaseException {
		// Like getSupportedOrderBys, this base version is reached only through DEFAULT.
		throw new BaseException("Unsupported operation");
	}

	/**
	 * Adds one chart series per view data entry: indexed series for at-time reports, id-legend series otherwise.
	 */
	private static void updateCompareByChartMetaDataAndChartSeries(String metricName, String metricJsonProperty,
			ChartMetaDataV1 chartMetaData, String reportType, List<BaseSpaceDataV1> viewData, PerfDataType perfDataType,
			QueryParameters queryParameters) {

		// A null viewData adds nothing and raises no error; an empty list likewise adds no series.
		if (viewData != null) {
			for (int i = 0; i < viewData.size(); i++) {

				// ReportType.valueOf needs reportType to match a constant name exactly, case
				// included, and throws IllegalArgumentException on a mismatch or
				// NullPointerException on null, before any series is added.
				if (ReportType.valueOf(reportType).equals(ReportType.ATTIME)) {
					// For at-time reports each row becomes an indexed series; e.g. three rows give
					// indexes "0", "1" and "2" under the same metric name and JSON property.
					ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PDSpaceMetrics.class.getSimpleName(), metricName,
							metricJsonProperty, perfDataType, queryParameters, Integer.toString(i));
				} else {
					// For other report types each row becomes a series labelled only by that row's
					// id, still carrying the row's index so the series stay in the order of
					// viewData.
					ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, viewData.get(i).getId(),
							PDSpaceMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(), Integer.toString(i),
							queryParameters);
				}

			}
		}
	}
}
