/*
 * Presents a stored performance report template, reached through super.getApiObject(), as the data
 * model for a live (real-time) report screen. Most standard-template properties have no live
 * meaning here, so their getters return null and their setters discard the value. Live-specific
 * getters derive their results from the template instead: the live report info supplies the
 * polling interval and selected value types, the report type chooses the report types and default
 * series offered, and the component and subcomponent names give localized object and rule
 * prefixes. Validation failures raise BaseException, which is caught and logged. The getter then
 * returns null, or an empty string for the object prefix.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancealerts.web.v1.model.base.LocalizedMetadataV2;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.ComponentInstanceStore;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.constants.ValueType;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RealTimeReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LiveStandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.MetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.templates.TPDLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * The Class for field of Standard Template Data Model.
 */
public class LiveStandardTemplateDataWrapperV1 extends StandardTemplateDataWrapperV1 implements LiveStandardTemplateDataV1 {

    /**
     * Shared by every getter below to log templates whose fields fail validation; the whole
     * template's toString is written so the bad value can be found.
     */
    private static final Logger logger = Logger.getLogger(LiveStandardTemplateDataWrapperV1.class);

    @Override
    @JsonIgnore
    public List<LocalizedMetadataV1> getAvailableReportTypes() {
        return null;
    }

    /**
     * Like the other empty setters here, this accepts and drops the value, so a deserialized
     * request cannot change what the getters derive from the template.
     */
    @Override
    public void setAvailableReportTypes(List<LocalizedMetadataV1> availableReportTypes) {

    }

    @Override
    @JsonIgnore
    public List<LocalizedMetadataV1> getSelectedReportTypes() {
        return null;
    }

    @Override
    public void setSelectedReportTypes(List<LocalizedMetadataV1> selectedReportTypes) {

    }

    @Override
    public List<LocalizedMetadataV1> getAvailableTimeIntervals() {
        return null;
    }

    @Override
    public void setAvailableTimeIntervals(List<LocalizedMetadataV1> availableTimeIntervals) {

    }

    @Override
    public List<LocalizedMetadataV1> getSelectedTimeIntervals() {
        return null;
    }

