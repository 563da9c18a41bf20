/*
 * Validates an alert operation sent from the front end, either a new alert or an edit of an
 * existing alert template. The request is converted into an operation wrapper. The storage array
 * is found from the existing template's array UID, or from the request's systemWWN value when
 * there is no template. A validation wrapper built around the operation is given that array and
 * validated, and the wrapper itself is returned with its per-field messages.
 */
package com.hp.tpd.performancealerts.uiview.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancealerts.logic.tpd.DeviceAlertsLogicV1;
import com.hp.tpd.performancealerts.uiview.logic.interfaces.AlertsViewLogic;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsValidationV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsValidationWrapperV1;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;

import java.net.URI;

/**
 * Implementation Class for DeviceAlerts Operations like
 * validateAlert that extends the Device Logic
 */
public class DeviceAlertsViewLogicV1 extends DeviceAlertsLogicV1
    implements AlertsViewLogic {

    @Override
    public AlertsValidationV1 validateAlert(URI storageArrayURIBuilder,
        String clientUUID,
        JsonActionParameters<AlertsOperationV1> operation, String alertUID) throws BaseException {
        AlertsOperationWrapperV1 alertsOperationWrapperV1 = (AlertsOperationWrapperV1)operation.convert(AlertsOperationWrapperV1.class);
        AlertsValidationWrapperV1 alertsValidationWrapperV1 = null;
        boolean isCreate = true;

        TPDBaseObject alertObject = null;
        String arrayUID = null;
        String type = null;
        
        // A non-null alertUID means an edit: the array comes from the stored template rather than
        // from the request, and validation runs with isCreate set to false.
        if (alertUID != null) {
            alertObject = ValidationUtils.validateTemplateUID(alertUID, "Alert Template");
            isCreate = false;
            // The object returned for alertUID is cast to TPDThresholdAlert, so the UID must name
            // a threshold alert or the cast throws ClassCastException.
            TPDThresholdAlert tpdThresholdAlert = (TPDThresholdAlert)alertObject;
            type = tpdThresholdAlert.getType();
            arrayUID = tpdThresholdAlert.getArrayUID();
        } else {
            type = alertsOperationWrapperV1.getType();
            // For a new alert the request itself names the array, through its systemWWN value.
            arrayUID = (String)operation.getValue("systemWWN");
        }
        
        TPDStorageArray storageArray = SystemUtil.getStorageArray(arrayUID);
        alertsValidationWrapperV1 = new AlertsValidationWrapperV1(
            alertsOperationWrapperV1);
        alertsValidationWrapperV1.setTpdStorageArray(storageArray);
        // The array is attached before validate(isCreate) runs, and the same wrapper is then
        // returned as the result.
        alertsValidationWrapperV1.validate(isCreate);
        return alertsValidationWrapperV1;
    }

}
