/*
 * Adds disk type and disk speed strings to AlertsOperationV1. Jackson reads and writes each one
 * under its own JSON key through an annotated getter and setter pair.
 */
package com.hp.tpd.performancealerts.web.v1.model.alerts.pd;

import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface PDAlertsCreateV1 extends AlertsOperationV1 {
    
    @JsonProperty("diskType")
    public String getDiskType();
    
    @JsonProperty("diskType")
    public void setDiskType(String diskType);

    @JsonProperty("diskSpeed")
    public String getDiskSpeed();

    @JsonProperty("diskSpeed")
    public void setDiskSpeed(String diskSpeed);
}
