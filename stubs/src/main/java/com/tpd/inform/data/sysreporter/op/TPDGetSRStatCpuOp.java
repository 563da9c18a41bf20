// Stand-in for the array client library: System Reporter query for node CPU statistics
package com.tpd.inform.data.sysreporter.op;

import com.tpd.inform.data.util.TPDCollectionUtil;

import java.util.List;

/**
 * Node CPU statistics of the listed nodes (all nodes when none are listed).
 */
public class TPDGetSRStatCpuOp extends TPDSysReporterOp {
    private static final long serialVersionUID = 1L;

    private List<Integer> nodeList;

    public List<Integer> getNodeList() {
        return nodeList;
    }

    public void setNodeList(List<Integer> nodeList) {
        this.nodeList = nodeList;
    }

    @Override
    protected List<Object> values() {
        List<Object> values = super.values();
        values.addAll(TPDCollectionUtil.valueList(nodeList));
        return values;
    }
}
