/*
 * Checks a metric string with the CPG compare-by rule in ValidationUtils; if that throws, no
 * metric is stored.
 */
package com.hp.tpd.performancereports.logic.data;

import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.share.BaseException;

public class CpgSpaceCompareByData extends CompareByData {

	@Override
	public void validateAndSetMetric(String metric) throws BaseException {

		super.setMetric(ValidationUtils.validateCpgCompareByMteric(metric));
	}
}
