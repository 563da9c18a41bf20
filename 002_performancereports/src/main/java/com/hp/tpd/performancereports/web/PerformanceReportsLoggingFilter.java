/*
 * Plugs the shared logging filter into this application.
 */
package com.hp.tpd.performancereports.web;

import com.hp.tpd.share.resteasy.filters.LoggingFilter;

import javax.ws.rs.ext.Provider;

@Provider
public class PerformanceReportsLoggingFilter extends LoggingFilter {
}
