// Stand-in for the array client library: the key of one component category of a system report
package com.tpd.inform.data.sysreporter.templates;

import java.io.Serializable;
import java.util.Objects;

/** A component category with its component, sub-component and report category; equal by value. */
public class ComponentCategoryID implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String componentCategory;
    private final String componentName;
    private final String subComponentName;
    private final String reportCategory;

    public ComponentCategoryID(String componentCategory, String componentName, String subComponentName,
            String reportCategory) {
        this.componentCategory = componentCategory;
        this.componentName = componentName;
        this.subComponentName = subComponentName;
        this.reportCategory = reportCategory;
    }

    /** The key of the category an internal report of a system report stands for. */
    public ComponentCategoryID(TPDPerformanceReportTemplate internalReport) {
        this(internalReport.getComponentCategory(), internalReport.getComponentName(),
                internalReport.getSubComponentName(), internalReport.getReportCategory());
    }

    public String getComponentCategory() {
        return componentCategory;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getSubComponentName() {
        return subComponentName;
    }

    public String getReportCategory() {
        return reportCategory;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ComponentCategoryID)) {
            return false;
        }
        ComponentCategoryID other = (ComponentCategoryID) o;
        return Objects.equals(componentCategory, other.componentCategory)
                && Objects.equals(componentName, other.componentName)
                && Objects.equals(subComponentName, other.subComponentName)
                && Objects.equals(reportCategory, other.reportCategory);
    }

    @Override
    public int hashCode() {
        return Objects.hash(componentCategory, componentName, subComponentName, reportCategory);
    }

    @Override
    public String toString() {
        return componentCategory + "/" + componentName + "/" + subComponentName + "/" + reportCategory;
    }
}
