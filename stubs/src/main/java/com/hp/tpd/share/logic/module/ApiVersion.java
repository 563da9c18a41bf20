// Stand-in for the host web framework: the API version a client asks for in the X-API-Version header.
package com.hp.tpd.share.logic.module;

/** A positive whole version number; a missing or unreadable header means version 1. */
public final class ApiVersion {

    public static final ApiVersion DEFAULT = new ApiVersion(1);

    private final int version;

    public ApiVersion(final int version) {
        this.version = version;
    }

    public static ApiVersion parse(final String header) {
        if (header == null || header.trim().isEmpty()) {
            return DEFAULT;
        }
        try {
            final int value = (int) Double.parseDouble(header.trim());
            return value > 0 ? new ApiVersion(value) : DEFAULT;
        } catch (NumberFormatException e) {
            return DEFAULT;
        }
    }

    public int getVersion() {
        return version;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof ApiVersion && ((ApiVersion) o).version == version;
    }

    @Override
    public int hashCode() {
        return version;
    }

    @Override
    public String toString() {
        return String.valueOf(version);
    }
}
