/*
 * Adapts the generic GetApiObjects lookup to threshold alerts. The inherited getters that
 * DeviceAlertsLogicV1 calls find the alerts, and newWrapper turns each TPDThresholdAlert into an
 * AlertDataWrapperV1.
 */
package com.hp.tpd.performancealerts.logic.tpd;

import com.hp.tpd.foundation.util.GetApiObjects;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertDataV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;

import java.net.URI;

public class GetThresholdAlertApiObjects extends GetApiObjects<AlertDataV1, TPDThresholdAlert> {

    public GetThresholdAlertApiObjects (String objectDescription) {
        super(objectDescription);
    }

    @Override
    protected AlertDataV1 newWrapper (TPDThresholdAlert apiObject, TPDStorageArray array, URI baseUri) throws BaseException, TPDException {
        AlertDataV1 wrapper = new AlertDataWrapperV1(apiObject);
        return wrapper;
    }

}
