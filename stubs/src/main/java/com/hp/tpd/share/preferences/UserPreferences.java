// Stand-in for the host web framework: the preferences of the user of the current session.
package com.hp.tpd.share.preferences;

import com.hp.tpd.share.resteasy.filters.ClientSessionDataStore;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;

import javax.ws.rs.core.UriInfo;

/** Values come from the current thread's session data. */
public final class UserPreferences {

    private UserPreferences() {
    }

    /** The value, or "" when the preference is not set. */
    public static String getPreferenceValue(final String name) {
        return getPreferenceValue(name, "");
    }

    /** The value, or the default when the preference is not set. */
    public static String getPreferenceValue(final String name, final String defaultValue) {
        final String value = ClientSessionDataStore.INSTANCE.getSessionData().getUserPreferences().get(name);
        return value == null ? defaultValue : value;
    }

    /** The unit the preference names, or the default when it is unset or names no unit. */
    public static CapacityUnit getUserCapacityUnit(final String name, final CapacityUnit defaultUnit) {
        final CapacityUnit unit = CapacityUnit.fromName(getPreferenceValue(name));
        return unit == null ? defaultUnit : unit;
    }

    /** As {@link #getUserCapacityUnit(String, CapacityUnit)}; the request adds nothing. */
    public static CapacityUnit getUserCapacityUnit(final UriInfo uriInfo, final String name,
            final CapacityUnit defaultUnit) {
        return getUserCapacityUnit(name, defaultUnit);
    }
}
