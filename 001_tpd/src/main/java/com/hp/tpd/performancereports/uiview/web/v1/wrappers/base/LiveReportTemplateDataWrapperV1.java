/*
 * Shows a live report template, reading every value from the wrapped API template object. It
 * localizes the component name, report type, polling interval, report state and selected series.
 * Fields that only scheduled or historical reports use return null, and every setter does nothing,
 * so the view cannot change the template. Subclasses override the IO type accessors.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RealTimeReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LiveReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.util.Arrays;
import java.util.List;

public class LiveReportTemplateDataWrapperV1 extends ReportTemplateDataWrapperV1 implements LiveReportTemplateDataV1 {

    private static Logger logger = Logger.getLogger(LiveReportTemplateDataWrapperV1.class);

    @Override
    public String getComponentName() {
        // Null when the template's component name fails validation.
        String localizedComponentName;
        try {
            StringBuilder componentName = new StringBuilder();
            // Validates the raw component name against the component constants. Any single
            // component uses the parent's display name. MULTIPLE means a compare-components
            // template, whose components are localized together.
            if (TemplateUtils.validateComponentName(((TPDPerformanceReportTemplate) super.getApiObject()).getComponentName()) != PerformanceReportsComponent.MULTIPLE) {
                componentName.append(super.getComponentName());
            } else {
                // The cast assumes that a MULTIPLE component name only appears on a
                // compare-components template.
                TPDCompareComponentsReportTemplate templateObj = (TPDCompareComponentsReportTemplate) super.getApiObject();
                componentName.append(RealTimeReportSummaryWrapperConstruction.getLocalizedComponents(templateObj));
            }

            localizedComponentName = (componentName.toString());
        } catch (BaseException e) {
            // Only BaseException from validation or localization is caught here. The template is
            // logged and null is returned.
            logger.errorf("Missing component name in template, template: %s", super.getApiObject().toString());
            localizedComponentName = null;
        }

        return localizedComponentName;
    }


    @Override
    public String getObjectsCount() {
        // This getter and the similar ones below return null because live templates do not carry
        // these values, and their setters ignore what they are given.
        return null;
    }

    @Override
    public void setComponentName(String componentName) {
    }

    @Override
    public void setObjectsCount(String objectsCount) {
    }

    @Override
    public String getSpecificTime() {
        return null;
    }

    @Override
    public void setSpecificTime(String specificTime) {
    }

    @Override
    public String getMetricTypes() {
        return null;
    }

    @Override
    public void setMetricTypes(String category) {
    }

    @Override
    public String getTopN() {
        return null;
    }

    @Override
    public void setTopN(String topN) {
    }

    @Override
    public String getBottomN() {
        return null;
    }

    @Override
    public void setBottomN(String bottomN) {
    }

    @Override
    public String getOrderBy() {
        return null;
    }

    @Override
    public void setOrderBy(String orderBy) {
    }

    @Override
    public String getCompareBy() {
        return null;
    }

    @Override
    public void setCompareBy(String compareBy) {
    }

    /**
     * Returns null here. The live performance subclass overrides it with localized IO types.
     */
    @Override
    public String getIOTypes() {
        return null;
    }

    @Override
    public void setIOTypes(String ioTypes) {
    }

    @Override
    public String getReportType() {
        // The em dash is returned when the report type cannot be validated or localized.
        String localizedReportType = "\u2014";
        try {
            // Wraps the single validated report type in a one-element list because the localizer
            // takes a list.
            ReportType reportType = ValidationUtils.validateReportType(((TPDPerformanceReportTemplate) super.getApiObject()).getReportType());
            List<LocalizedMetadataV1> localizedMetadata = RealTimeReportSummaryWrapperConstruction.getLocalizedReportTypeForRealTime(Arrays.asList(reportType));
            localizedReportType = PerformanceReportsUtil.getLocalizedStringMessage(localizedMetadata);
        } catch (BaseException e) {
            // Only BaseException falls back to the dash. Other exceptions, including a failed
            // cast, go to the caller.
            logger.error("Failed to localize Report type. ErrorMessage -  ", e.getMessage());
        }
        return localizedReportType;
    }

    @Override
    public void setReportType(String reportType) {
    }

    @Override
    public String getResolution() {
        return null;
    }

    @Override
    public void setResolution(String resolution) {
    }

    @Override
    public String getPeriod() {
        return null;
    }


    @Override
    public void setPeriod(String period) {
    }

    @Override
    public String getGroupBys() {
        return null;
    }

    @Override
    public void setGroupBys(String groupBys) {
    }

    @Override
    public String getBeginTime() {
        return null;
    }

    @Override
    public void setBeginTime(String beginTime) {
    }

    @Override
    public String getEndTime() {
        return null;
    }

    @Override
    public void setEndTime(String endTime) {
    }

    @Override
    public String getAccessCount() {
        return null;
    }

    @Override
    public void setAccessCount(String endTime) {
    }

    @Override
    public String getLowServiceBucket() {
        return null;
    }

    @Override
    public void setLowServiceBucket(String endTime) {
    }

    @Override
    public String getHighServiceBucket() {
        return null;
    }

    @Override
    public void setHighServiceBucket(String endTime) {
    }

    @Override
    public String getLowIOSizeBucket() {
        return null;
    }

    @Override
    public void setLowIOSizeBucket(String endTime) {
    }

    @Override
    public String getHighIOSizeBucket() {
        return null;
    }

    @Override
    public void setHighIOSizeBucket(String endTime) {
    }

    @Override
    public Boolean isPeriodSelected() {
        return null;
    }

    @Override
    public Boolean isCompareBySelected() {
        return null;
    }

    @Override
    public String getCompareWithOption() {
        return null;
    }

    @Override
    public void setCompareWithOption(String compareWithOption) {
    }

    @Override
    public List<LocalizedMetadataV1> getCompareWithSystems() {
        return null;
    }

    @Override
    public void setCompareWithSystems(List<LocalizedMetadataV1> compareWithSystems) {
    }


    @Override
    public String getPollingInterval() {
        // Stays null when the template has no live info.
        String pollingInterval = null;

        final String key = "PerformanceReports.ReportSummary.RealTimeReports.PollingInterval.Unit";
        TPDLiveReportTemplateInfo liveReportTemplateInfo = ((TPDPerformanceReportTemplate) super.getApiObject()).getLiveReportTemplateInfo();
        if (liveReportTemplateInfo != null) {
            pollingInterval = liveReportTemplateInfo.getPollingInterval();
        }
        // Appends the interval, a space and the localized unit text looked up under key.
        // StringBuilder writes a null interval as the text "null", so a template without live info
        // yields "null" followed by the unit.
        StringBuilder localizedPollingInterval = new StringBuilder().append(pollingInterval).append(" ").append(PerformanceReportsUtil.getLocalizedString(key, "seconds"));
        return localizedPollingInterval.toString();
    }

    @Override
    public void setPollingInterval(String pollingInterval) {
    }


    @Override
    public String getReportState() {
        // The dash is shown when there is no live info. Otherwise the stored state string is
        // returned as is, which may itself be null.
        String reportState = "\u2014";
        TPDLiveReportTemplateInfo liveReportTemplateInfo = ((TPDPerformanceReportTemplate) super.getApiObject()).getLiveReportTemplateInfo();
        if (liveReportTemplateInfo != null) {
            reportState = liveReportTemplateInfo.getReportState();   //TODO this requires localization to be handeled
        }
        return reportState;
    }

    @Override
    public void setReportState(String reportState) {
    }

    @Override
    public List<SelectedSeriesV1> getSelectedSeries() {
        List<SelectedSeriesV1> selectedSeries;
        try {
            // Builds the series from the template cast to the compare-components type. A
            // BaseException turns the result into null and logs the template.
            selectedSeries = RealTimeReportSummaryWrapperConstruction.buildSelectedSeries((TPDCompareComponentsReportTemplate) super.getApiObject());
        } catch (BaseException e) {
            selectedSeries = null;
            logger.errorf("Missing selected series in template, template: %s",
                    super.getApiObject().toString());
        }
        return selectedSeries;
    }


    /**
     * Does nothing. Selected series are always rebuilt from the template by getSelectedSeries.
     */
    @Override
    public void setSelectedSeries(List<SelectedSeriesV1> selectedSeries) {
    }

    @Override
    public String getSelectedOrderOfObjectOption() {
        return null;
    }

    @Override
    public String getSelectedObjectSelectionOption() {
        return null;
    }

    @Override
    public void setSelectedObjectSelectionOption(String selectedObjectSelectionOption) {
    }

    @Override
    public String getSelectedObjectSelectionOptionLocalizedName() {
        return null;
    }

    @Override
    public void setSelectedObjectSelectionOptionLocalizedName(String selectedObjectSelectionOptionLocalizedName) {
    }


}
