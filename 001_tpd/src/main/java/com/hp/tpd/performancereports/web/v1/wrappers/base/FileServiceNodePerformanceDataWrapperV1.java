/*
 * Adds file-services node details to the fields inherited from FilterDataWrapperV1: node name and
 * id, NIC, a status and its text, and a ports-for-delete value, all kept as plain strings.
 * Equality and hashing first chain to the parent's versions and then cover all six strings, and
 * ordering compares hash codes.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.base;

import com.hp.tpd.performancereports.web.v1.model.base.FileServiceNodePerformanceV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class FileServiceNodePerformanceDataWrapperV1 extends FilterDataWrapperV1 implements FileServiceNodePerformanceV1 {

    private String nodeName;
    private String nodeId;
    private String nic;
    private String fileservicesStatus;
    private String fileServicesStatusText;
    private String portsForDelete;

    @Override
    public String getNodeName() {return this.nodeName; }

    @Override
    public void setNodeName(String nodeName) { this.nodeName = nodeName;}

    @Override
    public String getNodeId() {return this.nodeId; }

    @Override
    public void setNodeId(String nodeId) { this.nodeId = nodeId; }

    @Override
    public String getNic() {return this.nic; }

    @Override
    public void setNic(String nic) {this.nic = nic; }

    @Override
    public String getFileServicesStatus() { return this.fileservicesStatus; }

    @Override
    public void setFileServicesStatus(String fileservicesStatus) { this.fileservicesStatus = fileservicesStatus; }

    @Override
    public String getFileServicesStatusText() { return this.fileServicesStatusText; }

    @Override
    public void setFileServicesStatusText(String fileServicesStatusText) { this.fileServicesStatusText = fileServicesStatusText;}

    @Override
    public String getPortsForDelete() {
        return portsForDelete;
    }

    @Override
    public void setPortsForDelete(String portsForDelete) {
        this.portsForDelete = portsForDelete;
    }

    /**
     * Puts the parent's hash first, then node id, node name, NIC, both status strings and
     * portsForDelete, with null strings counting as 0.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                super.hashCode(), nodeId, nodeName, nic, fileservicesStatus, fileServicesStatusText, portsForDelete
        );
    }

    @Override
    public boolean equals(final Object obj) {
        // Null and identity are settled before the class check, which must pass before the cast.
        // The parent's equals is then folded in with appendSuper, so a false result there makes
        // the whole comparison false.
        if (obj == null) { return false; }
        if (obj == this) { return true; }
        if (obj.getClass() != getClass()) {
            return false;
        }
        FileServiceNodePerformanceDataWrapperV1 rhs = (FileServiceNodePerformanceDataWrapperV1) obj;
        return new EqualsBuilder()
                .appendSuper(super.equals(obj))
                .append(nodeId, rhs.nodeId)
                .append(nodeName, rhs.nodeName)
                .append(nic, rhs.nic)
                .append(fileservicesStatus, rhs.fileservicesStatus)
                .append(fileServicesStatusText, rhs.fileServicesStatusText)
                .append(portsForDelete, rhs.portsForDelete)
                .isEquals();
    }

    public int compareTo(FileServiceNodePerformanceDataWrapperV1 o) {
        return Integer.compare(hashCode(), o.hashCode());
    }
}
