/*
 * Binds the port histogram model interface to the shared histogram wrapper, adding no state or
 * behavior of its own.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.port;

import com.hp.tpd.performancereports.web.v1.model.port.PortHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseHistogramDataWrapperV1;

public class PortHistogramDataWrapperV1 extends BaseHistogramDataWrapperV1 implements PortHistogramDataV1 {
}
