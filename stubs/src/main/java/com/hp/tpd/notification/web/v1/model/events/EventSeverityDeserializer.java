// Stand-in for the host web framework: reads an EventSeverity from its JSON text.
package com.hp.tpd.notification.web.v1.model.events;

import java.io.IOException;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.JsonDeserializer;

public class EventSeverityDeserializer extends JsonDeserializer<EventSeverity> {

    @Override
    public EventSeverity deserialize(final JsonParser parser, final DeserializationContext context)
            throws IOException {
        return EventSeverity.fromText(parser.getText());
    }
}
