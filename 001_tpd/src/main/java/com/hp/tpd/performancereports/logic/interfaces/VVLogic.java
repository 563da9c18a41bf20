/*
 * Declares the virtual volume logic on top of BaseLogic: paged space data, filter lists and
 * real-time data for the volumes of an array. All three methods take a cmpName argument. Paging,
 * sorting and filtering values arrive as strings rather than numbers, so implementations convert
 * them themselves.
 */
package com.hp.tpd.performancereports.logic.interfaces;

import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.model.vv.VVFilterDataV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;

import java.net.URI;
import java.util.List;

import javax.ws.rs.core.UriInfo;

public interface VVLogic extends BaseLogic {
    /**
     * Page number and limit come as strings, as do the sort column and direction and one filter
     * column/value pair. The time range is given by startTime and endTime. The domain, space type,
     * capacity unit, sample count and hostname further shape the result.
     */
    OverAllSpaceDataV1 getVVSpaceData(URI baseURI, String ipAddress, String pageNoString, String limitString, String sort,
            String sortDirection, String filterColumn, String filterValue, String startTime, String endTime,
            String cmpName, String domainId, String spaceType,
            CapacityUnit capacityUnit, int samples, QueryParameters queryParms, String hostname)
            throws BaseException;

	/**
	 *
	 * @param uriInfo Context where getFilters is being called
	 * @param systemWWNId String System WWNId
	 * @param cmpName cmpName
	 * @param capacityUnit unit for capacity values
	 * @return data for filter
	 * @throws BaseException for framework
	 */
	public List<VVFilterDataV1> getFilters(UriInfo uriInfo, String systemWWNId, String cmpName, CapacityUnit capacityUnit) throws BaseException;

    /**
     * Identifies a row by its domain ID and name within the array, and takes the RealTimeObjects
     * to report on plus an async flag.
     */
    public OverAllRealTimeDataV1 getCmpVvRealTimeData(URI baseURI, String arrayID, String rowObjectDomainId,
            String rowObjectName, String cmpName,
            List<RealTimeObjects> objects, boolean async)
            throws BaseException;
}
