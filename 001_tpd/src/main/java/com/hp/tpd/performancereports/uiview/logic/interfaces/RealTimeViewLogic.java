/*
 * Real-time performance template data is built for a group. The caller supplies a map from
 * PerformanceComponentSubComponent to LogicModule, so one call can draw on several back-ends.
 */
package com.hp.tpd.performancereports.uiview.logic.interfaces;

import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewRealTimeDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;
import java.util.Map;

public interface RealTimeViewLogic extends LogicModule
{
	public OverAllViewRealTimeDataV1 getRealTimePerformanceTemplateData(URI uri,
            String resourceType, String applicationName,
            String groupId, Map<PerformanceComponentSubComponent,LogicModule> logicModules, boolean isCompare)
            throws BaseException;
}
