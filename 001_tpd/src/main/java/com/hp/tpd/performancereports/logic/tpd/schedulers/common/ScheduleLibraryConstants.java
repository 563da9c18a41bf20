/*
 * Enumerates schedule library names. toString returns the display text, for example "Dynamic
 * Reports" for DR.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.common;

public enum ScheduleLibraryConstants {

	DR("Dynamic Reports");

	private String library;

	private ScheduleLibraryConstants(String dyanmicReports) {
		this.library = dyanmicReports;
	}

	@Override
	public String toString() {
		return this.library;
	}
}
