/*
 * Catalogues the CPG capacity and capacity-efficiency metrics used by the performance reports as
 * enum constants. A leaf constant reads one field of a TPDSysReporterCpgSpace sample, stores it in
 * a CPGSpaceDataWrapperV1 and adds series to charts. A composite constant such as CPG_SPACE, ALL
 * or CAPACITY_EFFICIENCY reads no field itself; it runs the same calls on each member returned by
 * getSupportedMetricsBasedOnArrayVersion. Member lists, order-by choices and offered categories
 * depend on the array's firmware version, compared with fixed version strings. Chart methods fill
 * the ChartMetaDataV1 map the caller passes in, and static helpers map compare-by names back to
 * constants.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ForecastMetricInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CustomDecimalFormat;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.wrappers.SpaceWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.BaseSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.cpg.CPGSpaceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.hp.tpd.share.web.wrappers.util.PreferencesUtil;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDVersion;
import com.tpd.inform.data.sysreporter.TPDSysReporterCpgSpace;
import com.tpd.inform.data.util.TPDCalculateUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;


/**
 * Each constant overrides the abstract methods declared near the end of the enum in its own body,
 * so behaviour is chosen per constant and not by a switch. toString returns the metric string, not
 * the constant name: ADMIN_USED.name() is "ADMIN_USED" while ADMIN_USED.toString() is "adminUsed".
 * The chart code passes name() as the series name and toString() as the JSON property, so renaming
 * either one changes what that code receives.
 */
