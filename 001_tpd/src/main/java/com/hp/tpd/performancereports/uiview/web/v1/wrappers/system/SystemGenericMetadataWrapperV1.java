/*
 * Top-level system report metadata. It adds to the histogram generic metadata the supported report
 * categories, a map from each report category to its component categories, a title for the
 * component category section, and the PDF export configuration. Nothing here checks that the list
 * and the map agree. Getters return the stored references themselves, so changes a caller makes to
 * the list or the map show through this wrapper and alter its hash and equality.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.system;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.system.ComponentCategoryMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.system.SystemGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.system.SystemReportPDFConfiguration;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.GenericMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramGenericMetadataWrapperV1;
import com.hp.tpd.share.BaseException;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemGenericMetadataWrapperV1 extends
        HistogramGenericMetadataWrapperV1 implements SystemGenericMetadataV1 {

    private List<LocalizedMetadataV1> supportedReportCategories;
    /**
     * Keyed by report category string, each value lists the component category metadata offered
     * for that category. The setter stores the reference it is given and the getter returns that
     * same reference.
     */
    private Map<String, List<ComponentCategoryMetaDataV1>> reportCategoryToComponentsMap;
    private String componentCategoryTitle;
    private SystemReportPDFConfiguration pdfConfiguration;

    @Override
    public List<LocalizedMetadataV1> getSupportedReportCategories() {
        return supportedReportCategories;
    }

    @Override
    public void setSupportedReportCategories(List<LocalizedMetadataV1> supportedReportCategories) {
        this.supportedReportCategories = supportedReportCategories;
    }

    @Override
    public Map<String, List<ComponentCategoryMetaDataV1>> getComponentCategories() throws BaseException {
        // Returns the map as stored, which is null until setComponentCategories is called. The
        // throws clause matches the overridden signature.
        return this.reportCategoryToComponentsMap;
    }

    @Override
    public void setComponentCategories(
            Map<String, List<ComponentCategoryMetaDataV1>> reportCategoryToComponentsMap)
            throws BaseException {
        this.reportCategoryToComponentsMap = reportCategoryToComponentsMap;
    }

    @Override
    public String getComponentCategoryTitle() {
        return this.componentCategoryTitle;
    }

    @Override
    public void setComponentCategoryTitle(String componentCategoryTitle) {
        this.componentCategoryTitle = componentCategoryTitle;
    }

    @Override
    public SystemReportPDFConfiguration getPDFConfiguration() {
        return this.pdfConfiguration;
    }

    @Override
    public void setPDFConfiguration(SystemReportPDFConfiguration reportPDFConfiguration) {
        this.pdfConfiguration = reportPDFConfiguration;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) { return false; }
        if (obj == this) { return true; }
        if (obj.getClass() != getClass()) {
            return false;
        }
        final SystemGenericMetadataWrapperV1 rhs = (SystemGenericMetadataWrapperV1) obj;
        // Lists and maps compare element by element through their own equals, so two wrappers
        // holding different collection instances with equal contents are equal.
        return new EqualsBuilder().appendSuper(super.equals(obj))
                .append(supportedReportCategories, rhs.supportedReportCategories)
                .append(reportCategoryToComponentsMap,
                        rhs.reportCategoryToComponentsMap)
                .append(componentCategoryTitle, rhs.componentCategoryTitle)
                .append(pdfConfiguration, rhs.pdfConfiguration)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Hashing the list and the map walks their contents, so the cost grows with the number of
        // categories and components.
        return Objects.hash(super.hashCode(),
                supportedReportCategories,
                reportCategoryToComponentsMap,
                componentCategoryTitle,
                pdfConfiguration);
    }

    @Override
    public int compareTo(GenericMetadataWrapperV1 obj) {
        // obj must be a SystemGenericMetadataWrapperV1 or a subclass; any other
        // GenericMetadataWrapperV1 makes the cast throw ClassCastException. The result compares
        // hash values only.
        return Integer.compare(this.hashCode(), ((SystemGenericMetadataWrapperV1) obj).hashCode());
    }

}
