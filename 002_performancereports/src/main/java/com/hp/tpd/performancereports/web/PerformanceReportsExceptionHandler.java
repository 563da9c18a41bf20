/*
 * Registers the shared checked-exception handler under the "Performance Reports" label.
 */
package com.hp.tpd.performancereports.web;

import com.hp.tpd.share.resteasy.handlers.BaseExceptionHandler;

import javax.ws.rs.ext.Provider;

@Provider
public class PerformanceReportsExceptionHandler
        extends BaseExceptionHandler {

    public PerformanceReportsExceptionHandler() {
        super( "Performance Reports" );
    }
}
