/*
 * Checks a metric string with the node cache rule in ValidationUtils, then stores it; the setter
 * is reached only after a successful check.
 */
package com.hp.tpd.performancereports.logic.data;

import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.share.BaseException;

public class NodeCacheCompareByData  extends CompareByData{

	@Override
	public void validateAndSetMetric(String metric) throws BaseException {

		super.setMetric(ValidationUtils.validateNodeCacheCompareByMetric(metric));
	}

}
