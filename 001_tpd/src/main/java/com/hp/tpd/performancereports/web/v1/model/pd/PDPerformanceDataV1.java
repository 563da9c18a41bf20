/*
 * Subtype of BasePerformanceDataV1 that adds no members of its own.
 */
package com.hp.tpd.performancereports.web.v1.model.pd;

import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;

public interface PDPerformanceDataV1 extends BasePerformanceDataV1 {
}
