// Stand-in for the host web framework: the user preference service, answered from the users of the simulated array.
package com.hp.tpd.foundation.intercomm;

import com.hp.tpd.foundation.web.v1.wrappers.PreferenceWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.sim.SimUser;
import com.tpd.inform.sim.SimulatedArrays;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class PreferencesCommunicator {

    /** The host's default of each SR preference that has one; SMTP and e-mail preferences have none. */
    private static final Map<String, String> DEFAULTS = Map.of("sr-scheduledreports-retentionperiod", "30",
            "sr-scheduledreports-format", "PDF,CSV");

    private PreferencesCommunicator() {
    }

    /**
     * The preferences of the named user, by name, with the host default of each preference the user
     * has not set; 404 for a user the array does not know.
     */
    public static List<PreferenceWrapperV1> getPreferences(final URI baseUri, final String userName)
            throws BaseException {
        final List<PreferenceWrapperV1> preferences = new ArrayList<>();
        final SimUser user = SimulatedArrays.get().findUserByName(userName);
        if (user == null) {
            throw new BaseException("No preferences of user " + userName, 404);
        }
        final Map<String, String> values = new TreeMap<>(DEFAULTS);
        if (user.getPreferences() != null) {
            values.putAll(user.getPreferences());
        }
        for (final Map.Entry<String, String> preference : values.entrySet()) {
            preferences.add(new PreferenceWrapperV1(preference.getKey(), preference.getValue()));
        }
        return preferences;
    }

    /** The value of the named preference in the list, "" when it is not there. */
    public static String getPreferenceValue(final List<PreferenceWrapperV1> preferences, final String name) {
        for (final PreferenceWrapperV1 preference : preferences) {
            if (preference.getName().equals(name)) {
                return preference.getValue() == null ? "" : preference.getValue();
            }
        }
        return "";
    }
}
