// Stand-in for the array client library: System Reporter query for file provisioning group statistics
package com.tpd.inform.data.provisioning.op;

import com.tpd.inform.data.file.TPDFileStoragePool;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;
import com.tpd.inform.data.util.TPDCollectionUtil;

import java.util.List;

public class TPDGetSRStatFsFpgOp extends TPDSysReporterOp {
    private static final long serialVersionUID = 1L;

    private List<Integer> nodeList;
    private List<TPDFileStoragePool> fileProvisioningGroupList;

    public List<Integer> getNodeList() {
        return nodeList;
    }

    public void setNodeList(List<Integer> nodeList) {
        this.nodeList = nodeList;
    }

    public List<TPDFileStoragePool> getFileProvisioningGroupList() {
        return fileProvisioningGroupList;
    }

    public void setFileProvisioningGroupList(List<TPDFileStoragePool> fileProvisioningGroupList) {
        this.fileProvisioningGroupList = fileProvisioningGroupList;
    }

    @Override
    protected List<Object> values() {
        List<Object> values = super.values();
        values.addAll(TPDCollectionUtil.valueList(nodeList, fileProvisioningGroupList));
        return values;
    }
}
