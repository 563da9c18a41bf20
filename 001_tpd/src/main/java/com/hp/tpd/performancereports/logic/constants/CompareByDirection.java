/*
 * Two constants; renaming either breaks stored requests and templates that hold the old name.
 */
package com.hp.tpd.performancereports.logic.constants;

/**
 * Direction of a compare-by selection: the top or the bottom objects by the chosen metric.
 * Requests and templates hold the constant name.
 */
public enum CompareByDirection {
    TOP,
    BOTTOM
}
