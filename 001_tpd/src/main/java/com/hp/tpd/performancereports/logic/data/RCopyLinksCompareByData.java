/*
 * Validates the metric string with the remote copy links rule and stores the returned metric, or
 * throws BaseException without storing.
 */
package com.hp.tpd.performancereports.logic.data;

import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.share.BaseException;

public class RCopyLinksCompareByData extends CompareByData {

	@Override
	public void validateAndSetMetric(String metric) throws BaseException {

		super.setMetric(ValidationUtils.validateRCopyLinksCompareByMetric(metric));
	}

}
