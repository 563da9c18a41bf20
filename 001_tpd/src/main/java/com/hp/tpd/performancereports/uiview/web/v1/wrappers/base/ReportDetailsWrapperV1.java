/*
 * Holds the component, sub-component and report category that identify a report, as a plain bean
 * whose equality, hash and ordering are all derived from those three strings.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportDetailsV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class ReportDetailsWrapperV1 extends BaseGetWrapper<ReportDetailsWrapperV1> implements ReportDetailsV1
{
    private String component;
    private String subComponent;
    private String reportCategory;


    /**
     * Equal only to an object of the exact same class with the same three field values; a null
     * field equals a null field.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null)
        {
            return false;
        }
        if(obj == this)
        {
            return true;
        }
        if(obj.getClass() != this.getClass())
        {
            return false;
        }

        ReportDetailsWrapperV1 rhs = (ReportDetailsWrapperV1) obj;
        return new EqualsBuilder().append(this.component,rhs.component).append(this.subComponent, rhs.subComponent).append(this.reportCategory,rhs.reportCategory).isEquals();
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal objects hash alike.
        return Objects.hash(component, subComponent, reportCategory);
    }

    @Override
    public int compareTo(ReportDetailsWrapperV1 o) {
        // Orders by comparing hash codes, so the order is fixed for given field values but follows
        // no alphabetical order of any field.
        return Integer.compare(this.hashCode(),o.hashCode());
    }

    @Override
    public String getComponent() {
        return this.component;
    }

    @Override
    public void setComponent(String component) {
        this.component = component;
    }

    @Override
    public String getSubComponent() {
        return this.subComponent;
    }

    @Override
    public void setSubComponent(String subComponent) {
        this.subComponent = subComponent;
    }

    @Override
    public String getReportCategory() {
        return this.reportCategory;
    }

    @Override
    public void setReportCategory(String reportCategory) {
        this.reportCategory = reportCategory;
    }
}
