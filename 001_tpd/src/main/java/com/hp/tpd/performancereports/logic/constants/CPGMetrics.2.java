package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ForecastMetricInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.BaseSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.cpg.CPGSpaceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDVersion;
import com.tpd.inform.data.sysreporter.TPDSysReporterCpgSpace;
import com.tpd.inform.data.util.TPDCalculateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *
 * Enum describe the metrics which you can query from Inform. <br>
 *
 * <ul>
 * <li>Provide the metric string which can be used in query to inform
 * <li>Provide the method to add data to CPGSpaceData which is called when
 * building the CPG Space data.
 * <li>Provide the steps needed to add the data to the Chart metedata
 * <li>Provide the compare with list
 * <li>The compare with is specific to each of these metrics as they need to
 * compare each metric.
 * </ul>
 */
public enum CPGMetrics implements ReportMetricInterface, CompareByInterface,
        ForecastMetricInterface {

    ;

    private String metric;
    private String compareBymetric;

    /**
     * Leaves compareBymetric null, so getCompareByEnumName returns null for this constant.
     */
    private CPGMetrics(String metric) {
        this.metric = metric;
    }

    /**
     * Only constants built here get a compare-by name that toEnumFromComapreByMetricName can
     * match.
     */
    private CPGMetrics(String metric, String compareBymetric) {
        this.metric = metric;
        this.compareBymetric = compareBymetric;
    }

    @Override
    public String toString() {
        // Gives the query metric string, not the constant name. Use name() or getMetricEnumName
        // when the constant itself is needed.
        return this.metric;
    }

    /**
     * Give me the metric string which is used to access / query the data with
     * from the array
     */
    @Override
    public String getMetricName() {
        return metric;
    }

    /**
     * Give me the metric string which is used to access / query the data with
     * from the array
     */
    @Override
    public String getMetricEnumName() {
        // Returns the Java constant name, which is what the category lists hold.
        return this.name();
    }

    /**
     * Give me the metric string which is used to access / query the data with
     * from the array from the compare by metric
     */
    @Override
    public String getCompareByEnumName(TPDStorageArray tpdStorageArray) throws BaseException {
        // Null for constants without a compare-by name. The array argument does not change the
        // result here.
        return compareBymetric;
    }

    /**
     *Give me the Enum from the passed compare by
     */
    public static CPGMetrics toEnumFromComapreByMetricName(String value, TPDStorageArray tpdStorageArray) throws BaseException {

        // Stays null when value is null or matches no compare-by name, so callers must handle a
        // null result.
        CPGMetrics returnValue = null;

        for (CPGMetrics enumObj : CPGMetrics.values()) {
            // Constants built with the one-argument constructor have no compare-by name, so the
            // null check skips them before equals is called. The first constant whose compare-by
            // name equals value wins, and the loop stops there.
            if (enumObj.getCompareByEnumName(tpdStorageArray) != null) {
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
        // A null viewData adds no series and raises no error.
        if (viewData != null) {
            for (int i = 0; i < viewData.size(); i++) {
                // valueOf throws IllegalArgumentException for an unknown report type and
                // NullPointerException for null. It runs on every pass, so an empty or null
                // viewData never reaches it.
                if (ReportType.valueOf(reportType).equals(ReportType.ATTIME)) {
                    // An at-time report keys each series only by its position, so with three
                    // entries the suffixes are "0", "1" and "2".
                    ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, CPGMetrics.class.getSimpleName(),
                            metricName, metricJsonProperty, perfDataType, queryParameters, Integer.toString(i));
                } else {
                    // Other report types use the entry id as the legend and keep the position as
                    // the series suffix, so the series order follows viewData order.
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
        throw new BaseException("Unsupported operation");
    }

    /**
     * Not supported for CPG metrics.
     *
     * @throws BaseException always
     */
    @Override
    public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    /**
     *
     * @return The min Inform OS Version we support.
     * @throws BaseException
     */
    @Override
    public TPDVersion getMinSupportedVersion() throws BaseException {
        // Only the base is set, with no build number. A new version object is built on every call.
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
        // Both version branches end with the forecast category, so it is always last.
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

        List<String> categoryList = new ArrayList<String>();
        if (tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {

            // Replaces the empty list with the newer set. Each call builds a fresh list, so
            // appending the forecast entry below changes no shared state.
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

            // One firmware check on COMPACTION_RATIO gates both COMPACTION_RATIO and DEDUP_RATIO.
            if (PerformanceReportsUtil.isSupportedByFirmware(CPGMetrics.COMPACTION_RATIO, tpdStorageArray)) {
                categoryList.add(CPGMetrics.COMPACTION_RATIO.name());
                categoryList.add(CPGMetrics.DEDUP_RATIO.name());
            }
        }
        // The forecast category is appended last in both branches.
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
        throw new BaseException("Unsupported operation");
    }

    /**
     * Returns the default compare by for the forecast reports for each metric
     *
     * @return the default compare by
     */
    @Override
    public String getDefaultForecastCompareBy() throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    //////////////////////////////////////
    //////////////////////////////////////
    //Start new firmware
    //Version constants to set limits on firmware compatability
    TPDVersion version321120 = TPDVersion.newBuilder().setBase("3.2.1").setBuild("120").build();
    /**
     * These are instance fields, so each enum constant holds its own copies, built when the
     * constant is initialized.
     */
    TPDVersion version331151 = TPDVersion.newBuilder().setBase("3.3.1").setBuild("151").build();
    TPDVersion version331171 = TPDVersion.newBuilder().setBase("3.3.1").setBuild("171").build();

    //End new firmware
    //////////////////////////////////////
    //////////////////////////////////////
}
