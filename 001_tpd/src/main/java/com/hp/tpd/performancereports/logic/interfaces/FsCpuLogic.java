/*
 * Declares file-service CPU reporting: performance data for selected resources and the list of
 * file service nodes.
 */
package com.hp.tpd.performancereports.logic.interfaces;

import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.FileServiceNodePerformanceV1;
import com.hp.tpd.performancereports.web.v1.model.fscpu.OverAllFsCpuPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;
import java.util.List;

public interface FsCpuLogic extends LogicModule {

    /**
     * Compared with FsMemLogic, adds an attribute string that further selects what data is
     * returned.
     */
    public OverAllFsCpuPerformanceDataV1 getFsCpuPerformanceData(URI selfURI, String tpdId, String scopeId, QueryParameters queryParameters, String resourceIds, String attribute) throws BaseException ;

    public List<FileServiceNodePerformanceV1> getFsNodes(URI selfURI, String tpdId, String objectId) throws BaseException ;
}
