/*
 * Describes a virtual machine row in performance data as a device with system fields. It adds the
 * VM's name, ID, host, vvolSC, vvol count and state, all as strings.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.vlun;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemV1;
import com.hp.tpd.share.web.model.base.DeviceGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface PerformanceVMV1 extends DeviceGet, SystemV1 {
    @JsonProperty("vmName")
    String getVmName();

    @JsonProperty("vmName")
    void setVmName(String vmName);
    
    @JsonProperty("vmID")
    public String getVmID();

    @JsonProperty("vmID")
    void setVmID(String vmID);
    
    @JsonProperty("vmHost")
    String getVmHost();

    @JsonProperty("vmHost")
    void setVmHost(String vmName);
    
    @JsonProperty("vvolSC")
    String getVvolSC();
    
    @JsonProperty("vvolSC")
    void setVvolSC(String path);
    
    /**
     * The vvol count is carried as a String rather than a number, so callers must parse it before
     * doing any arithmetic.
     */
    @JsonProperty("vvolCount")
    String getVvolCount();

    @JsonProperty("vvolCount")
    void setVvolCount(String vvolcount);
    
    @JsonProperty("vmState")
    String getVmState();

    @JsonProperty("vmState")
    void setVmState(String vmState);
}
