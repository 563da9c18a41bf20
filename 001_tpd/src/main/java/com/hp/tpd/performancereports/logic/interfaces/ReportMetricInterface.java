/*
 * Defines what a report metric must offer on top of MetricInterface. It must list the order-by
 * options it accepts for a storage array and fill chart metadata for a compare-with series. Two
 * version-related methods have defaults that throw BaseException, so callers get an error unless
 * the implementation overrides them.
 */
package com.hp.tpd.performancereports.logic.interfaces;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDVersion;

import java.util.List;
import java.util.Map;

public interface ReportMetricInterface extends MetricInterface {

    public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdArray)
            throws BaseException;

    /**
     * Returns void, so any output has to come back through the supplied chartMetaData map or the
     * other arguments.
     */
    public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaData,
            String ipAddress, String chartSeriesName, String startTime, String endTime,
            TPDStorageArray tpdArray, QueryParameters queryParameters) throws BaseException;

    /**
     * Throws instead of returning null, so only metrics that override this can report a minimum
     * array version.
     */
    public default TPDVersion getMinSupportedVersion() throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    /**
     * Throws by default like getMinSupportedVersion. A caller filtering metrics by array version
     * must use an implementation that overrides it.
     */
    public default List<ReportMetricInterface> getSupportedMetricsBasedOnArrayVersion(
            TPDStorageArray tpdArray) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

}
