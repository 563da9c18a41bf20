package com.hp.tpd.performancereports.web.v1.model.port;

import com.hp.tpd.performancereports.web.v1.model.base.BaseHistogramDataV1;

/**
 * Declares nothing beyond BaseHistogramDataV1 and serves only as the port type.
 */
public interface PortHistogramDataV1 extends BaseHistogramDataV1 {
}
