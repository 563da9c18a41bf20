/*
 * Contract for threshold alert operations: read alert wrappers as a list, by UID, or by type and
 * UID, and create, modify or delete alerts, where the write operations return an application task
 * response rather than the changed alert.
 */
package com.hp.tpd.performancealerts.logic.interfaces;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertDataV1;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;
import java.util.List;

public interface AlertsLogic extends LogicModule {

  List<AlertDataV1> getThresholdAlertWrappers(URI baseURI, String sessionToken)
      throws BaseException;

  AlertDataV1 getThresholdAlertWrapperWithUID(URI baseURI, String sessionToken, String alertUID) throws BaseException;

  /**
   * Overload of the list method that takes an alert type as well as a UID and returns a single
   * alert wrapper instead of a list.
   */
  AlertDataV1 getThresholdAlertWrappers(URI baseURI, String sessionToken, String alertType,
      String alertUID) throws BaseException;

  ApplicationTaskResponse createAlert(URI uri, String sessionToken,
      JsonActionParameters<AlertsOperationV1> operation) throws BaseException;

  ApplicationTaskResponse deleteAlert(URI uri, String sessionToken, List<String> alertsuid)
      throws BaseException;

  ApplicationTaskResponse modifyAlert(URI baseURI, String sessionToken, String arraySelected,
      String thresholdUid, JsonActionParameters<AlertsOperationV1> operation) throws BaseException;
}
