/*
 * Describes a VLUN row in performance data as a device with system fields. It adds the host name,
 * host OS and host path as strings, each under its own Jackson key.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.vlun;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemV1;
import com.hp.tpd.share.web.model.base.DeviceGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface PerformanceVlunV1 extends DeviceGet, SystemV1 {
    @JsonProperty("hostName")
    String getHostName();

    @JsonProperty("hostName")
    void setHostName(String hostName);

    @JsonProperty("hostOS")
    String getHostOS();

    @JsonProperty("hostOS")
    void setHostOS(String hostOS);

    @JsonProperty("hostPath")
    String getHostPath();

    @JsonProperty("hostPath")
    void setHostPath(String hostPath);
}
