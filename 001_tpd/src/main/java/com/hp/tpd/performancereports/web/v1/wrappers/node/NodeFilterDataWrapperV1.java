/*
 * Adds a CPU state string to the inherited filter data; it is stored and returned as given, and
 * this class does not override equals or hashCode.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.node;

import com.hp.tpd.performancereports.web.v1.model.node.NodeFilterDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.FilterDataWrapperV1;

/**
 * Filter data of a controller node: its CPU state, set and read as given.
 */
public class NodeFilterDataWrapperV1 extends FilterDataWrapperV1 implements NodeFilterDataV1 {

    private String cpuState;

    @Override
    public void setCpuState(final String cpuState) {
        this.cpuState = cpuState;
    }

    @Override
    public String getCpuState() {
        return this.cpuState;
    }
}
