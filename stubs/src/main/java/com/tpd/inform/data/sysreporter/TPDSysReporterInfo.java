// Stand-in for the array client library: the System Reporter space summary of an array
package com.tpd.inform.data.sysreporter;

import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDOverallState;

import java.util.List;

/**
 * Where the array's System Reporter keeps its database and how full it is: the node holding it,
 * its state, total and used space in MB, the percent used, and the usage per file type. Kept in
 * the data store under the array.
 */
public class TPDSysReporterInfo extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private String node;
    private TPDOverallState onNodeState;
    private String total;
    private String used;
    private String pctUsed;
    private List<TPDSysReporterFileTypeInfo> fileTypeInfo;

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public TPDOverallState getOnNodeState() {
        return onNodeState;
    }

    public void setOnNodeState(TPDOverallState onNodeState) {
        this.onNodeState = onNodeState;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public String getPctUsed() {
        return pctUsed;
    }

    public void setPctUsed(String pctUsed) {
        this.pctUsed = pctUsed;
    }

    public List<TPDSysReporterFileTypeInfo> getFileTypeInfo() {
        return fileTypeInfo;
    }

    public void setFileTypeInfo(List<TPDSysReporterFileTypeInfo> fileTypeInfo) {
        this.fileTypeInfo = fileTypeInfo;
    }
}
