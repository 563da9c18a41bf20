/*
 * Declares one operation that returns overall space view data for an array, taking a date range, a
 * capacity unit, a multiply factor, a historical flag, query parameters and a VVLogic supplied by
 * the caller. Its signature matches SysSpaceViewLogic.getSpaceTemplateData apart from that logic
 * argument.
 */
package com.hp.tpd.performancereports.uiview.logic.interfaces;

import com.hp.tpd.performancereports.logic.interfaces.VVLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewSpaceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;

import java.net.URI;

public interface VVViewLogic extends LogicModule
{

    public OverAllViewSpaceDataV1 getSpaceTemplateData(URI uriBase, String arrayUID, String uid, String dateRange,
            CapacityUnit capacityUnit, int capacityMultiplyFactor, boolean historical, QueryParameters queryParameters,
            VVLogic vvLogic) throws BaseException;

}
