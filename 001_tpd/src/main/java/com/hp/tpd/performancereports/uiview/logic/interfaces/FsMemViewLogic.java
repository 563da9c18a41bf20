/*
 * Memory performance report data is produced for file services on a controller. The caller
 * supplies the query parameters, the compare flag and the FsMemLogic back-end for each request.
 */
package com.hp.tpd.performancereports.uiview.logic.interfaces;

import com.hp.tpd.performancereports.logic.interfaces.FsMemLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsmem.OverAllViewFsMemPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;

public interface FsMemViewLogic extends LogicModule
{
    public OverAllViewFsMemPerformanceDataV1 getPerformanceReportData(URI uri, String resourceType, String applicationName,
            String controller, QueryParameters queryParams, boolean isCompare, FsMemLogic fsMemLogic)
                    throws BaseException;
}
