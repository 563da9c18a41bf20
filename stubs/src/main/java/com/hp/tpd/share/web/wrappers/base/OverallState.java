// Stand-in for the host web framework: the overall state of an object as shown to REST clients.
package com.hp.tpd.share.web.wrappers.base;

import com.tpd.inform.data.base.TPDOverallState;

public enum OverallState {
    NORMAL, DEGRADED, FAILED, UNKNOWN;

    /** The state of the same name; UNKNOWN for null or any other name. */
    public static OverallState getState(final String name) {
        for (final OverallState state : values()) {
            if (state.name().equalsIgnoreCase(name)) {
                return state;
            }
        }
        return UNKNOWN;
    }

    public static OverallState getState(final TPDOverallState state) {
        return getState(state == null ? null : state.name());
    }
}
