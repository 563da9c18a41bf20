/*
 * Describes the RPC and NFS v3/v4 counter metrics a report can request, with each constant
 * carrying its own logic for building charts, compare-by series, order-by choices and data
 * samples. Thirteen leaf constants each map one getter of a TPDSysReporterFsNfsStats record onto
 * one series. Five group constants (RPC_STATS, V3_OPERATIONS, V3_READ_DIR_STATS, V4_OPERATIONS,
 * V4_READ_DIR_STATS) forward each call to their leaves, so several series end up on one chart.
 * Chart metadata is obtained through ChartMetadataUtils from the caller's chartMetaDataWrappers
 * map under an enum name, and that map is the state all these calls share. Each constant's
 * toString gives its camel-case metric string, used as the series property, while name() serves as
 * the chart and series key.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CustomDecimalFormat;
import com.hp.tpd.performancereports.logic.wrappers.FsNfsWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.fsnfs.FsNfsPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fsnfs.FsNfsPerformanceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.TPDSysReporterFsNfsStats;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Constants built with one argument leave compareBymetric null, so getCompareByEnumName returns
 * null for them and toEnumFromComapreByMetricName never returns them; the two-argument constants
 * are the thirteen leaves.
 */
public enum FsNfsMetrics implements ReportMetricInterface, CompareByInterface {

	/**
	 * Leaf metric. "clientRpcCalls" is what toString and getMetricName return, and
	 * "Client_RPC_calls" is the compare-by label that toEnumFromComapreByMetricName matches
	 * exactly. RPC_STATS and ALL both call into this constant.
	 */
	CLIENT_RPC_CALLS("clientRpcCalls", "Client_RPC_calls") {
		@Override
		public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// The chart key is this leaf's own name, so this builds a chart for this metric alone.
			// The false flag and PerfDataType.DETAIL are fixed here whatever the caller passes;
			// the caller's perfDataType only reaches the series added next.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CLIENT_RPC_CALLS.name(),
					FsNfsMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// One series is added at index "0", keyed by name() and reading the toString()
			// property; a single index is enough because this chart holds only this metric.
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					CLIENT_RPC_CALLS.name(), CLIENT_RPC_CALLS.toString(), perfDataType, queryParameters, Integer.toString(0));
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<FsNfsPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {

			// The compare-by chart is keyed by the parent group RPC_STATS, not by this leaf, so
			// all four RPC leaves add their per-object series to the same chart entry; giving this
			// leaf its own key would split them onto separate charts.
			String metricName = RPC_STATS.name();
			String metricJsonProperty = CLIENT_RPC_CALLS.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName, FsNfsMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			// Adds one series per element of viewData; the helper decides between indexed series
			// and id-based legends from reportType.
			updateCompareByChartMetaDataAndChartSeries(CLIENT_RPC_CALLS.name(), metricJsonProperty, chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			// A new list is built on each call, so a caller that edits the returned list does not
			// change what later calls return.
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(FsNfsOrderBy.CLIENT_RPC_CALLS);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			// The default is the name of the one FsNfsOrderBy constant that getSupportedOrderBys
			// offers, so the default is always among the supported choices.
			return FsNfsOrderBy.CLIENT_RPC_CALLS.name();
		}

		@Override
		public void addSample(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterFsNfsStats stats, Long timestamp) {
			// Wraps the timestamp and the counter, cast to double, into a DataSampleWrapperV1 with
			// the "#.##" pattern, then hands it to the matching FsNfsWrapperConstruction adder.
			// stats must be non-null because its getter is called unconditionally.
			FsNfsWrapperConstruction.addClientRpcCalls(performanceDataWrapper, new DataSampleWrapperV1(timestamp, 
					(double) stats.getClientRpcCalls(), CustomDecimalFormat.getDecimalFormatter("#.##")));
		}
	},

	/**
	 * Leaf with the same shape as CLIENT_RPC_CALLS, reading getClientRpcRetrans; its compare-by
	 * label is "Client_RPC_retrans" and it is the second series RPC_STATS adds.
	 */
	CLIENT_RPC_RETRANS("clientRpcRetrans", "Client_RPC_retrans") {
		@Override
		public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CLIENT_RPC_RETRANS.name(),
					FsNfsMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					CLIENT_RPC_RETRANS.name(), CLIENT_RPC_RETRANS.toString(), perfDataType, queryParameters, Integer.toString(0));
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<FsNfsPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {

			// Shares the RPC_STATS compare-by chart with the other three RPC leaves, so its series
			// join theirs rather than forming a chart of their own.
			String metricName = RPC_STATS.name();
			String metricJsonProperty = CLIENT_RPC_RETRANS.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName, FsNfsMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(CLIENT_RPC_RETRANS.name(), metricJsonProperty, chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			// Only the matching FsNfsOrderBy constant is offered when this metric is charted
			// alone.
			supportedOrderBys.add(FsNfsOrderBy.CLIENT_RPC_RETRANS);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return FsNfsOrderBy.CLIENT_RPC_RETRANS.name();
		}

		@Override
		public void addSample(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterFsNfsStats stats, Long timestamp) {
			// Same sample construction as the other leaves, with the timestamp shared across every
			// counter that a group or ALL collects from one stats record.
			FsNfsWrapperConstruction.addClientRpcRetrans(performanceDataWrapper, new DataSampleWrapperV1(timestamp, 
					(double) stats.getClientRpcRetrans(), CustomDecimalFormat.getDecimalFormatter("#.##")));
		}
	},
	
