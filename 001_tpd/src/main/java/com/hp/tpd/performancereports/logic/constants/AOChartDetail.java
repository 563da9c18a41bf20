/*
 * Maps chart detail levels to integers that double at each step: FINE 2, MEDIUM 4, COARSE 8.
 */
package com.hp.tpd.performancereports.logic.constants;

public enum AOChartDetail {
    FINE(2), MEDIUM(4), COARSE(8);

    private int value;

    AOChartDetail(int value) {
        this.value = value;
    }

    public int getChartDetailValue() {
        return value;
    }
}
