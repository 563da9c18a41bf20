/*
 * Adds an fsNodes string to the inherited create-request fields. Equality and hashing both cover
 * the inherited state and fsNodes, so two requests match only when both parts agree.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsmem;

import com.hp.tpd.performancereports.uiview.web.v1.model.fsmem.FsMemReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class FsMemReportTemplateCreateWrapperV1 extends ReportTemplateCreateWrapperV1
        implements FsMemReportTemplateCreateV1 {

    /**
     * Stored exactly as passed to the setter, with no parsing or validation; null is allowed, and
     * two nulls compare as equal.
     */
    private String fsNodes;

    @Override
    public String getFsNodes() {
        return fsNodes;
    }

    @Override
    public void setFsNodes(String fsNodes) {
        this.fsNodes = fsNodes;
    }

    @Override
    public int hashCode() {
        // Mixes the superclass hash with fsNodes, the same two parts that equals compares, so
        // equal objects always produce equal hashes.
        return Objects.hash(super.hashCode(), fsNodes);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (o == this)
            return true;
        if (o.getClass() != this.getClass())
            return false;
        FsMemReportTemplateCreateWrapperV1 rhs = (FsMemReportTemplateCreateWrapperV1) o;
        return new EqualsBuilder().appendSuper(super.equals(rhs)).append(fsNodes, rhs.fsNodes)
                .isEquals();
    }

}
