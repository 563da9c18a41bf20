/*
 * Node CPU, cache and adaptive flash cache report data is built, either as templates or as
 * per-object and system-wide performance views. The NodeLogic back-end is passed in on each call
 * instead of being held by the module.
 */
package com.hp.tpd.performancereports.uiview.logic.interfaces;

import com.hp.tpd.performancereports.logic.interfaces.NodeLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.node.OverAllViewCachePerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.node.OverAllViewNodePerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;

import javax.ws.rs.core.UriInfo;

public interface NodeViewLogic extends LogicModule {
    /**
     * The template methods take a plain URI and an isCompare flag. The performance-view methods
     * further down take a JAX-RS UriInfo and have no compare flag.
     */
    public OverAllViewNodePerformanceDataV1 getCpuTemplateData(URI uri, String resourceType, String applicationName,
            QueryParameters queryParams, boolean isCompare, NodeLogic nodeLogic, String objectName)
                    throws BaseException;

    public OverAllViewCachePerformanceDataV1 getCacheTemplateData(URI uri, String resourceType, String systemName,
            String templateType, QueryParameters queryParams, boolean isCompare, NodeLogic nodeLogic) throws BaseException;

    /**
     * Unlike the cache template call, this one also takes an object name to narrow the data.
     */
    public OverAllViewNodePerformanceDataV1 getAdaptiveFlashCacheTemplateData(URI uri, String resourceType, String systemName,
            String templateType, QueryParameters queryParams, String objectName, boolean isCompare, NodeLogic nodeLogic)
                    throws BaseException;

    public OverAllViewNodePerformanceDataV1 getNodeCPUPerformanceData(UriInfo uriInfo, String resourceType, String systemName,
            String objectName, QueryParameters queryParams, NodeLogic nodeLogic) throws BaseException;

    /**
     * The system-wide views take no object name; getNodeCPUPerformanceData takes one to select a
     * single node.
     */
    public OverAllViewNodePerformanceDataV1 getNodeCPUSystemPerfViewData(UriInfo uriInfo, String resourceType, String systemName,
            QueryParameters queryParams, NodeLogic nodeLogic) throws BaseException;

    public OverAllViewCachePerformanceDataV1 getNodeCacheSystemPerfViewData(UriInfo uriInfo, String resourceType, String systemName,
            QueryParameters queryParams, NodeLogic nodeLogic) throws BaseException;
}
