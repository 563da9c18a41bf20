/*
 * Declares a single file-service network performance query over a scope, QueryParameters, a
 * resourceIds string and an attribute selector.
 */
package com.hp.tpd.performancereports.logic.interfaces;

import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.fsnet.OverAllFsNetPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;

public interface FsNetLogic extends LogicModule {

    public OverAllFsNetPerformanceDataV1 getPerformanceData(URI selfURI, String tpdId, String scopeId, QueryParameters queryParameters, String resourceIds, String attribute) throws BaseException ;


}
