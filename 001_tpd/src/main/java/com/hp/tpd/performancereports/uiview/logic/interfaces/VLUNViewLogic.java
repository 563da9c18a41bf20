/*
 * Declares the performance view operations driven by VLUN data: template performance data,
 * histogram data, and per-object performance data for hosts, volumes, volume sets, host sets, the
 * system, storage containers and virtual machines. The caller passes the VLUNLogic to every
 * method. Each returns OverAllViewPerformanceDataV1, except the histogram method, which returns
 * OverAllViewHistogramDataV1. The two template methods take a URI base and a cachedFirst flag,
 * while the per-object methods take the request's UriInfo.
 */
package com.hp.tpd.performancereports.uiview.logic.interfaces;

import com.hp.tpd.performancereports.logic.interfaces.VLUNLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewHistogramDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;

import javax.ws.rs.core.UriInfo;

public interface VLUNViewLogic extends LogicModule
{

    public OverAllViewPerformanceDataV1 getPerformanceTemplateData(
            URI uriBase,
            String arrayUID,
            String type,
            String uid,
            QueryParameters queryParameters, boolean cachedFirst, VLUNLogic vlunLogic)
            throws BaseException;

    /**
     * Takes the same arguments as getPerformanceTemplateData, except that HistogramQueryParameters
     * replaces QueryParameters.
     */
    public OverAllViewHistogramDataV1 getHistogramTemplateData(
            URI uriBase,
            String arrayUID,
            String type,
            String uid,
            HistogramQueryParameters queryParameters, boolean cachedFirst, VLUNLogic vlunLogic)
            throws BaseException;

    /**
     * The host, volume, volume-set and host-set variants share one signature: the object's uid,
     * its parentUid, the query parameters and the VLUNLogic.
     */
    public OverAllViewPerformanceDataV1 getHostPerformanceData(UriInfo uriInfo, String arrayUID, String uid,
            String parentUid, QueryParameters queryParameters, VLUNLogic vlunLogic) throws BaseException;

    public OverAllViewPerformanceDataV1 getVolumePerformanceData(UriInfo uriInfo, String arrayUID, String uid,
            String parentUid, QueryParameters queryParameters, VLUNLogic vlunLogic)
            throws BaseException;

    public OverAllViewPerformanceDataV1 getVVSetPerformanceData(UriInfo uriInfo, String arrayUID, String uid,
            String parentUid, QueryParameters queryParameters, VLUNLogic vlunLogic) throws BaseException;

    public OverAllViewPerformanceDataV1 getHostSetPerformanceData(UriInfo uriInfo, String arrayUID, String uid,
            String parentUid, QueryParameters queryParameters, VLUNLogic vlunLogic) throws BaseException;

    /**
     * Takes vluns and hosts as plain strings and has no parentUid, unlike the per-object variants
     * around it.
     */
    public OverAllViewPerformanceDataV1 getVlunSystemPerformnanceVieweData(UriInfo uriInfo, String arrayUID,
            String spaceTemplateUID, QueryParameters parameters, String vluns, String hosts, VLUNLogic vlunLogic) throws BaseException;

    /**
     * The storage-container and virtual-machine variants take a spaceTemplateUID in place of uid
     * but otherwise match the per-object signature.
     */
    public OverAllViewPerformanceDataV1 getStorageContainerPerformanceData(UriInfo uriInfo, String arrayUID, String spaceTemplateUID, String parentUid,
        QueryParameters parameters, VLUNLogic vlunLogic) throws BaseException;

    public OverAllViewPerformanceDataV1 getVirtualMachinePerformanceData(UriInfo uriInfo, String arrayUID, String spaceTemplateUID, String parentUid,
            QueryParameters parameters, VLUNLogic vlunLogic) throws BaseException;

}
