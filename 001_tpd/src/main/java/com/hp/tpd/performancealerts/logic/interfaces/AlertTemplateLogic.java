/*
 * Contract for alert-template logic: list the systems a session may create alerts on, list the
 * standard templates for selected systems, and fetch one standard template by UID; each call may
 * fail with BaseException.
 */
package com.hp.tpd.performancealerts.logic.interfaces;

import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsSystemsDataV1;
import com.hp.tpd.performancealerts.web.v1.model.base.StandardAlertTemplateDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;
import java.util.List;

public interface AlertTemplateLogic extends LogicModule {

  AlertsSystemsDataV1 getAuthorizedAccessibleSystems(URI baseURI, String sessionToken)
      throws BaseException;

  List<StandardAlertTemplateDataV1> getStandardTemplates(URI baseURI, String sessionToken,
      String selectedSystems) throws BaseException;

  StandardAlertTemplateDataV1 getStandardAlertTemplateWithUID(String templateUID, String selectedSystems) throws BaseException;

}
