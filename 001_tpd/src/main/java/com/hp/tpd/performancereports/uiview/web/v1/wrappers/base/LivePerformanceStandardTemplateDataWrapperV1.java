/*
 * Supplies the IO type and metric category lists for a live performance template. Available lists
 * come from the supported values, and selected lists come from the API template. Every setter does
 * nothing, so these values always come from the template or the supported lists. Metric categories
 * in both forms go through one private helper: a null argument means all supported live metrics,
 * and a non-null one is parsed from the template's metric text.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.logic.constants.IOType;
import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.templates.TPDLivePerformanceReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.util.List;

public class LivePerformanceStandardTemplateDataWrapperV1 extends LiveStandardTemplateDataWrapperV1 {

    private static final Logger logger = Logger.getLogger(LivePerformanceStandardTemplateDataWrapperV1.class);

    @Override
    public List<LocalizedMetadataV1> getAvailableIOTypes() {
        // Builds a new localized list from the supported IO types on every call. Nothing is
        // cached.
        return ReportSummaryWrapperConstruction.getLocalizedIOTypes(PerformanceReportsUtil.getSupportedIOTypes());
    }

    @Override
    public void setAvailableIOTypes(List<LocalizedMetadataV1> availableIOTypes) {
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedIOTypes() {
        // Stays null when the template has no live info or when the stored IO types fail
        // validation.
        List<LocalizedMetadataV1> localizedSelectedIOTypes = null;
        TPDLivePerformanceReportTemplateInfo livePerformanceReportTemplateInfo = (TPDLivePerformanceReportTemplateInfo) ((TPDPerformanceReportTemplate) super.getApiObject()).getLiveReportTemplateInfo();
        if (livePerformanceReportTemplateInfo != null) {
            try {
                List<IOType> ioTypeList = ValidationUtils.validateIOTypes(livePerformanceReportTemplateInfo.getIoTypes());
                localizedSelectedIOTypes = ReportSummaryWrapperConstruction.getLocalizedIOTypes(ioTypeList);
            } catch (BaseException e) {
                // Logs the whole template for diagnosis and leaves the result null. Only
                // BaseException is caught here.
                logger.errorf(
                        "Missing selected IO types in template, template: %s",
                        super.getApiObject().toString());
            }
        }
        return localizedSelectedIOTypes;
    }


    @Override
    public void setSelectedIOTypes(List<LocalizedMetadataV1> selectedIOTypes) {
    }


    @Override
    public List<LocalizedMetadataV1> getAvailableMetricCategories() {
        // Null tells the helper to use every supported live metric rather than to parse a
        // selection.
        return getMetricCategories(null);
    }

    @Override
    public void setAvailableMetricCategories(List<LocalizedMetadataV1> availableMetricCategories) {
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedMetricCategories() {
        // If the template's metric types are null, this takes the same branch as
        // getAvailableMetricCategories and returns all supported live metrics.
        return getMetricCategories(((TPDPerformanceReportTemplate) super.getApiObject()).getMetricTypes());
    }

    @Override
    public void setSelectedMetricCategories(List<LocalizedMetadataV1> selectedMetricCategories) {
    }

    /**
     * Localizes the given metric types, or all supported live metrics when none are given.
     */
    private List<LocalizedMetadataV1> getMetricCategories(String selectedMetrics) {

        List<ReportMetricInterface> metricList = null;
        // The null check decides between the full supported list and parsing the given text.
        if (selectedMetrics == null) {
            metricList = PerformanceReportsLiveUtils.getSupportedLiveViewPerformanceMetrics();
        } else {
            try {
                // Parses the metric text into metric objects. Invalid text throws BaseException.
                metricList = ValidationUtils.validatePerformanceMetrics(selectedMetrics);
            } catch (BaseException e) {
                // After a parse failure, metricList stays null and is passed to the localizer as
                // null.
                logger.errorf("Invalid value for selected metric categories/types, selectedMetrics: %s Exception message: %s", selectedMetrics, e.getMessage());
            }
        }
        // Localizes the chosen metrics using PerformanceMetrics as the metric class. The result
        // depends only on metricList from the branches above.
        return ReportSummaryWrapperConstruction.getLocalizedMetrics(metricList, PerformanceMetrics.class);
    }

}
