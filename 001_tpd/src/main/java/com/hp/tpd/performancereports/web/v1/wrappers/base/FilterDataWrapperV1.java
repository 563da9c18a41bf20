package com.hp.tpd.performancereports.web.v1.wrappers.base;

import com.hp.tpd.performancereports.web.v1.model.base.FilterDataV1;
import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;

/*
 * A component wrapper that exposes the id as a String
 */
public class FilterDataWrapperV1 extends DeviceGetWrapper
		implements
			FilterDataV1 {

	/**
	 * Returns null when there is no id, otherwise the id as decimal text, e.g. 42 gives "42".
	 */
	@Override
	public String getIDString() {
		return super.getId() == null ? null : super.getId().toString();
	}
}
