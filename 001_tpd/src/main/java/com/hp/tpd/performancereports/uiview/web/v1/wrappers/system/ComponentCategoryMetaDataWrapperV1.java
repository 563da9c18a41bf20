/*
 * Describes one selectable component category in report metadata. It records the component and
 * sub-component it covers, its localized name, its report and metric categories, an internal
 * report identifier and whether it is selected. All eight fields are plain mutable properties with
 * no validation. Equality and hashing use exactly these eight fields, so instances built from the
 * same values are interchangeable in hash-based collections. The histogram and performance
 * subclasses extend both with their own fields through appendSuper and super.hashCode.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.system;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.MetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.system.ComponentCategoryMetaDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class ComponentCategoryMetaDataWrapperV1 extends
        BaseGetWrapper<ComponentCategoryMetaDataWrapperV1> implements ComponentCategoryMetaDataV1 {
    private String component;
    private String subComponent;
    private String localizedComponentName;
    private String componentCategory;
    /**
     * Backs the getReportCategoryMetaData and setReportCategoryMetaData pair; this class has no
     * getter named after the field itself.
     */
    private LocalizedMetadataV1 reportCategory;
    private String internalReportUID;
    private MetaDataV1 metricCategory;
    /**
     * Exposed through isSelected and setIsSelected, and false until set.
     */
    private boolean isSelected;

    @Override
    public String getComponent() {
        return component;
    }

    @Override
    public void setComponent(String component) {
        this.component = component;
    }

    @Override
    public String getSubComponent() {
        return subComponent;
    }

    @Override
    public void setSubComponent(String subComponent) {
        this.subComponent = subComponent;
    }

    @Override
    public String getLocalizedComponentName() {
        return localizedComponentName;
    }

    @Override
    public void setLocalizedComponentName(String localizedComponentName) {
        this.localizedComponentName = localizedComponentName;
    }

    @Override
    public String getComponentCategory() {
        return componentCategory;
    }

    @Override
    public void setComponentCategory(String componnetCategory) {
        this.componentCategory = componnetCategory;
    }

    @Override
    public LocalizedMetadataV1 getReportCategoryMetaData() {
        return reportCategory;
    }

    @Override
    public void setReportCategoryMetaData(LocalizedMetadataV1 reportCategory) {
        this.reportCategory = reportCategory;
    }

    @Override
    public void setInternalReportUID(String internalReportUID) {
        this.internalReportUID = internalReportUID;
    }

    @Override
    public String getInternalReportUID() {
        return internalReportUID;
    }

    @Override
    public MetaDataV1 getMetricCategory() {
        return metricCategory;
    }

    @Override
    public void setMetricCategory(MetaDataV1 metricCategory) {
        this.metricCategory = metricCategory;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public int hashCode() {
        // Covers the same eight fields as equals, so equal instances hash alike. Changing any
        // field after the object is stored as a HashSet element or HashMap key changes its hash,
        // and the entry can no longer be found.
        return Objects.hash(component,
                subComponent,
                localizedComponentName,
                componentCategory,
                reportCategory,
                internalReportUID,
                metricCategory,
                isSelected);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) { return false; }
        if (obj == this) { return true; }
        // Requires an exact class match, so a histogram or performance subclass never equals a
        // plain instance. Subclasses call super.equals only after their own class check, so this
        // test passes for them.
        if (obj.getClass() != getClass()) {
            return false;
        }
        final ComponentCategoryMetaDataWrapperV1 rhs = (ComponentCategoryMetaDataWrapperV1) obj;
        // Nested metadata objects are compared with their own equals, and null on both sides
        // counts as equal.
        return new EqualsBuilder().append(component, rhs.component)
                .append(subComponent, rhs.subComponent)
                .append(localizedComponentName, rhs.localizedComponentName)
                .append(componentCategory, rhs.componentCategory)
                .append(reportCategory, rhs.reportCategory)
                .append(internalReportUID, rhs.internalReportUID)
                .append(metricCategory, rhs.metricCategory)
                .append(isSelected, rhs.isSelected)
                .isEquals();
    }

    @Override
    public int compareTo(ComponentCategoryMetaDataWrapperV1 obj) {
        // Orders by hash value only. For example, hashes 5 and 12 give a negative result, and two
        // unequal instances that share a hash compare as 0.
        return Integer.compare(this.hashCode(), obj.hashCode());
    }

}
