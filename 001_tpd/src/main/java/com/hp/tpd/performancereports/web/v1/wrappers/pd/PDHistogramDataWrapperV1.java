/*
 * Binds the physical-disk histogram model interface to the shared histogram wrapper, adding no
 * state or behavior of its own.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.pd;

import com.hp.tpd.performancereports.web.v1.model.pd.PDHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseHistogramDataWrapperV1;

public class PDHistogramDataWrapperV1 extends BaseHistogramDataWrapperV1 implements PDHistogramDataV1 {
}
