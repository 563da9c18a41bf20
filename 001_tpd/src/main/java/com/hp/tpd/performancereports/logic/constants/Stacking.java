/*
 * Stacking modes for chart output. NULL's toString is the four-letter text "null", not a null
 * reference.
 */
package com.hp.tpd.performancereports.logic.constants;

/**
 * Stacking constants for generating Amcharts
 */

public enum Stacking {
    NORMAL("normal"),
    PERCENT("percent"),
    NULL("null");

    private String stacking;

    Stacking(String stacking) {
        this.stacking = stacking;
    }

    public String toString() {
        return stacking;
    }


}
