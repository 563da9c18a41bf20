/*
 * Extends the template creation fields with the VLUN filter values, each held as a single string.
 * These are hosts, volume sets, host sets, host ports, volumes, VM names, VM hosts and vvolSC.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.vlun;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface VlunReportTemplateCreateDataV1 extends ReportTemplateCreateV1 {
    /**
     * The JSON key is the singular host while the accessors are plural. The vvSet, hostSet, vmName
     * and vmHost keys follow the same pattern.
     */
    @JsonProperty("host")
    String getHosts();

    @JsonProperty("host")
    void setHosts(String osTypes);
    
    @JsonProperty("vvSet")
    String getVvSets();
    
    @JsonProperty("vvSet")
    void setVvSets(String vvSets);
    
    @JsonProperty("hostSet")
    String getHostSets();

    @JsonProperty("hostSet")
    void setHostSets(String hostss);
    
    @JsonProperty("hostPorts")
    String getPorts();
    
    @JsonProperty("hostPorts")
    void setPorts(String ports);

    @JsonProperty("volumes")
    String getVolumes();

    @JsonProperty("volumes")
    void setVolumes(String volumes);
    
    @JsonProperty("vmName")
    String getVmNames();

    @JsonProperty("vmName")
    void setVmNames(String vmNames);
    
    @JsonProperty("vmHost")
    String getVmHosts();

    @JsonProperty("vmHost")
    void setVmHosts(String vmHosts);
    
    @JsonProperty("vvolSC")
	String getVvolSC();
	
	@JsonProperty("vvolSC")
    void setVvolSC(String vvolSC);
}
