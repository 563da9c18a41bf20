/*
 * Extends AlertsOperationV1 with five strings, each exchanged under the JSON key named in its
 * getter and setter annotations.
 */
package com.hp.tpd.performancealerts.web.v1.model.alerts.vlun;

import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface VlunAlertsCreateV1 extends AlertsOperationV1 {
    
    /**
     * The JSON key is "host", not the method name, so renaming these accessors leaves the JSON
     * format unchanged.
     */
    @JsonProperty("host")
    public String getHostName();
    
    @JsonProperty("host")
    public void setHostName(String hostName);

    @JsonProperty("vvSet")
    public String getVvSets();
    
    @JsonProperty("vvSet")
    public void setVvSets(String vvSets);
    
    @JsonProperty("hostSet")
    public String getHostSets();
    
    @JsonProperty("hostSet")
    public void setHostSets(String hostSets);
    
    /**
     * Bound to "hostPorts". getPorts and setPorts must keep the same key, or Jackson would treat
     * them as two separate properties.
     */
    @JsonProperty("hostPorts")
    public String getPorts();
    
    @JsonProperty("hostPorts")
    public void setPorts(String ports);
    
    @JsonProperty("volumes")
    public String getVolumes();
    
    @JsonProperty("volumes")
    public void setVolumes(String volumes);

}
