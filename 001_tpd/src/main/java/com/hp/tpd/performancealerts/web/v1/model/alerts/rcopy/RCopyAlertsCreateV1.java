/*
 * Extends AlertsOperationV1 with a target string. Its accessors are named getTarget and setTarget,
 * but Jackson binds them to the JSON key "rcTarget".
 */
package com.hp.tpd.performancealerts.web.v1.model.alerts.rcopy;

import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface RCopyAlertsCreateV1 extends AlertsOperationV1 {
    
    @JsonProperty("rcTarget")
    public String getTarget();
    
    @JsonProperty("rcTarget")
    public void setTarget(String rcTarget);
    

}
