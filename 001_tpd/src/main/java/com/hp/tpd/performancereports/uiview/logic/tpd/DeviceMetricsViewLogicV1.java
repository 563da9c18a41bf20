package com.hp.tpd.performancereports.uiview.logic.tpd;

import com.hp.tpd.performancealerts.web.v1.model.base.SupportedMetricsDataV1;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.interfaces.MetricsViewLogic;
import com.hp.tpd.share.BaseException;

import javax.ws.rs.core.UriInfo;

/**
 * Serves the metric categories and metrics that a component or sub-component supports.
 */
public class DeviceMetricsViewLogicV1 implements MetricsViewLogic {

    /**
     * The component interface is resolved from the component and sub-component names, not from a
     * stored report template. The supported metrics come from that interface's map.
     */
    @Override
    public SupportedMetricsDataV1 getMetrics(UriInfo uriInfo, String sessionToken,
            String systemWWN, String componentName, String subComponentName) throws BaseException {

        // get associated component type from given component and sub-component names
        ComponentInterface componentInterface =
                PerformanceReportsUtil.getComponentInterface(componentName, subComponentName);
        return getMetricCategoryAndMetrics(componentInterface, systemWWN);
    }

    /**
     * Get metric categories and metrics supported by the component type.
     * 
     * @param componentInterface - component type which contains metric categories and metrics.
     * @param systemWWN - system WWN.
     * @return SupportedMetricsDataV1 with metric categories and their metrics of component.
     * @throws BaseException
     */
    private SupportedMetricsDataV1 getMetricCategoryAndMetrics(
            ComponentInterface componentInterface, String systemWWN) throws BaseException {

        // get metric categories and metric details.
        SupportedMetricsDataV1 supportedMetricsData = componentInterface.getSupportedMetricsFromMap();
        return supportedMetricsData;
    }

}
