/*
 * Validates a metric string with the system space rule in ValidationUtils and stores the result as
 * the metric.
 */
package com.hp.tpd.performancereports.logic.data;

import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.share.BaseException;

public class SysSpaceCompareByData extends CompareByData {

	@Override
	public void validateAndSetMetric(String metric) throws BaseException {

		super.setMetric(ValidationUtils.validateSysSpaceCompareByMetric(metric));

	}
}
