package com.hp.tpd.performancereports.web.v1.wrappers.vlun;

import com.hp.tpd.performancereports.web.v1.model.vlun.VLUNHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseHistogramDataWrapperV1;

/**
 * Wrapper class to hold the VLUN histogram data
 */
public class VLUNHistogramDataWrapperV1 extends BaseHistogramDataWrapperV1 implements VLUNHistogramDataV1 {

}