    @Override
    public void setSelectedTimeIntervals(List<LocalizedMetadataV1> selectedTimeIntervals) {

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
    public List<LocalizedMetadataV1> getAvailableSampling() {
        return null;
    }

    @Override
    public void setAvailableSampling(List<LocalizedMetadataV1> availableSampling) {

    }

    @Override
    public List<LocalizedMetadataV1> getSelectedSampling() {
        return null;
    }

    @Override
    public void setSelectedSampling(List<LocalizedMetadataV1> selectedSampling) {

    }

    @Override
    public List<LocalizedMetadataV1> getAvailableGroupBy() {
        return null;
    }

    @Override
    public void setAvailableGroupBy(List<LocalizedMetadataV1> availableGroupBy) {

    }

    @Override
    public List<LocalizedMetadataV1> getSelectedGroupBy() {
        return null;
    }

    @Override
    public List<LocalizedMetadataV1> getAvailableOrderBy() {
        return null;
    }

    @Override
    public void setAvailableOrderBy(List<LocalizedMetadataV1> availableOrderBy) {

    }

    @Override
    public List<LocalizedMetadataV1> getSelectedOrderBy() {
        return null;
    }

    @Override
    public void setSelectedOrderBy(List<LocalizedMetadataV1> selectedOrderBy) {

    }

    @Override
    public List<LocalizedMetadataV1> getAvailableIOTypes() {
        return null;
    }

    @Override
    public void setAvailableIOTypes(List<LocalizedMetadataV1> availableIOTypes) {

    }

    @Override
    public List<LocalizedMetadataV1> getSelectedIOTypes() {
        return null;
    }

    @Override
    public void setSelectedIOTypes(List<LocalizedMetadataV1> selectedIOTypes) {

    }

    /**
     * Reads the interval from the template's live report info; a template without live info gives
     * null instead of failing.
     */
    @Override
    public String getPollingInterval() {
        TPDLiveReportTemplateInfo liveReportTemplateInfo = ((TPDPerformanceReportTemplate) super.getApiObject()).getLiveReportTemplateInfo();
        if (liveReportTemplateInfo != null) {
            return liveReportTemplateInfo.getPollingInterval();
        }
        return null;
    }

    @Override
    public void setPollingInterval(String pollingInterval) {

    }

    /**
     * Not taken from the template: the same list of live value types from
     * PerformanceReportsLiveUtils is localized for every template.
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableLiveValueType() {
        return ReportSummaryWrapperConstruction.getLocalizedLiveValueType(PerformanceReportsLiveUtils.getAvailableLiveValueType());
    }

    @Override
    public void setAvailableLiveValueType(List<LocalizedMetadataV1> availableLiveValueType) {

    }

    /**
     * Turns the template's stored live value type into ValueType entries through ValidationUtils,
     * then localizes them. It returns null in two cases: when the template has no live info, and
     * when validation throws, after logging the error.
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedLiveValueType() {
        List<LocalizedMetadataV1> liveValueTypes = null;
        try {
            TPDLiveReportTemplateInfo liveReportTemplateInfo = ((TPDPerformanceReportTemplate) super.getApiObject()).getLiveReportTemplateInfo();

            if (liveReportTemplateInfo != null) {
                List<ValueType> selectedValueTypes = ValidationUtils.validateValueType(liveReportTemplateInfo.getLiveValueType());
                liveValueTypes = ReportSummaryWrapperConstruction.getLocalizedLiveValueType(selectedValueTypes);
            }
        } catch (BaseException ex) {
            logger.errorf("Missing selected live value types in template, template: %s", super.getApiObject().toString());
        }
        return liveValueTypes;
    }

    @Override
    public void setSelectedLiveValueType(List<LocalizedMetadataV1> selectedLiveValueType) {

    }

    /**
     * A live template always reports a restart as true, whatever its contents; the setter below
     * ignores any value sent.
     */
    @Override
    public Boolean getIsLiveRestart() {
        return true;
    }

    @Override
    public void setIsLiveRestart(Boolean isLiveRestart) {

    }

    @Override
    public List<LocalizedMetadataV1> getAvailableMetricCategories() {
        return null;
    }

    @Override
    public void setAvailableMetricCategories(List<LocalizedMetadataV1> availableMetricCategories) {

    }

    @Override
    public List<LocalizedMetadataV1> getSelectedMetricCategories() {
        return null;
    }

    @Override
    public void setSelectedMetricCategories(List<LocalizedMetadataV1> selectedMetricCategories) {

    }

    @Override
    public List<LocalizedMetadataV1> getAvailableCompareByDirection() {
        return null;
    }

    @Override
    public Boolean getIsCompareBySelected() {
        return null;
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedCompareByDirection() {
        return null;
    }

    @Override
    public List<LocalizedMetadataV1> getAvailableCompareByNumber() {
        return null;
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedCompareByNumber() {
        return null;
    }

    @Override
    public List<LocalizedMetadataV1> getAvailableCompareByMetric() {
        return null;
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedCompareByMetric() {
        return null;
    }

    /**
     * Compare-with is never offered for live templates, so the related option lists below are
     * null.
     */
    @Override
    public boolean isCompareWithSupported() {
        return false;
    }

    @Override
    public List<LocalizedMetadataV1> getAvailableCompareWithOption() {
        return null;
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedCompareWithOption() {
        return null;
    }

    /**
     * Chooses default series by report type: a VSTIME template gets the component's default live
     * series, and any other valid type gets the at-time defaults. If the report type fails
     * validation, the error is logged and null is returned.
     */
    @Override
    public List<SelectedSeriesV1> getSelectedSeries() {
        List<SelectedSeriesV1> series = null;
        try {
            TPDPerformanceReportTemplate report = super.getApiObject();
            ReportType selectedReportTypes = ValidationUtils.validateReportType(report.getReportType());
            if (selectedReportTypes == ReportType.VSTIME) {
                series = getComponentInterface().getDefaultSelectedLiveSeries(report);
            } else {
                series = getComponentInterface().getDefaultAtTimeSelectedLiveSeries(report);
            }
        } catch (BaseException e) {
            logger.errorf("Missing selected series in template, template: %s", super.getApiObject().toString());
        }
        return series;
    }

    @Override
    public void setSelectedSeries(List<SelectedSeriesV1> selectedSeries) {

    }

    /**
     * Offers the full list of live report types only when the template is VSTIME. Any other valid
     * type is offered just ATTIME, so an at-time template is never presented with vs-time as a
     * choice. A validation failure yields null.
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableReportType() {
        List<LocalizedMetadataV1> localizedAvailableReportType = null;
        TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) super.getApiObject();
        try {
            ReportType selectedReportTypes = ValidationUtils.validateReportType(report.getReportType());
            if (selectedReportTypes == ReportType.VSTIME) {
                localizedAvailableReportType = RealTimeReportSummaryWrapperConstruction.getLocalizedReportTypeForRealTime(PerformanceReportsLiveUtils.getAvailableLiveReportType());
            } else {
                localizedAvailableReportType =  RealTimeReportSummaryWrapperConstruction.getLocalizedReportTypeForRealTime(Arrays.asList(ReportType.ATTIME));
            }
        } catch (BaseException e) {
            logger.errorf("Missing available report type in template, template: %s", super.getApiObject().toString());
        }


        return localizedAvailableReportType;
    }

    @Override
    public void setAvailableReportType(List<LocalizedMetadataV1> availableReportType) {
    }

    /**
     * Wraps the validated report type in a one-element list before localizing it, because the
     * localizer takes a list. A null type or a validation failure leaves the result null.
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedReportType() {
        List<LocalizedMetadataV1> localizedSelectedReportType = null;
        try {
            TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) super.getApiObject();
            ReportType selectedReportTypes = ValidationUtils.validateReportType(report.getReportType());
            if (selectedReportTypes != null) {
                localizedSelectedReportType = RealTimeReportSummaryWrapperConstruction.getLocalizedReportTypeForRealTime(Arrays.asList(selectedReportTypes));
            }
        } catch (BaseException e) {
            logger.errorf("Missing selected report type in template, template: %s", super.getApiObject().toString());
        }
        return localizedSelectedReportType;
    }

    @Override
    public void setSelectedReportType(List<LocalizedMetadataV1> selectedReportType) {

    }

    /**
     * Resolves the component first and then, only when the template names one, the subcomponent.
     * If no subcomponent is named, null is passed to ComponentInstanceStore. The localized prefix
     * of the resulting component instance is appended to the builder.
     */
    @Override
    public String getObjectPrefix() {
        StringBuilder objectPrefix = new StringBuilder();

        try {
            TPDPerformanceReportTemplate report = super.getApiObject();
            PerformanceReportsComponent component = TemplateUtils.validateComponentName(report.getComponentName());

            PerformanceReportsSubComponent subComponent = null;
            if (report.getSubComponentName() != null) {
                subComponent = TemplateUtils.validateSubComponentName(component, report.getSubComponentName());
            }

            ComponentInterface componentInstance = ComponentInstanceStore.getComponentInstance(component, subComponent);

            objectPrefix.append(componentInstance.getLocalizedObjectPrefix());
        } catch (BaseException e) {
            logger.warnf("Could not fetch object prefix, report template: %s", super.getApiObject().toString());
        }

        return objectPrefix.toString();
    }

    @Override
    public void setObjectPrefix(String objectPrefix) {
    }

    /**
     * Only VLUN and PD templates have a rule prefix; every other component returns null. The
     * localization key is the component name, a dot and a fixed suffix. For example, a component
     * name of "VLUN" builds the key "VLUN.VOLUMES", and "PD" builds "PD.DISK_TYPE".
     */
    @Override
    public String getRulePrefix() {
        TPDPerformanceReportTemplate report = super.getApiObject();

        String rulePrefix = null;
        if (report.getComponentName().equals(PerformanceReportsComponent.VLUN.name())) {
            StringBuilder selectedRulePrefixKey = new StringBuilder().append(PerformanceReportsComponent.VLUN.name()).append(".").append("VOLUMES");
            rulePrefix =  RealTimeReportSummaryWrapperConstruction.getLocalizedSelectedObjectPrefix(selectedRulePrefixKey.toString());
        } else if (report.getComponentName().equals(PerformanceReportsComponent.PD.name())) {
            StringBuilder selectedRulePrefixKey = new StringBuilder().append(PerformanceReportsComponent.PD.name()).append(".").append("DISK_TYPE");
            rulePrefix =  RealTimeReportSummaryWrapperConstruction.getLocalizedSelectedObjectPrefix(selectedRulePrefixKey.toString());
        }

        return rulePrefix;
    }

    @Override
    public void setRulePrefix(String rulePrefix) {

    }

    @Override
    public MetaDataV1 getTimeIntervals() {
        return null;
    }

    @Override
    public Map<String, List<LocalizedMetadataV2>> getTimeIntervalResolutionMap() {
        return null;
    }

    @Override
    public void setCompareBySupported(Boolean compareBySupported) {

    }

    /**
     * Returns a boxed null rather than false, unlike isCompareWithSupported above.
     */
    @Override
    public Boolean isCompareBySupported() {
        return null;
    }
}
