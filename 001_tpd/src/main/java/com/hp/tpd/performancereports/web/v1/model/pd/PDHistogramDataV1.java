/*
 * Subtype of BaseHistogramDataV1 that adds no members of its own.
 */
package com.hp.tpd.performancereports.web.v1.model.pd;

import com.hp.tpd.performancereports.web.v1.model.base.BaseHistogramDataV1;

public interface PDHistogramDataV1 extends BaseHistogramDataV1 {
}
