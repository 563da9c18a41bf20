/*
 * Marks node link performance data and adds nothing beyond BasePerformanceDataV1.
 */
package com.hp.tpd.performancereports.web.v1.model.node;

import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;

public interface NodeLinkDataV1 extends BasePerformanceDataV1 {

}
