// Stand-in for the host web framework: the severity of an event shown to the client.
package com.hp.tpd.notification.web.v1.model.events;

public enum EventSeverity {

    CRITICAL,
    MAJOR,
    MINOR,
    INFO,
    UNKNOWN;

    /** The constant whose name matches the text, ignoring case; UNKNOWN for anything else. */
    public static EventSeverity fromText(final String text) {
        for (final EventSeverity severity : values()) {
            if (severity.name().equalsIgnoreCase(text == null ? "" : text.trim())) {
                return severity;
            }
        }
        return UNKNOWN;
    }
}
