/*
 * Extends AlertsOperationV1 with two strings, one under the JSON key "vv" and one under "vvSet".
 * Jackson pairs each getter with its setter through that shared key.
 */
package com.hp.tpd.performancealerts.web.v1.model.alerts.rcvv;

import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface RCopyVolumeAlertsCreateV1 extends AlertsOperationV1 {
    
    @JsonProperty("vv")
    public String getVV();
    
    @JsonProperty("vv")
    public void setVV(String vv);

    @JsonProperty("vvSet")
    public String getVvSets();
    
    @JsonProperty("vvSet")
    public void setVvSets(String vvSets);  

}
