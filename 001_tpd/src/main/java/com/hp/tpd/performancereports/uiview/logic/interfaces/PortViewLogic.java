/*
 * Port report data is built as histogram and performance templates, a per-port performance view
 * and a system-wide performance view. A PortLogic back-end is passed in on every call.
 */
package com.hp.tpd.performancereports.uiview.logic.interfaces;

import com.hp.tpd.performancereports.logic.interfaces.PortLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewHistogramDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;

import javax.ws.rs.core.UriInfo;

public interface PortViewLogic extends LogicModule
{
    /**
     * The histogram template uses HistogramQueryParameters, while the other three methods use
     * QueryParameters.
     */
    public OverAllViewHistogramDataV1 getHistogramTemplateData(URI uri, String resourceType, String applicationName,
            String templateType, HistogramQueryParameters queryParams, boolean isCompare, PortLogic portLogic)
                    throws BaseException;

    public OverAllViewPerformanceDataV1 getPerformanceTemplateData(URI uri, String resourceType, String applicationName,
            String templateType, QueryParameters queryParams, boolean isCompare, PortLogic portLogic) throws BaseException;

    /**
     * The per-port and system views take a JAX-RS UriInfo and no compare flag.
     */
    public OverAllViewPerformanceDataV1 getPortPerformanceData(UriInfo uriInfo, String resourceType, String applicationName,
            String templateType, QueryParameters queryParams, PortLogic portLogic) throws BaseException;

    /**
     * This system view still takes a portId and adds a metricType, unlike getPortPerformanceData,
     * which takes a templateType.
     */
    public OverAllViewPerformanceDataV1 getPortsSystemPerformanceViewData(UriInfo uriInfo, String resourceType,
            String applicationName, String portId, QueryParameters queryParams, String metricType, PortLogic portLogic)
                    throws BaseException;
}
