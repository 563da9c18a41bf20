package com.hp.tpd.performancereports.web.v1.model.vlun;

import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;

/**
 * The performance data for the VLUNs.
 */
public interface VLUNPerformanceDataV1 extends BasePerformanceDataV1 {

}
