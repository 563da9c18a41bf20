/*
 * Supplies the system WWN recorded when auditing performance-report requests, and picks where to
 * find it from the HTTP method. GET requests take the ReportUID path parameter and look the report
 * up in the data store. PUT, DELETE and POST requests read the WWN from an
 * ApplicationTaskWrapperV1 response entity. Any other method leaves the WWN null.
 */
package com.hp.tpd.performancereports.web;

import com.hp.tpd.automation.web.v1.wrappers.applicationtask.ApplicationTaskWrapperV1;
import com.hp.tpd.foundation.resteasy.filters.Audited;
import com.hp.tpd.foundation.resteasy.filters.AuditingFilter;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.datastore.TPDDataStore;

import javax.ws.rs.HttpMethod;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerResponseContext;
import javax.ws.rs.ext.Provider;

@Provider
@Audited
public class PerformanceReportsAuditingFilter extends AuditingFilter {

    @Override
    protected String getSystemWWN(
            final ContainerRequestContext requestContext,
            final ContainerResponseContext responseContext) {
        String systemWWN = null;
        switch ( requestContext.getMethod() ) {
        case HttpMethod.GET:
            // Possibly pull out the report ID, and then look up the system from
            // the report data store
            final String reportUID = getPathParam( requestContext,
                    "ReportUID" );
            // If no stored object matches the report UID, or the path has no ReportUID, systemWWN
            // stays null and the audit entry has no system.
            final TPDBaseObject reportTemplate = TPDDataStore.getInstance()
                    .get( reportUID );
            if ( reportTemplate != null ) {
                systemWWN = reportTemplate.getArrayUID();
            }
            break;
        case HttpMethod.PUT:
        case HttpMethod.DELETE:
        case HttpMethod.POST:
            // PUT, DELETE and POST may carry the system WWN in the response
            // entity
            final Object entity = responseContext.getEntity();
            // Other response entity types leave systemWWN null.
            if ( entity != null
                    && entity instanceof ApplicationTaskWrapperV1 ) {
                systemWWN = ( (ApplicationTaskWrapperV1)entity )
                        .getSystemWWN();
            }
            break;
        default:
            break;
        }

        return systemWWN;
    }

}
