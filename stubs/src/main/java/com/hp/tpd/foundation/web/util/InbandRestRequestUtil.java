// Stand-in for the host web framework: GET requests from the server to REST services, sent over HTTP in the caller's session.
package com.hp.tpd.foundation.web.util;

import com.hp.tpd.share.BaseException;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;

/** The response carries the status, the Content-Type and the body as a String entity. */
public final class InbandRestRequestUtil {

    private static final HttpClient CLIENT = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(30)).build();

    private static final Duration REQUEST_TIMEOUT = Duration.ofMinutes(5);

    private InbandRestRequestUtil() {
    }

    public static Response get(final String uri, final String sessionToken, final String apiVersion,
            final String locale) throws BaseException {
        return get(uri, sessionToken, apiVersion, locale, null);
    }

    /**
     * @param apiVersion sent as X-API-Version when given
     * @param locale sent as Accept-Language when given
     * @param headers further request headers (a value HTTP cannot carry is left out)
     */
    public static Response get(final String uri, final String sessionToken, final String apiVersion,
            final String locale, final MultivaluedMap<String, String> headers) throws BaseException {
        final HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(uri)).timeout(REQUEST_TIMEOUT).GET()
                .header(HttpHeaders.ACCEPT, "application/json");
        if (sessionToken != null) {
            request.header(HttpHeaders.AUTHORIZATION, sessionToken);
        }
        if (apiVersion != null) {
            request.header("X-API-Version", apiVersion);
        }
        if (locale != null) {
            request.header(HttpHeaders.ACCEPT_LANGUAGE, locale);
        }
        if (headers != null) {
            for (final Map.Entry<String, List<String>> header : headers.entrySet()) {
                for (final String value : header.getValue()) {
                    // HTTP carries a header value as visible ASCII; one that is not (such as the
                    // dash a view shows for no user) is not sent.
                    if (value != null && value.chars().allMatch(c -> c == '\t' || (c >= 0x20 && c < 0x7f))) {
                        request.header(header.getKey(), value);
                    }
                }
            }
        }
        try {
            final HttpResponse<String> response = CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
            final Response.ResponseBuilder answer = Response.status(response.statusCode()).entity(response.body());
            response.headers().firstValue(HttpHeaders.CONTENT_TYPE).ifPresent(answer::type);
            return answer.build();
        } catch (final IOException e) {
            throw new BaseException("GET " + uri + " failed: " + e.getMessage(), 503);
        } catch (final InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new BaseException("GET " + uri + " was interrupted", 503);
        }
    }
}
