/*
 * Adds the remote copy target selection to a report template request. Equality and hash cover this
 * field as well as the inherited state.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.RemoteCopyReportTemplateCreateV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class RemoteCopyReportTemplateCreateWrapperV1 extends ReportTemplateCreateWrapperV1
		implements RemoteCopyReportTemplateCreateV1 {

    private String rcTargets;

    @Override
    public String getRcTargets() {
        return this.rcTargets;
    }

    @Override
    public void setRcTargets(final String rcTargets) {
        this.rcTargets = rcTargets;
    }

    @Override
    public int hashCode() {
        // Mixes the parent's hash with rcTargets, so equal objects hash alike.
        return Objects.hash(super.hashCode(), this.rcTargets);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Compares exact runtime classes, so this type and its volume subclass never equal each
        // other, even when their fields match.
        if (obj.getClass() != this.getClass()) {
            return false;
        }

        final RemoteCopyReportTemplateCreateWrapperV1 rhs = (RemoteCopyReportTemplateCreateWrapperV1) obj;
        return new EqualsBuilder()
                .appendSuper(super.equals(rhs))
                .append(this.rcTargets, rhs.rcTargets)
                .isEquals();
    }
}
