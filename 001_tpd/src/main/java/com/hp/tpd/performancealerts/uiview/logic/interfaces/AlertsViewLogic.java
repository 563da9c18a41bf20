package com.hp.tpd.performancealerts.uiview.logic.interfaces;

import com.hp.tpd.performancealerts.logic.interfaces.AlertsLogic;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsValidationV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;

import java.net.URI;

/**
 * Interface Class for Alerts related operations 
 * on the Front End Interface
 */
public interface AlertsViewLogic extends AlertsLogic {

    /**
     * Method to validate the Alerts Template created. 
     * @param storageArrayURIBuilder
     * @param clientUUID
     * @param operation
     *        {@link AlertsOperationV1}
     * @param alertID UID of an existing alert template, or null when a new one is validated
     * @return AlertsValidationV1
     * @throws BaseException
     */
    AlertsValidationV1 validateAlert(URI storageArrayURIBuilder,
        String clientUUID,
        JsonActionParameters<AlertsOperationV1> operation, String alertID) throws BaseException;
}
