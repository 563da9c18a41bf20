package com.hp.tpd.performancereports.web.v1.model.port;

import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;

/**
 * Declares nothing beyond BasePerformanceDataV1 and serves only as the port type.
 */
public interface PortPerformanceDataV1 extends BasePerformanceDataV1 {
}
