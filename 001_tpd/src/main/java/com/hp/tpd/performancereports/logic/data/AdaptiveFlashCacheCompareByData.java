/*
 * Checks a raw metric string with the adaptive flash cache rule in ValidationUtils and stores the
 * resulting metric on the base class.
 */
package com.hp.tpd.performancereports.logic.data;

import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.share.BaseException;

public class AdaptiveFlashCacheCompareByData extends CompareByData{

	@Override
	public void validateAndSetMetric(String metric) throws BaseException {

		super.setMetric(ValidationUtils.validateAdaptiveFlashCompareByMetric(metric));

	}

}
