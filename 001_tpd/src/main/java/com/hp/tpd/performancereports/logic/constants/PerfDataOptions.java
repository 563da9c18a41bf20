/*
 * Aggregation choices carrying lowercase codes that serve as their text form, e.g. "avg" for AVG.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.share.BaseException;

public enum PerfDataOptions {

	AVG("avg"),
	MAX("max"),
	MIN("min"),
	DETAIL("detail");
	
	private PerfDataOptions(String value){
		this.value = value;
	}
	
	@Override
	public String toString(){
		return this.value;
	}
	
	/**
	 * Case-sensitive match on the code: "max" gives MAX, while "MAX" or null throws BaseException
	 * instead of returning null.
	 */
	public static PerfDataOptions toEnum(String value) throws BaseException {

		PerfDataOptions perfDataOption = null;

		for (PerfDataOptions dataOption : values()) {
			if (dataOption.value.equals(value)) {
				perfDataOption = dataOption;
				break;
			}
		}
		if (perfDataOption != null) {
			return perfDataOption;
		} else {
			throw new BaseException("Unsupported perf data option: "+value);
		}
	}
	
	private final String value;
}
