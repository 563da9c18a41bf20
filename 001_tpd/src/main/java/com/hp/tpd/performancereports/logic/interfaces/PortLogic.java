/*
 * Declares port reporting on top of BaseLogic: histogram and performance data, port filters, and
 * real-time data for iSCSI, iSCSI session and FCoE ports. Each real-time method takes the same
 * object id, name, type, list of RealTimeObjects and chunked-response flag.
 */
package com.hp.tpd.performancereports.logic.interfaces;

import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.port.PortFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;

import java.net.URI;
import java.util.List;

import javax.ws.rs.core.UriInfo;

public interface PortLogic extends BaseLogic {
    /**
     * Histogram queries take HistogramQueryParameters plus a metric, subMetric and timeRange
     * string for one object.
     */
    public OverAllHistogramDataV1 getHistogramData(URI selfUri, String tpdId,
                                                   String objectId, HistogramQueryParameters queryParameters, String metric,String subMetric, String timeRange)throws BaseException;
    /**
     * Adds isResumeFirst and instanceDescription to the compare, group and order selectors; their
     * handling is up to the implementation.
     */
    public OverAllPerformanceDataV1 getPerformanceData(URI selfUri,
                                                       String tpdId, String compareBy, String groupBy, String orderBy,
                                                       QueryParameters queryParameters,boolean isResumeFirst, String instanceDescription) throws BaseException;

    /**
     * Filters are keyed on compareBy and read through a UriInfo.
     */
    public List<PortFilterDataV1> getFilter(UriInfo selfUri,String tpdId, String compareBy)
            throws BaseException;
    /**
     * Returns iSCSI port real-time data; the inherited getRealTimeData stays available for other
     * object kinds.
     */
    public OverAllRealTimeDataV1 getIscsiRealTimeData(URI selfUri, String tpdId,
            String objectId,String objectName, String objectType, List<RealTimeObjects> realTimeObjectMap, boolean isRunChunkedResponse)
                    throws BaseException;
    /**
     * Same inputs as getIscsiRealTimeData, for iSCSI sessions.
     */
    public OverAllRealTimeDataV1 getIscsiSessionRealTimeData(URI selfUri, String tpdId,
            String objectId,String objectName, String objectType, List<RealTimeObjects> realTimeObjectMap, boolean isRunChunkedResponse)
                    throws BaseException;
    /**
     * Same inputs as the iSCSI methods, for FCoE ports.
     */
    public OverAllRealTimeDataV1 getFcoePortRealTimeData(URI selfUri, String tpdId,
    		String objectId,String objectName, String objectType, List<RealTimeObjects> realTimeObjectMap, boolean isRunChunkedResponse) throws BaseException;
}
