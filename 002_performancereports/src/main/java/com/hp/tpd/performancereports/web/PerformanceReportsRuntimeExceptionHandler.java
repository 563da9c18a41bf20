/*
 * Registers the shared runtime-exception handler for this application under the "Performance
 * Reports" label.
 */
package com.hp.tpd.performancereports.web;

import com.hp.tpd.share.resteasy.handlers.BaseRuntimeExceptionHandler;

import javax.ws.rs.ext.Provider;

@Provider
public class PerformanceReportsRuntimeExceptionHandler
        extends BaseRuntimeExceptionHandler {

    public PerformanceReportsRuntimeExceptionHandler() {
        super( "Performance Reports" );
    }
}
