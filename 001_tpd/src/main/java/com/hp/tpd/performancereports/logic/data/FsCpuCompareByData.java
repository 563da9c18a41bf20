/*
 * Validates the metric string with the file system CPU rule, then passes the result to the base
 * setter.
 */
package com.hp.tpd.performancereports.logic.data;

import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.share.BaseException;

public class FsCpuCompareByData extends CompareByData {

	@Override
	public void validateAndSetMetric(String metric) throws BaseException {
		super.setMetric(ValidationUtils.validateFsCpuCompareByMetric(metric));
	}

}
