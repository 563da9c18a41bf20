/*
 * Request body holding a list of template UIDs on top of the inherited state; equality and hashing
 * cover both.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.CreateDefaultReportV1;
import com.hp.tpd.share.web.wrappers.base.BaseSystemSetWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Body of a request that creates reports from default templates: the template UIDs. A body
 * without a template list gives an empty list.
 */
public class CreateDefaultReportWrapperV1 extends BaseSystemSetWrapper implements CreateDefaultReportV1 {

    private List<String> templateList = new ArrayList<String>();

    @Override
    public List<String> getTemplateList() {
        return templateList;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to the caller's list show here.
     * Passing null replaces the empty default, and the getter then returns null.
     */
    @Override
    public void setTemplateList(final List<String> templateList) {
        this.templateList = templateList;
    }

    /**
     * Uses the same inputs as equals (inherited state plus the list), so equal bodies hash alike.
     * List order counts, so [a, b] and [b, a] differ.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), templateList);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final CreateDefaultReportWrapperV1 rhs = (CreateDefaultReportWrapperV1) obj;
        return new EqualsBuilder().appendSuper(super.equals(obj)).append(templateList, rhs.templateList).isEquals();
    }
}
