/*
 * Describes a vvolSC row in performance data as a device with system fields. It adds the vvolSC
 * name and a vvol count, with the count also held as a String.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.vlun;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemV1;
import com.hp.tpd.share.web.model.base.DeviceGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface PerformanceVvolSCV1 extends DeviceGet, SystemV1 {
    @JsonProperty("vvolSC")
    String getVvolSC();

    @JsonProperty("vvolSC")
    void setVvolSC(String vvolSC);
    
    @JsonProperty("vvolCount")
    String getVvolCount();

    @JsonProperty("vvolCount")
    void setVvolCount(String vvolCount);
}
