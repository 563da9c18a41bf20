/*
 * Network performance report data is produced for file services on a controller. The caller passes
 * the query parameters, the compare flag and the FsNetLogic back-end with every request.
 */
package com.hp.tpd.performancereports.uiview.logic.interfaces;

import com.hp.tpd.performancereports.logic.interfaces.FsNetLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsnet.OverAllViewFsNetPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;

public interface FsNetViewLogic extends LogicModule
{

    public OverAllViewFsNetPerformanceDataV1 getPerformanceReportData(URI uri, String resourceType, String applicationName,
            String controller, QueryParameters queryParams, boolean isCompare, FsNetLogic fsNetLogic)
                    throws BaseException;
}
