/*
 * Lists twelve report subcomponents, named with the prefixes NODE_, RC_, PORT_ and CMP_.
 */
package com.hp.tpd.performancereports.logic.constants;

public enum PerformanceReportsSubComponent {
	NODE_CACHE,
	NODE_CPU,
	NODE_FLASHCACHE,
	NODE_LINK,
	RC_VOLUME,
	RC_LINK,
	PORT_ISCSI,
	PORT_ISCSISESSION,
	CMP_VV,
	PORT_FCOE,
	PORT_DATA,
	PORT_CONTROL
}
