/*
 * A single operation builds QoS performance template data for a controller, with a qosType string
 * picking the QoS variant and the QoSLogic back-end supplied by the caller.
 */
package com.hp.tpd.performancereports.uiview.logic.interfaces;

import com.hp.tpd.performancereports.logic.interfaces.QoSLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;

public interface QoSViewLogic extends LogicModule {
    public OverAllViewPerformanceDataV1 getTemplateData(URI uri, String resourceType, String applicationName,
            String controllerName, QueryParameters queryParams, String qosType, boolean isCompare, QoSLogic qosLogic)
                    throws BaseException;
}
