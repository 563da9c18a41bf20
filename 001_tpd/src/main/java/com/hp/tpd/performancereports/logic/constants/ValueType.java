/*
 * Enum with two constants, INDIVIDUAL and AGGREGATED, and nothing else.
 */
package com.hp.tpd.performancereports.logic.constants;

public enum ValueType {
	INDIVIDUAL, AGGREGATED;
}
