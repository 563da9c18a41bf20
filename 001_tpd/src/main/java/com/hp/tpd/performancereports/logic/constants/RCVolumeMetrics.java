/*
 * Defines the remote-copy volume metrics a performance report can chart. Each constant pairs a
 * camelCase metric name with, for most constants, a snake_case compare-by key, and carries its own
 * sample, chart and ordering behaviour. Callers resolve a constant from a request string through
 * toEnumFromMetricName or toEnumFromComapreByMetricName. They then ask it for its order-by choices
 * and default, and for chart metadata built through ChartMetadataUtils into the caller's map of
 * ChartMetaDataV1. Only RPO has bodies in addSample and the three chart methods; for every other
 * constant those calls return without effect.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CustomDecimalFormat;
import com.hp.tpd.performancereports.logic.wrappers.RCSyncTimeWrappperConstruction;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.SyncTimePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.remotecopy.SyncTimePerformanceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterRCVVSyncTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This enum holds the supported metrics information for VV
 * 
 */
public enum RCVolumeMetrics implements ReportMetricInterface, CompareByInterface {
    /**
     * First of the read, write and total IOPS metrics. "readIops" becomes the value of toString
     * and getMetricName, while "read_iops" is what getCompareByEnumName returns and what
     * toEnumFromComapreByMetricName matches against.
     */
    READ_IOPS("readIops","read_iops") {

        // Leaves the wrapper untouched, so read IOPS stats passed here produce no samples. Unlike
        // the RPO override, stats is never cast, so a stats object of any subtype is accepted
        // without error.
        @Override
        public void addSample(BaseDataV1 wrapper, TPDSysReporterData stats, Long timestamp) {

        }

        // Adds no chart or series for read IOPS. The caller's chartMetaDataWrappers map comes back
        // as it was passed, and no BaseException is raised.
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, RemoteCopyStatType statType, RCVolumeMetrics category, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        // Compare-by charting for read IOPS never reads viewPerfData, so an empty or null list
        // causes no error on this path, in contrast to RPO.
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, RemoteCopyStatType statType, List<BaseDataV1> viewPerfData, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        // Compare-with charting ignores the storage array and returns without adding anything. The
        // enum declares this method nowhere else, so the @Override ties it to one of the two
        // implemented interfaces.
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
        }

