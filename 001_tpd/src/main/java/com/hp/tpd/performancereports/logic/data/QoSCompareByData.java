/*
 * Runs the metric string through the QoS compare-by check and stores the returned metric on the
 * base class.
 */
package com.hp.tpd.performancereports.logic.data;

import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.share.BaseException;

public class QoSCompareByData extends CompareByData {

	@Override
	public void validateAndSetMetric(String metric) throws BaseException {
		super.setMetric(ValidationUtils.validateQoSCompareByMetric(metric));
	}

}
