/*
 * Hands out one shared Jackson ObjectMapper for JSON responses. The mapper is built from the
 * common resolver mapper, plus a module that adds a custom deserializer for EventSeverity.
 */
package com.hp.tpd.performancereports.web;

import com.hp.tpd.notification.web.v1.model.events.EventSeverity;
import com.hp.tpd.notification.web.v1.model.events.EventSeverityDeserializer;
import com.hp.tpd.share.web.wrappers.util.WebUtil;

import javax.ws.rs.Produces;
import javax.ws.rs.ext.ContextResolver;
import javax.ws.rs.ext.Provider;

import org.codehaus.jackson.Version;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.module.SimpleModule;

@Provider
@Produces({
        "application/json;charset=UTF-8"})
public class PerformanceReportsContextResolver
        implements
            ContextResolver<ObjectMapper> {

    private ObjectMapper objectMapper = null;

    public PerformanceReportsContextResolver() {
        objectMapper = WebUtil.initResolverObjectMapper();

        // The module is given a name and version so the mapper can register it as its own module.
        final SimpleModule module = new SimpleModule(
                "SSMCPerformanceReportsDeserializer",
                new Version( 1, 1, 0, "" ) );
        module.addDeserializer( EventSeverity.class,
                new EventSeverityDeserializer() );
        objectMapper.registerModule( module );
    }

    @Override
    public ObjectMapper getContext( final Class<?> type ) {
        // The same mapper instance is returned for every requested type.
        return objectMapper;
    }
}
