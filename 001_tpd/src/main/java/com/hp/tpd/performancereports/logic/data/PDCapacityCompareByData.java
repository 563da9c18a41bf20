/*
 * Checks the metric string with the physical disk capacity rule and stores it; a failing check
 * throws before anything is stored.
 */
package com.hp.tpd.performancereports.logic.data;

import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.share.BaseException;

public class PDCapacityCompareByData extends CompareByData {

	@Override
	public void validateAndSetMetric(String metric) throws BaseException {

		super.setMetric(ValidationUtils.validatePDCapacityCompareByMetric(metric));

	}

}
