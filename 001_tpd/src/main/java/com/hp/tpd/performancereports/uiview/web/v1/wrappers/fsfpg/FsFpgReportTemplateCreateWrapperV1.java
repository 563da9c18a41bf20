/*
 * Request-side FS FPG report template that adds one fsFpgs string to the inherited template fields
 * and includes it in equality and hashing.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsfpg;

import com.hp.tpd.performancereports.uiview.web.v1.model.fsfpg.FsFpgReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.FsReportTemplateCreateWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class FsFpgReportTemplateCreateWrapperV1 extends FsReportTemplateCreateWrapperV1 implements FsFpgReportTemplateCreateV1 {
    private String fsFpgs;

    @Override
    public String getFsFpgs() {
        return fsFpgs;
    }

    @Override
    public void setFsFpgs(String fsFpgs) {
        this.fsFpgs = fsFpgs;
    }

    @Override
    public int hashCode() {
        // Combines the inherited hash with fsFpgs, matching the two parts that equals compares.
        return Objects.hash(super.hashCode(), fsFpgs);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (o == this) {
            return true;
        }

        // Exact class comparison, so instances of the parent class or of subclasses are never
        // equal.
        if (o.getClass() != this.getClass()) {
            return false;
        }

        FsFpgReportTemplateCreateWrapperV1 rhs = (FsFpgReportTemplateCreateWrapperV1)o;

        return new EqualsBuilder()
                .appendSuper(super.equals(rhs))
                .append(fsFpgs, rhs.fsFpgs)
                .isEquals();
    }
}
