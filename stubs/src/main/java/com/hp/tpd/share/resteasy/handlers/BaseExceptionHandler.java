// Stand-in for the host web framework: turns a BaseException into its HTTP status and a JSON error body.
package com.hp.tpd.share.resteasy.handlers;

import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

public class BaseExceptionHandler implements ExceptionMapper<BaseException> {

    private static final Logger LOGGER = Logger.getLogger(BaseExceptionHandler.class);

    private final String applicationName;

    public BaseExceptionHandler(final String applicationName) {
        this.applicationName = applicationName;
    }

    /** Body: application, status, message (localised when it has a message id), messageId, messageArgs. */
    @Override
    public Response toResponse(final BaseException exception) {
        final BaseException.ExtendedErrorMessage details = exception.getExtendedErrorMessage();
        final Map<String, Object> body = new LinkedHashMap<>();
        body.put("application", applicationName);
        body.put("status", exception.getHttpStatusCode());
        body.put("message", details.getMessage());
        body.put("messageId", details.getMessageId());
        body.put("messageArgs", details.getMessageArgs());
        LOGGER.warnf("%s: %d %s", applicationName, exception.getHttpStatusCode(), exception.getMessage(), exception);
        return Response.status(exception.getHttpStatusCode()).type(MediaType.APPLICATION_JSON_TYPE).entity(body).build();
    }
}
