// Stand-in for the host web framework: resolves the systems a session works on, from the connected arrays in TPDDataStore.
package com.hp.tpd.logic.util;

import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A system is known by its WWN, which is the UID of its TPDStorageArray. */
public final class SystemUtil {

    private SystemUtil() {
    }

    /** The connected array of that UID, or null; no session check. */
    public static TPDStorageArray getStorageArray(final String arrayUID) {
        final TPDBaseObject object = arrayUID == null ? null : TPDDataStore.getInstance().get(arrayUID);
        return object instanceof TPDStorageArray ? (TPDStorageArray) object : null;
    }

    /** The WWNs that name a connected array, in their order. */
    public static List<String> filterArraysOnly(final Collection<String> systemWWNs) {
        final List<String> arrays = new ArrayList<>();
        for (final String systemWWN : systemWWNs) {
            if (getStorageArray(systemWWN) != null) {
                arrays.add(systemWWN);
            }
        }
        return arrays;
    }

    /**
     * The comma-separated selection as a list of WWNs; without a selection, every connected array
     * the session may reach.
     */
    public static List<String> getSystemsToProcess(final URI baseUri, final String sessionToken,
            final String selectedSystems) throws BaseException {
        if (selectedSystems == null || selectedSystems.trim().isEmpty()) {
            return filterArraysOnly(SessionCommunicator.getSessionSystems(sessionToken));
        }
        final List<String> systems = new ArrayList<>();
        for (final String systemWWN : selectedSystems.split(",")) {
            if (!systemWWN.trim().isEmpty()) {
                systems.add(systemWWN.trim());
            }
        }
        return systems;
    }

    /** As getSystemsToProcess, with every selected system checked to be reachable. */
    public static List<String> parseAndValidateSystems(final URI baseUri, final String sessionToken,
            final String selectedSystems) throws BaseException {
        final List<String> systems = getSystemsToProcess(baseUri, sessionToken, selectedSystems);
        for (final String systemWWN : systems) {
            SessionCommunicator.validateSystemAccessible(baseUri, sessionToken, systemWWN);
        }
        return systems;
    }

    /** The array, or a BaseException with 401, 403 or 404. */
    public static TPDStorageArray getAccessibleSystem(final URI baseUri, final String sessionToken,
            final String systemWWN) throws BaseException {
        SessionCommunicator.validateSystemAccessible(baseUri, sessionToken, systemWWN);
        return getStorageArray(systemWWN);
    }

    public static List<TPDStorageArray> getAccessibleArrays(final URI baseUri, final String sessionToken)
            throws BaseException {
        final List<TPDStorageArray> arrays = new ArrayList<>();
        for (final String systemWWN : getSystemsToProcess(baseUri, sessionToken, null)) {
            arrays.add(getStorageArray(systemWWN));
        }
        return arrays;
    }
}