public enum CPGMetrics implements ReportMetricInterface, CompareByInterface, ForecastMetricInterface {

	
	ADMIN_USED("adminUsed", "Adm_Used_MB") {
		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType,QueryParameters queryParameters) throws BaseException {
			// A single capacity value has no standalone chart here. It is charted as a member of a
			// composite such as USED_SPACE, whose own chart method adds this constant's series, so
			// a direct call fails with BaseException.
			throw new BaseException("Unsupported operation");
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			// The chart is requested under ADMIN_USED's name with summary off and DETAIL data
			// fixed, whatever summary mode or data type the report itself uses.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.ADMIN_USED.name(),
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			String metricName = CPGMetrics.ADMIN_USED.name();
			String metricJsonProperty = CPGMetrics.ADMIN_USED.toString();
			// Adds exactly one series at index "0", tagged with systemName. name() is passed as
			// the metric name and toString(), "adminUsed", as the JSON property.
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(),
					metricName, metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);
			// Capacity settings go through the overload that takes reportType and the whole map,
			// and run after the series is added. The composite chart methods call the overload
			// that takes a single chart instead.
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,String reportType, String groupByColumns,
				String systemName, String time, List<BaseSpaceDataV1> viewData, boolean isSummaryData, TPDStorageArray tpdStorageArray,
				PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			String metricName = CPGMetrics.ADMIN_USED.name();
			String metricJsonProperty = CPGMetrics.ADMIN_USED.toString();
			// Unlike compare-with, the caller's isSummaryData is passed on here. The chart lookup
			// still uses DETAIL; the caller's perfDataType reaches only the series added by the
			// helper.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			// The helper adds one series per viewData entry. With null or empty viewData no series
			// is added, yet the capacity settings on the next line still run.
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
					reportType, viewData, perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}
		

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			// A new list is built on each call, so a caller may change it without affecting later
			// calls.
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.ADMIN_USED);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			// Matches the single entry that getSupportedOrderBys returns, so the default is always
			// one of the offered choices.
			return CPGSpaceOrderBy.ADMIN_USED.name();
		}

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp,
				CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) throws BaseException {
			// The raw value is passed to formatUnitsAndDecimalPlaces as a MiB figure, together
			// with the caller's capacityUnit and decimal count. The result's doubleValue and the
			// timestamp form the sample that addAdmUsedSamples stores in the wrapper.
			SpaceWrapperConstruction.addAdmUsedSamples(cacheWrapper, new DataSampleWrapperV1(timestamp,
					PreferencesUtil
							.formatUnitsAndDecimalPlaces(stats.getAdminUsed(), CapacityUnit.MiB, capacityUnit,
									numDecimalPlaces)
							.doubleValue()));
		
		}
	},

	ADMIN_FREE("adminFree", "Adm_Free_MB") {

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// Same MiB conversion as ADMIN_USED, but stored through addAdmFreeSamples.
			SpaceWrapperConstruction.addAdmFreeSamples(cacheWrapper, new DataSampleWrapperV1(timestamp,
							PreferencesUtil.formatUnitsAndDecimalPlaces(stats.getAdminFree(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces)
									.doubleValue()));
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.ADMIN_FREE.name();
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.ADMIN_FREE);
			return supportedOrderBys;
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
				String systemName,  String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			// Summary is fixed off and the data type fixed to DETAIL, as in every compare-with
			// chart of a single capacity value.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.ADMIN_FREE.name(),
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			String metricName = CPGMetrics.ADMIN_FREE.name();
			String metricJsonProperty = CPGMetrics.ADMIN_FREE.toString();
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(),
					metricName, metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
			
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// There is no standalone chart for this value; FREE_SPACE's chart method adds this
			// constant's series instead.
			throw new BaseException("Unsupported operation");
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			String metricName = CPGMetrics.ADMIN_FREE.name();
			String metricJsonProperty = CPGMetrics.ADMIN_FREE.toString();
			// The caller's isSummaryData is honoured here, and one series per viewData entry
			// follows through the shared helper.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
					reportType, viewData, perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}
	},
	ADMIN_TOTAL("adminTotal", "Adm_MB") {

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// The stat behind the admin total is getAdmin. It is converted from MiB like the other
			// capacity values and stored through addAdmTotalSamples.
			SpaceWrapperConstruction.addAdmTotalSamples(cacheWrapper,
					new DataSampleWrapperV1(timestamp,
							PreferencesUtil.formatUnitsAndDecimalPlaces(stats.getAdmin(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces)
									.doubleValue()));
		}


		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.ADMIN_TOTAL);
			return supportedOrderBys;
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType,QueryParameters queryParameters) throws BaseException {
			// No standalone chart; REMAINING_SPACE's chart method adds this series instead.
			throw new BaseException("Unsupported operation");
		}


		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.ADMIN_TOTAL.name();
		}


		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			// Fetches the chart under ADMIN_TOTAL's name. Summary is off and data is DETAIL
			// regardless of the caller.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.ADMIN_TOTAL.name(),
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			String metricName = CPGMetrics.ADMIN_TOTAL.name();
			String metricJsonProperty = CPGMetrics.ADMIN_TOTAL.toString();
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(),
					metricName, metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			String metricName = CPGMetrics.ADMIN_TOTAL.name();
			String metricJsonProperty = CPGMetrics.ADMIN_TOTAL.toString();
			// The number of series added equals the size of viewData, each indexed by its position
			// in the list.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
					reportType, viewData, perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}
	},
	/**
	 * Total used space, read from getTotalUsed, with compare-by name "Total_Used_MB". CPG_SPACE,
	 * ALL, DEFAULT and FORECAST_CPG_USED_VS_FREE list it on every firmware path, and
	 * TOTAL_USED_CPG_SPACE delegates to it.
	 */
	TOTAL_USED("totalUsed", "Total_Used_MB") {

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// Stored through addTotalUsedSamples. TOTAL_USED_CPG_SPACE.addSample reaches this same
			// line, so both constants write the same wrapper data.
			SpaceWrapperConstruction.addTotalUsedSamples(cacheWrapper, new DataSampleWrapperV1(timestamp,
							PreferencesUtil.formatUnitsAndDecimalPlaces(stats.getTotalUsed(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue()));
		}


		@Override
		public String getDefaultOrderBy() throws BaseException {
			// TOTAL_USED is also the default order-by of CPG_SPACE, USED_SPACE and
			// TOTAL_USED_CPG_SPACE.
			return CPGSpaceOrderBy.TOTAL_USED.name();
		}


		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.TOTAL_USED);
			return supportedOrderBys;
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
				String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			// TOTAL_USED_CPG_SPACE builds an identical chart under this same TOTAL_USED name.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.TOTAL_USED.name(),
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			String metricName = CPGMetrics.TOTAL_USED.name();
			String metricJsonProperty = CPGMetrics.TOTAL_USED.toString();
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(),
					metricName, metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType,QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported operation");
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			String metricName = CPGMetrics.TOTAL_USED.name();
			String metricJsonProperty = CPGMetrics.TOTAL_USED.toString();
			// TOTAL_USED_CPG_SPACE's compare-by chart is produced by this method, because that
			// constant delegates here.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
					reportType, viewData, perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}
	},
	TOTAL_FREE("totalFree", "Total_Free_MB") {

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// Stored through addTotalFreeSamples. Samples taken through TOTAL_FREE_CPG_SPACE
			// arrive here as well.
			SpaceWrapperConstruction.addTotalFreeSamples(cacheWrapper,
							new DataSampleWrapperV1(timestamp, PreferencesUtil.formatUnitsAndDecimalPlaces(stats.getTotalFree(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue()));
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.TOTAL_FREE);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			// TOTAL_FREE is also the default order-by of FREE_SPACE and TOTAL_FREE_CPG_SPACE.
			return CPGSpaceOrderBy.TOTAL_FREE.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType,QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported operation");
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			// TOTAL_FREE_CPG_SPACE builds the same chart, under this same name.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.TOTAL_FREE.name(),
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			String metricName = CPGMetrics.TOTAL_FREE.name();
			String metricJsonProperty = CPGMetrics.TOTAL_FREE.toString();
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(),
					metricName, metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			String metricName = CPGMetrics.TOTAL_FREE.name();
			String metricJsonProperty = CPGMetrics.TOTAL_FREE.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
					reportType, viewData, perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}

		


	},
	TOTAL("totalSpace", "Total_MB") {

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// TOTAL_CPG_SPACE and TOTAL_IN_REMAINING_SPACE both call this method, so all three
			// constants write through addTotalSamples.
			SpaceWrapperConstruction.addTotalSamples(cacheWrapper,
							new DataSampleWrapperV1(timestamp,
							PreferencesUtil.formatUnitsAndDecimalPlaces(stats.getTotal(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue()));

		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			// TOTAL is also the default order-by of REMAINING_SPACE, of both alias constants and
			// of FORECAST_CPG_USED_VS_FREE.
			return CPGSpaceOrderBy.TOTAL.name();
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.TOTAL);
			return supportedOrderBys;
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType,QueryParameters queryParameters) throws BaseException {
			
			throw new BaseException("Unsupported operation");
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			// Both alias constants of TOTAL build this same chart, under TOTAL's name rather than
			// their own.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.TOTAL.name(),
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			String metricName = CPGMetrics.TOTAL.name();
			String metricJsonProperty = CPGMetrics.TOTAL.toString();
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(),
					metricName, metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			String metricName = CPGMetrics.TOTAL.name();
			String metricJsonProperty = CPGMetrics.TOTAL.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
					reportType, viewData, perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}
	},
	/**
	 * User space in use, read from getUserUsed, with compare-by name "Usr_Used_MB". It is a member
	 * of USED_SPACE and, on the older firmware path, of ALL.
	 */
	USER_USED("userUsed", "Usr_Used_MB") {

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// Converted from MiB and stored through addUserUsedSamples.
			SpaceWrapperConstruction.addUserUsedSamples(cacheWrapper, new DataSampleWrapperV1(timestamp,
							PreferencesUtil
									.formatUnitsAndDecimalPlaces(stats.getUserUsed(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces)
									.doubleValue()));
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.USER_USED.name();
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.USER_USED);
			return supportedOrderBys;
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType,QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported operation");
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			// The chart is fetched under USER_USED's name with summary off, so a compare-with
			// request for USED_SPACE leads to one such chart for each of its three members.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.USER_USED.name(), CPGMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			String metricName = CPGMetrics.USER_USED.name();
			String metricJsonProperty = CPGMetrics.USER_USED.toString();
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(),
					metricName, metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			String metricName = CPGMetrics.USER_USED.name();
			String metricJsonProperty = CPGMetrics.USER_USED.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName, CPGMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			// The report type decides, per entry, whether an indexed series or an id-labelled
			// compare-by series is added.
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}
	},
	/**
	 * User free space, read from getUserFree, with compare-by name "Usr_Free_MB". It is a member
	 * of FREE_SPACE and of ALL on the older firmware path.
	 */
	USER_FREE("userFree", "Usr_Free_MB") {

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// Converted from MiB and stored through addUserFreeSamples.
			SpaceWrapperConstruction.addUserFreeSamples(cacheWrapper, new DataSampleWrapperV1(timestamp,
							PreferencesUtil
									.formatUnitsAndDecimalPlaces(stats.getUserFree(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces)
									.doubleValue()));
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.USER_FREE.name();
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.USER_FREE);
			return supportedOrderBys;

		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported operation");
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.USER_FREE.name(), CPGMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			String metricName = CPGMetrics.USER_FREE.name();
			String metricJsonProperty = CPGMetrics.USER_FREE.toString();
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(),
					metricName, metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			String metricName = CPGMetrics.USER_FREE.name();
			String metricJsonProperty = CPGMetrics.USER_FREE.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName, CPGMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}
	},
	/**
	 * User space total, read from getUser, with compare-by name "Usr_MB". It is a member of
	 * REMAINING_SPACE and of ALL on the older firmware path.
	 */
	USER_TOTAL("userTotal", "Usr_MB") {

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// getUser is the stat behind the user total. It is converted from MiB and stored
			// through addUserTotalSamples.
			SpaceWrapperConstruction.addUserTotalSamples(cacheWrapper, new DataSampleWrapperV1(timestamp,
							PreferencesUtil
									.formatUnitsAndDecimalPlaces(stats.getUser(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces)
									.doubleValue()));
			}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.USER_TOTAL.name();
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.USER_TOTAL);
			return supportedOrderBys;
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported operation");
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.USER_TOTAL.name(), CPGMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			String metricName = CPGMetrics.USER_TOTAL.name();
			String metricJsonProperty = CPGMetrics.USER_TOTAL.toString();
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(),
					metricName, metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			String metricName = CPGMetrics.USER_TOTAL.name();
			String metricJsonProperty = CPGMetrics.USER_TOTAL.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName, CPGMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}
	},

	/**
	 * Snapshot space in use, read from getSnapUsed, with compare-by name "Snp_Used_MB". It is a
	 * member of USED_SPACE and of ALL below 3.3.1.215.
	 */
	SNAP_USED("snapUsed", "Snp_Used_MB") {

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// Converted from MiB and stored through addSnapUsedSamples.
			SpaceWrapperConstruction.addSnapUsedSamples(cacheWrapper, new DataSampleWrapperV1(timestamp,
							PreferencesUtil
									.formatUnitsAndDecimalPlaces(stats.getSnapUsed(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces)
									.doubleValue()));
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.SNAP_USED);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.SNAP_USED.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported operation");
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.SNAP_USED.name(), CPGMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			String metricName = CPGMetrics.SNAP_USED.name();
			String metricJsonProperty = CPGMetrics.SNAP_USED.toString();
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(),
					metricName, metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			String metricName = CPGMetrics.SNAP_USED.name();
			String metricJsonProperty = CPGMetrics.SNAP_USED.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName, CPGMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}
	},
	/**
	 * Free snapshot space, read from getSnapFree, with compare-by name "Snp_Free_MB". It is a
	 * member of FREE_SPACE and of ALL below 3.3.1.215.
	 */
	SNAP_FREE("snapFree", "Snp_Free_MB") {

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// Converted from MiB and stored through addSnapFreeSamples.
			SpaceWrapperConstruction.addSnapFreeSamples(cacheWrapper, new DataSampleWrapperV1(timestamp,
							PreferencesUtil
									.formatUnitsAndDecimalPlaces(stats.getSnapFree(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces)
									.doubleValue()));
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.SNAP_FREE.name();
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.SNAP_FREE);
			return supportedOrderBys;
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported operation");
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData =ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.SNAP_FREE.name(),
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			String metricName = CPGMetrics.SNAP_FREE.name();
			String metricJsonProperty = CPGMetrics.SNAP_FREE.toString();
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(),
					metricName, metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			String metricName = CPGMetrics.SNAP_FREE.name();
			String metricJsonProperty = CPGMetrics.SNAP_FREE.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName, CPGMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}
	},
	/**
	 * Snapshot space total, read from getSnap, with compare-by name "Snp_MB". It is a member of
	 * REMAINING_SPACE and of ALL below 3.3.1.215.
	 */
	SNAP_TOTAL("snapTotal", "Snp_MB") {

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// getSnap is the stat behind the snapshot total. It is converted from MiB and stored
			// through addSnapTotalSamples.
			SpaceWrapperConstruction.addSnapTotalSamples(cacheWrapper, new DataSampleWrapperV1(timestamp,
							PreferencesUtil
									.formatUnitsAndDecimalPlaces(stats.getSnap(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces)
									.doubleValue()));
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.SNAP_TOTAL);
			return supportedOrderBys;
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported operation");
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.SNAP_TOTAL.name();
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.SNAP_TOTAL.name(), CPGMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			String metricName = CPGMetrics.SNAP_TOTAL.name();
			String metricJsonProperty = CPGMetrics.SNAP_TOTAL.toString();
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(),
					metricName, metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			String metricName = CPGMetrics.SNAP_TOTAL.name();
			String metricJsonProperty = CPGMetrics.SNAP_TOTAL.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName, CPGMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}
	},
	/**
	 * Growth space available, read from getGrowthAvail, with compare-by name "Growth_Avail_MB".
	 * TOTAL_VS_GROWTH_SPACE, ALL and DEFAULT list it on both of their firmware paths.
	 */
	GROWTH_SPACE("growthSpace", "Growth_Avail_MB") {

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// Converted from MiB and stored through addGrwthAvailSamples.
			SpaceWrapperConstruction.addGrwthAvailSamples(cacheWrapper, new DataSampleWrapperV1(timestamp,
							PreferencesUtil
									.formatUnitsAndDecimalPlaces(stats.getGrowthAvail(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces)
									.doubleValue()));

		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.GROWTH_SPACE.name();
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.GROWTH_SPACE);
			return supportedOrderBys;
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Of the leaf constants, this is the only one whose standalone chart works. It fetches
			// a chart under GROWTH_SPACE's name, using the caller's isSummaryData and DETAIL data.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.GROWTH_SPACE.name(), CPGMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			// Adds one series at index "0" with the caller's perfDataType. Unlike the composite
			// chart methods, it applies no capacity chart settings.
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, CPGMetrics.class.getSimpleName(),
					CPGMetrics.GROWTH_SPACE.name(), CPGMetrics.GROWTH_SPACE.toString(), perfDataType, queryParameters,Integer.toString(0));
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.GROWTH_SPACE.name(), CPGMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			String metricName = CPGMetrics.GROWTH_SPACE.name();
			String metricJsonProperty = CPGMetrics.GROWTH_SPACE.toString();
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(),
					metricName, metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			String metricName = CPGMetrics.GROWTH_SPACE.name();
			String metricJsonProperty = CPGMetrics.GROWTH_SPACE.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName, CPGMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		}
	},

	/**
	 * Composite for the CPG space chart, pairing free space with total used space. It has no
	 * compare-by name, reads no stat itself, and its members depend on the firmware version.
	 */
	CPG_SPACE("cpgSpace") {

		@Override
		public void addSample(final CPGSpaceDataWrapperV1 cacheWrapper, final TPDSysReporterCpgSpace stats, final Long timestamp, final CapacityUnit capacityUnit,
				final int numDecimalPlaces, final TPDStorageArray tpdStorageArray) throws BaseException {
			// Runs addSample on each member in list order. The member list is recomputed from
			// tpdStorageArray on every call, so nothing is cached between calls.
			CPG_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(

					new Consumer<ReportMetricInterface>() {

						@Override
						public void accept(ReportMetricInterface metric) {
							// Members are added as CPGMetrics constants in
							// getSupportedMetricsBasedOnArrayVersion, so the cast holds. A member
							// of another ReportMetricInterface type would raise ClassCastException
							// here.
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							try {
								cpgMetrics.addSample(cacheWrapper, stats, timestamp, capacityUnit,
										numDecimalPlaces, tpdStorageArray);
							} catch (BaseException e) {
								// Consumer.accept cannot throw the checked BaseException, so a
								// member's failure is printed to standard error and the loop goes
								// on with the next member. The caller of this addSample never sees
								// that exception.
								e.printStackTrace();
							}
						}

					});
			
		}
		
		@Override
		public List<ReportMetricInterface> getSupportedMetricsBasedOnArrayVersion(TPDStorageArray tpdStorageArray) throws BaseException {
			List<ReportMetricInterface> supportedMetrics = new ArrayList<>();
			if (tpdStorageArray.getVersion()
					.greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
				supportedMetrics.add(CPGMetrics.FREE);
			} else {
				supportedMetrics.add(CPGMetrics.TOTAL_FREE);
			}
			supportedMetrics.add(CPGMetrics.TOTAL_USED);
			return supportedMetrics;
		}
		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			// Uses the same version test as the member list, so the order-by choices name the same
			// free metric that the chart shows.
			if (tpdStorageArray.getVersion()
					.greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
				supportedOrderBys.add(CPGSpaceOrderBy.FREE);
			} else {
				supportedOrderBys.add(CPGSpaceOrderBy.TOTAL_FREE);
			}
			supportedOrderBys.add(CPGSpaceOrderBy.TOTAL_USED);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			// Total used is the default, whichever free metric the version selects.
			return CPGSpaceOrderBy.TOTAL_USED.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, boolean isSummaryData,
				TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// One chart, fetched under CPG_SPACE's name, holds the series of all members.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					CPGMetrics.CPG_SPACE.name(), CPGMetrics.class.getSimpleName(), reportType, groupByColumns,
					systemName, time, isSummaryData, PerfDataType.DETAIL);

			// The anonymous Consumer captures chartMetaData, perfDataType and queryParameters, so
			// these must stay unassigned in this method: Java lets inner classes use only
			// effectively final locals.
			CPG_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(
					new Consumer<ReportMetricInterface>() {

						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							// Each member adds one series at index "0" with the caller's
							// perfDataType, named by its name() and read through its toString().
							// No try block is needed because this call throws no checked
							// exception.
							ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, CPGMetrics.class.getSimpleName(),
									cpgMetrics.name(), cpgMetrics.toString(), perfDataType,queryParameters,Integer.toString(0));
						}

					});
			// Capacity settings are applied once, after all member series exist, through the
			// overload that takes the single chart.
			ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				final String reportType, final String groupByColumns, final String systemName, final String time,
				final TPDStorageArray tpdStorageArray, final QueryParameters queryParameters) throws BaseException {
			// Each member builds its own compare-with chart under its own name in the shared map,
			// so this produces one chart per member and no chart named CPG_SPACE. Failures are
			// printed and skipped, as in addSample.
			CPG_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(

					new Consumer<ReportMetricInterface>() {
						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							try {
								cpgMetrics.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
										groupByColumns, systemName, time, tpdStorageArray, queryParameters);
							} catch (BaseException e) {
								e.printStackTrace();
							}
						}

					});

		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			// Compare-by delegates the same way: each member fetches its own chart and adds one
			// series per viewData entry.
			CPG_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(
					new Consumer<ReportMetricInterface>() {
						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							try {
								cpgMetrics.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
										groupByColumns, systemName, time, viewData, isSummaryData,
										tpdStorageArray, perfDataType, queryParameters);
							} catch (BaseException e) {
								e.printStackTrace();
							}
						}

					});
		}

	},

	/**
	 * Composite of the three used-space parts: user, snapshot and admin. Its member list is fixed
	 * and has no version check.
	 */
	USED_SPACE("usedSpace") {

		@Override
		public void addSample(final CPGSpaceDataWrapperV1 cacheWrapper, final TPDSysReporterCpgSpace stats, final Long timestamp, final CapacityUnit capacityUnit,
				final int numDecimalPlaces, final TPDStorageArray tpdStorageArray) throws BaseException {
			// Samples user, snapshot and admin used space, in that order. A failure in one is
			// printed and does not stop the others.
			USED_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(

					new Consumer<ReportMetricInterface>() {

						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							try {
								cpgMetrics.addSample(cacheWrapper, stats, timestamp, capacityUnit,
										numDecimalPlaces, tpdStorageArray);
							} catch (BaseException e) {
								e.printStackTrace();
							}
						}

					});
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			// The default, TOTAL_USED, is not a member of this composite, but getSupportedOrderBys
			// offers it.
			return CPGSpaceOrderBy.TOTAL_USED.name();
		}

		@Override
		public List<ReportMetricInterface> getSupportedMetricsBasedOnArrayVersion(TPDStorageArray tpdStorageArray)
				throws BaseException {
			List<ReportMetricInterface> supportedMetrics = new ArrayList<>();
			supportedMetrics.add(CPGMetrics.USER_USED);
			supportedMetrics.add(CPGMetrics.SNAP_USED);
			supportedMetrics.add(CPGMetrics.ADMIN_USED);
			return supportedMetrics;
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			// Four order-bys for three members: TOTAL_USED is offered although it is not among the
			// charted members.
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.USER_USED);
			supportedOrderBys.add(CPGSpaceOrderBy.SNAP_USED);
			supportedOrderBys.add(CPGSpaceOrderBy.ADMIN_USED);
			supportedOrderBys.add(CPGSpaceOrderBy.TOTAL_USED);
			return supportedOrderBys;
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				final String reportType, final String groupByColumns, final String systemName, final String time,
				final TPDStorageArray tpdStorageArray, final QueryParameters queryParameters) throws BaseException {
			USED_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray)
					.forEach(new Consumer<ReportMetricInterface>() {

						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							try {
								cpgMetrics.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
										groupByColumns, systemName, time, tpdStorageArray, queryParameters);
							} catch (BaseException e) {
								e.printStackTrace();
							}
						}

					});
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, boolean isSummaryData,
				TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// The chart is fetched under USED_SPACE's name; each member series then gets index
			// "0".
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					CPGMetrics.USED_SPACE.name(), CPGMetrics.class.getSimpleName(), reportType, groupByColumns,
					systemName, time, isSummaryData, PerfDataType.DETAIL);

			USED_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(
					new Consumer<ReportMetricInterface>() {

						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, CPGMetrics.class.getSimpleName(),
									cpgMetrics.name(), cpgMetrics.toString(), perfDataType, queryParameters,Integer.toString(0));
						}

					});
			// Settings are applied after the three member series have been added.
			ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
		}
		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			// Yields three compare-by charts, one for each used-space part, each with one series
			// per viewData entry.
			USED_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray)
			.forEach(
					new Consumer<ReportMetricInterface>() {
						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							try {
								cpgMetrics.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
										groupByColumns, systemName, time, viewData, isSummaryData,
										tpdStorageArray, perfDataType, queryParameters);
							} catch (BaseException e) {
								e.printStackTrace();
							}
						}

					});
			
		}

	},

	/**
	 * Composite of user, snapshot and admin free space, with a fixed member list.
	 */
	FREE_SPACE("freeSpace") {

		@Override
		public void addSample(final CPGSpaceDataWrapperV1 cacheWrapper, final TPDSysReporterCpgSpace stats, final Long timestamp, final CapacityUnit capacityUnit,
				final int numDecimalPlaces, final TPDStorageArray tpdStorageArray) throws BaseException {
			// Samples the three free parts in list order. Failures are printed and do not stop the
			// loop.
			FREE_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(

					new Consumer<ReportMetricInterface>() {

						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							try {
								cpgMetrics.addSample(cacheWrapper, stats, timestamp, capacityUnit,
										numDecimalPlaces, tpdStorageArray);
							} catch (BaseException e) {
								e.printStackTrace();
							}
						}

					});

		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			// TOTAL_FREE is a fourth order-by choice and the default, though it is not charted by
			// this composite.
			supportedOrderBys.add(CPGSpaceOrderBy.USER_FREE);
			supportedOrderBys.add(CPGSpaceOrderBy.SNAP_FREE);
			supportedOrderBys.add(CPGSpaceOrderBy.ADMIN_FREE);
			supportedOrderBys.add(CPGSpaceOrderBy.TOTAL_FREE);
			return supportedOrderBys;
		}

		@Override
		public List<ReportMetricInterface> getSupportedMetricsBasedOnArrayVersion(TPDStorageArray tpdStorageArray)
				throws BaseException {
			List<ReportMetricInterface> supportedMetrics = new ArrayList<>();
			supportedMetrics.add(CPGMetrics.USER_FREE);
			supportedMetrics.add(CPGMetrics.SNAP_FREE);
			supportedMetrics.add(CPGMetrics.ADMIN_FREE);
			return supportedMetrics;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.TOTAL_FREE.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, boolean isSummaryData,
				TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// The chart is fetched under FREE_SPACE's name and shared by the three member series.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					CPGMetrics.FREE_SPACE.name(), CPGMetrics.class.getSimpleName(), reportType, groupByColumns,
					systemName, time, isSummaryData, PerfDataType.DETAIL);

			FREE_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(
					new Consumer<ReportMetricInterface>() {

						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, CPGMetrics.class.getSimpleName(),
									cpgMetrics.name(), cpgMetrics.toString(), perfDataType, queryParameters,Integer.toString(0));
						}

					});
			ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);


		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			// Each free part builds its own compare-with chart; no combined free-space chart is
			// made here.
			FREE_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray)
					.forEach(new Consumer<ReportMetricInterface>() {

						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							try {
								cpgMetrics.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
										groupByColumns, systemName, time, tpdStorageArray, queryParameters);
							} catch (BaseException e) {
								e.printStackTrace();
							}
						}

					});

		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			FREE_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray)
			.forEach(
					new Consumer<ReportMetricInterface>() {
						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							try {
								cpgMetrics.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
										groupByColumns, systemName, time, viewData, isSummaryData,
										tpdStorageArray, perfDataType, queryParameters);
							} catch (BaseException e) {
								e.printStackTrace();
							}
						}

							});

		}

		

	},

	/**
	 * Composite of the user, snapshot and admin totals, with a fixed member list. TOTAL is offered
	 * as an extra order-by and is the default.
	 */
	REMAINING_SPACE("remainingSpace") {

		@Override
		public void addSample(final CPGSpaceDataWrapperV1 cacheWrapper, final TPDSysReporterCpgSpace stats, final Long timestamp, final CapacityUnit capacityUnit,
				final int numDecimalPlaces, final TPDStorageArray tpdStorageArray) throws BaseException {
			// Samples the three totals in list order, so the wrapper gets user, then snapshot,
			// then admin totals.
			REMAINING_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(

					new Consumer<ReportMetricInterface>() {

						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							try {
								cpgMetrics.addSample(cacheWrapper, stats, timestamp, capacityUnit,
										numDecimalPlaces, tpdStorageArray);
							} catch (BaseException e) {
								e.printStackTrace();
							}
						}

					});
		}

		@Override
		public List<ReportMetricInterface> getSupportedMetricsBasedOnArrayVersion(TPDStorageArray tpdStorageArray)
				throws BaseException {
			List<ReportMetricInterface> supportedMetrics = new ArrayList<>();
			supportedMetrics.add(CPGMetrics.USER_TOTAL);
			supportedMetrics.add(CPGMetrics.SNAP_TOTAL);
			supportedMetrics.add(CPGMetrics.ADMIN_TOTAL);
			return supportedMetrics;
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			// TOTAL is the fourth order-by choice, alongside the three charted totals.
			supportedOrderBys.add(CPGSpaceOrderBy.USER_TOTAL);
			supportedOrderBys.add(CPGSpaceOrderBy.SNAP_TOTAL);
			supportedOrderBys.add(CPGSpaceOrderBy.ADMIN_TOTAL);
			supportedOrderBys.add(CPGSpaceOrderBy.TOTAL);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.TOTAL.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, boolean isSummaryData,
				TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// The chart is fetched under REMAINING_SPACE's name; the three total series are added
			// to it and capacity settings follow.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					CPGMetrics.REMAINING_SPACE.name(), CPGMetrics.class.getSimpleName(), reportType, groupByColumns,
					systemName, time, isSummaryData, PerfDataType.DETAIL);

			REMAINING_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(
					new Consumer<ReportMetricInterface>() {

						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, CPGMetrics.class.getSimpleName(),
									cpgMetrics.name(), cpgMetrics.toString(), perfDataType, queryParameters,Integer.toString(0));
						}

					});
			ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);

		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {

			// Delegates to each total constant, so three compare-with charts result.
			REMAINING_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray)
					.forEach(new Consumer<ReportMetricInterface>() {

						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							try {
								cpgMetrics.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
										groupByColumns, systemName, time, tpdStorageArray, queryParameters);
							} catch (BaseException e) {
								e.printStackTrace();
							}
						}

					});

		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			REMAINING_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray)
			.forEach(
					new Consumer<ReportMetricInterface>() {
						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							try {
								cpgMetrics.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
										groupByColumns, systemName, time, viewData, isSummaryData,
										tpdStorageArray, perfDataType, queryParameters);
							} catch (BaseException e) {
								e.printStackTrace();
							}
						}

					});
			
		}

	},

	/**
	 * Composite that sets total space against growth space. The firmware version picks TOTAL_SPACE
	 * or TOTAL as the first member; GROWTH_SPACE is always second.
	 */
	TOTAL_VS_GROWTH_SPACE("totalVsGrowthSpace") {

		@Override
		public void addSample(final CPGSpaceDataWrapperV1 cacheWrapper, final TPDSysReporterCpgSpace stats, final Long timestamp, final CapacityUnit capacityUnit,
				final int numDecimalPlaces, final TPDStorageArray tpdStorageArray) throws BaseException {

			// Samples the version-selected total and then growth space. A failed member is printed
			// and skipped.
			TOTAL_VS_GROWTH_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(

					new Consumer<ReportMetricInterface>() {

						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							try {
								cpgMetrics.addSample(cacheWrapper, stats, timestamp, capacityUnit,
										numDecimalPlaces, tpdStorageArray);
							} catch (BaseException e) {
								e.printStackTrace();
							}
						}

					});
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			if (PerformanceReportsUtil.isSupportedByFirmware(CPGMetrics.TOTAL_SPACE, tpdStorageArray)) {
				supportedOrderBys.add(CPGSpaceOrderBy.TOTAL_SPACE);
			} else {
				supportedOrderBys.add(CPGSpaceOrderBy.TOTAL);
			}
			supportedOrderBys.add(CPGSpaceOrderBy.GROWTH_SPACE);
			return supportedOrderBys;
		}

		@Override
		public List<ReportMetricInterface> getSupportedMetricsBasedOnArrayVersion(TPDStorageArray tpdStorageArray)
				throws BaseException {
			List<ReportMetricInterface> supportedMetrics = new ArrayList<>();
			if (tpdStorageArray.getVersion()
					.greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
				supportedMetrics.add(CPGMetrics.TOTAL_SPACE);
			} else {
				supportedMetrics.add(CPGMetrics.TOTAL);
			}
			supportedMetrics.add(CPGMetrics.GROWTH_SPACE);
			return supportedMetrics;
		}

	
		@Override
		public String getDefaultOrderBy() throws BaseException {
			// Growth space is the default, whichever total the version selects.
			return CPGSpaceOrderBy.GROWTH_SPACE.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, boolean isSummaryData,
				TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// The chart is fetched under TOTAL_VS_GROWTH_SPACE's name, and the version-selected
			// total and growth space each add one series.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					CPGMetrics.TOTAL_VS_GROWTH_SPACE.name(), CPGMetrics.class.getSimpleName(), reportType,
					groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);

			TOTAL_VS_GROWTH_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(
					new Consumer<ReportMetricInterface>() {

						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, CPGMetrics.class.getSimpleName(),
									cpgMetrics.name(), cpgMetrics.toString(), perfDataType, queryParameters,Integer.toString(0));
						}

					});
			ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {

			// Each member builds its own compare-with chart under its own name.
			TOTAL_VS_GROWTH_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray)
					.forEach(new Consumer<ReportMetricInterface>() {

						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							try {
								cpgMetrics.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
										groupByColumns, systemName, time, tpdStorageArray, queryParameters);
							} catch (BaseException e) {
								e.printStackTrace();
							}
						}

					});

		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			// Each member builds its own compare-by chart, with one series per viewData entry.
			TOTAL_VS_GROWTH_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray)
			.forEach(
					new Consumer<ReportMetricInterface>() {
						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							try {
								cpgMetrics.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
										groupByColumns, systemName, time, viewData, isSummaryData,
										tpdStorageArray, perfDataType, queryParameters);
							} catch (BaseException e) {
								e.printStackTrace();
							}
						}

					});
			
		}			
	},

	/**
	 * Alias for TOTAL_USED with the same metric string "totalUsed" but no compare-by name, so
	 * toEnumFromComapreByMetricName never returns it. Sampling and compare-by delegate to
	 * TOTAL_USED.
	 */
	TOTAL_USED_CPG_SPACE("totalUsed") {

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// Delegates, so the sample is written through TOTAL_USED's path.
			CPGMetrics.TOTAL_USED.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.TOTAL_USED);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.TOTAL_USED.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType,QueryParameters queryParameters) throws BaseException{
			throw new BaseException("Unsupported operation");			
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			// The chart is fetched under TOTAL_USED's name, not this constant's, and the series
			// carries TOTAL_USED's name and "totalUsed" property.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.TOTAL_USED.name(),
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			String metricName = CPGMetrics.TOTAL_USED.name();
			String metricJsonProperty = CPGMetrics.TOTAL_USED.toString();
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(),
					metricName, metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
			
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// Delegates entirely, so the compare-by chart is TOTAL_USED's.
			CPGMetrics.TOTAL_USED.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, viewData, 
					isSummaryData, tpdStorageArray, perfDataType, queryParameters);
		}
	},
	/**
	 * Alias for TOTAL_FREE with the same metric string "totalFree" and no compare-by name.
	 * Sampling and compare-by delegate to TOTAL_FREE.
	 */
	TOTAL_FREE_CPG_SPACE("totalFree") {

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// Delegates, so the sample lands through addTotalFreeSamples.
			CPGMetrics.TOTAL_FREE.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.TOTAL_FREE.name();
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.TOTAL_FREE);
			return supportedOrderBys;
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType,QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported operation");			
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			// The chart and series use TOTAL_FREE's name and property, not this constant's.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.TOTAL_FREE.name(),
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			String metricName = CPGMetrics.TOTAL_FREE.name();
			String metricJsonProperty = CPGMetrics.TOTAL_FREE.toString();
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(),
					metricName, metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
			
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// Delegates entirely to TOTAL_FREE's compare-by chart.
			CPGMetrics.TOTAL_FREE.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, viewData,
					isSummaryData, tpdStorageArray, perfDataType, queryParameters);
			
		}
		
		


		
	},
	/**
	 * Alias for TOTAL, with metric string "totalSpace" and no compare-by name. Its behaviour is
	 * the same as TOTAL_IN_REMAINING_SPACE's; only name() tells the two apart.
	 */
	TOTAL_CPG_SPACE("totalSpace") {

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// Delegates to TOTAL, so the value comes from getTotal.
			CPGMetrics.TOTAL.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
		}


		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.TOTAL);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.TOTAL.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType,QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported operation");			
			
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			// Chart and series use TOTAL's name and property.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.TOTAL.name(),
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			String metricName = CPGMetrics.TOTAL.name();
			String metricJsonProperty = CPGMetrics.TOTAL.toString();
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(),
					metricName, metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
			
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			CPGMetrics.TOTAL.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, viewData,
					isSummaryData, tpdStorageArray, perfDataType, queryParameters);
			
		}

		
	},
	/**
	 * Second alias for TOTAL, also with metric string "totalSpace". Each method gives the same
	 * result as in TOTAL_CPG_SPACE.
	 */
	TOTAL_IN_REMAINING_SPACE("totalSpace") {

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// Delegates to TOTAL, like TOTAL_CPG_SPACE.
			CPGMetrics.TOTAL.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.TOTAL.name();
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.TOTAL);
			return supportedOrderBys;
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType,QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported operation");			
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.TOTAL.name(),
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			String metricName = CPGMetrics.TOTAL.name();
			String metricJsonProperty = CPGMetrics.TOTAL.toString();
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(),
					metricName, metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
			
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// Delegates to TOTAL's compare-by chart.
			CPGMetrics.TOTAL.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, viewData,
					isSummaryData, tpdStorageArray, perfDataType, queryParameters);
			
		}

		
	},
	/**
	 * Compaction ratio, read from getCompactionRatio, with compare-by name "Compact_Ratio" and
	 * minimum version 3.2.1 build 120. It is a member of both branches of CAPACITY_EFFICIENCY and
	 * of ALL on the newer path; on the older path ALL lists it only when the firmware check
	 * passes.
	 */
	COMPACTION_RATIO("compactionRatio", "Compact_Ratio"){
		

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp,
				CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// The ratio is stored as reported, with no unit conversion: capacityUnit and
			// numDecimalPlaces are ignored. A "#.##" pattern goes with the sample instead; in
			// DecimalFormat notation that keeps at most two fraction digits and drops trailing
			// zeros, so 2.50 would show as 2.5.
			SpaceWrapperConstruction.addCompactionRatioSamples(cacheWrapper,
					new DataSampleWrapperV1(timestamp, stats.getCompactionRatio(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));			
		}

		@Override
		public TPDVersion getMinSupportedVersion() throws BaseException {
			// Returns this constant's own version321120 field, base 3.2.1 build 120; DEDUP_RATIO
			// returns the same version.
			return version321120;
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.COMPACTION_RATIO);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.COMPACTION_RATIO.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType,QueryParameters queryParameters) throws BaseException {
			
			throw new BaseException("Unsupported operation");

		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, 
					CPGMetrics.COMPACTION_RATIO.name(), CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time,
							false, PerfDataType.DETAIL);

			String metricName = CPGMetrics.COMPACTION_RATIO.name();
			String metricJsonProperty = CPGMetrics.COMPACTION_RATIO.toString();

			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(), metricName,
					metricJsonProperty,  Integer.toString(0),reportType, systemName, queryParameters);

			// Efficiency chart settings are used here instead of capacity ones, applied to this
			// chart alone and not through the map.
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
			
		}


		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			String metricName = CPGMetrics.COMPACTION_RATIO.name();
			String metricJsonProperty = CPGMetrics.COMPACTION_RATIO.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
					VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
					reportType, viewData, perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
		}		

		
	},
	DEDUP_RATIO("dedupRatio", "Dedup_Ratio"){
		

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp,
				CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// Unconverted ratio with the two-digit "#.##" pattern, stored through
			// addDedupRatioSamples.
			SpaceWrapperConstruction.addDedupRatioSamples(cacheWrapper,
					new DataSampleWrapperV1(timestamp, stats.getDedupRatio(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}


		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.DEDUP_RATIO);
			return supportedOrderBys;
		}

		@Override
		public TPDVersion getMinSupportedVersion() throws BaseException {
			return version321120;
		}


		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.DEDUP_RATIO.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType,QueryParameters queryParameters)  throws BaseException {
			throw new BaseException("Unsupported operation");			
			
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, 
					CPGMetrics.DEDUP_RATIO.name(), CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time,
							false, PerfDataType.DETAIL);

			String metricName = CPGMetrics.DEDUP_RATIO.name();
			String metricJsonProperty = CPGMetrics.DEDUP_RATIO.toString();

			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(), metricName,
					metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);

			// Efficiency settings, as for the other ratios.
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
			
		}


		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			String metricName = CPGMetrics.DEDUP_RATIO.name();
			String metricJsonProperty = CPGMetrics.DEDUP_RATIO.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
					reportType, viewData, perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
			
		}			

		
	},
	COMPRESSION_RATIO("compressionRatio", "Compr_Ratio"){
		

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp,
				CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// Unconverted ratio with the "#.##" pattern, stored through
			// addCompressionRatioSamples.
			SpaceWrapperConstruction.addCompressionRatioSamples(cacheWrapper,
					new DataSampleWrapperV1(timestamp, stats.getCompressionRatio(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.COMPRESSION_RATIO);
			return supportedOrderBys;
		}


		@Override
		public TPDVersion getMinSupportedVersion() throws BaseException {
			// Base 3.3.1 build 164, built inline on every call, whereas the other overrides return
			// an instance field.
			return TPDVersion.newBuilder().setBase("3.3.1").setBuild("164").build();
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.COMPRESSION_RATIO.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType,QueryParameters queryParameters)  throws BaseException {
			throw new BaseException("Unsupported operation");			
			
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, 
					CPGMetrics.COMPRESSION_RATIO.name(), CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time,
							false, PerfDataType.DETAIL);

			String metricName = CPGMetrics.COMPRESSION_RATIO.name();
			String metricJsonProperty = CPGMetrics.COMPRESSION_RATIO.toString();

			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(), metricName,
					metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);

			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
			
		}


		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			String metricName = CPGMetrics.COMPRESSION_RATIO.name();
			String metricJsonProperty = CPGMetrics.COMPRESSION_RATIO.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
					reportType, viewData, perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
			
		}			

		
	},
	/**
	 * Private base space, read from getPrivateBase, with compare-by name "Private_Base_MB" and
	 * minimum 3.3.1 build 171. No composite in this enum lists it.
	 */
	PRIVATE_BASE("privateBase", "Private_Base_MB") {

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// A capacity value, converted from MiB like the others, though its charts below use
			// efficiency settings.
			SpaceWrapperConstruction.addPrivateBaseSamples(cacheWrapper, new DataSampleWrapperV1(timestamp,
					PreferencesUtil
							.formatUnitsAndDecimalPlaces(stats.getPrivateBase(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces)
							.doubleValue()));
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.PRIVATE_BASE);
			return supportedOrderBys;
		}

		@Override
		public TPDVersion getMinSupportedVersion() throws BaseException {
			// Returns version331171, base 3.3.1 build 171, the minimum shared by most of the
			// newer-firmware constants.
			return version331171;
		}


		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.PRIVATE_BASE.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType,QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported operation");			
			
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.PRIVATE_BASE.name(),
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			String metricName = CPGMetrics.PRIVATE_BASE.name();
			String metricJsonProperty = CPGMetrics.PRIVATE_BASE.toString();
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(),
					metricName, metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);
			// Efficiency settings are applied to this MiB-based chart, unlike the older capacity
			// constants.
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
			
		}
		
		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			String metricName = CPGMetrics.PRIVATE_BASE.name();
			String metricJsonProperty = CPGMetrics.PRIVATE_BASE.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
					reportType, viewData, perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
			
		}			

	},
	/**
	 * Private snapshot space, read from getPrivateSnap, with compare-by name "Private_Snap_MB" and
	 * minimum 3.3.1 build 171. No composite in this enum lists it.
	 */
	PRIVATE_SNAP("privateSnap", "Private_Snap_MB") {

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// Converted from MiB and stored through addPrivateSnapSamples.
			SpaceWrapperConstruction.addPrivateSnapSamples(cacheWrapper, new DataSampleWrapperV1(timestamp,
					PreferencesUtil
							.formatUnitsAndDecimalPlaces(stats.getPrivateSnap(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces)
							.doubleValue()));
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.PRIVATE_SNAP);
			return supportedOrderBys;
		}
		
		@Override
		public TPDVersion getMinSupportedVersion() throws BaseException {
			return version331171;
		}


		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.PRIVATE_SNAP.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType,QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported operation");			
			
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.PRIVATE_SNAP.name(),
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			String metricName = CPGMetrics.PRIVATE_SNAP.name();
			String metricJsonProperty = CPGMetrics.PRIVATE_SNAP.toString();
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(),
					metricName, metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
		}
		
		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			String metricName = CPGMetrics.PRIVATE_SNAP.name();
			String metricJsonProperty = CPGMetrics.PRIVATE_SNAP.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
					reportType, viewData, perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
		}	
		

	},
	/**
	 * Shared space, read from getShared, with compare-by name "Shared_MB" and minimum 3.3.1 build
	 * 171. No composite in this enum lists it.
	 */
	SHARED("shared", "Shared_MB") {

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// Converted from MiB and stored through addSharedSamples.
			SpaceWrapperConstruction.addSharedSamples(cacheWrapper, new DataSampleWrapperV1(timestamp,
					PreferencesUtil
							.formatUnitsAndDecimalPlaces(stats.getShared(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces)
							.doubleValue()));
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.SHARED);
			return supportedOrderBys;
		}
		
		@Override
		public TPDVersion getMinSupportedVersion() throws BaseException {
			return version331171;
		}


		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.SHARED.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType,QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported operation");			
			
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.SHARED.name(),
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			String metricName = CPGMetrics.SHARED.name();
			String metricJsonProperty = CPGMetrics.SHARED.toString();
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(),
					metricName, metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
			
		}
		
		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			String metricName = CPGMetrics.SHARED.name();
			String metricJsonProperty = CPGMetrics.SHARED.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
					reportType, viewData, perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
			
		}			

	},
	FREE("free", "Free_MB") {

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// Converted from MiB and stored through addFreeSamples.
			SpaceWrapperConstruction.addFreeSamples(cacheWrapper, new DataSampleWrapperV1(timestamp,
					PreferencesUtil
							.formatUnitsAndDecimalPlaces(stats.getFree(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces)
							.doubleValue()));
		}


		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.FREE);
			return supportedOrderBys;
		}
		
		@Override
		public TPDVersion getMinSupportedVersion() throws BaseException {
			return version331171;
		}


		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.FREE.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType,QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported operation");			
			
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.FREE.name(),
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			String metricName = CPGMetrics.FREE.name();
			String metricJsonProperty = CPGMetrics.FREE.toString();
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(),
					metricName, metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);
			// Efficiency settings, though FREE is a capacity value; CPG_SPACE's combined chart
			// still applies capacity settings when FREE is its member.
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);		}
		
		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			String metricName = CPGMetrics.FREE.name();
			String metricJsonProperty = CPGMetrics.FREE.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
					reportType, viewData, perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
			
		}			

	},
	/**
	 * Data reduction ratio, with compare-by name "Data_Reduce" and minimum 3.3.1 build 171. Its
	 * metric string "dataReduce" equals that of the DATA_REDUCTION composite. It is a member of
	 * DATA_REDUCTION and of ALL on the newer path.
	 */
	DATA_REDUCE("dataReduce", "Data_Reduce"){
		

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp,
				CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// Unconverted ratio with the "#.##" pattern, stored through addDataReduceSamples.
			SpaceWrapperConstruction.addDataReduceSamples(cacheWrapper,
					new DataSampleWrapperV1(timestamp, stats.getDataReduce(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}


		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.DATA_REDUCE);
			return supportedOrderBys;
		}
		
		@Override
		public TPDVersion getMinSupportedVersion() throws BaseException {
			return version331171;
		}


		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.DATA_REDUCE.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType,QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported operation");			
			
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, 
					CPGMetrics.DATA_REDUCE.name(), CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time,
							false, PerfDataType.DETAIL);

			String metricName = CPGMetrics.DATA_REDUCE.name();
			String metricJsonProperty = CPGMetrics.DATA_REDUCE.toString();

			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(), metricName,
					metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);

			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
			
		}


		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			String metricName = CPGMetrics.DATA_REDUCE.name();
			String metricJsonProperty = CPGMetrics.DATA_REDUCE.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
					reportType, viewData, perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
			
		}			

		
	},
	/**
	 * Total space, read from getTotalSpace. Its metric string "totalSpaceMB" differs from TOTAL's
	 * "totalSpace", and its compare-by name is "Total_Space_MB". Minimum 3.3.1 build 171; the
	 * newer paths of TOTAL_VS_GROWTH_SPACE, ALL and DEFAULT use it.
	 */
	TOTAL_SPACE("totalSpaceMB", "Total_Space_MB") {

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// Converted from MiB and stored through addTotalSpaceSamples.
			SpaceWrapperConstruction.addTotalSpaceSamples(cacheWrapper, new DataSampleWrapperV1(timestamp,
					PreferencesUtil
							.formatUnitsAndDecimalPlaces(stats.getTotalSpace(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces)
							.doubleValue()));
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.TOTAL_SPACE);
			return supportedOrderBys;
		}
		
		@Override
		public TPDVersion getMinSupportedVersion() throws BaseException {
			return version331171;
		}


		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.TOTAL_SPACE.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType,QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported operation");			
			
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.TOTAL_SPACE.name(),
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			String metricName = CPGMetrics.TOTAL_SPACE.name();
			String metricJsonProperty = CPGMetrics.TOTAL_SPACE.toString();
			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(),
					metricName, metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);
			// Capacity settings are applied through the single-chart overload, whereas TOTAL and
			// the other older capacity constants pass the whole map.
			ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
		}
		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			String metricName = CPGMetrics.TOTAL_SPACE.name();
			String metricJsonProperty = CPGMetrics.TOTAL_SPACE.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
					reportType, viewData, perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
			
		}			

	},
	
	/**
	 * Composite of the dedup, compression and data-reduction ratios, with minimum 3.3.1 build 171
	 * and default order-by DEDUP_RATIO. Its metric string "dataReduce" is the same as
	 * DATA_REDUCE's.
	 */
	DATA_REDUCTION("dataReduce") {
		@Override
		public void addSample(final CPGSpaceDataWrapperV1 cacheWrapper, final TPDSysReporterCpgSpace stats, final Long timestamp, final CapacityUnit capacityUnit,
				final int numDecimalPlaces, final TPDStorageArray tpdStorageArray) throws BaseException {
			// Samples the three ratios in list order. A failure in one is printed and the rest
			// still run.
			DATA_REDUCTION.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(

					new Consumer<ReportMetricInterface>() {

						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							try {
								cpgMetrics.addSample(cacheWrapper, stats, timestamp, capacityUnit,
										numDecimalPlaces, tpdStorageArray);
							} catch (BaseException e) {
								e.printStackTrace();
							}
						}

					});
			
		}
		
		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.DEDUP_RATIO);
			supportedOrderBys.add(CPGSpaceOrderBy.COMPRESSION_RATIO);
			supportedOrderBys.add(CPGSpaceOrderBy.DATA_REDUCE);
			return supportedOrderBys;
		}
		
		@Override
		public List<ReportMetricInterface> getSupportedMetricsBasedOnArrayVersion(TPDStorageArray tpdStorageArray) throws BaseException {
			List<ReportMetricInterface> supportedMetrics = new ArrayList<>();
			
				// No version check: all three ratios are listed for any array, and the version
				// limit is expressed only through getMinSupportedVersion.
				supportedMetrics.add(CPGMetrics.DEDUP_RATIO);
				supportedMetrics.add(CPGMetrics.COMPRESSION_RATIO);
				supportedMetrics.add(CPGMetrics.DATA_REDUCE);
		
			return supportedMetrics;
		}

		@Override
		public TPDVersion getMinSupportedVersion() throws BaseException {
			return version331171;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.DEDUP_RATIO.name();
		}

		
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				final String reportType, final String groupByColumns, final String systemName, final String time,
				final TPDStorageArray tpdStorageArray, final QueryParameters queryParameters) throws BaseException {
			DATA_REDUCTION.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(

					new Consumer<ReportMetricInterface>() {
						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							try {
								cpgMetrics.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
										groupByColumns, systemName, time, tpdStorageArray, queryParameters);
							} catch (BaseException e) {
								e.printStackTrace();
							}
						}

					});

		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType,QueryParameters queryParameters) throws BaseException {
			// The chart is fetched under DATA_REDUCTION's name; each ratio then adds one series at
			// index "0".
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.DATA_REDUCTION.name(),
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);

			DATA_REDUCTION.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(
					new Consumer<ReportMetricInterface>() {

						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, CPGMetrics.class.getSimpleName(),
									cpgMetrics.name(), cpgMetrics.toString(), perfDataType,queryParameters,Integer.toString(0));
						}

					});
			// Efficiency settings, applied once after the three series are added.
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);

		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			DATA_REDUCTION.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(
					new Consumer<ReportMetricInterface>() {
						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							try {
								cpgMetrics.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
										groupByColumns, systemName, time, viewData, isSummaryData,
										tpdStorageArray, perfDataType, queryParameters);
							} catch (BaseException e) {
								e.printStackTrace();
							}
						}

					});
		}			

		
	},
	OVERPROV_RATIO("overProvRatio"){
		

		@Override
		public void addSample(CPGSpaceDataWrapperV1 cacheWrapper, TPDSysReporterCpgSpace stats, Long timestamp,
				CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
				throws BaseException {
			// Unconverted ratio with the "#.##" pattern, stored through addOverProvRatioSamples.
			SpaceWrapperConstruction.addOverProvRatioSamples(cacheWrapper,
					new DataSampleWrapperV1(timestamp, stats.getOverProvRatio(),
							CustomDecimalFormat.getDecimalFormatter("#.##")));
		}
		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			supportedOrderBys.add(CPGSpaceOrderBy.OVERPROV_RATIO);
			return supportedOrderBys;
		}
		
		@Override
		public TPDVersion getMinSupportedVersion() throws BaseException {
			return version331171;
		}


		@Override
		public String getDefaultOrderBy() throws BaseException {
			return CPGSpaceOrderBy.OVERPROV_RATIO.name();
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType,QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported operation");			
			
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, 
					CPGMetrics.OVERPROV_RATIO.name(), CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time,
							false, PerfDataType.DETAIL);

			String metricName = CPGMetrics.OVERPROV_RATIO.name();
			String metricJsonProperty = CPGMetrics.OVERPROV_RATIO.toString();

			ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CPGMetrics.class.getSimpleName(), metricName,
					metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);

			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			String metricName = CPGMetrics.OVERPROV_RATIO.name();
			String metricJsonProperty = CPGMetrics.OVERPROV_RATIO.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
					reportType, viewData, perfDataType, queryParameters);
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
		}		

		
	},
	/**
	 * Composite of the efficiency ratios. Its members depend on two version thresholds, and its
	 * default order-by is GROUPING.
	 */
	CAPACITY_EFFICIENCY("capacityEfficiency") {
		@Override
		public void addSample(final CPGSpaceDataWrapperV1 cacheWrapper, final TPDSysReporterCpgSpace stats, final Long timestamp, final CapacityUnit capacityUnit,
				final int numDecimalPlaces, final TPDStorageArray tpdStorageArray) throws BaseException {
			// Samples whichever ratios the version allows. For an array below both thresholds the
			// list is empty and nothing is written.
			CAPACITY_EFFICIENCY.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(

					new Consumer<ReportMetricInterface>() {

						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							try {
								cpgMetrics.addSample(cacheWrapper, stats, timestamp, capacityUnit,
										numDecimalPlaces, tpdStorageArray);
							} catch (BaseException e) {
								e.printStackTrace();
							}
						}

					});

		}

		@Override
		public List<ReportMetricInterface> getSupportedMetricsBasedOnArrayVersion(TPDStorageArray tpdStorageArray)
				throws BaseException {
			List<ReportMetricInterface> supportedMetrics = new ArrayList<>();
			if (tpdStorageArray.getVersion()
					.greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
				supportedMetrics.add(CPGMetrics.COMPACTION_RATIO);
				supportedMetrics.add(CPGMetrics.OVERPROV_RATIO);
			} else if (tpdStorageArray.getVersion()
					.greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.2.1.120"))) {
					supportedMetrics.add(CPGMetrics.COMPACTION_RATIO);
					supportedMetrics.add(CPGMetrics.DEDUP_RATIO);
				
			}
			return supportedMetrics;
		}
		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<>();
			// The order-bys are chosen by PerformanceReportsUtil.isSupportedByFirmware on
			// OVERPROV_RATIO and then COMPACTION_RATIO, not by the version strings used for the
			// member list. An empty list is returned when neither check passes.
			if (PerformanceReportsUtil.isSupportedByFirmware(CPGMetrics.OVERPROV_RATIO, tpdStorageArray) ) {
				supportedOrderBys.add(CPGSpaceOrderBy.COMPACTION_RATIO);
				supportedOrderBys.add(CPGSpaceOrderBy.OVERPROV_RATIO);
			} else if (PerformanceReportsUtil.isSupportedByFirmware(CPGMetrics.COMPACTION_RATIO, tpdStorageArray)) {
				supportedOrderBys.add(CPGSpaceOrderBy.COMPACTION_RATIO);
				supportedOrderBys.add(CPGSpaceOrderBy.DEDUP_RATIO);
			}
			return supportedOrderBys;
		}
		@Override
		public String getDefaultOrderBy() throws BaseException {
			// GROUPING is not among the choices returned by getSupportedOrderBys.
			return CPGSpaceOrderBy.GROUPING.name();
		}

		
		@Override
		public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				final String reportType, final String groupByColumns, final String systemName, final String time,
				final TPDStorageArray tpdStorageArray, final QueryParameters queryParameters) throws BaseException {
			CAPACITY_EFFICIENCY.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(

					new Consumer<ReportMetricInterface>() {
						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							try {
								cpgMetrics.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
										groupByColumns, systemName, time, tpdStorageArray, queryParameters);
							} catch (BaseException e) {
								e.printStackTrace();
							}
						}

					});

		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType,QueryParameters queryParameters) throws BaseException {
			// The chart is fetched under CAPACITY_EFFICIENCY's name and filled with the
			// version-selected ratio series.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CPGMetrics.CAPACITY_EFFICIENCY.name(),
					CPGMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);

			CAPACITY_EFFICIENCY.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(
					new Consumer<ReportMetricInterface>() {

						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, CPGMetrics.class.getSimpleName(),
									cpgMetrics.name(), cpgMetrics.toString(), perfDataType,queryParameters,Integer.toString(0));
						}

					});
			// Efficiency settings run even when no series was added.
			ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);

		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			CAPACITY_EFFICIENCY.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray)
			.forEach(
					new Consumer<ReportMetricInterface>() {
						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							try {
								cpgMetrics.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
										groupByColumns, systemName, time, viewData, isSummaryData,
										tpdStorageArray, perfDataType, queryParameters);
							} catch (BaseException e) {
								e.printStackTrace();
							}
						}

					});
			
		}			
	},
	/**
	 * Composite used only for sampling: one addSample call fills the wrapper with every metric the
	 * version allows. Its chart, compare and default order-by methods throw, and
	 * getSupportedOrderBys falls through to the enum-level method, which also throws.
	 */
	ALL("all") {

		@Override
		public void addSample(final CPGSpaceDataWrapperV1 cacheWrapper, final TPDSysReporterCpgSpace stats, final Long timestamp, final CapacityUnit capacityUnit,
				final int numDecimalPlaces, final TPDStorageArray tpdStorageArray) throws BaseException {
			// Each member's addSample runs in list order. A failure is printed and the remaining
			// members still run.
			ALL.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(

					new Consumer<ReportMetricInterface>() {

						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							try {
								cpgMetrics.addSample(cacheWrapper, stats, timestamp, capacityUnit,
										numDecimalPlaces, tpdStorageArray);
							} catch (BaseException e) {
								e.printStackTrace();
							}
						}

					});
		}

		@Override
		public List<ReportMetricInterface> getSupportedMetricsBasedOnArrayVersion(TPDStorageArray tpdStorageArray)
				throws BaseException {
			List<ReportMetricInterface> supportedMetrics = new ArrayList<>();
			if (tpdStorageArray.getVersion()
					.greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
				supportedMetrics.add(CPGMetrics.TOTAL_USED);
				supportedMetrics.add(CPGMetrics.FREE);
				supportedMetrics.add(CPGMetrics.TOTAL_SPACE);
				supportedMetrics.add(CPGMetrics.GROWTH_SPACE);
				supportedMetrics.add(CPGMetrics.COMPRESSION_RATIO);
				supportedMetrics.add(CPGMetrics.DEDUP_RATIO);
				supportedMetrics.add(CPGMetrics.DATA_REDUCE);
				supportedMetrics.add(CPGMetrics.OVERPROV_RATIO);
				supportedMetrics.add(CPGMetrics.COMPACTION_RATIO);
			} else {
				// On the older path thirteen capacity metrics are listed: the three totals, the
				// user, snapshot and admin used, free and total values, and growth space.
				supportedMetrics.add(CPGMetrics.TOTAL_USED);
				supportedMetrics.add(CPGMetrics.TOTAL_FREE);
				supportedMetrics.add(CPGMetrics.TOTAL);
				supportedMetrics.add(CPGMetrics.USER_USED);
				supportedMetrics.add(CPGMetrics.SNAP_USED);
				supportedMetrics.add(CPGMetrics.ADMIN_USED);
				supportedMetrics.add(CPGMetrics.USER_FREE);
				supportedMetrics.add(CPGMetrics.SNAP_FREE);
				supportedMetrics.add(CPGMetrics.ADMIN_FREE);
				supportedMetrics.add(CPGMetrics.USER_TOTAL);
				supportedMetrics.add(CPGMetrics.SNAP_TOTAL);
				supportedMetrics.add(CPGMetrics.ADMIN_TOTAL);
				supportedMetrics.add(CPGMetrics.GROWTH_SPACE);
				// Compaction and dedup are appended only when the firmware check on
				// COMPACTION_RATIO passes, giving fifteen members instead of thirteen.
				if (PerformanceReportsUtil.isSupportedByFirmware(CPGMetrics.COMPACTION_RATIO, tpdStorageArray)) {
					supportedMetrics.add(CPGMetrics.COMPACTION_RATIO);
					supportedMetrics.add(CPGMetrics.DEDUP_RATIO);
				}
			}
			return supportedMetrics;
		}

		
		@Override
		public String getDefaultOrderBy() throws BaseException {
			// ALL has no default order-by; a caller must not ask it for one.
			throw new BaseException("Unsupported Operation");
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				final String reportType, final String groupByColumns, final String systemName, final String time,
				final TPDStorageArray tpdStorageArray, final QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported Operation");

		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType,QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported Operation");

		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported Operation");

		}

		

	},
	/**
	 * Composite used only for sampling: total used, free, total and growth space, with the free
	 * and total metrics chosen by version. All its chart, compare and order-by methods throw.
	 */
	DEFAULT("default") {

		@Override
		public void addSample(final CPGSpaceDataWrapperV1 cacheWrapper, final TPDSysReporterCpgSpace stats, final Long timestamp, final CapacityUnit capacityUnit,
				final int numDecimalPlaces, final TPDStorageArray tpdStorageArray) throws BaseException {
			// Samples the four version-selected metrics. A failed member is printed and skipped.
			DEFAULT.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(

					new Consumer<ReportMetricInterface>() {

						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							try {
								cpgMetrics.addSample(cacheWrapper, stats, timestamp, capacityUnit,
										numDecimalPlaces, tpdStorageArray);
							} catch (BaseException e) {
								e.printStackTrace();
							}
						}

					});
		}

		@Override
		public List<ReportMetricInterface> getSupportedMetricsBasedOnArrayVersion(TPDStorageArray tpdStorageArray)
				throws BaseException {
			List<ReportMetricInterface> supportedMetrics = new ArrayList<>();
			if (tpdStorageArray.getVersion()
					.greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
				supportedMetrics.add(CPGMetrics.TOTAL_USED);
				supportedMetrics.add(CPGMetrics.FREE);
				supportedMetrics.add(CPGMetrics.TOTAL_SPACE);
				supportedMetrics.add(CPGMetrics.GROWTH_SPACE);
			} else {
				supportedMetrics.add(CPGMetrics.TOTAL_USED);
				supportedMetrics.add(CPGMetrics.TOTAL_FREE);
				supportedMetrics.add(CPGMetrics.TOTAL);
				supportedMetrics.add(CPGMetrics.GROWTH_SPACE);
			}
			return supportedMetrics;
		}

	
		@Override
		public String getDefaultOrderBy() throws BaseException {
			throw new BaseException("Unsupported Operation");
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				final String reportType, final String groupByColumns, final String systemName, final String time,
				final TPDStorageArray tpdStorageArray, final QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported Operation");

		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,  String systemName,  String time,
				boolean isSummaryData, TPDStorageArray tpdStorageArray,PerfDataType perfDataType,QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported Operation");

		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData,
				boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType,
				QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported Operation");

		}
	},
	/**
	 * Composite for the forecast chart of used against free space. It supports sampling and a
	 * standalone chart only; both compare methods throw, and order-bys fall through to the
	 * enum-level method, which throws.
	 */
	FORECAST_CPG_USED_VS_FREE("cpgForecastUsedFree") {

		@Override
		public void addSample(final CPGSpaceDataWrapperV1 cacheWrapper, final TPDSysReporterCpgSpace stats,
				final Long timestamp, final CapacityUnit capacityUnit, final int numDecimalPlaces,
				final TPDStorageArray tpdStorageArray) throws BaseException {
			// Samples FREE and then TOTAL_USED. A failure is printed and does not stop the other.
			FORECAST_CPG_USED_VS_FREE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(

					new Consumer<ReportMetricInterface>() {

						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							try {
								cpgMetrics.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces,
										tpdStorageArray);
							} catch (BaseException e) {
								e.printStackTrace();
							}
						}

					});

		}

		@Override
		public List<ReportMetricInterface> getSupportedMetricsBasedOnArrayVersion(TPDStorageArray tpdStorageArray)
				throws BaseException {
			List<ReportMetricInterface> supportedMetrics = new ArrayList<>();
			// FREE and TOTAL_USED are listed whatever the version, unlike CPG_SPACE, which swaps
			// in TOTAL_FREE on older arrays.
			supportedMetrics.add(CPGMetrics.FREE);
			supportedMetrics.add(CPGMetrics.TOTAL_USED);
			return supportedMetrics;
		}

		@Override
		public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, boolean isSummaryData,
				TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// The chart is fetched under FORECAST_CPG_USED_VS_FREE's name and gets one series each
			// for free and used space.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
					CPGMetrics.FORECAST_CPG_USED_VS_FREE.name(), CPGMetrics.class.getSimpleName(), reportType,
					groupByColumns, systemName, time, isSummaryData, PerfDataType.DETAIL);
			FORECAST_CPG_USED_VS_FREE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(
					new Consumer<ReportMetricInterface>() {

						@Override
						public void accept(ReportMetricInterface metric) {
							CPGMetrics cpgMetrics = (CPGMetrics) metric;
							ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, CPGMetrics.class.getSimpleName(),
									cpgMetrics.name(), cpgMetrics.toString(), perfDataType, queryParameters,Integer.toString(0));
						}

					});
			
			// Forecast-specific settings are applied to this chart alone; no reportType is passed,
			// unlike the capacity and efficiency settings.
			ChartMetadataUtils.setCPGForecastCapacityChartConfig(chartMetaData);

		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData, 
					    boolean isSummaryData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException{
			throw new BaseException("Unsupported Operation");
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			// The default is TOTAL, which is not one of this composite's two members.
			return CPGSpaceOrderBy.TOTAL.name();
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported Operation");
			
		}
	};

	/**
	 * Metric string set by both constructors and returned by toString and getMetricName. It is not
	 * unique: "totalSpace", "totalUsed", "totalFree" and "dataReduce" each belong to more than one
	 * constant.
	 */
	private String metric;

	/**
	 * Instance field, so each constant holds its own copy of base 3.2.1 build 120.
	 * COMPACTION_RATIO and DEDUP_RATIO return it as their minimum version.
	 */
	TPDVersion version321120 = TPDVersion.newBuilder().setBase("3.2.1").setBuild("120").build();
	/**
	 * Instance field holding base 3.3.1 build 171, returned as the minimum version by the
	 * constants added for newer firmware and by DATA_REDUCTION.
	 */
	TPDVersion version331171 = TPDVersion.newBuilder().setBase("3.3.1").setBuild("171").build();

    /**
     * Compare-by name; it stays null for constants built with the one-argument constructor.
     */
    private String compareBymetric;

    /**
     * Used by the composites, the four alias constants and OVERPROV_RATIO, so compareBymetric
     * stays null for them.
     */
    private CPGMetrics(String metric) {
        this.metric = metric;
    }

    /**
     * Used by the leaf constants that can appear as compare-by columns.
     */
    private CPGMetrics(String metric, String compareBymetric) {
        this.metric = metric;
        this.compareBymetric = compareBymetric;
    }

    @Override
    public String toString() {
        // Returns the metric string, not name(), so string concatenation and logging show values
        // such as "adminUsed".
        return this.metric;
    }

    /**
     * Give me the metric string which is used to access / query the data with
     * from the array
     */
    @Override
    public String getMetricName() {
        // Returns the same value as toString.
        return metric;
    }

    /**
     * Give me the metric string which is used to access / query the data with
     * from the array
     */
    @Override
    public String getMetricEnumName() {
        // Returns the constant name, e.g. "ADMIN_USED", which unlike the metric string is unique
        // within the enum.
        return this.name();
    }

    /**
     * Give me the metric string which is used to access / query the data with
     * from the array from the compare by metric
     */
    @Override
    public String getCompareByEnumName(TPDStorageArray tpdStorageArray) throws BaseException {
        // Ignores tpdStorageArray; the name is fixed per constant, and null for one-argument
        // constants.
        return compareBymetric;
    }

    /**
     *Give me the Enum from the passed compare by
     */
    public static CPGMetrics toEnumFromComapreByMetricName(String value, TPDStorageArray tpdStorageArray) throws BaseException {

        // Stays null when no constant matches. That includes a null value, because equals on a
        // non-null compare-by name returns false for null.
        CPGMetrics returnValue = null;

        // Scans in declaration order and stops at the first match. The compare-by names in this
        // enum are all distinct, so order would matter only if a duplicate were added.
        for (CPGMetrics enumObj : CPGMetrics.values()) {
            // Constants without a compare-by name are skipped here, which avoids a
            // NullPointerException from calling equals on null.
            if (enumObj.getCompareByEnumName(tpdStorageArray) != null) {
                // Matching is exact and case-sensitive: "Total_MB" returns TOTAL, while "total_mb"
                // returns null.
                if (enumObj.getCompareByEnumName(tpdStorageArray).equals(value)) {
                    returnValue = enumObj;
                    break;
                }
            }
        }
        return returnValue;
    }

    /**
     * Adds one chart series per entry of the view data: indexed series for an
     * at-time report, otherwise compare by series labelled with the entry id.
     */
    private static void updateCompareByChartMetaDataAndChartSeries(String metricName, String metricJsonProperty,
            ChartMetaDataV1 chartMetaData, String reportType, List<BaseSpaceDataV1> viewData, PerfDataType perfDataType,
            QueryParameters queryParameters) throws BaseException {
        // A null viewData adds no series; an empty list does the same by never entering the loop.
        if (viewData != null) {
            for (int i = 0; i < viewData.size(); i++) {
                // ReportType.valueOf needs the exact constant name. It throws
                // IllegalArgumentException for an unknown string and NullPointerException for
                // null, and it is evaluated for each entry.
                if (ReportType.valueOf(reportType).equals(ReportType.ATTIME)) {
                    // For an at-time report the series index is the entry's position in viewData,
                    // so three entries give indices "0", "1" and "2", and entry ids are not used.
                    ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, CPGMetrics.class.getSimpleName(),
                            metricName, metricJsonProperty, perfDataType, queryParameters, Integer.toString(i));
                } else {
                    // For other report types each entry's getId() becomes the series legend, with
                    // the same positional index string.
                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, viewData.get(i).getId(),
                            CPGMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(i), queryParameters);
                }
            }
        }
    }

    /**
     * Function to call the metric enum for the chart title/data and adds the sample to the sample data object
     *
     * @param data the data to update
     * @param entry the data to update with
     * @param timestamp the timestamp
     * @param capacityUnit the units to calculate in
     * @param storageSystemId the system this is retrieved from
     * @throws BaseException
     */
    public abstract void addSample(CPGSpaceDataWrapperV1 data, TPDSysReporterCpgSpace entry, Long timestamp, CapacityUnit capacityUnit, int storageSystemId, TPDStorageArray tpdArray) throws BaseException;

    /**
     * Function to get the metric enum for the chart title
     *
     * @param queryParameters query string parameters to build the query
     * @throws BaseException If the call fails or metadata cannot be generated
     */
    public abstract void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataMap, String orderBy, String groupByColumns, String reportType, String intervalBy, boolean showRawChartData, TPDStorageArray tpdArray, PerfDataType perfDataType,
                                                        QueryParameters queryParameters) throws BaseException;
    
    /**
     * Retrieves the compare by chartMetaData and updates the chartSeries
     *
     * @throws BaseException
     */
    public abstract void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataMap, String metricName, String metricJsonProperty, String orderBy, String groupByColumns, List<BaseSpaceDataV1> cpgSpaceDataV1,
                                                                 boolean showSystemName, TPDStorageArray tpdArray, PerfDataType perfDataType, QueryParameters queryParameters)
            throws BaseException;

    /**
     * Not supported for CPG metrics.
     *
     * @throws BaseException always
     */
    @Override
    public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                                                          String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
        // Every constant in this enum overrides this method, so this body runs only for a constant
        // that leaves it out.
        throw new BaseException("Unsupported operation");
    }

    /**
     * Not supported for CPG metrics.
     *
     * @throws BaseException always
     */
    @Override
    public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
        // ALL, DEFAULT and FORECAST_CPG_USED_VS_FREE do not override this method, so asking them
        // for order-bys throws.
        throw new BaseException("Unsupported operation");
    }

    /**
     *
     * @return The min Inform OS Version we support.
     * @throws BaseException
     */
    @Override
    public TPDVersion getMinSupportedVersion() throws BaseException {
        // Base 3.1.3 with no build set is the floor for any constant that does not override this
        // method, which includes every capacity constant from ADMIN_USED to GROWTH_SPACE.
        TPDVersion minSupportedVersion =
                TPDVersion.newBuilder().setBase("3.1.3").build();
        return minSupportedVersion;
    }

    /**
     * Static function to return just a list of the metrics
     *
     * @param tpdStorageArray the array to build the category list
     * @return the metric category list
     */
    public static List<String> getCategoryList(TPDStorageArray tpdStorageArray) throws BaseException {
        // A new list is built on each call, so callers may change it freely.
        List<String> categoryList = new ArrayList<String>();
        if (tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
            categoryList.add(CPG_SPACE.name());
            categoryList.add(TOTAL_VS_GROWTH_SPACE.name());
            categoryList.add(DATA_REDUCTION.name());
            categoryList.add(CAPACITY_EFFICIENCY.name());
        } else {
            categoryList.add(REMAINING_SPACE.name());
            categoryList.add(CPG_SPACE.name());
            categoryList.add(USED_SPACE.name());
            categoryList.add(FREE_SPACE.name());
            categoryList.add(TOTAL_VS_GROWTH_SPACE.name());
            categoryList.add(CAPACITY_EFFICIENCY.name());
        }
        // The forecast category is appended last on both paths, giving five categories for newer
        // arrays and seven for older ones.
        categoryList.add(FORECAST_CPG_USED_VS_FREE.name());

        return categoryList;
    }

    /**
     * Static function to return just a list of the compare with metrics
     *
     * @param tpdStorageArray the array to build the category list
     * @return the metric category list
     */
    public static List<String> getCompareWithCategoryList(TPDStorageArray tpdStorageArray) throws BaseException {

        // This empty list is replaced on the newer path and filled on the older one.
        List<String> categoryList = new ArrayList<String>();
        if (tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {

            categoryList = getSupportedCompareWithMetricCategoryList();
        } else {
            categoryList.add(USER_TOTAL.name());
            categoryList.add(SNAP_TOTAL.name());
            categoryList.add(ADMIN_TOTAL.name());
            categoryList.add(TOTAL_USED.name());
            categoryList.add(TOTAL_FREE.name());
            categoryList.add(USER_USED.name());
            categoryList.add(SNAP_USED.name());
            categoryList.add(ADMIN_USED.name());
            categoryList.add(USER_FREE.name());
            categoryList.add(SNAP_FREE.name());
            categoryList.add(ADMIN_FREE.name());
            categoryList.add(TOTAL.name());
            categoryList.add(GROWTH_SPACE.name());

            // Compaction and dedup are added only when the firmware check on COMPACTION_RATIO
            // passes.
            if (PerformanceReportsUtil.isSupportedByFirmware(CPGMetrics.COMPACTION_RATIO, tpdStorageArray)) {
                categoryList.add(CPGMetrics.COMPACTION_RATIO.name());
                categoryList.add(CPGMetrics.DEDUP_RATIO.name());
            }
        }
        // Forecast is appended on both paths, giving ten names for newer arrays and fourteen or
        // sixteen for older ones. The helper returns a new list on each call, so this append does
        // not carry over to later calls.
        categoryList.add(FORECAST_CPG_USED_VS_FREE.name());

        return categoryList;
    }

    private static List<String> getSupportedCompareWithMetricCategoryList() {

        List<String> categoryList = new ArrayList<String>();
        categoryList.add(TOTAL_USED.name());
        categoryList.add(FREE.name());
        categoryList.add(TOTAL_SPACE.name());
        categoryList.add(GROWTH_SPACE.name());
        categoryList.add(DEDUP_RATIO.name());
        categoryList.add(COMPRESSION_RATIO.name());
        categoryList.add(DATA_REDUCE.name());
        categoryList.add(COMPACTION_RATIO.name());
        categoryList.add(OVERPROV_RATIO.name());

        return categoryList;
    }

    /**
     * Returns the default order by for the reports for each metric
     *
     * @return the default order by
     */
    public abstract String getDefaultOrderBy() throws BaseException;

    /**
     * Returns the default group by for the forecast reports for each metric
     *
     * @return the default group by
     */
    @Override
    public String getDefaultForecastGroupBy() throws BaseException {
        // No constant in this enum overrides this method, so the call throws for each of them,
        // FORECAST_CPG_USED_VS_FREE included.
        throw new BaseException("Unsupported operation");
    }

    /**
     * Returns the default compare by for the forecast reports for each metric
     *
     * @return the default compare by
     */
    @Override
    public String getDefaultForecastCompareBy() throws BaseException {
        // Likewise not overridden anywhere in this enum, so every constant throws here.
        throw new BaseException("Unsupported operation");
    }
    /**
     * Instance field like the two version fields above, so each constant holds its own copy; here
     * base 3.3.1 build 151.
     */
    TPDVersion version331151 = TPDVersion.newBuilder().setBase("3.3.1").setBuild("151").build();

    //End new firmware
    //////////////////////////////////////
    //////////////////////////////////////
}