        // Returns the RCVolumeOrderBy constant's name as a plain string, "READ_IOPS", not the
        // constant itself. It equals the name of the only entry getSupportedOrderBys offers, so
        // the default is always among the supported choices.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return RCVolumeOrderBy.READ_IOPS.name();
        }
        
        // Builds a fresh mutable list on every call, so a caller may change it without affecting
        // later calls. The storage array is ignored, and no BaseException is thrown even though
        // the base declaration allows one.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) {
            List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
            supportedOrderBy.add(RCVolumeOrderBy.READ_IOPS);
            return supportedOrderBy;
        }

    },
    /**
     * Write-side IOPS metric, with metric name "writeIops" and compare-by key "write_iops". Its
     * method bodies mirror READ_IOPS with the write order-by substituted.
     */
    WRITE_IOPS("writeIops","write_iops") {

        // No sample is recorded for write IOPS; the timestamp and stats arguments go unused.
        @Override
        public void addSample(BaseDataV1 wrapper, TPDSysReporterData stats, Long timestamp) {

        }

        // Default ordering is by write IOPS, given as the string "WRITE_IOPS".
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return RCVolumeOrderBy.WRITE_IOPS.name();
        }

        // Single-entry list holding RCVolumeOrderBy.WRITE_IOPS, the same entry the default above
        // names.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) {
            List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
            supportedOrderBy.add(RCVolumeOrderBy.WRITE_IOPS);
            return supportedOrderBy;
        }

        // Builds no chart for write IOPS; the statType, category and perfDataType arguments have
        // no effect here.
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, RemoteCopyStatType statType, RCVolumeMetrics category, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {

        }

        // Neither this compare-by variant nor the compare-with variant below adds series for write
        // IOPS, so both leave chartMetaDataWrappers unchanged.
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, RemoteCopyStatType statType, List<BaseDataV1> viewPerfData, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
        }
    },
    /**
     * Total IOPS, keyed "totalIops" and "total_iops". Its order-by is also the default of the
     * grouped IOPS constant, so IOPS and TOTAL_IOPS report the same default string, "TOTAL_IOPS".
     */
    TOTAL_IOPS("totalIops","total_iops") {
        // Discards total IOPS samples; nothing is written to the wrapper.
        @Override
        public void addSample(BaseDataV1 wrapper, TPDSysReporterData stats, Long timestamp) {

        }

        // Offers only the total ordering. The read and write orderings come from their own
        // constants or from the grouped IOPS constant.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) {
            List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
            supportedOrderBy.add(RCVolumeOrderBy.TOTAL_IOPS);
            return supportedOrderBy;
        }
        
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return RCVolumeOrderBy.TOTAL_IOPS.name();
        }

        // Chart metadata for total IOPS is a no-op; nothing is looked up in or added to
        // chartMetaDataWrappers.
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, RemoteCopyStatType statType, RCVolumeMetrics category, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {

        }

        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, RemoteCopyStatType statType, List<BaseDataV1> viewPerfData, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
        }
    },
    /**
     * Grouped IOPS metric built with the one-argument constructor, so compareBymetric stays null.
     * getCompareByEnumName returns null for it, and toEnumFromComapreByMetricName can never
     * resolve to IOPS, though toEnumFromMetricName finds it from "iops".
     */
    IOPS("iops") {

        // The grouped IOPS metric records no samples either; the wrapper keeps whatever it held
        // before the call.
        @Override
        public void addSample(BaseDataV1 wrapper, TPDSysReporterData stats, Long timestamp) {

        }

        // Returns the read, write and total IOPS orderings in that sequence. All three are
        // distinct, so the list has no duplicates.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) {
            List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
            supportedOrderBy.add(RCVolumeOrderBy.READ_IOPS);
            supportedOrderBy.add(RCVolumeOrderBy.WRITE_IOPS);
            supportedOrderBy.add(RCVolumeOrderBy.TOTAL_IOPS);
            return supportedOrderBy;
        }

        // Defaults to the total ordering, the last of the three entries offered above, so the
        // default is always a member of the supported list.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return RCVolumeOrderBy.TOTAL_IOPS.name();
        }

        // IOPS appears in both lists returned by getHistoricalCategoryList, yet this method adds
        // no chart or series for it.
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, RemoteCopyStatType statType, RCVolumeMetrics category, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, RemoteCopyStatType statType, List<BaseDataV1> viewPerfData, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        // Compare-with for grouped IOPS ignores tpdStorageArray and queryParameters and returns at
        // once.
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {

        }
    },
    /**
     * Read bandwidth metric. Its compare-by key "read_kbps" carries the unit while its metric name
     * "readBandwidth" does not, so the two lookup methods take different strings for the same
     * constant.
     */
    READ_BANDWIDTH("readBandwidth","read_kbps"){
        // Read bandwidth stats are discarded; the body never writes to the wrapper.
        @Override
        public void addSample(BaseDataV1 wrapper, TPDSysReporterData stats, Long timestamp) {

        }

        // One ordering only, by read bandwidth, in a newly built list.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) {
            List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
            supportedOrderBy.add(RCVolumeOrderBy.READ_BANDWIDTH);
            return supportedOrderBy;
        }
        
        // Default order-by string is "READ_BANDWIDTH", the same text as this constant's own
        // name().
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return RCVolumeOrderBy.READ_BANDWIDTH.name();
        }

        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, RemoteCopyStatType statType, RCVolumeMetrics category, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {

        }

        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, RemoteCopyStatType statType, List<BaseDataV1> viewPerfData, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
        }

    },WRITE_BANDWIDTH("writeBandwidth","write_kbps"){

        // Belongs to WRITE_BANDWIDTH, keyed "writeBandwidth" and "write_kbps". Like the other
        // constants apart from RPO, it records nothing.
        @Override
        public void addSample(BaseDataV1 wrapper, TPDSysReporterData stats, Long timestamp) {

        }

        // Supports one ordering, write bandwidth; a new list is built on each call.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) {
            List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
            supportedOrderBy.add(RCVolumeOrderBy.WRITE_BANDWIDTH);
            return supportedOrderBy;
        }
        
        // Returns "WRITE_BANDWIDTH", matching the single supported entry above.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return RCVolumeOrderBy.WRITE_BANDWIDTH.name();
        }

        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, RemoteCopyStatType statType, RCVolumeMetrics category, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {

        }

        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, RemoteCopyStatType statType, List<BaseDataV1> viewPerfData, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
        }
    
    },TOTAL_BANDWIDTH("totalBandwidth","total_kbps") {
        // Sample handling for TOTAL_BANDWIDTH, keyed "totalBandwidth" and "total_kbps"; nothing is
        // added to the wrapper.
        @Override
        public void addSample(BaseDataV1 wrapper, TPDSysReporterData stats, Long timestamp) {

        }
        
        // Only the total bandwidth ordering is offered. BANDWIDTH also reports this ordering as
        // its default.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) {
            List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
            supportedOrderBy.add(RCVolumeOrderBy.TOTAL_BANDWIDTH);
            return supportedOrderBy;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return RCVolumeOrderBy.TOTAL_BANDWIDTH.name();
        }

        // No chart metadata is produced for total bandwidth; every argument is ignored.
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, RemoteCopyStatType statType, RCVolumeMetrics category, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {

        }

        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, RemoteCopyStatType statType, List<BaseDataV1> viewPerfData, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
        }
    },BANDWIDTH("bandwidth") {
        // BANDWIDTH uses the one-argument constructor, so it has the metric name "bandwidth" but a
        // null compare-by key. This addSample ignores its arguments.
        @Override
        public void addSample(BaseDataV1 wrapper, TPDSysReporterData stats, Long timestamp) {

        }

        // Lists read, total, then write bandwidth. That differs from the read, write, total
        // sequence used by IOPS, SERVICE_TIME and IO_SIZE_KB, so code that relies on list position
        // sees total second here.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) {
            List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
            supportedOrderBy.add(RCVolumeOrderBy.READ_BANDWIDTH);
            supportedOrderBy.add(RCVolumeOrderBy.TOTAL_BANDWIDTH);
            supportedOrderBy.add(RCVolumeOrderBy.WRITE_BANDWIDTH);
            return supportedOrderBy;
        }

        // The default, TOTAL_BANDWIDTH, is the middle entry of the list above rather than the
        // last.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return RCVolumeOrderBy.TOTAL_BANDWIDTH.name();
        }

        // Grouped bandwidth adds no chart here, although BANDWIDTH is listed in both historical
        // category lists.
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, RemoteCopyStatType statType, RCVolumeMetrics category, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {

        }

        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, RemoteCopyStatType statType, List<BaseDataV1> viewPerfData, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
        }
    },READ_SERVICE_TIME("readServiceTime","read_svctms") {

        // READ_SERVICE_TIME, named "readServiceTime" with compare-by key "read_svctms"; sample
        // input is dropped.
        @Override
        public void addSample(BaseDataV1 wrapper, TPDSysReporterData stats, Long timestamp) {

        }

        // Returns "READ_SERVICE_TIME", which equals this enum constant's own name(). This holds
        // for every single-direction constant, while the four grouped constants return a TOTAL_
        // variant.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return RCVolumeOrderBy.READ_SERVICE_TIME.name();
        }

        // A single-entry list with the read service time ordering.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) {
            List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
            supportedOrderBy.add(RCVolumeOrderBy.READ_SERVICE_TIME);
            return supportedOrderBy;
        }

        // No chart is built for read service time, whatever category or perfDataType is passed.
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, RemoteCopyStatType statType, RCVolumeMetrics category, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, RemoteCopyStatType statType, List<BaseDataV1> viewPerfData, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
        }
    },WRITE_SERVICE_TIME("writeServiceTime","write_svctms") {

        // WRITE_SERVICE_TIME, keyed "writeServiceTime" and "write_svctms"; the wrapper is not
        // modified.
        @Override
        public void addSample(BaseDataV1 wrapper, TPDSysReporterData stats, Long timestamp) {

        }

        // Default ordering string "WRITE_SERVICE_TIME".
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return RCVolumeOrderBy.WRITE_SERVICE_TIME.name();
        }

        // Supports only the write service time ordering.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) {
            List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
            supportedOrderBy.add(RCVolumeOrderBy.WRITE_SERVICE_TIME);
            return supportedOrderBy;
        }

        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, RemoteCopyStatType statType, RCVolumeMetrics category, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, RemoteCopyStatType statType, List<BaseDataV1> viewPerfData, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
        }
    },TOTAL_SERVICE_TIME("totalServiceTime","total_svctms") {

        // TOTAL_SERVICE_TIME, keyed "totalServiceTime" and "total_svctms"; stats passed here are
        // not recorded.
        @Override
        public void addSample(BaseDataV1 wrapper, TPDSysReporterData stats, Long timestamp) {

        }

        // Only the total service time ordering; SERVICE_TIME offers it together with read and
        // write.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) {
            List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
            supportedOrderBy.add(RCVolumeOrderBy.TOTAL_SERVICE_TIME);
            return supportedOrderBy;
        }

        // "TOTAL_SERVICE_TIME" is both this constant's default and the grouped SERVICE_TIME
        // default.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return RCVolumeOrderBy.TOTAL_SERVICE_TIME.name();
        }

        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, RemoteCopyStatType statType, RCVolumeMetrics category, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, RemoteCopyStatType statType, List<BaseDataV1> viewPerfData, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
        }
    },SERVICE_TIME("serviceTime") {
        // SERVICE_TIME is built from "serviceTime" alone, so its compare-by key is null and
        // compare-by lookups skip it. Its addSample is empty.
        @Override
        public void addSample(BaseDataV1 wrapper, TPDSysReporterData stats, Long timestamp) {

        }

        // Offers read, write and total service time, in that order.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) {
            List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
            supportedOrderBy.add(RCVolumeOrderBy.READ_SERVICE_TIME);
            supportedOrderBy.add(RCVolumeOrderBy.WRITE_SERVICE_TIME);
            supportedOrderBy.add(RCVolumeOrderBy.TOTAL_SERVICE_TIME);
            return supportedOrderBy;
        }

        // Defaults to the last entry offered, total service time.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return RCVolumeOrderBy.TOTAL_SERVICE_TIME.name();
        }

        // The grouped service time category adds no chart or series through this method.
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, RemoteCopyStatType statType, RCVolumeMetrics category, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, RemoteCopyStatType statType, List<BaseDataV1> viewPerfData, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {

        }
    },READ_IO_SIZE_KB("readIOSizeKB","read_ioszkb") {


        // READ_IO_SIZE_KB, named "readIOSizeKB" with compare-by key "read_ioszkb"; no sample is
        // added.
        @Override
        public void addSample(BaseDataV1 wrapper, TPDSysReporterData stats, Long timestamp) {

        }

        // A single read IO size ordering.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) {
            List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
            supportedOrderBy.add(RCVolumeOrderBy.READ_IO_SIZE_KB);
            return supportedOrderBy;
        }
        
        // Default is "READ_IO_SIZE_KB", equal to the entry returned above.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return RCVolumeOrderBy.READ_IO_SIZE_KB.name();
        }

        // Nothing is charted for read IO size.
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, RemoteCopyStatType statType, RCVolumeMetrics category, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, RemoteCopyStatType statType, List<BaseDataV1> viewPerfData, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
        }

    },WRITE_IO_SIZE_KB("writeIOSizeKB","write_ioszkb") {
        // WRITE_IO_SIZE_KB, keyed "writeIOSizeKB" and "write_ioszkb"; samples are discarded.
        @Override
        public void addSample(BaseDataV1 wrapper, TPDSysReporterData stats, Long timestamp) {

        }

        // Supports only the write IO size ordering.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) {
            List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
            supportedOrderBy.add(RCVolumeOrderBy.WRITE_IO_SIZE_KB);
            return supportedOrderBy;
        }

        // Returns "WRITE_IO_SIZE_KB" as the default.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return RCVolumeOrderBy.WRITE_IO_SIZE_KB.name();
        }

        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, RemoteCopyStatType statType, RCVolumeMetrics category, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, RemoteCopyStatType statType, List<BaseDataV1> viewPerfData, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
        }

    },TOTAL_IO_SIZE_KB("totalIOSizeKB","total_ioszkb") {
        // TOTAL_IO_SIZE_KB, keyed "totalIOSizeKB" and "total_ioszkb"; the wrapper stays unchanged.
        @Override
        public void addSample(BaseDataV1 wrapper, TPDSysReporterData stats, Long timestamp) {

        }

        // One entry, the total IO size ordering, which IO_SIZE_KB also offers.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) {
            List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
            supportedOrderBy.add(RCVolumeOrderBy.TOTAL_IO_SIZE_KB);
            return supportedOrderBy;
        }

        // "TOTAL_IO_SIZE_KB" is also the default reported by IO_SIZE_KB.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return RCVolumeOrderBy.TOTAL_IO_SIZE_KB.name();
        }

        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, RemoteCopyStatType statType, RCVolumeMetrics category, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, RemoteCopyStatType statType, List<BaseDataV1> viewPerfData, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
        }

    },IO_SIZE_KB("ioSizeKB") {
        // IO_SIZE_KB is built with only the metric name "ioSizeKB", leaving compareBymetric null.
        // No sample is recorded.
        @Override
        public void addSample(BaseDataV1 wrapper, TPDSysReporterData stats, Long timestamp) {

        }

        // Offers read, write and total IO size orderings, in that order.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) {
            List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
            supportedOrderBy.add(RCVolumeOrderBy.READ_IO_SIZE_KB);
            supportedOrderBy.add(RCVolumeOrderBy.WRITE_IO_SIZE_KB);
            supportedOrderBy.add(RCVolumeOrderBy.TOTAL_IO_SIZE_KB);
            return supportedOrderBy;
        }

        // Defaults to the total IO size ordering, the last of the three.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return RCVolumeOrderBy.TOTAL_IO_SIZE_KB.name();
        }

        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, RemoteCopyStatType statType, RCVolumeMetrics category, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, RemoteCopyStatType statType, List<BaseDataV1> viewPerfData, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
        }

    },TOTAL_QLEN("qlength","total_qlen") {
        // TOTAL_QLEN has the metric name "qlength", which does not follow the constant name.
        // toEnumFromMetricName("qlength") gives TOTAL_QLEN, while "totalQlen" gives null; the
        // compare-by key is "total_qlen".
        @Override
        public void addSample(BaseDataV1 wrapper, TPDSysReporterData stats, Long timestamp) {

        }

        // Queue length has no grouped constant, so this single ordering is all it offers, and
        // TOTAL_QLEN appears directly in both historical category lists.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) {
            List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
            supportedOrderBy.add(RCVolumeOrderBy.TOTAL_QLEN);
            return supportedOrderBy;
        }

        // Default ordering string "TOTAL_QLEN".
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return RCVolumeOrderBy.TOTAL_QLEN.name();
        }

        // Nothing is charted for queue length.
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, RemoteCopyStatType statType, RCVolumeMetrics category, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, RemoteCopyStatType statType, List<BaseDataV1> viewPerfData, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
        }

    },AVG_BUSY_PERCENT("avgBusyPercent","busy_pct") {
        // AVG_BUSY_PERCENT, named "avgBusyPercent" with compare-by key "busy_pct". Its samples are
        // not recorded.
        @Override
        public void addSample(BaseDataV1 wrapper, TPDSysReporterData stats, Long timestamp) {

        }

        // Single ordering by average busy percent.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) {
            List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
            supportedOrderBy.add(RCVolumeOrderBy.AVG_BUSY_PERCENT);
            return supportedOrderBy;
        }

        // Returns "AVG_BUSY_PERCENT", the same as this constant's name().
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return RCVolumeOrderBy.AVG_BUSY_PERCENT.name();
        }

        // Busy percent adds no chart metadata.
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, RemoteCopyStatType statType, RCVolumeMetrics category, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, RemoteCopyStatType statType, List<BaseDataV1> viewPerfData, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {

        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
        }

    },RPO("syncTime","rpo") {
        // One ordering, RPO. Like TOTAL_QLEN and AVG_BUSY_PERCENT, RPO has no grouped constant and
        // is listed directly in both historical lists.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) {
            List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
            supportedOrderBy.add(RCVolumeOrderBy.RPO);
            return supportedOrderBy;
        }

        // Default order-by string "RPO".
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return RCVolumeOrderBy.RPO.name();
        }
        
        // The only addSample that records data: it turns one sync-time stats record into one
        // sample on the wrapper.
        @Override
        public void addSample(BaseDataV1 wrapper, TPDSysReporterData stats, Long timestamp) {
            // stats must be a TPDSysReporterRCVVSyncTime; any other TPDSysReporterData subtype
            // makes this cast throw ClassCastException before anything is written.
            TPDSysReporterRCVVSyncTime tpdSysReporterRCVVSyncTime = (TPDSysReporterRCVVSyncTime)stats;
            // A sync time of -1 is skipped, so the wrapper gains no sample for that timestamp and
            // the series simply has no point there.
            if (tpdSysReporterRCVVSyncTime.getSyncTime() == -1){
                return;
            }
            // wrapper must be a SyncTimePerformanceDataWrapperV1, or the cast throws. The sample
            // pairs the given timestamp with the sync time read again from stats, and uses the
            // formatter pattern "#.##", which allows at most two fraction digits.
            RCSyncTimeWrappperConstruction.addSyncTimeSamples((SyncTimePerformanceDataWrapperV1)wrapper, new DataSampleWrapperV1(timestamp, tpdSysReporterRCVVSyncTime.getSyncTime(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // Charts the RPO series under a chart chosen by category. With category IOPS, for example,
        // the chart is keyed "IOPS" but still receives the RPO series; statType is not consulted.
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, RemoteCopyStatType statType, RCVolumeMetrics category, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {
            // A null category falls back to RPO, so the chart key becomes "RPO" rather than
            // causing a NullPointerException on category.name().
            if(category == null){
                category = RCVolumeMetrics.RPO;
            }
            // Looks up the chart in the caller's map by category name, with the enum's simple name
            // "RCVolumeMetrics" as its group, and passes perfDataType through unchanged.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    RCVolumeMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, perfDataType);
            String metricName = null;
            String metricJsonProperty = null;
            metricName = RCVolumeMetrics.RPO.name();
            // toString returns the metric field, so RPO yields "syncTime" and the property becomes
            // "syncTimeStats,syncTime", a comma-joined pair naming the stats block and the metric
            // inside it.
            metricJsonProperty = "syncTimeStats" + "," + RCVolumeMetrics.RPO.toString();
            // The series index is fixed at "0", unlike the compare-by path, which takes its index
            // from RemoteCopyStatType.getDataIndex().
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, RCVolumeMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty.toString(), perfDataType, queryParameters, Integer.toString(0));
        }

        // Adds one RPO series per compared object to a single chart keyed "RPO", using each
        // object's id as its legend.
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, RemoteCopyStatType statType, List<BaseDataV1> viewPerfData, PerfDataType perfDataType, QueryParameters queryParameters)
                        throws BaseException {
            // Only the first element is inspected. An empty list makes get(0) throw
            // IndexOutOfBoundsException, a null list throws NullPointerException, and a first
            // element of another BaseDataV1 type throws ClassCastException.
            SyncTimePerformanceDataV1 syncTimePerformanceDataV1 = (SyncTimePerformanceDataV1)viewPerfData.get(0);
            // If the first entry has null or no sync-time samples, nothing is charted, even when
            // later entries hold samples.
            if(syncTimePerformanceDataV1.getRemoteCopySyncTimeSamples() != null && syncTimePerformanceDataV1.getRemoteCopySyncTimeSamples().size() > 0){
                // The chart key is always "RPO" here, independent of any category, since this
                // signature takes none.
                ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, RCVolumeMetrics.RPO.name(), RCVolumeMetrics.class.getSimpleName(),
                        reportType, groupByColumns, systemName, time, false, perfDataType);
                String metricName = RCVolumeMetrics.RPO.name();
                // Same "syncTimeStats,syncTime" property as the single-object chart, so both paths
                // read the same JSON field.
                String metricJsonProperty = "syncTimeStats" + "," + RCVolumeMetrics.RPO.toString();

                if (viewPerfData != null) {

                    // Walks every compared entry, first included. Three entries give three series
                    // on the same chart, each labelled only by its id.
                    for (int i = 0; i < viewPerfData.size(); i++) {
                        String id = viewPerfData.get(i).getId();
                        // The index string comes from RemoteCopyStatType.getDataIndex(), so every
                        // compared series reads the same data slot.
                        ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, id, RCVolumeMetrics.class.getSimpleName(), metricName,
                                metricJsonProperty.toString(), Integer.toString(RemoteCopyStatType.getDataIndex()), queryParameters);
                    }
                }
            }
        }

        // Compare-with charting for RPO adds one series tagged with reportType and systemName, so
        // charts for several systems can be told apart. tpdStorageArray is not used.
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
            // The perf data type is hard-coded to PerfDataType.DETAIL because this signature has
            // no perfDataType parameter.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, RCVolumeMetrics.RPO.name(), RCVolumeMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

            String metricName = RCVolumeMetrics.RPO.name();
            String metricJsonProperty = "syncTimeStats" + "," + RCVolumeMetrics.RPO.toString();

            // Uses the index "0" like the single-object path, but the system-aware helper also
            // receives reportType and systemName.
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, RCVolumeMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType, systemName, queryParameters);

        }

    };

    /**
     * camelCase metric name, set by both constructors and returned by toString and getMetricName;
     * every declared constant supplies one.
     */
    private String metric;
    /**
     * snake_case compare-by key. It stays null for IOPS, BANDWIDTH, SERVICE_TIME and IO_SIZE_KB,
     * which use the one-argument constructor.
     */
    private String compareBymetric;

    /**
     * Used only by the four grouped constants, which therefore have no compare-by key.
     */
    RCVolumeMetrics(String metric) {
        this.metric = metric;
    }

    /**
     * Used by every single-direction constant, RPO included.
     */
    RCVolumeMetrics(String metric, String compareBymetric) {
        this.metric = metric;
        this.compareBymetric = compareBymetric;
    }

    /**
     * Overridden to return the metric name, so RPO prints as "syncTime", not "RPO".
     * RCVolumeMetrics.valueOf still expects the constant name, so valueOf("syncTime") throws;
     * toEnumFromMetricName is the reverse of this method.
     */
    @Override
    public String toString() {
        return this.metric;
    }

    /**
     * Same value as toString, for example "qlength" for TOTAL_QLEN.
     */
    @Override
    public String getMetricName() {
        return this.metric;
    }

    /**
     * Returns the constant name, for example "TOTAL_QLEN", in contrast to getMetricName's
     * "qlength".
     */
    public String getMetricEnumName() {
        return this.name();
    }

    /**
     * This method gets RCVolumeMetrics object from compareBy metric name
     * 
     * @param value
     * @param tpdStorageArray
     * @return RCVolumeMetrics object
     */
    public static RCVolumeMetrics toEnumFromComapreByMetricName(String value, TPDStorageArray tpdStorageArray) throws BaseException {
        // Linear scan in declaration order that keeps the first match. It returns null when
        // nothing matches, when value is null, or when value names one of the grouped metrics,
        // whose keys are null. For example, "busy_pct" gives AVG_BUSY_PERCENT and "bandwidth"
        // gives null.
        RCVolumeMetrics returnValue = null;
        for (RCVolumeMetrics enumObj : RCVolumeMetrics.values()) {
            // The null check skips the grouped constants. getCompareByEnumName is called twice per
            // constant, and tpdStorageArray is passed on although the implementation here ignores
            // it.
            if (enumObj.getCompareByEnumName(tpdStorageArray) != null && enumObj.getCompareByEnumName(tpdStorageArray).equals(value)) {
                returnValue = enumObj;
                break;
            }
        }
        return returnValue;
    }

    /**
     * This method gets RCVolumeMetrics object from metric name
     * 
     * @param value
     * @return RCVolumeMetrics object
     */
    public static RCVolumeMetrics toEnumFromMetricName(String value) {
        // Matches on the metric name, case-sensitively, not on the constant name. "iops" gives
        // IOPS, "syncTime" gives RPO, and "READ_IOPS" gives null; a null value matches nothing and
        // returns null.
        RCVolumeMetrics returnValue = null;
        for (RCVolumeMetrics enumObj : RCVolumeMetrics.values()) {
            // Every constant is given a literal metric name, so the null test never excludes one,
            // and equals against a null value is simply false.
            if (enumObj.getMetricName() != null && enumObj.getMetricName().equals(value)) {
                returnValue = enumObj;
                break;
            }
        }
        return returnValue;
    }

    /**
     * This method gets the property of each metric enum for compareBy
     * 
     * @return String
     */
    @Override
    public String getCompareByEnumName(TPDStorageArray tpdStorageArray) throws BaseException {
        // Returns the stored key and ignores the storage array, so the result depends only on the
        // constant. It is null for the four grouped metrics.
        return compareBymetric;
    }

    /**
     * This method returns the list of historical category.
     * 
     * @param isCompareBy
     * @return List<String> of Categories
     */
    public static List<String> getHistoricalCategoryList(boolean isCompareBy) throws BaseException {
        // Builds a new list on each call. With isCompareBy true it holds all 19 constant names,
        // grouped as IOPS, service time, bandwidth, IO size, then queue length, busy percent and
        // RPO; this order differs from declaration order, where bandwidth precedes service time.
        List<String> category = new ArrayList<String>();
        if (isCompareBy) {
            category.add(RCVolumeMetrics.READ_IOPS.name());
            category.add(RCVolumeMetrics.WRITE_IOPS.name());
            category.add(RCVolumeMetrics.TOTAL_IOPS.name());
            category.add(RCVolumeMetrics.IOPS.name());
            category.add(RCVolumeMetrics.READ_SERVICE_TIME.name());
            category.add(RCVolumeMetrics.WRITE_SERVICE_TIME.name());
            category.add(RCVolumeMetrics.TOTAL_SERVICE_TIME.name());
            category.add(RCVolumeMetrics.SERVICE_TIME.name());
            category.add(RCVolumeMetrics.READ_BANDWIDTH.name());
            category.add(RCVolumeMetrics.WRITE_BANDWIDTH.name());
            category.add(RCVolumeMetrics.TOTAL_BANDWIDTH.name());
            category.add(RCVolumeMetrics.BANDWIDTH.name());
            category.add(RCVolumeMetrics.READ_IO_SIZE_KB.name());
            category.add(RCVolumeMetrics.WRITE_IO_SIZE_KB.name());
            category.add(RCVolumeMetrics.TOTAL_IO_SIZE_KB.name());
            category.add(RCVolumeMetrics.IO_SIZE_KB.name());
            category.add(RCVolumeMetrics.TOTAL_QLEN.name());
            category.add(RCVolumeMetrics.AVG_BUSY_PERCENT.name());
            category.add(RCVolumeMetrics.RPO.name());
        } else {
            // Without compare-by, only seven names are returned: the four grouped metrics plus
            // TOTAL_QLEN, AVG_BUSY_PERCENT and RPO. The single-direction read, write and total
            // constants are left out.
            category.add(RCVolumeMetrics.IOPS.name());
            category.add(RCVolumeMetrics.SERVICE_TIME.name());
            category.add(RCVolumeMetrics.BANDWIDTH.name());
            category.add(RCVolumeMetrics.IO_SIZE_KB.name());
            category.add(RCVolumeMetrics.TOTAL_QLEN.name());
            category.add(RCVolumeMetrics.AVG_BUSY_PERCENT.name());
            category.add(RCVolumeMetrics.RPO.name());
        }
        return category;
    }

    /**
     * Fallback that always throws. Every constant declared above overrides it, so it is reached
     * only by a constant added without its own override.
     */
    public List<OrderByInterface> getSupportedOrderBys (TPDStorageArray tpdStorageArray) throws BaseException{
        throw new BaseException("Unsupported operation");
    }

    /**
     * Each constant must supply this. Only RPO's version writes to the wrapper; the rest leave it
     * unchanged.
     */
    public abstract void addSample(BaseDataV1 wrapper, TPDSysReporterData stats, Long timestamp);

    /**
     * Per-constant charting entry point. Only RPO's implementation reads category, falling back to
     * RPO when it is null.
     */
    public abstract void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
            String systemName, String time, RemoteCopyStatType statType, RCVolumeMetrics category, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException;


    /**
     * Compare-by charting over several objects' data. Only RPO's implementation reads
     * viewPerfData, and it requires at least one entry.
     */
    public abstract void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
            String systemName, String time, RemoteCopyStatType statType, List<BaseDataV1> viewPerfData, PerfDataType perfDataType, QueryParameters queryParameters)
            throws BaseException ;

    /**
     * Every constant returns an RCVolumeOrderBy name. Single-direction metrics return their own
     * name, and the grouped ones return the TOTAL_ ordering of their family.
     */
    public abstract String getDefaultOrderBy() throws BaseException;

}
