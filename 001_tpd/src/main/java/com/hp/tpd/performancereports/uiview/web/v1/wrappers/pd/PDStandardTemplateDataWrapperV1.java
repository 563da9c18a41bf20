/*
 * Presents a physical disk standard template by reading disk types, ids and the capacity flag
 * straight from the wrapped API template, so its setters change nothing. The two metric category
 * getters add one rule to the inherited lists. For a capacity report category whose template
 * capacity flag is false, the list is passed through PDUtils.updatePDSpaceIsHidden; in every other
 * case the superclass list is returned unchanged.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd;

import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.utils.PDUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.pd.PDStandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.StandardTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPhysicalDiskReportTemplate;

import java.util.List;

public class PDStandardTemplateDataWrapperV1 extends StandardTemplateDataWrapperV1 implements PDStandardTemplateDataV1 {

    /**
     * Requires the wrapped API object to be a TPDPhysicalDiskReportTemplate; any other type makes
     * the cast throw ClassCastException.
     */
    @Override
    public String getDiskTypes() {
        return ((TPDPhysicalDiskReportTemplate) super.getApiObject()).getDiskTypes();
    }

    /**
     * Left empty because the getter reads the template directly; calls have no effect.
     */
    @Override
    public void setDiskTypes(String diskTypes) {

    }

    @Override
    public String getDiskIds() {
        return ((TPDPhysicalDiskReportTemplate) super.getApiObject()).getIds();
    }

    @Override
    public void setDiskIds(String diskIds) {

    }

    @Override
    public Boolean getCapacityOption() {
        return ((TPDPhysicalDiskReportTemplate) super.getApiObject()).isCapacity();
    }

    @Override
    public void setCapacityOption(Boolean capacity) {

    }

    @Override
    public List<LocalizedMetadataV1> getAvailableMetricCategories() {

        // Both conditions must hold. For example, a capacity category with the flag true, or any
        // non-capacity category, falls through to the plain superclass list.
        if(PerformanceReportCategory.toEnum(((TPDPerformanceReportTemplate) super.getApiObject()).getReportCategory()).equals(PerformanceReportCategory.CAPACITY_REPORT_CATEGORY)) {
            if (!getCapacityOption()) {
                return PDUtils.updatePDSpaceIsHidden(super.getAvailableMetricCategories());
            }
        }
        return super.getAvailableMetricCategories();
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedMetricCategories() {

        if(PerformanceReportCategory.toEnum(((TPDPerformanceReportTemplate) super.getApiObject()).getReportCategory()).equals(PerformanceReportCategory.CAPACITY_REPORT_CATEGORY)) {
            if (!getCapacityOption()) {
                return PDUtils.updatePDSpaceIsHidden(super.getSelectedMetricCategories());
            }
        }
        return super.getSelectedMetricCategories();
    }

}
