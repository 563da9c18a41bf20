/*
 * Read-only JSON view of CPG filter fields. Each getter is bound to a fixed key through a Jackson
 * 1.x @JsonProperty, and no setters are declared here, so filling an instance is left to its
 * implementation.
 */
package com.hp.tpd.performancereports.web.v1.model.cpg;

import com.hp.tpd.performancereports.web.v1.model.base.FilterDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface CPGFilterDataV1 extends FilterDataV1 {

	@JsonProperty("raidDeviceTypeText")
	String getRaidDeviceTypeText();
	
    @JsonProperty("raidTypeText")
    String getRaidTypeText();
    
    @JsonProperty("deviceTypeText")
    String getDeviceTypeText();
    
    /**
     * Maps to "warningPct", which is a separate key from "percWarning" below, so both Integer
     * fields appear side by side in the JSON.
     */
    @JsonProperty("warningPct")
    Integer getWarningPercent();
    
    @JsonProperty("percWarning")
    Integer getPercWarning();
    
    @JsonProperty("freeSpace")
    Long getFreeSpace();

    @JsonProperty("freeRawSpace")
    Long getFreeRawSpace();
    
    @JsonProperty("usedSpace")
    Long getUsedSpace();
    
    @JsonProperty("vvCount")
    Integer getVvCount();
    
    @JsonProperty("aoConfigurationID")
    Long getAoConfigurationID();
    
    @JsonProperty("aoConfigurationName")
    String getAOConfigurationName();
    
}
