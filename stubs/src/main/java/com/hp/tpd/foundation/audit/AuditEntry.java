// Stand-in for the host web framework: one audit record (who did what to which object, with what result).
package com.hp.tpd.foundation.audit;

public class AuditEntry {

    private final String systemName;

    private final String userName;

    private final String action;

    private final String objectType;

    private final String objectUID;

    private final String result;

    private final String severity;

    private final String message;

    public AuditEntry(final String systemName, final String userName, final String sessionToken, final String action,
            final String objectType, final String objectUID, final String result, final String severity,
            final String message) {
        this.systemName = systemName;
        this.userName = userName;
        this.action = action;
        this.objectType = objectType;
        this.objectUID = objectUID;
        this.result = result;
        this.severity = severity;
        this.message = message;
    }

    /** The audit line; the session token is not kept. */
    @Override
    public String toString() {
        return String.format("system=%s user=%s action=%s type=%s uid=%s result=%s severity=%s message=%s",
                systemName, userName, action, objectType, objectUID, result, severity, message);
    }
}
