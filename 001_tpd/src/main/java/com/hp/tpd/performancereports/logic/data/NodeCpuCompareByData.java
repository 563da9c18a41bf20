/*
 * Validates a metric string with the node CPU compare-by check and stores the result through the
 * base class setter.
 */
package com.hp.tpd.performancereports.logic.data;

import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.share.BaseException;

public class NodeCpuCompareByData extends CompareByData {

	@Override
	public void validateAndSetMetric(String metric) throws BaseException {

		super.setMetric(ValidationUtils.validateNodeCpuCompareByMteric(metric));
	}

}
