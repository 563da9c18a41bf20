// Stand-in for the host web framework: writes an audit entry for each answered request of an @Audited resource method.
package com.hp.tpd.foundation.resteasy.filters;

import com.hp.tpd.foundation.audit.AuditEntry;
import com.hp.tpd.foundation.audit.AuditLogger;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.array.TPDStorageArray;

import javax.ws.rs.HttpMethod;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerResponseContext;
import javax.ws.rs.container.ContainerResponseFilter;
import javax.ws.rs.core.HttpHeaders;

/** Subclasses say which system a request concerned. */
public abstract class AuditingFilter implements ContainerResponseFilter {

    private static final Logger logger = Logger.getLogger(AuditingFilter.class);

    protected abstract String getSystemWWN(ContainerRequestContext requestContext,
            ContainerResponseContext responseContext);

    protected String getPathParam(final ContainerRequestContext requestContext, final String name) {
        return requestContext.getUriInfo().getPathParameters().getFirst(name);
    }

    @Override
    public void filter(final ContainerRequestContext requestContext, final ContainerResponseContext responseContext) {
        final String token = requestContext.getHeaderString(HttpHeaders.AUTHORIZATION);
        final String path = requestContext.getUriInfo().getPath();
        try {
            final String systemWWN = getSystemWWN(requestContext, responseContext);
            final TPDStorageArray array = systemWWN == null ? null : SystemUtil.getStorageArray(systemWWN);
            final boolean succeeded = responseContext.getStatus() < 400;
            final AuditEntry entry = new AuditEntry(array == null ? systemWWN : array.getName(), userName(requestContext, token),
                    token, action(requestContext.getMethod()), path, systemWWN, succeeded ? "SUCCESS" : "FAILURE",
                    succeeded ? "INFO" : "ERROR", requestContext.getMethod() + " " + path + " -> " + responseContext.getStatus());
            AuditLogger.log(requestContext.getUriInfo().getBaseUri(), token, entry);
        } catch (final RuntimeException e) {
            logger.error("Could not audit " + requestContext.getMethod() + " " + path + ": " + e);
        }
    }

    private static String userName(final ContainerRequestContext requestContext, final String token) {
        try {
            return SessionCommunicator.getSessionUserName(requestContext.getUriInfo().getBaseUri(), token);
        } catch (final BaseException e) {
            return null;
        }
    }

    private static String action(final String method) {
        switch (method) {
        case HttpMethod.POST:
            return "CREATE";
        case HttpMethod.PUT:
            return "UPDATE";
        case HttpMethod.DELETE:
            return "DELETE";
        default:
            return "READ";
        }
    }
}
