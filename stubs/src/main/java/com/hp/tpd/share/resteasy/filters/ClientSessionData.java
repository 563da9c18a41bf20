// Stand-in for the host web framework: the per-request client data (headers, API version, locale, user preferences).
package com.hp.tpd.share.resteasy.filters;

import com.hp.tpd.share.logic.module.ApiVersion;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/** Header names are matched ignoring case. */
public class ClientSessionData {

    public static final String API_VERSION_HEADER = "X-API-Version";

    public static final String DEFAULT_LOCALE = "en-US";

    private final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    private Map<String, String> userPreferences = new HashMap<>();

    private boolean noExtraFields;

    public void addHeader(final String name, final String value) {
        headers.put(name, value);
    }

    public String getHeader(final String name) {
        return headers.get(name);
    }

    public ApiVersion getApiVersion() {
        return ApiVersion.parse(getHeader(API_VERSION_HEADER));
    }

    /** The "locale" header, else the first language of Accept-Language, else en-US. */
    public String getLocale() {
        final String locale = getHeader("locale");
        if (locale != null && !locale.isEmpty()) {
            return locale;
        }
        final String accepted = getHeader("Accept-Language");
        if (accepted != null && !accepted.trim().isEmpty()) {
            return accepted.split(",")[0].split(";")[0].trim();
        }
        return DEFAULT_LOCALE;
    }

    public Map<String, String> getUserPreferences() {
        return userPreferences;
    }

    public void setUserPreferences(final Map<String, String> userPreferences) {
        this.userPreferences = userPreferences == null ? new HashMap<>() : userPreferences;
    }

    public boolean getNoExtraFields() {
        return noExtraFields;
    }

    public void setNoExtraFields(final boolean noExtraFields) {
        this.noExtraFields = noExtraFields;
    }

    /** A copy with its own header and preference maps. */
    public ClientSessionData copy() {
        final ClientSessionData copy = new ClientSessionData();
        copy.headers.putAll(headers);
        copy.userPreferences = new HashMap<>(userPreferences);
        copy.noExtraFields = noExtraFields;
        return copy;
    }
}