	/**
	 * Leaf reading getServerRpcBadCalls, compare-by label "Server_RPC_badcalls". RPC_STATS adds it
	 * before SERVER_RPC_CALLS when building series and samples, but lists it after
	 * SERVER_RPC_CALLS in its supported order-bys, and ALL also samples it after SERVER_RPC_CALLS.
	 */
	SERVER_RPC_BAD_CALLS("serverRpcBadCalls", "Server_RPC_badcalls") {
		@Override
		public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, SERVER_RPC_BAD_CALLS.name(),
					FsNfsMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					SERVER_RPC_BAD_CALLS.name(), SERVER_RPC_BAD_CALLS.toString(), perfDataType, queryParameters, Integer.toString(0));
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<FsNfsPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {

			// Keyed by RPC_STATS like its three siblings, so a compare-by request for RPC_STATS
			// gathers this leaf's series into the shared chart.
			String metricName = RPC_STATS.name();
			String metricJsonProperty = SERVER_RPC_BAD_CALLS.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName, FsNfsMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(SERVER_RPC_BAD_CALLS.name(), metricJsonProperty, chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(FsNfsOrderBy.SERVER_RPC_BAD_CALLS);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return FsNfsOrderBy.SERVER_RPC_BAD_CALLS.name();
		}

		@Override
		public void addSample(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterFsNfsStats stats, Long timestamp) {
			FsNfsWrapperConstruction.addServerRpcBadCalls(performanceDataWrapper, new DataSampleWrapperV1(timestamp, 
					(double) stats.getServerRpcBadCalls(), CustomDecimalFormat.getDecimalFormatter("#.##")));
		}
	},
	
	/**
	 * Leaf reading getServerRpcCalls, compare-by label "Server_RPC_calls"; the fourth and last
	 * series RPC_STATS adds to its chart.
	 */
	SERVER_RPC_CALLS("serverRpcCalls", "Server_RPC_calls") {
		@Override
		public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, SERVER_RPC_CALLS.name(),
					FsNfsMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					SERVER_RPC_CALLS.name(), SERVER_RPC_CALLS.toString(), perfDataType, queryParameters, Integer.toString(0));
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<FsNfsPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {

			// The group chart key again, so server RPC call series sit beside the client and
			// bad-call series for the same objects.
			String metricName = RPC_STATS.name();
			String metricJsonProperty = SERVER_RPC_CALLS.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName, FsNfsMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(SERVER_RPC_CALLS.name(), metricJsonProperty, chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(FsNfsOrderBy.SERVER_RPC_CALLS);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return FsNfsOrderBy.SERVER_RPC_CALLS.name();
		}

		@Override
		public void addSample(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterFsNfsStats stats, Long timestamp) {
			FsNfsWrapperConstruction.addServerRpcCalls(performanceDataWrapper, new DataSampleWrapperV1(timestamp, 
					(double) stats.getServerRpcCalls(), CustomDecimalFormat.getDecimalFormatter("#.##")));
		}
	},
	
