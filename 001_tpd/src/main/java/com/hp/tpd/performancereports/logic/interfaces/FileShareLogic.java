/*
 * Declares file-service performance queries: SMB and NFS performance data plus the list of file
 * service nodes. The SMB and NFS methods share one parameter shape, a scope id, QueryParameters
 * and a resourceIds string.
 */
package com.hp.tpd.performancereports.logic.interfaces;

import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.FileServiceNodePerformanceV1;
import com.hp.tpd.performancereports.web.v1.model.fsnfs.OverAllFsNfsPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fssmb.OverAllFsSmbPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;
import java.util.List;

public interface FileShareLogic extends LogicModule {

    /**
     * resourceIds is a single String, so any splitting into individual ids happens in the
     * implementation.
     */
    public OverAllFsSmbPerformanceDataV1 getSmbPerformanceData(URI selfURI, String tpdId, String scopeId, QueryParameters queryParameters, String resourceIds) throws BaseException ;

    public OverAllFsNfsPerformanceDataV1 getNfsPerformanceData(URI selfURI, String tpdId, String scopeId, QueryParameters queryParameters, String resourceIds) throws BaseException ;

    public List<FileServiceNodePerformanceV1> getFsNodes(URI selfURI, String tpdId, String objectId) throws BaseException ;
}
