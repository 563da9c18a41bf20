/*
 * Two percentile drawing choices whose text form is "All" or "None", with toEnum converting that
 * text back.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.share.BaseException;

/**
 * Options for Percentile values drawing
 */
public enum PercentileOptions {

	/**
	 * draw percentile curves for all 
	 */
	ALL("All"),

	/**
	 * Don't draw any percentile curve .
	 */
	NONE("None");
	
	private final String value;

	PercentileOptions(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return this.value;
	}
	
	/**
	 * Exact, case-sensitive match on the text: "None" gives NONE, while "none", null or any other
	 * text throws BaseException.
	 */
	public static PercentileOptions toEnum(String value) throws BaseException {

		PercentileOptions percentileOption = null;

		for (PercentileOptions dataOption : values()) {
			if (dataOption.value.equals(value)) {
				percentileOption = dataOption;
				break;
			}
		}
		if (percentileOption != null) {
			return percentileOption;
		} else {
			throw new BaseException("Unsupported perf data option: "+value);
		}
	}
	
}
