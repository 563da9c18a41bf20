/*
 * Declares Remote Copy reporting: volume and link performance data, volume filters, supported stat
 * types, targets, and volume and link real-time data. Volume methods work from ids and selectors,
 * link methods from target names.
 */
package com.hp.tpd.performancereports.logic.interfaces;

import com.hp.tpd.performancereports.logic.constants.RemoteCopyStatType;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.OverAllRCopyLinksPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.OverAllRCopyVolumePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.RCopyVolumeFilterDataV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.remotecopy.web.v1.model.RCTargetV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;
import java.util.List;

import javax.ws.rs.core.UriInfo;

public interface RemoteCopyLogic extends LogicModule {

	/**
	 * Takes compare, group and order selectors plus metric, filter and transform strings together
	 * with QueryParameters and a time range.
	 */
	public OverAllRCopyVolumePerformanceDataV1 getRCopyVolumePerfData(URI selfUri,String tpdId, String objectId,
			String compareBy, String groupBy, String orderBy, String orderSort,
			String timeRange, String metric, String filter,
			QueryParameters queryParameters, String transform)throws BaseException;

	/**
	 * Filters are keyed on compareBy and read through a UriInfo, like getRCopyTargets.
	 */
	public List<RCopyVolumeFilterDataV1> getVolumeFilters(UriInfo selfUri,	String tpdId,
			String compareBy) throws BaseException;

	/**
	 * The only method here that neither takes arguments nor declares BaseException.
	 */
	public List<RemoteCopyStatType> getRCopyVolumeSupportedStatType() ;

	/**
	 * Link data takes only QueryParameters, a time range and transform, with no compare, group or
	 * order selectors.
	 */
	public OverAllRCopyLinksPerformanceDataV1 getRCopyLinksPerfData(URI selfUri,String tpdId, String objectId,
			QueryParameters queryParameters,String timeRange,	String transform) throws BaseException;

	/**
	 * Returns RCTargetV1 entries from the Remote Copy model package rather than a report wrapper.
	 */
	public List<RCTargetV1> getRCopyTargets(UriInfo selfUri,	String tpdId,	String compareBy) throws BaseException;

	/**
	 * ids is a single String naming the volumes; any splitting into individual ids happens in the
	 * implementation.
	 */
	public OverAllRealTimeDataV1 getRCopyVolumeRealTimeData(URI selfUri, String tpdId,
			String ids,String objectName, String objectType, List<RealTimeObjects> realTimeObjectMap, boolean isRunChunkedResponse)throws BaseException;
	
	/**
	 * Selects links by a targetNames string instead of object ids; otherwise matches
	 * getRCopyVolumeRealTimeData.
	 */
	public OverAllRealTimeDataV1 getRCopyLinkRealTimeData(URI selfUri, String tpdId, String targetNames,
			String objectName, String objectType, List<RealTimeObjects> realTimeObjectMap, boolean isRunChunkedResponse) throws BaseException;


}
