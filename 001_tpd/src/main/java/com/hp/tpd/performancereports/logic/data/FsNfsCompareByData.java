/*
 * Runs the metric string through the NFS compare-by check and stores the result; a thrown
 * BaseException leaves the metric unchanged.
 */
package com.hp.tpd.performancereports.logic.data;

import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.share.BaseException;

public class FsNfsCompareByData extends CompareByData {

	@Override
	public void validateAndSetMetric(String metric) throws BaseException {
		super.setMetric(ValidationUtils.validateFsNfsCompareByMetric(metric));
	}

}
