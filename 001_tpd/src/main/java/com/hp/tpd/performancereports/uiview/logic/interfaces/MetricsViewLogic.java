/*
 * A single view-layer operation returns supported-metrics data, filtered by group type and metric
 * type, for a resource and application.
 */
package com.hp.tpd.performancereports.uiview.logic.interfaces;

import com.hp.tpd.performancealerts.web.v1.model.base.SupportedMetricsDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import javax.ws.rs.core.UriInfo;

public interface MetricsViewLogic extends LogicModule {

    // return metrics
    public SupportedMetricsDataV1 getMetrics(UriInfo uriInfo, String resourceType, String applicationName, String groupType, String metricType)
            throws BaseException;
}
