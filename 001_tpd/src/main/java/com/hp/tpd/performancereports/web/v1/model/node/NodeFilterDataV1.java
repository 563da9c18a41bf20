/*
 * Adds a state filter field to FilterDataV1; the Java name says CpuState but the JSON key is
 * state.
 */
package com.hp.tpd.performancereports.web.v1.model.node;

import com.hp.tpd.performancereports.web.v1.model.base.FilterDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface NodeFilterDataV1 extends FilterDataV1 {
    @JsonProperty("state")
    void setCpuState(String cpuState);

    @JsonProperty("state")
    String getCpuState();
}
