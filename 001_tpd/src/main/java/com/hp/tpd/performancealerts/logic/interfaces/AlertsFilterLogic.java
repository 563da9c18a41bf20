/*
 * Contract for building the port object selection for alerts on the selected systems, given the
 * request URI info and session token.
 */
package com.hp.tpd.performancealerts.logic.interfaces;

import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsObjectSelectionV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import javax.ws.rs.core.UriInfo;

public interface AlertsFilterLogic extends LogicModule {
  AlertsObjectSelectionV1 getPortObjectSelection(UriInfo baseURI, String sessionToken,
      String selectedSystems) throws BaseException;
}
