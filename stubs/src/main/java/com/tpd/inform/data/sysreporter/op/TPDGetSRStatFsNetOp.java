// Stand-in for the array client library: System Reporter query for file-service network statistics
package com.tpd.inform.data.sysreporter.op;

import com.tpd.inform.data.util.TPDCollectionUtil;

import java.util.List;

public class TPDGetSRStatFsNetOp extends TPDSysReporterOp {
    private static final long serialVersionUID = 1L;

    private List<Integer> nodeFilterList;
    private List<String> ethDevNameList;

    public List<Integer> getNodeFilterList() {
        return nodeFilterList;
    }

    public void setNodeFilterList(List<Integer> nodeFilterList) {
        this.nodeFilterList = nodeFilterList;
    }

    public List<String> getEthDevNameList() {
        return ethDevNameList;
    }

    public void setEthDevNameList(List<String> ethDevNameList) {
        this.ethDevNameList = ethDevNameList;
    }

    @Override
    protected List<Object> values() {
        List<Object> values = super.values();
        values.addAll(TPDCollectionUtil.valueList(nodeFilterList, ethDevNameList));
        return values;
    }
}