	/**
	 * Group constant built with one argument, so it has no compare-by label and cannot be found by
	 * toEnumFromComapreByMetricName. Its metric string is "rpcStats", and it is one of the five
	 * names getCategoryList returns.
	 */
	RPC_STATS("rpcStats") {
		@Override
		public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// One chart keyed RPC_STATS receives four series, all at index "0". The call order
			// below is the order the series are added: client calls, client retrans, server bad
			// calls, server calls.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, RPC_STATS.name(),
					FsNfsMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					CLIENT_RPC_CALLS.name(), CLIENT_RPC_CALLS.toString(), perfDataType, queryParameters, Integer.toString(0));
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					CLIENT_RPC_RETRANS.name(), CLIENT_RPC_RETRANS.toString(), perfDataType, queryParameters, Integer.toString(0));
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					SERVER_RPC_BAD_CALLS.name(), SERVER_RPC_BAD_CALLS.toString(), perfDataType, queryParameters, Integer.toString(0));
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					SERVER_RPC_CALLS.name(), SERVER_RPC_CALLS.toString(), perfDataType, queryParameters, Integer.toString(0));
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, List<FsNfsPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters)
				throws BaseException {
			// Forwards to each leaf in turn. Every leaf keys its compare-by chart by
			// RPC_STATS.name() and makes one add call per viewData element, so three objects in
			// viewData give 4 × 3 = 12 add calls on the same chart entry.
			CLIENT_RPC_CALLS.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
					groupByColumns, systemName, time, viewData, perfDataType, queryParameters);
			CLIENT_RPC_RETRANS.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
					groupByColumns, systemName, time, viewData, perfDataType, queryParameters);
			SERVER_RPC_BAD_CALLS.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
					groupByColumns, systemName, time, viewData, perfDataType, queryParameters);
			SERVER_RPC_CALLS.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
					groupByColumns, systemName, time, viewData, perfDataType, queryParameters);
		}

		@Override
		public void addSample(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterFsNfsStats stats, Long timestamp) {
			// Collects the four RPC counters from one stats record under one timestamp, in the
			// same order as the chart series.
			CLIENT_RPC_CALLS.addSample(performanceDataWrapper, stats, timestamp);
			CLIENT_RPC_RETRANS.addSample(performanceDataWrapper, stats, timestamp);
			SERVER_RPC_BAD_CALLS.addSample(performanceDataWrapper, stats, timestamp);
			SERVER_RPC_CALLS.addSample(performanceDataWrapper, stats, timestamp);
		}

		@Override
		public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
			// Forwards the compare-with request to the four leaves in turn, passing the same map,
			// array and parameters to each.
			CLIENT_RPC_CALLS.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, tpdStorageArray, queryParameters);
			CLIENT_RPC_RETRANS.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, tpdStorageArray, queryParameters);
			SERVER_RPC_BAD_CALLS.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, tpdStorageArray, queryParameters);
			SERVER_RPC_CALLS.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, tpdStorageArray, queryParameters);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			// The caller receives the list in this order, with SERVER_RPC_CALLS before
			// SERVER_RPC_BAD_CALLS, unlike the series order used elsewhere in this constant.
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(FsNfsOrderBy.CLIENT_RPC_CALLS);
			supportedOrderBys.add(FsNfsOrderBy.CLIENT_RPC_RETRANS);
			supportedOrderBys.add(FsNfsOrderBy.SERVER_RPC_CALLS);
			supportedOrderBys.add(FsNfsOrderBy.SERVER_RPC_BAD_CALLS);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			// The default is the first supported entry, client RPC calls.
			return FsNfsOrderBy.CLIENT_RPC_CALLS.name();
		}
	},
	
	/**
	 * Leaf under V3_OPERATIONS reading getV3Read, compare-by label "V3_Read"; its compare-by
	 * series go on the V3_OPERATIONS chart.
	 */
	V3_READ("v3Read", "V3_Read") {
		@Override
		public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, V3_READ.name(),
					FsNfsMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					V3_READ.name(), V3_READ.toString(), perfDataType, queryParameters, Integer.toString(0));
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<FsNfsPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Keyed by V3_OPERATIONS, so V3_READ, V3_WRITE and V3_CREATE share one compare-by
			// chart entry.
			String metricName = V3_OPERATIONS.name();
			String metricJsonProperty = V3_READ.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName, FsNfsMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(V3_READ.name(), metricJsonProperty, chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(FsNfsOrderBy.V3_READ);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return FsNfsOrderBy.V3_READ.name();
		}

		@Override
		public void addSample(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterFsNfsStats stats, Long timestamp) {
			// Builds one v3 read sample for this timestamp; V3_OPERATIONS and ALL call this method
			// instead of reading the counter themselves.
			FsNfsWrapperConstruction.addV3Read(performanceDataWrapper, new DataSampleWrapperV1(timestamp, 
					(double) stats.getV3Read(), CustomDecimalFormat.getDecimalFormatter("#.##")));
		}
	},
	
	/**
	 * Leaf under V3_OPERATIONS reading getV3Write, compare-by label "V3_Write"; it is the second
	 * series on the group chart.
	 */
	V3_WRITE("v3Write", "V3_Write") {
		@Override
		public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, V3_WRITE.name(),
					FsNfsMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					V3_WRITE.name(), V3_WRITE.toString(), perfDataType, queryParameters, Integer.toString(0));
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<FsNfsPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Joins the shared V3_OPERATIONS compare-by chart, after V3_READ when the group
			// forwards the request.
			String metricName = V3_OPERATIONS.name();
			String metricJsonProperty = V3_WRITE.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName, FsNfsMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(V3_WRITE.name(), metricJsonProperty, chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(FsNfsOrderBy.V3_WRITE);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return FsNfsOrderBy.V3_WRITE.name();
		}

		@Override
		public void addSample(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterFsNfsStats stats, Long timestamp) {
			FsNfsWrapperConstruction.addV3Write(performanceDataWrapper, new DataSampleWrapperV1(timestamp, 
					(double) stats.getV3Write(), CustomDecimalFormat.getDecimalFormatter("#.##")));
		}
	},
	
	/**
	 * Leaf under V3_OPERATIONS reading getV3Create, compare-by label "V3_Create"; it is the third
	 * and last v3 operation series.
	 */
	V3_CREATE("v3Create", "V3_Create") {
		@Override
		public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, V3_CREATE.name(),
					FsNfsMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					V3_CREATE.name(), V3_CREATE.toString(), perfDataType, queryParameters, Integer.toString(0));
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<FsNfsPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// The shared V3_OPERATIONS key places the create series beside the read and write
			// series for each compared object.
			String metricName = V3_OPERATIONS.name();
			String metricJsonProperty = V3_CREATE.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName, FsNfsMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(V3_CREATE.name(), metricJsonProperty, chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(FsNfsOrderBy.V3_CREATE);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return FsNfsOrderBy.V3_CREATE.name();
		}

		@Override
		public void addSample(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterFsNfsStats stats, Long timestamp) {
			FsNfsWrapperConstruction.addV3Create(performanceDataWrapper, new DataSampleWrapperV1(timestamp, 
					(double) stats.getV3Create(), CustomDecimalFormat.getDecimalFormatter("#.##")));
		}
	},
	
	/**
	 * Group for the three v3 operation leaves. Its metric string "v3OperationStats" differs from
	 * its enum name, so name() and toString() give different keys. It does not override
	 * getCompareWithChartMetaDataAndChartSeries, so the enum-level version that throws
	 * BaseException applies.
	 */
	V3_OPERATIONS("v3OperationStats") {
		@Override
		public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// One chart keyed V3_OPERATIONS receives read, write and create series in that order,
			// each at index "0".
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, V3_OPERATIONS.name(),
					FsNfsMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					V3_READ.name(), V3_READ.toString(), perfDataType, queryParameters, Integer.toString(0));
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					V3_WRITE.name(), V3_WRITE.toString(), perfDataType, queryParameters, Integer.toString(0));
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					V3_CREATE.name(), V3_CREATE.toString(), perfDataType, queryParameters, Integer.toString(0));
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<FsNfsPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Each leaf adds its per-object series to the V3_OPERATIONS chart. Two objects in
			// viewData give 3 × 2 = 6 add calls on that chart.
			V3_READ.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
					groupByColumns, systemName, time, viewData, perfDataType, queryParameters);
			V3_WRITE.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
					groupByColumns, systemName, time, viewData, perfDataType, queryParameters);
			V3_CREATE.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
					groupByColumns, systemName, time, viewData, perfDataType, queryParameters);
		}

		@Override
		public void addSample(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterFsNfsStats stats, Long timestamp) {
			// Samples read, write and create from the same record and timestamp.
			V3_READ.addSample(performanceDataWrapper, stats, timestamp);
			V3_WRITE.addSample(performanceDataWrapper, stats, timestamp);
			V3_CREATE.addSample(performanceDataWrapper, stats, timestamp);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			// Offers all three v3 order-bys, read first.
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(FsNfsOrderBy.V3_READ);
			supportedOrderBys.add(FsNfsOrderBy.V3_WRITE);
			supportedOrderBys.add(FsNfsOrderBy.V3_CREATE);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			// Defaults to read, the first supported entry.
			return FsNfsOrderBy.V3_READ.name();
		}
	},
	
	/**
	 * Leaf under V3_READ_DIR_STATS reading getV3ReadDir, compare-by label "V3_ReadDir".
	 */
	V3_READ_DIR("v3ReadDir", "V3_ReadDir") {
		@Override
		public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, V3_READ_DIR.name(),
					FsNfsMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					V3_READ_DIR.name(), V3_READ_DIR.toString(), perfDataType, queryParameters, Integer.toString(0));
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<FsNfsPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Compare-by series go on the V3_READ_DIR_STATS chart, shared with V3_READ_DIR_PLUS.
			String metricName = V3_READ_DIR_STATS.name();
			String metricJsonProperty = V3_READ_DIR.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName, FsNfsMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(V3_READ_DIR.name(), metricJsonProperty, chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(FsNfsOrderBy.V3_READ_DIR);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return FsNfsOrderBy.V3_READ_DIR.name();
		}

		@Override
		public void addSample(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterFsNfsStats stats, Long timestamp) {
			// Builds the v3 read-dir sample; V3_READ_DIR_STATS and ALL reach this counter only
			// through this method.
			FsNfsWrapperConstruction.addV3ReadDir(performanceDataWrapper, new DataSampleWrapperV1(timestamp, 
					(double) stats.getV3ReadDir(), CustomDecimalFormat.getDecimalFormatter("#.##")));
		}
	},
	
	/**
	 * Leaf under V3_READ_DIR_STATS reading getV3ReadDirPlus, compare-by label "V3_ReadDirPlus"; it
	 * is the second series on that group's chart.
	 */
	V3_READ_DIR_PLUS("v3ReadDirPlus", "V3_ReadDirPlus") {
		@Override
		public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, V3_READ_DIR_PLUS.name(),
					FsNfsMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					V3_READ_DIR_PLUS.name(), V3_READ_DIR_PLUS.toString(), perfDataType, queryParameters, Integer.toString(0));
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<FsNfsPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Uses the same V3_READ_DIR_STATS key as V3_READ_DIR, so both read-dir variants appear
			// together when compared.
			String metricName = V3_READ_DIR_STATS.name();
			String metricJsonProperty = V3_READ_DIR_PLUS.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName, FsNfsMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(V3_READ_DIR_PLUS.name(), metricJsonProperty, chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(FsNfsOrderBy.V3_READ_DIR_PLUS);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return FsNfsOrderBy.V3_READ_DIR_PLUS.name();
		}

		@Override
		public void addSample(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterFsNfsStats stats, Long timestamp) {
			FsNfsWrapperConstruction.addV3ReadDirPlus(performanceDataWrapper, new DataSampleWrapperV1(timestamp, 
					(double) stats.getV3ReadDirPlus(), CustomDecimalFormat.getDecimalFormatter("#.##")));
		}
	},
	
	/**
	 * Group for the two v3 read-dir leaves, metric string "v3ReadDirStats", with no compare-by
	 * label. It is the third name getCategoryList returns.
	 */
	V3_READ_DIR_STATS("v3ReadDirStats") {
		@Override
		public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// One chart keyed V3_READ_DIR_STATS holds the read-dir series first and the
			// read-dir-plus series second, both at index "0".
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, V3_READ_DIR_STATS.name(),
					FsNfsMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					V3_READ_DIR.name(), V3_READ_DIR.toString(), perfDataType, queryParameters, Integer.toString(0));
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					V3_READ_DIR_PLUS.name(), V3_READ_DIR_PLUS.toString(), perfDataType, queryParameters, Integer.toString(0));
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<FsNfsPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Both leaves write into the V3_READ_DIR_STATS chart entry, one add call per viewData
			// element each.
			V3_READ_DIR.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
					groupByColumns, systemName, time, viewData, perfDataType, queryParameters);
			V3_READ_DIR_PLUS.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
					groupByColumns, systemName, time, viewData, perfDataType, queryParameters);
		}

		@Override
		public void addSample(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterFsNfsStats stats, Long timestamp) {
			// Samples both read-dir counters under one timestamp.
			V3_READ_DIR.addSample(performanceDataWrapper, stats, timestamp);
			V3_READ_DIR_PLUS.addSample(performanceDataWrapper, stats, timestamp);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(FsNfsOrderBy.V3_READ_DIR);
			supportedOrderBys.add(FsNfsOrderBy.V3_READ_DIR_PLUS);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			// Defaults to V3_READ_DIR, the first of the two supported entries.
			return FsNfsOrderBy.V3_READ_DIR.name();
		}
	},
	
	/**
	 * Leaf under V4_OPERATIONS reading getV4Read, compare-by label "V4_Read".
	 */
	V4_READ("v4Read", "V4_Read") {
		@Override
		public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, V4_READ.name(),
					FsNfsMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					V4_READ.name(), V4_READ.toString(), perfDataType, queryParameters, Integer.toString(0));
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<FsNfsPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Keyed by V4_OPERATIONS, so the three v4 operation leaves share one compare-by chart
			// entry.
			String metricName = V4_OPERATIONS.name();
			String metricJsonProperty = V4_READ.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName, FsNfsMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(V4_READ.name(), metricJsonProperty, chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(FsNfsOrderBy.V4_READ);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return FsNfsOrderBy.V4_READ.name();
		}

		@Override
		public void addSample(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterFsNfsStats stats, Long timestamp) {
			// Builds the v4 read sample; V4_OPERATIONS and ALL call this method instead of reading
			// the counter themselves.
			FsNfsWrapperConstruction.addV4Read(performanceDataWrapper, new DataSampleWrapperV1(timestamp, 
					(double) stats.getV4Read(), CustomDecimalFormat.getDecimalFormatter("#.##")));
		}
	},
	
	/**
	 * Leaf under V4_OPERATIONS reading getV4Write, compare-by label "V4_Write"; it is the second
	 * series on the group chart.
	 */
	V4_WRITE("v4Write", "V4_Write") {
		@Override
		public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, V4_WRITE.name(),
					FsNfsMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					V4_WRITE.name(), V4_WRITE.toString(), perfDataType, queryParameters, Integer.toString(0));
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<FsNfsPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Joins the shared V4_OPERATIONS compare-by chart after V4_READ.
			String metricName = V4_OPERATIONS.name();
			String metricJsonProperty = V4_WRITE.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName, FsNfsMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(V4_WRITE.name(), metricJsonProperty, chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(FsNfsOrderBy.V4_WRITE);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return FsNfsOrderBy.V4_WRITE.name();
		}

		@Override
		public void addSample(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterFsNfsStats stats, Long timestamp) {
			FsNfsWrapperConstruction.addV4Write(performanceDataWrapper, new DataSampleWrapperV1(timestamp, 
					(double) stats.getV4Write(), CustomDecimalFormat.getDecimalFormatter("#.##")));
		}
	},	
	
	/**
	 * Leaf under V4_OPERATIONS reading getV4Create, compare-by label "V4_Create"; it is the last
	 * v4 operation series.
	 */
	V4_CREATE("v4Create", "V4_Create") {
		@Override
		public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, V4_CREATE.name(),
					FsNfsMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					V4_CREATE.name(), V4_CREATE.toString(), perfDataType, queryParameters, Integer.toString(0));
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<FsNfsPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// The shared V4_OPERATIONS key places create series next to read and write for each
			// compared object.
			String metricName = V4_OPERATIONS.name();
			String metricJsonProperty = V4_CREATE.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName, FsNfsMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(V4_CREATE.name(), metricJsonProperty, chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(FsNfsOrderBy.V4_CREATE);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return FsNfsOrderBy.V4_CREATE.name();
		}

		@Override
		public void addSample(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterFsNfsStats stats, Long timestamp) {
			FsNfsWrapperConstruction.addV4Create(performanceDataWrapper, new DataSampleWrapperV1(timestamp, 
					(double) stats.getV4Create(), CustomDecimalFormat.getDecimalFormatter("#.##")));
		}
	},
	
	/**
	 * Group for the three v4 operation leaves, metric string "v4OperationStats". Its methods are
	 * declared in a different order from V3_OPERATIONS, which has no effect on behaviour. It also
	 * inherits the throwing compare-with method.
	 */
	V4_OPERATIONS("v4OperationStats") {
		@Override
		public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// One chart keyed V4_OPERATIONS receives read, write and create series in that order,
			// each at index "0".
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, V4_OPERATIONS.name(),
					FsNfsMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					V4_READ.name(), V4_READ.toString(), perfDataType, queryParameters, Integer.toString(0));
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					V4_WRITE.name(), V4_WRITE.toString(), perfDataType, queryParameters, Integer.toString(0));
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					V4_CREATE.name(), V4_CREATE.toString(), perfDataType, queryParameters, Integer.toString(0));
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			// Offers all three v4 order-bys, read first, matching the default below.
			supportedOrderBys.add(FsNfsOrderBy.V4_READ);
			supportedOrderBys.add(FsNfsOrderBy.V4_WRITE);
			supportedOrderBys.add(FsNfsOrderBy.V4_CREATE);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return FsNfsOrderBy.V4_READ.name();
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<FsNfsPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Each leaf adds its per-object series to the V4_OPERATIONS chart, so n objects give 3
			// × n add calls.
			V4_READ.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
					groupByColumns, systemName, time, viewData, perfDataType, queryParameters);
			V4_WRITE.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
					groupByColumns, systemName, time, viewData, perfDataType, queryParameters);
			V4_CREATE.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
					groupByColumns, systemName, time, viewData, perfDataType, queryParameters);
		}

		@Override
		public void addSample(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterFsNfsStats stats, Long timestamp) {
			// Samples read, write and create from the same record and timestamp.
			V4_READ.addSample(performanceDataWrapper, stats, timestamp);
			V4_WRITE.addSample(performanceDataWrapper, stats, timestamp);
			V4_CREATE.addSample(performanceDataWrapper, stats, timestamp);
		}
	},
	
	/**
	 * Leaf under V4_READ_DIR_STATS with metric string "v4ReDdir", which is the exact value
	 * toString returns and the series property reads. Its compare-by label is "V4_ReadDir".
	 */
	V4_READ_DIR("v4ReDdir", "V4_ReadDir") {
		@Override
		public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, V4_READ_DIR.name(),
					FsNfsMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					V4_READ_DIR.name(), V4_READ_DIR.toString(), perfDataType, queryParameters, Integer.toString(0));
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<FsNfsPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {

			// Compare-by series go on the V4_READ_DIR_STATS chart, which holds only this leaf.
			String metricName = V4_READ_DIR_STATS.name();
			String metricJsonProperty = V4_READ_DIR.toString();
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName, FsNfsMetrics.class.getSimpleName(),
					reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			updateCompareByChartMetaDataAndChartSeries(V4_READ_DIR.name(), metricJsonProperty, chartMetaData, reportType, viewData,
					perfDataType, queryParameters);
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(FsNfsOrderBy.V4_READ_DIR);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return FsNfsOrderBy.V4_READ_DIR.name();
		}

		@Override
		public void addSample(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterFsNfsStats stats, Long timestamp) {
			// Reads getV4ReDdir from stats but hands the sample to addV4ReadDir; the getter and
			// adder names differ, so both must be kept in step if either is renamed.
			FsNfsWrapperConstruction.addV4ReadDir(performanceDataWrapper, new DataSampleWrapperV1(timestamp, 
					(double) stats.getV4ReDdir(), CustomDecimalFormat.getDecimalFormatter("#.##")));
		}
	},
	
	/**
	 * Group holding a single leaf, V4_READ_DIR; metric string "v4ReadDirStats". It is the last
	 * name getCategoryList returns.
	 */
	V4_READ_DIR_STATS("v4ReadDirStats") {
		@Override
		public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Only one series, V4_READ_DIR at index "0", is added to the chart keyed
			// V4_READ_DIR_STATS.
			ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, V4_READ_DIR_STATS.name(),
					FsNfsMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
			ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
					V4_READ_DIR.name(), V4_READ_DIR.toString(), perfDataType, queryParameters, Integer.toString(0));
		}

		@Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
			List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
			supportedOrderBys.add(FsNfsOrderBy.V4_READ_DIR);
			return supportedOrderBys;
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return FsNfsOrderBy.V4_READ_DIR.name();
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<FsNfsPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			// Forwards to the one leaf, whose series land back on this group's chart key.
			V4_READ_DIR.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
					groupByColumns, systemName, time, viewData, perfDataType, queryParameters);	
		}

		@Override
		public void addSample(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterFsNfsStats stats, Long timestamp) {
			// Sampling this group collects only the v4 read-dir counter.
			V4_READ_DIR.addSample(performanceDataWrapper, stats, timestamp);
		}
	},
	
	/**
	 * Not chartable: both chart methods throw BaseException, and because it does not override
	 * getSupportedOrderBys, the enum-level version that throws applies as well. Only addSample
	 * does any work.
	 */
	ALL("all") {
		@Override
		public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported operation");
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<FsNfsPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported Operation");
		}

		@Override
		public void addSample(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterFsNfsStats stats, Long timestamp) {
			// Calls the thirteen leaves directly rather than the five groups, with each leaf
			// appearing once, so each counter is sampled once per call. A new leaf must be added
			// here too, or ALL and DEFAULTS will not collect it.
			CLIENT_RPC_CALLS.addSample(performanceDataWrapper, stats, timestamp);
			CLIENT_RPC_RETRANS.addSample(performanceDataWrapper, stats, timestamp);
			SERVER_RPC_CALLS.addSample(performanceDataWrapper, stats, timestamp);
			SERVER_RPC_BAD_CALLS.addSample(performanceDataWrapper, stats, timestamp);
			V3_READ.addSample(performanceDataWrapper, stats, timestamp);
			V3_WRITE.addSample(performanceDataWrapper, stats, timestamp);
			V3_CREATE.addSample(performanceDataWrapper, stats, timestamp);
			V3_READ_DIR.addSample(performanceDataWrapper, stats, timestamp);
			V3_READ_DIR_PLUS.addSample(performanceDataWrapper, stats, timestamp);
			V4_READ.addSample(performanceDataWrapper, stats, timestamp);
			V4_WRITE.addSample(performanceDataWrapper, stats, timestamp);
			V4_CREATE.addSample(performanceDataWrapper, stats, timestamp);
			V4_READ_DIR.addSample(performanceDataWrapper, stats, timestamp);
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			// Returns null rather than throwing, so a caller asking ALL for a default gets null
			// and no exception.
			return null;
		}
	},
	
	/**
	 * Samples the same thirteen counters as ALL by delegating to it. Its chart methods throw,
	 * getSupportedOrderBys falls back to the throwing version, and its default order-by is null.
	 */
	DEFAULTS("defaults") {
		@Override
		public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
				String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported operation");
		}

		@Override
		public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
				String reportType, String groupByColumns, String systemName, String time,
				List<FsNfsPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
			throw new BaseException("Unsupported Operation");
		}

		@Override
		public void addSample(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterFsNfsStats stats, Long timestamp) {
			// Delegating keeps DEFAULTS in step with ALL: any leaf added to ALL's list is sampled
			// here without further change.
			ALL.addSample(performanceDataWrapper, stats, timestamp);
		}

		@Override
		public String getDefaultOrderBy() throws BaseException {
			return null;
		}
	};

	/**
	 * metric is the camel-case string returned by toString and getMetricName. It is set by both
	 * constructors and never changed afterwards.
	 */
	private String metric;
	/**
	 * The compare-by label; it stays null for the seven constants built with the one-argument
	 * constructor (the five groups, ALL and DEFAULTS).
	 */
	private String compareBymetric;

	/**
	 * Used by the groups, ALL and DEFAULTS, which leaves compareBymetric null.
	 */
	private FsNfsMetrics(String metric) {
		this.metric = metric;
	}
	
	/**
	 * Used by the thirteen leaves. Their labels are all distinct, so toEnumFromComapreByMetricName
	 * can match at most one constant.
	 */
	private FsNfsMetrics(String metric, String compareBymetric) {
		this.metric = metric;
		this.compareBymetric = compareBymetric;
	}

	@Override
	public String toString() {
		// The chart code passes toString() as the series property and name() as the series key, so
		// changing the value here changes the property every series reads.
		return this.metric;
	}

	@Override
	public String getMetricName() {
		// Returns the same string as toString.
		return this.metric;
	}

	@Override
	public String getMetricEnumName() {
		// The enum constant name, for example "V3_READ", as opposed to the metric string "v3Read".
		return this.name();
	}

	@Override
	public String getCompareByEnumName(TPDStorageArray tpdStorageArray) throws BaseException {
		// Ignores tpdStorageArray and returns the stored label, or null for constants without one.
		return this.compareBymetric;
	}

	/**
	 * Maps a compare-by label back to its leaf constant, returning null when nothing matches.
	 */
	public static FsNfsMetrics toEnumFromComapreByMetricName(String value, TPDStorageArray tpdStorageArray) throws BaseException {
		FsNfsMetrics returnValue = null;
		// Scans values() in declaration order and stops at the first match. For example, "V3_Read"
		// skips the earlier constants and returns V3_READ.
		for (FsNfsMetrics enumObj : FsNfsMetrics.values()) {
			// The null check skips unlabelled constants. String.equals is case-sensitive, so
			// "v3_read" matches nothing, and a null value never matches any constant, which also
			// gives null.
			if ((enumObj.getCompareByEnumName(tpdStorageArray) != null) && (enumObj.getCompareByEnumName(tpdStorageArray).equals(value))) {
				returnValue = enumObj;
				break;
			}
		}
		return returnValue;
	}

	/**
	 * Adds the chart metadata and chart series of this metric to the supplied chartMetaDataWrappers.
	 */
	public abstract void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
			String reportType, String groupByColumns, String systemName, String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException;

	/**
	 * Leaves add their per-object series to their group's chart, groups forward to their leaves,
	 * and ALL and DEFAULTS throw BaseException.
	 */
	public abstract void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
			String systemName, String time, List<FsNfsPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException;
	
	/**
	 * Leaves append one sample to the wrapper from one counter, groups call their leaves, and ALL
	 * and DEFAULTS sample every leaf; the timestamp is passed through unchanged.
	 */
	public abstract void addSample(FsNfsPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterFsNfsStats stats, Long timestamp);

	/**
	 * Fallback for constants that do not override it; among the constants, only ALL and DEFAULTS
	 * use it, so asking either of them for order-bys raises BaseException.
	 */
	@Override
	public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
		throw new BaseException("Unsupported operation");
	}

	/**
	 * Only RPC_STATS overrides this; every other constant uses this version and raises
	 * BaseException.
	 */
	@Override
	public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
			String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
		throw new BaseException("Unsupported operation");
	}

	/**
	 * Leaves and groups return an FsNfsOrderBy name, while ALL and DEFAULTS return null.
	 */
	public abstract String getDefaultOrderBy() throws BaseException;

	/**
	 * Adds one compare-by series per object in viewData to chartMetaData, choosing the form from
	 * reportType. The same metricName and metricJsonProperty are used for every object, so only
	 * the index and legend differ between series.
	 */
	private static void updateCompareByChartMetaDataAndChartSeries(String metricName, String metricJsonProperty, ChartMetaDataV1 chartMetaData,
			String reportType, List<FsNfsPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
		// A null viewData adds nothing and returns quietly; an empty list also adds nothing
		// because the loop does not run.
		if (viewData != null) {
			// The legend depends only on the enum class name and metricName, so it is computed
			// once outside the loop and reused for every object.
			String legend = ChartMetadataUtils.getChartLegend(FsNfsMetrics.class.getSimpleName(), metricName);
			for (int i = 0; i < viewData.size(); i++) {
				// reportType must be the exact name of a ReportType constant: Enum.valueOf throws
				// IllegalArgumentException for any other string and NullPointerException for null.
				// Because the check sits inside the loop, a bad reportType only raises an
				// exception when viewData has at least one element.
				if (ReportType.valueOf(reportType).equals(ReportType.ATTIME)) {
					// For an ATTIME report, each object gets a series indexed by its list position
					// i, with no id in the legend.
					ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNfsMetrics.class.getSimpleName(),
							metricName, metricJsonProperty, perfDataType, queryParameters, Integer.toString(i));
				} else {
					// For other report types, the object's id is appended to the legend so the
					// series can be told apart. A null id is appended by StringBuilder as the text
					// "null".
					String id = viewData.get(i).getId();
					StringBuilder idBuilder = new StringBuilder();
					// With legend "L" and id "fs2" at position 1, the series gets the legend
					// "L:fs2" and index "1".
					idBuilder.append(legend).append(":").append(id);
					ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, idBuilder.toString(),
							FsNfsMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(), Integer.toString(i), queryParameters);
				}
			}
		}
	}

	/**
	 * Returns a new list of the five group names in the order RPC_STATS, V3_OPERATIONS,
	 * V3_READ_DIR_STATS, V4_OPERATIONS, V4_READ_DIR_STATS. Leaves, ALL and DEFAULTS are not
	 * categories, and a new group must be added here to be listed.
	 */
	public static List<String> getCategoryList() {
		List<String> categoryList = new ArrayList<String>();
		categoryList.add(RPC_STATS.name());
		categoryList.add(V3_OPERATIONS.name());
		categoryList.add(V3_READ_DIR_STATS.name());
		categoryList.add(V4_OPERATIONS.name());
		categoryList.add(V4_READ_DIR_STATS.name());
		return categoryList;
	}
}
