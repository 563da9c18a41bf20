// Stand-in for the host web framework: keeps the client session data of the current thread.
package com.hp.tpd.share.resteasy.filters;

/**
 * Never answers null. A thread started by another thread begins with a copy of the starting
 * thread's session data.
 */
public enum ClientSessionDataStore {

    INSTANCE;

    private final InheritableThreadLocal<ClientSessionData> current = new InheritableThreadLocal<ClientSessionData>() {
        @Override
        protected ClientSessionData initialValue() {
            return new ClientSessionData();
        }

        @Override
        protected ClientSessionData childValue(final ClientSessionData parent) {
            return parent.copy();
        }
    };

    public ClientSessionData getSessionData() {
        return current.get();
    }

    public void setSessionData(final ClientSessionData sessionData) {
        current.set(sessionData == null ? new ClientSessionData() : sessionData);
    }
}
