package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;

import java.util.List;
import java.util.Map;

/**
 * Metric keys for AO region IO density reports. The keys are not unique. SPACE, READ_SPACE and
 * WRITE_SPACE all give "spaceMBBuckets", and the three access rate variants all give
 * "ioRateBuckets". Only getMetricEnumName tells them apart.
 */
public enum AORegionIODensityMetrics implements ReportMetricInterface {

    SPACE("spaceMBBuckets"), // Space MB Buckets Data
    ACCESS_RATE("ioRateBuckets"), // IO Rate Buckets Data
    CUMULATIVE_SPACE_VS_CUMULATIVE_ACCESS_RATE("cumulativeSpaceVsIORateBuckets"), // Cumulative Space vs. Cumulative IO Rate
                                                                                  // Buckets Data
    MOST_ACTIVE_REGIONS("mostActiveRegions"), // Most Active Regions IO Rate Buckets Data
    DEFAULT("default"), // default metric

    READ_SPACE("spaceMBBuckets"), // Read Space MB Buckets Data
    WRITE_SPACE("spaceMBBuckets"), // Write Space MB Buckets Data
    READ_ACCESS_RATE("ioRateBuckets"), // Read IO Rate Buckets Data
    WRITE_ACCESS_RATE("ioRateBuckets"), // Write IO Rate Buckets Data
    READ_CUMULATIVE_SPACE_VS_CUMULATIVE_ACCESS_RATE("readCumulativeSpaceVsIORateBuckets"), // Read Cumulative Space vs.
                                                                                           // Cumulative IO Rate Buckets Data
    WRITE_CUMULATIVE_SPACE_VS_CUMULATIVE_ACCESS_RATE("writeCumulativeSpaceVsIORateBuckets"); // Write Cumulative Space vs.
                                                                                             // Cumulative IO Rate Buckets
                                                                                             // Data

    private String metric;

    AORegionIODensityMetrics(String metric) {
        this.metric = metric;
    }

    @Override
    public String toString() {
        // Returns the shared key, not the constant name, so mapping toString back to a constant is
        // ambiguous.
        return metric;
    }

    @Override
    public String getMetricName() {
        return metric;
    }

    @Override
    public String getMetricEnumName() {
        return name();
    }

    @Override
    public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
        // These metrics offer no order-bys, so this method always throws BaseException and callers
        // must not invoke it.
        throw new BaseException("Unsupported operation");
    }

    @Override
    public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
            String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                    throws BaseException {
        // Compare-with charts are never offered for region IO density metrics either. This method
        // always throws.
        throw new BaseException("Unsupported operation");
    }
}
