// Stand-in for the host web framework: the sign-in service; session tokens are those of the simulated array's users plus the sessions made here.
package com.hp.tpd.foundation.intercomm;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.resteasy.filters.ClientSessionDataStore;
import com.tpd.inform.api.TPDFeature;
import com.tpd.inform.api.TPDOperation;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.sim.SimUser;
import com.tpd.inform.sim.SimulatedArrays;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A token is refused with 401 when it is unknown or logged out. Users with a read-only role
 * ("browse", "audit") may see their systems but are authorized for no operation. A system session
 * (createSession) belongs to the user "system", may reach its one system, and acts for the user
 * named in the "username" header of the request it serves.
 */
public final class SessionCommunicator {

    private static final String SYSTEM_USER = "system";

    private static final Set<String> READ_ONLY_ROLES = Set.of("browse", "audit");

    private static final Map<String, Session> CREATED_SESSIONS = new ConcurrentHashMap<>();

    private static final Set<String> LOGGED_OUT_TOKENS = ConcurrentHashMap.newKeySet();

    private SessionCommunicator() {
    }

    public static String getSessionUserName(final URI baseUri, final String sessionToken) throws BaseException {
        final Session session = resolve(sessionToken);
        final String actingUser = ClientSessionDataStore.INSTANCE.getSessionData().getHeader("username");
        if (session.system && actingUser != null && !actingUser.isEmpty()) {
            return actingUser;
        }
        return session.userName;
    }

    /** The WWNs of the systems the session may reach. */
    public static List<String> getSessionSystems(final String sessionToken) throws BaseException {
        return new ArrayList<>(resolve(sessionToken).systems);
    }

    /** 404 for a system that is not connected, 403 for one the session may not reach. */
    public static void validateSystemAccessible(final URI baseUri, final String sessionToken, final String systemWWN)
            throws BaseException {
        final Session session = resolve(sessionToken);
        if (SystemUtil.getStorageArray(systemWWN) == null) {
            throw new BaseException("System " + systemWWN + " not found", 404);
        }
        if (!session.systems.contains(systemWWN)) {
            throw new BaseException("Access to system " + systemWWN + " is forbidden", 403);
        }
    }

    /** Whether the session may run the operation at all. */
    public static boolean isOperationAuthorized(final URI baseUri, final String sessionToken,
            final TPDOperation operation) throws BaseException {
        return !READ_ONLY_ROLES.contains(resolve(sessionToken).role);
    }

    /** Whether the session may run the operation on each of the comma-separated systems. */
    public static boolean isOperationAuthorized(final URI baseUri, final String sessionToken, final String systemWWNs,
            final TPDOperation operation) throws BaseException {
        if (!isOperationAuthorized(baseUri, sessionToken, operation) || systemWWNs == null) {
            return false;
        }
        for (final String systemWWN : systemWWNs.split(",")) {
            try {
                validateSystemAccessible(baseUri, sessionToken, systemWWN.trim());
            } catch (final BaseException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Throws 403 unless the session may run the operation on the system and every listed object
     * of it. Domains are not modelled by the simulated array, so domain is not checked.
     */
    public static void checkUserPermissions(final URI baseUri, final String sessionToken, final String systemWWN,
            final String domain, final List<String> objectUIDs, final TPDOperation operation) throws BaseException {
        validateSystemAccessible(baseUri, sessionToken, systemWWN);
        if (!isOperationAuthorized(baseUri, sessionToken, operation)) {
            throw new BaseException("Operation " + operation + " is not permitted to this user", 403);
        }
        if (objectUIDs != null) {
            for (final String objectUID : objectUIDs) {
                final TPDBaseObject object = TPDDataStore.getInstance().get(objectUID);
                if (object != null && !systemWWN.equals(object.getArrayUID())) {
                    throw new BaseException("Object " + objectUID + " is not on system " + systemWWN, 403);
                }
            }
        }
    }

    /** The session's systems when it may run the operation, else none. */
    public static Collection<String> getAuthorizedSystems(final URI baseUri, final String sessionToken,
            final TPDOperation operation) throws BaseException {
        if (!isOperationAuthorized(baseUri, sessionToken, operation)) {
            return new ArrayList<>();
        }
        return SystemUtil.filterArraysOnly(getSessionSystems(sessionToken));
    }

    /**
     * The session's systems whose licence holds the feature, each as a map with "systemWWN" and
     * "systemName", the form the host's licence service answers in.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Collection getLicensedSelectedSystems(final URI baseUri, final String sessionToken,
            final TPDFeature feature) throws BaseException {
        final List systems = new ArrayList();
        for (final String systemWWN : getSessionSystems(sessionToken)) {
            final TPDStorageArray array = SystemUtil.getStorageArray(systemWWN);
            if (array != null && array.getLicense() != null
                    && (feature != TPDFeature.SYSTEM_REPORTER || array.getLicense().isSREnabled())) {
                final Map<String, String> system = new LinkedHashMap<>();
                system.put("systemWWN", systemWWN);
                system.put("systemName", array.getName());
                systems.add(system);
            }
        }
        return systems;
    }

    /** A new system session for the system; the token is returned. */
    public static String createSession(final URI baseUri, final String systemWWN, final String locale,
            final String purpose, final boolean isSystemSession) {
        final String token = UUID.randomUUID().toString();
        final List<String> systems = systemWWN == null ? SimulatedArrays.get().getSystemWWNs()
                : Arrays.asList(systemWWN);
        CREATED_SESSIONS.put(token, new Session(SYSTEM_USER, "super", systems, isSystemSession));
        return token;
    }

    /** Keeps the session alive; answers who it belongs to. */
    public static Map<String, Object> getSessionContext(final URI baseUri, final String sessionToken)
            throws BaseException {
        final Session session = resolve(sessionToken);
        final Map<String, Object> context = new LinkedHashMap<>();
        context.put("userName", session.userName);
        context.put("role", session.role);
        context.put("systems", session.systems);
        return context;
    }

    /** The token is refused from now on. */
    public static void logoutSession(final URI baseUri, final String sessionToken) throws BaseException {
        resolve(sessionToken);
        if (CREATED_SESSIONS.remove(sessionToken) == null) {
            LOGGED_OUT_TOKENS.add(sessionToken);
        }
    }

    private static Session resolve(final String sessionToken) throws BaseException {
        if (sessionToken != null && !LOGGED_OUT_TOKENS.contains(sessionToken)) {
            final Session created = CREATED_SESSIONS.get(sessionToken);
            if (created != null) {
                return created;
            }
            final SimUser user = SimulatedArrays.get().findUserByToken(sessionToken);
            if (user != null) {
                return new Session(user.getName(), user.getRole(), user.getSystems(), false);
            }
        }
        throw new BaseException("The session is not valid", 401);
    }

    private static final class Session {

        private final String userName;

        private final String role;

        private final List<String> systems;

        private final boolean system;

        Session(final String userName, final String role, final List<String> systems, final boolean system) {
            this.userName = userName;
            this.role = role == null ? "" : role.toLowerCase();
            this.systems = systems == null ? new ArrayList<>() : new ArrayList<>(systems);
            this.system = system;
        }
    }
}
