/*
 * Two report data types with display text "Historical" and "Real time"; toEnum maps that exact
 * text back, returning null for unmatched or null input.
 */
package com.hp.tpd.performancereports.logic.constants;

public enum PerformanceReportDataType {

	HISTORICAL("Historical"), REAL_TIME("Real time");
	
	private PerformanceReportDataType(String value){
		this.value = value;
	}
	
	@Override
	public String toString(){
		return this.value;
	}
	
	public static PerformanceReportDataType toEnum(String value) {

		PerformanceReportDataType reportType = null;

		for (PerformanceReportDataType enumObj : values()) {
			if (enumObj.value.equals(value)) {
				reportType = enumObj;
			}
		}
		return reportType;
	}
	
	private final String value;
}
