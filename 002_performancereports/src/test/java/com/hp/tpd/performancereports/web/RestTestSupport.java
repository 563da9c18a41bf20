/*
 * Every test class extends this one to get a RESTEasy mock dispatcher holding the application's
 * providers and the resources it names. Requests go through that dispatcher with a token header
 * and a JSON accept type. The static block sets the data and mail directories before any subclass
 * touches the data store. hasObject lets tests check a JSON answer without depending on field
 * order.
 */
package com.hp.tpd.performancereports.web;

import java.io.IOException;
import java.net.URI;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

import org.jboss.resteasy.mock.MockDispatcherFactory;
import org.jboss.resteasy.mock.MockHttpRequest;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.jboss.resteasy.core.Dispatcher;

/**
 * Drives the application's resources through RESTEasy's in-memory dispatcher, with the
 * application's own providers, against the default simulated array.
 */
public abstract class RestTestSupport {

    /**
     * Request paths are resolved against this base, which also serves as each request's base URI.
     */
    private static final String BASE = "http://localhost:8080/performancereports/REST/";

    protected static final String ADMIN_TOKEN = "sim-admin-token";
    protected static final String SYSTEM_A = "2FF70002AC01A001";
    protected static final String SYSTEM_B = "2FF70002AC01B002";

    /**
     * Registered on every dispatcher, so resources run with the application's context resolver,
     * session filter, exception handlers and response filter.
     */
    private static final Class<?>[] PROVIDERS = {PerformanceReportsContextResolver.class,
            PerformanceReportsSessionDataFilter.class, PerformanceReportsExceptionHandler.class,
            PerformanceReportsRuntimeExceptionHandler.class, PerformanceReportsResponseFilter.class};

    static {
        // Runs when this class is first initialised, before any subclass code, so test data and
        // mail land under target.
        System.setProperty("tpd.data.dir", "target/test-tpd-data");
        System.setProperty("tpd.mail.outbox", "target/test-mail-outbox");
    }

    /** Whether some object of the JSON body holds all the given field/value pairs, in any field order. */
    protected static boolean hasObject(String body, String... fieldsAndValues) throws IOException {
        // Candidates are the objects that hold the first field name. The arguments must come in
        // name, value pairs; an odd count reads past the end of the array.
        for (JsonNode object : new ObjectMapper().readTree(body).findParents(fieldsAndValues[0])) {
            boolean all = true;
            for (int i = 0; i < fieldsAndValues.length; i += 2) {
                // Values are compared as text, so a number or boolean matches its string form,
                // e.g. 5 matches "5".
                all &= fieldsAndValues[i + 1].equals(object.path(fieldsAndValues[i]).asText());
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    protected static Dispatcher dispatcher(Class<?>... resources) {
        Dispatcher dispatcher = MockDispatcherFactory.createDispatcher();
        for (Class<?> provider : PROVIDERS) {
            dispatcher.getProviderFactory().registerProvider(provider);
        }
        for (Class<?> resource : resources) {
            // Per-request registration gives every request a new resource instance.
            dispatcher.getRegistry().addPerRequestResource(resource);
        }
        return dispatcher;
    }

    protected static MockHttpResponse get(Dispatcher dispatcher, String path, String token) throws Exception {
        return send(dispatcher, "GET", path, token, null);
    }

    protected static MockHttpResponse send(Dispatcher dispatcher, String method, String path, String token, String json)
            throws Exception {
        // substring(1) drops the path's leading slash, e.g. "/alertsservice/alerts" becomes BASE +
        // "alertsservice/alerts".
        MockHttpRequest request = MockHttpRequest.create(method, URI.create(BASE + path.substring(1)), URI.create(BASE));
        if (json != null) {
            request.contentType("application/json").content(json.getBytes("UTF-8"));
        }
        return send(dispatcher, request, token);
    }

    private static MockHttpResponse send(Dispatcher dispatcher, MockHttpRequest request, String token) {
        // Every request carries the token as its Authorization header.
        request.header("Authorization", token).accept("application/json");
        MockHttpResponse response = new MockHttpResponse();
        dispatcher.invoke(request, response);
        return response;
    }
}
