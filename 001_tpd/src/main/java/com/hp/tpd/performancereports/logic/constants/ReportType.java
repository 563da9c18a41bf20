/*
 * Two constants; renaming one breaks values stored under its old name.
 */
package com.hp.tpd.performancereports.logic.constants;

/**
 * Report types of a performance report: values against time (VSTIME) or values at one time
 * (ATTIME). Query parameters and templates hold the constant name.
 */
public enum ReportType {
    VSTIME,
    ATTIME
}
