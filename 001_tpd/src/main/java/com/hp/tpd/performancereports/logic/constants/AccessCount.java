/*
 * Names the three ways an access count can be shown, each mapped to the lowercase string that
 * toString returns.
 */
package com.hp.tpd.performancereports.logic.constants;

public enum AccessCount {
    NUMBER("number"), PERCENTAGE("percentage"), PERCENTAGE_AREA("percentage_area");

    private final String value;

    AccessCount(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
