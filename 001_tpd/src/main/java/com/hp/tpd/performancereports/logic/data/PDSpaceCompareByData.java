/*
 * Checks the metric string with the PD space rule in ValidationUtils and keeps what it returns as
 * the metric.
 */
package com.hp.tpd.performancereports.logic.data;

import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.share.BaseException;

public class PDSpaceCompareByData extends CompareByData {

	@Override
	public void validateAndSetMetric(String metric) throws BaseException {

		super.setMetric(ValidationUtils.validatePDSpaceCompareByMetric(metric));

	}

}
