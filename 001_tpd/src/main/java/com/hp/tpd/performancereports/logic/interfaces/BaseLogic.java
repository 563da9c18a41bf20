/*
 * Declares the real-time data operation that NodeLogic, PortLogic and QoSLogic inherit, building
 * an OverAllRealTimeDataV1 for one resource from a list of RealTimeObjects.
 */
package com.hp.tpd.performancereports.logic.interfaces;

import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;
import java.util.List;

public interface BaseLogic extends LogicModule {

    public OverAllRealTimeDataV1 getRealTimeData( URI self,String tpdId, String resourceId, String objectName, String objectType, List<RealTimeObjects> realTimeObject, boolean isVolume) throws BaseException;
}
