/*
 * Declares a single file-service memory performance query over a scope, QueryParameters and a
 * resourceIds string, with no attribute selector.
 */
package com.hp.tpd.performancereports.logic.interfaces;

import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.fsmem.OverAllFsMemPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;

public interface FsMemLogic extends LogicModule {

    public OverAllFsMemPerformanceDataV1 getPerformanceData(URI selfURI, String tpdId, String scopeId, QueryParameters queryParameters, String resourceIds) throws BaseException ;
}
