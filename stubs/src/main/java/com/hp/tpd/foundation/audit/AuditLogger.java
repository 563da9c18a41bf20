// Stand-in for the host web framework: the audit trail, written as lines to the "Audit" logger.
package com.hp.tpd.foundation.audit;

import com.hp.tpd.share.logger.Logger;

import java.net.URI;

public final class AuditLogger {

    private static final Logger logger = Logger.getLogger("Audit");

    private AuditLogger() {
    }

    public static void log(final URI baseUri, final String sessionToken, final AuditEntry entry) {
        logger.info("AUDIT " + entry + " server=" + baseUri);
    }
}
