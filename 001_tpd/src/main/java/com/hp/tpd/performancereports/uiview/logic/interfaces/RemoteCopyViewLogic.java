/*
 * Remote copy performance template data is built for links and for volumes. The RemoteCopyLogic
 * back-end is passed in by the caller on each call.
 */
package com.hp.tpd.performancereports.uiview.logic.interfaces;

import com.hp.tpd.performancereports.logic.interfaces.RemoteCopyLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.OverAllRCopyVolumeViewPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.OverAllViewRCopyLinksPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;

public interface RemoteCopyViewLogic extends LogicModule {

	/**
	 * Link data is scoped by the remote copy name alone.
	 */
	public OverAllViewRCopyLinksPerformanceDataV1 getRCopyLinksTemplateData(
			URI uri, String resourceType, String applicationName,
			String remoteCopyName, QueryParameters queryParams,
			boolean isCompare, RemoteCopyLogic remoteCopyLogic)
			throws BaseException;

	/**
	 * Volume data is further narrowed by a link name and a metricType. Here isCompare comes before
	 * queryParams, the reverse of the links call.
	 */
	public OverAllRCopyVolumeViewPerformanceDataV1 getRCopyVolumesTemplateData(
			URI uri, String resourceType, String applicationName,
			String remoteCopyName, String linkName, String metricType,
			boolean isCompare, QueryParameters queryParams,
			RemoteCopyLogic remoteCopyLogic) throws BaseException;
}
