// Stand-in for the array client library: a system (health) report made of one internal report per component category
package com.tpd.inform.data.sysreporter.templates;

import java.util.List;
import java.util.Map;

/**
 * A proxy report whose internal reports each stand for one component category; it keeps which
 * category each one stands for, the component categories of each report category, and what its
 * PDF holds.
 */
public class TPDSystemHealthReportTemplate extends TPDCompareComponentsReportTemplate {
    private static final long serialVersionUID = 1L;

    private Map<ComponentCategoryID, String> componentCategoryToInternalReportMap;
    private Map<String, List<ComponentCategoryID>> reportCategoryToComponentCategoriesMap;
    private TPDSystemReportPDFConfiguration reportPDFConfiguration;

    public Map<ComponentCategoryID, String> getComponentCategoryToInternalReportMap() {
        return componentCategoryToInternalReportMap;
    }

    public void setComponentCategoryToInternalReportMap(
            Map<ComponentCategoryID, String> componentCategoryToInternalReportMap) {
        this.componentCategoryToInternalReportMap = componentCategoryToInternalReportMap;
    }

    public Map<String, List<ComponentCategoryID>> getReportCategoryToComponentCategoriesMap() {
        return reportCategoryToComponentCategoriesMap;
    }

    public void setReportCategoryToComponentCategoriesMap(
            Map<String, List<ComponentCategoryID>> reportCategoryToComponentCategoriesMap) {
        this.reportCategoryToComponentCategoriesMap = reportCategoryToComponentCategoriesMap;
    }

    public TPDSystemReportPDFConfiguration getReportPDFConfiguration() {
        return reportPDFConfiguration;
    }

    public void setReportPDFConfiguration(TPDSystemReportPDFConfiguration reportPDFConfiguration) {
        this.reportPDFConfiguration = reportPDFConfiguration;
    }
}
