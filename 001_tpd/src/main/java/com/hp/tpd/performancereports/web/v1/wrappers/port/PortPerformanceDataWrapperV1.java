/*
 * Binds the port performance model interface to the shared performance wrapper, adding no state or
 * behavior of its own.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.port;

import com.hp.tpd.performancereports.web.v1.model.port.PortPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BasePerformanceDataWrapperV1;

public class PortPerformanceDataWrapperV1 extends BasePerformanceDataWrapperV1 implements PortPerformanceDataV1 {
}
