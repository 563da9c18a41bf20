/*
 * Declares file-service FPG reporting: performance data for selected resources and the list of
 * FPGs for an object.
 */
package com.hp.tpd.performancereports.logic.interfaces;

import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.fsfpg.FileStoragePoolPerformanceV1;
import com.hp.tpd.performancereports.web.v1.model.fsfpg.OverAllFsFpgPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;
import java.util.List;

public interface FsFpgLogic extends LogicModule {

    public OverAllFsFpgPerformanceDataV1 getPerformanceData(URI selfURI, String tpdId, String scopeId, QueryParameters queryParameters, String resourceIds, String attribute) throws BaseException ;

    /**
     * Returns FileStoragePoolPerformanceV1 entries for objectId rather than a single wrapped
     * result.
     */
    public List<FileStoragePoolPerformanceV1> getFsFpgs(URI selfURI, String tpdId, String objectId) throws BaseException ;
}
