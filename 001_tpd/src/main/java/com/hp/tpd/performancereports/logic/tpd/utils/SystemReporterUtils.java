/*
 * Gives report and alert code a single entry point for template-driven lookups. getFilterInterface
 * picks the FilterInterface implementation from the template's runtime type. getSelectedObjects,
 * getAttributeList and getObjectsSelectedByAttribute each resolve that interface afresh and
 * delegate to it. The remaining static helpers build the VV object selection for AO report
 * templates, sort remote-copy volume metrics into two caller-supplied lists, and collect metric
 * enum names.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.performancealerts.constants.ThresholdAlertInstanceStore;
import com.hp.tpd.performancealerts.logic.tpd.utils.ThresholdAlertsUtil;
import com.hp.tpd.performancereports.logic.constants.AOReportCategory;
import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.constants.RCVolumeMetrics;
import com.hp.tpd.performancereports.logic.interfaces.FilterInterface;
import com.hp.tpd.performancereports.logic.interfaces.MetricInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.VVSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao.AOVVObjectSelectionDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertType;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDAlertTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDAoReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRegionIODensityReportTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SystemReporterUtils {

    public static ObjectSelectionDataV1 getSelectedObjects(TPDBaseObject templateUid) throws BaseException {
        FilterInterface filterInstance = SystemReporterUtils.getFilterInterface(templateUid);
        return (filterInstance.fetchObjectSelections(templateUid));
    }

    /**
     * The template must be a TPDAoReportTemplate, or the cast throws ClassCastException. A missing
     * VV selection type falls back to the name of ObjectSelectionOptions.ALL.
     */
    public static VVSelectionDataV1 getAoVvSelectedObjects(TPDBaseObject templateUid) throws BaseException {
        AOVVObjectSelectionDataWrapperV1 objectSelectionList = new AOVVObjectSelectionDataWrapperV1();

        TPDAoReportTemplate aoReportTemplate = (TPDAoReportTemplate) templateUid;

        if (aoReportTemplate.getNumberOfVvObjectsSelected() != null) {
            objectSelectionList.setVvObjectSelectionType(aoReportTemplate.getNumberOfVvObjectsSelected());
        } else {
            objectSelectionList.setVvObjectSelectionType(ObjectSelectionOptions.ALL.name());
        }

        // VV CFG Ids are filled in for region IO density reports
        final AOReportCategory aoReportCategory =
            TemplateUtils.validateAoReportCategory(aoReportTemplate.getAoReportCategory());

        // Only the two region IO density categories carry VV IDs, held as one comma-separated
        // string. For example, "3,7,12" becomes ["3","7","12"] with no trimming. The list stays
        // unset when the string is null, and other categories skip this step.
        switch (aoReportCategory) {
        case REGION_IO_DENSITY:
        case CUMULATIVE_REGION_IO_DENSITY:
            TPDRegionIODensityReportTemplate riodTempalte = (TPDRegionIODensityReportTemplate) aoReportTemplate;
            if (riodTempalte.getVvIDs() != null) {
                objectSelectionList.setVvCfgIds(Arrays.asList(riodTempalte.getVvIDs().split(",")));
            }
            break;
        default:
            break;
        }

        return objectSelectionList;
    }

    public static List<FilterAttribute> getAttributeList(TPDBaseObject templateUid, String systemUID)
        throws BaseException {
        FilterInterface filterInstance = SystemReporterUtils.getFilterInterface(templateUid);
        return (filterInstance.getFilterAttributes(templateUid, systemUID));
    }

    /**
     * Performance report templates get their interface from PerformanceReportsUtil. Alert
     * templates and alerts both map their type string to a TPDThresholdAlertType and fetch the
     * instance from ThresholdAlertInstanceStore. Any other object is treated as a
     * TPDThresholdAlert, so a type outside these three fails with ClassCastException.
     */
    public static FilterInterface getFilterInterface(TPDBaseObject templateUid) throws BaseException {
        FilterInterface filterInstance;
        TPDThresholdAlertType filterType = null;
        String filterValue;
        if (templateUid instanceof TPDPerformanceReportTemplate) {
            TPDPerformanceReportTemplate template = (TPDPerformanceReportTemplate) templateUid;
            filterInstance = PerformanceReportsUtil.getComponentInterface(template);
            templateUid.getArrayUID();

        } else if (templateUid instanceof TPDAlertTemplate) {
            filterValue = ((TPDAlertTemplate) templateUid).getType();

            // Enum valueOf throws IllegalArgumentException for a name with no matching constant.
            // The alert branch below resolves its type through ThresholdAlertsUtil instead.
            filterType = TPDThresholdAlertType.valueOf(filterValue);
            templateUid.getArrayUID();

            filterInstance = ThresholdAlertInstanceStore.getThresholdAlertInstance(filterType);
        } else {
            filterValue = ((TPDThresholdAlert) templateUid).getType();

            filterType = ThresholdAlertsUtil.validateThresholdAlertValue(filterValue);
            ((TPDThresholdAlert) templateUid).getArrayUID();

            filterInstance = ThresholdAlertInstanceStore.getThresholdAlertInstance(filterType);
        }

        return (filterInstance);
    }

    public static ObjectSelectionDataV1 getObjectsSelectedByAttribute(TPDBaseObject templateUid, String attribute)
        throws BaseException {
        FilterInterface filterInstance = SystemReporterUtils.getFilterInterface(templateUid);
        return (filterInstance.fetchObjectsSelectedByAttribute(templateUid, attribute));
    }

    /**
     * Appends to the two output lists without clearing them and keeps the input order. Metrics
     * whose name matches no RCVolumeMetrics constant are skipped. RPO goes to rcVolumeNewMetrics.
     * Every other remote-copy metric is looked up again by the same name as a PerformanceMetrics
     * value and added to rcVolumePerformanceMetrics.
     */
    public static void splitMetrics(List<ReportMetricInterface> metrics,
        List<ReportMetricInterface> rcVolumeNewMetrics, List<ReportMetricInterface> rcVolumePerformanceMetrics) {

        for (int i = 0; i < metrics.size(); i++) {
            RCVolumeMetrics rcVolumeMetric = RCVolumeMetrics.toEnumFromMetricName(metrics.get(i).getMetricName());

            if (rcVolumeMetric != null) {
                if (RCVolumeMetrics.RPO == rcVolumeMetric) {
                    rcVolumeNewMetrics.add(RCVolumeMetrics.toEnumFromMetricName(metrics.get(i).getMetricName()));
                } else {
                    rcVolumePerformanceMetrics.add(PerformanceMetrics.toEnumFromMetricName(metrics.get(i)
                        .getMetricName()));
                }
            }

        }
    }

    /**
     * Returns a new list of each metric's enum name in iteration order, and an empty input gives
     * an empty list.
     */
    public static List<String> getMetricNames(List<? extends MetricInterface> categoryBasedMetrics) {
        List<String> metrics = new ArrayList<String>();

        for (MetricInterface metric : categoryBasedMetrics) {
            metrics.add(metric.getMetricEnumName());
        }
        return metrics;
    }
}
