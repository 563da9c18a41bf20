/*
 * Declares the single metric of the space-moved report. Both toString and getMetricName return its
 * "spaceMoved" key, and getMetricEnumName returns its constant name. The ordering and compare-with
 * operations of ReportMetricInterface are refused for it.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;

import java.util.List;
import java.util.Map;

public enum AOSpaceMovesMetrics implements ReportMetricInterface {

    SPACE_MOVED("spaceMoved"); // space moved

    private String metric;

    AOSpaceMovesMetrics(String metric) {
        this.metric = metric;
    }

    @Override
    public String toString() {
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
        // Always throws BaseException, so callers must not ask this metric for order-by options;
        // no list, empty or otherwise, is ever returned.
        throw new BaseException("Unsupported operation");
    }

    @Override
    public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
            String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                    throws BaseException {
        // Always throws as well, and leaves chartMetaDataWrappers unchanged, so no compare-with
        // metadata or series is produced for this metric.
        throw new BaseException("Unsupported operation");
    }
}
