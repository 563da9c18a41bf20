/*
 * Two constants; renaming one breaks stored values that hold its old name.
 */
package com.hp.tpd.performancereports.logic.constants;

/**
 * Compare-with options of a report: no comparison, or comparison across systems. Requests and
 * templates hold the constant name.
 */
public enum CompareWithOption {
    NONE,
    SYSTEMS
}
