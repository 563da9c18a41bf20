/*
 * Adds tooltips to a shared GenericMetadataV1 for chart series that are derived from a selected
 * metric but not drawn. The public entry points check which metric class and report type apply.
 * For each selected metric, a private helper maps the summary metric to its component series:
 * service time to read and write service time, I/O size to read and write I/O size, IOPS to total
 * IOPS, and bandwidth to total bandwidth. It adds one tooltip per component. A tooltip key is the
 * series name, optionally prefixed by a stat type's metric name and a comma. The text comes from
 * getLocalizedToolTip. The real-time entry point adds only the total IOPS tooltip for each
 * selected metric.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.constants.RCVolumeMetrics;
import com.hp.tpd.performancereports.logic.constants.RemoteCopyStatType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;

import java.util.ArrayList;
import java.util.List;

public class HiddenMetricsWrapperConstruction {

       /**
        * Acts only for the PerformanceMetrics class in at-time reports; in every other combination
        * it adds nothing. The report type string is validated before the class check.
        */
       public static void setPerformanceHiddenMetrics(List<ReportMetricInterface> selectedMetrics,
            String reportType, Class metricCls, GenericMetadataV1 genericMetadata, List<RemoteCopyStatType> statTypes) throws BaseException {

        List<ReportMetricInterface> metricTypeList = new ArrayList<ReportMetricInterface>();
        ReportType eReportType = ValidationUtils.validateReportType(reportType);

        // The classes are matched by simple name, so any class whose simple name equals
        // "PerformanceMetrics" passes this test.
        if ((metricCls.getSimpleName()).equals(PerformanceMetrics.class.getSimpleName())
                && eReportType.equals(ReportType.ATTIME)) {
            for (ReportMetricInterface metric : selectedMetrics) {
                PerformanceMetrics performanceMetrics = (PerformanceMetrics) metric;
                // With stat types, each metric gets one set of tooltips per stat type. For
                // example, a stat type with metric name R and the SERVICE_TIME metric yields the
                // keys "R," followed by the read service time string and "R," followed by the
                // write service time string. The resource key then includes the stat type's enum
                // name.
                if(statTypes != null){
                    for (RemoteCopyStatType statType : statTypes) {
                        setHiddenSeries(performanceMetrics, metricCls, metric, genericMetadata, statType.getMetricName()+ ",", statType.name());
                    }
                    
                }else{
                    // Without stat types, the keys are the bare series names, and the resource key
                    // has no stat type segment.
                    setHiddenSeries(performanceMetrics, metricCls, metric, genericMetadata, "", null);
                }
            }
        }

    }
    
    /**
     * This is the RCVolumeMetrics counterpart, likewise limited to at-time reports. Here statTypes
     * is iterated without a null check, so it must be non-null whenever the guard passes.
     */
    public static void setRCVolumeHiddenMetrics(List<ReportMetricInterface> selectedMetrics,
            String reportType, Class metricCls, GenericMetadataV1 genericMetadata, List<RemoteCopyStatType> statTypes) throws BaseException {

        List<ReportMetricInterface> metricTypeList = new ArrayList<ReportMetricInterface>();
        ReportType eReportType = ValidationUtils.validateReportType(reportType);

        if ((metricCls.getSimpleName()).equals(RCVolumeMetrics.class.getSimpleName())
                && eReportType.equals(ReportType.ATTIME)) {
            for (ReportMetricInterface metric : selectedMetrics) {
                RCVolumeMetrics performanceMetrics = (RCVolumeMetrics) metric;
                for (RemoteCopyStatType statType : statTypes) {
                    setRCVolumeHiddenSeries(performanceMetrics, metricCls, metric, genericMetadata, statType.getMetricName()+ ",", statType.name());
                }
            }
        }

    }

    /**
     * Get the localized tooltip of the metric whose series is not shown.
     * @param metricCls
     * @param metric
     * @param statTypeMetricName
     * @return
     */
    private static String getLocalizedToolTip(Class metricCls, ReportMetricInterface metric, String statTypeMetricName){
        // Any non-null stat type argument produces the key form
        // "...HiddenToolTip.<class>.<statType>.<metricEnum>". Null drops the middle segment. In
        // both forms the metric's own string is passed alongside the key.
        if(statTypeMetricName != null){
            return PerformanceReportsUtil.getLocalizedString("PerformanceReports.ReportSummary.HiddenToolTip." +
                    metricCls.getSimpleName() + "." + statTypeMetricName + "." +metric
                    .getMetricEnumName(), metric.toString());
        }else{
            return PerformanceReportsUtil.getLocalizedString(
                    "PerformanceReports.ReportSummary.HiddenToolTip." + metricCls.getSimpleName() + "."
                            + metric.getMetricEnumName(), metric.toString());
        }
    }

    /**
     * Set the series which are not shown on the graph
     * @param performanceMetrics
     * @param metricCls
     * @param metric
     * @param genericMetadata
     * @param statTypeName
     * @param statTypeMetricName
     */
    private static void setHiddenSeries(PerformanceMetrics performanceMetrics, Class metricCls, ReportMetricInterface metric, GenericMetadataV1 genericMetadata, String statTypeName, String statTypeMetricName) {
        // Only these four summary metrics have hidden component series. Any other metric adds no
        // tooltip.
        if(performanceMetrics.equals(PerformanceMetrics.SERVICE_TIME)){
            genericMetadata.addHiddenToolTip(statTypeName + PerformanceMetrics.READ_SERVICE_TIME.toString(),
                    getLocalizedToolTip(metricCls, PerformanceMetrics.READ_SERVICE_TIME, statTypeMetricName));
            genericMetadata.addHiddenToolTip(statTypeName + PerformanceMetrics.WRITE_SERVICE_TIME.toString(),
                    getLocalizedToolTip(metricCls, PerformanceMetrics.WRITE_SERVICE_TIME, statTypeMetricName));
        }else if(performanceMetrics.equals(PerformanceMetrics.IO_SIZE_KB)){
            genericMetadata.addHiddenToolTip(statTypeName + PerformanceMetrics.READ_IO_SIZE_KB.toString(),
                    getLocalizedToolTip(metricCls, PerformanceMetrics.READ_IO_SIZE_KB, statTypeMetricName));
            genericMetadata.addHiddenToolTip(statTypeName + PerformanceMetrics.WRITE_IO_SIZE_KB.toString(),
                    getLocalizedToolTip(metricCls, PerformanceMetrics.WRITE_IO_SIZE_KB, statTypeMetricName));
        }else if(performanceMetrics.equals(PerformanceMetrics.IOPS)){
            genericMetadata.addHiddenToolTip(statTypeName + PerformanceMetrics.TOTAL_IOPS.toString(),
                    getLocalizedToolTip(metricCls, PerformanceMetrics.TOTAL_IOPS, statTypeMetricName));
        }else if(performanceMetrics.equals(PerformanceMetrics.BANDWIDTH)){
            genericMetadata.addHiddenToolTip(statTypeName + PerformanceMetrics.TOTAL_BANDWIDTH.toString(),
                    getLocalizedToolTip(metricCls, PerformanceMetrics.TOTAL_BANDWIDTH, statTypeMetricName));
        }
    }
    
    /**
     * Uses the same summary-to-component mapping as setHiddenSeries, but applies it to
     * RCVolumeMetrics constants.
     */
    private static void setRCVolumeHiddenSeries(RCVolumeMetrics performanceMetrics, Class metricCls, ReportMetricInterface metric, GenericMetadataV1 genericMetadata, String statTypeName, String statTypeMetricName) {
        if(performanceMetrics.equals(RCVolumeMetrics.SERVICE_TIME)){
            genericMetadata.addHiddenToolTip(statTypeName + RCVolumeMetrics.READ_SERVICE_TIME.toString(),
                    getLocalizedToolTip(metricCls, RCVolumeMetrics.READ_SERVICE_TIME, statTypeMetricName));
            genericMetadata.addHiddenToolTip(statTypeName + RCVolumeMetrics.WRITE_SERVICE_TIME.toString(),
                    getLocalizedToolTip(metricCls, RCVolumeMetrics.WRITE_SERVICE_TIME, statTypeMetricName));
        }else if(performanceMetrics.equals(RCVolumeMetrics.IO_SIZE_KB)){
            genericMetadata.addHiddenToolTip(statTypeName + RCVolumeMetrics.READ_IO_SIZE_KB.toString(),
                    getLocalizedToolTip(metricCls, RCVolumeMetrics.READ_IO_SIZE_KB, statTypeMetricName));
            genericMetadata.addHiddenToolTip(statTypeName + RCVolumeMetrics.WRITE_IO_SIZE_KB.toString(),
                    getLocalizedToolTip(metricCls, RCVolumeMetrics.WRITE_IO_SIZE_KB, statTypeMetricName));
        }else if(performanceMetrics.equals(RCVolumeMetrics.IOPS)){
            genericMetadata.addHiddenToolTip(statTypeName + RCVolumeMetrics.TOTAL_IOPS.toString(),
                    getLocalizedToolTip(metricCls, RCVolumeMetrics.TOTAL_IOPS, statTypeMetricName));
        }else if(performanceMetrics.equals(RCVolumeMetrics.BANDWIDTH)){
            genericMetadata.addHiddenToolTip(statTypeName + RCVolumeMetrics.TOTAL_BANDWIDTH.toString(),
                    getLocalizedToolTip(metricCls, RCVolumeMetrics.TOTAL_BANDWIDTH, statTypeMetricName));
        }
        
    }
    
    /**
     * Unlike the other entry points, this one has no class or report type check. Every selected
     * metric is cast to PerformanceMetrics.
     */
    public static void setRealTimePerformanceHiddenMetrics(List<ReportMetricInterface> selectedMetrics,
            TPDCompareComponentsReportTemplate proxyReport, Class<PerformanceMetrics> metricClass, GenericMetadataV1 genericMetadata) throws BaseException {
    
            List<ReportMetricInterface> metricTypeList = new ArrayList<ReportMetricInterface>();
            
            for (ReportMetricInterface metric : selectedMetrics) {
                PerformanceMetrics performanceMetrics = (PerformanceMetrics) metric;
                setRealTimeHiddenSeries(performanceMetrics, metricClass, metric, genericMetadata);
            }
    
        }

    /**
     * Adds the total IOPS tooltip whichever metric is passed in. The key has no stat type prefix,
     * and a non-null empty stat type is passed to getLocalizedToolTip.
     */
    private static void setRealTimeHiddenSeries(PerformanceMetrics performanceMetrics, Class<PerformanceMetrics> metricClass, ReportMetricInterface metric, GenericMetadataV1 genericMetadata) {
        genericMetadata.addHiddenToolTip(PerformanceMetrics.TOTAL_IOPS.toString(),
                getLocalizedToolTip(metricClass, PerformanceMetrics.TOTAL_IOPS, ""));

    }
    
    
}
