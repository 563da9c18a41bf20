/*
 * Checks a metric string with the RC volume compare-by rule and stores the result;
 * RCopyVolumeCompareByData reuses this check unchanged.
 */
package com.hp.tpd.performancereports.logic.data;

import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.share.BaseException;

public class RCVolumeCompareByData extends CompareByData {

	@Override
	public void validateAndSetMetric(String metric) throws BaseException {

		super.setMetric(ValidationUtils.validateRCVolumeCompareByMetric(metric));

	}

}
