package com.hp.tpd.performancereports.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;

/**
 * Element type of the exception messages of a system's report data.
 */
public interface ExceptionDataV1 extends BaseGet {
}
