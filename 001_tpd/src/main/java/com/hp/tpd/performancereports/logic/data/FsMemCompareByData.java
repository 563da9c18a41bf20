/*
 * Validates the metric string with the file system memory rule and stores what ValidationUtils
 * returns as the metric.
 */
package com.hp.tpd.performancereports.logic.data;

import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.share.BaseException;

public class FsMemCompareByData extends CompareByData {

	@Override
	public void validateAndSetMetric(String metric) throws BaseException {
		super.setMetric(ValidationUtils.validateFsMemCompareByMetric(metric));
	}

}
