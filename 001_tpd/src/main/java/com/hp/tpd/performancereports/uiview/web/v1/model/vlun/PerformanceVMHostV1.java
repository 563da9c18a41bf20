/*
 * Describes a VM host row in performance data as a device with system fields, adding the host name
 * under the vmHost key.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.vlun;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemV1;
import com.hp.tpd.share.web.model.base.DeviceGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface PerformanceVMHostV1 extends DeviceGet, SystemV1 {
    @JsonProperty("vmHost")
    String getVmHost();

    @JsonProperty("vmHost")
    void setVmHost(String vmHost);
}
