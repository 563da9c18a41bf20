/*
 * Extends AlertsOperationV1 with one string under the JSON key "portTypes", bound by Jackson
 * annotations on a matching getter and setter.
 */
package com.hp.tpd.performancealerts.web.v1.model.alerts.port;

import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface PortAlertsCreateV1 extends AlertsOperationV1 {

    @JsonProperty("portTypes")
    public String getPortTypes();

    @JsonProperty("portTypes")
    public void setPortTypes(String portTypes);
}
