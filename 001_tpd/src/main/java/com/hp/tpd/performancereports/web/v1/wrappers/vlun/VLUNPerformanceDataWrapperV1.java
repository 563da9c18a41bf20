package com.hp.tpd.performancereports.web.v1.wrappers.vlun;

import com.hp.tpd.performancereports.web.v1.model.vlun.VLUNPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BasePerformanceDataWrapperV1;

/**
 * Wrapper class to hold the VLUN performance data
 */
public class VLUNPerformanceDataWrapperV1 extends BasePerformanceDataWrapperV1 implements VLUNPerformanceDataV1 {
}
