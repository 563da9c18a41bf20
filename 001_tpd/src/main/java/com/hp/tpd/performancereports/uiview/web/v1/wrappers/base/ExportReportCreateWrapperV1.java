/*
 * Carries one file type string from an export request; equality, hashing and ordering all come
 * from that string alone.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ExportReportCreateV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Body of an export report request: the file type to export to.
 */
public class ExportReportCreateWrapperV1 extends BaseGetWrapper<ExportReportCreateWrapperV1>
        implements ExportReportCreateV1 {

    private String fileType;

    @Override
    public String getFileType() {
        return fileType;
    }

    /**
     * Stored unchecked, so any text or null passes through to whoever reads the request.
     */
    @Override
    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(fileType);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final ExportReportCreateWrapperV1 rhs = (ExportReportCreateWrapperV1) obj;
        return new EqualsBuilder().append(fileType, rhs.fileType).isEquals();
    }

    /**
     * Sorts by hash code. A null fileType hashes to 31, since Objects.hash of one null element is
     * 31 * 1 + 0, so two null types compare as 0.
     */
    @Override
    public int compareTo(ExportReportCreateWrapperV1 o) {
        return Integer.compare(hashCode(), o.hashCode());
    }
}
