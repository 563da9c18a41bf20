/*
 * Plugs the shared hypermedia response filter into this application.
 */
package com.hp.tpd.performancereports.web;

import com.hp.tpd.share.resteasy.filters.HypermediaResponseFilter;

import javax.ws.rs.ext.Provider;

@Provider
public class PerformanceReportsResponseFilter
        extends HypermediaResponseFilter {

}
