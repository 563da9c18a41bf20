/*
 * Maps each system space report metric to an enum constant that knows how to turn one
 * TPDSysReporterSystemSpace record into data samples and how to register chart metadata and series
 * for it. Leaf constants read one field of the record, treat capacities as MiB and convert them to
 * the caller's unit, and append one timestamped sample to a SysSpaceDataWrapperV1; ratio constants
 * pass the raw value with a "#.##" formatter instead. Group constants such as SPACE_UTILIZATION,
 * SPACE_EFFICIENCY, DEFAULT, the forecast member and the disk-type members delegate to the leaf
 * constants in a fixed order. Chart methods fill the caller's map of ChartMetaDataV1 through
 * ChartMetadataUtils: they get a chart by a category or metric name, add series, then apply a
 * chart config. Static lookups list category names and map compare-by column names such as
 * "Alloc_MB" back to constants.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ForecastMetricInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CustomDecimalFormat;
import com.hp.tpd.performancereports.logic.wrappers.SpaceWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.BaseSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.system.SysSpaceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.hp.tpd.share.web.wrappers.util.PreferencesUtil;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.TPDSysReporterSystemSpace;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Enum to hold constants for system space report
 */
public enum SystemSpaceMetrics implements ReportMetricInterface,	CompareByInterface, ForecastMetricInterface {
	/**
	 * Two-argument constant: "allocatedSpace" becomes both getMetricName() and toString(), so it
	 * is the JSON property passed with every series, and "Alloc_MB" is the compare-by column name
	 * that toEnumFromComapreByMetricName matches against.
	 */
	ALLOCATED_SPACE("allocatedSpace", "Alloc_MB") {
		@Override
		public void addSample(SysSpaceDataWrapperV1 systemSpaceWrapper,
				TPDSysReporterSystemSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces) {

			// Reads getAllocated() and names CapacityUnit.MiB as its source unit, so the stored
			// double is already in the caller's capacityUnit, rounded to numDecimalPlaces. The
			// caller's unit is only a target; the source unit here is fixed at MiB.
			SpaceWrapperConstruction.addAllocatedSpaceSamples(
					systemSpaceWrapper,
					new DataSampleWrapperV1(timestamp, PreferencesUtil.formatUnitsAndDecimalPlaces(
							stats.getAllocated(), CapacityUnit.MiB,
							capacityUnit, numDecimalPlaces).doubleValue())
				);
		}

		@Override
		public void getChartMetaDataAndChartSerise(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			// The chart is fetched under SPACE_UTILIZATION.name(), not under this metric's own
			// name. ALLOCATED, FREE, FAILED and TOTAL all pass the same key, so their series land
			// on one shared space-utilisation chart. The chart itself is requested with
			// PerfDataType.DETAIL, while the series below get the caller's perfDataType.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, SPACE_UTILIZATION.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			// One series with index "0", because the plain chart draws a single system. The label
			// is toString(), so the series refers to the "allocatedSpace" property of the sample
			// data.
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, 
					SystemSpaceMetrics.class.getSimpleName(), ALLOCATED_SPACE.name(),
					ALLOCATED_SPACE.toString(), perfDataType, queryParameters, Integer.toString(0));
			// Capacity chart config is applied after the series are added, and again by each
			// sibling that writes to the same chart.
			ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType,  String groupByColumns, String systemName,
				String time, List<BaseSpaceDataV1> viewData,
				PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// For compare-by, the chart key is this metric's own name, so each compared metric
			// gets its own chart rather than sharing the SPACE_UTILIZATION one.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, ALLOCATED_SPACE.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// Adds one series per row of viewData to this metric's chart. See
			// updateCompareByChartMetaDataAndChartSeries for how the report type picks indexed or
			// legend series.
			updateCompareByChartMetaDataAndChartSeries(ALLOCATED_SPACE.name(), ALLOCATED_SPACE.toString(), chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(
				TPDStorageArray tpdStorageArray) throws BaseException {
			// Each call returns a new list holding the single order-by that matches this metric,
			// so callers may change it freely.
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
		    supportedOrderBys.add(SystemSpaceOrderBy.ALLOCATED_SPACE);
			return supportedOrderBys;
		}

		// Matches the only entry of getSupportedOrderBys, which keeps the default within the
		// supported set.
		@Override
		public String getDefaultOrderBy() throws BaseException {
			return SystemSpaceOrderBy.ALLOCATED_SPACE.name();
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, TPDStorageArray tpdStorageArray,
				QueryParameters queryParameters) throws BaseException {
			// Compare-with uses the metric's own chart key, like compare-by.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, ALLOCATED_SPACE.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// Unlike the plain chart, this series also carries reportType and systemName, with the
			// fixed index "0".
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					SystemSpaceMetrics.class.getSimpleName(), ALLOCATED_SPACE.name(),
					ALLOCATED_SPACE.toString(), Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);		}

	}, FREE_SPACE("freeSpace", "Free_MB") {
		// FREE_SPACE mirrors ALLOCATED_SPACE, but reads getFree() and uses "freeSpace" and
		// "Free_MB" as its names.
		@Override
		public void addSample(SysSpaceDataWrapperV1 systemSpaceWrapper,
				TPDSysReporterSystemSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces) {
			// Same MiB-to-caller-unit conversion as the other capacity metrics, applied to the
			// free field of the record.
			SpaceWrapperConstruction.addFreeSpaceSamples(systemSpaceWrapper,
					new DataSampleWrapperV1(timestamp,
							PreferencesUtil.formatUnitsAndDecimalPlaces(
									stats.getFree(), CapacityUnit.MiB,
									capacityUnit, numDecimalPlaces).doubleValue()
							)
					);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(
				TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
		    // The single order-by matches the enum name used by getDefaultOrderBy below.
		    supportedOrderBys.add(SystemSpaceOrderBy.FREE_SPACE);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return SystemSpaceOrderBy.FREE_SPACE.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			// Shares the SPACE_UTILIZATION chart key, so the free series joins the allocated and
			// failed series on one chart.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, SPACE_UTILIZATION.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, 
					SystemSpaceMetrics.class.getSimpleName(), FREE_SPACE.name(),
				FREE_SPACE.toString(), perfDataType, queryParameters,  Integer.toString(0));
			ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, List<BaseSpaceDataV1> viewData,
				PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// The compare-by chart is keyed by FREE_SPACE.name(). Calling it twice with the same
			// map asks ChartMetadataUtils for the same key again.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, FREE_SPACE.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(FREE_SPACE.name(), FREE_SPACE.toString(), chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, TPDStorageArray tpdStorageArray,
				QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, FREE_SPACE.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// Compare-with series for free space, index "0", tagged with the given system name.
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					SystemSpaceMetrics.class.getSimpleName(), FREE_SPACE.name(),
					FREE_SPACE.toString(), Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
		}

	}, FAILED_SPACE("failedSpace", "Failed_MB") {
		// FAILED_SPACE reads getFailed(), with the property "failedSpace" and the column
		// "Failed_MB".
		@Override
		public void addSample(SysSpaceDataWrapperV1 systemSpaceWrapper,
				TPDSysReporterSystemSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces) {
			// The converted failed capacity goes through addFailedSpaceSamples, so it is kept
			// apart from the other space series in the wrapper.
			SpaceWrapperConstruction.addFailedSpaceSamples(
					systemSpaceWrapper,
					new DataSampleWrapperV1(timestamp, PreferencesUtil.formatUnitsAndDecimalPlaces(
							stats.getFailed(), CapacityUnit.MiB,
							capacityUnit, numDecimalPlaces).doubleValue())
				);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(
				TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
		    supportedOrderBys.add(SystemSpaceOrderBy.FAILED_SPACE);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return SystemSpaceOrderBy.FAILED_SPACE.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			// Third member writing into the shared SPACE_UTILIZATION chart.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, SPACE_UTILIZATION.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, 
					SystemSpaceMetrics.class.getSimpleName(), FAILED_SPACE.name(),
				FAILED_SPACE.toString(), perfDataType, queryParameters, Integer.toString(0));
			ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, List<BaseSpaceDataV1> viewData,
				PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// Per-metric compare-by chart for failed space, followed by the capacity config below.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, FAILED_SPACE.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(FAILED_SPACE.name(), FAILED_SPACE.toString(), chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, TPDStorageArray tpdStorageArray,
				QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, FAILED_SPACE.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					SystemSpaceMetrics.class.getSimpleName(), FAILED_SPACE.name(),
					FAILED_SPACE.toString(), Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);		}

	}, TOTAL_SPACE("totalSpace", "Total_MB") {
		// TOTAL_SPACE reads getTotal(). Its column name "Total_MB" is also used by FC_DISK,
		// NL_DISK and SSD_DISK, so a compare-by lookup of "Total_MB" resolves to TOTAL_SPACE, the
		// first of them in declaration order.
		@Override
		public void addSample(SysSpaceDataWrapperV1 systemSpaceWrapper,
				TPDSysReporterSystemSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces) {
			// Total capacity converted from MiB to the caller's unit. SPACE_UTILIZATION, the
			// forecast member and the disk-type members all reach this method.
			SpaceWrapperConstruction.addTotalSpaceSamples(systemSpaceWrapper,
					new DataSampleWrapperV1(
							timestamp,
							PreferencesUtil.formatUnitsAndDecimalPlaces(
									stats.getTotal(), CapacityUnit.MiB,
									capacityUnit, numDecimalPlaces).doubleValue()
							)
					);
		}

		@Override
		public void getChartMetaDataAndChartSerise(
				Map<String, ChartMetaDataV1>chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			// Writes into the SPACE_UTILIZATION chart key like the other three utilisation
			// members.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, SPACE_UTILIZATION.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, 
					SystemSpaceMetrics.class.getSimpleName(), TOTAL_SPACE.name(),
				TOTAL_SPACE.toString(), perfDataType, queryParameters, Integer.toString(0));
			
			ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);

		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType,  String groupByColumns, String systemName,
				String time, List<BaseSpaceDataV1> viewData,
				PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// Compare-by chart keyed by TOTAL_SPACE.name(). SPACE_UTILIZATION calls this as the
			// second of its four compare-by charts.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, TOTAL_SPACE.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(TOTAL_SPACE.name(), TOTAL_SPACE.toString(), chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);

		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(
				TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
		    supportedOrderBys.add(SystemSpaceOrderBy.TOTAL_SPACE);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			// TOTAL_SPACE is also the default order-by that SPACE_UTILIZATION reports.
			return SystemSpaceOrderBy.TOTAL_SPACE.name();
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, TPDStorageArray tpdStorageArray,
				QueryParameters queryParameters) throws BaseException {

			// Compare-with chart for total space. SPACE_UTILIZATION builds it last among its four.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, TOTAL_SPACE.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					SystemSpaceMetrics.class.getSimpleName(), TOTAL_SPACE.name(),
					TOTAL_SPACE.toString(), Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);		}


	}, USED_SPACE("usedSpace", "Used_MB") {
		// USED_SPACE reads getUsed(). It is not part of SPACE_UTILIZATION, but the forecast and
		// disk-type members sample it and updateForecastChartMetaData draws it.
		@Override
		public void addSample(SysSpaceDataWrapperV1 systemSpaceWrapper,
				TPDSysReporterSystemSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces) {
			// Used capacity goes through the same MiB-based conversion, so used, free and total
			// samples on a forecast chart share one unit.
			SpaceWrapperConstruction.addUsedSpaceSamples(systemSpaceWrapper,
					new DataSampleWrapperV1(
							timestamp,
							PreferencesUtil.formatUnitsAndDecimalPlaces(
									stats.getUsed(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue())
					);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(
				TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
		    supportedOrderBys.add(SystemSpaceOrderBy.USED_SPACE);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return SystemSpaceOrderBy.USED_SPACE.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			// The chart key is USED_SPACE.name(), so this member gets its own chart entry rather
			// than a slot on the SPACE_UTILIZATION chart.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, USED_SPACE.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, 
					SystemSpaceMetrics.class.getSimpleName(), USED_SPACE.name(),
				USED_SPACE.toString(), perfDataType, queryParameters, Integer.toString(0));
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, List<BaseSpaceDataV1> viewData,
				PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// Compare-by for used space builds the per-row series and stops there; no chart config
			// call follows in this method.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, USED_SPACE.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(USED_SPACE.name(), USED_SPACE.toString(), chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, TPDStorageArray tpdStorageArray,
				QueryParameters queryParameters) throws BaseException {
			// Compare-with for used space, followed by the capacity chart config.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, USED_SPACE.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					SystemSpaceMetrics.class.getSimpleName(), USED_SPACE.name(),
					USED_SPACE.toString(), Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
		}

	}, SYSTEM_SPACE("systemSpace", "System_MB") {
		// SYSTEM_SPACE reads getSystem(), with "systemSpace" and "System_MB" as its names. No
		// group member in this enum delegates to it.
		@Override
		public void addSample(SysSpaceDataWrapperV1 systemSpaceWrapper,
				TPDSysReporterSystemSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces) {
			// System capacity is converted from MiB like the other space fields.
			SpaceWrapperConstruction.addSystemSpaceSamples(systemSpaceWrapper,
					new DataSampleWrapperV1(
							timestamp,
							PreferencesUtil.formatUnitsAndDecimalPlaces(
									stats.getSystem(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue())
					);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(
				TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
		    supportedOrderBys.add(SystemSpaceOrderBy.SYSTEM_SPACE);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return SystemSpaceOrderBy.SYSTEM_SPACE.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			// Own chart key, as with USED_SPACE, so system space is charted apart from the
			// utilisation chart.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, SYSTEM_SPACE.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, 
					SystemSpaceMetrics.class.getSimpleName(), SYSTEM_SPACE.name(),
				SYSTEM_SPACE.toString(), perfDataType, queryParameters, Integer.toString(0));
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType,  String groupByColumns, String systemName,
				String time, List<BaseSpaceDataV1> viewData,
				PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, SYSTEM_SPACE.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(SYSTEM_SPACE.name(), SYSTEM_SPACE.toString(), chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, TPDStorageArray tpdStorageArray,
				QueryParameters queryParameters) throws BaseException {
			// Compare-with for system space adds a single system-tagged series at index "0".
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, SYSTEM_SPACE.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					SystemSpaceMetrics.class.getSimpleName(), SYSTEM_SPACE.name(),
					SYSTEM_SPACE.toString(), Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
		}

	}, SPACE_UTILIZATION("spaceUtilization") {
		// Group constant built with the one-argument constructor, so compareBymetric stays null
		// and the compare-by lookup never returns it. It fans each call out to its member metrics.
		@Override
		public void addSample(SysSpaceDataWrapperV1 systemSpaceWrapper,
				TPDSysReporterSystemSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces) {
			// Appends four samples per record, in this order: allocated, free, failed, total. Each
			// one lands in its own series of the wrapper. DEFAULT reaches the same four samples
			// through this method.
			ALLOCATED_SPACE.addSample(systemSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces);
			FREE_SPACE.addSample(systemSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces);
			FAILED_SPACE.addSample(systemSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces);
			TOTAL_SPACE.addSample(systemSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(
				TPDStorageArray tpdStorageArray) throws BaseException {
			// Offers exactly the order-bys of the four metrics it samples, in the same order as
			// addSample.
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
		    supportedOrderBys.add(SystemSpaceOrderBy.ALLOCATED_SPACE);
		    supportedOrderBys.add(SystemSpaceOrderBy.FREE_SPACE);
		    supportedOrderBys.add(SystemSpaceOrderBy.FAILED_SPACE);
		    supportedOrderBys.add(SystemSpaceOrderBy.TOTAL_SPACE);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			// Of the four supported order-bys, total space is the default.
			return SystemSpaceOrderBy.TOTAL_SPACE.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			// All three calls write into the one chart keyed by SPACE_UTILIZATION.name(), so the
			// space-utilisation view is a single chart with three series: allocated, free and
			// failed.
			ALLOCATED_SPACE.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, perfDataType, queryParameters);
			FREE_SPACE.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, perfDataType, queryParameters);
			FAILED_SPACE.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, perfDataType, queryParameters);
		}


		@Override
		public void getCompareByChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType,  String groupByColumns, String systemName,
				String time, List<BaseSpaceDataV1> viewData,
				PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// Compare-by builds four separate charts, one per member, each keyed by that member's
			// name and each holding one series per viewData row. Here the order is allocated,
			// total, failed, free.
			ALLOCATED_SPACE.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, viewData, perfDataType, queryParameters);
			TOTAL_SPACE.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, viewData, perfDataType, queryParameters);
			FAILED_SPACE.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, viewData, perfDataType, queryParameters);
			FREE_SPACE.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, viewData, perfDataType, queryParameters);
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType,  String groupByColumns, String systemName,
				String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
				throws BaseException {
			// Compare-with likewise builds one chart per member, each with a single series tagged
			// with systemName.
			ALLOCATED_SPACE.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, tpdStorageArray, queryParameters);
			FAILED_SPACE.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, tpdStorageArray, queryParameters);
			FREE_SPACE.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, tpdStorageArray, queryParameters);
			TOTAL_SPACE.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, tpdStorageArray, queryParameters);			
		}

	}, COMPACTION_RATIO("compaction", "Compact_Ratio") {
		// A ratio, not a capacity: the record value is not converted, so capacityUnit and
		// numDecimalPlaces are ignored for this metric.
		@Override
		public void addSample(SysSpaceDataWrapperV1 systemSpaceWrapper,
				TPDSysReporterSystemSpace spc, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces) {

			// The sample keeps the raw compaction value, and a formatter built from the pattern
			// "#.##" is attached to it, in place of the capacity rounding used by the space
			// metrics.
			SpaceWrapperConstruction.addSysCompactionRatioSamples(
					systemSpaceWrapper,
					new DataSampleWrapperV1(timestamp, spc.getCompaction(), CustomDecimalFormat
							.getDecimalFormatter("#.##"))
				);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(
				TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
		    supportedOrderBys.add(SystemSpaceOrderBy.COMPACTION_RATIO);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return SystemSpaceOrderBy.COMPACTION_RATIO.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			// Ratio charts share the SPACE_EFFICIENCY category key, the counterpart of
			// SPACE_UTILIZATION for the capacity members.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, SPACE_EFFICIENCY.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
					SystemSpaceMetrics.class.getSimpleName(),
					COMPACTION_RATIO.name(), COMPACTION_RATIO.toString(), perfDataType, queryParameters,
					Integer.toString(0));
			
			// The efficiency config is used in place of setCapacityChartConfig, since these series
			// are ratios rather than sizes.
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);

		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType,  String groupByColumns, String systemName,
				String time, List<BaseSpaceDataV1> viewData,
				PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// The compare-by chart for compaction is keyed by its own name and given the
			// efficiency config.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, COMPACTION_RATIO.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(COMPACTION_RATIO.name(), COMPACTION_RATIO.toString(), chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);				
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType,  String groupByColumns, String systemName,
				String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
				throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, COMPACTION_RATIO.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					SystemSpaceMetrics.class.getSimpleName(), COMPACTION_RATIO.name(),
					COMPACTION_RATIO.toString(), Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
		}
	}, DEDUP_RATIO("dedup", "Dedup_Ratio") {
		// DEDUP_RATIO follows the compaction pattern, but reads getDedup() and names the column
		// "Dedup_Ratio".
		@Override
		public void addSample(SysSpaceDataWrapperV1 systemSpaceWrapper,
				TPDSysReporterSystemSpace spc, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces) {

			// The raw dedup value is stored with the "#.##" formatter; the unit arguments play no
			// part.
			SpaceWrapperConstruction.addSysDedupRatioSamples(
					systemSpaceWrapper,
					new DataSampleWrapperV1(timestamp, spc.getDedup(), CustomDecimalFormat
							.getDecimalFormatter("#.##"))
				);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(
				TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
		    supportedOrderBys.add(SystemSpaceOrderBy.DEDUP_RATIO);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return SystemSpaceOrderBy.DEDUP_RATIO.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			// Joins the shared SPACE_EFFICIENCY chart as its second series.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, SPACE_EFFICIENCY.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
					SystemSpaceMetrics.class.getSimpleName(),
					DEDUP_RATIO.name(), DEDUP_RATIO.toString(), perfDataType, queryParameters,
					Integer.toString(0));
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType,  String groupByColumns, String systemName,
				String time, List<BaseSpaceDataV1> viewData,
				PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, DEDUP_RATIO.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(DEDUP_RATIO.name(), DEDUP_RATIO.toString(), chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);				
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType,  String groupByColumns, String systemName,
				String time,TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
				throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, DEDUP_RATIO.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					SystemSpaceMetrics.class.getSimpleName(), DEDUP_RATIO.name(),
					DEDUP_RATIO.toString(), Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
		}
	}, OVERPROVISIONING_RATIO("overprovisioning", "OverProv_Ratio") {
		// OVERPROVISIONING_RATIO reads getOverprovisioning(), with the column "OverProv_Ratio". It
		// is the third member of SPACE_EFFICIENCY.
		@Override
		public void addSample(SysSpaceDataWrapperV1 systemSpaceWrapper,
				TPDSysReporterSystemSpace spc, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces) {
			// Same raw value plus "#.##" formatter handling as the other two ratios.
			SpaceWrapperConstruction.addOverProvisioningRatioSamples(
					systemSpaceWrapper,
					new DataSampleWrapperV1(timestamp, spc.getOverprovisioning(),
							CustomDecimalFormat
									.getDecimalFormatter("#.##"))
				);
		}
		
		@Override
		public List<OrderByInterface> getSupportedOrderBys(
				TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
		    supportedOrderBys.add(SystemSpaceOrderBy.OVERPROVISIONING_RATIO);
			return supportedOrderBys;
		}
		
		@Override
		public String getDefaultOrderBy() throws BaseException {
			return SystemSpaceOrderBy.OVERPROVISIONING_RATIO.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			// Third series on the shared SPACE_EFFICIENCY chart.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, SPACE_EFFICIENCY.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
					SystemSpaceMetrics.class.getSimpleName(),
					OVERPROVISIONING_RATIO.name(), OVERPROVISIONING_RATIO.toString(), perfDataType, queryParameters,
					Integer.toString(0));
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, List<BaseSpaceDataV1> viewData,
				PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// Per-metric compare-by chart for the over-provisioning ratio.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, OVERPROVISIONING_RATIO.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(OVERPROVISIONING_RATIO.name(), OVERPROVISIONING_RATIO.toString(), chartMetaData, reportType, viewData,
					perfDataType, queryParameters);	
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);

		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
				throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, OVERPROVISIONING_RATIO.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData,
					SystemSpaceMetrics.class.getSimpleName(), OVERPROVISIONING_RATIO.name(),
					OVERPROVISIONING_RATIO.toString(), Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
		}
		
	}, SPACE_EFFICIENCY("spaceEfficiency") {
		// Group constant for the three ratios, with no compare-by column name. Every call is
		// passed on to compaction, dedup and over-provisioning, in that order.
		@Override
		public void addSample(SysSpaceDataWrapperV1 systemSpaceWrapper,
				TPDSysReporterSystemSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces) {
			// Three samples per record. The unit arguments are passed through even though the
			// ratio members ignore them.
			COMPACTION_RATIO.addSample(systemSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces);
			DEDUP_RATIO.addSample(systemSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces);
			OVERPROVISIONING_RATIO.addSample(systemSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(
				TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
		    supportedOrderBys.add(SystemSpaceOrderBy.COMPACTION_RATIO);
		    supportedOrderBys.add(SystemSpaceOrderBy.DEDUP_RATIO);
		    supportedOrderBys.add(SystemSpaceOrderBy.OVERPROVISIONING_RATIO);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			// Compaction is the default among the three supported ratio order-bys.
			return SystemSpaceOrderBy.COMPACTION_RATIO.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			// All three members write into the chart keyed by SPACE_EFFICIENCY.name(), so this
			// produces one chart with three ratio series.
			COMPACTION_RATIO.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, perfDataType, queryParameters);
			DEDUP_RATIO.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, perfDataType, queryParameters);
			OVERPROVISIONING_RATIO.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, perfDataType, queryParameters);
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType,  String groupByColumns, String systemName,
				String time, List<BaseSpaceDataV1> viewData,
				PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// Compare-by yields three separate charts, one per ratio, each keyed by that ratio's
			// name.
			COMPACTION_RATIO.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, viewData, perfDataType, queryParameters);
			DEDUP_RATIO.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, viewData, perfDataType, queryParameters);
			OVERPROVISIONING_RATIO.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, viewData, perfDataType, queryParameters);
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType,  String groupByColumns, String systemName,
				String time,TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
				throws BaseException {
			// Compare-with yields three single-series charts tagged with the system name.
			COMPACTION_RATIO.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, tpdStorageArray, queryParameters);
			DEDUP_RATIO.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, tpdStorageArray, queryParameters);
			OVERPROVISIONING_RATIO.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
					time, tpdStorageArray, queryParameters);
		}

	}, DEFAULT("default") {
		// Fallback constant: it samples exactly what SPACE_UTILIZATION does, but has no order-bys
		// and no chart support. Its getSupportedOrderBys and getDefaultOrderBy fall through to the
		// throwing base methods.
		@Override
		public void addSample(SysSpaceDataWrapperV1 systemSpaceWrapper,
				TPDSysReporterSystemSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces) {
			// Delegating here, rather than listing the four members again, keeps DEFAULT's samples
			// in step with SPACE_UTILIZATION.
			SPACE_UTILIZATION.addSample(systemSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces);
		}

		@Override
		public void getChartMetaDataAndChartSerise(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			// Any chart request for DEFAULT fails with a BaseException, so callers must pick a
			// concrete category before building charts.
			throw new BaseException("Unsupported Operation");
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType,  String groupByColumns, String systemName,
				String time, List<BaseSpaceDataV1> viewData,
				PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			throw new BaseException("Unsupported Operation");
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType,  String groupByColumns, String systemName,
				String time, TPDStorageArray tpdStorageArray,
				QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported Operation");
		}
	}, FORECAST_TOTAL_USED_VS_FREE("forecastSysUsedVSFree") {
		// Forecast category: it samples used, free and total capacity, and draws them on one chart
		// through updateForecastChartMetaData. It has no compare-by column name.
		@Override
		public void addSample(SysSpaceDataWrapperV1 systemSpaceWrapper,
				TPDSysReporterSystemSpace stats, Long timestamp,
				CapacityUnit targetUnit, int numDecimalPlaces) {
			// Three samples per record in the order used, free, total, all converted to
			// targetUnit.
			USED_SPACE.addSample(systemSpaceWrapper, stats, timestamp, targetUnit, numDecimalPlaces);
			FREE_SPACE.addSample(systemSpaceWrapper, stats, timestamp, targetUnit, numDecimalPlaces);
			TOTAL_SPACE.addSample(systemSpaceWrapper, stats, timestamp, targetUnit, numDecimalPlaces);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(
				TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
		    // Only total space is offered for ordering. getDefaultOrderBy is not overridden, so
		    // asking this constant for a default order-by throws.
		    supportedOrderBys.add(SystemSpaceOrderBy.TOTAL_SPACE);
			return supportedOrderBys;
		}

		@Override
		public void getChartMetaDataAndChartSerise(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			// The chart is keyed by the forecast constant's own name, with the DETAIL data type.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					FORECAST_TOTAL_USED_VS_FREE.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// Adds total, used and free series, each with index "0", then the forecast capacity
			// metadata.
			SystemSpaceMetrics.updateForecastChartMetaData(chartMetaData, perfDataType, queryParameters);
			
		}

		@Override
		public String getDefaultForecastGroupBy() throws BaseException {
			// Returns null instead of throwing, which tells a caller that this forecast has no
			// default group-by column. The disk-type members return DISK_TYPE instead.
			return null;
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType,  String groupByColumns, String systemName,
				String time, List<BaseSpaceDataV1> viewData,
				PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// Compare-by and compare-with are rejected for the forecast category by throwing
			// BaseException.
			throw new BaseException("Unsupported Operation");
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType,  String groupByColumns, String systemName,
				String time, TPDStorageArray tpdStorageArray,
				QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported Operation");
		}
	}, FC_DISK("FC", "Total_MB") {
		// Disk-type member: it samples total, used and free capacity for one record. Its
		// compare-by name "Total_MB" is shared with TOTAL_SPACE, so it cannot be found by that
		// name. Its forecast defaults group by disk type and compare the top 5.
		@Override
		public void addSample(SysSpaceDataWrapperV1 systemSpaceWrapper,
				TPDSysReporterSystemSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces) {
			// Three samples in the order total, used, free. This differs from the forecast
			// member's order, but each goes to its own series.
			TOTAL_SPACE.addSample(systemSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces);
			USED_SPACE.addSample(systemSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces);
			FREE_SPACE.addSample(systemSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(
				TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
		    // Ordering is offered on total space only. No default order-by override exists, so
		    // getDefaultOrderBy throws for this member.
		    supportedOrderBys.add(SystemSpaceOrderBy.TOTAL_SPACE);
			return supportedOrderBys;
		}


		// Leaves the chart map unchanged. For disk types, charts are built only through the
		// compare-by method below.
		@Override
		public void getChartMetaDataAndChartSerise(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType,  String groupByColumns, String systemName,
				String time, List<BaseSpaceDataV1> viewData,
				PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// The compare-by chart is keyed by FC_DISK.name(), and viewData is not read. The
			// forecast helper adds the fixed total, used and free series rather than one series
			// per row.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					FC_DISK.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			SystemSpaceMetrics.updateForecastChartMetaData(chartMetaData, perfDataType, queryParameters);
			
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType,  String groupByColumns, String systemName,
				String time, TPDStorageArray tpdStorageArray,
				QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported Operation");			
		}

		@Override
		public String getDefaultForecastGroupBy() {
			// Forecast grouping for disk-type members is by the DISK_TYPE column name of
			// TPDSysReporterGroupbyColumn.
			return TPDSysReporterGroupbyColumn.DISK_TYPE.name();
		}

		@Override
		public String getDefaultForecastCompareBy() {
			// Builds a comma-separated direction, count and metric string. For this member it
			// comes out as "TOP,5,FC_DISK".
			StringBuilder compareBy = new StringBuilder();
			compareBy.append(CompareByDirection.TOP.name());
			compareBy.append(",");
			compareBy.append("5");
			compareBy.append(",");
			compareBy.append(SystemSpaceMetrics.FC_DISK.name());
			return compareBy.toString();
		}
		
	}, NL_DISK("NL", "Total_MB") {
		// NL_DISK is identical to FC_DISK apart from its metric name "NL" and its own enum name in
		// the chart key and compare-by string.
		@Override
		public void addSample(SysSpaceDataWrapperV1 systemSpaceWrapper,
				TPDSysReporterSystemSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces) {
			// Samples total, used and free, in the same order as FC_DISK.
			TOTAL_SPACE.addSample(systemSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces);
			USED_SPACE.addSample(systemSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces);
			FREE_SPACE.addSample(systemSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(
				TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
		    supportedOrderBys.add(SystemSpaceOrderBy.TOTAL_SPACE);
			return supportedOrderBys;
		}


		@Override
		public void getChartMetaDataAndChartSerise(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType,  String groupByColumns, String systemName,
				String time, List<BaseSpaceDataV1> viewData,
				PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// The compare-by chart is keyed by NL_DISK.name() and filled with the forecast series
			// trio.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					NL_DISK.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			SystemSpaceMetrics.updateForecastChartMetaData(chartMetaData, perfDataType, queryParameters);
			
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType,  String groupByColumns, String systemName,
				String time, TPDStorageArray tpdStorageArray,
				QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported Operation");		}

		@Override
		public String getDefaultForecastGroupBy() {
			return TPDSysReporterGroupbyColumn.DISK_TYPE.name();
		}

		@Override
		public String getDefaultForecastCompareBy() {
			// Produces "TOP,5,NL_DISK", the same layout as FC_DISK.
			StringBuilder compareBy = new StringBuilder();
			compareBy.append(CompareByDirection.TOP.name());
			compareBy.append(",");
			compareBy.append("5");
			compareBy.append(",");
			compareBy.append(SystemSpaceMetrics.NL_DISK.name());
			return compareBy.toString();
		}
		
	}, SSD_DISK("SSD", "Total_MB") {
		// SSD_DISK repeats the disk-type pattern with the metric name "SSD".
		@Override
		public void addSample(SysSpaceDataWrapperV1 systemSpaceWrapper,
				TPDSysReporterSystemSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces) {
			TOTAL_SPACE.addSample(systemSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces);
			USED_SPACE.addSample(systemSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces);
			FREE_SPACE.addSample(systemSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(
				TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
		    supportedOrderBys.add(SystemSpaceOrderBy.TOTAL_SPACE);
			return supportedOrderBys;
		}


		@Override
		public void getChartMetaDataAndChartSerise(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName,
				String time, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType,  String groupByColumns, String systemName,
				String time, List<BaseSpaceDataV1> viewData,
				PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// The compare-by chart is keyed by SSD_DISK.name() and gets the total, used and free
			// forecast series.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					SSD_DISK.name(),
					SystemSpaceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			SystemSpaceMetrics.updateForecastChartMetaData(chartMetaData, perfDataType, queryParameters);
			
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(
				Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType,  String groupByColumns, String systemName,
				String time, TPDStorageArray tpdStorageArray,
				QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported Operation");			
		}

		@Override
		public String getDefaultForecastGroupBy() {
			return TPDSysReporterGroupbyColumn.DISK_TYPE.name();
		}
		
		@Override
		public String getDefaultForecastCompareBy() {
			// Produces "TOP,5,SSD_DISK".
			StringBuilder compareBy = new StringBuilder();
			compareBy.append(CompareByDirection.TOP.name());
			compareBy.append(",");
			compareBy.append("5");
			compareBy.append(",");
			compareBy.append(SystemSpaceMetrics.SSD_DISK.name());
			return compareBy.toString();
		}
		
	};

	/**
	 * Set only by the constructors. getMetricName and toString both return it, so each series
	 * label equals this value.
	 */
	private String metric;

	/**
	 * Compare-by column name. It stays null for constants built with the one-argument constructor:
	 * SPACE_UTILIZATION, SPACE_EFFICIENCY, DEFAULT and FORECAST_TOTAL_USED_VS_FREE.
	 */
	private String compareBymetric;

	/**
	 * Adds a sample of this metric to the wrapper.
	 *
	 * @param systemSpaceWrapper
	 * @param stats
	 * @param timestamp
	 */
	public abstract void addSample(SysSpaceDataWrapperV1 systemSpaceWrapper,
			TPDSysReporterSystemSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces);

	/**
	 * Adds the chart metadata and chart series of this metric.
	 */
	public abstract void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time,
			PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException;

	/**
	 * Base behaviour for constants that do not override it. Among the shown constants, only
	 * DEFAULT relies on it and therefore throws.
	 */
	@Override
	public List<OrderByInterface> getSupportedOrderBys(
			TPDStorageArray tpdStorageArray) throws BaseException {
		throw new BaseException("Unsupported operation");
	}

	/**
	 * Throws for DEFAULT, the forecast member and the three disk-type members, since none of them
	 * override it.
	 */
	public String getDefaultOrderBy() throws BaseException {
		throw new BaseException("Unsupported operation");
	}
	
	/**
	 * Implemented by every constant. The throwing versions (DEFAULT, forecast) signal that
	 * compare-by is not available for them.
	 */
	public abstract void getCompareByChartMetaDataAndChartSeries(
            Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
            String time,List<BaseSpaceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters)
    throws BaseException;

	/**
	 * Only the forecast and disk-type members override this. Any other constant throws when asked
	 * for a forecast group-by.
	 */
	@Override
	public String getDefaultForecastGroupBy()
			throws BaseException {
		throw new BaseException("Unsupported operation");
	}

	/**
	 * Null means no default compare-by. Only the three disk-type members return a value.
	 */
	@Override
	public String getDefaultForecastCompareBy() {
		return null;
	}

	/**
	 * Shared by the forecast category and the disk-type compare-by charts. The series are added in
	 * the order total, used, free, each at index "0", because a forecast chart draws one system
	 * per metric.
	 */
	private static void updateForecastChartMetaData(ChartMetaDataV1 chartMetaData, PerfDataType perfDataType, QueryParameters queryParameters) {

		ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, 
				SystemSpaceMetrics.class.getSimpleName(), TOTAL_SPACE.name(),
			TOTAL_SPACE.toString(), perfDataType, queryParameters, Integer.toString(0));

		ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, 
				SystemSpaceMetrics.class.getSimpleName(), USED_SPACE.name(),
				USED_SPACE.toString(), perfDataType, queryParameters, Integer.toString(0));

		ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, 
				SystemSpaceMetrics.class.getSimpleName(), FREE_SPACE.name(),
				FREE_SPACE.toString(), perfDataType, queryParameters, Integer.toString(0));
		// Applied after all three series exist, so the forecast settings cover the full series
		// set.
		ChartMetadataUtils.setForecastCapacityChartMetadata(chartMetaData);

	}
	
	/**
	 * Shared compare-by builder for the leaf metrics. It adds one series per viewData row and uses
	 * the row position as the series index, so three rows give the indices "0", "1" and "2".
	 */
	private static void updateCompareByChartMetaDataAndChartSeries(String metricName,String metricJsonProperty, ChartMetaDataV1 chartMetaData,
			String reportType,List<BaseSpaceDataV1> viewData,
			PerfDataType perfDataType, QueryParameters queryParameters) {
		
		// Null viewData adds no series. An empty list does the same, and then reportType is never
		// parsed.
		if (viewData != null) {
			for (int i = 0; i < viewData.size(); i++) {
				// reportType must be the exact name of a ReportType constant, or Enum.valueOf
				// throws IllegalArgumentException. It is parsed again on each pass of the loop.
				if (ReportType.valueOf(reportType).equals(ReportType.ATTIME)) {
						// For an at-time report, each row becomes a plain indexed series that
						// reads the metric property at position i.
						ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, 
								SystemSpaceMetrics.class.getSimpleName(), metricName,
								metricJsonProperty, perfDataType, queryParameters, Integer.toString(i));
				} else {
					// For other report types, the row's id becomes the legend of the series at
					// index i, so compared objects are told apart by id.
					ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(
							chartMetaData, viewData.get(i).getId(),
							SystemSpaceMetrics.class.getSimpleName(), metricName,
							metricJsonProperty.toString(), Integer.toString(i), queryParameters);
				}
			}
		}
	}

	/**
	 * Returns the same string as toString(), for example "allocatedSpace" for ALLOCATED_SPACE.
	 */
	@Override
	public String getMetricName() {
		return metric;
	}

	/**
	 * Used by group and forecast constants, which leaves compareBymetric null.
	 */
	private SystemSpaceMetrics(String metric) {
		this.metric = metric;
	}

    /**
     * Used by leaf and disk-type constants, which gives them a compare-by column name.
     */
    private SystemSpaceMetrics(String metric, String compareBymetric) {
		this.metric = metric;
		this.compareBymetric = compareBymetric;
	}

	/**
	 * Overridden, so X.toString() gives the metric property name rather than the enum name. The
	 * chart code passes X.name() and X.toString() as separate arguments for this reason.
	 */
	@Override
	public String toString() {
		return metric;
	}

	/**
	 * Returns the three top-level chart categories, in display order: utilisation, efficiency,
	 * forecast.
	 */
	public static List<String> getCategoryList()  throws BaseException{
		List<String> categoryList = new ArrayList<String>();
		categoryList.add(SPACE_UTILIZATION.name());
		categoryList.add(SPACE_EFFICIENCY.name());
		categoryList.add(FORECAST_TOTAL_USED_VS_FREE.name());
		return categoryList;
	}

	/**
	 * Gives the enum constant name, for example "FREE_SPACE", as opposed to the metric property
	 * "freeSpace".
	 */
	@Override
	public String getMetricEnumName() {
		return this.name();
	}

	/**
	 * Lists the ten constants offered for compare-by, as enum names. USED_SPACE and SYSTEM_SPACE
	 * are not among them.
	 */
	public static List<String> getCompareByCategoryList()  throws BaseException{
		List<String> categoryList = new ArrayList<String>();
		categoryList.add(TOTAL_SPACE.name());
		categoryList.add(ALLOCATED_SPACE.name());
		categoryList.add(FREE_SPACE.name());
		categoryList.add(FAILED_SPACE.name());
		categoryList.add(COMPACTION_RATIO.name());
		categoryList.add(DEDUP_RATIO.name());
		categoryList.add(OVERPROVISIONING_RATIO.name());
		categoryList.add(FC_DISK.name());
		categoryList.add(NL_DISK.name());
		categoryList.add(SSD_DISK.name());
		return categoryList;
	}
	
	/**
	 * Scans the constants in declaration order and returns the first whose compare-by name equals
	 * value. "Dedup_Ratio" gives DEDUP_RATIO; "Total_MB" gives TOTAL_SPACE, never a disk-type
	 * member.
	 */
	public static SystemSpaceMetrics toEnumFromComapreByMetricName(String value, TPDStorageArray tpdStorageArray) throws BaseException {
		SystemSpaceMetrics returnValue = null;
		for (SystemSpaceMetrics enumObj: SystemSpaceMetrics.values()) {
			// The null check skips the four constants without a compare-by name; a null value
			// therefore matches nothing.
			if (enumObj.getCompareByEnumName(tpdStorageArray) != null && enumObj
					.getCompareByEnumName(tpdStorageArray)
					.equals(value)) {
				returnValue = enumObj;
				break;
			}
		}
		
		// Null when no constant has the given column name. Callers must handle that case.
		return returnValue;
	}

	/**
	 * tpdStorageArray is not consulted. The result depends only on which constructor built the
	 * constant.
	 */
	@Override
	public String getCompareByEnumName(TPDStorageArray tpdStorageArray) throws BaseException {
		return this.compareBymetric;
	}

}
