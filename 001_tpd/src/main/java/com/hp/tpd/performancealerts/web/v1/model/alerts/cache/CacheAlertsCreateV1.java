/*
 * Extends AlertsOperationV1 with a single string bound to the JSON key "node" by Jackson
 * annotations on its getter and setter.
 */
package com.hp.tpd.performancealerts.web.v1.model.alerts.cache;

import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface CacheAlertsCreateV1 extends AlertsOperationV1 {
    
    @JsonProperty("node")
    public String getNode();
    
    @JsonProperty("node")
    public void setNode(String nodes);
}
