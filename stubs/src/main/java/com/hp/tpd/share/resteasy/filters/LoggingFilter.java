// Stand-in for the host web framework: logs each REST request with its status and duration.
package com.hp.tpd.share.resteasy.filters;

import com.hp.tpd.share.logger.Logger;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.container.ContainerResponseContext;
import javax.ws.rs.container.ContainerResponseFilter;

public class LoggingFilter implements ContainerRequestFilter, ContainerResponseFilter {

    private static final Logger LOGGER = Logger.getLogger(LoggingFilter.class);

    private static final String START = LoggingFilter.class.getName() + ".start";

    @Override
    public void filter(final ContainerRequestContext request) {
        request.setProperty(START, System.nanoTime());
        LOGGER.debugf("%s %s", request.getMethod(), request.getUriInfo().getRequestUri());
    }

    @Override
    public void filter(final ContainerRequestContext request, final ContainerResponseContext response) {
        final Object start = request.getProperty(START);
        final long ms = start instanceof Long ? (System.nanoTime() - (Long) start) / 1_000_000 : -1;
        LOGGER.infof("%s %s -> %d (%d ms)", request.getMethod(), request.getUriInfo().getRequestUri(),
                response.getStatus(), ms);
    }
}
