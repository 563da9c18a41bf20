// Stand-in for the host web framework: the server's address and configuration values, read from system properties.
package com.hp.tpd.share;

/**
 * Each configuration key is a system property of the same name; an unset or unreadable value
 * gives the caller's default. The server is reached at http://localhost on the port of system
 * property jetty.http.port (8080 when unset).
 */
public final class ServerConfig {

    public static final String PORT_PROPERTY = "jetty.http.port";

    private ServerConfig() {
    }

    public static String getUrlBase() {
        return "http://localhost:" + getValueAsInteger(PORT_PROPERTY, 8080);
    }

    public static int getSessionTimeoutMinutes() {
        return getValueAsInteger("session.timeout.minutes", 30);
    }

    public static String getValue(final String key, final String defaultValue) {
        final String value = System.getProperty(key);
        return value == null || value.trim().isEmpty() ? defaultValue : value.trim();
    }

    public static boolean getValueAsBoolean(final String key, final boolean defaultValue) {
        final String value = getValue(key, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public static Integer getValueAsInteger(final String key, final Integer defaultValue) {
        final String value = getValue(key, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** As {@link #getValueAsInteger(String, Integer)}, kept within the bounds given; a null bound is open. */
    public static Integer getValueAsInteger(final String key, final Integer defaultValue, final Integer min,
            final Integer max) {
        Integer value = getValueAsInteger(key, defaultValue);
        if (value != null && min != null && value < min) {
            value = min;
        }
        if (value != null && max != null && value > max) {
            value = max;
        }
        return value;
    }
}
