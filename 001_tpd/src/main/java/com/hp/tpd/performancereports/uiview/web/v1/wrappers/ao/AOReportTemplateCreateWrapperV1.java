/*
 * Create-request wrapper that holds the AO report category as a raw string, with no check on its
 * value here. AOMovesReportTemplateCreateWrapperV1 extends it to add the aggregate flag. Equality
 * and hashing chain to ReportTemplateCreateWrapperV1 and include the category.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.uiview.web.v1.model.ao.AOReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class AOReportTemplateCreateWrapperV1 extends ReportTemplateCreateWrapperV1 implements AOReportTemplateCreateV1 {
    private String aoReportCategory;

    @Override
    public String getAoReportCategory() {
        return aoReportCategory;
    }

    @Override
    public void setAoReportCategory(String category) {
        this.aoReportCategory = category;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), aoReportCategory);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        // Because the runtime classes must match exactly, an AOMovesReportTemplateCreateWrapperV1
        // never equals an instance of this class, even when both hold the same category.
        if (o.getClass() != getClass()) {
            return false;
        }
        AOReportTemplateCreateWrapperV1 that = (AOReportTemplateCreateWrapperV1) o;

        return new EqualsBuilder().appendSuper(super.equals(o)).append(this.aoReportCategory, that.aoReportCategory).isEquals();
    }
}
