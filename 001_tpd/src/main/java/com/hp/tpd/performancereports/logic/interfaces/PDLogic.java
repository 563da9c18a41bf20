/*
 * Declares PD reporting as a LogicModule: performance data, histogram data, space data with
 * optional forecast, filter lists and real-time data. Each method returns a wrapper model or
 * throws BaseException.
 */
package com.hp.tpd.performancereports.logic.interfaces;

import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.pd.PDFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;

import java.net.URI;
import java.util.List;

import javax.ws.rs.core.UriInfo;

public interface PDLogic extends LogicModule {

	/**
	 * Ordering is controlled by two strings, orderBy for the field and orderSort for the
	 * direction.
	 */
	public OverAllPerformanceDataV1 getPerformanceData(URI selfUri,
			String tpdId, String compareBy, String groupBy,
			String orderBy, String orderSort,
			QueryParameters queryParameters) throws BaseException;


	/**
	 * Histogram queries take HistogramQueryParameters instead of QueryParameters, plus a metric
	 * and subMetric pair.
	 */
	public OverAllHistogramDataV1 getHistogramData(URI selfUri, String tpdId,
			String timeRange, HistogramQueryParameters queryParameters, String groupBy, String metric, String subMetric, String filter)throws BaseException;


	/**
	 * Combines explicit time strings with QueryParameters; collateData, numDataTiers and
	 * isForecast shape the result, and unit picks the CapacityUnit.
	 */
	public OverAllSpaceDataV1 getPDSpaceData(URI selfUri, String tpdId, String objectId,
			String startTime, String endTime, String timeRange,
			boolean collateData, CapacityUnit unit, int numDataTiers,
			boolean isForecast,QueryParameters queryParameters ,String transform)throws BaseException;

	/**
	 * Filters depend on groupBy here, while PortLogic and QoSLogic key theirs on compareBy.
	 */
	public List<PDFilterDataV1> getFilter(UriInfo selfUri, String tpdId,String groupBy)
			throws BaseException;

	/**
	 * Takes display metric and sub-metric strings, unlike the object name and type taken by the
	 * BaseLogic real-time method.
	 */
	public OverAllRealTimeDataV1 getRealTimeData(URI selfUri, String tpdId,
			String objectId, String displayMetrics,String displaySubMetrics, List<RealTimeObjects> realTimeObjectMap, boolean isRunChunkedResponse)
					throws BaseException;

}
