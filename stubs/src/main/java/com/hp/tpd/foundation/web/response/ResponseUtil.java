// Stand-in for the host web framework: reads the entity of a response to a GET.
package com.hp.tpd.foundation.web.response;

import com.hp.tpd.share.BaseException;

import java.io.IOException;

import javax.ws.rs.core.Response;

import org.codehaus.jackson.map.ObjectMapper;

public final class ResponseUtil {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private ResponseUtil() {
    }

    /**
     * The entity as the given type; JSON text is read into any other type. A response with an
     * error status throws a BaseException with that status.
     */
    public static <T> T getObjectFromGet(final Response response, final Class<T> type) throws BaseException {
        if (response.getStatus() >= 400) {
            throw new BaseException("The request failed with status " + response.getStatus(), response.getStatus());
        }
        final Object entity = response.hasEntity() ? response.getEntity() : null;
        if (entity == null || type.isInstance(entity)) {
            return type.cast(entity);
        }
        try {
            return entity instanceof String ? MAPPER.readValue((String) entity, type) : MAPPER.convertValue(entity, type);
        } catch (final IOException | IllegalArgumentException e) {
            throw new BaseException("The response is not a " + type.getSimpleName(), e);
        }
    }
}
