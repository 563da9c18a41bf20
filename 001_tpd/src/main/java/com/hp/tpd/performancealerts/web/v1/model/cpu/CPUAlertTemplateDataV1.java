package com.hp.tpd.performancealerts.web.v1.model.cpu;

import com.hp.tpd.performancealerts.web.v1.model.base.StandardAlertTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Adds a node selection string under the plural key nodes. The create request uses node.
 */
public interface CPUAlertTemplateDataV1 extends StandardAlertTemplateDataV1 {

    /**
     * @return A string that has an indicator for which object are selected/not selected
     */
    @JsonProperty("nodes")
    public String getNodes();

    /**
     * Takes the same selection string that getNodes returns.
     */
    @JsonProperty("nodes")
    public void setNodes(String nodes);

}
