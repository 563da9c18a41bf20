// Stand-in for the host web framework: fills the thread's client session data from each request and the user's preferences.
package com.hp.tpd.foundation.web;

import com.hp.tpd.foundation.intercomm.PreferencesCommunicator;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.foundation.web.v1.wrappers.PreferenceWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.resteasy.filters.ClientSessionData;
import com.hp.tpd.share.resteasy.filters.ClientSessionDataStore;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.core.HttpHeaders;

/**
 * Every request header is kept (first value); "locale" and "formatLocale" default to the
 * request's locale. The query parameter noExtraFields=true asks for no UI-only links. A request
 * without a valid session gets no preferences; the resource refuses it later.
 */
public class ClientPreferencesSessionDataFilter implements ContainerRequestFilter {

    @Override
    public void filter(final ContainerRequestContext requestContext) {
        final ClientSessionData sessionData = new ClientSessionData();
        requestContext.getHeaders().forEach((name, values) -> {
            if (!values.isEmpty()) {
                sessionData.addHeader(name, values.get(0));
            }
        });
        for (final String localeHeader : new String[] {"locale", "formatLocale"}) {
            if (sessionData.getHeader(localeHeader) == null) {
                sessionData.addHeader(localeHeader, sessionData.getLocale());
            }
        }
        sessionData.setNoExtraFields(
                Boolean.parseBoolean(requestContext.getUriInfo().getQueryParameters().getFirst("noExtraFields")));
        ClientSessionDataStore.INSTANCE.setSessionData(sessionData);

        final URI baseUri = requestContext.getUriInfo().getBaseUri();
        final String token = requestContext.getHeaderString(HttpHeaders.AUTHORIZATION);
        try {
            final List<PreferenceWrapperV1> preferences = PreferencesCommunicator.getPreferences(baseUri,
                    SessionCommunicator.getSessionUserName(baseUri, token));
            final Map<String, String> preferenceMap = new HashMap<>();
            for (final PreferenceWrapperV1 preference : preferences) {
                preferenceMap.put(preference.getName(), preference.getValue());
            }
            sessionData.setUserPreferences(preferenceMap);
        } catch (final BaseException e) {
            sessionData.setUserPreferences(new HashMap<>());
        }
    }
}
