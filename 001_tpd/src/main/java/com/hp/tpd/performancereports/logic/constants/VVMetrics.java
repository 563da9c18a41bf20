/*
 * Maps each volume space metric to the code that copies one value from a TPDSysReporterVVSpace
 * record into a VVSpaceDataWrapperV1, and to the code that registers chart metadata and series in
 * a map the caller owns. Single constants read one field. Group constants such as RSVD_SPACE or
 * CAPACITY_EFFICIENCY choose member constants by the array's version and repeat each call on those
 * members, so the member list decides both which samples are stored and which series are charted.
 * Constants also report their order-by choices, default order-by and minimum array version. Static
 * helpers list constant names by category, and unsupported operations throw BaseException.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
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
import com.hp.tpd.performancereports.web.v1.wrappers.vv.VVSpaceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.hp.tpd.share.web.wrappers.util.PreferencesUtil;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDVersion;
import com.tpd.inform.data.sysreporter.TPDSysReporterVVSpace;
import com.tpd.inform.data.util.TPDCalculateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Every constant body must override addSample and the three chart methods. getSupportedOrderBys
 * and getDefaultOrderBy fall back to throwing BaseException unless a constant overrides them, so
 * group aliases, ALL and DEFAULT throw there. The first constructor string is returned by toString
 * and getMetricName and becomes the JSON property of every chart series for the constant. The
 * optional second string is the compare-by name; the one-argument constructor leaves it null.
 */
