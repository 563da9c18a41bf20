/*
 * Declares node reporting on top of BaseLogic: CPU, cache and AdaptiveFlashCache performance, node
 * and link filter lists, and CPU and cache real-time data. Historical methods take an object id
 * with QueryParameters and a time range string, while real-time methods take a list of
 * RealTimeObjects and a chunked-response flag.
 */
package com.hp.tpd.performancereports.logic.interfaces;

import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.node.NodeFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.NodeLinkFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.OverAllNodeCachePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.OverAllNodePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;

import java.net.URI;
import java.util.List;

import javax.ws.rs.core.UriInfo;

public interface NodeLogic extends BaseLogic {

	/**
	 * Takes startTime separately from QueryParameters and timeRange, a shape shared with
	 * getAdaptiveFlashCachePerformanceData.
	 */
	public OverAllNodePerformanceDataV1 getNodeCpuPerformanceData(URI selfUri, String tpdId,
			String objectId, String startTime,
			QueryParameters queryParameters, String timeRange) throws BaseException;

	/**
	 * Has no startTime parameter and adds a filter string, unlike the CPU and flash cache methods.
	 */
	public OverAllNodeCachePerformanceDataV1 getNodeCachePerformanceData(URI selfUri, String tpdId,
																		 String objectId,
																		 QueryParameters queryParameters,
																		 String filter,
																		 String timeRange) throws BaseException;

	public OverAllNodePerformanceDataV1 getAdaptiveFlashCachePerformanceData(URI selfUri, String tpdId,
			String objectId,String startTime,QueryParameters queryParameters, String timeRange) throws BaseException;

	/**
	 * Takes a UriInfo rather than a URI, like the other filter methods here.
	 */
	public List<NodeFilterDataV1> getFilter(UriInfo URiInfo, String tpdId,
			String objectId) throws BaseException;

	public List<NodeLinkFilterDataV1> getLinkFilter(UriInfo UriInfo, String tpdId,
			String objectId) throws BaseException;

    /**
     * The list is named realTimeObjectMap but is a List of RealTimeObjects, the same input the
     * inherited getRealTimeData takes.
     */
    public OverAllRealTimeDataV1 getCpuRealTimeData(final URI selfUri,final String tpdId,final String objectId,String objectName, String objectType,
    		final List<RealTimeObjects> realTimeObjectMap, final boolean chunkedResponse) throws BaseException ;

    /**
     * Same parameters as getCpuRealTimeData, returning cache real-time data instead of CPU data.
     */
    public OverAllRealTimeDataV1 getNodeCacheRealTimeData(final URI selfUri,final String tpdId,final String objectId,String objectName, String objectType,
    		final List<RealTimeObjects> realTimeObjectMap, final boolean chunkedResponse) throws BaseException ;

}
