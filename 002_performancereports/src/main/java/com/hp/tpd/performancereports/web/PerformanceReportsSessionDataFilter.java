/*
 * Plugs the shared client-preferences session data filter into this application.
 */
package com.hp.tpd.performancereports.web;

import com.hp.tpd.foundation.web.ClientPreferencesSessionDataFilter;

import javax.ws.rs.ext.Provider;

@Provider
public class PerformanceReportsSessionDataFilter extends ClientPreferencesSessionDataFilter {

}
