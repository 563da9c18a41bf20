/*
 * Declares the LogicModule contract behind the AO reports: region IO density, moves, configuration
 * filters and capacity distribution per configuration. Each method takes the caller's URI and an
 * array id and signals failure with BaseException.
 */
package com.hp.tpd.performancereports.logic.interfaces;

import com.hp.tpd.performancereports.web.v1.model.ao.AOFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.OverAllAOCapacityDistributionDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.OverAllAOMovesDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.OverAllAORegionIODensityDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;

import java.net.URI;
import java.util.List;

import javax.ws.rs.core.UriInfo;

public interface AOLogic extends LogicModule {

	/**
	 * Every selector after the ids is a raw string or flag, so parsing and validating compareBy,
	 * groupBy, filter, transform and the time values is left to the implementation.
	 */
	public OverAllAORegionIODensityDataV1 getRegionIODensityData(URI selfUri,String tpdId, String objectId,String startTime, String endTime, String timeRange, String compareBy, String groupBy, String tab,String filter,String transform,boolean isLega, String scopeId, boolean isForecast, String resolution, boolean isRealtimeMetricHistory, boolean escapeCache,boolean usePrevTimeRange) throws BaseException ;

	public OverAllAOMovesDataV1 getAOMoves(URI selfUri, String tpdId, String objectId, String startTime, String endTime, String timeRange,boolean isTierDescription,String compareBy,boolean isVolume) throws BaseException;

	/**
	 * Takes a UriInfo instead of a URI, giving access to the full request URI and its query
	 * parameters.
	 */
	public List<AOFilterDataV1> getAOConfigurations(UriInfo selfUri,String tpdId, String objectId) throws BaseException;

	/**
	 * unit picks the CapacityUnit for the capacity values returned.
	 */
	public OverAllAOCapacityDistributionDataV1 getConfigurationCapacityDistribution(URI selfUri,String tpdId, String objectId,String filter,CapacityUnit unit) throws BaseException;

}
