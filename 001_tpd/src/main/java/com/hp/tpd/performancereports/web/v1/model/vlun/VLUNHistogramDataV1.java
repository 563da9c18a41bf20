package com.hp.tpd.performancereports.web.v1.model.vlun;

import com.hp.tpd.performancereports.web.v1.model.base.BaseHistogramDataV1;

/**
 * The histogram data for the VLUN entity.
 */
public interface VLUNHistogramDataV1 extends BaseHistogramDataV1 {

}
