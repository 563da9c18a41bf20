// Stand-in for the array client library: System Reporter query for file-service CPU statistics
package com.tpd.inform.data.sysreporter.op;

import com.tpd.inform.data.util.TPDCollectionUtil;

import java.util.List;

public class TPDGetSRStatFsCpuOp extends TPDSysReporterOp {
    private static final long serialVersionUID = 1L;

    private List<Integer> nodeList;
    private List<Integer> cpuList;

    public List<Integer> getNodeList() {
        return nodeList;
    }

    public void setNodeList(List<Integer> nodeList) {
        this.nodeList = nodeList;
    }

    public List<Integer> getCpuList() {
        return cpuList;
    }

    public void setCpuList(List<Integer> cpuList) {
        this.cpuList = cpuList;
    }

    @Override
    protected List<Object> values() {
        List<Object> values = super.values();
        values.addAll(TPDCollectionUtil.valueList(nodeList, cpuList));
        return values;
    }
}
