/*
 * Binds the physical-disk performance model interface to the shared performance wrapper, adding no
 * state or behavior of its own.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.pd;

import com.hp.tpd.performancereports.web.v1.model.pd.PDPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BasePerformanceDataWrapperV1;

public class PDPerformanceDataWrapperV1 extends BasePerformanceDataWrapperV1 implements PDPerformanceDataV1{
}
