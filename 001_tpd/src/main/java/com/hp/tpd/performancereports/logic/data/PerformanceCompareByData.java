/*
 * Validates a metric string with the performance compare-by rule, then sets it; a thrown
 * BaseException means the earlier metric stays.
 */
package com.hp.tpd.performancereports.logic.data;

import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.share.BaseException;

public class PerformanceCompareByData extends CompareByData {

	@Override
	public void validateAndSetMetric(String metric) throws BaseException {

		super.setMetric(ValidationUtils.validatePerformanceCompareByMetric(metric));
	}

}
