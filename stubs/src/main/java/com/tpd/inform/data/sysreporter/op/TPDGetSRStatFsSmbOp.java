// Stand-in for the array client library: System Reporter query for file-service SMB statistics
package com.tpd.inform.data.sysreporter.op;

import com.tpd.inform.data.util.TPDCollectionUtil;

import java.util.List;

public class TPDGetSRStatFsSmbOp extends TPDSysReporterOp {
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
