/*
 * Extends AlertsOperationV1 with one string mapped to the JSON key "node". The getter and setter
 * share that key through their annotations.
 */
package com.hp.tpd.performancealerts.web.v1.model.alerts.cpu;

import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface CPUAlertsCreateV1 extends AlertsOperationV1 {

 
    @JsonProperty("node")
    public String getNode();
    
    @JsonProperty("node")
    public void setNode(String nodes);
}
