/*
 * Exposes a stored VLUN report template's filter selections on top of the common template data,
 * each as a single string. These are volumes, LUN IDs, hosts, volume sets, host sets, host ports,
 * VM names, VM hosts and vvolSC.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.vlun;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface VlunReportTemplateDataV1 extends ReportTemplateDataV1 {
    @JsonProperty("volumes")
    String getVolumes();

    @JsonProperty("volumes")
    void setVolumes(String volumes);

    @JsonProperty("lunIds")
    String getLunIds();

    @JsonProperty("lunIds")
    void setLunIds(String lunIds);
    
    /**
     * Here the key is the plural hosts, while VlunReportTemplateCreateDataV1 uses host. Code that
     * copies values between the two types must map one key to the other.
     */
    @JsonProperty("hosts")
    String getHosts();

    @JsonProperty("hosts")
    void setHosts(String hosts);
    
    @JsonProperty("vvSet")
    String getVolumeSets();
    
    @JsonProperty("vvSet")
    void setVolumeSets(String vvSets);
    
    @JsonProperty("hostSet")
    String getHostSets();

    @JsonProperty("hostSet")
    void setHostSets(String hostSets);
    
    @JsonProperty("hostPorts")
    String getPorts();

    @JsonProperty("hostPorts")
    void setPorts(String ports);
    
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
