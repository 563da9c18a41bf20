// Stand-in for the array client library: the overall state of an object, with its numeric value
package com.tpd.inform.data.base;

public enum TPDOverallState {
    NORMAL(1), DEGRADED(2), FAILED(3), UNKNOWN(99);

    private final int stateValue;

    TPDOverallState(int stateValue) {
        this.stateValue = stateValue;
    }

    public int getStateValue() {
        return stateValue;
    }

    /** The state with the given value; UNKNOWN when none has it. */
    public static TPDOverallState getState(int stateValue) {
        for (TPDOverallState state : values()) {
            if (state.stateValue == stateValue) {
                return state;
            }
        }
        return UNKNOWN;
    }
}
