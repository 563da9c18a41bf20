// Stand-in for the host web framework: turns an unexpected runtime failure into an HTTP 500 JSON error body.
package com.hp.tpd.share.resteasy.handlers;

import com.hp.tpd.share.logger.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

/** JAX-RS exceptions keep the response they carry, such as 404 for an unknown path. */
public class BaseRuntimeExceptionHandler implements ExceptionMapper<RuntimeException> {

    private static final Logger LOGGER = Logger.getLogger(BaseRuntimeExceptionHandler.class);

    private final String applicationName;

    public BaseRuntimeExceptionHandler(final String applicationName) {
        this.applicationName = applicationName;
    }

    @Override
    public Response toResponse(final RuntimeException exception) {
        if (exception instanceof WebApplicationException) {
            return ((WebApplicationException) exception).getResponse();
        }
        LOGGER.errorf("%s: unexpected failure", applicationName, exception);
        final Map<String, Object> body = new LinkedHashMap<>();
        body.put("application", applicationName);
        body.put("status", Response.Status.INTERNAL_SERVER_ERROR.getStatusCode());
        body.put("message", String.valueOf(exception));
        return Response.serverError().type(MediaType.APPLICATION_JSON_TYPE).entity(body).build();
    }
}
