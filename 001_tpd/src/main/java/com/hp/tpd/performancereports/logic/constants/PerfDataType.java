/*
 * Three data types carrying lowercase codes. toEnum maps an exact code such as "percentile" back
 * to its constant and returns null when nothing matches.
 */
package com.hp.tpd.performancereports.logic.constants;

public enum PerfDataType {

    SUMMARY("summary"),
    DETAIL("detail"),
    PERCENTILE("percentile");
	
	private PerfDataType(String value){
		this.value = value;
	}
	
	@Override
	public String toString(){
		return this.value;
	}
	
	public static PerfDataType toEnum(String value) {

		PerfDataType perfDataType = null;

		for (PerfDataType enumObj : values()) {
			if (enumObj.value.equals(value)) {
                perfDataType = enumObj;
				break;
			}
		}
		return perfDataType;
	}
	
	private final String value;

}
