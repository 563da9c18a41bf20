/*
 * Holds the PDF export settings of a system report as two metadata values: the performance data
 * type and the contents to include. Both are plain mutable properties. Equality and hashing use
 * exactly these two fields, so any two instances with both fields unset are equal.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.system;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.MetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.system.SystemReportPDFConfiguration;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemReportPDFConfigurationWrapperV1 extends
        BaseGetWrapper<SystemReportPDFConfigurationWrapperV1> implements SystemReportPDFConfiguration {

    private MetaDataV1 perfDataType;
    private MetaDataV1 includeContents;

    @Override
    public void setPerfDataType(MetaDataV1 perfDataType) {
        this.perfDataType = perfDataType;
    }

    @Override
    public MetaDataV1 getPerfDataType() {
        return this.perfDataType;
    }

    @Override
    public void setIncludeContents(MetaDataV1 includeContents) {
        this.includeContents = includeContents;
    }

    @Override
    public MetaDataV1 getIncludeContents() {
        return this.includeContents;
    }

    @Override
    public int hashCode() {
        return Objects.hash(perfDataType, includeContents);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) { return false; }
        if (obj == this) { return true; }
        if (obj.getClass() != getClass()) {
            // Requires an exact class match, so a subclass holding the same two values is not
            // equal to this one.
            return false;
        }
        final SystemReportPDFConfigurationWrapperV1 rhs = (SystemReportPDFConfigurationWrapperV1) obj;
        return new EqualsBuilder().append(perfDataType, rhs.perfDataType)
                .append(includeContents, rhs.includeContents)
                .isEquals();
    }

    @Override
    public int compareTo(SystemReportPDFConfigurationWrapperV1 obj) {
        // The hashes are passed to Integer.compare instead of being subtracted, because
        // subtraction could overflow. For hashes Integer.MIN_VALUE and 1, subtraction wraps to a
        // positive number, while Integer.compare returns -1.
        return Integer.compare(this.hashCode(), obj.hashCode());
    }

}
