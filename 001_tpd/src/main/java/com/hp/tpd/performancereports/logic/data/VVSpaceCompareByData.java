/*
 * Checks metric strings with the VV space rule and, unlike its siblings, offers a constructor that
 * sets the enabled flag.
 */
package com.hp.tpd.performancereports.logic.data;

import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.share.BaseException;

public class VVSpaceCompareByData extends CompareByData {

	@Override
	public void validateAndSetMetric(String metric) throws BaseException {
		super.setMetric(ValidationUtils.validateVVSpaceCompareByMetric(metric));
	}

	/**
	 * Sets only the enabled flag; direction, number and metric stay null until set.
	 */
	public VVSpaceCompareByData(boolean compareBy) {
		setCompareByEnabled(compareBy);
	}

	public VVSpaceCompareByData() {
	}
}
