/*
 * File share performance report data is produced for SMB and NFS. Both calls take the same
 * arguments, including a controller name and a FileShareLogic back-end, and differ only in their
 * return type.
 */
package com.hp.tpd.performancereports.uiview.logic.interfaces;

import com.hp.tpd.performancereports.logic.interfaces.FileShareLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsnfs.OverAllViewFsNfsPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fssmb.OverAllViewFsSmbPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;

public interface FileShareViewLogic extends LogicModule
{
    /**
     * The isCompare flag and QueryParameters go through unchanged with the supplied
     * FileShareLogic.
     */
    public OverAllViewFsSmbPerformanceDataV1 getSmbPerformanceReportData(URI uri, String resourceType,
            String applicationName, String controller, QueryParameters queryParams, boolean isCompare, FileShareLogic fileShareLogic)
                    throws BaseException;

    public OverAllViewFsNfsPerformanceDataV1 getNfsPerformanceReportData(URI uri, String resourceType,
            String applicationName, String controller, QueryParameters queryParams, boolean isCompare, FileShareLogic fileShareLogic)
                    throws BaseException;
}
