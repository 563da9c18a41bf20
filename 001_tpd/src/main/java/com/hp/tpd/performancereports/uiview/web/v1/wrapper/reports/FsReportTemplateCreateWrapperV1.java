/*
 * Report template create request that adds the fsNodes string to the fields of
 * ReportTemplateCreateWrapperV1, and FsNetReportTemplateCreateWrapperV1 in turn extends it. Its
 * hashCode and equals first call the parent versions and then include fsNodes, so the chain keeps
 * equality and hashing consistent at each level.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.FsReportTemplateCreateV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class FsReportTemplateCreateWrapperV1 extends ReportTemplateCreateWrapperV1
        implements FsReportTemplateCreateV1 {

    /** The fs nodes. */
    private String fsNodes;

    /*
     * (non-Javadoc)
     * @see
     * com.hp.tpd.performancereports.uiview.web.v1.model.reports.FsReportTemplateCreateV1#getFsNodes()
     */
    @Override
    public String getFsNodes() {

        return fsNodes;
    }

    /*
     * (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.reports.FsReportTemplateCreateV1#setFsNodes(java.lang
     * .String)
     */
    @Override
    public void setFsNodes(String fsNodes) {
        this.fsNodes = fsNodes;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Combines the parent hash with fsNodes, so two objects that differ only in fsNodes
        // usually hash differently.
        return Objects.hash(super.hashCode(), fsNodes);
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Comparing exact classes stops a subclass instance from equalling a plain instance of
        // this class.
        if (obj.getClass() != getClass()) {
            return false;
        }
        FsReportTemplateCreateWrapperV1 rhs = (FsReportTemplateCreateWrapperV1) obj;
        // The parent comparison is folded in first, and then fsNodes is compared with null-safe
        // equality.
        return new EqualsBuilder().appendSuper(super.equals(rhs)).append(fsNodes, rhs.fsNodes).isEquals();
    }
}
