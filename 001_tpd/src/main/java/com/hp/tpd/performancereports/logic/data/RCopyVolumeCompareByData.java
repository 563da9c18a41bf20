/*
 * Extends the RC volume compare-by data, keeping its metric check, and adds a stat type that is
 * either set directly or parsed from text.
 */
package com.hp.tpd.performancereports.logic.data;

import com.hp.tpd.performancereports.logic.constants.RemoteCopyStatType;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.share.BaseException;

public class RCopyVolumeCompareByData extends RCVolumeCompareByData {

	RemoteCopyStatType statType;

	public RemoteCopyStatType getStatType() {
		return statType;
	}

	public void setStatType(RemoteCopyStatType statType) {
		this.statType = statType;
	}

	/**
	 * The text goes through the order-by stat type check; if that throws, statType keeps its
	 * earlier value.
	 */
	public void validateAndSetStatType(String statType) throws BaseException {
		setStatType(ValidationUtils.validateRemoteCopyOrderByStatType(statType));
	}

}
