/*
 * Report template create request that adds the fsEthDevNames string to the fsNodes field and the
 * base fields inherited from FsReportTemplateCreateWrapperV1. Its hashCode and equals extend the
 * parent versions, which are already chained, so every level of fields takes part in comparison.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.FsNetReportTemplateCreateV1;

import java.util.Objects;

import org.apache.commons.lang.builder.EqualsBuilder;

public class FsNetReportTemplateCreateWrapperV1 extends FsReportTemplateCreateWrapperV1
        implements FsNetReportTemplateCreateV1 {

    /** The fs eth dev names. */
    private String fsEthDevNames;

    /*
     * (non-Javadoc)
     * @see
     * com.hp.tpd.performancereports.uiview.web.v1.model.reports.FsNetReportTemplateCreateV1#getFsEthDevNames()
     */
    @Override
    public String getFsEthDevNames() {

        return fsEthDevNames;
    }

    /*
     * (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.reports.FsNetReportTemplateCreateV1#setFsEthDevNames(java.
     * lang.String)
     */
    @Override
    public void setFsEthDevNames(String fsEthDevNames) {
        this.fsEthDevNames = fsEthDevNames;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Folds the parent hash in with this field, so objects that are equal under equals also
        // hash alike.
        return Objects.hash(super.hashCode(), fsEthDevNames);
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
        // The exact class check keeps a plain FsReportTemplateCreateWrapperV1 from equalling this
        // subclass, even when the parent fields match.
        if (obj.getClass() != getClass()) {
            return false;
        }
        FsNetReportTemplateCreateWrapperV1 rhs = (FsNetReportTemplateCreateWrapperV1) obj;
        // appendSuper includes the parent comparison, which checks the class and fsNodes in turn
        // before this field is compared.
        return new EqualsBuilder().appendSuper(super.equals(rhs)).append(fsEthDevNames, rhs.fsEthDevNames).isEquals();
    }
}
