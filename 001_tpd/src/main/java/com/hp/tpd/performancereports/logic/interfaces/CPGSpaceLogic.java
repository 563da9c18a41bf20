/*
 * Declares CPG space reporting: historical space data for one object, the filter list for a
 * compare-by choice, and forecast data. Each method returns a wrapper model or throws
 * BaseException.
 */
package com.hp.tpd.performancereports.logic.interfaces;

import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.cpg.CPGFilterDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.tpd.inform.data.array.TPDStorageArray;

import java.net.URI;
import java.util.List;

import javax.ws.rs.core.UriInfo;

public interface CPGSpaceLogic extends LogicModule {

    /**
     * Time is passed both as explicit start, end and range strings and inside QueryParameters, and
     * numTiers is a plain int.
     */
    public OverAllSpaceDataV1 getCPGSpaceData(final URI selfUri,final String tpdId,final String objectId,final String startTime, final String endTime, final String timeRange,final CapacityUnit unit, final int numTiers, final QueryParameters queryParameters) throws BaseException;

    public List<CPGFilterDataV1> getFilters(UriInfo selfUri, String tpdId, String compareBy, CapacityUnit unit) throws BaseException;

    /**
     * Takes an already resolved TPDStorageArray instead of an object id, so the caller must look
     * up the array first.
     */
    public OverAllSpaceDataV1 getCPGSpaceForecastingData(final UriInfo selfUri, final String tpdId, final String compareBy, final QueryParameters queryParameters, final TPDStorageArray tpdStorageArray) throws BaseException;
}
