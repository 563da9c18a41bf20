package com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao;

import com.hp.tpd.performancealerts.web.v1.model.base.LocalizedMetadataV2;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.AOStandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.StandardTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.templates.TPDAoReportTemplate;

import java.util.List;
import java.util.Map;

/**
 * Standard-template view for AO reports. Sampling, report types, group by, order by, metric
 * categories and the time interval map are not supplied. Their getters return null and their
 * setters discard the value, so callers must accept null.
 */
public class AOStandardTemplateDataWrapperV1 extends StandardTemplateDataWrapperV1 implements AOStandardTemplateDataV1 {

    @Override
    public String getAoReportCategory() {
        // Returns the stored category string without validation, so unknown values pass through
        // and a null stays null.
        return ((TPDAoReportTemplate)super.getApiObject()).getAoReportCategory();
    }

    /**
     * The category is always read from the template, so the value passed here is not kept.
     */
    @Override
    public void setAoReportCategory(String reportCategory) {
    }

    @Override
    public List<LocalizedMetadataV1> getAvailableSampling() {
        // not supported by AO reports
        return null;
    }

    @Override
    public void setAvailableSampling(List<LocalizedMetadataV1> availableSampling) {
        // not supported by AO reports
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedSampling() {
        // not supported by AO reports
        return null;
    }

    @Override
    public void setSelectedSampling(List<LocalizedMetadataV1> selectedSampling) {
        // not supported by AO reports
    }

    @Override
    public List<LocalizedMetadataV1> getAvailableReportTypes() {
        // not supported by AO reports
        return null;
    }

    @Override
    public void setAvailableReportTypes(List<LocalizedMetadataV1> availableReportTypes) {
        // not supported by AO reports
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedReportTypes() {
        // not supported by AO reports
        return null;
    }

    @Override
    public void setSelectedReportTypes(List<LocalizedMetadataV1> selectedReportTypes) {
        // not supported by AO reports
    }

    @Override
    public List<LocalizedMetadataV1> getAvailableGroupBy() {
        // not supported by AO reports?
        return null;
    }

    @Override
    public void setAvailableGroupBy(List<LocalizedMetadataV1> availableGroupBy) {
        // not supported by AO reports?
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedGroupBy() {
        // not supported by AO reports?
        return null;
    }

    @Override
    public List<LocalizedMetadataV1> getAvailableOrderBy() {
        // Returns null like the other unsupported lists, not an empty list.
        return null;
    }

    @Override
    public void setAvailableOrderBy(List<LocalizedMetadataV1> availableOrderBy) {
        // not supported by AO reports?
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedOrderBy() {
        // not supported by AO reports
        return null;
    }

    public List<LocalizedMetadataV1> getSelectedOrderOfObjectsOption() {
        //Not supported by AO Reports
        return null;
    }

    @Override
    public void setSelectedOrderBy(List<LocalizedMetadataV1> selectedOrderBy) {
        // not supported by AO reports
    }

    @Override
    public void setSelectedMetricCategories(List<LocalizedMetadataV1> selectedMetricCategories) {
        // not supported by AO reports
    }

    public List<LocalizedMetadataV1> getAvailableOrderOfObjectsOption() {
        //Not supported by AO Reports
        return null;
    }

    /**
     * Returns null rather than an empty map.
     */
    @Override
    public Map<String, List<LocalizedMetadataV2>> getTimeIntervalResolutionMap() {
        //Not supported by AO Reports
        return null;
    }
}
