/*
 * Holds a node-level showsr summary: node name, percent used, total and used amounts, and the list
 * of per-file-type rows. The node and percent getters show "-" when unset, yet equals and hashCode
 * use the raw fields, so an unset node and one set to "-" display the same but are not equal.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.showsr;

import com.hp.tpd.performancereports.web.v1.model.showsr.FileTypeInfoShowSrDataV1;
import com.hp.tpd.performancereports.web.v1.model.showsr.ShowSrDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class ShowSrDataWrapperV1 extends BaseGetWrapper<ShowSrDataWrapperV1> implements ShowSrDataV1 {
    private String node;
    private String pctUsed;
    /**
     * Primitive, so an unset total reads as 0.0 instead of "-".
     */
    private double total;
    private double used;
    /**
     * Stored by reference and returned as is, so changes made through the caller's list show up
     * here.
     */
    private List<FileTypeInfoShowSrDataV1> fileTypeInfo;

    public String getNode() {
        if (node == null) {
            return "-";
        } else {
            return node;
        }
    }

    public void setNode(String node) {
        this.node = node;
    }

    public String getPctUsed() {
        if (pctUsed == null) {
            return "-";
        } else {
            return pctUsed;
        }
    }

    public void setPctUsed(String pctUsed) {
        this.pctUsed = pctUsed;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getUsed() {
        return used;
    }

    public void setUsed(double used) {
        this.used = used;
    }

    public List<FileTypeInfoShowSrDataV1> getFileTypeInfo() {
        return this.fileTypeInfo;
    }

    public void setFileTypeInfo(List<FileTypeInfoShowSrDataV1> fileTypeInfo) {
        this.fileTypeInfo = fileTypeInfo;
    }

    @Override
    public int compareTo(ShowSrDataWrapperV1 o) {
        // Orders by hash code, so the result depends on every field, including the file-type list.
        return Integer.compare(this.hashCode(), o.hashCode());
    }

    @Override
    public int hashCode() {
        return Objects.hash(node, pctUsed, total, used, fileTypeInfo);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final ShowSrDataWrapperV1 that = (ShowSrDataWrapperV1) obj;

        // EqualsBuilder compares doubles by bit pattern, so NaN equals NaN while 0.0 and -0.0
        // differ; the list is compared with its own equals, which for standard lists means element
        // by element in order.
        return new EqualsBuilder()
                .append(node, that.node)
                .append(pctUsed, that.pctUsed)
                .append(total, that.total)
                .append(used, that.used)
                .append(fileTypeInfo, that.fileTypeInfo)
                .isEquals();

    }
}
