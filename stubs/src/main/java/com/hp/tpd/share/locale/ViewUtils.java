// Stand-in for the host web framework: localised text for the current client session.
package com.hp.tpd.share.locale;

import com.hp.tpd.share.chrp.errors.MessageRegistryStore;
import com.hp.tpd.share.resteasy.filters.ClientSessionData;
import com.hp.tpd.share.resteasy.filters.ClientSessionDataStore;

import java.util.ArrayList;
import java.util.List;

public final class ViewUtils {

    private ViewUtils() {
    }

    /** The text of the message in the session's locale, or the default text. */
    public static String localizedString(final String messageId, final String defaultText, final Object[] messageArgs) {
        final List<String> args = new ArrayList<>();
        for (final Object arg : messageArgs == null ? new Object[0] : messageArgs) {
            args.add(String.valueOf(arg));
        }
        final ClientSessionData session = ClientSessionDataStore.INSTANCE.getSessionData();
        return MessageRegistryStore.INSTANCE.getLocalizedMessage(session.getApiVersion(), session.getLocale(),
                messageId, args, defaultText);
    }
}
