/*
 * Names three I/O directions: read, write and their total.
 */
package com.hp.tpd.performancereports.logic.constants;

public enum IOType {
    READ,
    WRITE,
    TOTAL
}
