/*
 * Extends AlertsOperationV1 with one target string, which Jackson reads and writes under the JSON
 * key "target" through the annotated accessor pair.
 */
package com.hp.tpd.performancealerts.web.v1.model.alerts.qos;

import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface QosAlertsCreateV1 extends AlertsOperationV1 {
    
    @JsonProperty("target")
    public String getTarget();
    
    @JsonProperty("target")
    public void setTarget(String target);
    

}
