/*
 * Create-request wrapper that adds a nullable Boolean aggregate flag to the AO report category
 * inherited from AOReportTemplateCreateWrapperV1. Equality and hashing chain to the parent and
 * then include the flag.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.uiview.web.v1.model.ao.AOMovesReportTemplateCreateV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class AOMovesReportTemplateCreateWrapperV1 extends AOReportTemplateCreateWrapperV1 implements AOMovesReportTemplateCreateV1 {
    private Boolean aggregate;

    @Override
    public Boolean getAggregate() {
        return aggregate;
    }

    @Override
    public void setAggregate(Boolean aggregate) {
        this.aggregate = aggregate;
    }

    @Override
    public int hashCode() {
        // java.util.Objects.hash covers the same fields that equals compares, the parent state
        // plus aggregate, so equal objects hash alike.
        return Objects.hash(super.hashCode(), aggregate);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (o.getClass() != getClass()) {
            return false;
        }
        AOMovesReportTemplateCreateWrapperV1 that = (AOMovesReportTemplateCreateWrapperV1) o;

        return new EqualsBuilder().appendSuper(super.equals(o)).append(this.aggregate, that.aggregate).isEquals();
    }
}
