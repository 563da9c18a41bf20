// Stand-in for the host web framework: builds the standard "forbidden" and "not found" errors.
package com.hp.tpd.share;

import java.net.HttpURLConnection;

public final class ErrorsUtil {

    private ErrorsUtil() {
    }

    public static BaseException makeObjectForbidden(final String objectType, final String objectId) {
        return new BaseException(objectType + " " + objectId + " is not accessible", HttpURLConnection.HTTP_FORBIDDEN);
    }

    public static BaseException makeObjectNotFound(final String objectType, final String objectId) {
        return new BaseException(objectType + " " + objectId + " was not found", HttpURLConnection.HTTP_NOT_FOUND);
    }

    public static BaseException reportObjectForbidden() {
        return new BaseException("The report is not accessible", HttpURLConnection.HTTP_FORBIDDEN);
    }
}
