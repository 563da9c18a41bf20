/*
 * Declares the logic module that produces overall system space data, either as history or as a
 * forecast. Both methods return OverAllSpaceDataV1 and may throw BaseException.
 */
package com.hp.tpd.performancereports.logic.interfaces;

import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllSpaceDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.tpd.inform.data.array.TPDStorageArray;

import java.net.URI;

import javax.ws.rs.core.UriInfo;

public interface SysSpaceLogic extends LogicModule {
    /**
     * Selects the data by spaceType and tier. It also takes a capacity unit for the values, a
     * sample count and a start time.
     */
    public OverAllSpaceDataV1 getSysSpaceData(URI uri, String ipAddress,
                                              String spaceType, String tier, CapacityUnit capacityUnit,
                                              int samples, QueryParameters queryParameters, String startTime)
            throws BaseException;

    /**
     * Unlike getSysSpaceData, this takes the request UriInfo and an already resolved
     * TPDStorageArray rather than a plain URI. It takes no unit, tier or sample arguments.
     */
    OverAllSpaceDataV1 getForecastSysSpaceData(UriInfo uriInfo, String ipAddress,
                                               String spaceType, QueryParameters queryParameters, TPDStorageArray tpdArray)
            throws BaseException;
}