public enum VVMetrics implements ReportMetricInterface, CompareByInterface {
    /**
     * Of the single metrics, only virtual size builds its own plain chart; the others throw there.
     * It is also the one single metric in getCategoryList, next to the group constants.
     * toEnumFromComapreByMetricName matches it on "VirtualSize_MB", not on its metric string
     * "virtualSize".
     */
    VIRTUAL_SIZE("virtualSize", "VirtualSize_MB") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
                throws BaseException {
            // getVirtualSizeMB is passed with CapacityUnit.MiB as its source unit, together with
            // the caller's target unit and decimal count. The numeric result's doubleValue is
            // boxed into the sample. Group constants call this with unchanged arguments, so every
            // metric stored for one stats record carries the same timestamp.
            SpaceWrapperConstruction.addVirtualSpaceSamples(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, Double.valueOf(PreferencesUtil.formatUnitsAndDecimalPlaces(
                            stats.getVirtualSizeMB(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue())));
        }

        // Returns a new mutable ArrayList. Most other single constants return
        // Collections.singletonList, which is immutable, so only lists like this one can be
        // appended to by a caller.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<>();
            supportedOrderBys.add(VVSpaceOrderBy.VIRTUAL_SIZE);
            return supportedOrderBys;
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // The chart is looked up with this constant's name as key and the simple class name
            // "VVMetrics". The chart's data type is fixed to PerfDataType.DETAIL, while the series
            // below takes the caller's perfDataType. Every chart lookup in this enum passes false
            // for the same flag.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    VIRTUAL_SIZE.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // Adds a single series with index "0". name() gives the series name "VIRTUAL_SIZE",
            // and toString() gives "virtualSize", the JSON property the series reads.
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, VVMetrics.class.getSimpleName(),
                    VIRTUAL_SIZE.name(), VIRTUAL_SIZE.toString(), perfDataType, queryParameters, Integer.toString(0));
            // Runs after the series is added, as in every chart method of this enum. Size metrics
            // use the capacity config. The ratio metrics and HOST_WRITES switch to
            // setCapacityEfficiencyChartConfig in their compare-with and group charts.
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // The name and JSON property are captured so the shared static helper can add one
            // series per entry of viewData under the same chart.
            String metricName = VIRTUAL_SIZE.name();
            String metricJsonProperty = VIRTUAL_SIZE.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            // With a null viewData the helper adds no series but still applies the capacity
            // config, so the chart exists with no series. An empty list has the same result.
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
                    reportType, viewData, perfDataType, queryParameters);
        }
        
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            // The compare-with chart uses the same key and arguments as the plain chart. What
            // differs is the series call below, which needs no perfDataType; this method has no
            // such parameter.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    VIRTUAL_SIZE.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // addChartSeriesWithIndexAndSystem ties the one series, index "0", to systemName and
            // reportType, unlike addChartSeriesWithIndex, which takes the data type.
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
                    VIRTUAL_SIZE.name(), VIRTUAL_SIZE.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }
        
        @Override
        public String getDefaultOrderBy() throws BaseException {
            // Matches the only order-by listed above, so the default is always one of the
            // supported choices.
            return VVSpaceOrderBy.VIRTUAL_SIZE.name();
        }
    },
    ADMIN_RSVD("adminRsvd", "AdminRsvd_MB") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) throws BaseException {
            // Reads getAdminRsvd and stores it through addAdmRsvdSamples, using the same
            // MiB-to-preference conversion and boxing as virtual size.
            SpaceWrapperConstruction.addAdmRsvdSamples(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, Double.valueOf(PreferencesUtil.formatUnitsAndDecimalPlaces(
                            stats.getAdminRsvd(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue())));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // There is no standalone chart for this metric. RSVD_SPACE draws its series by calling
            // addChartSeriesWithIndex directly with this constant's name, so this throwing method
            // is never reached from the group chart.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Compare-by charts for this metric are keyed "ADMIN_RSVD" and read JSON property
            // "adminRsvd". RSVD_SPACE calls this once per member on arrays below 3.3.1.215.
            String metricName = ADMIN_RSVD.name();
            String metricJsonProperty = ADMIN_RSVD.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
                    reportType, viewData, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    ADMIN_RSVD.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // The series name and key both come from ADMIN_RSVD, so a compare-with chart for the
            // group and one for this constant alone land under the same key in the map.
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
                    ADMIN_RSVD.name(), ADMIN_RSVD.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // Collections.singletonList gives an immutable one-element list, so callers cannot
            // append further order-bys. The cast fixes the element type to OrderByInterface so the
            // call infers List<OrderByInterface>.
            return Collections.singletonList((OrderByInterface) VVSpaceOrderBy.ADMIN_RSVD);
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.ADMIN_RSVD.name();
        }
    },
    ADMIN_RAWRSVD("adminRawRsvd", "AdminRawRsvd_MB") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) throws BaseException {
            // Reads getAdminRawRsvd, in MiB, and stores it through addAdmRawrsvdSamples.
            SpaceWrapperConstruction.addAdmRawrsvdSamples(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, Double.valueOf(PreferencesUtil.formatUnitsAndDecimalPlaces(
                            stats.getAdminRawRsvd(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue())));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Plain charting belongs to RAWRSVD_SPACE, which adds this metric's series by name.
            // Called directly, it always throws.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // The chart key is "ADMIN_RAWRSVD" and the JSON property is "adminRawRsvd". Each
            // viewData entry gets its own series index, counting from "0".
            String metricName = ADMIN_RAWRSVD.name();
            String metricJsonProperty = ADMIN_RAWRSVD.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
                    reportType, viewData, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    ADMIN_RAWRSVD.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // One series at index "0" for the given system. The chart key equals the series name
            // because both come from ADMIN_RAWRSVD.name().
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
                    ADMIN_RAWRSVD.name(), ADMIN_RAWRSVD.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // RAWRSVD_SPACE lists this same order-by constant only under its version check.
            return Collections.singletonList((OrderByInterface) VVSpaceOrderBy.ADMIN_RAWRSVD);
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.ADMIN_RAWRSVD.name();
        }
    },
    /**
     * Admin used space. USED_SPACE includes it below version 3.3.1.215. DEFAULT and ALL add user
     * and snapshot used space but not this one.
     */
    ADMIN_USED("adminUsed", "AdminUsed_MB") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) throws BaseException {
            // Reads getAdminUsed through addAdmUsedSamples. numDecimalPlaces controls the
            // precision passed to the conversion.
            SpaceWrapperConstruction.addAdmUsedSamples(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, Double.valueOf(PreferencesUtil.formatUnitsAndDecimalPlaces(
                            stats.getAdminUsed(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue())));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Throws on its own. The USED_SPACE chart adds this series directly when the version
            // allows it.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Reached through USED_SPACE's compare-by loop for old arrays, or directly. In both
            // cases the chart key is "ADMIN_USED".
            String metricName = ADMIN_USED.name();
            String metricJsonProperty = ADMIN_USED.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
                    reportType, viewData, perfDataType, queryParameters);
        }
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                 
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    ADMIN_USED.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // Uses the index "0" series tied to systemName, the same scheme as the other single
            // compare-with charts.
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
                    ADMIN_USED.name(), ADMIN_USED.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // An immutable one-entry list. USED_SPACE builds its own mutable list that also
            // contains this order-by on older arrays.
            return Collections.singletonList((OrderByInterface) VVSpaceOrderBy.ADMIN_USED);
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.ADMIN_USED.name();
        }
    },
    ADMIN_VCOPY("adminVcopy", "AdminVcopy_MB") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) throws BaseException {
            // Reads getAdminVCopy (capital C in the getter) and stores it through
            // addAdmVcopySamples.
            SpaceWrapperConstruction.addAdmVcopySamples(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, Double.valueOf(PreferencesUtil.formatUnitsAndDecimalPlaces(
                            stats.getAdminVCopy(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue())));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // A standalone chart is rejected. The VCOPY_SPACE chart adds this metric directly.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // The key "ADMIN_VCOPY" and property "adminVcopy" are passed to the shared
            // per-view-entry helper.
            String metricName = ADMIN_VCOPY.name();
            String metricJsonProperty = ADMIN_VCOPY.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
                    reportType, viewData, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    ADMIN_VCOPY.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // The compare-with series reads JSON property "adminVcopy" and is keyed by the
            // constant name.
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
                    ADMIN_VCOPY.name(), ADMIN_VCOPY.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // VCOPY_SPACE lists the same order-by only on arrays below 3.3.1.215.
            return Collections.singletonList((OrderByInterface) VVSpaceOrderBy.ADMIN_VCOPY);
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.ADMIN_VCOPY.name();
        }
    },
    /**
     * Admin free space. FREE_SPACE includes it below version 3.3.1.215. No total-free constant
     * exists, so FREE_SPACE has no total order-by either.
     */
    ADMIN_FREE("adminFree", "AdminFree_MB") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) throws BaseException {
            // Reads getAdminFree and stores it through addAdmFreeSamples.
            SpaceWrapperConstruction.addAdmFreeSamples(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, Double.valueOf(PreferencesUtil.formatUnitsAndDecimalPlaces(
                            stats.getAdminFree(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue())));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // FREE_SPACE adds this series by name on old arrays. A direct call throws.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // The compare-by chart is keyed "ADMIN_FREE", one series per viewData entry.
            String metricName = ADMIN_FREE.name();
            String metricJsonProperty = ADMIN_FREE.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
                    reportType, viewData, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    ADMIN_FREE.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // The compare-with series for admin free space, index "0", tied to the requested
            // system.
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
                    ADMIN_FREE.name(), ADMIN_FREE.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // The same single order-by that FREE_SPACE appends for old arrays.
            return Collections.singletonList((OrderByInterface) VVSpaceOrderBy.ADMIN_FREE);
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.ADMIN_FREE.name();
        }
    },
    /**
     * Snapshot reserved space. RSVD_SPACE always includes it, whatever the version, and ALL adds
     * its samples. DEFAULT does not.
     */
    SNAP_RSVD("snapRsvd", "SnapRsvd_MB") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) throws BaseException {
            // Reads getSnapRsvd and stores it through addSnpRsvdSamples, converted from MiB.
            SpaceWrapperConstruction.addSnpRsvdSamples(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, Double.valueOf(PreferencesUtil.formatUnitsAndDecimalPlaces(
                            stats.getSnapRsvd(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue())));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // The snapshot reserved series is drawn only by the RSVD_SPACE group chart.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // RSVD_SPACE reaches this for every array version, because the member is always in its
            // list.
            String metricName = SNAP_RSVD.name();
            String metricJsonProperty = SNAP_RSVD.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
                    reportType, viewData, perfDataType, queryParameters);
        }
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    SNAP_RSVD.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // The compare-with series reads property "snapRsvd", index "0".
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
                    SNAP_RSVD.name(), SNAP_RSVD.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // RSVD_SPACE lists this order-by second, after USER_RSVD.
            return Collections.singletonList((OrderByInterface) VVSpaceOrderBy.SNAP_RSVD);
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.SNAP_RSVD.name();
        }
    },
    /**
     * Snapshot raw reserved space, always the second member of RAWRSVD_SPACE. ALL adds its
     * samples.
     */
    SNAP_RAWRSVD("snapRawRsvd", "SnapRawRsvd_MB") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) throws BaseException {
            // Reads getSnapRawRsvd and stores it through addSnpRawrsvdSamples.
            SpaceWrapperConstruction.addSnpRawrsvdSamples(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, Double.valueOf(PreferencesUtil.formatUnitsAndDecimalPlaces(
                            stats.getSnapRawRsvd(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue())));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // RAWRSVD_SPACE charts this metric. It has no chart of its own.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Keyed "SNAP_RAWRSVD", with one series per viewData entry for compare-by.
            String metricName = SNAP_RAWRSVD.name();
            String metricJsonProperty = SNAP_RAWRSVD.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
                    reportType, viewData, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    SNAP_RAWRSVD.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // A single compare-with series for snapshot raw reserved space.
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
                    SNAP_RAWRSVD.name(), SNAP_RAWRSVD.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // RAWRSVD_SPACE lists this order-by for every version.
            return Collections.singletonList((OrderByInterface) VVSpaceOrderBy.SNAP_RAWRSVD);
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.SNAP_RAWRSVD.name();
        }
    },
    /**
     * Snapshot used space. Both DEFAULT and ALL add its samples, and USED_SPACE always includes
     * it.
     */
    SNAP_USED("snapUsed", "SnapUsed_MB") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) throws BaseException {
            // Reads getSnapUsed and stores it through addSnpUsedSamples.
            SpaceWrapperConstruction.addSnpUsedSamples(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, Double.valueOf(PreferencesUtil.formatUnitsAndDecimalPlaces(
                            stats.getSnapUsed(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue())));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Charted only as a USED_SPACE series.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Keyed "SNAP_USED". USED_SPACE delegates here for every version.
            String metricName = SNAP_USED.name();
            String metricJsonProperty = SNAP_USED.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
                    reportType, viewData, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    SNAP_USED.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // A compare-with series for snapshot used space, index "0".
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
                    SNAP_USED.name(), SNAP_USED.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // The singleton order-by. USED_SPACE includes it for every version.
            return Collections.singletonList((OrderByInterface) VVSpaceOrderBy.SNAP_USED);            
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.SNAP_USED.name();
        }
    },
    /**
     * Snapshot virtual-copy space. It is the first member of VCOPY_SPACE and always present. ALL
     * adds it, DEFAULT does not.
     */
    SNAP_VCOPY("snapVcopy", "SnapVcopy_MB") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) throws BaseException {
            // Reads getSnapVCopy and stores it through addSnpVcopySamples.
            SpaceWrapperConstruction.addSnpVcopySamples(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, Double.valueOf(PreferencesUtil.formatUnitsAndDecimalPlaces(
                            stats.getSnapVCopy(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue())));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Charted only through VCOPY_SPACE.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Keyed "SNAP_VCOPY" for compare-by charts.
            String metricName = SNAP_VCOPY.name();
            String metricJsonProperty = SNAP_VCOPY.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
                    reportType, viewData, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    SNAP_VCOPY.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // A compare-with series for snapshot virtual-copy space.
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
                    SNAP_VCOPY.name(), SNAP_VCOPY.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // The first order-by of VCOPY_SPACE's list as well.
            return Collections.singletonList((OrderByInterface) VVSpaceOrderBy.SNAP_VCOPY);
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.SNAP_VCOPY.name();
        }
    },
    /**
     * Snapshot free space, always in FREE_SPACE and added by ALL.
     */
    SNAP_FREE("snapFree", "SnapFree_MB") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) throws BaseException {
            // Reads getSnapFree and stores it through addSnpFreeSamples.
            SpaceWrapperConstruction.addSnpFreeSamples(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, Double.valueOf(PreferencesUtil.formatUnitsAndDecimalPlaces(
                            stats.getSnapFree(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue())));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Charted only through FREE_SPACE.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Keyed "SNAP_FREE" for compare-by.
            String metricName = SNAP_FREE.name();
            String metricJsonProperty = SNAP_FREE.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
                    reportType, viewData, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    SNAP_FREE.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // A compare-with series for snapshot free space.
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
                    SNAP_FREE.name(), SNAP_FREE.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // FREE_SPACE lists this second, after USER_FREE.
            return Collections.singletonList((OrderByInterface) VVSpaceOrderBy.SNAP_FREE);
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.SNAP_FREE.name();
        }
    },
    /**
     * User reserved space, the first member of RSVD_SPACE for every version. ALL adds it.
     */
    USER_RSVD("userRsvd", "UserRsvd_MB") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) throws BaseException {
            // Reads getUserRsvd and stores it through addUsrRsvdSamples.
            SpaceWrapperConstruction.addUsrRsvdSamples(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, Double.valueOf(PreferencesUtil.formatUnitsAndDecimalPlaces(
                            stats.getUserRsvd(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue())));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // RSVD_SPACE draws this series. There is no plain chart of its own.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Keyed "USER_RSVD", one series per viewData entry.
            String metricName = USER_RSVD.name();
            String metricJsonProperty = USER_RSVD.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
                    reportType, viewData, perfDataType, queryParameters);
        }        
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    USER_RSVD.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // A compare-with series for user reserved space.
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
                    USER_RSVD.name(), USER_RSVD.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // The first order-by in RSVD_SPACE's list.
            return Collections.singletonList((OrderByInterface) VVSpaceOrderBy.USER_RSVD);
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.USER_RSVD.name();
        }
    },
    /**
     * User raw reserved space, the first member of RAWRSVD_SPACE. ALL adds it.
     */
    USER_RAWRSVD("userRawRsvd", "UserRawRsvd_MB") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) throws BaseException {
            // Reads getUserRawRsvd and stores it through addUsrRawrsvdSamples.
            SpaceWrapperConstruction.addUsrRawrsvdSamples(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, Double.valueOf(PreferencesUtil.formatUnitsAndDecimalPlaces(
                            stats.getUserRawRsvd(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue())));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Charted only through RAWRSVD_SPACE.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Keyed "USER_RAWRSVD" for compare-by charts.
            String metricName = USER_RAWRSVD.name();
            String metricJsonProperty = USER_RAWRSVD.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
                    reportType, viewData, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    USER_RAWRSVD.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // A compare-with series for user raw reserved space.
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
                    USER_RAWRSVD.name(), USER_RAWRSVD.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // The first order-by of RAWRSVD_SPACE.
            return Collections.singletonList((OrderByInterface) VVSpaceOrderBy.USER_RAWRSVD);
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.USER_RAWRSVD.name();
        }
    },
    /**
     * User used space. DEFAULT and ALL add it, and USED_SPACE always lists it first.
     */
    USER_USED("userUsed", "UserUsed_MB") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) throws BaseException {
            // Reads getUserUsed and stores it through addUsrUsedSamples.
            SpaceWrapperConstruction.addUsrUsedSamples(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, Double.valueOf(PreferencesUtil.formatUnitsAndDecimalPlaces(
                            stats.getUserUsed(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue())));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Charted only through USED_SPACE.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Keyed "USER_USED" for compare-by charts.
            String metricName = USER_USED.name();
            String metricJsonProperty = USER_USED.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
                    reportType, viewData, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                 
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    USER_USED.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // A compare-with series for user used space.
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
                    USER_USED.name(), USER_USED.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // The first entry of USED_SPACE's order-by list.
            return Collections.singletonList((OrderByInterface) VVSpaceOrderBy.USER_USED);
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.USER_USED.name();
        }
    },
    /**
     * User free space, the first member of FREE_SPACE. FREE_SPACE's default order-by is this
     * metric.
     */
    USER_FREE("userFree", "UserFree_MB") {
        
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) throws BaseException {
            // Reads getUserFree and stores it through addUsrFreeSamples.
            SpaceWrapperConstruction.addUsrFreeSamples(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, Double.valueOf(PreferencesUtil.formatUnitsAndDecimalPlaces(
                            stats.getUserFree(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue())));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Charted only through FREE_SPACE.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Keyed "USER_FREE" for compare-by charts.
            String metricName = USER_FREE.name();
            String metricJsonProperty = USER_FREE.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
                    reportType, viewData, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    USER_FREE.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // A compare-with series for user free space.
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
                    USER_FREE.name(), USER_FREE.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // Also FREE_SPACE's default order-by.
            return Collections.singletonList((OrderByInterface) VVSpaceOrderBy.USER_FREE);
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.USER_FREE.name();
        }
    },
    /**
     * Total reserved space. SPACE_EFFICIENCY includes it as a member, and
     * TOTAL_RSVD_SPACE_EFFICIENCY forwards samples and compare-by charts to it. RSVD_SPACE offers
     * its order-by but does not include it as a member.
     */
    TOTAL_RSVD("totalRsvd", "TotalRsvd_MB") {
        
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) throws BaseException {
            // Reads getTotalRsvd and stores it through addTotalRsvdSamples. Both ALL and DEFAULT
            // call this.
            SpaceWrapperConstruction.addTotalRsvdSamples(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, Double.valueOf(PreferencesUtil.formatUnitsAndDecimalPlaces(
                            stats.getTotalRsvd(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue())));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Plain charting of this value happens through the TOTAL_RSVD_SPACE_EFFICIENCY series
            // in the SPACE_EFFICIENCY chart.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Keyed "TOTAL_RSVD". SPACE_EFFICIENCY's compare-by loop and
            // TOTAL_RSVD_SPACE_EFFICIENCY both end here.
            String metricName = TOTAL_RSVD.name();
            String metricJsonProperty = TOTAL_RSVD.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
                    reportType, viewData, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    TOTAL_RSVD.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // A compare-with series for total reserved space.
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
                    TOTAL_RSVD.name(), TOTAL_RSVD.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // RSVD_SPACE lists this order-by last and uses it as its default.
            return Collections.singletonList((OrderByInterface) VVSpaceOrderBy.TOTAL_RSVD);
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.TOTAL_RSVD.name();
        }
    },
    /**
     * Total raw reserved space, a SPACE_EFFICIENCY member that TOTAL_RAWRSVD_SPACE_EFFICIENCY
     * forwards to. RAWRSVD_SPACE offers its order-by only.
     */
    TOTAL_RAWRSVD("totalRawRsvd", "TotalRawRsvd_MB") {
        
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) throws BaseException {
            // Reads getTotalRawRsvd and stores it through addTotalRawrsvdSamples. ALL and DEFAULT
            // both call this.
            SpaceWrapperConstruction.addTotalRawrsvdSamples(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, Double.valueOf(PreferencesUtil.formatUnitsAndDecimalPlaces(
                            stats.getTotalRawRsvd(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue())));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Its series appears in the SPACE_EFFICIENCY chart under the
            // TOTAL_RAWRSVD_SPACE_EFFICIENCY name.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Keyed "TOTAL_RAWRSVD" for compare-by charts, including those forwarded from the
            // alias.
            String metricName = TOTAL_RAWRSVD.name();
            String metricJsonProperty = TOTAL_RAWRSVD.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
                    reportType, viewData, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                 
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    TOTAL_RAWRSVD.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // A compare-with series for total raw reserved space.
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
                    TOTAL_RAWRSVD.name(), TOTAL_RAWRSVD.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // RAWRSVD_SPACE appends this order-by last and defaults to it.
            return Collections.singletonList((OrderByInterface) VVSpaceOrderBy.TOTAL_RAWRSVD);
        }   

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.TOTAL_RAWRSVD.name();
        }
    },
    /**
     * Total used space, the first member of SPACE_EFFICIENCY and the default order-by of both
     * SPACE_EFFICIENCY and USED_SPACE.
     */
    TOTAL_USED("totalUsed", "TotalUsed_MB") {
        
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) throws BaseException {
            // Reads getTotalUsed and stores it through addTotalUsedSamples, called by ALL, DEFAULT
            // and the alias.
            SpaceWrapperConstruction.addTotalUsedSamples(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, Double.valueOf(PreferencesUtil.formatUnitsAndDecimalPlaces(
                            stats.getTotalUsed(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue())));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Charted in SPACE_EFFICIENCY as TOTAL_USED_SPACE_EFFICIENCY. A direct call throws.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Keyed "TOTAL_USED". The alias and SPACE_EFFICIENCY forward compare-by calls here.
            String metricName = TOTAL_USED.name();
            String metricJsonProperty = TOTAL_USED.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
                    reportType, viewData, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    TOTAL_USED.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // A compare-with series for total used space.
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
                    TOTAL_USED.name(), TOTAL_USED.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // USED_SPACE appends this order-by after the member metrics.
            return Collections.singletonList((OrderByInterface) VVSpaceOrderBy.TOTAL_USED);
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.TOTAL_USED.name();
        }
    },
    /**
     * Total virtual-copy space. Unlike the other totals, VCOPY_SPACE includes it as a real member,
     * so the group adds its samples and series.
     */
    TOTAL_VCOPY("totalVcopy", "TotalVcopy_MB") {
        
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) throws BaseException {
            // Reads getTotalVCopy and stores it through addTotalVcopySamples.
            SpaceWrapperConstruction.addTotalVcopySamples(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, Double.valueOf(PreferencesUtil.formatUnitsAndDecimalPlaces(
                            stats.getTotalVCopy(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue())));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Its plain series is drawn by VCOPY_SPACE, always last in that chart.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Keyed "TOTAL_VCOPY" for compare-by charts.
            String metricName = TOTAL_VCOPY.name();
            String metricJsonProperty = TOTAL_VCOPY.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
                    reportType, viewData, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    TOTAL_VCOPY.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // A compare-with series for total virtual-copy space.
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
                    TOTAL_VCOPY.name(), TOTAL_VCOPY.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // VCOPY_SPACE lists this order-by last and defaults to it.
            return Collections.singletonList((OrderByInterface) VVSpaceOrderBy.TOTAL_VCOPY);
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.TOTAL_VCOPY.name();
        }
    },
    /**
     * An alias of VIRTUAL_SIZE that shares its metric string "virtualSize" but has no compare-by
     * name. It lets SPACE_EFFICIENCY name a separate series that reads the same JSON property.
     * Order-by calls fall through to the throwing defaults.
     */
    VIRTUAL_SIZE_SPACE_EFFICIENCY("virtualSize") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) throws BaseException {
        	// Forwards with unchanged arguments, so the alias stores the same virtual size sample
        	// that VIRTUAL_SIZE would.
        	VIRTUAL_SIZE.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // The alias series is added by SPACE_EFFICIENCY itself. A chart of the alias alone is
            // rejected.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
        	// Forwarding here means compare-by charts are keyed "VIRTUAL_SIZE", not by the alias
        	// name.
        	VIRTUAL_SIZE.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, 
                    time, viewData, tpdStorageArray, perfDataType, queryParameters);
        }
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                 
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            // Unlike compare-by, compare-with does not forward. Its chart and series are keyed by
            // the alias name "VIRTUAL_SIZE_SPACE_EFFICIENCY", with JSON property "virtualSize".
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
            		VIRTUAL_SIZE_SPACE_EFFICIENCY.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
            		VIRTUAL_SIZE_SPACE_EFFICIENCY.name(), VIRTUAL_SIZE_SPACE_EFFICIENCY.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }
    },    
    /**
     * An alias of TOTAL_RSVD with the same metric string "totalRsvd". It exists so the
     * SPACE_EFFICIENCY chart can name the series separately.
     */
    TOTAL_RSVD_SPACE_EFFICIENCY("totalRsvd") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) throws BaseException {
            // Samples go to the same store as TOTAL_RSVD.
            TOTAL_RSVD.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Direct plain charting of the alias throws. SPACE_EFFICIENCY adds the alias series
            // itself.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Compare-by charts land under "TOTAL_RSVD" through this forward.
            TOTAL_RSVD.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, 
                    time, viewData, tpdStorageArray, perfDataType, queryParameters);
        }
        
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                 
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            // The compare-with chart is keyed by the alias name rather than forwarded, so it is
            // separate from TOTAL_RSVD's compare-with chart.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
            		TOTAL_RSVD_SPACE_EFFICIENCY.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
            		TOTAL_RSVD_SPACE_EFFICIENCY.name(), TOTAL_RSVD_SPACE_EFFICIENCY.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }
    },
    /**
     * An alias of TOTAL_RAWRSVD, sharing "totalRawRsvd", used only for naming the SPACE_EFFICIENCY
     * series.
     */
    TOTAL_RAWRSVD_SPACE_EFFICIENCY("totalRawRsvd") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) throws BaseException {
            // Stores the same total raw reserved sample as the underlying constant.
            TOTAL_RAWRSVD.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
        		 String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                 throws BaseException {
            // Throws. The alias series is drawn from SPACE_EFFICIENCY.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Forwards compare-by, so the chart key becomes "TOTAL_RAWRSVD".
            TOTAL_RAWRSVD.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, 
                    time, viewData, tpdStorageArray, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                 
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            // Compare-with keeps the alias name as chart key and series name.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
            		TOTAL_RAWRSVD_SPACE_EFFICIENCY.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
            		TOTAL_RAWRSVD_SPACE_EFFICIENCY.name(), TOTAL_RAWRSVD_SPACE_EFFICIENCY.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }
    },   
    /**
     * An alias of TOTAL_USED, sharing "totalUsed". It is the first series SPACE_EFFICIENCY adds to
     * its chart.
     */
    TOTAL_USED_SPACE_EFFICIENCY("totalUsed") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) throws BaseException {
            // Adds the same total used sample as TOTAL_USED.
            TOTAL_USED.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Throws. SPACE_EFFICIENCY adds this alias series directly.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Forwarded compare-by charts are keyed "TOTAL_USED".
            TOTAL_USED.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, 
                    time, viewData, tpdStorageArray, perfDataType, queryParameters);
        }
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                 
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            // The compare-with chart is keyed "TOTAL_USED_SPACE_EFFICIENCY", separate from the
            // forwarded compare-by chart.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
            		TOTAL_USED_SPACE_EFFICIENCY.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
            		TOTAL_USED_SPACE_EFFICIENCY.name(), TOTAL_USED_SPACE_EFFICIENCY.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }
    },     
    /**
     * Groups total used, total reserved, total raw reserved and virtual size, plus host writes on
     * arrays at or above 3.3.1.215. Samples and compare charts go through the member list. Its
     * plain chart instead names the four alias constants, so one chart shows every value.
     */
    SPACE_EFFICIENCY("spaceEfficiency") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
                throws BaseException {
            // Consumer.accept cannot throw the checked BaseException, so each member's failure is
            // caught and printed inside the loop. The remaining members still run, and this method
            // itself returns normally. The cast holds because the member list holds only VVMetrics
            // constants.
            SPACE_EFFICIENCY.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
            		VVMetrics vvMetrics = (VVMetrics) metric;
            		try {
        				vvMetrics.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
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
            supportedMetrics.add((ReportMetricInterface) TOTAL_USED);
            supportedMetrics.add(TOTAL_RSVD);
            supportedMetrics.add(TOTAL_RAWRSVD);
            supportedMetrics.add(VIRTUAL_SIZE);
            if(tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))){
            	supportedMetrics.add(HOST_WRITES);
            }
            return supportedMetrics;
        }
        
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<>();
            supportedOrderBys.add(VVSpaceOrderBy.TOTAL_USED);
            supportedOrderBys.add(VVSpaceOrderBy.TOTAL_RSVD);
            supportedOrderBys.add(VVSpaceOrderBy.TOTAL_RAWRSVD);
            supportedOrderBys.add(VVSpaceOrderBy.VIRTUAL_SIZE);
            // Host writes is added as an order-by when
            // PerformanceReportsUtil.isSupportedByFirmware accepts it. The member list above uses
            // a direct version compare instead, so the two lists are decided by different checks.
            if (PerformanceReportsUtil.isSupportedByFirmware(HOST_WRITES, tpdStorageArray)) {
            	supportedOrderBys.add(VVSpaceOrderBy.HOST_WRITES);
    		}
            return supportedOrderBys;
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, 
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // One chart keyed "SPACE_EFFICIENCY" holds every series, each at index "0". The chart
            // type stays DETAIL while each series uses the caller's perfDataType.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, SPACE_EFFICIENCY.name(),
            		VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            // The alias constants give series names ending in _SPACE_EFFICIENCY, while toString
            // returns the underlying metric strings ("totalUsed" and so on), so the series read
            // the same properties as the single metrics.
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, VVMetrics.class.getSimpleName(), 
            		TOTAL_USED_SPACE_EFFICIENCY.name(), TOTAL_USED_SPACE_EFFICIENCY.toString(), perfDataType, queryParameters, Integer.toString(0));
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, VVMetrics.class.getSimpleName(), 
            		TOTAL_RSVD_SPACE_EFFICIENCY.name(), TOTAL_RSVD_SPACE_EFFICIENCY.toString(), perfDataType, queryParameters, Integer.toString(0)); 
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, VVMetrics.class.getSimpleName(), 
            		TOTAL_RAWRSVD_SPACE_EFFICIENCY.name(), TOTAL_RAWRSVD_SPACE_EFFICIENCY.toString(), perfDataType, queryParameters, Integer.toString(0));
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, VVMetrics.class.getSimpleName(), 
            		VIRTUAL_SIZE_SPACE_EFFICIENCY.name(), VIRTUAL_SIZE_SPACE_EFFICIENCY.toString(), perfDataType, queryParameters, Integer.toString(0));
            // HOST_WRITES has no alias, so its series is added under its own name and property
            // "hostWrites", and only when firmware support is reported.
            if(PerformanceReportsUtil.isSupportedByFirmware(HOST_WRITES, tpdStorageArray)){
            	ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, VVMetrics.class.getSimpleName(), 
                		HOST_WRITES.name(), HOST_WRITES.toString(), perfDataType, queryParameters, Integer.toString(0));
            }
            // The chart gets the capacity config, not the efficiency config, even though host
            // writes may be among its series.
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData,reportType);
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Compare-by goes to the members, not the aliases, so one chart per member is built,
            // keyed by TOTAL_USED, TOTAL_RSVD, TOTAL_RAWRSVD, VIRTUAL_SIZE and, when present,
            // HOST_WRITES. The alias compare-by forwards are not used on this path.
            SPACE_EFFICIENCY.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
	        		VVMetrics vvMetrics = (VVMetrics) metric;
	        		try {
	    				vvMetrics.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, 
	    	                    time, viewData, tpdStorageArray, perfDataType, queryParameters);
	    			} catch (BaseException e) {
	    				e.printStackTrace();
	    			}
	        	}
            });
        }
        
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            // Compare-with also goes to the members, so each member's own compare-with chart is
            // built. The alias compare-with charts, keyed by alias names, are not created from
            // here.
            SPACE_EFFICIENCY.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
	        		VVMetrics vvMetrics = (VVMetrics) metric;
	        		try {
	    				vvMetrics.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, 
	    	                    time, tpdStorageArray, queryParameters);
	    			} catch (BaseException e) {
	    				e.printStackTrace();
	    			}
	        	}
            });
        }
        
        @Override
        public String getDefaultOrderBy() throws BaseException {
            // Sorting defaults to total used, the first member of the group.
            return VVSpaceOrderBy.TOTAL_USED.name();
        }
    },
    /**
     * Groups user raw reserved and snapshot raw reserved space, and admin raw reserved space on
     * arrays below 3.3.1.215. Its order-bys add total raw reserved, which is not a member, so
     * sorting may use a value that this group's samples do not include.
     */
    RAWRSVD_SPACE("rawRsvdSpace") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
                throws BaseException {
            // The member list is rebuilt from the array version on every call, so the metrics
            // sampled here are always the ones charted by the same array's group chart.
            RAWRSVD_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
            		VVMetrics vvMetrics = (VVMetrics) metric;
            		try {
        				vvMetrics.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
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
            supportedMetrics.add(USER_RAWRSVD);
            supportedMetrics.add(SNAP_RAWRSVD);
            if (tpdStorageArray.getVersion().lessThan(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
                supportedMetrics.add(ADMIN_RAWRSVD);
            }
            return supportedMetrics;
        }
        
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<>();
            supportedOrderBys.add(VVSpaceOrderBy.USER_RAWRSVD);
            supportedOrderBys.add(VVSpaceOrderBy.SNAP_RAWRSVD);
            if (tpdStorageArray.getVersion().lessThan(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
                supportedOrderBys.add(VVSpaceOrderBy.ADMIN_RAWRSVD);
            }
            // Total raw reserved is offered for sorting on every version and is also this group's
            // default order-by.
            supportedOrderBys.add(VVSpaceOrderBy.TOTAL_RAWRSVD);
            return supportedOrderBys;
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // The group chart is keyed "RAWRSVD_SPACE", and each member below adds its series by
            // name and property.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    RAWRSVD_SPACE.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // Members add series directly rather than through their own plain chart methods, which
            // would throw. Every series here gets index "0".
            RAWRSVD_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
            		VVMetrics vvMetrics = (VVMetrics) metric;
            		ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, VVMetrics.class.getSimpleName(),
                            vvMetrics.name(), vvMetrics.toString(), perfDataType, queryParameters,Integer.toString(0));
            	}
            });
            
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
        	// Each member builds its own compare-by chart keyed by the member name. A failing
        	// member is printed and skipped, and the rest still run.
        	RAWRSVD_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
            		VVMetrics vvMetrics = (VVMetrics) metric;
	        		try {
						vvMetrics.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, 
						        time, viewData, tpdStorageArray, perfDataType, queryParameters);
					} catch (BaseException e) {
						e.printStackTrace();
					}
	        	}
	        });
        }
        
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
        	// Delegates compare-with to each member, so with admin included there are three
        	// charts, one per member.
        	RAWRSVD_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
            		VVMetrics vvMetrics = (VVMetrics) metric;
	        		try {
	        			vvMetrics.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, 
		                        time, tpdStorageArray, queryParameters);
					} catch (BaseException e) {
						e.printStackTrace();
					}
	        	}
	        });
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.TOTAL_RAWRSVD.name();
        }
    },
     /**
      * Groups user and snapshot reserved space, and admin reserved space below 3.3.1.215. Total
      * reserved appears only as an order-by and as the default.
      */
     RSVD_SPACE("rsvdSpace") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
                throws BaseException {
            // Adds one sample per current member, converted from MiB like any single metric.
            // Errors are printed per member.
            RSVD_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
            		VVMetrics vvMetrics = (VVMetrics) metric;
            		try {
        				vvMetrics.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
        			} catch (BaseException e) {
        				e.printStackTrace();
        			}
            	}
            });
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<>();
            supportedOrderBys.add(VVSpaceOrderBy.USER_RSVD);
            supportedOrderBys.add(VVSpaceOrderBy.SNAP_RSVD);
            if (tpdStorageArray.getVersion().lessThan(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
                supportedOrderBys.add(VVSpaceOrderBy.ADMIN_RSVD);
            }
            supportedOrderBys.add(VVSpaceOrderBy.TOTAL_RSVD);
            return supportedOrderBys;
        }        
        
        @Override
        public List<ReportMetricInterface> getSupportedMetricsBasedOnArrayVersion(TPDStorageArray tpdStorageArray)
                throws BaseException {

            List<ReportMetricInterface> supportedMetrics = new ArrayList<>();
            supportedMetrics.add(USER_RSVD);
            supportedMetrics.add(SNAP_RSVD);
            // The same strict version test as the order-by list, so both lists agree on whether
            // admin reserved is present.
            if (tpdStorageArray.getVersion().lessThan(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
                supportedMetrics.add(ADMIN_RSVD);
            }
            return supportedMetrics;
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // The chart is keyed "RSVD_SPACE", with one series per member added below.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    RSVD_SPACE.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // Each member contributes one series at index "0", named by the member and reading its
            // metric string.
            RSVD_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
            		VVMetrics vvMetrics = (VVMetrics) metric;
            		ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, VVMetrics.class.getSimpleName(),
                            vvMetrics.name(), vvMetrics.toString(), perfDataType, queryParameters,Integer.toString(0));
            	}
            });
            
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
        	// A compare-by chart is built per member, keyed "USER_RSVD", "SNAP_RSVD" and, on older
        	// arrays, "ADMIN_RSVD".
        	RSVD_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
            		VVMetrics vvMetrics = (VVMetrics) metric;
	        		try {
						vvMetrics.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, 
						        time, viewData, tpdStorageArray, perfDataType, queryParameters);
					} catch (BaseException e) {
						e.printStackTrace();
					}
	        	}
	        });
        }
        
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
        	// A compare-with chart per member. Failures are caught and printed inside the
        	// consumer.
        	RSVD_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
            		VVMetrics vvMetrics = (VVMetrics) metric;
	        		try {
	        			vvMetrics.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, 
		                        time, tpdStorageArray, queryParameters);
					} catch (BaseException e) {
						e.printStackTrace();
					}
	        	}
	        });
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.TOTAL_RSVD.name();
        }
    },
    /**
     * Groups user and snapshot used space, with admin used space below 3.3.1.215. Its default
     * order-by, TOTAL_USED, is offered for sorting but not sampled by this group.
     */
    USED_SPACE("usedSpace") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
                throws BaseException {
            // Each current member stores its own used-space sample from the same stats record and
            // timestamp.
            USED_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
            		VVMetrics vvMetrics = (VVMetrics) metric;
            		try {
        				vvMetrics.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
        			} catch (BaseException e) {
        				e.printStackTrace();
        			}
            	}
            });
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<>();
            supportedOrderBys.add(VVSpaceOrderBy.USER_USED);
            supportedOrderBys.add(VVSpaceOrderBy.SNAP_USED);
            if (tpdStorageArray.getVersion().lessThan(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
                supportedOrderBys.add(VVSpaceOrderBy.ADMIN_USED);
            }
            supportedOrderBys.add(VVSpaceOrderBy.TOTAL_USED);
            return supportedOrderBys;
        }
        
        @Override
        public List<ReportMetricInterface> getSupportedMetricsBasedOnArrayVersion(TPDStorageArray tpdStorageArray)
                throws BaseException {

            List<ReportMetricInterface> supportedMetrics = new ArrayList<>();
            supportedMetrics.add(USER_USED);
            supportedMetrics.add(SNAP_USED);
            // Admin used space joins only when the version is strictly below 3.3.1.215.
            if (tpdStorageArray.getVersion().lessThan(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
                supportedMetrics.add(ADMIN_USED);
            }
            return supportedMetrics;
        }
        
        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // The chart is keyed "USED_SPACE". Its series follow the member order user, snapshot,
            // admin.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    USED_SPACE.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // The series are added directly from member names and properties, with index "0" for
            // each.
            USED_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
            		VVMetrics vvMetrics = (VVMetrics) metric;
            		ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, VVMetrics.class.getSimpleName(),
                            vvMetrics.name(), vvMetrics.toString(), perfDataType, queryParameters,Integer.toString(0));
            	}
            });
            
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
	        // Compare-by builds one chart per member name.
	        USED_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
	        	@Override
	        	public void accept(ReportMetricInterface metric) {
	        		VVMetrics vvMetrics = (VVMetrics) metric;
	        		try {
						vvMetrics.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, 
						        time, viewData, tpdStorageArray, perfDataType, queryParameters);
					} catch (BaseException e) {
						e.printStackTrace();
					}
	        	}
	        });
        }
        
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
        	// Compare-with builds one chart per member name.
        	USED_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
            		VVMetrics vvMetrics = (VVMetrics) metric;
	        		try {
	        			vvMetrics.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, 
		                        time, tpdStorageArray, queryParameters);
					} catch (BaseException e) {
						e.printStackTrace();
					}
	        	}
	        });
        }
        
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.TOTAL_USED.name();
        }
    },
     VCOPY_SPACE("vcopySpace") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
                throws BaseException {
            // Samples are added for each member, including total virtual-copy space, which this
            // group, unlike the other space groups, includes as a member.
            VCOPY_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
            		VVMetrics vvMetrics = (VVMetrics) metric;
            		try {
        				vvMetrics.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
        			} catch (BaseException e) {
        				e.printStackTrace();
        			}
            	}
            });
        }
        
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<>();
            supportedOrderBys.add(VVSpaceOrderBy.SNAP_VCOPY);
            // The order-by list mirrors the member list exactly: snapshot, optional admin, total.
            if (tpdStorageArray.getVersion().lessThan(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
                supportedOrderBys.add(VVSpaceOrderBy.ADMIN_VCOPY);
            }
            supportedOrderBys.add(VVSpaceOrderBy.TOTAL_VCOPY);
            return supportedOrderBys;
        }
        
        @Override
        public List<ReportMetricInterface> getSupportedMetricsBasedOnArrayVersion(TPDStorageArray tpdStorageArray)
                throws BaseException {

            List<ReportMetricInterface> supportedMetrics = new ArrayList<>();
            supportedMetrics.add(SNAP_VCOPY);
            // The admin member sits in the middle, before TOTAL_VCOPY, on arrays below 3.3.1.215.
            if (tpdStorageArray.getVersion().lessThan(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
                supportedMetrics.add(ADMIN_VCOPY);
            }
            supportedMetrics.add(TOTAL_VCOPY);
            return supportedMetrics;
        }
        
        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // The chart is keyed "VCOPY_SPACE".
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    VCOPY_SPACE.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // Adds one index "0" series per member, so the total series is drawn together with its
            // parts.
            VCOPY_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
            		VVMetrics vvMetrics = (VVMetrics) metric;
            		ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, VVMetrics.class.getSimpleName(),
                            vvMetrics.name(), vvMetrics.toString(), perfDataType, queryParameters,Integer.toString(0));
            	}
            });
            
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
            	
        }
        
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
        	// Delegates compare-by to each member, including TOTAL_VCOPY.
        	VCOPY_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
	        		VVMetrics vvMetrics = (VVMetrics) metric;
	        		try {
						vvMetrics.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, 
						        time, viewData, tpdStorageArray, perfDataType, queryParameters);
					} catch (BaseException e) {
						e.printStackTrace();
					}
	        	}
            });
        }
        
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
        	// Delegates compare-with to each member.
        	VCOPY_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
	        		VVMetrics vvMetrics = (VVMetrics) metric;
	        		try {
	        			vvMetrics.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, 
		                        time, tpdStorageArray, queryParameters);
					} catch (BaseException e) {
						e.printStackTrace();
					}
	        	}
            });
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.TOTAL_VCOPY.name();
        }
    },
    /**
     * Groups user and snapshot free space, and admin free space below 3.3.1.215. No total is
     * sampled or offered for sorting.
     */
    FREE_SPACE("freeSpace") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
                throws BaseException {
            // Samples each current free-space member from the stats record.
            FREE_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
            		VVMetrics vvMetrics = (VVMetrics) metric;
            		try {
        				vvMetrics.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
        			} catch (BaseException e) {
        				e.printStackTrace();
        			}
            	}
            });
        }
        
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<>();
            supportedOrderBys.add(VVSpaceOrderBy.USER_FREE);
            supportedOrderBys.add(VVSpaceOrderBy.SNAP_FREE);
            if (tpdStorageArray.getVersion().lessThan(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
                supportedOrderBys.add(VVSpaceOrderBy.ADMIN_FREE);
            }
            return supportedOrderBys;
        }
        
        @Override
        public List<ReportMetricInterface> getSupportedMetricsBasedOnArrayVersion(TPDStorageArray tpdStorageArray)
                throws BaseException {

            List<ReportMetricInterface> supportedMetrics = new ArrayList<>();
            supportedMetrics.add(USER_FREE);
            supportedMetrics.add(SNAP_FREE);
            // Admin free space joins only below 3.3.1.215.
            if (tpdStorageArray.getVersion().lessThan(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
                supportedMetrics.add(ADMIN_FREE);
            }
            return supportedMetrics;
        }

        @Override        
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // The chart is keyed "FREE_SPACE".
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    FREE_SPACE.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            // One index "0" series per member.
            FREE_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
            		VVMetrics vvMetrics = (VVMetrics) metric;
            		ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, VVMetrics.class.getSimpleName(),
                            vvMetrics.name(), vvMetrics.toString(), perfDataType, queryParameters,Integer.toString(0));
            	}
            });
            ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
        	// One compare-by chart per member.
        	FREE_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
            		VVMetrics vvMetrics = (VVMetrics) metric;
            		try {
        				vvMetrics.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, 
    					        time, viewData, tpdStorageArray, perfDataType, queryParameters);
        			} catch (BaseException e) {
        				e.printStackTrace();
        			}
            	}
            });
        }
        
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
        	// One compare-with chart per member.
        	FREE_SPACE.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
            		VVMetrics vvMetrics = (VVMetrics) metric;
            		try {
            			vvMetrics.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, 
						        time, tpdStorageArray, queryParameters);
        			} catch (BaseException e) {
        				e.printStackTrace();
        			}
            	}
            });
        }
        
        @Override
        public String getDefaultOrderBy() throws BaseException {
            // The default sort is user free space, the first member.
            return VVSpaceOrderBy.USER_FREE.name();
        }
    },
     /**
      * Compaction ratio. Its compare-by name is "compact_ratio". The minimum version below is
      * 3.2.1 build 120, and both capacity-efficiency branches include it.
      */
     COMPACTION_RATIO("compactionRatio", "compact_ratio") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 vvSpaceWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
                throws BaseException {
            // Ratios are stored without unit conversion; capacityUnit and numDecimalPlaces are
            // ignored. The formatter from the pattern "#.##" is passed with the raw value. In
            // DecimalFormat terms that pattern keeps at most two fraction digits and drops
            // trailing zeros.
            SpaceWrapperConstruction.addCompactionRatioSamples(vvSpaceWrapper, new DataSampleWrapperV1(timestamp,
                    stats.getCompactionRatio(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<>();
            supportedOrderBys.add(VVSpaceOrderBy.COMPACTION_RATIO);
            return supportedOrderBys;
        }

        @Override
        public TPDVersion getMinSupportedVersion() throws BaseException {
            // Builds a new TPDVersion for each call.
            TPDVersion tpdVersion = TPDVersion.newBuilder().setBase("3.2.1").setBuild("120").build();
            return tpdVersion;
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Charted only as a CAPACITY_EFFICIENCY series.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Compare-by goes through the shared helper, which applies the capacity config, not
            // the efficiency config used below for compare-with.
            String metricName = COMPACTION_RATIO.name();
            String metricJsonProperty = COMPACTION_RATIO.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
                    reportType, viewData, perfDataType, queryParameters);
        }
        
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    COMPACTION_RATIO.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
                    COMPACTION_RATIO.name(), COMPACTION_RATIO.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            // Ratio charts use the capacity-efficiency config instead of the capacity config.
            ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
        }
        
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.COMPACTION_RATIO.name();
        }
    },
     DEDUP_RATIO("dedupRatio") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 vvSpaceWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
                throws BaseException {
            // Stored with the same two-fraction-digit formatter and no unit conversion, as for
            // compaction.
            SpaceWrapperConstruction.addDedupRatioSamples(vvSpaceWrapper, new DataSampleWrapperV1(timestamp,
                    stats.getDedupRatio(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<>();
            supportedOrderBys.add(VVSpaceOrderBy.DEDUP_RATIO);
            return supportedOrderBys;
        }

        @Override
        public TPDVersion getMinSupportedVersion() throws BaseException {
            // The same minimum version as compaction ratio, built fresh on each call.
            TPDVersion tpdVersion = TPDVersion.newBuilder().setBase("3.2.1").setBuild("120").build();
            return tpdVersion;
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Drawn only as a CAPACITY_EFFICIENCY series, on arrays in its version range.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {

            // Compare-by charts are keyed "DEDUP_RATIO", with one series per viewData entry.
            String metricName = DEDUP_RATIO.name();
            String metricJsonProperty = DEDUP_RATIO.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
                    reportType, viewData, perfDataType, queryParameters);
        }
        
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    DEDUP_RATIO.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
                    DEDUP_RATIO.name(), DEDUP_RATIO.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            // Uses the efficiency config, like the other ratios.
            ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
        }
        
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.DEDUP_RATIO.name();
        }
    },    
    /**
     * Compression ratio, compare-by name "Compr_Ratio". CAPACITY_EFFICIENCY uses it in place of
     * dedup ratio on arrays at or above 3.3.1.215.
     */
    COMPRESSION_RATIO("compressionRatio", "Compr_Ratio") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 vvSpaceWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
                throws BaseException {
            // The raw ratio is passed with the "#.##" formatter, with no conversion.
            SpaceWrapperConstruction.addCompressionRatioSamples(vvSpaceWrapper, new DataSampleWrapperV1(timestamp,
                    stats.getCompressionRatio(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<>();
            supportedOrderBys.add(VVSpaceOrderBy.COMPRESSION_RATIO);
            return supportedOrderBys;
        }

        @Override
		public TPDVersion getMinSupportedVersion() throws BaseException {
			// Returns the instance field holding version 3.3.1 build 171, the same value
			// HOST_WRITES returns.
			return version331171;
		}

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Charted only through CAPACITY_EFFICIENCY.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Keyed "COMPRESSION_RATIO" for compare-by charts.
            String metricName = COMPRESSION_RATIO.name();
            String metricJsonProperty = COMPRESSION_RATIO.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
                    reportType, viewData, perfDataType, queryParameters);
        }
        
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    COMPRESSION_RATIO.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
                    COMPRESSION_RATIO.name(), COMPRESSION_RATIO.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            // The efficiency config again, matching the other ratio charts.
            ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
        }
        
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return VVSpaceOrderBy.COMPRESSION_RATIO.name();
        }
    },
    /**
     * Host writes, a size value in MiB with compare-by name "hostwrt_mb". SPACE_EFFICIENCY adds it
     * on newer arrays. ALL adds it only when compression ratio is supported.
     */
    HOST_WRITES("hostWrites", "hostwrt_mb") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 vvSpaceWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
                throws BaseException {
            // Converted from MiB with the caller's unit and decimals, like the space metrics
            // rather than the ratios.
            SpaceWrapperConstruction.addHostWritesSamples(vvSpaceWrapper,
                    new DataSampleWrapperV1(timestamp, Double.valueOf(PreferencesUtil.formatUnitsAndDecimalPlaces(
                            stats.getHostWrites(), CapacityUnit.MiB, capacityUnit, numDecimalPlaces).doubleValue())));
        }
           
        @Override
		public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<>();
            supportedOrderBys.add(VVSpaceOrderBy.HOST_WRITES);
            return supportedOrderBys;
        }

        @Override
        public TPDVersion getMinSupportedVersion() throws BaseException {
            // Shares version331171 with compression ratio.
            return version331171;
        }
        
        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Host writes appears only as a series in the SPACE_EFFICIENCY chart, where it is
            // added by name.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Compare-by charts are keyed "HOST_WRITES" and get the capacity config from the
            // helper.
            String metricName = HOST_WRITES.name();
            String metricJsonProperty = HOST_WRITES.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
                    reportType, viewData, perfDataType, queryParameters);
        }
        
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    HOST_WRITES.name(), VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, VVMetrics.class.getSimpleName(),
                    HOST_WRITES.name(), HOST_WRITES.toString(), Integer.toString(0), reportType, systemName, queryParameters);
            // Although host writes is a size value, its compare-with chart uses the efficiency
            // config.
            ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData, reportType);
        }
        
        @Override
        public String getDefaultOrderBy() throws BaseException {
            // The only order-by this metric offers.
            return VVSpaceOrderBy.HOST_WRITES.name();
        }
    
    },
     CAPACITY_EFFICIENCY("capacityEfficiency") {
        @Override
        public void addSample(VVSpaceDataWrapperV1 vvSpaceWrapper, TPDSysReporterVVSpace stats, Long timestamp,CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
                throws BaseException {
            // Each ratio member adds its formatted sample. The capacity arguments pass through but
            // the ratio members ignore them.
            CAPACITY_EFFICIENCY.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
            		VVMetrics vvMetrics = (VVMetrics) metric;
            		try {
        				vvMetrics.addSample(vvSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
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
            if (tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
                supportedMetrics.add(COMPACTION_RATIO);
                supportedMetrics.add(COMPRESSION_RATIO);
            } else if (tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.2.1.120"))) {
                supportedMetrics.add(COMPACTION_RATIO);
                supportedMetrics.add(DEDUP_RATIO);
            }
            return supportedMetrics;
        }
        
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<>();
            // Mirrors the member branches, so the order-bys always match the ratios that are
            // sampled.
            if (tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
                supportedOrderBys.add(VVSpaceOrderBy.COMPACTION_RATIO);
                supportedOrderBys.add(VVSpaceOrderBy.COMPRESSION_RATIO);
            } else if (tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.2.1.120"))) {
                supportedOrderBys.add(VVSpaceOrderBy.COMPACTION_RATIO);
                supportedOrderBys.add(VVSpaceOrderBy.DEDUP_RATIO);
            }
            return supportedOrderBys;
        }
        
        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // The chart is keyed "CAPACITY_EFFICIENCY", and the efficiency config is applied after
            // the loop.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CAPACITY_EFFICIENCY.name(),
            		VVMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            // Adds one index "0" series per ratio member. With an empty member list the chart
            // keeps no series.
            CAPACITY_EFFICIENCY.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
            		VVMetrics vvMetrics = (VVMetrics) metric;
            		ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, VVMetrics.class.getSimpleName(),
                            vvMetrics.name(), vvMetrics.toString(), perfDataType, queryParameters,Integer.toString(0));
            	}
            });
            ChartMetadataUtils.setCapacityEfficiencyChartConfig(chartMetaData,reportType);
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Each ratio member builds its own compare-by chart.
            CAPACITY_EFFICIENCY.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
	        		VVMetrics vvMetrics = (VVMetrics) metric;
	        		try {
	    				vvMetrics.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, 
	    	                    time, viewData, tpdStorageArray, perfDataType, queryParameters);
	    			} catch (BaseException e) {
	    				e.printStackTrace();
	    			}
	        	}
            });        
        }
        
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            // Each ratio member builds its own compare-with chart, with the efficiency config.
            CAPACITY_EFFICIENCY.getSupportedMetricsBasedOnArrayVersion(tpdStorageArray).forEach(new Consumer<ReportMetricInterface>() {
            	@Override
            	public void accept(ReportMetricInterface metric) {
	        		VVMetrics vvMetrics = (VVMetrics) metric;
	        		try {
	    				vvMetrics.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, 
	    	                    time, tpdStorageArray, queryParameters);
	    			} catch (BaseException e) {
	    				e.printStackTrace();
	    			}
	        	}
            });
        }
        
        @Override
        public String getDefaultOrderBy() throws BaseException {
            // Returns GROUPING, which getSupportedOrderBys above never lists.
            return VVSpaceOrderBy.GROUPING.name();
        }
    },
    /**
     * Stores every non-admin space value, and the ratio values the array supports, from one stats
     * record. All three chart methods throw, and order-by calls use the throwing defaults.
     */
    ALL("all") {

        @Override
        public void addSample(VVSpaceDataWrapperV1 vvSpaceWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
                throws BaseException {
            // The calls run in a fixed order, and an exception from any of them stops the rest,
            // because there is no catch here. Admin metrics and dedup ratio are never added.
            VIRTUAL_SIZE.addSample(vvSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
            TOTAL_RAWRSVD.addSample(vvSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
            TOTAL_USED.addSample(vvSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
            USER_RAWRSVD.addSample(vvSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
            SNAP_RAWRSVD.addSample(vvSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
            USER_RSVD.addSample(vvSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
            SNAP_RSVD.addSample(vvSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
            TOTAL_RSVD.addSample(vvSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
            USER_USED.addSample(vvSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
            SNAP_USED.addSample(vvSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
            SNAP_VCOPY.addSample(vvSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
            TOTAL_VCOPY.addSample(vvSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
            USER_FREE.addSample(vvSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
            SNAP_FREE.addSample(vvSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
            // Compaction ratio is added when firmware support for it is reported.
            if (PerformanceReportsUtil.isSupportedByFirmware(COMPACTION_RATIO, tpdStorageArray)){
            	COMPACTION_RATIO.addSample(vvSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
            }
            // Host writes is gated on compression ratio's support check, not its own. Both share
            // the minimum version 3.3.1 build 171.
            if (PerformanceReportsUtil.isSupportedByFirmware(COMPRESSION_RATIO, tpdStorageArray)) {
               COMPRESSION_RATIO.addSample(vvSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
               HOST_WRITES.addSample(vvSpaceWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
            }
        }


        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported Operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported Operation");
        }
        
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                 
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported Operation");
        }

    },
    /**
     * A fixed set of six size values: virtual size, total raw reserved, total reserved, total
     * used, user used and snapshot used. It has no version checks, and its chart and order-by
     * calls throw.
     */
    DEFAULT("default") {

        @Override
        public void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
                CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray)
                throws BaseException {
            // A failure in one call stops the later ones. The order differs from ALL, with total
            // reserved before total used.
            VIRTUAL_SIZE.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
            TOTAL_RAWRSVD.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
            TOTAL_RSVD.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
            TOTAL_USED.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
            USER_USED.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
            SNAP_USED.addSample(cacheWrapper, stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported Operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported Operation");
        }
        
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,                 
                TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported Operation");
        }
        
    };

    /**
     * The metric string returned by toString and getMetricName and used as the series JSON
     * property. Aliases share it with their underlying constants.
     */
    private String metric;
    /**
     * The compare-by name, or null for constants built with one argument. Only
     * toEnumFromComapreByMetricName matches against it.
     */
    private String compareBymetric;

    /**
     * Used by group, alias, ALL, DEFAULT and dedup constants, so their compare-by name stays null.
     */
    private VVMetrics(String metric) {
        this.metric = metric;
    }

    /**
     * Used by the single metrics that can be looked up by compare-by name.
     */
    private VVMetrics(String metric, String compareBymetric) {
        this.metric = metric;
        this.compareBymetric = compareBymetric;
    }

    /**
     * Overriding toString makes string concatenation and the chart JSON property use the metric
     * string, not the constant name.
     */
    @Override
    public String toString() {
        return metric;
    }

    @Override
	public String getMetricName() {
		return this.metric;
	}

	@Override

	public String getMetricEnumName() {
		// Returns the constant's declared name, for example "TOTAL_USED", unlike getMetricName,
		// which returns "totalUsed".
		return this.name();
	}

	/**
	 * A linear scan over values() in declaration order, returning the first constant whose
	 * compare-by name equals value, or null if none does. The compare-by names are all distinct,
	 * so at most one matches.
	 */
	public static VVMetrics toEnumFromComapreByMetricName(String value, TPDStorageArray tpdStorageArray) throws BaseException {
		VVMetrics returnValue = null;
		for (VVMetrics enumObj : VVMetrics.values()) {
			// Null compare-by names are skipped before equals is called, so a null value never
			// matches. For example, "Compr_Ratio" returns COMPRESSION_RATIO, while
			// "compressionRatio" returns null.
			if (enumObj.getCompareByEnumName(tpdStorageArray) != null && enumObj.getCompareByEnumName(tpdStorageArray).equals(value)){
				returnValue = enumObj;
				break;
			}
		}
		return returnValue;
	}

    @Override
    public String getCompareByEnumName(TPDStorageArray tpdStorageArray) throws BaseException {
		// The array argument is ignored; the stored name is returned as is.
		return this.compareBymetric;
    }
    
    /**
     * Adds this constant's sample, or its members' samples, to the wrapper. Group constants pass
     * every argument through unchanged.
     */
    public abstract void addSample(VVSpaceDataWrapperV1 cacheWrapper, TPDSysReporterVVSpace stats, Long timestamp,
            CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) throws BaseException;
    
    @Override
    public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
        // The fallback for constants without order-bys: aliases, ALL and DEFAULT.
        throw new BaseException("Unsupported operation");
    }
    
    public String getDefaultOrderBy() throws BaseException {
        // Thrown for the aliases, ALL and DEFAULT, which do not override it.
        throw new BaseException("Unsupported operation");
    }
    
    /**
     * Builds or extends the plain chart in the shared map. Most single metrics throw and leave
     * charting to their groups.
     */
    public abstract void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
            String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
            PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException;

    /**
     * Builds compare-by charts, one series per viewData entry, for singles. Groups and aliases
     * delegate to member constants.
     */
    public abstract void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
            String reportType, String groupByColumns, String systemName, String time, List<BaseSpaceDataV1> viewData, TPDStorageArray tpdStorageArray,
            PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException;
    
    /**
     * Declared without static, so each constant holds its own instance, built during that
     * constant's construction. Constant bodies read it unqualified.
     */
    TPDVersion version331171 = TPDVersion.newBuilder().setBase("3.3.1").setBuild("171").build();

    /**
     * Lists the names of the six space groups, virtual size and capacity efficiency, in a fixed
     * order with no version check.
     */
    public static List<String> getCategoryList() {
        List<String> categoryList = new ArrayList<String>();
        categoryList.add(SPACE_EFFICIENCY.name());
        categoryList.add(RAWRSVD_SPACE.name());
        categoryList.add(RSVD_SPACE.name());
        categoryList.add(USED_SPACE.name());
        categoryList.add(VCOPY_SPACE.name());
        categoryList.add(FREE_SPACE.name());
        categoryList.add(VIRTUAL_SIZE.name());
        categoryList.add(CAPACITY_EFFICIENCY.name());
        return categoryList;
    }
    public static List<String> getCompareWithCategoryList(TPDStorageArray tpdStorageArray) {
        List<String> categoryList = new ArrayList<String>();
        if(tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))){
           categoryList = getRealMadridSupportedMetrics();
        }else{
            // Older arrays get 19 size names, admin metrics included, in
            // total/raw/reserved/used/vcopy/free order.
            categoryList.add(TOTAL_USED.name());
            categoryList.add(TOTAL_RSVD.name());
            categoryList.add(TOTAL_RAWRSVD.name());
            categoryList.add(USER_RAWRSVD.name());
            categoryList.add(SNAP_RAWRSVD.name());
            categoryList.add(ADMIN_RAWRSVD.name());
            categoryList.add(USER_RSVD.name());
            categoryList.add(SNAP_RSVD.name());
            categoryList.add(ADMIN_RSVD.name());
            categoryList.add(USER_USED.name());
            categoryList.add(SNAP_USED.name());
            categoryList.add(ADMIN_USED.name());
            categoryList.add(SNAP_VCOPY.name());
            categoryList.add(ADMIN_VCOPY.name());
            categoryList.add(TOTAL_VCOPY.name());
            categoryList.add(USER_FREE.name());
            categoryList.add(SNAP_FREE.name());
            categoryList.add(ADMIN_FREE.name());
            categoryList.add(VIRTUAL_SIZE.name());
            // Compaction and dedup ratio are both added when compaction is reported as supported.
            // Compression ratio and host writes never appear on this branch.
            if(PerformanceReportsUtil.isSupportedByFirmware(COMPACTION_RATIO, tpdStorageArray)){
                categoryList.add(COMPACTION_RATIO.name());
                categoryList.add(DEDUP_RATIO.name());
            }
        }
        return categoryList;
    }
    
    /**
     * The newer list drops the admin metrics and dedup ratio, and adds host writes and compression
     * ratio, with host writes fourth.
     */
    private static List<String> getRealMadridSupportedMetrics() {
        List<String> categoryList = new ArrayList<String>();
        categoryList.add(TOTAL_USED.name());
        categoryList.add(TOTAL_RSVD.name());
        categoryList.add(TOTAL_RAWRSVD.name());
        categoryList.add(HOST_WRITES.name());
        categoryList.add(USER_RAWRSVD.name());
        categoryList.add(SNAP_RAWRSVD.name());
        categoryList.add(USER_RSVD.name());
        categoryList.add(SNAP_RSVD.name());
        categoryList.add(USER_USED.name());
        categoryList.add(SNAP_USED.name());
        categoryList.add(SNAP_VCOPY.name());
        categoryList.add(TOTAL_VCOPY.name());
        categoryList.add(USER_FREE.name());
        categoryList.add(SNAP_FREE.name());
        categoryList.add(VIRTUAL_SIZE.name());
        categoryList.add(COMPACTION_RATIO.name());
        categoryList.add(COMPRESSION_RATIO.name());
        return categoryList;
    }

    /**
     * Shared by every single metric's compare-by method. It adds series to a chart already fetched
     * by the caller, then applies the capacity config whatever the metric type.
     */
    private static void updateCompareByChartMetaDataAndChartSeries(String metricName, String metricJsonProperty,
            ChartMetaDataV1 chartMetaData, String reportType, List<BaseSpaceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
        // With null viewData the loop is skipped and only the config below runs.
        if(viewData != null){
    		// Each index i becomes the series index string, so three entries give "0", "1" and
    		// "2".
    		for(int i=0;i<viewData.size();i++){
    			// ReportType.valueOf runs once per entry. A name that is not a ReportType constant
    			// throws IllegalArgumentException, and a null reportType throws
    			// NullPointerException. Neither can happen for an empty list.
    			if(ReportType.valueOf(reportType).equals(ReportType.ATTIME)){
    				// At-time reports add an indexed series using perfDataType, with no per-entry
    				// id.
    				ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, VVMetrics.class.getSimpleName(),
    						metricName, metricJsonProperty, perfDataType, queryParameters,Integer.toString(i));
    			}else{
    				// Other report types label each series with the entry's id as its legend.
    				// perfDataType is not used there.
    				ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, viewData.get(i).getId(),
    						VVMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(), Integer.toString(i), queryParameters);  
    			}
    		}            
        } 
        // Runs even when no series were added.
        ChartMetadataUtils.setCapacityChartConfig(chartMetaData, reportType);
    }

     @Override
	 public TPDVersion getMinSupportedVersion() throws BaseException {
		 // The base minimum version is 3.1.3 with no build. The ratio metrics and host writes
		 // override it, and a new object is built on each call.
		 TPDVersion tpdVersion= TPDVersion.newBuilder().setBase("3.1.3").build();
         return tpdVersion;
	 }
}
